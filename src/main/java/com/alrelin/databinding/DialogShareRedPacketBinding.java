/*
 * Provides typed handles to the dialog_share_red_packet layout: six share image views, a
 * FrameLayout with id main and a cancel text, under a RelativeLayout root. Either inflate overload
 * builds the tree and hands it to bind, which resolves all eight ids in one fixed chain. bind
 * returns a binding only when none of them is null. Callers reach the views through the public
 * final fields and the root through getRoot, and no state is shared between instances.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * Generated binding for layout_id dialog_share_red_packet.
 */
public final class DialogShareRedPacketBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView ivShareToFriend;
    public final ImageView ivShareToMoments;
    public final ImageView ivShareToQq;
    public final ImageView ivShareToQzone;
    public final ImageView ivShareToWechatFriend;
    public final ImageView ivShareToWechatMoments;
    /**
     * Typed FrameLayout here, while the dialog_red_packet binding reads its own main id as a
     * LinearLayout; each binding casts to the type its own layout declares.
     */
    public final FrameLayout main;
    public final TextView tvCancel;

    private DialogShareRedPacketBinding(RelativeLayout rootView, ImageView ivShareToFriend, ImageView ivShareToMoments, ImageView ivShareToQq, ImageView ivShareToQzone, ImageView ivShareToWechatFriend, ImageView ivShareToWechatMoments, FrameLayout main, TextView tvCancel) {
        this.rootView = rootView;
        this.ivShareToFriend = ivShareToFriend;
        this.ivShareToMoments = ivShareToMoments;
        this.ivShareToQq = ivShareToQq;
        this.ivShareToQzone = ivShareToQzone;
        this.ivShareToWechatFriend = ivShareToWechatFriend;
        this.ivShareToWechatMoments = ivShareToWechatMoments;
        this.main = main;
        this.tvCancel = tvCancel;
    }

    @Override
    public RelativeLayout getRoot() {
        // Returned as RelativeLayout rather than View, so callers can use RelativeLayout methods
        // without a cast.
        return rootView;
    }

    public static DialogShareRedPacketBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the result has no parent and the
        // root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static DialogShareRedPacketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated root, which bind needs;
        // attaching to the parent is done separately just below.
        View view = inflater.inflate(R.layout.dialog_share_red_packet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogShareRedPacketBinding bind(View rootView) {
        int id;
        {
            id = R.id.iv_share_to_friend;
            // Lookups run in this order and stop at the first null, so no later view is searched
            // once one is missing.
            ImageView ivShareToFriend = ViewBindings.findChildViewById(rootView, id);
            if (ivShareToFriend != null) {
                id = R.id.iv_share_to_moments;
                ImageView ivShareToMoments = ViewBindings.findChildViewById(rootView, id);
                if (ivShareToMoments != null) {
                    id = R.id.iv_share_to_qq;
                    ImageView ivShareToQq = ViewBindings.findChildViewById(rootView, id);
                    if (ivShareToQq != null) {
                        id = R.id.iv_share_to_qzone;
                        ImageView ivShareToQzone = ViewBindings.findChildViewById(rootView, id);
                        if (ivShareToQzone != null) {
                            id = R.id.iv_share_to_wechat_friend;
                            ImageView ivShareToWechatFriend = ViewBindings.findChildViewById(rootView, id);
                            if (ivShareToWechatFriend != null) {
                                id = R.id.iv_share_to_wechat_moments;
                                ImageView ivShareToWechatMoments = ViewBindings.findChildViewById(rootView, id);
                                if (ivShareToWechatMoments != null) {
                                    id = R.id.main;
                                    FrameLayout main = ViewBindings.findChildViewById(rootView, id);
                                    if (main != null) {
                                        id = R.id.tv_cancel;
                                        TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
                                        if (tvCancel != null) {
                                            // Reaching this point means all eight views exist, so
                                            // every public field of the new binding is non-null.
                                            // The cast to RelativeLayout still throws
                                            // ClassCastException if the layout root has another
                                            // type.
                                            return new DialogShareRedPacketBinding((RelativeLayout) rootView, ivShareToFriend, ivShareToMoments, ivShareToQq, ivShareToQzone, ivShareToWechatFriend, ivShareToWechatMoments, main, tvCancel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // e.g. a layout lacking only tv_cancel passes seven checks and reports tv_cancel's
        // resource name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
