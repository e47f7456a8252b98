/*
 * Gives typed access to the views of the item_ranking_list layout so callers can reach them
 * without repeated id lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each required child by id in a fixed order and hands all of them, with the root, to
 * the private constructor. The binding only stores references and keeps no other state. bind
 * throws as soon as one child is absent, so a binding exists only when all nine child views were
 * found.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

public final class ItemRankingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final NetImageView ivClubLogo;

  @NonNull
  public final CircleImageView ivUserLogo;

  /**
   * This RelativeLayout is found among the root's descendants, so it is a separate view from
   * rootView even though both have the same type.
   */
  @NonNull
  public final RelativeLayout llRankingItem;

  @NonNull
  public final TextView tvClubTitle;

  @NonNull
  public final TextView tvGetWinner;

  @NonNull
  public final TextView tvUserMingci;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNo;

  private ItemRankingListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull NetImageView ivClubLogo, @NonNull CircleImageView ivUserLogo,
      @NonNull RelativeLayout llRankingItem, @NonNull TextView tvClubTitle,
      @NonNull TextView tvGetWinner, @NonNull TextView tvUserMingci, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNo) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivClubLogo = ivClubLogo;
    this.ivUserLogo = ivUserLogo;
    this.llRankingItem = llRankingItem;
    this.tvClubTitle = tvClubTitle;
    this.tvGetWinner = tvGetWinner;
    this.tvUserMingci = tvUserMingci;
    this.tvUserName = tvUserName;
    this.tvUserNo = tvUserNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The explicit
    // addView below does any attaching, and inflate therefore returns the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_ranking_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The view is appended as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if iv_arrow and iv_club_logo resolve but iv_user_logo does not, the
    // block exits with id equal to R.id.iv_user_logo.
    missingId: {
      id = R.id.iv_arrow;
      // The lookup searches the root's descendants and never matches the root view itself.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_club_logo;
      NetImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = R.id.iv_user_logo;
      CircleImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.ll_ranking_item;
      RelativeLayout llRankingItem = ViewBindings.findChildViewById(rootView, id);
      if (llRankingItem == null) {
        break missingId;
      }

      id = R.id.tv_club_title;
      TextView tvClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClubTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_winner;
      TextView tvGetWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvGetWinner == null) {
        break missingId;
      }

      id = R.id.tv_user_mingci;
      TextView tvUserMingci = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMingci == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_no;
      TextView tvUserNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNo == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeed. The cast requires the layout's
      // root element to be a RelativeLayout.
      return new ItemRankingListBinding((RelativeLayout) rootView, ivArrow, ivClubLogo, ivUserLogo,
          llRankingItem, tvClubTitle, tvGetWinner, tvUserMingci, tvUserName, tvUserNo);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
