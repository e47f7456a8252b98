/*
 * Fragment offering four share targets for the image file at path: WeChat chat and moments through
 * WeixinService, and QQ and Qzone through QQService. updatePath must be called before any tap,
 * because each share reads path at click time.
 */
package com.alrelin.ui.act.invitation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alrelin.R;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.WJProgressDialog;

public class ShareActInvitationDialogFragment extends Fragment implements View.OnClickListener {

    private View view;

    private ImageView moments, wechat, qq, qzone;
    private QQService qqService;

    /**
     * 文件路径
     */
    private String path;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dialog_share_act_invitation, container, false);
        init();
        return view;
    }

    private void init() {
        // QQService is initialised with the hosting activity each time the view is created.
        qqService = new QQService();
        qqService.init(getActivity());
        moments = (ImageView) view.findViewById(R.id.moments);
        wechat = (ImageView) view.findViewById(R.id.wechat);
        qq = (ImageView) view.findViewById(R.id.qq);
        qzone = (ImageView) view.findViewById(R.id.qzone);
        moments.setOnClickListener(this);
        wechat.setOnClickListener(this);
        qq.setOnClickListener(this);
        qzone.setOnClickListener(this);
        dialog = new WJProgressDialog(getActivity());
    }

    public void updatePath(String path) {
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.moments:
                // 1 selects moments and 0 selects chat; shareToWeixin checks availability with id
                // == 1.
                shareToWeixin(1);
                break;
            case R.id.wechat:
                shareToWeixin(0);
                break;
            case R.id.qq:
                qqService.shareToQQ(path);
                break;
            case R.id.qzone:
                qqService.shareToQzone(path);
                break;
        }
    }

    private void shareToWeixin(int id) {
        // A non-empty message means WeChat cannot take this share, so it is shown as a toast and
        // nothing is sent.
        String errorMessage = WeixinService.getInstance(getActivity()).isWXAvailable(id == 1);
        if (StringUtils.notEmpty(errorMessage)) {
            UIHelper.ToastErrorMessage(null, errorMessage);
            return;
        }
        Bitmap message = BitmapFactory.decodeFile(path);
        // Chat shares include a small thumbnail; moments shares pass none and set the last flag to
        // true.
        if (id == 0) {
            WeixinService.getInstance(getActivity()).shareNoCompressBitmap(message, getThumbBmp(), false);
        } else {
            WeixinService.getInstance(getActivity()).shareNoCompressBitmap(message, null, true);
        }
    }

    /**
     * Decodes the file twice: first only its bounds, then a subsampled bitmap.
     */
    private Bitmap getThumbBmp() {
        BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
        bitmapFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bitmapFactoryOptions);
        int outWidth = bitmapFactoryOptions.outWidth;
        int outHeight = bitmapFactoryOptions.outHeight;

        bitmapFactoryOptions.inJustDecodeBounds = false;

        // 缩放比
        int scale = outWidth / 300;

        bitmapFactoryOptions.inSampleSize = scale;

        return BitmapFactory.decodeFile(path, bitmapFactoryOptions);
    }

    private WJProgressDialog dialog;

}
