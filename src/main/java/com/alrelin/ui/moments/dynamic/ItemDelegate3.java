package com.alrelin.ui.moments.dynamic;

import android.view.View;
import android.widget.TextView;

import com.alrelin.widget.adapter.multiPart.ItemViewDelegate;

/**
 * Row of type DATA3 (android.R.layout.simple_list_item_1): the item's text.
 */
public class ItemDelegate3 extends ItemViewDelegate<String> {

    private final TextView text1;

    public ItemDelegate3(View itemView) {
        super(itemView);
        text1 = (TextView) itemView.findViewById(android.R.id.text1);
    }

    @Override
    public void onBindData(int position, String itemData) {
        text1.setText(itemData);
    }
}
