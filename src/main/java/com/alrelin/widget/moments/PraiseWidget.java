/*
 * Shows the users who liked a moment as a like icon followed by comma-separated clickable nicks,
 * trimmed to fit the view's measured width, with a count string added when some users are left
 * out. setDataByArray stores the list and renders at once if a width is known; otherwise it
 * requests a layout so that onMeasure renders it. renderView measures trial strings with a
 * DynamicLayout to decide how many nicks fit, and addClickablePart builds the spanned text.
 * Results go into a static cache shared by all instances, and that cache is cleared whenever any
 * instance detaches.
 */
package com.alrelin.widget.moments;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.cache.base.memory.LruCache;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.SpannableStringBuilderAllVer;
import com.alrelin.widget.moments.spanclick.CommonSpanTextClick;

import java.lang.reflect.Field;
import java.util.List;

public class PraiseWidget extends EmojiTextView {
    private static final String TAG = "PraiseWidget";
    
    private Context mContext;
    private int color = 0xFF517FAE;
    private int size = 16;
    /**
     * These hold the line spacing used for measuring. Before JELLY_BEAN they are filled once by
     * reflection and then reused while either is non-zero.
     */
    float LineSpacingMultiplier = 0 ;
    float LineSpacingExtra = 0 ;
    private int iconID = R.drawable.ic_moment_liked;
    /**
     * Line count of the most recent trial layout; the fit loop stops once it exceeds 3.
     */
    private int curLine;
    private List<WJUserBaseInfo> mBeans;

    public PraiseWidget(Context context) {
        this(context, null);
    }

    public PraiseWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PraiseWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PraiseWidget);
        color = ta.getColor(R.styleable.PraiseWidget_customtextcolor, 0xFF517FAE);
        size = ta.getDimensionPixelSize(R.styleable.PraiseWidget_customtextsize, 16);
        iconID = ta.getResourceId(R.styleable.PraiseWidget_icon, R.drawable.ic_moment_liked);
        ta.recycle();
        
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Because sizeOf returns 1, the cache holds up to 50 built texts regardless of their length.
     */
    private static LruCache<String, SpannableStringBuilderAllVer> mCache = new LruCache<String, SpannableStringBuilderAllVer>(50) {

        @Override
        protected int sizeOf(String key, SpannableStringBuilderAllVer value) {
            return 1;
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rendering needs a width for the line-count check, so it runs only after a measure pass
        // gives a positive width.
        if(getMeasuredWidth() > 0){
            renderView();
        }
    }

    /**
     * Set the datas by array.
     *
     * @param list
     */
    public void setDataByArray(List<WJUserBaseInfo> list) {
        this.mBeans = list;
        if(getMeasuredWidth() > 0){
            renderView();
        }else {
            requestLayout();
        }
    }

    private void renderView() {
        List<WJUserBaseInfo> list = this.mBeans;
        // A null or empty list clears the text and adds no cache entry.
        if (null == list || list.size() == 0) {
            this.setText("");
            return;
        }
        int width = getMeasuredWidth();
        // Key joins hash, size and width as text with separators, e.g. hash 12345, size 3,
        // width 720 gives "12345_3_720". A different width rebuilds the text.
        String cacheKey = Integer.toString(list.hashCode()) + "_" + list.size() + "_" + width;
        SpannableStringBuilderAllVer builder = mCache.get(cacheKey);
        
        if(builder == null){
            // Reset for each new build so that a count left over from an earlier list cannot stop
            // the loop before it starts.
            curLine = 0;
            int len = list.size();
            // The count string is formatted with the full list size, not the number of nicks
            // shown.
            String zan = mContext.getResources().getString(R.string.praise_zan, this.mBeans.size());
            StringBuilder sb = new StringBuilder();
            sb.append("love  ");

            int num = 0;
            // Each pass adds one nick and measures the trial text with the count string appended.
            // The text starts with a fixed prefix, and num keeps the last index that stayed within
            // 3 lines. For example, with 10 users where 6 nicks fit but 7 wrap to a fourth line,
            // num ends at 5.
            for (int i = 0; i < len && curLine <= 3; i++ ) {
                sb.append(list.get(i).getNick());
                String zstr = sb.toString() + zan;
                Layout layout = createWorkingLayout(zstr, width);

                curLine = layout.getLineCount();
                if (curLine > 3) {
                    break;
                } else {
                    sb.append(", ");
                    num = i;
                }
            }
            
            // When even the first nick overflows, num is still 0, so at least one nick is always
            // shown.
            builder = addClickablePart(num);
            setEmojiText(builder);
            mCache.put(cacheKey, builder);
        }else {
            setEmojiText(builder);
        }
    }

    private SpannableStringBuilderAllVer addClickablePart(int itemCount) {

        // The icon span covers a single space character, so the icon takes up exactly one
        // character of the text.
        CustomImageSpan imageSpan = new CustomImageSpan(mContext,iconID);
        SpannableString ss = new SpannableString(" ");
        ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilderAllVer span = new SpannableStringBuilderAllVer(ss);

        int len = itemCount;
        WJUserBaseInfo uentity = null;
        // The bound is inclusive because itemCount is the last index to show, not a count. For
        // example, itemCount 5 shows nicks 0 to 5.
        for (int i = 0; i <= len; i++) {
            uentity = mBeans.get(i);
            // The two leading spaces keep the first nick apart from the icon.
            if (i == 0) {
            	span.appendText("  " + uentity.getNick(), new CommonSpanTextClick(mContext, uentity.getUserID()), 0);
            } else {
            	span.appendText(mBeans.get(i).getNick(), new CommonSpanTextClick(mContext, uentity.getUserID()), 0);
            }
            
            // Adds a comma after every nick except the last one shown.
            if (i != len) {
                span.append(", ");
            }
        }

        // The count string is added only when users were left out. In the 10-user example, 5 < 9
        // adds it; when every user is shown, it is omitted.
        if (len < mBeans.size()-1) {
            String zan = mContext.getResources().getString(R.string.praise_zan, this.mBeans.size());
            span = span.append(zan);
        }
        return span;
    }

    /**
     * 绘制指定宽度的spannable, 进行行数控制.
     *
     * @param spannable
     * @param width
     * @return Layout 它包括了各行的相关数据, 可以根据其来判断原文的显示行数等
     */
    private Layout createWorkingLayout(String spannable, int width) {
        // The spacing getters exist from JELLY_BEAN onward. Older versions read TextView's private
        // fields instead and fall back to multiplier 1 and extra 3 if reflection fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            LineSpacingMultiplier = this.getLineSpacingMultiplier();
            LineSpacingExtra = this.getLineSpacingExtra();
        } else {
            if(LineSpacingMultiplier == 0 && LineSpacingExtra == 0){
                try {
                    Field multField = TextView.class.getDeclaredField("mSpacingMult");
                    multField.setAccessible(true);
                    LineSpacingMultiplier = multField.getFloat(this);

                    Field addField = TextView.class.getDeclaredField("mSpacingAdd");
                    addField.setAccessible(true);
                    LineSpacingExtra = addField.getFloat(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    LineSpacingMultiplier =  1;
                    LineSpacingExtra =  3;
                }
            }
        }
        // A width of 0 falls back to the screen width, so the line count is never measured against
        // zero width.
        final DynamicLayout dynamicLayout = new DynamicLayout(spannable, this.getPaint(), width== 0 ? UIHelper.getScreenPixWidth(mContext) : width, Layout.Alignment.ALIGN_NORMAL,
                LineSpacingMultiplier, LineSpacingExtra, false);
        return dynamicLayout;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The cache is static, so detaching one widget also drops the cached texts of every other
        // instance.
        if (null != mCache) {
            mCache.evictAll();
            
        }
        KLog.d(TAG, "执行了ondetach");
    }

}
