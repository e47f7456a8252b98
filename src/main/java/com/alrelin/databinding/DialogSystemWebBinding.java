/*
 * Holds typed references to the six views of the dialog_system_web layout so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and hands the new root
 * to bind. bind looks up each required child by ID in a fixed order and builds the binding only
 * when all six are present, so calling bind directly also works on a view inflated elsewhere. The
 * first missing child stops the lookup and surfaces as a NullPointerException naming that child's
 * resource. Every field is final and is set once in the private constructor.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.widget.NetImageView;

public final class DialogSystemWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ColorButton btnCheck;

  @NonNull
  public final NetImageView ivCover;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textDescLink;

  @NonNull
  public final TextView textTitle;

  private DialogSystemWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull ColorButton btnCheck, @NonNull NetImageView ivCover,
      @NonNull TextView textDesc, @NonNull TextView textDescLink, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCheck = btnCheck;
    this.ivCover = ivCover;
    this.textDesc = textDesc;
    this.textDescLink = textDescLink;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root have no parent to build
    // LayoutParams from, so the caller must size and place the root when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Given a parent, it only uses it to build matching
    // LayoutParams, and addView below does the attaching, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.dialog_system_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemWebBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_check;
      ColorButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      NetImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_desc_link;
      TextView textDescLink = ViewBindings.findChildViewById(rootView, id);
      if (textDescLink == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogSystemWebBinding((LinearLayout) rootView, btnCancel, btnCheck, ivCover,
          textDesc, textDescLink, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
