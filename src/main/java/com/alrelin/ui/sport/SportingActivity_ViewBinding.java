/*
 * Looks up the map, GPS signal indicator, close button and two collapse text views in a view tree
 * and stores them on a SportingActivity. It also sends clicks on the close and my-location buttons
 * to the activity's onClick. The one-argument constructor searches the activity window's decor
 * view. unbind reverses the work: it clears each stored reference and detaches both listeners, and
 * it may run only once per binding.
 */
package com.alrelin.ui.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alrelin.R;
import com.alrelin.widget.sport.GpsSignalLevelView;

public class SportingActivity_ViewBinding implements Unbinder {
  private SportingActivity target;

  /**
   * Holds the my-location button only so unbind can remove its listener, because the activity has
   * no field for that button.
   */
  private View view2131296521;

  private View view2131296476;

  public SportingActivity_ViewBinding(SportingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SportingActivity_ViewBinding(final SportingActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.gpsSignalLevelView = Utils.findRequiredViewAsType(source, R.id.gps_signal_level_view, "field 'gpsSignalLevelView'", GpsSignalLevelView.class);
    // findRequiredView throws if btn_close is missing, and castView throws if it is not an
    // ImageView; the quoted text names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    view2131296476 = view;
    // Both buttons share one onClick(View), so the activity can tell them apart only by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCollapseDistance = Utils.findRequiredViewAsType(source, R.id.tv_collapse_distance, "field 'tvCollapseDistance'", TextView.class);
    target.tvCollapseTime = Utils.findRequiredViewAsType(source, R.id.tv_collapse_time, "field 'tvCollapseTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_location, "method 'onClick'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SportingActivity target = this.target;
    // Because target is cleared before anything else, a second unbind fails here instead of
    // running again over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.gpsSignalLevelView = null;
    target.btnClose = null;
    target.tvCollapseDistance = null;
    target.tvCollapseTime = null;

    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
