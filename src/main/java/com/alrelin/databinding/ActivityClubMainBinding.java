/*
 * Builds and holds the view references for the club main screen layout. Both inflate overloads
 * inflate the layout resource, optionally add it to a parent, and hand the result to bind. bind
 * casts the root to CoordinatorLayout first, then looks up thirteen child views by id in a fixed
 * order. If all are found, it passes them to a private constructor that stores them in final
 * public fields. If any is missing, it throws with that view's resource name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.ui.club.detail.ClubNoticeView;
import com.alrelin.widget.BlurNetimageView;
import com.alrelin.widget.NetImageView;

public final class ActivityClubMainBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout AppWidget;

    @NonNull
    public final BlurNetimageView clubBg;

    @NonNull
    public final NetImageView clubIcon;

    @NonNull
    public final TextView clubId;

    /**
     * Typed as plain View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View divLine;

    @NonNull
    public final LinearLayout llJoinClub;

    @NonNull
    public final NetImageView lvIcon;

    @NonNull
    public final TextView memberCount;

    @NonNull
    public final ClubNoticeView noticeBar;

    @NonNull
    public final TextView slogan;

    @NonNull
    public final SmartTabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvInvitation;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so the only way to get an instance is bind, after every lookup has returned a
     * non-null view.
     */
    private ActivityClubMainBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout AppWidget,
            @NonNull BlurNetimageView clubBg,
            @NonNull NetImageView clubIcon,
            @NonNull TextView clubId,
            @NonNull View divLine,
            @NonNull LinearLayout llJoinClub,
            @NonNull NetImageView lvIcon,
            @NonNull TextView memberCount,
            @NonNull ClubNoticeView noticeBar,
            @NonNull TextView slogan,
            @NonNull SmartTabLayout tabs,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvInvitation,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.AppWidget = AppWidget;
        this.clubBg = clubBg;
        this.clubIcon = clubIcon;
        this.clubId = clubId;
        this.divLine = divLine;
        this.llJoinClub = llJoinClub;
        this.lvIcon = lvIcon;
        this.memberCount = memberCount;
        this.noticeBar = noticeBar;
        this.slogan = slogan;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.tvInvitation = tvInvitation;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClubMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClubMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because LayoutInflater would then return
        // the parent; the parent here only supplies layout params, and the next step adds the view
        // by hand.
        View root = inflater.inflate(R.layout.activity_club_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClubMainBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its id.
        CoordinatorLayout AppWidget = (CoordinatorLayout) rootView;
        // The root was cast on the line above, before any lookup, so a root that is not a
        // CoordinatorLayout throws ClassCastException before any missing view can be reported.
        int id;
        // Lookups run from club_bg to view_pager; if toolbar is absent, id is R.id.toolbar when
        // the break fires, and tv_invitation and view_pager are never checked.
        missingId: {
            id = R.id.club_bg;
            BlurNetimageView clubBg = ViewBindings.findChildViewById(rootView, id);
            if (clubBg == null) {
                break missingId;
            }

            id = R.id.clubIcon;
            NetImageView clubIcon = ViewBindings.findChildViewById(rootView, id);
            if (clubIcon == null) {
                break missingId;
            }

            id = R.id.clubId;
            TextView clubId = ViewBindings.findChildViewById(rootView, id);
            if (clubId == null) {
                break missingId;
            }

            id = R.id.divLine;
            View divLine = ViewBindings.findChildViewById(rootView, id);
            if (divLine == null) {
                break missingId;
            }

            id = R.id.ll_join_club;
            LinearLayout llJoinClub = ViewBindings.findChildViewById(rootView, id);
            if (llJoinClub == null) {
                break missingId;
            }

            id = R.id.lvIcon;
            NetImageView lvIcon = ViewBindings.findChildViewById(rootView, id);
            if (lvIcon == null) {
                break missingId;
            }

            id = R.id.memberCount;
            TextView memberCount = ViewBindings.findChildViewById(rootView, id);
            if (memberCount == null) {
                break missingId;
            }

            id = R.id.noticeBar;
            // The generic result is cast to the declared variable type on assignment, so a view
            // with this id but a different class throws ClassCastException rather than breaking
            // out.
            ClubNoticeView noticeBar = ViewBindings.findChildViewById(rootView, id);
            if (noticeBar == null) {
                break missingId;
            }

            id = R.id.slogan;
            TextView slogan = ViewBindings.findChildViewById(rootView, id);
            if (slogan == null) {
                break missingId;
            }

            id = R.id.tabs;
            SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_invitation;
            TextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitation == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // AppWidget is passed twice, once for the private rootView and once for the public
            // AppWidget field.
            return new ActivityClubMainBinding(AppWidget, AppWidget,
                    clubBg, clubIcon, clubId, divLine, llJoinClub, lvIcon, memberCount, noticeBar,
                    slogan, tabs, toolbar, tvInvitation, viewPager);
        }
        // Only reachable through a break, when id still holds the id of the missing view;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
