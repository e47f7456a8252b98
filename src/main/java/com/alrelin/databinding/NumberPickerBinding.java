/*
 * Binds a layout that is inflated straight into a caller-supplied parent. That parent becomes the
 * binding's root, and bind finds the decrement button, the increment button and the
 * NumberPicker.CustomEditText beneath it by id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.picker.NumberPicker;

public final class NumberPickerBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent the caller passed in, not a view created by
   * the layout.
   */
  @NonNull private final View rootView;

  @NonNull public final ImageButton decrement;

  @NonNull public final ImageButton increment;

  @NonNull public final NumberPicker.CustomEditText numberpickerInput;

  private NumberPickerBinding(
      @NonNull View rootView,
      @NonNull ImageButton decrement,
      @NonNull ImageButton increment,
      @NonNull NumberPicker.CustomEditText numberpickerInput) {
    this.rootView = rootView;
    this.decrement = decrement;
    this.increment = increment;
    this.numberpickerInput = numberpickerInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added to it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind is then given
    // parent itself to search.
    inflater.inflate(R.layout.number_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static NumberPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.decrement;
      ImageButton decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.increment;
      ImageButton increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.numberpicker_input;
      NumberPicker.CustomEditText numberpickerInput = ViewBindings.findChildViewById(rootView, id);
      if (numberpickerInput == null) {
        break missingId;
      }

      return new NumberPickerBinding(rootView, decrement, increment, numberpickerInput);
    }
    // Reached only by a break; id names the first of decrement, increment and numberpicker_input
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
