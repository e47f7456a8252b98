/*
 * Binds the view_sport_record_pace_item layout, holding its FrameLayout root and three TextViews.
 * inflate builds the tree, optionally adds it to a parent, and passes the root to bind. bind finds
 * tv_mileage, tv_pace and tv_total_time in that order and throws a NullPointerException naming the
 * first one that is absent.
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

public final class ViewSportRecordPaceItemBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so only a root of that class can be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvTotalTime;

  private ViewSportRecordPaceItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMileage, @NonNull TextView tvPace, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.tvMileage = tvMileage;
    this.tvPace = tvPace;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportRecordPaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportRecordPaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, not the parent, which is
    // what bind needs to cast and search.
    View root = inflater.inflate(R.layout.view_sport_record_pace_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportRecordPaceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_pace is absent, tv_mileage is found, the second check breaks with id set to tv_pace,
    // and tv_total_time is never looked up.
    missingId: {
      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new ViewSportRecordPaceItemBinding((FrameLayout) rootView, tvMileage, tvPace,
          tvTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
