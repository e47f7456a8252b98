/*
 * Inflates or wraps the user-activity list row and keeps references to its five child views, with
 * getRoot giving the RelativeLayout root. Both inflate overloads end in bind, which checks the ids
 * in a fixed order. It either constructs the binding or throws, naming the first id it could not
 * find. Only bind calls the private constructor, so each public field is non-null in any instance.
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

public final class ListitemUserActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityDate;

  @NonNull
  public final NetImageView activityImage;

  @NonNull
  public final TextView activityTag;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView tvCost;

  private ListitemUserActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityDate, @NonNull NetImageView activityImage,
      @NonNull TextView activityTag, @NonNull TextView activityTitle, @NonNull TextView tvCost) {
    this.rootView = rootView;
    this.activityDate = activityDate;
    this.activityImage = activityImage;
    this.activityTag = activityTag;
    this.activityTitle = activityTitle;
    this.tvCost = tvCost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is inflated without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the row itself; the parent only supplies
    // layout params. Attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_user_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemUserActivityBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the code after the block can report it. The order is
    // activity_date, activity_image, activity_tag, activity_title, tv_cost, and a miss stops the
    // search at that id.
    int id;
    missingId: {
      id = R.id.activity_date;
      TextView activityDate = ViewBindings.findChildViewById(rootView, id);
      if (activityDate == null) {
        break missingId;
      }

      id = R.id.activity_image;
      NetImageView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.activity_tag;
      TextView activityTag = ViewBindings.findChildViewById(rootView, id);
      if (activityTag == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type fails with
      // ClassCastException only after all five lookups have passed.
      return new ListitemUserActivityBinding((RelativeLayout) rootView, activityDate, activityImage,
          activityTag, activityTitle, tvCost);
    }
    // Reached only via break; the resource name of the failed id is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
