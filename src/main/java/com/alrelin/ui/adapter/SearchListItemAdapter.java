/*
 * Shows grouped search results in a list, where each row is one SearchInfo whose type picks both
 * the row layout and the method that fills it. getView inflates the layout for a new row and then
 * always calls the matching init…ItemView method with the row's nested list. That method hides
 * every slot, shows up to five contacts or clubs or up to two activities or articles, and binds
 * each visible slot's text, image and click action. The keyword from setKw is shared by every
 * bind: setText uses it to colour matches, and the "view more" links pass it on. Rows come from
 * the SearchResultInfo given to setResult.
 */
package com.alrelin.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.club.ActInfo;
import com.alrelin.api.data.club.ArticleInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.MyArticleInfo;
import com.alrelin.api.data.common.SearchInfo;
import com.alrelin.api.data.common.SearchResultInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.main.MoreSearchActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.List;

public class SearchListItemAdapter extends BaseAdapter {
    /**
     * Views for one activity or article slot: title, time and description.
     */
    static class ActHolder {
        public TextView title, time, desc;
    }

    /**
     * Views for one contact or club slot: avatar or logo, and name.
     */
    static class ContactHolder {
        public NetImageView icon;
        public TextView contactName;
    }

    /**
     * Kept as the tag of each inflated row. itemIds maps slot index 0–4 to child view ids, and the
     * activity and article rows use only the first two.
     */
    static class ViewHolder {
        public ContactHolder cvh0, cvh1, cvh2, cvh3, cvh4;// 联系人
        public ContactHolder clubcvh0, clubcvh1, clubcvh2, clubcvh3, clubcvh4;// club
        public ActHolder avh0, avh1;// 活动
        public ActHolder atvh0, atvh1;// 文章
        public RelativeLayout viewMore;
        public RelativeLayout aviewMore;
        public int[] itemIds = {R.id.item0, R.id.item1, R.id.item2, R.id.item3, R.id.item4};

    }

    /**
     * Search keyword used to highlight text and passed to the "view more" screens. While it is
     * null, setText writes nothing.
     */
    private String keywrods;

    public void setKw(String kw) {
        keywrods = kw;
    }

    /**
     * Starts as an empty SearchResultInfo from the constructor, so the adapter holds a result
     * object before setResult is called.
     */
    private SearchResultInfo result;

    public SearchResultInfo getResult() {
        return result;
    }

    /**
     * Only swaps the reference. Nothing here calls notifyDataSetChanged, so the list redraws only
     * when the caller triggers it.
     */
    public void setResult(SearchResultInfo result) {
        this.result = result;
    }

    public List<SearchInfo> getItems() {
        return result.getList();
    }

    private LayoutInflater inflater;

    public SearchListItemAdapter(Activity context) {
        this.inflater = LayoutInflater.from(context);
        result = new SearchResultInfo();
        mContext = context;
    }

    @Override
    public int getCount() {
        return result.getList().size();
    }

    @Override
    public SearchInfo getItem(int position) {
        return result.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The type is returned unchanged from the data. The BaseAdapter contract expects it to lie
     * between 0 and getViewTypeCount() - 1, which is 0–4 here.
     */
    @Override
    public int getItemViewType(int position) {
        SearchInfo info = getItem(position);
        return info.type;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    private Activity mContext;

    /**
     * ListView recycles a convertView only for a row of the same view type, so a recycled view
     * already has the layout and holder for this row's type.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        SearchInfo info = getItem(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // 1: contacts, 2: clubs, 3: activities, 4: articles
            switch (getItemViewType(position)) {
                case 1:
                    convertView = inflater.inflate(
                            R.layout.listitem_search_item_contact, null);
                    break;
                case 2:
                    convertView = inflater.inflate(
                            R.layout.listitem_search_item_club, null);
                    break;
                case 3:
                    convertView = inflater
                            .inflate(R.layout.listitem_search_item_act, null);
                    break;
                case 4:
                    convertView = inflater.inflate(
                            R.layout.listitem_search_item_article, null);
                    break;
            }

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on every call, including for recycled views, because a reused row still
        // shows the previous row's entries and click targets.
        switch (getItemViewType(position)) {
            case 1:
                initContactItemView(convertView, viewHolder, info.list);
                break;
            case 2:
                initClubItemView(convertView, viewHolder, info.list);
                break;
            case 3:
                initActItemView(convertView, viewHolder, info.list);
                break;
            case 4:
                initArticleItemView(convertView, viewHolder, info.list);
                break;
        }

        return convertView;
    }

    /**
     * All five slots are hidden first so that a recycled row does not keep stale entries. For
     * example, 3 users show slots 0–2 and leave slots 3–4 gone, while 8 users show only the first
     * five.
     */
    private void initContactItemView(View v, ViewHolder vh, List<Object> users) {
        for (int i = 0; i < 5; i++) {
            View view = v.findViewById(vh.itemIds[i]);
            view.setVisibility(View.GONE);
        }

        int len = users.size();
        if (len > 5) {
            len = 5;
        }
        for (int i = 0; i < len; i++) {
            View itemView = v.findViewById(vh.itemIds[i]);
            itemView.setVisibility(View.VISIBLE);
            // For a type 1 row the nested list must hold UserInfo objects, or this cast throws.
            final UserInfo user = (UserInfo) users.get(i);
            switch (i) {
                case 0:
                    initItem(vh.cvh0, itemView, user);
                    break;
                case 1:
                    initItem(vh.cvh1, itemView, user);
                    break;
                case 2:
                    initItem(vh.cvh2, itemView, user);
                    break;
                case 3:
                    initItem(vh.cvh3, itemView, user);
                    break;
                case 4:
                    initItem(vh.cvh4, itemView, user);
                    break;
            }
        }

    }

    /**
     * Same slot logic as the contact row, but the elements must be ClubInfo and each slot is
     * filled by initClubItem.
     */
    private void initClubItemView(View v, ViewHolder vh, List<Object> clubs) {
        for (int i = 0; i < 5; i++) {
            View view = v.findViewById(vh.itemIds[i]);
            view.setVisibility(View.GONE);
        }


        int len = clubs.size();
        if (len > 5) {
            len = 5;
        }
        for (int i = 0; i < len; i++) {
            View itemView = v.findViewById(vh.itemIds[i]);
            itemView.setVisibility(View.VISIBLE);
            final ClubInfo club = (ClubInfo) clubs.get(i);
            switch (i) {
                case 0:
                    initClubItem(vh.clubcvh0, itemView, club);
                    break;
                case 1:
                    initClubItem(vh.clubcvh1, itemView, club);
                    break;
                case 2:
                    initClubItem(vh.clubcvh2, itemView, club);
                    break;
                case 3:
                    initClubItem(vh.clubcvh3, itemView, club);
                    break;
                case 4:
                    initClubItem(vh.clubcvh4, itemView, club);
                    break;
            }
        }

    }

    /**
     * Finds the icon and name inside the slot view, loads the avatar through load160X160Image, and
     * writes the highlighted nick. Setting a new click listener replaces the one left on a
     * recycled slot, so a tap opens this user's space by userId.
     */
    private void initItem(ContactHolder itemVh, View v, final UserInfo u) {
        itemVh = new ContactHolder();
        itemVh.icon = ((NetImageView) v.findViewById(R.id.icon));
        itemVh.contactName = ((TextView) v.findViewById(R.id.contactName));
        itemVh.icon.load160X160Image(u.avatar, 10);
        setText(itemVh.contactName, u.nick);
        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UIHelper.startOtherSpaceWjbaActivity(mContext, u.userId);
            }
        });
    }

    /**
     * Club version of initItem: shows the logo and highlighted title, and a tap opens the club
     * detail for clubID.
     */
    private void initClubItem(ContactHolder itemVh, View v, final ClubInfo u) {
        itemVh = new ContactHolder();
        itemVh.icon = ((NetImageView) v.findViewById(R.id.icon));
        itemVh.contactName = ((TextView) v.findViewById(R.id.contactName));
        itemVh.icon.load160X160Image(u.logo, 10);
        setText(itemVh.contactName, u.title);
        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UIHelper.startClubDetail(mContext, u.clubID);
            }
        });
    }

    /**
     * Activity rows have only two slots, item0 and item1. For example, 5 activities show the first
     * 2. The viewMore view is looked up on every bind, and its click wiring is skipped when the
     * layout has no such view.
     */
    private void initActItemView(View v, ViewHolder vh, List<Object> acts) {
        v.findViewById(R.id.item0).setVisibility(View.GONE);
        v.findViewById(R.id.item1).setVisibility(View.GONE);
        int len = acts.size();

        if (len > 2) {
            len = 2;
        }
        for (int i = 0; i < len; i++) {
            View itemView = v.findViewById(vh.itemIds[i]);
            itemView.setVisibility(View.VISIBLE);

            final ActInfo act = (ActInfo) acts.get(i);
            switch (i) {
                case 0:
                    initActItem(vh.avh0, itemView, act);
                    break;
                case 1:
                    initActItem(vh.avh1, itemView, act);
                    break;

            }

        }
        vh.viewMore = ((RelativeLayout) v.findViewById(R.id.viewMore));
        if (vh.viewMore != null) {
            vh.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyword field is read at click time, so the screen receives whatever
                    // keyword is current when the user taps.
                    UIHelper.startMoreSearchActivity(mContext, MoreSearchActivity.TYPE_SEARCH_ACT, keywrods);
                }
            });
        }
    }

    /**
     * Fills one activity slot: the start time inf.begin is formatted by
     * DateTimeUtils.getTimeYYYYMMDDHHMM, and a tap opens the activity by its id and detail URL.
     */
    private void initActItem(ActHolder itemVh, View v, final ActInfo inf) {
        itemVh = new ActHolder();
        itemVh.title = (TextView) v.findViewById(R.id.title);
        itemVh.time = (TextView) v.findViewById(R.id.time);
        itemVh.desc = (TextView) v.findViewById(R.id.desc);
        setText(itemVh.title, inf.title);
        itemVh.time.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(inf.begin));
        setText(itemVh.desc, inf.intro);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startActViewDetail(mContext, inf.activityID, inf.detailUrl);
            }
        });
    }

    /**
     * Article version of initActItemView: it caps the list at two slots and links viewMore to the
     * article search type.
     */
    private void initArticleItemView(View v, ViewHolder vh, List<Object> acts) {
        v.findViewById(R.id.item0).setVisibility(View.GONE);
        v.findViewById(R.id.item1).setVisibility(View.GONE);
        int len = acts.size();

        if (len > 2) {
            len = 2;
        }
        for (int i = 0; i < len; i++) {
            View itemView = v.findViewById(vh.itemIds[i]);
            itemView.setVisibility(View.VISIBLE);


            final ArticleInfo act = (ArticleInfo) acts.get(i);
            switch (i) {
                case 0:
                    initArticleItem(vh.atvh0, itemView, act);
                    break;
                case 1:
                    initArticleItem(vh.atvh1, itemView, act);
                    break;

            }

        }
        vh.aviewMore = ((RelativeLayout) v.findViewById(R.id.viewMore));
        if (vh.aviewMore != null) {
            vh.aviewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startMoreSearchActivity(mContext, MoreSearchActivity.TYPE_SEARCH_ARTICLE, keywrods);
                }
            });
        }
    }

    /**
     * Same as initActItem, but the time comes from inf.time and the click starts the article
     * viewer.
     */
    private void initArticleItem(ActHolder itemVh, View v, final ArticleInfo inf) {
        itemVh = new ActHolder();
        itemVh.title = (TextView) v.findViewById(R.id.title);
        itemVh.time = (TextView) v.findViewById(R.id.time);
        itemVh.desc = (TextView) v.findViewById(R.id.desc);
        setText(itemVh.title, inf.title);
        itemVh.time.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(inf.time));
        setText(itemVh.desc, inf.intro);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The article id and URL are copied into a MyArticleInfo only when the user taps,
                // because that object is what startWatchArticle takes.
                MyArticleInfo artInfo = new MyArticleInfo();
                artInfo.articalID = inf.articleID;
                artInfo.articalUrl = inf.detailUrl;
                UIHelper.startWatchArticle(mContext, artInfo);
            }
        });
    }


    /**
     * Delegates to DateTimeUtils.setSearchTextColor, which receives the view, the keyword and the
     * text. When the view or the keyword is null, the TextView keeps whatever text it already had.
     */
    private void setText(TextView tv, String text) {
        if (tv != null && keywrods != null) {

            DateTimeUtils.setSearchTextColor(tv, keywrods, text);
        }
    }

    /**
     * Callback type that receives a keyword string. It is kept only through the getter and setter
     * below.
     */
    public interface OnItemCliker {
        public void onItemClick(String kw);
    }

    private OnItemCliker onItemClicker;

    public OnItemCliker getOnItemClicker() {
        return onItemClicker;
    }

    public void setOnItemClicker(OnItemCliker onItemClicker) {
        this.onItemClicker = onItemClicker;
    }
}
