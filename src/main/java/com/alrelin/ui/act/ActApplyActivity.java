/*
 * Shows an application form for one activity and submits it. The field list and activity id come
 * from the intent extras, and each FieldInfo becomes an ActApplyItemRender row. Submitting checks
 * that every row is filled, builds a label-to-value map, turns it into JSON and posts it with
 * ActApplyRequest. On status 1 the screen returns result code 3. Option-type rows call
 * showOptions, which remembers the row's editor and opens the option picker; the picked value
 * comes back in onActivityResult and is written into that editor.
 */
package com.alrelin.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alrelin.R;
import com.alrelin.api.data.activity.FieldInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.activity.ActApplyRequest;
import com.alrelin.api.utils.JSON;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.act.ActApplyItemRender;

import java.util.HashMap;
import java.util.List;

public class ActApplyActivity extends WJBaseActivity implements View.OnClickListener, ActApplyItemRender.ApplyItemListener {

    /**
     * Holds the two views looked up in initView.
     */
    class ViewHolder {
        public LinearLayout itemLayout;
        public Button submit;
    }

    private ViewHolder holder;

    ActApplyRequest actApplyRequest = new ActApplyRequest();
    private List<FieldInfo> applyFields;
    /**
     * The editor of the row that last asked for options; onActivityResult writes the picked value
     * into it.
     */
    private EditText editor;
    /**
     * Stays 0 when no extras are passed, and reqApply refuses to send in that case.
     */
    private int activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_apply_main);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            applyFields = (List<FieldInfo>) bundle.getSerializable("items");
            activityId = bundle.getInt("activityId");
        }
        initTitleView();
        initView();
        initEvents();
    }

    private void initEvents() {
        holder.submit.setOnClickListener(this);
    }

    private void initView() {
        holder = new ViewHolder();
        holder.itemLayout = (LinearLayout) this.findViewById(R.id.itemLayout);
        holder.submit = (Button) this.findViewById(R.id.submit);
        // Clearing the layout first leaves only render rows as children, which checkForm relies on
        // when it casts each child.
        holder.itemLayout.removeAllViews();
        //添加表单
        for (FieldInfo fieldInfo : applyFields) {
            ActApplyItemRender render = new ActApplyItemRender(this);
            render.setData(fieldInfo);
            render.setApplyItemListener(this);
            holder.itemLayout.addView(render);
        }
    }

    private void initTitleView() {
        immersiveActionBar.setLeftBtn(R.string.cancel, this);
        setTitleView(R.string.act_apply_title);
    }

    private void submit() {
        // 组装数据
        HashMap params = checkForm();
        if (params != null) {
            String jsonData = JSON.toJsonString(params);
            reqApply(jsonData);
        }
    }

    private void reqApply(String jsonData) {
        if (activityId > 0) {
            // The response arrives in onSuccess on this activity.
            actApplyRequest.setOnResponseListener(this);
            actApplyRequest.setActivityId(activityId);
            actApplyRequest.setData(jsonData);
            actApplyRequest.setRequestType(1);
            actApplyRequest.executePost();
        } else {
            KLog.i("activityId为空，无法提交活动！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is what ActApplyOptionSelectActivity sets when an option is tapped.
        if (resultCode == 1) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String option = bundle.getString("option");
            if (editor != null) {
                editor.setText(option);
            }
        }
    }

    @Override
    public void onSuccess(BaseResponse base) {
        super.onSuccess(base);
        // Status 1 counts as success. The caller then gets result code 3 with an empty bundle; any
        // other status shows the server's error message and keeps the form open.
        if (1 == base.getStatus()) {
            UIHelper.ToastGoodMessage(this, R.string.act_apply_sucess_tip);
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(3, intent);
            finish();
        } else {
            UIHelper.ToastErrorMessage(this, base.getError_msg());
        }
    }

    private HashMap checkForm() {
        // Rows are read in display order, and the first empty one shows a tip and aborts. Keys are
        // the row labels, so duplicate labels keep only the last value; for example, rows
        // "Name"="A" and "Phone"="123" give {Name=A, Phone=123}.
        int itemCount = holder.itemLayout.getChildCount();
        HashMap params = new HashMap();

        for (int i = 0; i < itemCount; i++) {
            ActApplyItemRender render = (ActApplyItemRender) holder.itemLayout.getChildAt(i);
            if (render != null) {
                String value = render.content.getText().toString();
                if (StringUtils.isEmpty(value)) {
                    UIHelper.ToastMessage(this, R.string.act_apply_item_tip);
                    return null;
                }
                params.put(render.itemLabel.getText(), value);
            }
        }
        return params;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            // left_btn is the cancel button set up in initTitleView.
            case R.id.left_btn:
                finish();
                break;
            case R.id.submit:
                submit();
                break;
            default:
                break;
        }
    }


    @Override
    public void showOptions(String options, EditText editor) {
        // The editor must be saved before launching the picker, because the result arrives later
        // in onActivityResult.
        this.editor = editor;
        UIHelper.startActApplyOptionSelect(this, options);
    }
}
