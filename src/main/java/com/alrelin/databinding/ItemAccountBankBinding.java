/*
 * Holds typed references to the three child views of the item_account_bank layout under a
 * LinearLayout root. bind looks up bank_account, bank_icon and bank_name in that order and builds
 * the instance only if all three exist; otherwise it throws a NullPointerException naming the
 * first missing id. The inflate overloads build the layout and pass its root to bind.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;

public final class ItemAccountBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankAccount;

  @NonNull
  public final CircleImageView bankIcon;

  @NonNull
  public final TextView bankName;

  private ItemAccountBankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankAccount, @NonNull CircleImageView bankIcon,
      @NonNull TextView bankName) {
    this.rootView = rootView;
    this.bankAccount = bankAccount;
    this.bankIcon = bankIcon;
    this.bankName = bankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back; attaching, when asked, is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that, on a break, it names the view that was not
      // found; if bank_icon and bank_name were both absent, bank_icon is reported.
      id = R.id.bank_account;
      TextView bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.bank_icon;
      CircleImageView bankIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      return new ItemAccountBankBinding((LinearLayout) rootView, bankAccount, bankIcon, bankName);
    }
    // Resource name of the id saved from the failed step, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
