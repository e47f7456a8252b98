/*
 * Binds the item_purpose layout: a RelativeLayout root with llTags, nivCover, three TextViews,
 * zanInfo and an included layout exposed as its own IncludeContactLineBinding. bind checks the
 * seven IDs in order. For the included one it first finds the include's root view, then hands it
 * to IncludeContactLineBinding.bind, so callers reach that layout's children through topLine. A
 * holder is built only when every lookup succeeds.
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

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ItemPurposeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final NetImageView nivCover;

  /**
   * Holds a nested binding, not a raw view; the include's own children are reached as topLine's
   * fields.
   */
  @NonNull
  public final IncludeContactLineBinding topLine;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final RelativeLayout zanInfo;

  private ItemPurposeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTags,
      @NonNull NetImageView nivCover, @NonNull IncludeContactLineBinding topLine,
      @NonNull TextView tvComment, @NonNull TextView tvTitle, @NonNull TextView tvZan,
      @NonNull RelativeLayout zanInfo) {
    this.rootView = rootView;
    this.llTags = llTags;
    this.nivCover = nivCover;
    this.topLine = topLine;
    this.tvComment = tvComment;
    this.tvTitle = tvTitle;
    this.tvZan = tvZan;
    this.zanInfo = zanInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the item root rather than the parent, and addView
    // below attaches that same root when requested.
    View root = inflater.inflate(R.layout.item_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurposeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the error can name its ID.
    int id;
    missingId: {
      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.niv_cover;
      NetImageView nivCover = ViewBindings.findChildViewById(rootView, id);
      if (nivCover == null) {
        break missingId;
      }

      id = R.id.top_line;
      // Found as a plain View, then passed to the included layout's own bind, which returns the
      // typed holder stored in topLine.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }
      // This nested bind runs before tv_comment and later IDs are checked, so any exception it
      // raises surfaces ahead of a lookup failure further down.
      IncludeContactLineBinding binding_topLine = IncludeContactLineBinding.bind(topLine);

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.zan_info;
      RelativeLayout zanInfo = ViewBindings.findChildViewById(rootView, id);
      if (zanInfo == null) {
        break missingId;
      }

      // binding_topLine, not the raw topLine view, goes into the holder.
      return new ItemPurposeBinding((RelativeLayout) rootView, llTags, nivCover, binding_topLine,
          tvComment, tvTitle, tvZan, zanInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
