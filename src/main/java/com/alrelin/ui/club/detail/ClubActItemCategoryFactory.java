/*
 * Builds the section-header rows of a club's activity list. A ClubActInfo whose actID is 0 counts
 * as a header; it is inflated from item_club_detail_act_category and labelled by its flag with a
 * status text and a matching background icon. Entries with actID above 0 are matched by
 * ClubActItemViewFactory instead, so a negative actID matches neither of the two.
 */
package com.alrelin.ui.club.detail;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ClubActInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ClubActItemCategoryFactory extends AssemblyRecyclerItemFactory<ClubActItemCategoryFactory.ClubActItemCategory> {
    @Override
    public boolean isTarget(Object itemData) {
        return itemData instanceof ClubActInfo && ((ClubActInfo) itemData).actID == 0;
    }

    @Override
    public ClubActItemCategory createAssemblyItem(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_club_detail_act_category, parent, false);
        return new ClubActItemCategory(view);
    }
    class ClubActItemCategory extends BaseAssemblyRecyclerItem<ClubActInfo> {
        TextView textCategory;
        Drawable goingDrawable, applyDrawable, endDrawable;

        public ClubActItemCategory(View itemView) {
            super(itemView);
            textCategory = itemView.findViewById(R.id.text_category);

            // The three backgrounds are loaded once per holder and reused on every bind.
            goingDrawable = itemView.getContext().getDrawable(R.drawable.icon_club_act_ongoing);
            applyDrawable = itemView.getContext().getDrawable(R.drawable.icon_club_act_applying);
            endDrawable = itemView.getContext().getDrawable(R.drawable.icon_club_act_end);
        }

        @Override
        protected void onSetData(int i, ClubActInfo data) {
            super.onSetData(i, data);
            // These defaults cover any flag other than 2 or 3. For example, flag 0 or 1 shows the
            // applying label and the applying icon.
            Drawable bgDrawable = applyDrawable;
            String category = "活动报名中";
            switch (data.flag) {
                case 2:
                    category = "活动进行中";
                    bgDrawable = goingDrawable;
                    break;
                case 3:
                    category = "活动已结束";
                    bgDrawable = endDrawable;
                    break;
            }
            textCategory.setText(category);
            textCategory.setBackgroundDrawable(bgDrawable);

        }
    }


}
