/*
 * Keeps typed references to the views of the activity_club_detail layout, so callers reach them as
 * fields instead of searching the tree. Both inflate methods build the view tree and pass it to
 * bind, and callers that already hold an inflated tree can call bind directly. bind resolves each
 * required child by ID in a fixed order and then builds the object through the private
 * constructor, so every field of a returned instance is non-null. The first missing child ends
 * binding with a NullPointerException that names its ID, and because all fields are final, the
 * references never change afterwards.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.ui.club.detail.ClubNoticeView;
import com.alrelin.widget.BlurNetimageView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.draglayout.DragTopLayout;
import com.alrelin.widget.titlebar.ImmersiveActionBar;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

public final class ActivityClubDetailBinding implements ViewBinding {
  /**
   * Backs getRoot and points at the same view as AppWidget, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final DragTopLayout rootView;

  /**
   * Filled by casting the root rather than by an ID lookup, so it has no entry in the missing-view
   * check.
   */
  @NonNull
  public final DragTopLayout AppWidget;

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

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llJoinClub;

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
  public final TextView textClubTitle;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final PagerSlidingTabStrip topTaps;

  @NonNull
  public final ViewPager vpListView;

  /**
   * Private, so bind is the only source of instances; it stores views that bind has already
   * checked and adds no checks of its own.
   */
  private ActivityClubDetailBinding(@NonNull DragTopLayout rootView,
      @NonNull DragTopLayout AppWidget, @NonNull LinearLayout btnInvite,
      @NonNull BlurNetimageView clubBg, @NonNull NetImageView clubIcon, @NonNull TextView clubId,
      @NonNull View divLine, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llJoinClub,
      @NonNull NetImageView lvIcon, @NonNull TextView memberCount, @NonNull ClubNoticeView noticeBar,
      @NonNull RelativeLayout rlTop, @NonNull TextView slogan, @NonNull TextView textClubTitle,
      @NonNull LinearLayout topLayout, @NonNull PagerSlidingTabStrip topTaps,
      @NonNull ViewPager vpListView) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnInvite = btnInvite;
    this.clubBg = clubBg;
    this.clubIcon = clubIcon;
    this.clubId = clubId;
    this.divLine = divLine;
    this.immersiveActionBar = immersiveActionBar;
    this.llContent = llContent;
    this.llJoinClub = llJoinClub;
    this.lvIcon = lvIcon;
    this.memberCount = memberCount;
    this.noticeBar = noticeBar;
    this.rlTop = rlTop;
    this.slogan = slogan;
    this.textClubTitle = textClubTitle;
    this.topLayout = topLayout;
    this.topTaps = topTaps;
    this.vpListView = vpListView;
  }

  /**
   * Returns DragTopLayout rather than plain View, so callers can use the root's own type without a
   * cast.
   */
  @Override
  @NonNull
  public DragTopLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; the parent still decides which layout parameters the root receives.
    View root = inflater.inflate(R.layout.activity_club_detail, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException after the tree has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a DragTopLayout, or the first cast throws ClassCastException before any
   * lookup runs.
   */
  @NonNull
  public static ActivityClubDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up, so a break out of this labelled block leaves it
    // naming the child that was not found.
    missingId: {
      DragTopLayout AppWidget = (DragTopLayout) rootView;

      // Lookups stop at the first miss, so only one ID is reported even when several are absent:
      // if club_bg and slogan were both missing, the message would name club_bg.
      id = R.id.btnInvite;
      // findChildViewById searches the descendants of rootView, and its result is cast to the
      // declared type on assignment, so a view with this ID but an unrelated class throws
      // ClassCastException instead of the missing-view error.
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.id.text_club_title;
      TextView textClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textClubTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_taps;
      PagerSlidingTabStrip topTaps = ViewBindings.findChildViewById(rootView, id);
      if (topTaps == null) {
        break missingId;
      }

      id = R.id.vp_list_view;
      ViewPager vpListView = ViewBindings.findChildViewById(rootView, id);
      if (vpListView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root goes in twice, once as the
      // private root and once as AppWidget.
      return new ActivityClubDetailBinding((DragTopLayout) rootView, AppWidget, btnInvite, clubBg,
          clubIcon, clubId, divLine, immersiveActionBar, llContent, llJoinClub, lvIcon, memberCount,
          noticeBar, rlTop, slogan, textClubTitle, topLayout, topTaps, vpListView);
    }
    // Runs only after a break; getResourceName turns the numeric ID left in id into its resource
    // name, so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
