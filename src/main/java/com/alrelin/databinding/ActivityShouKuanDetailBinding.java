/*
 * Binds the activity_shou_kuan_detail layout, whose RelativeLayout root holds an
 * ExpandableListView, an action bar and a TextView, to final fields. inflate creates a detached
 * tree, may add it to a parent, and then calls bind. bind looks up the three ids in order and
 * fails with a NullPointerException that names the first absent one.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityShouKuanDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView elvPayDetail;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView tvNoDataView;

  private ActivityShouKuanDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView elvPayDetail, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull TextView tvNoDataView) {
    this.rootView = rootView;
    this.elvPayDetail = elvPayDetail;
    this.immersiveActionBar = immersiveActionBar;
    this.tvNoDataView = tvNoDataView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShouKuanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShouKuanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the root is returned rather than parent; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_shou_kuan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShouKuanDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides what is reported: if both elv_pay_detail and tv_no_data_view are
      // missing, only elv_pay_detail appears in the message, because the first failure breaks out.
      id = R.id.elv_pay_detail;
      ExpandableListView elvPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (elvPayDetail == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.tv_no_data_view;
      TextView tvNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataView == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      return new ActivityShouKuanDetailBinding((RelativeLayout) rootView, elvPayDetail,
          immersiveActionBar, tvNoDataView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
