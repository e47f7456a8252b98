/*
 * Lets the user pick which signed-up users of an activity get a text message, then hands the
 * chosen apply ids to the send screen. onCreate fetches the SMS balance through SmsApi and starts
 * a pull-to-refresh list. The list's ActSignupAllInfoRequest reply fills SelectMemebersAdapter
 * with groups and users. The adapter flattens the groups into header rows and user rows, and
 * selection lives in two shared lists: the chosen apply ids and the groups selected as a whole.
 * goSendActivity joins the ids and compares their count with the balance, then opens either a
 * recharge dialog or the send screen; a child result of 3840 closes this screen as well.
 */
package com.alrelin.ui.act.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActSignupGroupInfo;
import com.alrelin.api.data.activity.ActSignupUserInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.act.ActSignupAllInfoRequest;
import com.alrelin.api.rx.SmsApi;
import com.alrelin.base.Api;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;

public class SendMsgSelectUserActivity extends WJBaseTableActivity {

    private long activityId;
    private Context context;

    /**
     * Size of the selection, updated only as a side effect of getApplyIds, and only when at least
     * one id is selected.
     */
    private int selectCount;
    /**
     * State of the toolbar select-all toggle; it is reset to false on every reload reply.
     */
    private boolean isSelectAll;

    private SelectMemebersAdapter adapter;
    private ActSignupAllInfoRequest req = new ActSignupAllInfoRequest();

    // 选中的人员id集合
    private List<Long> selectApplyIdList = new ArrayList<Long>();
    /**
     * Group ids whose header was tapped to select the whole group; the list drives the header
     * label and which way the next header tap goes.
     */
    private List<Long> selectAllGroupIdList = new ArrayList<Long>();

    private TextView tvSelectAll;
    private TextView tvTop;
    /**
     * Free-message count from the last reload reply; the send screen receives this value minus the
     * selection size.
     */
    private int freeSmsCount;

    /**
     * Stays -1 until the first balance reply arrives, then is clamped to at least 0. While it is
     * -1, any non-empty selection exceeds it and opens the recharge dialog.
     */
    private int smsBalance =-1;

    private SmsApi smsApi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        setContentView(R.layout.activity_act_send_msg_select_user);
        immersiveActionBar.setDisplayHomeAsUp();
        setTitleView(R.string.title_select_members);

        // 传递参数
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        else {
            activityId = intent.getLongExtra("activityId", 0);
        }


        // The balance is fetched here and again in onResume, which also runs after onCreate, so
        // the first launch sends two balance requests.
        smsApi = Api.getInstance().create(SmsApi.class);
        getSmsAccount();

        adapter = new SelectMemebersAdapter(SendMsgSelectUserActivity.this);
        req.setActivity_id(activityId);
        // req reports to this activity, so its reply arrives in onSuccess below.
        req.setOnResponseListener(SendMsgSelectUserActivity.this);
        super.bindPullListViewControl(R.id.select_memeber_list, adapter);

        listView.manualRefresh();

        initUi();
    }

    @Override
    public void loadmore() {
    }

    @Override
    public void OnItemClick(AdapterView<?> adpterview, View view, int position, long id) {

    }

    @Override
    public void reload() {
        // Runs the signup query again, reusing the same request object on every reload.
        req.execute();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // Adapter data is replaced only on status 1. setUsers must run before setGroups because
        // setGroups reads the catch-all group that setUsers builds.
        if (response.getStatus() == 1) {
            adapter.setUsers(req.getUsers());
            adapter.setGroups(req.getGroups());
            freeSmsCount = req.freeSmsCount;
            adapter.notifyDataSetChanged();
        }
        // Runs even on a failed reply, returning the toggle to its unselected label and state.
        tvSelectAll.setText(R.string.select_all);
        isSelectAll = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3840 is the code set both by this screen's recharge path and by SendGroupSMSActivity's
        // confirmation dialog.
        if(resultCode == 3840){
            finish();
        }


    }

    /**
     * Flattens the groups into rows: each group adds one header row (type 0), followed by one row
     * per user (type 1).
     */
    public class SelectMemebersAdapter extends BaseAdapter {

        private ArrayList<ActSignupUserInfo> users = new ArrayList<ActSignupUserInfo>();
        private ArrayList<ActSignupGroupInfo> groups;

        /**
         * Catch-all group that holds every user in the reply under the grouping-members title; it
         * points at the adapter's own users list rather than a copy of it.
         */
        private ActSignupGroupInfo noneGroupUser;

        private ViewHolderUser vhUser;
        private ViewHolderHeader vhHeader;

        private LayoutInflater inflater;

        public SelectMemebersAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Clears both selection lists and copies the reply's users. A JSONException while building
         * the catch-all group is only printed, and noneGroupUser keeps its previous value.
         */
        public void setUsers(ArrayList<Object> allResponseUsers) {
            selectApplyIdList.clear();
            selectAllGroupIdList.clear();
            users.clear();
            for (Object user : allResponseUsers) {
                users.add((ActSignupUserInfo)user);
            }
            try {
                noneGroupUser = new ActSignupGroupInfo(null);
                noneGroupUser.groupName = getResourcesData(R.string.title_grouping_members);
                noneGroupUser.signupUsers = users;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Keeps the given list itself and appends the catch-all group when there are users, so the
         * catch-all group always comes last.
         */
        public void setGroups(ArrayList<ActSignupGroupInfo> groups) {
            this.groups = groups;
            if (noneGroupUser.signupUsers.size() > 0) {
                this.groups.add(noneGroupUser);
            }

        }

        /**
         * 全选
         *
         * @param isAll 是否全选
         */
        private void selectAll(boolean isAll) {
            // Selecting all adds each user's apply id across every group, skipping ids already
            // present so none is doubled, and leaves the group-id list untouched; deselecting
            // clears both lists.
            if (isAll) {
                if (groups == null) return;
                for (ActSignupGroupInfo group : groups) {
                    ArrayList<ActSignupUserInfo> groupUserList = group.signupUsers;
                    for (ActSignupUserInfo user : groupUserList) {
                        Long applyID = user.applyID;
                        if (!selectApplyIdList.contains(applyID)) {
                            // 选中不包含的
                            selectApplyIdList.add(applyID);
                        }
                    }
                }
            } else {
                selectApplyIdList.clear();
                selectAllGroupIdList.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Row count is the headers plus the users; two groups with 3 and 1 users give 2 + 4 =
            // 6 rows.
            if (groups == null)
                return 0;

            int itemCount = groups.size();
            for (ActSignupGroupInfo group : groups) {
                itemCount += group.signupUsers.size();
            }
            return itemCount;
        }

        @Override
        public Object getItem(int position) {
            // getItemViewType also sets gindex and uindex for this position, so it has to run
            // before they are read here.
            if(getItemViewType(position) == 0) {
                return groups.get(gindex);
            }else {
                return groups.get(gindex).signupUsers.get(uindex);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public boolean isEnabled(int position) {
            // Only user rows react to list taps; header rows handle their own select link.
            return getItemViewType(position) == 1;
        }

        /**
         * Scratch indexes written by getItemViewType and read right after by getItem; they hold
         * only the position asked about last.
         */
        private int gindex = 0;
        private int uindex = 0;
        @Override
        public int getItemViewType(int position) {
            int groupCount = groups.size();

            int pos = position;
            // Walks the groups, using one row for each header and count rows for its users. With
            // groups of 3 and 1 users, position 5 first drops to 5-1-3=1, then lands on the second
            // group's first user with gindex 1 and uindex 0.
            for(int i = 0; i < groupCount; i++) {
                gindex = i;
                int count = groups.get(i).signupUsers.size();
                if (pos == 0) {
                    return 0;
                } else if (pos <= count) {
                    uindex = pos - 1;
                    return 1;
                } else {
                    pos = pos - 1 - count;
                }
            }

            // past the last group the remaining offset is returned
            return pos;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final int type = getItemViewType(position);
            // Views are inflated only when no recycled view is passed in; with two view types the
            // list recycles by type, so a recycled view's tag matches the holder for its type.
            if (convertView == null) {
                switch (type) {
                    case 0: { // 分组
                        convertView = inflater.inflate(R.layout.act_item_send_msg_select_memeber_view, null);
                        vhHeader = new ViewHolderHeader();

                        vhHeader.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                        vhHeader.tv_select = (TextView) convertView.findViewById(R.id.tv_select);
                        convertView.setTag(vhHeader);
                    }
                    break;
                    case 1: { // 人员
                        convertView = inflater.inflate(R.layout.act_item_signup_manager_signup_person_view, null);
                        vhUser = new ViewHolderUser();
                        vhUser.iv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
                        vhUser.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                        vhUser.tv_gender = (TextView) convertView.findViewById(R.id.tv_gender);
                        vhUser.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
                        vhUser.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
                        vhUser.tv_HelpMan = (TextView) convertView.findViewById(R.id.tv_help_man);
                        convertView.setTag(vhUser);
                    }
                    break;
                }
            } else {
                switch (type) {
                    case 0:
                        vhHeader = (ViewHolderHeader) convertView.getTag();
                        break;
                    case 1:
                        vhUser = (ViewHolderUser) convertView.getTag();
                        break;
                }
            }


            switch (type) {
                case 0: { // 分组
                    final ActSignupGroupInfo ginfo = (ActSignupGroupInfo) getItem(position);
                    vhHeader.tv_title.setText(ginfo.groupName);
                    // The header label depends on whether this group's id is in
                    // selectAllGroupIdList.
                    vhHeader.tv_select.setText(selectAllGroupIdList.contains(ginfo.groupID) ? R.string.cancel_select_all : R.string.select_all);
                    vhHeader.tv_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ArrayList<ActSignupUserInfo> group = ginfo.signupUsers;
                            Long groupID = ginfo.groupID;
                            // A header tap adds or removes each member's apply id and records or
                            // drops the group id. Passing a Long makes List.remove pick
                            // remove(Object), so the value is removed rather than an index.
                            if (selectAllGroupIdList.contains(groupID)) {
                                // 取消选择
                                for(ActSignupUserInfo uinfo : group) {
                                    Long applyID = uinfo.applyID;
                                    if (selectApplyIdList.contains(applyID)) {
                                        selectApplyIdList.remove(applyID);
                                    }
                                }
                                selectAllGroupIdList.remove(groupID);
                            } else {
                                // 选择
                                for(ActSignupUserInfo uinfo : group) {
                                    Long applyID = uinfo.applyID;
                                    if (!selectApplyIdList.contains(applyID)) {
                                        selectApplyIdList.add(applyID);
                                    }
                                }
                                selectAllGroupIdList.add(groupID);
                            }

                            SelectMemebersAdapter.this.notifyDataSetChanged();
                        }
                    });
                    break;
                }
                case 1: { // 人员
                    final ActSignupUserInfo uinfo = (ActSignupUserInfo) getItem(position);
                    vhUser.iv_avatar.load160X160Image(uinfo.userImg, 10);
                    vhUser.tv_name.setText(uinfo.nick);
                    // A sex code of 1 shows as female; any other value shows as male.
                    vhUser.tv_gender.setText(uinfo.sex == 1 ? "女" : "男");
                    vhUser.tv_phone.setText(uinfo.mobile);
                    vhUser.iv_select.setVisibility(View.VISIBLE);
                    vhUser.tv_HelpMan.setVisibility(uinfo.isHelp ? View.VISIBLE : View.GONE);
                    vhUser.tv_HelpMan.setText(String.format(context.getResources().getString(R.string.help_apply), uinfo.helpMan));
                    // Boxed as a Long, so remove(id) below removes by value.
                    final Long id = uinfo.applyID;
                    if(selectApplyIdList.contains(id))vhUser.iv_select.setImageResource(R.drawable.ico_checked);
                    else vhUser.iv_select.setImageResource(R.drawable.ico_unchecked);

                    // Tapping the row flips this user's id in the selection and redraws the list,
                    // so the check icon follows.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(selectApplyIdList.contains(id)) {
                                selectApplyIdList.remove(id);
                            } else {
                                selectApplyIdList.add(id);
                            }
                            SelectMemebersAdapter.this.notifyDataSetChanged();
                        }
                    });
                    break;
                }
            }
            return convertView;
        }

        public class ViewHolderUser {
            NetImageView iv_avatar;
            TextView tv_name;
            TextView tv_gender;
            TextView tv_phone;
            ImageView iv_select;
            TextView tv_HelpMan;
        }

        public class ViewHolderHeader {
            TextView tv_title;
            TextView tv_select;
        }

    }

    /**
     * 获取报名用户报名id集合
     */
    public String getApplyIds(){
        // An empty selection returns an empty string and leaves selectCount unchanged.
        if ( selectApplyIdList.size() == 0) return "";
        StringBuilder applyIds = new StringBuilder();

        int cnt = 0;
        // For example, ids 5 and 9 give "5,9" and a selectCount of 2; a comma is written only
        // between items.
        selectCount = selectApplyIdList.size();
        for(Long applyID : selectApplyIdList) {
            applyIds.append(applyID);
            if (++cnt < selectCount) {
                applyIds.append(",");
            }
        }
        return applyIds.toString();
    }
    private void initUi() {
        tvSelectAll = (TextView) findViewById(R.id.tv_select_all);
        tvTop = (TextView) findViewById(R.id.tv_top);
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag first, then passes the new value to the adapter and the label.
                isSelectAll = !isSelectAll;
                adapter.selectAll(isSelectAll);
                tvSelectAll.setText(isSelectAll ? R.string.cancel_select_all : R.string.select_all);
            }
        });

        findViewById(R.id.tv_next_step).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSendActivity();
            }
        });
    }

    private void getSmsAccount(){
        // The subscription ends when the activity is destroyed and delivers on the main thread, so
        // onNext can update tvTop.
        smsApi.getSmsAccount()
                .takeUntil(RxNavi.observe(this, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<JsonObject>(this,false,true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(JsonObject json) {
                        super.onNext(json);
                        // Reads the balance field as an int; zero or negative balances are stored
                        // as 0 before the text is shown.
                        smsBalance = json.get("balance").getAsInt();
                        if(smsBalance <= 0){
                            smsBalance = 0;
                        }

                        tvTop.setText(StringUtils.getString("最多可以发送%d条短信。",smsBalance));
                    }

                    @Override
                    public void onHttpError(int errorCode, String msg) {
                        super.onHttpError(errorCode, msg);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance every time the screen returns to the foreground.
        getSmsAccount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null){
            adapter = null;
        }
    }

    private void goSendActivity(){

        // The checks run in order: an empty selection, then a selection larger than the balance,
        // then the send. This first getApplyIds call also brings selectCount up to date before it
        // is compared.
        if (getApplyIds().length() <= 0) {
            UIHelper.ToastErrorMessage(context, R.string.select_member);
        }else if(selectCount  > smsBalance){

            // With 3 users selected and a balance of 2, this dialog opens. Its recharge action
            // sets result 3840, opens the SMS package list and closes this screen.
            PopupDialogWidget dlg = new PopupDialogWidget(SendMsgSelectUserActivity.this);
            dlg.setTitle("短信条数不足");
            dlg.setMessage(StringUtils.getString("短信剩余可用%d条,当前选定%d人。",smsBalance,selectCount));
            dlg.setEventText("立即充值");
            dlg.setDoubleEventText("取消");
            dlg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject object) {
                    setResult(3840);
                    Bundler.smsPackageListActivity().start(SendMsgSelectUserActivity.this);
                    finish();
                }
            });
            dlg.showPopupWindow();


        }else{
            // The last argument is the free count left after sending, freeSmsCount minus
            // selectCount; for example, 10 minus 3 gives 7.
            UIHelper.startSmsSendActivity(context, getApplyIds(), activityId,freeSmsCount - selectCount);
        }
    }
}
