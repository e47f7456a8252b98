/*
 * Builds the recycler rows for a club's activities: the factory claims ClubActInfo objects and
 * inflates the activity row, and each Item finds its views, wires one row click, and refills the
 * views on every bind. Binding shows the cover, title, time range, applicant count, a background
 * and label that depend on the flag, a red dot, an optional price and a new marker. The bound
 * object is kept in the info field, so the single listener always acts on the row's current entry.
 */
package com.alrelin.ui.club.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.store.ClubNewActMsgStore;
import com.alrelin.api.data.activity.ClubActInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ClubActFactory extends AssemblyRecyclerItemFactory<ClubActFactory.Item> {

    /**
     * Narrowed from the constructor's long and later handed to the message store together with the
     * activity id.
     */
    public int clubId;

    public ClubActFactory(long clubId) {
        super();
        this.clubId = (int) clubId;
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof ClubActInfo;
    }

    @Override
    public Item createAssemblyItem(ViewGroup viewGroup) {
        return new Item(R.layout.club_item_club_detail_act, viewGroup);
    }


    public class Item extends AssemblyRecyclerItem<ClubActInfo> {
        /**
         * Replaced on each bind. It stays null until the first bind, which is why the click
         * handler checks it.
         */
        ClubActInfo info;
        NetImageView iv_club_avatar;
        EmojiTextView tv_act_title;
        TextView tv_time;
        TextView tv_member;
        TextView tv_dynamic_count;
        View redDot;

        TextView tv_Cost;

        TextView itmeClubApplying;
        RelativeLayout rlItmeClubDetailAct;
        View actNew;

        public Item(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }


        @Override
        protected void onFindViews() {
            iv_club_avatar = (NetImageView) findViewById(R.id.iv_club_avatar);
            tv_act_title = (EmojiTextView) findViewById(R.id.tv_act_title);
            tv_time = (TextView) findViewById(R.id.tv_time);
            tv_member = (TextView) findViewById(R.id.tv_member);
            tv_dynamic_count = (TextView) findViewById(R.id.tv_dynamic_count);
            redDot = findViewById(R.id.reddot);
            itmeClubApplying = (TextView) findViewById(R.id.itme_club_applying);
            rlItmeClubDetailAct = (RelativeLayout) findViewById(R.id.rl_itmeClubDetail_act);
            tv_Cost = (TextView) findViewById(R.id.tv_cost);
            actNew = findViewById(R.id.tv_new);
        }

        @Override
        protected void onConfigViews(Context context) {
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (info == null)
                        return;
                    // Only the first tap marks the activity read. It flips the flag locally,
                    // redraws the whole list, records the read state in the store under the club
                    // id and activity id, and posts a SysMsgEvent of type 40. Later taps go
                    // straight to the detail page.
                    if (info.is_read == 0) {
                        info.is_read = 1;
                        ClubActFactory.this.getAdapter().notifyDataSetChanged();
                        ClubNewActMsgStore.shareInstance()
                                .makeAsRead(clubId, (int) info.actID);
                        BusProvider.getDefault().post(new SysMsgEvent(40, null));
                    }
                    // The detail page opens on every tap, read or not, using the activity id
                    // narrowed to int and the detail URL.
                    UIHelper
                            .startActViewDetail(context, (int) info.actID, info.detailUrl);
                }
            });
        }


        @Override
        protected void onSetData(int i, ClubActInfo info) {
            this.info = info;
            iv_club_avatar.setRoundPx(10);
            iv_club_avatar.load160X160Image(info.cover, 10);
            tv_act_title.setText(info.title);
            tv_time.setText(DateTimeUtils.timeT8(info.beginTime) + "-" + DateTimeUtils.timeT8(info.endTime));
            tv_member.setText(info.applyCount + "");

            // Flag 3 hides the applying label on a white background, 2 hides it on the
            // color_f0fbff background, and 1 shows it on that same background. Any other value
            // changes neither, so the row keeps whatever its previous binding left.
            switch (info.flag) {
                case 3:
                    itmeClubApplying.setVisibility(View.GONE);
                    this.getItemView().setBackgroundColor
                            (WJApplication.getAppContext()
                                    .getResources().getColor(R.color.white));

                    break;
                case 2:
                    itmeClubApplying.setVisibility(View.GONE);
                    this.getItemView().setBackgroundColor
                            (WJApplication.getAppContext()
                                    .getResources().getColor(R.color.color_f0fbff));
                    break;
                case 1:
                    itmeClubApplying.setVisibility(View.VISIBLE);
                    this.getItemView().setBackgroundColor
                            (WJApplication.getAppContext()
                                    .getResources().getColor(R.color.color_f0fbff));
                    break;
            }

            // The red dot depends only on whether the image field is non-empty, not on any read
            // state.
            if (StringUtils.notEmpty(info.image)) {
                redDot.setVisibility(View.VISIBLE);

            } else {
                redDot.setVisibility(View.GONE);
            }

            // A price shows only when howToPay is 2 or more. With more than one ticket tier the
            // minimum-price string is used, otherwise the plain price string; both are filled with
            // the cost passed through subZeroAndDot.
            if (info.howToPay >= 2) {
                if (info.ticketCount > 1) {
                    tv_Cost.setVisibility(View.VISIBLE);
                    //多档
                    tv_Cost.setText(StringHandler.getString(R.string.string_money_min, StringUtils.subZeroAndDot(info.cost)));
                } else {
                    //一档
                    tv_Cost.setVisibility(View.VISIBLE);
                    tv_Cost.setText(StringHandler.getString(R.string.string_money, StringUtils.subZeroAndDot(info.cost)));
                }
            } else {
                tv_Cost.setVisibility(View.GONE);
            }


            // Only a value of exactly 1 shows the new marker, and GONE removes its space from the
            // layout.
            actNew.setVisibility(info.isNewNotRead == 1 ? View.VISIBLE : View.GONE);

        }
    }
}
