/*
 * Binds the dialog_webview layout: a LinearLayout root holding an ImageView and a CornerWebView.
 * The inflate overloads create the root and delegate to bind. bind requires both children, checks
 * iv_cancel before webView, and throws on the first one that is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.dialog.CornerWebView;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final CornerWebView webView;

  private DialogWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull CornerWebView webView) {
    // The constructor only stores references and configures none of the views, so any setup of the
    // web view must be done by the code that receives the binding.
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.webView;
      // findChildViewById is generic and its result is cast to CornerWebView at this assignment. A
      // view with this ID but of a different class therefore fails with ClassCastException here
      // instead of returning null.
      CornerWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogWebviewBinding((LinearLayout) rootView, ivCancel, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
