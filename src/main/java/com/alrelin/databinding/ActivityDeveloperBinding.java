/*
 * Holds typed references to the fifteen child views of the activity_developer layout, with a
 * LinearLayout as the root. Both inflate overloads route through bind, which looks up each
 * required child by id in a fixed order. bind stops at the first missing view and throws a
 * NullPointerException naming it; otherwise it passes all of them to the private constructor. The
 * fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityDeveloperBinding implements ViewBinding {
  /**
   * Top container; bind casts the given view to LinearLayout rather than finding it by id, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginAccount;

  @NonNull
  public final Button btnPolicyID;

  /**
   * Typed as LinearLayout despite its name, so it offers no Button methods, and click listeners
   * set on it go to the layout itself.
   */
  @NonNull
  public final LinearLayout btnSportToggle;

  @NonNull
  public final Button btnX5Debug;

  @NonNull
  public final Button buttonSportSearch;

  /**
   * cbDebug, cbLog, cbSportToggle and cbSwitchStorage all share the ExCheckBox type, so a swapped
   * constructor argument among them would still compile.
   */
  @NonNull
  public final ExCheckBox cbDebug;

  @NonNull
  public final ExCheckBox cbLog;

  @NonNull
  public final ExCheckBox cbSportToggle;

  @NonNull
  public final ExCheckBox cbSwitchStorage;

  @NonNull
  public final EditText etPolicyID;

  @NonNull
  public final EditText etShopUrl;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final EditText inputUser;

  @NonNull
  public final LinearLayout llSwitchStorage;

  @NonNull
  public final Button socketToggle;

  private ActivityDeveloperBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoginAccount,
      @NonNull Button btnPolicyID, @NonNull LinearLayout btnSportToggle,
      @NonNull Button btnX5Debug, @NonNull Button buttonSportSearch, @NonNull ExCheckBox cbDebug,
      @NonNull ExCheckBox cbLog, @NonNull ExCheckBox cbSportToggle,
      @NonNull ExCheckBox cbSwitchStorage, @NonNull EditText etPolicyID,
      @NonNull EditText etShopUrl, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull EditText inputUser, @NonNull LinearLayout llSwitchStorage,
      @NonNull Button socketToggle) {
    this.rootView = rootView;
    this.btnLoginAccount = btnLoginAccount;
    this.btnPolicyID = btnPolicyID;
    this.btnSportToggle = btnSportToggle;
    this.btnX5Debug = btnX5Debug;
    this.buttonSportSearch = buttonSportSearch;
    this.cbDebug = cbDebug;
    this.cbLog = cbLog;
    this.cbSportToggle = cbSportToggle;
    this.cbSwitchStorage = cbSwitchStorage;
    this.etPolicyID = etPolicyID;
    this.etShopUrl = etShopUrl;
    this.immersiveActionBar = immersiveActionBar;
    this.inputUser = inputUser;
    this.llSwitchStorage = llSwitchStorage;
    this.socketToggle = socketToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout's root, not parent; the root is
    // added by hand only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeveloperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if et_shop_url and socket_toggle were both absent, the check for et_shop_url
      // comes first and breaks out, so only that id is named.
      id = R.id.btn_login_account;
      Button btnLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginAccount == null) {
        break missingId;
      }

      id = R.id.btn_policyID;
      Button btnPolicyID = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicyID == null) {
        break missingId;
      }

      id = R.id.btn_sport_toggle;
      // findChildViewById's generic result is cast to LinearLayout on assignment, so a view of
      // another type under this id fails here with ClassCastException.
      LinearLayout btnSportToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnSportToggle == null) {
        break missingId;
      }

      id = R.id.btn_x5_debug;
      Button btnX5Debug = ViewBindings.findChildViewById(rootView, id);
      if (btnX5Debug == null) {
        break missingId;
      }

      id = R.id.button_sport_search;
      Button buttonSportSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSportSearch == null) {
        break missingId;
      }

      id = R.id.cb_debug;
      ExCheckBox cbDebug = ViewBindings.findChildViewById(rootView, id);
      if (cbDebug == null) {
        break missingId;
      }

      id = R.id.cb_log;
      ExCheckBox cbLog = ViewBindings.findChildViewById(rootView, id);
      if (cbLog == null) {
        break missingId;
      }

      id = R.id.cb_sport_toggle;
      ExCheckBox cbSportToggle = ViewBindings.findChildViewById(rootView, id);
      if (cbSportToggle == null) {
        break missingId;
      }

      id = R.id.cb_switch_storage;
      ExCheckBox cbSwitchStorage = ViewBindings.findChildViewById(rootView, id);
      if (cbSwitchStorage == null) {
        break missingId;
      }

      id = R.id.et_policyID;
      EditText etPolicyID = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyID == null) {
        break missingId;
      }

      id = R.id.et_shop_url;
      EditText etShopUrl = ViewBindings.findChildViewById(rootView, id);
      if (etShopUrl == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.input_user;
      EditText inputUser = ViewBindings.findChildViewById(rootView, id);
      if (inputUser == null) {
        break missingId;
      }

      id = R.id.ll_switch_storage;
      LinearLayout llSwitchStorage = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchStorage == null) {
        break missingId;
      }

      id = R.id.socket_toggle;
      Button socketToggle = ViewBindings.findChildViewById(rootView, id);
      if (socketToggle == null) {
        break missingId;
      }

      // Only reached after all fifteen checks pass; the same root object is cast again and stored
      // as rootView.
      return new ActivityDeveloperBinding((LinearLayout) rootView, btnLoginAccount, btnPolicyID,
          btnSportToggle, btnX5Debug, buttonSportSearch, cbDebug, cbLog, cbSportToggle,
          cbSwitchStorage, etPolicyID, etShopUrl, immersiveActionBar, inputUser, llSwitchStorage,
          socketToggle);
    }
    // id still holds the failing lookup's value; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
