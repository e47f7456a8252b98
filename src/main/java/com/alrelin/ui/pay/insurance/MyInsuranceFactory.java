/*
 * Binds each MyInsuranceInfo in a RecyclerView list to a policy row built from item_my_insurance,
 * showing title, insured person, dates, price, icon and status. The adapter uses isTarget to route
 * records to this factory and createAssemblyItem to build a row. The row's cancel and download
 * buttons hand the currently bound record to the two Action1 callbacks given to the constructor.
 * The integer insuranceStatus alone decides which buttons appear and how the status text is
 * styled, while the status string supplies the wording.
 */
package com.alrelin.ui.pay.insurance;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrelin.R;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action1;

public class MyInsuranceFactory extends AssemblyRecyclerItemFactory<MyInsuranceFactory.Item> {

    /**
     * Either callback may be null; the click handlers check before calling, so a null callback
     * makes that button do nothing.
     */
    private Action1<MyInsuranceInfo> cancelInsuranceAction;

    private Action1<MyInsuranceInfo> downloadInsuranceAction;

    public MyInsuranceFactory(Action1<MyInsuranceInfo> action, Action1<MyInsuranceInfo> downloadInsuranceAction) {
        this.cancelInsuranceAction = action;
        this.downloadInsuranceAction = downloadInsuranceAction;
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof MyInsuranceInfo;
    }

    @Override
    public Item createAssemblyItem(ViewGroup viewGroup) {
        return new Item(R.layout.item_my_insurance, viewGroup);
    }

    /**
     * Non-static, so the click handlers read the factory's callback fields at click time.
     * getData() gives whatever record the recycled row is bound to now, not the one it was created
     * for.
     */
    class Item extends BaseAssemblyRecyclerItem<MyInsuranceInfo> {

        TextView tvInsuranceName;
        NetImageView nivInsuranceIco;
        TextView tvName;
        TextView tvInsuranceDate;
        TextView tvStatus;
        TextView tvInsuranceCost;
        TextView tvInsuranceTime;
        TextView tvCancelInsurance;
        TextView tvDownloadInsurance;

        /**
         * Colors and backgrounds are resolved once per row in onFindViews and reused on every bind
         * instead of being looked up per record.
         */
        int green;
        int gray;
        Drawable enableDrawable;
        Drawable disableDrawable;

        public Item(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
            // tvCancelInsurance is used right after super(), so onFindViews has already run inside
            // the base constructor. Giving any of these view fields an initializer would reset it
            // to null after super() returns and break this.
            tvCancelInsurance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelInsuranceAction != null) {
                        cancelInsuranceAction.call(getData());
                    }
                }
            });
            tvDownloadInsurance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downloadInsuranceAction != null) {
                        downloadInsuranceAction.call(getData());
                    }
                }
            });
        }

        @Override
        protected void onFindViews() {
            tvInsuranceName = findViewById(R.id.tv_insurance_name);
            nivInsuranceIco = findViewById(R.id.niv_insurance_ico);
            tvName = findViewById(R.id.tv_name);
            tvInsuranceDate = findViewById(R.id.tv_insurance_date);
            tvStatus = findViewById(R.id.tv_status);
            tvInsuranceCost = findViewById(R.id.tv_insurance_cost);
            tvInsuranceTime = findViewById(R.id.tv_insurance_time);
            tvCancelInsurance = findViewById(R.id.tv_cancel_insurance);
            tvDownloadInsurance = findViewById(R.id.tv_download_insurance);

            green = ContextCompat.getColor(getItemView().getContext(), R.color.font_green);
            gray = ContextCompat.getColor(getItemView().getContext(), R.color.text_disable);

            enableDrawable = ContextCompat.getDrawable(getItemView().getContext(), R.drawable.bg_green_radius_btn);
            disableDrawable = ContextCompat.getDrawable(getItemView().getContext(), R.drawable.bg_gray_radius_btn);
        }

        @Override
        protected void onSetData(int position, MyInsuranceInfo myInsuranceInfo) {
            tvInsuranceName.setText(myInsuranceInfo.title);
            // Java string concatenation prints a null insured or idCardNum as the text null.
            tvName.setText(myInsuranceInfo.insured + " " + myInsuranceInfo.idCardNum);

            tvInsuranceDate.setText(StringHandler.getString(R.string.insurance_date_, myInsuranceInfo.insuranceDate));
            tvInsuranceCost.setText(StringHandler.getString(R.string.insurance_price_, myInsuranceInfo.price));
            tvInsuranceTime.setText(StringHandler.getString(R.string.insurance_time_, myInsuranceInfo.buyDate));
            nivInsuranceIco.loaderImage(myInsuranceInfo.smallImage);

            // Cancel is offered only for status 1. Both branches set visibility because rows are
            // recycled and would otherwise keep the previous record's state.
            if (myInsuranceInfo.insuranceStatus == 1) {
                tvCancelInsurance.setVisibility(View.VISIBLE);
            } else {
                tvCancelInsurance.setVisibility(View.GONE);
            }

            // Statuses 3, 5 and -1 render the label and the status value in two fixed HTML font
            // colors; every other status uses the plain status_ string resource.
            if (myInsuranceInfo.insuranceStatus == 3
                    || myInsuranceInfo.insuranceStatus == 5
                    || myInsuranceInfo.insuranceStatus == -1
            ) {
                Spanned commentSpanned = Html.fromHtml(StringUtils.getString("<font color=#929292>状态：</font><font color=#ff845e>%s</font>",
                        myInsuranceInfo.status));
                tvStatus.setText(commentSpanned);
            } else {
                tvStatus.setText(StringHandler.getString(R.string.status_, myInsuranceInfo.status));
            }

            // Download shows for status 1 and -2. The gray styling below only changes color and
            // background; the click listener stays attached, so downloadInsuranceAction still
            // receives the record.
            if (myInsuranceInfo.insuranceStatus == 1
                    || myInsuranceInfo.insuranceStatus == -2) {
                tvDownloadInsurance.setVisibility(View.VISIBLE);
                // 赠险的下载按钮置灰
                if (StringUtils.notEmpty(myInsuranceInfo.title) && myInsuranceInfo.title.contains("赠险")){
                    tvDownloadInsurance.setTextColor(gray);
                    tvDownloadInsurance.setBackgroundDrawable(disableDrawable);
                }else {
                    tvDownloadInsurance.setTextColor(green);
                    tvDownloadInsurance.setBackgroundDrawable(enableDrawable);
                }
            } else {
                tvDownloadInsurance.setVisibility(View.GONE);
            }

        }
    }

}
