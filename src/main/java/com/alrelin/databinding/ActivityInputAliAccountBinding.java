/*
 * Binds the activity_input_ali_account layout, whose root is a LinearLayout, to four typed child
 * views: two text labels, an action bar and an EditText for the account. inflate always routes
 * through bind, which looks the children up in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. As a result, a returned instance never holds a null field.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityInputAliAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aliaccountTips;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final EditText inputAlipayAccount;

  @NonNull
  public final TextView personName;

  /**
   * Private, so the only way in is bind, and field values are always views found under one root.
   */
  private ActivityInputAliAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aliaccountTips, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull EditText inputAlipayAccount, @NonNull TextView personName) {
    this.rootView = rootView;
    this.aliaccountTips = aliaccountTips;
    this.immersiveActionBar = immersiveActionBar;
    this.inputAlipayAccount = inputAlipayAccount;
    this.personName = personName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputAliAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputAliAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the value passed to bind is the layout root, not
    // the parent; the caller's attach request is carried out by addView afterward.
    View root = inflater.inflate(R.layout.activity_input_ali_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputAliAccountBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks to the code after it, where id still holds the id
    // that was being searched.
    missingId: {
      id = R.id.aliaccount_tips;
      TextView aliaccountTips = ViewBindings.findChildViewById(rootView, id);
      if (aliaccountTips == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.input_alipay_account;
      EditText inputAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputAlipayAccount == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      return new ActivityInputAliAccountBinding((LinearLayout) rootView, aliaccountTips,
          immersiveActionBar, inputAlipayAccount, personName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
