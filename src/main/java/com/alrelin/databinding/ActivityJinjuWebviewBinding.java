/*
 * Inflates the webview layout and exposes its LinearLayout root, a title bar, a ProgressBar and a
 * WebView as final fields. Either inflate overload leads to bind, which looks up the three
 * children in a fixed order and is the only caller of the private constructor. The first child
 * that is not found makes bind throw a NullPointerException naming its id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityJinjuWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the one root view for both fields.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityJinjuWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJinjuWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJinjuWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind needs. The optional
    // attach comes afterwards through addView, which throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_jinju_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJinjuWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with ClassCastException before
      // any child lookup.
      LinearLayout AppWidget = (LinearLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if progress_bar is absent, webView is never searched and
      // the error names progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityJinjuWebviewBinding((LinearLayout) rootView, AppWidget, immersiveActionBar,
          progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
