/*
 * Shows an activity's electronic ticket: header, creator and organizer, a QR code built from
 * server content, whether the ticket was scanned, and for activityType 0 the sign-in sessions and
 * surveys. onCreate reads the extras, finds views into a ViewHolder, wires clicks, registers on
 * the event bus and fetches through one reusable request. onSuccess hands the data to
 * bindData2View, which redraws every section. A SysMsgEvent of type 43 marks the ticket used and
 * fetches again; registration in onCreate is paired with unregistering in onDestroy.
 */
package com.alrelin.ui.sign;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.sign.ActInfoSignSurvey;
import com.alrelin.api.data.sign.SurveyInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.sign.ActInfoSignSurveyRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;
import com.zxing.encoding.EncodingHandler;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//活动通知
public class ActSignMessageActivity extends WJBaseActivity implements View.OnClickListener{

    /**
     * Same object as this, kept for resource lookups.
     */
    private Context context = this;
    /**
     * Activity details from the latest response; null until then, so the header tap checks it.
     */
    ActivityDetailInfo info;

    private ViewHolder vh;
    private long mActivity_id;
    private int activityType;
    private LayoutInflater inflater;
    /**
     * Localized ongoing text; addSignGroup compares each session's stateDesc to it, so the server
     * text must match this resource exactly to get the orange color.
     */
    private String ongoing;
    
    /**
     * Latest successful response; the creator and club taps check it for null because it arrives
     * asynchronously.
     */
    private ActInfoSignSurvey mInfoSignSurvey;
    /**
     * Built on the first fetch and reused by later ones.
     */
    private ActInfoSignSurveyRequest mInfoRequest;

    /**
     * MAIN delivery means views can be changed directly here. The used marker appears at once, and
     * the refetch then sets it again from the server's scan value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent event) {
        if(event.type == 43){
            vh.mElectronicTickHasUsed.setVisibility(View.VISIBLE);
            fetchDetailRequest();
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mActivity_id = getIntent().getLongExtra("activity_id", 0);
        // Defaults to 0, which shows the sign-in and survey sections.
        activityType = getIntent().getIntExtra("activityType", 0);
        if(mActivity_id == 0){
            finish();
        }
		setContentView(R.layout.act_sign_message);
        inflater = LayoutInflater.from(this);
        ongoing = context.getResources().getString(R.string.ongoing);
		initUI();
		initEvent();
		initTitle();

        // Registered after initUI so an event finds vh already filled.
        BusProvider.getDefault().register(this);
        fetchDetailRequest();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getDefault().unregister(this);
    }

    private void initTitle() {
        if (mActivity_id == 0) {
            immersiveActionBar.setTitleBar(getResources().getString(R.string.title_actdetail));
        } else {
            immersiveActionBar.setTitleBar(R.string.act_electronic_tick_title_new);
        }
        immersiveActionBar.setDisplayHomeAsUp(this);
    }

    private void initUI() {
        vh = new ViewHolder();
        vh.mScroller = (ScrollView) findViewById(R.id.scroller);
        vh.mHeader = (RelativeLayout) findViewById(R.id.act_header);
        vh.mActAvatar = (NetImageView) findViewById(R.id.iv_avatar);
        vh.mActTitle = (EmojiTextView) findViewById(R.id.etv_nick);
        vh.mActTime = (TextView) findViewById(R.id.tv_time);
        vh.mActSign = (TextView) findViewById(R.id.tv_signed);
        vh.mPromulgatorAvatar = (CircleImageView) findViewById(R.id.avatar_promulgator);
        vh.mPromulgatorName = (TextView) findViewById(R.id.tx_promulagtor_name);
        vh.mSponsorName = (TextView) findViewById(R.id.tx_sponsor_name);
        vh.mElectronicTick = (NetImageView) findViewById(R.id.ig_electronic_tick);
        vh.mElectronicTickHasUsed = (ImageView) findViewById(R.id.electronic_tick_used);
        vh.mActSignGroup = (LinearLayout) findViewById(R.id.act_sign_group);
        vh.mActMessageCollectGroup = (LinearLayout) findViewById(R.id.act_message_collect_group);
        vh.signTitle = (TextView) findViewById(R.id.tx_act_sign);
        vh.line3 = findViewById(R.id.line3);
        vh.collectTitle = (TextView) findViewById(R.id.tx_act_message_collect);
        vh.line4 = findViewById(R.id.line4);
        // Type 1 hides the status badge; every other type shows it.
        if (activityType == 1) {
            vh.mActSign.setVisibility(View.GONE);
        }else {
            vh.mActSign.setVisibility(View.VISIBLE);
        }
        
    }

    private void initEvent(){
        // All four taps go to onClick, which tells them apart by view id.
        vh.mHeader.setOnClickListener(this);
        vh.mPromulgatorName.setOnClickListener(this);
        vh.mPromulgatorAvatar.setOnClickListener(this);
        vh.mSponsorName.setOnClickListener(this);
    }

    private void fetchDetailRequest() {
        if (mInfoRequest == null) {
            mInfoRequest = new ActInfoSignSurveyRequest();
            mInfoRequest.setOnResponseListener(this);
            mInfoRequest.activity_id = mActivity_id;
        }
        mInfoRequest.execute(true);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            mInfoSignSurvey = (ActInfoSignSurvey) response.getData();
            bindData2View(mInfoSignSurvey);
        } else {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        }
    }
    
    private void bindData2View(ActInfoSignSurvey info){
    	// Null data closes the screen instead of showing empty fields.
    	if(info == null){
    		finish();
    		return;
    	}
    	this.info = info.actDetailInfo;
    	
    	//活动信息部分
    	vh.mActAvatar.load160X160Image(info.actDetailInfo.cover,0);	// 活动头像
        vh.mActTitle.setText(info.actDetailInfo.title);					// 活动主题
        vh.mActTime.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(info.actDetailInfo.begin));		// 活动时间
        // Status 0 shows a green applying badge; any other value shows a grey ended badge.
        if(info.actDetailInfo.activityStatus == 0){						// 活动状态
        	vh.mActSign.setText(R.string.applying);
        	vh.mActSign.setBackgroundResource(R.drawable.bg_green);
        }else{
        	vh.mActSign.setText(R.string.has_end);
        	vh.mActSign.setBackgroundResource(R.drawable.bg_gray);
        }

        ImageLoader.getInstance().displayImage(info.creatorAvatar,vh.mPromulgatorAvatar);
        vh.mPromulgatorName.setText(info.creator);	// 通知创建人
        
        // clubID 0 hides the whole sponsor row; the name is still written into the hidden view.
        if(info.clubID == 0){	// 活动发起组织
        	this.findViewById(R.id.layout_sponsor).setVisibility(View.GONE);
        }
        vh.mSponsorName.setText(info.organizer);

        Bitmap logo;
		try {
			// The side is 200 dp turned into pixels, e.g. 400 px on a density-2 screen. On
			// WriterException the trace is printed and the image view keeps what it had.
			logo = EncodingHandler.createQRCode(info.qrContent,UIHelper.dipToPx(this,200));
			vh.mElectronicTick.setImageBitmap(logo);		// 电子票二维码
		} catch (WriterException e) {
			e.printStackTrace();
		}

        // scan 0 hides the used marker and any other value shows it, which also overrides a marker
        // shown earlier by an event.
        if(info.scan == 0){								// 电子票是否扫描过
        	vh.mElectronicTickHasUsed.setVisibility(View.GONE);
        }else{
        	vh.mElectronicTickHasUsed.setVisibility(View.VISIBLE);
        }
        
        // For type 0 the titles and dividers are shown first, then each pair is hidden if its list
        // is empty; INVISIBLE keeps their space.
        if (activityType == 0) {
            vh.signTitle.setVisibility(View.VISIBLE);//标题
            vh.line3.setVisibility(View.VISIBLE);//分割线
            vh.collectTitle.setVisibility(View.VISIBLE);//标题
            vh.line4.setVisibility(View.VISIBLE);//分割线
        	List<ActInfoSignSurvey.SignsEntity> signs = info.signs;	// 签到信息
            if (signs != null && signs.size() > 0) {
            	// Old rows are removed so a refetch doesn't add them twice.
            	if(vh.mActSignGroup.getChildCount() >= 0){
                	vh.mActSignGroup.removeAllViews();
                }
            	for(int i=0;i<signs.size();i++){
                    addSignGroup(signs.get(i));
                }
    		}else {
    		    vh.signTitle.setVisibility(View.INVISIBLE);//标题
                vh.line3.setVisibility(View.INVISIBLE);//分割线
            }
            
            List<SurveyInfo> surveys = info.surveyDetailInfos;//通知
            if (surveys != null && surveys.size() > 0) {
                if(vh.mActMessageCollectGroup.getChildCount() >= 0){
                    vh.mActMessageCollectGroup.removeAllViews();
                }
                for(int i=0;i<surveys.size();i++){
                    addMessageGroup(surveys.get(i));
                }
            }else {
                vh.collectTitle.setVisibility(View.INVISIBLE);//标题
                vh.line4.setVisibility(View.INVISIBLE);//分割线
            }
		}else {
		    // Other types hide all four headers and leave both groups untouched.
		    vh.signTitle.setVisibility(View.INVISIBLE);//活动发布-标题
            vh.line3.setVisibility(View.INVISIBLE);//活动发布-分割线
            vh.collectTitle.setVisibility(View.INVISIBLE);//收集通知-标题
            vh.line4.setVisibility(View.INVISIBLE);//收集通知-分割线
        }
    }

    /**
     * Builds one session row: orange when stateDesc equals the ongoing text, grey otherwise.
     * stateDesc must be non-null because equals is called on it.
     */
    public void addSignGroup(ActInfoSignSurvey.SignsEntity sign) {
        View v = inflater.inflate(R.layout.act_sign_item, vh.mActSignGroup, false);
        TextView item_state = (TextView) v.findViewById(R.id.item_state);
        TextView item_time = (TextView) v.findViewById(R.id.item_time);
        TextView item_arrival_state = (TextView) v.findViewById(R.id.item_arrival_state);
        if (sign.stateDesc.equals(ongoing)) {
            item_arrival_state.setTextColor(getResources().getColor(R.color.color_ff7044));
            item_state.setText(sign.title);
            item_time.setText(sign.timeDesc);
            item_arrival_state.setText(sign.stateDesc);
        } else {
            item_state.setText(sign.title);
            item_time.setText(sign.timeDesc);
            item_arrival_state.setTextColor(getResources().getColor(R.color.color_8e8e8e));
            item_arrival_state.setText(sign.stateDesc);
        }
        v.setOnClickListener(signOnClickListener);//点击事件-暂无
        vh.mActSignGroup.addView(v);
    }

    private View.OnClickListener signOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
	        
        }
    };

    /**
     * Builds one survey row tagged with its SurveyInfo; the red dot is shown only for status 0,
     * otherwise the layout's default visibility stays.
     */
    public void addMessageGroup(SurveyInfo surveyInfo) {
        View v = inflater.inflate(R.layout.act_message_collect_item, vh.mActMessageCollectGroup, false);
        TextView item_message_title = (TextView) v.findViewById(R.id.item_message_title);
        TextView item_message_time = (TextView) v.findViewById(R.id.item_message_time);
        ImageView item_message_reddot = (ImageView) v.findViewById(R.id.item_message_reddot);
        item_message_title.setText(surveyInfo.title);//问卷主题
        item_message_time.setText(DateTimeUtils.timeT5(surveyInfo.createTime));//问卷创建时间
        v.setTag(surveyInfo);
        if (surveyInfo.status == 0) {
            item_message_reddot.setVisibility(View.VISIBLE);//是否填写(0-未填写，1-已填写)
        }
        v.setOnClickListener(messageOnClickListener);//点击事件-通知详情
        vh.mActMessageCollectGroup.addView(v);
    }

    private View.OnClickListener messageOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SurveyInfo surveyInfo = (SurveyInfo) v.getTag();
            // The dot is hidden locally at once; the next fetch rebuilds rows from the server's
            // status.
            View viewById = v.findViewById(R.id.item_message_reddot);
            if (viewById != null) {
                viewById.setVisibility(View.GONE);
            }
            if(surveyInfo != null) {
                UIHelper.startResponseSurveyActivity(ActSignMessageActivity.this, surveyInfo.surveyId);
            }
        }
    };

    /**
     * View references found once in initUI and used by every later bind.
     */
    class ViewHolder {
		public ScrollView mScroller;
    	public RelativeLayout mHeader;
        public NetImageView mActAvatar;
        public EmojiTextView mActTitle;
        public TextView mActTime;
        public TextView mActSign;
        public CircleImageView mPromulgatorAvatar;
        public TextView mPromulgatorName;
        public TextView mSponsorName;
        public ImageView mElectronicTickHasUsed;
        public NetImageView mElectronicTick;
        public LinearLayout mActSignGroup;
        public LinearLayout mActMessageCollectGroup;
        public TextView signTitle;//活动发布标题
        public View line3;//活动发布分割线
        public TextView collectTitle;//收集通知标题
        public View line4;//收集通知分割线
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.left_btn:
			finish();
			break;
		case R.id.act_header:
			if(info != null){
				UIHelper.startActViewDetail(this, info.activityId,info.detailUrl);
			}
			break;
		case R.id.avatar_promulgator:
			if(mInfoSignSurvey != null){
				UIHelper.startOtherSpaceWjbaActivity(this,mInfoSignSurvey.creatorID);
			}
			break;
		case R.id.tx_promulagtor_name:
			if(mInfoSignSurvey != null){
				UIHelper.startOtherSpaceWjbaActivity(this,mInfoSignSurvey.creatorID);
			}
			break;
		case R.id.tx_sponsor_name:
			if(mInfoSignSurvey != null){
				UIHelper.startClubDetail(this,mInfoSignSurvey.clubID);
			}
			break;
		}
	}
}
