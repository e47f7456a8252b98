/*
 * Shows a user's avatar, nickname and a QR code that encodes a profile address ending in that
 * user's ID. The user comes from a serialized "LinkmanInfo" extra; when none is passed, one is
 * built from the signed-in session, so the page then shows the current user's own code. The title
 * picks the own-code or the other-person string by comparing the shown user ID with the session's.
 */
package com.alrelin.ui.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.jaeger.library.StatusBarUtil;
import com.alrelin.R;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.widget.NetImageView;
import com.zxing.encoding.EncodingHandler;

public class UserQRCodeActivity extends WJBaseActivity {

    private LinkmanInfo info ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_qrcode);
        immersiveActionBar.setDisplayHomeAsUpLight();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.nav_bar_bg),0);
        requestLightIcon();
        Intent intent =getIntent();
        if (null!=intent){
            Bundle bundle = intent.getExtras();
            if (null!=bundle){
                info = (LinkmanInfo) bundle.getSerializable("LinkmanInfo");
            }
        }
        // From here on info is never null: without an extra it describes the signed-in user.
        if (null==info){
            info = new LinkmanInfo("");
            info.avatar = WJSession.sharedWJSession().getAvatar();
            info.nick = WJSession.sharedWJSession().getNick();
            info.userID = WJSession.sharedWJSession().getUserid();
        }
        if (info.userID ==WJSession.sharedWJSession().getUserid()) {
            setTitleView(R.string.my_qrcode);
        } else {
            setTitleView(R.string.ta_qrcode);
        }

        NetImageView imageView = (NetImageView)findViewById(R.id.iv_avatar);
        imageView.load160X160Image(info.avatar,0);
        TextView nickTv =(TextView) findViewById(R.id.tv_name);
        nickTv.setText(info.nick);

        ImageView iv_code =(ImageView) findViewById(R.id.iv_arcode);
        // The QR content is the profile address with the numeric user ID appended.
        String url ="http://app.example/qrcode/user/"+ info.userID;
        try {
            // Encodes at 450 pixels; if encoding throws, only the stack trace is printed and the
            // image view keeps whatever its layout gives it.
            Bitmap qrCode = EncodingHandler.createQRCode(url,450);
            iv_code.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
