/*
 * Binds the views of a club article row with a RelativeLayout root. The row holds content, read
 * and share text views, a finalists tag image, a NetImageView icon, a FrameLayout icon container
 * and an ExCheckBox. inflate builds R.layout.listitem_club_my_article and passes it to bind. bind
 * finds all seven children by id in a fixed order and throws a NullPointerException naming the
 * first one missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.NetImageView;

public final class ListitemClubMyArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView finalistsTag;

  @NonNull
  public final NetImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ExCheckBox itmeCbMyArticles;

  @NonNull
  public final TextView read;

  @NonNull
  public final TextView share;

  /**
   * Private; reached only from bind once every view has been found, so none of its arguments is
   * null.
   */
  private ListitemClubMyArticleBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView finalistsTag, @NonNull NetImageView icon,
      @NonNull FrameLayout iconContainer, @NonNull ExCheckBox itmeCbMyArticles,
      @NonNull TextView read, @NonNull TextView share) {
    this.rootView = rootView;
    this.content = content;
    this.finalistsTag = finalistsTag;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.itmeCbMyArticles = itmeCbMyArticles;
    this.read = read;
    this.share = share;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemClubMyArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the row has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemClubMyArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps attaching separate from inflation.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_club_my_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemClubMyArticleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order is content, finalists_tag, icon, icon_container, itme_cb_myArticles, read, share.
    // If only read and share are missing, id is R.id.read at the break, so the message names read.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.finalists_tag;
      ImageView finalistsTag = ViewBindings.findChildViewById(rootView, id);
      if (finalistsTag == null) {
        break missingId;
      }

      id = R.id.icon;
      NetImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.itme_cb_myArticles;
      ExCheckBox itmeCbMyArticles = ViewBindings.findChildViewById(rootView, id);
      if (itmeCbMyArticles == null) {
        break missingId;
      }

      id = R.id.read;
      TextView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. read and share are both TextView, so swapping them
      // here would still compile and bind each field to the other view.
      return new ListitemClubMyArticleBinding((RelativeLayout) rootView, content, finalistsTag,
          icon, iconContainer, itmeCbMyArticles, read, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
