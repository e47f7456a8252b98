/*
 * Gives typed access to the cover image and four text views of the item_search_act layout, rooted
 * in a ConstraintLayout. Inflation and binding are split: inflate builds the view tree and then
 * calls bind. bind looks up each child by id and builds the instance only when all five are
 * present. Otherwise it throws with the name of the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ItemSearchActBinding implements ViewBinding {
  /**
   * This root is returned by getRoot. bind casts the view it is given to ConstraintLayout, so a
   * layout with another root type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetImageView cover;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTime;

  private ItemSearchActBinding(@NonNull ConstraintLayout rootView, @NonNull NetImageView cover,
      @NonNull TextView textCount, @NonNull TextView textName, @NonNull TextView textPrice,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.cover = cover;
    this.textCount = textCount;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchActBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent supplies only layout params. The addView below
    // performs any attachment explicitly.
    View root = inflater.inflate(R.layout.item_search_act, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchActBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Lookups run cover, text_count, text_name, text_price, text_time. If text_name is missing,
    // for example, id is left as R.id.text_name when the break fires.
    missingId: {
      id = R.id.cover;
      NetImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // This line runs only after all five lookups return non-null views.
      return new ItemSearchActBinding((ConstraintLayout) rootView, cover, textCount, textName,
          textPrice, textTime);
    }
    // The numeric id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
