/*
 * Holds typed references to the seven child views of the activity_destory layout plus its
 * ConstraintLayout root. inflate builds the tree and hands its root to bind. bind looks up each
 * required child by id in a fixed order and throws a NullPointerException naming the first one
 * missing; otherwise the private constructor stores them all.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityDestoryBinding implements ViewBinding {
  /**
   * Top container, not looked up by id; bind casts the view it receives to ConstraintLayout, so
   * any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout llPrivacyAgreement;

  @NonNull
  public final TextView tvNormalTips;

  @NonNull
  public final TextView tvPrivacyText;

  @NonNull
  public final TextView tvRedTips;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so that instances come only from bind, after every view has passed its null check.
   */
  private ActivityDestoryBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LinearLayout llPrivacyAgreement, @NonNull TextView tvNormalTips,
      @NonNull TextView tvPrivacyText, @NonNull TextView tvRedTips, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.immersiveActionBar = immersiveActionBar;
    this.llPrivacyAgreement = llPrivacyAgreement;
    this.tvNormalTips = tvNormalTips;
    this.tvPrivacyText = tvPrivacyText;
    this.tvRedTips = tvRedTips;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDestoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned, then adds it to parent by
    // hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_destory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so with both cb_agreement and tv_save absent, id is left at
      // R.id.cb_agreement and only that name is reported.
      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_privacy_agreement;
      LinearLayout llPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_normal_tips;
      TextView tvNormalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTips == null) {
        break missingId;
      }

      id = R.id.tv_privacy_text;
      TextView tvPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyText == null) {
        break missingId;
      }

      id = R.id.tv_red_tips;
      TextView tvRedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRedTips == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view, so every field of the new binding is
      // non-null.
      return new ActivityDestoryBinding((ConstraintLayout) rootView, cbAgreement,
          immersiveActionBar, llPrivacyAgreement, tvNormalTips, tvPrivacyText, tvRedTips, tvSave);
    }
    // Converts the numeric id left by the failing check into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
