/*
 * Lets the user write a titled rich-text article with an optional cover, a bound activity and a
 * club source, then preview it, publish it or, in edit mode, update it. onCreate reads the intent
 * extras to pick edit mode, prefill the activity or club, and force contribution when the screen
 * is opened from information. In edit mode a detail request fills the form. publish() gathers the
 * rich content, uploads a local cover if there is one, then uploads each local content image in
 * turn through exeuteUploadQueueAndPublish before it sends an add or preview request. onSuccess
 * tells the responses apart by request type, and in create mode unsent work is kept as a draft
 * through CopyDocUtil.
 */
package com.alrelin.ui.doc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.trello.navi.Event;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.MyArticleInfo;
import com.alrelin.api.data.moments.LatestMonthActInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.activity.ActDetailRequest;
import com.alrelin.api.http.request.article.ArticleAddRequest;
import com.alrelin.api.http.request.article.ArticleDetailRequest;
import com.alrelin.api.http.request.article.ArticlePreviewRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.act.RichTextComponent;
import com.alrelin.ui.act.dialog.PopupLoginWebDialogWidget;
import com.alrelin.ui.act.view.RichTextBar;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.ui.moments.MomentsPublishDynamicBindingActActivity;
import com.alrelin.utils.CopyDocUtil;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.Views;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.act.ActRichTextItemRender;
import com.alrelin.widget.act.RichLinearLayout;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.editor.RichTextLinearLayout;
import com.alrelin.widget.listeners.SimpleAnimationListener;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action0;

/**
 * 发布或编辑图文
 */
public class PublishArticleActivity extends WJBaseActivity implements View.OnClickListener  {

	/**
	 * progressDialog shows upload progress. publishingDialog appears when the publish button is
	 * tapped again while a publish is running. Every upload callback dismisses both dialogs.
	 */
	private WJProgressDialog progressDialog;
	private WJProgressDialog publishingDialog;
	private EditText titleText;

	/**
	 * mUploadDatas holds the rich content items from richTextComponent. Each upload success writes
	 * the returned URL into the "value" of the item named by the queue entry's "index".
	 */
	private List<HashMap> mUploadDatas;
	/**
	 * The upload queue is built from mUploadDatas by UtilTool.setUploadList. mUploadImgPos is the
	 * position of the entry to upload next.
	 */
	private List<HashMap> mUploadImgs;
	private ArticleAddRequest mPublishArtReq;
	/**
	 * One upload request is reused for the cover and for every content image. Each stage installs
	 * its own listener before posting, so uploads run strictly one after another.
	 */
	private UploadImageRequest mUploadImgRequest = new UploadImageRequest(2);
	private int mUploadImgPos = 0;
	private ViewHolder vh;
	/**
	 * Set only when the "article" extra has canEdit == 1. In edit mode no draft is saved or
	 * cleared, and the add request carries mArticleId.
	 */
	private boolean mIsEditMode = false;
	private long mArticleId = 0;
    private boolean showArticleAfterPublish = true;
    private boolean isFromInformation;


	/**
	 * Holds the views looked up in initView. Both rl_article_from and rl_article_contributer are
	 * bound to the same layout id.
	 */
	class ViewHolder {
		public Button btn_article_publish;
		private NetImageView ic_article_cover;
		RelativeLayout rl_article_cover;

		ActRichTextItemRender textRender;
		RichTextLinearLayout rtll_layout;
		ScrollView scroller;
		RelativeLayout toolBar;

        View pcTipView;

		View rl_redraw;

		View ll_auto_save_tips;
		TextView tv_auto_save_tips;

		private LinearLayout ll_article_more_setting;
		private CheckBox cb_contribute_article;
		public RelativeLayout rl_article_contributer;
		public TextView tv_article_contribute_tips;
		/**
		 * An empty string means no cover. A value that does not start with "http" is a local file
		 * that publish() uploads first. An http value is sent as it is.
		 */
		private String articleCover = "";

		private RichLinearLayout richLayout;

		private NetImageView niv_article_act_cover;
		private TextView tv_article_act_title;
		private TextView tv_article_act_time;

		private RelativeLayout rl_article_actinfo;
		private TextView tv_article_bind_act;
		private ImageView iv_article_act_delete;

		public TextView tv_article_contribute;
		public RelativeLayout rl_contribute_article;

		public RelativeLayout rl_article_from;
		public TextView tv_article_from;
	}

	private MyArticleInfo mArticleInfo;
	private ArticleDetailRequest mFetchDetailReq;
	private RichTextBar bar;

	/**
	 * imageSelectType is set to SELECT_ART_COVER whenever a cover pick starts, and reset to 0 once
	 * onActivityResult receives a picture.
	 */
	public static int SELECT_ART_COVER = 2;
	public int imageSelectType = SELECT_ART_COVER;

	/**
	 * mDismissTipTask is posted 3000 ms after onCreate. onDestroy removes it so it cannot run
	 * after the activity is gone.
	 */
	private Handler mHandler = new Handler();
	private Runnable mDismissTipTask;

	/**
	 * ACT_DETAIL, EDIT_MODE and PREVIEW_MODE tag requests so onSuccess can route their responses.
	 * A response with any other type is handled as the publish result.
	 */
	private static final int ACT_DETAIL = 3;
	ActDetailRequest actDetailReq = new ActDetailRequest();

	private int activityId;
	private String actCover;
	private String actTitle;
	private long actTime;


	/**
	 * clubId -1 means no club is chosen. isActBindingClub is true when the club came from the
	 * bound activity or from the clubInfo extra; while it is true the club row stays disabled.
	 */
	private long clubId = -1;
	private String clubTitle = "";
	private boolean isActBindingClub = false;
	/**
	 * Mirrors the contribute checkbox as 1 or 0 so the state can be stored in drafts. The requests
	 * read the checkbox directly instead.
	 */
	private int isContribute = 0;

	private static final int EDIT_MODE = 123;

	private static final int PREVIEW_MODE = 777;
	private boolean isPreview = false;
	private ArticlePreviewRequest previewReq;

	/**
	 * Set when a real publish starts (not a preview) and cleared on every failure and on success.
	 * While it is set, the publish button does not start a second run.
	 */
	private boolean isPublishing = false;

	/**
	 * Shared by the constructor's event listeners, initView (which attaches the bar and layout)
	 * and publish (which reads the rich text).
	 */
	public final RichTextComponent richTextComponent = new RichTextComponent(this, 50);

	/**
	 * Registers the component's destroy and activity-result handlers on the base activity's events
	 * before onCreate runs, so the component is cleaned up and sees results along with this
	 * activity.
	 */
	public PublishArticleActivity() {
		addListener(Event.DESTROY, richTextComponent.Destroy);
		addListener(Event.ACTIVITY_RESULT, richTextComponent.OnActivityResult);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView must run before the extras are read, because updateBindAct, updateBindClub and
		// the contribution setup all write into vh.
		setContentView(R.layout.activity_publish_doc_main);
		initTitleView();
		initView();
		initEvents();

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
            // getBoolean returns false when the key is absent. So when extras exist without this
            // key, the field's default of true is replaced by false.
            showArticleAfterPublish = extras.getBoolean("showArticleAfterPublish");

            MyArticleInfo info = (MyArticleInfo) extras.getSerializable("article");
            isFromInformation = extras.getBoolean("isFromInformation");
            if (info != null) {
                // Only an article with canEdit == 1 switches the screen to edit mode and fetches
                // its detail. Otherwise the id is stored but the form stays in create mode.
                mIsEditMode = info.canEdit == 1;
                mArticleId = info.articalID;
                if (mIsEditMode) {
                    setTitleView(R.string.title_article_edit);
                    startFetchDetail();
                }
            }

            ActivityDetailInfo detail = (ActivityDetailInfo) extras.getSerializable("activity");
			if (detail != null) {
				updateBindAct(detail);
			}

			// updateBindClub reads info.title without a null check, so it is only called for a
			// non-null extra.
			ClubInfo clubInfo = (ClubInfo) extras.getSerializable("clubInfo");
			if (clubInfo != null) {
				updateBindClub(clubInfo);
			}

			// When opened from information, the contribution checkbox is forced on and locked, its
			// overlay row is dimmed and brought to the front, and isContribute becomes 1. From
			// then on publish() requires a club title.
			if (isFromInformation) {
                immersiveActionBar.setRightBtnIcon(R.drawable.my_article_list, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.startMyArticleActivity(PublishArticleActivity.this, WJSession.sharedWJSession().getUserid(), 1);
                    }
                });

                //资讯投搞, 默认设置为投稿
                vh.cb_contribute_article.setChecked(true);
                vh.cb_contribute_article.setEnabled(false);
                // View.setAlpha exists only from Honeycomb on, hence the version guard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    vh.rl_contribute_article.setAlpha(0.5f);
                }
                vh.rl_contribute_article.setVisibility(View.VISIBLE);
                vh.rl_contribute_article.bringToFront();

                vh.rl_article_contributer.setVisibility(View.VISIBLE);
                vh.tv_article_contribute_tips.setVisibility(View.VISIBLE);
                isContribute = 1;
            }

		}

		// The same 45dp upward translation, lasting 400 ms, is started on both the scroller and
		// the PC tip. The tip becomes GONE when the animation ends.
		mDismissTipTask = new Runnable() {
			public void run() {
				final TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -getResources().getDimensionPixelSize(R.dimen.dp_45));
				animation.setAnimationListener(new SimpleAnimationListener() {
					@Override
					public void onAnimationEnd(Animation arg0) {
						vh.pcTipView.setVisibility(View.GONE);
					}
				});
				animation.setDuration(400);

				vh.scroller.startAnimation(animation);
				vh.pcTipView.startAnimation(animation);
			}
		};

		mHandler.postDelayed(mDismissTipTask, 3000);
	}

	private void initTitleView() {
		immersiveActionBar.setDisplayHomeAsUp(this);
		setTitleView(R.string.pub_doc_title);
	}

	/**
	 * Posts an activity-detail request tagged ACT_DETAIL; onSuccess hands the data to
	 * updateBindAct. When activityId is 0 or below, nothing is sent and a log line is written.
	 */
	private void reqDetail() {
		if (activityId > 0) {
			actDetailReq.setOnResponseListener(this);
			actDetailReq.setActivityId(activityId);
			
			actDetailReq.setRequestType(ACT_DETAIL);
			
			addRequest(actDetailReq);
			actDetailReq.executePost(true);
		} else {
			KLog.i("activityId为空，无法获取活动详情！");
		}
	}


	private void initView() {
		progressDialog = new WJProgressDialog(this);
		publishingDialog = new WJProgressDialog(this);
		vh = new ViewHolder();
		titleText = (EditText) Views.findViewById(this, R.id.et_title);
		final View titleCount = (View) Views.findViewById(this, R.id.text_title_count);
		// The title-count view is visible only while the title is empty. It hides as soon as one
		// character is typed.
		titleText.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				titleCount.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
			}
		});
		vh.richLayout = (RichLinearLayout) Views.findViewById(this, R.id.richLayout);
		vh.richLayout.setTextHint(R.string.article_content_tip);
		vh.richLayout.setTextColorHint(R.color.color_bfbfbf);

		vh.textRender = (ActRichTextItemRender) Views.findViewById(this, R.id.textRender);
		vh.rtll_layout = (RichTextLinearLayout) Views.findViewById(this, R.id.rtll_layout);
		vh.scroller = (ScrollView) Views.findViewById(this, R.id.scroller);
		vh.toolBar = (RelativeLayout) Views.findViewById(this, R.id.toolBar);

        vh.pcTipView = (View) Views.findViewById(this, R.id.fill_with_pc_layout);

		vh.ll_article_more_setting = (LinearLayout) Views.findViewById(this, R.id.ll_article_more_setting);
		vh.rl_article_cover = (RelativeLayout) Views.findViewById(this, R.id.rl_article_artPic);
		vh.ic_article_cover = (NetImageView) Views.findViewById(this, R.id.article_picThumb);
		vh.btn_article_publish = (Button) Views.findViewById(this, R.id.btn_article_publish);
		vh.cb_contribute_article = (CheckBox) Views.findViewById(this, R.id.cb_article_contribute);
		vh.rl_article_contributer = (RelativeLayout) Views.findViewById(this, R.id.rl_article_contributer);
		vh.tv_article_contribute_tips = (TextView) Views.findViewById(this, R.id.tv_article_contribute_tips);

		// The toolbar wraps vh.toolBar. attach links it to richLayout, and previousCallback makes
		// the component's preview action call startPreview.
		bar = new RichTextBar(vh.toolBar, this);

		vh.textRender.setMinHeight(getResources().getDimensionPixelSize(R.dimen.dp_150));

		vh.rl_article_actinfo = (RelativeLayout) Views.findViewById(this, R.id.rl_article_actinfo);
		vh.niv_article_act_cover = (NetImageView) Views.findViewById(this, R.id.niv_article_act_cover);
		vh.tv_article_act_title = (TextView) Views.findViewById(this, R.id.tv_article_act_title);
		vh.tv_article_act_time = (TextView) Views.findViewById(this, R.id.tv_article_act_time);
		vh.tv_article_bind_act = (TextView) Views.findViewById(this, R.id.tv_article_bind_act);
		vh.iv_article_act_delete = (ImageView) Views.findViewById(this, R.id.iv_article_act_delete);


		/* 文章投稿部分 */
		vh.tv_article_contribute = (TextView) Views.findViewById(this, R.id.tv_article_contribute);
		vh.rl_contribute_article = (RelativeLayout) Views.findViewById(this, R.id.rl_disable);

		vh.rl_article_from = (RelativeLayout) Views.findViewById(this, R.id.rl_article_contributer);
		vh.tv_article_from = (TextView) Views.findViewById(this, R.id.tv_article_contributer);

		/* 自动保存 */
		vh.ll_auto_save_tips = (View) Views.findViewById(this, R.id.ll_auto_save);
		vh.tv_auto_save_tips = (TextView) Views.findViewById(this, R.id.tv_auto_save_tips);

		vh.rl_redraw = (View) Views.findViewById(this, R.id.AppWidget);

		richTextComponent.attach(bar, vh.richLayout);
		richTextComponent.previousCallback(new Action0() {

			@Override
			public void call() {
				startPreview();
			}
		});
	}


	private void initEvents() {
		vh.pcTipView.setOnClickListener(this);
		vh.cb_contribute_article.setOnClickListener(this);
		vh.rl_article_cover.setOnClickListener(this);
		vh.btn_article_publish.setOnClickListener(this);
		vh.iv_article_act_delete.setOnClickListener(this);
		vh.tv_article_bind_act.setOnClickListener(this);
		vh.rl_article_from.setOnClickListener(this);


	}


	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A draft is restored only in create mode. The assignment keeps the draft in mArticleInfo,
		// so a later cover upload writes its URL into that same object. This runs after onCreate,
		// so draft fields replace any activity or club prefilled from the extras.
		if (!mIsEditMode && (mArticleInfo = CopyDocUtil.pasteArticle()) != null) {
            fillDetailView(mArticleInfo);
        }
    }

    private void startFetchDetail() {
        // The request is created once and then reused. The article id is set again on every call.
        if (mFetchDetailReq == null) {
            mFetchDetailReq = new ArticleDetailRequest();
            mFetchDetailReq.setOnResponseListener(this);
            mFetchDetailReq.setRequestType(EDIT_MODE);
        }
        mFetchDetailReq.setArticleId(mArticleId);
        mFetchDetailReq.execute(true);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A picked image is decoded and shown, and its local path is stored as the cover so
		// publish() uploads it. This branch returns before super.onActivityResult is reached.
		if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
			String imagePath = ImageSelectorUtils.parseSinglePictureActivityResult(requestCode, resultCode, data);

			if (StringUtils.notEmpty(imagePath)) {
                    Bitmap mBitmap = BitmapFactory.decodeFile(imagePath);
                    vh.ic_article_cover.setImageBitmap(mBitmap);
                    vh.articleCover = imagePath;
                    imageSelectType = 0;
                }
			return;
		} else if (requestCode == 111 && resultCode == 110) {
			LatestMonthActInfo info = (LatestMonthActInfo) data.getExtras().getSerializable("actinfo");
			if (info != null) {
                activityId = (int) info.activityID;
                actCover = info.cover;
                actTitle = info.title;
                actTime = info.begin;

                vh.tv_article_bind_act.setVisibility(View.GONE);
                if (StringUtils.notEmpty(info.cover)) {
                    vh.niv_article_act_cover.load80X80Image(info.cover, 0);
                } else {
                    // Unlike updateBindAct, this branch falls back to a default image when the
                    // activity has no cover.
                    vh.niv_article_act_cover.setImageResource(R.drawable.default_act);
                }

                vh.tv_article_act_title.setText(info.title);
                vh.tv_article_act_time.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(info.begin));
                vh.rl_article_actinfo.setVisibility(View.VISIBLE);

                if (info.clubTitle != null && !info.clubTitle.equals("")  && !info.clubTitle.equals("null")) {
                    vh.tv_article_from.setText(info.clubTitle);
                    clubTitle = info.clubTitle;
                    clubId = info.clubID;
                    isActBindingClub = true;
                    vh.rl_article_from.setEnabled(false);

                    if (vh.cb_contribute_article.isChecked()) {
                        PopupDialogWidget dialog = new PopupDialogWidget(this);
                        dialog.setMessage(R.string.auto_bingding_club_tips);
                        dialog.setHiddenCancel(true);
                        dialog.showPopupWindow();
                    }
                }

                // Lays out the root again so the card that appeared and the link that was hidden
                // take effect.
                vh.rl_redraw.requestLayout();
			}
		} else if (requestCode == BindingClubActivity.REQUEST_CODE && resultCode == BindingClubActivity.RESULT_CODE) {
			Bundle extras = data.getExtras();
			clubTitle = extras.getString("clubTitle");
			clubId = extras.getLong("clubId");
			vh.tv_article_from.setText(clubTitle);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * Binds an activity passed in by the extras or fetched by reqDetail. When the cover is empty
	 * the image is left as it is, and the club is not touched.
	 */
	private void updateBindAct(ActivityDetailInfo info) {
		if (info != null) {
			activityId = info.activityId;
			actCover = info.cover;
			actTitle = info.title;
			actTime = info.begin;

			vh.tv_article_bind_act.setVisibility(View.GONE);

			if (StringUtils.notEmpty(info.cover)) {
				vh.niv_article_act_cover.load80X80Image(info.cover, 0);
			} 

			vh.tv_article_act_title.setText(info.title);
			vh.tv_article_act_time.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(info.begin));
			vh.rl_article_actinfo.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Precondition: info is not null. With an empty title nothing changes, so the club stays unset
	 * (clubId -1).
	 */
	private void updateBindClub(ClubInfo info) {
			if (StringUtils.notEmpty(info.title)) {
				vh.tv_article_from.setText(info.title);
				clubTitle = info.title; 
				clubId = info.clubID;

				isActBindingClub = true;
				vh.rl_article_from.setEnabled(false);

				if (vh.cb_contribute_article.isChecked()) {
					PopupDialogWidget dialog = new PopupDialogWidget(this);
					dialog.setMessage(R.string.auto_bingding_club_tips);
					dialog.setHiddenCancel(true);
					dialog.showPopupWindow();
				}
			}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Toggles contribution. The source row and tips are shown or hidden, isContribute is set,
		// and a notice is shown if the club is already locked by a bound activity.
		case R.id.cb_article_contribute:
			if (vh.cb_contribute_article.isChecked()) {
				vh.rl_article_contributer.setVisibility(View.VISIBLE);
				vh.tv_article_contribute_tips.setVisibility(View.VISIBLE);
				isContribute = 1;

				if (isActBindingClub) {
					PopupDialogWidget dialog = new PopupDialogWidget(this);
					dialog.setMessage(R.string.auto_bingding_club_tips);
					dialog.setHiddenCancel(true);
					dialog.showPopupWindow();
				}
			} else {
				vh.rl_article_contributer.setVisibility(View.GONE);
				vh.tv_article_contribute_tips.setVisibility(View.GONE);
				isContribute = 0;

			}
			
			break;
			
		case R.id.left_btn:
			isUndo();
			break;
		// If a cover exists, tapping offers to change or delete it. Otherwise the cropping picker
		// opens at once.
		case R.id.rl_article_artPic:
			if (StringUtils.notEmpty(vh.articleCover)) {
				showEditCover(this);
			} else {
				imageSelectType = SELECT_ART_COVER;
				ImageSelectorUtils.getSinglePictureAndCrop(this, 1500, 704);
			}

			break;
		case R.id.fill_with_pc_layout:
			showPcLogin(this);
			break;
			
		// While a publish is running, another tap only shows the publishing dialog and does not
		// start a second upload chain.
		case R.id.btn_article_publish:
			if(!isPublishing){
				publish();
			}else{
				publishingDialog.setMsgText("正在发布");
				publishingDialog.show();
			}
			break;
		// Removing the bound activity sets activityId to 0, so no activity is sent. The club is
		// released and its row re-enabled only if it came from that activity; a club the user
		// chose stays.
		case R.id.iv_article_act_delete:
			vh.rl_article_actinfo.setVisibility(View.GONE);
			vh.tv_article_bind_act.setVisibility(View.VISIBLE);
			activityId = 0;
			
			if (isActBindingClub) {
				clubId = -1;
				clubTitle = "";
				vh.tv_article_from.setText("");
				vh.rl_article_from.setEnabled(true);
				isActBindingClub = false;
			}
			
			vh.rl_redraw.requestLayout();

			break;
			
		case R.id.tv_article_bind_act:
			Intent intent = new Intent(this, MomentsPublishDynamicBindingActActivity.class);
			intent.putExtra("from", 2);
			startActivityForResult(intent, 111);
			break;
			
		// Passes the current clubId to the picker, which is -1 when no club is chosen.
		case R.id.rl_article_contributer:
			Intent  intent2 = new Intent(this, BindingClubActivity.class);
			Bundle bundle = new Bundle();

			bundle.putLong("clubId", clubId);
			bundle.putInt("from", 2);
			intent2.putExtras(bundle);
			startActivityForResult(intent2, BindingClubActivity.REQUEST_CODE);
			
			break;

		default:
			break;
		}
	}

	/**
	 * Option 0 picks a new cover. Any other option restores the default image and clears
	 * articleCover, so publish() skips the cover upload.
	 */
	private void showEditCover(final Activity context) {
		PopupListDialogWidget dialog = new PopupListDialogWidget(context);
		dialog.setTitle(R.string.title_act_cover);

		String[] items = new String[2];
		items[0] = context.getResources().getString(R.string.change_act_cover);
		items[1] = context.getResources().getString(R.string.delete_act_cover);
		dialog.setAdapter(items);
		dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

			@Override
			public void onEventClick(PopupObject object) {
				if (object.getWhat() == 0) {
					imageSelectType = SELECT_ART_COVER;
					ImageSelectorUtils.getSinglePictureAndCrop(PublishArticleActivity.this, 1500, 704);
				} else {
					vh.ic_article_cover.setImageResource(R.drawable.default_image);
					vh.articleCover = "";
				}
			}
		});
		dialog.showPopupWindow(R.id.AppWidget);
	}

	/**
	 * On confirm in create mode, a title or any rich item is saved as a draft; an empty form
	 * removes the stored draft so an old draft is not restored later. Edit mode never touches
	 * drafts.
	 */
	private void isUndo() {
		UIHelper.hideInputMethod(vh.rtll_layout);
		PopupDialogWidget dialog = new PopupDialogWidget(this);
		dialog.setTitle(R.string.back);
		dialog.setMessage(R.string.ensure_undo_edit);
		dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

			@Override
			public void onEventClick(PopupObject object) {
				if (!mIsEditMode) {
					if (hasUnsaveContent()) {
						saveDraftContent();
					} else {
						// 内容为空时需清除草稿缓存
						CopyDocUtil.removeArticle();
					}
				}
				finish();
			}
		});
		dialog.showPopupWindow();
	}
	
	@Override
	protected void onStop() {
		// Also saves a draft whenever the screen stops in create mode, unless a publish has
		// succeeded. That keeps the draft just removed on success from being written back.
		super.onStop();
		if (!mIsEditMode && hasUnsaveContent() && !mPublishSuccess) {
			saveDraftContent();
		}
	}
	
	@Override
	public void onBackPressed() {
		isUndo();
	}

	/**
	 * Only the title and the rich items count. A cover, activity or club alone does not make the
	 * form worth saving.
	 */
	private boolean hasUnsaveContent() {
		return StringUtils.notEmpty(titleText.getText().toString())
				|| vh.richLayout.getRichDatas().size() > 0;
	}

	private void showPcLogin(final Activity context) {
		UIHelper.hideInputMethod(findViewById(R.id.AppWidget));
		final PopupLoginWebDialogWidget popup = new PopupLoginWebDialogWidget(context);
		popup.setTitle(R.string.pc_login_title);
		popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

			@Override
			public void onEventClick(PopupObject object) {
				popup.dismiss();
			}
		});
		popup.showPopupWindow(R.id.AppWidget);
	}
	
	/**
	 * Stores the title, the rich data as JSON in tempContent, the cover if set, the club when
	 * clubId >= 0 (so 0 is kept too), the activity when activityId > 0, and both flags. clubId is
	 * cast to int. It returns true on every path.
	 */
	private boolean saveDraftContent() {
		final MyArticleInfo tempInfo = new MyArticleInfo();
		tempInfo.title = titleText.getText().toString();
		tempInfo.tempContent = UtilTool.wrapJsonStr(vh.richLayout.getRichDatas());
		if (!vh.articleCover.equals("")) {
			tempInfo.cover = vh.articleCover;
		}
		
		if (clubId >= 0) {
			tempInfo.clubTitle = clubTitle;
			tempInfo.clubID = (int) clubId;
		}
		
		if (activityId > 0) {
			tempInfo.activityID = activityId;
			tempInfo.actTitle = actTitle;
			tempInfo.actCover = actCover;
			tempInfo.actTIme = actTime;
		}
		
		tempInfo.isActBindingClub = isActBindingClub;
		tempInfo.isContribute = isContribute;
		CopyDocUtil.copyArticle(tempInfo);
		return true;
	}


	/**
	 * Validates in this order: a non-blank title, then a club title when contributing or coming
	 * from information (skipped for preview), then non-empty rich content. A failed title or
	 * content check resets isPreview, so the next tap on publish is not treated as a preview.
	 */
	private void publish() {
		if (TextUtils.isEmpty(titleText.getText().toString().trim())) {
			UIHelper.ToastErrorMessage(this, R.string.article_name_not_null_tip);
			isPreview = false;
			return;
		}
		
        if (!isPreview && TextUtils.isEmpty(clubTitle) && (isFromInformation || vh.cb_contribute_article.isChecked())) {
            UIHelper.ToastErrorMessage(this, R.string.article_from_tips);
            return;
        }
		
		mUploadDatas = richTextComponent.getRichText();

		if (mUploadDatas.size() == 0) {
			UIHelper.ToastErrorMessage(this, R.string.article_content_not_null_tip);
			isPreview = false;
			return;
		}

		// The queue is reused. Its position is reset and its entries cleared before it is
		// refilled, so a retry after a failure starts again from the first image.
		if (mUploadImgs == null) {
			mUploadImgs = new ArrayList<HashMap>();
		}
		mUploadImgPos = 0;
		mUploadImgs.clear();

		UtilTool.setUploadList(mUploadDatas, mUploadImgs);
		// Preview skips both the cover upload and isPublishing. A real publish uploads the cover
		// first only when it is a local path; for example "/sdcard/a.jpg" is uploaded, while a
		// value starting with "http" goes straight to the content queue.
		if (isPreview) {
			exeuteUploadQueueAndPublish(mUploadImgs);
		} else {
			isPublishing = true;//正在发布文章
			if (vh.articleCover != null && !vh.articleCover.startsWith("http") && !vh.articleCover.equals("")) {
				exeuteUpload(vh.articleCover, mUploadImgs);
			} else {
				exeuteUploadQueueAndPublish(mUploadImgs);
			}
		}
	}

	/**
	 * Uploads the cover. On success the returned URL replaces articleCover and is copied into
	 * mArticleInfo, which is created if needed, and then the content queue starts. If the response
	 * data is null the local path stays, and the isValidURL check later stops the publish. On
	 * failure only the flags and dialogs are reset.
	 */
	private void exeuteUpload(final String filename,
			final List<HashMap> mUploadImgs) {
		mUploadImgRequest.setFilename(filename);
		mUploadImgRequest
				.setOnResponseListener(new OnResponseListener.Default(this) {
					
					@Override
					public void onStart(BaseResponse response) {
						super.onStart(response);
						progressDialog.setMsgText(getResourcesData(R.string.msg_upload_article_cover_image));
						publishingDialog.dismiss();
						progressDialog.show();
					}

					@Override
					public void onSuccess(BaseResponse response) {
						super.onSuccess(response);
						progressDialog.dismiss();
						publishingDialog.dismiss();
						WJUploadInfo info = (WJUploadInfo) response.getData();
						if (info != null) {
							if (mArticleInfo == null) {
								mArticleInfo = new MyArticleInfo();
							}

							mArticleInfo.cover = info.getUrl();
							vh.articleCover = info.getUrl();
						}
	
						exeuteUploadQueueAndPublish(mUploadImgs);
					}

					@Override
					public void onFailure(BaseResponse response) {
						super.onFailure(response);
						isPublishing = false;
						publishingDialog.dismiss();
						progressDialog.dismiss();
					}
				});
		mUploadImgRequest.executePost();
	}

	private void exeuteUploadQueueAndPublish(final List<HashMap> arrays) {
		// Replaces the cover listener set in exeuteUpload, so the shared request now reports
		// content-image uploads.
		mUploadImgRequest.setOnResponseListener(new OnResponseListener.Default(this) {
			
					@Override
					public void onStart(BaseResponse response) {
						super.onStart(response);
						// Shows a one-based image number: at mUploadImgPos 0 the message shows 1.
						progressDialog.setMsgText(String.format(
								getResourcesData(R.string.msg_upload_num_image),
								mUploadImgPos + 1));
						publishingDialog.dismiss();
						progressDialog.show();
					}
					
					@Override
					public void onSuccess(BaseResponse response) {
						super.onSuccess(response);
						progressDialog.dismiss();
						publishingDialog.dismiss();
						WJUploadInfo info = (WJUploadInfo) response
								.getData();
						if (info != null) {
							// The entry's "index" points to its item in mUploadDatas. For example,
							// an entry at position 0 with index 3 writes the URL into
							// mUploadDatas.get(3).
							int index = Integer.valueOf(mUploadImgs.get(mUploadImgPos).get("index").toString());
							mUploadDatas.get(index).put("value", info.getUrl());
							KLog.i("uploaded:::::" + info.getUrl());
						}

						// The position advances even when the response has no data. That item
						// keeps its local path, and the later isValidUrls check rejects it.
						mUploadImgPos++;
						exeuteUploadQueueAndPublish(arrays);
					}

					@Override
					public void onFailure(BaseResponse response) {
						super.onFailure(response);
						isPublishing = false;
						isPreview = false;
						progressDialog.dismiss();
						publishingDialog.dismiss();
					}
				});

		// Uploads run one at a time: each success increments mUploadImgPos and re-enters this
		// method. The queue ends at its size or at the first entry with an empty "value". Only
		// then are the cover (when publishing) and content URLs validated and the article sent.
		if (mUploadImgPos < arrays.size() && arrays.get(mUploadImgPos).get("value").toString().length() > 0) {
			KLog.d("上传的URL是----"+arrays.get(mUploadImgPos).get("value").toString());
			mUploadImgRequest.setFilename(arrays.get(mUploadImgPos).get("value").toString());
			mUploadImgRequest.executePost();
		} else if(!isPreview && StringUtils.notEmpty(vh.articleCover) && !UtilTool.isValidURL(vh.articleCover)){
			UIHelper.ToastErrorMessage(PublishArticleActivity.this, R.string.error_upload_cover);
			isPublishing = false;
		}else if (mUploadDatas != null && mUploadDatas.size() > 0 && !UtilTool.isValidUrls(mUploadDatas)) {	
			UIHelper.ToastErrorMessage(PublishArticleActivity.this, R.string.error_upload_image);
			isPublishing = false;
			isPreview = false;
		} else {
			// Empties the queue and resets the position so the next publish starts fresh.
			while (mUploadImgs.size() > 0) {
				mUploadImgs.clear();
			}

			mUploadImgPos = 0;

			// Removes the "index" and "position" keys used for the queue, so only the item content
			// is serialized into the JSON.
			for (HashMap imgs : mUploadDatas) {
				if (imgs.containsKey("index")) {
					imgs.remove("index");
				}

				if (imgs.containsKey("position")) {
					imgs.remove("position");
				}
			}
			
			final String contentJson = UtilTool.wrapJsonStr(mUploadDatas);
			KLog.i("update contentJson ===>> " + contentJson);
			ActivityInfo actInfo = new ActivityInfo();
			actInfo.content = contentJson;
			
			// Preview sends the title, content, contribution flag, activity and club, but no cover
			// and no article id. A clubId of -1 is sent as -1.
			if (isPreview) {
				if (previewReq == null) {
					 previewReq = new ArticlePreviewRequest();
				}
				previewReq.setOnResponseListener(this);
				previewReq.setContent(contentJson);
				previewReq.setTitle(titleText.getText().toString().trim());
				previewReq.setContribute_id(vh.cb_contribute_article.isChecked() ? 1 : 0);

				
				previewReq.setActivity_id(activityId);
				previewReq.setClub_id((int) clubId);
				previewReq.setRequestType(PREVIEW_MODE);
				previewReq.executePost(true);
			} else {
				// A new add request is built for each publish. Edit mode adds the article id. The
				// cover is sent as articleCover, which is a URL or "".
				mPublishArtReq = new ArticleAddRequest();
				mPublishArtReq.setOnResponseListener(this);

				mPublishArtReq.setContent(contentJson);
				mPublishArtReq.setEditMode(mIsEditMode);
				if (mIsEditMode) {
					mPublishArtReq.setArticleId(mArticleId);
				}

				mPublishArtReq.setTitle(titleText.getText().toString().trim());
				mPublishArtReq.setActivity_id(activityId);
				mPublishArtReq.setClub_id((int) clubId);
				mPublishArtReq.setContribute_id(vh.cb_contribute_article.isChecked() ? 1 : 0);
				mPublishArtReq.setImage(vh.articleCover);
				mPublishArtReq.executePost(true);
			}
		}
	}

	/**
	 * Set only after a successful add or update response. onStop reads it so a finished publish is
	 * not saved as a draft.
	 */
	private boolean mPublishSuccess;
	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		// Status 1 means success. The branch is then chosen by request type, and any unknown type
		// is treated as the add response.
		if (1 == response.getStatus()) {
			if (response.getRequestType() == ACT_DETAIL) {
				updateBindAct((ActivityDetailInfo) response.getData());
			} else if (response.getRequestType() == EDIT_MODE) {
                // A fetched article with both an activity and a club above 0 is marked as
                // club-bound-by-activity, so fillDetailView locks the club row.
                detailInfo = (MyArticleInfo) response.getData();
                if (detailInfo != null) {
					if (detailInfo.activityID > 0 && detailInfo.clubID > 0) {
						detailInfo.isActBindingClub = true;
						isActBindingClub = true;
					}
                    fillDetailView(detailInfo);
                }
            } else if (response.getRequestType() == PREVIEW_MODE){
                // Clears isPreview on success so the next tap on publish performs a real publish.
                isPreview = false;
                MyArticleInfo info = (MyArticleInfo) response.getData();
				UIHelper.startWatchArticle(this,0L, info.articalID, info.articalUrl, 1, true);
			} else {
				isPublishing = false;
				progressDialog.dismiss();
				publishingDialog.dismiss();

				// Remembers the club, then broadcasts the article action locally: 20 for an
				// update, 22 for a new article. Only a new article clears the draft.
				LocalStore.shareInstance().setLastChoseClub(clubId);

				mPublishSuccess = true;
				final Intent intent = new Intent("com.alrelin.article.ACTION");
				if (mIsEditMode) {
					intent.putExtra("action", 20);
					UIHelper.ToastGoodMessage(this, R.string.article_update_success);
				} else {
					intent.putExtra("action", 22);
					UIHelper.ToastGoodMessage(this, R.string.article_publish_success);
					// 发布文章后清除草稿
					CopyDocUtil.removeArticle();
				}
				LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

				// If showArticleAfterPublish is true, the returned article opens as editable by
				// the current user. Otherwise it opens only for a new article, and the caller gets
				// RESULT_OK with the original intent. The screen finishes either way.
				if (showArticleAfterPublish) {
					MyArticleInfo info = (MyArticleInfo) response.getData();
					info.canEdit = 1;
					info.userID = WJSession.sharedWJSession().getUserid();
                    UIHelper.startWatchArticle(PublishArticleActivity.this, info);
                } else {
                    MyArticleInfo info = (MyArticleInfo) response.getData();
					if (!mIsEditMode) {
						UIHelper.startWatchArticle(this, 0L, info.articalID, info.articalUrl, 1);
					}
					setResult(RESULT_OK, getIntent());
                }
                finish();
			}
		} else {
            // A failed fetch or preview only shows a message. A failed publish also closes the
            // dialogs and clears isPublishing so the user can publish again.
            if (response.getRequestType() == EDIT_MODE) {
                UIHelper.ToastErrorMessage(this, R.string.article_fetch_fail_tip);
            } else if (response.getRequestType() == PREVIEW_MODE){
                isPreview = false;
                UIHelper.ToastErrorMessage(this, R.string.article_preview_fail_tip);
            } else {
                progressDialog.dismiss();
				publishingDialog.dismiss();
				isPublishing = false;
                if (mIsEditMode) {
                    UIHelper.ToastErrorMessage(this,
                            response.getError_msg());
                } else {
                    UIHelper.ToastErrorMessage(this,
                            response.getError_msg());
                }
            }
		}
	}
	
    private MyArticleInfo detailInfo;

	/**
	 * Fills the form from both stored drafts and fetched details. A cover starting with "http" is
	 * loaded from the network; anything else is decoded as a local file. Contribution is only ever
	 * switched on here, never off.
	 */
	private void fillDetailView(MyArticleInfo info) {
		if (info != null) {
			titleText.setText(info.title);
			richTextComponent.fillRichText(info.richContents);

			if (info.cover != null && !info.cover.equals("")) {
				if (info.cover.startsWith("http")) {
                    vh.ic_article_cover.loaderImage(info.cover);
                } else {
                    Bitmap mBitmap = BitmapFactory.decodeFile(info.cover);
                    vh.ic_article_cover.setImageBitmap(mBitmap);
                }

			vh.articleCover = info.cover;
			}
			
			if (info.isContribute == 1) {
					vh.cb_contribute_article.setChecked(true);
					vh.rl_article_contributer.setVisibility(View.VISIBLE);
					vh.tv_article_contribute_tips.setVisibility(View.VISIBLE);
			}

			if (info.clubID >= 0) {
				// For example, clubID 0 sets clubId to 0 and shows the fixed label "个人投稿", while
				// clubID 12 shows info.clubTitle. A negative clubID leaves the current club
				// unchanged.
				if ((clubId = info.clubID) > 0 ) {
					clubTitle = info.clubTitle;
				} else {
					clubTitle = "个人投稿";
				}
				vh.tv_article_from.setText(clubTitle);
			}
			
			if (info.activityID > 0) {
				activityId = info.activityID;
				actCover = info.actCover;
				actTitle = info.actTitle;
				actTime = info.actTIme;

				vh.tv_article_bind_act.setVisibility(View.GONE);
				vh.niv_article_act_cover.load80X80Image(actCover, 0);

				vh.tv_article_act_title.setText(actTitle);
				vh.tv_article_act_time.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(actTime));
				vh.rl_article_actinfo.setVisibility(View.VISIBLE);
				
				// The club row is locked only while the activity card is being filled, so a
				// club-bound flag without an activity has no effect here.
				if (info.isActBindingClub) {
					vh.rl_article_from.setEnabled(false);
				}
			} 
		}
	}

	/**
	 * Detaches each request's listener so a late response cannot call into the destroyed activity.
	 * It also nulls the requests and cancels the pending tip task.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mPublishArtReq != null) {
			mPublishArtReq.setOnResponseListener(null);
			mPublishArtReq = null;
		}
		if (mUploadImgRequest != null) {
			mUploadImgRequest.setOnResponseListener(null);
			mUploadImgRequest = null;
		}
		if (mFetchDetailReq != null) {
			mFetchDetailReq.setOnResponseListener(null);
			mFetchDetailReq = null;
		}
		if (previewReq != null) {
			previewReq.setOnResponseListener(null);
			previewReq = null;
		}
		
		mHandler.removeCallbacks(mDismissTipTask);
	}

	/**
	 * Runs the publish path with isPreview set. The flag is cleared again on preview success, on
	 * upload or preview failure, or by the title and content checks.
	 */
	public void startPreview() {
		isPreview = true;
		publish();
	}
}
