/*
 * Recycler item factory for expandable group headers: each ExpandableTitleModel row shows its
 * title with a count and an arrow that reflects its expand flag. Tapping a row flips the flag and
 * hands the model to clickAction.
 */
package com.alrelin.ui.act.alliance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.base.common.ExpandableTitleModel;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action1;

public class TitleRecyclerItemFactory extends AssemblyRecyclerItemFactory<TitleRecyclerItemFactory.TitleRecyclerItemView> {
    private final Action1<ExpandableTitleModel> clickAction;

    public TitleRecyclerItemFactory(Action1<ExpandableTitleModel> clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof ExpandableTitleModel;
    }

    @Override
    public TitleRecyclerItemView createAssemblyItem(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_all_title, parent, false);
        return new TitleRecyclerItemView(itemView);
    }

    class TitleRecyclerItemView extends BaseAssemblyRecyclerItem<ExpandableTitleModel> {
        private TextView titleView;
        private ImageView arrow;

        public TitleRecyclerItemView(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.title);
            arrow = (ImageView) itemView.findViewById(R.id.iv_arrow);

            // With a null clickAction rows get no click listener, so they cannot be toggled.
            if (clickAction != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped before the callback so it sees the new state; the
                        // arrow only turns when the row is bound again.
                        getData().expand = !getData().expand;
                        clickAction.call(getData());
                    }
                });
            }
        }

        @Override
        protected void onSetData(int position, ExpandableTitleModel data) {
            super.onSetData(position, data);
            // For example, title "Leaders" with count 3 shows "Leaders (3)".
            titleView.setText(data.title + " (" + data.count + ")");
            // Expanded rows rotate the arrow 90 degrees and collapsed rows reset it to 0, so a
            // recycled view does not keep an old angle.
            arrow.setRotation(data.expand ? 90 : 0);
        }
    }
}
