/*
 * Builds one team member's editable application form: an input row for each field of the given
 * ApplyDetailInfo, plus a leader label and a delete icon shown according to the member type.
 * checkInput walks the rows in order, validates them and writes their values into one
 * AddApplyerInfo, which getApplyInfo returns. That object therefore reflects the input only after
 * checkInput has run. Clicking the delete icon passes this view to the OnDelListener.
 */
package com.alrelin.ui.act.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.AddApplyerInfo;
import com.alrelin.api.data.activity.ApplyDetailInfo;
import com.alrelin.api.data.activity.ApplyFieldInfo;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.act.EditApplyInfoItemView;

import org.json.JSONException;
import org.json.JSONObject;

public class EditTeamMemberView extends LinearLayout implements View.OnClickListener {

    private TextView tvTeamLeader;
    private int memberType;
    private ImageView ivDel;
    private ApplyDetailInfo info;
    private LinearLayout llContent;
    private Activity activity;
    private OnDelListener listener;
    /**
     * Shared with callers through getApplyInfo; the constructor sets isLeader, and checkInput
     * fills paid, ticket_id and data in place.
     */
    private AddApplyerInfo addInfo = new AddApplyerInfo();

    public EditTeamMemberView(Activity context,int type,ApplyDetailInfo info) {
        super(context);
        this.activity=context;
        this.memberType = type;
        this.info=info;
        // Type 1 marks the leader; any other type, such as 2, is stored as a non-leader.
        if(type == 1) {
            addInfo.isLeader = 1;
        } else {
            addInfo.isLeader = 0;
        }
        init();
    }

    private void init() {
        inflate(this.getContext(), R.layout.view_edit_team_member, this);
        ivDel= (ImageView) findViewById(R.id.iv_delete);
        tvTeamLeader = (TextView) findViewById(R.id.tv_team_leader);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        setData();
        setType(memberType);
        ivDel.setOnClickListener(this);
    }

    private void setData(){
        // With no detail info no rows are added, so checkInput later loops zero times and returns
        // null.
        if(info==null){
            return;
        }
        int len = info.applyFieldInfoList.size();
        for(int i = 0;i<len;i++){
            ApplyFieldInfo field = info.applyFieldInfoList.get(i);
            EditApplyInfoItemView item = new EditApplyInfoItemView(activity,2,field);
            llContent.addView(item);
        }

    }

    /**
     * Only hides views: type 1 hides the delete icon and type 2 hides the leader label. No type
     * shows a view again, so switching from 1 to 2 leaves both hidden.
     */
    public void setType(int type){
        this.memberType = type;
        if(this.memberType == 1){
            ivDel.setVisibility(View.GONE);
        }else if(memberType==2){
            tvTeamLeader.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first non-empty error in row order and stops there; otherwise returns the last
     * row's empty getError value, or null when there are no rows. For example, with rows of types
     * 1 (valid), 4 and 0, the first value goes into the JSON, paid is copied, then the fixed
     * type-0 message is returned.
     */
    public String checkInput() {
        String error = null;
        JSONObject obj = new JSONObject();

        int count = llContent.getChildCount();
        for(int i = 0;i<count;i++){
            EditApplyInfoItemView item = (EditApplyInfoItemView) llContent.getChildAt(i);
            // Each row's own error is read first; cases -1 and 0 then overwrite it with a fixed
            // message, so those types always fail.
            error = item.getError();
            try {
                switch (item.getType()) {
                    case -1:
                        error = "类型无法确定，尚未处理";
                        break;

                    case 0:
                        error = "类型错误";
                        break;

                    case 1:
                    case 2:
                    case 3:
                        if(StringUtils.isEmpty(error)) {
                            obj.put(item.getKey(), item.getValue());
                        }
                        break;

                    case 4:
                        addInfo.paid = item.getPaid();
                        break;

                    case 5:
                        addInfo.ticket_id = item.getTicketId();
                        break;

                    default:
                        break;
                }

                if(!StringUtils.isEmpty(error)) {
                    return error;
                }

                // Rewritten after every passing row, so data holds all rows checked before any
                // failure.
                addInfo.data = obj.toString();

            } catch (JSONException e) {
            }
        }
        return error;
    }

    public AddApplyerInfo getApplyInfo(){
        return addInfo;
    }

    public void setOnDelListener(OnDelListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.iv_delete){
            // A listener must have been set through setOnDelListener before the icon can be
            // clicked.
            listener.onDel(this);
        }
    }

    public interface OnDelListener{
        public void onDel(EditTeamMemberView view);
    }
}
