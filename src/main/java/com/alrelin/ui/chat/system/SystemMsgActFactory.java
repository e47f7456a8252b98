/*
 * Builds the list row for system messages whose infoType is 6 and wires its three buttons to
 * follow-up screens. The adapter asks isTarget whether an item belongs here, createAssemblyItem
 * inflates the row, onFindViews binds the views and click handlers once, and onSetData fills the
 * text each time an item is bound. The picture button first asks the server, through
 * AlbumCheckExistRequest, whether the album exists, and opens the album photo list only on a
 * success status. The note and moment buttons open publishing screens directly with the message's
 * activity details.
 */
package com.alrelin.ui.chat.system;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.sys.ReplyMsgInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.album.AlbumCheckExistRequest;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.base.BaseAssemblyItem;
import com.alrelin.utils.UIHelper;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class SystemMsgActFactory extends AssemblyItemFactory<SystemMsgActFactory.SystemMsgActView> {

    @Override
    public boolean isTarget(Object o) {
        // Items of any other type, null included, are rejected so the cast below cannot fail.
        if (!(o instanceof ReplyMsgInfo)) {
            return false;
        }
        ReplyMsgInfo data = (ReplyMsgInfo) o;
        return data.infoType == 6;
    }

    @Override
    public SystemMsgActView createAssemblyItem(ViewGroup parent) {
        return new SystemMsgActView(R.layout.sys_info_act_over_item, parent);
    }

    class SystemMsgActView extends BaseAssemblyItem<ReplyMsgInfo>  {
        TextView tvContent;
        TextView tvPic;
        TextView tvNote;
        TextView tvMoment;

        public SystemMsgActView(int resId, ViewGroup parent) {
            super(resId, parent);
        }

        @Override
        protected void onFindViews() {
            tvContent = (TextView) findViewById(R.id.tv_content);
            tvPic = (TextView) findViewById(R.id.tv_pic);
            tvNote = (TextView) findViewById(R.id.tv_note);
            tvMoment = (TextView) findViewById(R.id.tv_moment);

            // The handlers call getData() at click time, so a reused row acts on the message bound
            // last, not on the one present when the views were found.
            tvPic.setOnClickListener(v -> checkAlbum(getData().albumID,getData().albumTitle,getData().clubID));
            tvNote.setOnClickListener(v -> clickPublishArticle());
            tvMoment.setOnClickListener(v -> clickShareMoments());
        }

        void clickSharePic() {
            checkAlbum(getData().albumID,getData().albumTitle,getData().clubID);
        }

        /**
         * 发表活动心得
         */
        void clickPublishArticle() {
            ClubInfo clubInfo = new ClubInfo();
            clubInfo.clubID = getData().clubID;
            clubInfo.title = getData().clubTitle;
            // The item view's context must be an Activity, or this cast throws.
            UIHelper.startPublishArticleWithAct((Activity) getItemView().getContext(),false,true, getData().actDetailInfo,clubInfo);
        }

        /**
         * 分享动态
         */
        void clickShareMoments() {
            UIHelper.startPublishMomentsDynamicActivity((Activity) getItemView().getContext(), 0, getData().actDetailInfo);
        }

        @Override
        protected void onSetData(int position, ReplyMsgInfo data) {
            super.onSetData(position, data);
            tvContent.setText(data.title);
        }

        /**
         * 检测相册是否存在
         */
        private void checkAlbum(int albumId, String title, int club_id) {
            // An albumId of 0 sends no request, so the picture button does nothing.
            if (albumId == 0) return;
            Context mContext = getItemView().getContext();
            AlbumCheckExistRequest request = new AlbumCheckExistRequest();
            request.album_id = albumId;

            request.setOnResponseListener(new OnResponseListener.Default(mContext) {
                @Override
                public void onSuccess(BaseResponse response) {
                    super.onSuccess(response);
                    // A finishing Activity gets neither a toast nor a new screen.
                    if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                        return;
                    } else if (response.getStatus() != 1) {
                        // Any status other than 1 shows the server's error code and message as a
                        // toast.
                        UIHelper.ToastErrorMessage(mContext, ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
                    } else {
                        AlbumInfo albumInfo = new AlbumInfo();
                        albumInfo.albumID = albumId;
                        albumInfo.title = title;
                        // The album type is fixed to 2 here and is passed again as its own
                        // argument when the photo list is started.
                        albumInfo.albumType = 2;

                        ClubInfo clubInfo = new ClubInfo();
                        clubInfo.clubID = club_id;
                        UIHelper.startMyAlbumPhotosListActivity(mContext, albumInfo, albumInfo.albumType, clubInfo);
                    }
                }
            });
            request.execute(true);
        }
    }
}
