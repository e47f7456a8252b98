/*
 * Shows a grey full-screen ListView of thirty placeholder strings, with each row drawn by one of
 * three delegates registered with a WJMultiPartAdapter. The builder maps each TestType ordinal to
 * a layout and a delegate class, and the anonymous adapter picks the type from the row position.
 * Rows drawn by ItemDelegate1 get the activity as their click listener, and its onClick shows a
 * short toast.
 */
package com.alrelin.ui.moments.dynamic;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.widget.adapter.multiPart.ItemViewDelegate;
import com.alrelin.widget.adapter.multiPart.WJMultiPartAdapter;

import java.util.ArrayList;
import java.util.List;

public class MomentsDynamicActivity extends WJBaseActivity implements View.OnClickListener{

    ListView mListView;

    enum TestType {
        DATA,
        DATA2,
        DATA3
    }

    WJMultiPartAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView = new ListView(this);
        mListView.setBackgroundColor(Color.parseColor("#e3e3e3"));
        setContentView(mListView);
        initViews();
    }

    private void initViews() {

        WJMultiPartAdapter.Builder<String> builder = new WJMultiPartAdapter.Builder<>();
        // Keys are the enum ordinals 0, 1 and 2, the same values getItemViewType returns, so every
        // position finds a registered delegate.
        builder.append(TestType.DATA.ordinal(), android.R.layout.simple_list_item_1, ItemDelegate1.class);
        builder.append(TestType.DATA2.ordinal(), android.R.layout.simple_list_item_2, ItemDelegate2.class);
        builder.append(TestType.DATA3.ordinal(), android.R.layout.simple_list_item_1, ItemDelegate3.class);
        SparseArray delegateSparseArray = builder.build();
        mAdapter = new WJMultiPartAdapter<String>(this,delegateSparseArray){

            @Override
            public int getItemViewType(int position) {
                // Cycles the three types by position: row 7 gives 7 % 3 = 1, so it uses the DATA2
                // delegate and the two-line layout.
                return position%3;
            }

            @Override
            public int getViewTypeCount() {
                // Returns 4, one more than the three types; ListView needs every value from
                // getItemViewType to be below this count.
                return TestType.values().length + 1;
            }

            @Override
            protected void getViewFromDelegate(int position, ItemViewDelegate item) {
                super.getViewFromDelegate(position, item);
                if(item instanceof ItemDelegate1){
                    ((ItemDelegate1) item).setListener(MomentsDynamicActivity.this);
                }
            }
        };

        List<String> dataList = new ArrayList<>();
        for(int i = 0 ; i < 30; i++){
            dataList.add("item " + i);
        }

        mListView.setAdapter(mAdapter);
        mAdapter.addDatas(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(this,"cccc",Toast.LENGTH_SHORT).show();
    }
}
