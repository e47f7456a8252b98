/*
 * Exposes the view_tag_sport layout, a lone TextView root, through the ViewBinding interface. The
 * inflate overloads inflate detached, optionally add the view to a parent, and hand it to bind for
 * a null check and cast.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class ViewTagSportBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewTagSportBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; attachment happens below, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_tag_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagSportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with ClassCastException.
    return new ViewTagSportBinding((TextView) rootView);
  }
}
