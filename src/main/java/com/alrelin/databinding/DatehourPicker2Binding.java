/*
 * Binds datehour_picker2, exposing five NumberPicker children under a LinearLayout root. inflate
 * parses the layout, optionally adds it to a parent, and passes the root to bind. bind resolves
 * date_day, date_month, date_year, hour and minute in that order, and either returns a binding
 * holding all five or throws naming the first id not found.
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

public final class DatehourPicker2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker dateDay;

  @NonNull
  public final NumberPicker dateMonth;

  @NonNull
  public final NumberPicker dateYear;

  @NonNull
  public final NumberPicker hour;

  @NonNull
  public final NumberPicker minute;

  /**
   * Reached only through bind, which has checked each picker for null.
   */
  private DatehourPicker2Binding(@NonNull LinearLayout rootView, @NonNull NumberPicker dateDay,
      @NonNull NumberPicker dateMonth, @NonNull NumberPicker dateYear, @NonNull NumberPicker hour,
      @NonNull NumberPicker minute) {
    this.rootView = rootView;
    this.dateDay = dateDay;
    this.dateMonth = dateMonth;
    this.dateYear = dateYear;
    this.hour = hour;
    this.minute = minute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatehourPicker2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatehourPicker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so parent must
    // be non-null whenever it is true.
    View root = inflater.inflate(R.layout.datehour_picker2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatehourPicker2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are checked day, month, year, hour, minute. If date_month and minute are both
    // missing, the message names date_month, because the loop stops there.
    missingId: {
      id = R.id.date_day;
      // The NumberPicker imported from com.alrelin.widget.picker is the expected type. A view of
      // another class with this id throws ClassCastException rather than the missing-view error.
      NumberPicker dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.date_month;
      NumberPicker dateMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateMonth == null) {
        break missingId;
      }

      id = R.id.date_year;
      NumberPicker dateYear = ViewBindings.findChildViewById(rootView, id);
      if (dateYear == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DatehourPicker2Binding((LinearLayout) rootView, dateDay, dateMonth, dateYear, hour,
          minute);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
