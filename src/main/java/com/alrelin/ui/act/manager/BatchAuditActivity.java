/*
 * Lists an activity's pending applicants and lets a manager tick several of them, then pass or
 * reject them all in one action. onCreate reads the activity id and charge flag from the intent,
 * and init builds the list request and the pull list. manualRefresh calls reload, which sends the
 * request, and onSuccess fills the shared arrayList that MemberAdapter renders. The selected
 * applyIds live in selectApplyIdList, which the select-all header, the row clicks and
 * showAuditDialog all read and change. After an audit, refreshUI clears the selection and fetches
 * the list again.
 */
package com.alrelin.ui.act.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActApplyManagerData;
import com.alrelin.api.data.activity.ActApplyManagerInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.act.ActApplyManagerRequest;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.List;

public class BatchAuditActivity extends WJBaseTableActivity implements View.OnClickListener {

    /**
     * Request-type tags; onSuccess switches on them to tell a list response from an audit
     * response.
     */
    private static final int sREQUEST_AUDIT = 11;
    private static final int sREQUEST_LIST = 10;
    private long activityId;//活动id
    private boolean costAct;//是否收费活动
	private TextView tvBuTongGuo;
	private TextView tvTongGuo;
    private ActApplyManagerRequest actApplyManagerRequest;
    /**
     * Holds applyIds, not row positions, so a selection follows the applicant when the list is
     * refilled.
     */
    private List<Long> selectApplyIdList = new ArrayList<>();
    private MemberAdapter adapter;
    private View headerView;
    private ImageView ivSelectAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra yields -1, so any negative id ends the activity.
        activityId = getIntent().getLongExtra("activityId", -1L);
        costAct = getIntent().getBooleanExtra("costAct", false);
        if (activityId < 0) {
            KLog.e("activityId<0");
            finish();
        }

        setContentView(R.layout.activity_batch_audit);
        init();
    }

	private void init() {
		tvBuTongGuo = (TextView) findViewById(R.id.tv_butongguo);
		tvTongGuo = (TextView) findViewById(R.id.tv_tongguo);
		tvBuTongGuo.setOnClickListener(this);
		tvTongGuo.setOnClickListener(this);

        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitle(R.string.batch_audit);

        actApplyManagerRequest = new ActApplyManagerRequest();
        actApplyManagerRequest.activity_id = activityId;
        actApplyManagerRequest.costAct = costAct;
        // The same request object is reused by every reload, so it is configured once here.
        actApplyManagerRequest.setRequestType(sREQUEST_LIST);
        actApplyManagerRequest.setOnResponseListener(this);
        addRequest(actApplyManagerRequest);

        // The adapter receives the base class's arrayList itself, so filling that list in
        // onSuccess and calling notifyDataSetChanged is enough to redraw.
        adapter = new MemberAdapter(this, arrayList, costAct);

        createHeaderView();
        bindPullListViewControl(R.id.listview, headerView, adapter, false);
        listView.addFooterView(getFooterView());
        // Starts the first fetch through reload; the list stays empty until onSuccess runs.
        listView.manualRefresh();
    }

    private void createHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.act_item_head_select, null, false);
        ivSelectAll = (ImageView) headerView.findViewById(R.id.iv_select);
        TextView tvTitle = (TextView) headerView.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.select_all);

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts as a toggle: when every row is already selected it clears the selection,
                // otherwise it adds the missing ids. With 3 rows and 2 selected, the third is
                // added, so 3 >= 3 and the icon shows checked.
                if(selectApplyIdList.size() >= arrayList.size()) {
                    selectApplyIdList.clear();
                } else {
                    // Casting through the raw ArrayList lets the Object list be walked as
                    // ActApplyManagerInfo items.
                    for(ActApplyManagerInfo item : (ArrayList<ActApplyManagerInfo>) (ArrayList) arrayList) {
                        // The contains check keeps ids from being duplicated, so the size
                        // comparison above stays a count of distinct rows.
                        if(!selectApplyIdList.contains(item.applyId)) {
                            selectApplyIdList.add(item.applyId);
                        }
                    }
                }
                upHeaderView();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Compares counts only: all rows selected, or an empty list (0 >= 0), shows the checked icon.
     */
    protected void upHeaderView() {
        ivSelectAll.setImageResource(selectApplyIdList.size() >= arrayList.size() ? R.drawable.ico_checked
                : R.drawable.ico_unchecked);
    }

    /**
     * A blank view, as wide as the screen and 150dp high, that adds empty scroll space below the
     * last row.
     */
    private View getFooterView() {
        View footer = new View(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(UIHelper.getScreenPixWidth(this), UIHelper.dipToPx(this, 150.0F));
        footer.setLayoutParams(params);
        return footer;
    }

    @Override
    public void reload() {
        actApplyManagerRequest.execute();
    }

    /**
     * Does nothing, so the list grows only through reload.
     */
    @Override
    public void loadmore() {
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tongguo:
                showAuditDialog(true);
                break;

            case R.id.tv_butongguo:
                showAuditDialog(false);
                break;
            case R.id.left_btn:
                finish();
                break;
        }

    }

    /**
     * Needs at least one selection; with none it shows a toast and returns without opening the
     * dialog.
     */
    private void showAuditDialog(boolean isPass) {
        if(selectApplyIdList.size() <= 0) {
            UIHelper.ToastGoodMessage(this, R.string.please_select_audit_user);
            return;
        }

		 int size = selectApplyIdList.size();
		 String idStr = "";
		 // Joins the ids with commas and no trailing separator, for example [5, 9, 12] becomes
		 // "5,9,12".
		 for (int i = 0; i < size; i++) {
			if (i == 0) {
				idStr += String.valueOf(selectApplyIdList.get(i));
			} else {
				idStr = idStr + "," + String.valueOf(selectApplyIdList.get(i));
			}
		 }
        // The result code is set before the dialog, so the caller receives it even if the user
        // then cancels.
        setResult(393);
        // Passes status 1 for pass and 4 for reject, plus a prompt formatted with the number of
        // selected applicants.
        getAuditAction().auditAction(isPass ? 1 : 4, idStr, isPass ? StringHandler.getString(R.string.audit_act_apply_pass_tips, selectApplyIdList.size())
                        : StringHandler.getString(R.string.audit_act_apply_pass_fail_tips, selectApplyIdList.size()));

    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Stops the pull-to-refresh indicator first, whatever the response status.
        listView.onRefreshComplete();
        if (response.getStatus() == 1) {
            switch (response.getRequestType()) {
                case sREQUEST_LIST:
                    ActApplyManagerData data = (ActApplyManagerData) response.getData();
                    arrayList.clear();
                    // Replaces the rows with the response's daishenhe entries, then refreshes the
                    // header because the row count may have changed.
                    arrayList.addAll(data.daishenhe);
                    adapter.notifyDataSetChanged();
                    upHeaderView();
                    break;
                case sREQUEST_AUDIT:
                     UIHelper.ToastGoodMessage(this, R.string.opera_success);
                     // Fetches the list again so audited applicants are shown in their new state.
                     listView.manualRefresh();
                     break;
            }
        } else {
            UIHelper.ToastErrorRequestMessage(this, response);
        }
    }

    /**
     * 通过、拒绝 操作
     */
    AuditAction auditAction;
    /**
     * Created lazily and kept, so every audit shares one AuditAction.
     */
    private AuditAction getAuditAction() {
        if (auditAction == null) {
            auditAction = new AuditAction(this, navi) {

                @Override
                public void refreshUI() {
                    // Clears the selection before fetching again, so ids of audited applicants do
                    // not stay selected.
                    selectApplyIdList.clear();
                    listView.manualRefresh();
                }
            };
        }
        return auditAction;
    }

	/**
	 * Renders one applicant per row; a row click toggles that applicant's id in the activity's
	 * selection.
	 */
	public class MemberAdapter extends BaseAdapter {
		private Context context;// 运行上下文
		private LayoutInflater inflater;// 视图容器
		protected ArrayList<Object> arrayList;
        private boolean costAct;// 是否收费活动

		public MemberAdapter(Context context, ArrayList<Object> arrayList, boolean costAct) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			this.arrayList = arrayList;
            this.costAct = costAct;
		}

		@Override
		public int getCount() {
			return arrayList.size();
		}

		@Override
		public Object getItem(int position) {
			return arrayList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position serves as the id; selection is keyed by applyId instead.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A null convertView means a fresh row: inflate it, find its views once and store the
			// holder as the tag for later reuse.
			if (convertView == null) {
				holder = new ViewHolder();
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.act_item_signup_manager_signup_person_view, null);
				holder.iv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.tv_gender = (TextView) convertView.findViewById(R.id.tv_gender);
				holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
				holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
				// The select icon is made visible when the row is inflated, as this screen always
				// needs it.
				holder.iv_select.setVisibility(View.VISIBLE);
                holder.tv_HelpMan = (TextView) convertView.findViewById(R.id.tv_help_man);
				holder.llPayDetail = (LinearLayout) convertView.findViewById(R.id.ll_pay_detail);
				holder.llUserInfo = (LinearLayout) convertView.findViewById(R.id.ll_user_info);
				holder.tvTicket = (TextView) convertView.findViewById(R.id.tv_ticke);
				holder.tvPayWay = (TextView) convertView.findViewById(R.id.tv_pay_way);
				convertView.setTag(holder);
			}

            // 填充数据
            ActApplyManagerInfo info = (ActApplyManagerInfo) getItem(position);
            holder.iv_avatar.load160X160Image(info.avatar, 10);
            holder.tv_name.setText(info.name);
            holder.tv_gender.setText(info.sex);
            holder.tv_phone.setText(info.phone);
            holder.tv_HelpMan.setVisibility(info.isHelp ? View.VISIBLE : View.GONE);
            holder.tv_HelpMan.setText(String.format(context.getResources().getString(R.string.help_apply),
                    info.helpName));
            // Keeping id as a Long object makes remove(id) below remove by value; a primitive
            // would call remove(int) and delete by index instead.
            final Long id = (Long) info.applyId;
            holder.iv_select.setImageResource(selectApplyIdList.contains(id)
                    ? R.drawable.ico_checked : R.drawable.ico_unchecked);

            final ViewHolder vh = holder;
            // The listener is set again on every bind, so a recycled row always toggles its
            // current applicant.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Updates only this row's icon instead of calling notifyDataSetChanged, then
                    // asks the activity to update the select-all header.
                    if (selectApplyIdList.contains(id)) {
                        selectApplyIdList.remove(id);
                        vh.iv_select.setImageResource(R.drawable.ico_unchecked);
                    } else {
                        selectApplyIdList.add(id);
                        vh.iv_select.setImageResource(R.drawable.ico_checked);
                    }

                    ((BatchAuditActivity) context).upHeaderView();
                }
            });


			// Paid activities hide the user info block and show ticket and payment details
			// instead.
			if (costAct) {
				holder.llUserInfo.setVisibility(View.GONE);
				holder.llPayDetail.setVisibility(View.VISIBLE);
				// Shows the ticket name followed by the cost, formatted through the RMB_money
				// string.
				holder.tvTicket.setText(info.ticketName + " "+ StringHandler.getString(com.alrelin.R.string.RMB_money, info.cost));

				// 显示支付状态
				if (info.howToPay == 3) {
					holder.tvPayWay.setText(StringHandler.getString(com.alrelin.R.string.other_pay_way_status, info.payStatus == 2 ? StringHandler.getString(com.alrelin.R.string.paid) : StringHandler.getString(com.alrelin.R.string.unpaid)));
				} else {
					holder.tvPayWay.setText(info.payType);
				}
			} else {
				holder.llUserInfo.setVisibility(View.VISIBLE);
				holder.llPayDetail.setVisibility(View.GONE);
				holder.tv_phone.setText(info.phone);
				holder.tv_gender.setText(info.sex);
			}

			return convertView;
		}

		/**
		 * Caches the row's views so that reused rows skip findViewById.
		 */
		public class ViewHolder {
			public NetImageView iv_avatar;
			public TextView tv_name;
			public TextView tv_gender;
			public TextView tv_phone;
            public ImageView iv_select;
            TextView tv_HelpMan;
			// 收费活动显示
			LinearLayout llUserInfo;
			LinearLayout llPayDetail;
			TextView tvTicket;
			TextView tvPayWay;
		}
	}
}
