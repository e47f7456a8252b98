/*
 * Row view that inflates a title-and-checkbox layout, carries an arbitrary payload object and
 * keeps its own checked flag. Tapping anywhere on the row flips that flag and shows it on the
 * checkbox. setChecked does the same from code, and isChecked reads the flag rather than the
 * checkbox.
 */
package com.alrelin.ui.sport.online_match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrelin.R;

public class CheckboxItemView extends FrameLayout {

    TextView title;
    CheckBox checkBox;
    Object data;
    /**
     * Factory for list rows. The constructor has already inflated the layout through init, so
     * title exists by the time setTitle runs here.
     */
    public static CheckboxItemView create(Context context,String title,Object data){
        CheckboxItemView itemView = new CheckboxItemView(context);
        itemView.setItemData(data);
        itemView.setTitle(title);
        return itemView;
    }
    public CheckboxItemView(Context context) {
        this(context, null);
    }

    public CheckboxItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckboxItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

    }

    private void init() {

        inflate(getContext(), R.layout.item_checkbox_layout, this);

        title = (TextView) findViewById(R.id.title);
        checkBox = (CheckBox) findViewById(R.id.cb);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field, not the CheckBox, holds the state. The checkbox is only updated to
                // display it, so isChecked always reflects the last tap or setChecked call.
                checked = !checked;



                checkBox.setChecked(checked);


            }
        });

    }

    public void setItemData(Object data){
        this.data = data;
    }

    public Object getItemData(){
        return data;
    }

    public void setTitle(String txt){
        title.setText(txt);
    }

    public void setTitle(int redId){
        title.setText(redId);
    }

    boolean checked;
    public void setChecked(boolean checked){
        this.checked = checked;
        checkBox.setChecked(checked);
    }

    public boolean isChecked(){
        return checked;
    }
}
