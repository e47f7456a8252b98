/*
 * Builds the rows of the invitation template picker for an AssemblyRecyclerAdapter. isTarget
 * routes only InvitationInfo objects to this factory. Each row shows the template thumbnail and
 * reports taps, with the adapter position and bound item, to the listener given at construction.
 * The selected look comes from the item's selected flag, so the owner changes that flag and
 * refreshes the adapter.
 */
package com.alrelin.ui.act.invitation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alrelin.R;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class InvitationItemFactory extends AssemblyRecyclerItemFactory<InvitationItemFactory.InvitationItem> {

    private OnItemClickListener listener;

    public InvitationItemFactory(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof InvitationInfo;
    }

    @Override
    public InvitationItem createAssemblyItem(ViewGroup viewGroup) {
        return new InvitationItem(R.layout.item_invitation, viewGroup);
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, InvitationInfo info);
    }

    public class InvitationItem extends AssemblyRecyclerItem<InvitationInfo> {
        private NetImageView niv;
        private FrameLayout flWrap;

        public InvitationItem(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            niv = (NetImageView) findViewById(R.id.niv);
            flWrap = (FrameLayout) findViewById(R.id.fl_wrap);
        }

        @Override
        protected void onConfigViews(final Context context) {
            // The click handler is attached once per row. getData reads the item bound at tap
            // time, so recycled rows report the right template. The listener must be non-null.
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(getAdapterPosition(), getData());
                }
            });
        }

        @Override
        protected void onSetData(int i, InvitationInfo contentInfo) {
            niv.loadImage(contentInfo.thumbnailUrl);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) niv.getLayoutParams();
            // Both branches set the margins and the background, because a recycled row may still
            // carry the other state. Selected rows get no margin and a stroked wrapper. Unselected
            // rows get a negative 21dp bottom margin and no background.
            if (contentInfo.selected) {
                layoutParams.setMargins(0, 0, 0, 0);
                flWrap.setBackgroundResource(R.drawable.bg_3dd1a5_stroke_2);
            } else {
                layoutParams.setMargins(0, 0, 0, -UIHelper.dipToPx(WJApplication.getAppContext(), 21));
                flWrap.setBackgroundResource(0);
            }
        }
    }
}
