/*
 * Shows a row of six colour swatches under an anchor view and reports the picked colour through
 * OnColorListener. getView inflates the page and routes every swatch, and the page itself, to
 * onClick. Each click maps the swatch id to a colour resource id, notifies the listener if one is
 * set, and then dismisses. A tap on the page outside the swatches dismisses without choosing a
 * colour.
 */
package com.alrelin.ui.act.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.alrelin.R;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.popup.BasePopup;

public class WordColorPopupDialog extends BasePopup implements View.OnClickListener {
    private View rlPage;
    private ViewHolder vh;
    /**
     * Optional; with none set, a tap on a swatch only closes the popup.
     */
    private OnColorListener onColorListener;

    public WordColorPopupDialog(Activity eventActivity) {
        super(eventActivity);
    }


    @Override
    public View getView() {
        rlPage = LayoutInflater.from(getContext()).inflate(R.layout.popup_color_select_view, null);
        vh = new ViewHolder();
        vh.color1 = rlPage.findViewById(R.id.color1);
        vh.color2 = rlPage.findViewById(R.id.color2);
        vh.color3 = rlPage.findViewById(R.id.color3);
        vh.color4 = rlPage.findViewById(R.id.color4);
        vh.color5 = rlPage.findViewById(R.id.color5);
        vh.color6 = rlPage.findViewById(R.id.color6);

        vh.color1.setOnClickListener(this);
        vh.color2.setOnClickListener(this);
        vh.color3.setOnClickListener(this);
        vh.color4.setOnClickListener(this);
        vh.color5.setOnClickListener(this);
        vh.color6.setOnClickListener(this);

        rlPage.setOnClickListener(this);

        return rlPage;
    }

    @Override
    public void showPopupWindow(View targetAnchorView) {
        try {
            // Not focusable, so the window underneath keeps input focus while the popup is open.
            mPopupWindow.setFocusable(false);
            mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

            View.MeasureSpec.getSize(mPopupWindow.getHeight());
            // An x offset of 0 lines the popup up with the anchor's left edge; the y offset is
            // minus the dp_100 dimension in pixels, which lifts the popup that far up from the
            // anchor's bottom edge.
            mPopupWindow.showAsDropDown(targetAnchorView, 0, 0 - getContext().getResources().getDimensionPixelSize(R.dimen.dp_100));
        } catch (Exception e) {
            KLog.w(e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.color1:
                // Passes the colour resource id, not a resolved colour value, so the listener gets
                // an R.color id that it must resolve before use.
                setCurColor(R.color.word_color_1);
                break;
            case R.id.color2:
                setCurColor(R.color.word_color_2);
                break;
            case R.id.color3:
                setCurColor(R.color.word_color_3);
                break;
            case R.id.color4:
                setCurColor(R.color.word_color_4);
                break;
            case R.id.color5:
                setCurColor(R.color.word_color_5);
                break;
            case R.id.color6:
                setCurColor(R.color.word_color_6);
                break;
            default:
                break;
        }
        // Runs for every click, including the default branch that the page itself reaches, so any
        // tap closes the popup.
        dismiss();
    }

    private void setCurColor(int color) {
        if (onColorListener != null) {
            onColorListener.selectColor(color);
        }
    }

    public OnColorListener getOnColorListener() {
        return onColorListener;
    }

    public void setOnColorListener(OnColorListener onColorListener) {
        this.onColorListener = onColorListener;
    }

    public interface OnColorListener {
        public void selectColor(int color);
    }

    /**
     * Holds the six swatch views found in getView.
     */
    static class ViewHolder {
        View color1;
        View color2;
        View color3;
        View color4;
        View color5;
        View color6;
    }


}
