/*
 * Binds the item_info_article layout: a LinearLayout root with a CircleImageView avatar, a
 * NetImageView background and six TextViews. inflate creates the view tree and defers to bind.
 * bind resolves the eight ids one after another and constructs the binding only after every lookup
 * succeeds. A lookup that returns null stops the sequence, and the id of that view is reported
 * through a NullPointerException.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

public final class ItemInfoArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView nivInfoArticleAvatar;

  @NonNull
  public final NetImageView nivInfoArticleBg;

  @NonNull
  public final TextView textRead;

  @NonNull
  public final TextView tvInfoArticleAuthor;

  @NonNull
  public final TextView tvInfoArticleFrom;

  @NonNull
  public final TextView tvInfoArticleTitle;

  @NonNull
  public final TextView tvInfoArticleUpdateTime;

  @NonNull
  public final TextView tvInfoArticleVisitNum;

  private ItemInfoArticleBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView nivInfoArticleAvatar, @NonNull NetImageView nivInfoArticleBg,
      @NonNull TextView textRead, @NonNull TextView tvInfoArticleAuthor,
      @NonNull TextView tvInfoArticleFrom, @NonNull TextView tvInfoArticleTitle,
      @NonNull TextView tvInfoArticleUpdateTime, @NonNull TextView tvInfoArticleVisitNum) {
    this.rootView = rootView;
    this.nivInfoArticleAvatar = nivInfoArticleAvatar;
    this.nivInfoArticleBg = nivInfoArticleBg;
    this.textRead = textRead;
    this.tvInfoArticleAuthor = tvInfoArticleAuthor;
    this.tvInfoArticleFrom = tvInfoArticleFrom;
    this.tvInfoArticleTitle = tvInfoArticleTitle;
    this.tvInfoArticleUpdateTime = tvInfoArticleUpdateTime;
    this.tvInfoArticleVisitNum = tvInfoArticleVisitNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done manually below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoArticleBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The labeled block gives all failures a single exit: each null check breaks to the code after
    // the block instead of repeating the error-building lines eight times.
    missingId: {
      // Lookups run in the order below, so when several views are absent only the first in this
      // order, starting with the avatar, is named in the exception.
      id = R.id.niv_info_article_avatar;
      CircleImageView nivInfoArticleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nivInfoArticleAvatar == null) {
        break missingId;
      }

      id = R.id.niv_info_article_bg;
      NetImageView nivInfoArticleBg = ViewBindings.findChildViewById(rootView, id);
      if (nivInfoArticleBg == null) {
        break missingId;
      }

      id = R.id.text_read;
      TextView textRead = ViewBindings.findChildViewById(rootView, id);
      if (textRead == null) {
        break missingId;
      }

      id = R.id.tv_info_article_author;
      TextView tvInfoArticleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoArticleAuthor == null) {
        break missingId;
      }

      id = R.id.tv_info_article_from;
      TextView tvInfoArticleFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoArticleFrom == null) {
        break missingId;
      }

      id = R.id.tv_info_article_title;
      TextView tvInfoArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_article_update_time;
      TextView tvInfoArticleUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoArticleUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_info_article_visit_num;
      TextView tvInfoArticleVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoArticleVisitNum == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind also throws ClassCastException if handed a root of
      // another type, even when all eight children exist.
      return new ItemInfoArticleBinding((LinearLayout) rootView, nivInfoArticleAvatar,
          nivInfoArticleBg, textRead, tvInfoArticleAuthor, tvInfoArticleFrom, tvInfoArticleTitle,
          tvInfoArticleUpdateTime, tvInfoArticleVisitNum);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string; for example, a
    // missing text_read gives a message ending in ":id/text_read".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
