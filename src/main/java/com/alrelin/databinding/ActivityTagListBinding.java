/*
 * Inflates or wraps the tag list layout and exposes its add-tag text button, action bar and list.
 * bind finds the three children in order and either returns the binding or throws naming the first
 * missing id. Both inflate overloads call bind on the freshly inflated root.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view with btn_add_tag only needs to be a TextView or a subclass
   * of it, such as Button.
   */
  @NonNull
  public final TextView btnAddTag;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ListView listSport;

  private ActivityTagListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddTag,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ListView listSport) {
    this.rootView = rootView;
    this.btnAddTag = btnAddTag;
    this.immersiveActionBar = immersiveActionBar;
    this.listSport = listSport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true the root is
    // added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      TextView btnAddTag = ViewBindings.findChildViewById(rootView, R.id.btn_add_tag);
      if (btnAddTag == null) {
        id = R.id.btn_add_tag;
        break missingId;
      }

      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, R.id.immersiveActionBar);
      if (immersiveActionBar == null) {
        id = R.id.immersiveActionBar;
        break missingId;
      }

      ListView listSport = ViewBindings.findChildViewById(rootView, R.id.list_sport);
      if (listSport == null) {
        id = R.id.list_sport;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups succeed.
      return new ActivityTagListBinding((LinearLayout) rootView, btnAddTag, immersiveActionBar,
          listSport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
