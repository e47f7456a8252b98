/*
 * Wraps the item_share_hight_light_word layout, whose root is a single TextView and the only view
 * bound; inflate creates it and attaches it only when asked, then bind null-checks and casts it.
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

public final class ItemShareHightLightWordBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemShareHightLightWordBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareHightLightWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareHightLightWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the TextView itself; the addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_hight_light_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareHightLightWordBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException with the message rootView before the cast
    // is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemShareHightLightWordBinding((TextView) rootView);
  }
}
