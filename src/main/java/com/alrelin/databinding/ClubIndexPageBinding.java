/*
 * Binds the club_index_page layout, whose root is a MultiStateView, to typed public references for
 * thirty views: layout containers, text labels, image views, a FlowLayout, a SwipeRefreshLayout
 * and several views typed only as View. Both inflate overloads inflate the layout and pass its
 * root to bind, and bind is the only path to the private constructor. bind checks each child id in
 * a fixed order and stops at the first one not found, throwing with that id's resource name. The
 * root is used twice, as rootView behind getRoot and as the multistate field. A successful bind
 * therefore always yields a binding whose every field is non-null.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.flowlayout.FlowLayout;

public final class ClubIndexPageBinding implements ViewBinding {
  /**
   * Same object as multistate: bind takes both from the root instead of looking multistate up
   * among the children.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final View belowFlClubRanking;

  @NonNull
  public final View belowLlClubGroup;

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
  public final NetImageView ivClubRankIcon;

  @NonNull
  public final ImageView ivClubRankingStatus;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final NetImageView nivGroupAvatar;

  @NonNull
  public final RelativeLayout rlClubMajor;

  @NonNull
  public final RelativeLayout rlGroupChat;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvBaseInfoText;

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
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references as given and does no checks of its own.
   */
  private ClubIndexPageBinding(@NonNull MultiStateView rootView, @NonNull View belowFlClubRanking,
      @NonNull View belowLlClubGroup, @NonNull View belowLlDesc, @NonNull View belowLlDesc1,
      @NonNull View belowLlMember, @NonNull View belowTvBaseInfoText,
      @NonNull View belowTvSiteText, @NonNull TextView clubMajor, @NonNull View dividerLlDesc,
      @NonNull FlowLayout flClubMajor, @NonNull RelativeLayout flClubRanking,
      @NonNull NetImageView ivClubRankIcon, @NonNull ImageView ivClubRankingStatus,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llMember,
      @NonNull MultiStateView multistate, @NonNull NetImageView nivGroupAvatar,
      @NonNull RelativeLayout rlClubMajor, @NonNull RelativeLayout rlGroupChat,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvBaseInfoText,
      @NonNull TextView tvClubRanking, @NonNull TextView tvClubRankingMsg,
      @NonNull TextView tvDescText, @NonNull TextView tvDescValue,
      @NonNull TextView tvGroupChatName, @NonNull TextView tvMemberCount,
      @NonNull TextView tvSiteText, @NonNull TextView tvSiteValue) {
    this.rootView = rootView;
    this.belowFlClubRanking = belowFlClubRanking;
    this.belowLlClubGroup = belowLlClubGroup;
    this.belowLlDesc = belowLlDesc;
    this.belowLlDesc1 = belowLlDesc1;
    this.belowLlMember = belowLlMember;
    this.belowTvBaseInfoText = belowTvBaseInfoText;
    this.belowTvSiteText = belowTvSiteText;
    this.clubMajor = clubMajor;
    this.dividerLlDesc = dividerLlDesc;
    this.flClubMajor = flClubMajor;
    this.flClubRanking = flClubRanking;
    this.ivClubRankIcon = ivClubRankIcon;
    this.ivClubRankingStatus = ivClubRankingStatus;
    this.llDesc = llDesc;
    this.llMember = llMember;
    this.multistate = multistate;
    this.nivGroupAvatar = nivGroupAvatar;
    this.rlClubMajor = rlClubMajor;
    this.rlGroupChat = rlGroupChat;
    this.srl = srl;
    this.tvBaseInfoText = tvBaseInfoText;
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
   * The override narrows the return type to MultiStateView, so callers can use it without casting.
   */
  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no layout params from a container; callers that add it
   * somewhere later must supply them.
   */
  @NonNull
  public static ClubIndexPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubIndexPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attachToRoot is
    // false here and attaching is done by hand below.
    View root = inflater.inflate(R.layout.club_index_page, parent, false);
    // attachToParent true with a null parent would reach addView on null, so that pairing is a
    // precondition the caller must avoid.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubIndexPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block replaces a chain of nested ifs: any failed lookup breaks straight to the
    // throw after the block, and only a run where all lookups succeed reaches the return inside
    // it.
    missingId: {
      // Lookups run in this fixed order and id is set before each one; if both below_ll_desc and
      // ll_member were absent, the exception would name below_ll_desc because it is checked first.
      id = R.id.below_fl_club_ranking;
      View belowFlClubRanking = ViewBindings.findChildViewById(rootView, id);
      if (belowFlClubRanking == null) {
        break missingId;
      }

      id = R.id.below_ll_club_group;
      View belowLlClubGroup = ViewBindings.findChildViewById(rootView, id);
      if (belowLlClubGroup == null) {
        break missingId;
      }

      id = R.id.below_ll_desc;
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
      // The local variable's declared type decides the cast of the generic result, so a view with
      // this id that is not a FlowLayout throws ClassCastException here instead of taking the
      // missing-id path.
      FlowLayout flClubMajor = ViewBindings.findChildViewById(rootView, id);
      if (flClubMajor == null) {
        break missingId;
      }

      id = R.id.fl_club_ranking;
      RelativeLayout flClubRanking = ViewBindings.findChildViewById(rootView, id);
      if (flClubRanking == null) {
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
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      // The root is cast directly; findChildViewById searches children, so the root cannot be
      // found by its own id, and no null check is needed for it.
      MultiStateView multistate = (MultiStateView) rootView;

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

      // Like the custom widget types, this lookup relies on the declared type to cast the result,
      // so a view of another class under this id fails with ClassCastException.
      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_base_info_text;
      TextView tvBaseInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfoText == null) {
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

      // Reached only when every lookup above returned non-null; the root is cast again for the
      // rootView argument, the same object as multistate.
      return new ClubIndexPageBinding((MultiStateView) rootView, belowFlClubRanking,
          belowLlClubGroup, belowLlDesc, belowLlDesc1, belowLlMember, belowTvBaseInfoText,
          belowTvSiteText, clubMajor, dividerLlDesc, flClubMajor, flClubRanking, ivClubRankIcon,
          ivClubRankingStatus, llDesc, llMember, multistate, nivGroupAvatar, rlClubMajor, rlGroupChat,
          srl, tvBaseInfoText, tvClubRanking, tvClubRankingMsg, tvDescText, tvDescValue,
          tvGroupChatName, tvMemberCount, tvSiteText, tvSiteValue);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
