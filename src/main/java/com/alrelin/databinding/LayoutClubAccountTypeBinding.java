/*
 * Binds the club account type layout, whose LinearLayout root holds an ImmersiveActionBar and two
 * matching sets of views, one set named for a club owner account and one for a manager account,
 * each with a RelativeLayout, a CheckBox and a TextView. Only bind creates instances; it looks up
 * seven ids in a fixed order, stops at the first missing one with a NullPointerException naming
 * it, and casts the root to LinearLayout only after all are found. The binding stores the two
 * check boxes without relating them, so nothing in this code makes their checked states exclusive.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class LayoutClubAccountTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the rootView passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored next to rlClubOwnerAccount and tvClubOwnerAccount only by name; the binding does not
   * connect these views.
   */
  @NonNull
  public final CheckBox cbClubOwnerAccount;

  @NonNull
  public final CheckBox cbManagerAccount;

  /**
   * Looked up under the same id as in the discovery layout; findChildViewById searches only within
   * this binding's root, so the two bindings do not clash.
   */
  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final RelativeLayout rlClubOwnerAccount;

  @NonNull
  public final RelativeLayout rlManagerAccount;

  @NonNull
  public final TextView tvClubOwnerAccount;

  @NonNull
  public final TextView tvManagerAccount;

  /**
   * Private, so only bind, after checking every child for null, builds instances.
   */
  private LayoutClubAccountTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbClubOwnerAccount, @NonNull CheckBox cbManagerAccount,
      @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull RelativeLayout rlClubOwnerAccount, @NonNull RelativeLayout rlManagerAccount,
      @NonNull TextView tvClubOwnerAccount, @NonNull TextView tvManagerAccount) {
    this.rootView = rootView;
    this.cbClubOwnerAccount = cbClubOwnerAccount;
    this.cbManagerAccount = cbManagerAccount;
    this.immersiveActionBar = immersiveActionBar;
    this.rlClubOwnerAccount = rlClubOwnerAccount;
    this.rlManagerAccount = rlManagerAccount;
    this.tvClubOwnerAccount = tvClubOwnerAccount;
    this.tvManagerAccount = tvManagerAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root; the addView
    // call below does the attaching.
    View root = inflater.inflate(R.layout.layout_club_account_type, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubAccountTypeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.cb_club_owner_account;
      CheckBox cbClubOwnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (cbClubOwnerAccount == null) {
        break missingId;
      }

      id = R.id.cb_manager_account;
      CheckBox cbManagerAccount = ViewBindings.findChildViewById(rootView, id);
      if (cbManagerAccount == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.rl_club_owner_account;
      RelativeLayout rlClubOwnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlClubOwnerAccount == null) {
        break missingId;
      }

      id = R.id.rl_manager_account;
      RelativeLayout rlManagerAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlManagerAccount == null) {
        break missingId;
      }

      id = R.id.tv_club_owner_account;
      TextView tvClubOwnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvClubOwnerAccount == null) {
        break missingId;
      }

      id = R.id.tv_manager_account;
      TextView tvManagerAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerAccount == null) {
        break missingId;
      }

      // Cast only on the success path, so a root that is not a LinearLayout fails here with
      // ClassCastException after all children were found.
      return new LayoutClubAccountTypeBinding((LinearLayout) rootView, cbClubOwnerAccount,
          cbManagerAccount, immersiveActionBar, rlClubOwnerAccount, rlManagerAccount,
          tvClubOwnerAccount, tvManagerAccount);
    }
    // getResourceName expands the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
