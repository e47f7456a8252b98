/*
 * Binds the medal explain layout, whose FrameLayout root holds one required TextView. Both inflate
 * overloads pass the inflated view to bind. bind looks up tv_explain and returns the binding, or
 * throws with that id's resource name when it is missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class MedalExplainViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvExplain;

  private MedalExplainViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalExplainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalExplainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root; the parent only supplies
    // layout params, and attachment happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.medal_explain_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalExplainViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new MedalExplainViewBinding((FrameLayout) rootView, tvExplain);
    }
    // Reached only when tv_explain was not found; its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
