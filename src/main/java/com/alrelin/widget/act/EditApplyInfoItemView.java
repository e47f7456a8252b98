/*
 * Builds one field of an activity sign-up form from an ApplyFieldInfo and keeps the entered value,
 * ticket choice and payment state for the form to collect. The constructor inflates the layout and
 * runs setData. setData first checks whether the field is locked (editType 3 or readonly 1); for
 * editable fields it then sets up input by field type: text, choice list, phone, offline payment,
 * ticket, or a second choice list. Choice and ticket fields open a list popup and write the pick
 * into the EditText, and the payment button asks for confirmation before marking the field paid.
 * The owner then reads getKey, getValue, getTicketId and getPaid, and calls getError to validate.
 */
package com.alrelin.widget.act;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrelin.R;
import com.alrelin.api.data.activity.ApplyFieldInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

/**
 * 活动报名
 */

public class EditApplyInfoItemView extends FrameLayout {

    /**
     * Only two values are tested: 3 locks the field, and 1 prefills text and phone fields instead
     * of showing the default as a hint.
     */
    private int editType;           //编辑类型 （新建、或者查看、未审核）
    /**
     * Stays -1 when setData never sets it, that is with null info, or on an unlocked field whose
     * readonly is neither 0 nor 1; getError then rejects a payment field.
     */
    private int paid = -1;          //支付状态   0：未完成，1：完成
    private ApplyFieldInfo info;    //ApplyFieldInfo 数据
    /**
     * Id part of a ticket value; null until a ticket value carrying an id is loaded or picked,
     * which getError reports as missing.
     */
    private String ticketId;
    private Activity activity;
    private ViewHolder vh;

    /**
     * setData runs straight away, so info must be given here; the Activity is kept to build the
     * payment confirmation popup.
     */
    public EditApplyInfoItemView(Activity context, int editType, ApplyFieldInfo info) {
        super(context);
        this.activity = context;
        this.editType = editType;
        this.info = info;

        init();
        setData();
    }

    private void init() {
        inflate(getContext(), R.layout.edit_apply_info_item, this);
        vh = new ViewHolder();
        vh.tvName = (TextView) findViewById(R.id.tv_name);
        vh.etContent = (EditText) findViewById(R.id.et_content);
        vh.ivArrow = (ImageView) findViewById(R.id.iv_arrow);
        vh.tvButton = (TextView) findViewById(R.id.tv_button);
        vh.tvDesc = (TextView) findViewById(R.id.tv_desc);
    }

    private void setData() {
        if (info == null) return;

        vh.tvName.setText(info.fieldName);

        if (StringUtils.notEmpty(info.reason)) {//原因
            vh.tvDesc.setVisibility(VISIBLE);
            vh.tvDesc.setText(info.reason);
        } else {
            vh.tvDesc.setVisibility(GONE);
        }


        // A locked field gets no click handler or arrow, and paid is set to 1 for every type, so
        // the payment check always passes.
        if (editType == 3 ||
                info.readonly == 1) {                                       //不可编辑 活动修改 已报名人员查看
            vh.etContent.setFocusable(false);

            // For a paid value longer than three characters, the text from index 3 on is drawn at
            // 13dp and the first three keep the normal size; e.g. a 10-character value has its
            // last 7 shrunk.
            if (info.getType() == 4
                    && info.defaultValue.contains(getContext().getString(R.string.paid))
                    && info.defaultValue.length() > 3) {    //是否单独设置 有姓名

                SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(info.defaultValue);
                AbsoluteSizeSpan spannableSpanSmall = new AbsoluteSizeSpan(UIHelper.dipToPx(getContext(), 13.0F));

                ssb.setSpan(spannableSpanSmall, 3, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                vh.etContent.setText(ssb);
            } else {
                vh.etContent.setText(info.defaultValue);
            }

            if (info.getType() == 5) {                                      //活动票

                // Ticket values are stored as id__name; with exactly two parts the name is shown
                // and the id kept, e.g. 42__VIP shows VIP with ticketId 42. Any other shape shows
                // the raw value and leaves ticketId unset. This replaces the text set just above.
                String[] vs = info.defaultValue.split("__");

                if (vs.length == 2) {
                    vh.etContent.setText(vs[1]);
                    ticketId = vs[0];
                } else {
                    vh.etContent.setText(info.defaultValue);
                }
            }

            paid = 1;

            vh.etContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_8e8e8e));

            vh.ivArrow.setVisibility(GONE);

        } else {

            // Only readonly 0 sets up input; any other value leaves the content empty and paid at
            // -1.
            if (info.readonly == 0) {

                paid = 0;

                switch (info.getType()) {           //选项类型 1：文本框 2：选择框
                    case 1:                         //文本框
                        // Only editType 1 prefills the value; other modes show defaultValue as a
                        // hint, so an untouched field reads back as empty from getValue.
                        if (editType == 1) {
                            vh.etContent.setText(info.defaultValue);
                        } else {
                            vh.etContent.setHint(info.defaultValue);
                        }
                        break;
                    case 2:                         //选择框
                        // Made non-focusable so no keyboard opens and a tap reaches the click
                        // handler that opens the list.
                        vh.etContent.setFocusable(false);
                        vh.etContent.setText(info.defaultValue);

                        vh.ivArrow.setVisibility(VISIBLE);
                        vh.etContent.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showSelectDialog();
                            }
                        });
                        break;
                    case 3:                         //电话
                        vh.etContent.setInputType(InputType.TYPE_CLASS_PHONE);
                        if (editType == 1) {
                            vh.etContent.setText(info.defaultValue);
                        } else {
                            vh.etContent.setHint(info.defaultValue);
                        }
                        // setFilters replaces any existing filters with an 11-character cap, the
                        // same length getError requires.
                        vh.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        break;
                    case 4:                         //线下付款
                        // A payment field starts unpaid with paid 0 and a visible button;
                        // confirming the dialog runs setYifukuan.
                        vh.tvButton.setVisibility(VISIBLE);
                        vh.etContent.setFocusable(false);
                        vh.etContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_1a1a1a));
                        vh.etContent.setText(info.defaultValue);

                        vh.tvButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PopupDialogWidget widget = new PopupDialogWidget(activity);
                                widget.setMessage(R.string.sure_to_set_yifukuan);
                                widget.showPopupWindow();
                                widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                                    @Override
                                    public void onEventClick(PopupObject object) {
                                        setYifukuan();
                                    }
                                });
                            }
                        });
                        break;
                    case 5:                         //活动票
                        vh.etContent.setFocusable(false);

                        // Same id__name split as the locked branch, but here the arrow shows and a
                        // tap opens the ticket list.
                        String[] vs = info.defaultValue.split("__");

                        if (vs.length == 2) {
                            vh.etContent.setText(vs[1]);
                            ticketId = vs[0];
                        } else {
                            vh.etContent.setText(info.defaultValue);
                        }

                        vh.ivArrow.setVisibility(VISIBLE);
                        vh.etContent.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showTicketSelectDialog();
                            }
                        });
                        break;
                    case 6:                         //选择框
                        vh.etContent.setFocusable(false);
                        vh.etContent.setText(info.defaultValue);

                        vh.ivArrow.setVisibility(VISIBLE);
                        vh.etContent.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showSelectDialog();
                            }
                        });
                        break;
                }
            }
        }
    }

    //设置线下付款完成
    private void setYifukuan() {
        // The text becomes the paid label followed by a note naming the current session's
        // nickname, and only the note is drawn at 13dp. info.defaultValue becomes just the plain
        // paid label, so the note lives only in the EditText. Hiding the button and setting paid
        // to 1 leaves no way back to unpaid.
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(getContext().getString(R.string.someone_set, WJSession.sharedWJSession().getNick()));
        AbsoluteSizeSpan spannableSpanSmall = new AbsoluteSizeSpan(UIHelper.dipToPx(getContext(), 13.0F));

        ssb.setSpan(spannableSpanSmall, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        info.defaultValue = getContext().getString(R.string.paid);

        // The small note is appended after the label, so its span covers only the note's part of
        // the final text.
        ssb = SpannableStringBuilder.valueOf(info.defaultValue).append(ssb);

        vh.etContent.setText(ssb);
        vh.etContent.setTextColor(getContext().getResources().getColor(R.color.color_8e8e8e));
        vh.tvButton.setVisibility(GONE);
        paid = 1;
    }

    //显示选择框
    private void showSelectDialog() {
        PopupListDialogWidget widget = new PopupListDialogWidget((Activity) getContext());
        // Options come from the comma-separated option string, and the picked index maps straight
        // back into this array; e.g. A,B,C gives three items and picking index 1 writes B.
        final String[] items = info.option.split(",");
        widget.setAdapter(items);
        widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                vh.etContent.setText(items[object.getWhat()]);
            }
        });
        widget.showPopupWindow();
    }

    //显示选择票
    private void showTicketSelectDialog() {
        PopupListDialogWidget widget = new PopupListDialogWidget((Activity) getContext());
        final String[] items = info.option.split(",");
        widget.setAdapter(items);
        widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                // The id is looked up by the picked name in ticketNameAndId; a null or empty
                // result makes getError report a missing ticket.
                ticketId = info.ticketNameAndId.get(items[object.getWhat()]);
                vh.etContent.setText(items[object.getWhat()]);
            }
        });
        widget.showPopupWindow();
    }

    /**
     * Uses the displayed field name, trimmed, as the key.
     */
    public String getKey() {
        String key = vh.tvName.getText().toString().trim();
        return StringUtils.isEmpty(key) ? "" : key;
    }

    /**
     * Returns the trimmed EditText text; a hint is not part of it, so a hinted but untouched field
     * yields an empty string.
     */
    public String getValue() {
        String value = vh.etContent.getText().toString().trim();
        return StringUtils.isEmpty(value) ? "" : value;
    }

    /**
     * 支付状态
     *
     * @return 0：未完成，1：完成
     */
    public int getPaid() {
        return paid;
    }

    /**
     * 报名 活动票 选项
     */
    public String getTicketId() {
        return ticketId;
    }

    public int getType() {
        return info.getType();
    }

    /**
     * Holds the child views found once in init, so later code does not search the view tree again.
     */
    static class ViewHolder {
        TextView tvName;
        EditText etContent;
        ImageView ivArrow;
        TextView tvButton;
        TextView tvDesc;
    }

    /**
     * Returns a message for the first problem, or null when the value passes. Text fields and type
     * 2 lists are never required, while type 6 lists must not be empty. A phone needs exactly 11
     * characters after trimming, so an empty phone also fails. Payment fails only while paid is
     * -1, tickets fail without a ticket id, and unknown types always pass.
     */
    public String getError() {
        String value = vh.etContent.getText().toString().trim();
        boolean empty = StringUtils.isEmpty(value);
        switch (info.getType()) {
            case 1://文本框                      //文本框不需要
                break;
            case 2://选择框                      //选择框不需要
                break;
            case 3://电话
                if (value.length() != 11) {
                    return getContext().getString(R.string.msg_not_phone_invalid);
                }
                break;
            case 4://线下付款
                if (paid == 1 || paid == 0) break;
                return getContext().getString(R.string.pay_status_set_error);
            case 5://活动票
                if (StringUtils.isEmpty(ticketId)) {
                    return getContext().getString(R.string.ticket_select_erroe);
                }
                break;
            case 6://选择框
                if (empty) {
                    return getContext().getString(R.string.some_value_is_empty, info.fieldName);
                }
                break;
        }
        return null;
    }

}
