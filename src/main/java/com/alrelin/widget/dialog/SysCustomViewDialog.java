/*
 * DialogFragment that shows a system web popup described by the SysWebPopupInfo stored in its
 * arguments under "info". It always shows the content as the title and the image as the cover.
 * Type 3 adds a button and a description, and type 4 adds a description ending in a clickable "
 * 详情" link. The button and the link both call gotoUrl, which opens an activity detail screen for
 * an activity page URL carrying a non-empty id that parses to nonzero, otherwise a web browser,
 * and then dismisses. The fragment is not cancelable, so only the cancel button or a link closes
 * it; dismissals are relayed to the set listener.
 */
package com.alrelin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alrelin.R;
import com.alrelin.api.data.sys.SysWebPopupInfo;
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.utils.NumberUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import okhttp3.HttpUrl;

public class SysCustomViewDialog extends DialogFragment {


    ImageView btnCancel;
    NetImageView ivCover;
    TextView textTitle;

    ColorButton btnCheck;

    TextView textDesc;
    TextView textDescLink;

    SysWebPopupInfo info;

    /**
     * Only builds the arguments; the caller must pass them to setArguments before showing, or info
     * stays null.
     */
    public Bundle createBundle(SysWebPopupInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        return bundle;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Runs from onCreate, before onCreateView reads info; without arguments info stays null.
        info = (SysWebPopupInfo) bundle.getSerializable("info");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // A theme of 0 keeps the default dialog theme, only without a title.
        setStyle(STYLE_NO_TITLE, 0);
    }

    private DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    private void initView(View parent) {
        ivCover = parent.findViewById(R.id.iv_cover);
        textTitle = parent.findViewById(R.id.text_title);
        btnCheck = parent.findViewById(R.id.btn_check);
        textDesc = parent.findViewById(R.id.text_desc);
        textDescLink = parent.findViewById(R.id.text_desc_link);
        btnCancel = parent.findViewById(R.id.btn_cancel);

        btnCancel.setOnClickListener(v -> dismiss());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_system_web, container, false);
        initView(view);
        // Blocks closing by the back key or by touching outside.
        setCancelable(false);
        textTitle.setText(info.content);
        ivCover.loaderImage(info.image);

        // Any type other than 3 or 4 shows only the title and cover.
        if (info.type == 3) {
            btnCheck.setVisibility(View.VISIBLE);
            btnCheck.setText(info.btnText);
            btnCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoUrl(info.url);
                }
            });
            textDesc.setVisibility(View.VISIBLE);
            textDesc.setText(info.desc);
        } else if (info.type == 4) {
            textDescLink.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(info.desc);

            // start and end bracket only the appended text: for a desc of "abc", start is 3 and
            // end is 6, since " 详情" is three characters long.
            int start = builder.length();
            builder.append(" 详情");
            int end = builder.length();
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    gotoUrl(info.url);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Drops the underline and keeps the rest of the default link styling.
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textDescLink.setText(builder);
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            textDescLink.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The transparent window background lets the layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public SysWebPopupInfo getInfo() {
        return info;
    }

    private void gotoUrl(String url) {

        // Only these two page paths count, matched anywhere in the URL string.
        if (url.contains("pages/actdetail.html") || url.contains("pages/actdetail_app.html")) {

            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl != null) {
                String id = httpUrl.queryParameter("id");
                // The id must be non-empty and parse to a nonzero number; for example "?id=15"
                // opens detail 15 and passes the full URL along.
                if (StringUtils.notEmpty(id) && NumberUtils.parseInt(id) != 0) {
                    UIHelper.startActViewDetail(getContext(), NumberUtils.parseInt(id), url);
                    dismiss();
                    return;
                }
            }
        }

        // Any URL that fails those checks, including an unparsable one, opens in the web browser.
        UIHelper.startWebBrowser(getContext(), url);
        dismiss();
    }
}
