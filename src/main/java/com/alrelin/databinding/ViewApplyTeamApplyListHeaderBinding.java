/*
 * Binds the view_apply_team_apply_list_header layout, a FrameLayout root with one required
 * TextView, to final fields. inflate creates the tree and passes its root to bind, which returns a
 * binding only if that TextView is present.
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
public final class ViewApplyTeamApplyListHeaderBinding implements ViewBinding {
    // 存放布局对象
    private final FrameLayout rootView;

    public final TextView tvTeamCode;

    // 初始化布局内所有 View
    private ViewApplyTeamApplyListHeaderBinding(FrameLayout rootView, TextView tvTeamCode) {
        this.rootView = rootView;
        this.tvTeamCode = tvTeamCode;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewApplyTeamApplyListHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * parent is used only for layout params during inflation. The root is added to it afterwards
     * when attachToParent is true, which requires a non-null parent.
     */
    public static ViewApplyTeamApplyListHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_apply_team_apply_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    // 查找必需的子 View，缺失时抛出带资源名的异常
    public static ViewApplyTeamApplyListHeaderBinding bind(View rootView) {
        // Only tv_team_code is looked up, so on a break id always holds that ID.
        int id;
        missingId: {
            id = R.id.tv_team_code;
            TextView tvTeamCode = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamCode == null) {
                break missingId;
            }
            // The FrameLayout cast comes after the lookup, so a missing child is reported first.
            return new ViewApplyTeamApplyListHeaderBinding((FrameLayout) rootView, tvTeamCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
