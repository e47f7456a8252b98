/*
 * Holds typed references to the views of the fragment_discover_tab layout, so callers reach them
 * without repeated findViewById calls. Callers get an instance from one of the static inflate
 * methods, which build the view tree and hand its root to bind. They can also call bind directly
 * on a view that already holds this layout. bind looks up each required child by id in a fixed
 * order, and it either builds the binding or throws, naming the first id it could not find. Once
 * built, every reference is final and non-null, and getRoot returns the top-level LinearLayout.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.ui.chat.BannerView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * Instances come only from bind, because the constructor is private. Each field is filled from one
 * lookup and is never reassigned.
 */
public final class FragmentDiscoverTabBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so a layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is found under the root by id. It is never null,
   * because bind throws instead of passing a null on.
   */
  @NonNull
  public final BannerView banner;

  @NonNull
  public final TextView countNumTv;

  @NonNull
  public final TextView dynamicReddotFlag;

  /**
   * Declared as a plain View, the type bind looks it up as. A caller that needs a subclass must
   * cast it.
   */
  @NonNull
  public final View extraItemTopLine;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivClubRankingStatus;

  @NonNull
  public final ImageView ivMomentsArraw;

  @NonNull
  public final LinearLayout llExtraItem;

  @NonNull
  public final LinearLayout llExtraItem1;

  @NonNull
  public final NetImageView nivDynamicAvatar;

  @NonNull
  public final FrameLayout rlBanner;

  @NonNull
  public final RelativeLayout rlClubRanking;

  @NonNull
  public final RelativeLayout rlDynamicAvatar;

  @NonNull
  public final RelativeLayout rlFriends;

  @NonNull
  public final RelativeLayout rlInfomation;

  @NonNull
  public final RelativeLayout rlOnlineMatch;

  @NonNull
  public final RelativeLayout rlSport;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvClubRanking;

  @NonNull
  public final TextView tvClubRankingMsg;

  @NonNull
  public final TextView tvInfomation;

  @NonNull
  public final TextView tvInfomationMsg;

  @NonNull
  public final TextView tvInfomationReddot;

  @NonNull
  public final TextView tvMyFriends;

  @NonNull
  public final TextView tvMyFriendsMsgCount;

  @NonNull
  public final TextView tvOnlineMatch;

  @NonNull
  public final TextView tvOnlineMatchMsg;

  @NonNull
  public final TextView tvOnlineMatchReddot;

  @NonNull
  public final TextView tvSport;

  @NonNull
  public final TextView tvSportMsg;

  @NonNull
  public final TextView tvSportReddot;

  /**
   * Stores the references exactly as bind found them and does no checking of its own. The non-null
   * guarantee rests on bind, which is its only caller in this class.
   */
  private FragmentDiscoverTabBinding(@NonNull LinearLayout rootView, @NonNull BannerView banner,
      @NonNull TextView countNumTv, @NonNull TextView dynamicReddotFlag,
      @NonNull View extraItemTopLine, @NonNull View fakeStatusBar,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ImageView ivClubRankingStatus,
      @NonNull ImageView ivMomentsArraw, @NonNull LinearLayout llExtraItem,
      @NonNull LinearLayout llExtraItem1, @NonNull NetImageView nivDynamicAvatar,
      @NonNull FrameLayout rlBanner, @NonNull RelativeLayout rlClubRanking,
      @NonNull RelativeLayout rlDynamicAvatar, @NonNull RelativeLayout rlFriends,
      @NonNull RelativeLayout rlInfomation, @NonNull RelativeLayout rlOnlineMatch,
      @NonNull RelativeLayout rlSport, @NonNull ScrollView scrollView,
      @NonNull TextView tvClubRanking, @NonNull TextView tvClubRankingMsg,
      @NonNull TextView tvInfomation, @NonNull TextView tvInfomationMsg,
      @NonNull TextView tvInfomationReddot, @NonNull TextView tvMyFriends,
      @NonNull TextView tvMyFriendsMsgCount, @NonNull TextView tvOnlineMatch,
      @NonNull TextView tvOnlineMatchMsg, @NonNull TextView tvOnlineMatchReddot,
      @NonNull TextView tvSport, @NonNull TextView tvSportMsg, @NonNull TextView tvSportReddot) {
    this.rootView = rootView;
    this.banner = banner;
    this.countNumTv = countNumTv;
    this.dynamicReddotFlag = dynamicReddotFlag;
    this.extraItemTopLine = extraItemTopLine;
    this.fakeStatusBar = fakeStatusBar;
    this.immersiveActionBar = immersiveActionBar;
    this.ivClubRankingStatus = ivClubRankingStatus;
    this.ivMomentsArraw = ivMomentsArraw;
    this.llExtraItem = llExtraItem;
    this.llExtraItem1 = llExtraItem1;
    this.nivDynamicAvatar = nivDynamicAvatar;
    this.rlBanner = rlBanner;
    this.rlClubRanking = rlClubRanking;
    this.rlDynamicAvatar = rlDynamicAvatar;
    this.rlFriends = rlFriends;
    this.rlInfomation = rlInfomation;
    this.rlOnlineMatch = rlOnlineMatch;
    this.rlSport = rlSport;
    this.scrollView = scrollView;
    this.tvClubRanking = tvClubRanking;
    this.tvClubRankingMsg = tvClubRankingMsg;
    this.tvInfomation = tvInfomation;
    this.tvInfomationMsg = tvInfomationMsg;
    this.tvInfomationReddot = tvInfomationReddot;
    this.tvMyFriends = tvMyFriends;
    this.tvMyFriendsMsgCount = tvMyFriendsMsgCount;
    this.tvOnlineMatch = tvOnlineMatch;
    this.tvOnlineMatchMsg = tvOnlineMatchMsg;
    this.tvOnlineMatchReddot = tvOnlineMatchReddot;
    this.tvSport = tvSport;
    this.tvSportMsg = tvSportMsg;
    this.tvSportReddot = tvSportReddot;
  }

  /**
   * Meets the ViewBinding contract with the narrower LinearLayout return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater builds no LayoutParams for the root's layout_
   * attributes. Whoever adds the view to a container later must supply them.
   */
  @NonNull
  public static FragmentDiscoverTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentDiscoverTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams built for it. false makes inflate
    // return the layout's own root rather than the parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_discover_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached and unattached roots go through the same lookups, so both paths give the same
    // binding or the same exception.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds this layout's ids. The lookups search the root's
   * descendants, not the root itself.
   */
  @NonNull
  public static FragmentDiscoverTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was not
    // found. The success path returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so assigning its result to BannerView casts the found view.
      // A view of another class under this id throws ClassCastException here instead of reaching
      // the constructor.
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // For example, if the layout lacks count_num_tv, banner is found, id becomes
      // R.id.count_num_tv, and the null check breaks. The message then ends in id/count_num_tv,
      // and the later views are never searched.
      id = R.id.count_num_tv;
      TextView countNumTv = ViewBindings.findChildViewById(rootView, id);
      if (countNumTv == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several views are missing, only the earliest one
      // in this sequence is reported.
      id = R.id.dynamic_reddot_flag;
      TextView dynamicReddotFlag = ViewBindings.findChildViewById(rootView, id);
      if (dynamicReddotFlag == null) {
        break missingId;
      }

      id = R.id.extra_item_top_line;
      View extraItemTopLine = ViewBindings.findChildViewById(rootView, id);
      if (extraItemTopLine == null) {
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

      id = R.id.iv_club_ranking_status;
      ImageView ivClubRankingStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivClubRankingStatus == null) {
        break missingId;
      }

      id = R.id.iv_moments_arraw;
      ImageView ivMomentsArraw = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsArraw == null) {
        break missingId;
      }

      id = R.id.ll_extra_item;
      LinearLayout llExtraItem = ViewBindings.findChildViewById(rootView, id);
      if (llExtraItem == null) {
        break missingId;
      }

      id = R.id.ll_extra_item_1;
      LinearLayout llExtraItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llExtraItem1 == null) {
        break missingId;
      }

      id = R.id.niv_dynamic_avatar;
      NetImageView nivDynamicAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nivDynamicAvatar == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      FrameLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rl_club_ranking;
      RelativeLayout rlClubRanking = ViewBindings.findChildViewById(rootView, id);
      if (rlClubRanking == null) {
        break missingId;
      }

      id = R.id.rl_dynamic_avatar;
      RelativeLayout rlDynamicAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamicAvatar == null) {
        break missingId;
      }

      id = R.id.rl_friends;
      RelativeLayout rlFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlFriends == null) {
        break missingId;
      }

      id = R.id.rl_infomation;
      RelativeLayout rlInfomation = ViewBindings.findChildViewById(rootView, id);
      if (rlInfomation == null) {
        break missingId;
      }

      id = R.id.rl_online_match;
      RelativeLayout rlOnlineMatch = ViewBindings.findChildViewById(rootView, id);
      if (rlOnlineMatch == null) {
        break missingId;
      }

      id = R.id.rl_sport;
      RelativeLayout rlSport = ViewBindings.findChildViewById(rootView, id);
      if (rlSport == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_club_ranking;
      TextView tvClubRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvClubRanking == null) {
        break missingId;
      }

      id = R.id.tv_club_ranking_msg;
      TextView tvClubRankingMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvClubRankingMsg == null) {
        break missingId;
      }

      id = R.id.tv_infomation;
      TextView tvInfomation = ViewBindings.findChildViewById(rootView, id);
      if (tvInfomation == null) {
        break missingId;
      }

      id = R.id.tv_infomation_msg;
      TextView tvInfomationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfomationMsg == null) {
        break missingId;
      }

      id = R.id.tv_infomation_reddot;
      TextView tvInfomationReddot = ViewBindings.findChildViewById(rootView, id);
      if (tvInfomationReddot == null) {
        break missingId;
      }

      id = R.id.tv_my_friends;
      TextView tvMyFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFriends == null) {
        break missingId;
      }

      id = R.id.tv_my_friends_msg_count;
      TextView tvMyFriendsMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFriendsMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_online_match;
      TextView tvOnlineMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineMatch == null) {
        break missingId;
      }

      id = R.id.tv_online_match_msg;
      TextView tvOnlineMatchMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineMatchMsg == null) {
        break missingId;
      }

      id = R.id.tv_online_match_reddot;
      TextView tvOnlineMatchReddot = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineMatchReddot == null) {
        break missingId;
      }

      id = R.id.tv_sport;
      TextView tvSport = ViewBindings.findChildViewById(rootView, id);
      if (tvSport == null) {
        break missingId;
      }

      id = R.id.tv_sport_msg;
      TextView tvSportMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSportMsg == null) {
        break missingId;
      }

      // This is the last of the 32 lookups. Reaching the return below means every required view
      // was found.
      id = R.id.tv_sport_reddot;
      TextView tvSportReddot = ViewBindings.findChildViewById(rootView, id);
      if (tvSportReddot == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed. A root of another type
      // therefore throws ClassCastException here, not the missing-view exception.
      return new FragmentDiscoverTabBinding((LinearLayout) rootView, banner, countNumTv,
          dynamicReddotFlag, extraItemTopLine, fakeStatusBar, immersiveActionBar,
          ivClubRankingStatus, ivMomentsArraw, llExtraItem, llExtraItem1, nivDynamicAvatar, rlBanner,
          rlClubRanking, rlDynamicAvatar, rlFriends, rlInfomation, rlOnlineMatch, rlSport,
          scrollView, tvClubRanking, tvClubRankingMsg, tvInfomation, tvInfomationMsg,
          tvInfomationReddot, tvMyFriends, tvMyFriendsMsgCount, tvOnlineMatch, tvOnlineMatchMsg,
          tvOnlineMatchReddot, tvSport, tvSportMsg, tvSportReddot);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching that type also catches a missing
    // view. No binding is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
