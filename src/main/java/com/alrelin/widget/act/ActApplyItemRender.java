/*
 * Shows one labelled entry of an application form as a view built from a layout, with a label, an
 * editable value and an arrow. setData fills the label and value from a FieldInfo and decides
 * whether the arrow appears. Tapping the arrow passes the field's option text and the value
 * EditText to the registered ApplyItemListener, which can present choices and write the pick back
 * into the field.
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
import com.alrelin.api.data.activity.FieldInfo;

public class ActApplyItemRender extends RelativeLayout{

    private ActApplyItemRender self;
    private View view;

    public TextView itemLabel;
    public EditText content;
    public ImageView arrow;//箭头标志

    private ApplyItemListener applyItemListener;

    public ActApplyItemRender(Context context) {
        super(context);
        initView(context);
    }

    public ActApplyItemRender(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ActApplyItemRender(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        self = this;
        LayoutInflater inflater=LayoutInflater.from(context);
        // Attaching with true makes this view the parent, so the returned view is this layout
        // itself and the lookups below search its children.
        view=inflater.inflate(R.layout.act_apply_item_view, this, true);

        itemLabel = (TextView) view.findViewById(R.id.itemLabel);
        content = (EditText) view.findViewById(R.id.content);
        arrow = (ImageView) view.findViewById(R.id.arrow);
    }

    public void setApplyItemListener(ApplyItemListener applyItemListener) {
        this.applyItemListener = applyItemListener;
    }

    /**
     * Implementations get the raw option string as it is plus the EditText to fill; this class
     * does not split or parse the options.
     */
    public interface ApplyItemListener {
        void showOptions(String options, EditText edt);
    }

    public void setData(final FieldInfo info) {


        itemLabel.setText(info.fieldName);
        content.setText(info.defaultValue);

        // Type 1 hides the arrow; any other type value shows it and wires the tap.
        if (info.fieldType==1){
            arrow.setVisibility(View.GONE);
        }else {
            arrow.setVisibility(View.VISIBLE);
            arrow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so registering it after setData still
                    // works; a null option makes the tap do nothing.
                    if (applyItemListener!=null&&info.option!=null){
                        applyItemListener.showOptions(info.option,content);
                    }
                }
            });

        }


    }





}
