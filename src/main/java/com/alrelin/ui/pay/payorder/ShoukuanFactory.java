/*
 * Supplies the list row for ShoukuanInfo items in an assembly adapter. isTarget claims every
 * ShoukuanInfo and createAssemblyItem inflates shoukuan_list_item. ShoukuanItem finds its views
 * once in onFindViews, then rebinds them in onSetData for each item. Binding shows the name, a
 * signed total, the time range, the payer count, the activity and proxy tags, the payee when it is
 * not the logged-in user, and a background that depends on actStatus.
 */
package com.alrelin.ui.pay.payorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.ShoukuanInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.WJApplication;

import java.util.Locale;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class ShoukuanFactory extends AssemblyItemFactory<ShoukuanFactory.ShoukuanItem> {

    @Override
    public boolean isTarget(Object o) {
        return o instanceof ShoukuanInfo;
    }

    @Override
    public ShoukuanItem createAssemblyItem(ViewGroup viewGroup) {
        return new ShoukuanItem(R.layout.shoukuan_list_item, viewGroup);
    }

    public static class ShoukuanItem extends AssemblyItem<ShoukuanInfo> {
        TextView tv_ActName;
        TextView tv_Money;
        TextView tv_ActTime;
        TextView tv_PayCount;
        TextView tv_RedPoint;
        TextView tv_ActType; // 活动类型
        TextView tv_ProxyAct; // 代理活动
        TextView tv_shoukuanMan; // 收款人
        TextView tv_proxyExplain; // 代理活动是否显示返款说明
        public ShoukuanItem(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            tv_ActName = (TextView) findViewById(R.id.tv_act_name);
            tv_ActTime = (TextView) findViewById(R.id.tv_act_time);
            tv_Money = (TextView) findViewById(R.id.tv_money);
            tv_PayCount = (TextView) findViewById(R.id.tv_pay_count);
            tv_RedPoint = (TextView) findViewById(R.id.tv_red_dot);
            tv_ActType = (TextView) findViewById(R.id.tv_act_type);
            tv_ProxyAct = (TextView) findViewById(R.id.tv_proxy_act);
            tv_shoukuanMan = (TextView) findViewById(R.id.shoukuan_account);
            tv_proxyExplain = (TextView) findViewById(R.id.tv_proxy_explain);
        }

        @Override
        protected void onSetData(int i, ShoukuanInfo shoukuanInfo) {

            tv_ActName.setText(shoukuanInfo.actName);
            // A positive total gets a plus sign and two decimals in the default locale, e.g. 12.5
            // becomes "+12.50"; zero or a negative total shows nothing.
            tv_Money.setText(shoukuanInfo.sumMoney > 0 ? String.format(Locale.getDefault(), "+%.2f", shoukuanInfo.sumMoney) : "");
            tv_ActTime.setText(getActTime(shoukuanInfo));
            tv_PayCount.setText(getPayCount(shoukuanInfo.payUserCount));
            // The second call replaces the first, so the tag ends up visible exactly when
            // isLineAct is nonzero.
            tv_ActType.setVisibility(shoukuanInfo.actType == 0 ? View.GONE : View.VISIBLE);
            tv_ActType.setVisibility(shoukuanInfo.isLineAct == 0 ? View.GONE : View.VISIBLE);
            // Offline text and styling take priority; club text and styling apply only when
            // actType is 1.
            if(shoukuanInfo.isLineAct == 1 || shoukuanInfo.isProxyAct ==2){
                tv_ActType.setText(R.string.offical_activity);
                tv_ActType.setBackgroundResource(R.drawable.bg_2radius_646464);
                tv_ActType.setTextColor(WJApplication.getAppContext().getResources().getColor(R.color.color_646464));
            }else{
                if(shoukuanInfo.actType == 1){//活动
                    tv_ActType.setBackgroundResource(R.drawable.bg_2radius_3dd1a5);
                    tv_ActType.setTextColor(WJApplication.getAppContext().getResources().getColor(R.color.color_3dd1a5));
                    tv_ActType.setText(R.string.club_activity);
                }
            }
            if(shoukuanInfo.isProxyAct == 1){
                tv_ProxyAct.setVisibility(View.VISIBLE);
            }else{
                tv_ProxyAct.setVisibility(View.GONE);
            }
            tv_shoukuanMan.setText(getShoukuanManInfo(shoukuanInfo));
            // The line is hidden in the same two cases where getShoukuanManInfo returns an empty
            // string: no payee, or a payee who is the logged-in user.
            if(shoukuanInfo.payee == null || shoukuanInfo.payee.userID == WJSession.sharedWJSession().getUserid()){
                tv_shoukuanMan.setVisibility(View.GONE);
            }else{
                tv_shoukuanMan.setVisibility(View.VISIBLE);
            }
            // actStatus 3 gives a white row; every other status gives the color_f0fbff background.
            if(shoukuanInfo.actStatus == 3){
                getItemView().setBackgroundColor(WJApplication.getAppContext().getResources().getColor(R.color.white));
            }else{
                getItemView().setBackgroundColor(WJApplication.getAppContext().getResources().getColor(R.color.color_f0fbff));
            }
        }

        @Override
        protected void onConfigViews(Context context) {

        }
        /**
         * The result is the act_time label, a colon, then both times in timeT8 form joined by " -
         * ".
         */
        String getActTime(ShoukuanInfo info) {
            return WJApplication.getAppContext().getResources().getString(R.string.act_time)
                    + ":" + DateTimeUtils.timeT8(info.beginTime) + " - " + DateTimeUtils.timeT8(info.finishTime);
        }

        /**
         * Returns the payee's nick and user number in the shou_kuan_account_nick_id format, or an
         * empty string when there is no payee or the payee is the current user.
         */
        String getShoukuanManInfo(ShoukuanInfo info){
            if(info.payee == null){
                return "";
            }else{
                if(info.payee.userID == WJSession.sharedWJSession().getUserid()){
                    return "";
                }
                return String.format(Locale.getDefault(),WJApplication.getAppContext().getResources().getString(R.string.shou_kuan_account_nick_id),info.payee.nick,
                        info.payee.userNum);
            }
        }
        /**
         * Zero payers use the fixed zero_pay_count string instead of formatting 0 into pay_count.
         */
        String getPayCount(int count) {
            if (count == 0) {
                return WJApplication.getAppContext().getResources().getString(R.string.zero_pay_count);
            }
            return String.format(Locale.getDefault(), WJApplication.getAppContext().getResources().getString(R.string.pay_count), count);
        }


    }
}
