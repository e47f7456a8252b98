/*
 * Shows a message string in large type in a popup over the activity's content view, closed by
 * tapping the backdrop or container. show picks the alignment from a line count made by
 * getTextLine. getTextLine lays the string out with a DynamicLayout using the view's paint, its
 * measured width and the same spacing that initViews sets. If the view has not been measured yet,
 * the count waits for the first layout pass.
 */
package com.alrelin.widget.popup.dialog;

import android.app.Activity;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.moments.CommentTextView;
import com.alrelin.widget.popup.BasePopup;

public class PopupChatMsgWidget extends BasePopup {

    /**
     * Spacing add and multiplier go to both setLineSpacing and the DynamicLayout, so the counted
     * lines match what the view draws.
     */
    private final float lineAdd = 0;
    private final float lineMulti = 1.2F;
    private CommentTextView content;

    public PopupChatMsgWidget(Activity context) {
        super(context);
        initViews();
    }

    private void initViews() {
        content = popupView.findViewById(R.id.content);
        // The float overload of setTextSize takes scaled pixels (sp).
        content.setTextSize(29F);
        content.setLineSpacing(lineAdd, lineMulti);
        content.setBackgroundDrawable(null);
        // 关闭
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        ((ViewGroup) popupView).getChildAt(0).setOnClickListener(onClickListener);
        popupView.findViewById(R.id.container).setOnClickListener(onClickListener);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Closes only when the view's flag is already set, and then sets the flag either
               // way, so the flag's state before the tap decides whether it closes.
               if(content.getWorldClick()){
                   dismiss();
               }
                content.setWorldClick(true);
            }
        });
    }

    public PopupChatMsgWidget show(final String msg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            mPopupWindow.setClippingEnabled(false);

        // A measured width of 0 means the view is not laid out yet, so the count is taken after
        // layout instead.
        if (content.getMeasuredWidth() > 0) {// view has set up
            int count = getTextLine(content, msg);
            // Example: a short message that fits one line gives count 1 and CENTER; one that wraps
            // to 3 lines gives LEFT.
            content.setGravity(count <= 1 ? Gravity.CENTER : Gravity.LEFT);
        } else {
            ViewTreeObserver observer = content.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the gravity is set once per show, not on every later layout
                    // pass.
                    content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int count = getTextLine(content, msg);
                    content.setGravity(count <= 1 ? Gravity.CENTER : Gravity.LEFT);
                }
            });
        }
        content.setText(msg);
        super.showPopupWindow(android.R.id.content);
        return this;
    }

    @Override
    public View getView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.popup_chat_msg,null);
    }

    /*
     * 获取长字符串行数
     */
    private int getTextLine(TextView tv, String str) {
        return new DynamicLayout(str, tv.getPaint(), tv.getMeasuredWidth(), Layout.Alignment.ALIGN_NORMAL, lineMulti, lineAdd,
                false).getLineCount();
    }

}
