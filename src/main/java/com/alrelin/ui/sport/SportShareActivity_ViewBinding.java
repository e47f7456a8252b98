/*
 * Connects SportShareActivity to its layout. It fills the activity's view fields, forwards edits
 * of the input box to inputChange, and sends taps on the share-target, clear, switch, share and
 * tip buttons to the activity's handlers. Each view that gets a listener is also kept in this
 * object's own fields, so unbind can detach the watcher and click listeners after the activity's
 * fields are already null. Construction must follow the layout being set, and unbind may run only
 * once.
 */
package com.alrelin.ui.sport;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class SportShareActivity_ViewBinding implements Unbinder {
  private SportShareActivity target;

  /**
   * Held apart from target.editInput because unbind still needs this view to remove the watcher
   * after that field has been cleared.
   */
  private View editInputView;
  private TextWatcher editInputTextWatcher;
  private View btnWxMomentView;
  private View textTipButtonView;
  private View btnWxFriendView;
  private View btnQqFriendView;
  private View btnQqZoneView;
  private View btnWeiboView;
  private View btnClearView;
  private View btnSwitchView;
  private View btnShareView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups throw.
   */
  public SportShareActivity_ViewBinding(SportShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SportShareActivity_ViewBinding(final SportShareActivity target, View source) {
    this.target = target;

    target.immersiveActionBar = Utils.findRequiredViewAsType(source, R.id.immersiveActionBar, "field 'immersiveActionBar'", ImmersiveActionBar.class);
    target.imageMap = Utils.findRequiredViewAsType(source, R.id.image_track, "field 'imageMap'", NetImageView.class);
    View view;
    // findRequiredView followed by castView lets one lookup serve both the typed field and the
    // listener. The description names both uses, so a failure message covers either.
    view = Utils.findRequiredView(source, R.id.edit_input, "field 'editInput' and method 'inputChange'");
    target.editInput = Utils.castView(view, R.id.edit_input, "field 'editInput'", EditText.class);
    editInputView = view;
    // Only afterTextChanged does any work. It hands the whole Editable to inputChange after every
    // change, including a deletion that leaves it empty.
    editInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.inputChange(editable);
      }
    };
    ((TextView) view).addTextChangedListener(editInputTextWatcher);
    target.textTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'textTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wx_moment, "field 'btnWeixinMoment' and method 'onViewClicked'");
    target.btnWeixinMoment = Utils.castView(view, R.id.btn_wx_moment, "field 'btnWeixinMoment'", TextView.class);
    btnWxMomentView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending in the same frame, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTopDistance = Utils.findRequiredViewAsType(source, R.id.text_top_distance, "field 'textTopDistance'", TextView.class);
    target.textInputCount = Utils.findRequiredViewAsType(source, R.id.text_input_count, "field 'textInputCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_tip_button, "field 'textTipButton' and method 'onTextTipButtonClicked'");
    target.textTipButton = Utils.castView(view, R.id.text_tip_button, "field 'textTipButton'", TextView.class);
    textTipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextTipButtonClicked();
      }
    });
    // The friend, QQ friend, QQ zone and weibo buttons, like the moment button, all call
    // onViewClicked with the tapped view, so the activity has to tell them apart by that argument.
    // These four are not stored as fields on the activity.
    view = Utils.findRequiredView(source, R.id.btn_wx_friend, "method 'onViewClicked'");
    btnWxFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq_friend, "method 'onViewClicked'");
    btnQqFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq_zone, "method 'onViewClicked'");
    btnQqZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weibo, "method 'onViewClicked'");
    btnWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clear, switch and share each have their own handler that takes no argument, so the tapped
    // view is discarded.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onBtnClearClicked'");
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch, "method 'onBtnSwitchClicked'");
    btnSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSwitchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onBtnShareClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnShareClicked();
      }
    });
  }

  /**
   * The listeners built in the constructor capture target. Detaching them here stops views that
   * are still alive from holding the activity after unbind.
   */
  @Override
  public void unbind() {
    SportShareActivity target = this.target;
    // A second call fails here because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.immersiveActionBar = null;
    target.imageMap = null;
    target.editInput = null;
    target.textTip = null;
    target.btnWeixinMoment = null;
    target.textTopDistance = null;
    target.textInputCount = null;
    target.textTipButton = null;

    ((TextView) editInputView).removeTextChangedListener(editInputTextWatcher);
    editInputTextWatcher = null;
    editInputView = null;
    // Each stored view is non-null here only because every required lookup in the constructor
    // succeeded.
    btnWxMomentView.setOnClickListener(null);
    btnWxMomentView = null;
    textTipButtonView.setOnClickListener(null);
    textTipButtonView = null;
    btnWxFriendView.setOnClickListener(null);
    btnWxFriendView = null;
    btnQqFriendView.setOnClickListener(null);
    btnQqFriendView = null;
    btnQqZoneView.setOnClickListener(null);
    btnQqZoneView = null;
    btnWeiboView.setOnClickListener(null);
    btnWeiboView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnSwitchView.setOnClickListener(null);
    btnSwitchView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
