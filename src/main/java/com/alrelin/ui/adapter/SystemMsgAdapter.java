/*
 * Renders a list of ReplyMsgInfo notification rows, choosing one of several row layouts for each
 * row from its infoType. getItemViewType turns infoType into a view type, with 99 becoming 10.
 * getView then inflates a layout and tags it with a matching holder only when no recycled view is
 * passed, and a second switch fills that holder from the row and sets click handlers. Clicks open
 * other screens through UIHelper, but the picture button on an activity-ended row first calls
 * checkAlbumReq, which asks the server whether the album exists before opening its photo list. The
 * list is kept by reference and read on every call, so callers change it and then call
 * notifyDataSetChanged.
 */
package com.alrelin.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.sys.ReplyMsgInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.album.AlbumCheckExistRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;

/**
 * 系统通知列表适配器
 */
public class SystemMsgAdapter extends BaseAdapter {

    /**
     * Created from the activity in the constructor and used for every row layout getView inflates.
     */
    private LayoutInflater mInflater = null;
    /**
     * The activity supplies resources, the screen width, error toasts and the starting point for
     * every screen opened from a row click.
     */
    private Activity mContext;
    /**
     * Backing rows, held as the same list the caller passed in; getCount and getItem read it
     * directly, so the caller's later changes appear after notifyDataSetChanged.
     */
    private ArrayList<ReplyMsgInfo> mList;


    public SystemMsgAdapter(Activity context, ArrayList<ReplyMsgInfo> list) {
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * 检查相册是否存在，存在则打开相册照片列表
     */
    private void checkAlbumReq(final int albumID, final String albumTitle, final int clubId) {
        // An album id of 0 is treated as having no album, so the click sends no request and shows
        // nothing.
        if (albumID == 0) return;

        // Each click gets its own request object, so a response is handled with the title and
        // club of the row that sent it.
        final AlbumCheckExistRequest checkAlbumReq = new AlbumCheckExistRequest();
        checkAlbumReq.album_id = albumID;
        checkAlbumReq.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse response) {

            }

            @Override
            public void onSuccess(BaseResponse response) {
                // Any status other than 1 counts as a failed check, and the toast text comes from
                // the error code and message; no screen is opened in that case.
                if (response.getStatus() != 1) {
                    UIHelper.ToastErrorMessage(mContext, ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
                }else {
                    // The album passed on is built from the clicked row's own values, not from
                    // anything in the response.
                    AlbumInfo  ai = new AlbumInfo();
                    ai.albumID = albumID;
                    ai.title = albumTitle;
                    ai.albumType = 2;//活动相册
                    // The club passed to the photo list carries only its id.
                    ClubInfo clubInfo = new ClubInfo();
                    clubInfo.clubID = clubId;
                    UIHelper.startMyAlbumPhotosListActivity(mContext, ai, ai.albumType, clubInfo);
                }
            }

            @Override
            public void onFailure(BaseResponse response) {

            }
        });

        // Sends the request; the listener above runs once the server answers.
        checkAlbumReq.execute(true);
    }

    /**
     * Only forwards to BaseAdapter; the list then calls getCount and getView again, which is how
     * edits to mList reach the screen.
     */
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row's place in the list rather than the
        // row itself when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must be greater than every value getItemViewType returns. Those values run from 0 to 10,
        // so infoType must be 0 to 10 or 99.
        return 11;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's infoType is used as the view type, except that the empty item (99) maps to 10
        // so it stays below getViewTypeCount. This is what picks both the layout branch and the
        // fill branch in getView.
        int infoType = ((ReplyMsgInfo)getItem(position)).infoType;
        return infoType == 99 ? 10 : infoType;
    }

    /**
     * 获取每一项的view
     */
    @Override
    public View getView(int position, View arg1, ViewGroup arg2) {
        // A recycled view from ListView always comes from a row of the same view type. That is why
        // the fill switch below can cast getTag() to the holder class that this type's inflate
        // branch created.
        View view = arg1;

        final ReplyMsgInfo info = (ReplyMsgInfo) getItem(position);
        int type = getItemViewType(position);

        // These holders are declared outside both switches so the fill step can reuse them for
        // either a new view or a recycled one.
        PayResultViewHolder mPayResultHolder = null;
        PayViewHolder mPayHolder = null;
        ArtiInfoViewHolder mViewHolder = null;
        CmtViewHolder mCmtHolder = null;
        PhtoViewHolder mPhotoHolder = null;
        if (view == null) {
            // 根据不同的item类型对应不同的ViewHolder

            switch (type) {

                case  0: {
                    TimeViewHolder mHolder = new TimeViewHolder();
                    view = mInflater.inflate(R.layout.message_item_prompt, null);
                    mHolder.tv_time = (TextView) view.findViewById(R.id.tv_prompt);
                    view.setTag(mHolder);
                    break;
                }
                case 1:
                    mViewHolder = new ArtiInfoViewHolder();
                    view = mInflater.inflate(R.layout.sys_info_article_item, null);
                    mViewHolder.tv_arti_title = (TextView) view.findViewById(R.id.sys_info_article_title);
                    mViewHolder.tv_arti_content = (TextView) view.findViewById(R.id.sys_info_article_content);
                    view.setTag(mViewHolder);
                    break;
                case 2:
                // Types 2 and 8 share one layout and one holder, and they are also filled by the
                // same code below.
                case 8:
                    view = mInflater.inflate(R.layout.sys_info_comment_item, null);
                    mCmtHolder = new CmtViewHolder();
                    mCmtHolder.tv_cmt_arti_title = (TextView) view.findViewById(R.id.sys_info_cmt_article_title);
                    mCmtHolder.tv_cmt_title = (TextView) view.findViewById(R.id.sys_info_cmt_title);
                    mCmtHolder.tv_cmt_content = (TextView) view.findViewById(R.id.sys_info_cmt_content);
                    mCmtHolder.tv_cmt_time = (TextView) view
                            .findViewById(R.id.sys_info_cmt_time);
                    view.setTag(mCmtHolder);
                    break;
                case 3:
                    view = mInflater.inflate(R.layout.sys_info_photo_item, null);
                    mPhotoHolder = new PhtoViewHolder();
                    mPhotoHolder.tv_pto_title = (TextView) view.findViewById(R.id.sys_info_pto_title);
                    mPhotoHolder.niv_pto_pto = (NetImageView) view.findViewById(R.id.sys_info_pto_pto);
                    mPhotoHolder.tv_pto_type = (TextView) view
                            .findViewById(R.id.sys_info_pto_type);
                    mPhotoHolder.tv_pto_album_name = (TextView) view.findViewById(R.id.sys_info_pto_album_name);
                    view.setTag(mPhotoHolder);
                    break;
                case 4:
                    view = mInflater.inflate(R.layout.sys_info_pay_item_1, null);
                    // 得到各个控件的对象
                    mPayHolder = new PayViewHolder();
                    mPayHolder.sys_info_pay_time = (TextView) view.findViewById(R.id.sys_info_pay_time);
                    mPayHolder.sys_info_pay_title = (TextView) view.findViewById(R.id.sys_info_pay_title);
                    mPayHolder.sys_pay_content = (TextView) view.findViewById(R.id.sys_pay_content);
                    view.setTag(mPayHolder);
                    break;
                case 5:
                    view = mInflater.inflate(R.layout.sys_info_pay_item_2, null);
                    // 得到各个控件的对象
                    mPayResultHolder = new PayResultViewHolder();
                    mPayResultHolder.sys_info_pay_time = (TextView) view.findViewById(R.id.sys_info_pay_time);
                    mPayResultHolder.sys_info_pay_title = (TextView) view.findViewById(R.id.sys_info_pay_title);
                    mPayResultHolder.sys_pay_content = (TextView) view.findViewById(R.id.sys_pay_content);
                    mPayResultHolder.sys_info_pay_subtitle = (TextView) view.findViewById(R.id.sys_info_pay_subtitle);
                    view.setTag(mPayResultHolder);
                    break;
                case 6: {
                    view = mInflater.inflate(R.layout.sys_info_act_over_item, null);
                    ActOverViewHolder holder = new ActOverViewHolder();
                    holder.tv_moment = (TextView) view.findViewById(R.id.tv_moment);
                    holder.tv_note = (TextView) view.findViewById(R.id.tv_note);
                    holder.tv_pic = (TextView) view.findViewById(R.id.tv_pic);
                    holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
                    view.setTag(holder);
                    break;
                }
                case 7:{
                    view = mInflater.inflate(R.layout.sys_info_ablum_clean_item, null);
                    EmptyAblumViewHolder holder = new EmptyAblumViewHolder();
                    holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
                    holder.tv_clean = (TextView) view.findViewById(R.id.tv_clean);
                    view.setTag(holder);
                    break;
                }
                // An empty row gets a PayResultViewHolder with no views set, only so that the tag
                // is not null; the fill switch has no case 10, so the holder is never read.
                case 10: { // item为空
                    view = mInflater.inflate(R.layout.sys_info_empty_item,
                            null);

                    PayResultViewHolder holder = new PayResultViewHolder();
                    view.setTag(holder);
                    break;
                }
                case 9:{
                    view = mInflater.inflate(R.layout.sys_info_new_version_introduce, null);
                    IntroduceViewHolder holder = new IntroduceViewHolder();
                    holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
                    holder.tvTime = (TextView) view.findViewById(R.id.tv_time);
                    holder.nivCover = (NetImageView) view.findViewById(R.id.niv_cover);
                    holder.tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                    holder.tvMore = (TextView) view.findViewById(R.id.tv_more);

                    // 封面按屏幕宽度减去边距，以16:9比例设置高度
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.nivCover.getLayoutParams();
                    // Example: on a 1080 px wide screen with 66 dp equal to 198 px, (1080 − 198) ×
                    // 0.5625 = 496.125, which the int cast truncates to 496 px.
                    layoutParams.height = (int) ((UIHelper.getScreenPixWidth(mContext) -
                            UIHelper.dipToPx(mContext, 66.0F)) * 0.5625F);
                    holder.nivCover.setLayoutParams(layoutParams);
                    view.setTag(holder);
                    break;
                }
            }
        }



        // 填充数据
        switch (type) {
            case 0:
                TimeViewHolder timeViewHolder = (TimeViewHolder) view.getTag();
                // The time row shows only createTime, formatted by DateTimeUtils.
                timeViewHolder.tv_time.setText(DateTimeUtils.timeT7(info.createTime));
                break;
            case 1:
                mViewHolder = (ArtiInfoViewHolder) view.getTag();
                mViewHolder.tv_arti_title.setText(info.title);
                mViewHolder.tv_arti_content.setText(info.nofityContent);
                break;
            case 2:
            case 8:
                mCmtHolder = (CmtViewHolder) view.getTag();
                mCmtHolder.tv_cmt_title.setText(info.title);
                mCmtHolder.tv_cmt_content.setText(info.subTitle);
                mCmtHolder.tv_cmt_arti_title.setText(info.subContent1);
                mCmtHolder.tv_cmt_time.setText(info.subContent2);
                break;
            case 3:
                mPhotoHolder = (PhtoViewHolder) view.getTag();
                // For type 3 rows, photoInfo must be non-null, or this line throws.
                mPhotoHolder.tv_pto_album_name.setText(info.photoInfo.albumTitle);
                mPhotoHolder.niv_pto_pto.load160X160Image(info.photoInfo.path, 0);
                mPhotoHolder.tv_pto_type.setText(info.clubTitle);
                mPhotoHolder.tv_pto_title.setText(info.title);
                break;
            case 4:
                mPayHolder = (PayViewHolder) view.getTag();
                // For pay rows, infoIntro fills the title, and the title's colour then comes from
                // titleColor through updateTextStyle.
                mPayHolder.sys_info_pay_title.setText(info.infoIntro);
                mPayHolder.sys_info_pay_time.setText(info.timeStr);
                mPayHolder.sys_pay_content.setText(info.nofityContent);
                updateTextStyle(mPayHolder.sys_info_pay_title,info.titleColor);
                break;
            case 5:
                mPayResultHolder = (PayResultViewHolder) view.getTag();
                mPayResultHolder.sys_info_pay_title.setText(info.infoIntro);
                mPayResultHolder.sys_info_pay_time.setText(info.timeStr);
                // The result row puts txResultContent in the subtitle and txResultStr in the body,
                // the only two fields that type 5 adds over type 4.
                mPayResultHolder.sys_info_pay_subtitle.setText(info.txResultContent);
                mPayResultHolder.sys_pay_content.setText(info.txResultStr);
                updateTextStyle(mPayResultHolder.sys_info_pay_title,info.titleColor);
                break;
            case 6:{
                ActOverViewHolder holder = (ActOverViewHolder) view.getTag();
                // Listeners are set again on every call, not only at inflation, so a recycled
                // row's buttons act on the row now shown; each one captures the final info of this
                // call.
                holder.tv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkAlbumReq(info.albumID, info.albumTitle, info.clubID);
                    }
                });
                holder.tv_note.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The club built for the note screen carries only the id and title of the
                        // row's club.
                        ClubInfo curClubInfo = new ClubInfo();
                        curClubInfo.clubID = info.clubID;
                        curClubInfo.title = info.clubTitle;
                        UIHelper.startPublishArticleWithAct(mContext, false, true, info.actDetailInfo, curClubInfo);
                    }
                });
                holder.tv_moment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.startPublishMomentsDynamicActivity(mContext, 0, info.actDetailInfo);
                    }
                });
                holder.tv_content.setText(info.title);
                break;
            }
            case 7:{
                EmptyAblumViewHolder holder = (EmptyAblumViewHolder) view.getTag();
                // The clean button passes only the row's clubID to the album-emptying screen.
                holder.tv_clean.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.startClubEmptyActAlbumActivity(mContext, info.clubID);
                    }
                });
                holder.tv_content.setText(info.title);
                break;
            }
            case 9:{
                IntroduceViewHolder holder = (IntroduceViewHolder) view.getTag();
                holder.tvTitle.setText(info.title);
                holder.tvTime.setText(info.timeStr);
                holder.tvDesc.setText(info.infoIntro);
                // The cover loads from info.image into a view whose height was fixed at inflation.
                holder.nivCover.loadImage(info.image);
                holder.tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The more button opens the row's url in the in-app web browser screen.
                        UIHelper.startWebBrowser(mContext, info.url);
                    }
                });
                break;
            }
        }

        return view;
    }

    /**
     * Sets the colour from titleColor: 0 gives color_1a1a1a and 1 gives color_de3024. Any other
     * value leaves the colour unchanged, so a recycled view keeps the colour set for the row it
     * showed before.
     */
    private void updateTextStyle(TextView tv, int status) {
        if (tv == null) {
            return;
        }
        if (status == 0) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_1a1a1a));
        } else if (status == 1) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_de3024));
        }
    }

    /**
     * Each holder caches a layout's child views, found once at inflation, and is stored as the row
     * view's tag so that filling a row needs no findViewById.
     */
    class TimeViewHolder {
        TextView tv_time;
    }

    class ArtiInfoViewHolder {
        TextView tv_arti_title;
        TextView tv_arti_content;
    }

    class CmtViewHolder {
        TextView tv_cmt_title;
        TextView tv_cmt_content;
        TextView tv_cmt_arti_title;
        TextView tv_cmt_time;
    }

    class PhtoViewHolder {
        TextView tv_pto_title;
        NetImageView niv_pto_pto;
        TextView tv_pto_type;
        TextView tv_pto_album_name;
    }

    class PayViewHolder {
        TextView sys_info_pay_title;
        TextView sys_info_pay_time;
        TextView sys_pay_content;
    }

    /**
     * Besides result rows, this holder is also the tag of empty rows, where all of its fields stay
     * null.
     */
    class PayResultViewHolder {
        TextView sys_info_pay_title;
        TextView sys_info_pay_time;
        TextView sys_pay_content;
        TextView sys_info_pay_subtitle;
    }

    class ActOverViewHolder {
        TextView tv_pic;
        TextView tv_note;
        TextView tv_moment;
        TextView tv_content;
    }

    class EmptyAblumViewHolder {
        TextView tv_clean;
        TextView tv_content;
    }

    class IntroduceViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvDesc;
        TextView tvMore;
        NetImageView nivCover;
    }
}
