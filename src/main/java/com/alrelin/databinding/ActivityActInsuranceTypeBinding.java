/*
 * Binds the views of the activity_act_insurance_type layout to typed final fields. The root is a
 * LinearLayout holding three radio buttons, a radio group, an action bar and a text view. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up every required id
 * below that root and either returns a fully filled binding or throws a NullPointerException that
 * names the first id it could not find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActInsuranceTypeBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot; its type is LinearLayout because
   * bind casts the given view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton choiceNoneed;

  @NonNull
  public final RadioButton choiceSelf;

  @NonNull
  public final RadioButton choiceUnify;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final RadioGroup insuranceGroup;

  @NonNull
  public final TextView textDesc;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, which is
   * what keeps the NonNull annotations true.
   */
  private ActivityActInsuranceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton choiceNoneed, @NonNull RadioButton choiceSelf,
      @NonNull RadioButton choiceUnify, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull RadioGroup insuranceGroup, @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.choiceNoneed = choiceNoneed;
    this.choiceSelf = choiceSelf;
    this.choiceUnify = choiceUnify;
    this.immersiveActionBar = immersiveActionBar;
    this.insuranceGroup = insuranceGroup;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActInsuranceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // attached to nothing until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActInsuranceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is passed as false, so the inflater only uses parent to build the root's layout
    // params; attaching is done separately by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_insurance_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActInsuranceTypeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in a fixed order and stop at the first null, so with both choice_self and
    // text_desc absent the exception names choice_self; reaching the return means all six views
    // were found.
    missingId: {
      id = R.id.choice_noneed;
      RadioButton choiceNoneed = ViewBindings.findChildViewById(rootView, id);
      if (choiceNoneed == null) {
        break missingId;
      }

      id = R.id.choice_self;
      RadioButton choiceSelf = ViewBindings.findChildViewById(rootView, id);
      if (choiceSelf == null) {
        break missingId;
      }

      id = R.id.choice_unify;
      RadioButton choiceUnify = ViewBindings.findChildViewById(rootView, id);
      if (choiceUnify == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.insurance_group;
      RadioGroup insuranceGroup = ViewBindings.findChildViewById(rootView, id);
      if (insuranceGroup == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // Even when every id is found, this cast throws ClassCastException if the root passed in is
      // not a LinearLayout.
      return new ActivityActInsuranceTypeBinding((LinearLayout) rootView, choiceNoneed, choiceSelf,
          choiceUnify, immersiveActionBar, insuranceGroup, textDesc);
    }
    // This yields the "package:type/entry" form, for example "com.alrelin:id/text_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
