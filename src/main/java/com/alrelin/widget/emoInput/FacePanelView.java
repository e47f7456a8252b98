/*
 * Assembles the face input panel: a divider, a paging FaceView, a second divider, and a bottom row
 * with the FacePanelTabs strip and a hidden send button. initButtons fills the strip in this
 * order: the two built-in tabs, then one tab per downloaded pack that yields a tab image, then the
 * settings and add tabs. When a tab is selected, onTabChange fetches that index's items from
 * FacePanelData and passes them to FaceView. FaceView sends clicked faces to the OnItemFaceClick
 * listener stored here. The static size fields are shared with the tab strip and FaceView and are
 * recomputed on every construction.
 */
package com.alrelin.widget.emoInput;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alrelin.R;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.FacePackUtil;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.download.Downloader;

import java.io.File;

public class FacePanelView extends LinearLayout implements FacePanelTabs.OnTabChangeListener {
	private FaceView faceView;
	private FacePanelTabs facePanelTabs;
	/**
	 * Pixel sizes converted from dp in initHeight; being static, the density of the most recently
	 * built panel applies to every reader of these fields.
	 */
	public static int 	facePanelHeight;
	public static int	faceViewHeight;
	public static int 	bottomIndicatorHeight;
	public static int 	bottomTabsHeight;
	public static int 	bottomButtonWidth;
	public static int 	bottomColor=0xffF9F9F9;
	public static int 	bgColor=0xffDADADA;
	public static int   dp_5;
	public Button sendBtn;

	public interface OnItemFaceClick {
		void onItemClick(FaceItem item);
	}

    private OnItemFaceClick onItemFaceClick = null;

    public FacePanelView(Context context) {
        super(context);
        init(context);
    }

	public FacePanelView(Context context, AttributeSet attr){
		super(context,attr);
        init(context);
	}

    private void initHeight(Context context){
        facePanelHeight = UIHelper.dipToPx(context, 195);
        faceViewHeight = UIHelper.dipToPx(context, 145);
        bottomIndicatorHeight = UIHelper.dipToPx(context, 15);
        bottomTabsHeight = UIHelper.dipToPx(context, 35);
        bottomButtonWidth = UIHelper.dipToPx(context, 60);
		dp_5 = UIHelper.dipToPx(context, 5);
    }
	
	private void init(Context context){
	    // Must come first, because FacePanelTabs reads bottomTabsHeight and bottomButtonWidth as
	    // it builds, and FaceView reads bottomIndicatorHeight when it measures.
	    initHeight(context);
		this.setOrientation(LinearLayout.VERTICAL);

		LayoutParams layoutParams1 = new LayoutParams(LayoutParams.FILL_PARENT,UIHelper.dipToPx(getContext(),0.3f));
		layoutParams1.setMargins(0, 0, 0, UIHelper.dipToPx(getContext(), 5));
        View topDivider = new View(getContext());
        topDivider.setBackgroundColor(getContext().getResources().getColor(R.color.face_bottom_bar_slider_color));
        topDivider.setLayoutParams(layoutParams1);
        addView(topDivider);
        
        faceView = new FaceView(getContext(),FacePanelView.this);
        LinearLayout.LayoutParams faceViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT, 1);
        faceView.setLayoutParams(faceViewParams);
        addView(faceView);
        faceView.setBackgroundColor(bottomColor);
        
        ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, UIHelper.dipToPx(getContext(),0.3f));
        View v = new View(getContext());
        v.setBackgroundColor(getContext().getResources().getColor(R.color.face_bottom_bar_slider_color));
        v.setLayoutParams(layoutParams2);
        addView(v);

		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,bottomTabsHeight));
		addView(linearLayout);
		
		facePanelTabs = new FacePanelTabs(getContext());
		LayoutParams bottonLayoutParams = new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,bottomTabsHeight,1);
		facePanelTabs.setHorizontalScrollBarEnabled(false);
		facePanelTabs.setHorizontalFadingEdgeEnabled(false);
		facePanelTabs.setLayoutParams(bottonLayoutParams);
		// Registered before initButtons and setCurrentTab so the first selection already reaches
		// onTabChange.
		facePanelTabs.setOnTabChangeListener(this);
		linearLayout.addView(facePanelTabs);
		
		initButtons();
		
		sendBtn = new Button(getContext());
		sendBtn.setText(R.string.send);
		sendBtn.setBackgroundColor(getContext().getResources().getColor(R.color.send_face_button_bgcolor));
		sendBtn.setTextColor(getContext().getResources().getColor(R.color.send_face_button_text_color));
		LinearLayout.LayoutParams sendButtonParams = new LinearLayout.LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.dp_50),ViewGroup.LayoutParams.FILL_PARENT);
		sendBtn.setLayoutParams(sendButtonParams);
		linearLayout.addView(sendBtn);
		sendBtn.setVisibility(GONE);			
		sendBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// Selecting tab 0 loads the first item set into faceView. It is skipped when isInEditMode
		// is true, so the design-time preview never reads FacePanelData.
		if(!isInEditMode()){
			facePanelTabs.setCurrentTab(0);
		}
	}

	public void initButtons(){
		facePanelTabs.initDefaultButton();
    	String[] packs = FacePackUtil.getPacks();
    	if (packs != null) {
			for (int i = 0; i < packs.length; i++) {
				String pack_id = packs[i];
				if(LocalStore.shareInstance().getPackageIsDown(pack_id) != 0){
	    			String filePath = LocalStore.shareInstance().getPackageDir(pack_id);
	    			// The pack directory is repeated as the descriptor's file name: a directory
	    			// abc gives FACE_ROOT_PATH + "abc/abc.json" where / is the platform separator.
	    			String json_url = Downloader.FACE_ROOT_PATH + filePath + File.separator + filePath + ".json";
	    			System.out.println("json_url::::::::::"+json_url);
	    			Log.v("test_myurl", json_url);
	    			String tabViewURL = FacePanelData.getInstance().addFaceListData(json_url);
	    			// A pack whose tab image URL comes back null or empty gets no button.
	    			if(tabViewURL!=null&&!tabViewURL.equalsIgnoreCase(""))
	    				facePanelTabs.appendButton(0, tabViewURL);
	    		}
			}
		}
		// These two must stay last, because FacePanelTabs.setCurrentTab treats the final two
		// buttons as links to the face lists; only the closing separator follows them.
		facePanelTabs.appendButton(R.drawable.emoji_setting,null,true);
		facePanelTabs.appendButton(R.drawable.emoji_add,null,true);
		facePanelTabs.addVSlider();
	}
	
	private void initData(){
		if(isInEditMode()){
			return;
		}
		FaceItem[] items=FacePanelData.getInstance().get(0);
		faceView.setData(items);
	}

	/**
	 * Drops all buttons and the dynamic face data, then rebuilds the strip. No tab is selected
	 * afterwards, so callers follow with setCurrentTab, as setOnlyDefaultFace does.
	 */
	public void reset(){
		facePanelTabs.clearButtonsAndData();
		initButtons();
	}
	
	@Override
	public void onTabChange(View btnView, int index) {
		// The tab's position is used directly as the FacePanelData index.
		FaceItem[] items=FacePanelData.getInstance().get(index);
		 for(int i=0;i<items.length;i++){
	        	FaceItem item_test=items[i];
	        	KLog.d("表情监测"+i, item_test.faceType,item_test.resId,item_test.package_name,item_test.name);
	     }
		faceView.setData(items);
	}

    public void setOnlyDefaultFace(boolean onlyDefaultFace) {
        if (onlyDefaultFace) {
            // Leaves a single button, so setCurrentTab(0) gets past the size > 2 guard. Because
            // removeButton reset lastIndex, the listener fires and the default faces load.
            facePanelTabs.removeButton();
            facePanelTabs.addButton(0, R.raw.face_001,null,true);
            facePanelTabs.setCurrentTab(0);
        } else {
            reset();
            facePanelTabs.setCurrentTab(0);
        }
    }

    public OnItemFaceClick getOnItemFaceClick() {
        return onItemFaceClick;
    }

    public void setOnItemFaceClick(OnItemFaceClick onItemFaceClick) {
        this.onItemFaceClick = onItemFaceClick;
    }
}
