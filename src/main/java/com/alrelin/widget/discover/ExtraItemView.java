/*
 * Builds one row of the discover list from an ExtraItemInfo. The constructor stores the info and
 * inflates the row layout, then binds the icon and title once. After that, callers can fill in,
 * show or hide the right-hand area, and can indent the divider. Each setter works straight on the
 * views found during init.
 */
package com.alrelin.widget.discover;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.ExtraItemInfo;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

public class ExtraItemView extends RelativeLayout {

    public ExtraItemInfo info;

    private NetImageView niv_Icon;
    private TextView tv_Title;

    private TextView tv_Right;
    private NetImageView niv_Right;
    private LinearLayout ll_Right;

    private View divideLine;

    public ExtraItemView(Context context, ExtraItemInfo info) {
        super(context);
        // Assigned before init() because init reads info.icon and info.title, so a null info makes
        // construction throw a NullPointerException.
        this.info = info;

        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_discover_extra_item, this);

        niv_Icon = findViewById(R.id.niv_icon);
        tv_Title = findViewById(R.id.tv_title);

        tv_Right = findViewById(R.id.tv_right);
        niv_Right = findViewById(R.id.niv_right);
        ll_Right = findViewById(R.id.ll_right);

        divideLine = findViewById(R.id.divide_line);


        niv_Icon.loaderImage(info.icon, 0);
        tv_Title.setText(info.title);
    }

    public void setRightContent(String text, String iconRes) {
        tv_Right.setText(text);
        niv_Right.loaderImage(iconRes, 0);
    }

    /**
     * The int goes unchanged to setVisibility, so it should be View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    public void setRightVisiable(int visiable) {
        ll_Right.setVisibility(visiable);
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both report false.
     */
    public boolean getRightVisible() {
        return ll_Right.getVisibility() == View.VISIBLE;
    }

    /**
     * A true argument returns with the divider untouched. False gives the divider a 48dp left
     * margin, converted to pixels for this context, and zeroes its other margins.
     */
    public void setDivideLineStyle(boolean hidden) {
        if (hidden) {
            return;
        }

        // LayoutParams resolves to RelativeLayout.LayoutParams here because this class extends
        // RelativeLayout, so the divider's params must be of that type or the cast throws.
        RelativeLayout.LayoutParams lParams = (LayoutParams) divideLine.getLayoutParams();
        lParams.setMargins(UIHelper.dipToPx(getContext(), 48), 0, 0, 0);

        divideLine.setLayoutParams(lParams);
    }

}
