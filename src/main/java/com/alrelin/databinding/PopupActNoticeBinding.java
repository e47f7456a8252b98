/*
 * Binds the popup_act_notice layout, a FrameLayout root with a delete image, a center
 * LinearLayout, two images, a title, a top RelativeLayout and three text views. bind looks up
 * these nine children by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. Only when all nine are present does it call the private constructor. inflate
 * builds the tree from the layout, attaches it to a parent only when asked, then defers to bind.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PopupActNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot; its FrameLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final LinearLayout center;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubTitle;

  private PopupActNoticeBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnDelete,
      @NonNull LinearLayout center, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull TextView title, @NonNull RelativeLayout top, @NonNull TextView tvCheck,
      @NonNull TextView tvContent, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.center = center;
    this.img1 = img1;
    this.img2 = img2;
    this.title = title;
    this.top = top;
    this.tvCheck = tvCheck;
    this.tvContent = tvContent;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupActNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the XML root are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent supplies only layout params.
    View root = inflater.inflate(R.layout.popup_act_notice, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActNoticeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on a break it still holds the id that returned null.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.center;
      LinearLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      // Example: if img2 is missing, btn_delete, center and img1 are found, this lookup returns
      // null, and the error names img2; title and later ids are not tried.
      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a wrong root type is
      // reported as ClassCastException rather than as a missing id.
      return new PopupActNoticeBinding((FrameLayout) rootView, btnDelete, center, img1, img2, title,
          top, tvCheck, tvContent, tvSubTitle);
    }
    // getResourceName turns the numeric id into its full name; an id unknown to these resources
    // makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
