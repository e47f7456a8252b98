/*
 * Shows a share panel as a grid of share targets and carries out the chosen share. getView
 * inflates the layout and fills the grid with a default list of eight targets. A click first goes
 * to an optional external listener, which can take over the click. Otherwise handleItemClick
 * routes it by item id to WeChat, QQ, SMS, the clipboard, the collection requests or the repost
 * screen, and then closes the panel. The first time the panel opens, it also overlays a one-time
 * tutorial on the collect item, and that flag is kept in LocalStore. setShareItems uses the
 * adapter that getView creates, so getView must run before it.
 */
package com.alrelin.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActBaseInfoInfo;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.club.ArticleInfo;
import com.alrelin.api.data.moments.ContentInfo;
import com.alrelin.api.data.moments.ContentTypeInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.http.manager.HttpManager;
import com.alrelin.api.http.request.ShareCollectionRequest;
import com.alrelin.api.http.request.act.ShareStatisticsRequest;
import com.alrelin.api.http.request.sport.SportCollectRequest;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.adapter.BaseViewHolder;
import com.alrelin.widget.adapter.WJBaseAdapter;
import com.alrelin.widget.hightlight.HighLight;
import com.alrelin.widget.popup.BasePopup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

/**
 * 分享按钮点击 分享面板
 */
public class PopupShareDialog extends BasePopup {

    /**
     * Share-type codes: handleItemClick and the statistics and collection requests branch on
     * these, and generateRepostData treats 0 as an activity and any other value as an article.
     */
    public static final int ACTIVITY = 0;
    public static final int CLUB = 3;
    public static final int SPORT = 4;

    public static final int SPORT_SHARE = 7;
    public static final int MATCH_SHARE = 8;
    public static final int MEDAL_SHARE = 9;
    public static final int WEB_OTHER_SHARE = 10;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
    }

    /**
     * Each entry pairs the view id that handleItemClick switches on with the icon and label drawn
     * in the grid.
     */
    public static ShareItemRes SHARE_FRIEND = new ShareItemRes(R.id.share_friend, R.drawable.ba_share_friend, R.string.send_to_my_friends);
    public static ShareItemRes SHARE_MOMENTS = new ShareItemRes(R.id.share_moments, R.drawable.ba_share_moments, R.string.title_moments);
    public static ShareItemRes SHARE_WX_FRIEND = new ShareItemRes(R.id.share_wxfriend, R.drawable.ba_share_wxfriend, R.string.friend_circle);
    public static ShareItemRes SHARE_WX = new ShareItemRes(R.id.share_wx, R.drawable.ba_share_wx, R.string.wx_friends);
    public static ShareItemRes SHARE_QQ_FRIEND = new ShareItemRes(R.id.share_qq_friend, R.drawable.ba_share_qq, R.string.qq_friend);
    public static ShareItemRes SHARE_QQ_ZONE = new ShareItemRes(R.id.share_qq_zone, R.drawable.ba_share_qzone, R.string.qq_space);
    public static ShareItemRes SHARE_SMS = new ShareItemRes(R.id.share_sms, R.drawable.ba_share_msg, R.string.short_msg);
    public static ShareItemRes SHARE_LINK = new ShareItemRes(R.id.share_link, R.drawable.ba_share_link, R.string.copy_link);
    public static ShareItemRes SHARE_COLLECT = new ShareItemRes(R.id.share_collect, R.drawable.ba_share_collect, R.string.collection);
    public static ShareItemRes SHARE_WEIBO = new ShareItemRes(R.id.share_weibo, R.drawable.ba_share_weibo, R.string.weibo);

    /**
     * Caches the label and icon views of one item_share_item cell so bindData2View does not look
     * them up again.
     */
    public static class ShareViewHolder extends BaseViewHolder {
        public final TextView textView;
        public final ImageView iconView;

        public ShareViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
        }
    }

    /**
     * May be null; handleItemClick then ignores every click and leaves the panel open.
     */
    private ShareInfo info;
    /**
     * Narrowed to int when copied into ShareInfo.actId and when building repost data.
     */
    private long id;// 活动/文章id
    private int mShareType;
    private GridView mGridView;
    private WJBaseAdapter<ShareItemRes, ShareViewHolder> mAdapter;
    private OnShareItemClickListener mItemClickListener;
    /**
     * True once the collect tutorial has been shown; showHightLight then does nothing.
     */
    public boolean showCollectionHighlight = false;

    /**
     * Stamps the id into info.actId, because the WeChat mini-program share reads actId from
     * ShareInfo rather than from this dialog.
     */
    public PopupShareDialog(Activity activity, ShareInfo info, long id) {
        super(activity);
        if (info != null) {
            info.actId = (int) id;
        }

        this.info = info;
        this.id = id;
        // The field initializer has just set the flag to false, so this always loads the stored
        // flag.
        if (!showCollectionHighlight) {
            showCollectionHighlight = LocalStore.shareInstance().isShownCollectionHightLight();
        }
    }

    public ShareInfo getInfo() {
        return info;
    }

    /**
     * Unlike the constructor, this does not copy the dialog id into actId.
     */
    public void setInfo(ShareInfo info) {
        this.info = info;
    }

    /**
     * Package-private; Builder calls it to install the listener.
     */
    void setItemClickListener(OnShareItemClickListener listener) {
        mItemClickListener = listener;
    }

    public int getShareType() {
        return mShareType;
    }

    public void setShareType(int shareType) {
        this.mShareType = shareType;
    }

    @Override
    public View getView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_share_dialog, null);
        mGridView = (GridView) popupView.findViewById(R.id.gridview);
        popupView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The default targets in display order; Arrays.asList returns a fixed-size list, and SMS
        // and Weibo are not in it.
        final List<ShareItemRes> items = Arrays.asList(
                SHARE_WX_FRIEND,
                SHARE_WX,
                SHARE_MOMENTS,
                SHARE_FRIEND,
                SHARE_QQ_FRIEND,
                SHARE_QQ_ZONE,
                SHARE_LINK,
                SHARE_COLLECT
        );
        mAdapter = new WJBaseAdapter<ShareItemRes, ShareViewHolder>(getContext(), items) {
            @Override
            protected ShareViewHolder initViewHolder(View view) {
                return new ShareViewHolder(view);
            }

            @Override
            protected void bindData2View(ShareItemRes data, ShareViewHolder holder, int position) {
                holder.textView.setText(data.textRes);
                holder.iconView.setImageResource(data.drawRes);
            }

            @Override
            protected int getLayoutRes() {
                return R.layout.item_share_item;
            }
        };

        mGridView.setAdapter(mAdapter);
        // The external listener has priority: returning true dismisses the panel and skips the
        // built-in handling, while false or no listener falls through to handleItemClick.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShareItemRes item = mAdapter.getItem(position);
                if (mItemClickListener != null && mItemClickListener.onItemClick(info, item)) {
                    dismiss();
                    return;
                }

                handleItemClick(item);
            }
        });

        return popupView;
    }

    /**
     * Replaces the grid contents and redraws; mAdapter is only assigned in getView.
     */
    public void setShareItems(List<ShareItemRes> items) {
        mAdapter.setDatas(items);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns without dismissing when info is null or, for collect, when id is 0; every other
     * path, including ids with no case, ends at the dismiss at the bottom.
     */
    private void handleItemClick(final ShareItemRes item) {
        if (info == null) {
            return;
        }
        switch (item.id) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.share_moments:
                // Picks the repost kind passed to the repost screen: 3 for activities, 7 for
                // sport, match, medal and web shares, and 2 for anything else, such as CLUB or
                // SPORT.
                if (getShareType() == ACTIVITY) {
                    UIHelper.startRepostMomentsDynamicActivity(getContext(), 3, id, null, info);
                } else if (getShareType() == SPORT_SHARE || getShareType() == MATCH_SHARE || getShareType() == MEDAL_SHARE || getShareType() == WEB_OTHER_SHARE) {
                    UIHelper.startRepostMomentsDynamicActivity(getContext(), 7, id, null, info);
                } else {
                    UIHelper.startRepostMomentsDynamicActivity(getContext(), 2, id, null, info);
                }
                break;
            case R.id.share_wxfriend:
            case R.id.share_wx:
                // Asynchronous when a thumbnail has to be downloaded, so the panel is dismissed
                // before the WeChat share actually starts.
                weixinShare(item.id, info);
                break;
            case R.id.share_friend:
                // Opens the person picker without passing info or id.
                UIHelper.startChoosePeople(getContext());
                break;
            case R.id.share_qq_friend:
                // The QQ service is created lazily on the first QQ share and reused for later ones
                // from this dialog.
                initQQService();
                qqService.share(info.title, info.desc, info.thumb, info.url);
                // The second argument is a channel code: WeChat chat is 2, WeChat moments 1, QQ
                // friend 3, QZone 4 and SMS 5; link copy and collect send no statistics.
                ShareStatisticsRequest.statistics(getShareType(), 3, id);
                break;
            case R.id.share_qq_zone:
                initQQService();
                qqService.shareToQzone(info.title, info.desc, info.thumb, info.url);
                ShareStatisticsRequest.statistics(getShareType(), 4, id);
                break;
            case R.id.share_sms:
                // An smsto: URI with no recipient lets the user choose one; the body is the title
                // and the URL separated by a space.
                Uri uri = Uri.parse("smsto:");
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra("sms_body", info.title + " " + info.url);
                getContext().startActivity(intent);
                ShareStatisticsRequest.statistics(getShareType(), 5, id);
                break;
            case R.id.share_link:
                UIHelper.copyToClipboard(info.url);
                // Activities get their own success message; all other types share one message.
                if (getShareType() == ACTIVITY) {
                    UIHelper.ToastGoodMessage(getContext(), R.string.copy_activity_link_success);
                } else {
                    UIHelper.ToastGoodMessage(getContext(), R.string.copy_link_success);
                }
                break;
            case R.id.share_collect:
                if (id == 0) {
                    return;
                }
                // Sport shares are collected with kind 4, matches and medals with kind 7, and
                // every other type through the general collection request keyed by the share type.
                if (getShareType() == SPORT_SHARE) {
                    SportCollectRequest.doShare(id, 4, info);
                } else if (getShareType() == MATCH_SHARE || getShareType() == MEDAL_SHARE) {
                    SportCollectRequest.doShare(id, 7, info);
                } else {
                    ShareCollectionRequest.collect(id, getShareType());
                }
                break;
        }
        dismiss();
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        try {
            showHightLight();
        } catch (Exception ex) {
            KLog.w(ex);
        }
    }

    @Override
    public void showPopupWindow(int animationStyle) {
        super.showPopupWindow(animationStyle);
        try {
            showHightLight();
        } catch (Exception ex) {
            KLog.w(ex);
        }
    }


    /**
     * 微信好友或者朋友圈分享
     */
    private void weixinShare(final int shareId, final ShareInfo info) {
        // Without an http thumbnail the share goes out at once with no bitmap.
        if (TextUtils.isEmpty(info.thumb) || !NetworkUtils.isHttpUrl(info.thumb)) {
            share(shareId, info, null);
            return;
        }

        // Type 100 is the mini-program share in share(); its thumbnail is swapped for a larger
        // size, for example "a_160x160.jpeg" becomes "a_500x500.jpeg". info.thumb is overwritten,
        // so later shares from the same ShareInfo also use the larger image.
        if (info.shareType == 100) {
            String logo = info.thumb;
            if (logo.endsWith("_160x160.jpeg")) {// "_160x160.jpeg"长度13
                logo = logo.substring(0, logo.length() - 13) + "_500x500.jpeg";
                info.thumb = logo;
            }
        }
        // A max width and height of 0 ask Volley not to scale the bitmap; the success and error
        // callbacks both call share, so the share always happens once the request finishes, with a
        // null bitmap on error.
        ImageRequest logoRequest = new ImageRequest(info.thumb, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                PopupShareDialog.this.share(shareId, info, response);
            }
        }, 0, 0, ImageView.ScaleType.CENTER, null, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PopupShareDialog.this.share(shareId, info, null);
            }
        });
        HttpManager.getInstance().execute(logoRequest);
    }

    private void initQQService() {
        if (qqService == null) {
            qqService = new QQService();
            qqService.init(getContext());
        }
    }

    /**
     * Immutable triple of the item view id, icon drawable and label string resource.
     */
    public static class ShareItemRes {
        public final int id;
        public final int drawRes;
        public final int textRes;

        public ShareItemRes(int id, int drawRes, int textRes) {
            this.id = id;
            this.drawRes = drawRes;
            this.textRes = textRes;
        }
    }

    /**
     * Return true to mark the click as handled; the dialog then dismisses itself and skips its own
     * handling.
     */
    public interface OnShareItemClickListener {
        boolean onItemClick(ShareInfo shareInfo, ShareItemRes res);
    }

    /**
     * Stays null until initQQService runs.
     */
    private QQService qqService = null;

    /**
     * Ids other than the two WeChat ones are ignored. Statistics use the dialog's id, not
     * shareInfo.actId.
     */
    public void share(int shareId, ShareInfo shareInfo, Bitmap response) {
        switch (shareId) {
            case R.id.share_wx:
                // Statistics are sent before the WeChat call, so they are counted even if that
                // call fails.
                ShareStatisticsRequest.statistics(getShareType(), 2, id);
                KLog.d("----------------9981", shareInfo.shareType, shareInfo.actId, shareInfo.url);
                //小程序分享
                if (shareInfo.shareType == 100) {
                    WeixinService.getInstance(getContext()).weappShareAct(shareInfo.actId, shareInfo.url, shareInfo.title, shareInfo.desc, response);
                } else {
                    // Scene 0 belongs to the share_wx item, whose label is wx_friends; scene 1
                    // below belongs to share_wxfriend, labelled friend_circle.
                    WeixinService.getInstance(getContext()).wechatShare(0, shareInfo.url
                            , shareInfo.title, shareInfo.desc,
                            response);
                }


                break;
            case R.id.share_wxfriend:
                ShareStatisticsRequest.statistics(getShareType(), 1, id);

                WeixinService.getInstance(getContext()).wechatShare(1, shareInfo.url, shareInfo.title, shareInfo.desc, response);
                break;
        }
    }

    private void showHightLight() {
        // Shown at most once; the flag becomes true only when the overlay is dismissed.
        if (showCollectionHighlight) {
            return;
        }

        // Runs 200 ms after showing and first checks that the popup is still open, because it may
        // have been closed in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mPopupWindow.isShowing()) {
                    return;
                }

                List<ShareItemRes> items = mAdapter.getDatas();
                int childIndex = -1;
                // Finds the collect item's position; if a custom item list leaves it out, no
                // tutorial appears and the flag stays false.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).id == R.id.share_collect) {
                        childIndex = i;
                        break;
                    }
                }

                if (childIndex == -1) {
                    return;
                }

                // getChildAt indexes visible children, so it matches the adapter position only
                // while the grid sits at its top; a missing child ends quietly.
                View itemView = mGridView.getChildAt(childIndex);
                if (itemView == null) {
                    return;
                }

                // Adds two overlays anchored on the popup view, a picture and a caption, both
                // placed relative to the collect cell's rectangle.
                HighLight hightLight = new HighLight(getContext())
                        .anchor(popupView)
                        .addHighLight(itemView, R.layout.item_share_hight_light, true, new HighLight.OnPosCallback() {
                            @Override
                            public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                // The picture sits one cell width plus 10dp further from the right
                                // edge, with its bottom half a cell above the cell's top. For
                                // example, top 500 and height 120 give a bottom margin of 440.
                                final int margin10 = getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
                                marginInfo.rightMargin = rightMargin + rectF.width() + margin10;
                                marginInfo.bottomMargin = rectF.top - rectF.height() / 2;
                            }
                        })
                        .addHighLight(itemView, R.layout.item_share_hight_light_word, true, new HighLight.OnPosCallback() {
                            @Override
                            public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                // Centres the 80dp-wide caption horizontally over the cell and
                                // keeps the bottom margin the callback was given.
                                final int width = getContext().getResources().getDimensionPixelSize(R.dimen.dp_80);
                                marginInfo.rightMargin = rightMargin + (rectF.width() - width) / 2;
                                marginInfo.bottomMargin = bottomMargin;
                            }
                        })
                        .onDismissListener(new HighLight.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Records the flag both in memory and in LocalStore so the
                                // tutorial is not shown again, then posts a red-dot event with 2.
                                showCollectionHighlight = true;
                                LocalStore.shareInstance().setShownCollectionHightLight(true);
                                BusProvider.getDefault().post(new BusEvent.ShareRedDotEvent(2));
                            }
                        });
                hightLight.show();
            }
        }, 200);
    }

    /**
     * Collects the dialog settings and applies them in build(); only the activity is required.
     */
    public static class Builder {

        private ShareInfo shareInfo;
        private int shareType;
        private long id;
        private List<ShareItemRes> shareItemRes;
        private OnShareItemClickListener clickListener;

        private Activity context;

        public Builder(Activity activity) {
            if (activity == null) {
                throw new IllegalArgumentException("activity == null");
            }
            this.context = activity;
        }

        public Builder id(long id) {
            this.id = id;
            return this;
        }

        public Builder shareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        public Builder shareType(int shareType) {
            this.shareType = shareType;
            return this;
        }

        public Builder shareItems(List<ShareItemRes> shareItemRes) {
            // Rejects both null and empty lists, though the message mentions only null.
            if (shareItemRes == null || shareItemRes.size() == 0) {
                throw new IllegalArgumentException("shareItemRes == null");
            }

            this.shareItemRes = shareItemRes;
            return this;
        }

        public Builder itemClick(OnShareItemClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        /**
         * The type and listener are set after construction; without shareItems the default eight
         * targets stay in place.
         */
        public PopupShareDialog build() {
            PopupShareDialog dialog = new PopupShareDialog(context, shareInfo, id);
            dialog.setShareType(shareType);
            dialog.setItemClickListener(clickListener);
            if (shareItemRes != null) {
                dialog.setShareItems(shareItemRes);
            }
            return dialog;
        }
    }

    /**
     * Builds the preview item for a repost from the current session user. Share type 0 becomes an
     * activity with ctype 3, and any other type becomes an article with ctype 2. The id is
     * narrowed to int in both cases, and the method returns null when info is null.
     */
    public static MultiBaseBean generateRepostData(long id, ShareInfo info, int shareType) {
        if (info == null) {
            return null;
        }

        MultiBaseBean repostData = new MultiBaseBean();
        repostData.contentType = new ContentTypeInfo();
        WJUserBaseInfo user = new WJUserBaseInfo();
        user.nick = WJSession.sharedWJSession().getNick();
        user.userID = WJSession.sharedWJSession().getUserid();
        repostData.user = user;

        ContentInfo contentInfo = new ContentInfo();
        // Marks the embedded content as original.
        contentInfo.isOriginal = 1;
        repostData.contentType.contentInfo = contentInfo;
        if (shareType == 0) {
            repostData.contentType.ctype = 3;
            ActBaseInfoInfo baseInfo = new ActBaseInfoInfo();
            repostData.contentType.contentInfo.activity = baseInfo;
            baseInfo.title = info.title;
            baseInfo.cover = info.thumb;
            baseInfo.beginTime = info.actBeginTime;
            baseInfo.activityID = (int) id;
            contentInfo.activity = baseInfo;
        } else {
            repostData.contentType.ctype = 2;
            ArticleInfo articleInfo = new ArticleInfo();
            articleInfo.title = info.title;
            articleInfo.cover = info.thumb;
            articleInfo.articleID = (int) id;
            // The article goes into the artical field, which is a different field from the
            // activity branch.
            contentInfo.artical = articleInfo;
        }
        return repostData;
    }
}
