/*
 * Binds item_insurance_table_row, a LinearLayout root with three TextViews for insurance id, name
 * and phone. inflate builds the tree and hands it to bind. bind looks up insurance_id,
 * insurance_name and insurance_phone in that order and returns the binding only when all three
 * exist. Otherwise it throws a NullPointerException with the first missing id's name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemInsuranceTableRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView insuranceId;

  @NonNull
  public final TextView insuranceName;

  @NonNull
  public final TextView insurancePhone;

  private ItemInsuranceTableRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView insuranceId, @NonNull TextView insuranceName,
      @NonNull TextView insurancePhone) {
    this.rootView = rootView;
    this.insuranceId = insuranceId;
    this.insuranceName = insuranceName;
    this.insurancePhone = insurancePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root is inflated unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; addView below attaches the row and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_insurance_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceTableRowBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.insurance_id;
      TextView insuranceId = ViewBindings.findChildViewById(rootView, id);
      if (insuranceId == null) {
        break missingId;
      }

      id = R.id.insurance_name;
      TextView insuranceName = ViewBindings.findChildViewById(rootView, id);
      if (insuranceName == null) {
        break missingId;
      }

      // Example: if insurance_id and insurance_name are present but insurance_phone is missing, id
      // equals R.id.insurance_phone and the message ends with ":id/insurance_phone".
      id = R.id.insurance_phone;
      TextView insurancePhone = ViewBindings.findChildViewById(rootView, id);
      if (insurancePhone == null) {
        break missingId;
      }

      return new ItemInsuranceTableRowBinding((LinearLayout) rootView, insuranceId, insuranceName,
          insurancePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
