/*
 * Binds the province/city selection screen: a LinearLayout root with an ImmersiveActionBar and a
 * ListView. The inflate overloads create the tree and delegate to bind, which finds
 * immersiveActionBar and then lv_province by id. bind returns a binding exposing both as public
 * final fields, or throws a NullPointerException naming the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class LayoutSelectProvinceCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ListView lvProvince;

  private LayoutSelectProvinceCityBinding(@NonNull LinearLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ListView lvProvince) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.lvProvince = lvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectProvinceCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectProvinceCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards gives the root layout parameters from the
    // parent while the caller's flag decides attachment. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_province_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectProvinceCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookup order decides which id the error reports. If both children are absent, the message
    // names immersiveActionBar, because the block exits on the first null.
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.lv_province;
      ListView lvProvince = ViewBindings.findChildViewById(rootView, id);
      if (lvProvince == null) {
        break missingId;
      }

      return new LayoutSelectProvinceCityBinding((LinearLayout) rootView, immersiveActionBar,
          lvProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
