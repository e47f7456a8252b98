/*
 * Claims ActCouponUseDetailInfo objects for the assembly adapter and shows each one in an
 * item_act_coupon_use_detail row: avatar, optional activity title, detail text and creation time.
 * isTarget picks this factory for a given object, and createAssemblyItem builds the holder. The
 * holder's onFindViews looks up the views that onSetData then fills for each bound record.
 */
package com.alrelin.ui.act.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ActCouponUseDetailFactory extends AssemblyRecyclerItemFactory {
    @Override public boolean isTarget(Object o) {
        // Matching is by type only, so every ActCouponUseDetailInfo in the list goes to this
        // factory.
        return o instanceof ActCouponUseDetailInfo;
    }
    @Override public AssemblyRecyclerItem createAssemblyItem(ViewGroup parent) {
        return new ActCouponUseDetailItem(R.layout.item_act_coupon_use_detail, parent);
    }

    public static class ActCouponUseDetailItem extends AssemblyRecyclerItem<ActCouponUseDetailInfo>{

        NetImageView    nivAvatar;
        TextView        tvName;
        TextView        tvTime;
        TextView        tvDetail;

        public ActCouponUseDetailItem(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }
        @Override protected void onFindViews() {
            nivAvatar = (NetImageView) findViewById(R.id.niv_avatar);
            tvName = (TextView) findViewById(R.id.tv_name);
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvDetail = (TextView) findViewById(R.id.tv_detail);
        }
        @Override protected void onSetData(int i, ActCouponUseDetailInfo couponUseDetailInfo) {
            nivAvatar.load160X160Image(couponUseDetailInfo.avatar, 5);
            // Both branches set the visibility, because a recycled row may still be hidden or
            // shown from an earlier record. An empty or missing actTitle collapses the name line.
            if (StringUtils.notEmpty(couponUseDetailInfo.actTitle)){
                tvName.setText(couponUseDetailInfo.actTitle);
                tvName.setVisibility(View.VISIBLE);
            }else {
                tvName.setVisibility(View.GONE);
            }
            // title fills the detail line and actTitle fills the name line, so the two fields are
            // shown the other way round from what their view names suggest.
            tvDetail.setText(couponUseDetailInfo.title);
            // createtime is passed to the formatter as it is, and the formatter decides what unit
            // it expects.
            tvTime.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(couponUseDetailInfo.createtime));
        }
        @Override protected void onConfigViews(Context context) {

        }
    }
}
