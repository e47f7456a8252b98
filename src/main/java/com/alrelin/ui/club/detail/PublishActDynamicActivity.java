/*
 * Runs a screen for posting a text dynamic with photos and an optional voice clip to an activity
 * whose id comes in the "act_id" extra. Photos from the camera or album and the recorded clip are
 * kept in one list shared with the grid adapter, which sortList keeps ordered as photos, then
 * voice, then an add-picture placeholder. Publishing first uploads each photo in turn, each
 * success starting the next upload, and then sends one create request carrying the comma-joined
 * image URLs and the text. The isPublishing flag guards against a second publish while one is
 * running and is cleared on every failure path.
 */
package com.alrelin.ui.club.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.alrelin.R;
import com.alrelin.api.data.activitydynamic.MicroPublishPhotoInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.activitydynamic.ActDynamicCreateRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.recordMp3.RecMicToMp3;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.chat.WJRecordVoiceDialog;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.CameraUtils;
import com.alrelin.utils.Sound;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.MixedTextDrawView;
import com.alrelin.widget.album.AlbumPhotosApi;
import com.alrelin.widget.dialog.WJProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PublishActDynamicActivity extends WJBaseActivity {

	private GridView gv;

	private PublishActDynamicAdapter adapter;
	/**
	 * Same list instance is passed to the adapter, so entries changed here appear in the grid
	 * after notifyDataSetChanged.
	 */
	private ArrayList<Object> arrayList;

	private MixedTextDrawView mixedVoice;
	private MixedTextDrawView mixedWrite;
	private MixedTextDrawView mixedShare;
	private MixedTextDrawView mixedPosition;

	private Button btnRecord;
	private EditText write_desc_edt;
	/**
	 * Replaced with a fresh temp name at each recording start; the write-mode switch deletes the
	 * file at this path.
	 */
	private String voicePath = FileUtils.getTempFileName();

	private RecMicToMp3 recMicToMp3 = null;

	/* 视频或者音频的文件id */
	private String voiceFid = "";
	/* 视频或者声音的播放时间 */
	private int voiceTime = 0;

	private WJRecordVoiceDialog recordDialog;
	private WJProgressDialog progressDialog;

	private ActDynamicCreateRequest actDynamicCreateRequest = new ActDynamicCreateRequest();
	/**
	 * Index of the next photo to upload. It is not reset, so a publish retried after a failed
	 * upload resumes at the photo that failed.
	 */
	private int uploadPos = 0;
	private UploadImageRequest uploadFileAdapter = new UploadImageRequest(1);

	/**
	 * URLs returned by successful uploads, in upload order; joined with commas into the create
	 * request.
	 */
	private List<String> imageUrlList = new ArrayList<String>();

	/**
	 * Set when the record dialog's timer ends, so the next move event is consumed instead of
	 * starting a new recording during the same press.
	 */
	private boolean isForceStop = false;

	private ScrollView sv;

	private int publishType = 0;

	/**
	 * True from a publish tap until validation fails, a request fails or the server reports a
	 * non-1 status.
	 */
	private boolean isPublishing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_microdynamic_publish_new);

		setTitleView(R.string.title_public_micro);
		UIHelper.setTitleBarLeftBtn(immersiveActionBar,this);

		sv = (ScrollView) findViewById(R.id.sv);

		initMicroDynamicPublish();

		long act_id = 0;

		Intent in = getIntent();
		if (in != null) {
			// A missing extra leaves the id at 0, which closes the screen; finish only schedules
			// closing, so the setup below still runs.
			act_id = in.getLongExtra("act_id", 0);
		}

		if (act_id == 0) {
			finish();
		}

		actDynamicCreateRequest.setOnResponseListener(this);
		actDynamicCreateRequest.setAct_id(act_id);
		actDynamicCreateRequest.setLat(WJSession.sharedWJSession().getLat());
		actDynamicCreateRequest.setLng(WJSession.sharedWJSession().getLng());
		actDynamicCreateRequest.setRequestType(1);

		String[] imageArray = null;
		// With a null array this only creates the list and adds the single placeholder entry.
		addGalleryGroupItemView(imageArray);

		recordDialog = new WJRecordVoiceDialog(PublishActDynamicActivity.this);
		progressDialog = new WJProgressDialog(PublishActDynamicActivity.this);

		bindRecordBtn();
		bindPublishBtn();

		adapter = new PublishActDynamicAdapter(PublishActDynamicActivity.this,
				arrayList);
		adapter.setOnHideInputMethodListener(new OnHideInputMethodListener() {

			@Override
			public void onHide() {
				UIHelper.hideInputMethod(write_desc_edt);
			}
		});
		gv.setAdapter(adapter);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) gv.getLayoutParams();
		// Grid height is set to the screen width so the grid area is square.
		lp.height = UIHelper.getScreenPixWidth(PublishActDynamicActivity.this);
		gv.setLayoutParams(lp);
	}

	private void bindRecordBtn() {
		btnRecord.setOnTouchListener(new View.OnTouchListener() {

			private boolean hasRecordVoice;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				// Recording does not start on touch down; the first move event starts it, and up
				// stops it only if one was started.
				case MotionEvent.ACTION_DOWN:
					hasRecordVoice = false;
					break;
				case MotionEvent.ACTION_UP:
					if (hasRecordVoice) {
						stopRecordVoice(event.getY());
					}

					break;
				case MotionEvent.ACTION_MOVE:
					if (isForceStop) {
						isForceStop = false;
					} else {
						if (!hasRecordVoice) {
							hasRecordVoice = true;
							startRecordVoice();
						}
					}

					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						// Keeps the enclosing scroll view from taking over the gesture while the
						// finger moves during recording.
						sv.requestDisallowInterceptTouchEvent(true);
					}
					break;
				}
				return true;
			}
		});
	}

	private void bindPublishBtn() {
		setTitleRightBtn(R.string.publish, 0, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isPublishing) {
					isPublishing = true;

					// An empty or whitespace-only description, or a list with no photo entries, is
					// rejected with a toast and the flag cleared.
					String str = write_desc_edt.getText().toString().trim();
					if (str.length() <= 0) {
						UIHelper.ToastErrorMessage(
								PublishActDynamicActivity.this,
								R.string.please_input_dynamic_content);
						
						isPublishing = false;
					} else {
						if (getArrays(arrayList).length <= 0) {
							UIHelper.ToastErrorMessage(
									PublishActDynamicActivity.this,
									R.string.please_choose_picture_first);
							
							isPublishing = false;
						} else {

							exeuteUploadQueueAndPublish(getArrays(arrayList));
						}
					}
				}
			}
		});
	}

	private void exeuteUploadQueueAndPublish(final String[] arrays) {
		// Ends the chain when every path has been sent or when the next path is empty; e.g. with
		// three photos, success at positions 0, 1 and 2 moves uploadPos to 3 and falls through to
		// the create request.
		if (uploadPos < arrays.length && arrays[uploadPos].length() > 0) {
			uploadFileAdapter.setFilename(arrays[uploadPos]);
			uploadFileAdapter
					.setOnResponseListener(new OnResponseListener.Default(
							PublishActDynamicActivity.this) {
						@Override
						public void onStart(BaseResponse _resp) {
							progressDialog
									.setMsgText(String
											.format(getResourcesData(R.string.msg_upload_num_image),
													uploadPos + 1));
							progressDialog.show();
						}

						@Override
						public void onFailure(BaseResponse _resp) {
							progressDialog.dismiss();
							
							isPublishing = false;
						}

						@Override
						public void onSuccess(BaseResponse _resp) {
							super.onSuccess(_resp);

							progressDialog.dismiss();

							WJUploadInfo model = (WJUploadInfo) _resp.getData();
							if (model != null) {
								imageUrlList.add(model.getUrl());
							}
							uploadPos += 1;
							// Recursing from the success callback keeps the uploads strictly one
							// after another on the shared request object.
							exeuteUploadQueueAndPublish(arrays);
						}
					});

			uploadFileAdapter.executePost();
		} else {

			if (!imageUrlList.isEmpty()) {
				StringBuilder sb = new StringBuilder();
				// Joins URLs as first, then ",url" for each further one; e.g. [a, b, c] becomes
				// "a,b,c".
				sb.append(imageUrlList.get(0));
				for (int i = 1; i < imageUrlList.size(); i++) {
					sb.append(",").append(imageUrlList.get(i));
				}

				actDynamicCreateRequest.setImages(sb.toString());
			}

			String text = write_desc_edt.getText().toString();
			if (text.length() > 0) {
				// Text is attached only while no voice file id is set.
				if (voiceFid.length() == 0) {
					actDynamicCreateRequest.setText(text);
				}
			}

			actDynamicCreateRequest
					.setOnResponseListener(new OnResponseListener.Default(
							WJApplication.getAppContext()) {
						@Override
						public void onStart(BaseResponse _resp) {
							progressDialog
									.setMsgText(R.string.msg_publishing);
							progressDialog.show();
						}

						@Override
						public void onFailure(BaseResponse _resp) {
							progressDialog.dismiss();
							
							isPublishing = false;
						}

						@Override
						public void onSuccess(BaseResponse _resp) {
							super.onSuccess(_resp);

							progressDialog.dismiss();

							if (1 == _resp.getStatus()) {
								UIHelper.ToastGoodMessage(
										PublishActDynamicActivity.this,
										R.string.publish_success);

								Intent intent = null;
								AlbumPhotosApi.resetCheckedMoreDetailsData();
								// Resets the album's checked selection before returning result
								// 3841 with no data intent.
								setResult(3841, intent);
								finish();
							} else {
								UIHelper.ToastMessage(
										getBaseContext(),
										ErrorUtils.getErrorString(
												_resp.getError_code(),
												_resp.getError_msg()));
								
								isPublishing = false;
							}
						}
					});

			actDynamicCreateRequest.executePost(true);
		}
	}

	private void startRecordVoice() {
		Sound.playMsgSound(Sound.SoundPlayMode.PLAY_START_RECORD);
		btnRecord.setText(R.string.loosen_end);

		voicePath = FileUtils.getTempFileName();
		// Records to an MP3 file at voicePath, passing 8000 as the recorder's rate argument.
		recMicToMp3 = new RecMicToMp3(voicePath, 8000);
		recMicToMp3.start();

		recordDialog
				.setState(0);
		recordDialog
				.setOnTimerListener(new WJRecordVoiceDialog.OnTimerListener() {

					@Override
					public void onTimerEnd() {
						isForceStop = true;
						// Called when the dialog's time limit runs out, while the finger may still
						// be down.
						stopRecordVoice(10);
					}
				});
		recordDialog.show();
	}

	private void stopRecordVoice(float y) {
		long playTime = 0;
		if (recMicToMp3 != null) {
			recMicToMp3.stop();
			playTime = recMicToMp3.getPlayTime();
		}
		recordDialog.dismiss();
		btnRecord.setText(R.string.pressvoice);

		// Only clips from 1 to 100 units of recorded time are kept; e.g. 0 or 101 shows the length
		// error and adds nothing.
		if (playTime >= 1 && playTime <= 100) {
			voiceTime = (int) playTime;
			MicroPublishPhotoInfo info = new MicroPublishPhotoInfo();
			info.playTime = voiceTime;
			info.voicePath = voicePath;
			info.type = 1;
			sortList(info);
			adapter.notifyDataSetChanged();

			// The button then shows the re-record label; a new recording replaces the voice entry
			// through sortList.
			btnRecord.setText(R.string.reset_media);
		} else {
			UIHelper.ToastErrorMessage(PublishActDynamicActivity.this,
					R.string.msg_media_times_error);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CameraUtils.PICK_FROM_FILE
				|| requestCode == CameraUtils.PICK_FROM_CAMERA
				|| requestCode == CameraUtils.CROP_FROM_CAMERA) {

			// Accepts pick, camera and crop results alike and adds the path as a photo without
			// cropping.
			String path = CameraUtils.onPickResultToNoneCrop(resultCode,
					requestCode, data, this, null, false);
			if (!StringUtils.isEmpty(path)) {
				MicroPublishPhotoInfo info = new MicroPublishPhotoInfo(path);
				sortList(info);

				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			// Back from the album, adds each checked path not already listed; the contains check
			// relies on the photo-info class's equals. Any exception is swallowed, leaving the
			// list as it was.
			String[] imagePaths = AlbumPhotosApi.getCheckedMoreImagesPaths();
			for (String path : imagePaths) {
				MicroPublishPhotoInfo tempInfo = new MicroPublishPhotoInfo(path);
				if (!arrayList.contains(tempInfo)) {
					MicroPublishPhotoInfo info = new MicroPublishPhotoInfo(path);
					sortList(info);
				}
			}
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
		}
	}

	private void addGalleryGroupItemView(String[] imagePaths) {
		if (arrayList == null) {
			arrayList = new ArrayList<Object>();
		}
		if (imagePaths != null && imagePaths.length > 0) {
			for (String imagePath : imagePaths) {
				MicroPublishPhotoInfo tempInfo = new MicroPublishPhotoInfo(
						imagePath);
				if (!arrayList.contains(tempInfo)) {
					arrayList.add(new MicroPublishPhotoInfo(imagePath));
				}
			}
		}

		// Adds the placeholder only while the list has fewer than nine entries.
		if (arrayList.size() < 9) {
			arrayList.add(new MicroPublishPhotoInfo("",
					2));
		}
	}

	/**
	 * 
	 * @values 排序的规则<br>
	 *         1.图片或者音频加到 底图前面<br>
	 *         2.图片达到9张时，去除第9个之后的底图<br>
	 * 
	 * @param info
	 */
	public void sortList(final MicroPublishPhotoInfo info) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Types are 0 for photo, 1 for voice and 2 for placeholder. A photo is dropped
				// once nine photos exist, a voice replaces any earlier voice, and a placeholder is
				// added only if none is found.
				switch (info.type) {

				case 0: // 图片
					if (getArrays(arrayList).length < 9) {
						arrayList.add(info);
					}
					break;
				case 1: // 音频
					int indexMedia = isAddInfo(1);
					if (indexMedia == -1) {
						arrayList.add(info);
					} else {
						arrayList.set(indexMedia, info);
					}
					break;
				case 2: // 底图
					int indexPhoto = isAddInfo(2);
					if (indexPhoto == -1) {
						arrayList.add(info);
					}
					break;
				}
				// Arrays排序
				ComparatorGridList mComparator = new ComparatorGridList();
				// Sort by ascending type; Collections.sort is stable, so photos keep their order
				// and the voice and placeholder end up last.
				Collections.sort(arrayList, mComparator);

				// At nine photos the placeholder is dropped; e.g. nine photos, a voice and a
				// placeholder put the placeholder at index 10, which is removed.
				if (getArrays(arrayList).length >= 9) {
					for (int i = 9; i < arrayList.size(); i++) {
						MicroPublishPhotoInfo removeInfo = (MicroPublishPhotoInfo) arrayList
								.get(i);
						if (removeInfo.type == 2) {
							arrayList.remove(i);
						}
					}
				}
			}
		});
	}

	/**
	 * 
	 * @values 检查是存在 (音频和 底图)
	 *         <p>
	 * @param type 有两个
	 * <li>2 底图
	 * <li>1 音频
	 * @return -1 不存在 其他 存在
	 */
	private int isAddInfo(int type) {
		int index = -1;
		// Only the last two entries are checked, since sorting leaves the voice and placeholder at
		// the tail.
		if (arrayList.size() >= 2) {
			for (int i = arrayList.size() - 2; i < arrayList.size(); i++) {
				MicroPublishPhotoInfo mediaInfo = (MicroPublishPhotoInfo) arrayList
						.get(i);
				if (mediaInfo.type == type) {
					index = i;
					return index;
				}
			}
		} else if (type == 2) {
			// With fewer than two entries a placeholder is reported present at index 1, so none is
			// added; a voice is reported absent.
			index = 1;
		}
		return index;
	}

	private class ComparatorGridList implements Comparator {
		@Override
		public int compare(Object arg0, Object arg1) {
			MicroPublishPhotoInfo info1 = (MicroPublishPhotoInfo) arg0;
			MicroPublishPhotoInfo info2 = (MicroPublishPhotoInfo) arg1;
			// Same as the type difference, giving order photo, voice, placeholder.
			return info1.type == info2.type ? 0 : info1.type - info2.type;
		}
	}

	public interface OnHideInputMethodListener {
		public void onHide();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the adapter's cached photos when the screen is destroyed.
		adapter.getPhotoCache().clear();
	}

	// !!!UI
	private void initMicroDynamicPublish() {
		gv = (GridView) findViewById(R.id.gv);
		mixedVoice = (MixedTextDrawView) findViewById(R.id.btn_voice);
		mixedWrite = (MixedTextDrawView) findViewById(R.id.btn_write);
		mixedShare = (MixedTextDrawView) findViewById(R.id.btn_share);
		mixedPosition = (MixedTextDrawView) findViewById(R.id.position_info);
		btnRecord = (Button) findViewById(R.id.btn_record);
		write_desc_edt = (EditText) findViewById(R.id.write_desc_edt);

		// Starts with voice mode marked and the text mode unmarked.
		mixedVoice.notifyMixed(true);
		mixedWrite.notifyMixed(false);
		mixedShare.notifyMixed(true);
		mixedPosition.notifyMixed(false);
	}

	public void onMicroPublishClick(View view) {
		switch (view.getId()) {
		case R.id.btn_voice:
			mixedVoice.notifyMixed(true);
			mixedWrite.notifyMixed(false);
			btnRecord.setVisibility(View.VISIBLE);
			// Voice mode hides the text box and clears the typed text.
			write_desc_edt.setVisibility(View.GONE);
			// 清空编辑框内容
			write_desc_edt.setText("");
			UIHelper.hideInputMethod(write_desc_edt);

			break;
		case R.id.btn_write:
			mixedVoice.notifyMixed(false);
			mixedWrite.notifyMixed(true);
			btnRecord.setVisibility(View.GONE);
			write_desc_edt.setVisibility(View.VISIBLE);
			// 清空内容和录音文件
			write_desc_edt.setText("");

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Write mode deletes the recorded file and removes the first voice entry found
					// among the last three list entries.
					File file = new File(voicePath);
					if (file.exists()) {
						file.delete();
					}

					int num = 0;
					if (arrayList.size() - 3 > 0) {
						num = arrayList.size() - 3;
					} else {
						num = 0;
					}
					for (int i = num; i < arrayList.size(); i++) {
						MicroPublishPhotoInfo info = (MicroPublishPhotoInfo) arrayList
								.get(i);
						if (info.type == 1) {
							arrayList.remove(i);
							adapter.notifyDataSetChanged();
							break;
						}
					}
				}
			});
			break;
		case R.id.btn_share:
			// The share toggle is flipped without touching the other controls.
			mixedShare.notifyMixed();
			break;
		}
	}

	public String[] getArrays(ArrayList<Object> arrayList) {
		String[] paths = null;
		// Returns null for a null or empty list and an empty array when no entry is a photo;
		// otherwise photo paths in list order, joined with commas and split again.
		if (arrayList != null && arrayList.size() != 0) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < arrayList.size(); i++) {
				MicroPublishPhotoInfo info = (MicroPublishPhotoInfo) arrayList
						.get(i);
				if (info.type == 0) {
					if (StringUtils.isEmpty(sb.toString())) {
						sb.append(info.path);
					} else {
						sb.append(",");
						sb.append(info.path);
					}
				}
			}
			paths = StringUtils.isEmpty(sb.toString()) ? new String[] {}
					: sb.toString().split(",");
		}
		return paths;
	}
}
