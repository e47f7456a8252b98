/*
 * Fetches a club's member structure for the clubId passed in the extras and shows it as a tree
 * list. The adapter cannot exist until the request answers, so the call to initEvents in onCreate
 * returns early. onSuccess then builds the adapter on the UI thread and calls initEvents again to
 * attach the node click handler. Tapping a leaf node toasts its name, and both the back and Done
 * buttons simply close the screen.
 */
package com.alrelin.ui.club;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.alrelin.R;
import com.alrelin.api.data.club.Node;
import com.alrelin.api.data.club.OrgBean;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubMemberListRequest;
import com.alrelin.ui.adapter.club.ClubMemberTreeListViewAdapter;
import com.alrelin.ui.adapter.club.TreeListViewAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class ClubChooseMemberActivity extends WJBaseActivity implements View.OnClickListener {

    private Context context;
    private ClubMemberTreeListViewAdapter<OrgBean> mAdapter;
    private List<OrgBean> mTreeData = new ArrayList<>();

    /**
     * Action type from the extras, compared against ClubMemberListActivity's GRANT_ constants to
     * choose the title.
     */
    private int doType;

    private int clubId;
    private ListView mTree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_club_member_detail);

        context = this;

        // Extras are read before initView because initTitleView reads doType; without a bundle,
        // doType and clubId stay 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            doType = bundle.getInt("type");
            clubId = bundle.getInt("clubId");
        }

        initView();
        initEvents();
        memberReq(clubId);
    }

    private void initEvents() {
        // 适配器在成员数据返回后才创建
        if (mAdapter == null) {
            return;
        }
        mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                // Only leaf nodes show their name; taps on inner nodes do nothing here.
                if (node.isLeaf()) {
                    Toast.makeText(ClubChooseMemberActivity.this, node.name, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * One request object is reused for every load; setOnResponseListener(this) routes its result
     * to onSuccess.
     */
    ClubMemberListRequest memberReq = new ClubMemberListRequest();

    private void memberReq(int clubId) {
        memberReq.setClubId(clubId);
        memberReq.setRequestType(1);
        memberReq.setOnResponseListener(this);
        memberReq.executePost(true);
    }

    /**
     * 初始化通用组件
     */
    private void initView() {
        initTitleView();
        mTree = (ListView) findViewById(R.id.member_listview);
    }

    /**
     * 初始化Title
     */
    private void initTitleView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setRightBtn(R.string.done, this);
        // A type that matches none of the four constants leaves the title unset.
        if (doType == ClubMemberListActivity.GRANT_VP) {
            setTitleView(R.string.club_member_grant_vp1);
        } else if (doType == ClubMemberListActivity.GRANT_MANAGER) {
            setTitleView(R.string.club_member_grant_vp2);
        } else if (doType == ClubMemberListActivity.GRANT_LEADER) {
            setTitleView(R.string.club_member_grant_vp3);
        } else if (doType == ClubMemberListActivity.GRANT_REMOVE) {
            setTitleView(R.string.club_member_del);
        }

    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);

        // Status 1 means success; any other status shows the failure toast and no adapter is
        // built.
        if (1 == response.getStatus()) {
            UIHelper.ToastGoodMessage(this, R.string.edit_club_succ);
            // The response data is cast to a list of OrgBean and becomes the adapter's source.
            mTreeData= (List<OrgBean>) response.getData();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Adapter creation touches the ListView, so it runs inside runOnUiThread;
                        // the IllegalAccessException it may throw is only logged.
                        mAdapter = new ClubMemberTreeListViewAdapter<OrgBean>(mTree, context,mTreeData, 1,true);
                        mTree.setAdapter(mAdapter);
                        // Called again here because the first call in onCreate found no adapter;
                        // this is where the leaf click handler actually gets attached.
                        initEvents();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else {
            UIHelper.ToastErrorMessage(this, R.string.edit_club_fail);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            // Done closes the screen without sending anything.
            case R.id.right_btn:
                finish();
                break;

            default:
                break;
        }

    }


}
