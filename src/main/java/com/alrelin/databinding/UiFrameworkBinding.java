/*
 * Wraps a RelativeLayout tree from the ui_framework layout in an object whose public final fields
 * point at two RelativeLayouts, two LinearLayouts, two plain Views, four Buttons and six
 * TextViews. Either inflate overload builds the tree and passes its root to bind, which resolves
 * every required child once so callers can read fields instead of calling findViewById. The fields
 * are final and the constructor is reached only after every lookup succeeds, so a returned binding
 * never holds a null view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * <p>
 * View Binding 类，用于直接访问布局中的 View。
 */
public final class UiFrameworkBinding implements ViewBinding {
    // 存放布局对象
    private final RelativeLayout rootView;

    /**
     * bind fills this with the root view itself rather than a looked-up child, so it is the same
     * object getRoot returns.
     */
    public final RelativeLayout AppWidget;
    public final View centerLine;
    public final View centerLine3;
    public final LinearLayout llBody;
    public final RelativeLayout llTb;
    public final LinearLayout mainTabbar;
    public final Button mainTabsRadioChat;
    public final Button mainTabsRadioHot;
    public final Button mainTabsRadioMyspace;
    public final Button mainTabsRadioNearby;
    public final TextView tabHot;
    public final TextView tabHotTip;
    public final TextView tabMessage;
    public final TextView tabMsgTip;
    public final TextView tabMyspace;
    public final TextView tabNearby;

    // 初始化布局内所有 View
    private UiFrameworkBinding(RelativeLayout rootView, RelativeLayout AppWidget, View centerLine, View centerLine3,
            LinearLayout llBody, RelativeLayout llTb, LinearLayout mainTabbar, Button mainTabsRadioChat,
            Button mainTabsRadioHot, Button mainTabsRadioMyspace, Button mainTabsRadioNearby, TextView tabHot,
            TextView tabHotTip, TextView tabMessage, TextView tabMsgTip, TextView tabMyspace, TextView tabNearby) {
        this.rootView = rootView;
        this.AppWidget = AppWidget;
        this.centerLine = centerLine;
        this.centerLine3 = centerLine3;
        this.llBody = llBody;
        this.llTb = llTb;
        this.mainTabbar = mainTabbar;
        this.mainTabsRadioChat = mainTabsRadioChat;
        this.mainTabsRadioHot = mainTabsRadioHot;
        this.mainTabsRadioMyspace = mainTabsRadioMyspace;
        this.mainTabsRadioNearby = mainTabsRadioNearby;
        this.tabHot = tabHot;
        this.tabHotTip = tabHotTip;
        this.tabMessage = tabMessage;
        this.tabMsgTip = tabMsgTip;
        this.tabMyspace = tabMyspace;
        this.tabNearby = tabNearby;
    }

    /**
     * Returns the RelativeLayout that bind received, the view under which all the other fields
     * were looked up.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the layout_* attributes on the layout's root are not resolved, and
     * nothing is attached, so the caller must add getRoot() to a container itself.
     */
    public static UiFrameworkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * The inflater is always told not to attach, so parent only supplies layout params and the
     * inflated root, not parent, comes back. The root is then added by hand when requested, which
     * needs a non-null parent or addView throws NullPointerException.
     */
    public static UiFrameworkBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_framework, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    // 依次查找必需的子 View，缺失时抛出带资源名的异常
    public static UiFrameworkBinding bind(View rootView) {
        // id is assigned before each lookup, so when a break leaves the labelled block it still
        // holds the ID that failed.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails with
            // ClassCastException before any missing child could be reported.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.center_line;
            // Lookups run in this fixed order and stop at the first null, so if several IDs are
            // absent only the earliest one in the sequence is reported.
            View centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            id = R.id.center_line_3;
            View centerLine3 = ViewBindings.findChildViewById(rootView, id);
            if (centerLine3 == null) {
                break missingId;
            }

            id = R.id.llBody;
            // findChildViewById searches below rootView and the result is cast to the declared
            // type on assignment; a view with this ID that is not a LinearLayout throws
            // ClassCastException here rather than being reported as missing.
            LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
            if (llBody == null) {
                break missingId;
            }

            id = R.id.llTb;
            RelativeLayout llTb = ViewBindings.findChildViewById(rootView, id);
            if (llTb == null) {
                break missingId;
            }

            id = R.id.mainTabbar;
            LinearLayout mainTabbar = ViewBindings.findChildViewById(rootView, id);
            if (mainTabbar == null) {
                break missingId;
            }

            id = R.id.mainTabs_radio_chat;
            Button mainTabsRadioChat = ViewBindings.findChildViewById(rootView, id);
            if (mainTabsRadioChat == null) {
                break missingId;
            }

            id = R.id.mainTabs_radio_hot;
            Button mainTabsRadioHot = ViewBindings.findChildViewById(rootView, id);
            if (mainTabsRadioHot == null) {
                break missingId;
            }

            id = R.id.mainTabs_radio_myspace;
            Button mainTabsRadioMyspace = ViewBindings.findChildViewById(rootView, id);
            if (mainTabsRadioMyspace == null) {
                break missingId;
            }

            id = R.id.mainTabs_radio_nearby;
            Button mainTabsRadioNearby = ViewBindings.findChildViewById(rootView, id);
            if (mainTabsRadioNearby == null) {
                break missingId;
            }

            id = R.id.tab_hot;
            TextView tabHot = ViewBindings.findChildViewById(rootView, id);
            if (tabHot == null) {
                break missingId;
            }

            id = R.id.tab_hot_tip;
            TextView tabHotTip = ViewBindings.findChildViewById(rootView, id);
            if (tabHotTip == null) {
                break missingId;
            }

            id = R.id.tab_message;
            TextView tabMessage = ViewBindings.findChildViewById(rootView, id);
            if (tabMessage == null) {
                break missingId;
            }

            id = R.id.tab_msg_tip;
            TextView tabMsgTip = ViewBindings.findChildViewById(rootView, id);
            if (tabMsgTip == null) {
                break missingId;
            }

            id = R.id.tab_myspace;
            TextView tabMyspace = ViewBindings.findChildViewById(rootView, id);
            if (tabMyspace == null) {
                break missingId;
            }

            id = R.id.tab_nearby;
            TextView tabNearby = ViewBindings.findChildViewById(rootView, id);
            if (tabNearby == null) {
                break missingId;
            }

            // root and the cast rootView are the same object, so it becomes both rootView and
            // AppWidget.
            return new UiFrameworkBinding((RelativeLayout) rootView, root, centerLine, centerLine3, llBody, llTb,
                    mainTabbar, mainTabsRadioChat, mainTabsRadioHot, mainTabsRadioMyspace, mainTabsRadioNearby, tabHot,
                    tabHotTip, tabMessage, tabMsgTip, tabMyspace, tabNearby);
        }
        // Reached only through a break. getResourceName turns the numeric ID into a name of the
        // form package:id/entry, so if llBody is absent the message ends in id/llBody.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals the absent view, so binding a tree that lacks any of
        // these IDs never produces a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
