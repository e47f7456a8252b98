/*
 * Binds the item_account_title layout, giving typed access to its LinearLayout root and the one
 * TextView it needs. Both inflate overloads build the view tree and then pass it to bind, which is
 * also the entry point when a view was inflated elsewhere. bind looks the child up once, and the
 * binding keeps those references from then on.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * Code-based ViewBinding for R.layout.item_account_title
 */
public final class ItemAccountTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accountTitle;

    private ItemAccountTitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView accountTitle) {
        this.rootView = rootView;
        this.accountTitle = accountTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAccountTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccountTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so it can create matching layout params.
        // Attaching is done separately below, and asking to attach with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_account_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAccountTitleBinding bind(@NonNull View rootView) {
        TextView accountTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_title);
        if (accountTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.account_title));
        }
        return new ItemAccountTitleBinding((LinearLayout) rootView, accountTitle);
    }
}
