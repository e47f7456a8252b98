/*
 * Supplies a tappable placeholder tile for a club's album list. An AlbumInfo whose albumID is 0 is
 * matched here, inflated from club_item_club_detail_album_add, and given a click listener that
 * runs the action passed to the factory.
 */
package com.alrelin.ui.club.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrelin.R;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action0;

public class ClubAlbumItemCreateFactory extends AssemblyRecyclerItemFactory<ClubAlbumItemCreateFactory.ClubAlbumEmptyView> {
    /**
     * Runs with no arguments on a tap. The tile binds no album data, so every placeholder triggers
     * the same action.
     */
    private final Action0 clickAction;

    public ClubAlbumItemCreateFactory(Action0 action) {
        clickAction = action;
    }

    @Override
    public boolean isTarget(Object itemData) {

        // albumID 0 marks the placeholder; an AlbumInfo with any other id, or any other object, is
        // not matched here.
        return itemData instanceof AlbumInfo && ((AlbumInfo) itemData).albumID == 0;
    }

    @Override
    public ClubAlbumEmptyView createAssemblyItem(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_item_club_detail_album_add, parent, false);
        return new ClubAlbumEmptyView(view);
    }

    class ClubAlbumEmptyView extends BaseAssemblyRecyclerItem<AlbumInfo> {

        public ClubAlbumEmptyView(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickAction.call();
                }
            });
        }
    }
}
