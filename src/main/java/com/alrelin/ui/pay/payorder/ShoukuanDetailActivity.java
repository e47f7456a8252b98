/*
 * Shows the payment-collection detail for one activity. onCreate reads actId from the intent and
 * sends a ShoukuanDetailRequest with this activity as its listener. onSuccess takes the returned
 * ShoukuanDetailListInfo, adds an inflated header to the expandable list and fills that header
 * from the info's flags and totals. It then hands the info's group and child lists to the inner
 * PayDetailAdapter. The ViewHolder field vh is shared state: initView must run before the response
 * arrives so the list and empty view exist, and getHeaderView must fill the header fields before
 * onSuccess writes to them.
 */
package com.alrelin.ui.pay.payorder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.PayUserInfo;
import com.alrelin.api.data.pay.ShoukuanDetailListInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.pay.ShoukuanDetailRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;

import java.util.ArrayList;

/**
 * 文件名：ShoukuanDetailActivity
 * 描    述：收款详情
 */
public class ShoukuanDetailActivity extends WJBaseActivity implements View.OnClickListener{

    /**
     * Single request instance; onCreate gives it the actId and this activity as listener before
     * executing it.
     */
    private ShoukuanDetailRequest request = new ShoukuanDetailRequest();
    /**
     * Id of the activity whose payments are listed; it is 0 when the intent carries no "actId"
     * extra.
     */
    private long actId;
    /**
     * Set only by onSuccess on a status 1 response and null before that, which onClick checks
     * before opening the activity detail.
     */
    private ShoukuanDetailListInfo info;
    private PayDetailAdapter adapter;
    /**
     * Holder for every view the screen writes: the list and empty view are found in initView, the
     * header fields in getHeaderView.
     */
    private ViewHolder vh;
    class ViewHolder{
        RelativeLayout rl_ActInfo;
        TextView tv_ActName;
        TextView tv_actTime;
        TextView tv_ActType;//活动类型
        TextView tv_proxyAct;//代理活动
        TextView tv_ShoukuanNameAndId;
        TextView tv_AllMoney;
        TextView tv_rate_money;
        TextView tv_ActShouldMoney;
        TextView tv_cashbackExplain;//返款说明
        ExpandableListView elv_PayDetail;
        TextView tv_NoDataView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_kuan_detail);
        // A missing extra yields 0, which is still sent as the request's actId.
        this.actId = getIntent().getLongExtra("actId",0);
        initView();
        // The request is registered through addRequest, given its actId and listener, and only
        // then executed, so results arrive in onStart, onFailure and onSuccess below.
        addRequest(request);
        request.actId = actId;
        request.setOnResponseListener(this);
        request.execute(true);
    }
    private void initView(){
        // The holder is created only once, so the header fields found later go into the same
        // object.
        if(this.vh == null){
            this.vh = new ViewHolder();
        }
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitle(R.string.act_shou_kuan);
        vh.elv_PayDetail = (ExpandableListView) findViewById(R.id.elv_pay_detail);
        vh.tv_NoDataView = (TextView) findViewById(R.id.tv_no_data_view);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_btn:
                finish();
                break;
            case R.id.rl_act_info://跳转到活动详情界面
                // The detail opens only after a response has set info with a positive actId; the
                // long id is narrowed to int for UIHelper.
                if(info!=null && info.actId > 0){
                    UIHelper.startActViewDetail(ShoukuanDetailActivity.this,(int)(info.actId),info.actDetailUrl);
                }
                break;
        }
    }
    /**
     * Inflates the header with the list as parent for layout params but without attaching it
     * (false), stores its views in vh and makes the activity row clickable; onSuccess adds the
     * returned view as the list header before writing text into these fields.
     */
    private View getHeaderView(){
        LayoutInflater inflater = LayoutInflater.from(this);
        View headerView = inflater.inflate(R.layout.shou_kuan_detail_list_head, vh.elv_PayDetail, false);

        vh.rl_ActInfo = (RelativeLayout) headerView.findViewById(R.id.rl_act_info);
        vh.tv_ActName = (TextView)headerView.findViewById(R.id.tv_act_name);
        vh.tv_actTime = (TextView) headerView.findViewById(R.id.tv_act_time);
        vh.tv_ActType = (TextView) headerView.findViewById(R.id.tv_act_type);
        vh.tv_proxyAct = (TextView) headerView.findViewById(R.id.tv_proxy_act);
        vh.tv_ShoukuanNameAndId = (TextView) headerView.findViewById(R.id.shoukuan_account);
        vh.tv_AllMoney = (TextView) headerView.findViewById(R.id.tv_all_money);
        vh.tv_rate_money = (TextView) headerView.findViewById(R.id.tv_rate_money);
        vh.tv_ActShouldMoney = (TextView)headerView.findViewById(R.id.tv_act_should_money);
        vh.tv_cashbackExplain = (TextView) headerView.findViewById(R.id.tv_cashback_explain);
        vh.rl_ActInfo.setOnClickListener(this);
        return headerView;
    }

    @Override
    public void onStart(BaseResponse response) {
        super.onStart(response);
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // Only status 1 is handled as data; any other status shows the response's error message as
        // a toast.
        if(response.getStatus() == 1){
            info = (ShoukuanDetailListInfo)response.getData();
            vh.elv_PayDetail.addHeaderView(getHeaderView());
            vh.tv_ActName.setText(info.actName);
            // The time line formats the begin and finish times with timeT9 and puts both into one
            // string resource.
            vh.tv_actTime.setText(StringHandler.getString(R.string.transaction_record_detail_header_time, DateTimeUtils.timeT9(info.actBeginTime), DateTimeUtils.timeT9(info.actFinishTime)));
            vh.tv_ShoukuanNameAndId.setText(StringHandler.getString(R.string.online_pay_account,info.shoukuanUserName,info.shoukuanUserNum));
            // The offline tag takes priority; the club tag appears only when neither offline
            // condition holds and actType is 1, and any other case hides the tag.
            if(info.isLineAct == 1 || info.isProxyAct == 2){//如果是线下活动
                vh.tv_ActType.setVisibility(View.VISIBLE);
                vh.tv_ActType.setText(R.string.offical_activity);
                vh.tv_ActType.setBackgroundResource(R.drawable.bg_2radius_646464);
                vh.tv_ActType.setTextColor(WJApplication.getAppContext().getResources().getColor(R.color.color_646464));
            }else{
                if(info.actType == 1){
                    vh.tv_ActType.setVisibility(View.VISIBLE);
                    vh.tv_ActType.setText(R.string.club_activity);
                    vh.tv_ActType.setBackgroundResource(R.drawable.bg_2radius_3dd1a5);
                    vh.tv_ActType.setTextColor(WJApplication.getAppContext().getResources().getColor(R.color.color_3dd1a5));
                }else{
                    vh.tv_ActType.setVisibility(View.GONE);
                }
            }
            // The proxy tag shows for isProxyAct 1 only, not for 2.
            if(info.isProxyAct == 1){
                vh.tv_proxyAct.setVisibility(View.VISIBLE);
            }else{
                vh.tv_proxyAct.setVisibility(View.GONE);
            }
            // For example, isProxyAct 2 with isProxyClub 0 shows explainValue, while the same with
            // isProxyClub 1 hides it; the empty-totals branch below can hide it again.
            if((info.isProxyAct == 1 || info.isProxyAct == 2 || info.isLineAct == 1) && info.isProxyClub != 1){
                vh.tv_cashbackExplain.setVisibility(View.VISIBLE);
                vh.tv_cashbackExplain.setText(info.explainValue);
            }else{
                vh.tv_cashbackExplain.setVisibility(View.GONE);
            }
            // Groups and children are matched by index: child list n holds the rows under group n.
            adapter = new PayDetailAdapter(this, info.getGroupList(), info.getChildrenList());
            vh.elv_PayDetail.setAdapter(adapter);
            // Groups are expanded by position, so the group list must hold at least three entries
            // at this point.
            vh.elv_PayDetail.expandGroup(1);
            vh.elv_PayDetail.expandGroup(2);
            vh.elv_PayDetail.expandGroup(0);
            vh.elv_PayDetail.setDividerHeight(UIHelper.dipToPx(this,1));
            // Keeps a divider from being drawn under the header added above.
            vh.elv_PayDetail.setHeaderDividersEnabled(false);

            // Totals show when any of allMoney, applyCount or applyRefundCount is positive; when
            // all are zero or less, every total line and the cashback explanation are hidden.
            if(info.allMoney > 0 || info.applyCount > 0 || info.applyRefundCount > 0){
                vh.tv_AllMoney.setVisibility(View.VISIBLE);
                // Proxy activities (isProxyAct 1 or 2) show only the all_money total; the
                // expected-money line is INVISIBLE so it keeps its space, and tv_rate_money is
                // left unchanged in this branch.
                if(info.isProxyAct == 1 || info.isProxyAct == 2){
                    vh.tv_AllMoney.setText(String.format(getResources().getString(R.string.all_money), info.allMoney));
                    vh.tv_ActShouldMoney.setVisibility(View.INVISIBLE);
                }else{
                    vh.tv_AllMoney.setText(String.format(getResources().getString(R.string.online_money), info.allMoney));
                    vh.tv_ActShouldMoney.setVisibility(View.VISIBLE);
                    // The expected amount is allMoney plus otherMoney, e.g. 120.0 online plus 30.0
                    // other passes 150.0 to the act_should_money format.
                    vh.tv_ActShouldMoney.setText(String.format(getResources().getString(R.string.act_should_money), info.allMoney + info.otherMoney));
                    // The third-party amount appears only when the stored pay-rate setting equals
                    // 1.
                    if(LocalStore.shareInstance().getPayRate() == 1){
                        vh.tv_rate_money.setVisibility(View.VISIBLE);
                        vh.tv_rate_money.setText(String.format(getResources().getString(R.string.act_payrate_money), info.sumThirdPartyMoney));
                    }else{
                        vh.tv_rate_money.setVisibility(View.GONE);
                    }
                }
            }else{
                vh.tv_AllMoney.setVisibility(View.GONE);
                vh.tv_rate_money.setVisibility(View.GONE);
                vh.tv_ActShouldMoney.setVisibility(View.GONE);
                vh.tv_cashbackExplain.setVisibility(View.GONE);
            }
            // The empty view depends only on the sum of the five counts, apart from the totals
            // check above; if all five are 0 it is shown.
            if((info.applyCount + info.refundCount + info.daifuCount + info.applyRefundCount + info.otherCount)>0){
                vh.tv_NoDataView.setVisibility(View.GONE);
            }else{
                vh.tv_NoDataView.setVisibility(View.VISIBLE);
            }
        }else{
            UIHelper.ToastErrorMessage(this,response.getError_msg());
        }
    }

    /**
     * Adapter over two parallel lists: groups holds one PayUserInfo per section, whose nick is the
     * section title, and childs holds that section's rows at the same index. The child rows look
     * up their group's title text to choose the money format and the click behaviour.
     */
    class PayDetailAdapter extends BaseExpandableListAdapter{

        /**
         * These holders are reassigned on every getGroupView or getChildView call, so they carry
         * no state between calls.
         */
        private ChildViewHolder cvh;
        private GroupViewHolder gvh;
        private LayoutInflater inflater;
        private Context context;
        private ArrayList<PayUserInfo> groups;
        private ArrayList<ArrayList<PayUserInfo>> childs;

        public PayDetailAdapter(Context context, ArrayList<PayUserInfo> groups, ArrayList<ArrayList<PayUserInfo>> childs) {
            this.context = context;
            this.groups = groups;
            this.childs = childs;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getGroupCount() {
            // groups must be non-null, or this throws.
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Returns 0 when childs is null or shorter than the group list, e.g. 3 groups with 2
            // child lists gives group 2 no rows.
            if(childs != null && childs.size() >0 && childs.size() > groupPosition){
                return childs.get(groupPosition).size();
            }
            return 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // No bounds check here; it depends on positions staying below getChildrenCount.
            return childs.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions, so they are not stable across data changes.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A fresh row is inflated and its holder stored as the tag; a recycled row gets its
            // holder back from the tag.
            if(convertView == null){
                gvh = new GroupViewHolder();
                convertView = inflater.inflate(R.layout.shou_kuan_detail_list_group_item,parent,false);
                gvh.iv_Arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
                gvh.tv_Title = (TextView) convertView.findViewById(R.id.tv_title);
                gvh.tv_CashBackPercent = (TextView) convertView.findViewById(R.id.tv_cash_back_percent);
                convertView.setTag(gvh);
            }else{
                gvh = (GroupViewHolder)convertView.getTag();
            }

            PayUserInfo groupInfo = (PayUserInfo)getGroup(groupPosition);
            gvh.tv_Title.setText(groupInfo.nick);
            //待付款用户没有返现比例
            if(groupInfo.isApplyUser && groupInfo.isProxyAct == 1 && groupInfo.isProxyClub != 1 && StringUtils.notEmpty(groupInfo.cashBackPercent)){
                gvh.tv_CashBackPercent.setVisibility(View.VISIBLE);
                gvh.tv_CashBackPercent.setText(groupInfo.cashBackPercent);
            }else{
                // GONE is set explicitly because a recycled group view may still show an earlier
                // group's percentage.
                gvh.tv_CashBackPercent.setVisibility(View.GONE);
            }
            // The arrow follows the current expanded state on every bind.
            gvh.iv_Arrow.setImageResource(isExpanded? R.drawable.arrow_up:R.drawable.arrow_down);

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Child rows use the same inflate-or-reuse pattern as the group rows.
            if(convertView == null){
                cvh = new ChildViewHolder();
                convertView = inflater.inflate(R.layout.shou_kuan_detail_list_child_item,parent,false);
                cvh.niv_Avatar = (CircleImageView) convertView.findViewById(R.id.niv_avatar);
                cvh.tv_Nick = (TextView) convertView.findViewById(R.id.tv_nick);
                cvh.tv_PayTiem = (TextView) convertView.findViewById(R.id.tv_pay_time);
                cvh.tv_Money = (TextView) convertView.findViewById(R.id.tv_money);
                cvh.tv_kind_of_tickets = (TextView) convertView.findViewById(R.id.tv_kind_of_tickets);
                convertView.setTag(cvh);
            }else{
                cvh = (ChildViewHolder)convertView.getTag();
            }

            final PayUserInfo info = (PayUserInfo)getChild(groupPosition,childPosition);
            PayUserInfo groupInfo = (PayUserInfo)getGroup(groupPosition);
            cvh.niv_Avatar.load80X80Image(info.avatar, 5);

            cvh.tv_kind_of_tickets.setText(info.ticketName);
            // Rows with a helpMan append the help_apply text with that name to the payer's nick.
            if(StringUtils.isEmpty(info.helpMan)){
                cvh.tv_Nick.setText(info.nick);
            }else{
                cvh.tv_Nick.setText(info.nick + StringHandler.getString(R.string.help_apply, info.helpMan));
            }
            // The group title picks the money style and the first match wins: sure_apply uses the
            // add_money format, has_refund shows the raw value, apply_refund uses two decimals,
            // each with its own colour, and any other group blanks both money and ticket name.
            if(groupInfo.nick.contains(StringHandler.getString(R.string.sure_apply))){
                cvh.tv_Money.setText(String.format(context.getResources().getString(R.string.add_money), info.money ));
                cvh.tv_Money.setTextColor(0xff3dd1a5);
            }else  if(groupInfo.nick.contains(StringHandler.getString(R.string.has_refund))){
                cvh.tv_Money.setText(info.money + "");
                cvh.tv_Money.setTextColor(0xffff7044);
            }else  if(groupInfo.nick.contains(StringHandler.getString(R.string.apply_refund))){
                cvh.tv_Money.setText(String.format(context.getResources().getString(R.string.float_two), info.money ));
                cvh.tv_Money.setTextColor(0xff1a1a1a);
            }else{
                cvh.tv_Money.setText("");
                cvh.tv_kind_of_tickets.setText("");
            }
            cvh.tv_PayTiem.setText(DateTimeUtils.timeT8(info.payTime));
            final PayUserInfo groupInfo1 = (PayUserInfo)getGroup(groupPosition);

            // The avatar opens the payer's space only for a positive userId and when no helpMan is
            // set.
            cvh.niv_Avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(info.userId > 0 && StringUtils.isEmpty(info.helpMan)){
                        UIHelper.startOtherSpaceWjbaActivity(context,info.userId);
                    }
                }
            });

            // Rows under dai_fu_kuan or other_pay_way titles get their click listener cleared,
            // since a recycled view may still hold one; all other rows open the order detail for
            // their orderId.
            if(groupInfo1.nick.indexOf(StringHandler.getString(R.string.dai_fu_kuan)) >= 0 || groupInfo1.nick.indexOf(StringHandler.getString(R.string.other_pay_way)) >= 0){
                convertView.setOnClickListener(null);
            }else{
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.startOrderDetailForUserActivity(context,info.orderId);
                    }
                });
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children report as not selectable; row taps are handled by the listeners set on
            // convertView in getChildView.
            return false;
        }

        class GroupViewHolder {
            ImageView iv_Arrow;
            TextView tv_Title;
            TextView tv_CashBackPercent;
        }

        class ChildViewHolder{
            CircleImageView niv_Avatar;
            TextView tv_Nick;
            TextView tv_PayTiem;
            TextView tv_Money;
            TextView tv_kind_of_tickets;
        }

    }
}
