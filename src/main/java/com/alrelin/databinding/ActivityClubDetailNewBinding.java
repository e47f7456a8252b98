/*
 * Gives typed access to the views of the activity_club_detail_new layout, whose root is a
 * CoordinatorLayout. Each inflate method creates the tree and hands it to bind, and bind can also
 * be called directly on a tree inflated elsewhere. bind looks up eighteen child IDs in a fixed
 * order and calls the private constructor only if all of them are found, so a returned binding has
 * every field non-null. A missing child ends the call with a NullPointerException that names the
 * first absent ID.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.ui.club.detail.ClubNoticeView;
import com.alrelin.widget.BlurNetimageView;
import com.alrelin.widget.MedalTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityClubDetailNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in AppWidget.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Comes from casting the root itself, so it can never be the cause of a missing-view failure.
   */
  @NonNull
  public final CoordinatorLayout AppWidget;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout btnInvite;

  @NonNull
  public final BlurNetimageView clubBg;

  @NonNull
  public final NetImageView clubIcon;

  @NonNull
  public final TextView clubId;

  @NonNull
  public final View divLine;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * Typed as FrameLayout, so the view with ID ll_join_club must be a FrameLayout or a subclass of
   * it; bind casts it to this type.
   */
  @NonNull
  public final FrameLayout llJoinClub;

  @NonNull
  public final NetImageView lvIcon;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final ClubNoticeView noticeBar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final SmartTabLayout smartTab;

  /**
   * Declared as MedalTextView, so the text_club_title view must be of that class for the cast in
   * bind to succeed.
   */
  @NonNull
  public final MedalTextView textClubTitle;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and it does so after every lookup has passed, so no argument reaching it
   * is null.
   */
  private ActivityClubDetailNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout AppWidget, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout btnInvite, @NonNull BlurNetimageView clubBg,
      @NonNull NetImageView clubIcon, @NonNull TextView clubId, @NonNull View divLine,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull FrameLayout llJoinClub,
      @NonNull NetImageView lvIcon, @NonNull TextView memberCount, @NonNull ClubNoticeView noticeBar,
      @NonNull RelativeLayout rlTop, @NonNull TextView slogan, @NonNull SmartTabLayout smartTab,
      @NonNull MedalTextView textClubTitle, @NonNull Toolbar toolBar,
      @NonNull LinearLayout topLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.appBar = appBar;
    this.btnInvite = btnInvite;
    this.clubBg = clubBg;
    this.clubIcon = clubIcon;
    this.clubId = clubId;
    this.divLine = divLine;
    this.immersiveActionBar = immersiveActionBar;
    this.llJoinClub = llJoinClub;
    this.lvIcon = lvIcon;
    this.memberCount = memberCount;
    this.noticeBar = noticeBar;
    this.rlTop = rlTop;
    this.slogan = slogan;
    this.smartTab = smartTab;
    this.textClubTitle = textClubTitle;
    this.toolBar = toolBar;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching; the caller places the root itself, for example
    // with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root returned is the layout's own CoordinatorLayout,
    // whether or not a parent was given.
    View root = inflater.inflate(R.layout.activity_club_detail_new, parent, false);
    // Attaching is done here by hand; a true flag with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast on the first line needs rootView to be a CoordinatorLayout; any other class throws
   * ClassCastException before any lookup runs.
   */
  @NonNull
  public static ActivityClubDetailNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this block with id still set to the failing ID, which the code below
    // the block turns into the error message.
    missingId: {
      CoordinatorLayout AppWidget = (CoordinatorLayout) rootView;

      // appBar is checked first, so a tree missing both appBar and viewPager reports appBar, never
      // viewPager.
      id = R.id.appBar;
      // The search covers descendants of rootView only; a view with this ID elsewhere in the
      // window is not found.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      LinearLayout btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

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

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_join_club;
      // The generic result is cast to FrameLayout when it is assigned, so a matching ID on a
      // different view class fails with ClassCastException here.
      FrameLayout llJoinClub = ViewBindings.findChildViewById(rootView, id);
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
      ClubNoticeView noticeBar = ViewBindings.findChildViewById(rootView, id);
      if (noticeBar == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.smartTab;
      SmartTabLayout smartTab = ViewBindings.findChildViewById(rootView, id);
      if (smartTab == null) {
        break missingId;
      }

      id = R.id.text_club_title;
      MedalTextView textClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textClubTitle == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All eighteen lookups have succeeded at this point; the root is passed both as the private
      // root and as AppWidget.
      return new ActivityClubDetailNewBinding((CoordinatorLayout) rootView, AppWidget, appBar,
          btnInvite, clubBg, clubIcon, clubId, divLine, immersiveActionBar, llJoinClub, lvIcon,
          memberCount, noticeBar, rlTop, slogan, smartTab, textClubTitle, toolBar, topLayout,
          viewPager);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares no throws clause and callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
