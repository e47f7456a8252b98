/*
 * Wraps the collect_info_head layout, a RelativeLayout root with one required Button found by id
 * btn_add_collect_info. bind returns a binding only when that button is found among the root's
 * children.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class CollectInfoHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddCollectInfo;

  private CollectInfoHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddCollectInfo) {
    this.rootView = rootView;
    this.btnAddCollectInfo = btnAddCollectInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no parent layout params and stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collect_info_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectInfoHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_collect_info;
      Button btnAddCollectInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCollectInfo == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException even
      // though the button was found.
      return new CollectInfoHeadBinding((RelativeLayout) rootView, btnAddCollectInfo);
    }
    // If the button is absent, the message carries the full resource name of btn_add_collect_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
