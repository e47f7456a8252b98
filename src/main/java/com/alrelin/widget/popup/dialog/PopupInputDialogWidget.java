/*
 * Text-input dialog with cancel and done buttons, built on the title, message and button hooks of
 * BaseDoubleEventPopup. Both buttons hide the keyboard first. Done trims the text and, unless
 * setIsEmpty(true) was called, refuses empty input with nullTips or a default message. Otherwise
 * the trimmed text goes to eventListener as a PopupObject's value, and the dialog closes if that
 * object asks to, or at once when no listener is set. The two-argument constructor also caps the
 * input length.
 */
package com.alrelin.widget.popup.dialog;

import android.app.Activity;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.PopupObject;

public class PopupInputDialogWidget extends BaseDoubleEventPopup {

    public EditText edt;

    /**
     * getView fills this during super(context), since the constructors read it right after; a
     * field initializer would run later and overwrite it.
     */
    private View rlPage;

    /**
     * While false (the default), blank or whitespace-only input is rejected on done.
     */
    private boolean isEmpty;

    /**
     * Message for rejected empty input; null or empty falls back to R.string.msg_input_content.
     */
    private String nullTips;

    public PopupInputDialogWidget(Activity context) {
        super(context);
        edt = (EditText) rlPage.findViewById(R.id.popup_input_message);
        inputMethodUpload();
    }

    public PopupInputDialogWidget(final Activity context, final int maxWords) {
        super(context);
        edt = (EditText) rlPage.findViewById(R.id.popup_input_message);
        // LengthFilter cuts typed or pasted text at maxWords characters.
        edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxWords)});
        edt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with maxWords 10, typing the tenth character shows the toast.
                if (s.length() >= maxWords) {
                    UIHelper.ToastErrorMessage(context, String.format(context.getResources().getString(R.string.msg_input_max_word), maxWords));
                }
            }
        });
        inputMethodUpload();
    }

    @Override
    public View getView() {
        rlPage = LayoutInflater.from(getContext()).inflate(R.layout.popup_input_dialog_view, null);
        return rlPage;
    }

    @Override
    public void findDoubleEventByID() {
        btnDoubleEvent = (Button) rlPage.findViewById(R.id.btn_cancel);
        btnDoubleEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt != null)
                    UIHelper.hideInputMethod(edt);
                dismiss();
            }
        });
    }

    @Override
    public void findEventByID() {
        btnEvent = (Button) rlPage.findViewById(R.id.btn_done);
        btnEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt != null)
                    UIHelper.hideInputMethod(edt);
                // Example: "  hi  " becomes "hi", while "   " becomes "" and is rejected while
                // isEmpty is false.
                String str = edt.getText().toString().trim();
                if (!isEmpty && StringUtils.isEmpty(str)) {
                    UIHelper.ToastErrorMessage(getContext(), StringUtils.notEmpty(nullTips) ? nullTips : StringHandler.getString(R.string.msg_input_content));
                    return;
                }
                if (eventListener != null) {
                    final PopupObject o = new PopupObject();
                    o.setValue(str);
                    eventListener.onEventClick(o);
                    // Dismisses only if the object still asks to close after the listener ran.
                    if (o.isClosePopup()) {
                        dismiss();
                    }
                } else
                    dismiss();
            }
        });
    }

    public void requestFocus() {
        edt.requestFocus();
    }

    public void setInputText(int strID) {
        edt.setText(strID);
    }

    public void setInputText(String str) {
        edt.setText(str);
    }

    public void setInputTextTextWatcher(TextWatcher watcher) {
        edt.addTextChangedListener(watcher);
    }

    public void setInputType(int inputType) {
        if (edt != null) {
            edt.setInputType(inputType);
        }
    }

    public void setInputHint(int id) {
        edt.setHint(id);
    }

    public void setInputHint(String hint) {
        // A null or empty hint is ignored, keeping the current hint.
        if (StringUtils.isEmpty(hint))
            return;
        edt.setHint(hint);
    }

    public void setNullTips(String tips) {
        nullTips = tips;
    }

    public void setNullTips(int tips) {
        setNullTips(StringHandler.getString(tips));
    }

    @Override
    public void findTitleByID() {
        tvTitle = (TextView) rlPage.findViewById(R.id.tv_title);
    }

    @Override
    public void findMessageByID() {
        tvMessage = (TextView) rlPage.findViewById(R.id.tv_message);
    }

    @Override
    public View getStartAnimViewGroup() {
        return rlPage.findViewById(R.id.popup_parent_layout);
    }

    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    /**
     * tvMessage is set by findMessageByID; GONE also frees its space in the layout.
     */
    public void setTvMessageGone(boolean isGoneTvMessage) {
        if (isGoneTvMessage)
            tvMessage.setVisibility(View.GONE);
        else
            tvMessage.setVisibility(View.VISIBLE);
    }

    public void setEdtMaxLines(int maxLines) {
        // Single-line mode is turned off first so the field can wrap up to maxLines lines.
        edt.setSingleLine(false);
        edt.setMaxLines(maxLines);
    }
}
