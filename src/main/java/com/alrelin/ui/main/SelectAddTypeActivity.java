/*
 * Shows a full-screen two-option chooser whose texts, icons and targets depend on the int type
 * taken from the launching intent. With type 1 the first option opens the publish-activity screen
 * and the second a web page; with type 2 the labels and icons are replaced and the options open
 * the stats page held by LocalStore and the coupon manager. The two tip texts open help pages for
 * the current type. Picking either option finishes the screen, as do the close button and Back.
 * onSuccess returns a created Tag to the caller when a tag request succeeds.
 */
package com.alrelin.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.common.Tag;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.userinfo.CreateTagRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SelectAddTypeActivity extends WJBaseActivity implements View.OnClickListener {

    private CreateTagRequest mCreateTagRequest;

    private TextView tv_act_tip;
    private TextView tv_proxy_tip;
    private ImageView btn_close;

    private RelativeLayout btn_create_new_act;
    private RelativeLayout btn_proxy_act;
    private TextView tv_item1_text;
    private TextView tv_item2_text;

    private ImageView iv_create_act;
    private ImageView iv_pro_act;

    private final static int sREQUEST_TAG = 1;

    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews reads type, so the injection must come first; without a "type" extra the field
        // keeps its default of 0.
        Bundler.inject(this);

        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_type);

        initTitleView();
        initViews();
    }

    private void initTitleView() {

    }

    private void initViews() {
        this.tv_act_tip = (TextView) this.findViewById(R.id.tv_act_tip);
        this.tv_proxy_tip = (TextView) this.findViewById(R.id.tv_proxy_tip);
        this.btn_close = (ImageView) this.findViewById(R.id.btn_close);
        this.btn_create_new_act = (RelativeLayout) this.findViewById(R.id.btn_create_new_act);
        this.btn_proxy_act = (RelativeLayout) this.findViewById(R.id.btn_proxy_act);
        this.tv_item1_text = (TextView) this.findViewById(R.id.tv_item1_text);
        this.tv_item2_text = (TextView) this.findViewById(R.id.tv_item2_text);

        this.iv_create_act = (ImageView) this.findViewById(R.id.iv_create_act);
        this.iv_pro_act = (ImageView) this.findViewById(R.id.iv_pro_act);

        // Only type 2 replaces the texts and icons; every other type keeps the labels and images
        // from the layout.
        if (type == 2){
            tv_act_tip.setText("如何使用数据");
            tv_proxy_tip.setText("如何发放代金券");
            tv_item1_text.setText("数据统计");
            tv_item2_text.setText("活动现金券");
            iv_create_act.setImageResource(R.drawable.icon_stat_btn);
            iv_pro_act.setImageResource(R.drawable.icon_act_coupon);
        }

        this.tv_act_tip.setOnClickListener(this);
        this.tv_proxy_tip.setOnClickListener(this);

        this.btn_create_new_act.setOnClickListener(this);
        this.btn_proxy_act.setOnClickListener(this);
        this.btn_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // For a type other than 1 or 2 the two option buttons open nothing but still finish the
        // screen, and the tip texts do nothing.
        if (v.getId() == R.id.btn_close) {
            goBack();
        } else if (v.getId() == R.id.btn_create_new_act) {
            if (type == 1){
                UIHelper.startPublishActActivity(this);
            }else if (type == 2){
                // The stats page opens only when LocalStore holds a non-empty URL; the screen
                // finishes either way.
                String url = LocalStore.shareInstance().getStatUrl();
                if (StringUtils.notEmpty(url)) {
                    UIHelper.startSportMallWebBrowserActivity(this, url);
                }
            }

            finish();
        } else if (v.getId() == R.id.btn_proxy_act) {
            if (type == 1){
                UIHelper.startExWebUrlActivity(this, "https://im.app-host.example/resource/pages/proxy_activity_list.html");
            }else if (type == 2){
                Bundler.actCouponManagerActivity().start(this);
            }
            finish();
        } else if (v.getId() == R.id.tv_act_tip){
            if (type == 1){
                UIHelper.startExWebUrlActivity(this, "https://im.app-host.example/resource/pages/informationdetail.html?id=100014818&ts=1525941612440 ");
            }else if (type == 2){
                UIHelper.startExWebUrlActivity(this,
                        "https://im.app-host.example/resource/pages/informationdetail.html?id=100018869&ts=1529391266823" );
            }
        } else if (v.getId() == R.id.tv_proxy_tip){
            if (type == 1){
                UIHelper.startExWebUrlActivity(this, "https://im.app-host.example/resource/pages/informationdetail.html?id=100020127&ts=1525941897729 ");
            }else if (type == 2){
                UIHelper.startExWebUrlActivity(this,
                        "https://im.app-host.example/resource/pages/informationdetail.html?id=100020296&ts=1529391235078" );
            }
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (response.getStatus() != 1) {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        } else if (response.getRequestType() == sREQUEST_TAG) {
            Tag tag = (Tag) response.getData();
            ArrayList<Tag> al = new ArrayList<>(1);
            al.add(tag);

            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("tags", al);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only closes the screen; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        finish();
    }
}
