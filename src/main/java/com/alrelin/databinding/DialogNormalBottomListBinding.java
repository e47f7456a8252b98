/*
 * Binds the dialog_normal_bottom_list layout, a RelativeLayout root holding a ListView and a
 * cancel label, to fields. inflate builds the views and calls bind, which fails with an exception
 * naming the first id it cannot find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class DialogNormalBottomListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lv;

  @NonNull
  public final TextView tvCancel;

  private DialogNormalBottomListBinding(@NonNull RelativeLayout rootView, @NonNull ListView lv,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.lv = lv;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. When asked, the root is added
    // to parent by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_normal_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalBottomListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Only reached when both lv and tv_cancel were found. The root must be a RelativeLayout or
      // the cast throws.
      return new DialogNormalBottomListBinding((RelativeLayout) rootView, lv, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
