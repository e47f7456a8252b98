/*
 * Binds the two TextViews of the layout_act_form_team layout, under a FrameLayout root, to typed
 * fields. Both inflate methods end in bind, which checks btn_first and then btn_second, and throws
 * naming whichever is missing first.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class LayoutActFormTeamBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView btnFirst;
    public final TextView btnSecond;

    private LayoutActFormTeamBinding(FrameLayout rootView, TextView btnFirst, TextView btnSecond) {
        this.rootView = rootView;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutActFormTeamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the layout's own root is returned; any attaching is done by
     * hand and then needs a non-null parent.
     */
    public static LayoutActFormTeamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_act_form_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If btn_first is missing, id is still R.id.btn_first. If only btn_second is missing, id was
     * advanced to R.id.btn_second before that lookup, so the message names it.
     */
    public static LayoutActFormTeamBinding bind(View rootView) {
        int id = R.id.btn_first;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_first);
        if (textView != null) {
            id = R.id.btn_second;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_second);
            if (textView2 != null) {
                // Throws ClassCastException when the root is not a FrameLayout. Swapping the two
                // TextView arguments would compile but exchange the fields.
                return new LayoutActFormTeamBinding((FrameLayout) rootView, textView, textView2);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
