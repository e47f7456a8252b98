/*
 * Binds the item_medal layout, a LinearLayout root with an image view and a title text view. The
 * inflate overloads build the view tree and defer to bind, which looks up niv_medal and then
 * tv_medal_title and throws on the first that is missing, so a returned binding always has both
 * views.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ItemMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetImageView nivMedal;

  @NonNull
  public final TextView tvMedalTitle;

  private ItemMedalBinding(@NonNull LinearLayout rootView, @NonNull NetImageView nivMedal,
      @NonNull TextView tvMedalTitle) {
    this.rootView = rootView;
    this.nivMedal = nivMedal;
    this.tvMedalTitle = tvMedalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand, so the returned root is the layout's
    // LinearLayout, not parent.
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing both views reports niv_medal.
      id = R.id.niv_medal;
      NetImageView nivMedal = ViewBindings.findChildViewById(rootView, id);
      if (nivMedal == null) {
        break missingId;
      }

      id = R.id.tv_medal_title;
      TextView tvMedalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemMedalBinding((LinearLayout) rootView, nivMedal, tvMedalTitle);
    }
    // Converts the stored id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
