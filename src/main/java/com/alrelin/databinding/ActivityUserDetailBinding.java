/*
 * Turns an inflated user detail layout into one object holding typed, final references to its
 * views, so screen code reads fields instead of searching the view tree. The one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout resource and hands the root
 * to bind, and bind is the only caller of the private constructor. bind looks each required child
 * up by id, stops at the first one it cannot find and throws, so a binding either holds every view
 * or is never created. One included sub-layout is wrapped in its own binding class rather than
 * kept as a raw view. No state is shared between calls; each call builds a fresh, independent
 * binding.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.HeadImageView;
import com.alrelin.widget.NestedScrollView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.flowlayout.FlowLayout;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * User detail activity binding.
 */
public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot; it is the same object that bind
   * received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself, not a child: bind fills it by casting rootView, so this field
   * and getRoot return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout AppWidget;

  @NonNull
  public final LinearLayout btnCareer;

  @NonNull
  public final LinearLayout btnCity;

  @NonNull
  public final LinearLayout btnFootprint;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnMedal;

  @NonNull
  public final LinearLayout btnMineQrcode;

  @NonNull
  public final LinearLayout btnMoments;

  @NonNull
  public final LinearLayout btnSign;

  @NonNull
  public final LinearLayout btnSport;

  @NonNull
  public final ConstraintLayout contentHeader;

  @NonNull
  public final View divLineQrcode;

  @NonNull
  public final FrameLayout flBestRecord;

  @NonNull
  public final FrameLayout flBottomItem;

  @NonNull
  public final FlowLayout footPrintLayout;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * Holds the nested binding that bind builds from the included layout's root view, not the View
   * itself.
   */
  @NonNull
  public final IncludeCountLayoutBinding includeCountLayout;

  @NonNull
  public final HeadImageView ivAvatar;

  @NonNull
  public final ImageView ivMineQrcode;

  @NonNull
  public final NetImageView ivTopBg;

  @NonNull
  public final LinearLayout medalPics;

  @NonNull
  public final LinearLayout momentsPhotos;

  @NonNull
  public final View otherEmptyView;

  @NonNull
  public final LinearLayout otherSpaceContent;

  @NonNull
  public final LinearLayout otherSpaceContentSport;

  @NonNull
  public final RelativeLayout otherSpaceEmpty;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final FlowLayout sportLayout;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvBestRange;

  @NonNull
  public final TextView tvBestTime;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvCareer;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoMedal;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvWjnum;

  /**
   * Private so instances come only from bind, after every lookup has succeeded, which is what
   * makes the NonNull marks on the fields hold. Arguments are positional and many share a type, so
   * swapping two LinearLayout or TextView arguments would still compile yet wire the wrong views.
   */
  private ActivityUserDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout AppWidget, @NonNull LinearLayout btnCareer,
      @NonNull LinearLayout btnCity, @NonNull LinearLayout btnFootprint,
      @NonNull LinearLayout btnHome, @NonNull LinearLayout btnMedal,
      @NonNull LinearLayout btnMineQrcode, @NonNull LinearLayout btnMoments,
      @NonNull LinearLayout btnSign, @NonNull LinearLayout btnSport,
      @NonNull ConstraintLayout contentHeader, @NonNull View divLineQrcode,
      @NonNull FrameLayout flBestRecord, @NonNull FrameLayout flBottomItem,
      @NonNull FlowLayout footPrintLayout, @NonNull ImageView imgEmpty,
      @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull IncludeCountLayoutBinding includeCountLayout, @NonNull HeadImageView ivAvatar,
      @NonNull ImageView ivMineQrcode, @NonNull NetImageView ivTopBg,
      @NonNull LinearLayout medalPics, @NonNull LinearLayout momentsPhotos,
      @NonNull View otherEmptyView, @NonNull LinearLayout otherSpaceContent,
      @NonNull LinearLayout otherSpaceContentSport, @NonNull RelativeLayout otherSpaceEmpty,
      @NonNull NestedScrollView scroller, @NonNull FlowLayout sportLayout,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvBestRange,
      @NonNull TextView tvBestTime, @NonNull TextView tvBottomText, @NonNull TextView tvCareer,
      @NonNull TextView tvCity, @NonNull TextView tvHome, @NonNull TextView tvName,
      @NonNull TextView tvNoMedal, @NonNull TextView tvSign, @NonNull TextView tvWjnum) {
    // Every field is final and assigned exactly once here, so a binding never changes which views
    // it points to after construction.
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnCareer = btnCareer;
    this.btnCity = btnCity;
    this.btnFootprint = btnFootprint;
    this.btnHome = btnHome;
    this.btnMedal = btnMedal;
    this.btnMineQrcode = btnMineQrcode;
    this.btnMoments = btnMoments;
    this.btnSign = btnSign;
    this.btnSport = btnSport;
    this.contentHeader = contentHeader;
    this.divLineQrcode = divLineQrcode;
    this.flBestRecord = flBestRecord;
    this.flBottomItem = flBottomItem;
    this.footPrintLayout = footPrintLayout;
    this.imgEmpty = imgEmpty;
    this.immersiveActionBar = immersiveActionBar;
    this.includeCountLayout = includeCountLayout;
    this.ivAvatar = ivAvatar;
    this.ivMineQrcode = ivMineQrcode;
    this.ivTopBg = ivTopBg;
    this.medalPics = medalPics;
    this.momentsPhotos = momentsPhotos;
    this.otherEmptyView = otherEmptyView;
    this.otherSpaceContent = otherSpaceContent;
    this.otherSpaceContentSport = otherSpaceContentSport;
    this.otherSpaceEmpty = otherSpaceEmpty;
    this.scroller = scroller;
    this.sportLayout = sportLayout;
    this.srl = srl;
    this.tvBestRange = tvBestRange;
    this.tvBestTime = tvBestTime;
    this.tvBottomText = tvBottomText;
    this.tvCareer = tvCareer;
    this.tvCity = tvCity;
    this.tvHome = tvHome;
    this.tvName = tvName;
    this.tvNoMedal = tvNoMedal;
    this.tvSign = tvSign;
    this.tvWjnum = tvWjnum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root, which is the view LayoutInflater produced in inflate, never the
    // parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without a parent's layout params
    // and left detached; the caller must put it on screen, for instance with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach: passing the parent still lets it build layout
    // params for the root, while the attach is done by hand below so that root stays the layout's
    // own root rather than the parent LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException; the Nullable mark only suits the detached case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after the optional add, so a missing view still throws even though root may
    // already be attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id holds the id
    // that failed. For example, if btn_career is found but btn_city is not, the break after the
    // city lookup leaves id equal to R.id.btn_city, skips the return and falls to the throw below.
    missingId: {
      // The root is taken by cast rather than by lookup; a layout whose root is not a FrameLayout
      // fails here with ClassCastException before any child is checked.
      FrameLayout AppWidget = (FrameLayout) rootView;

      id = R.id.btn_career;
      // findChildViewById is generic, so the declared type acts as the cast: a view found under
      // this id but of another class throws ClassCastException at this assignment instead of
      // yielding null.
      LinearLayout btnCareer = ViewBindings.findChildViewById(rootView, id);
      if (btnCareer == null) {
        break missingId;
      }

      id = R.id.btn_city;
      LinearLayout btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.btn_footprint;
      LinearLayout btnFootprint = ViewBindings.findChildViewById(rootView, id);
      if (btnFootprint == null) {
        break missingId;
      }

      id = R.id.btn_home;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_medal;
      LinearLayout btnMedal = ViewBindings.findChildViewById(rootView, id);
      if (btnMedal == null) {
        break missingId;
      }

      id = R.id.btn_mine_qrcode;
      LinearLayout btnMineQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnMineQrcode == null) {
        break missingId;
      }

      id = R.id.btn_moments;
      LinearLayout btnMoments = ViewBindings.findChildViewById(rootView, id);
      if (btnMoments == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      LinearLayout btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btn_sport;
      LinearLayout btnSport = ViewBindings.findChildViewById(rootView, id);
      if (btnSport == null) {
        break missingId;
      }

      id = R.id.content_header;
      ConstraintLayout contentHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentHeader == null) {
        break missingId;
      }

      id = R.id.div_line_qrcode;
      View divLineQrcode = ViewBindings.findChildViewById(rootView, id);
      if (divLineQrcode == null) {
        break missingId;
      }

      id = R.id.fl_best_record;
      FrameLayout flBestRecord = ViewBindings.findChildViewById(rootView, id);
      if (flBestRecord == null) {
        break missingId;
      }

      id = R.id.fl_bottom_item;
      FrameLayout flBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (flBottomItem == null) {
        break missingId;
      }

      id = R.id.footPrintLayout;
      FlowLayout footPrintLayout = ViewBindings.findChildViewById(rootView, id);
      if (footPrintLayout == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.include_count_layout;
      // The include is first found as a plain View so that its absence gets the same missing-id
      // report as any other child.
      View includeCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeCountLayout == null) {
        break missingId;
      }
      // Wrapping happens as soon as the include is found, so anything the nested bind does happens
      // before the lookups that follow.
      IncludeCountLayoutBinding bindingIncludeCountLayout = IncludeCountLayoutBinding.bind(includeCountLayout);

      id = R.id.iv_avatar;
      HeadImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mine_qrcode;
      ImageView ivMineQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivMineQrcode == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      NetImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.medal_pics;
      LinearLayout medalPics = ViewBindings.findChildViewById(rootView, id);
      if (medalPics == null) {
        break missingId;
      }

      id = R.id.moments_photos;
      LinearLayout momentsPhotos = ViewBindings.findChildViewById(rootView, id);
      if (momentsPhotos == null) {
        break missingId;
      }

      id = R.id.other_empty_view;
      View otherEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (otherEmptyView == null) {
        break missingId;
      }

      id = R.id.other_space_content;
      LinearLayout otherSpaceContent = ViewBindings.findChildViewById(rootView, id);
      if (otherSpaceContent == null) {
        break missingId;
      }

      id = R.id.other_space_content_sport;
      LinearLayout otherSpaceContentSport = ViewBindings.findChildViewById(rootView, id);
      if (otherSpaceContentSport == null) {
        break missingId;
      }

      id = R.id.other_space_empty;
      RelativeLayout otherSpaceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (otherSpaceEmpty == null) {
        break missingId;
      }

      id = R.id.scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.sportLayout;
      FlowLayout sportLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportLayout == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_best_range;
      TextView tvBestRange = ViewBindings.findChildViewById(rootView, id);
      if (tvBestRange == null) {
        break missingId;
      }

      id = R.id.tv_best_time;
      TextView tvBestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBestTime == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_career;
      TextView tvCareer = ViewBindings.findChildViewById(rootView, id);
      if (tvCareer == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_medal;
      TextView tvNoMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMedal == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_wjnum;
      TextView tvWjnum = ViewBindings.findChildViewById(rootView, id);
      if (tvWjnum == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; rootView is cast again for the private
      // root field, so the root field and AppWidget hold the same object.
      return new ActivityUserDetailBinding((FrameLayout) rootView, AppWidget, btnCareer, btnCity,
          btnFootprint, btnHome, btnMedal, btnMineQrcode, btnMoments, btnSign, btnSport,
          contentHeader, divLineQrcode, flBestRecord, flBottomItem, footPrintLayout, imgEmpty,
          immersiveActionBar, bindingIncludeCountLayout, ivAvatar, ivMineQrcode, ivTopBg, medalPics,
          momentsPhotos, otherEmptyView, otherSpaceContent, otherSpaceContentSport, otherSpaceEmpty,
          scroller, sportLayout, srl, tvBestRange, tvBestTime, tvBottomText, tvCareer, tvCity,
          tvHome, tvName, tvNoMedal, tvSign, tvWjnum);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing tv_name is
    // reported as com.alrelin:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull result of bind and of both inflate
    // methods that end in it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
