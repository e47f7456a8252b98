/*
 * Builds the recycler rows for a club's photo albums: the factory claims AlbumInfo objects, and
 * each Item finds its views, installs one click listener, and on every bind fills the cover,
 * title, a photo count line and a new marker. The ClubInfo given to the constructor is shared by
 * every row and is needed both to open an album and to record it as read.
 */
package com.alrelin.ui.club.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.store.ClubNewAblumMsgStore;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ClubAlbumFactory extends AssemblyRecyclerItemFactory<ClubAlbumFactory.Item> {
    private ClubInfo clubInfo;

    public ClubAlbumFactory(ClubInfo clubInfo) {
        super();
        this.clubInfo = clubInfo;
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof AlbumInfo;
    }

    @Override
    public Item createAssemblyItem(ViewGroup viewGroup) {
        return new Item(R.layout.club_item_club_detail_album_add, viewGroup);
    }

    public class Item extends AssemblyRecyclerItem<AlbumInfo> {
        AlbumInfo info;
        NetImageView iv_club_avatar;
        EmojiTextView tv_act_content;
        TextView tv_photo_count;
        TextView tv_new;

        public Item(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            iv_club_avatar = (NetImageView) findViewById(R.id.iv_club_avatar);
            tv_act_content = (EmojiTextView) findViewById(R.id.tv_act_content);
            tv_photo_count = (TextView) findViewById(R.id.tv_photo_count);
            tv_new = (TextView) findViewById(R.id.tv_new);
        }

        @Override
        protected void onConfigViews(Context context) {
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without club data a tap does nothing, not even opening the album.
                    if (clubInfo == null)
                        return;

                    // The album list opens before the read state changes, so it is started for
                    // read and unread albums alike.
                    UIHelper.startMyAlbumPhotosListActivity(context, info, info.albumType, clubInfo);

                    // Only an unread album is marked. The flag flips locally, the whole list
                    // redraws, and the store records the read state under the club's id and the
                    // album id narrowed to int.
                    if (info.is_read == 0) {
                        info.is_read = 1;

                        ClubAlbumFactory.this.getAdapter().notifyDataSetChanged();
                        ClubNewAblumMsgStore.shareInstance()
                                .makeAsRead(clubInfo.clubID, (int) info.albumID);
                    }
                }
            });
        }

        @Override
        protected void onSetData(int i, AlbumInfo info) {
            this.info = info;

            iv_club_avatar.load160X160Image(info.cover, 0);
            tv_act_content.setText(info.title);

            // With a nonzero view count, both numbers go into one formatted string. Otherwise the
            // count is concatenated with the piece string, so photoCount 12 and lookCount 0 give
            // "12" followed by that string.
            if (info.lookCount != 0) {
                tv_photo_count.setText(StringHandler.getString(R.string.club_photo_count, info.photoCount, info.lookCount));
            } else {
                tv_photo_count.setText(info.photoCount + StringHandler.getString(R.string.piece));
            }


            // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows lay out
            // alike.
            tv_new.setVisibility(info.is_read != 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
