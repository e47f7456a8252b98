/*
 * Shows a pull-to-refresh list of activities of one kind, chosen by the constructor's type (HOT,
 * NEW or SAME_CITY), and falls back to empty, error or no-location views. The constructor inflates
 * the layout, binds ActHostAdapter to the inherited arrayList, creates the list request, fills the
 * list from that request's cache and then starts a refresh. reload and loadmore post the request,
 * and its results come back through onSuccess and onFailure, which switch between the list and the
 * placeholder views. Same-city lists are only requested once a stored LBS city exists; otherwise a
 * tip with a clickable link to the system location settings is shown.
 */
package com.alrelin.ui.act.manager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrelin.R;
import com.alrelin.api.data.club.ActInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.act.ActHotListRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.MedalTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * 活动市场页
 */
public class ActHotPage extends WJBaseTableView {
    /**
     * Registered with this page as its response listener; the page passes its type to it, and the
     * paging offset is reset on each reload.
     */
    private ActHotListRequest mListRequest;
    private PullToRefreshListView pullRefreshListView;
    private View view;
    private ViewHolder vh;
    public static final int HOT = 1;
    public static final int NEW = 2;
    public static final int SAME_CITY = 3;
    /**
     * One of HOT, NEW or SAME_CITY; only SAME_CITY changes behaviour in this class (location check
     * and empty view).
     */
    public int mActType;
    public boolean refresh = false;
    MultiStateView multiStateView;

    public ActHotPage(Context context, int type) {
        super(context);

        mActType = type;

        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_city_wide_club, null);
        pullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lvRefresh);
        pullRefreshListView.setDividerHeight(1);

        vh = new ViewHolder();
        multiStateView = (MultiStateView) view.findViewById(R.id.multistate);
        vh.rl_NoDataView = (RelativeLayout) view.findViewById(R.id.rl_no_data_view);
        vh.tv_NoDataTips = (TextView) view.findViewById(R.id.tv_club_no_city_wide);
        vh.btn_CreateAct = (Button) view.findViewById(R.id.btn_create);

        vh.rl_LocationFail = (RelativeLayout) view.findViewById(R.id.rl_no_location_view);
        vh.tv_LocationFailTips = (TextView) view.findViewById(R.id.tv_club_no_location);
        vh.tv_LocationFailTips.setVisibility(View.GONE);

        // The adapter is given the same arrayList the page fills, so rows added to that list
        // appear after a notify.
        bindPullListViewControl(pullRefreshListView, new ActHostAdapter(getContext(), arrayList));

        // Must run before the cache is read on the next line, which dereferences mListRequest.
        initRequest();

        // Cached rows are shown at once so the list is not blank while the manual refresh below
        // fetches fresh data.
        arrayList.addAll(mListRequest.loadCache().getArrayList());
        tableAdapter.notifyDataSetChanged();

        pullRefreshListView.manualRefresh();
    }

    private void initRequest() {
        mListRequest = new ActHotListRequest(mActType);
        mListRequest.setOnResponseListener(this);
    }

    /**
     * 用于同城页面，未获取到定位信息时的特殊处理
     */
    public void setLocationFailTipsVisiable(boolean visiable) {
        vh.tv_LocationFailTips.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * Re-registers this page as listener, undoing the null set in OnDestory when the page is shown
     * again.
     */
    public void onShowToUser() {
        mListRequest.setOnResponseListener(this);
    }

    @Override
    public void OnDestory() {
        // Clearing the listener keeps a response that arrives after destruction from updating this
        // page's views.
        mListRequest.setOnResponseListener(null);
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // No null check on data or position, so the position must fall inside the adapter's list.
        ActInfo data = (ActInfo) tableAdapter.getItem(position);
        if (StringUtils.notEmpty(data.detailUrl))
            UIHelper.startActViewDetail(getContext(), data.activityID, data.detailUrl);
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        // The error view replaces the list only when nothing is loaded; if cached or earlier rows
        // exist they stay visible.
        if (arrayList == null || arrayList.size() <= 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the error view starts a new refresh and returns to the content state
                    // before the result is known.
                    listView.manualRefresh();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                }
            });

        }
    }

    @Override
    public void reload() {
        // SAME_CITY needs a stored city before any request; the other types always reset to the
        // first page and post.
        if (mActType == SAME_CITY) {
            //判断当前定位是否为空
            if (StringUtils.isEmpty(LocalStore.shareInstance().getStoreOnlyFlag().getLBSCity())) {
                //没有進行定位，赶紧提示用户进行定位
                vh.rl_LocationFail.setVisibility(View.VISIBLE);
                CharSequence txt = vh.tv_LocationFailTips.getText();
                SpannableString spanableInfo = new SpannableString(txt);
                // Characters 10 to 14 of the tip text become a clickable link, so the tip text
                // must be at least 15 characters long or setSpan throws.
                spanableInfo.setSpan(new noLocationClickSpan(), 10, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                vh.tv_LocationFailTips.setText(spanableInfo);
                // LinkMovementMethod is needed for the ClickableSpan to receive taps inside the
                // TextView.
                vh.tv_LocationFailTips.setMovementMethod(LinkMovementMethod.getInstance());
                pullRefreshListView.setVisibility(View.GONE);

            } else {
                vh.rl_LocationFail.setVisibility(View.GONE);
                pullRefreshListView.setVisibility(View.VISIBLE);

                // Start 0 makes the request fetch the first page, as a refresh should.
                mListRequest.setStart(0);
                mListRequest.executePost();
            }
        } else {
            mListRequest.setStart(0);
            mListRequest.executePost();
        }
    }

    /**
     * Link style for the location tip: colored and not underlined, and a tap opens the system
     * location settings.
     */
    private class noLocationClickSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getContext().getResources().getColor(R.color.color_517fae));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            UIHelper.startSystemLocationSetting(getContext());
            refresh = true;
        }
    }

    @Override
    public void loadmore() {
        // Unlike reload, start is not reset here, so the request continues from whatever start
        // position it currently holds.
        mListRequest.executePost();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The base class runs first, so the size check below sees arrayList as the base class left
        // it after this response.
        super.onSuccess(response);
        // Only status 1 is handled as success; any other status shows the response's error message
        // as a toast.
        if (response.getStatus() == 1) {
            // Only the same-city list gets the empty view with a create-activity button; other
            // types keep showing the empty list.
            if (arrayList.size() <= 0 && (mActType == SAME_CITY)) {
                vh.rl_NoDataView.setVisibility(View.VISIBLE);
                vh.tv_NoDataTips.setText(R.string.no_same_city_act_tips);
                vh.btn_CreateAct.setText(R.string.create_act);
                vh.btn_CreateAct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.startPublishActActivity(getContext());
                    }
                });
                pullRefreshListView.setVisibility(View.GONE);
            } else {
                vh.rl_NoDataView.setVisibility(View.GONE);
                pullRefreshListView.setVisibility(View.VISIBLE);
            }
        } else {
            UIHelper.ToastErrorMessage(getContext(), response.getError_msg());
        }
    }

    /**
     * Holds the placeholder views of the page layout, found once in the constructor.
     */
    class ViewHolder {
        RelativeLayout rl_NoDataView;
        TextView tv_NoDataTips;
        Button btn_CreateAct;

        RelativeLayout rl_LocationFail;
        TextView tv_LocationFailTips;
    }

    /**
     * Caches one row's child views so recycled rows skip findViewById.
     */
    static class ActHotItemViewHolder {
        public final NetImageView ivCover;
        public final MedalTextView txtName;
        public final TextView txtTime;
        public final TextView txtCost;

        public ActHotItemViewHolder(View itemView) {
            ivCover = (NetImageView) itemView.findViewById(R.id.act_cover);
            txtName = (MedalTextView) itemView.findViewById(R.id.txt_act_name);
            txtTime = (TextView) itemView.findViewById(R.id.txt_act_time);
            txtCost = (TextView) itemView.findViewById(R.id.tv_cost);
        }
    }

    static class ActHostAdapter extends BaseAdapter {

        private List<Object> mDatas;
        private Context mContext;
        private LayoutInflater mLayoutInflater;
        /**
         * The color spans and sizeSpan are shared by all rows; that is fine because each row
         * builds its own Spannable.
         */
        ForegroundColorSpan greenSpan;
        ForegroundColorSpan gaySpan;
        /**
         * 13 and 18 are sizes in dip, because the second argument is true.
         */
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
        AbsoluteSizeSpan bigSizeSpan = new AbsoluteSizeSpan(18, true);

        public ActHostAdapter(Context context, List<Object> datas) {
            this.mContext = context;
            this.mDatas = datas;
            mLayoutInflater = LayoutInflater.from(context);
            Resources resources = mContext.getResources();
            greenSpan = new ForegroundColorSpan(resources.getColor(R.color.font_green));
            gaySpan = new ForegroundColorSpan(resources.getColor(R.color.button_font_color));
        }

        @Override
        public int getCount() {
            return mDatas != null ? mDatas.size() : 0;
        }

        @Override
        public ActInfo getItem(int position) {
            return (ActInfo) mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ActInfo item = getItem(position);

            ActHotItemViewHolder holder;

            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.item_act_hot_new, parent, false);
                holder = new ActHotItemViewHolder(convertView);
                convertView.setTag(holder);
                // Image options are built once per inflated row and stored on the cover view, so
                // recycled rows reuse them instead of building new ones on each bind.
                holder.ivCover.setTag(getOption());

            } else {
                holder = (ActHotItemViewHolder) convertView.getTag();
            }

            DisplayImageOptions tag = (DisplayImageOptions) holder.ivCover.getTag();

            // ImageLoader uses the stored options, so a missing or failed cover shows the default
            // banner and a loading cover shows the loading image.
            ImageLoader.getInstance().displayImage(item.cover, holder.ivCover, tag);

            holder.txtName.setText(item.title);
            holder.txtTime.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(item.begin));
            holder.txtCost.setText(getSpan(item));

            return convertView;
        }

        /**
         * Decoding with RGB_565 uses two bytes per pixel and drops alpha, halving memory compared
         * with ARGB_8888.
         */
        private DisplayImageOptions getOption() {
            return new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.image_loading_rect)
                    .showImageForEmptyUri(R.drawable.bg_banner_default)
                    .showImageOnFail(R.drawable.bg_banner_default)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }

        /**
         * Builds the price label. For example, with needToPay 2, cost text "30" and ticketCount 2,
         * this gives "¥30起": green over 0 to 3, 13dip over 0 to 1, 18dip over 1 to 3, then gray
         * and 13dip over 3 to 4.
         */
        private Spannable getSpan(ActInfo act) {
            // Every needToPay value other than 2 shows 免费 in green at 13dip.
            if (act.needToPay != 2) {
                SpannableStringBuilder free = new SpannableStringBuilder("免费");
                free.setSpan(greenSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                free.setSpan(sizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return free;
            } else {
                String cost = StringUtils.subZeroAndDot(act.cost);
                SpannableStringBuilder costSpan = new SpannableStringBuilder("¥" + cost);
                costSpan.setSpan(greenSpan, 0, costSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                costSpan.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The large size covers only the digits, starting after the one-character currency
                // sign.
                costSpan.setSpan(bigSizeSpan, 1, cost.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The trailing 起 is added only when more than one ticket exists, and it is styled
                // gray and small.
                if (act.ticketCount > 1) {
                    costSpan.append("起");
                    int length = costSpan.length();
                    costSpan.setSpan(gaySpan, length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A new span object is needed here; setting sizeSpan again on the same
                    // Spannable would move it off the currency sign instead of adding a second
                    // range.
                    costSpan.setSpan(new AbsoluteSizeSpan(sizeSpan.getSize(), sizeSpan.getDip()), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return costSpan;
            }
        }


    }


}
