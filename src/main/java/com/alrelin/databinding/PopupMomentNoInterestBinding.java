/*
 * Binds the views of the popup_moment_no_interest layout. inflate creates the tree, and bind looks
 * up four required children by id. It returns a binding or throws a NullPointerException that
 * names the first absent id. The root must be a RelativeLayout, and popupMomentParent is a
 * different RelativeLayout found below it. Fields are public, final and set once in the private
 * constructor.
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

public final class PopupMomentNoInterestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever view class carries popup_moment_line is accepted.
   */
  @NonNull
  public final View popupMomentLine;

  @NonNull
  public final TextView popupMomentNoInterest;

  /**
   * Obtained by child lookup, so it is a descendant of rootView and not the same object.
   */
  @NonNull
  public final RelativeLayout popupMomentParent;

  @NonNull
  public final TextView popupMomentTitle;

  private PopupMomentNoInterestBinding(@NonNull RelativeLayout rootView,
      @NonNull View popupMomentLine, @NonNull TextView popupMomentNoInterest,
      @NonNull RelativeLayout popupMomentParent, @NonNull TextView popupMomentTitle) {
    this.rootView = rootView;
    this.popupMomentLine = popupMomentLine;
    this.popupMomentNoInterest = popupMomentNoInterest;
    this.popupMomentParent = popupMomentParent;
    this.popupMomentTitle = popupMomentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMomentNoInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMomentNoInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout instead of parent. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_moment_no_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMomentNoInterestBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; id then names the view that was not found.
    int id;
    missingId: {
      // Checks run in this order. With popup_moment_line present and popup_moment_title absent,
      // the three earlier lookups succeed and the message names popup_moment_title.
      id = R.id.popup_moment_line;
      View popupMomentLine = ViewBindings.findChildViewById(rootView, id);
      if (popupMomentLine == null) {
        break missingId;
      }

      id = R.id.popup_moment_no_interest;
      TextView popupMomentNoInterest = ViewBindings.findChildViewById(rootView, id);
      if (popupMomentNoInterest == null) {
        break missingId;
      }

      id = R.id.popup_moment_parent;
      RelativeLayout popupMomentParent = ViewBindings.findChildViewById(rootView, id);
      if (popupMomentParent == null) {
        break missingId;
      }

      id = R.id.popup_moment_title;
      TextView popupMomentTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupMomentTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; otherwise it throws ClassCastException.
      return new PopupMomentNoInterestBinding((RelativeLayout) rootView, popupMomentLine,
          popupMomentNoInterest, popupMomentParent, popupMomentTitle);
    }
    // The message carries the full resource name, for example "com.alrelin:id/popup_moment_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
