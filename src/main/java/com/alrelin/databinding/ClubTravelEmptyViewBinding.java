/*
 * Wraps the club_travel_empty_view layout, whose root is a NestedScrollView holding a Button, a
 * LinearLayout, an ImageView and a TextView found by id. inflate creates the tree and bind checks
 * the four children in turn, throwing on the first one absent. emptyView is a LinearLayout child
 * reached by its own id, distinct from the scrolling root returned by getRoot().
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ClubTravelEmptyViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnWriteArticle;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvTip;

  private ClubTravelEmptyViewBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnWriteArticle, @NonNull LinearLayout emptyView, @NonNull ImageView ivPhoto,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnWriteArticle = btnWriteArticle;
    this.emptyView = emptyView;
    this.ivPhoto = ivPhoto;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubTravelEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubTravelEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.club_travel_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent at this point, so a missing child
    // throws after the tree has been added.
    return bind(root);
  }

  @NonNull
  public static ClubTravelEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order sets which id is reported when several views are missing: btn_write_article
      // is checked first.
      id = R.id.btn_write_article;
      Button btnWriteArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteArticle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The NestedScrollView cast comes last, after all four children have been found.
      return new ClubTravelEmptyViewBinding((NestedScrollView) rootView, btnWriteArticle,
          emptyView, ivPhoto, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
