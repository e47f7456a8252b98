/*
 * Holds typed references to the views of the act_sign_message layout so callers reach them without
 * their own lookups. Either inflate overload builds the view tree and hands its root to bind,
 * which finds each required child by id in a fixed order and only then calls the private
 * constructor with all thirty views. getRoot returns that same root. A layout lacking any of those
 * ids fails in bind with a NullPointerException naming the first missing one, so a half-filled
 * binding is never returned.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActSignMessageBinding implements ViewBinding {
  /**
   * Same object that bind received. It is cast to RelativeLayout only after every child lookup
   * succeeds, so a root of another type passes all null checks and then fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every child field here, this is filled from a generic lookup whose result is cast to the
   * declared type on assignment. A view of a different class under act_detail makes that
   * assignment in bind throw ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final RelativeLayout actDetail;

  @NonNull
  public final RelativeLayout actHeader;

  @NonNull
  public final LinearLayout actMessageCollectGroup;

  @NonNull
  public final LinearLayout actSignGroup;

  @NonNull
  public final CircleImageView avatarPromulgator;

  @NonNull
  public final ImageView electronicTickUsed;

  @NonNull
  public final EmojiTextView etvNick;

  @NonNull
  public final NetImageView igElectronicTick;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final NetImageView ivAvatar;

  @NonNull
  public final RelativeLayout layoutElectronicTick;

  @NonNull
  public final RelativeLayout layoutPromulagtor;

  @NonNull
  public final RelativeLayout layoutSponsor;

  /**
   * line0 to line4 are typed as plain View, so any view class with those ids satisfies bind; they
   * are still required, and a missing one stops it.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView tvSigned;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txActMessageCollect;

  @NonNull
  public final TextView txActSign;

  @NonNull
  public final TextView txElectronicTick;

  @NonNull
  public final TextView txPromulagtorName;

  @NonNull
  public final TextView txPromulgator;

  @NonNull
  public final TextView txSponsor;

  @NonNull
  public final TextView txSponsorName;

  /**
   * Only bind calls this, and only after checking every argument for null, so each public field
   * stays non-null for the binding's lifetime. The argument order must match the call at the end
   * of bind, since many neighbours share a type and a swap would still compile.
   */
  private ActSignMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actDetail, @NonNull RelativeLayout actHeader,
      @NonNull LinearLayout actMessageCollectGroup, @NonNull LinearLayout actSignGroup,
      @NonNull CircleImageView avatarPromulgator, @NonNull ImageView electronicTickUsed,
      @NonNull EmojiTextView etvNick, @NonNull NetImageView igElectronicTick,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ImageView ivArrow,
      @NonNull NetImageView ivAvatar, @NonNull RelativeLayout layoutElectronicTick,
      @NonNull RelativeLayout layoutPromulagtor, @NonNull RelativeLayout layoutSponsor,
      @NonNull View line0, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull ScrollView scroller, @NonNull TextView tvSigned,
      @NonNull TextView tvTime, @NonNull TextView txActMessageCollect,
      @NonNull TextView txActSign, @NonNull TextView txElectronicTick,
      @NonNull TextView txPromulagtorName, @NonNull TextView txPromulgator,
      @NonNull TextView txSponsor, @NonNull TextView txSponsorName) {
    this.rootView = rootView;
    this.actDetail = actDetail;
    this.actHeader = actHeader;
    this.actMessageCollectGroup = actMessageCollectGroup;
    this.actSignGroup = actSignGroup;
    this.avatarPromulgator = avatarPromulgator;
    this.electronicTickUsed = electronicTickUsed;
    this.etvNick = etvNick;
    this.igElectronicTick = igElectronicTick;
    this.immersiveActionBar = immersiveActionBar;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.layoutElectronicTick = layoutElectronicTick;
    this.layoutPromulagtor = layoutPromulagtor;
    this.layoutSponsor = layoutSponsor;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.scroller = scroller;
    this.tvSigned = tvSigned;
    this.tvTime = tvTime;
    this.txActMessageCollect = txActMessageCollect;
    this.txActSign = txActSign;
    this.txElectronicTick = txElectronicTick;
    this.txPromulagtorName = txPromulagtorName;
    this.txPromulgator = txPromulgator;
    this.txSponsor = txSponsor;
    this.txSponsorName = txSponsorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSignMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSignMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent's type without adding it. The root joins parent below only on request, so bind
    // always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.act_sign_message, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the @Nullable annotation covers only the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSignMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last id tried is reported below.
    int id;
    // Any break skips the return at the end of this labeled block and falls through to the throw,
    // so one error path serves all thirty checks.
    missingId: {
      id = R.id.act_detail;
      // findChildViewById returns null when nothing beneath rootView carries this id; that null is
      // what the next check tests.
      RelativeLayout actDetail = ViewBindings.findChildViewById(rootView, id);
      if (actDetail == null) {
        break missingId;
      }

      id = R.id.act_header;
      RelativeLayout actHeader = ViewBindings.findChildViewById(rootView, id);
      if (actHeader == null) {
        break missingId;
      }

      id = R.id.act_message_collect_group;
      LinearLayout actMessageCollectGroup = ViewBindings.findChildViewById(rootView, id);
      if (actMessageCollectGroup == null) {
        break missingId;
      }

      id = R.id.act_sign_group;
      LinearLayout actSignGroup = ViewBindings.findChildViewById(rootView, id);
      if (actSignGroup == null) {
        break missingId;
      }

      id = R.id.avatar_promulgator;
      CircleImageView avatarPromulgator = ViewBindings.findChildViewById(rootView, id);
      if (avatarPromulgator == null) {
        break missingId;
      }

      id = R.id.electronic_tick_used;
      ImageView electronicTickUsed = ViewBindings.findChildViewById(rootView, id);
      if (electronicTickUsed == null) {
        break missingId;
      }

      id = R.id.etv_nick;
      EmojiTextView etvNick = ViewBindings.findChildViewById(rootView, id);
      if (etvNick == null) {
        break missingId;
      }

      id = R.id.ig_electronic_tick;
      NetImageView igElectronicTick = ViewBindings.findChildViewById(rootView, id);
      if (igElectronicTick == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_electronic_tick;
      RelativeLayout layoutElectronicTick = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectronicTick == null) {
        break missingId;
      }

      id = R.id.layout_promulagtor;
      RelativeLayout layoutPromulagtor = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromulagtor == null) {
        break missingId;
      }

      id = R.id.layout_sponsor;
      RelativeLayout layoutSponsor = ViewBindings.findChildViewById(rootView, id);
      if (layoutSponsor == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.tv_signed;
      TextView tvSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvSigned == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tx_act_message_collect;
      TextView txActMessageCollect = ViewBindings.findChildViewById(rootView, id);
      if (txActMessageCollect == null) {
        break missingId;
      }

      id = R.id.tx_act_sign;
      TextView txActSign = ViewBindings.findChildViewById(rootView, id);
      if (txActSign == null) {
        break missingId;
      }

      id = R.id.tx_electronic_tick;
      TextView txElectronicTick = ViewBindings.findChildViewById(rootView, id);
      if (txElectronicTick == null) {
        break missingId;
      }

      id = R.id.tx_promulagtor_name;
      TextView txPromulagtorName = ViewBindings.findChildViewById(rootView, id);
      if (txPromulagtorName == null) {
        break missingId;
      }

      id = R.id.tx_promulgator;
      TextView txPromulgator = ViewBindings.findChildViewById(rootView, id);
      if (txPromulgator == null) {
        break missingId;
      }

      id = R.id.tx_sponsor;
      TextView txSponsor = ViewBindings.findChildViewById(rootView, id);
      if (txSponsor == null) {
        break missingId;
      }

      id = R.id.tx_sponsor_name;
      TextView txSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (txSponsorName == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned a view; the root cast happens here, after
      // every check.
      return new ActSignMessageBinding((RelativeLayout) rootView, actDetail, actHeader,
          actMessageCollectGroup, actSignGroup, avatarPromulgator, electronicTickUsed, etvNick,
          igElectronicTick, immersiveActionBar, ivArrow, ivAvatar, layoutElectronicTick,
          layoutPromulagtor, layoutSponsor, line0, line1, line2, line3, line4, scroller, tvSigned,
          tvTime, txActMessageCollect, txActSign, txElectronicTick, txPromulagtorName, txPromulgator,
          txSponsor, txSponsorName);
    }
    // Example: a layout without tv_time passes the first twenty-one checks and leaves id at
    // R.id.tv_time. The message then ends with its resource name in package:type/entry form,
    // ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; a layout lacking several views shows them one per
    // run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
