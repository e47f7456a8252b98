/*
 * Binds the activity_edit_apply_info layout to typed fields. inflate builds the tree and passes
 * its root to bind. bind casts the root to a LinearLayout and stores it both as rootView and as
 * AppWidget. It then looks up an ImmersiveActionBar, two LinearLayouts, a SwipeRefreshLayout and a
 * TextView by id below the root. Only when all five are found does it build the binding; otherwise
 * a NullPointerException names the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityEditApplyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout llGroup1;

  @NonNull
  public final LinearLayout llGroup2;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind after all five children are found.
   */
  private ActivityEditApplyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LinearLayout llGroup1, @NonNull LinearLayout llGroup2,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.llGroup1 = llGroup1;
    this.llGroup2 = llGroup2;
    this.srl = srl;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditApplyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditApplyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes layout parameters and attaching happens
    // below on request. attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_apply_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditApplyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken by cast because findChildViewById looks only at the root's children. A
      // root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout AppWidget = (LinearLayout) rootView;

      // id is set before each lookup, so after a break it names the missing view. A layout lacking
      // both ll_group2 and tv_save reports ll_group2.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_group1;
      LinearLayout llGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup1 == null) {
        break missingId;
      }

      id = R.id.ll_group2;
      LinearLayout llGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (llGroup2 == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityEditApplyInfoBinding((LinearLayout) rootView, AppWidget,
          immersiveActionBar, llGroup1, llGroup2, srl, tvSave);
    }
    // The numeric id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
