/*
 * Binds the item_club_dynamic_page_list layout, a FrameLayout root with two NetImageViews, a
 * CircleImageView and five text views. inflate produces the view tree and delegates to bind. bind
 * checks the eight IDs one after another and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first absent ID, so callers can rely on
 * every public reference being non-null.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

public final class ItemClubDynamicPageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetImageView itemNetImageView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  /**
   * Typed as NetImageView rather than a text view, so only image methods apply to it.
   */
  @NonNull
  public final NetImageView tvImageType;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as CircleImageView, so only image methods apply to it.
   */
  @NonNull
  public final CircleImageView tvTitle;

  private ItemClubDynamicPageListBinding(@NonNull FrameLayout rootView,
      @NonNull NetImageView itemNetImageView, @NonNull TextView tvDate, @NonNull TextView tvDistance,
      @NonNull NetImageView tvImageType, @NonNull TextView tvKm, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull CircleImageView tvTitle) {
    this.rootView = rootView;
    this.itemNetImageView = itemNetImageView;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvImageType = tvImageType;
    this.tvKm = tvKm;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubDynamicPageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubDynamicPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to create layout parameters. Attachment happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_club_dynamic_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubDynamicPageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding its value. With tv_km and tv_title both missing, tv_km is reported because it is
    // searched earlier.
    missingId: {
      id = R.id.item_NetImageView;
      NetImageView itemNetImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemNetImageView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_image_type;
      NetImageView tvImageType = ViewBindings.findChildViewById(rootView, id);
      if (tvImageType == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CircleImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new ItemClubDynamicPageListBinding((FrameLayout) rootView, itemNetImageView, tvDate,
          tvDistance, tvImageType, tvKm, tvName, tvTime, tvTitle);
    }
    // Reached only through a break. The numeric ID becomes its package:id/name string, such as one
    // ending in id/tv_km, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
