/*
 * Renders ActNewInfo items whose layout type is "desktop" as a five-column grid of icon-and-title
 * entries. The outer row, ActItemCategoryView, owns a nested RecyclerView and a CategoryAdapter.
 * Each bind copies the item's infos into that adapter, which rebuilds the grid. Tapping a grid
 * entry starts the join-activity list screen through Bundler, using that entry's rule and title.
 */
package com.alrelin.ui.act.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActNewInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.widget.NetImageView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ActItemCategoryFactory extends AssemblyRecyclerItemFactory<ActItemCategoryFactory.ActItemCategoryView> {

    @Override
    public boolean isTarget(Object item) {
        // Only an exact "desktop" layout type matches. Other ActNewInfo layouts are left to other
        // factories, such as the "horizontal" one.
        return item instanceof ActNewInfo && ((ActNewInfo)item).getLayoutType().equals("desktop");
    }

    @Override
    public ActItemCategoryView createAssemblyItem(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_act_category, parent, false);
        return new ActItemCategoryView(itemView);
    }

    class ActItemCategoryView extends BaseAssemblyRecyclerItem<ActNewInfo> {

        RecyclerView recyclerView;
        /**
         * Each outer row owns its own adapter, so a recycled row rebinds its grid in place rather
         * than creating a new adapter.
         */
        CategoryAdapter adapter = new CategoryAdapter();

        public ActItemCategoryView(View itemView) {
            super(itemView);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            recyclerView.setAdapter(adapter);
            // Five icons fit per grid line, and further entries wrap onto new lines.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
        }

        @Override
        protected void onSetData(int position, ActNewInfo data) {
            super.onSetData(position, data);

            adapter.setData(data.infos);
        }
    }

    class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

        private List<ActNewInfo> items = new ArrayList<>();

        /**
         * The incoming list's contents are copied into this adapter's own list, then every cell is
         * rebound. An empty list leaves the grid empty.
         */
        public void setData(List<ActNewInfo> data) {
            items.clear();
            items.addAll(data);

            notifyDataSetChanged();
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_act_category_item, parent, false);
            return new CategoryViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {
            holder.setData(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set on each bind and read when clicked, so the click always uses the entry currently
         * shown in this cell.
         */
        private ActNewInfo data;

        NetImageView ivIcon;
        TextView textTitle;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            ivIcon = (NetImageView) itemView.findViewById(R.id.iv_icon);
            textTitle = (TextView) itemView.findViewById(R.id.text_title);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // false is passed as the first argument to allianceActsForJoinActivity, and
                    // the entry's title becomes the screen title.
                    Bundler.allianceActsForJoinActivity(false, data.getRule()).title(data.title).start(itemView.getContext());
                }
            });
        }

        public void setData(ActNewInfo data) {
            this.data = data;

            ivIcon.loaderImage(data.cover);
            textTitle.setText(data.title);
        }
    }

}
