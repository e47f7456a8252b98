/*
 * Binds the activity_web_browser_view layout, a RelativeLayout holding an immersive action bar and
 * a web view, into typed fields. The no-parent inflate forwards to the three-argument one. That
 * overload inflates, optionally attaches to the given parent, and then relies on bind to find and
 * check both children before the binding is constructed.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityWebBrowserViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final WebView webBrowserView;

  private ActivityWebBrowserViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull WebView webBrowserView) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.webBrowserView = webBrowserView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBrowserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBrowserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_browser_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBrowserViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The action bar is looked up before the web view, so if both are absent the error names
      // immersiveActionBar.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.web_browser_view;
      WebView webBrowserView = ViewBindings.findChildViewById(rootView, id);
      if (webBrowserView == null) {
        break missingId;
      }

      // Constructed only after both lookups succeed, which is why both fields can be marked
      // NonNull.
      return new ActivityWebBrowserViewBinding((RelativeLayout) rootView, immersiveActionBar,
          webBrowserView);
    }
    // The message is built from the resource name of whichever id was current when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
