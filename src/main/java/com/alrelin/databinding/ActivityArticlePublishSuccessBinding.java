/*
 * Binds the activity_article_publish_success layout: a RelativeLayout root with a web view, a
 * progress bar, an action bar, a container of delete and edit buttons, a remove_top row and an
 * included divider. inflate creates the layout and hands the root to bind. bind looks up each
 * child in order, binds the included layout through its own binding class, and throws on the first
 * missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityArticlePublishSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final IncludeContactLineBinding divideLine;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout removeTop;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, with every view found. divideLine arrives as a nested binding, not a
   * View.
   */
  private ActivityArticlePublishSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull LinearLayout btnDelete,
      @NonNull LinearLayout btnEdit, @NonNull LinearLayout buttonContainer,
      @NonNull IncludeContactLineBinding divideLine,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout removeTop, @NonNull WebView webView) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.buttonContainer = buttonContainer;
    this.divideLine = divideLine;
    this.immersiveActionBar = immersiveActionBar;
    this.progressBar = progressBar;
    this.removeTop = removeTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlePublishSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlePublishSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the result is the layout root. Attachment, if requested, follows by addView.
    View root = inflater.inflate(R.layout.activity_article_publish_success, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. If bind throws later, root stays in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlePublishSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order and stop at the first null. For example, a missing btn_edit exits
    // with id equal to R.id.btn_edit, and button_container onward are never searched.
    missingId: {
      // The root is the AppWidget view, cast rather than searched, because child lookup does not
      // match the root itself.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.divide_line;
      // The include tag's id replaces the id on the included layout's root, so this finds that
      // root as a plain View.
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }
      // Wraps the included root in its own binding, which looks up that layout's children. The
      // field exposes this nested binding rather than the View.
      IncludeContactLineBinding binding_divideLine = IncludeContactLineBinding.bind(divideLine);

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
      LinearLayout removeTop = ViewBindings.findChildViewById(rootView, id);
      if (removeTop == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView and AppWidget are the same RelativeLayout.
      return new ActivityArticlePublishSuccessBinding((RelativeLayout) rootView, AppWidget,
          btnDelete, btnEdit, buttonContainer, binding_divideLine, immersiveActionBar, progressBar,
          removeTop, webView);
    }
    // Reached only by a break. The resource name of the failing id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
