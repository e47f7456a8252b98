/*
 * Gives typed access to the seven TextViews of the dialog_user_declare_agreement layout under a
 * ConstraintLayout root. Inflation and binding are split: the inflate overloads only create and
 * optionally attach the root, while bind does every ID lookup, so bind also serves views inflated
 * by other code. Lookups run in field order from tv_agree to tv_title. The first lookup that comes
 * back null ends the block and is reported by name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class DialogUserDeclareAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeclare;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvSdk;

  @NonNull
  public final TextView tvTitle;

  private DialogUserDeclareAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAgree, @NonNull TextView tvContent, @NonNull TextView tvDeclare,
      @NonNull TextView tvPermission, @NonNull TextView tvRefuse, @NonNull TextView tvSdk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDeclare = tvDeclare;
    this.tvPermission = tvPermission;
    this.tvRefuse = tvRefuse;
    this.tvSdk = tvSdk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserDeclareAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, which the caller must add to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserDeclareAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_declare_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserDeclareAgreementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    // The labeled block replaces seven nested null checks: each break skips the constructor call
    // and jumps straight to the error path, with id naming the view that was not found.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_declare;
      TextView tvDeclare = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclare == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_sdk;
      TextView tvSdk = ViewBindings.findChildViewById(rootView, id);
      if (tvSdk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every @NonNull constructor parameter
      // receives a real view.
      return new DialogUserDeclareAgreementBinding((ConstraintLayout) rootView, tvAgree, tvContent,
          tvDeclare, tvPermission, tvRefuse, tvSdk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException from inflate or bind. For
    // example, with tv_agree and tv_content present but tv_declare absent, the message ends in
    // id/tv_declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
