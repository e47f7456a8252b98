/*
 * Wraps the com_nine_photos layout: nine NetImageView fields, three containers and a TextView, all
 * found by id under a RelativeLayout root. inflate builds the tree and bind checks the thirteen
 * children in a fixed order, images first, then containers, then the text view. Nothing is
 * returned unless every one is found, so callers can use each field without null checks. The
 * binding only gathers references and sets no images or text itself.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ComNinePhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetImageView ivPhoto1;

  @NonNull
  public final NetImageView ivPhoto2;

  @NonNull
  public final NetImageView ivPhoto3;

  @NonNull
  public final NetImageView ivPhoto4;

  @NonNull
  public final NetImageView ivPhoto5;

  @NonNull
  public final NetImageView ivPhoto6;

  @NonNull
  public final NetImageView ivPhoto7;

  @NonNull
  public final NetImageView ivPhoto8;

  @NonNull
  public final NetImageView ivPhoto9;

  /**
   * llPhotos1 is declared as a RelativeLayout while llPhotos2 and llPhotos3 are LinearLayouts, so
   * code that treats the three containers alike must use a common supertype such as ViewGroup.
   */
  @NonNull
  public final RelativeLayout llPhotos1;

  @NonNull
  public final LinearLayout llPhotos2;

  @NonNull
  public final LinearLayout llPhotos3;

  @NonNull
  public final TextView tvPhotoCountTip;

  private ComNinePhotosBinding(@NonNull RelativeLayout rootView, @NonNull NetImageView ivPhoto1,
      @NonNull NetImageView ivPhoto2, @NonNull NetImageView ivPhoto3,
      @NonNull NetImageView ivPhoto4, @NonNull NetImageView ivPhoto5,
      @NonNull NetImageView ivPhoto6, @NonNull NetImageView ivPhoto7,
      @NonNull NetImageView ivPhoto8, @NonNull NetImageView ivPhoto9,
      @NonNull RelativeLayout llPhotos1, @NonNull LinearLayout llPhotos2,
      @NonNull LinearLayout llPhotos3, @NonNull TextView tvPhotoCountTip) {
    this.rootView = rootView;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivPhoto4 = ivPhoto4;
    this.ivPhoto5 = ivPhoto5;
    this.ivPhoto6 = ivPhoto6;
    this.ivPhoto7 = ivPhoto7;
    this.ivPhoto8 = ivPhoto8;
    this.ivPhoto9 = ivPhoto9;
    this.llPhotos1 = llPhotos1;
    this.llPhotos2 = llPhotos2;
    this.llPhotos3 = llPhotos3;
    this.tvPhotoCountTip = tvPhotoCountTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComNinePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComNinePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens below so the returned root is
    // the layout's own view.
    View root = inflater.inflate(R.layout.com_nine_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComNinePhotosBinding bind(@NonNull View rootView) {
    // Starts unassigned; every path that reaches the throw has set it first, since each lookup
    // assigns id before searching.
    int id;
    missingId: {
      // Example: if iv_photo_1 to iv_photo_4 are found but iv_photo_5 is not, id holds iv_photo_5
      // at the break, the exception names it, and the eight later ids are never searched.
      id = R.id.iv_photo_1;
      NetImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_photo_2;
      NetImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_photo_3;
      NetImageView ivPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      id = R.id.iv_photo_4;
      NetImageView ivPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto4 == null) {
        break missingId;
      }

      id = R.id.iv_photo_5;
      NetImageView ivPhoto5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto5 == null) {
        break missingId;
      }

      id = R.id.iv_photo_6;
      NetImageView ivPhoto6 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto6 == null) {
        break missingId;
      }

      id = R.id.iv_photo_7;
      NetImageView ivPhoto7 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto7 == null) {
        break missingId;
      }

      id = R.id.iv_photo_8;
      NetImageView ivPhoto8 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto8 == null) {
        break missingId;
      }

      id = R.id.iv_photo_9;
      NetImageView ivPhoto9 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto9 == null) {
        break missingId;
      }

      // Container lookups come after all nine images, so a layout missing both an image and a
      // container reports the image.
      id = R.id.ll_photos1;
      RelativeLayout llPhotos1 = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos1 == null) {
        break missingId;
      }

      id = R.id.ll_photos2;
      LinearLayout llPhotos2 = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos2 == null) {
        break missingId;
      }

      id = R.id.ll_photos3;
      LinearLayout llPhotos3 = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos3 == null) {
        break missingId;
      }

      // tv_photo_count_tip is checked last, so it is reported only when all twelve other views are
      // present.
      id = R.id.tv_photo_count_tip;
      TextView tvPhotoCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCountTip == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share the NetImageView or
      // LinearLayout type, so a swapped pair would still compile.
      return new ComNinePhotosBinding((RelativeLayout) rootView, ivPhoto1, ivPhoto2, ivPhoto3,
          ivPhoto4, ivPhoto5, ivPhoto6, ivPhoto7, ivPhoto8, ivPhoto9, llPhotos1, llPhotos2,
          llPhotos3, tvPhotoCountTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
