/*
 * Wraps the views of the activity_binding_act layout in one object. The inflate overloads build
 * the view tree and hand its root to bind, which looks up six required children by id and keeps
 * them in final fields. The constructor is private, so inflate and bind are the only ways to get
 * an instance. Once built, the fields never change and point into the tree returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * Activity绑定活动页面
 */
public final class ActivityBindingActBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so a layout whose root has another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWriteArticle;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  @NonNull
  public final TextView tvTip;

  private ActivityBindingActBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWriteArticle, @NonNull LinearLayout emptyView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ImageView ivPhoto,
      @NonNull PullToRefreshListView lvRefresh, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnWriteArticle = btnWriteArticle;
    this.emptyView = emptyView;
    this.immersiveActionBar = immersiveActionBar;
    this.ivPhoto = ivPhoto;
    this.lvRefresh = lvRefresh;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so that inflate returns
    // the layout's own root rather than the parent. The parent is still passed so the root gets
    // layout params that suit it.
    View root = inflater.inflate(R.layout.activity_binding_act, parent, false);
    // Attaching needs a non-null parent: a null parent with true fails at addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingActBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before it searches, so when a break leaves this block, id names
    // the first missing view and later views are never searched. For example, if btn_write_article
    // is found but empty_view is not, the exception names empty_view.
    missingId: {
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

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lvRefresh;
      PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityBindingActBinding((LinearLayout) rootView, btnWriteArticle, emptyView,
          immersiveActionBar, ivPhoto, lvRefresh, tvTip);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
