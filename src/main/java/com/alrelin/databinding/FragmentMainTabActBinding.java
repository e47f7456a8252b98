/*
 * Binds the fragment_main_tab_act layout: a LinearLayout root holding a FrameLayout and a plain
 * View, both required. The inflate overloads create the root and delegate to bind. bind looks up
 * the two ids in order and, for the first one missing, throws an exception that names it.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class FragmentMainTabActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actContent;

  @NonNull
  public final View fakeStatusBar;

  private FragmentMainTabActBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actContent, @NonNull View fakeStatusBar) {
    this.rootView = rootView;
    this.actContent = actContent;
    this.fakeStatusBar = fakeStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent. The parent still
    // supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_main_tab_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabActBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // act_content is checked first, so if both views are absent, the error names act_content.
      id = R.id.act_content;
      FrameLayout actContent = ViewBindings.findChildViewById(rootView, id);
      if (actContent == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed.
      return new FragmentMainTabActBinding((LinearLayout) rootView, actContent, fakeStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
