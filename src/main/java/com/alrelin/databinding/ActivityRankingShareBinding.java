/*
 * Binds the activity_ranking_share layout, which exposes no child views by id, so the binding
 * holds only its RelativeLayout root. The inflate overloads inflate the layout, optionally add it
 * to the parent, and pass it to bind, which does no lookups.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class ActivityRankingShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityRankingShareBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ranking_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingShareBinding bind(@NonNull View rootView) {
    // Without this check no step here would touch rootView, since casting null does not throw; a
    // null root would otherwise yield a binding wrapping null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityRankingShareBinding((RelativeLayout) rootView);
  }
}
