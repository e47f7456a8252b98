/*
 * Wraps a RichEditText as one text block of a rich activity description. The owner can apply bold,
 * large and colour styles, insert styled text, and read the content back as plain text, HTML or a
 * JSON array. Every styled insertion follows one pattern: save the editor's current colour, bold
 * and size toggles, switch them to the wanted values, write the text, then restore the saved
 * toggles so later typing keeps the user's style. Focus changes and clicks on the editor are both
 * reported to the OnItemListener, so the owner can track which block is active.
 */
package com.alrelin.widget.act;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alrelin.R;
import com.alrelin.api.data.activity.RichTextContentInfo;
import com.alrelin.api.data.common.WordStyleInfo;
import com.alrelin.utils.RichTextUtil;
import com.alrelin.widget.editor.RichEditText;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 模块1:编辑活动.
 * <p/>
 * 模块2:新建活动页面编辑框.
 */
public class ActRichTextItemRender extends FrameLayout {

    private ActRichTextItemRender self;
    private View view;
    private RichEditText editor;
    private OnItemListener onItemListener;
    /**
     * Last style passed to setStyle; it is kept even when there is no selection to apply it to.
     */
    public WordStyleInfo style = new WordStyleInfo();

    public ActRichTextItemRender(Context context) {
        super(context);
        initView(context);
    }

    public ActRichTextItemRender(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public WordStyleInfo getStyle() {
        return style;
    }

    public void setStyle(WordStyleInfo style) {
        this.style = style;
        // Without a selection, editable text or style, only the stored style changes and nothing
        // in the text is restyled.
        if (!editor.hasSelection() || editor.getEditableText() == null || style == null)
            return;

        int selectionStart = editor.getSelectionStart();
        int selectionEnd = editor.getSelectionEnd();
        // A selection can report its ends in either order, so they are swapped; e.g. start 9 and
        // end 4 become 4 and 9, giving a styled length of 5.
        if (selectionStart > selectionEnd) {
            int temp = selectionEnd;
            selectionEnd = selectionStart;
            selectionStart = temp;
        }
        if (selectionStart < selectionEnd) {
            RichTextUtil.applyStyle(editor.getEditableText(), selectionStart, selectionEnd - selectionStart, style.isBold, style.isLarge, style.color);
            // Selects the same range again after styling, so the highlight stays and another style
            // can be applied to it.
            editor.setSelection(selectionStart, selectionEnd);
        }
    }

    private void initView(Context context) {
        self = this;
        view = LayoutInflater.from(context).inflate(R.layout.act_text_item_view, this, true);
        editor = (RichEditText) view.findViewById(R.id.text);

        editor.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (onItemListener != null) {
                    onItemListener.onFocusChange(self, hasFocus);
                }
            }
        });
        // A click on an editor that already has focus fires no focus change, so clicks are also
        // reported as focus gained.
        editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onFocusChange(self, true);
                }
            }
        });
    }

    public RichEditText getEditor() {
        return editor;
    }

    /**
     * Inserts a literal [img] marker at the cursor in black with normal weight and size, then
     * restores the saved toggles, and returns the cursor index. With the cursor at the very end it
     * inserts nothing and returns -1; e.g. with 10 characters, a cursor at 4 returns 4 and a
     * cursor at 10 returns -1. The selection is first collapsed to its start, so selected text is
     * kept, not replaced.
     */
    public int getCursorIndex() {
        int result = editor.getSelectionStart();
        int length = getText().length();
        if (result == length)
            return -1;
        else {
            editor.setSelection(result, result);
            int color = editor.getColor();
            boolean isBold = editor.isBold();
            boolean isLarge = editor.isSize();
            editor.toggleColor(Color.BLACK);
            editor.toggleBold(false);
            editor.toggleSize(false);
            editor.getText().insert(result, "[img]");
            editor.toggleColor(color);
            editor.toggleSize(isLarge);
            editor.toggleBold(isBold);

            return result;
        }
    }

    /**
     * Conversion is left entirely to RichTextUtil, which reads the editor's current text with its
     * spans.
     */
    public RichTextUtil.CoupleJSONArray getHtmlJsonArray() {
        return RichTextUtil.getJSONArrayFromHtml(editor.getText());
    }

    public void setMinHeight(int height) {
        editor.setMinHeight(height);
    }

    public String getText() {
        if (editor != null) {
            return editor.getText().toString();
        }
        return "";
    }

    public Editable getEditable() {
        if (editor != null) {
            return editor.getText();
        }
        return null;
    }

    public String getHtml() {
        if (editor != null) {
            return Html.toHtml(editor.getText());
        }
        return "";
    }

    public void setText(String str) {
        if (editor != null) {
            editor.setText(str);
        }
    }

    /**
     * The current text is taken through toString and joined with str, so the new content is built
     * from plain characters.
     */
    public void appendText(String str) {
        if (editor != null) {
            editor.setText(editor.getText().toString() + str);
        }
    }

    /**
     * Only type 1 text entries are added. Any selection is collapsed to its start, then the value
     * is appended at the end of the editor, whatever the cursor position, in the entry's colour,
     * bold and size before the previous toggles are restored.
     */
    public void addRichText(RichTextContentInfo richText) {
        // 1: 文本
        if (richText == null || richText.type != 1) {
            return;
        }
        editor.setSelection(editor.getSelectionStart(), editor.getSelectionStart());
        int color = editor.getColor();
        boolean isBold = editor.isBold();
        boolean isLarge = editor.isSize();
        editor.toggleColor(richText.getColor());
        editor.toggleBold(richText.isBold());
        editor.toggleSize(richText.isSize());
        editor.getText().append(richText.value);
        editor.toggleColor(color);
        editor.toggleSize(isLarge);
        editor.toggleBold(isBold);
    }

    /**
     * Elements are parsed and added in order; an element that fails to parse is logged and skipped
     * so the rest still load, and non-text entries are dropped by addRichText.
     */
    public void addRichTexts(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                RichTextContentInfo richText = new RichTextContentInfo(jsonObject);
                addRichText(richText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTextHint(int resid) {
        editor.setHint(resid);
    }

    public void setTextHint(String hint) {
        editor.setHint(hint);
    }

    /**
     * Takes a colour resource id and resolves it here, not a colour value.
     */
    public void setTextColorHint(int resid) {
        editor.setHintTextColor(getResources().getColor(resid));
    }

    public void setTextColorHint(ColorStateList colors) {
        editor.setHintTextColor(colors);
    }

    /**
     * Both callers pass this block as actionView, with true for clicks and the real focus state
     * for focus changes.
     */
    public interface OnItemListener {
        void onFocusChange(View actionView, boolean hasFocus);
    }

}
