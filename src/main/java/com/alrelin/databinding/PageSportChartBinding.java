/*
 * Binds a ScrollView-rooted layout holding an AreaViewGroup, a PieView and eight TextViews.
 * inflate creates the tree and passes the root to bind, which finds the ten views by id in a fixed
 * order. bind then passes them to the private constructor in that same order. The first view not
 * found ends the search, and its resource name goes into a NullPointerException.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.sport.AreaViewGroup;
import com.alrelin.widget.sport.pie.PieView;

public final class PageSportChartBinding implements ViewBinding {
  /**
   * A ScrollView can host only one direct child, so the bound views sit deeper inside it; the
   * lookups below search the whole subtree.
   */
  @NonNull private final ScrollView rootView;

  @NonNull public final AreaViewGroup areaView;

  @NonNull public final PieView pieview;

  @NonNull public final TextView tvDistance1;

  @NonNull public final TextView tvDistance2;

  @NonNull public final TextView tvDistance3;

  @NonNull public final TextView tvPercent1;

  @NonNull public final TextView tvPercent2;

  @NonNull public final TextView tvPercent3;

  @NonNull public final TextView tvTips;

  @NonNull public final TextView tvYunit;

  /**
   * Seven parameters are TextViews, so the order here and in the call from bind must match; a swap
   * compiles but binds the wrong views.
   */
  private PageSportChartBinding(
      @NonNull ScrollView rootView,
      @NonNull AreaViewGroup areaView,
      @NonNull PieView pieview,
      @NonNull TextView tvDistance1,
      @NonNull TextView tvDistance2,
      @NonNull TextView tvDistance3,
      @NonNull TextView tvPercent1,
      @NonNull TextView tvPercent2,
      @NonNull TextView tvPercent3,
      @NonNull TextView tvTips,
      @NonNull TextView tvYunit) {
    this.rootView = rootView;
    this.areaView = areaView;
    this.pieview = pieview;
    this.tvDistance1 = tvDistance1;
    this.tvDistance2 = tvDistance2;
    this.tvDistance3 = tvDistance3;
    this.tvPercent1 = tvPercent1;
    this.tvPercent2 = tvPercent2;
    this.tvPercent3 = tvPercent3;
    this.tvTips = tvTips;
    this.tvYunit = tvYunit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSportChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSportChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, addView attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.page_sport_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSportChartBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves the failing id set.
    missingId:
    {
      id = R.id.area_view;
      AreaViewGroup areaView = ViewBindings.findChildViewById(rootView, id);
      if (areaView == null) {
        break missingId;
      }

      id = R.id.pieview;
      PieView pieview = ViewBindings.findChildViewById(rootView, id);
      if (pieview == null) {
        break missingId;
      }

      // The distance, percent, tips and unit TextViews follow the two custom views, and this order
      // decides which id is named when several are absent.
      id = R.id.tv_distance1;
      TextView tvDistance1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance1 == null) {
        break missingId;
      }

      id = R.id.tv_distance2;
      TextView tvDistance2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance2 == null) {
        break missingId;
      }

      id = R.id.tv_distance3;
      TextView tvDistance3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance3 == null) {
        break missingId;
      }

      id = R.id.tv_percent1;
      TextView tvPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent1 == null) {
        break missingId;
      }

      id = R.id.tv_percent2;
      TextView tvPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent2 == null) {
        break missingId;
      }

      id = R.id.tv_percent3;
      TextView tvPercent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent3 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_yunit;
      TextView tvYunit = ViewBindings.findChildViewById(rootView, id);
      if (tvYunit == null) {
        break missingId;
      }

      // Reached only after all ten views are found; the cast throws ClassCastException if the root
      // is not a ScrollView.
      return new PageSportChartBinding(
          (ScrollView) rootView,
          areaView,
          pieview,
          tvDistance1,
          tvDistance2,
          tvDistance3,
          tvPercent1,
          tvPercent2,
          tvPercent3,
          tvTips,
          tvYunit);
    }
    // For example, with tv_percent2 absent, the six earlier lookups succeed and id is
    // R.id.tv_percent2 at the break. The last three ids are never searched, and the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
