/*
 * Builds an invite popup that shows a club card (logo, level badge, name, number, member count and
 * a QR code of the share URL), shares that URL to two WeChat targets, QQ or Qzone, or saves a
 * snapshot of the card. getView inflates mView, and findEventByID binds the child views from it;
 * both must run before setClubInfo is given a non-null club. setShareData must also come first,
 * because setClubData encodes info.url. WeChat shares first try to download the thumbnail, and
 * every share path reports a statistics event carrying the stored id.
 */
package com.alrelin.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.google.zxing.WriterException;
import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.http.manager.HttpManager;
import com.alrelin.api.http.request.act.ShareStatisticsRequest;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.popup.BaseEventPopup;

import java.io.File;

public class InviteClubDialog extends BaseEventPopup implements View.OnClickListener{
	private ImageView iv_share_moment;
	private ImageView iv_share_weixin;
	private ImageView iv_share_qq;
	private ImageView iv_share_qzone;
	private QQService qqService = null;
	private View mView;
	/**
	 * Club id reported with every share statistic; weixinShare and share take a parameter also
	 * named id, the clicked view id, so share reads this field through this.id.
	 */
	private int id;
	private ShareInfo info;

	private ClubInfo clubInfo;
	private CircleImageView civ_club_logo;
	private ImageView club_level;
	private TextView tv_club_name;
	private TextView tv_club_id;
	private TextView tv_member_count;
	private ImageView club_2dcode;
	private RelativeLayout rl_screen_shot;
	/**
	 * Holds the QR code bitmap from setClubData until saveQRCode replaces it with the snapshot and
	 * then recycles it.
	 */
	private Bitmap bm;
	private Button btn_save_2dc;

	public InviteClubDialog(Activity context) {
		super(context);
	}
	
	/**
	 * Stores the statistics id and the share payload whose url becomes the QR code; call it before
	 * setClubInfo.
	 */
	public void setShareData(int id, ShareInfo info){
		this.id = id;
		this.info = info;
	}
	
	public void setClubInfo(ClubInfo clubInfo){
		this.clubInfo = clubInfo;
		// A null club only clears the field, so the views keep what they last showed and onClick
		// refuses to save.
		if (clubInfo == null) {
			return;
		}
		setClubData();
	}
	
	public void setClubData(){
		civ_club_logo.load80X80Image(clubInfo.logo, 5);
		club_level.setImageResource(LevelUtil.getClubLevelResIdWithZero(clubInfo.badge));
		tv_club_name.setText(clubInfo.title);
		tv_club_id.setText("ID:" + clubInfo.clubNo);
		tv_member_count.setText(getContext().getResources().getString(R.string.member) + clubInfo.memberCount);

		// If encoding throws, bm keeps its previous value (null on the first call), and that value
		// is what the image view receives.
		try {
			bm = UtilTool.create2DCode(info.url);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		club_2dcode.setImageBitmap(bm);

	}
	
	@Override
	public View getView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// mView is kept so that findEventByID and getStartAnimViewGroup can look up children
		// later; getView has to run before either of them.
		mView = inflater.inflate(R.layout.dialog_invite_club, null);

		return mView;
	}

	@Override
	public void findEventByID() {
		iv_share_moment = (ImageView) mView.findViewById(R.id.share_wxfriend);
		iv_share_weixin = (ImageView) mView.findViewById(R.id.share_wx);
		iv_share_qq = (ImageView) mView.findViewById(R.id.iv_share_qq);
		iv_share_qzone =  (ImageView) mView.findViewById(R.id.iv_share_qzone);
		
		iv_share_moment.setOnClickListener(this);
		iv_share_weixin.setOnClickListener(this);
		iv_share_qq.setOnClickListener(this);
		iv_share_qzone.setOnClickListener(this);

		civ_club_logo = (CircleImageView) mView.findViewById(R.id.civ_club_logo);
		club_level = (ImageView) mView.findViewById(R.id.club_level);
		tv_club_name = (TextView) mView.findViewById(R.id.tv_club_name);
		tv_club_id = (TextView) mView.findViewById(R.id.tv_club_id);
		tv_member_count = (TextView) mView.findViewById(R.id.tv_member_count);
		club_2dcode = (ImageView) mView.findViewById(R.id.club_2dcode);
		btn_save_2dc = (Button) mView.findViewById(R.id.btn_save_2dc);
		rl_screen_shot = (RelativeLayout) mView.findViewById(R.id.rl_screen_shot);

		btn_save_2dc.setOnClickListener(this);
	}

	@Override
	public View getStartAnimViewGroup() {
		return mView.findViewById(R.id.rl_popup_invite_friend);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
            case R.id.btn_save_2dc:
                // Saving needs both the club and the share data, meaning the card has been filled
                // in by setClubInfo.
                if (clubInfo == null || info == null) {
                    UIHelper.ToastErrorMessage(getContext(), R.string.msg_save_failure);
                } else {
                    saveQRCode(rl_screen_shot);

                    // The button is hidden only after the snapshot has been drawn.
                    btn_save_2dc.setVisibility(View.GONE);

                    UIHelper.ToastGoodMessage(getContext(), R.string.msg_save_success);
                }
                break;
            case R.id.share_wxfriend:
            case R.id.share_wx:
                // Both WeChat targets take the same path; the clicked view id is passed along so
                // share can choose the target.
                weixinShare(v.getId(), info);
                break;
            case R.id.iv_share_qq:
                // The QQ service is created once and then reused for QQ and Qzone shares.
                initQQService();
                qqService.share(info.title, info.desc, info.thumb, info.url);
                ShareStatisticsRequest.statistics(0, 3, id);
                break;
            case R.id.iv_share_qzone:
                initQQService();
                qqService.shareToQzone(info.title, info.desc, info.thumb, info.url);
                ShareStatisticsRequest.statistics(0, 4, id);
                break;
        }
	}

	private void weixinShare(final int id, final ShareInfo info){
		// Only a non-empty thumb that NetworkUtils.isHttpUrl accepts is downloaded; any other
		// thumb shares immediately without an image.
		if(TextUtils.isEmpty(info.thumb) || !NetworkUtils.isHttpUrl(info.thumb)){
			share(id, info, null);
		}else{
			// Volley treats a max width and height of 0 as no resizing, and both the success and
			// error callbacks call share, so a failed download still shares, just with a null
			// bitmap.
			ImageRequest imageRequest = new ImageRequest(info.thumb, new Response.Listener<Bitmap>() {

				@Override
				public void onResponse(Bitmap response) {
					share(id, info, response);
				}
			}, 0, 0, ImageView.ScaleType.CENTER, null, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					share(id, info, null);
				}
			});
			HttpManager.getInstance().execute(imageRequest);
		}
	}

	/**
	 * id selects the target by view id and any other value does nothing; the statistics call reads
	 * the field this.id instead. Each target sends its own statistics code and its own first
	 * argument to wechatShare.
	 */
	public void share(int id, ShareInfo info, final Bitmap bitmap){
		switch (id) {
            case R.id.share_wxfriend: {
                ShareStatisticsRequest.statistics(0, 1, this.id);
                WeixinService.getInstance(getContext()).wechatShare(1, info.url, info.title, info.desc, bitmap);
                break;
            }
            case R.id.share_wx: {
                ShareStatisticsRequest.statistics(0, 2, this.id);
                WeixinService.getInstance(getContext()).wechatShare(0, info.url, info.title, info.desc, bitmap);
                break;
            }
        }
	}
	
	private void initQQService(){
		if(qqService == null){
			qqService = new QQService();
			qqService.init(getContext());
		}
	}
		//保存二维码
	public void saveQRCode(View view) {

		// The bitmap takes the view's current laid-out size; if the view has zero width or height,
		// Bitmap.createBitmap throws IllegalArgumentException.
		bm = Bitmap.createBitmap(view.getWidth(), view
				.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bm);

		view.draw(canvas);

		// The millisecond timestamp in the name keeps repeated saves from overwriting one another.
		File file  = new File(FileUtils.getSaveImagesPath(), "InviteClubQRCode_" + System.currentTimeMillis() + ".jpg");
		
		ImageUtils.saveBitmapToDisk(bm, file, 1000);
		
		// Recycling frees the pixel memory once the file is written; bm must not be drawn after
		// this.
		bm.recycle();

		// The scan broadcast makes the new file visible to gallery apps.
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(file);
		intent.setData(uri);
		getContext().sendBroadcast(intent);


	}



}
