/*
 * Shows a popup that lets the user pick one sport type (run, hike or bike row) from options
 * supplied by the caller. The constructor inflates the layout through getView, shows a row for
 * each type in the list and colors the default one. showPopupWindow repeats that coloring on every
 * opening. A row click rewrites the isDefault flags on the shared option objects, calls the change
 * listener and dismisses, so the listener learns the new choice by reading those same objects.
 */
package com.alrelin.ui.sport.stats;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.popup.BasePopup;

import java.util.ArrayList;

public class SportStatsSelectTypeDialog extends BasePopup implements View.OnClickListener {

    /**
     * Optional; while it is null, a click still updates the flags and dismisses.
     */
    private OnSportTypeChangeListener listener;
    private View view;
    private RelativeLayout rlBike, rlRun, rlHike;
    private TextView tvRun, tvBike, tvHike;
    /**
     * The caller's list itself is kept, so the isDefault changes made in setDefault are visible to
     * anyone else holding it.
     */
    private ArrayList<SportStatsTypeInfo> infos;

    public SportStatsSelectTypeDialog(Activity context, ArrayList<SportStatsTypeInfo> infos) {
        super(context);

        this.infos = infos;
        init();
    }

    private void init() {
        rlRun = (RelativeLayout) getView().findViewById(R.id.rl_run);
        rlHike = (RelativeLayout) getView().findViewById(R.id.rl_hike);
        rlBike = (RelativeLayout) getView().findViewById(R.id.rl_bike);

        tvRun = (TextView) getView().findViewById(R.id.tv_run);
        tvBike = (TextView) getView().findViewById(R.id.tv_bike);
        tvHike = (TextView) getView().findViewById(R.id.tv_hike);

        rlHike.setOnClickListener(this);
        rlBike.setOnClickListener(this);
        rlRun.setOnClickListener(this);

        // Type codes map 1 to the run row, 2 to hike and 3 to bike; other codes are ignored. Rows
        // are only ever made visible here, never hidden.
        for (SportStatsTypeInfo info : infos) {
            switch (info.type) {
                case 1:
                    rlRun.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    rlHike.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    rlBike.setVisibility(View.VISIBLE);
                    break;
            }
            // Each default entry first resets all three labels to the neutral color and then
            // highlights its own, so when several entries are flagged the last one in the list
            // wins.
            if (info.isDefault == 1) {
                tvHike.setTextColor(getContext().getResources().getColor(R.color.color_1a1a1a));
                tvRun.setTextColor(getContext().getResources().getColor(R.color.color_1a1a1a));
                tvBike.setTextColor(getContext().getResources().getColor(R.color.color_1a1a1a));

                switch (info.type) {
                    case 1:
                        tvRun.setTextColor(getContext().getResources().getColor(R.color.color_ffc45d));
                        break;
                    case 2:
                        tvHike.setTextColor(getContext().getResources().getColor(R.color.color_50D083));
                        break;
                    case 3:
                        tvBike.setTextColor(getContext().getResources().getColor(R.color.color_00bffd));
                        break;
                }
            }
        }

    }

    @Override
    public View getView() {
        // Inflated once and cached, so init, getStartAnimViewGroup and later calls all work on the
        // same view tree.
        if (view == null)
            view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sport_stats_select_type, null);
        return view;
    }

    @Override
    public View getStartAnimViewGroup() {
        // Reads the field directly, so it relies on getView having run first, which init does
        // during construction.
        return view.findViewById(R.id.popup_parent_layout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bike:
                // The flags are updated before change() fires so that the listener already sees
                // the new default.
                setDefault(3);
                if (listener != null) {
                    listener.change();
                }
                dismiss();
                break;
            case R.id.rl_hike:
                setDefault(2);
                if (listener != null) {
                    listener.change();
                }
                dismiss();
                break;
            case R.id.rl_run:
                setDefault(1);
                if (listener != null) {
                    listener.change();
                }
                dismiss();
                break;
        }
    }

    private void setDefault(int type) {
        // Sets isDefault to 1 on entries of the chosen type and 0 on other entries of types 1 to
        // 3; entries of any other type keep their flag. Example: choosing 2 on [run default, hike]
        // gives run 0, hike 1.
        for (SportStatsTypeInfo info : infos) {
            switch (info.type) {
                case 1:
                    if (type == 1) {
                        info.isDefault = 1;
                    } else {
                        info.isDefault = 0;
                    }
                    break;
                case 2:
                    if (type == 2) {
                        info.isDefault = 1;
                    } else {
                        info.isDefault = 0;
                    }
                    break;
                case 3:
                    if (type == 3) {
                        info.isDefault = 1;
                    } else {
                        info.isDefault = 0;
                    }
                    break;
            }
        }
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Recolors from the current flags, so a choice made during an earlier opening shows when
        // the popup opens again.
        for (SportStatsTypeInfo info : infos) {
            if (info.isDefault == 1) {
                tvHike.setTextColor(getContext().getResources().getColor(R.color.color_1a1a1a));
                tvRun.setTextColor(getContext().getResources().getColor(R.color.color_1a1a1a));
                tvBike.setTextColor(getContext().getResources().getColor(R.color.color_1a1a1a));
                switch (info.type) {
                    case 1:
                        tvRun.setTextColor(getContext().getResources().getColor(R.color.color_ffc45d));
                        break;
                    case 2:
                        tvHike.setTextColor(getContext().getResources().getColor(R.color.color_50D083));
                        break;
                    case 3:
                        tvBike.setTextColor(getContext().getResources().getColor(R.color.color_00bffd));
                        break;
                }
            }
        }
    }

    public void setOnSPortTypeChange(OnSportTypeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Takes no arguments; implementers read the shared info list to find which type is now the
     * default.
     */
    interface OnSportTypeChangeListener {
        void change();
    }
}
