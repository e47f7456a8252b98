/*
 * Holds typed views of the act_index_elect_ticket layout: an ImmersiveActionBar, a pull-to-refresh
 * list, a MultiStateView, a hot-activity button, and an empty-state panel with its tips text. The
 * inflate overloads inflate the layout unattached, optionally add it to parent, and call bind.
 * bind resolves six children by id in a fixed order and throws a NullPointerException naming the
 * first one missing. The root RelativeLayout is exposed twice, through getRoot and through the
 * AppWidget field.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActIndexElectTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same RelativeLayout as rootView, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final Button btnHotActivity;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final TextView tvEmptyTips;

  private ActIndexElectTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull Button btnHotActivity,
      @NonNull LinearLayout empty, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshListView lvRefresh, @NonNull MultiStateView multistate,
      @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnHotActivity = btnHotActivity;
    this.empty = empty;
    this.immersiveActionBar = immersiveActionBar;
    this.lvRefresh = lvRefresh;
    this.multistate = multistate;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIndexElectTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIndexElectTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies LayoutParams. Adding happens in the next
    // step, which throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.act_index_elect_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIndexElectTicketBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The root is used directly instead of being looked up, so this step cannot take the
      // missing-view path. A root of another type fails here with ClassCastException before any
      // child lookup runs.
      RelativeLayout appWidget = (RelativeLayout) rootView;

      id = R.id.btn_hot_activity;
      Button btnHotActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnHotActivity == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.lvRefresh;
      PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      return new ActIndexElectTicketBinding((RelativeLayout) rootView, appWidget, btnHotActivity,
          empty, immersiveActionBar, lvRefresh, multistate, tvEmptyTips);
    }
    // If, say, multistate is absent, the button, empty, action bar and list lookups pass and id
    // stays at R.id.multistate. getResourceName then turns that id into the full name shown in the
    // message. Changing the lookup order changes which id is reported when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
