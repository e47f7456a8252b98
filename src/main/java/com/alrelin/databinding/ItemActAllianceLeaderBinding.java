/*
 * Binds the item_act_alliance_leader layout: a RelativeLayout root with an ExCheckBox, a TextView,
 * an ImageView, a NetImageView and a UserLebel below it. bind checks the five children in
 * declaration order and returns a binding only when all of them are present. The inflate overloads
 * feed bind a freshly inflated tree.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.club.UserLebel;

/**
 * Code-based ViewBinding for R.layout.item_act_alliance_leader
 */
public final class ItemActAllianceLeaderBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot. It is typed as RelativeLayout because bind casts
     * the root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ExCheckBox cb;

    @NonNull
    public final TextView idItemText;

    @NonNull
    public final ImageView lvIcon;

    @NonNull
    public final NetImageView userIcon;

    @NonNull
    public final UserLebel userLebel;

    private ItemActAllianceLeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull ExCheckBox cb,
            @NonNull TextView idItemText,
            @NonNull ImageView lvIcon,
            @NonNull NetImageView userIcon,
            @NonNull UserLebel userLebel) {
        this.rootView = rootView;
        this.cb = cb;
        this.idItemText = idItemText;
        this.lvIcon = lvIcon;
        this.userIcon = userIcon;
        this.userLebel = userLebel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActAllianceLeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, which leaves the root without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActAllianceLeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_act_alliance_leader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActAllianceLeaderBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. Each break leaves the block with id still set to
        // the view that was not found, and the throw below turns that ID into its resource name.
        int id;
        missingId: {
            id = R.id.cb;
            // If a view is found under this ID but is of another class, the cast throws
            // ClassCastException rather than the missing-view exception.
            ExCheckBox cb = (ExCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cb == null) {
                break missingId;
            }
            id = R.id.id_item_text;
            TextView idItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (idItemText == null) {
                break missingId;
            }
            id = R.id.lvIcon;
            ImageView lvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (lvIcon == null) {
                break missingId;
            }
            id = R.id.user_icon;
            NetImageView userIcon = (NetImageView) ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }
            id = R.id.user_lebel;
            UserLebel userLebel = (UserLebel) ViewBindings.findChildViewById(rootView, id);
            if (userLebel == null) {
                break missingId;
            }
            // Only reached when all five lookups returned non-null views, so every public field of
            // the binding is set and none is null.
            return new ItemActAllianceLeaderBinding((RelativeLayout) rootView, cb, idItemText,
                    lvIcon, userIcon, userLebel);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
