/*
 * Binds the item_drawcash_list layout, whose RelativeLayout root holds four TextViews for number,
 * state, time and title. Both inflate overloads inflate the same layout and hand the result to
 * bind, and bind can also wrap a root inflated elsewhere. bind checks the four children in the
 * order drawcash_num, drawcash_state, drawcash_time, drawcash_title. It builds the binding only
 * after all four are found, and otherwise throws a NullPointerException naming the first absent
 * id.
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

public final class ItemDrawcashListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView drawcashNum;

  @NonNull
  public final TextView drawcashState;

  @NonNull
  public final TextView drawcashTime;

  @NonNull
  public final TextView drawcashTitle;

  private ItemDrawcashListBinding(@NonNull RelativeLayout rootView, @NonNull TextView drawcashNum,
      @NonNull TextView drawcashState, @NonNull TextView drawcashTime,
      @NonNull TextView drawcashTitle) {
    this.rootView = rootView;
    this.drawcashNum = drawcashNum;
    this.drawcashState = drawcashState;
    this.drawcashTime = drawcashTime;
    this.drawcashTitle = drawcashTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawcashListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawcashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drawcash_list, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException here, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawcashListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order only affects the error message. If both drawcash_state and drawcash_title are
    // missing, the break at drawcash_state leaves id there, so only that name is reported.
    missingId: {
      id = R.id.drawcash_num;
      TextView drawcashNum = ViewBindings.findChildViewById(rootView, id);
      if (drawcashNum == null) {
        break missingId;
      }

      id = R.id.drawcash_state;
      TextView drawcashState = ViewBindings.findChildViewById(rootView, id);
      if (drawcashState == null) {
        break missingId;
      }

      id = R.id.drawcash_time;
      TextView drawcashTime = ViewBindings.findChildViewById(rootView, id);
      if (drawcashTime == null) {
        break missingId;
      }

      id = R.id.drawcash_title;
      TextView drawcashTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawcashTitle == null) {
        break missingId;
      }

      // The root is first cast here, so a root that is not a RelativeLayout throws
      // ClassCastException after all four children were found.
      return new ItemDrawcashListBinding((RelativeLayout) rootView, drawcashNum, drawcashState,
          drawcashTime, drawcashTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
