/*
 * Binds the no_data_view layout: inflate loads it and passes the root to bind, which finds the
 * Button btn_todo and the TextView tv_tip_text by id and stores the root itself as noDataView.
 * bind throws a NullPointerException naming the first of those two ids it cannot find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * A view binding for the layout/no_data_view.xml resource.
 */
public final class NoDataViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTodo;

  /**
   * Same object as rootView and getRoot, filled by casting the view given to bind.
   */
  @NonNull
  public final RelativeLayout noDataView;

  @NonNull
  public final TextView tvTipText;

  private NoDataViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTodo,
      @NonNull RelativeLayout noDataView, @NonNull TextView tvTipText) {
    this.rootView = rootView;
    this.btnTodo = btnTodo;
    this.noDataView = noDataView;
    this.tvTipText = tvTipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_todo;
      Button btnTodo = ViewBindings.findChildViewById(rootView, id);
      if (btnTodo == null) {
        break missingId;
      }

      // Cast between the two lookups and with no id of its own, so a root that is not a
      // RelativeLayout throws ClassCastException only after btn_todo is found; if btn_todo is
      // missing the NullPointerException comes first.
      RelativeLayout noDataView = (RelativeLayout) rootView;

      id = R.id.tv_tip_text;
      TextView tvTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      return new NoDataViewBinding((RelativeLayout) rootView, btnTodo, noDataView, tvTipText);
    }
    // id is either btn_todo or tv_tip_text, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
