/*
 * Binds activity_my_article_list, a LinearLayout root holding a PullToRefreshListView, a write
 * button, an empty view, an ImmersiveActionBar, an ImageView, a delete layout and two TextViews,
 * into one holder of final fields. inflate creates the tree and bind resolves the eight children
 * in declaration order. The first child not found ends binding with a NullPointerException naming
 * its id, and only a complete set yields a holder.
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

public final class ActivityMyArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView articleList;

  @NonNull
  public final Button btnWriteArticle;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llDeleteMyarticle;

  @NonNull
  public final TextView tvMyarticleDelect;

  @NonNull
  public final TextView tvTip;

  private ActivityMyArticleListBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView articleList, @NonNull Button btnWriteArticle,
      @NonNull LinearLayout emptyView, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llDeleteMyarticle,
      @NonNull TextView tvMyarticleDelect, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.articleList = articleList;
    this.btnWriteArticle = btnWriteArticle;
    this.emptyView = emptyView;
    this.immersiveActionBar = immersiveActionBar;
    this.ivPhoto = ivPhoto;
    this.llDeleteMyarticle = llDeleteMyarticle;
    this.tvMyarticleDelect = tvMyarticleDelect;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, and attaches below only on request, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyArticleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it holds the failing id. If every view
      // but tv_tip exists, seven lookups succeed and the error names tv_tip.
      id = R.id.article_list;
      PullToRefreshListView articleList = ViewBindings.findChildViewById(rootView, id);
      if (articleList == null) {
        break missingId;
      }

      id = R.id.btn_write_article;
      Button btnWriteArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteArticle == null) {
        break missingId;
      }

      // emptyView and llDeleteMyarticle are both LinearLayouts, so only their distinct ids keep
      // them apart.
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

      id = R.id.llDeleteMyarticle;
      LinearLayout llDeleteMyarticle = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteMyarticle == null) {
        break missingId;
      }

      id = R.id.tv_myarticle_delect;
      TextView tvMyarticleDelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMyarticleDelect == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException only when the children are complete. Argument
      // order must match the constructor, because the LinearLayout and TextView pairs share types
      // and a swap would still compile.
      return new ActivityMyArticleListBinding((LinearLayout) rootView, articleList, btnWriteArticle,
          emptyView, immersiveActionBar, ivPhoto, llDeleteMyarticle, tvMyarticleDelect, tvTip);
    }
    // Converts the stored int id to its full resource name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
