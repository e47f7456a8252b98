/*
 * Binds the view_apply_manager_group layout, a FrameLayout root with a NetImageView and a TextView
 * child, to final fields. inflate creates the tree and hands its root to bind. The binding exists
 * only if both children are found.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

/**
 * <p>
 * View Binding 类，用于直接访问布局中的 View。
 */
public final class ViewApplyManagerGroupBinding implements ViewBinding {
    // 存放布局对象
    private final FrameLayout rootView;

    public final NetImageView ivAvatar;
    public final TextView tvName;

    // 初始化布局内所有 View
    private ViewApplyManagerGroupBinding(FrameLayout rootView, NetImageView ivAvatar, TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewApplyManagerGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * Inflation never attaches, so the returned root is the layout's own view. Attaching happens
     * through addView only when attachToParent is true, which requires a non-null parent.
     */
    public static ViewApplyManagerGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_apply_manager_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    // 依次查找必需的子 View，缺失时抛出带资源名的异常
    public static ViewApplyManagerGroupBinding bind(View rootView) {
        // The first failing lookup decides id. iv_avatar is checked before tv_name, so with both
        // missing the message names iv_avatar.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            // Reached only when both lookups returned non-null, so neither field of the new
            // binding is null.
            return new ViewApplyManagerGroupBinding((FrameLayout) rootView, ivAvatar, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
