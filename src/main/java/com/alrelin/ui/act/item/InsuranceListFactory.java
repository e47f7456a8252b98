/*
 * Builds list rows for insurance products. The factory holds the host activity, an activity id and
 * a click callback, all shared by every row. Each item binds an InsuranceInfo to its views and
 * routes taps. For a product of type 1, any tap opens info.url through an ACTION_VIEW intent.
 * Otherwise, the row and buy button call the callback, and the detail button opens insuranceDetail
 * in the web browser.
 */
package com.alrelin.ui.act.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.InsuranceInfo;
import com.alrelin.base.BaseAssemblyItem;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

import rx.functions.Action1;

public class InsuranceListFactory extends AssemblyItemFactory<InsuranceListFactory.InsuranceListItem> {
    public Activity activity;
    public long activityId;
    /**
     * Called with the tapped row's record when the product is not type 1; it may be null, and then
     * a tap does nothing.
     */
    private final Action1<InsuranceInfo> clickAction;

    public InsuranceListFactory(Activity activity, long activityId, Action1<InsuranceInfo> clickAction) {
        this.activity = activity;
        this.activityId = activityId;
        this.clickAction = clickAction;
    }

    @Override
    public boolean isTarget(Object data) {
        return data instanceof InsuranceInfo;
    }

    @Override
    public InsuranceListItem createAssemblyItem(ViewGroup parent) {
        return new InsuranceListItem(R.layout.layout_item_insurance, parent);
    }

    public class InsuranceListItem extends BaseAssemblyItem<InsuranceInfo> {
        NetImageView iv_insurance_cover;//封面
        TextView tv_insurance_type;//保险明说
        TextView tv_insurance_sale;//销售数量
        TextView tv_insurance_label;
        TextView tv_insurance_title;//保险标题
        TextView tv_insurance_price;//保险价格
        TextView tv_original_price;//保险原价
        TextView btn_check_detail;//查看详情按钮
        TextView btn_buy_insurance;//购买保险按钮
        TextView tv_insurance_tag;//保险标签

        /**
         * The last bound record, read by the listeners; it is null until the first bind.
         */
        InsuranceInfo info;

        public InsuranceListItem(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onFindViews() {
            iv_insurance_cover    = (NetImageView) findViewById(R.id.iv_insurance_cover);
            tv_insurance_type     = (TextView) findViewById(R.id.tv_insurance_type);
            tv_insurance_sale     = (TextView) findViewById(R.id.tv_insurance_sale);
            tv_insurance_label    = (TextView) findViewById(R.id.tv_insurance_label);
            tv_insurance_title    = (TextView) findViewById(R.id.tv_insurance_title);
            tv_insurance_price    = (TextView) findViewById(R.id.tv_insurance_price);
            tv_original_price     = (TextView) findViewById(R.id.tv_original_price);
            btn_check_detail      = (TextView) findViewById(R.id.btn_check_detail);
            btn_buy_insurance     = (TextView) findViewById(R.id.btn_buy_insurance);
            tv_insurance_tag      = (TextView) findViewById(R.id.tv_insurance_tag);
        }

        @Override
        protected void onConfigViews(final Context context) {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With an activity id of 0, tapping the row or buy button closes the host
                    // activity, before the record is even looked at.
                    if (activityId == 0) {
                        activity.finish();
                        return;
                    }
                    if (info == null) {
                        return;
                    }
                    // 该值为1,则不跳转到投保详情页,跳转到外链们
                    if (info.type == 1) {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.url));
                        context.startActivity(webIntent);
                        return;
                    }
                    if (clickAction != null) {
                        // Passes the item's current data to the callback supplied to the factory.
                        clickAction.call(getData());
                    }
                }
            };

            // The whole row and the buy button share one listener, so both follow the same
            // routing.
            getItemView().setOnClickListener(clickListener);
            btn_buy_insurance.setOnClickListener(clickListener);

            btn_check_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 该值为1,则不跳转到投保详情页,跳转到外链们
                    if (info.type == 1) {
                        Intent webIntet = new Intent(Intent.ACTION_VIEW, Uri.parse(info.url));
                        context.startActivity(webIntet);
                        return;
                    }
                    // If insuranceDetail is empty, the detail button does nothing.
                    if (StringUtils.notEmpty(info.insuranceDetail)) {
                        UIHelper.startWebBrowser(context, info.insuranceDetail);
                    }
                }
            });

        }

        @Override
        protected void onSetData(int position, final InsuranceInfo data) {
            this.info = data;
            iv_insurance_cover.loaderImage(data.image);
            tv_insurance_type.setText(data.insuranceDesc);
            tv_insurance_label.setText(data.label);
            tv_insurance_title.setText(data.title);
            // Prices are stored in hundredths; for example, 1990 becomes 19.9 before it is
            // formatted with float_one.
            tv_insurance_price.setText(StringHandler.getString(R.string.float_one, data.price / 100.0));
            String sale;
            // Above 99999, sales are shown in units of ten thousand, rounded to the nearest; for
            // example, 123456 gives 12.3456, which rounds to 12.
            if (data.sales > 99999) {
                sale = formatString(R.string.insurance_sale_ten_thousand, Math.round(data.sales * 1.0f / 10000.0f));
            } else {
                sale = formatString(R.string.insurance_sale, data.sales);
            }
            tv_insurance_sale.setText(sale);

            // Product 270, or a description that contains this marker text, uses fixed literal
            // button labels; every other product uses the string resources.
            if (data.productID == 270 || (StringUtils.notEmpty(data.insuranceDesc) && data.insuranceDesc.contains("赠险"))) {
                btn_check_detail.setText("申请规则");
                btn_buy_insurance.setText("立即申请");
            } else {
                btn_check_detail.setText(R.string.check_detail);
                btn_buy_insurance.setText(R.string.buy_now);
            }

            // The original price shows only when it is positive, on the same hundredths scale,
            // struck through; otherwise it is removed with GONE.
            if(data.originalPrice > 0.0) {
                tv_original_price.setVisibility(View.VISIBLE);
                tv_original_price.setText(StringHandler.getString(R.string.float_one_money, data.originalPrice / 100.0));
                tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tv_original_price.setVisibility(View.GONE);
            }

            // An empty tag removes the tag view with GONE, so it takes no space.
            if(StringUtils.notEmpty(data.tag)) {
                tv_insurance_tag.setVisibility(View.VISIBLE);
                tv_insurance_tag.setText(data.tag);
            } else {
                tv_insurance_tag.setVisibility(View.GONE);
            }
        }
    }

}
