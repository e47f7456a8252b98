/*
 * Binds the item_history_record_type1 layout: a FrameLayout root with two TextViews,
 * tv_history_record_moon and tv_total_distance. inflate creates the tree without attaching,
 * optionally adds it to a parent, and calls bind. bind finds both children before constructing the
 * binding, or throws a NullPointerException naming the missing one.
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

public final class ItemHistoryRecordType1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvHistoryRecordMoon;

  @NonNull
  public final TextView tvTotalDistance;

  private ItemHistoryRecordType1Binding(@NonNull FrameLayout rootView,
      @NonNull TextView tvHistoryRecordMoon, @NonNull TextView tvTotalDistance) {
    this.rootView = rootView;
    this.tvHistoryRecordMoon = tvHistoryRecordMoon;
    this.tvTotalDistance = tvTotalDistance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryRecordType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRecordType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent is. Attaching through addView afterwards
    // keeps this call returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_history_record_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRecordType1Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order is fixed: tv_history_record_moon is checked before tv_total_distance, so a
    // layout missing both reports the former.
    missingId: {
      id = R.id.tv_history_record_moon;
      TextView tvHistoryRecordMoon = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryRecordMoon == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      return new ItemHistoryRecordType1Binding((FrameLayout) rootView, tvHistoryRecordMoon,
          tvTotalDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
