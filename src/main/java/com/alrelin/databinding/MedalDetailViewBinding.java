/*
 * Binds the medal detail layout, whose LinearLayout root holds one required NetImageView. Either
 * inflate overload ends in bind. bind looks up niv_medal and returns the binding, or throws with
 * that id's resource name when it is absent.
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
import com.alrelin.widget.NetImageView;

public final class MedalDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetImageView nivMedal;

  private MedalDetailViewBinding(@NonNull LinearLayout rootView, @NonNull NetImageView nivMedal) {
    this.rootView = rootView;
    this.nivMedal = nivMedal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root is returned; attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.medal_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.niv_medal;
      NetImageView nivMedal = ViewBindings.findChildViewById(rootView, id);
      if (nivMedal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // after the lookup succeeds.
      return new MedalDetailViewBinding((LinearLayout) rootView, nivMedal);
    }
    // Reached only when niv_medal was not found; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
