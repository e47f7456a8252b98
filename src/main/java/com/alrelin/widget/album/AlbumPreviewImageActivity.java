/*
 * Shows the photos currently in AlbumPhotoUtils' checked-path list in a swipeable pager, and lets
 * the user add or remove each one from that shared list. onCreate reads the checked paths into
 * images once, and that array never changes, so a page stays visible after its photo is unchecked.
 * Only imagesLength and the tv_num text track the changing count. Each page change updates
 * currentIndex and the "n/total" title, then refreshes the right button icon from the shared list.
 * Tapping a photo alternates between hiding and showing the action bar and bottom bar, using
 * animation sets prebuilt in initAnimation.
 */
package com.alrelin.widget.album;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.album.manager.AlbumPhotoUtils;
import com.alrelin.widget.picviwer.touchgallery.GalleryWidget.GalleryViewPager;
import com.alrelin.widget.picviwer.touchgallery.GalleryWidget.UrlPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlbumPreviewImageActivity extends WJBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	public	static final	String	TAG	=	"AlbumPreviewImageActivity";

	private  UrlPagerAdapter pagerAdapter;
	private GalleryViewPager vpBody;
	private TextView  tv_done , tv_num ;
    /**
     * Snapshot of the checked paths taken in onCreate and indexed by currentIndex; toggles change
     * the shared list, not this array.
     */
    private String[] images;
    private int currentIndex;
    /**
     * Count shown in tv_num; it starts at images.length and moves by one on each toggle of the
     * right button.
     */
    private int imagesLength;
    private ProgressDialog mProgress;
    private AlphaAnimation mEnterAnima, mExitAnima;
    private TranslateAnimation mNavigationEnterAnima, mNavigationExitAnima, mBottomMenuExitAnima, mBottomMenuEnterAnima;
    private AnimationSet mNavigationEnterSet, mNavigationExitSet, mBottomMenuEnterSet, mBottomMenuExitSet;  
    private RelativeLayout bottomLayout;
    /**
     * True while the bars are shown; a tap on a photo plays the opposite animation and flips this
     * flag.
     */
    private boolean  isEnter = true;
    /**
     * List copy of images handed to the pager adapter.
     */
    private List<String> items = new ArrayList<String>();
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_priview_image_view);
		
		immersiveActionBar.setDisplayHomeAsUp(this);
		
		bottomLayout = (RelativeLayout) findViewById(R.id.navigation_bottom);
		tv_done = (TextView) findViewById(R.id.done);
		tv_num = (TextView) findViewById(R.id.select_num);
		// Starts with the selected icon because every page comes from the checked-path array;
		// updateRightBtnDrawable takes over once pages change or are toggled.
		immersiveActionBar.setRightBtnIcon(R.drawable.club_photo_selected , this);
		vpBody = (GalleryViewPager) findViewById(R.id.vpBody);
		
		images = AlbumPhotoUtils.getCheckFilePathArray();
		
		// With nothing checked the activity closes at once; returning here keeps setPagerIndexNum
		// and the adapter from running on an empty array.
		if(images == null || images.length == 0){
			finish();
			return;
		}
		
		KLog.i("priviewPhotosList : size :" + images.length);
		items = new ArrayList<String>();
		items.addAll(Arrays.asList(images));
		// Page 0 is current at start, so with 3 images the title reads "1/3".
		setPagerIndexNum(0);
		tv_num.setText(images.length + "");
		
		imagesLength = images.length;
		pagerAdapter = new UrlPagerAdapter(this, items);
        vpBody.setAdapter(pagerAdapter);
        vpBody.setOnPageChangeListener(this);
        vpBody.setOnItemClickListener(new GalleryViewPager.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
            	if(isEnter) {
                    playExitAnima();
            	}else{
            		 playEnterAnima();
            	}
            }
        });
		tv_done.setOnClickListener(this);
		// Builds the animation sets that the item click handler above plays.
		initAnimation();
	}
	
	/**
	 * Reads membership from the shared list rather than local state, so the icon matches whatever
	 * toggles have happened.
	 */
	public void updateRightBtnDrawable() {
		if (AlbumPhotoUtils.isAtCheckFilePathList(images[currentIndex])) {
			immersiveActionBar.updateRightBtnDrawable(R.drawable.club_photo_selected);
		} else {
			immersiveActionBar.updateRightBtnDrawable(R.drawable.club_photo_unselected);
		}
	}
	
	/**
	 * The title is 1-based and always uses images.length as the total, e.g. index 2 of 5 shows
	 * "3/5" even after some photos were unchecked.
	 */
	public void setPagerIndexNum(int index) {
		currentIndex = index;
		immersiveActionBar.setTitleBar((index+1) + "/" + images.length);
	}
	
	
	public void sendMsgHandler(Bundle bundle) {
	}
	
	/**
	 * Creates the dialog lazily on the first call and reuses it afterwards; each call shows it
	 * again.
	 */
	public void initializeProgressDialog() {
		if (mProgress == null) {
			mProgress = new ProgressDialog(this);
			mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgress.setMessage(getResources().getString(R.string.msg_loading));
			mProgress.setIcon(R.drawable.app_icon);
			mProgress.setIndeterminate(false);
			mProgress.setCancelable(true);
		}
		mProgress.show();
	}
	
	private void closeProgressDialog() {
		if (mProgress != null) {
			mProgress.dismiss();
		}
	}


	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	
	@Override
	public void onPageSelected(int position) {
		 // currentIndex must be set first because updateRightBtnDrawable reads
		 // images[currentIndex].
		 setPagerIndexNum(position);
		 updateRightBtnDrawable();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	
	private void initAnimation(){
		initExitAnima();
		initEnterAnima();
	}

	/**
	 * The navigation bar slides up 50dp and the bottom bar slides down 50dp while both fade to
	 * transparent over 400 ms. Fill-after keeps them hidden once the animation ends, and
	 * mExitAnima is shared by both sets.
	 */
	private void initExitAnima() {
		mNavigationExitAnima = new TranslateAnimation(0, 0, 0, -UIHelper.dipToPx(this, 50));
		mNavigationExitAnima.setDuration(400);
		mNavigationExitAnima.setInterpolator(new AccelerateDecelerateInterpolator());

		mBottomMenuExitAnima = new TranslateAnimation(0, 0, 0, UIHelper.dipToPx(this, 50));
		mBottomMenuExitAnima.setDuration(400);
		mBottomMenuExitAnima.setInterpolator(new AccelerateDecelerateInterpolator());

		mExitAnima = new AlphaAnimation(1, 0);
		mExitAnima.setDuration(400);
		mExitAnima.setInterpolator(new AccelerateDecelerateInterpolator());

		mNavigationExitSet = new AnimationSet(this, null);
		mNavigationExitSet.addAnimation(mNavigationExitAnima);
		mNavigationExitSet.addAnimation(mExitAnima);
		mNavigationExitSet.setFillAfter(true);

		mBottomMenuExitSet = new AnimationSet(this, null);
		mBottomMenuExitSet.addAnimation(mBottomMenuExitAnima);
		mBottomMenuExitSet.addAnimation(mExitAnima);
		mBottomMenuExitSet.setFillAfter(true);
		
	}

	/**
	 * Mirror of the exit sets: the bars slide back in from 50dp above and below their places and
	 * fade from 0 to 1, with fill-after holding the shown state.
	 */
	private void initEnterAnima() {

		mNavigationEnterAnima = new TranslateAnimation(0, 0, -UIHelper.dipToPx(this, 50), 0);
		mNavigationEnterAnima.setDuration(400);
		mNavigationEnterAnima.setInterpolator(new AccelerateDecelerateInterpolator());

		mBottomMenuEnterAnima = new TranslateAnimation(0, 0, UIHelper.dipToPx(this, 50), 0);
		mBottomMenuEnterAnima.setDuration(400);
		mBottomMenuEnterAnima.setInterpolator(new AccelerateDecelerateInterpolator());

		mEnterAnima = new AlphaAnimation(0, 1);
		mEnterAnima.setDuration(400);
		mEnterAnima.setInterpolator(new AccelerateDecelerateInterpolator());

		mNavigationEnterSet = new AnimationSet(this, null);
		mNavigationEnterSet.addAnimation(mNavigationEnterAnima);
		mNavigationEnterSet.addAnimation(mEnterAnima);
		mNavigationEnterSet.setFillAfter(true);

		mBottomMenuEnterSet = new AnimationSet(this, null);
		mBottomMenuEnterSet.addAnimation(mBottomMenuEnterAnima);
		mBottomMenuEnterSet.addAnimation(mEnterAnima);
		mBottomMenuEnterSet.setFillAfter(true);

	}
	
	
	/**
	 * clearAnimation stops any set still running, so the new one starts from the bars' own
	 * positions.
	 */
	private void playEnterAnima() {
		isEnter = true;
		  immersiveActionBar.clearAnimation();
		  bottomLayout.clearAnimation();
		  immersiveActionBar.startAnimation(mNavigationEnterSet);
		  bottomLayout.startAnimation(mBottomMenuEnterSet);
	}
	
	private void playExitAnima() {
		isEnter = false;
		immersiveActionBar.clearAnimation();
		bottomLayout.clearAnimation();
		immersiveActionBar.startAnimation(mNavigationExitSet);
		bottomLayout.startAnimation(mBottomMenuExitSet);
	}

	/**
	 * left_btn and done both finish with RESULT_CANCELED. right_btn toggles the current photo in
	 * the shared checked list.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.right_btn:
			// Membership is checked against the shared list each time, so repeated taps alternate
			// between remove and add for the same photo.
			if (AlbumPhotoUtils.isAtCheckFilePathList(images[currentIndex])) {
				AlbumPhotoUtils.removeFilePathData(images[currentIndex]);
				imagesLength = imagesLength - 1;
				// The shown count is floored at 0 even if imagesLength drops below it.
				tv_num.setText((imagesLength >= 0 ? imagesLength : 0) + "");
			} else {
				AlbumPhotoUtils.addCheckFilePathData(images[currentIndex]);
				imagesLength = imagesLength + 1;
				tv_num.setText(imagesLength + "");
			}
			updateRightBtnDrawable();
			break;
			
	    case R.id.done :
	    	setResult(RESULT_CANCELED);
			finish();
			break;

		default:
			break;
		}
	}
}
