/*
 * Binds the activity_app_start layout, a FrameLayout root holding a progress bar, a downloading
 * text view and a ViewStub. inflate creates the layout and calls bind, which finds the three
 * children in order and throws on the first one missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ActivityAppStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout AppWidget;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDownloading;

  @NonNull
  public final ViewStub viewStub;

  /**
   * Only bind constructs this, after all three lookups succeed.
   */
  private ActivityAppStartBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout AppWidget,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDownloading,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.progressBar = progressBar;
    this.tvDownloading = tvDownloading;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the return value. parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_app_start, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself is the AppWidget view, so it is cast rather than searched for. A
      // non-FrameLayout root throws ClassCastException.
      FrameLayout AppWidget = (FrameLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_downloading;
      TextView tvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloading == null) {
        break missingId;
      }

      // bind must run before the stub is inflated. ViewStub.inflate removes the stub from its
      // parent, and this lookup would then not return a ViewStub.
      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new ActivityAppStartBinding((FrameLayout) rootView, AppWidget, progressBar,
          tvDownloading, viewStub);
    }
    // Names the missing view by its resource name rather than its raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
