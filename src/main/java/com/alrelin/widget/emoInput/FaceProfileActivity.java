/*
 * Shows one face as a GIF and, for most packs, an entry for the pack it comes from. All inputs
 * come from intent extras: packageName becomes the title, giftPath and gifUrl go to GifManager,
 * and the icon and name fill the pack entry. The entry's button opens the face detail activity for
 * that pack ID and name.
 */
package com.alrelin.widget.emoInput;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.gif.FaceGifView;
import com.alrelin.widget.gif.GifManager;

public class FaceProfileActivity extends WJBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_profile);

        Intent intent = getIntent();
        // Without an intent the layout stays bare, with no title or GIF.
        if (intent == null)
            return;

        final String packageID = intent.getStringExtra("packageID");
        final String packageName = intent.getStringExtra("packageName");
        String packageIcon = intent.getStringExtra("packageIcon");
        String giftPath = intent.getStringExtra("giftPath");
        String gifUrl = intent.getStringExtra("gifUrl");

        setTitleView(packageName);

        FaceGifView faceGifView = (FaceGifView) findViewById(R.id.fv_face_view);
        faceGifView.setAutoSize(true);
        GifManager.shareInstance().loadGifFile(giftPath, gifUrl, faceGifView);

        // An empty packageID or the built-in "lookupfrog" pack hides the divider and the pack
        // entry, so no detail link is offered for it.
        if (StringUtils.isEmpty(packageID) || packageID.equals("lookupfrog")) {
            findViewById(R.id.rl_divider).setVisibility(View.GONE);
            ((ViewGroup) findViewById(R.id.rl_face_package_entry)).setVisibility(View.GONE);
        } else {
            NetImageView iv_face_package_icon = (NetImageView) findViewById(R.id.iv_face_package_icon);
            iv_face_package_icon.loaderImage(packageIcon);

            TextView tv_face_package_name = (TextView) findViewById(R.id.tv_face_package_name);
            tv_face_package_name.setText(packageName);

            Button btn_download = (Button) findViewById(R.id.btn_download);
            btn_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIHelper.startFaceDetailActivity(FaceProfileActivity.this, packageID, packageName);
                }
            });
        }
    }
}
