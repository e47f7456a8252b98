/*
 * Gives checked, typed access to the four views of the club member detail layout: the root
 * LinearLayout, a search FrameLayout, the action bar and the member ListView. inflate inflates
 * R.layout.activity_club_member_detail and passes the root to bind. bind looks up the three
 * children by id and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * <t>{@link ViewBinding} 类（ViewBinding）用于查找并引用视图。也称为“视图绑定”。</t>
 * 通过集中式查找和类型转换处理视图的细节，以达到减少代码的目的
 * {@link ViewBinding}的实现类都应该包含一个或多个{@link android.view.View}实例的引用，并提供一种用于访问它们的方法。
 */
public final class ActivityClubMemberDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout AppWidget;

    @NonNull
    public final FrameLayout flSearch;

    @NonNull
    public final ImmersiveActionBar immersiveActionBar;

    @NonNull
    public final ListView memberListview;

    /**
     * Private, so only bind creates instances; argument order must match the call in bind.
     */
    private ActivityClubMemberDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout AppWidget, @NonNull FrameLayout flSearch,
            @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ListView memberListview) {
        this.rootView = rootView;
        this.AppWidget = AppWidget;
        this.flSearch = flSearch;
        this.immersiveActionBar = immersiveActionBar;
        this.memberListview = memberListview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClubMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClubMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the root, not parent, is what reaches bind; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_club_member_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout. Lookups run in the order fl_search, immersiveActionBar,
     * member_listview, and the first one that is missing ends the search.
     */
    @NonNull
    public static ActivityClubMemberDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that was not found.
        int id;
        missingId: {
            // The root is used directly, not looked up, and is stored as both rootView and
            // AppWidget.
            LinearLayout AppWidget = (LinearLayout) rootView;

            id = R.id.fl_search;
            FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
            if (flSearch == null) {
                break missingId;
            }

            id = R.id.immersiveActionBar;
            ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
            if (immersiveActionBar == null) {
                break missingId;
            }

            id = R.id.member_listview;
            ListView memberListview = ViewBindings.findChildViewById(rootView, id);
            if (memberListview == null) {
                break missingId;
            }

            return new ActivityClubMemberDetailBinding((LinearLayout) rootView, AppWidget, flSearch, immersiveActionBar, memberListview);
        }
        // id still holds the failed lookup's id, which is resolved to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
