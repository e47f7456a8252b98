/*
 * Binds the activity_service layout, whose root is a RelativeLayout, to its two buttons, two text
 * inputs, action bar, LinearLayout, list view and text view. The inflate overloads create the root
 * and hand it to bind. bind can also wrap a root the caller already has. It finds each child by id
 * in a fixed order and builds the binding only when all eight are present. Otherwise it throws,
 * naming the first absent id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCleanService;

  @NonNull
  public final Button btnSubmitService;

  @NonNull
  public final EditText etServiceIp;

  @NonNull
  public final EditText etServicePort;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final ListView lvService;

  @NonNull
  public final TextView servicetext;

  /**
   * Only bind calls this private constructor, after every lookup has returned a view, so all eight
   * child fields and the root are non-null.
   */
  private ActivityServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCleanService, @NonNull Button btnSubmitService,
      @NonNull EditText etServiceIp, @NonNull EditText etServicePort,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull LinearLayout llService,
      @NonNull ListView lvService, @NonNull TextView servicetext) {
    this.rootView = rootView;
    this.btnCleanService = btnCleanService;
    this.btnSubmitService = btnSubmitService;
    this.etServiceIp = etServiceIp;
    this.etServicePort = etServicePort;
    this.immersiveActionBar = immersiveActionBar;
    this.llService = llService;
    this.lvService = lvService;
    this.servicetext = servicetext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout parameters from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching is done explicitly afterwards,
    // so the root is added to parent at most once.
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each of the eight lookups either returns a view of the expected type or ends the block. For
    // example, if et_servicePort is missing, btn_clean_service, btn_submit_service and
    // et_serviceIp are found first, and the exception then names et_servicePort. The remaining
    // four ids are never checked.
    missingId: {
      id = R.id.btn_clean_service;
      Button btnCleanService = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanService == null) {
        break missingId;
      }

      id = R.id.btn_submit_service;
      Button btnSubmitService = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitService == null) {
        break missingId;
      }

      id = R.id.et_serviceIp;
      EditText etServiceIp = ViewBindings.findChildViewById(rootView, id);
      if (etServiceIp == null) {
        break missingId;
      }

      id = R.id.et_servicePort;
      EditText etServicePort = ViewBindings.findChildViewById(rootView, id);
      if (etServicePort == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.lv_service;
      ListView lvService = ViewBindings.findChildViewById(rootView, id);
      if (lvService == null) {
        break missingId;
      }

      id = R.id.servicetext;
      TextView servicetext = ViewBindings.findChildViewById(rootView, id);
      if (servicetext == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Another root class throws
      // ClassCastException here rather than reporting a missing view.
      return new ActivityServiceBinding((RelativeLayout) rootView, btnCleanService,
          btnSubmitService, etServiceIp, etServicePort, immersiveActionBar, llService, lvService,
          servicetext);
    }
    // id is left at the failed lookup when the block is exited by break. getResourceName maps that
    // integer to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
