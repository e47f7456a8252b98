/*
 * Connects the publish activity's form views to its fields and handlers. The date, gather and
 * leader buttons all route clicks to onViewClicked with the clicked view, edits to the description
 * field call onDescChange with the current text, and the publish button calls publicAct. Each view
 * that gets a listener is also kept in a private field, so unbind can detach exactly what was
 * attached. unbind first clears the activity's fields, then removes each listener, and throws if
 * called twice.
 */
package com.alrelin.ui.act.alliance;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;

public class AllianceActPublishActivity_ViewBinding implements Unbinder {
  private AllianceActPublishActivity target;

  /**
   * Private references to the views that carry listeners. unbind nulls the activity's own fields
   * first, so these are what it detaches from.
   */
  private View btnDateView;

  private View btnGatherView;

  private View btnLeaderView;

  private View editActDescView;

  /**
   * Held so the same watcher instance can be passed to removeTextChangedListener; a different
   * instance would not be removed.
   */
  private TextWatcher editActDescWatcher;

  private View btnPublishView;

  public AllianceActPublishActivity_ViewBinding(AllianceActPublishActivity target) {
    // Searches from the window's decor view, so all bound ids must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public AllianceActPublishActivity_ViewBinding(final AllianceActPublishActivity target,
      View source) {
    this.target = target;

    View view;
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multiStateView'", MultiStateView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    // The message names both the field and the method, and appears in the exception if btn_date is
    // absent.
    view = Utils.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onViewClicked'");
    target.btnDate = view;
    btnDateView = view;
    // Passes the clicked view through because the same onViewClicked handler is attached to
    // btnDate, btnGather and btnLeader.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textGather = Utils.findRequiredViewAsType(source, R.id.text_gather, "field 'textGather'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gather, "field 'btnGather' and method 'onViewClicked'");
    target.btnGather = view;
    btnGatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textLeader = Utils.findRequiredViewAsType(source, R.id.text_leader, "field 'textLeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_leader, "field 'btnLeader' and method 'onViewClicked'");
    target.btnLeader = view;
    btnLeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fetched as a plain View so the same reference can be cast to EditText for the field and to
    // TextView for attaching the watcher.
    view = Utils.findRequiredView(source, R.id.edit_act_desc, "field 'editActDesc' and method 'onDescChange'");
    target.editActDesc = Utils.castView(view, R.id.edit_act_desc, "field 'editActDesc'", EditText.class);
    editActDescView = view;
    editActDescWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDescChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editActDescWatcher);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
    // publicAct takes no arguments, unlike the three buttons that share onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'publicAct'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publicAct();
      }
    });
  }

  @Override
  public void unbind() {
    AllianceActPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws here, before any listener is touched.
    this.target = null;

    target.multiStateView = null;
    target.textDate = null;
    target.btnDate = null;
    target.textGather = null;
    target.btnGather = null;
    target.textLeader = null;
    target.btnLeader = null;
    target.editActDesc = null;
    target.textCount = null;
    target.btnPublish = null;

    btnDateView.setOnClickListener(null);
    btnDateView = null;
    btnGatherView.setOnClickListener(null);
    btnGatherView = null;
    btnLeaderView.setOnClickListener(null);
    btnLeaderView = null;
    ((TextView) editActDescView).removeTextChangedListener(editActDescWatcher);
    editActDescWatcher = null;
    editActDescView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
  }
}
