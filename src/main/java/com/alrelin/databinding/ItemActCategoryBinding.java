/*
 * Binds the item_act_category layout, a LinearLayout root wrapping one RecyclerView. inflate
 * builds the tree and calls bind. bind resolves the RecyclerView by ID and returns a binding that
 * exposes it through a public field.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * Code-based ViewBinding for R.layout.item_act_category
 */
public final class ItemActCategoryBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed to match the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ItemActCategoryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_act_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActCategoryBinding bind(@NonNull View rootView) {
        // A missing RecyclerView throws with its resource name; a view under that ID of another
        // class fails the cast instead.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        // The root cast requires the layout's top element to be a LinearLayout.
        return new ItemActCategoryBinding((LinearLayout) rootView, recyclerView);
    }
}
