/*
 * Maps the dialog_send_redpacket layout onto typed fields: a plain View, two RelativeLayout
 * containers, a content text, a title text and a NetImageView icon. inflate creates the view tree
 * and defers to bind, which searches the root's descendants for six ids in a fixed order. bind
 * constructs the binding only when every one is present; otherwise it throws, naming the id that
 * failed.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

/**
 * Generated binding for layout_id dialog_send_redpacket.
 */
public final class DialogSendRedpacketBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Declared as plain View, so whatever widget the layout puts at this id is accepted without a
     * narrower cast.
     */
    public final View ControlsFour;
    public final RelativeLayout layoutContent;
    public final RelativeLayout popupParentLayout;
    public final TextView shareDetailContent;
    /**
     * The lookup assigns into this widget type, so the layout must place a NetImageView or a
     * subclass of it at share_detail_icon.
     */
    public final NetImageView shareDetailIcon;
    public final TextView shareDetailTitle;

    private DialogSendRedpacketBinding(RelativeLayout rootView, View ControlsFour, RelativeLayout layoutContent, RelativeLayout popupParentLayout, TextView shareDetailContent, NetImageView shareDetailIcon, TextView shareDetailTitle) {
        this.rootView = rootView;
        this.ControlsFour = ControlsFour;
        this.layoutContent = layoutContent;
        this.popupParentLayout = popupParentLayout;
        this.shareDetailContent = shareDetailContent;
        this.shareDetailIcon = shareDetailIcon;
        this.shareDetailTitle = shareDetailTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogSendRedpacketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSendRedpacketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, the returned binding's root has no parent, and the caller
        // must add it to a container.
        View view = inflater.inflate(R.layout.dialog_send_redpacket, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogSendRedpacketBinding bind(View rootView) {
        int id;
        {
            id = R.id.ControlsFour;
            View ControlsFour = ViewBindings.findChildViewById(rootView, id);
            if (ControlsFour != null) {
                id = R.id.layout_content;
                RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
                if (layoutContent != null) {
                    // popup_parent_layout is searched among descendants only; if the root itself
                    // carried that id, the lookup would miss it and bind would throw here.
                    id = R.id.popup_parent_layout;
                    RelativeLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (popupParentLayout != null) {
                        id = R.id.share_detail_content;
                        TextView shareDetailContent = ViewBindings.findChildViewById(rootView, id);
                        if (shareDetailContent != null) {
                            id = R.id.share_detail_icon;
                            NetImageView shareDetailIcon = ViewBindings.findChildViewById(rootView, id);
                            if (shareDetailIcon != null) {
                                id = R.id.share_detail_title;
                                TextView shareDetailTitle = ViewBindings.findChildViewById(rootView, id);
                                if (shareDetailTitle != null) {
                                    return new DialogSendRedpacketBinding((RelativeLayout) rootView, ControlsFour, layoutContent, popupParentLayout, shareDetailContent, shareDetailIcon, shareDetailTitle);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName resolves the id to its package:type/entry name, so a missing
        // share_detail_title reports an entry of id/share_detail_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
