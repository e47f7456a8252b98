/*
 * Edits one option line in an activity setup list, with an EditText, a delete icon and a counter
 * showing how many of 50 characters remain. Every text change recomputes the counter from the
 * current length. Tapping the icon asks the registered AddItemListener to remove this row, and the
 * actual removal is left to the owner.
 */
package com.alrelin.widget.act;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.listeners.SimpleTextWatcher;

/**
 * 模块1:活动选项编辑itemrender.
 */
public class ActOptionRender extends RelativeLayout {

    private ActOptionRender self;
    private View view;

    private ImageView icon;
    private EditText editor;
    private TextView tv_LimitTip;

    private AddItemListener addItemListener;

    public ActOptionRender(Context context) {
        super(context);
        initView(context);
    }

    public ActOptionRender(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        self = this;
        view = LayoutInflater.from(context).inflate(R.layout.add_act_item_view, this, true);
        // Background and 10dp horizontal padding are set after the superclass constructor, so on
        // every constructor path they replace any background or padding given in XML.
        setBackgroundResource(R.drawable.common_bg_selector);
        setPadding(getResources().getDimensionPixelSize(R.dimen.dp_10), 0, getResources().getDimensionPixelSize(R.dimen.dp_10), 0);

        icon = (ImageView) view.findViewById(R.id.delIcon);
        editor = (EditText) view.findViewById(R.id.itemLabel);
        tv_LimitTip = (TextView) view.findViewById(R.id.tv_limit_tip);

        editor.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining count is 50 minus the current length, e.g. 12 characters show 38;
                // nothing here caps the input, so text longer than 50 characters gives a negative
                // number.
                tv_LimitTip.setText(50 - s.length() + "");
            }
        });

        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addItemListener!=null){
                    addItemListener.removeItem(self);
                }
            }
        });

    }

    /**
     * Text set here also fires the watcher, so the counter stays in step with values filled in by
     * code.
     */
    public void setText(String str) {
        if (editor != null) {
            editor.setText(str);
        }
    }

    /**
     * Receives the row to remove; the listener is responsible for detaching it from its parent.
     */
    public interface AddItemListener{
        void removeItem(ActOptionRender actionView);
    }

    public void setAddItemListener(AddItemListener addItemListener) {
        this.addItemListener = addItemListener;
    }


    public ActOptionRender(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only requests focus for the editor; it does not open the soft keyboard.
     */
    public void getFocus() {
        editor.requestFocus();
    }
}
