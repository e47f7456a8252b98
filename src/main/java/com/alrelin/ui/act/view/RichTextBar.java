/*
 * Drives a rich-text formatting bar inside an existing view and holds the bold, large-size and
 * color state of the text being typed. The image, video and preview buttons only forward to the
 * OnRichTextListener. Bold and size clicks flip a flag, report it and redraw the bar. The color
 * button opens a WordColorPopupDialog whose pick comes back through setCurColor. Each state change
 * ends in updateStyle, which sends the listener a WordStyleInfo snapshot of all three values.
 */
package com.alrelin.ui.act.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.common.WordStyleInfo;
import com.alrelin.ui.act.ActPublishActivity;
import com.alrelin.ui.act.dialog.WordColorPopupDialog;
import com.alrelin.ui.doc.PublishArticleActivity;

public class RichTextBar implements View.OnClickListener {

    private boolean isBold = false;
    private boolean isLarge = false;
    /**
     * Holds a resolved color value, not a resource id; resetBar replaces this initial value during
     * construction.
     */
    private int color = 0x000000;       //文字颜色
    private Activity context;
    private View view;
    private ViewHolder vh;
    private WordStyleInfo info;

    public boolean isBold() {
        return isBold;
    }

    public boolean isSize() {
        return isLarge;
    }

    public int getColor() {
        return color;
    }

    public void setVisibility(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 重置
     */
    private void resetBar() {
        isBold = false;
        isLarge = false;
        color = context.getResources().getColor(R.color.word_color_6);

    }

    /**
     * 设置Bar的样式
     */
    private void setBarStatus() {
        vh.btn_bold.setSelected(isBold);
        vh.btn_size.setSelected(isLarge);
        vh.curColor.setBackgroundColor(color);

        if (isBold) {
            vh.btn_bold.setImageResource(R.drawable.ic_bold_selected);
        } else {
            vh.btn_bold.setImageResource(R.drawable.ic_bold_normal);
        }

        if (isLarge) {
            vh.btn_size.setImageResource(R.drawable.ic_size_selected);
        } else {
            vh.btn_size.setImageResource(R.drawable.ic_size_normal);
        }



        // Every redraw also publishes a fresh style snapshot, so listeners see the flags as they
        // are after each toggle.
        updateStyle();
    }

    private OnRichTextListener onRichTextListener;

    public RichTextBar(View view, Activity context) {
        this.view = view;
        this.context = context;
        // Views must be looked up before listeners are attached, and defaults set before
        // setBarStatus draws them. No listener is set yet, so the first updateStyle reaches no
        // one.
        initView();
        initEvent();
        resetBar();
        setBarStatus();

        // The preview button stays only when the host is ActPublishActivity or
        // PublishArticleActivity; in any other activity it is hidden.
        if (!(context instanceof ActPublishActivity ||
                context instanceof PublishArticleActivity)) {
            vh.tv_preview.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        vh.selImage.setOnClickListener(this);
        vh.buttonVideo.setOnClickListener(this);
        vh.btn_bold.setOnClickListener(this);
        vh.btn_size.setOnClickListener(this);
        vh.btn_color.setOnClickListener(this);
        vh.tv_preview.setOnClickListener(this);
        // Giving the root a listener makes it clickable, so taps on the bar background land here,
        // fall to default and do not reach views behind it.
        view.setOnClickListener(this);
    }

    /**
     * 初始化View
     */
    private void initView() {
        vh = new ViewHolder();
        vh.selImage = view.findViewById(R.id.selImage);
        vh.buttonVideo = view.findViewById(R.id.button_video);
        vh.btn_bold = (ImageButton) view.findViewById(R.id.btn_bold);
        vh.btn_size = (ImageButton) view.findViewById(R.id.btn_size);
        vh.btn_color = (RelativeLayout) view.findViewById(R.id.btn_color);
        vh.curColor = view.findViewById(R.id.curColor);
        vh.tv_preview = (TextView) view.findViewById(R.id.tv_act_publish_preview);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selImage:
                if (null != onRichTextListener) {
                    onRichTextListener.selectImage();
                }
                break;
            case R.id.button_video:
                if (null != onRichTextListener) {
                    onRichTextListener.insertVideo();
                }
                break;
            case R.id.btn_bold:
                // The bold and size toggles call the listener directly, so one must be set before
                // these buttons are clicked; the bar is redrawn after the listener hears the new
                // flag.
                isBold = !isBold;
                onRichTextListener.bold(isBold);
                setBarStatus();
                break;
            case R.id.btn_size:
                isLarge = !isLarge;
                onRichTextListener.size(isLarge);
                setBarStatus();
                break;
            case R.id.btn_color:
                showPopupColorSelect();
                break;
            case R.id.tv_act_publish_preview:
                if (null != onRichTextListener) {
                    onRichTextListener.startPreview();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Takes a color resource id and resolves it to a color value before storing it, painting the
     * swatch and notifying the listener. A listener must already be set.
     */
    public void setCurColor(int color) {
        this.color = context.getResources().getColor(color);
        vh.curColor.setBackgroundColor(this.color);
        onRichTextListener.color(this.color);

        updateStyle();
    }

    private void updateStyle() {
        // A new WordStyleInfo is built on each call, so a listener that keeps an earlier one does
        // not see later changes.
        info = new WordStyleInfo();
        info.isBold = isBold;
        info.isLarge = isLarge;
        info.color = color;

        if (null != onRichTextListener) {
            onRichTextListener.updateStyle(info);
        }
    }

    private void showPopupColorSelect() {
        // The dialog is anchored to the bar view, and its picked color is passed to setCurColor,
        // which treats it as a resource id.
        WordColorPopupDialog popupDialog = new WordColorPopupDialog(context);
        popupDialog.setOnColorListener(new WordColorPopupDialog.OnColorListener() {
            @Override
            public void selectColor(int color) {
                setCurColor(color);
            }
        });
        popupDialog.showPopupWindow(view);
    }


    /**
     * 点击监听器
     */
    public interface OnRichTextListener {
        public void selectImage();

        public void insertVideo();

        public void bold(boolean isBold);

        public void size(boolean isLarge);

        public void color(int color);

        public void startPreview();

        public void updateStyle(WordStyleInfo info);
    }

    public void setOnRichTextListener(OnRichTextListener onRichTextListener) {
        this.onRichTextListener = onRichTextListener;
    }

    /**
     * Caches the bar's child views, looked up once in initView.
     */
    static class ViewHolder {
        View selImage;
        View buttonVideo;
        ImageButton btn_bold;
        ImageButton btn_size;
        RelativeLayout btn_color;
        View curColor;
        TextView tv_preview;
    }


}
