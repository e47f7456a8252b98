/*
 * Shows a club guide overlay whose text depends on the member's role, and records in LocalStore
 * that it was seen when the content area is tapped. getView inflates the layout once and caches it
 * in page, which the constructor then reads to find the text view. showPopupWindow is overridden
 * to place the popup at the right of the activity's content view.
 */
package com.alrelin.widget.popup.dialog;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.popup.BasePopup;

public class PopupClubGuideWidget extends BasePopup {

    private View page;
    private TextView mTextView;

    public PopupClubGuideWidget(Activity context) {
        super(context);
        // Clears any click listener on the root, so only the content area closes the guide.
        popupView.setOnClickListener(null);
        mTextView = page.findViewById(R.id.content_text);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Stores the shown flag before dismissing.
                LocalStore.shareInstance().setClubGuideShow(1);
                dismiss();
            }
        };

        View contentBtn = popupView.findViewById(R.id.content);
        contentBtn.setOnClickListener(onClickListener);
    }

    public void setRoleType(int roleType) {
        // Roles ranked above TYPE_MENMBER get the admin text, and that role and lower get the
        // normal text.
        if (roleType > ClubRoleType.TYPE_MENMBER) {
            mTextView.setText(R.string.club_guide_admin);
        } else {
            mTextView.setText(R.string.club_guide_normal);
        }
    }

    @Override
    public View getView() {
        // Cached so repeated calls return the same view the constructor searched.
        if (page == null) {
            page = LayoutInflater.from(getContext()).inflate(R.layout.popup_club_detail_guide, null);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {//不能设置透明的状态下 高度需要特殊对待
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) page.findViewById(R.id.content).getLayoutParams();
                int topMargin = UIHelper.dipToPx(getContext(), 48F);
                params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin);
            }
        }

        return page;
    }

    @Override
    public void showPopupWindow() {
        try {
            if (Build.VERSION.SDK_INT >= 19)
                mPopupWindow.setClippingEnabled(false);
            mPopupWindow.showAtLocation((View) getContext().findViewById(android.R.id.content), Gravity.RIGHT, 0, 0);

        } catch (Exception e) {
            // Failures to show are logged and swallowed, so the caller gets no exception.
            KLog.w(e);
        }
    }
}
