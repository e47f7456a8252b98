/*
 * Inflates or wraps the user-club list row and keeps references to its six child views, among them
 * the llRole LinearLayout, with getRoot giving the RelativeLayout root. Each inflate path ends in
 * bind, which looks the ids up in a fixed order. It either constructs the binding or throws,
 * naming the first id absent. Only bind calls the private constructor, so every public field is
 * non-null in any instance.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ListitemUserClubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clubId;

  @NonNull
  public final ImageView clubLv;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final ImageView roleImag;

  @NonNull
  public final TextView roleText;

  private ListitemUserClubBinding(@NonNull RelativeLayout rootView, @NonNull TextView clubId,
      @NonNull ImageView clubLv, @NonNull TextView clubName, @NonNull LinearLayout llRole,
      @NonNull ImageView roleImag, @NonNull TextView roleText) {
    this.rootView = rootView;
    this.clubId = clubId;
    this.clubLv = clubLv;
    this.clubName = clubName;
    this.llRole = llRole;
    this.roleImag = roleImag;
    this.roleText = roleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemUserClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemUserClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the row itself is returned; the parent, if any, only
    // supplies layout params. addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_user_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemUserClubBinding bind(@NonNull View rootView) {
    // id holds the current lookup so the failure path can name it. For example, if club_id and
    // club_lv are found but club_name is absent, the message names club_name and ll_role,
    // role_imag and role_text are never searched.
    int id;
    missingId: {
      id = R.id.club_id;
      TextView clubId = ViewBindings.findChildViewById(rootView, id);
      if (clubId == null) {
        break missingId;
      }

      id = R.id.club_lv;
      ImageView clubLv = ViewBindings.findChildViewById(rootView, id);
      if (clubLv == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.ll_role;
      LinearLayout llRole = ViewBindings.findChildViewById(rootView, id);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.role_imag;
      ImageView roleImag = ViewBindings.findChildViewById(rootView, id);
      if (roleImag == null) {
        break missingId;
      }

      id = R.id.role_text;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ListitemUserClubBinding((RelativeLayout) rootView, clubId, clubLv, clubName,
          llRole, roleImag, roleText);
    }
    // Reached only through a break; the failed id's resource name becomes the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
