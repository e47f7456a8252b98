/*
 * Renders club album entries as grid cells in an assembly-based recycler adapter. The factory
 * accepts only AlbumInfo items with a positive albumID and inflates the album cell layout. Its
 * holder binds the cover, title, counts and an unread marker, and passes each tap to the Action1
 * supplied by the owner.
 */
package com.alrelin.ui.club.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action1;

public class ClubAlbumItemViewFactory extends AssemblyRecyclerItemFactory<ClubAlbumItemViewFactory.ClubAlbumView> {
    /**
     * Receives the album bound to the tapped cell; it is called from each holder's click listener.
     */
    private final Action1<AlbumInfo> clickAction;

    public ClubAlbumItemViewFactory(Action1<AlbumInfo> clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public boolean isTarget(Object o) {
        // Entries that are not AlbumInfo, or whose albumID is zero or negative, are left to other
        // factories in the same adapter.
        return o instanceof AlbumInfo && ((AlbumInfo) o).albumID > 0;
    }

    @Override
    public ClubAlbumView createAssemblyItem(ViewGroup parent) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout
                .club_item_club_detail_album, parent, false);
        return new ClubAlbumView(view);
    }

    class ClubAlbumView extends BaseAssemblyRecyclerItem<AlbumInfo> {

        NetImageView ivClubAvatar;
        EmojiTextView tvActContent;
        TextView tvPhotoCount;
        TextView tvNew;
        String piece;

        public ClubAlbumView(View itemView) {
            super(itemView);
            ivClubAvatar = (NetImageView) itemView.findViewById(R.id.iv_club_avatar);
            tvNew = (TextView) itemView.findViewById(R.id.tv_new);
            tvActContent = (EmojiTextView) itemView.findViewById(R.id.tv_act_content);
            tvPhotoCount = (TextView) itemView.findViewById(R.id.tv_photo_count);
            // Resolved once per holder so that binding does not look the string up again for every
            // item.
            piece = itemView.getContext().getString(R.string.piece);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getData() is read at click time, so a recycled holder reports the album it
                    // currently shows, not the one it was created for.
                    clickAction.call(getData());
                }
            });
        }

        @Override
        protected void onSetData(int i, AlbumInfo data) {
            super.onSetData(i, data);
            ivClubAvatar.load160X160Image(data.cover,0);
            tvActContent.setText(data.title);
            // With a nonzero lookCount the line is formatted from both counts; with lookCount 0
            // and photoCount 12 it is just 12 followed by the cached piece string.
            if (data.lookCount != 0) {
                tvPhotoCount.setText(formatString(R.string.club_photo_count,
                        data.photoCount, data.lookCount));
            } else {
                tvPhotoCount.setText(data.photoCount + piece);
            }
            // INVISIBLE rather than GONE keeps the marker's space, so read and unread cells share
            // the same layout.
            tvNew.setVisibility(data.is_read == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
