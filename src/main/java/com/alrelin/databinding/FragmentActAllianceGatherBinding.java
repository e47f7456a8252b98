/*
 * Wraps the inflated fragment_act_alliance_gather layout and exposes its root LinearLayout plus
 * the two views it must contain, a gather layout and an immersive action bar. Both inflate
 * overloads end in bind, which looks up each required view by id and either builds the holder or
 * throws with the first missing id. The fields are final and are set only by the private
 * constructor, which only bind calls, so a holder always reflects one inflated tree.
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

import com.alrelin.R;
import com.alrelin.ui.act.alliance.widget.ActGatherLayout;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class FragmentActAllianceGatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActGatherLayout gatherLayout;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  private FragmentActAllianceGatherBinding(@NonNull LinearLayout rootView,
      @NonNull ActGatherLayout gatherLayout, @NonNull ImmersiveActionBar immersiveActionBar) {
    this.rootView = rootView;
    this.gatherLayout = gatherLayout;
    this.immersiveActionBar = immersiveActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActAllianceGatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActAllianceGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out layout params for the root. Attaching
    // is done by hand below, so a call with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_act_alliance_gather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActAllianceGatherBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. When a break leaves the block it still holds the id that
    // failed, so the message below can name it; a layout without immersiveActionBar reports that
    // name even though gather_layout was found.
    missingId: {
      id = R.id.gather_layout;
      ActGatherLayout gatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (gatherLayout == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentActAllianceGatherBinding((LinearLayout) rootView, gatherLayout,
          immersiveActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
