/*
 * Binds activity_my_insurance, a LinearLayout root with a ColorButton, an ImmersiveActionBar, a
 * MultiStateView and a PullToRefreshRecyclerView, into a holder of final fields. inflate creates
 * the tree and bind looks up the four children in order, casting the root before any of them. bind
 * returns the holder only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first id missing.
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

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityMyInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ColorButton flExportForm;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final PullToRefreshRecyclerView prv;

  private ActivityMyInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ColorButton flExportForm,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull MultiStateView multistate,
      @NonNull PullToRefreshRecyclerView prv) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.flExportForm = flExportForm;
    this.immersiveActionBar = immersiveActionBar;
    this.multistate = multistate;
    this.prv = prv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only provides layout params, and a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_my_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInsuranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout throws ClassCastException before
      // any child is looked up.
      LinearLayout rootView2 = (LinearLayout) rootView;
      id = R.id.fl_export_form;
      ColorButton flExportForm = ViewBindings.findChildViewById(rootView, id);
      if (flExportForm == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // If fl_export_form and immersiveActionBar exist but multistate does not, the break leaves
      // id as R.id.multistate and prv is never looked up.
      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.prv;
      PullToRefreshRecyclerView prv = ViewBindings.findChildViewById(rootView, id);
      if (prv == null) {
        break missingId;
      }

      // rootView is cast again here and rootView2 fills AppWidget, so both fields refer to one
      // view. The arguments must follow the constructor's parameter order.
      return new ActivityMyInsuranceBinding((LinearLayout) rootView, rootView2, flExportForm,
          immersiveActionBar, multistate, prv);
    }
    // id still holds the failed lookup's id, and getResourceName expands it to a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
