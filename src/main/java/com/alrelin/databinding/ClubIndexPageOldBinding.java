/*
 * Binds the club_index_page_old layout to typed, final references so callers reach its views
 * without repeated lookups. Callers start at either inflate overload, which inflates the layout
 * and hands its root to bind, or call bind directly on an already inflated root. bind resolves
 * each child by ID in a fixed order and stops at the first one not found, throwing with that ID's
 * resource name. The private constructor runs only when every lookup succeeds. The root must be a
 * SwipeRefreshLayout, and the object keeps no state beyond the view references it was built with.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.flowlayout.FlowLayout;

/**
 * Holds one reference per labelled view in the layout; every field is final and non-null once
 * construction succeeds, so the bound views stay fixed for the life of this binding.
 */
public final class ClubIndexPageOldBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it, so a root of any other type fails with
   * ClassCastException before construction.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final View belowLlDesc;

  @NonNull
  public final View belowLlDesc1;

  @NonNull
  public final View belowLlMember;

  @NonNull
  public final View belowTvBaseInfoText;

  @NonNull
  public final View belowTvSiteText;

  @NonNull
  public final TextView clubMajor;

  @NonNull
  public final View dividerLlDesc;

  @NonNull
  public final FlowLayout flClubMajor;

  @NonNull
  public final RelativeLayout flClubRanking;

  @NonNull
  public final NetImageView ivClubMemberIcon;

  @NonNull
  public final NetImageView ivClubRankIcon;

  @NonNull
  public final ImageView ivClubRankingStatus;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final RelativeLayout llMember;

  @NonNull
  public final NetImageView nivGroupAvatar;

  @NonNull
  public final RelativeLayout rlClubMajor;

  @NonNull
  public final RelativeLayout rlGroupChat;

  @NonNull
  public final NestedScrollView sl;

  /**
   * Refers to the same object as rootView, because bind fills it from the root cast rather than
   * from a child lookup.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvBaseInfoText;

  @NonNull
  public final TextView tvClubMember;

  @NonNull
  public final TextView tvClubRanking;

  @NonNull
  public final TextView tvClubRankingMsg;

  @NonNull
  public final TextView tvDescText;

  @NonNull
  public final TextView tvDescValue;

  @NonNull
  public final TextView tvGroupChatName;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvSiteText;

  @NonNull
  public final TextView tvSiteValue;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; it only
   * stores the arguments.
   */
  private ClubIndexPageOldBinding(@NonNull SwipeRefreshLayout rootView, @NonNull View belowLlDesc,
      @NonNull View belowLlDesc1, @NonNull View belowLlMember, @NonNull View belowTvBaseInfoText,
      @NonNull View belowTvSiteText, @NonNull TextView clubMajor, @NonNull View dividerLlDesc,
      @NonNull FlowLayout flClubMajor, @NonNull RelativeLayout flClubRanking,
      @NonNull NetImageView ivClubMemberIcon, @NonNull NetImageView ivClubRankIcon,
      @NonNull ImageView ivClubRankingStatus, @NonNull LinearLayout llDesc,
      @NonNull RelativeLayout llMember, @NonNull NetImageView nivGroupAvatar,
      @NonNull RelativeLayout rlClubMajor, @NonNull RelativeLayout rlGroupChat,
      @NonNull NestedScrollView sl, @NonNull SwipeRefreshLayout srl, @NonNull TextView tvBaseInfoText,
      @NonNull TextView tvClubMember, @NonNull TextView tvClubRanking,
      @NonNull TextView tvClubRankingMsg, @NonNull TextView tvDescText,
      @NonNull TextView tvDescValue, @NonNull TextView tvGroupChatName,
      @NonNull TextView tvMemberCount, @NonNull TextView tvSiteText, @NonNull TextView tvSiteValue) {
    this.rootView = rootView;
    this.belowLlDesc = belowLlDesc;
    this.belowLlDesc1 = belowLlDesc1;
    this.belowLlMember = belowLlMember;
    this.belowTvBaseInfoText = belowTvBaseInfoText;
    this.belowTvSiteText = belowTvSiteText;
    this.clubMajor = clubMajor;
    this.dividerLlDesc = dividerLlDesc;
    this.flClubMajor = flClubMajor;
    this.flClubRanking = flClubRanking;
    this.ivClubMemberIcon = ivClubMemberIcon;
    this.ivClubRankIcon = ivClubRankIcon;
    this.ivClubRankingStatus = ivClubRankingStatus;
    this.llDesc = llDesc;
    this.llMember = llMember;
    this.nivGroupAvatar = nivGroupAvatar;
    this.rlClubMajor = rlClubMajor;
    this.rlGroupChat = rlGroupChat;
    this.sl = sl;
    this.srl = srl;
    this.tvBaseInfoText = tvBaseInfoText;
    this.tvClubMember = tvClubMember;
    this.tvClubRanking = tvClubRanking;
    this.tvClubRankingMsg = tvClubRankingMsg;
    this.tvDescText = tvDescText;
    this.tvDescValue = tvDescValue;
    this.tvGroupChatName = tvGroupChatName;
    this.tvMemberCount = tvMemberCount;
    this.tvSiteText = tvSiteText;
    this.tvSiteValue = tvSiteValue;
  }

  /**
   * Returns the root as SwipeRefreshLayout, a narrower type than the View the interface declares.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ClubIndexPageOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater only so it can build layout params for the root, always with
   * attach set to false. With attach true the inflater would return the parent instead of this
   * layout's root, so attaching is done separately and bind still receives the right view.
   */
  @NonNull
  public static ClubIndexPageOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.club_index_page_old, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds this layout's IDs, whether it came from inflate or was
   * inflated elsewhere.
   */
  @NonNull
  public static ClubIndexPageOldBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, skipping
    // construction. Control can leave the block only through a break, since its last statement
    // returns.
    missingId: {
      id = R.id.below_ll_desc;
      // findChildViewById searches rootView's children and returns null when no view has the ID.
      // For example, if this view is found but below_ll_desc1 is not, id still holds
      // R.id.below_ll_desc1 at the break and the message names it.
      View belowLlDesc = ViewBindings.findChildViewById(rootView, id);
      if (belowLlDesc == null) {
        break missingId;
      }

      id = R.id.below_ll_desc1;
      View belowLlDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (belowLlDesc1 == null) {
        break missingId;
      }

      id = R.id.below_ll_member;
      View belowLlMember = ViewBindings.findChildViewById(rootView, id);
      if (belowLlMember == null) {
        break missingId;
      }

      id = R.id.below_tv_base_info_text;
      View belowTvBaseInfoText = ViewBindings.findChildViewById(rootView, id);
      if (belowTvBaseInfoText == null) {
        break missingId;
      }

      id = R.id.below_tv_site_text;
      View belowTvSiteText = ViewBindings.findChildViewById(rootView, id);
      if (belowTvSiteText == null) {
        break missingId;
      }

      id = R.id.club_major;
      // The result takes the type of the variable it is assigned to, so a view of another class
      // under this ID fails with ClassCastException here rather than with the missing-view error.
      TextView clubMajor = ViewBindings.findChildViewById(rootView, id);
      if (clubMajor == null) {
        break missingId;
      }

      id = R.id.divider_ll_desc;
      View dividerLlDesc = ViewBindings.findChildViewById(rootView, id);
      if (dividerLlDesc == null) {
        break missingId;
      }

      id = R.id.fl_club_major;
      FlowLayout flClubMajor = ViewBindings.findChildViewById(rootView, id);
      if (flClubMajor == null) {
        break missingId;
      }

      id = R.id.fl_club_ranking;
      RelativeLayout flClubRanking = ViewBindings.findChildViewById(rootView, id);
      if (flClubRanking == null) {
        break missingId;
      }

      id = R.id.iv_club_member_icon;
      NetImageView ivClubMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClubMemberIcon == null) {
        break missingId;
      }

      id = R.id.iv_club_rank_icon;
      NetImageView ivClubRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClubRankIcon == null) {
        break missingId;
      }

      id = R.id.iv_club_ranking_status;
      ImageView ivClubRankingStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivClubRankingStatus == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_member;
      RelativeLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.niv_group_avatar;
      NetImageView nivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.rl_club_major;
      RelativeLayout rlClubMajor = ViewBindings.findChildViewById(rootView, id);
      if (rlClubMajor == null) {
        break missingId;
      }

      id = R.id.rl_group_chat;
      RelativeLayout rlGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupChat == null) {
        break missingId;
      }

      id = R.id.sl;
      NestedScrollView sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      // Taken from the root itself instead of a lookup, so no ID is set and no missing-view check
      // applies; a root that is not a SwipeRefreshLayout throws ClassCastException.
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView;

      id = R.id.tv_base_info_text;
      TextView tvBaseInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfoText == null) {
        break missingId;
      }

      id = R.id.tv_club_member;
      TextView tvClubMember = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMember == null) {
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

      id = R.id.tv_desc_text;
      TextView tvDescText = ViewBindings.findChildViewById(rootView, id);
      if (tvDescText == null) {
        break missingId;
      }

      id = R.id.tv_desc_value;
      TextView tvDescValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDescValue == null) {
        break missingId;
      }

      id = R.id.tv_group_chat_name;
      TextView tvGroupChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupChatName == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_site_text;
      TextView tvSiteText = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteText == null) {
        break missingId;
      }

      id = R.id.tv_site_value;
      TextView tvSiteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteValue == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view; the root is passed twice, as rootView and
      // as srl.
      return new ClubIndexPageOldBinding((SwipeRefreshLayout) rootView, belowLlDesc, belowLlDesc1,
          belowLlMember, belowTvBaseInfoText, belowTvSiteText, clubMajor, dividerLlDesc,
          flClubMajor, flClubRanking, ivClubMemberIcon, ivClubRankIcon, ivClubRankingStatus, llDesc,
          llMember, nivGroupAvatar, rlClubMajor, rlGroupChat, sl, srl, tvBaseInfoText,
          tvClubMember, tvClubRanking, tvClubRankingMsg, tvDescText, tvDescValue, tvGroupChatName,
          tvMemberCount, tvSiteText, tvSiteValue);
    }
    // id holds the ID whose lookup failed; getResourceName turns it into a readable name of the
    // form package:id/entry, and throws Resources.NotFoundException if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException whose message ends with that name, so the
    // failing ID appears in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
