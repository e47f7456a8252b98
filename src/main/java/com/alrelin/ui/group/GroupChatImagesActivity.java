/*
 * Shows a fixed list of image URLs in a grid and opens the picture viewer at the tapped cell.
 * onCreate fills the list before building the adapter over it. The click handler passes that same
 * list and the tapped index to the viewer, so the order in the grid and the order in the viewer
 * match.
 */
package com.alrelin.ui.group;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alrelin.R;
import com.alrelin.ui.adapter.group.GroupChatImagesAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 群的所有图片
 */
public class GroupChatImagesActivity extends WJBaseActivity {

    GridView gridView;
    /**
     * The adapter and the click handler share this list; initdatas fills it once.
     */
    List<String> images;
    GroupChatImagesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_images);
        initTitleView();
        gridView= (GridView) findViewById(R.id.gv_group_chat_images);
        images=new ArrayList<>();
        // Filled before it is handed to the adapter, so the first layout already has all seven
        // entries.
        initdatas();
        adapter=new GroupChatImagesAdapter(this,images);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIHelper.ToastGoodMessage(GroupChatImagesActivity.this,"position:"+position+";"+ "id:"+id);
                // position indexes straight into images, because the adapter is built over this
                // same list.
                UIHelper.startPictureViewerActivity(GroupChatImagesActivity.this,images,position);
            }
        });

    }

    /**
     * Duplicate URLs are kept as they are; each add is its own grid cell and its own page in the
     * viewer.
     */
    private void initdatas() {
        images.add("http://img.vgabc.com/files/1001016/95ec4adaabfa64c2b6f4b8d2b4c9c587.png");
        images.add("http://img.vgabc.com/files/1001016/95ec4adaabfa64c2b6f4b8d2b4c9c587.png");
        images.add("http://img.vgabc.com/files/1001016/95ec4adaabfa64c2b6f4b8d2b4c9c587.png");
        images.add("http://p1.qq.sogoucdn.com/u/dhqq/v2/img/searchimages/sogou_web.png");
        images.add("http://p1.qq.sogoucdn.com/u/dhqq/v2/img/searchimages/sogou_web.png");
        images.add("http://p1.qq.sogoucdn.com/u/dhqq/v2/img/searchimages/sogou_web.png");
        images.add("http://p1.qq.sogoucdn.com/u/dhqq/v2/img/searchimages/sogou_web.png");
    }


    private void initTitleView() {
        immersiveActionBar.setDisplayHomeAsUp();

        immersiveActionBar.setTitleBar(R.string.group_chat_images);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

}
