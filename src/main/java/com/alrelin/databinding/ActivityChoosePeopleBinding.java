/*
 * Binds the activity_choose_people layout, a LinearLayout root holding two required children.
 * inflate creates the tree, and bind finds immersiveActionBar and then recent_contact_list by id,
 * throwing if either is absent. Because the constructor is private, every instance comes through
 * bind with both fields non-null.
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

public final class ActivityChoosePeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ListView recentContactList;

  /**
   * Private, so no instance can hold null views. bind is the only caller and passes only views it
   * has already null-checked.
   */
  private ActivityChoosePeopleBinding(@NonNull LinearLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ListView recentContactList) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.recentContactList = recentContactList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself. Attaching, when requested, happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePeopleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id, then searches. If immersiveActionBar is found but recent_contact_list is
    // not, id stays at recent_contact_list for the message.
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.recent_contact_list;
      ListView recentContactList = ViewBindings.findChildViewById(rootView, id);
      if (recentContactList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityChoosePeopleBinding((LinearLayout) rootView, immersiveActionBar,
          recentContactList);
    }
    // Looks up the failing id's resource name to make the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
