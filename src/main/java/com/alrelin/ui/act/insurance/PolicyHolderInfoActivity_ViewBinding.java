/*
 * Wires PolicyHolderInfoActivity's form: it binds the text fields and labels, attaches an id-card
 * text watcher and a birthday click handler, and resolves two colors from resources. The binding
 * keeps its own references to the two listener-bearing views so that unbind can detach the
 * listeners as well as null the activity's fields. unbind must be called exactly once; a second
 * call throws.
 */
package com.alrelin.ui.act.insurance;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelin.R;

public class PolicyHolderInfoActivity_ViewBinding implements Unbinder {
  private PolicyHolderInfoActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the watcher after that field
   * is nulled.
   */
  private View etIdCardView;
  private TextWatcher etIdCardTextWatcher;
  /**
   * Kept so unbind can clear its click listener.
   */
  private View btnBirthdayView;

  public PolicyHolderInfoActivity_ViewBinding(PolicyHolderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PolicyHolderInfoActivity_ViewBinding(final PolicyHolderInfoActivity target, View source) {
    this.target = target;

    target.et_user_nick = Utils.findRequiredViewAsType(source, R.id.et_user_nick, "field 'et_user_nick'", EditText.class);
    target.et_user_mobile = Utils.findRequiredViewAsType(source, R.id.et_user_moblie, "field 'et_user_mobile'", EditText.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    View view;
    // Found as a plain View first, because the same view is needed both for the typed field and
    // for attaching the watcher.
    view = Utils.findRequiredView(source, R.id.et_idcard, "field 'et_idCard' and method 'idCardChange'");
    target.et_idCard = Utils.castView(view, R.id.et_idcard, "field 'et_idCard'", EditText.class);
    etIdCardView = view;
    // Only afterTextChanged does work, passing the whole Editable to idCardChange after every
    // edit, including text set from code.
    etIdCardTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.idCardChange(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etIdCardTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_birthday, "field 'btnBirthday' and method 'clickBirthday'");
    target.btnBirthday = Utils.castView(view, R.id.btn_birthday, "field 'btnBirthday'", TextView.class);
    btnBirthdayView = view;
    // The debouncing listener drops quick repeat taps, so a double tap runs clickBirthday only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBirthday();
      }
    });
    target.tvNickLabel = Utils.findRequiredViewAsType(source, R.id.tv_nick_label, "field 'tvNickLabel'", TextView.class);
    target.tvMobileLabel = Utils.findRequiredViewAsType(source, R.id.tv_mobile_label, "field 'tvMobileLabel'", TextView.class);
    target.tvNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_name_label, "field 'tvNameLabel'", TextView.class);
    target.tvIdcardLabel = Utils.findRequiredViewAsType(source, R.id.tv_idcard_label, "field 'tvIdcardLabel'", TextView.class);
    target.tvBirthdayLabel = Utils.findRequiredViewAsType(source, R.id.tv_birthday_label, "field 'tvBirthdayLabel'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    // Colors are resolved from the source view's context into plain int fields, so they need no
    // clearing in unbind.
    Context context = source.getContext();
    // errorColor uses the weiju_red resource and normalColor uses black.
    target.errorColor = ContextCompat.getColor(context, R.color.weiju_red);
    target.normalColor = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  public void unbind() {
    PolicyHolderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_nick = null;
    target.et_user_mobile = null;
    target.et_real_name = null;
    target.et_idCard = null;
    target.btnBirthday = null;
    target.tvNickLabel = null;
    target.tvMobileLabel = null;
    target.tvNameLabel = null;
    target.tvIdcardLabel = null;
    target.tvBirthdayLabel = null;
    target.textDesc = null;

    ((TextView) etIdCardView).removeTextChangedListener(etIdCardTextWatcher);
    etIdCardTextWatcher = null;
    etIdCardView = null;
    // Clearing the click listener releases the anonymous handler, which holds a reference to the
    // activity.
    btnBirthdayView.setOnClickListener(null);
    btnBirthdayView = null;
  }
}
