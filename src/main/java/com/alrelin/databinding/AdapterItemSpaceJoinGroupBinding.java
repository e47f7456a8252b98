/*
 * Binds the row layout adapter_item_space_join_group, exposing a NetImageView header and a name
 * TextView under a RelativeLayout root. inflate creates the tree and hands its root to bind. bind
 * resolves the two children in order and throws NullPointerException naming the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class AdapterItemSpaceJoinGroupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NetImageView adapterSpaceJoinGroupHeader;

    @NonNull
    public final TextView adapterSpaceJoinGroupName;

    private AdapterItemSpaceJoinGroupBinding(@NonNull RelativeLayout rootView,
            @NonNull NetImageView adapterSpaceJoinGroupHeader,
            @NonNull TextView adapterSpaceJoinGroupName) {
        this.rootView = rootView;
        this.adapterSpaceJoinGroupHeader = adapterSpaceJoinGroupHeader;
        this.adapterSpaceJoinGroupName = adapterSpaceJoinGroupName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemSpaceJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemSpaceJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for layout parameters; when attachToParent is true, parent
        // must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.adapter_item_space_join_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemSpaceJoinGroupBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id was not found.
        int id;
        missingId: {
            // Lookups follow field order, so if both views are absent the error names the header,
            // the first one checked.
            id = R.id.adapter_space_join_group_header;
            NetImageView adapterSpaceJoinGroupHeader = ViewBindings.findChildViewById(rootView, id);
            if (adapterSpaceJoinGroupHeader == null) {
                break missingId;
            }

            id = R.id.adapter_space_join_group_name;
            TextView adapterSpaceJoinGroupName = ViewBindings.findChildViewById(rootView, id);
            if (adapterSpaceJoinGroupName == null) {
                break missingId;
            }

            // The root is cast only after both children resolve, so a non-RelativeLayout root
            // throws ClassCastException here rather than earlier.
            return new AdapterItemSpaceJoinGroupBinding((RelativeLayout) rootView,
                    adapterSpaceJoinGroupHeader, adapterSpaceJoinGroupName);
        }
        // If the header is found but the name view is not, id holds
        // R.id.adapter_space_join_group_name at this point, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
