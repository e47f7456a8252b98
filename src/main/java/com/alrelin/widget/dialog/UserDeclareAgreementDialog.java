/*
 * Asks the user to accept the agreement texts tied to a login. createSelf stores loginType in the
 * arguments, which onCreate reads back, and sets the result listener directly on the instance.
 * Three text views open declaration pages. Refuse reports false and agree reports true, each
 * together with loginType, and each then dismisses. Back press and outside touch are disabled, so
 * one of those two buttons ends the dialog.
 */
package com.alrelin.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alrelin.databinding.DialogUserDeclareAgreementBinding;
import com.alrelin.utils.UIHelper;

import java.util.Objects;

/**
 * 用户协议弹窗
 */
public class UserDeclareAgreementDialog extends DialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroy; the click handlers reach the views only
     * through it.
     */
    private DialogUserDeclareAgreementBinding binding;

    /**
     * 登录方式
     */
    private int loginType = 0;

    //判断是否查看协议，默认查看
    private boolean isRead = true;

    /**
     * @param loginType 登录方式
     */
    public static UserDeclareAgreementDialog createSelf(int loginType, UserDeclareArgreementResultLisenter resultLisenter) {
        UserDeclareAgreementDialog userDeclareAgreementDialog = new UserDeclareAgreementDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("loginType", loginType);
        userDeclareAgreementDialog.setArguments(bundle);
        userDeclareAgreementDialog.setOnResultListener(resultLisenter);
        return userDeclareAgreementDialog;
    }

    /**
     * Held only in this field, not in the arguments, so a fragment recreated by the system has no
     * listener until setOnResultListener is called again.
     */
    private UserDeclareArgreementResultLisenter resultLisenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            loginType = arguments.getInt("loginType", 0);
        }
        // The style is set here, before the dialog is built, so that it takes effect; the Holo
        // light min-width theme sizes the window.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUserDeclareAgreementBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public void setOnResultListener(UserDeclareArgreementResultLisenter lisenter) {
        this.resultLisenter = lisenter;
    }

    private void initView() {
        // DialogFragment creates its dialog before onCreateView, so getDialog is non-null here
        // when the fragment is shown as a dialog; requireNonNull throws otherwise.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(false);
        Objects.requireNonNull(getDialog()).setCancelable(false);

        binding.tvDeclare.setOnClickListener(v -> {
            isRead = true;
            UIHelper.startDeclareActivity(getContext(), "https://im.portal.example/declare/declare.html");
        });
        binding.tvPermission.setOnClickListener(v -> {
            isRead = true;
            UIHelper.startDeclareActivity(getContext(), "https://im.portal.example/declare/permission_declare.html");
        });
        binding.tvSdk.setOnClickListener(v -> {
            isRead = true;
            UIHelper.startDeclareActivity(getContext(), "https://im.portal.example/declare/个人信息共享清单.html");
        });
        binding.tvRefuse.setOnClickListener(v -> {
            if (resultLisenter != null) {
                resultLisenter.isGrant(false, loginType);
            }
            dismiss();
        });
        binding.tvAgree.setOnClickListener(v -> {
            // When isRead is false, the first press opens the agreement page and relabels the
            // button instead of granting; the next press then reports consent.
            if (!isRead){
                isRead = true;
                UIHelper.startDeclareActivity(getContext(), "");
                binding.tvAgree.setText("同意并继续");
                return;
            }

            if (resultLisenter != null) {
                resultLisenter.isGrant(true, loginType);
            }
            dismiss();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding so the fragment no longer holds the inflated views after
        // destruction.
        binding = null;
    }

    public interface UserDeclareArgreementResultLisenter {
        void isGrant(boolean isGrant, int loginType);
    }
}
