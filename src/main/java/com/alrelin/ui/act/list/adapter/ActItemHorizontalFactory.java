/*
 * Renders ActNewInfo items whose layout type is "horizontal" as a sideways-scrolling strip. Each
 * outer row owns a nested RecyclerView with its own assembly adapter. That adapter holds two item
 * factories, ActItemShotFactory and ActItemMoreFactory, which decide how each entry in the item's
 * infos is drawn. A decoration spaces the entries evenly, and each bind replaces the strip's data
 * with the bound item's infos.
 */
package com.alrelin.ui.act.list.adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActNewInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;

import java.util.ArrayList;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ActItemHorizontalFactory extends AssemblyRecyclerItemFactory<ActItemHorizontalFactory.ActItemHorizontalView> {

    @Override
    public boolean isTarget(Object item) {
        return item instanceof ActNewInfo && ((ActNewInfo)item).getLayoutType().equals("horizontal");
    }

    @Override
    public ActItemHorizontalView createAssemblyItem(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_act_horizontal, parent, false);
        return new ActItemHorizontalView(itemView);
    }

    class ActItemHorizontalView extends BaseAssemblyRecyclerItem<ActNewInfo> {

        RecyclerView recyclerView;
        /**
         * Each outer row has one adapter, created with the row and reused when the row is
         * recycled.
         */
        AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(new ArrayList());

        int space;

        public ActItemHorizontalView(View itemView) {
            super(itemView);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);

            // This 15dp value serves as both the leading margin of the first entry and the gap
            // after every entry.
            space = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);

            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    int index = parent.getChildAdapterPosition(view);
                    // Only the first entry gets a left inset, so the strip starts 15dp in. Every
                    // entry then adds 15dp on its right. This gives equal 15dp spacing at both
                    // ends and between entries.
                    if (index == 0) {
                        outRect.left = space;
                    }
                    outRect.right += space;
                }
            });

            // Each entry in infos is drawn by whichever of these two factories accepts it.
            adapter.addItemFactory(new ActItemShotFactory());
            adapter.addItemFactory(new ActItemMoreFactory());

            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        @Override
        protected void onSetData(int position, ActNewInfo data) {
            super.onSetData(position, data);

            // Replaces the strip's whole content with this item's infos on every bind.
            adapter.setDataList(data.infos);
        }
    }

}
