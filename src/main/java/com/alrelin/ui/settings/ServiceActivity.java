/*
 * Lets the user point the app at a different server by ip and port. Saved values are loaded from
 * LocalStore into the two fields on start. Submit checks both fields, stores them and calls
 * HttpManager.switchProxy. Clean empties both the store and the fields, then calls the same
 * switch. switchProxy is called after each change to the stored pair, in both branches.
 */
package com.alrelin.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.alrelin.R;
import com.alrelin.api.http.manager.HttpManager;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

public class ServiceActivity extends WJBaseActivity implements View.OnClickListener {

    private EditText et_serviceIp,et_servicePort;
    private Button sub,clean;
    private ListView listview;

    private String ip,port;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        initTitleView();
        initView();
        // Runs after initView because it writes into the EditTexts bound there.
        getIpAndPort();
    }
    private void initTitleView() {
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setTitleBar(R.string.service_settings);
    }

    /**
     * 初始化界面控件
     */
    public void initView() {
        et_serviceIp = (EditText)findViewById(R.id.et_serviceIp);
        et_servicePort = (EditText)findViewById(R.id.et_servicePort);

        sub = (Button) findViewById(R.id.btn_submit_service);
        sub.setOnClickListener(this);
        clean = (Button) findViewById(R.id.btn_clean_service);
        clean.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.btn_clean_service:
                // Clearing stores empty strings rather than removing the values; getIpAndPort
                // treats an empty ip or port as nothing saved.
                LocalStore.shareInstance().setServiceIp("");
                LocalStore.shareInstance().setServicePort("");
                et_serviceIp.setText("");
                et_servicePort.setText("");
                HttpManager.getInstance().switchProxy();
                break;
            case R.id.btn_submit_service:
                // Both values are trimmed, so a field holding only spaces counts as empty and is
                // rejected below.
                ip = et_serviceIp.getText().toString().trim();
                port = et_servicePort.getText().toString().trim();

                // The ip is checked first, so with both fields empty only the ip prompt is shown
                // and nothing is stored.
                if(StringUtils.isEmpty(ip)){
                    UIHelper.ToastGoodMessage(ServiceActivity.this, "请输入Ip");
                    return;
                }
                if(StringUtils.isEmpty(port)){
                    UIHelper.ToastGoodMessage(ServiceActivity.this, "请输入端口号");
                    return;
                }
                // Storing happens only after both checks pass; the success toast comes before
                // switchProxy runs.
                LocalStore.shareInstance().setServiceIp(ip);
                LocalStore.shareInstance().setServicePort(port);
                UIHelper.ToastGoodMessage(ServiceActivity.this, "保存成功");
                HttpManager.getInstance().switchProxy();
                break;
        }

    }
    public void getIpAndPort(){
        String ip = LocalStore.shareInstance().getServiceIp();
        String port = LocalStore.shareInstance().getServicePort();
        // The fields are filled only when both values are saved; a lone ip or port leaves both
        // fields blank.
        if(!StringUtils.isEmpty(ip) && !StringUtils.isEmpty(port)){
            et_serviceIp.setText(ip);
            et_servicePort.setText(port);
        }
    }
}
