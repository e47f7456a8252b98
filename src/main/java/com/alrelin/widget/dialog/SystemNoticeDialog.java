/*
 * Displays a non-cancelable notice with a top image, a title, content text and one option button.
 * onCreate inflates the layout and caches the views in a ViewHolder. Because of that, updateUi,
 * which fills the views from resource ids, only has an effect after the dialog has been created,
 * which normally means after show(). Tapping the option runs the registered CallBack and then
 * dismisses.
 */
package com.alrelin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;

public class SystemNoticeDialog extends Dialog implements View.OnClickListener {


    public SystemNoticeDialog(Context context) {
        super(context);
    }

    public ViewHolder vh;
    private CallBack mCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, which is why it comes
        // first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));
        setContentView(R.layout.layout_system_notice);
        initView();
        initEvent();
    }

    private void initView() {
        if (null == vh)
            vh = new ViewHolder();

        vh.mTopImage = (ImageView) findViewById(R.id.iv_system_notice_top_image);
        vh.mTitle = (TextView) findViewById(R.id.tv_system_notice_title);
        vh.mContent = (TextView) findViewById(R.id.tv_system_notice_content);
        vh.mOption = (TextView) findViewById(R.id.tv_system_notice_option);
        // Raises the top image above overlapping siblings in its parent so it is drawn on top.
        vh.mTopImage.bringToFront();
    }

    private void initEvent() {
        vh.mOption.setOnClickListener(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_system_notice_option:
                // Dismissal happens only inside this check, so with no callback set, tapping the
                // option leaves the dialog open.
                if (null != mCallBack) {
                    mCallBack.onClickOption();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface CallBack {
        void onClickOption();
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void updateUi(int image, int title, int content, int option) {
        // All four arguments are resource ids. Before onCreate, vh is null and the call is
        // ignored.
        if (null == vh) return;
        vh.mTopImage.setImageResource(image);
        vh.mTitle.setText(title);
        vh.mContent.setText(content);
        vh.mOption.setText(option);
    }

    public class ViewHolder {
        ImageView mTopImage;
        TextView mTitle, mContent, mOption;
    }
}
