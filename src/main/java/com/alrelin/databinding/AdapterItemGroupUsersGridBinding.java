/*
 * Binds the grid-item layout adapter_item_group_users_grid to typed view fields, exposing a check
 * box, an avatar image and a nickname text. The inflate overloads build the view tree and pass its
 * root to bind, which looks up the three children by id and throws NullPointerException naming the
 * first one not found. AppWidget and the private root hold the same ConstraintLayout, because bind
 * casts the root once and passes it for both. Instances come only from inflate or bind, since the
 * constructor is private.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.NetImageView;

public final class AdapterItemGroupUsersGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout AppWidget;

    @NonNull
    public final ExCheckBox cb;

    @NonNull
    public final NetImageView ivAvatar;

    @NonNull
    public final TextView nick;

    private AdapterItemGroupUsersGridBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout AppWidget, @NonNull ExCheckBox cb,
            @NonNull NetImageView ivAvatar, @NonNull TextView nick) {
        this.rootView = rootView;
        this.AppWidget = AppWidget;
        this.cb = cb;
        this.ivAvatar = ivAvatar;
        this.nick = nick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemGroupUsersGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemGroupUsersGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent's layout parameters without
        // attaching the view; attaching happens below. With attachToParent true, parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.adapter_item_group_users_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemGroupUsersGridBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id was not found.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException instead of reaching the missing-view error.
            ConstraintLayout appWidget = (ConstraintLayout) rootView;
            id = R.id.cb;
            ExCheckBox cb = ViewBindings.findChildViewById(rootView, id);
            if (cb == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.nick;
            TextView nick = ViewBindings.findChildViewById(rootView, id);
            if (nick == null) {
                break missingId;
            }

            return new AdapterItemGroupUsersGridBinding((ConstraintLayout) rootView,
                    appWidget, cb, ivAvatar, nick);
        }
        // id still holds the value set just before the failed lookup. For example, if cb is found
        // but iv_avatar is not, the message ends with iv_avatar's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
