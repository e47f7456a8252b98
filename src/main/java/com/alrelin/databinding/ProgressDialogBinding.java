/*
 * Gives typed fields for the progress_dialog layout: a message TextView, an ImageView, and the
 * root layout itself. inflate hands the inflated root to bind, which builds an instance only when
 * both children are found. If a child is missing, bind throws a NullPointerException naming the
 * id. The root must be a RelativeLayout, because bind casts it twice without checking.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. It is exposed publicly because the layout's root carries its own
   * id.
   */
  @NonNull
  public final RelativeLayout dialogLayoutRoot;

  @NonNull
  public final TextView msgTextView;

  @NonNull
  public final ImageView tipsprogerssShow;

  private ProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogLayoutRoot, @NonNull TextView msgTextView,
      @NonNull ImageView tipsprogerssShow) {
    this.rootView = rootView;
    this.dialogLayoutRoot = dialogLayoutRoot;
    this.msgTextView = msgTextView;
    this.tipsprogerssShow = tipsprogerssShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. Attaching, when asked,
    // happens in the next step.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    missingId: {
      // findChildViewById never matches rootView itself, so the root-level view is taken by
      // casting instead of a lookup. A non-RelativeLayout root throws ClassCastException here,
      // before any child is checked.
      RelativeLayout dialogLayoutRoot = (RelativeLayout) rootView;

      // msgTextView is checked before tipsprogerss_show. If both are missing, the message names
      // msgTextView.
      id = R.id.msgTextView;
      TextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      id = R.id.tipsprogerss_show;
      ImageView tipsprogerssShow = ViewBindings.findChildViewById(rootView, id);
      if (tipsprogerssShow == null) {
        break missingId;
      }

      return new ProgressDialogBinding((RelativeLayout) rootView, dialogLayoutRoot, msgTextView,
          tipsprogerssShow);
    }
    // Turns the failing id into its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
