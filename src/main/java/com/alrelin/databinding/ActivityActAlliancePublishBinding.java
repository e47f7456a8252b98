/*
 * Wraps the activity_act_alliance_publish layout in typed fields. inflate creates the tree and
 * passes its root to bind, which finds fourteen required descendants by id, treats the root
 * FrameLayout as the content field and hands all of them to the private constructor. The fields
 * include three RelativeLayouts, label and text TextViews for date, gather and leader, the publish
 * Button, the description EditText with a count TextView, the action bar and a MultiStateView.
 * bind stops at the first absent view, so lookup order decides which missing id gets reported.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 发布活动页面
 */
public final class ActivityActAlliancePublishBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot; bind's cast requires the layout root to be of this type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as RelativeLayout, so bind's assignment throws ClassCastException if the view under
   * R.id.btn_date is of another class.
   */
  @NonNull
  public final RelativeLayout btnDate;

  @NonNull
  public final RelativeLayout btnGather;

  @NonNull
  public final RelativeLayout btnLeader;

  @NonNull
  public final Button btnPublish;

  /**
   * Same instance as rootView, taken from the root cast rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final EditText editActDesc;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView labelActDate;

  @NonNull
  public final TextView labelActGather;

  @NonNull
  public final TextView labelActLeader;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textGather;

  @NonNull
  public final TextView textLeader;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked every
   * argument.
   */
  private ActivityActAlliancePublishBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnDate, @NonNull RelativeLayout btnGather,
      @NonNull RelativeLayout btnLeader, @NonNull Button btnPublish,
      @NonNull FrameLayout content, @NonNull EditText editActDesc,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull TextView labelActDate,
      @NonNull TextView labelActGather, @NonNull TextView labelActLeader,
      @NonNull MultiStateView multistate, @NonNull TextView textCount, @NonNull TextView textDate,
      @NonNull TextView textGather, @NonNull TextView textLeader) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnGather = btnGather;
    this.btnLeader = btnLeader;
    this.btnPublish = btnPublish;
    this.content = content;
    this.editActDesc = editActDesc;
    this.immersiveActionBar = immersiveActionBar;
    this.labelActDate = labelActDate;
    this.labelActGather = labelActGather;
    this.labelActLeader = labelActLeader;
    this.multistate = multistate;
    this.textCount = textCount;
    this.textDate = textDate;
    this.textGather = textGather;
    this.textLeader = textLeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActAlliancePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActAlliancePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; with true it would return
    // parent, which bind cannot treat as this layout.
    View root = inflater.inflate(R.layout.activity_act_alliance_publish, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActAlliancePublishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so the exit after the block can name the first missing view.
      id = R.id.btn_date;
      RelativeLayout btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btn_gather;
      RelativeLayout btnGather = ViewBindings.findChildViewById(rootView, id);
      if (btnGather == null) {
        break missingId;
      }

      id = R.id.btn_leader;
      RelativeLayout btnLeader = ViewBindings.findChildViewById(rootView, id);
      if (btnLeader == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      // The cast is placed after the four button lookups, so a missing btn_date through
      // btn_publish is reported first. Only then does a non-FrameLayout root throw
      // ClassCastException.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.edit_act_desc;
      EditText editActDesc = ViewBindings.findChildViewById(rootView, id);
      if (editActDesc == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.label_act_date;
      TextView labelActDate = ViewBindings.findChildViewById(rootView, id);
      if (labelActDate == null) {
        break missingId;
      }

      id = R.id.label_act_gather;
      TextView labelActGather = ViewBindings.findChildViewById(rootView, id);
      if (labelActGather == null) {
        break missingId;
      }

      id = R.id.label_act_leader;
      TextView labelActLeader = ViewBindings.findChildViewById(rootView, id);
      if (labelActLeader == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_gather;
      TextView textGather = ViewBindings.findChildViewById(rootView, id);
      if (textGather == null) {
        break missingId;
      }

      id = R.id.text_leader;
      TextView textLeader = ViewBindings.findChildViewById(rootView, id);
      if (textLeader == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rootView is passed both as the root and
      // as content.
      return new ActivityActAlliancePublishBinding((FrameLayout) rootView, btnDate, btnGather,
          btnLeader, btnPublish, content, editActDesc, immersiveActionBar, labelActDate,
          labelActGather, labelActLeader, multistate, textCount, textDate, textGather, textLeader);
    }
    // For example, with all views present up to text_count but text_date absent, id is
    // R.id.text_date and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
