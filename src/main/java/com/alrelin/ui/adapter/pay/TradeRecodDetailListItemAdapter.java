/*
 * Feeds a ListView with the detail rows of one trade record. The constructor or setItems takes the
 * first TradeRecordInfo of the list it is given and uses that record's sub-order list as the rows.
 * The record's tradeType then picks, for every row alike, one of seven layouts and its view holder
 * in getView. Types 1 to 4 fill each row from its own sub-order, while types 5, 7 and 8 fill every
 * row from the record itself. A click handler opens a web page from a tagged view, and an
 * item-click listener can be stored and read back.
 */
package com.alrelin.ui.adapter.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.pay.BaseOrderInfo;
import com.alrelin.api.data.pay.FuKuanOrderInfo;
import com.alrelin.api.data.pay.ShouKuanOrderInfo;
import com.alrelin.api.data.pay.TradeRecordInfo;
import com.alrelin.api.data.pay.TuiKuanOrderInfo;
import com.alrelin.api.data.pay.WithDrawInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.UnderLineLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TradeRecodDetailListItemAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * The whole list is kept, but only its first element is ever read.
	 */
	private List<TradeRecordInfo> items;
	private List<BaseOrderInfo> infos;  //子单列表
	/**
	 * First record of items; its tradeType selects the layout for all rows, and types 3, 5, 7 and
	 * 8 also read their shown values from it.
	 */
	private TradeRecordInfo info;
	private Context mContext;
	private OnItemCliker onItemClicker;
	private LayoutInflater inflater;
	/**
	 * Holds the type computed by the latest getView call and is overwritten on each call.
	 */
	private int currentType;

	public TradeRecodDetailListItemAdapter(Context context, ArrayList<TradeRecordInfo> items) {
		mContext = context;
		this.items = items;
		// A null or empty list leaves info and infos null, so getCount reports 0 and getView is
		// not reached.
		if (this.items != null && this.items.size() > 0) {
			this.info = this.items.get(0);
			this.infos = this.info.tradeDetailInfo.orderInfos;
			KLog.d("--------here-----");
		}

		inflater = LayoutInflater.from(context);
	}

	/**
	 * Returns the sub-order rows, not the TradeRecordInfo list passed in.
	 */
	public List<BaseOrderInfo> getItems() {
		return this.infos;
	}

	public void setItems(ArrayList<TradeRecordInfo> items) {
		this.items = items;
		// A null or empty list still replaces items but keeps the previous info and infos and
		// sends no refresh, so the list keeps showing the old rows.
		if (this.items != null && this.items.size() > 0) {
			this.info = this.items.get(0);
			this.infos = this.info.tradeDetailInfo.orderInfos;
			KLog.d("--------here1-----" + this.infos.size());
			// Refreshing only after info and infos are both set means the next getCount and
			// getView calls see the new record together with its sub-orders.
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// The row count is the number of sub-orders, so types 5, 7 and 8 show one identical row
		// per sub-order.
		return infos != null ? infos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Only called for positions below getCount, which are valid indices of infos.
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change whenever rows shift.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Ignores the position: every row gets the record's tradeType, so the ListView only
		// recycles views built by the same case, and the holder casts in getView always match.
		return info.tradeType;
	}

	// View types are the trade types 1..8 used directly as indices
	@Override
	public int getViewTypeCount() {
		// BaseAdapter requires getItemViewType to be below this count, so a trade type of 9 or
		// more would break recycling.
		return 9;
	}

	@SuppressLint("CutPasteId")
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// Example: a record with tradeType 3 and two sub-orders gives two rows, each inflated from
		// the sk layout and each cast to ShouKuanOrderInfo; a type with no case here returns the
		// passed-in view untouched.
		currentType = getItemViewType(i);
		KLog.d("--------currentType-----" + currentType);
		switch (currentType) {
		case 1: // 缴费
		{
			FkViewHolder fkVh = new FkViewHolder();
			if (view == null) {
				// Inflating with a null parent drops the root layout params of the XML; the holder
				// is filled once per new view and reused through the tag afterwards.
				view = LayoutInflater.from(mContext).inflate(
						R.layout.item_transaction_record_detail_fk, null);
				// Holder fields are bound to whatever id sits in that slot of the layout, e.g.
				// tv_hdfk reads R.id.tv_txz, so renaming an id in a layout must be matched in
				// these lookups.
				fkVh.tv_hdfk = (TextView) view.findViewById(R.id.tv_txz);
				fkVh.tv_ddbh = (TextView) view.findViewById(R.id.tv_txzh);
				fkVh.tv_bmxx = (TextView) view.findViewById(R.id.tv_bmxx);
				fkVh.tv_fkfs = (TextView) view.findViewById(R.id.tv_zjsj);
				fkVh.tv_fksj = (TextView) view.findViewById(R.id.tv_zt_label);
				fkVh.tv_jydh = (TextView) view.findViewById(R.id.tv_fl);
				fkVh.tv_skzh = (TextView) view.findViewById(R.id.tv_bt);
				view.setTag(fkVh);
			} else {
				fkVh = (FkViewHolder) view.getTag();
			}

			// The row's sub-order must be a FuKuanOrderInfo for type 1, otherwise the cast throws.
			FuKuanOrderInfo fkInfo = (FuKuanOrderInfo) getItem(i);
			fkVh.tv_hdfk.setText(fkInfo.orderMoney);
			fkVh.tv_ddbh.setText(String.valueOf(fkInfo.orderID));
			fkVh.tv_bmxx.setText(fkInfo.orderInfo);
			fkVh.tv_fkfs.setText(fkInfo.payWayName);
			fkVh.tv_fksj.setText(DateTimeUtils.timeT11(fkInfo.payTime));
			fkVh.tv_jydh.setText(String.valueOf(fkInfo.payNo));
			// The account line joins nick and user number with a dash, e.g. nick Li and number
			// 1024 show as Li-1024.
			fkVh.tv_skzh.setText(fkInfo.payee.nick + "-" + fkInfo.payee.userNum);
		}
			break;

		case 2: {// 活动退款:
			// Type 2 binds the same fields as type 4 but inflates the hdtk layout.
			HdTkViewHolder hdtkVh = new HdTkViewHolder();
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(
						R.layout.item_transaction_record_detail_hdtk, null);
				hdtkVh.tv_hdfk = (TextView) view.findViewById(R.id.tv_txz);
				hdtkVh.tv_ddbh = (TextView) view.findViewById(R.id.tv_txzh);
				hdtkVh.tv_tkfs = (TextView) view.findViewById(R.id.tv_zjsj);
				hdtkVh.tv_tksj = (TextView) view.findViewById(R.id.tv_zt_label);
				hdtkVh.tv_jydh = (TextView) view.findViewById(R.id.tv_fl);
				hdtkVh.tv_tkzh = (TextView) view.findViewById(R.id.tv_bt);
				hdtkVh.tv_tkyy = (TextView) view.findViewById(R.id.tv_fksj);
				view.setTag(hdtkVh);
			} else {
				hdtkVh = (HdTkViewHolder) view.getTag();
			}
			// Type 2 rows must hold TuiKuanOrderInfo sub-orders.
			TuiKuanOrderInfo hdtkInfo = (TuiKuanOrderInfo) getItem(i);
			hdtkVh.tv_hdfk.setText(hdtkInfo.orderMoney);
			hdtkVh.tv_ddbh.setText(hdtkInfo.orderID + "");
			hdtkVh.tv_tkfs.setText(hdtkInfo.refundWayName);
			hdtkVh.tv_tksj.setText(DateTimeUtils.timeT11(hdtkInfo.refundTime));
			hdtkVh.tv_jydh.setText(hdtkInfo.payNo + "");
			hdtkVh.tv_tkzh
					.setText(hdtkInfo.refundUser.nick + "-" + hdtkInfo.refundUser.userNum);
			hdtkVh.tv_tkyy.setText(hdtkInfo.refundReason);
		}
			break;

		case 3: // 收款
		{
			SkViewHolder skVh = new SkViewHolder();
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(
						R.layout.item_transaction_record_detail_sk, null);
				skVh.tv_ss = (TextView) view.findViewById(R.id.tv_txz);
				skVh.tv_yhfk = (TextView) view.findViewById(R.id.tv_txzh);
				skVh.tv_ddbh = (TextView) view.findViewById(R.id.tv_zjsj);
				skVh.tv_fkfs = (TextView) view.findViewById(R.id.tv_zt_label);
				skVh.tv_jydh = (TextView) view.findViewById(R.id.tv_jydh);
				skVh.tv_fl = (TextView) view.findViewById(R.id.tv_fl);
				skVh.tv_bt = (TextView) view.findViewById(R.id.tv_bt);
				skVh.tv_fksj = (TextView) view.findViewById(R.id.tv_fksj);
				skVh.tv_jydh = (TextView) view.findViewById(R.id.tv_jydh);
				skVh.tv_skzh = (TextView) view.findViewById(R.id.tv_skzh);
				skVh.tv_fl_label = (TextView) view.findViewById(R.id.tv_fl_label);
				skVh.tv_bt_label = (TextView) view.findViewById(R.id.tv_bt_label);
				view.setTag(skVh);
			} else {
				skVh = (SkViewHolder) view.getTag();
			}
			ShouKuanOrderInfo skInfo = (ShouKuanOrderInfo) getItem(i);
			// The first field shows the record's total tradeMoney, while the other fields come
			// from the row's own sub-order.
			skVh.tv_ss.setText(info.tradeMoney);
			skVh.tv_yhfk.setText(skInfo.orderMoney);
			skVh.tv_ddbh.setText(skInfo.orderID + "");
			skVh.tv_fkfs.setText(skInfo.payWayName);
			skVh.tv_fl.setText(skInfo.charges);
			skVh.tv_bt.setText(skInfo.subsidy);
			skVh.tv_fksj.setText(DateTimeUtils.timeT11(skInfo.payTime));
			skVh.tv_jydh.setText(skInfo.payNo + "");
			skVh.tv_skzh.setText(skInfo.payee.nick + "-" + skInfo.payee.userNum);
			// The labels for charges and subsidy come from the data as well, so their captions can
			// differ per sub-order.
			skVh.tv_fl_label.setText(skInfo.chargesName);
			skVh.tv_bt_label.setText(skInfo.subsidyName);

		}
			break;
		case 4:// 退款
		{
			TkViewHolder tkVh = new TkViewHolder();
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(
						R.layout.item_transaction_record_detail_tk, null);
				tkVh.tv_hdfk = (TextView) view.findViewById(R.id.tv_txz);
				tkVh.tv_ddbh = (TextView) view.findViewById(R.id.tv_txzh);
				tkVh.tv_tkfs = (TextView) view.findViewById(R.id.tv_zjsj);
				tkVh.tv_tksj = (TextView) view.findViewById(R.id.tv_zt_label);
				tkVh.tv_jydh = (TextView) view.findViewById(R.id.tv_fl);
				tkVh.tv_tkzh = (TextView) view.findViewById(R.id.tv_bt);
				tkVh.tv_tkyy = (TextView) view.findViewById(R.id.tv_fksj);
				view.setTag(tkVh);
			} else {
				tkVh = (TkViewHolder) view.getTag();
			}
			// Type 4 rows must hold TuiKuanOrderInfo sub-orders, the same class as type 2.
			TuiKuanOrderInfo tkInfo = (TuiKuanOrderInfo) getItem(i);
			tkVh.tv_hdfk.setText(tkInfo.orderMoney);
			tkVh.tv_ddbh.setText(tkInfo.orderID + "");
			tkVh.tv_tkfs.setText(tkInfo.refundWayName);
			tkVh.tv_tksj.setText(DateTimeUtils.timeT11(tkInfo.refundTime));
			tkVh.tv_jydh.setText(tkInfo.payNo + "");
			tkVh.tv_tkzh.setText(tkInfo.refundUser.nick + "-" + tkInfo.refundUser.userNum);
			tkVh.tv_tkyy.setText(tkInfo.refundReason);

		}
			break;

		case 5:// 提现
		{
			TxViewHolder txVh = new TxViewHolder();
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(
						R.layout.item_transaction_record_detail_tx, null);
				txVh.tv_txz = (TextView) view.findViewById(R.id.tv_txz);
				txVh.tv_txzh = (TextView) view.findViewById(R.id.tv_txzh);
				txVh.tv_zjsj = (TextView) view.findViewById(R.id.tv_zjsj);
				txVh.tv_zt = (TextView) view.findViewById(R.id.tv_zt);
				txVh.actionLine = (UnderLineLinearLayout) view.findViewById(R.id.action_line);
				view.setTag(txVh);
			} else {
				txVh = (TxViewHolder) view.getTag();
			}
			// Withdrawal rows read only the record's withDrawinfo and createTime, never the row's
			// sub-order.
			txVh.tv_txz.setText(info.tradeDetailInfo.withDrawinfo.accountName);
			txVh.tv_txzh.setText(info.tradeDetailInfo.withDrawinfo.accountNo);
			txVh.tv_zjsj.setText(DateTimeUtils.timeT11(info.createTime));
			int applyStatus = info.tradeDetailInfo.withDrawinfo.applyStatus;
			// Statuses outside 1 to 4 set neither text nor colour, so the label keeps what the
			// layout or a recycled row last gave it.
			if (applyStatus > 0 && applyStatus < 5) {
				switch (applyStatus) {
				case 1:
					txVh.tv_zt.setTextColor(mContext.getResources().getColor(R.color.color_3dd1a5));
					txVh.tv_zt.setText(StringHandler.getString(R.string.checking));
					break;
				case 2:
					txVh.tv_zt.setTextColor(mContext.getResources().getColor(R.color.color_3dd1a5));
					txVh.tv_zt.setText(StringHandler.getString(R.string.draw_success));
					break;
				case 3:
					txVh.tv_zt.setTextColor(mContext.getResources().getColor(R.color.color_ff3f31));
					txVh.tv_zt.setText(StringHandler.getString(R.string.draw_fail));
					break;
				case 4:
					txVh.tv_zt.setTextColor(mContext.getResources().getColor(R.color.color_3dd1a5));
					txVh.tv_zt.setText(R.string.audit_through);
					break;
				}
			}

			// Clearing first is needed because a recycled row still holds the step rows of its
			// last bind; without it the steps would pile up.
			txVh.actionLine.removeAllViews();
			List<WithDrawInfo.ApplyEntity> apply = info.tradeDetailInfo.withDrawinfo.apply;
			if (apply != null && apply.size() > 0) {
				for (WithDrawInfo.ApplyEntity applyEntity : apply) {
					// Each step row is inflated against actionLine with attach false, so it takes
					// actionLine's layout params and is attached only by addView below.
					View v = LayoutInflater.from(mContext).inflate(R.layout.item_drawcash_detail,
							txVh.actionLine, false);
                    TextView txAction = (TextView) v.findViewById(R.id.tx_action);
                    TextView txActionTime = (TextView) v.findViewById(R.id.tx_action_time);
                    txAction.setText(applyEntity.name);
                    txActionTime.setText(DateTimeUtils.timeT11(applyEntity.time));
					// Status 3 picks the check_unpass icon and statuses 0, 1, 2 and 4 pick
					// ico_checked; any other status skips setIcon, and the call is made once per
					// entry in list order before that entry's row is added.
					switch (applyEntity.status) {
					case 0:
						txVh.actionLine.setIcon(R.drawable.ico_checked);
						break;
					case 1:
						txVh.actionLine.setIcon(R.drawable.ico_checked);
						break;
					case 2:
						txVh.actionLine.setIcon(R.drawable.ico_checked);
						break;
					case 3:
						txVh.actionLine.setIcon(R.drawable.check_unpass);
						break;
					case 4:
						txVh.actionLine.setIcon(R.drawable.ico_checked);
						break;
					}
					// actionLine is made visible only when at least one step exists; with no steps
					// its visibility stays as inflated or last set.
					txVh.actionLine.setVisibility(View.VISIBLE);
					txVh.actionLine.addView(v);
				}
			}
		}
			break;
		case 7:// 代理活动收款
		{
			DlHdSkViewHolder dlhdskVh = new DlHdSkViewHolder();
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(
						R.layout.item_transaction_record_detail_dlhdsk, null);
				dlhdskVh.tv_ss = (TextView) view.findViewById(R.id.tv_ss);
				dlhdskVh.tv_zbmf = (TextView) view.findViewById(R.id.tv_zbmf);
				dlhdskVh.tv_bmrs = (TextView) view.findViewById(R.id.tv_bmrs);
				dlhdskVh.tv_fxje = (TextView) view.findViewById(R.id.tv_fxje);
				dlhdskVh.tv_ghzj = (TextView) view.findViewById(R.id.tv_ghzj);
				dlhdskVh.tv_sjsk = (TextView) view.findViewById(R.id.tv_sjsk);
				dlhdskVh.tv_jssj = (TextView) view.findViewById(R.id.tv_jssj);
				view.setTag(dlhdskVh);
			} else {
				dlhdskVh = (DlHdSkViewHolder) view.getTag();
			}

			// With no proxyTradeInfo the fields keep what the layout or a recycled row last held.
			if (info.tradeDetailInfo.proxyTradeInfo != null) {
				dlhdskVh.tv_ss.setText(info.tradeDetailInfo.proxyTradeInfo.tradeMoney);
				dlhdskVh.tv_zbmf.setText(info.tradeDetailInfo.proxyTradeInfo.tradeSumMoney);
				// applyCount is joined with an empty string because setText with an int would be
				// read as a string resource id.
				dlhdskVh.tv_bmrs.setText(info.tradeDetailInfo.proxyTradeInfo.applyCount + "");
				dlhdskVh.tv_fxje.setText(info.tradeDetailInfo.proxyTradeInfo.tradeCacheBackMoney);
				dlhdskVh.tv_ghzj.setText(info.tradeDetailInfo.proxyTradeInfo.suppliesMoney);
				dlhdskVh.tv_sjsk.setText(info.tradeDetailInfo.proxyTradeInfo.profitMoney);
				dlhdskVh.tv_jssj.setText(DateTimeUtils
						.timeT11(info.tradeDetailInfo.proxyTradeInfo.SettlementTime));
			}
		}
			break;
		case 8:// 代理活动返现
		{
			DlHdFxViewHolder dlhdfxVh = new DlHdFxViewHolder();
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(
						R.layout.item_transaction_record_detail_dlhdfx, null);
				dlhdfxVh.tv_ss = (TextView) view.findViewById(R.id.tv_ss);
				dlhdfxVh.tv_zbmf = (TextView) view.findViewById(R.id.tv_zbmf);
				dlhdfxVh.tv_bmrs = (TextView) view.findViewById(R.id.tv_bmrs);
				dlhdfxVh.tv_fxl = (TextView) view.findViewById(R.id.tv_fxl);
				dlhdfxVh.tv_sjfx = (TextView) view.findViewById(R.id.tv_sjfx);
				dlhdfxVh.tv_fxsj = (TextView) view.findViewById(R.id.tv_fxsj);
				view.setTag(dlhdfxVh);
			} else {
				dlhdfxVh = (DlHdFxViewHolder) view.getTag();
			}

			// Type 8 shares the first three fields with type 7 but shows the cash-back percent and
			// amount instead of the money breakdown.
			if (info.tradeDetailInfo.proxyTradeInfo != null) {

				dlhdfxVh.tv_ss.setText(info.tradeDetailInfo.proxyTradeInfo.tradeMoney);
				dlhdfxVh.tv_zbmf.setText(info.tradeDetailInfo.proxyTradeInfo.tradeSumMoney);
				dlhdfxVh.tv_bmrs.setText(info.tradeDetailInfo.proxyTradeInfo.applyCount + "");
				dlhdfxVh.tv_fxl.setText(info.tradeDetailInfo.proxyTradeInfo.tradeCacheBackPercent);
				dlhdfxVh.tv_sjfx.setText(info.tradeDetailInfo.proxyTradeInfo.profitCacheBack);
				dlhdfxVh.tv_fxsj.setText(DateTimeUtils
						.timeT11(info.tradeDetailInfo.proxyTradeInfo.SettlementTime));
			}
		}
			break;
		}

		return view;
	}

	/**
	 * Each holder caches the views of one layout so a recycled row skips the findViewById lookups.
	 */
	static class FkViewHolder { // 缴费
		TextView tv_hdfk;
		TextView tv_ddbh;
		TextView tv_bmxx;
		TextView tv_fkfs;
		TextView tv_fksj;
		TextView tv_jydh;
		TextView tv_skzh;
	}

	static class SkViewHolder { // 收款
		TextView tv_ss;
		TextView tv_yhfk;
		TextView tv_ddbh;
		TextView tv_fkfs;
		TextView tv_fl_label;
		TextView tv_fl;
		TextView tv_bt_label;
		TextView tv_bt;
		TextView tv_fksj;
		TextView tv_jydh;
		TextView tv_skzh;
	}

	static class TkViewHolder { // 退款
		TextView tv_hdfk;
		TextView tv_ddbh;
		TextView tv_tkfs;
		TextView tv_tksj;
		TextView tv_jydh;
		TextView tv_tkzh;
		TextView tv_tkyy;

	}

	/**
	 * actionLine receives one inflated step row per withdrawal apply entry on each bind.
	 */
	static class TxViewHolder { // 提现
		TextView tv_txz;
		TextView tv_txzh;
		TextView tv_zjsj;
		UnderLineLinearLayout actionLine;
		TextView tv_zt;
	}

	static class HdTkViewHolder { // 活动退款
		TextView tv_hdfk;
		TextView tv_ddbh;
		TextView tv_tkfs;
		TextView tv_tksj;
		TextView tv_jydh;
		TextView tv_tkzh;
		TextView tv_tkyy;
	}

	/**
	 * Holder for type 7 rows, filled from the record's proxyTradeInfo.
	 */
	static class DlHdSkViewHolder {
		TextView tv_ss;
		TextView tv_zbmf;
		TextView tv_bmrs;
		TextView tv_fxje;
		TextView tv_ghzj;
		TextView tv_sjsk;
		TextView tv_jssj;

	}

	/**
	 * Holder for type 8 rows, filled from the record's proxyTradeInfo.
	 */
	static class DlHdFxViewHolder {
		TextView tv_ss;
		TextView tv_zbmf;
		TextView tv_bmrs;
		TextView tv_fxl;
		TextView tv_sjfx;
		TextView tv_fxsj;
	}

	@Override
	public void onClick(View v) {

		// Only the view with id badge1 acts here; its tag must hold the URL as a String, or the
		// cast throws.
		if (v.getId() == R.id.badge1) {// 跳到网页等级说明页面
			String url = (String) v.getTag();
			UIHelper.startWeb4LevelInfo(mContext, url);
		}
	}

	/**
	 * 点击监听事件
	 */
	public interface OnItemCliker {
		/**
		 * Receives a ClubInfo, a different class from the rows this adapter shows.
		 */
		public void onItemClick(ClubInfo item);
	};

	public OnItemCliker getOnItemClicker() {
		return onItemClicker;
	}

	/**
	 * Only stores the listener; nothing in this class calls it.
	 */
	public void setOnItemClicker(OnItemCliker onItemClicker) {
		this.onItemClicker = onItemClicker;
	}

}
