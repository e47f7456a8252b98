/*
 * Binds the view_sport_mode_switch layout to an object holding its RelativeLayout root and eight
 * child views: one ImageView, two FrameLayouts and five TextViews. The inflate overloads create
 * the tree and pass its root to bind. bind looks up each id in turn and either constructs the
 * binding with all eight references or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ViewSportModeSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  /**
   * Typed FrameLayout despite the ll prefix, and the same holds for llTips. If the view under this
   * id were of another class, assigning the lookup result in bind would throw ClassCastException.
   */
  @NonNull
  public final FrameLayout llBelowTadayMileage;

  @NonNull
  public final FrameLayout llTips;

  @NonNull
  public final TextView tvSportTimes;

  @NonNull
  public final TextView tvTadayMileage;

  @NonNull
  public final TextView tvTadayMileageTag;

  @NonNull
  public final TextView tvTotalMileage;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only bind calls this, after every lookup has succeeded; it just stores the nine references.
   */
  private ViewSportModeSwitchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCircle,
      @NonNull FrameLayout llBelowTadayMileage, @NonNull FrameLayout llTips,
      @NonNull TextView tvSportTimes, @NonNull TextView tvTadayMileage,
      @NonNull TextView tvTadayMileageTag, @NonNull TextView tvTotalMileage,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.llBelowTadayMileage = llBelowTadayMileage;
    this.llTips = llTips;
    this.tvSportTimes = tvSportTimes;
    this.tvTadayMileage = tvTadayMileage;
    this.tvTadayMileageTag = tvTadayMileageTag;
    this.tvTotalMileage = tvTotalMileage;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the root comes back unattached.
   */
  @NonNull
  public static ViewSportModeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportModeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because attaching is handled by the
    // explicit addView. That way the layout's own root, not the parent, is what bind receives and
    // casts.
    View root = inflater.inflate(R.layout.view_sport_mode_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportModeSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id left at that lookup's value. For example, when
    // tv_taday_mileage_tag is absent the first five checks pass and the sixth breaks, so the
    // exception below names tv_taday_mileage_tag.
    missingId: {
      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ll_below_taday_mileage;
      FrameLayout llBelowTadayMileage = ViewBindings.findChildViewById(rootView, id);
      if (llBelowTadayMileage == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      FrameLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_sport_times;
      TextView tvSportTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTimes == null) {
        break missingId;
      }

      id = R.id.tv_taday_mileage;
      TextView tvTadayMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTadayMileage == null) {
        break missingId;
      }

      id = R.id.tv_taday_mileage_tag;
      TextView tvTadayMileageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTadayMileageTag == null) {
        break missingId;
      }

      id = R.id.tv_total_mileage;
      TextView tvTotalMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileage == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new ViewSportModeSwitchBinding((RelativeLayout) rootView, ivCircle,
          llBelowTadayMileage, llTips, tvSportTimes, tvTadayMileage, tvTadayMileageTag,
          tvTotalMileage, tvTotalTime);
    }
    // Converts the numeric id into its resource name so the message is readable rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
