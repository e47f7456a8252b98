/*
 * Binds the item_act_alliance layout, whose RelativeLayout root holds three TextViews. The inflate
 * overloads create the view tree and hand it to bind. bind resolves every child by ID and builds
 * the binding only once all three are found; otherwise it throws, naming the first ID that was
 * missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * Code-based ViewBinding for R.layout.item_act_alliance
 */
public final class ItemActAllianceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textTag;

    @NonNull
    public final TextView textTitle;

    private ItemActAllianceBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView textContent,
            @NonNull TextView textTag,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.textContent = textContent;
        this.textTag = textTag;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActAllianceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActAllianceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false here even when attachToParent is true, so the view is added
        // exactly once, through addView below.
        View root = inflater.inflate(R.layout.item_act_alliance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActAllianceBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup returns null and the labeled block is
        // left, the exception below reports exactly that view. For example, if text_tag is absent,
        // id still equals R.id.text_tag when the throw runs.
        int id;
        missingId: {
            id = R.id.text_content;
            TextView textContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }
            id = R.id.text_tag;
            TextView textTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTag == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            // Reaching this line means every lookup succeeded; the cast still requires the layout
            // root to be a RelativeLayout.
            return new ItemActAllianceBinding((RelativeLayout) rootView, textContent, textTag, textTitle);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
