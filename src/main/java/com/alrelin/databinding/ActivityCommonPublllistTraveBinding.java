/*
 * Binds the activity_common_publllist_trave layout, whose root is a MultiStateView containing a
 * ColorButton, a NestedScrollView, an ImageView, a PullToRefreshRecyclerView and a TextView.
 * inflate builds the tree and passes its root to bind, which finds the five children by id. The
 * multistate field is filled from the root itself rather than by lookup. An instance is built only
 * when every view is found; otherwise bind throws NullPointerException naming the first absent id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public final class ActivityCommonPublllistTraveBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  /**
   * Unlike the other bindings here, there is no AppWidget field; the root is instead exposed both
   * as rootView and as multistate.
   */
  @NonNull
  public final ColorButton btnWriteArticle;

  @NonNull
  public final NestedScrollView emptyView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final PullToRefreshRecyclerView lvRefresh;

  /**
   * Same object as rootView; bind takes it by casting the root, not by id lookup.
   */
  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final TextView tvTip;

  private ActivityCommonPublllistTraveBinding(@NonNull MultiStateView rootView,
      @NonNull ColorButton btnWriteArticle, @NonNull NestedScrollView emptyView,
      @NonNull ImageView ivPhoto, @NonNull PullToRefreshRecyclerView lvRefresh,
      @NonNull MultiStateView multistate, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnWriteArticle = btnWriteArticle;
    this.emptyView = emptyView;
    this.ivPhoto = ivPhoto;
    this.lvRefresh = lvRefresh;
    this.multistate = multistate;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonPublllistTraveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonPublllistTraveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so root is always the inflated MultiStateView and parent only lends layout
    // params. With attachToParent true, a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_common_publllist_trave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonPublllistTraveBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing child view.
    int id;
    missingId: {
      // No cast happens before these lookups, so a wrong root type only shows up at the cast
      // further down, after the first four children are found.
      id = R.id.btn_write_article;
      ColorButton btnWriteArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteArticle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      NestedScrollView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lvRefresh;
      PullToRefreshRecyclerView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById only searches views under the root. If
      // the root is not a MultiStateView, ClassCastException is thrown here unless an earlier
      // lookup has already failed.
      MultiStateView multistate = (MultiStateView) rootView;

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView and multistate are the same view, cast twice; tvTip was checked after the cast,
      // so reaching here means all five lookups succeeded.
      return new ActivityCommonPublllistTraveBinding((MultiStateView) rootView, btnWriteArticle,
          emptyView, ivPhoto, lvRefresh, multistate, tvTip);
    }
    // If, for example, both iv_photo and tv_tip are absent, the message names iv_photo, because
    // its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
