/*
 * Binds the activity_common_pulllist_notitlebar_with_empty_view layout: a MultiStateView root
 * holding a pull-to-refresh RecyclerView, a NestedScrollView, an ImageView, a TextView and a
 * ColorButton. inflate creates the tree and delegates to bind, which resolves each child by ID in
 * a fixed order and stops at the first one absent, so a constructed binding has all six public
 * references set. The root is cast once for rootView and again for multistate, so both fields
 * point at the same view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public final class ActivityCommonPulllistNotitlebarWithEmptyViewBinding implements ViewBinding {
    @NonNull
    private final MultiStateView rootView;

    @NonNull
    public final ColorButton btnWriteArticle;

    @NonNull
    public final NestedScrollView emptyView;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * Typed as PullToRefreshRecyclerView here, while the same ID lvRefresh is typed as
     * PullToRefreshListView in the plain pull-list binding; each binding types the ID by its own
     * layout.
     */
    @NonNull
    public final PullToRefreshRecyclerView lvRefresh;

    @NonNull
    public final MultiStateView multistate;

    @NonNull
    public final TextView tvTip;

    /**
     * Callers cannot construct this directly; bind is the only path, and it passes the root view
     * for both rootView and multistate.
     */
    private ActivityCommonPulllistNotitlebarWithEmptyViewBinding(@NonNull MultiStateView rootView,
                                                                 @NonNull ColorButton btnWriteArticle,
                                                                 @NonNull NestedScrollView emptyView,
                                                                 @NonNull ImageView ivPhoto,
                                                                 @NonNull PullToRefreshRecyclerView lvRefresh,
                                                                 @NonNull MultiStateView multistate,
                                                                 @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnWriteArticle = btnWriteArticle;
        this.emptyView = emptyView;
        this.ivPhoto = ivPhoto;
        this.lvRefresh = lvRefresh;
        this.multistate = multistate;
        this.tvTip = tvTip;
    }

    @NonNull
    @Override
    public MultiStateView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonPulllistNotitlebarWithEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonPulllistNotitlebarWithEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                               @Nullable ViewGroup parent,
                                                                               boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching happens in the next
        // step, only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_common_pulllist_notitlebar_with_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonPulllistNotitlebarWithEmptyViewBinding bind(@NonNull View view) {
        // Lookups run in the order btn_write_article, empty_view, iv_photo, lvRefresh, tv_tip; if
        // both iv_photo and tv_tip are absent, the exception names iv_photo because the first null
        // ends the method.
        int id = R.id.btn_write_article;
        ColorButton btnWriteArticle = ViewBindings.findChildViewById(view, id);
        if (btnWriteArticle == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        id = R.id.empty_view;
        NestedScrollView emptyView = ViewBindings.findChildViewById(view, id);
        if (emptyView == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        id = R.id.iv_photo;
        ImageView ivPhoto = ViewBindings.findChildViewById(view, id);
        if (ivPhoto == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        id = R.id.lvRefresh;
        PullToRefreshRecyclerView lvRefresh = ViewBindings.findChildViewById(view, id);
        if (lvRefresh == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // This cast sits before the tv_tip lookup, so a root that is not a MultiStateView throws
        // ClassCastException here and tv_tip is never checked.
        MultiStateView multistate = (MultiStateView) view;
        id = R.id.tv_tip;
        TextView tvTip = ViewBindings.findChildViewById(view, id);
        if (tvTip == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        return new ActivityCommonPulllistNotitlebarWithEmptyViewBinding((MultiStateView) view,
                btnWriteArticle, emptyView, ivPhoto, lvRefresh, multistate, tvTip);
    }
}
