package com.alrelin.ui.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.sys.DestoryUserInfoDetail;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.Api;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivityDestoryBinding;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.main.fragment.WJBaseFragmentActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.DestoryTipsDialog;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Description 注销页面
 */

public class DestoryActivity extends WJBaseFragmentActivity implements View.OnClickListener {
    ActivityDestoryBinding binding;
    private boolean agreemDeclare = false ;//是否同意注销页面的那个声明
    private SystemApi api = Api.getInstance().create(SystemApi.class);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDestoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.cbAgreement.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        initTitleView();
    }


    private void initTitleView()
    {
        immersiveActionBar = binding.immersiveActionBar;
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setTitleBar("注销账号");
    }

    private void switchAgreem()
    {
        agreemDeclare = !agreemDeclare;
        binding.cbAgreement.setChecked(agreemDeclare);
    }


    //开始注销操作
    private void doDestory()
    {
        if(!agreemDeclare)// 必须同意声明才能进行注销操作
        {
            UIHelper.ToastErrorMessage(DestoryActivity.this , "请先勾选“同意注销我的账户”");
            return;
        }

        if (api == null)
        {
            api = Api.getInstance().create(SystemApi.class);
        }
        api.getDestoryInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<DestoryUserInfoDetail>(this , true , true)
                {
                    @Override
                    public void onStart()
                    {
                        super.onStart();

                    }

                    @Override
                    public void onNext(DestoryUserInfoDetail destoryDetail)
                    {
                        super.onNext(destoryDetail);
                        showDestoryTipsDialog(destoryDetail);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);

                    }

                    @Override
                    public void onCompleted()
                    {
                        super.onCompleted();
                    }

                    @Override
                    public void onHttpError(int status, String msg)
                    {
                        super.onHttpError(status, msg);
                        UIHelper.ToastErrorMessage(DestoryActivity.this , "请求失败，错误代码："+status);
                    }
                });
    }

    private void showDestoryTipsDialog(DestoryUserInfoDetail destoryDetail)
    {
        DestoryTipsDialog dialog = DestoryTipsDialog.createDialog(destoryDetail);
        dialog.show(getSupportFragmentManager(),"");
    }

    //真正进行注销操作
    public void requestDestory()
    {
        api.destoryAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<Boolean>(this , true , true)
                {
                    @Override
                    public void onStart()
                    {
                        super.onStart();
                    }

                    @Override
                    public void onNext(Boolean boolResult)
                    {
                        super.onNext(boolResult);
                        destorySuccess();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);

                    }

                    @Override
                    public void onCompleted()
                    {
                        super.onCompleted();
                    }

                    @Override
                    public void onHttpError(int errorNo, String strMsg)
                    {
                        super.onHttpError(errorNo, strMsg);
                        UIHelper.ToastErrorMessage(DestoryActivity.this , strMsg + "。错误代码："+errorNo);
                    }
                });


    }

    private void destorySuccess()
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle("提示").setMessage("注销成功，当前账户将无法继续使用").setCancelable(false)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                BusProvider.getDefault().post(new SysMsgEvent(20));
                finish();
            }
        });

        dialog.create().show();

    }

    private void destoryFirstTips()
    {
        if(!agreemDeclare)
        {
            UIHelper.ToastErrorMessage(DestoryActivity.this , "请先勾选“同意注销我的账户”");
            return;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle("重要提示").setMessage("注销操作不可逆！注销后账号将立即无法使用！确定注销账号吗？").setCancelable(false)
                 .setPositiveButton("立即注销", new DialogInterface.OnClickListener()
                 {
                     @Override
                     public void onClick(DialogInterface dialog, int which)
                     {
                         dialog.dismiss();
                         doDestory();
                     }}).setNegativeButton("我再想想", new DialogInterface.OnClickListener()
                {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        dialog.create().show();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();

        if(id== R.id.tv_save)//注销保存按钮
        {
            destoryFirstTips();
        }else if(id== R.id.cb_agreement)
        {
            switchAgreem();
        }
    }
}
