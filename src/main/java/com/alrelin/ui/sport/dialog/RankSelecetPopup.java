/*
 * Shows a popup with four sport rows. Tapping a row reports that row's numeric type to
 * OnExecutiveListener and closes the popup. The codes are running 1, foot 2, ride 3 and step 4,
 * and setDefaultSelect uses the same codes to colour the matching label. getView inflates the
 * layout into parent and wires the back and root views. The constructor's intViews then reads
 * parent, so it depends on getView having already run inside the base constructor.
 * setStepVisibility can hide the step row.
 */
package com.alrelin.ui.sport.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.popup.BaseEventPopup;

public class RankSelecetPopup extends BaseEventPopup implements
        View.OnClickListener {
    private Context mContext;
    /**
     * Root of the inflated layout, set in getView. Every view lookup in this class goes through
     * it.
     */
    private View parent;
    private RelativeLayout relativeLayout_running;
    private RelativeLayout relativeLayout_ride;
    private RelativeLayout relativeLayout_foot;
    private RelativeLayout relativeLayout_step;
    private ImageView image_rnnning;
    private ImageView image_ride;
    private ImageView image_foot;
    private TextView tx_foot;
    private TextView tx_ride;
    private TextView tx_running;
    private TextView tx_step;
    private ImageView image_step;

    public RankSelecetPopup(Activity context) {
        super(context);
        this.mContext = context;
        // Must come after super(context), since parent is null until getView has run.
        intViews();

    }


    /**
     * Looks up each row with its icon and label, and makes this popup the click handler for all
     * four rows.
     */
    private void intViews() {
        relativeLayout_running = (RelativeLayout) parent.findViewById(R.id.relativeLayout_running);
        relativeLayout_ride = (RelativeLayout) parent.findViewById(R.id.relativeLayout_ride);
        relativeLayout_foot = (RelativeLayout) parent.findViewById(R.id.relativeLayout_foot);
        relativeLayout_step = (RelativeLayout) parent.findViewById(R.id.relativeLayout_step);

        image_rnnning = (ImageView) parent.findViewById(R.id.image_rnnning);
        image_ride = (ImageView) parent.findViewById(R.id.image_ride);
        image_foot = (ImageView) parent.findViewById(R.id.image_foot);
        image_step = (ImageView) parent.findViewById(R.id.image_step);

        tx_running = (TextView) parent.findViewById(R.id.tx_running);
        tx_ride = (TextView) parent.findViewById(R.id.tx_ride);
        tx_foot = (TextView) parent.findViewById(R.id.tx_foot);
        tx_step =(TextView) parent.findViewById(R.id.tx_step);

        relativeLayout_running.setOnClickListener(this);
        relativeLayout_ride.setOnClickListener(this);
        relativeLayout_foot.setOnClickListener(this);
        relativeLayout_step.setOnClickListener(this);
    }

    @Override
    public View getStartAnimViewGroup() {
        return parent.findViewById(R.id.popup_parent_layout);
    }

    @Override
    public View getView() {
        parent = LayoutInflater.from(getContext()).inflate(
                R.layout.popup_single_selected, null);
        // The back view and the root layout also send clicks to onClick, alongside the four rows
        // wired in intViews.
        parent.findViewById(R.id.back).setOnClickListener(this);
        parent.findViewById(R.id.popup_parent_layout).setOnClickListener(this);
        return parent;
    }

    /**
     * Ride reports 3 and foot reports 2, so the order of codes differs from the order of the cases
     * here. Each row dismisses after reporting, even with no listener set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                dismiss();
                break;
            case R.id.relativeLayout_running:
                if (this.onExecutiveListener != null) {
                    this.onExecutiveListener.OnExecutiveListener(1);
                }
                dismiss();
                break;
            case R.id.relativeLayout_ride:
                if (this.onExecutiveListener != null) {
                    this.onExecutiveListener.OnExecutiveListener(3);
                }
                dismiss();
                break;

            case R.id.relativeLayout_foot:
                if (this.onExecutiveListener != null) {
                    this.onExecutiveListener.OnExecutiveListener(2);
                }
                dismiss();
                break;

            case R.id.relativeLayout_step:
                if (this.onExecutiveListener != null) {
                    this.onExecutiveListener.OnExecutiveListener(4);
                }
                dismiss();
                break;
            // Taps on the root layout arrive here and change nothing.
            default:
                break;
        }
    }

    /**
     * Public, so it can be set directly as well as through the setter. When it is null, rows only
     * dismiss.
     */
    public OnExecutiveListener onExecutiveListener;

    public void setOnExecutiveListener(OnExecutiveListener onExecutiveListener) {
        this.onExecutiveListener = onExecutiveListener;
    }

    /**
     * Receives the type code of the tapped row, from 1 to 4.
     */
    public interface OnExecutiveListener {
        void OnExecutiveListener(int type);
    }

    /**
     * Colours the label whose code matches, each sport with its own colour. Codes outside 1–4
     * change nothing. No label is ever reset, so calling this with 1 and then 3 leaves both
     * running and ride coloured.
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
     * Despite the parameter name, this takes a View visibility constant such as View.GONE and
     * applies it to the step row only.
     */
    public void setStepVisibility(int type) {
        relativeLayout_step.setVisibility(type);
    }
}
