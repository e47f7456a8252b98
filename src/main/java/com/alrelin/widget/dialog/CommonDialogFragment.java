/*
 * Shows a two-button confirmation dialog that the user can only close with its buttons. A
 * createDialog factory stores the title, content, button labels and callbacks in fields through
 * setData. onCreateView inflates the binding, and initView copies each non-empty string onto its
 * view. onClick dismisses the dialog and then runs the callback for the pressed button. setData
 * must run before the view is created, because initView reads the fields only once.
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
import com.alrelin.databinding.CommonDialogFragmentBinding;
import com.alrelin.utils.StringUtils;

public class CommonDialogFragment extends DialogFragment implements View.OnClickListener {

    private CommonDialogFragmentBinding mBinding;
    private String title;
    private String content;
    private String leftText;
    private String rightText;

    private View.OnClickListener leftClick;
    private View.OnClickListener rightClick;

    /**
     * Only the content is set here. The title and labels stay null, so the layout's own texts
     * show, and with no callbacks both buttons simply close the dialog.
     */
    public static CommonDialogFragment createDialog(String infoShow) {
        CommonDialogFragment progressDialog = new CommonDialogFragment();
        progressDialog.setData(null, infoShow, null, null, null, null);
        return progressDialog;
    }

    public static CommonDialogFragment createDialog(String title, String content, String leftText, String rightText,
                                                    View.OnClickListener leftClick, View.OnClickListener rightClick) {
        CommonDialogFragment progressDialog = new CommonDialogFragment();
        progressDialog.setData(title, content, leftText, rightText, leftClick, rightClick);
        return progressDialog;
    }

    public void setData(String title, String content, String leftText, String rightText,
                        View.OnClickListener leftClick, View.OnClickListener rightClick) {
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftClick = leftClick;
        this.rightClick = rightClick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the window title, so the only title shown is tvTitle from the
        // layout.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = CommonDialogFragmentBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The flag is set on both the fragment and the dialog, so neither the back key nor a touch
        // outside closes it.
        setCancelable(false);
        dialog.setCancelable(false);
        return dialog;
    }

    private void initView() {
        // A null or empty string skips setText, so the text from the layout XML stays in place.
        if (StringUtils.notEmpty(title)) {
            mBinding.tvTitle.setText(title);
        }
        if (StringUtils.notEmpty(content)) {
            mBinding.tvContent.setText(content);
        }
        if (StringUtils.notEmpty(leftText)) {
            mBinding.tvLeft.setText(leftText);
        }
        if (StringUtils.notEmpty(rightText)) {
            mBinding.tvRight.setText(rightText);
        }
        // Both buttons share this listener, and onClick tells them apart by view id.
        mBinding.tvLeft.setOnClickListener(this);
        mBinding.tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_left) {
            // The dialog is dismissed first and the callback then gets the clicked view. A null
            // callback means the button only closes the dialog.
            dismiss();
            if (leftClick != null) {
                leftClick.onClick(view);
            }
        } else if (view.getId() == R.id.tv_right) {
            dismiss();
            if (rightClick != null) {
                rightClick.onClick(view);
            }
        }
    }
}
