/*
 * Holds the views of club_list_footer1: two text children and an included sub-layout, which is
 * exposed as its own binding object rather than a raw View. inflate builds the view tree and hands
 * it to bind. bind resolves each id in turn and, at the first one absent, throws with that id's
 * resource name.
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

public final class ClubListFooter1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included layout found at divide_line; its own children are reached through this
   * nested binding.
   */
  @NonNull
  public final IncludeContactLineBinding divideLine;

  @NonNull
  public final TextView leftClub;

  @NonNull
  public final TextView moreLayout;

  private ClubListFooter1Binding(@NonNull LinearLayout rootView,
      @NonNull IncludeContactLineBinding divideLine, @NonNull TextView leftClub,
      @NonNull TextView moreLayout) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.leftClub = leftClub;
    this.moreLayout = moreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubListFooter1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubListFooter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. A true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.club_list_footer1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubListFooter1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }
      // This runs before leftClub and moreLayout are checked. Any failure inside the nested bind
      // surfaces first, and the text views are looked up only after it succeeds.
      IncludeContactLineBinding binding_divideLine = IncludeContactLineBinding.bind(divideLine);

      id = R.id.leftClub;
      TextView leftClub = ViewBindings.findChildViewById(rootView, id);
      if (leftClub == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      TextView moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      return new ClubListFooter1Binding((LinearLayout) rootView, binding_divideLine, leftClub,
          moreLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
