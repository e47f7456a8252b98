/*
 * Binds activity_act_detail, a ConstraintLayout root holding an action bar, a progress bar, a text
 * view, a WebView and an included error layout. bind casts the root and looks up each child in
 * order. For the error layout it delegates to LayoutErrorViewBinding.bind, so that field exposes a
 * nested binding rather than a raw view. On success every field is set; otherwise bind throws,
 * naming the first missing ID.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, assigned from the cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout AppWidget;

  /**
   * A nested binding for the view found under error_view; that view itself is reached through this
   * object's getRoot.
   */
  @NonNull
  public final LayoutErrorViewBinding errorView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView removeTop;

  /**
   * Typed as WebView, so a view of another class under webView throws ClassCastException at lookup
   * rather than being reported missing.
   */
  @NonNull
  public final WebView webView;

  private ActivityActDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout AppWidget, @NonNull LayoutErrorViewBinding errorView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ProgressBar progressBar,
      @NonNull TextView removeTop, @NonNull WebView webView) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.errorView = errorView;
    this.immersiveActionBar = immersiveActionBar;
    this.progressBar = progressBar;
    this.removeTop = removeTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Cast first, so a root of another type throws ClassCastException before any child is
      // searched for.
      ConstraintLayout AppWidget = (ConstraintLayout) rootView;

      id = R.id.error_view;
      // Found as a plain View because only its presence is checked here;
      // LayoutErrorViewBinding.bind below decides how its contents are typed.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Runs before immersiveActionBar is looked up, so whatever this call does with the error
      // view happens even if a later lookup then fails.
      LayoutErrorViewBinding binding_errorView = LayoutErrorViewBinding.bind(errorView);

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remove_top;
      TextView removeTop = ViewBindings.findChildViewById(rootView, id);
      if (removeTop == null) {
        break missingId;
      }

      // webView is checked last: if progress_bar and webView were both absent, the message would
      // name progress_bar.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast again, so rootView and AppWidget refer to the same ConstraintLayout.
      return new ActivityActDetailBinding((ConstraintLayout) rootView, AppWidget, binding_errorView,
          immersiveActionBar, progressBar, removeTop, webView);
    }
    // Reports the ID that failed last; there is no fallback or partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
