/*
 * Binds the fragment_dialog_select_act_invatation_style layout, a FrameLayout root holding a
 * RecyclerView and a tips TextView. inflate builds the tree and delegates to bind. bind requires
 * both children, checking rv before tv_tips, and throws for whichever is found missing first.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

@SuppressWarnings("ALL")
public final class FragmentDialogSelectActInvatationStyleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvTips;

    private FragmentDialogSelectActInvatationStyleBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rv, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogSelectActInvatationStyleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogSelectActInvatationStyleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation, with parent used only for layout params. Attaching is done below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dialog_select_act_invatation_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogSelectActInvatationStyleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rv;
            // Only the root's children are searched. A view with this id of the wrong class throws
            // ClassCastException on assignment.
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so a root that is not a FrameLayout fails
            // only once both children have been found.
            return new FragmentDialogSelectActInvatationStyleBinding((FrameLayout) rootView, rv,
                    tvTips);
        }
        // Example: with rv present and tv_tips absent, id holds R.id.tv_tips and the message names
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
