/*
 * Binds the activity_collection layout, whose RelativeLayout root contains an ImmersiveActionBar,
 * a LinearLayout, a PullToRefreshListView, a MultiStateView and a TextView. Both inflate overloads
 * create the tree and pass its root to bind. bind finds the five children by id in a fixed order
 * and builds the instance only if every lookup succeeds. If one fails, it throws
 * NullPointerException naming the first absent id. The fields are final, so the same view objects
 * stay bound for the instance's lifetime.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView; bind casts the root once and passes it for
   * both.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * The names llDelect, lvIooc and tvCollectionDelect are kept as written, because they must match
   * the id names bind looks up: llDelect, lv_iooc and tv_collection_delect.
   */
  @NonNull
  public final LinearLayout llDelect;

  @NonNull
  public final PullToRefreshListView lvIooc;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final TextView tvCollectionDelect;

  private ActivityCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LinearLayout llDelect, @NonNull PullToRefreshListView lvIooc,
      @NonNull MultiStateView multistate, @NonNull TextView tvCollectionDelect) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.llDelect = llDelect;
    this.lvIooc = lvIooc;
    this.multistate = multistate;
    this.tvCollectionDelect = tvCollectionDelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches, so root is always the inflated
    // RelativeLayout. The parent, if given, only supplies layout params. With attachToParent true,
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing child view.
    int id;
    missingId: {
      // Throws ClassCastException at once if the root is not a RelativeLayout, before any child is
      // checked.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // Each id is stored before its lookup, so a break leaves id pointing at the absent view for
      // the message below.
      id = R.id.llDelect;
      LinearLayout llDelect = ViewBindings.findChildViewById(rootView, id);
      if (llDelect == null) {
        break missingId;
      }

      id = R.id.lv_iooc;
      PullToRefreshListView lvIooc = ViewBindings.findChildViewById(rootView, id);
      if (lvIooc == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.tv_collection_delect;
      TextView tvCollectionDelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionDelect == null) {
        break missingId;
      }

      return new ActivityCollectionBinding((RelativeLayout) rootView, AppWidget, immersiveActionBar,
          llDelect, lvIooc, multistate, tvCollectionDelect);
    }
    // If, for example, both lv_iooc and multistate are absent, only lv_iooc is named, because its
    // lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
