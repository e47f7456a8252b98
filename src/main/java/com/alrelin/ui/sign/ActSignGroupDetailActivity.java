/*
 * Shows the attendance list of a single group in a sign session. The SignDetailGroupInfo from the
 * intent supplies the sign and group ids for one detail request. A successful response fills the
 * fragment list and the title and is stored in mCreateInfo. The export button works only once that
 * response has arrived.
 */
package com.alrelin.ui.sign;

import android.os.Bundle;
import android.view.View;

import com.alrelin.R;
import com.alrelin.api.data.sign.SignCreateInfo;
import com.alrelin.api.data.sign.SignDetailGroupInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.sign.ActSignDetailRequest;
import com.alrelin.ui.main.fragment.WJFragmentActivity;
import com.alrelin.ui.sign.fragment.ActArrivalSitutationFragment;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.popup.dialog.PopupTableMenu;

public class ActSignGroupDetailActivity extends WJFragmentActivity implements View.OnClickListener {
    private ActArrivalSitutationFragment mFragment;
    private ActSignDetailRequest mSignDetailRequest;
    private SignDetailGroupInfo info;
    private SignCreateInfo mCreateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_act_sign_detail);

        // The layout is already set, but without the group info the screen logs an error and
        // closes before any request is sent.
        info  = (SignDetailGroupInfo) getIntent().getSerializableExtra("info");
        if(info == null){
            KLog.e("ActSignGroupDetailActivity","info不能为空");
            finish();
            return;
        }

        initTitle();
        initReq();
        initView();


    }

    /**
     * The request is filtered by group id and registered through addRequest before executing. Only
     * a response with status 1 is bound.
     */
    private void initReq() {
        mSignDetailRequest = new ActSignDetailRequest();
        mSignDetailRequest.sign_id = info.signId;
        mSignDetailRequest.groupId = info.groupID;
        mSignDetailRequest.setOnResponseListener(this);
        addRequest(mSignDetailRequest);
        mSignDetailRequest.execute();

    }

    private void initTitle() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setRightBtn(R.string.export, this);
        immersiveActionBar.setTitleBar(R.string.signup_for_activity);

    }

    private void initView() {

        mFragment = (ActArrivalSitutationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.list);
    }

    /**
     * The title is the group name plus the formatted applyCount suffix. Unlike the full detail
     * screen, the list adapter gets no status argument.
     */
    private void bindData2View(SignCreateInfo createInfo){
        if(createInfo == null){
            return;
        }

        mFragment.setListAdapter(createInfo.groups,createInfo.users);

        immersiveActionBar.setTitleBar(info.groupName + getString(R.string.sign_expandlist_title,createInfo.actSignStatueInfo.applyCount));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                // Until a successful response sets mCreateInfo, the export button does nothing,
                // because the activity id for the menu comes from that response.
                if (mCreateInfo == null) {
                    break;
                }
                PopupTableMenu menu = new PopupTableMenu(this,PopupTableMenu.TABLE_SIGN_MENU,PopupTableMenu.TABLE_SIGN ,mCreateInfo.actSignStatueInfo.actID,(int)info.signId,info.groupID);
                menu.showPopupWindow();
                break;
        }
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        super.onSuccess(baseResponse);
        if(baseResponse.getStatus() == 1){
            mCreateInfo = (SignCreateInfo) baseResponse.getData();
            bindData2View(mCreateInfo);
        }
    }

    @Override
    public void onStart(BaseResponse baseResponse) {
        super.onStart(baseResponse);
    }

    @Override
    public void onFailure(BaseResponse baseResponse) {
        super.onFailure(baseResponse);
        // A failed request shows its message as a toast. The list stays empty because nothing
        // requests the data again.
        UIHelper.ToastErrorMessage(this,baseResponse.getError_msg());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling has run.
        finish();
    }
}
