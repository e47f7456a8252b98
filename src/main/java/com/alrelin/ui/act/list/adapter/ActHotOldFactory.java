/*
 * Supplies the RecyclerView row for ActInfo items. Each row shows a cover image, a title with an
 * optional club mark, the start time and a coloured price label. createAssemblyItem inflates
 * item_act_hot_new into ActHotOldView. Its constructor resolves the views and the colour spans
 * once. Each bind loads the image through Universal Image Loader and rebuilds the price text with
 * getSpan. Tapping a row opens the activity detail for the bound item's id and detail URL.
 */
package com.alrelin.ui.act.list.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrelin.R;
import com.alrelin.api.data.club.ActInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.MedalTextView;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

//活动列表item view
public class ActHotOldFactory extends AssemblyRecyclerItemFactory<ActHotOldFactory.ActHotOldView>{




    @Override
    public boolean isTarget(Object o) {
        return o instanceof ActInfo;
    }

    @Override
    public ActHotOldView createAssemblyItem(ViewGroup parent) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_act_hot_new,parent,false);
        return new ActHotOldView(view);
    }

    class ActHotOldView extends BaseAssemblyRecyclerItem<ActInfo>{

        /**
         * Each view holder builds its own options, shared by every image it loads. Loaded images
         * are cached in memory and on disk and decoded as RGB_565.
         */
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_loading_rect) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.bg_banner_default)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.bg_banner_default)  //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        NetImageView actCover;
        MedalTextView txtActName;
        TextView txtActTime;

        TextView tvCost;

        /**
         * The size spans are in dip because the second argument is true: 14dp for the currency
         * sign, 18dp for the amount.
         */
        AbsoluteSizeSpan sizeSpan=new AbsoluteSizeSpan(14, true);
        AbsoluteSizeSpan bigSizeSpan=new AbsoluteSizeSpan(18, true);

        ForegroundColorSpan greenSpan;
        ForegroundColorSpan gaySpan;


        public ActHotOldView(View itemView) {
            super(itemView);
            actCover=(NetImageView)itemView.findViewById(R.id.act_cover);
            txtActName=(MedalTextView)itemView.findViewById(R.id.txt_act_name);
            txtActTime=(TextView)itemView.findViewById(R.id.txt_act_time);

            tvCost=(TextView)itemView.findViewById(R.id.tv_cost);


            // The colours are looked up once per holder instead of on every bind.
            Resources r = itemView.getContext().getResources();
            greenSpan = new ForegroundColorSpan(r.getColor(R.color.font_green));
            gaySpan=new ForegroundColorSpan(r.getColor(R.color.button_font_color));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int activityId = getData().activityID;
                    String url = getData().detailUrl;
                    UIHelper.startActViewDetail(v.getContext(), activityId, url);
                }
            });
        }

        @Override
        protected void onSetData(int position, ActInfo data) {
            super.onSetData(position, data);

            ImageLoader.getInstance().displayImage(data.cover, actCover, options);


            // A club mark URL is passed only when the item has clubInfo. Otherwise only the title
            // is set.
            if(data.clubInfo==null){
                txtActName.setText(data.title);
            }else {
                txtActName.setText(data.title,data.clubInfo.markUrl);
            }

            txtActTime.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(data.begin));


            tvCost.setText(getSpan(data));

        }

        /**
         * Builds the price label. Any needToPay other than 2 yields a green 14dp "免费", and 2
         * yields "¥" plus the cost.
         */
        private Spannable getSpan(ActInfo info) {
            //免费
            if (info.needToPay != 2) {
                SpannableStringBuilder mSpan = new SpannableStringBuilder(
                        "免费");
                // The range 0 to 2 covers both characters of "免费".
                mSpan.setSpan(greenSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSpan.setSpan(sizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return mSpan;
            } else {
                //收费
                String cost = StringUtils.subZeroAndDot(info.cost);

                SpannableStringBuilder mSpan = new SpannableStringBuilder(
                        "¥" + cost);

                // For a cost of "88" the text is "¥88". Green covers 0 to 3, the 14dp span covers
                // the "¥" at 0 to 1, and the 18dp span covers "88" at 1 to 3, which is the cost
                // length plus one for the sign.
                mSpan.setSpan(greenSpan, 0, mSpan.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSpan.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSpan.setSpan(bigSizeSpan, 1, cost.length()+1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // When there is more than one ticket, "起" is appended in grey at 14dp.
                if ((info.ticketCount > 1)) {
                    mSpan.append("起");
                    mSpan.setSpan(gaySpan, mSpan.length() - 1, mSpan.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // A new span instance is needed here. Setting sizeSpan again on the same
                    // Spannable would move it off the "¥" instead of adding a second range.
                    mSpan.setSpan(new AbsoluteSizeSpan(sizeSpan.getSize(), sizeSpan.getDip()),
                            mSpan.length() - 1, mSpan.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return mSpan;

            }
        }
    }
}
