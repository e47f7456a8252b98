/*
 * Lists the user's face packs and switches the list between a normal mode and a drag-to-reorder
 * mode. initData sends MyFaceListRequest as request type 1, and onSuccess then sorts the returned
 * list through FacePackUtil and builds the MyFaceListAdapter. In drag mode the adapter shows only
 * the packs named by FacePackUtil.getPacks(), and each drop saves the new order. A Downloader that
 * finishes a pack calls onItemAdd, which sends MyFaceAddRequest as type 2 and re-sorts the list.
 */
package com.alrelin.widget.emoInput;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.FacePackUtil;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.download.Downloader;
import com.alrelin.widget.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.List;

/** 我的表情 **/
public class MyFaceListActivity extends WJBaseActivity implements Downloader.OnItemFaceAdd {
    private Context mContext;
    /** 请求 **/
    private MyFaceListRequest myFaceListReq = new MyFaceListRequest();
    /**
     * The request type set on each request is what onSuccess switches on: 1 for the list, 2 for an
     * add.
     */
    private MyFaceAddRequest myFaceAddRequest = new MyFaceAddRequest();
    /**
     * Stays null until the first type 1 response succeeds, which is why the title button checks it
     * before toggling.
     */
    public MyFaceListAdapter adapter;
    /**
     * Rebuilt by getLocalInfos each time drag mode starts, so drag edits change this list and not
     * infos.
     */
    private List<FaceInfo> localInfos;
    private List<FaceInfo> infos;
    private DragSortListView lv;
    /** 提示 **/
    private TextView tip;
    /** 加载框 **/
    protected WJProgressDialog dialog;

    /**
     * 更新拖拽的状态
     */
    private void updateToDragStatus(boolean isDrag) {
        // The flag is set before the list is swapped, so getView draws rows with the matching
        // controls.
        adapter.isDrag = isDrag;
        adapter.notifyDataSetInvalidated();
        if (isDrag) {
            setTitleRightBtn(R.string.my_face_order_over_text);
            tip.setText(R.string.face_order_drag_tip);
            // 使用localInfos
            adapter.setInfoList(getLocalInfos());
            adapter.notifyDataSetChanged();
        } else {
            tip.setText(R.string.my_face_order_tip);
            setTitleRightBtn(R.string.my_face_order_text);
            // 排序
            sort();
            adapter.setInfoList(infos);
            adapter.notifyDataSetChanged();
        }
    }

    // 拖拽事件
    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // The item is read before removal, because removing it shifts later positions.
            FaceInfo info = (FaceInfo) adapter.getItem(from);
            adapter.remove(info);
            adapter.insert(info, to);
            adapter.notifyDataSetChanged();
            // Writes the current order of downloaded packs through FacePackUtil.updatePack, which
            // is what sort() relies on later.
            adapter.savePacks();// 更新packages
        }
    };

    // 删除事件
    private DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
        @Override
        public void remove(int which) {// which 删除的
            // In drag mode this removes the row only from the filtered list the adapter holds, and
            // infos keeps the entry.
            FaceInfo info = (FaceInfo) adapter.getItem(which);
            adapter.remove(info);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_face_list);
        mContext = getApplicationContext();
        setTitleView(R.string.my_face_title);
        dialog = new WJProgressDialog(this);
        setTitleRightBtn(R.string.my_face_order_text, 0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (adapter != null) {// 更新表情拖动状态
                    if (adapter.isDrag) {
                        updateToDragStatus(false);
                    } else {
                        updateToDragStatus(true);
                    }
                }
            }
        });

        // The view with id title is used as the hint line under the title bar, not as the screen
        // title.
        tip = (TextView) findViewById(R.id.title);
        tip.setText(R.string.my_face_order_tip);

        lv = (DragSortListView) findViewById(R.id.list);
        lv.setDropListener(onDrop);
        lv.setRemoveListener(onRemove);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 跳转表情详情
                FaceInfo selectedFaceInfo = (FaceInfo) adapter.getItem(position);
                UIHelper.startFaceDetailActivity(parent.getContext(), selectedFaceInfo.getPackageID(), selectedFaceInfo.getName());
            }
        });

        initData();
    }

    /**
     * Shows the progress dialog before executing, so both onSuccess and onFailure must dismiss it.
     */
    public void initData() {
        myFaceListReq.setOnResponseListener(this);
        myFaceListReq.setRequestType(1);
        dialog.show();// 显示
        myFaceListReq.execute();
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        dialog.dismiss();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);

        // A status other than 1 is treated as an error for either request type, and the method
        // returns before touching the list.
        if (response.getStatus() != 1) {
            UIHelper.ToastErrorMessage(getBaseContext(), ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
            dialog.dismiss();
            return;
        }

        switch (response.getRequestType()) {
            case 1: {
                infos = (List<FaceInfo>) response.getData();
                sort();
                adapter = new MyFaceListAdapter(this, infos);
                lv.setAdapter(adapter);
                dialog.dismiss();
                break;
            }
            case 2:
                onResponseFaceAdd(response);
                break;
        }
    }

    /**
     * 表情添加请求
     */
    private void onResponseFaceAdd(BaseResponse response) {
        // The response data is read as a decimal id string, and anything else makes
        // Integer.valueOf throw NumberFormatException.
        String faceId = response.getData().toString();
        int faceIdNum = Integer.valueOf(faceId).intValue();
    }

    /**
     * 过滤已经下载的表情
     */
    private List<FaceInfo> getLocalInfos() {
        // The outer loop runs over packs, so the result follows the saved pack order, and IDs
        // match ignoring case. For example, packs ["b","A"] with infos [a, b, c] gives [b, a]. A
        // null or empty packs array gives an empty list.
        localInfos = new ArrayList<>();
        String packs[] = FacePackUtil.getPacks();
        if (packs != null && packs.length > 0) {
            for (int i = 0; i < packs.length; i++) {
                for (int j = 0; j < infos.size(); j++) {
                    FaceInfo info = infos.get(j);
                    if (info.getPackageID().equalsIgnoreCase(packs[i])) {
                        localInfos.add(info);
                    }
                }
            }
        }
        return localInfos;
    }

    /**
     * 排序
     */
    private void sort() {
        // Replaces the infos field with whatever FacePackUtil.sort returns.
        infos = FacePackUtil.sort(infos);
    }

    @Override
    public void updateProgress(int totalBytes) {

    }

    @Override
    public void updateComplete() {

    }

    @Override
    public void unZipComplete() {

    }

    /** 表情添加 **/
    @Override
    public void onItemAdd(String packageID) {
        // 发送请求
        System.out.println("可以发送请求了");
        // The request is executed before re-sorting, so the list refresh does not wait for the add
        // response.
        myFaceAddRequest.setPackageID(packageID);
        myFaceAddRequest.setRequestType(2);
        myFaceAddRequest.execute();
        sort();
        adapter.notifyDataSetChanged();
    }
}
