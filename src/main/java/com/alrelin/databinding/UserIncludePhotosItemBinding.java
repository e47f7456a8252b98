/*
 * Binds the user_include_photos_item layout, a SquareLayout root with a single required
 * NetImageView child. inflate builds the tree and passes its root to bind, which either returns a
 * binding holding both views or throws.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.SquareLayout;

/**
 * <p>
 * View Binding 类，用于直接访问布局中的 View。
 */
public final class UserIncludePhotosItemBinding implements ViewBinding {
    // 存放布局对象
    private final SquareLayout rootView;

    public final NetImageView avatarImageview;

    // 初始化布局内所有 View
    private UserIncludePhotosItemBinding(SquareLayout rootView, NetImageView avatarImageview) {
        this.rootView = rootView;
        this.avatarImageview = avatarImageview;
    }

    @Override
    public SquareLayout getRoot() {
        return rootView;
    }

    public static UserIncludePhotosItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * parent is used only for layout params while inflating. The root is added to parent by hand
     * when attachToParent is true, and parent must then be non-null.
     */
    public static UserIncludePhotosItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_include_photos_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    // 查找必需的子 View，缺失时抛出带资源名的异常
    public static UserIncludePhotosItemBinding bind(View rootView) {
        // With a single lookup, id at the throw can only be R.id.avatar_imageview.
        int id;
        missingId: {
            id = R.id.avatar_imageview;
            NetImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageview == null) {
                break missingId;
            }
            // The SquareLayout cast is done last, so the missing-child check runs before a wrong
            // root type could surface as ClassCastException.
            return new UserIncludePhotosItemBinding((SquareLayout) rootView, avatarImageview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
