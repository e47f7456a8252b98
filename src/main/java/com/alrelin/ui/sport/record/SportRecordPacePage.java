/*
 * Shows a record's pace breakdown: a header with the average pace and the minPace string, and a
 * vertical list of bars, one per pace entry. Each bar's length and background show how that entry
 * compares with the record's extremes. The constructor inflates the layout through getView before
 * init caches its views. setData rebuilds the list or shows a no-pace tip in its place;
 * startAnimation and stopAnimation act on the bars it added, and OnDestory stops them.
 */
package com.alrelin.ui.sport.record;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.PaceDetail;
import com.alrelin.api.data.sport.SportRecordInfo;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.sport.SportRecordPaceItemView;

import java.util.ArrayList;

public class SportRecordPacePage extends WJBaseView {

    private View view;
    private ViewHolder vh;
    private SportRecordInfo info;
    private int sportMode;

    public SportRecordPacePage(Context context, int sportMode) {
        super(context);
        this.sportMode = sportMode;
        getView();
        init();
    }

    class ViewHolder {
        LinearLayout ll_PaceList;
        TextView tv_AveragePace, tv_MaxPace;
        TextView noPaceTips;
        ScrollView sl;
    }

    private void init() {
        if (vh == null) {
            vh = new ViewHolder();
        }
        vh.ll_PaceList = (LinearLayout) view.findViewById(R.id.ll_pace_list);
        vh.tv_AveragePace = (TextView) view.findViewById(R.id.tv_average_pace);
        vh.tv_MaxPace = (TextView) view.findViewById(R.id.tv_max_pace);
        vh.noPaceTips = (TextView) view.findViewById(R.id.no_pcae_tips);
        vh.sl = (ScrollView) view.findViewById(R.id.sl);

        UtilTool.setImpactFont(vh.tv_AveragePace);
        UtilTool.setImpactFont(vh.tv_MaxPace);
    }

    /* (non-Javadoc)
     * @see com.alrelin.ui.main.WJBaseView#getView()
     */
    @Override
    public View getView() {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.page_sport_record_pace, null);
        }
        return view;
    }


    // 开始拉伸动画
    public void startAnimation() {
        // Each child is cast to SportRecordPaceItemView. setData clears the list before adding
        // only such items, so the cast holds once setData has filled it.
        int childCount = vh.ll_PaceList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ((SportRecordPaceItemView) vh.ll_PaceList.getChildAt(i)).startAnimation();
        }
    }


    // 结束拉伸动画
    public void stopAnimation() {
        int childCount = vh.ll_PaceList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // clearAnimation is a plain View method, so no cast is needed here.
            vh.ll_PaceList.getChildAt(i).clearAnimation();
        }
    }

    @Override
    public void OnDestory() {
        super.OnDestory();
        stopAnimation();
    }

    public void setData(SportRecordInfo info) {
        this.info = info;
        // A null or empty list shows the tip and hides the scroll view. Otherwise info.minPace and
        // info.maxPace must both be set, as both are read below.
        if (info.paceDetails != null && info.paceDetails.size() != 0) {
            vh.noPaceTips.setVisibility(View.GONE);
            vh.sl.setVisibility(View.VISIBLE);
            // tv_MaxPace receives minPace.paceString; averagePace is already a string on the
            // record.
            setPaceText(info.averagePace, info.minPace.paceString);
            ArrayList<PaceDetail> paceDetails = info.paceDetails;
            // Clearing first keeps a repeat call from stacking a second set of bars.
            vh.ll_PaceList.removeAllViews();
            int size = paceDetails.size();
            PaceDetail detail;
            double paceLength = 0;
            long startTime = 0;
            for (int i = 0; i < size; i++) {
                detail = paceDetails.get(i);
                SportRecordPaceItemView itemView = new SportRecordPaceItemView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(UIHelper.dipToPx(getContext(), 20), UIHelper.dipToPx(getContext(), 9), 0, 0);
                itemView.setLayoutParams(params);

                // Bar length as a share of maxPace: 300 over 400 gives 0.75, and the entry equal
                // to maxPace gives 1.0. A maxPace of 0 gives Infinity or NaN, since both sides are
                // doubles.
                paceLength = (double) detail.paceLong / (double) info.maxPace.paceLong;
                int drawbleID = 0;
                // The maxPace test runs first, so an entry within 100 of both extremes takes the
                // first background. With max 600 and min 250: 550 takes the first, 300 the second,
                // and 450 the third.
                if (Math.abs(detail.paceLong - info.maxPace.paceLong) < 100) {
                    drawbleID = R.drawable.bg_15radius_4ac5ed_fill;
                } else if (Math.abs(detail.paceLong - info.minPace.paceLong) < 100) {
                    drawbleID = R.drawable.bg_15radius_ff7e56_fill;
                } else {
                    drawbleID = R.drawable.bg_15radius_3dd1a5_fill;
                }

                // Running total of paceLong, written onto the record's own PaceDetail objects;
                // paces 300 then 320 give 300 then 620.
                startTime += detail.paceLong;
                detail.toStartTime = startTime;
                itemView.setData(detail, paceLength, drawbleID);
                vh.ll_PaceList.addView(itemView);
            }
        } else {
            vh.noPaceTips.setVisibility(View.VISIBLE);
            vh.sl.setVisibility(View.GONE);
        }

    }

    private void setPaceText(String averagePace, String maxPace) {
        // sp2px yields pixels, and the false flag tells AbsoluteSizeSpan the size is in pixels
        // rather than dip.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(UIHelper.sp2px(getContext(), 18), false);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

        String label = getContext().getString(R.string.average_pace);
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(label).append("  " + averagePace);
        // Spans start at the label's end, so the two spaces and the value get the larger bold
        // style while the label keeps the view's own style.
        ssb.setSpan(sizeSpan, label.length(), ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(styleSpan, label.length(), ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        vh.tv_AveragePace.setText(ssb);

        label = getContext().getString(R.string.max_pace);
        ssb = SpannableStringBuilder.valueOf(label).append("  " + maxPace);
        ssb.setSpan(sizeSpan, label.length(), ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(styleSpan, label.length(), ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        vh.tv_MaxPace.setText(ssb);
    }
}
