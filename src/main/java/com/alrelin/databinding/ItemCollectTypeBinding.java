/*
 * Binds the item_collect_type layout, a FrameLayout root with a plain View, an ImageView and a
 * text view. inflate creates the tree and forwards the root to bind. bind looks each child up by
 * ID and builds the binding only if all three are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

// ViewBinding for collect type item
public final class ItemCollectTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View ControlsThree;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTitle;

  private ItemCollectTypeBinding(@NonNull FrameLayout rootView, @NonNull View ControlsThree,
      @NonNull ImageView ivSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ControlsThree = ControlsThree;
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent, if given, only provides layout parameters, and addView
    // below needs it non-null when attachment is requested.
    View root = inflater.inflate(R.layout.item_collect_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still set to the ID just searched. If ControlsThree is
    // missing, it is reported even when the other two are also absent.
    missingId: {
      id = R.id.ControlsThree;
      View ControlsThree = ViewBindings.findChildViewById(rootView, id);
      if (ControlsThree == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemCollectTypeBinding((FrameLayout) rootView, ControlsThree, ivSelect, tvTitle);
    }
    // Only reached on a break; maps the ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
