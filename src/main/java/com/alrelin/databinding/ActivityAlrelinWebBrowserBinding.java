/*
 * Wraps the inflated activity_alrelin_web_browser layout so callers reach its progress wheel and
 * web view through typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind. bind checks each required child in turn and either builds the binding or throws naming the
 * first absent id. getRoot then hands back the RelativeLayout that bind was given.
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
import com.alrelin.widget.webbrowser.ProgressWheel;

/**
 * Holds the progress wheel and web view of R.layout.activity_alrelin_web_browser under a
 * RelativeLayout root. An instance is created only when both views exist.
 */
public final class ActivityAlrelinWebBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressWheel webBrowserProgressWheel;

  @NonNull
  public final WebView alrelinWebBrowser;

  private ActivityAlrelinWebBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressWheel webBrowserProgressWheel, @NonNull WebView alrelinWebBrowser) {
    this.rootView = rootView;
    this.webBrowserProgressWheel = webBrowserProgressWheel;
    this.alrelinWebBrowser = alrelinWebBrowser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlrelinWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlrelinWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left to
    // the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alrelin_web_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlrelinWebBrowserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookup order decides the error: if both views are absent, the progress wheel id is reported
    // because it is checked first.
    missingId: {
      id = R.id.web_browser_progress_wheel;
      ProgressWheel webBrowserProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (webBrowserProgressWheel == null) {
        break missingId;
      }

      id = R.id.alrelin_web_browser;
      WebView alrelinWebBrowser = ViewBindings.findChildViewById(rootView, id);
      if (alrelinWebBrowser == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, matching the type
      // getRoot returns. Any other type fails here with a class cast error rather than the
      // missing-view message.
      return new ActivityAlrelinWebBrowserBinding((RelativeLayout) rootView,
          webBrowserProgressWheel, alrelinWebBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
