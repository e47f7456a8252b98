/*
 * Gives typed access to an install-app dialog layout: a RelativeLayout root holding a
 * RelativeLayout named main, two ImageViews and two TextViews. inflate builds the layout and calls
 * bind. bind looks up the five children in the order cancel, icon, main, description, done, and
 * throws on the first one absent, naming its id.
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

public final class DialogInstallAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivIco;

  /**
   * Filled by a lookup of R.id.main rather than by casting the root, so getRoot() and main are
   * held in separate fields.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDone;

  private DialogInstallAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivIco, @NonNull RelativeLayout main, @NonNull TextView tvDesc,
      @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivIco = ivIco;
    this.main = main;
    this.tvDesc = tvDesc;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstallAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent lets the parent supply layout parameters
    // while the inflater returns the new root for bind.
    View root = inflater.inflate(R.layout.dialog_install_app, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_ico;
      ImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      // The lookup expects a RelativeLayout; a view of another type under this id fails at this
      // assignment with ClassCastException.
      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must itself be a RelativeLayout or
      // the cast throws ClassCastException.
      return new DialogInstallAppBinding((RelativeLayout) rootView, ivCancel, ivIco, main, tvDesc,
          tvDone);
    }
    // id still holds the value set just before the failed lookup, so a layout without tv_done but
    // with the other four reports tv_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
