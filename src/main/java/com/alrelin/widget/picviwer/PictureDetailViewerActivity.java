/*
 * Shows a swipeable full-screen gallery of photo URLs and lets the user like, comment on, save,
 * move, copy or delete the photo on screen. The launching Intent supplies a URL array and a
 * parallel list of PhotoInfo objects. Position i of the pager, of items and of photos must name
 * the same photo, because handlers read the current photo through
 * getListObject(vpBody.getCurrentItem()). Network calls report back through onSuccess and
 * onFailure, told apart by the REQ_ request type each request carries. Photo ids seen while paging
 * are posted in one browse request on exit, and close() hands the remaining URLs back when a
 * delete changed the list.
 */
package com.alrelin.widget.picviwer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.api.data.album.PhotoInfo;
import com.alrelin.api.data.photo.PhotoDetailInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.album.AlbumPhotoCopyRequest;
import com.alrelin.api.http.request.album.AlbumPhotoDeleteRequest;
import com.alrelin.api.http.request.album.AlbumPhotoMoveRequest;
import com.alrelin.api.http.request.photo.PhotoBrowseRequest;
import com.alrelin.api.http.request.photo.PhotoDetailRequest;
import com.alrelin.api.http.request.photo.PhotoLikeRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.album.MyAlbumActivity;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleAnimationListener;
import com.alrelin.widget.picviwer.touchgallery.GalleryWidget.GalleryViewPager;
import com.alrelin.widget.picviwer.touchgallery.GalleryWidget.UrlPagerAdapter;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 图片查看详情
 *
 */
public class PictureDetailViewerActivity extends WJBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{
    public static final String TAG = "PictureDetailViewerActivity";
    private GalleryViewPager vpBody;
    private UrlPagerAdapter pagerAdapter;
    /**
     * Page URLs backing the pager adapter; entries are removed in step with photos after a delete
     * so the two lists keep the same indexes.
     */
    private List<String> items = new ArrayList<>();
    /**
     * Starting page from the Intent extra, default 0; after a delete it holds the page whose
     * entries were removed from both lists.
     */
    private int index;
    //是否在编辑
    private boolean isEdit = false;
    private final static int REQ_GET_DETAIL = 19;
    //动画控制
    private AnimationSet mNavigationEnterSet;//导航栏移进
    private AnimationSet mNavigationExitSet;//导航栏移出
    private AnimationSet mBottomMenuEnterSet;//底部菜单移进
    private AnimationSet mBottomMenuExitSet;//底部菜单移出
    private AnimationSet mLikeAnima;//like动画
    private AlphaAnimation mLikeScaleAlpha;//放大消失效果
    private ScaleAnimation mLikeScaleUp;//放大效果
    /**
     * True while the action bar and bottom menu are shown; each tap on a page flips it and plays
     * the opposite animation.
     */
    private boolean isEnter = true;

    private RelativeLayout mBottomMenuLayout;//底部菜单栏
    private ImageView mLikeButton;//喜欢按钮
    private TextView mLikeCount;//喜欢数
    private TextView mCommentCount;//评论数
    private TextView mFrom;//来自于谁

    private TextView mDetailButton;//查看详情

    /**
     * Read from the Intent; decides the action menu entries and is passed on to the photo detail
     * screen.
     */
    private boolean isManager;//是否是管理员
    /**
     * Recomputed in updateView for the photo on screen by comparing its uploader id with the
     * session user id.
     */
    private boolean isUploader;//是否是自己上传的
    /**
     * Serialized list from the Intent, cast to PhotoInfo one element at a time in getListObject;
     * it must keep the same order and length as items.
     */
    private List<Object> photos;
    /**
     * Must be nonzero or onCreate finishes; it also decides between move and copy once an album is
     * chosen, and whether the uploader nick is shown.
     */
    private int album_type;//判断是哪个相册
    private RelativeLayout likeLayout;
    private RelativeLayout commentLayout;

    private static final int REQ_COPY_PHOTO = 18;
    private static final int REQ_MOVE_PHOTOT = 17;
    private static final int REQ_DELETE_PHOTO = 16;

    private AlbumPhotoDeleteRequest mPhotoDeleteRequest;
    private AlbumPhotoMoveRequest moveReq;
    private AlbumPhotoCopyRequest copyReq;
    private PopupDialogWidget deletePopup;
    private PopupDialogWidget movePopup;
    private PopupDialogWidget copyPopup;
    /**
     * Ids of every page selected, appended on each selection so revisiting a page adds it again;
     * joined into the browse request on exit.
     */
    private List<Object> browsePicturesId = new ArrayList<>();
    private long firClick = 0;
    private long secClick = 0;
    private PopupListDialogWidget mListDialogWidget;
    private static final int REQ_DETAIL = 21;
    private boolean isDoubleClick;
    private PhotoLikeRequest mPhotoLikeRequest;
    private PhotoBrowseRequest mPhotoBrowseRequest;
    private static final int REQ_PRAISE = 20;
    private PhotoDetailRequest mPhotoDetailRequest;
    /**
     * Result code close() sets when isEdit is true, with the remaining URLs under the urls extra.
     */
    public static int RESULT_CODE  = 13345;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_detail_viewer);
        String[] array = getIntent().getStringArrayExtra("urlArray");
        index = getIntent().getIntExtra("index", 0);
        isManager = getIntent().getBooleanExtra("isManager",false);
        photos = (List<Object>)getIntent().getSerializableExtra("photos");
        album_type = getIntent().getIntExtra("album_type", 0);
        // Each guard finishes before any view is set up: a missing URL array, a null or empty
        // photos list, or album_type 0 all close the screen at once.
        if (array == null) {
            finish();
            return;
        }
        if(photos == null || photos.size()==0){
            finish();
            return;
        }
        if(album_type == 0){
            finish();
            return;
        }
        // Order matters: initDatas needs vpBody from initViews, and initReq reads the current
        // item, which only points at index after initDatas calls setCurrentItem.
        initViews();
        initDatas(array);
        initReq();
        initTitleView();
        initAnimation();
        initPopup();
        // The first page gets no onPageSelected call, so its bar state and browse id are set here.
        updateView(getListObject(vpBody.getCurrentItem()));
        browsePicturesId.add(getListObject(vpBody.getCurrentItem()).photoID);
    }

    private void initViews() {
        vpBody = (GalleryViewPager) findViewById(R.id.vpBody);
        mBottomMenuLayout = (RelativeLayout)findViewById(R.id.navigation_bottom);
        likeLayout = (RelativeLayout) findViewById(R.id.layout_like);
        commentLayout =(RelativeLayout) findViewById(R.id.layout_comment);
        mLikeButton = (ImageView) findViewById(R.id.photo_like);
        mLikeCount = (TextView) findViewById(R.id.photo_like_count);
        mCommentCount = (TextView) findViewById(R.id.photo_comment_count);
        mFrom = (TextView) findViewById(R.id.photo_from);
        mDetailButton = (TextView) findViewById(R.id.photo_detail);
        mDetailButton.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
    }

    /**
     * Casts the photo at pager position i; an index outside photos throws, so callers rely on
     * photos staying in step with the pager.
     */
    private PhotoInfo getListObject(int i){
        return (PhotoInfo) photos.get(i);
    }
    private void initDatas(String[] array) {
        // The array is copied into items, which the adapter shares, so later removals from items
        // change the pages shown.
        Collections.addAll(items, array);
        pagerAdapter = new UrlPagerAdapter(this, items);
        vpBody.setAdapter(pagerAdapter);
        vpBody.setCurrentItem(index);
        vpBody.setOnPageChangeListener(this);
        // A tap on the picture toggles the bars: shown bars slide out, hidden bars slide back in.
        vpBody.setOnItemClickListener(new GalleryViewPager.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                if(isEnter){
                    playExitAnima();
                }else {
                    playEnterAnima();
                }
            }
        });
        // Title shows the 1-based position over the page count, e.g. current item 2 of 5 pages
        // reads "3 / 5".
        setTitleView(String.format(Locale.getDefault(),"%d / %d",
                vpBody.getCurrentItem()+1,pagerAdapter.getCount()));
    }

    private void initReq() {
        // Requests get a request type so the shared onSuccess and onFailure callbacks can tell
        // them apart; the browse request is given none.
        mPhotoDeleteRequest = new AlbumPhotoDeleteRequest();
        mPhotoDeleteRequest.setRequestType(REQ_DELETE_PHOTO);
        mPhotoDeleteRequest.setOnResponseListener(this);
        copyReq = new AlbumPhotoCopyRequest();
        // Copy and move requests get their type and listener only when sent, in copyPhotoReq and
        // movePhotoReq.
        moveReq = new AlbumPhotoMoveRequest();
        mPhotoBrowseRequest = new PhotoBrowseRequest();
        mPhotoBrowseRequest.setOnResponseListener(this);
        mPhotoLikeRequest = new PhotoLikeRequest();
        mPhotoLikeRequest.setRequestType(REQ_PRAISE);
        mPhotoLikeRequest.setOnResponseListener(this);
        mPhotoDetailRequest = new PhotoDetailRequest();
        // Seeded with the starting photo; onSuccess overwrites it with the current photo before
        // each detail fetch.
        mPhotoDetailRequest.photoId = getListObject(vpBody.getCurrentItem()).photoID;
        mPhotoDetailRequest.setRequestType(REQ_DETAIL);
        mPhotoDetailRequest.setOnResponseListener(this);
    }

    private void initTitleView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_thumb,this);
    }


    private void initAnimation(){
        initExitAnima();
        initEnterAnima();
        initLikeAnima();
    }

    private void initPopup() {
        mListDialogWidget = new PopupListDialogWidget(this);
        mListDialogWidget.setTitleVisible(false);
        mListDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject event) {
                // Entry 0 saves the shown bitmap, 1 opens album selection whose result comes back
                // through onActivityResult, 2 asks to delete the photo on screen.
                switch (event.getWhat()){
                    case 0:
                        //保存到本地
                        if(saveCurrentBitmap()){
                            UIHelper.ToastGoodMessage(PictureDetailViewerActivity.this,R.string.msg_save_success);
                        }else {
                            UIHelper.ToastErrorMessage(PictureDetailViewerActivity.this,R.string.msg_save_failure);
                        }
                        break;
                    case 1:
                        //选择目标相册
                        UIHelper.startMyAlbumActivity(PictureDetailViewerActivity.this);
                        break;
                    case 2:
                        deletePhotoDlg(getListObject(vpBody.getCurrentItem()).photoID);
                        break;
                }
                updateTitleView();
            }
        });
        copyPopup = new PopupDialogWidget(this);
        movePopup = new PopupDialogWidget(this);
        deletePopup = new PopupDialogWidget(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // The title is refreshed only once a swipe settles, not on every scroll step.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            setTitleView(String.format(Locale.getDefault(),"%d / %d",
                    vpBody.getCurrentItem()+1,pagerAdapter.getCount()));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Refreshes like, comment and uploader state for the new page and records its id for the
        // browse report.
        updateView(getListObject(position));
        browsePicturesId.add(getListObject(position).photoID);
    }

    private void updateTitleView(){
        // Skipped when a delete emptied the list, so the title never reads "1 / 0".
        if(pagerAdapter.getCount() > 0){
            setTitleView(String.format(Locale.getDefault(),"%d / %d",vpBody.getCurrentItem()+1,pagerAdapter.getCount()));
        }
    }

    private void close(){
        // Without a delete no result is set, so the caller keeps its own URL list.
        if(isEdit){
            Intent intent = new Intent();
            intent.putExtra("urls", getUrls().toArray(new String[getUrls().size()]));
            setResult(RESULT_CODE, intent);
        }
        finish();
    }

    public List<String> getUrls(){
        return items;
    }

    public boolean saveCurrentBitmap() {
        // Returns false when the adapter holds no bitmap for the current page; otherwise returns
        // what ImageUtils reports for saving it.
        Bitmap bitmap = pagerAdapter.getCurrentBitmap();
        if (bitmap == null) {
            return false;
        }
        return ImageUtils.saveImageInSystemGallery("活动照片", bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_btn:
                // Browse ids go through removeDuplicate and are joined with commas, e.g. [5, 7]
                // becomes "5,7", and are sent before the screen closes.
                DateTimeUtils.removeDuplicate(browsePicturesId);
                String ids = TextUtils.join(",",browsePicturesId);
                mPhotoBrowseRequest.photo_ids = ids;
                mPhotoBrowseRequest.executePost(false);
                close();
                break;
            case R.id.right_btn:
                String[] content;
                // Plain viewers get two entries, save and move to my album. A manager or uploader
                // gets three, with delete last; when both flags hold, the uploader's
                // move_to_other_album text replaces the manager's.
                if (!isManager && !isUploader){
                    content = new String[]{getString(R.string.save_photo), getString(R.string.move_to_my_album)};
                }else {
                    content = new String[3];
                    content[0] = getString(R.string.save_photo);
                    if (isManager){
                        content[1] = getString(R.string.move_to_my_album);
                    }
                    if (isUploader){
                        content[1] = getString(R.string.move_to_other_album);
                    }
                    content[2] = getString(R.string.delete_photo);
                }
                mListDialogWidget.setAdapter(content);
                mListDialogWidget.showPopupWindow();
                break;
            case R.id.layout_like:
                // The animation plays at once; the icon and count change only after the server
                // answers and the detail is fetched again.
                playLikeAnima();
                mPhotoLikeRequest.photo_id = getListObject(vpBody.getCurrentItem()).photoID;
                // Flag 1 is sent when the photo is not liked and 2 when it is, e.g. isLike 1 gives
                // flag 2 and isLike 0 gives flag 1.
                mPhotoLikeRequest.flag = getListObject(vpBody.getCurrentItem()).isLike != 1? 1 : 2;
                mPhotoLikeRequest.execute();
                break;
            case R.id.layout_comment:
                // Opens the same detail screen as the detail button, with an extra true argument;
                // both pass the current PhotoInfo along.
                UIHelper.startPhotoDetailActivity(this,getListObject(vpBody.getCurrentItem()).photoID,
                        isManager,album_type,getListObject(vpBody.getCurrentItem()),true);
                break;
            case R.id.photo_detail:
                UIHelper.startPhotoDetailActivity(this,getListObject(vpBody.getCurrentItem()).photoID,
                        isManager,album_type,getListObject(vpBody.getCurrentItem()));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the collected browse ids the same way the left button does before closing.
        DateTimeUtils.removeDuplicate(browsePicturesId);
        String ids = TextUtils.join(",",browsePicturesId);
        mPhotoBrowseRequest.photo_ids = ids;
        mPhotoBrowseRequest.executePost();
        close();
        super.onBackPressed();
    }

    private void initExitAnima(){
        // Bars move 50dp over 400 ms, the top bar upward and the bottom menu downward, while
        // fading from fully opaque to transparent.
        TranslateAnimation topTranslateAnimation = new TranslateAnimation(0, 0, 0, -UIHelper.dipToPx(this,50));
        topTranslateAnimation.setDuration(400);
        topTranslateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        TranslateAnimation bottomTranslateAnimation = new TranslateAnimation(0, 0, 0, UIHelper.dipToPx(this,50));
        bottomTranslateAnimation.setDuration(400);
        bottomTranslateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // One alpha animation object is shared by both exit sets.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f,0f);
        alphaAnimation.setDuration(400);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mNavigationExitSet = new AnimationSet(this, null);
        mNavigationExitSet.addAnimation(topTranslateAnimation);
        mNavigationExitSet.addAnimation(alphaAnimation);
        // fillAfter keeps the bars at their end position and transparency after the animation
        // instead of snapping back.
        mNavigationExitSet.setFillAfter(true);
        mBottomMenuExitSet = new AnimationSet(this, null);
        mBottomMenuExitSet.addAnimation(bottomTranslateAnimation);
        mBottomMenuExitSet.addAnimation(alphaAnimation);
        mBottomMenuExitSet.setFillAfter(true);
    }

    private void initEnterAnima(){
        // Mirrors the exit sets: bars start 50dp out of place and transparent, and return to place
        // and full opacity over 400 ms.
        TranslateAnimation topTranslateAnimation = new TranslateAnimation(0, 0, -UIHelper.dipToPx(this,50),0);
        topTranslateAnimation.setDuration(400);
        topTranslateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        TranslateAnimation bottomTranslateAnimation = new TranslateAnimation(0, 0, UIHelper.dipToPx(this,50), 0);
        bottomTranslateAnimation.setDuration(400);
        bottomTranslateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f,1.0f);
        alphaAnimation.setDuration(400);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mNavigationEnterSet = new AnimationSet(this, null);
        mNavigationEnterSet.addAnimation(topTranslateAnimation);
        mNavigationEnterSet.addAnimation(alphaAnimation);
        mNavigationEnterSet.setFillAfter(true);
        mBottomMenuEnterSet = new AnimationSet(this, null);
        mBottomMenuEnterSet.addAnimation(bottomTranslateAnimation);
        mBottomMenuEnterSet.addAnimation(alphaAnimation);
        mBottomMenuEnterSet.setFillAfter(true);
    }

    private void initLikeAnima(){
        // The like icon grows to twice its size around its center in 200 ms while fading out over
        // 400 ms; neither part fills after, so the icon ends at its normal look.
        mLikeScaleUp = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mLikeScaleUp.setInterpolator(new DecelerateInterpolator());
        mLikeScaleUp.setDuration(200);
        mLikeScaleUp.setFillAfter(false);
        mLikeScaleAlpha = new AlphaAnimation(1.0f, 0.0f);
        mLikeScaleAlpha.setInterpolator(new DecelerateInterpolator());
        mLikeScaleAlpha.setDuration(400);
        mLikeScaleAlpha.setFillAfter(false);
        mLikeAnima = new AnimationSet(false);
        mLikeAnima.setDuration(400);
        mLikeAnima.addAnimation(mLikeScaleUp);
        mLikeAnima.addAnimation(mLikeScaleAlpha);
        mLikeAnima.setAnimationListener(new SimpleAnimationListener(){

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing at the end drops the finished animation so the button can be animated
                // again on the next like.
                mLikeButton.clearAnimation();
            }

        });
    }

    private void playLikeAnima(){
        mLikeButton.startAnimation(mLikeAnima);
    }

    private void playEnterAnima(){
        isEnter = true;
        // Clearing first stops any running bar animation, so a quick second tap starts the new one
        // from a fresh state.
        immersiveActionBar.clearAnimation();
        mBottomMenuLayout.clearAnimation();
        immersiveActionBar.startAnimation(mNavigationEnterSet);
        mBottomMenuLayout.startAnimation(mBottomMenuEnterSet);
    }

    private void playExitAnima(){
        isEnter = false;
        immersiveActionBar.clearAnimation();
        mBottomMenuLayout.clearAnimation();
        immersiveActionBar.startAnimation(mNavigationExitSet);
        mBottomMenuLayout.startAnimation(mBottomMenuExitSet);
    }

    /**
     * Null is ignored. Counts of zero hide their text as INVISIBLE, which keeps its layout space,
     * and user albums show an empty uploader line.
     */
    private void updateView(PhotoInfo item){
        if(item == null) return;
        if(item.isLike == 1){
            mLikeButton.setImageResource(R.drawable.photo_like);
        }else {
            mLikeButton.setImageResource(R.drawable.photo_unlike);
        }
        if(item.likeCount != 0){
            mLikeCount.setVisibility(View.VISIBLE);
            mLikeCount.setText(""+item.likeCount);
        }else {
            mLikeCount.setVisibility(View.INVISIBLE);
        }
        if(item.commentCount != 0){
            mCommentCount.setVisibility(View.VISIBLE);
            mCommentCount.setText(""+item.commentCount);
        }else {
            mCommentCount.setVisibility(View.INVISIBLE);
        }
        if(album_type == MyAlbumActivity.ALBUM_TYPE_USER){
            mFrom.setText("");
        }else {
            mFrom.setText(getString(R.string.come_from) + item.uploadUserNick);
        }
        // Sets the flag the action menu reads, so the menu follows whichever photo updateView last
        // showed.
        isUploader = item.uploadUserID == WJSession.sharedWJSession().getUserid();
    }

    @Override
    public void onFailure(BaseResponse BaseResponse) {
        super.onFailure(BaseResponse);
        // Failures are matched by request type; move and detail failures show no toast here.
        switch (BaseResponse.getRequestType()){
            case REQ_DELETE_PHOTO:
                UIHelper.ToastErrorMessage(this, R.string.msg_delete_failed);
                break;
            case REQ_COPY_PHOTO:
                UIHelper.ToastErrorMessage(this, R.string.move_failed);
                break;
            case REQ_PRAISE:
                UIHelper.ToastErrorMessage(this, R.string.move_failed);
                break;
        }
    }

    @Override
    public void onSuccess(BaseResponse BaseResponse) {
        super.onSuccess(BaseResponse);
        // Only status 1 counts as success; any other status is dropped without a message.
        if (BaseResponse.getStatus() != 1) return;
        switch (BaseResponse.getRequestType()){
            case REQ_DELETE_PHOTO:
                UIHelper.ToastGoodMessage(this,R.string.msg_delete_success);
                // Announces the change with an AlbumChangeEvent on the default bus.
                BusProvider.getDefault().post(new BusEvent.AlbumChangeEvent());
                isEdit = true;
                // Removes the entry at the current page from both items and photos so the lists
                // stay aligned; e.g. deleting page 2 of 4 leaves three pages, and the bars refresh
                // from whatever item now sits at the pager's current position.
                index = vpBody.getCurrentItem();
                if(items.size()>0 && index < items.size()){
                    if(items.size() == 1){
                        items.remove(index);
                    }else {
                        items.remove(index);
                    }
                    pagerAdapter.notifyDataSetChanged();
                }
                if(photos.size() >0){
                    photos.remove(index);
                }else {
                    close();
                }
                updateTitleView();
                if(items.size()>0){
                    updateView(getListObject(vpBody.getCurrentItem()));
                }
                // Closing after the last URL is gone returns an empty urls array, since isEdit is
                // now true.
                if(items.size()==0){
                    close();
                }
                break;
            case REQ_MOVE_PHOTOT:
                UIHelper.ToastGoodMessage(this,R.string.move_success);
                break;
            case REQ_COPY_PHOTO:
                UIHelper.ToastGoodMessage(this,R.string.move_success);
                break;
            // After a like, the current photo's detail is fetched to read back its like state and
            // count.
            case REQ_PRAISE:
                //点赞之后获取详情
                mPhotoDetailRequest.photoId = getListObject(vpBody.getCurrentItem()).photoID;
                mPhotoDetailRequest.execute();
                break;
            case REQ_DETAIL:
                // Updates the PhotoInfo held in photos in place; likeCount is copied only when the
                // nested photo data is present.
                PhotoDetailInfo photoDetailInfo = (PhotoDetailInfo)BaseResponse.getData();
                PhotoInfo photoObj = getListObject(vpBody.getCurrentItem());
                photoObj.isLike = photoDetailInfo.isLike;
                if (photoDetailInfo.mPhotoInfo != null) {
                    if (photoDetailInfo.mPhotoInfo.mPhoto != null) {
                        photoObj.likeCount = photoDetailInfo.mPhotoInfo.mPhoto.likeCount;
                    }
                }
                updateView(getListObject(vpBody.getCurrentItem()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 102 returns the chosen album id in SelectedAlbumID, default 0. User albums move
        // the photo, activity and club albums copy it, and any other type does nothing.
        if(requestCode == 102){
            if(data == null) return;
            final long albumid = data.getLongExtra("SelectedAlbumID", 0);
            switch (album_type){
                case MyAlbumActivity.ALBUM_TYPE_USER:
                    movePhotoDlg(albumid);
                    break;
                case MyAlbumActivity.ALBUM_TYPE_ACT:
                    copyPhotoDlg(albumid);
                    break;
                case MyAlbumActivity.ALBUM_TYPE_CLUB:
                    copyPhotoDlg(albumid);
                    break;
                case MyAlbumActivity.ALBUM_TYPE_CLUB_FROM_WEB:
                    copyPhotoDlg(albumid);
                    break;
            }
        }
        // Result 101 for request 101 shows the delete success toast and prunes both lists as a
        // delete success does, without the bus event.
        if(requestCode == 101 && resultCode == 101){
            UIHelper.ToastGoodMessage(this,R.string.msg_delete_success);
            isEdit = true;
            index = vpBody.getCurrentItem();
            if(items.size()>0 &&index < items.size()){
                if(items.size() == 1){
                    items.remove(index);
                }else {
                    items.remove(index);
                    pagerAdapter.notifyDataSetChanged();
                }
            }
            if(photos.size() >0){
                photos.remove(index);
            }else {
                close();
            }
            updateTitleView();
            if(items.size()>0){
                updateView(getListObject(vpBody.getCurrentItem()));
            }
            if(items.size()==0){
                close();
            }
        }
        // Result 100 replaces the current photo with the PhotoInfo returned under data, keeping
        // its position, then refreshes the bars.
        if(requestCode == 101 && resultCode == 100){
            if(data != null) {
                PhotoInfo photoInfo = (PhotoInfo) data.getSerializableExtra("data");
                photos.remove(vpBody.getCurrentItem());
                photos.add(vpBody.getCurrentItem(),photoInfo);
            }
            updateView(getListObject(vpBody.getCurrentItem()));
        }
    }

    /**
     * Asks before copying; the album id is captured by the listener, while the photo sent is
     * whichever one is on screen when the user confirms.
     */
    private void copyPhotoDlg(final long selectedAlbumID) {
        copyPopup.setTitle(R.string.remind);
        copyPopup.setMessage(R.string.msg_move_photo_to_my_album);
        copyPopup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject event) {
                copyPhotoReq(selectedAlbumID);
            }
        });
        copyPopup.showPopupWindow();
    }

    /**
     * Type and listener are set on each send, since initReq only created this request.
     */
    private void copyPhotoReq(long selectedAlbumID) {
        copyReq.setAlbum_id(selectedAlbumID);
        copyReq.setPhoto_ids(""+getListObject(vpBody.getCurrentItem()).photoID);
        copyReq.setRequestType(REQ_COPY_PHOTO);
        copyReq.setOnResponseListener(this);
        copyReq.execute(true);
    }

    /**
     * Same confirm-then-send flow as copy, with the move message and request.
     */
    private void movePhotoDlg(final long selectedAlbumID) {
        movePopup.setTitle(R.string.remind);
        movePopup.setMessage(R.string.msg_move_photo);
        movePopup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject event) {
                movePhotoReq(selectedAlbumID);
            }
        });
        movePopup.showPopupWindow();
    }

    private void movePhotoReq(long selectedAlbumID) {
        moveReq.setPhoto_ids(""+getListObject(vpBody.getCurrentItem()).photoID);
        moveReq.setAlbum_id(selectedAlbumID);
        moveReq.setRequestType(REQ_MOVE_PHOTOT);
        moveReq.setOnResponseListener(this);
        moveReq.execute();
    }

    /**
     * Unlike copy and move, the photo id is fixed when the dialog opens and is not read again on
     * confirm.
     */
    private void deletePhotoDlg( final long photoId) {
        deletePopup.setTitle(R.string.remind);
        deletePopup.setMessage(R.string.sure_to_delete_photo);
        deletePopup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject event) {
                mPhotoDeleteRequest.setPhoto_ids(photoId+"");
                mPhotoDeleteRequest.execute(true);
            }
        });
        deletePopup.showPopupWindow();
    }
}
