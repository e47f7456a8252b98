/*
 * Binds one insurance row layout: a NetImageView plus eight TextViews under a LinearLayout root,
 * exposed as final typed fields. Construction goes only through bind, which both inflate overloads
 * call after inflating the row layout. bind checks the nine children one by one in a fixed order.
 * It builds the binding with all of them, or throws naming the first one it could not find. The
 * fields are never reassigned, so a binding stays tied to the one view tree it was built from.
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
import com.alrelin.widget.NetImageView;

public final class ItemMyInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetImageView nivInsuranceIco;

  @NonNull
  public final TextView tvCancelInsurance;

  @NonNull
  public final TextView tvDownloadInsurance;

  @NonNull
  public final TextView tvInsuranceCost;

  @NonNull
  public final TextView tvInsuranceDate;

  @NonNull
  public final TextView tvInsuranceName;

  @NonNull
  public final TextView tvInsuranceTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance is built by bind with nine views it has already checked are
   * non-null.
   */
  private ItemMyInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull NetImageView nivInsuranceIco, @NonNull TextView tvCancelInsurance,
      @NonNull TextView tvDownloadInsurance, @NonNull TextView tvInsuranceCost,
      @NonNull TextView tvInsuranceDate, @NonNull TextView tvInsuranceName,
      @NonNull TextView tvInsuranceTime, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.nivInsuranceIco = nivInsuranceIco;
    this.tvCancelInsurance = tvCancelInsurance;
    this.tvDownloadInsurance = tvDownloadInsurance;
    this.tvInsuranceCost = tvInsuranceCost;
    this.tvInsuranceDate = tvInsuranceDate;
    this.tvInsuranceName = tvInsuranceName;
    this.tvInsuranceTime = tvInsuranceTime;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is returned detached and without parent-derived
    // LayoutParams, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens below through
    // addView. So attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id. For example, if the icon,
    // cancel and download views are found but tv_insurance_cost is not, the fourth check breaks,
    // id equals R.id.tv_insurance_cost, and the remaining five lookups are skipped.
    missingId: {
      id = R.id.niv_insurance_ico;
      NetImageView nivInsuranceIco = ViewBindings.findChildViewById(rootView, id);
      if (nivInsuranceIco == null) {
        break missingId;
      }

      id = R.id.tv_cancel_insurance;
      TextView tvCancelInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelInsurance == null) {
        break missingId;
      }

      id = R.id.tv_download_insurance;
      TextView tvDownloadInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadInsurance == null) {
        break missingId;
      }

      id = R.id.tv_insurance_cost;
      TextView tvInsuranceCost = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceCost == null) {
        break missingId;
      }

      id = R.id.tv_insurance_date;
      TextView tvInsuranceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceDate == null) {
        break missingId;
      }

      id = R.id.tv_insurance_name;
      TextView tvInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceName == null) {
        break missingId;
      }

      id = R.id.tv_insurance_time;
      TextView tvInsuranceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the row's root is a LinearLayout; getRoot returns it with that type.
      return new ItemMyInsuranceBinding((LinearLayout) rootView, nivInsuranceIco,
          tvCancelInsurance, tvDownloadInsurance, tvInsuranceCost, tvInsuranceDate, tvInsuranceName,
          tvInsuranceTime, tvName, tvStatus);
    }
    // Turns the numeric id into its full resource name, so the message tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
