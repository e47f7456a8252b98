/*
 * Binds the item_act_banner layout, a ConstraintLayout root holding one BannerView. Both inflate
 * overloads end in bind, which looks up the banner once and throws if it is absent, so an instance
 * always holds a non-null banner.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.ui.chat.BannerView;

/**
 * Code-based ViewBinding for R.layout.item_act_banner
 */
public final class ItemActBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BannerView banner;

    private ItemActBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerView banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view is attached by addView below when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_act_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActBannerBinding bind(@NonNull View rootView) {
        // The lookup uses the ID directly instead of a tracking variable, since there is only one
        // possible missing view to report.
        BannerView banner = (BannerView) ViewBindings.findChildViewById(rootView, R.id.banner);
        if (banner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.banner));
        }
        return new ItemActBannerBinding((ConstraintLayout) rootView, banner);
    }
}
