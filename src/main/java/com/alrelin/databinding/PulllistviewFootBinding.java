/*
 * Gives typed fields for the two views of the pulllistview_foot layout under its LinearLayout
 * root. inflate hands the inflated root to bind. bind finds footer_progressBar and then
 * footer_tipsTextView, builds an instance only if both exist, and otherwise throws a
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PulllistviewFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the layout's view with this id must be an ImageView or a subclass. Any
   * other type makes bind fail with ClassCastException.
   */
  @NonNull
  public final ImageView footerProgressBar;

  @NonNull
  public final TextView footerTipsTextView;

  private PulllistviewFootBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView footerProgressBar, @NonNull TextView footerTipsTextView) {
    this.rootView = rootView;
    this.footerProgressBar = footerProgressBar;
    this.footerTipsTextView = footerTipsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulllistviewFootBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulllistviewFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the LinearLayout root that
    // bind expects, not the parent.
    View root = inflater.inflate(R.layout.pulllistview_foot, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in a NullPointerException from this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulllistviewFootBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    // Lookups search only below rootView. footer_progressBar is checked first, so when both views
    // are missing the message names footer_progressBar.
    missingId: {
      id = R.id.footer_progressBar;
      ImageView footerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (footerProgressBar == null) {
        break missingId;
      }

      id = R.id.footer_tipsTextView;
      TextView footerTipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTipsTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise ClassCastException is
      // thrown even though both children were found.
      return new PulllistviewFootBinding((LinearLayout) rootView, footerProgressBar,
          footerTipsTextView);
    }
    // getResourceName expands the saved id into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
