/*
 * Holds typed references to the views of the info_latest_page layout under a ConstraintLayout
 * root. inflate builds the layout and hands the root to bind. bind finds six child views by id in
 * order and builds the instance only when all of them exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class InfoLatestPageBinding implements ViewBinding {
  /**
   * Root ConstraintLayout returned by getRoot; bind casts the passed view to this type only after
   * all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextView comment;

  @NonNull
  public final NetImageView cover;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Called only by bind, after each view has been checked for null.
   */
  private InfoLatestPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull TextView comment, @NonNull NetImageView cover, @NonNull LinearLayout llTag,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.comment = comment;
    this.cover = cover;
    this.llTag = llTag;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoLatestPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoLatestPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the return value is the layout's own root, the view bind
    // expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.info_latest_page, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoLatestPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported; with both comment and title missing,
      // the message names comment.
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.cover;
      NetImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InfoLatestPageBinding((ConstraintLayout) rootView, btnPlay, comment, cover, llTag,
          time, title);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
