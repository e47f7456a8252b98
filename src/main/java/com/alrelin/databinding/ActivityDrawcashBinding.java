/*
 * Binds the views of the activity_drawcash layout to typed fields. inflate builds the tree and
 * passes its root to bind. bind looks up nine children by id: a ScrollView, an
 * UnderLineLinearLayout, an ImmersiveActionBar and six TextViews. It constructs the binding only
 * when all nine are found, so every field of a returned instance is non-null. The first missing id
 * ends the lookup with a NullPointerException. Unlike the root, AppWidget here is a child found by
 * its own id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.UnderLineLinearLayout;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityDrawcashBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ScrollView found below the root by id, so it is a separate view from rootView.
   */
  @NonNull
  public final ScrollView AppWidget;

  @NonNull
  public final UnderLineLinearLayout actionLine;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView txAccount;

  @NonNull
  public final TextView txBank;

  @NonNull
  public final TextView txMoney;

  @NonNull
  public final TextView txStatus;

  @NonNull
  public final TextView txTime;

  @NonNull
  public final TextView txTitle;

  /**
   * Private, so instances exist only after bind has found all nine children.
   */
  private ActivityDrawcashBinding(@NonNull LinearLayout rootView, @NonNull ScrollView AppWidget,
      @NonNull UnderLineLinearLayout actionLine, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull TextView txAccount, @NonNull TextView txBank, @NonNull TextView txMoney,
      @NonNull TextView txStatus, @NonNull TextView txTime, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.actionLine = actionLine;
    this.immersiveActionBar = immersiveActionBar;
    this.txAccount = txAccount;
    this.txBank = txBank;
    this.txMoney = txMoney;
    this.txStatus = txStatus;
    this.txTime = txTime;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawcashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawcashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the layout's own root comes back and is attached by hand
    // only on request. With attachToParent true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_drawcash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawcashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the view being looked up, so after a break it names the first missing one.
    // If both tx_bank and tx_title are absent, tx_bank is reported.
    missingId: {
      // findChildViewById searches only the root's descendants, so this id must sit on a child,
      // not on the root.
      id = R.id.AppWidget;
      ScrollView AppWidget = ViewBindings.findChildViewById(rootView, id);
      if (AppWidget == null) {
        break missingId;
      }

      id = R.id.action_line;
      UnderLineLinearLayout actionLine = ViewBindings.findChildViewById(rootView, id);
      if (actionLine == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.tx_account;
      TextView txAccount = ViewBindings.findChildViewById(rootView, id);
      if (txAccount == null) {
        break missingId;
      }

      id = R.id.tx_bank;
      TextView txBank = ViewBindings.findChildViewById(rootView, id);
      if (txBank == null) {
        break missingId;
      }

      id = R.id.tx_money;
      TextView txMoney = ViewBindings.findChildViewById(rootView, id);
      if (txMoney == null) {
        break missingId;
      }

      id = R.id.tx_status;
      TextView txStatus = ViewBindings.findChildViewById(rootView, id);
      if (txStatus == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all
      // children were found.
      return new ActivityDrawcashBinding((LinearLayout) rootView, AppWidget, actionLine,
          immersiveActionBar, txAccount, txBank, txMoney, txStatus, txTime, txTitle);
    }
    // The numeric id is expanded to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
