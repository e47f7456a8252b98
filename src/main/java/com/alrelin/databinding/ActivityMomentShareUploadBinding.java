/*
 * Groups the required views of the upload-style moment layout: a content container, name, praise
 * and time includes, one image, and a text view. inflate creates the tree from the layout resource
 * and finishes in bind, and bind may also be used on an already inflated root. Lookups run in a
 * fixed order, with includes wrapped by their own bindings. The first missing id ends in an
 * exception, so a returned instance never has a null field.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.UnderLineRelativeLayout;

public final class ActivityMomentShareUploadBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as UnderLineRelativeLayout.
   */
  @NonNull
  private final UnderLineRelativeLayout rootView;

  @NonNull
  public final RelativeLayout momentContentLayout;

  @NonNull
  public final IncludeMomentNameBinding momentName;

  @NonNull
  public final IncludeMomentPraiseBinding momentPraiseLayout;

  @NonNull
  public final NetImageView momentSharePic1;

  @NonNull
  public final IncludeMomentTimeBinding momentTimeLayout;

  @NonNull
  public final TextView momentUploadTx;

  private ActivityMomentShareUploadBinding(@NonNull UnderLineRelativeLayout rootView,
      @NonNull RelativeLayout momentContentLayout, @NonNull IncludeMomentNameBinding momentName,
      @NonNull IncludeMomentPraiseBinding momentPraiseLayout,
      @NonNull NetImageView momentSharePic1,
      @NonNull IncludeMomentTimeBinding momentTimeLayout, @NonNull TextView momentUploadTx) {
    this.rootView = rootView;
    this.momentContentLayout = momentContentLayout;
    this.momentName = momentName;
    this.momentPraiseLayout = momentPraiseLayout;
    this.momentSharePic1 = momentSharePic1;
    this.momentTimeLayout = momentTimeLayout;
    this.momentUploadTx = momentUploadTx;
  }

  @Override
  @NonNull
  public UnderLineRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentShareUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentShareUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params. The manual addView below does the attaching, so the root
    // given to bind is the layout's own. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_moment_share_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentShareUploadBinding bind(@NonNull View rootView) {
    // Set before each lookup to the id being tried, which gives the throw below the right name.
    int id;
    missingId: {
      id = R.id.moment_content_layout;
      RelativeLayout momentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentContentLayout == null) {
        break missingId;
      }

      id = R.id.moment_name;
      View momentName = ViewBindings.findChildViewById(rootView, id);
      if (momentName == null) {
        break missingId;
      }
      // Binding the include now means its internal checks can throw before pic1, time and
      // upload_tx are looked up.
      IncludeMomentNameBinding binding_momentName = IncludeMomentNameBinding.bind(momentName);

      id = R.id.moment_praise_layout;
      View momentPraiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentPraiseLayout == null) {
        break missingId;
      }
      IncludeMomentPraiseBinding binding_momentPraiseLayout = IncludeMomentPraiseBinding.bind(momentPraiseLayout);

      id = R.id.moment_share_pic1;
      NetImageView momentSharePic1 = ViewBindings.findChildViewById(rootView, id);
      if (momentSharePic1 == null) {
        break missingId;
      }

      id = R.id.moment_time_layout;
      View momentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentTimeLayout == null) {
        break missingId;
      }
      IncludeMomentTimeBinding binding_momentTimeLayout = IncludeMomentTimeBinding.bind(momentTimeLayout);

      // Checked last, after the time include, so a layout lacking only this view still fails after
      // all includes were already bound.
      id = R.id.moment_upload_tx;
      TextView momentUploadTx = ViewBindings.findChildViewById(rootView, id);
      if (momentUploadTx == null) {
        break missingId;
      }

      return new ActivityMomentShareUploadBinding((UnderLineRelativeLayout) rootView,
          momentContentLayout, binding_momentName, binding_momentPraiseLayout, momentSharePic1,
          binding_momentTimeLayout, momentUploadTx);
    }
    // Example: with moment_upload_tx missing, id equals R.id.moment_upload_tx at the break, and
    // that resource name is placed after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
