/*
 * Binds the include_moment_photos layout, whose RelativeLayout root holds a single required
 * GridViewNotScroll. The inflate overloads and bind follow one path: inflate detached, attach by
 * addView if asked, then look up the grid by id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.GridViewNotScroll;

public final class IncludeMomentPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child this holder exposes besides the root.
   */
  @NonNull
  public final GridViewNotScroll momentGridview;

  private IncludeMomentPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull GridViewNotScroll momentGridview) {
    this.rootView = rootView;
    this.momentGridview = momentGridview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMomentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMomentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, so root stays the layout's own root for bind.
    View root = inflater.inflate(R.layout.include_moment_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMomentPhotosBinding bind(@NonNull View rootView) {
    // With a single lookup, a failure can only report moment_gridview.
    int id;
    missingId: {
      id = R.id.moment_gridview;
      GridViewNotScroll momentGridview = ViewBindings.findChildViewById(rootView, id);
      if (momentGridview == null) {
        break missingId;
      }

      // The cast runs after the grid is found and throws ClassCastException if the root is not a
      // RelativeLayout.
      return new IncludeMomentPhotosBinding((RelativeLayout) rootView, momentGridview);
    }
    // Reached only when the grid lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
