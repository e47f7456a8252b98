/*
 * Binds the contact tab layout, a RelativeLayout root with four required children, among them a
 * letter index LinearLayout and a pull-to-refresh list. inflate builds the tree and calls bind.
 * bind fills one local per child in a fixed order and leaves the labeled block on the first null,
 * so the thrown exception names that child's id.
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
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

@SuppressWarnings("ALL")
public final class FragmentContactTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImmersiveActionBar immersiveActionBar;
    @NonNull
    public final TextView letterFloat;
    @NonNull
    public final LinearLayout letterIndex;
    @NonNull
    public final PullToRefreshListView linkmanList;

    private FragmentContactTabBinding(@NonNull RelativeLayout rootView,
            @NonNull ImmersiveActionBar immersiveActionBar, @NonNull TextView letterFloat,
            @NonNull LinearLayout letterIndex, @NonNull PullToRefreshListView linkmanList) {
        this.rootView = rootView;
        this.immersiveActionBar = immersiveActionBar;
        this.letterFloat = letterFloat;
        this.letterIndex = letterIndex;
        this.linkmanList = linkmanList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attaching is requested. parent still informs layout params,
        // and it must be non-null if attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_contact_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Unlike the MultiStateView and LinearLayout roots above, no field here comes from the
            // root itself; every field except rootView is a child lookup.
            id = R.id.immersiveActionBar;
            ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
            if (immersiveActionBar == null) {
                break missingId;
            }

            // A view with this id that is not a TextView fails the generic assignment with
            // ClassCastException rather than yielding null.
            id = R.id.letter_float;
            TextView letterFloat = ViewBindings.findChildViewById(rootView, id);
            if (letterFloat == null) {
                break missingId;
            }

            id = R.id.letter_index;
            LinearLayout letterIndex = ViewBindings.findChildViewById(rootView, id);
            if (letterIndex == null) {
                break missingId;
            }

            id = R.id.linkman_list;
            PullToRefreshListView linkmanList = ViewBindings.findChildViewById(rootView, id);
            if (linkmanList == null) {
                break missingId;
            }

            // The root is cast last, after all four lookups succeed; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new FragmentContactTabBinding((RelativeLayout) rootView, immersiveActionBar,
                    letterFloat, letterIndex, linkmanList);
        }
        // Example: if letter_index is missing while immersiveActionBar and letter_float were
        // found, id holds R.id.letter_index and linkman_list is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
