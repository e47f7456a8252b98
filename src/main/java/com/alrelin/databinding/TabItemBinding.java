/*
 * Binds the tab_item layout, whose root is a BGABadgeFrameLayout, and a title TextView inside it.
 * The root is exposed twice, through getRoot and as badgeView, so callers can work with the badge
 * on the tab item directly. bind requires only the title to exist.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.alrelin.R;

public final class TabItemBinding implements ViewBinding {
    @NonNull
    private final BGABadgeFrameLayout rootView;

    @NonNull
    public final BGABadgeFrameLayout badgeView;

    @NonNull
    public final TextView title;

    private TabItemBinding(@NonNull BGABadgeFrameLayout rootView,
            @NonNull BGABadgeFrameLayout badgeView, @NonNull TextView title) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.title = title;
    }

    @Override
    @NonNull
    public BGABadgeFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the tab's own root; attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root before any lookup, so a root of another type fails with ClassCastException
     * even if title exists; a missing title then yields the NullPointerException below.
     */
    @NonNull
    public static TabItemBinding bind(@NonNull View rootView) {
        // The root view itself is the badge view.
        BGABadgeFrameLayout badgeView = (BGABadgeFrameLayout) rootView;

        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The same object fills both rootView and badgeView, so getRoot() and badgeView are
            // always the same view.
            return new TabItemBinding(badgeView, badgeView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
