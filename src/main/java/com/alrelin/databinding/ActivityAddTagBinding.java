/*
 * Binds the activity_add_tag layout, rooted at a LinearLayout, to its ImmersiveActionBar and an
 * EditText, tvTag. inflate builds the tree and calls bind, which finds both views by id and
 * returns an instance, or throws naming the first id not found.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityAddTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImmersiveActionBar immersiveActionBar;

    /**
     * Typed as EditText; bind fails with ClassCastException if the view with id tv_tag is another
     * class.
     */
    @NonNull
    public final EditText tvTag;

    private ActivityAddTagBinding(@NonNull LinearLayout rootView,
            @NonNull ImmersiveActionBar immersiveActionBar, @NonNull EditText tvTag) {
        this.rootView = rootView;
        this.immersiveActionBar = immersiveActionBar;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent; attaching, if
        // asked, is done below and needs parent non-null.
        View root = inflater.inflate(R.layout.activity_add_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddTagBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        // Labeled block: a null lookup breaks to the throw, skipping the constructor.
        missingId: {
            id = R.id.immersiveActionBar;
            ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
            if (immersiveActionBar == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            EditText tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            return new ActivityAddTagBinding((LinearLayout) rootView, immersiveActionBar, tvTag);
        }
        // id still names the failed lookup; getResourceName expands it to package:id/entry for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
