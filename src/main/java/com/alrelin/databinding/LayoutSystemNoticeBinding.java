/*
 * Binds the system notice layout: a RelativeLayout root with a top ImageView and three TextViews
 * for content, option and title. inflate creates the tree and passes it to bind, which looks up
 * the four children in a fixed order. bind returns a binding holding them as public final fields.
 * If any child is absent, it throws a NullPointerException naming the first missing id.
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

public final class LayoutSystemNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSystemNoticeTopImage;

  @NonNull
  public final TextView tvSystemNoticeContent;

  @NonNull
  public final TextView tvSystemNoticeOption;

  @NonNull
  public final TextView tvSystemNoticeTitle;

  private LayoutSystemNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSystemNoticeTopImage, @NonNull TextView tvSystemNoticeContent,
      @NonNull TextView tvSystemNoticeOption, @NonNull TextView tvSystemNoticeTitle) {
    this.rootView = rootView;
    this.ivSystemNoticeTopImage = ivSystemNoticeTopImage;
    this.tvSystemNoticeContent = tvSystemNoticeContent;
    this.tvSystemNoticeOption = tvSystemNoticeOption;
    this.tvSystemNoticeTitle = tvSystemNoticeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches the view. The explicit
    // addView does that, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSystemNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is updated before each search, so it always names the lookup in progress. For example, if
    // the top image and content are found but tv_system_notice_option is missing, the break leaves
    // id at the option id and the title is never searched.
    missingId: {
      id = R.id.iv_system_notice_top_image;
      ImageView ivSystemNoticeTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemNoticeTopImage == null) {
        break missingId;
      }

      id = R.id.tv_system_notice_content;
      TextView tvSystemNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_system_notice_option;
      TextView tvSystemNoticeOption = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNoticeOption == null) {
        break missingId;
      }

      id = R.id.tv_system_notice_title;
      TextView tvSystemNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNoticeTitle == null) {
        break missingId;
      }

      return new LayoutSystemNoticeBinding((RelativeLayout) rootView, ivSystemNoticeTopImage,
          tvSystemNoticeContent, tvSystemNoticeOption, tvSystemNoticeTitle);
    }
    // Resolving the id to its resource name puts the missing view's entry name in the message
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
