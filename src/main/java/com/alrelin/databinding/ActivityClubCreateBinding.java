/*
 * Turns the club-creation screen layout into a typed object that holds one reference per required
 * view. Callers use either inflate overload, both of which finish in bind, or call bind directly
 * on a view tree they already have. bind casts the root to LinearLayout and then looks up each
 * required child ID in a fixed order. It stops at the first one that is absent and throws with
 * that ID's resource name. Otherwise it passes every view to the private constructor, so a
 * returned instance never holds a null field.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.flowlayout.FlowLayout;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so the view references stay fixed for the life of the object.
 */
public final class ActivityClubCreateBinding implements ViewBinding {
  /**
   * Holds the same object as AppWidget. It is kept private and handed out through getRoot to
   * satisfy the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, cast to LinearLayout, and not a child found by ID. A layout
   * whose root is a different type fails in bind before any ID lookup runs.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow77;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView clubMajor;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView contactLabel;

  @NonNull
  public final EditText contactName;

  @NonNull
  public final EditText contactTel;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView label0;

  @NonNull
  public final FlowLayout llClubMajor;

  @NonNull
  public final TextView local;

  @NonNull
  public final RelativeLayout localLayout;

  @NonNull
  public final NetImageView logo;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final RelativeLayout rlClubDetailDescription;

  @NonNull
  public final RelativeLayout rlClubDetailSlogan;

  @NonNull
  public final RelativeLayout rlClubMajor;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView tvClubMajorTip;

  /**
   * Only stores the references. All checking for missing views happens in bind before this is
   * called.
   */
  private ActivityClubCreateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ImageView arrow, @NonNull ImageView arrow77,
      @NonNull Button btnSubmit, @NonNull TextView clubMajor, @NonNull TextView clubName,
      @NonNull TextView contactLabel, @NonNull EditText contactName, @NonNull EditText contactTel,
      @NonNull ScrollView content, @NonNull TextView desc,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull TextView label0,
      @NonNull FlowLayout llClubMajor, @NonNull TextView local, @NonNull RelativeLayout localLayout,
      @NonNull NetImageView logo, @NonNull RelativeLayout logoLayout,
      @NonNull RelativeLayout nameLayout, @NonNull RelativeLayout rlClubDetailDescription,
      @NonNull RelativeLayout rlClubDetailSlogan, @NonNull RelativeLayout rlClubMajor,
      @NonNull TextView slogan, @NonNull TextView tvClubMajorTip) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.arrow = arrow;
    this.arrow77 = arrow77;
    this.btnSubmit = btnSubmit;
    this.clubMajor = clubMajor;
    this.clubName = clubName;
    this.contactLabel = contactLabel;
    this.contactName = contactName;
    this.contactTel = contactTel;
    this.content = content;
    this.desc = desc;
    this.immersiveActionBar = immersiveActionBar;
    this.label0 = label0;
    this.llClubMajor = llClubMajor;
    this.local = local;
    this.localLayout = localLayout;
    this.logo = logo;
    this.logoLayout = logoLayout;
    this.nameLayout = nameLayout;
    this.rlClubDetailDescription = rlClubDetailDescription;
    this.rlClubDetailSlogan = rlClubDetailSlogan;
    this.rlClubMajor = rlClubMajor;
    this.slogan = slogan;
    this.tvClubMajorTip = tvClubMajorTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view comes back detached, with no layout params taken
   * from a parent.
   */
  @NonNull
  public static ActivityClubCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null when attachToParent is true, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityClubCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater itself never attaches the view. Passing the parent
    // still lets the inflater build layout params for the root from it. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_club_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a LinearLayout. It throws NullPointerException
   * naming the first required ID that is not found.
   */
  @NonNull
  public static ActivityClubCreateBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step. After a break it still names the lookup that
    // failed, which the code after the block reports.
    int id;
    // Each failed lookup breaks out of this labeled block. This skips the constructor call and
    // falls through to the throw, so there is a single error path instead of one throw per view.
    missingId: {
      LinearLayout AppWidget = (LinearLayout) rootView;

      id = R.id.arrow;
      // findChildViewById searches inside the root's children, not the root itself, and returns
      // null when no view has the ID. A view with the right ID but a different class would fail
      // the implicit cast instead.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow77;
      ImageView arrow77 = ViewBindings.findChildViewById(rootView, id);
      if (arrow77 == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.club_major;
      TextView clubMajor = ViewBindings.findChildViewById(rootView, id);
      if (clubMajor == null) {
        break missingId;
      }

      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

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

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.label0;
      TextView label0 = ViewBindings.findChildViewById(rootView, id);
      if (label0 == null) {
        break missingId;
      }

      id = R.id.ll_club_major;
      FlowLayout llClubMajor = ViewBindings.findChildViewById(rootView, id);
      if (llClubMajor == null) {
        break missingId;
      }

      id = R.id.local;
      TextView local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.localLayout;
      RelativeLayout localLayout = ViewBindings.findChildViewById(rootView, id);
      if (localLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      NetImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      RelativeLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.rl_club_detail_description;
      RelativeLayout rlClubDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlClubDetailDescription == null) {
        break missingId;
      }

      id = R.id.rl_club_detail_slogan;
      RelativeLayout rlClubDetailSlogan = ViewBindings.findChildViewById(rootView, id);
      if (rlClubDetailSlogan == null) {
        break missingId;
      }

      id = R.id.rl_club_major;
      RelativeLayout rlClubMajor = ViewBindings.findChildViewById(rootView, id);
      if (rlClubMajor == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.tv_club_major_tip;
      TextView tvClubMajorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMajorTip == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. rootView is cast a second time for
      // the private root field.
      return new ActivityClubCreateBinding((LinearLayout) rootView, AppWidget, arrow, arrow77,
          btnSubmit, clubMajor, clubName, contactLabel, contactName, contactTel, content, desc,
          immersiveActionBar, label0, llClubMajor, local, localLayout, logo, logoLayout, nameLayout,
          rlClubDetailDescription, rlClubDetailSlogan, rlClubMajor, slogan, tvClubMajorTip);
    }
    // For example, if arrow through localLayout are all found but logo is not, id still holds
    // R.id.logo. The message then ends with the full resource name, of the form package:id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
