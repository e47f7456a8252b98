/*
 * Finds the control view, the setting and map buttons, the GPS indicator, the countdown view and
 * the background image in a view tree and assigns them to a SportingDescActivity. Clicks on the
 * setting, map and watermark buttons are all routed to the activity's single onClick(View). The
 * one-argument constructor searches the window's decor view. unbind clears the six view fields and
 * then detaches the three listeners it kept references to; calling it twice throws.
 */
package com.alrelin.ui.sport;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.sport.CountDownView;
import com.alrelin.widget.sport.GpsSignalLevelView;

public class SportingDescActivity_ViewBinding implements Unbinder {
  private SportingDescActivity target;

  /**
   * Each of the three View fields keeps one clicked button (setting, map, watermark) so unbind can
   * remove its listener later.
   */
  private View view2131296548;

  private View view2131296510;

  private View view2131296570;

  public SportingDescActivity_ViewBinding(SportingDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SportingDescActivity_ViewBinding(final SportingDescActivity target, View source) {
    this.target = target;

    View view;
    // SportControlView comes from this same package, which is why it has no import; the lookup
    // throws if the view with this id is of another type.
    target.mControlView = Utils.findRequiredViewAsType(source, R.id.controlView, "field 'mControlView'", SportControlView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onClick'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", ImageView.class);
    view2131296548 = view;
    // The listener calls doClick in place of onClick, which debounces rapid repeated clicks before
    // they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'onClick'");
    target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", ImageView.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gpsSignalLevelView = Utils.findRequiredViewAsType(source, R.id.gps_signal_level_view, "field 'gpsSignalLevelView'", GpsSignalLevelView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", CountDownView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    // The watermark button is looked up only to attach the click handler and is never stored on
    // the activity, so this field is its only reference.
    view = Utils.findRequiredView(source, R.id.btn_water_mark, "method 'onClick'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SportingDescActivity target = this.target;
    // target is nulled first, so a repeated unbind fails at this check instead of dereferencing
    // listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mControlView = null;
    target.btnSetting = null;
    target.btnMap = null;
    target.gpsSignalLevelView = null;
    target.countDownView = null;
    target.imageBg = null;

    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
  }
}
