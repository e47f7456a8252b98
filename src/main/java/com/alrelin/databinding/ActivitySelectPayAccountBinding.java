/*
 * Binds the views of the activity_select_pay_account layout to typed fields, either by inflating
 * that layout or by wrapping a root that is already inflated. Both inflate overloads end in bind.
 * It looks up each required child by id and builds the instance only when every lookup succeeds.
 * Otherwise it throws an exception naming the first id it could not find.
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

public final class ActivitySelectPayAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind takes it by casting the root
   * rather than by looking up a child.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ListView accountList;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  private ActivitySelectPayAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ListView accountList,
      @NonNull ImmersiveActionBar immersiveActionBar) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.accountList = accountList;
    this.immersiveActionBar = immersiveActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPayAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the root pick up layout parameters from it, since inflation never
    // attaches here. The root joins parent afterwards through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_pay_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPayAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    LinearLayout appWidget = (LinearLayout) rootView;

    int id;
    // Every break leaves this block with id still holding the lookup that failed, and skips the
    // return. For example, if account_list is found but immersiveActionBar is not, the exception
    // names the immersiveActionBar resource.
    missingId: {
      id = R.id.account_list;
      ListView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      return new ActivitySelectPayAccountBinding((LinearLayout) rootView, appWidget, accountList,
          immersiveActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
