/*
 * Binds the club tab layout, whose LinearLayout root must contain six children looked up by id.
 * inflate builds the view tree and passes its root to bind. bind fetches those children in a fixed
 * order and stops at the first absent one, reporting its resource name in a NullPointerException.
 * The root is also exposed as AppWidget, so AppWidget and getRoot return the same view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

@SuppressWarnings("ALL")
public final class FragmentClubTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a child lookup: bind fills it by casting the root, so it is the same LinearLayout as
     * rootView.
     */
    @NonNull
    public final LinearLayout AppWidget;
    @NonNull
    public final PullToRefreshListView clubListView;
    /**
     * Typed as a plain View, so any view class carrying the fake_status_bar id satisfies bind.
     */
    @NonNull
    public final View fakeStatusBar;
    @NonNull
    public final ImmersiveActionBar immersiveActionBar;
    @NonNull
    public final NetImageView ivAd0;
    @NonNull
    public final NetImageView ivAd1;
    @NonNull
    public final RelativeLayout rlActionBar;

    private FragmentClubTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout AppWidget,
            @NonNull PullToRefreshListView clubListView, @NonNull View fakeStatusBar,
            @NonNull ImmersiveActionBar immersiveActionBar, @NonNull NetImageView ivAd0,
            @NonNull NetImageView ivAd1, @NonNull RelativeLayout rlActionBar) {
        this.rootView = rootView;
        this.AppWidget = AppWidget;
        this.clubListView = clubListView;
        this.fakeStatusBar = fakeStatusBar;
        this.immersiveActionBar = immersiveActionBar;
        this.ivAd0 = ivAd0;
        this.ivAd1 = ivAd1;
        this.rlActionBar = rlActionBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClubTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClubTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params, and the view is attached by hand
        // below. attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_club_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClubTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Cast first, since the root is never among findChildViewById's results, which come
            // from its children. A root that is not a LinearLayout throws ClassCastException.
            LinearLayout AppWidget = (LinearLayout) rootView;

            id = R.id.clubListView;
            PullToRefreshListView clubListView = ViewBindings.findChildViewById(rootView, id);
            if (clubListView == null) {
                break missingId;
            }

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

            // ivAd0 and ivAd1 are checked separately, so when both are missing only iv_ad_0 is
            // reported.
            id = R.id.iv_ad_0;
            NetImageView ivAd0 = ViewBindings.findChildViewById(rootView, id);
            if (ivAd0 == null) {
                break missingId;
            }

            id = R.id.iv_ad_1;
            NetImageView ivAd1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAd1 == null) {
                break missingId;
            }

            id = R.id.rl_action_bar;
            RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
            if (rlActionBar == null) {
                break missingId;
            }

            return new FragmentClubTabBinding((LinearLayout) rootView, AppWidget, clubListView,
                    fakeStatusBar, immersiveActionBar, ivAd0, ivAd1, rlActionBar);
        }
        // Example: if clubListView and fake_status_bar are found but immersiveActionBar is not,
        // the checks stop there. id then holds R.id.immersiveActionBar, and the later lookups
        // never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
