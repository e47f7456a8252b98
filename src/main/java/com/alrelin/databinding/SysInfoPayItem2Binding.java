/*
 * Binds the sys_info_pay_item_2 layout, resolving the same four child IDs as
 * SysInfoPayItem1Binding plus sys_info_pay_subtitle, and keeps the LinearLayout root and five
 * children in final fields set once by the private constructor. Instances come only from inflate
 * or bind, and inflate always ends in bind, so an incomplete layout fails at inflation rather than
 * at first field use.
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

public final class SysInfoPayItem2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout sysInfoCmtItem;

    @NonNull
    public final TextView sysInfoPaySubtitle;

    @NonNull
    public final TextView sysInfoPayTime;

    @NonNull
    public final TextView sysInfoPayTitle;

    @NonNull
    public final TextView sysPayContent;

    private SysInfoPayItem2Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout sysInfoCmtItem, @NonNull TextView sysInfoPaySubtitle,
            @NonNull TextView sysInfoPayTime, @NonNull TextView sysInfoPayTitle,
            @NonNull TextView sysPayContent) {
        this.rootView = rootView;
        this.sysInfoCmtItem = sysInfoCmtItem;
        this.sysInfoPaySubtitle = sysInfoPaySubtitle;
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
    public static SysInfoPayItem2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment; the returned root is detached and the caller
        // has to add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SysInfoPayItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root, which bind must receive;
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.sys_info_pay_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SysInfoPayItem2Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order with the subtitle second; each null result breaks out with id
        // set to that view, so only the first missing one is reported.
        missingId: {
            id = R.id.sys_info_cmt_item;
            LinearLayout sysInfoCmtItem = ViewBindings.findChildViewById(rootView, id);
            if (sysInfoCmtItem == null) {
                break missingId;
            }

            id = R.id.sys_info_pay_subtitle;
            TextView sysInfoPaySubtitle = ViewBindings.findChildViewById(rootView, id);
            if (sysInfoPaySubtitle == null) {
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

            // The root cast throws ClassCastException rather than the missing-view error when the
            // layout root is not a LinearLayout.
            return new SysInfoPayItem2Binding((LinearLayout) rootView, sysInfoCmtItem,
                    sysInfoPaySubtitle, sysInfoPayTime, sysInfoPayTitle, sysPayContent);
        }
        // getResourceName turns the numeric ID into its "package:type/entry" name, e.g. one ending
        // in "id/sys_info_pay_subtitle" when the subtitle is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
