/*
 * Shows one moment comment as styled text built from the author's nick, an optional replied-to
 * nick and the comment body. Each nick is a CommonSpanTextClick span that opens that user's
 * moments list when tapped. setCommentText builds the list form and setCommentTextOnDetail the
 * detail form. Both store the CommentInfo as the view tag, which getData reads back. A nick tap
 * also clears worldClick through setWorldClick, and other code can read that flag with
 * getWorldClick.
 */
package com.alrelin.widget.moments;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.alrelin.R;
import com.alrelin.api.data.moments.CommentInfo;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.HttpTextView;
import com.alrelin.widget.SpannableStringBuilderAllVer;
import com.alrelin.widget.moments.spanclick.CommonSpanTextClick;

public class CommentTextView extends HttpTextView {
    /**
     * Starts true. It goes false when a nick span in this view is clicked, and only setWorldClick
     * sets it again.
     */
    private boolean worldClick = true;
    private CommonSpanTextClick spanTxClick;
    private int color = 0xFF517FAE;
    private Context mContext;
    /**
     * Always this view; the setters reach the view through it.
     */
    private CommentTextView commentTextview;

    public CommentTextView(Context context) {
        this(context, null);
    }

    public CommentTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        commentTextview = this;

        setTextSize(14);
        setTextColor(context.getResources().getColor(R.color.color_1a1a1a));
        setBackgroundResource(R.drawable.selector_moment_comment);
        setLineSpacing(2.5f, 1);
        
        initView();
    }

    /**
     * 初始化整个view
     */
    private void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0,UIHelper.dipToPx(mContext,2),0,UIHelper.dipToPx(mContext,2));
        // Without LinkMovementMethod, taps would not reach the ClickableSpans on the nicks.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Requires bean.user to be non-null, since its ID and nick are read in both branches.
     */
    public void setCommentText(CommentInfo bean) {
    	commentTextview.setText("");
        this.setTag(bean);
        SpannableStringBuilderAllVer builder = new SpannableStringBuilderAllVer();

        // The leading ": " puts a separator between the last nick and the body, giving "Nick:
        // text".
        String content = "" + ": " + bean.text;
        WJUserBaseInfo repEntity = bean.user;
        WJUserBaseInfo recommentEntity = bean.refUser;
        // With no refUser the text is "Nick: text". With a refUser it is "Nick回复RefNick: text",
        // and each nick gets its own span with that user's ID.
        if (recommentEntity == null) {
            builder.clear();
            spanTxClick = new CommonSpanTextClick(mContext, repEntity.getUserID(), this);
            builder.appendText(repEntity.getNick(), spanTxClick, 0);// 发表评论人的名字
            builder.append(content);// 评论的内容
        } else {
            builder.clear();
            spanTxClick = new CommonSpanTextClick(mContext, repEntity.getUserID(), this);
            builder.appendText(repEntity.getNick(), spanTxClick, 0);
            builder.append("回复");
            spanTxClick = new CommonSpanTextClick(mContext, recommentEntity.getUserID(), this);
            builder.appendText(recommentEntity.getNick(), spanTxClick, 0);
            builder.append(content);
        }
        
        commentTextview.setEmojiText(builder);
    }
    
    /**
     * The detail form leaves out the author's nick. A plain comment shows only the body with no
     * background. A reply shows "RefNick:text", only the replied-to nick is clickable, and the
     * comment background is kept.
     */
    public void setCommentTextOnDetail(CommentInfo bean) {
        commentTextview.setText("");
        this.setTag(bean);
        SpannableStringBuilderAllVer builder = new SpannableStringBuilderAllVer();

        String content = bean.text;
        WJUserBaseInfo repEntity = bean.user;
        WJUserBaseInfo recommentEntity = bean.refUser;

        boolean isShowBG = false;
        if (recommentEntity == null) {
            builder.clear();
            builder.append(content);
        } else {
            isShowBG = true;
            builder.clear();
            spanTxClick = new CommonSpanTextClick(mContext, recommentEntity.getUserID(), this);
            builder.appendText(recommentEntity.getNick(), spanTxClick, 0);
            builder.append(":" + content);
        }
        
        commentTextview.setMomentsDynamicDetailCommentsText(builder, isShowBG);
    }

    /**
     * Shows the detail text. The comment background set in the constructor is kept only when
     * isShowBG is true.
     */
    public void setMomentsDynamicDetailCommentsText(CharSequence text, boolean isShowBG) {
        if (isShowBG) {
            setBackgroundResource(R.drawable.selector_moment_comment);
        } else {
            setBackgroundDrawable(null);
        }
        setEmojiText(text);
    }

    public boolean getWorldClick() {
        return worldClick;
    }

    public void setWorldClick(boolean worldClick) {
        this.worldClick = worldClick;
    }

    /**
     * The cast reads back the tag set by either setter; it is null if neither has run.
     */
    public CommentInfo getData() {
        return (CommentInfo) commentTextview.getTag();
    }
}
