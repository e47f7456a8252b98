/*
 * Binds the activity_send_sms layout, whose root is a RelativeLayout, to its text inputs, text
 * views, action bar and a LinearLayout. The inflate overloads produce the root and delegate to
 * bind. bind can also wrap a root the caller already has. bind exposes the root twice, as rootView
 * for getRoot and as the public AppWidget field, and it fails fast with the first missing child
 * id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySendSmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind obtains it by casting the root rather than by a
   * child lookup. A view nested inside the root with its own id is therefore not what this field
   * holds.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final EditText etContext;

  @NonNull
  public final EditText etMyPhonenum;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout llFreeSendMsg;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvCheckSendToMe;

  @NonNull
  public final TextView tvCountTip;

  /**
   * Only bind calls this private constructor, and only after all seven child lookups have
   * succeeded, so none of the stored fields are null.
   */
  private ActivitySendSmsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull EditText etContext,
      @NonNull EditText etMyPhonenum, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LinearLayout llFreeSendMsg, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvCheckSendToMe, @NonNull TextView tvCountTip) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.etContext = etContext;
    this.etMyPhonenum = etMyPhonenum;
    this.immersiveActionBar = immersiveActionBar;
    this.llFreeSendMsg = llFreeSendMsg;
    this.tvAccountNumber = tvAccountNumber;
    this.tvCheckSendToMe = tvCheckSendToMe;
    this.tvCountTip = tvCountTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The returned root is detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent. The explicit addView below does that, and only when
    // requested.
    View root = inflater.inflate(R.layout.activity_send_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendSmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    RelativeLayout appWidget = (RelativeLayout) rootView;

    int id;
    // Seven lookups run in the order written, and the first null ends the block. If every view
    // exists except tv_count_tip, six lookups succeed, id ends as tv_count_tip, and the exception
    // names that id.
    missingId: {
      id = R.id.et_context;
      EditText etContext = ViewBindings.findChildViewById(rootView, id);
      if (etContext == null) {
        break missingId;
      }

      id = R.id.et_my_phonenum;
      EditText etMyPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (etMyPhonenum == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_free_send_msg;
      LinearLayout llFreeSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (llFreeSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_check_send_to_me;
      TextView tvCheckSendToMe = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSendToMe == null) {
        break missingId;
      }

      id = R.id.tv_count_tip;
      TextView tvCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTip == null) {
        break missingId;
      }

      // Both the first and second arguments are the same root view, cast to RelativeLayout. A root
      // of another class would have failed earlier, at the appWidget cast.
      return new ActivitySendSmsBinding((RelativeLayout) rootView, appWidget, etContext,
          etMyPhonenum, immersiveActionBar, llFreeSendMsg, tvAccountNumber, tvCheckSendToMe,
          tvCountTip);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    // getResourceName turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
