/*
 * Binds the views of the activity_drawcash_apply layout to typed fields. inflate builds the tree
 * from that layout and passes its root to bind. bind checks 27 child ids one after another and
 * only then calls the private constructor, so a returned binding has every field non-null. A
 * missing child aborts with a NullPointerException naming the first id not found. The root must be
 * a LinearLayout and is stored twice, as rootView and as the public AppWidget field, so both refer
 * to one view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityDrawcashApplyBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object as AppWidget.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the cast root here, so changes made through AppWidget act on
   * the view getRoot returns.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final LinearLayout accountIdentification;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final TextView bankAccount;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final RelativeLayout certificateBackLayout;

  @NonNull
  public final RelativeLayout certificateFrontLayout;

  @NonNull
  public final RelativeLayout certificatePersonLayout;

  /**
   * The three NetImageView fields for back, front and person are each found by their own id. bind
   * only checks that they exist; it sets no image.
   */
  @NonNull
  public final NetImageView certificationBackImg;

  @NonNull
  public final NetImageView certificationFrontImg;

  @NonNull
  public final NetImageView certificationPersonImg;

  @NonNull
  public final TextView emptyAccountTips;

  /**
   * Typed only as View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View emptyV;

  @NonNull
  public final CircleImageView icBank;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final EditText inputMoney;

  @NonNull
  public final EditText inputName;

  /**
   * Holds a RelativeLayout, while inputMoney and inputName hold EditTexts; text entry goes through
   * those two fields.
   */
  @NonNull
  public final RelativeLayout inputNum;

  @NonNull
  public final TextView limitDescription;

  @NonNull
  public final TextView moneyTips;

  @NonNull
  public final TextView nameTips;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView rules;

  @NonNull
  public final RelativeLayout setAccountLayout;

  @NonNull
  public final TextView txFrozenMoney;

  @NonNull
  public final TextView withdrawDescription;

  /**
   * Private, so only bind creates instances, and only after all 27 child lookups have returned
   * non-null.
   */
  private ActivityDrawcashApplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull LinearLayout accountIdentification,
      @NonNull ImageView arrow, @NonNull ImageView arrow2, @NonNull ImageView arrow3,
      @NonNull TextView bankAccount, @NonNull TextView bankName,
      @NonNull RelativeLayout certificateBackLayout, @NonNull RelativeLayout certificateFrontLayout,
      @NonNull RelativeLayout certificatePersonLayout, @NonNull NetImageView certificationBackImg,
      @NonNull NetImageView certificationFrontImg, @NonNull NetImageView certificationPersonImg,
      @NonNull TextView emptyAccountTips, @NonNull View emptyV, @NonNull CircleImageView icBank,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull EditText inputMoney,
      @NonNull EditText inputName, @NonNull RelativeLayout inputNum,
      @NonNull TextView limitDescription, @NonNull TextView moneyTips, @NonNull TextView nameTips,
      @NonNull Button ok, @NonNull TextView rules, @NonNull RelativeLayout setAccountLayout,
      @NonNull TextView txFrozenMoney, @NonNull TextView withdrawDescription) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.accountIdentification = accountIdentification;
    this.arrow = arrow;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.bankAccount = bankAccount;
    this.bankName = bankName;
    this.certificateBackLayout = certificateBackLayout;
    this.certificateFrontLayout = certificateFrontLayout;
    this.certificatePersonLayout = certificatePersonLayout;
    this.certificationBackImg = certificationBackImg;
    this.certificationFrontImg = certificationFrontImg;
    this.certificationPersonImg = certificationPersonImg;
    this.emptyAccountTips = emptyAccountTips;
    this.emptyV = emptyV;
    this.icBank = icBank;
    this.immersiveActionBar = immersiveActionBar;
    this.inputMoney = inputMoney;
    this.inputName = inputName;
    this.inputNum = inputNum;
    this.limitDescription = limitDescription;
    this.moneyTips = moneyTips;
    this.nameTips = nameTips;
    this.ok = ok;
    this.rules = rules;
    this.setAccountLayout = setAccountLayout;
    this.txFrozenMoney = txFrozenMoney;
    this.withdrawDescription = withdrawDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawcashApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawcashApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent serves only to build layout parameters and the call
    // returns the layout's own root. That root is then attached by hand if asked, and bind
    // receives it in both cases. attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_drawcash_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawcashApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with id
    // still holding the failing id.
    missingId: {
      // findChildViewById searches only the root's children, never the root, so the root is bound
      // by a direct cast instead. A root that is not a LinearLayout throws ClassCastException
      // here, before any child is checked.
      LinearLayout AppWidget = (LinearLayout) rootView;

      // id is assigned before each lookup so that, on a break, it names the missing view. With the
      // checks in this order, a layout lacking both arrow2 and ok reports arrow2. A root that is
      // not a ViewGroup makes every lookup return null, so account_identification is reported.
      id = R.id.account_identification;
      LinearLayout accountIdentification = ViewBindings.findChildViewById(rootView, id);
      if (accountIdentification == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.bank_account;
      TextView bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.certificate_back_layout;
      RelativeLayout certificateBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateBackLayout == null) {
        break missingId;
      }

      id = R.id.certificate_front_layout;
      RelativeLayout certificateFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateFrontLayout == null) {
        break missingId;
      }

      id = R.id.certificate_person_layout;
      RelativeLayout certificatePersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificatePersonLayout == null) {
        break missingId;
      }

      id = R.id.certification_back_img;
      NetImageView certificationBackImg = ViewBindings.findChildViewById(rootView, id);
      if (certificationBackImg == null) {
        break missingId;
      }

      id = R.id.certification_front_img;
      NetImageView certificationFrontImg = ViewBindings.findChildViewById(rootView, id);
      if (certificationFrontImg == null) {
        break missingId;
      }

      id = R.id.certification_person_img;
      NetImageView certificationPersonImg = ViewBindings.findChildViewById(rootView, id);
      if (certificationPersonImg == null) {
        break missingId;
      }

      id = R.id.empty_account_tips;
      TextView emptyAccountTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyAccountTips == null) {
        break missingId;
      }

      id = R.id.empty_v;
      View emptyV = ViewBindings.findChildViewById(rootView, id);
      if (emptyV == null) {
        break missingId;
      }

      id = R.id.ic_bank;
      CircleImageView icBank = ViewBindings.findChildViewById(rootView, id);
      if (icBank == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.input_money;
      EditText inputMoney = ViewBindings.findChildViewById(rootView, id);
      if (inputMoney == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_num;
      RelativeLayout inputNum = ViewBindings.findChildViewById(rootView, id);
      if (inputNum == null) {
        break missingId;
      }

      id = R.id.limitDescription;
      TextView limitDescription = ViewBindings.findChildViewById(rootView, id);
      if (limitDescription == null) {
        break missingId;
      }

      id = R.id.money_tips;
      TextView moneyTips = ViewBindings.findChildViewById(rootView, id);
      if (moneyTips == null) {
        break missingId;
      }

      id = R.id.name_tips;
      TextView nameTips = ViewBindings.findChildViewById(rootView, id);
      if (nameTips == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.set_account_layout;
      RelativeLayout setAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (setAccountLayout == null) {
        break missingId;
      }

      id = R.id.tx_frozen_money;
      TextView txFrozenMoney = ViewBindings.findChildViewById(rootView, id);
      if (txFrozenMoney == null) {
        break missingId;
      }

      id = R.id.withdrawDescription;
      TextView withdrawDescription = ViewBindings.findChildViewById(rootView, id);
      if (withdrawDescription == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. This second cast of rootView cannot fail,
      // because the same cast at the top of the block already succeeded.
      return new ActivityDrawcashApplyBinding((LinearLayout) rootView, AppWidget,
          accountIdentification, arrow, arrow2, arrow3, bankAccount, bankName,
          certificateBackLayout, certificateFrontLayout, certificatePersonLayout,
          certificationBackImg, certificationFrontImg, certificationPersonImg, emptyAccountTips,
          emptyV, icBank, immersiveActionBar, inputMoney, inputName, inputNum, limitDescription,
          moneyTips, nameTips, ok, rules, setAccountLayout, txFrozenMoney, withdrawDescription);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
