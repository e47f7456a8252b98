/*
 * Binds the fragment_dialog_share_act_invitation layout, a LinearLayout root with four required
 * ImageViews. inflate builds the tree and hands it to bind. bind resolves the image views by id in
 * the order moments, qq, qzone, wechat and throws a NullPointerException naming the first one
 * absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

@SuppressWarnings("ALL")
public final class FragmentDialogShareActInvitationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All four image fields are non-null once the instance exists, since bind constructs it only
     * after every lookup succeeds.
     */
    @NonNull
    public final ImageView moments;
    @NonNull
    public final ImageView qq;
    @NonNull
    public final ImageView qzone;
    @NonNull
    public final ImageView wechat;

    private FragmentDialogShareActInvitationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView moments, @NonNull ImageView qq, @NonNull ImageView qzone,
            @NonNull ImageView wechat) {
        this.rootView = rootView;
        this.moments = moments;
        this.qq = qq;
        this.qzone = qzone;
        this.wechat = wechat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogShareActInvitationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogShareActInvitationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_dialog_share_act_invitation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogShareActInvitationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.moments;
            // Searches below the root. An id found on a view that is not an ImageView throws
            // ClassCastException instead of breaking out.
            ImageView moments = ViewBindings.findChildViewById(rootView, id);
            if (moments == null) {
                break missingId;
            }

            id = R.id.qq;
            ImageView qq = ViewBindings.findChildViewById(rootView, id);
            if (qq == null) {
                break missingId;
            }

            id = R.id.qzone;
            ImageView qzone = ViewBindings.findChildViewById(rootView, id);
            if (qzone == null) {
                break missingId;
            }

            id = R.id.wechat;
            ImageView wechat = ViewBindings.findChildViewById(rootView, id);
            if (wechat == null) {
                break missingId;
            }

            // The root cast runs last; a root that is not a LinearLayout throws ClassCastException
            // only after all four lookups.
            return new FragmentDialogShareActInvitationBinding((LinearLayout) rootView, moments, qq,
                    qzone, wechat);
        }
        // Example: if moments and qq exist but qzone does not, id holds R.id.qzone, wechat is
        // never searched, and the message carries qzone's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
