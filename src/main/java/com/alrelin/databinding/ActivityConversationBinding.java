/*
 * Binds the activity_conversation layout: a RelativeLayout root with a NetImageView, an
 * ImmersiveActionBar, a MessageListView, a ResizeLayout, and a LinearLayout banner and a TextView.
 * inflate builds the tree and delegates to bind. bind casts the root first, then resolves six
 * children by ID in declaration order, throwing NullPointerException with the resource name of the
 * first missing one. The constructor is private, so every instance comes from bind with all
 * references non-null, and the root is stored both as rootView and as AppWidget.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.ResizeLayout;
import com.alrelin.widget.msglistview.MessageListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityConversationBinding implements ViewBinding {

    @NonNull private final RelativeLayout rootView;

    /**
     * Not a child lookup: holds the same RelativeLayout as rootView.
     */
    @NonNull
    public final RelativeLayout AppWidget;

    @NonNull public final NetImageView imgTop;
    @NonNull public final ImmersiveActionBar immersiveActionBar;
    @NonNull public final MessageListView  lvMessage;
    @NonNull public final ResizeLayout     rlPage;
    @NonNull public final LinearLayout topNoticeBanner;
    @NonNull public final TextView topNoticeBannerText;

    /**
     * layout becomes AppWidget; bind passes the root view for it and for rootView.
     */
    private ActivityConversationBinding(@NonNull RelativeLayout rootView,
                                        @NonNull RelativeLayout layout,
                                        @NonNull NetImageView imgTop,
                                        @NonNull ImmersiveActionBar immersiveActionBar,
                                        @NonNull MessageListView  lvMessage,
                                        @NonNull ResizeLayout     rlPage,
                                        @NonNull LinearLayout topNoticeBanner,
                                        @NonNull TextView topNoticeBannerText
                                        ) {
        this.rootView = rootView;
        this.AppWidget        = layout;
        this.imgTop           = imgTop;
        this.immersiveActionBar = immersiveActionBar;
        this.lvMessage          = lvMessage;
        this.rlPage             = rlPage;
        this.topNoticeBanner = topNoticeBanner;
        this.topNoticeBannerText = topNoticeBannerText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating with attachToRoot false lets parent shape layout params; if attachToParent is
        // true, parent must be non-null when addView runs.
        View root = inflater.inflate(R.layout.activity_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConversationBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even if every child is present.
        RelativeLayout root = (RelativeLayout) view;

        // Each check reuses id, so the exception message names the ID that just failed; with
        // imgTop and rlPage both absent, only imgTop is reported.
        int id = R.id.imgTop;
        NetImageView imgTop = ViewBindings.findChildViewById(view, id);
        if (imgTop == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        id = R.id.immersiveActionBar;
        ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(view, id);
        if (immersiveActionBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        id = R.id.lvMessage;
        MessageListView lvMessage = ViewBindings.findChildViewById(view, id);
        if (lvMessage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        id = R.id.rlPage;
        ResizeLayout rlPage = ViewBindings.findChildViewById(view, id);
        if (rlPage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        // Both banner views are required: if top_notice_banner exists but top_notice_banner_text
        // does not, bind still throws, naming top_notice_banner_text.
        id = R.id.top_notice_banner;
        LinearLayout topNoticeBanner = ViewBindings.findChildViewById(view, id);
        if (topNoticeBanner == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        id = R.id.top_notice_banner_text;
        TextView topNoticeBannerText = ViewBindings.findChildViewById(view, id);
        if (topNoticeBannerText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        // Argument order must match the constructor: root twice, then the six children in the
        // order they were looked up.
        return new ActivityConversationBinding(
                root, root, imgTop, immersiveActionBar, lvMessage, rlPage,topNoticeBanner,topNoticeBannerText);
    }
}
