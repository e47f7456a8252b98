/*
 * Inflates or wraps the layout_club_profile view tree, looks up 36 child views by id and keeps
 * them, with the root LinearLayout, in public final fields, so callers reach each view without
 * their own findViewById calls. Both inflate overloads inflate the layout detached and then hand
 * the root to bind, which does all the lookups. bind can also be called directly on a tree
 * inflated elsewhere. Lookups run in a fixed order, and the first id that finds nothing stops the
 * walk and becomes a NullPointerException naming that resource. Once built, an instance does no
 * work beyond returning its fields.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.UnderLineRelativeLayout;
import com.alrelin.widget.flowlayout.FlowLayout;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * Holds one reference per bound view; every field is final and set once in the constructor, so a
 * binding never follows views added or replaced after bind ran.
 */
public final class LayoutClubProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes in the same View it received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root once for this field and again for rootView, so
   * AppWidget == getRoot() holds for every instance.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final TextView clubDetailActCount;

  @NonNull
  public final TextView clubDetailMemberCount;

  @NonNull
  public final TextView clubId;

  @NonNull
  public final TextView clubLevel;

  @NonNull
  public final TextView clubLogo;

  @NonNull
  public final TextView clubMajor;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final FlowLayout llClubMajor;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final TextView local;

  @NonNull
  public final RelativeLayout localLayout;

  @NonNull
  public final TextView localTv;

  @NonNull
  public final NetImageView logo;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final ImageView nivTitleIcon;

  @NonNull
  public final TextView profile;

  @NonNull
  public final RelativeLayout quitLayout;

  @NonNull
  public final RelativeLayout rlClubDetailDescription;

  @NonNull
  public final RelativeLayout rlClubDetailSlogan;

  @NonNull
  public final RelativeLayout rlClubId;

  @NonNull
  public final RelativeLayout rlClubLevel;

  @NonNull
  public final UnderLineRelativeLayout rlClubMajor;

  @NonNull
  public final RelativeLayout rlClubName;

  @NonNull
  public final LinearLayout rlMain1;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView tvBottomButton;

  @NonNull
  public final TextView tvClubDetailClubDescription;

  @NonNull
  public final TextView tvClubDetailClubId;

  @NonNull
  public final TextView tvClubDetailClubLevel;

  @NonNull
  public final TextView tvClubDetailClubName;

  @NonNull
  public final TextView tvClubDetailClubSlogan;

  @NonNull
  public final TextView tvClubMajor1;

  @NonNull
  public final TextView tvClubMajor2;

  @NonNull
  public final TextView tvClubMajor3;

  @NonNull
  public final TextView tvMemberCount;

  /**
   * Private, so bind is the only way in, and each argument is stored unchanged. Many parameters
   * share the TextView or RelativeLayout type, so swapping two arguments in the bind call still
   * compiles and silently wires the wrong view to a field; keep the argument order of that call
   * matched to this list.
   */
  private LayoutClubProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appWidget,
      @NonNull TextView clubDetailActCount, @NonNull TextView clubDetailMemberCount,
      @NonNull TextView clubId, @NonNull TextView clubLevel, @NonNull TextView clubLogo,
      @NonNull TextView clubMajor, @NonNull TextView clubName,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull FlowLayout llClubMajor,
      @NonNull LinearLayout llMember, @NonNull TextView local, @NonNull RelativeLayout localLayout,
      @NonNull TextView localTv, @NonNull NetImageView logo, @NonNull RelativeLayout logoLayout,
      @NonNull ImageView nivTitleIcon, @NonNull TextView profile,
      @NonNull RelativeLayout quitLayout, @NonNull RelativeLayout rlClubDetailDescription,
      @NonNull RelativeLayout rlClubDetailSlogan, @NonNull RelativeLayout rlClubId,
      @NonNull RelativeLayout rlClubLevel, @NonNull UnderLineRelativeLayout rlClubMajor,
      @NonNull RelativeLayout rlClubName, @NonNull LinearLayout rlMain1, @NonNull TextView slogan,
      @NonNull TextView tvBottomButton, @NonNull TextView tvClubDetailClubDescription,
      @NonNull TextView tvClubDetailClubId, @NonNull TextView tvClubDetailClubLevel,
      @NonNull TextView tvClubDetailClubName, @NonNull TextView tvClubDetailClubSlogan,
      @NonNull TextView tvClubMajor1, @NonNull TextView tvClubMajor2, @NonNull TextView tvClubMajor3,
      @NonNull TextView tvMemberCount) {
    this.rootView = rootView;
    this.AppWidget = appWidget;
    this.clubDetailActCount = clubDetailActCount;
    this.clubDetailMemberCount = clubDetailMemberCount;
    this.clubId = clubId;
    this.clubLevel = clubLevel;
    this.clubLogo = clubLogo;
    this.clubMajor = clubMajor;
    this.clubName = clubName;
    this.immersiveActionBar = immersiveActionBar;
    this.llClubMajor = llClubMajor;
    this.llMember = llMember;
    this.local = local;
    this.localLayout = localLayout;
    this.localTv = localTv;
    this.logo = logo;
    this.logoLayout = logoLayout;
    this.nivTitleIcon = nivTitleIcon;
    this.profile = profile;
    this.quitLayout = quitLayout;
    this.rlClubDetailDescription = rlClubDetailDescription;
    this.rlClubDetailSlogan = rlClubDetailSlogan;
    this.rlClubId = rlClubId;
    this.rlClubLevel = rlClubLevel;
    this.rlClubMajor = rlClubMajor;
    this.rlClubName = rlClubName;
    this.rlMain1 = rlMain1;
    this.slogan = slogan;
    this.tvBottomButton = tvBottomButton;
    this.tvClubDetailClubDescription = tvClubDetailClubDescription;
    this.tvClubDetailClubId = tvClubDetailClubId;
    this.tvClubDetailClubLevel = tvClubDetailClubLevel;
    this.tvClubDetailClubName = tvClubDetailClubName;
    this.tvClubDetailClubSlogan = tvClubDetailClubSlogan;
    this.tvClubMajor1 = tvClubMajor1;
    this.tvClubMajor2 = tvClubMajor2;
    this.tvClubMajor3 = tvClubMajor3;
    this.tvMemberCount = tvMemberCount;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the View return type of ViewBinding so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached; the caller adds getRoot() wherever it is needed.
   */
  @NonNull
  public static LayoutClubProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then validates and collects all child views
   * through bind. When attachToParent is true, parent must be non-null, since parent.addView is
   * called on it.
   */
  @NonNull
  public static LayoutClubProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout attributes become layout params that fit that
    // parent; attaching is done below with addView, so the View handed to bind is always the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.layout_club_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs every id check; a missing view throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Resolves all 36 child ids against rootView in a fixed order and builds the binding; rootView
   * must be a LinearLayout, and the first absent id ends the search with a NullPointerException.
   */
  @NonNull
  public static LayoutClubProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The success path returns from inside this labelled block, so control falls out of it only by
    // a break, and the lines after the block are the failure path alone.
    missingId: {
      // A cast of the root itself, not a lookup; a root of another type throws ClassCastException
      // here before any id is checked.
      LinearLayout appWidget = (LinearLayout) rootView;

      // Each step sets id before its lookup so that a break carries the right id out; with both
      // club_detail_act_count and club_id absent, the message names club_detail_act_count because
      // its check runs first.
      id = R.id.club_detail_act_count;
      TextView clubDetailActCount = ViewBindings.findChildViewById(rootView, id);
      if (clubDetailActCount == null) {
        break missingId;
      }

      id = R.id.club_detail_member_count;
      TextView clubDetailMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (clubDetailMemberCount == null) {
        break missingId;
      }

      id = R.id.club_id;
      TextView clubId = ViewBindings.findChildViewById(rootView, id);
      if (clubId == null) {
        break missingId;
      }

      id = R.id.club_level;
      TextView clubLevel = ViewBindings.findChildViewById(rootView, id);
      if (clubLevel == null) {
        break missingId;
      }

      id = R.id.club_logo;
      TextView clubLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubLogo == null) {
        break missingId;
      }

      id = R.id.club_major;
      TextView clubMajor = ViewBindings.findChildViewById(rootView, id);
      if (clubMajor == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      // The generic lookup returns whatever view has this id, and if that view is not an
      // ImmersiveActionBar, the assignment throws ClassCastException instead of breaking out as a
      // missing view.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_club_major;
      FlowLayout llClubMajor = ViewBindings.findChildViewById(rootView, id);
      if (llClubMajor == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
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

      id = R.id.localTv;
      TextView localTv = ViewBindings.findChildViewById(rootView, id);
      if (localTv == null) {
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

      id = R.id.niv_title_icon;
      ImageView nivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (nivTitleIcon == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.quitLayout;
      RelativeLayout quitLayout = ViewBindings.findChildViewById(rootView, id);
      if (quitLayout == null) {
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

      id = R.id.rl_club_id;
      RelativeLayout rlClubId = ViewBindings.findChildViewById(rootView, id);
      if (rlClubId == null) {
        break missingId;
      }

      id = R.id.rl_club_level;
      RelativeLayout rlClubLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLevel == null) {
        break missingId;
      }

      // Declared as UnderLineRelativeLayout, unlike the other rl_ rows, which bind as plain
      // RelativeLayout; a layout that makes this row a plain RelativeLayout fails at this
      // assignment.
      id = R.id.rl_club_major;
      UnderLineRelativeLayout rlClubMajor = ViewBindings.findChildViewById(rootView, id);
      if (rlClubMajor == null) {
        break missingId;
      }

      id = R.id.rl_club_name;
      RelativeLayout rlClubName = ViewBindings.findChildViewById(rootView, id);
      if (rlClubName == null) {
        break missingId;
      }

      id = R.id.rl_main1;
      LinearLayout rlMain1 = ViewBindings.findChildViewById(rootView, id);
      if (rlMain1 == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.tv_bottom_button;
      TextView tvBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomButton == null) {
        break missingId;
      }

      id = R.id.tv_club_detail_club_description;
      TextView tvClubDetailClubDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvClubDetailClubDescription == null) {
        break missingId;
      }

      id = R.id.tv_club_detail_club_id;
      TextView tvClubDetailClubId = ViewBindings.findChildViewById(rootView, id);
      if (tvClubDetailClubId == null) {
        break missingId;
      }

      id = R.id.tv_club_detail_club_level;
      TextView tvClubDetailClubLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvClubDetailClubLevel == null) {
        break missingId;
      }

      id = R.id.tv_club_detail_club_name;
      TextView tvClubDetailClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubDetailClubName == null) {
        break missingId;
      }

      id = R.id.tv_club_detail_club_slogan;
      TextView tvClubDetailClubSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvClubDetailClubSlogan == null) {
        break missingId;
      }

      // The three major TextViews are separate ids and fields; bind requires all three, so a
      // layout with fewer fails on the first one that is missing.
      id = R.id.tv_club_major_1;
      TextView tvClubMajor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMajor1 == null) {
        break missingId;
      }

      id = R.id.tv_club_major_2;
      TextView tvClubMajor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMajor2 == null) {
        break missingId;
      }

      id = R.id.tv_club_major_3;
      TextView tvClubMajor3 = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMajor3 == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as appWidget, which is why both fields
      // refer to one object; every argument here is non-null, because each null result above broke
      // out first.
      return new LayoutClubProfileBinding((LinearLayout) rootView, appWidget, clubDetailActCount,
          clubDetailMemberCount, clubId, clubLevel, clubLogo, clubMajor, clubName,
          immersiveActionBar, llClubMajor, llMember, local, localLayout, localTv, logo, logoLayout,
          nivTitleIcon, profile, quitLayout, rlClubDetailDescription, rlClubDetailSlogan, rlClubId,
          rlClubLevel, rlClubMajor, rlClubName, rlMain1, slogan, tvBottomButton,
          tvClubDetailClubDescription, tvClubDetailClubId, tvClubDetailClubLevel,
          tvClubDetailClubName, tvClubDetailClubSlogan, tvClubMajor1, tvClubMajor2, tvClubMajor3,
          tvMemberCount);
    }
    // Reached only after a break; getResourceName turns the int id into its full resource name, so
    // the message ends in id/club_id when club_id is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
