package com.tencent.connect.share;

import android.content.Context;

import com.tencent.connect.auth.QQToken;

/**
 * Stand-in for the QQ SDK's QzoneShare (sharing, not rebuilt): the app only keeps a field of this
 * type; sharing goes through Tencent.shareToQzone.
 */
public class QzoneShare {
    public static final int SHARE_TO_QZONE_TYPE_IMAGE_TEXT = 1;

    public QzoneShare(Context context, QQToken token) {
    }
}
