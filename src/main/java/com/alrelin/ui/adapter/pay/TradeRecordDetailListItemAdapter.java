/*
 * Adapter that shows the details of one trade record as list rows. The constructor and setItems
 * keep only the first TradeRecordInfo of the given list in info, and take its
 * tradeDetailInfo.orderInfos as the rows, so getCount and getItem follow that order list. getView
 * switches on info.tradeType, which is the same for every row, to inflate one layout and cache its
 * views in a matching holder through the view tag. Types 1 to 4 read the row's own order object,
 * while the other types read only fields of info. onClick opens a web page whose URL is kept in a
 * clicked view's tag.
 */
package com.alrelin.ui.adapter.pay;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.BaseOrderInfo;
import com.alrelin.api.data.pay.FuKuanOrderInfo;
import com.alrelin.api.data.pay.ShouKuanOrderInfo;
import com.alrelin.api.data.pay.TradeRecordInfo;
import com.alrelin.api.data.pay.TuiKuanOrderInfo;
import com.alrelin.api.data.pay.WithDrawInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.UnderLineLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 交易记录——>详细
 */
public class TradeRecordDetailListItemAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Used for inflating layouts, reading resource colours and starting the web page in onClick.
     */
    private Context mContext;
    private List<TradeRecordInfo> items;
    /**
     * The record being shown, taken from element 0 of items. It is also the source of the view
     * type and of every field read outside the order rows.
     */
    private TradeRecordInfo info;
    /**
     * Row data, set to info.tradeDetailInfo.orderInfos. It stays null when the constructor got a
     * null or empty list, which makes getCount return 0, so getView is never asked for a row.
     */
    private List<BaseOrderInfo> infos;
    private LayoutInflater inflater;
    /**
     * Holds the type computed by the most recent getView call.
     */
    private int currentType;

    /**
     * The list is stored as given. With a null or empty list, info and infos stay null and the
     * adapter shows no rows.
     */
    public TradeRecordDetailListItemAdapter(Context context, ArrayList<TradeRecordInfo> items) {
        this.mContext = context;
        this.items = items;
        if (this.items != null && this.items.size() > 0) {
            info = this.items.get(0);
            infos = info.tradeDetailInfo.orderInfos;
        }
        inflater = LayoutInflater.from(context);

    }

    public List<BaseOrderInfo> getItems() {
        return infos;
    }

    /**
     * A null or empty list still replaces items, but it leaves info, infos and the shown rows
     * unchanged, because notifyDataSetChanged runs only inside the check.
     */
    public void setItems(ArrayList<TradeRecordInfo> items) {
        this.items = items;
        if (this.items != null && this.items.size() > 0) {
            info = this.items.get(0);
            infos = info.tradeDetailInfo.orderInfos;
            KLog.d("--------here1-----" + infos.size());
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {

        return infos != null ? infos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // The elements are the order objects that getView casts to FuKuanOrderInfo,
        // ShouKuanOrderInfo or TuiKuanOrderInfo, chosen by tradeType.
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {

        // ListView requires getItemViewType to return a value from 0 up to this count minus one,
        // so from 0 to 13. The tradeType values handled in getView are 1 to 5, 7, 8 and 10 to 13.
        return 14;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the record's tradeType, and ListView recycles views per type. A
        // convertView passed in was therefore built by the same switch case, which keeps the
        // holder cast in each branch valid.
        return info.tradeType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        currentType = getItemViewType(position);
        KLog.d("--------currentType-----" + currentType);
        View view = convertView;
        // Each case follows the holder pattern. It inflates and looks up views only when
        // convertView is null, otherwise it takes the holder from the tag, and it then binds data
        // on every call so recycled views are overwritten.
        switch (currentType) {
            case 5:// 提现
                TxViewHolder txViewHolder;
                if (convertView == null) {
                    txViewHolder = new TxViewHolder();
                    // Inflating with a null root means the layout's root layout_ attributes from
                    // XML are not applied to the row.
                    view = LayoutInflater.from(mContext).inflate(
                            R.layout.item_transaction_record_detail_tx, null);
                    txViewHolder.tv_txz = (TextView) view.findViewById(R.id.tv_txz);
                    txViewHolder.tv_txzh = (TextView) view.findViewById(R.id.tv_txzh);
                    txViewHolder.tv_zjsj = (TextView) view.findViewById(R.id.tv_zjsj);
                    txViewHolder.tv_zt = (TextView) view.findViewById(R.id.tv_zt);
                    txViewHolder.actionLine = (UnderLineLinearLayout) view.findViewById(R.id.action_line);
                    view.setTag(txViewHolder);
                } else {
                    txViewHolder = (TxViewHolder) convertView.getTag();
                }

                // Withdrawals read only info.tradeDetailInfo.withDrawinfo and ignore position, so
                // every row of this type shows the same withdrawal.
                txViewHolder.tv_txz.setText(info.tradeDetailInfo.withDrawinfo.accountName);
                txViewHolder.tv_txzh.setText(info.tradeDetailInfo.withDrawinfo.accountNo);
                txViewHolder.tv_zjsj.setText(DateTimeUtils.timeT11(info.createTime));
                // applyStatus 1 shows checking, 2 success and 4 audit passed, all in the same
                // colour; 3 shows failure in the other colour. Any other value leaves the text and
                // colour from the layout or from the view's previous binding.
                switch (info.tradeDetailInfo.withDrawinfo.applyStatus) {
                    case 2:
                        txViewHolder.tv_zt.setTextColor(mContext.getResources().getColor(R.color.color_3dd1a5));
                        txViewHolder.tv_zt.setText(StringHandler.getString(R.string.draw_success));
                        break;
                    case 1:
                        txViewHolder.tv_zt.setTextColor(mContext.getResources().getColor(R.color.color_3dd1a5));
                        txViewHolder.tv_zt.setText(StringHandler.getString(R.string.checking));
                        break;
                    case 3:
                        txViewHolder.tv_zt.setTextColor(mContext.getResources().getColor(R.color.color_ff3f31));
                        txViewHolder.tv_zt.setText(StringHandler.getString(R.string.draw_fail));
                        break;
                    case 4:
                        txViewHolder.tv_zt.setTextColor(mContext.getResources().getColor(R.color.color_3dd1a5));
                        txViewHolder.tv_zt.setText(R.string.audit_through);
                        break;
                }
                // Cleared first because the holder's line is reused. Without this, a recycled row
                // would keep the previous steps and add the new ones after them.
                txViewHolder.actionLine.removeAllViews();
                // Each apply entry becomes one inflated item_drawcash_detail row holding its name
                // and formatted time. attachToRoot is false, so the row joins the line only
                // through the addView call below.
                List<WithDrawInfo.ApplyEntity> apply = info.tradeDetailInfo.withDrawinfo.apply;
                if (apply != null && apply.size() > 0) {
                    for (WithDrawInfo.ApplyEntity action : apply) {
                        View actionView = LayoutInflater.from(mContext).inflate(R.layout.item_drawcash_detail,
                                txViewHolder.actionLine, false);
                        TextView tx_action = (TextView) actionView.findViewById(R.id.tx_action);
                        tx_action.setText(action.name);
                        TextView tx_action_time = (TextView) actionView.findViewById(R.id.tx_action_time);
                        tx_action_time.setText(DateTimeUtils.timeT11(action.time));
                        // Statuses 0, 1, 2 and 4 select the checked icon and 3 selects the unpass
                        // icon. setIcon is called on the shared line once per entry, so the call
                        // for the last entry is the one made last.
                        switch (action.status) {
                            case 0:
                                txViewHolder.actionLine.setIcon(R.drawable.ico_checked);
                                break;
                            case 1:
                                txViewHolder.actionLine.setIcon(R.drawable.ico_checked);
                                break;
                            case 2:
                                txViewHolder.actionLine.setIcon(R.drawable.ico_checked);
                                break;
                            case 3:
                                txViewHolder.actionLine.setIcon(R.drawable.check_unpass);
                                break;
                            case 4:
                                txViewHolder.actionLine.setIcon(R.drawable.ico_checked);
                            default:
                                break;
                        }
                        // The line is made visible only when there is at least one step. With no
                        // steps, its visibility stays as the layout or an earlier binding left it.
                        txViewHolder.actionLine.setVisibility(View.VISIBLE);
                        txViewHolder.actionLine.addView(actionView);
                    }
                }
                break;
            case 1:// 付款
                FkViewHolder hdfk;
                if (convertView == null) {
                    hdfk = new FkViewHolder();
                    // The views are looked up by ids in item_transaction_record_detail_fk, so each
                    // holder field is whichever view carries that id in this layout.
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_record_detail_fk, null);
                    hdfk.tv_hdfk = (TextView) view.findViewById(R.id.tv_txz);
                    hdfk.tv_ddbh = (TextView) view.findViewById(R.id.tv_txzh);
                    hdfk.tv_bmxx = (TextView) view.findViewById(R.id.tv_bmxx);
                    hdfk.tv_fkfs = (TextView) view.findViewById(R.id.tv_zjsj);
                    hdfk.tv_fksj = (TextView) view.findViewById(R.id.tv_zt_label);
                    hdfk.tv_jydh = (TextView) view.findViewById(R.id.tv_fl);
                    hdfk.tv_skzh = (TextView) view.findViewById(R.id.tv_bt);
                    hdfk.tvCouponPirce = (TextView) view.findViewById(R.id.tv_coupon_price);
                    hdfk.tvOrderMoney = (TextView) view.findViewById(R.id.tvOrderMoney);
                    view.setTag(hdfk);
                } else {
                    hdfk = (FkViewHolder) convertView.getTag();
                }
                // This cast relies on the rows of a type 1 record being FuKuanOrderInfo objects.
                FuKuanOrderInfo fKuane = (FuKuanOrderInfo) getItem(position);
                hdfk.tv_hdfk.setText(fKuane.sponsorMoney);
                hdfk.tv_ddbh.setText(fKuane.orderID + "");
                hdfk.tv_bmxx.setText(fKuane.orderInfo);
                hdfk.tv_fkfs.setText(fKuane.payWayName);
                hdfk.tv_fksj.setText(DateTimeUtils.timeT11(fKuane.payTime));
                hdfk.tv_jydh.setText(fKuane.payNo + "");
                // The payee is shown as nick, a hyphen, then userNum; for example, a nick of abc
                // and a userNum of 1024 give abc-1024.
                hdfk.tv_skzh.setText(fKuane.payee.nick + "-" + fKuane.payee.userNum);
                // couponPrice is divided by 100 and shown with two decimals; for example, 1250
                // becomes 12.50.
                hdfk.tvCouponPirce.setText(StringUtils.getString("%.2f", fKuane.couponPrice / 100f));
                hdfk.tvOrderMoney.setText(fKuane.orderMoney);
                break;
            case 3:// 收款
                SkViewHolder hdsk;
                if (convertView == null) {
                    hdsk = new SkViewHolder();
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_record_detail_sk, null);
                    hdsk.tv_ss = (TextView) view.findViewById(R.id.tv_txz);
                    hdsk.tv_ddbh = (TextView) view.findViewById(R.id.tv_zjsj);
                    hdsk.tv_fkfs = (TextView) view.findViewById(R.id.tv_zt_label);
                    hdsk.tv_jydh = (TextView) view.findViewById(R.id.tv_jydh);
                    hdsk.tv_fl = (TextView) view.findViewById(R.id.tv_fl);
                    hdsk.tv_bt = (TextView) view.findViewById(R.id.tv_bt);
                    hdsk.tv_fksj = (TextView) view.findViewById(R.id.tv_fksj);
                    hdsk.tv_jydh = (TextView) view.findViewById(R.id.tv_jydh);
                    hdsk.tv_skzh = (TextView) view.findViewById(R.id.tv_skzh);
                    hdsk.tv_fl_label = (TextView) view.findViewById(R.id.tv_fl_label);
                    hdsk.tv_bt_label = (TextView) view.findViewById(R.id.tv_bt_label);
                    hdsk.tvOrderMoney = (TextView) view.findViewById(R.id.tvOrderMoney);
                    hdsk.tvCouponPrice = (TextView) view.findViewById(R.id.tvCouponPrice);
                    hdsk.tvTdf = (TextView) view.findViewById(R.id.tvTdf);
                    view.setTag(hdsk);
                } else {
                    hdsk = (SkViewHolder) convertView.getTag();
                }
                ShouKuanOrderInfo skInfo = (ShouKuanOrderInfo) getItem(position);
                // The top amount comes from the record's tradeMoney, while every other field comes
                // from this row's ShouKuanOrderInfo.
                hdsk.tv_ss.setText(info.tradeMoney);
                hdsk.tv_ddbh.setText(skInfo.orderID + "");
                hdsk.tv_fkfs.setText(skInfo.payWayName);
                hdsk.tv_fl.setText(skInfo.charges);
                hdsk.tv_bt.setText(skInfo.subsidy);
                hdsk.tv_fksj.setText(DateTimeUtils.timeT11(skInfo.payTime));
                hdsk.tv_jydh.setText(skInfo.payNo + "");
                hdsk.tv_skzh.setText(skInfo.payee.nick + "-" + skInfo.payee.userNum);
                // The labels for the fee and subsidy lines come from the order too, so both label
                // and value of those lines change per record.
                hdsk.tv_fl_label.setText(skInfo.chargesName);
                hdsk.tv_bt_label.setText(skInfo.subsidyName);
                hdsk.tvOrderMoney.setText(skInfo.orderMoney);
                // Same two-decimal scaling as for payments: a couponPrice of 305 shows 3.05.
                hdsk.tvCouponPrice.setText(StringUtils.getString("%.2f", (float) skInfo.couponPrice / 100F));
                hdsk.tvTdf.setText(skInfo.thirdPartyMoney);
                break;
            case 2:// 活动退款
                HdTkViewHolder hdtk;
                if (convertView == null) {
                    hdtk = new HdTkViewHolder();
                    // Type 2 uses its own hdtk layout, but binds the same TuiKuanOrderInfo fields
                    // as type 4.
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_record_detail_hdtk, null);
                    hdtk.tv_hdfk = (TextView) view.findViewById(R.id.tv_txz);
                    hdtk.tv_pay_rate = (TextView) view.findViewById(R.id.tv_pay_rate);
                    hdtk.tv_ddbh = (TextView) view.findViewById(R.id.tv_txzh);
                    hdtk.tv_tkfs = (TextView) view.findViewById(R.id.tv_zjsj);
                    hdtk.tv_tksj = (TextView) view.findViewById(R.id.tv_zt_label);
                    hdtk.tv_jydh = (TextView) view.findViewById(R.id.tv_fl);
                    hdtk.tv_tkzh = (TextView) view.findViewById(R.id.tv_bt);
                    hdtk.tv_tkyy = (TextView) view.findViewById(R.id.tv_fksj);
                    view.setTag(hdtk);
                } else {
                    hdtk = (HdTkViewHolder) convertView.getTag();
                }
                TuiKuanOrderInfo tkInfo = (TuiKuanOrderInfo) getItem(position);
                hdtk.tv_hdfk.setText(tkInfo.orderMoney);
                // An empty thirdPartyMoney shows "0" instead of an empty field.
                if (StringUtils.isEmpty(tkInfo.thirdPartyMoney)) {
                    hdtk.tv_pay_rate.setText("0");
                } else {
                    hdtk.tv_pay_rate.setText(tkInfo.thirdPartyMoney);
                }
                hdtk.tv_ddbh.setText(tkInfo.orderID + "");
                hdtk.tv_tkfs.setText(tkInfo.refundWayName);
                hdtk.tv_tksj.setText(DateTimeUtils.timeT11(tkInfo.refundTime));
                hdtk.tv_jydh.setText(tkInfo.payNo + "");
                // The refund account is formatted as nick-userNum, the same way as the payee in
                // the payment case.
                hdtk.tv_tkzh.setText(tkInfo.refundUser.nick + "-" + tkInfo.refundUser.userNum);
                hdtk.tv_tkyy.setText(tkInfo.refundReason);
                break;
            case 4:// 退款
                TkViewHolder tk;
                if (convertView == null) {
                    tk = new TkViewHolder();
                    // Type 4 binds exactly as type 2, but into the
                    // item_transaction_record_detail_tk layout with its own holder class.
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_record_detail_tk, null);
                    tk.tv_hdfk = (TextView) view.findViewById(R.id.tv_txz);
                    tk.tv_pay_rate = (TextView) view.findViewById(R.id.tv_pay_rate);
                    tk.tv_ddbh = (TextView) view.findViewById(R.id.tv_txzh);
                    tk.tv_tkfs = (TextView) view.findViewById(R.id.tv_zjsj);
                    tk.tv_tksj = (TextView) view.findViewById(R.id.tv_zt_label);
                    tk.tv_jydh = (TextView) view.findViewById(R.id.tv_fl);
                    tk.tv_tkzh = (TextView) view.findViewById(R.id.tv_bt);
                    tk.tv_tkyy = (TextView) view.findViewById(R.id.tv_fksj);
                    view.setTag(tk);
                } else {
                    tk = (TkViewHolder) convertView.getTag();
                }
                TuiKuanOrderInfo tkInfo4Tk = (TuiKuanOrderInfo) getItem(position);
                tk.tv_hdfk.setText(tkInfo4Tk.orderMoney);
                // An empty thirdPartyMoney again falls back to "0".
                if (StringUtils.isEmpty(tkInfo4Tk.thirdPartyMoney)) {
                    tk.tv_pay_rate.setText("0");
                } else {
                    tk.tv_pay_rate.setText(tkInfo4Tk.thirdPartyMoney);
                }
                tk.tv_ddbh.setText(tkInfo4Tk.orderID + "");
                tk.tv_tkfs.setText(tkInfo4Tk.refundWayName);
                tk.tv_tksj.setText(DateTimeUtils.timeT11(tkInfo4Tk.refundTime));
                tk.tv_jydh.setText(tkInfo4Tk.payNo + "");
                tk.tv_tkzh.setText(tkInfo4Tk.refundUser.nick + "-" + tkInfo4Tk.refundUser.userNum);
                tk.tv_tkyy.setText(tkInfo4Tk.refundReason);
                break;
            case 7:// 代理活动收款
                DlHdSkViewHolder dlHdSkViewHolder;
                if (convertView == null) {
                    dlHdSkViewHolder = new DlHdSkViewHolder();
                    view = LayoutInflater.from(mContext)
                            .inflate(R.layout.item_transaction_record_detail_dlhdsk, null);
                    // Types 7 and 8 both read proxyTradeInfo of the record, not the row's order
                    // object.
                    dlHdSkViewHolder.tv_ss = (TextView) view.findViewById(R.id.tv_ss);
                    dlHdSkViewHolder.tv_zbmf = (TextView) view.findViewById(R.id.tv_zbmf);
                    dlHdSkViewHolder.tv_bmrs = (TextView) view.findViewById(R.id.tv_bmrs);
                    dlHdSkViewHolder.tv_fxje = (TextView) view.findViewById(R.id.tv_fxje);
                    dlHdSkViewHolder.tv_ghzj = (TextView) view.findViewById(R.id.tv_ghzj);
                    dlHdSkViewHolder.tv_sjsk = (TextView) view.findViewById(R.id.tv_sjsk);
                    dlHdSkViewHolder.tv_jssj = (TextView) view.findViewById(R.id.tv_jssj);
                    view.setTag(dlHdSkViewHolder);
                } else {
                    dlHdSkViewHolder = (DlHdSkViewHolder) convertView.getTag();
                }
                // When there is no proxyTradeInfo the view is still returned, showing the layout
                // defaults if it is new or the earlier values if it is recycled.
                if (info.tradeDetailInfo.proxyTradeInfo == null)break;
                dlHdSkViewHolder.tv_ss.setText(info.tradeDetailInfo.proxyTradeInfo.tradeMoney);
                dlHdSkViewHolder.tv_zbmf.setText(info.tradeDetailInfo.proxyTradeInfo.tradeSumMoney);
                // applyCount is concatenated with an empty string because setText with an int
                // would be taken as a string resource id.
                dlHdSkViewHolder.tv_bmrs.setText(info.tradeDetailInfo.proxyTradeInfo.applyCount + "");
                dlHdSkViewHolder.tv_fxje.setText(info.tradeDetailInfo.proxyTradeInfo.tradeCacheBackMoney);
                dlHdSkViewHolder.tv_ghzj.setText(info.tradeDetailInfo.proxyTradeInfo.suppliesMoney);
                dlHdSkViewHolder.tv_sjsk.setText(info.tradeDetailInfo.proxyTradeInfo.profitMoney);
                dlHdSkViewHolder.tv_jssj.setText(DateTimeUtils.timeT11(info.tradeDetailInfo.proxyTradeInfo.SettlementTime));
                break;
            case 8:// 活动返现
                DlHdFxViewHolder dlHdFxViewHolder;
                if (convertView == null) {
                    dlHdFxViewHolder = new DlHdFxViewHolder();
                    view = LayoutInflater.from(mContext)
                            .inflate(R.layout.item_transaction_record_detail_dlhdfx, null);
                    dlHdFxViewHolder.tv_ss = (TextView) view.findViewById(R.id.tv_ss);
                    dlHdFxViewHolder.tv_zbmf = (TextView) view.findViewById(R.id.tv_zbmf);
                    dlHdFxViewHolder.tv_bmrs = (TextView) view.findViewById(R.id.tv_bmrs);
                    dlHdFxViewHolder.tv_fxl = (TextView) view.findViewById(R.id.tv_fxl);
                    dlHdFxViewHolder.tv_sjfx = (TextView) view.findViewById(R.id.tv_sjfx);
                    dlHdFxViewHolder.tv_fxsj = (TextView) view.findViewById(R.id.tv_fxsj);
                    view.setTag(dlHdFxViewHolder);
                } else {
                    dlHdFxViewHolder = (DlHdFxViewHolder) convertView.getTag();
                }
                // The same early exit as in type 7 applies when proxyTradeInfo is null.
                if (info.tradeDetailInfo.proxyTradeInfo == null)break;
                dlHdFxViewHolder.tv_ss.setText(info.tradeDetailInfo.proxyTradeInfo.tradeMoney);
                dlHdFxViewHolder.tv_zbmf.setText(info.tradeDetailInfo.proxyTradeInfo.tradeSumMoney);
                dlHdFxViewHolder.tv_bmrs.setText(info.tradeDetailInfo.proxyTradeInfo.applyCount + "");
                dlHdFxViewHolder.tv_fxl.setText(info.tradeDetailInfo.proxyTradeInfo.tradeCacheBackPercent);
                dlHdFxViewHolder.tv_sjfx.setText(info.tradeDetailInfo.proxyTradeInfo.profitCacheBack);
                dlHdFxViewHolder.tv_fxsj.setText(DateTimeUtils.timeT11(info.tradeDetailInfo.proxyTradeInfo.SettlementTime));
                break;
            // Types 10 and 11 share one layout and holder, both filled from clubMoneyInfo.
            case 10:
            case 11:
                HdTcViewHolder hdTcViewHolder;
                if (convertView == null) {
                    hdTcViewHolder = new HdTcViewHolder();
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_record_detail_hdtc, null);
                    hdTcViewHolder.tv_ss = (TextView) view.findViewById(R.id.tv_ss);
                    hdTcViewHolder.tv_item_bmrs = (TextView) view.findViewById(R.id.tv_item_bmrs);
                    hdTcViewHolder.tv_item_ffsj = (TextView) view.findViewById(R.id.tv_item_ffsj);
                    hdTcViewHolder.tv_item_zbmf = (TextView) view.findViewById(R.id.tv_item_zbmf);
                    hdTcViewHolder.tv_item_sjtc = (TextView) view.findViewById(R.id.tv_item_sjtc);
                    view.setTag(hdTcViewHolder);
                } else {
                    hdTcViewHolder = (HdTcViewHolder) convertView.getTag();
                }
                // A missing clubMoneyInfo leaves the view unbound, as in the proxy cases.
                if (info.tradeDetailInfo.clubMoneyInfo == null)break;
                hdTcViewHolder.tv_ss.setText(info.tradeDetailInfo.clubMoneyInfo.tradeMoney);
                hdTcViewHolder.tv_item_zbmf.setText(info.tradeDetailInfo.clubMoneyInfo.applyFee);

                // 报名人数
                hdTcViewHolder.tv_item_bmrs.setText(info.tradeDetailInfo.clubMoneyInfo.applyNum + "");
                hdTcViewHolder.tv_item_sjtc.setText(info.tradeDetailInfo.clubMoneyInfo.commissionDesc);
                hdTcViewHolder.tv_item_ffsj.setText(DateTimeUtils.timeT11(info.tradeDetailInfo.clubMoneyInfo.SettlementTime));
                break;
            case 12:
                HdDfFhViewHolder hdDfFhViewHolder;
                if (convertView == null) {
                    hdDfFhViewHolder = new HdDfFhViewHolder();
                    view = LayoutInflater.from(mContext)
                            .inflate(R.layout.item_transaction_record_detail_hddffh, null);
                    hdDfFhViewHolder.tv_ss = (TextView) view.findViewById(R.id.tv_ss);
                    hdDfFhViewHolder.tv_item_dffsm = (TextView) view.findViewById(R.id.tv_item_dffsm);
                    hdDfFhViewHolder.tv_item_ffsj = (TextView) view.findViewById(R.id.tv_item_ffsj);
                    view.setTag(hdDfFhViewHolder);
                } else {
                    hdDfFhViewHolder = (HdDfFhViewHolder) convertView.getTag();
                }
                // A missing officalActRefundInfo leaves the view unbound.
                if (info.tradeDetailInfo.officalActRefundInfo == null)break;
                hdDfFhViewHolder.tv_ss.setText(info.tradeDetailInfo.officalActRefundInfo.tradeMoney);
                // An empty or missing description is replaced by the placeholder "无" so the field
                // is never blank.
                if (StringUtils.notEmpty(info.tradeDetailInfo.officalActRefundInfo.advanceFeesDesc)) {
                    hdDfFhViewHolder.tv_item_dffsm.setText(info.tradeDetailInfo.officalActRefundInfo.advanceFeesDesc);
                } else {
                    hdDfFhViewHolder.tv_item_dffsm.setText("无");
                }
                hdDfFhViewHolder.tv_item_ffsj.setText(DateTimeUtils.timeT11(info.tradeDetailInfo.officalActRefundInfo.SettlementTime));
                break;
            case 13:
                CommonViewHolder viewHolder;
                if (convertView == null) {
                    viewHolder = new CommonViewHolder();
                    view =
                            LayoutInflater.from(mContext).inflate(R.layout.item_transaction_record_detail_common,
                                    null);
                    viewHolder.content = (LinearLayout) view.findViewById(R.id.content);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (CommonViewHolder) convertView.getTag();
                }
                // Removing the old children keeps a recycled row from piling up entries from
                // earlier bindings.
                viewHolder.content.removeAllViews();
                // descMap is a list of maps. Each map produces one title and value pair from the
                // keys name and value, with optional nameColor and valueColor.
                if (info.tradeDetailInfo.descMap != null) {
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    LinearLayout parent1 = viewHolder.content;
                    for (Map<String, String> tempMap : info.tradeDetailInfo.descMap) {
                        // Children are freshly inflated on every bind, so a pair with no colour
                        // shows the element layout's default colour, not a colour left over from
                        // reuse.
                        View childView =
                                inflater.inflate(R.layout.item_transaction_record_detail_common_element, parent1,
                                        false);
                        TextView title = (TextView) childView.findViewById(R.id.title);
                        title.setText(tempMap.get("name"));
                        // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
                        // IllegalArgumentException for text it cannot parse.
                        String colorStr = tempMap.get("nameColor");
                        if (StringUtils.notEmpty(colorStr)) {
                            title.setTextColor(Color.parseColor(colorStr));
                        }
                        TextView desc = (TextView) childView.findViewById(R.id.desc);
                        desc.setText(tempMap.get("value"));
                        colorStr = tempMap.get("valueColor");
                        if (StringUtils.notEmpty(colorStr)) {
                            desc.setTextColor(Color.parseColor(colorStr));
                        }
                        parent1.addView(childView);
                    }
                }
                break;
        }

        // For a tradeType with no case, the convertView passed in is returned as it was.
        return view;
    }

    @Override
    public void onClick(View v) {
        // For badge1, the view's tag must hold the URL as a String, otherwise the cast throws
        // ClassCastException.
        switch (v.getId()) {
            case R.id.badge1:
                String url1 = (String) v.getTag();
                UIHelper.startWeb4LevelInfo(mContext, url1);
                break;

            default:
                break;
        }
    }

    /**
     * 退款
     */
    static class TkViewHolder {
        /**
         * Bound from item_transaction_record_detail_tk for type 4: the order money, the
         * third-party amount or "0", the order id, the refund way, time, pay number, account and
         * reason.
         */
        TextView tv_hdfk;
        TextView tv_pay_rate;
        TextView tv_ddbh;
        TextView tv_tkfs;
        TextView tv_tksj;
        TextView tv_jydh;
        TextView tv_tkzh;
        TextView tv_tkyy;
    }


    /**
     * 活动退款
     */
    static class HdTkViewHolder {
        /**
         * These have the same fields as TkViewHolder and are filled the same way, but from the
         * hdtk layout for type 2.
         */
        TextView tv_hdfk;
        TextView tv_pay_rate;
        TextView tv_ddbh;
        TextView tv_tkfs;
        TextView tv_tksj;
        TextView tv_jydh;
        TextView tv_tkzh;
        TextView tv_tkyy;
    }

    /**
     * 收款
     */
    static class SkViewHolder {
        /**
         * The top amount, which is filled from the record's tradeMoney rather than the order.
         */
        TextView tv_ss;
        TextView tv_ddbh;
        TextView tv_fkfs;
        TextView tv_jydh;
        TextView tv_fl;
        TextView tv_bt;
        TextView tv_fksj;
        TextView tv_skzh;


        /**
         * These label views are set per order from chargesName and subsidyName.
         */
        TextView tv_fl_label;
        TextView tv_bt_label;

        TextView tvOrderMoney;
        /**
         * Shows couponPrice divided by 100 with two decimals.
         */
        TextView tvCouponPrice;
        TextView tvTdf;
    }

    /**
     * 付款
     */
    static class FkViewHolder {
        /**
         * Shows sponsorMoney from the FuKuanOrderInfo row.
         */
        TextView tv_hdfk;
        TextView tv_ddbh;
        TextView tv_bmxx;
        TextView tv_fkfs;
        TextView tv_fksj;
        TextView tv_jydh;
        TextView tv_skzh;
        /**
         * Shows couponPrice divided by 100 with two decimals.
         */
        TextView tvCouponPirce;
        TextView tvOrderMoney;
    }

    /**
     * 提现
     */
    static class TxViewHolder {
        TextView tv_txz;
        TextView tv_txzh;
        TextView tv_zjsj;
        TextView tv_zt;
        /**
         * A container of withdrawal steps that is cleared and rebuilt, one inflated row per apply
         * entry, on every bind.
         */
        UnderLineLinearLayout actionLine;
    }

    /**
     * 代理活动收款
     */
    static class DlHdSkViewHolder {
        /**
         * Filled from proxyTradeInfo for type 7, and only when that object is present.
         */
        TextView tv_ss;
        TextView tv_zbmf;
        TextView tv_bmrs;
        TextView tv_fxje;
        TextView tv_ghzj;
        TextView tv_sjsk;
        TextView tv_jssj;
    }

    /**
     * 代理活动返现
     */
    static class DlHdFxViewHolder {
        /**
         * Filled from proxyTradeInfo for type 8, showing percentage and profit in place of the
         * supplies and profit amounts of type 7.
         */
        TextView tv_ss;
        TextView tv_zbmf;
        TextView tv_bmrs;
        TextView tv_fxl;
        TextView tv_sjfx;
        TextView tv_fxsj;
    }

    /**
     * Holder for types 10 and 11, filled from clubMoneyInfo when it is present.
     */
    static class HdTcViewHolder {
        TextView tv_ss;
        TextView tv_item_zbmf;
        TextView tv_item_bmrs;
        TextView tv_item_sjtc;
        TextView tv_item_ffsj;
    }

    /**
     * Holder for type 12, filled from officalActRefundInfo when it is present.
     */
    static class HdDfFhViewHolder {
        TextView tv_ss;
        TextView tv_item_dffsm;
        TextView tv_item_ffsj;
    }

    /**
     * Holder for type 13. Its single container is emptied and refilled from descMap on every bind.
     */
    static class CommonViewHolder {
        LinearLayout content;
    }
}
