/*
 * Gives typed access to the five child views of the include_red_dot_textview layout. The layout is
 * inflated straight into a caller-supplied parent, and bind then looks up each child by ID under
 * that parent, failing with a NullPointerException that names the first ID it cannot find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

import java.util.Objects;

public final class IncludeRedDotTextviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView count;

  @NonNull
  public final View dot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView status;

  private IncludeRedDotTextviewBinding(@NonNull View rootView, @NonNull TextView content,
      @NonNull TextView count, @NonNull View dot, @NonNull ImageView icon,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.content = content;
    this.count = count;
    this.dot = dot;
    this.icon = icon;
    this.status = status;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This inflater has no detached form: the parent is required, the layout is attached to it, and
   * the parent itself becomes the binding's root, so getRoot returns the parent rather than a view
   * created from the layout.
   */
  @NonNull
  public static IncludeRedDotTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_red_dot_textview, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeRedDotTextviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the first missing view's ID; lookups run in a fixed order, content first and status
    // last.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new IncludeRedDotTextviewBinding(rootView, content, count, dot, icon, status);
    }
    // Turns the numeric ID left in id into its resource name so the error message shows a readable
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
