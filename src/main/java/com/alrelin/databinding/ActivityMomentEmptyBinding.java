/*
 * Binds the activity_moment_empty layout. bind looks up the icon and text1 children by id and uses
 * the root itself as momentEmpty, so momentEmpty and getRoot() return the same RelativeLayout. The
 * inflate overloads create the layout and hand its root to bind, which throws NullPointerException
 * naming the first absent child.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ActivityMomentEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final RelativeLayout momentEmpty;

  @NonNull
  public final TextView text1;

  private ActivityMomentEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout momentEmpty, @NonNull TextView text1) {
    this.rootView = rootView;
    this.icon = icon;
    this.momentEmpty = momentEmpty;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the value handed to bind; attaching by hand needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_moment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException at this point, before text1 is even checked.
      RelativeLayout momentEmpty = (RelativeLayout) rootView;

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new ActivityMomentEmptyBinding((RelativeLayout) rootView, icon, momentEmpty, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
