/*
 * Wraps the header section of the club discovery screen, a RelativeLayout root holding a badge
 * frame, a circular cover image, three LinearLayout rows, a header LinearLayout and a background
 * image. LayoutActivityClubDiscoveryBinding.bind feeds it the included view, and inflate can also
 * create it on its own. bind checks seven child ids in declaration order and stops at the first
 * absent one with a NullPointerException that names it. The root is cast only after every lookup
 * succeeds, and that cast result fills both the root field and topHeader.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;

public final class LayoutActivityClubDiscoveryHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as BGABadgeFrameLayout from the BGABadgeView library; the binding only stores it.
   */
  @NonNull
  public final BGABadgeFrameLayout bgaRedDot;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CircleImageView ivClubCover;

  @NonNull
  public final LinearLayout llClubRanking;

  @NonNull
  public final LinearLayout llCreateClub;

  @NonNull
  public final LinearLayout llSearchClub;

  @NonNull
  public final ImageView searchBg;

  /**
   * Not found by id: bind assigns the root view itself.
   */
  @NonNull
  public final RelativeLayout topHeader;

  /**
   * Private, so only bind, after its null checks, creates instances.
   */
  private LayoutActivityClubDiscoveryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull BGABadgeFrameLayout bgaRedDot, @NonNull LinearLayout headerLayout,
      @NonNull CircleImageView ivClubCover, @NonNull LinearLayout llClubRanking,
      @NonNull LinearLayout llCreateClub, @NonNull LinearLayout llSearchClub,
      @NonNull ImageView searchBg, @NonNull RelativeLayout topHeader) {
    this.rootView = rootView;
    this.bgaRedDot = bgaRedDot;
    this.headerLayout = headerLayout;
    this.ivClubCover = ivClubCover;
    this.llClubRanking = llClubRanking;
    this.llCreateClub = llCreateClub;
    this.llSearchClub = llSearchClub;
    this.searchBg = searchBg;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityClubDiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and without parent-based
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityClubDiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the inflated layout itself; when attachToParent
    // is true it is added by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_activity_club_discovery_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityClubDiscoveryHeaderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.bga_redDot;
      BGABadgeFrameLayout bgaRedDot = ViewBindings.findChildViewById(rootView, id);
      if (bgaRedDot == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_club_cover;
      CircleImageView ivClubCover = ViewBindings.findChildViewById(rootView, id);
      if (ivClubCover == null) {
        break missingId;
      }

      id = R.id.ll_club_ranking;
      LinearLayout llClubRanking = ViewBindings.findChildViewById(rootView, id);
      if (llClubRanking == null) {
        break missingId;
      }

      id = R.id.ll_create_club;
      LinearLayout llCreateClub = ViewBindings.findChildViewById(rootView, id);
      if (llCreateClub == null) {
        break missingId;
      }

      id = R.id.ll_search_club;
      LinearLayout llSearchClub = ViewBindings.findChildViewById(rootView, id);
      if (llSearchClub == null) {
        break missingId;
      }

      id = R.id.searchBg;
      ImageView searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      // Cast happens only on the success path, after all seven children were found.
      RelativeLayout topHeader = (RelativeLayout) rootView;

      return new LayoutActivityClubDiscoveryHeaderBinding((RelativeLayout) rootView, bgaRedDot,
          headerLayout, ivClubCover, llClubRanking, llCreateClub, llSearchClub, searchBg, topHeader);
    }
    // id holds the failing lookup; if searchBg is the one missing, all six earlier lookups
    // succeeded and the message names R.id.searchBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
