/*
 * Gives typed access to the views of the dialog_red_packet layout: a cancel icon, a LinearLayout
 * with id main, three description texts and a share text. inflate builds the tree and passes it to
 * bind, which looks up each child under the root in a fixed order. bind returns an instance only
 * when all six are found and throws otherwise, and the private constructor leaves bind as the sole
 * source of instances.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * Generated binding for layout_id dialog_red_packet.
 */
public final class DialogRedPacketBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView ivCancel;
    public final LinearLayout main;
    public final TextView tvDesc0;
    public final TextView tvDesc1;
    public final TextView tvDesc2;
    public final TextView tvShare;

    private DialogRedPacketBinding(RelativeLayout rootView, ImageView ivCancel, LinearLayout main, TextView tvDesc0, TextView tvDesc1, TextView tvDesc2, TextView tvShare) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.main = main;
        this.tvDesc0 = tvDesc0;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvShare = tvShare;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogRedPacketBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive layout params from, so the
        // root's own layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static DialogRedPacketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed whatever attachToParent says, so inflate returns the layout root itself
        // rather than the parent; attaching happens on the next lines.
        View view = inflater.inflate(R.layout.dialog_red_packet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogRedPacketBinding bind(View rootView) {
        int id;
        {
            id = R.id.iv_cancel;
            // findChildViewById yields null when no descendant has the id, and each null drops out
            // of the nesting to the throw below.
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel != null) {
                id = R.id.main;
                LinearLayout main = ViewBindings.findChildViewById(rootView, id);
                if (main != null) {
                    id = R.id.tv_desc0;
                    TextView tvDesc0 = ViewBindings.findChildViewById(rootView, id);
                    if (tvDesc0 != null) {
                        id = R.id.tv_desc1;
                        TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
                        if (tvDesc1 != null) {
                            id = R.id.tv_desc2;
                            TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
                            if (tvDesc2 != null) {
                                id = R.id.tv_share;
                                TextView tvShare = ViewBindings.findChildViewById(rootView, id);
                                if (tvShare != null) {
                                    // The RelativeLayout cast happens only after all six lookups
                                    // succeed, so a root of another type fails only here, with
                                    // ClassCastException.
                                    return new DialogRedPacketBinding((RelativeLayout) rootView, ivCancel, main, tvDesc0, tvDesc1, tvDesc2, tvShare);
                                }
                            }
                        }
                    }
                }
            }
        }

        // e.g. if tv_desc1 and tv_share are both absent, the chain stops at tv_desc1, so id holds
        // tv_desc1 and only that one is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
