/*
 * Binds the include_slidelayer_article_type layout: a RelativeLayout root with four text views
 * whose IDs name filtering by comment, hot article, hot share and time. inflate builds the tree
 * and passes its root to bind, which looks up each text view by ID and throws a
 * NullPointerException naming the first absent one.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class IncludeSlidelayerArticleTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFilterByComment;

  @NonNull
  public final TextView tvFilterByHotArticle;

  @NonNull
  public final TextView tvFilterByHotShare;

  @NonNull
  public final TextView tvFilterByTime;

  private IncludeSlidelayerArticleTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFilterByComment, @NonNull TextView tvFilterByHotArticle,
      @NonNull TextView tvFilterByHotShare, @NonNull TextView tvFilterByTime) {
    this.rootView = rootView;
    this.tvFilterByComment = tvFilterByComment;
    this.tvFilterByHotArticle = tvFilterByHotArticle;
    this.tvFilterByHotShare = tvFilterByHotShare;
    this.tvFilterByTime = tvFilterByTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the returned root is unattached.
   */
  @NonNull
  public static IncludeSlidelayerArticleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSlidelayerArticleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false and done by addView below instead, so with attachToParent true the
    // parent argument must be non-null.
    View root = inflater.inflate(R.layout.include_slidelayer_article_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSlidelayerArticleTypeBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails the break exits this block with id still holding that view's ID; if
    // tv_filter_by_comment were found but tv_filter_by_hot_article were not, the message would
    // name tv_filter_by_hot_article and the remaining two lookups would never run.
    missingId: {
      id = R.id.tv_filter_by_comment;
      TextView tvFilterByComment = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByComment == null) {
        break missingId;
      }

      id = R.id.tv_filter_by_hot_article;
      TextView tvFilterByHotArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByHotArticle == null) {
        break missingId;
      }

      id = R.id.tv_filter_by_hot_share;
      TextView tvFilterByHotShare = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByHotShare == null) {
        break missingId;
      }

      id = R.id.tv_filter_by_time;
      TextView tvFilterByTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByTime == null) {
        break missingId;
      }

      // The RelativeLayout cast succeeds only if the layout's root has that type; the four text
      // views are already confirmed non-null here.
      return new IncludeSlidelayerArticleTypeBinding((RelativeLayout) rootView, tvFilterByComment,
          tvFilterByHotArticle, tvFilterByHotShare, tvFilterByTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
