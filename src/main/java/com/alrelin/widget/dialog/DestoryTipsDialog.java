/*
 * Shows a formatted summary of the user's account and, on confirm, asks the host activity to run
 * requestDestory. The user can close it only with its buttons. setData builds one display string
 * from the detail object. That string is saved to and restored from the instance state under
 * "userInfoDetail", and initView places it in tvContent. The left button only dismisses.
 */
package com.alrelin.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alrelin.R;
import com.alrelin.api.data.sys.DestoryUserInfoDetail;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.databinding.DialogDestoryTipsBinding;
import com.alrelin.ui.settings.DestoryActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;

public class DestoryTipsDialog extends DialogFragment {

    private DialogDestoryTipsBinding binding;
    private String userInfoDetail;

    public static DestoryTipsDialog createDialog(DestoryUserInfoDetail userInfoDetail) {
        DestoryTipsDialog progressDialog = new DestoryTipsDialog();
        progressDialog.setData(userInfoDetail);
        return progressDialog;
    }

    public void setData(DestoryUserInfoDetail userInfoDetail) {
        // The summary is formatted once from the string resource template. The balance is divided
        // by 100 and then printed with two decimal places.
        this.userInfoDetail = StringHandler.getString(R.string.destory_user_info, userInfoDetail.nickName, userInfoDetail.num,
                DateTimeUtils.timeT17(userInfoDetail.createTime), userInfoDetail.phone, userInfoDetail.wechat,
                userInfoDetail.qq, StringUtils.getString("%.2f", userInfoDetail.balance / 100));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
        // On recreation the framework rebuilds the fragment without calling setData, so the text
        // must come back from the saved bundle.
        if (savedInstanceState != null) {
            userInfoDetail = savedInstanceState.getString("userInfoDetail");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("userInfoDetail", userInfoDetail);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogDestoryTipsBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Set on both the fragment and the dialog, so only the two buttons can close it.
        setCancelable(false);
        dialog.setCancelable(false);
        return dialog;
    }

    private void initView() {
        binding.tvLeft.setOnClickListener(view -> dismiss());
        binding.tvRight.setOnClickListener(this::destoryOperate);

        binding.tvContent.setText(userInfoDetail);
    }


    private void destoryOperate(View view) {
        dismiss();
        // The cast requires the hosting activity to be a DestoryActivity; any other host throws
        // ClassCastException.
        DestoryActivity destoryActivity = (DestoryActivity) requireActivity();
        destoryActivity.requestDestory();
    }

}
