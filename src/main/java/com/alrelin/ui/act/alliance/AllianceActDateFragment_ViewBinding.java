/*
 * Binds the date fragment's action bar and calendar view from a source view and loads two colours
 * from resources: a colour state list and a single colour int. unbind clears only the two view
 * fields, leaves the colour fields as they are, and throws if called again.
 */
package com.alrelin.ui.act.alliance;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.calendar.CalendarView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class AllianceActDateFragment_ViewBinding implements Unbinder {
  private AllianceActDateFragment target;

  public AllianceActDateFragment_ViewBinding(AllianceActDateFragment target, View source) {
    this.target = target;

    target.immersiveActionBar = Utils.findRequiredViewAsType(source, R.id.immersiveActionBar, "field 'immersiveActionBar'", ImmersiveActionBar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", CalendarView.class);
    // Both colours are resolved through the source view's context, so they come from that
    // context's resources.
    Context context = source.getContext();
    target.greenColor = ContextCompat.getColorStateList(context, R.color.selector_green_white);
    target.orangeColor = ContextCompat.getColor(context, R.color.orange);
  }

  @Override
  public void unbind() {
    AllianceActDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.immersiveActionBar = null;
    target.calendarView = null;
  }
}
