/*
 * Binds the developer settings screen's inputs and buttons into the activity and routes each
 * button's clicks to an activity method. Five buttons are each looked up once as raw views, cast
 * into their typed fields and kept in private fields here. Each gets a debouncing click listener
 * that calls onClick, replace, shopUrl, x5Debug or policyID(clicked). The remaining fields are
 * plain lookups with no listener. unbind nulls the activity fields, then detaches each listener
 * and drops the stored view, so it must run after a completed constructor and only once.
 */
package com.alrelin.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.ExCheckBox;

public class DeveloperActivity_ViewBinding implements Unbinder {
  private DeveloperActivity target;

  /**
   * Held so unbind can remove the click listeners. The activity's typed fields are nulled before
   * the listeners are removed, so these copies are what unbind uses for that.
   */
  private View buttonSportSearchView;
  private View buttonKeyView;
  private View btnShopUrlView;
  private View btnX5DebugView;
  private View btnPolicyIDView;

  public DeveloperActivity_ViewBinding(DeveloperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeveloperActivity_ViewBinding(final DeveloperActivity target, View source) {
    this.target = target;

    // Reused for each button in turn: the view is found once, cast into the typed field, saved
    // here, then given a listener.
    View view;
    target.inputUser = Utils.findRequiredViewAsType(source, R.id.input_user, "field 'inputUser'", EditText.class);
    // The description names both the field and the method, so a missing id reports which click
    // handler would be lost.
    view = Utils.findRequiredView(source, R.id.button_sport_search, "field 'buttonSportSearch' and method 'onClick'");
    target.buttonSportSearch = Utils.castView(view, R.id.button_sport_search, "field 'buttonSportSearch'", Button.class);
    buttonSportSearchView = view;
    // DebouncingOnClickListener disables itself on a click and posts a runnable to re-enable it.
    // Taps that arrive before that runnable runs are ignored, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is declared final so the anonymous listener can capture it. The listener calls
        // the activity directly and not through this binding's field, so it keeps firing until
        // unbind removes it.
        target.onClick();
      }
    });
    target.inputKey = Utils.findRequiredViewAsType(source, R.id.input_key, "field 'inputKey'", EditText.class);
    target.inputId = Utils.findRequiredViewAsType(source, R.id.input_id, "field 'inputId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_key, "field 'buttonKey' and method 'replace'");
    target.buttonKey = Utils.castView(view, R.id.button_key, "field 'buttonKey'", Button.class);
    buttonKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.replace();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_url, "field 'btnShopUrl' and method 'shopUrl'");
    target.btnShopUrl = Utils.castView(view, R.id.btn_shop_url, "field 'btnShopUrl'", Button.class);
    btnShopUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shopUrl();
      }
    });
    target.etShopUrl = Utils.findRequiredViewAsType(source, R.id.et_shop_url, "field 'etShopUrl'", EditText.class);
    target.sportToggle = Utils.findRequiredViewAsType(source, R.id.cb_sport_toggle, "field 'sportToggle'", ExCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_x5_debug, "field 'btnX5Debug' and method 'x5Debug'");
    target.btnX5Debug = Utils.castView(view, R.id.btn_x5_debug, "field 'btnX5Debug'", Button.class);
    btnX5DebugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.x5Debug();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_policyID, "field 'btnPolicyID' and method 'policyID'");
    target.btnPolicyID = Utils.castView(view, R.id.btn_policyID, "field 'btnPolicyID'", Button.class);
    btnPolicyIDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Only this handler receives the clicked view; the other four take no arguments.
        target.policyID(clicked);
      }
    });
    target.etPolicyID = Utils.findRequiredViewAsType(source, R.id.et_policyID, "field 'etPolicyID'", EditText.class);
  }

  @Override
  public void unbind() {
    DeveloperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputUser = null;
    target.buttonSportSearch = null;
    target.inputKey = null;
    target.inputId = null;
    target.buttonKey = null;
    target.btnShopUrl = null;
    target.etShopUrl = null;
    target.sportToggle = null;
    target.btnX5Debug = null;
    target.btnPolicyID = null;
    target.etPolicyID = null;

    // Detaching each listener removes the view's path back to the activity through the captured
    // target. Only after that is the stored view released.
    buttonSportSearchView.setOnClickListener(null);
    buttonSportSearchView = null;
    buttonKeyView.setOnClickListener(null);
    buttonKeyView = null;
    btnShopUrlView.setOnClickListener(null);
    btnShopUrlView = null;
    btnX5DebugView.setOnClickListener(null);
    btnX5DebugView = null;
    btnPolicyIDView.setOnClickListener(null);
    btnPolicyIDView = null;
  }
}
