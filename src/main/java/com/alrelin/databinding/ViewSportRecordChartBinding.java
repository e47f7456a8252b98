/*
 * Binds the view_sport_record_chart layout, collecting its RelativeLayout root, a ChartView, the
 * llX and llY containers and nine TextViews into final fields. An instance is created either
 * through inflate, which builds the tree and calls bind, or through bind directly on an existing
 * root. bind looks up the twelve child ids in a fixed order and constructs the binding only when
 * all are found. Otherwise it throws a NullPointerException naming the first absent id.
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
import com.alrelin.widget.sport.ChartView;

public final class ViewSportRecordChartBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed RelativeLayout because bind casts its argument to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned from the chart_view lookup. The binding only holds the reference and sets nothing on
   * it.
   */
  @NonNull
  public final ChartView chartView;

  @NonNull
  public final LinearLayout llX;

  @NonNull
  public final LinearLayout llY;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tvX1;

  @NonNull
  public final TextView tvX2;

  @NonNull
  public final TextView tvX3;

  @NonNull
  public final TextView tvXunit;

  @NonNull
  public final TextView tvY1;

  @NonNull
  public final TextView tvY2;

  @NonNull
  public final TextView tvY3;

  @NonNull
  public final TextView tvYunit;

  /**
   * Private, so every instance comes from bind with all twelve children already found.
   */
  private ViewSportRecordChartBinding(@NonNull RelativeLayout rootView,
      @NonNull ChartView chartView, @NonNull LinearLayout llX, @NonNull LinearLayout llY,
      @NonNull TextView tv0, @NonNull TextView tvX1, @NonNull TextView tvX2, @NonNull TextView tvX3,
      @NonNull TextView tvXunit, @NonNull TextView tvY1, @NonNull TextView tvY2,
      @NonNull TextView tvY3, @NonNull TextView tvYunit) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.llX = llX;
    this.llY = llY;
    this.tv0 = tv0;
    this.tvX1 = tvX1;
    this.tvX2 = tvX2;
    this.tvX3 = tvX3;
    this.tvXunit = tvXunit;
    this.tvY1 = tvY1;
    this.tvY2 = tvY2;
    this.tvY3 = tvY3;
    this.tvYunit = tvYunit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportRecordChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent false behaves like the one-argument overload.
   */
  @NonNull
  public static ViewSportRecordChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the layout's root itself is returned and handed
    // to bind. The parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_sport_record_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportRecordChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run chart_view, ll_x, ll_y and tv_0, then the x labels and unit, then the y
    // labels and unit. That order fixes which id is reported when several are absent. For example,
    // with tv_x2 and tv_y1 both gone the break at tv_x2 comes first, and tv_y1 is never checked.
    missingId: {
      id = R.id.chart_view;
      ChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.ll_x;
      LinearLayout llX = ViewBindings.findChildViewById(rootView, id);
      if (llX == null) {
        break missingId;
      }

      id = R.id.ll_y;
      LinearLayout llY = ViewBindings.findChildViewById(rootView, id);
      if (llY == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_x1;
      TextView tvX1 = ViewBindings.findChildViewById(rootView, id);
      if (tvX1 == null) {
        break missingId;
      }

      id = R.id.tv_x2;
      TextView tvX2 = ViewBindings.findChildViewById(rootView, id);
      if (tvX2 == null) {
        break missingId;
      }

      id = R.id.tv_x3;
      TextView tvX3 = ViewBindings.findChildViewById(rootView, id);
      if (tvX3 == null) {
        break missingId;
      }

      id = R.id.tv_xunit;
      TextView tvXunit = ViewBindings.findChildViewById(rootView, id);
      if (tvXunit == null) {
        break missingId;
      }

      id = R.id.tv_y1;
      TextView tvY1 = ViewBindings.findChildViewById(rootView, id);
      if (tvY1 == null) {
        break missingId;
      }

      id = R.id.tv_y2;
      TextView tvY2 = ViewBindings.findChildViewById(rootView, id);
      if (tvY2 == null) {
        break missingId;
      }

      id = R.id.tv_y3;
      TextView tvY3 = ViewBindings.findChildViewById(rootView, id);
      if (tvY3 == null) {
        break missingId;
      }

      id = R.id.tv_yunit;
      TextView tvYunit = ViewBindings.findChildViewById(rootView, id);
      if (tvYunit == null) {
        break missingId;
      }

      // All twelve lookups found their views, so the constructor gets non-null arguments.
      return new ViewSportRecordChartBinding((RelativeLayout) rootView, chartView, llX, llY, tv0,
          tvX1, tvX2, tvX3, tvXunit, tvY1, tvY2, tvY3, tvYunit);
    }
    // id still holds the value from the check that broke out, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
