/*
 * Binds the view_count_down layout, a FrameLayout root with one required TextView, to final
 * fields. inflate creates the tree and passes its root to bind, which returns a binding or throws
 * when the TextView is absent.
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

/**
 * <p>
 * View Binding 类，用于直接访问布局中的 View。
 */
public final class ViewCountDownBinding implements ViewBinding {
    // 存放布局对象
    private final FrameLayout rootView;

    public final TextView tvCountDown;

    // 初始化布局内所有 View
    private ViewCountDownBinding(FrameLayout rootView, TextView tvCountDown) {
        this.rootView = rootView;
        this.tvCountDown = tvCountDown;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewCountDownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * parent shapes layout params only. The root is attached afterwards when attachToParent is
     * true, which requires a non-null parent.
     */
    public static ViewCountDownBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_count_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    // 查找必需的子 View，缺失时抛出带资源名的异常
    public static ViewCountDownBinding bind(View rootView) {
        // With one lookup, id at the throw is always R.id.tv_count_down.
        int id;
        missingId: {
            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }
            // The root cast comes last, so a missing child is reported before a wrong root type.
            return new ViewCountDownBinding((FrameLayout) rootView, tvCountDown);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
