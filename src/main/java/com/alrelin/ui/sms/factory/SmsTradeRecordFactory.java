/*
 * Renders rows for SMS trade records, with onSetData branching on tradeType. Type 1 is a package
 * purchase: it parses tradeInfo as JSON for the package name and shows the paid amount. Type 2 is
 * consumption by an activity mass send, shown as a negative message count. Type 3 is a special
 * order, shown as a positive count with tradeInfo as its text. The Activity is kept for resolving
 * text colors, and a row tap passes the bound record to the callback.
 */
package com.alrelin.ui.sms.factory;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sms.SmsPackageInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.JSON;
import com.alrelin.ui.sms.item.SmsTradeRecordInfo;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action1;

/**
 * 短信交易记录
 */
public class SmsTradeRecordFactory extends AssemblyRecyclerItemFactory<SmsTradeRecordFactory.Item> {
	public Activity activity;
	private Action1<SmsTradeRecordInfo> clickAction;

	public SmsTradeRecordFactory(Activity activity, Action1<SmsTradeRecordInfo> clickAction) {
		this.activity = activity;
		this.clickAction = clickAction;
	}

	@Override
	public boolean isTarget(Object itemData) {
		return itemData instanceof SmsTradeRecordInfo;
	}

	@Override
	public Item createAssemblyItem(ViewGroup parent) {
		// The Activity is forwarded so the static Item can resolve color resources in onSetData.
		return new Item(R.layout.item_sms_trade_record, parent, clickAction, activity);
	}

	public static class Item extends AssemblyRecyclerItem<SmsTradeRecordInfo> {
		private Action1<SmsTradeRecordInfo> action;
		private Activity activity;

		private TextView item_title;
		private TextView item_textContext;
		private TextView item_time;
		private TextView item_moneyNum;
		private TextView item_channel;
		private TextView itemBalance;

		public Item(int layoutResId, ViewGroup parent, Action1<SmsTradeRecordInfo> action, Activity activity) {
			super(layoutResId, parent);
			this.action = action;
			this.activity = activity;
		}

		@Override
		protected void onFindViews() {
			item_title = (TextView) findViewById(R.id.item_title);
			item_textContext = (TextView) findViewById(R.id.item_textContext);
			item_time = (TextView) findViewById(R.id.item_time);
			item_moneyNum = (TextView) findViewById(R.id.item_moneyNum);
			item_channel = (TextView) findViewById(R.id.item_channel);
			itemBalance = (TextView) findViewById(R.id.item_balance);
		}

		@Override
		protected void onConfigViews(Context context) {
			getItemView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					action.call(getData());
				}
			});
		}

		@Override
		protected void onSetData(int i, SmsTradeRecordInfo data) {
			// Only types 1, 2 and 3 are handled. Any other value sets no view, so a recycled row
			// keeps the texts and color of the record it showed before.
			switch (data.tradeType) {
				case 1://购买短信套餐
					SmsPackageInfo packageInfo = null;
					// A parse failure is logged and packageInfo stays null, so the title falls
					// back to the unknown-package text instead of the bind failing.
					try {
						packageInfo = JSON.toObject(data.tradeInfo, SmsPackageInfo.class);
					} catch (Exception ex) {
						KLog.e("短信套餐内容解析错误", ex);
					}
					item_moneyNum.setTextColor(activity.getResources().getColor(R.color.tixian_color));
					// money is in hundredths, e.g. 1990 becomes 19.9 before subZeroAndDot and the
					// string_money format are applied.
					String money = StringHandler.getString(R.string.string_money, StringUtils.subZeroAndDot(Long.valueOf(data.money).doubleValue()/100));
					item_moneyNum.setText(money);
					item_textContext.setText(StringUtils.getString("增加了%d条短信", data.smscount));
					item_time.setText(DateTimeUtils.timeT10(data.createTime));
					if (null != packageInfo) {
						item_title.setText("购买：" + packageInfo.name);
					} else {
						item_title.setText("购买：未知套餐");
					}
					break;
				case 2://消费
					item_title.setText("活动群发：" + data.actTitle);
					item_moneyNum.setTextColor(activity.getResources().getColor(R.color.available_day));
					// Consumption shows a minus count, e.g. smscount 50 gives "-50条", while type 3
					// shows "+50条".
					item_moneyNum.setText(StringUtils.getString("-%d条", data.smscount));
					item_textContext.setText(StringUtils.getString("消耗了%d条短信", data.smscount));
					item_time.setText(DateTimeUtils.timeT10(data.createTime));
					break;
				case 3://特殊订单
					item_title.setText("特殊订单");
					item_moneyNum.setTextColor(activity.getResources().getColor(R.color.tixian_color));
					item_moneyNum.setText(StringUtils.getString("+%d条", data.smscount));
					// Unlike type 1, tradeInfo is shown here as raw text, not parsed as JSON.
					item_textContext.setText(data.tradeInfo);
					item_time.setText(DateTimeUtils.timeT10(data.createTime));
					break;
			}
		}
	}
}
