/*
 * Wraps the header_my_article_list layout, a RelativeLayout root holding one required button.
 * inflate builds the tree and optionally attaches it to a parent, then bind finds the button and
 * stores it with the root.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class HeaderMyArticleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPublishArticle;

  private HeaderMyArticleListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPublishArticle) {
    this.rootView = rootView;
    this.btnPublishArticle = btnPublishArticle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMyArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMyArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params because attachToRoot is fixed at false. The root is added
    // afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.header_my_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMyArticleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // When btn_publish_article is not found, the break skips the return and the exception names
    // that id. The root must also be a RelativeLayout, or the cast on return throws
    // ClassCastException.
    missingId: {
      id = R.id.btn_publish_article;
      Button btnPublishArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishArticle == null) {
        break missingId;
      }

      return new HeaderMyArticleListBinding((RelativeLayout) rootView, btnPublishArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
