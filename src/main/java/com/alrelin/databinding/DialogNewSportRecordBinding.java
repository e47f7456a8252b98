/*
 * Maps the dialog_new_sport_record layout onto typed fields under a FrameLayout root, covering a
 * share button, background, cancel and mode icons, and three labels. inflate builds the view tree
 * and then calls bind, which resolves each child by id. Any missing child ends the binding with an
 * exception naming that id, so callers get either a complete binding or none.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class DialogNewSportRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSportMode;

  /**
   * Bound from the id tv_, whose trailing underscore is dropped in the field name.
   */
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvSportMode;

  private DialogNewSportRecordBinding(@NonNull FrameLayout rootView, @NonNull Button btnShare,
      @NonNull ImageView ivBg, @NonNull ImageView ivCancel, @NonNull ImageView ivSportMode,
      @NonNull TextView tv, @NonNull TextView tvMileage, @NonNull TextView tvSportMode) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivBg = ivBg;
    this.ivCancel = ivCancel;
    this.ivSportMode = ivSportMode;
    this.tv = tv;
    this.tvMileage = tvMileage;
    this.tvSportMode = tvSportMode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewSportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewSportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached afterwards, and only if
    // asked, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_new_sport_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewSportRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups in field order. A break leaves id set to the view that was not found, which
    // the error code after the block relies on.
    missingId: {
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_sport_mode;
      ImageView ivSportMode = ViewBindings.findChildViewById(rootView, id);
      if (ivSportMode == null) {
        break missingId;
      }

      // The id is named tv_ in resources, so any change to that id in the layout must be matched
      // here.
      id = R.id.tv_;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_sport_mode;
      TextView tvSportMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSportMode == null) {
        break missingId;
      }

      // Reached only once all seven children are present. Casting the root to FrameLayout fails
      // with ClassCastException if the layout root has another type.
      return new DialogNewSportRecordBinding((FrameLayout) rootView, btnShare, ivBg, ivCancel,
          ivSportMode, tv, tvMileage, tvSportMode);
    }
    // Builds the message from the resource name of the id that was last tried, that is, the first
    // one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
