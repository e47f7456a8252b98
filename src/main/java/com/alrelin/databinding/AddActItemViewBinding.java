/*
 * Binds the add_act_item_view layout, whose views are inflated directly into a parent supplied by
 * the caller, so the binding's root is that parent rather than a new view. It exposes a delete
 * icon, an editable label and a limit-tip text. bind finds these under the root, and any missing
 * one raises NullPointerException naming its id. Unlike the other bindings here, there is no
 * inflate overload that works without a parent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

import java.util.Objects;

public final class AddActItemViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView delIcon;

    @NonNull
    public final EditText itemLabel;

    @NonNull
    public final TextView tvLimitTip;

    private AddActItemViewBinding(@NonNull View rootView, @NonNull ImageView delIcon,
            @NonNull EditText itemLabel, @NonNull TextView tvLimitTip) {
        this.rootView = rootView;
        this.delIcon = delIcon;
        this.itemLabel = itemLabel;
        this.tvLimitTip = tvLimitTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddActItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is mandatory because the two-argument inflate attaches the new views to it, and
        // bind then searches parent itself instead of a separate inflated root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.add_act_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static AddActItemViewBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id was not found.
        int id;
        missingId: {
            id = R.id.delIcon;
            ImageView delIcon = ViewBindings.findChildViewById(rootView, id);
            if (delIcon == null) {
                break missingId;
            }

            id = R.id.itemLabel;
            EditText itemLabel = ViewBindings.findChildViewById(rootView, id);
            if (itemLabel == null) {
                break missingId;
            }

            id = R.id.tv_limit_tip;
            TextView tvLimitTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitTip == null) {
                break missingId;
            }

            // rootView stays a plain View, so no root cast can fail; getRoot returns the parent
            // that was passed to inflate.
            return new AddActItemViewBinding(rootView, delIcon, itemLabel, tvLimitTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
