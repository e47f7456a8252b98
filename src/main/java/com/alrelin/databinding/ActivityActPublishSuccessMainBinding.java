/*
 * Binds the activity_act_publish_success_main layout to typed final fields. The root is a
 * LinearLayout holding a FrameLayout, an action bar, a multi-state view, a progress bar, a nested
 * LinearLayout and a WebView. The inflate overloads create the tree and pass it to bind. bind
 * takes the root as AppWidget, then resolves six ids in order. It returns the binding only when
 * all are found and otherwise throws a NullPointerException naming the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActPublishSuccessMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, reached without a lookup because it is the root.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A LinearLayout below the root, separate from AppWidget even though both share that class.
   */
  @NonNull
  public final LinearLayout removeTop;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind is the only caller and passes eight non-null views, the root twice.
   */
  private ActivityActPublishSuccessMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull FrameLayout content,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull MultiStateView multistate,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout removeTop, @NonNull WebView webView) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.content = content;
    this.immersiveActionBar = immersiveActionBar;
    this.multistate = multistate;
    this.progressBar = progressBar;
    this.removeTop = removeTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPublishSuccessMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPublishSuccessMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is fixed at false so parent only builds layout params; addView then attaches,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_publish_success_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPublishSuccessMainBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // This cast sits inside the block but before any lookup, so a root of the wrong class still
      // throws ClassCastException before any id is tried.
      LinearLayout AppWidget = (LinearLayout) rootView;

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remove_top;
      LinearLayout removeTop = ViewBindings.findChildViewById(rootView, id);
      if (removeTop == null) {
        break missingId;
      }

      id = R.id.webView;
      // A view under webView whose class is not WebView makes this assignment throw
      // ClassCastException, since the generic lookup's result is cast here.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when the six lookups all returned non-null, which is what the NonNull fields
      // rely on.
      return new ActivityActPublishSuccessMainBinding((LinearLayout) rootView, AppWidget, content,
          immersiveActionBar, multistate, progressBar, removeTop, webView);
    }
    // For example, a missing progress bar gives "Missing required view with ID:
    // com.alrelin:id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
