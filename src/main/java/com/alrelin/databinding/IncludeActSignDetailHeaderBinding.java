/*
 * Holds direct references to the include_act_sign_detail_header layout's eight child views: three
 * LinearLayout containers, a button, an image view and three text views. Each inflate overload
 * builds the tree and passes its root to bind. bind looks each child up in a fixed order inside a
 * labeled block, and the first null lookup breaks out and throws a NullPointerException naming
 * that ID. Only when all eight are found is an instance built around the root LinearLayout, so
 * every field of a returned binding is non-null.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class IncludeActSignDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout all;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final LinearLayout containerSigning;

  @NonNull
  public final ImageView headProgressBar;

  @NonNull
  public final LinearLayout headerSignupContainer;

  @NonNull
  public final TextView txtClickToRefresh;

  @NonNull
  public final TextView txtFinishTime;

  @NonNull
  public final TextView txtSignType;

  private IncludeActSignDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout all,
      @NonNull Button btnFinish, @NonNull LinearLayout containerSigning,
      @NonNull ImageView headProgressBar, @NonNull LinearLayout headerSignupContainer,
      @NonNull TextView txtClickToRefresh, @NonNull TextView txtFinishTime,
      @NonNull TextView txtSignType) {
    this.rootView = rootView;
    this.all = all;
    this.btnFinish = btnFinish;
    this.containerSigning = containerSigning;
    this.headProgressBar = headProgressBar;
    this.headerSignupContainer = headerSignupContainer;
    this.txtClickToRefresh = txtClickToRefresh;
    this.txtFinishTime = txtFinishTime;
    this.txtSignType = txtSignType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActSignDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and the caller must add it to a container
    // before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActSignDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, because inflate would then return parent instead of this
    // layout's root. attachToParent true therefore needs a non-null parent for the addView that
    // follows.
    View root = inflater.inflate(R.layout.include_act_sign_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActSignDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break from any of the eight checks
    // reports exactly that view. For example, if btn_finish is missing, the message names
    // btn_finish, and the six later lookups are skipped.
    missingId: {
      id = R.id.all;
      LinearLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.container_signing;
      LinearLayout containerSigning = ViewBindings.findChildViewById(rootView, id);
      if (containerSigning == null) {
        break missingId;
      }

      id = R.id.head_progressBar;
      // The view with the head_progressBar ID is bound as an ImageView. If that view is not an
      // ImageView, this assignment throws ClassCastException instead of reaching the missing-ID
      // path.
      ImageView headProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (headProgressBar == null) {
        break missingId;
      }

      id = R.id.header_signup_container;
      LinearLayout headerSignupContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerSignupContainer == null) {
        break missingId;
      }

      id = R.id.txt_click_to_refresh;
      TextView txtClickToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (txtClickToRefresh == null) {
        break missingId;
      }

      id = R.id.txt_finish_time;
      TextView txtFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishTime == null) {
        break missingId;
      }

      id = R.id.txt_sign_type;
      TextView txtSignType = ViewBindings.findChildViewById(rootView, id);
      if (txtSignType == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeeded. The root cast requires the
      // layout's top element to be a LinearLayout.
      return new IncludeActSignDetailHeaderBinding((LinearLayout) rootView, all, btnFinish,
          containerSigning, headProgressBar, headerSignupContainer, txtClickToRefresh, txtFinishTime,
          txtSignType);
    }
    // Converts the failing numeric ID to its resource name, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
