/*
 * A bottom dialog that edits the sport settings loaded from LocalStore and, only for sport type 3,
 * the auto-pause flag stored under "Auto_Pause". Arguments from createBundle give the sport type
 * and whether a sport is running, and they must be set before the fragment attaches. Toggles
 * change the in-memory copy and refresh the icons. The voice-rate and countdown rows hand over to
 * SportSettingSubDialog through the back stack. Settings are written back to LocalStore, and the
 * listener is told, in onDestroy.
 */
package com.alrelin.widget.sport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.alrelin.R;
import com.alrelin.api.data.sport.SportAutoPauseInfo;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.service.sport.AutoPauseDetector;
import com.alrelin.sport.SportSettingInfo;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

/**
 * 运动界面的设置框
 * 
 */
public class SportSettingDialog extends DialogFragment implements View.OnClickListener{
    
	private OnSportSettingFinishListener listener;
    private ViewHolder vh;
    private SportSettingInfo info;
    /**
     * sportType defaults to 1 and sportRunning to false when no arguments were set.
     */
    int sportType = 1;
    boolean sportRunning = false;
    private SportAutoPauseInfo autoPauseInfo;
    private Dialog dialog;
    
    public interface OnSportSettingFinishListener{
    	void onSportSettingFinish(SportSettingInfo ssInfo);
    }
    
    public SportSettingDialog(){
    	// The settings are read when the fragment is constructed, before any arguments exist.
    	info = LocalStore.shareInstance().getSportSettingInfo();
    }
    
    @Override
    public void onAttach(Context context) {
    	super.onAttach(context);
    	parseIntent();
    }
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	parseIntent();
    }

    private void parseIntent() {
    	initData();
    	// 自动暂停只对类型 3 生效
    	if(sportType == 3){
    		// A missing stored value falls back to a new SportAutoPauseInfo. For other types
    		// autoPauseInfo stays null, which upDateUI and onDestroy check for.
    		autoPauseInfo = LocalStore.shareInstance().getClazz("Auto_Pause", SportAutoPauseInfo.class);
    		if(autoPauseInfo==null){
    			autoPauseInfo = new SportAutoPauseInfo();
    		}
    	}
	}

	/**
	 * Returns a bundle for setArguments with the keys initData reads; it does not set the bundle
	 * on this fragment.
	 */
	public Bundle createBundle(int sportType,boolean sportRunning){
        Bundle b = new Bundle();
        b.putInt("sportType", sportType);
        b.putBoolean("sportRunning", sportRunning);
        return b;
    }
    
    private void initData(){
    	Bundle b = getArguments();
    	if (b == null) {
            return;
        }
    	sportType = b.getInt("sportType");
    	sportRunning = b.getBoolean("sportRunning");
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	initData();
    	dialog = new Dialog(getActivity());
    	// requestFeature has to run before setContentView, or the window throws.
    	dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    	dialog.setContentView(R.layout.popup_sport_setting);
    	dialog.getWindow().setGravity(Gravity.BOTTOM);
    	dialog.getWindow().setWindowAnimations(R.style.sport_setting_dialog);
    	// Zero decor padding with a MATCH_PARENT width lets the dialog span the full screen width
    	// at the bottom.
    	dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
    	dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    	init();
    	// The auto-pause row is hidden for other types, so its click handler runs only when
    	// autoPauseInfo is set.
    	if(sportType != 3){
    		dialog.findViewById(R.id.fl_pause_switch_setting).setVisibility(View.GONE);
    	}
    	return dialog;
    }

	private void init() {
		if(vh == null){
			vh = new ViewHolder();
		}
		vh.fl_VoiceSwitchSetting = (FrameLayout) dialog.findViewById(R.id.fl_voice_switch_setting);
		vh.fl_VoiceSwitchSetting.setOnClickListener(this);
		vh.fl_VoiceRateSetting = (FrameLayout) dialog.findViewById(R.id.fl_voice_rate_setting);
		vh.fl_VoiceRateSetting.setOnClickListener(this);
		vh.fl_AutoLockSetting = (FrameLayout) dialog.findViewById(R.id.fl_auto_lock_setting);
		vh.fl_AutoLockSetting.setOnClickListener(this);
		vh.fl_PauseSwitchSetting =(FrameLayout) dialog.findViewById(R.id.fl_pause_switch_setting);
		vh.fl_PauseSwitchSetting.setOnClickListener(this);

		vh.fl_CountDownSetting = (FrameLayout) dialog.findViewById(R.id.fl_count_down_setting);
		vh.fl_CountDownSetting.setOnClickListener(this);

		vh.iv_AutoLockSetting = (ImageView) dialog.findViewById(R.id.iv_auto_lock_setting);
		vh.iv_VoiceSwitchSetting = (ImageView) dialog.findViewById(R.id.iv_voice_switch_setting);
		vh.iv_AutoPauseSetting = (ImageView) dialog.findViewById(R.id.iv_pause_switch_setting);
		vh.tv_VoiceRateSetting = (TextView) dialog.findViewById(R.id.tv_voice_rate);
		vh.tv_CountDownSetting =(TextView) dialog.findViewById(R.id.tv_count_down);

		// btn_link is looked up as a plain View, so any view type works for it in the layout.
		vh.btnLink = dialog.findViewById(R.id.btn_link);
		vh.btnLink.setOnClickListener(this);
		
		upDateUI(info);
	}
	
	private void upDateUI(SportSettingInfo ssInfo){
		vh.iv_AutoLockSetting.setImageResource(ssInfo.autoLock ? R.drawable.toggle_on : R.drawable.toggle_off);
		vh.iv_VoiceSwitchSetting.setImageResource(ssInfo.voiceSwitch ? R.drawable.toggle_on : R.drawable.toggle_off);

		vh.tv_VoiceRateSetting.setText(getActivity().getString(R.string.mileage_string,StringUtils.subZeroAndDot(ssInfo.voiceRate )));
		vh.tv_CountDownSetting.setText(getActivity().getString(R.string.seconds, ssInfo.countDown));

		// Refreshing also writes the static AutoPauseDetector.sEnable, so the detector follows the
		// toggle right away rather than on save. With no autoPauseInfo, both the icon and the flag
		// are left as they are.
		if(autoPauseInfo!=null){
			vh.iv_AutoPauseSetting.setImageResource(autoPauseInfo.isAutoPause()?R.drawable.toggle_on : R.drawable.toggle_off);
			AutoPauseDetector.sEnable = autoPauseInfo.isAutoPause();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			
		case R.id.fl_voice_switch_setting:
			info.voiceSwitch = !info.voiceSwitch;
			upDateUI(info);
			break;
	
		case R.id.btn_link:
			// Opens a web page whose "type" parameter is the phone model.
			String url = GlobalUrls.getInstance().introofpath().
				params("type", AndroidUtils.getPhoneModel())
				.build();
            UIHelper.startWebBrowser(getActivity(), url);
			break;
			
		case R.id.fl_auto_lock_setting:
			info.autoLock = !info.autoLock;
			upDateUI(info);
			break;
		
		case R.id.fl_voice_rate_setting:
			// The voice rate is locked once a sport is running, but the countdown row is not.
			if(sportRunning){
				UIHelper.ToastGoodMessage(getContext(), "此设置只能在运动开始前修改");
			}else {
				startSubSetting(1);
			}
			break;
		case R.id.fl_count_down_setting:
			startSubSetting(2);
			break;
		
		case R.id.fl_pause_switch_setting:
			autoPauseInfo.setAutoStop(!autoPauseInfo.isAutoPause());
			upDateUI(info);
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The auto-pause choice is also copied into info.isAutoPause, so the saved settings and
		// the listener carry it in one object.
		if(autoPauseInfo!=null){
			LocalStore.shareInstance().putClazz("Auto_Pause", autoPauseInfo);
			info.isAutoPause = autoPauseInfo.isAutoPause();
		}
		LocalStore.shareInstance().saveSportSettingInfo(info);
		// The listener gets the same info object that was just saved.
		if(listener != null) listener.onSportSettingFinish(info);
	}
	
	private void startSubSetting(int settingType){
		FragmentTransaction ft = getFragmentManager()
				.beginTransaction();
		// This dialog is removed in the same transaction that shows the sub dialog, with a back
		// stack entry, so pressing back returns to it. A removed fragment kept on the back stack
		// is stopped but not destroyed, so onDestroy does not save anything yet.
		ft.remove(this);
		ft.addToBackStack(null);
		SportSettingSubDialog subDialog = new SportSettingSubDialog();
		subDialog.setArguments(subDialog.createBundle(settingType));
		subDialog.show(ft, "SportSettingSubDialog");
	}
	
	@Override
	public void onStart() {
		// onStart replaces info with the copy stored in LocalStore but keeps the unsaved voice and
		// auto-lock toggles. The check only skips this if info was never loaded.
		if(info != null){
			SportSettingInfo current = info;
			info = LocalStore.shareInstance().getSportSettingInfo();
			info.voiceSwitch = current.voiceSwitch;
			info.autoLock = current.autoLock;
			upDateUI(info);
		}
		super.onStart();
	}
	
	public void setOnSportSettingFinishListener(OnSportSettingFinishListener listener) {
		this.listener = listener;
	}
	
    class ViewHolder{
    	FrameLayout fl_AutoLockSetting,fl_VoiceSwitchSetting,fl_VoiceRateSetting
    				,fl_CountDownSetting,fl_PauseSwitchSetting;
    	ImageView iv_AutoLockSetting,iv_VoiceSwitchSetting,iv_AutoPauseSetting;
    	TextView tv_VoiceRateSetting,tv_CountDownSetting;
    	View btnLink;
    }
    
}
