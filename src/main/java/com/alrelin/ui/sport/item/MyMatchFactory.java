/*
 * Supplies list rows for MyMatchInfo entries. The adapter asks isTarget whether an entry belongs
 * here, createAssemblyItem inflates the row layout, and each MyMatchItem binds its views once in
 * onFindViews and then refills them on every onSetData call. A row shows the match cover and
 * badge, a status label and a progress bar styled by the user's match status, a remaining-time
 * figure, a progress line that depends on the match type, and the rank. The Context given to the
 * constructor is shared by every item for drawable and color lookups.
 */
package com.alrelin.ui.sport.item;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrelin.R;
import com.alrelin.api.data.sport.MyMatchInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.BaseAssemblyItem;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

/**
 * my_match item
 */
public class MyMatchFactory extends AssemblyItemFactory<MyMatchFactory.MyMatchItem> {
    /**
     * Read by ContextCompat when onSetData picks drawables and colors; the inner item class
     * reaches it through its enclosing factory instance.
     */
    private Context context;

    public MyMatchFactory(Context context) {
        this.context = context;
    }

    @Override
    public boolean isTarget(Object item) {
        // Returning true only for MyMatchInfo makes the adapter hand this factory those entries
        // and no others.
        return item instanceof MyMatchInfo;
    }

    @Override
    public MyMatchItem createAssemblyItem(ViewGroup parent) {
        return new MyMatchItem(R.layout.layout_item_my_match, parent);
    }

    /**
     * One instance holds one row's views; the fields are filled in onFindViews and must be bound
     * before onSetData uses them.
     */
    public class MyMatchItem extends BaseAssemblyItem<MyMatchInfo> {
        private RelativeLayout flMatchCover;            // 封面
        private NetImageView ivMatchCover;              // 赛事封面
        private NetImageView ivMatchBadge;              // 赛事徽章
        private ImageView ivTextChallengeStatus;        // 挑战中  挑战成功  挑战失败
        private TextView tvMatchTime;                   // 赛事剩余添加
        private TextView tvMatchName;                   // 赛事名称
        private ProgressBar pbMatchProgress;            // 赛事进度
        private TextView tvMatchProgress;               // 赛事完成进度
        private TextView tvMatchRank;                   // 赛事排名
        private int width;
        private int height;

        public MyMatchItem(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        protected void onFindViews() {
            super.onFindViews();

            flMatchCover = (RelativeLayout) findViewById(R.id.fl_match_cover);
            ivMatchCover = (NetImageView) findViewById(R.id.iv_match_cover);
            ivMatchBadge = (NetImageView) findViewById(R.id.iv_match_badge);
            ivTextChallengeStatus = (ImageView) findViewById(R.id.iv_text_challenge_status);
            tvMatchTime = (TextView) findViewById(R.id.tv_match_time);
            tvMatchName = (TextView) findViewById(R.id.tv_match_name);
            pbMatchProgress = (ProgressBar) findViewById(R.id.pb_match_progress);
            tvMatchProgress = (TextView) findViewById(R.id.tv_match_progress);
            tvMatchRank = (TextView) findViewById(R.id.tv_match_rank);

            // Set once when the views are found rather than on each bind, so every cover in these
            // rows is drawn at 30% opacity whatever the data.
            ivMatchCover.setAlpha(0.3f);
        }

        @Override
        protected void onSetData(int position, MyMatchInfo itemData) {
            ivMatchCover.load640X360Image(itemData.matchCover, 0);
            ivMatchBadge.load160X160Image(itemData.badge, 0);

            // Status 1, 2 and 3 each choose a label image and a progress drawable; any other
            // status value sets neither view.
            switch (itemData.userMatchStatus) {
                case 1:     // 进行中
                    ivTextChallengeStatus.setImageResource(R.drawable.ic_text_challenging);
                    pbMatchProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.pb_my_match_challenging));
                    break;
                case 2:     // 成功
                    ivTextChallengeStatus.setImageResource(R.drawable.ic_text_challenge_success);
                    pbMatchProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.pb_my_match_challenging));
                    break;
                case 3:     // 失败
                    ivTextChallengeStatus.setImageResource(R.drawable.ic_text_challenge_fail);
                    pbMatchProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.pb_my_match_challenge_fail));
                    break;
            }

            // A zero or negative endTime is shown as "0" with one color resource, and a positive
            // value is printed as-is with the other.
            if (itemData.endTime <= 0) {
                tvMatchTime.setTextColor(ContextCompat.getColor(context, R.color.color_bfbfbf));
                tvMatchTime.setText("0");
            } else {
                tvMatchTime.setTextColor(ContextCompat.getColor(context, R.color.color_ff7e56));
                tvMatchTime.setText(itemData.endTime + "");
            }

            tvMatchName.setText(itemData.matchTitle);

            // complete is scaled by 100 and truncated by the int cast, e.g. 0.456 becomes 45; the
            // same number drives both the bar and the percent text.
            int process = (int) (itemData.complete * 100.0);
            pbMatchProgress.setProgress(process);

            StringBuilder stringBuilder = new StringBuilder();
            // Type 3 reports sign-ins done against sign-ins required, e.g. 4 and 10 with complete
            // 0.4 give "已完成打卡 4/10   40%"; every other type reports the finished distance
            // converted to km by DateTimeUtils.
            if (itemData.matchType == 3) {
                stringBuilder.append("已完成打卡 ")
                        .append(itemData.signInCount)
                        .append("/")
                        .append(itemData.needSignInCount);
            } else {
                stringBuilder.append("已完成 ")
                        .append(DateTimeUtils.changeMetreToKmForMatch(itemData.finshDistance))
                        .append("km");
            }

            stringBuilder.append("   ")
                    .append(process)
                    .append("%");

            // Only type 2 appends the elapsed time, formatted from useTime by
            // DateTimeUtils.secToTime.
            if (itemData.matchType == 2) {
                stringBuilder.append("   ")
                        .append("用时 ")
                        .append(DateTimeUtils.secToTime(itemData.useTime, true));
            }

            tvMatchProgress.setText(stringBuilder.toString());

            tvMatchRank.setText(itemData.rank);
        }
    }
}
