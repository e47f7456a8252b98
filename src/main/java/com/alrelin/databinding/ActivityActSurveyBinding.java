/*
 * Binds the activity_act_survey layout, rooted at a RelativeLayout, to its ImmersiveActionBar and
 * a PullToRefreshListView. inflate builds the tree and calls bind, which looks up both ids in
 * order and returns a new instance only when both are found, throwing otherwise.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActSurveyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImmersiveActionBar immersiveActionBar;

    @NonNull
    public final PullToRefreshListView lvCollectInfo;

    private ActivityActSurveyBinding(@NonNull RelativeLayout rootView,
            @NonNull ImmersiveActionBar immersiveActionBar,
            @NonNull PullToRefreshListView lvCollectInfo) {
        this.rootView = rootView;
        this.immersiveActionBar = immersiveActionBar;
        this.lvCollectInfo = lvCollectInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActSurveyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only contributes layout params; the root is added below
        // when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_act_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActSurveyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        // Any failed lookup breaks here to the throw; a full pass returns from inside the block.
        missingId: {
            id = R.id.immersiveActionBar;
            ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
            if (immersiveActionBar == null) {
                break missingId;
            }

            // Checked second, so if both ids are missing the message names immersiveActionBar, not
            // lv_collect_info.
            id = R.id.lv_collect_info;
            PullToRefreshListView lvCollectInfo = ViewBindings.findChildViewById(rootView, id);
            if (lvCollectInfo == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the layout root is not a
            // RelativeLayout.
            return new ActivityActSurveyBinding((RelativeLayout) rootView, immersiveActionBar,
                    lvCollectInfo);
        }
        // id still holds the lookup that failed; getResourceName expands it to package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
