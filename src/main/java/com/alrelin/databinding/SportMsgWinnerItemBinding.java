/*
 * Builds a holder for the sport_msg_winner_item layout, with nine child views under a LinearLayout
 * root, including two nested LinearLayouts and a NetImageView. Either inflate overload creates the
 * tree and delegates to bind. bind searches for the children in declaration order and aborts at
 * the first one not found, so only the earliest missing id is reported. The holder has no
 * behaviour of its own beyond exposing the views.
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

public final class SportMsgWinnerItemBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotoPraise;

  @NonNull
  public final LinearLayout llGotoPraise;

  @NonNull
  public final LinearLayout llSportMode;

  @NonNull
  public final TextView sportMsgContent;

  @NonNull
  public final TextView sportMsgDistance;

  @NonNull
  public final NetImageView sportMsgIcon;

  @NonNull
  public final TextView sportMsgKilometreName;

  @NonNull
  public final TextView sportMsgPlace;

  @NonNull
  public final TextView sportMsgTitle;

  /**
   * Only bind constructs this, after all nine lookups have returned non-null views.
   */
  private SportMsgWinnerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView gotoPraise,
      @NonNull LinearLayout llGotoPraise, @NonNull LinearLayout llSportMode,
      @NonNull TextView sportMsgContent, @NonNull TextView sportMsgDistance,
      @NonNull NetImageView sportMsgIcon, @NonNull TextView sportMsgKilometreName,
      @NonNull TextView sportMsgPlace, @NonNull TextView sportMsgTitle) {
    this.rootView = rootView;
    this.gotoPraise = gotoPraise;
    this.llGotoPraise = llGotoPraise;
    this.llSportMode = llSportMode;
    this.sportMsgContent = sportMsgContent;
    this.sportMsgDistance = sportMsgDistance;
    this.sportMsgIcon = sportMsgIcon;
    this.sportMsgKilometreName = sportMsgKilometreName;
    this.sportMsgPlace = sportMsgPlace;
    this.sportMsgTitle = sportMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportMsgWinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportMsgWinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed; attaching is a separate addView call, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_msg_winner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportMsgWinnerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of steps decides which id appears in the error. If goto_praise and sport_msg_place
    // are both missing, the first step breaks out with id set to R.id.goto_praise, and the place
    // lookup is never reached.
    missingId: {
      id = R.id.goto_praise;
      TextView gotoPraise = ViewBindings.findChildViewById(rootView, id);
      if (gotoPraise == null) {
        break missingId;
      }

      id = R.id.ll_goto_praise;
      LinearLayout llGotoPraise = ViewBindings.findChildViewById(rootView, id);
      if (llGotoPraise == null) {
        break missingId;
      }

      id = R.id.ll_sport_mode;
      LinearLayout llSportMode = ViewBindings.findChildViewById(rootView, id);
      if (llSportMode == null) {
        break missingId;
      }

      id = R.id.sport_msg_content;
      TextView sportMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (sportMsgContent == null) {
        break missingId;
      }

      id = R.id.sport_msg_distance;
      TextView sportMsgDistance = ViewBindings.findChildViewById(rootView, id);
      if (sportMsgDistance == null) {
        break missingId;
      }

      id = R.id.sport_msg_icon;
      NetImageView sportMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportMsgIcon == null) {
        break missingId;
      }

      id = R.id.sport_msg_kilometre_name;
      TextView sportMsgKilometreName = ViewBindings.findChildViewById(rootView, id);
      if (sportMsgKilometreName == null) {
        break missingId;
      }

      id = R.id.sport_msg_place;
      TextView sportMsgPlace = ViewBindings.findChildViewById(rootView, id);
      if (sportMsgPlace == null) {
        break missingId;
      }

      id = R.id.sport_msg_title;
      TextView sportMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (sportMsgTitle == null) {
        break missingId;
      }

      // Reached only after every child is found; the cast requires the layout's root to be a
      // LinearLayout.
      return new SportMsgWinnerItemBinding((LinearLayout) rootView, gotoPraise, llGotoPraise,
          llSportMode, sportMsgContent, sportMsgDistance, sportMsgIcon, sportMsgKilometreName,
          sportMsgPlace, sportMsgTitle);
    }
    // The stored int id is turned into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
