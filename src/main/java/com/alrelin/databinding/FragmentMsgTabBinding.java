/*
 * Binds the views of the fragment_msg_tab layout, whose root is a LinearLayout. inflate creates
 * the tree, and bind fetches each required child by id and hands them to the private constructor.
 * A missing child ends in a NullPointerException that names its resource id. The child
 * rl_no_data_view is the root of an included layout, so bind wraps it in its own
 * IncludeMsgNoDataBinding and this binding stores that nested binding rather than the raw view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.SlidingLayer;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 消息 底部tab
 */
public final class FragmentMsgTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same instance as rootView, because bind passes the root view both as container and, cast
     * again, as rootView.
     */
    @NonNull
    public final LinearLayout AppWidget;

    @NonNull
    public final View fakeStatusBar;

    @NonNull
    public final ImmersiveActionBar immersiveActionBar;

    @NonNull
    public final ListView lvRefresh;

    @NonNull
    public final FrameLayout mask;

    @NonNull
    public final FrameLayout rlMain;

    /**
     * Nested binding over the included layout's root, giving typed access to that layout's own
     * children through its fields.
     */
    @NonNull
    public final IncludeMsgNoDataBinding rlNoDataView;

    @NonNull
    public final SlidingLayer slGroupChatMenu;

    private FragmentMsgTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                  @NonNull View fakeStatusBar, @NonNull ImmersiveActionBar immersiveActionBar,
                                  @NonNull ListView lvRefresh, @NonNull FrameLayout mask,
                                  @NonNull FrameLayout rlMain, @NonNull IncludeMsgNoDataBinding rlNoDataView,
                                  @NonNull SlidingLayer slGroupChatMenu) {
        this.rootView = rootView;
        this.AppWidget = container;
        this.fakeStatusBar = fakeStatusBar;
        this.immersiveActionBar = immersiveActionBar;
        this.lvRefresh = lvRefresh;
        this.mask = mask;
        this.rlMain = rlMain;
        this.rlNoDataView = rlNoDataView;
        this.slGroupChatMenu = slGroupChatMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMsgTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMsgTabBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root that bind expects;
        // parent only supplies layout params. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_msg_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMsgTabBinding bind(@NonNull View rootView) {
        LinearLayout container = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.fake_status_bar;
            View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (fakeStatusBar == null) {
                break missingId;
            }

            id = R.id.immersiveActionBar;
            ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
            if (immersiveActionBar == null) {
                break missingId;
            }

            id = R.id.lvRefresh;
            ListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (lvRefresh == null) {
                break missingId;
            }

            id = R.id.mask;
            FrameLayout mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.rl_main;
            FrameLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.rl_no_data_view;
            // Looked up as plain View because it is only the root of an include; its own children
            // are resolved by the nested bind that follows.
            View rlNoDataView = ViewBindings.findChildViewById(rootView, id);
            if (rlNoDataView == null) {
                break missingId;
            }
            // Anything IncludeMsgNoDataBinding.bind throws propagates from here, before
            // sl_group_chat_menu has been checked.
            IncludeMsgNoDataBinding binding_rlNoDataView = IncludeMsgNoDataBinding.bind(rlNoDataView);

            id = R.id.sl_group_chat_menu;
            SlidingLayer slGroupChatMenu = ViewBindings.findChildViewById(rootView, id);
            if (slGroupChatMenu == null) {
                break missingId;
            }

            return new FragmentMsgTabBinding((LinearLayout) rootView, container, fakeStatusBar,
                    immersiveActionBar, lvRefresh, mask, rlMain, binding_rlNoDataView, slGroupChatMenu);
        }
        // id still holds the lookup that returned null, so the message names exactly the view that
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
