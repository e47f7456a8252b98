/*
 * Binds the activity_club_act_dynamic layout, which has a LinearLayout root. inflate builds the
 * tree, then bind sets AppWidget to the root and finds three required children: empty_view,
 * immersiveActionBar and msgList. A missing child stops bind with a NullPointerException naming
 * that child, so a returned binding always has every field set.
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

/**
 * Activity俱乐部动态列表
 */
public final class ActivityClubActDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, stored beside the private rootView. Both fields hold the same object.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ListView msgList;

  private ActivityClubActDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull LinearLayout emptyView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ListView msgList) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.emptyView = emptyView;
    this.immersiveActionBar = immersiveActionBar;
    this.msgList = msgList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubActDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubActDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's root rather than the parent.
    // Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_club_act_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubActDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken from the root directly, since the root carries this id and needs no search or null
      // check.
      LinearLayout AppWidget = (LinearLayout) rootView;

      // Lookups follow field order, each setting id first. If empty_view and immersiveActionBar
      // exist but msgList does not, id ends at msgList.
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.msgList;
      ListView msgList = ViewBindings.findChildViewById(rootView, id);
      if (msgList == null) {
        break missingId;
      }

      return new ActivityClubActDynamicBinding((LinearLayout) rootView, AppWidget, emptyView,
          immersiveActionBar, msgList);
    }
    // Translates the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
