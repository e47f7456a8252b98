/*
 * Binds the item_moments_binding_act layout, a RelativeLayout root holding a cover image and two
 * text views. The inflate overloads inflate the layout and pass its root to bind; bind resolves
 * niv_act_cover, tv_act_time and tv_act_title in that order and throws on the first missing one,
 * so a returned binding has all three views.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ItemMomentsBindingActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetImageView nivActCover;

  @NonNull
  public final TextView tvActTime;

  @NonNull
  public final TextView tvActTitle;

  private ItemMomentsBindingActBinding(@NonNull RelativeLayout rootView,
      @NonNull NetImageView nivActCover, @NonNull TextView tvActTime, @NonNull TextView tvActTitle) {
    this.rootView = rootView;
    this.nivActCover = nivActCover;
    this.tvActTime = tvActTime;
    this.tvActTitle = tvActTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsBindingActBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and the root
    // gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsBindingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_moments_binding_act, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsBindingActBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // First in order: if the cover is missing, the message names niv_act_cover even when the
      // text views are missing too.
      id = R.id.niv_act_cover;
      NetImageView nivActCover = ViewBindings.findChildViewById(rootView, id);
      if (nivActCover == null) {
        break missingId;
      }

      id = R.id.tv_act_time;
      TextView tvActTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActTime == null) {
        break missingId;
      }

      id = R.id.tv_act_title;
      TextView tvActTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a RelativeLayout for the
      // cast to pass.
      return new ItemMomentsBindingActBinding((RelativeLayout) rootView, nivActCover, tvActTime,
          tvActTitle);
    }
    // id holds the value assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
