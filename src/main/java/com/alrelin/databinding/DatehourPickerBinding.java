/*
 * Gives typed access to a date-and-hour picker layout with four NumberPicker children: day, month,
 * hour and minute, under a LinearLayout root. Either inflate overload builds the layout and passes
 * its root to bind. bind can also wrap a view inflated elsewhere; it looks up each picker by id
 * and throws on the first one absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.picker.NumberPicker;

public final class DatehourPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker dateDay;

  @NonNull
  public final NumberPicker dateMonth;

  @NonNull
  public final NumberPicker hour;

  @NonNull
  public final NumberPicker minute;

  private DatehourPickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker dateDay,
      @NonNull NumberPicker dateMonth, @NonNull NumberPicker hour, @NonNull NumberPicker minute) {
    this.rootView = rootView;
    this.dateDay = dateDay;
    this.dateMonth = dateMonth;
    this.hour = hour;
    this.minute = minute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatehourPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatehourPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters. It also
    // makes the inflater return the new root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.datehour_picker, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatehourPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run day, month, hour, minute, so if several pickers are absent the error names the
      // earliest in that order.
      id = R.id.date_day;
      NumberPicker dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.date_month;
      NumberPicker dateMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateMonth == null) {
        break missingId;
      }

      id = R.id.hour;
      NumberPicker hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      NumberPicker minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      // Reached only after all four pickers are found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DatehourPickerBinding((LinearLayout) rootView, dateDay, dateMonth, hour, minute);
    }
    // id still holds the last id tried, so the message names the picker that was absent, for
    // example minute when the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
