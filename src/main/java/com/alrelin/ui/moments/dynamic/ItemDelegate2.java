package com.alrelin.ui.moments.dynamic;

import android.view.View;
import android.widget.TextView;

import com.alrelin.widget.adapter.multiPart.ItemViewDelegate;

/**
 * Row of type DATA2 (android.R.layout.simple_list_item_2): the item's text over its position.
 */
public class ItemDelegate2 extends ItemViewDelegate<String> {

    private final TextView text1;
    private final TextView text2;

    public ItemDelegate2(View itemView) {
        super(itemView);
        text1 = (TextView) itemView.findViewById(android.R.id.text1);
        text2 = (TextView) itemView.findViewById(android.R.id.text2);
    }

    @Override
    public void onBindData(int position, String itemData) {
        text1.setText(itemData);
        text2.setText(String.valueOf(position));
    }
}
