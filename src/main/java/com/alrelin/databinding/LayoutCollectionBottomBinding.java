/*
 * Wraps the layout_collection_bottom view tree, whose root LinearLayout is the only view it
 * exposes; inflate builds the tree and bind wraps it without any id lookups.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class LayoutCollectionBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind finds nothing by id, because this layout binds only its root.
   */
  @NonNull
  public final LinearLayout collectionBottomView;

  private LayoutCollectionBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionBottomView) {
    this.rootView = rootView;
    this.collectionBottomView = collectionBottomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_collection_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionBottomBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException naming rootView, rather than being
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException; nothing else can fail, since no
    // child ids are checked.
    LinearLayout collectionBottomView = (LinearLayout) rootView;

    return new LayoutCollectionBottomBinding((LinearLayout) rootView, collectionBottomView);
  }
}
