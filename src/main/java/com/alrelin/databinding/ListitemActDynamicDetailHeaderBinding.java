/*
 * Binds the listitem_act_dynamic_detail_header layout, a RelativeLayout root with seventeen
 * required children. These are plain Views, EmojiTextViews, TextViews, a NetImageView,
 * LinearLayouts, RelativeLayouts, a HorizontalScrollView, and an included block held as a
 * ComNinePhotosBinding. inflate builds the tree and hands the root to bind. bind looks up every
 * child in a fixed order, binds the included block through ComNinePhotosBinding.bind, and only
 * then calls the private constructor. No field aliases the root apart from rootView.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

public final class ListitemActDynamicDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View belowRlActDesc;

  @NonNull
  public final View belowRlLikeusers;

  @NonNull
  public final View belowTvCommentTip;

  @NonNull
  public final View dividingLineNull;

  @NonNull
  public final EmojiTextView etvContent;

  @NonNull
  public final EmojiTextView etvNick;

  @NonNull
  public final NetImageView ivAvatar;

  @NonNull
  public final TextView ivPraiseCount;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final LinearLayout llPraiseUsers;

  @NonNull
  public final RelativeLayout rlActDesc;

  /**
   * Holds a binding object for the included rl_nine_photos subtree rather than a view; the
   * subtree's views are reached through that binding.
   */
  @NonNull
  public final ComNinePhotosBinding rlNinePhotos;

  @NonNull
  public final RelativeLayout rlPraiseUsers;

  @NonNull
  public final HorizontalScrollView slvGallery;

  @NonNull
  public final TextView tvCommentTip;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes eighteen arguments in the order bind resolves them, with the nested binding in place of
   * the included view.
   */
  private ListitemActDynamicDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View belowRlActDesc, @NonNull View belowRlLikeusers,
      @NonNull View belowTvCommentTip, @NonNull View dividingLineNull,
      @NonNull EmojiTextView etvContent, @NonNull EmojiTextView etvNick,
      @NonNull NetImageView ivAvatar, @NonNull TextView ivPraiseCount,
      @NonNull LinearLayout llPraise, @NonNull LinearLayout llPraiseUsers,
      @NonNull RelativeLayout rlActDesc, @NonNull ComNinePhotosBinding rlNinePhotos,
      @NonNull RelativeLayout rlPraiseUsers, @NonNull HorizontalScrollView slvGallery,
      @NonNull TextView tvCommentTip, @NonNull TextView tvPraise, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.belowRlActDesc = belowRlActDesc;
    this.belowRlLikeusers = belowRlLikeusers;
    this.belowTvCommentTip = belowTvCommentTip;
    this.dividingLineNull = dividingLineNull;
    this.etvContent = etvContent;
    this.etvNick = etvNick;
    this.ivAvatar = ivAvatar;
    this.ivPraiseCount = ivPraiseCount;
    this.llPraise = llPraise;
    this.llPraiseUsers = llPraiseUsers;
    this.rlActDesc = rlActDesc;
    this.rlNinePhotos = rlNinePhotos;
    this.rlPraiseUsers = rlPraiseUsers;
    this.slvGallery = slvGallery;
    this.tvCommentTip = tvCommentTip;
    this.tvPraise = tvPraise;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemActDynamicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemActDynamicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the header root even when parent is given;
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.listitem_act_dynamic_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemActDynamicDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups follow in alphabetical id order. The first null result breaks out with id
    // naming that child, so the ids after it are never checked.
    missingId: {
      id = R.id.below_rl_act_desc;
      View belowRlActDesc = ViewBindings.findChildViewById(rootView, id);
      if (belowRlActDesc == null) {
        break missingId;
      }

      id = R.id.below_rl_likeusers;
      View belowRlLikeusers = ViewBindings.findChildViewById(rootView, id);
      if (belowRlLikeusers == null) {
        break missingId;
      }

      id = R.id.below_tv_comment_tip;
      View belowTvCommentTip = ViewBindings.findChildViewById(rootView, id);
      if (belowTvCommentTip == null) {
        break missingId;
      }

      id = R.id.dividing_line_null;
      View dividingLineNull = ViewBindings.findChildViewById(rootView, id);
      if (dividingLineNull == null) {
        break missingId;
      }

      id = R.id.etv_content;
      // The lookup is typed to EmojiTextView, so the view found under etv_content must be that
      // class or a subclass, otherwise the assignment throws ClassCastException.
      EmojiTextView etvContent = ViewBindings.findChildViewById(rootView, id);
      if (etvContent == null) {
        break missingId;
      }

      id = R.id.etv_nick;
      EmojiTextView etvNick = ViewBindings.findChildViewById(rootView, id);
      if (etvNick == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_praise_count;
      TextView ivPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (ivPraiseCount == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.ll_praise_users;
      LinearLayout llPraiseUsers = ViewBindings.findChildViewById(rootView, id);
      if (llPraiseUsers == null) {
        break missingId;
      }

      id = R.id.rl_act_desc;
      RelativeLayout rlActDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlActDesc == null) {
        break missingId;
      }

      id = R.id.rl_nine_photos;
      // The included layout's root is first found as a plain View. A null here is reported like
      // any other missing id.
      View rlNinePhotos = ViewBindings.findChildViewById(rootView, id);
      if (rlNinePhotos == null) {
        break missingId;
      }
      // Any exception from ComNinePhotosBinding.bind propagates from here, before rl_praise_users
      // and the later ids are looked up. Such an exception bypasses the id-based message below.
      ComNinePhotosBinding binding_rlNinePhotos = ComNinePhotosBinding.bind(rlNinePhotos);

      id = R.id.rl_praise_users;
      RelativeLayout rlPraiseUsers = ViewBindings.findChildViewById(rootView, id);
      if (rlPraiseUsers == null) {
        break missingId;
      }

      id = R.id.slv_gallery;
      HorizontalScrollView slvGallery = ViewBindings.findChildViewById(rootView, id);
      if (slvGallery == null) {
        break missingId;
      }

      id = R.id.tv_comment_tip;
      TextView tvCommentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTip == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast happens only here. A root that is not a RelativeLayout is therefore detected only
      // after all seventeen children and the nested binding have been resolved.
      return new ListitemActDynamicDetailHeaderBinding((RelativeLayout) rootView, belowRlActDesc,
          belowRlLikeusers, belowTvCommentTip, dividingLineNull, etvContent, etvNick, ivAvatar,
          ivPraiseCount, llPraise, llPraiseUsers, rlActDesc, binding_rlNinePhotos, rlPraiseUsers,
          slvGallery, tvCommentTip, tvPraise, tvTime);
    }
    // Reached only through a break, when id holds the first required id that was not found. For
    // example, it holds R.id.tv_time when every other child exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
