/*
 * Builds the club dynamic page rows for a RecyclerView. Each ClubDynamicPageSportsInfo with a
 * positive sportID gets a row showing the user's avatar and nick, distance, track image, duration,
 * date and a sport type icon. The constructor finds all views once and wires the clicks, and
 * onSetData fills them on every bind. The click handlers read getData() when tapped, so they act
 * on the current item: tapping the avatar or name opens that user's space, and tapping elsewhere
 * on the row opens the sport record.
 */
package com.alrelin.ui.club.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubDynamicPageSportsInfo;
import com.alrelin.api.data.linkman.UserInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ClubDynamicItemViewFactory extends AssemblyRecyclerItemFactory<ClubDynamicItemViewFactory.ClubDynamicItemView> {


    @Override
    public boolean isTarget(Object o) {
        // Items with a sportID of 0 or below are not claimed here, which leaves them to another
        // factory or to none.
        return o instanceof ClubDynamicPageSportsInfo && ((ClubDynamicPageSportsInfo) o).sportID > 0;
    }

    @Override
    public ClubDynamicItemView createAssemblyItem(final ViewGroup viewGroup) {
        // Passing false for attachToRoot leaves the RecyclerView to add the view itself; the
        // parent is given only for layout parameters.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_club_dynamic_page_list, viewGroup, false);
        return new ClubDynamicItemView(view);
    }

    class ClubDynamicItemView extends BaseAssemblyRecyclerItem<ClubDynamicPageSportsInfo> {

        CircleImageView tvTitle;
        TextView tvName;
        TextView tvDate;
        TextView tvDistance;
        TextView tvKm;
        TextView tvTime;
        NetImageView tvImageType;
        NetImageView itemNetImageView ;

        public ClubDynamicItemView(View itemView) {
            super(itemView);

            itemNetImageView = (NetImageView) itemView.findViewById(R.id.item_NetImageView);
            tvTitle = (CircleImageView) itemView.findViewById(R.id.tv_title);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            tvKm = (TextView) itemView.findViewById(R.id.tv_km);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvImageType = (NetImageView) itemView.findViewById(R.id.tv_image_type);

            // Avatar and name share one handler, so both lead to the same user space screen.
            tvTitle.setOnClickListener(v -> clickAvatar());

            tvName.setOnClickListener(v -> clickAvatar());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClubDynamicPageSportsInfo info = getData();
                    UIHelper.startSportRecordActivity(itemView.getContext(), info.type,info.sportID,info.user);
                }
            });

        }

        /**
         * sumRanges has to be a numeric string, since Double.parseDouble throws otherwise.
         * costTime is divided by 1000L before the int cast, so 90,500 ms reaches secToTime as 90
         * seconds.
         */
        @Override
        protected void onSetData(int i, ClubDynamicPageSportsInfo clubDynamicPageSportsInfo) {
            super.onSetData(i, clubDynamicPageSportsInfo);
            //设置头像
            tvTitle.load80X80Image(clubDynamicPageSportsInfo.user.avatar,0);
            tvTitle.setTag(clubDynamicPageSportsInfo);

            tvName.setText(clubDynamicPageSportsInfo.user.nick);
            tvName.setTag(clubDynamicPageSportsInfo);

            //距离
            tvDistance.setText(DateTimeUtils.changeMetreToKm(Double.parseDouble(clubDynamicPageSportsInfo.sumRanges)));

            //图片
            itemNetImageView.loaderImage(clubDynamicPageSportsInfo.trackImg, 10);

            // 运动时间
            tvTime.setText(DateTimeUtils.secToTime((int)(clubDynamicPageSportsInfo.costTime/1000L),true));

            //设置时间
            tvDate.setText(DateTimeUtils.getTimeYYYYMMDD(clubDynamicPageSportsInfo.createTime));

            //设置运动类型图标
            int type = clubDynamicPageSportsInfo.type;

            // Only types 1, 2 and 3 set an icon; with no default branch, any other type leaves
            // whatever image the view already held.
            switch (type) {
                case 1:
                    tvImageType.setImageResource(R.drawable.dynamic_running);
                    break;
                case 2:
                    tvImageType.setImageResource(R.drawable.dynamic_foot);
                    break;
                case 3:
                    tvImageType.setImageResource(R.drawable.dynamic_ried);
                    break;
            }

        }

        void clickAvatar(){
            UserInfo usr = getData().user;
            // A row without a user returns here and opens nothing.
            if(usr == null){
                return ;
            }
            UIHelper.startOtherSpaceWjbaActivity(getItemView().getContext(), usr.userID);
        }
    }
}
