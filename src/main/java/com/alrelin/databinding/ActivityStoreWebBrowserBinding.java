/*
 * Inflates or wraps the store web browser layout and holds typed references to its progress bar
 * and web view. Both inflate overloads end in bind, which looks up each required child by id and
 * builds the binding only when all are found. Otherwise it throws, naming the first id that is
 * missing. The root is kept for getRoot.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ActivityStoreWebBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityStoreWebBrowserBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag mean the root is inflated without layout parameters from any
    // parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout parameters; attaching is
    // done by hand below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_store_web_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreWebBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      // Reached only when progress_bar was found; if webView is then missing, id is set to
      // R.id.webView and the message names that view.
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        id = R.id.webView;
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStoreWebBrowserBinding((FrameLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
