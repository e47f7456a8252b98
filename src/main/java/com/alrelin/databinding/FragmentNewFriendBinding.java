/*
 * Binds fragment_new_friend, a layout made of a single ListView with no children to look up. bind
 * only rejects a null root and casts it, then stores the same ListView as both rootView and list.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class FragmentNewFriendBinding implements ViewBinding {
    @NonNull
    private final ListView rootView;

    /**
     * Same instance as rootView, because bind passes the one root view for both constructor
     * arguments.
     */
    @NonNull
    public final ListView list;

    private FragmentNewFriendBinding(@NonNull ListView rootView, @NonNull ListView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewFriendBinding bind(@NonNull View rootView) {
        // With no lookups in this method, this is its only null handling. A null root fails here
        // with a message naming the parameter, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another class throws a ClassCastException here; this bind has no missing-id
        // path.
        ListView list = (ListView) rootView;

        return new FragmentNewFriendBinding((ListView) rootView, list);
    }
}
