/*
 * Holds references to the views of one post row: avatar, photo, nickname, text and time, a comment
 * input with its send button, the praise area with its avatar flow layout and expand icon, and an
 * emoji face panel. The fields are plain public slots that whoever inflates the row fills and
 * reads back.
 */
package com.alrelin.ui.album;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.ResizeLayout;
import com.alrelin.widget.emoInput.FacePanelView;
import com.alrelin.widget.flowlayout.FlowLayout;

class ViewHolder {
	public ResizeLayout mResizeLayout;
	/** 头像*/
	public NetImageView avatar;
	/** 照片*/
	public NetImageView pic;
	public EmojiTextView nick;
	public ImageView moment_image_more;
	/** 查看更多*/
	public RelativeLayout moment_more;
	public TextView detail;  //头像下面的话
	public TextView time;
	
	public LinearLayout mInputLayout;//输入框的整体
	public EditText etInput;//评论输入框
	public Button btSend;
	public View line;//其他组件与下边输入框之间的线
	
	public RelativeLayout rl_PraiseUsers;
	public ImageView ivEmoji;
	public FrameLayout fl_Dynamic; //评论和点赞整体的布局
	public ImageView iv_Expansion;//点赞展开的图标
	
	public FlowLayout fl_PraiseAvatar;//点赞布局的头像

	public FacePanelView facePanelView;//表情面板视图

}
