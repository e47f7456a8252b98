/*
 * Holds direct references to the header_topics_detail layout's picture view and its two title text
 * views. Each inflate overload builds the tree and passes its root to bind. bind checks the three
 * children in order and returns an instance only if all exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import com.alrelin.widget.NetImageView;

public final class HeaderTopicsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetImageView nivHeaderDetailPic;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSecondTitle;

  private HeaderTopicsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull NetImageView nivHeaderDetailPic, @NonNull TextView tvMainTitle,
      @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.nivHeaderDetailPic = nivHeaderDetailPic;
    this.tvMainTitle = tvMainTitle;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTopicsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root that the caller must add to a
    // container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTopicsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the returned view is the layout root that bind
    // expects. When the caller asks to attach, the root is then added to parent, which must not be
    // null in that case.
    View root = inflater.inflate(R.layout.header_topics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTopicsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this label, leaving id set to the ID just searched. For
    // example, if tv_main_title is missing, id equals R.id.tv_main_title, and tv_second_title is
    // never looked up.
    missingId: {
      id = R.id.niv_header_detail_pic;
      NetImageView nivHeaderDetailPic = ViewBindings.findChildViewById(rootView, id);
      if (nivHeaderDetailPic == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      // The constructor runs only when all three children were found. The root must be a
      // RelativeLayout or the cast throws ClassCastException.
      return new HeaderTopicsDetailBinding((RelativeLayout) rootView, nivHeaderDetailPic,
          tvMainTitle, tvSecondTitle);
    }
    // The numeric ID is resolved to its resource name so that the thrown message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
