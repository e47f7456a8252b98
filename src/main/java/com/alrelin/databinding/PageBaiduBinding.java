/*
 * Binds a FrameLayout holding a progress TextView and a WebView. inflate creates the tree, and
 * bind looks up tv_progress and then web_view, building the binding only when both exist.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PageBaiduBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView tvProgress;

  @NonNull public final WebView webView;

  private PageBaiduBinding(
      @NonNull FrameLayout rootView, @NonNull TextView tvProgress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBaiduBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.page_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBaiduBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its search so a break reports the one that failed; web_view is never
    // searched when tv_progress is missing.
    missingId:
    {
      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new PageBaiduBinding((FrameLayout) rootView, tvProgress, webView);
    }
    // getResourceName turns the int id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
