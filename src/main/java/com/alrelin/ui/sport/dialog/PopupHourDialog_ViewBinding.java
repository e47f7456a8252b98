/*
 * Binds a PopupHourDialog's title, hour picker, minute picker and done button from a given view
 * root. A click on the done button is passed on to selectTime. unbind clears the four fields and
 * detaches that single listener, and it throws if called a second time.
 */
package com.alrelin.ui.sport.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.picker.NumberPicker;

public class PopupHourDialog_ViewBinding implements Unbinder {
  private PopupHourDialog target;

  /**
   * Keeps the done button so unbind can remove its listener even after the dialog's btnDone field
   * has been cleared.
   */
  private View view2131296487;

  /**
   * There is no one-argument constructor, so the caller must supply the root view to search, for
   * example the dialog's inflated content.
   */
  public PopupHourDialog_ViewBinding(final PopupHourDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.hourPicker = Utils.findRequiredViewAsType(source, R.id.date_hour, "field 'hourPicker'", NumberPicker.class);
    target.minutePicker = Utils.findRequiredViewAsType(source, R.id.date_minute, "field 'minutePicker'", NumberPicker.class);
    // btn_done is stored as btnDone and also wired to selectTime(View), which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'selectTime'");
    // castView throws if the view found under btn_done is not a Button, so the layout must use a
    // Button there.
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTime(v);
      }
    });
  }

  @Override
  public void unbind() {
    PopupHourDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws at the check above.
    this.target = null;

    target.tvTitle = null;
    target.hourPicker = null;
    target.minutePicker = null;
    target.btnDone = null;

    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
