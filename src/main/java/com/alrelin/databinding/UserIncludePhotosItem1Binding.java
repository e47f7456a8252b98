/*
 * Binds the user_include_photos_item1 layout, whose root is a SquareLayout, to one NetImageView
 * and two TextViews held in final fields. inflate creates the tree and hands its root to bind.
 * bind must find all three children before it constructs the binding and otherwise throws.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.SquareLayout;

/**
 * <p>
 * View Binding 类，用于直接访问布局中的 View。
 */
public final class UserIncludePhotosItem1Binding implements ViewBinding {
    // 存放布局对象
    private final SquareLayout rootView;

    public final NetImageView avatarImageview;
    public final TextView name;
    public final TextView title;

    // 初始化布局内所有 View
    private UserIncludePhotosItem1Binding(SquareLayout rootView, NetImageView avatarImageview, TextView name,
            TextView title) {
        this.rootView = rootView;
        this.avatarImageview = avatarImageview;
        this.name = name;
        this.title = title;
    }

    @Override
    public SquareLayout getRoot() {
        return rootView;
    }

    public static UserIncludePhotosItem1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * parent only supplies layout params during inflation. The view is attached afterwards by
     * addView only when attachToParent is true, which then needs a non-null parent.
     */
    public static UserIncludePhotosItem1Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_include_photos_item1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    // 依次查找必需的子 View，缺失时抛出带资源名的异常
    public static UserIncludePhotosItem1Binding bind(View rootView) {
        // id tracks the lookup in progress, so after a break it names the first of
        // avatar_imageview, name and title that was absent.
        int id;
        missingId: {
            id = R.id.avatar_imageview;
            // A child with this ID that is not a NetImageView fails here with ClassCastException
            // instead of the missing-view exception.
            NetImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageview == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root cast happens only after all three lookups succeed, so a missing child is
            // reported before a wrong root type would be.
            return new UserIncludePhotosItem1Binding((SquareLayout) rootView, avatarImageview, name, title);
        }
        // Example: with name absent, id equals R.id.name and the thrown message ends with the
        // resource name id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
