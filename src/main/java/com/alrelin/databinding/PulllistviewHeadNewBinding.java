/*
 * Gives typed fields for the pulllistview_head_new layout: three ImageViews, a TextView, and the
 * RelativeLayout root. The root is also exposed under its own field. inflate passes the inflated
 * root to bind. bind looks up the four children by id, casts the root for the extra field, and
 * builds an instance only when nothing is missing. Otherwise it throws a NullPointerException that
 * names the first missing id in lookup order.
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

public final class PulllistviewHeadNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All three image fields are declared as ImageView. The matching layout views must be ImageViews
   * or subclasses, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView headArrowImageView;

  @NonNull
  public final ImageView headLoadingDone;

  @NonNull
  public final ImageView headProgressBar;

  /**
   * The same object as rootView, obtained by a cast and not by a lookup.
   */
  @NonNull
  public final RelativeLayout headRefreshLayoutn;

  @NonNull
  public final TextView headTipsTextView;

  private PulllistviewHeadNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headArrowImageView, @NonNull ImageView headLoadingDone,
      @NonNull ImageView headProgressBar, @NonNull RelativeLayout headRefreshLayoutn,
      @NonNull TextView headTipsTextView) {
    this.rootView = rootView;
    this.headArrowImageView = headArrowImageView;
    this.headLoadingDone = headLoadingDone;
    this.headProgressBar = headProgressBar;
    this.headRefreshLayoutn = headRefreshLayoutn;
    this.headTipsTextView = headTipsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulllistviewHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give back a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulllistviewHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root for bind.
    View root = inflater.inflate(R.layout.pulllistview_head_new, parent, false);
    if (attachToParent) {
      // parent has to be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulllistviewHeadNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    // Child lookups search only below rootView and run in alphabetical order of field name. For
    // example, if head_progressBar and head_tipsTextView are both missing, the message names
    // head_progressBar.
    missingId: {
      id = R.id.head_arrowImageView;
      ImageView headArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (headArrowImageView == null) {
        break missingId;
      }

      id = R.id.head_loading_done;
      ImageView headLoadingDone = ViewBindings.findChildViewById(rootView, id);
      if (headLoadingDone == null) {
        break missingId;
      }

      id = R.id.head_progressBar;
      ImageView headProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (headProgressBar == null) {
        break missingId;
      }

      // rootView is taken by cast because findChildViewById cannot return the root itself. This
      // cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before head_tipsTextView is checked, even if that view is also missing.
      RelativeLayout headRefreshLayoutn = (RelativeLayout) rootView;

      id = R.id.head_tipsTextView;
      TextView headTipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (headTipsTextView == null) {
        break missingId;
      }

      return new PulllistviewHeadNewBinding((RelativeLayout) rootView, headArrowImageView,
          headLoadingDone, headProgressBar, headRefreshLayoutn, headTipsTextView);
    }
    // The failing id becomes its package:id/entry resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
