/*
 * Binds the second club creation step to a typed object holding its root LinearLayout and seven
 * required child views. inflate creates the view and hands it to bind. bind checks the IDs in
 * field order and either throws for the first one that is missing or returns an instance with
 * every field set.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * Created only through bind, because the constructor is private. The fields are final and non-null
 * once construction succeeds.
 */
public final class ActivityClubCreateSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final TextView contactLabel;

  @NonNull
  public final EditText contactName;

  @NonNull
  public final EditText contactTel;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final RelativeLayout localLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final RelativeLayout rlClubDetailSlogan;

  private ActivityClubCreateSecondBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull TextView contactLabel,
      @NonNull EditText contactName, @NonNull EditText contactTel,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull RelativeLayout localLayout,
      @NonNull RelativeLayout nameLayout, @NonNull RelativeLayout rlClubDetailSlogan) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.contactLabel = contactLabel;
    this.contactName = contactName;
    this.contactTel = contactTel;
    this.immersiveActionBar = immersiveActionBar;
    this.localLayout = localLayout;
    this.nameLayout = nameLayout;
    this.rlClubDetailSlogan = rlClubDetailSlogan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubCreateSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubCreateSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the lines below, so passing false here keeps the inflater from adding
    // the view itself. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_club_create_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubCreateSecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // AppWidget is the root cast to LinearLayout. A root of any other type fails here with
      // ClassCastException.
      LinearLayout AppWidget = (LinearLayout) rootView;

      // The lookups run in a fixed order. When several views are missing, only the first in this
      // order is reported.
      id = R.id.contactLabel;
      TextView contactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }

      id = R.id.contact_name;
      EditText contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_tel;
      EditText contactTel = ViewBindings.findChildViewById(rootView, id);
      if (contactTel == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.localLayout;
      RelativeLayout localLayout = ViewBindings.findChildViewById(rootView, id);
      if (localLayout == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.rl_club_detail_slogan;
      RelativeLayout rlClubDetailSlogan = ViewBindings.findChildViewById(rootView, id);
      if (rlClubDetailSlogan == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ActivityClubCreateSecondBinding((LinearLayout) rootView, AppWidget, contactLabel,
          contactName, contactTel, immersiveActionBar, localLayout, nameLayout, rlClubDetailSlogan);
    }
    // For example, if contact_tel is missing, id holds R.id.contact_tel after the break. The
    // exception message ends with its full resource name, package:id/contact_tel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
