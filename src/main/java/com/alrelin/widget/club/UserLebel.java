/*
 * TextView shown as a role badge: setLabel picks text, text colour and background for one of three
 * UserLabel codes and makes the view visible, while any other code hides it.
 */
package com.alrelin.widget.club;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alrelin.R;

public class UserLebel extends TextView {

    public UserLebel(Context context) {
        super(context);
    }

    public UserLebel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * HZ and FHZ share colour and background and differ only in text, while GLY uses its own pair;
     * e.g. setLabel(1) matches no code and hides the badge.
     */
    public void setLabel(int type) {
        switch (type) {
            case UserLabel.HZ:
                setText(R.string.hz);
                setTextColor(getContext().getResources().getColor(R.color.color_f6c879));
                setBackgroundResource(R.drawable.bg_3radius_f6c879_user_label);
                setVisibility(View.VISIBLE);
                break;
            case UserLabel.FHZ:
                setText(R.string.fhz);
                setTextColor(getContext().getResources().getColor(R.color.color_f6c879));
                setBackgroundResource(R.drawable.bg_3radius_f6c879_user_label);
                setVisibility(View.VISIBLE);
                break;
            case UserLabel.GLY:
                setText(R.string.manager_man);
                setTextColor(getContext().getResources().getColor(R.color.color_a19ec3));
                setBackgroundResource(R.drawable.bg_3radius_a19ec3_user_label);
                setVisibility(View.VISIBLE);
                break;
            default:
                // GONE frees the badge's layout space; a later call with a known code shows it
                // again.
                setVisibility(View.GONE);
        }
    }

    /**
     * Plain int codes; with no Retention given, this nested annotation keeps the default CLASS
     * retention.
     */
    public @interface UserLabel {
        int HZ = 2;
        int FHZ = 3;
        int GLY = 4;
    }
}
