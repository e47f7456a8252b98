/*
 * Small copy/delete menu for a moment's comment. Callers pass data with one of the setInfo
 * overloads, or force a layout with setMode, and these decide whether the delete item and its
 * divider are shown. A tap on either item is forwarded to whichever of the three listener kinds
 * are registered, and the popup is then dismissed. setInfo never changes the copy item; only
 * setMode(MODE_DELETE) hides it.
 */
package com.alrelin.widget.popup.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.moments.CommentInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.widget.popup.BaseEventPopup;

public class PopupMomentMenu extends BaseEventPopup implements View.OnClickListener{

	/**
	 * Mode values accepted by setMode.
	 */
	public static final int MODE_COPY = 0x11;
	public static final int MODE_DELETE = 0x12;
	
	private View rlPage;
	private Context mContext;
	private CommentInfo mCommentInfo ;
	private MultiBaseBean dynamic;
	private TextView copy;
	private TextView delete;
	private View line;
	
	private OnPopupMomentMenuClickListener listener;
	private OnPopupMenuClickListener menuClickListener;
	private OnPopupMenuDefaultClickListener defaultClickListener;
	
	public CommentInfo getCommentInfo(){
		return mCommentInfo;
	}
	
	public PopupMomentMenu(Activity context) {
		super(context, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		mContext = context;
		// Like the other lookups here, this relies on rlPage having been inflated by getView()
		// during the super constructor.
		copy = (TextView) rlPage.findViewById(R.id.moment_copy);
		delete = (TextView) rlPage.findViewById(R.id.moment_delete);
		line = rlPage.findViewById(R.id.moment_menu_line);
		copy.setOnClickListener(this);
		delete.setOnClickListener(this);
	}
	
	public void setInfo(MultiBaseBean multiBaseBean,CommentInfo comment){
		dynamic = multiBaseBean;
		mCommentInfo = comment;
		
		if(mCommentInfo != null){
			// Delete is shown when the session user wrote the comment, or otherwise when that user
			// owns the moment in multiBaseBean. A null comment leaves visibility unchanged.
			if( mCommentInfo.user.userID == WJSession.sharedWJSession().getUserid()){
				line.setVisibility(View.VISIBLE);
				delete.setVisibility(View.VISIBLE);
			}else {
				if(multiBaseBean.user.userID == WJSession.sharedWJSession().getUserid()){
					line.setVisibility(View.VISIBLE);
					delete.setVisibility(View.VISIBLE);
				}else{
					line.setVisibility(View.GONE);
					delete.setVisibility(View.GONE);
				}
			}
			
		}
	}
	
	/**
	 * 动态详情评论删除
	 * @param comment
	 */
	public void setInfo(CommentInfo comment) {

		mCommentInfo = comment;

		if (mCommentInfo != null) {
			// Here the comment's canDelete flag alone decides. Only the value 1 shows delete and
			// its divider.
			if (mCommentInfo.canDelete == 1) {
				line.setVisibility(View.VISIBLE);
				delete.setVisibility(View.VISIBLE);
			} else {
				line.setVisibility(View.GONE);
				delete.setVisibility(View.GONE);
			}

		}
	}
	
	public void setMode(int mode){
		// Each case only changes the items it names and leaves the rest as earlier calls set them.
		// For example, MODE_DELETE hides copy and the divider but does not make delete visible.
		switch (mode) {
		case MODE_COPY:
			line.setVisibility(View.GONE);
			delete.setVisibility(View.GONE);
			break;
		case MODE_DELETE:
			line.setVisibility(View.GONE);
			copy.setVisibility(View.GONE);
			break;
		case 0x13: //复制和删除都显示
			line.setVisibility(View.VISIBLE);
			delete.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}
	
	@Override
	public Animation loadAnim() {
		return this.getAlphaAnimation();
	}
	
	@Override
	public View getStartAnimViewGroup() {
		return rlPage.findViewById(R.id.popup_moment_menu_parent);
	}

	@Override
	public View getView() {
		rlPage = LayoutInflater.from(getContext()).inflate(
				R.layout.popup_moment_menu, null);
		return rlPage;
	}
	
	@Override
	public void onClick(View view) {
		// Each registered listener is called in turn (full, comment-only, then view-only) and
		// dismiss() follows each call, so several listeners all receive the same tap. With none
		// registered, the tap does nothing and the popup stays open.
		switch (view.getId()) {
			case R.id.moment_copy:
				if(listener != null){
					listener.onCopyClick(dynamic, mCommentInfo);
					dismiss();
				}
				if(menuClickListener != null){
					menuClickListener.onCopyClick(mCommentInfo);
					dismiss();
				}
				if(defaultClickListener != null){
					defaultClickListener.onCopyClick(view);
					dismiss();
				}
				break;
	
			case R.id.moment_delete:
				if(listener != null){
					listener.onDeleteClick(dynamic, mCommentInfo);
					dismiss();
				}
				if(menuClickListener != null){
					menuClickListener.onDeleteClick(mCommentInfo);
					dismiss();
				}
				if(defaultClickListener != null){
					defaultClickListener.onDeleteClick(view);
					dismiss();
				}
				break;
	
			default:
				break;
		}
	}
	
	/**
	 * Receives the moment and comment stored by setInfo. dynamic keeps whatever an earlier
	 * two-argument setInfo stored, or null if there was none.
	 */
	public interface OnPopupMomentMenuClickListener {
		public void onCopyClick(MultiBaseBean dynamic ,CommentInfo vo);
		public void onDeleteClick(MultiBaseBean dynamic ,CommentInfo vo);
	}
	
	
	public interface OnPopupMenuClickListener{
		public void onCopyClick(CommentInfo comment);
		public void onDeleteClick(CommentInfo comment);
	}
	
	/**
	 * 复制与删除回调，只回传点击的View
	 */
	public interface OnPopupMenuDefaultClickListener{
		public void onCopyClick(View view);
		public void onDeleteClick(View view);
	}
	
	public void setOnPopupMomentMenuClickListener(OnPopupMomentMenuClickListener listener) {
		this.listener = listener;
	}
	
	public OnPopupMenuClickListener getOnPopupMenuClickListener(){
		return menuClickListener;
	}
	
	public void setOnPopupMenuClickListener(OnPopupMenuClickListener listener) {
		this.menuClickListener = listener;
	}

	public OnPopupMenuDefaultClickListener getOnPopupMenuDefaultClickListener(){
		return defaultClickListener;
	}
	
	public void setOnPopupMenuDefaultClickListener(OnPopupMenuDefaultClickListener listener) {
		this.defaultClickListener = listener;
	}
}
