/*
 * Edits rich content as a vertical stack of child views that alternate between text editors
 * (ActRichTextItemRender) and media items (ActRichImageItemRender). updateData rebuilds the stack
 * from a content list, and insertMedia splits the last-focused text child and places each new
 * image and a fresh text child after it. removeItem drops a media child and passes the layout to
 * UtilTool.mergeText. The fields focusView, selectedImageCount and textHint are shared by all
 * these paths, and updateTextHint runs after each structural change so the hint and minimum height
 * stay on the first child.
 */
package com.alrelin.widget.act;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alrelin.R;
import com.alrelin.api.data.activity.RichTextContentInfo;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.utils.RichTextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class RichLinearLayout extends LinearLayout implements
        ActRichTextItemRender.OnItemListener,
        ActRichImageItemRender.OnItemListener {
    private OnTabBarChangeListener onTabBarListener;
    /**
     * Number of type 2 media items added; it is reset by updateData and decremented by removeItem.
     */
    private int selectedImageCount = 0;
    /**
     * Child index that insertMedia inserts after; -1 means append at the end, and it is set back
     * to -1 once an insertion finishes.
     */
    private int curImageToolBarPos = -1;
    /**
     * Last child that reported a focus change; it is kept even after focus is lost, so insertMedia
     * still targets it.
     */
    public View focusView;
    /**
     * Hint shown only while the first text child is the only child; set by the resource-id
     * overload of setTextHint.
     */
    private String textHint = "";
    /**
     * Hint colour resource that setTextHint(String) applies along with the hint.
     */
    private int colorRes = R.color.color_bfbfbf;

    public RichLinearLayout(Context context) {
        super(context);
        initView(context, null);

    }

    public RichLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RichLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    protected void initView(Context context, AttributeSet attrs) {
        setVerticalScrollBarEnabled(false);
        // Vertical orientation stacks text and media items top to bottom.
        this.setOrientation(LinearLayout.VERTICAL);
    }

    // 子view创建加载完毕
    @Override
    protected void onFinishInflate() {
        // Only text children declared in the layout XML get this layout as their listener here;
        // children added in code are wired where they are created.
        super.onFinishInflate();
        // 获得子view个数
        int count = getChildCount();
        if (count > 0)
            for (int i = 0; i < count; i++) {
                // 遍历子view设置接口
                View child = getChildAt(i);
                if (child instanceof ActRichTextItemRender)
                    ((ActRichTextItemRender) child).setOnItemListener(this);
            }

    }

    public void setOnTabBarListener(OnTabBarChangeListener onTabBarListener) {
        this.onTabBarListener = onTabBarListener;
    }

    /**
     * Stores the resolved string in textHint so that later updateTextHint calls reuse it, then
     * applies it to the first text child.
     */
    public void setTextHint(int resId) {
        this.textHint = this.getResources().getString(resId);
        setTextHint(textHint);
    }

    /**
     * Applies the hint and colorRes only to the first text child found; unlike the int overload,
     * this does not store the hint in textHint.
     */
    public void setTextHint(String hint) {
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            if (child instanceof ActRichTextItemRender) {
                ActRichTextItemRender atf = (ActRichTextItemRender) child;
                atf.setTextHint(hint);
                atf.setTextColorHint(colorRes);
                break;
            }
        }
    }

    public int getSelectedImageCount() {
        return selectedImageCount;
    }

    /**
     * Stores the colour for later setTextHint calls and applies it at once to the first text child
     * only.
     */
    public void setTextColorHint(int res) {
        this.colorRes = res;
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            if (child instanceof ActRichTextItemRender) {
                ((ActRichTextItemRender) child).setTextColorHint(res);
                break;
            }
        }
    }

    /**
     * Returns a new list after handing it and this layout to UtilTool.wrapTypeList.
     */
    public List<HashMap> getRichDatas() {
        List<HashMap> data = new ArrayList<HashMap>();
        UtilTool.wrapTypeList(data, this);
        return data;
    }

    // 数据填充
    public void updateData(List<RichTextContentInfo> list) {
        // A null or empty list leaves the current children untouched instead of clearing them.
        if (list == null || list.size() == 0)
            return;
        this.removeAllViews();
        selectedImageCount = 0;

        View view = null;
        RichTextContentInfo richInfo;

        for (int i = 0; i < list.size(); i++) {
            richInfo = list.get(i);

            // type 1 为文本, 其余为媒体资料
            if (i == 0 && richInfo.type != 1) {
                // A leading text editor is guaranteed, e.g. [image, text "a"] becomes empty text,
                // image, text holding "a".
                addTextItem(null);
            }

            // 文本或空内容, 否则为媒体资料
            if (richInfo.type == 1
                    || TextUtils.isEmpty(richInfo.value)) {

                // 媒体之间单一换行符
                if (TextUtils.isEmpty(richInfo.value)) {
                    // An empty value becomes one newline in the last child if that child is a text
                    // editor; otherwise it is dropped.
                    view = getChildCount() > 0
                            ? getChildAt(getChildCount() - 1) : null;
                    if (view != null && view instanceof ActRichTextItemRender) {
                        ((ActRichTextItemRender) view).appendText("\n");
                    }

                } else {
                    // Consecutive text entries merge into the trailing text editor, and a new
                    // editor is created only when the last child is not one.
                    view = getChildCount() > 0
                            ? getChildAt(getChildCount() - 1) : null;
                    if (view != null && view instanceof ActRichTextItemRender) {
                        ((ActRichTextItemRender) view).addRichText(richInfo);
                    } else {
                        addTextItem(richInfo);
                    }
                }

            } else {
                // Each media entry adds a media child followed by an empty text child, so text can
                // always follow media.
                addMediaInfo(richInfo);
            }
        }
        updateTextHint();
    }

    /**
     * A null richInfo yields an empty editor, which updateData uses as the leading text item.
     */
    public void addTextItem(RichTextContentInfo richInfo) {
        ActRichTextItemRender item = new ActRichTextItemRender(getContext());
        item.addRichText(richInfo);
        item.setOnItemListener(this);
        item.setTextHint("");
        this.addView(item);
    }

    public void addMediaInfo(RichTextContentInfo richInfo) {
        ActRichImageItemRender item = new ActRichImageItemRender(getContext());
        item.setOnItemListener(this);
        item.setMediaInfo(richInfo);
        this.addView(item);

        // The text child placed after every media item gives the user somewhere to type below the
        // image.
        ActRichTextItemRender noEditItem = new ActRichTextItemRender(getContext());
        noEditItem.setOnItemListener(this);
        noEditItem.setTextHint("");
        this.addView(noEditItem);
        updateTextHint();
        // type 2 为本地图片
        if (richInfo.type == 2)
            selectedImageCount++;
    }

    /**
     * Called by a media child to remove itself; an item with no info, or with type 2, lowers
     * selectedImageCount.
     */
    @Override
    public void removeItem(ActRichImageItemRender item) {
        if (item != null) {
            this.removeView(item);
            if (item.getRichInfo() == null
                    || item.getRichInfo().type == 2) {
                selectedImageCount--;
            }
        }
        // Runs after the view is removed, with the layout as it now stands.
        UtilTool.mergeText(this);
        updateTextHint();
    }

    public void addLocalImage(String path) {
        // Wraps the single path so it goes through the same insertMedia path as batches.
        addLocalImages(new String[]{path});
    }

    /**
     * Each path becomes a type 2 (local image) entry, which insertImageAndNewText counts in
     * selectedImageCount.
     */
    public void addLocalImages(String[] paths) {
        List<RichTextContentInfo> list = new ArrayList<RichTextContentInfo>(paths.length);
        RichTextContentInfo richInfo;

        for (String path: paths) {
            richInfo = new RichTextContentInfo();
            richInfo.type = 2;
            richInfo.value = path;
            list.add(richInfo);
        }

        insertMedia(list);
    }

    public void addLocalImages(List<String> list) {
        List<RichTextContentInfo> infos = new ArrayList<RichTextContentInfo>(list.size());

        RichTextContentInfo richTextInfo;
        for (String info: list) {
            richTextInfo = new RichTextContentInfo();
            richTextInfo.type = 2;
            richTextInfo.value = info;
            infos.add(richTextInfo);
        }

        insertMedia(infos);
    }

    /**
     * 插入多媒体资料 <br>
     * 1. 计算要插入的焦点以及子view个数 <br>
     * 2. 判断焦点所在的view类型	<br>
     * 3. 判断光标所在位置 <br>
     * 4. 新添加图片并分割文字 <br>
     * 5. 更新Text Hint显示
     * @param list
     */
    public void insertMedia(List<RichTextContentInfo> list) {
        // The insertion point is the index of the last-focused child; with no focusView,
        // curImageToolBarPos is still -1 and items are appended.
        if (focusView != null) {
            curImageToolBarPos = UtilTool.getChildIndex(this, focusView);
        }


        View view;
        RichTextUtil.CoupleJSONArray htmlJsonArray = null, reValue = null;

        for (RichTextContentInfo item:list) {
            // With no insertion point, each item goes at the end; otherwise it goes right after
            // the current position.
            if (this.curImageToolBarPos < 0) {
                reValue = insertImageAndNewText(item, -1);
            } else {
                reValue = insertImageAndNewText(item, this.curImageToolBarPos+1);
            }

            if (reValue != null) {
                // htmlJsonArray keeps the last non-null split result, that is the text that stood
                // to the right of the cursor.
                htmlJsonArray = reValue;
            }
            // Each insertion adds two children, so the position moves by 2; e.g. focus at 0 puts
            // the first image at 1 and its text at 2, and the next image at 3.
            curImageToolBarPos = curImageToolBarPos < 0 ? getChildCount() - 1 : curImageToolBarPos + 2;
        }

        // After the loop the position points at the last new text child, which receives the text
        // that followed the cursor.
        view = getChildAt(curImageToolBarPos);

        if (view instanceof ActRichTextItemRender) {
            ActRichTextItemRender focusTextItem = (ActRichTextItemRender) view;
            if (htmlJsonArray != null && htmlJsonArray.rightArray.length() > 0) {
                focusTextItem.addRichTexts(htmlJsonArray.rightArray);
            }
        }

        // Reset so that a later insertion starts again from focusView.
        curImageToolBarPos = -1;
    }

    /**
     * 插入图片以及新TextInfo对象 <br>
     *
     * @param:media信息
     * @param:插入位置
     **/
    private RichTextUtil.CoupleJSONArray insertImageAndNewText(RichTextContentInfo richInfo, int index) {
        // 确保位置正确
        RichTextUtil.CoupleJSONArray htmlJsonArray = null;
        // The child split is the one before index; an index of -1, 0 or 1 all give position 0, so
        // the first child is used.
        int position = index > 0 ? index - 1 : 0;
        View item;
        if (position >= 0) {
            item = getChildAt(position);
            if (item instanceof ActRichTextItemRender) {
                ActRichTextItemRender focusTextItem = (ActRichTextItemRender) item;

                focusTextItem.getCursorIndex();

                // getHtmlJsonArray returns the content in two parts, leftArray and rightArray; the
                // focused editor is refilled with only leftArray.
                htmlJsonArray = focusTextItem.getHtmlJsonArray();

                JSONArray leftArray = htmlJsonArray.leftArray;

                focusTextItem.setText("");
                focusTextItem.addRichTexts(leftArray);
            }
        }

        ActRichImageItemRender newImage = new ActRichImageItemRender(getContext());
        ActRichTextItemRender newText = new ActRichTextItemRender(getContext());

        newText.setOnItemListener(this);
        newImage.setOnItemListener(this);

        newImage.setMediaInfo(richInfo);
        // Only type 2 media count toward selectedImageCount.
        if (richInfo != null && richInfo.type == 2)
            selectedImageCount++;

        // For an index above 0 the image and its text go at index and index+1; otherwise both are
        // appended.
        if (index > 0) {
            this.addView(newImage, index);
            this.addView(newText, index + 1);
        } else {
            this.addView(newImage);
            this.addView(newText);
        }

        newText.setTextHint("");
        updateTextHint();
        // Returns the split only when text remained to the right, so insertMedia can move it below
        // the inserted media.
        if (htmlJsonArray != null && htmlJsonArray.rightArray.length() > 0)
            return htmlJsonArray;
        return null;
    }

    /**
     * The first child alone carries the hint; it gets dp_50 as its minimum height when other
     * children follow, and the stored hint with dp_150 when it is alone.
     */
    private void updateTextHint() {
        View view = getChildAt(0);
        // 只更新第一个TextImageItem
        if (view == null || !(view instanceof ActRichTextItemRender))
            return;
        ActRichTextItemRender atf = (ActRichTextItemRender) view;
        if (this.getChildCount() > 1) {
            atf.setTextHint("");
            atf.setMinHeight(getResources().getDimensionPixelSize(R.dimen.dp_50));
        } else {
            atf.setTextHint(textHint);
            atf.setMinHeight(getResources().getDimensionPixelSize(R.dimen.dp_150));
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocused) {
        // Records the view before notifying, so a listener that calls insertMedia sees the new
        // focus.
        this.focusView = view;
        if (onTabBarListener != null) {
            onTabBarListener.onTabBarChange(view, hasFocused);
        }
    }

    /**
     * Lets the host react to focus moving between item views.
     */
    public interface OnTabBarChangeListener {
        void onTabBarChange(View view, boolean hasFocused);
    }

}
