/*
 * Shows a popup for picking one of four sport types and passes the choice both to an optional
 * listener and to the hosting RankingInClubActivity. getView inflates the layout and stores it in
 * parent, and intViews then searches parent for the rows, icons and labels, so it depends on
 * getView having already run. Each row click reports a fixed code (1 running, 2 foot, 3 ride, 4
 * step) and then dismisses the popup. setDefaultSelect colors the label for the same codes, and
 * setStepVisibility can hide the step row.
 */
package com.alrelin.ui.club.detail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.ui.sport.RankingInClubActivity;
import com.alrelin.widget.popup.BaseEventPopup;

public class SingleSelecetPopup extends BaseEventPopup implements View.OnClickListener {
    private View parent;
    private Context mContext;
    /**
     * Can be set directly or through setOnExecutiveListener; while it is null, clicks still reach
     * the activity.
     */
    public OnExecutiveListener onExecutiveListener;
    private TextView tx_running, tx_ride, tx_foot, tx_step;
    private RelativeLayout relativeLayout_running, relativeLayout_ride, relativeLayout_foot, relativeLayout_step;
    private ImageView image_rnnning, image_ride, image_foot, image_step;

    /**
     * The constructor casts the passed activity to this type, so the popup must be opened from a
     * RankingInClubActivity.
     */
    private RankingInClubActivity mActivity;

    public SingleSelecetPopup(Activity context) {
        super(context);
        mContext = context;
        // Reads from parent, which is assigned in getView rather than in this constructor.
        intViews();
        mActivity = (RankingInClubActivity) context;
    }

    private void intViews() {

        relativeLayout_running = (RelativeLayout) parent.findViewById(R.id.relativeLayout_running);
        relativeLayout_ride = (RelativeLayout) parent.findViewById(R.id.relativeLayout_ride);
        relativeLayout_foot = (RelativeLayout) parent.findViewById(R.id.relativeLayout_foot);
        relativeLayout_step = (RelativeLayout) parent.findViewById(R.id.relativeLayout_step);
        image_rnnning = (ImageView) parent.findViewById(R.id.image_rnnning);
        image_ride =  (ImageView) parent.findViewById(R.id.image_ride);
        image_foot =  (ImageView) parent.findViewById(R.id.image_foot);
        image_step = (ImageView) parent.findViewById(R.id.image_step);
        tx_running = (TextView)parent.findViewById(R.id.tx_running);
        tx_ride =  (TextView)parent.findViewById(R.id.tx_ride);
        tx_foot =  (TextView)parent.findViewById(R.id.tx_foot);
        tx_step = (TextView) parent.findViewById(R.id.tx_step);
        relativeLayout_running.setOnClickListener(this);
        relativeLayout_ride.setOnClickListener(this);
        relativeLayout_foot.setOnClickListener(this);
        relativeLayout_step.setOnClickListener(this);

    }

    @Override
    public View getStartAnimViewGroup() {
        // The animation root is looked up in the inflated layout, so getView must have run first.
        return parent.findViewById(R.id.popup_parent_layout);
    }

    @Override
    public View getView() {
        parent = LayoutInflater.from(this.getContext()).inflate(R.layout.popup_single_selected, null);
        View back = parent.findViewById(R.id.back);
        back.setOnClickListener(this);
        // A click on the root falls to the default case in onClick, so taps on it are taken
        // without closing the popup, while the back view dismisses it.
        parent.findViewById(R.id.popup_parent_layout).setOnClickListener(this);
        return parent;
    }

    @Override
    public void onClick(View v) {
        // Each sport row reports its code to the listener first, then to the activity's
        // onChangePageStyle, then closes; for example, tapping the ride row sends 3 to both.
        switch (v.getId()) {
            case R.id.back:
                dismiss();
                break;
            case R.id.relativeLayout_step:
                if (onExecutiveListener != null) {
                    onExecutiveListener.OnExecutiveListener(4);
                }
                mActivity.onChangePageStyle(4);
                dismiss();
                break;
            case R.id.relativeLayout_foot:
                if (onExecutiveListener != null) {
                    onExecutiveListener.OnExecutiveListener(2);
                }
                mActivity.onChangePageStyle(2);
                dismiss();
                break;
            case R.id.relativeLayout_ride:
                if (onExecutiveListener != null) {
                    onExecutiveListener.OnExecutiveListener(3);
                }
                mActivity.onChangePageStyle(3);
                dismiss();
                break;
            case R.id.relativeLayout_running:
                if (onExecutiveListener != null) {
                    onExecutiveListener.OnExecutiveListener(1);
                }
                mActivity.onChangePageStyle(1);
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnExecutiveListener(OnExecutiveListener onExecutiveListener) {
        this.onExecutiveListener = onExecutiveListener;
    }

    /**
     * Colors only the label for the given code, each in its own color, and leaves the other labels
     * as they are; codes outside 1 to 4 change nothing.
     */
    public void setDefaultSelect(int type) {
        switch (type) {
            case 1:
                tx_running.setTextColor(getContext().getResources().getColor(R.color.color_ffc45d));
                break;
            case 2:
                tx_foot.setTextColor(getContext().getResources().getColor(R.color.color_4fd083));
                break;
            case 3:
                tx_ride.setTextColor(getContext().getResources().getColor(R.color.color_00bffd));
                break;
            case 4:
                tx_step.setTextColor(getContext().getResources().getColor(R.color.color_AAABEB));
                break;
            default:
                break;
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE to hide the step row, whose code is 4.
     */
    public void setStepVisibility(int visibility) {
        relativeLayout_step.setVisibility(visibility);
    }

    /**
     * Receives the chosen code, 1 to 4, just before the popup dismisses.
     */
    public interface OnExecutiveListener {
        public void OnExecutiveListener(int sportType);
    }
}
