/*
 * Supplies the list row for AllianceActInfo items in an assembly-adapter RecyclerView.
 * createAssemblyItem inflates item_act_alliance and wraps it in AllianceActsItemView, which finds
 * its three text views once and fills them on each bind. Tapping a row opens the bound item's
 * lineUrl in a web browser through UIHelper.
 */
package com.alrelin.ui.act.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.AllianceActInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.utils.UIHelper;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class AllianceActsItemFactory extends AssemblyRecyclerItemFactory<AllianceActsItemFactory.AllianceActsItemView> {

    @Override
    public boolean isTarget(Object o) {
        // Any AllianceActInfo item, and no other type, is rendered by this factory.
        return o instanceof AllianceActInfo;
    }

    @Override
    public AllianceActsItemView createAssemblyItem(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_act_alliance, parent, false);
        return new AllianceActsItemView(itemView);
    }

    class AllianceActsItemView extends BaseAssemblyRecyclerItem<AllianceActInfo> {

        TextView textTitle;
        TextView textContent;
        TextView textTag;

        public AllianceActsItemView(View itemView) {
            super(itemView);

            textTitle = (TextView) itemView.findViewById(R.id.text_title);
            textContent = (TextView) itemView.findViewById(R.id.text_content);
            textTag = (TextView) itemView.findViewById(R.id.text_tag);

            // getData() is read when the click happens rather than captured here, so a recycled
            // row opens the URL of whichever item is bound to it at that moment.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int actId = getData().actId;
                   String lineUrl= getData().lineUrl;
                    UIHelper.startWebBrowser(itemView.getContext(), lineUrl);
                }
            });
        }

        @Override
        protected void onSetData(int position, AllianceActInfo data) {
            super.onSetData(position, data);

            textTitle.setText(data.title);
            textContent.setText(data.getContent());
            // A showTip of 0 hides the tag, and any other value shows it with the tip text. Both
            // branches set the visibility explicitly because a recycled row keeps the visibility
            // left by its previous item.
            if (data.showTip == 0) {
                textTag.setVisibility(View.GONE);
            } else {
                textTag.setVisibility(View.VISIBLE);
                textTag.setText(data.tip);
            }

        }
    }
}
