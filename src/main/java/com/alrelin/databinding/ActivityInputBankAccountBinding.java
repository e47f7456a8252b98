/*
 * Binds the activity_input_bank_account layout, a LinearLayout root, to ten typed child views:
 * labels, tips, an area row with its arrow, an action bar and two EditTexts. Callers inflate
 * through either inflate overload or hand an existing root to bind. Both paths end in bind, which
 * finds each child below the root in the order of the fields and only then calls the private
 * constructor. Any absent child stops the process with a NullPointerException naming it, so every
 * public field of a returned binding is set.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityInputBankAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankTips;

  @NonNull
  public final TextView cardTips;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final EditText inputBank2;

  @NonNull
  public final EditText inputBankAccount;

  @NonNull
  public final RelativeLayout layoutSelectArea;

  @NonNull
  public final TextView personName;

  private ActivityInputBankAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView area,
      @NonNull ImageView arrow, @NonNull TextView bankName, @NonNull TextView bankTips,
      @NonNull TextView cardTips, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull EditText inputBank2, @NonNull EditText inputBankAccount,
      @NonNull RelativeLayout layoutSelectArea, @NonNull TextView personName) {
    this.rootView = rootView;
    this.area = area;
    this.arrow = arrow;
    this.bankName = bankName;
    this.bankTips = bankTips;
    this.cardTips = cardTips;
    this.immersiveActionBar = immersiveActionBar;
    this.inputBank2 = inputBank2;
    this.inputBankAccount = inputBankAccount;
    this.layoutSelectArea = layoutSelectArea;
    this.personName = personName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the root detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root that bind expects. Attaching
    // happens through addView only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_input_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBankAccountBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception after the block reports the right view. If bank_tips
    // is missing, area, arrow and bank_name have already passed, id holds R.id.bank_tips, and the
    // message carries its resource name.
    int id;
    missingId: {
      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_tips;
      TextView bankTips = ViewBindings.findChildViewById(rootView, id);
      if (bankTips == null) {
        break missingId;
      }

      id = R.id.card_tips;
      TextView cardTips = ViewBindings.findChildViewById(rootView, id);
      if (cardTips == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.input_bank_2;
      EditText inputBank2 = ViewBindings.findChildViewById(rootView, id);
      if (inputBank2 == null) {
        break missingId;
      }

      id = R.id.input_bank_account;
      EditText inputBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputBankAccount == null) {
        break missingId;
      }

      id = R.id.layout_select_area;
      RelativeLayout layoutSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectArea == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded. The root cast is unchecked, so a root that is
      // not a LinearLayout fails here with a ClassCastException.
      return new ActivityInputBankAccountBinding((LinearLayout) rootView, area, arrow, bankName,
          bankTips, cardTips, immersiveActionBar, inputBank2, inputBankAccount, layoutSelectArea,
          personName);
    }
    // getResourceName gives the package:type/entry name of the recorded id, which is appended to
    // the message; it throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
