/*
 * Wraps the include_richtext_toolbar layout, whose root is a RelativeLayout, and holds direct
 * references to its buttons, image views, colour swatch view and preview text, plus a nested
 * binding for the included line view. Callers either inflate the layout through inflate or pass an
 * existing view to bind; both paths end in bind, which resolves every child by ID and throws a
 * NullPointerException naming the first one missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class IncludeRichtextToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBold;

  @NonNull
  public final RelativeLayout btnColor;

  @NonNull
  public final ImageButton btnSize;

  @NonNull
  public final ImageView buttonVideo;

  @NonNull
  public final View curColor;

  @NonNull
  public final ImageView icColor;

  /**
   * Built by passing the view with ID line to IncludeContactLineBinding.bind, so this field holds
   * that nested binding rather than the raw view.
   */
  @NonNull
  public final IncludeContactLineBinding line;

  @NonNull
  public final ImageView selImage;

  @NonNull
  public final TextView tvActPublishPreview;

  private IncludeRichtextToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBold, @NonNull RelativeLayout btnColor,
      @NonNull ImageButton btnSize, @NonNull ImageView buttonVideo, @NonNull View curColor,
      @NonNull ImageView icColor, @NonNull IncludeContactLineBinding line,
      @NonNull ImageView selImage, @NonNull TextView tvActPublishPreview) {
    this.rootView = rootView;
    this.btnBold = btnBold;
    this.btnColor = btnColor;
    this.btnSize = btnSize;
    this.buttonVideo = buttonVideo;
    this.curColor = curColor;
    this.icColor = icColor;
    this.line = line;
    this.selImage = selImage;
    this.tvActPublishPreview = tvActPublishPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached toolbar with no parent; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static IncludeRichtextToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRichtextToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be resolved against it; attach is always
    // false here and attaching is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_richtext_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRichtextToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and lands on the error path with
    // id set to the lookup that failed; earlier successful lookups are simply discarded.
    missingId: {
      id = R.id.btn_bold;
      ImageButton btnBold = ViewBindings.findChildViewById(rootView, id);
      if (btnBold == null) {
        break missingId;
      }

      id = R.id.btn_color;
      RelativeLayout btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btn_size;
      ImageButton btnSize = ViewBindings.findChildViewById(rootView, id);
      if (btnSize == null) {
        break missingId;
      }

      id = R.id.button_video;
      ImageView buttonVideo = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideo == null) {
        break missingId;
      }

      id = R.id.curColor;
      View curColor = ViewBindings.findChildViewById(rootView, id);
      if (curColor == null) {
        break missingId;
      }

      id = R.id.ic_color;
      ImageView icColor = ViewBindings.findChildViewById(rootView, id);
      if (icColor == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The line view is bound through its own binding class before the remaining lookups run, so
      // the toolbar binding carries that nested binding instead of the bare view.
      IncludeContactLineBinding binding_line = IncludeContactLineBinding.bind(line);

      id = R.id.selImage;
      ImageView selImage = ViewBindings.findChildViewById(rootView, id);
      if (selImage == null) {
        break missingId;
      }

      id = R.id.tv_act_publish_preview;
      TextView tvActPublishPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvActPublishPreview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; passing any other view type to
      // bind fails here with a ClassCastException after all lookups succeed.
      return new IncludeRichtextToolbarBinding((RelativeLayout) rootView, btnBold, btnColor,
          btnSize, buttonVideo, curColor, icColor, binding_line, selImage, tvActPublishPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
