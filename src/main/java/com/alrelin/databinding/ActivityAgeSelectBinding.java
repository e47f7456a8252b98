/*
 * Binds the activity_age_select layout, rooted at a RelativeLayout, to typed fields: the root
 * itself as AppWidget, two plain views ageLine0 and ageLine1, the ageSelectLayout container, the
 * ageSelected TextView and the ImmersiveActionBar. inflate builds the tree and passes its root to
 * bind. bind casts the root, then looks up five ids in a fixed order and returns an instance only
 * if every one is found, else throws for the first missing id.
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
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityAgeSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind assigns it from the cast root rather than from a lookup.
     */
    @NonNull
    public final RelativeLayout AppWidget;

    /**
     * Declared as plain View, so any view class with id age_line0 is accepted; the same holds for
     * ageLine1.
     */
    @NonNull
    public final View ageLine0;

    @NonNull
    public final View ageLine1;

    @NonNull
    public final RelativeLayout ageSelectLayout;

    @NonNull
    public final TextView ageSelected;

    @NonNull
    public final ImmersiveActionBar immersiveActionBar;

    private ActivityAgeSelectBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout AppWidget, @NonNull View ageLine0, @NonNull View ageLine1,
            @NonNull RelativeLayout ageSelectLayout, @NonNull TextView ageSelected,
            @NonNull ImmersiveActionBar immersiveActionBar) {
        this.rootView = rootView;
        this.AppWidget = AppWidget;
        this.ageLine0 = ageLine0;
        this.ageLine1 = ageLine1;
        this.ageSelectLayout = ageSelectLayout;
        this.ageSelected = ageSelected;
        this.immersiveActionBar = immersiveActionBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only feeds layout params here; when attachToParent is true the root is added
        // below, which needs parent non-null.
        View root = inflater.inflate(R.layout.activity_age_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgeSelectBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        missingId: {
            // Casting the root cannot return null, so only the five child lookups below can
            // trigger the throw.
            RelativeLayout AppWidget = (RelativeLayout) rootView;

            id = R.id.age_line0;
            View ageLine0 = ViewBindings.findChildViewById(rootView, id);
            if (ageLine0 == null) {
                break missingId;
            }

            id = R.id.age_line1;
            View ageLine1 = ViewBindings.findChildViewById(rootView, id);
            if (ageLine1 == null) {
                break missingId;
            }

            id = R.id.age_select_layout;
            RelativeLayout ageSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (ageSelectLayout == null) {
                break missingId;
            }

            // Typed as TextView; a view of another class at age_selected fails with
            // ClassCastException here.
            id = R.id.age_selected;
            TextView ageSelected = ViewBindings.findChildViewById(rootView, id);
            if (ageSelected == null) {
                break missingId;
            }

            id = R.id.immersiveActionBar;
            ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
            if (immersiveActionBar == null) {
                break missingId;
            }

            return new ActivityAgeSelectBinding((RelativeLayout) rootView, AppWidget, ageLine0,
                    ageLine1, ageSelectLayout, ageSelected, immersiveActionBar);
        }
        // Reached only by break, with id naming the first lookup that returned null, e.g.
        // age_line1 if only that line is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
