package com.alrelin.ui.moments.dynamic;

import android.view.View;
import android.widget.TextView;

import com.alrelin.widget.adapter.multiPart.ItemViewDelegate;

/**
 * Row of type DATA (android.R.layout.simple_list_item_1): the item's text; a tap goes to the
 * listener set by the screen.
 */
public class ItemDelegate1 extends ItemViewDelegate<String> {

    private final TextView text1;
    private View.OnClickListener listener;

    public ItemDelegate1(View itemView) {
        super(itemView);
        text1 = (TextView) itemView.findViewById(android.R.id.text1);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindData(int position, String itemData) {
        text1.setText(itemData);
    }
}
