/*
 * Binds the activity_cancle_apply layout, which has a FrameLayout root. inflate builds the tree
 * and passes its root to bind. bind fills the AppWidget field with the root itself, then finds
 * seven required children by id, including a MultiStateView. Lookups run in field order and stop
 * at the first missing view, which bind reports in a NullPointerException. The resulting fields
 * are final and all point into the tree from getRoot.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * Activity取消申请
 */
public final class ActivityCancleApplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same instance as the private rootView. Both are set from the one root passed to bind.
   */
  @NonNull
  public final FrameLayout AppWidget;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout flRefundReason;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * Typed as MultiStateView. The lookup's generic return is cast on assignment, so a layout that
   * puts another view class at R.id.multistate throws ClassCastException in bind.
   */
  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvReason;

  private ActivityCancleApplyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout AppWidget, @NonNull Button btnSubmit,
      @NonNull FrameLayout flRefundReason, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull MultiStateView multistate, @NonNull TextView tvExplain, @NonNull TextView tvMoney,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnSubmit = btnSubmit;
    this.flRefundReason = flRefundReason;
    this.immersiveActionBar = immersiveActionBar;
    this.multistate = multistate;
    this.tvExplain = tvExplain;
    this.tvMoney = tvMoney;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancleApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancleApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own FrameLayout root is returned, while the parent, if
    // given, still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_cancle_apply, parent, false);
    // Attaching requires parent to be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancleApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes id before searching. A break therefore leaves id at the first view not
    // found, and no later lookup runs.
    missingId: {
      // The root is the AppWidget view, so it is cast directly instead of being looked up among
      // its own children.
      FrameLayout AppWidget = (FrameLayout) rootView;

      // A missing btn_submit breaks out at once. Even if the other six views exist, the message
      // names btn_submit.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fl_refund_reason;
      FrameLayout flRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (flRefundReason == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; both casts refer to the same object.
      return new ActivityCancleApplyBinding((FrameLayout) rootView, AppWidget, btnSubmit,
          flRefundReason, immersiveActionBar, multistate, tvExplain, tvMoney, tvReason);
    }
    // getResourceName yields the "package:id/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
