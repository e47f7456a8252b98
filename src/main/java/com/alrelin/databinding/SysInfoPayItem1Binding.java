/*
 * Binds the sys_info_pay_item_1 layout, a LinearLayout root holding a nested LinearLayout and
 * three TextViews, and exposes them as public final fields. Both inflate overloads end in bind,
 * which finds each child in turn and builds the binding only when every one is present.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class SysInfoPayItem1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout sysInfoCmtItem;

    @NonNull
    public final TextView sysInfoPayTime;

    @NonNull
    public final TextView sysInfoPayTitle;

    @NonNull
    public final TextView sysPayContent;

    private SysInfoPayItem1Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout sysInfoCmtItem, @NonNull TextView sysInfoPayTime,
            @NonNull TextView sysInfoPayTitle, @NonNull TextView sysPayContent) {
        this.rootView = rootView;
        this.sysInfoCmtItem = sysInfoCmtItem;
        this.sysInfoPayTime = sysInfoPayTime;
        this.sysInfoPayTitle = sysInfoPayTitle;
        this.sysPayContent = sysPayContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SysInfoPayItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SysInfoPayItem1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false keeps the return value the item's own root; when
        // attachToParent is true parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.sys_info_pay_item_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SysInfoPayItem1Binding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block by break skips the return and reaches the error path with id
        // still set to the view that was not found.
        missingId: {
            id = R.id.sys_info_cmt_item;
            // The lookup searches the views under rootView and skips the root itself, so
            // sys_info_cmt_item must be a descendant.
            LinearLayout sysInfoCmtItem = ViewBindings.findChildViewById(rootView, id);
            if (sysInfoCmtItem == null) {
                break missingId;
            }

            id = R.id.sys_info_pay_time;
            TextView sysInfoPayTime = ViewBindings.findChildViewById(rootView, id);
            if (sysInfoPayTime == null) {
                break missingId;
            }

            id = R.id.sys_info_pay_title;
            TextView sysInfoPayTitle = ViewBindings.findChildViewById(rootView, id);
            if (sysInfoPayTitle == null) {
                break missingId;
            }

            id = R.id.sys_pay_content;
            TextView sysPayContent = ViewBindings.findChildViewById(rootView, id);
            if (sysPayContent == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new SysInfoPayItem1Binding((LinearLayout) rootView, sysInfoCmtItem,
                    sysInfoPayTime, sysInfoPayTitle, sysPayContent);
        }
        // Example: with sys_info_pay_title missing, the first two lookups succeed, id holds
        // R.id.sys_info_pay_title, and the exception message ends in "id/sys_info_pay_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
