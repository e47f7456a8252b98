/*
 * Binds fragment_my_medal, whose root is a FrameLayout that is also exposed as multistate. bind
 * finds empty_content, the included view with id include, and rv under the root, and wraps the
 * include in an EmptyTextTipsBinding. It then passes all of them to the private constructor. If a
 * child is missing, bind throws a NullPointerException naming its id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class FragmentMyMedalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NestedScrollView emptyContent;

    /**
     * Nested binding for the included layout; callers reach its children through this object
     * rather than through the raw include view.
     */
    @NonNull
    public final EmptyTextTipsBinding include;

    /**
     * Not a child view: bind assigns the root itself, so multistate and getRoot return the same
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout multistate;

    @NonNull
    public final RecyclerView rv;

    private FragmentMyMedalBinding(@NonNull FrameLayout rootView,
                                   @NonNull NestedScrollView emptyContent, @NonNull EmptyTextTipsBinding include,
                                   @NonNull FrameLayout multistate, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.emptyContent = emptyContent;
        this.include = include;
        this.multistate = multistate;
        this.rv = rv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyMedalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyMedalBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_medal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyMedalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty_content;
            NestedScrollView emptyContent = ViewBindings.findChildViewById(rootView, id);
            if (emptyContent == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            EmptyTextTipsBinding binding_include = EmptyTextTipsBinding.bind(include);

            // No lookup and no null check here. The cast throws a ClassCastException if the root
            // is another class, and it runs only after empty_content and include were found and
            // the nested bind succeeded.
            FrameLayout multistate = (FrameLayout) rootView;

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            return new FragmentMyMedalBinding((FrameLayout) rootView, emptyContent, binding_include,
                    multistate, rv);
        }
        // id still names the last lookup tried, which is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
