/*
 * Binds the listitem_face layout to typed references to its nine named child views under a
 * LinearLayout root. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or pass an already inflated view straight to bind. bind looks up
 * every child by id before building the object, so a constructed binding holds all nine views and
 * none of them is null.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

/**
 * Holds the inflated root and its children as final fields. The constructor is private, so
 * instances come only from bind.
 */
public final class ListitemFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button dlBtn;

  @NonNull
  public final ImageView iconFaceNewFlag;

  @NonNull
  public final NetImageView iconLevel;

  @NonNull
  public final ImageView installBtn;

  @NonNull
  public final NetImageView logo;

  @NonNull
  public final ProgressBar pro;

  @NonNull
  public final NetImageView status;

  @NonNull
  public final TextView title;

  private ListitemFaceBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull Button dlBtn, @NonNull ImageView iconFaceNewFlag, @NonNull NetImageView iconLevel,
      @NonNull ImageView installBtn, @NonNull NetImageView logo, @NonNull ProgressBar pro,
      @NonNull NetImageView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.dlBtn = dlBtn;
    this.iconFaceNewFlag = iconFaceNewFlag;
    this.iconLevel = iconLevel;
    this.installBtn = installBtn;
    this.logo = logo;
    this.pro = pro;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params generated for a parent and
   * is left unattached.
   */
  @NonNull
  public static ListitemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only shapes the root's
    // layout params and addView below does the attaching. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.listitem_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFaceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Children are checked in a fixed order (desc, dlBtn, icon_face_new_flag, icon_level,
    // installBtn, logo, pro, status, title). If several are missing, only the first in that order
    // is reported.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.dlBtn;
      Button dlBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlBtn == null) {
        break missingId;
      }

      id = R.id.icon_face_new_flag;
      ImageView iconFaceNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (iconFaceNewFlag == null) {
        break missingId;
      }

      id = R.id.icon_level;
      NetImageView iconLevel = ViewBindings.findChildViewById(rootView, id);
      if (iconLevel == null) {
        break missingId;
      }

      id = R.id.installBtn;
      ImageView installBtn = ViewBindings.findChildViewById(rootView, id);
      if (installBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      NetImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pro;
      ProgressBar pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.status;
      NetImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ListitemFaceBinding((LinearLayout) rootView, desc, dlBtn, iconFaceNewFlag,
          iconLevel, installBtn, logo, pro, status, title);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing title is
    // reported by its R.id.title name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
