/*
 * Builds a holder for the smarttab_my_medal layout, which has a FrameLayout root with a
 * NetImageView and a TextView inside. inflate creates the tree and hands it to bind, which finds
 * both children or throws naming the missing one.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class SmarttabMyMedalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetImageView nivBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, once both children have been found.
   */
  private SmarttabMyMedalBinding(@NonNull FrameLayout rootView, @NonNull NetImageView nivBg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.nivBg = nivBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmarttabMyMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmarttabMyMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout params, and attaching happens
    // through addView below.
    View root = inflater.inflate(R.layout.smarttab_my_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmarttabMyMedalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // niv_bg is checked before tv_title, so when both are absent the error names niv_bg.
    missingId: {
      id = R.id.niv_bg;
      NetImageView nivBg = ViewBindings.findChildViewById(rootView, id);
      if (nivBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the root view is a FrameLayout.
      return new SmarttabMyMedalBinding((FrameLayout) rootView, nivBg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
