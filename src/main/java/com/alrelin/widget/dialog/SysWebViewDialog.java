/*
 * Shows a non-cancelable popup built from a SysWebPopupInfo, with the content text as title, a
 * cover image and, depending on info.type, either a button with a description (type 3) or a
 * description ending in a tappable link (type 4). The info travels in the fragment arguments under
 * the key "info". onCreate reads it back and onCreateView fills the views from it. The button and
 * the link both lead to gotoUrl. gotoUrl opens either the in-app activity detail screen or a
 * browser, then dismisses. A listener set by the caller runs after the fragment's own dismissal
 * handling.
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

public class SysWebViewDialog extends DialogFragment {
    ImageView btnCancel;

    NetImageView ivCover;
    TextView textTitle;
    TextView textDesc;
    ColorButton btnCheck;
    TextView textDescLink;

    SysWebPopupInfo info;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Only builds the arguments and does not attach them, so the caller must pass the result to
     * setArguments before showing. The key must match the one initData reads.
     */
    public Bundle createBundle(SysWebPopupInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        return bundle;
    }

    private void initData() {
        Bundle args = getArguments();
        // Without arguments, info stays null, and onCreateView then fails when it reads
        // info.content.
        if (args == null) return;
        info = (SysWebPopupInfo) args.getSerializable("info");
    }

    private void initView(View view) {
        ivCover = (NetImageView) view.findViewById(R.id.iv_cover);
        textTitle = (TextView) view.findViewById(R.id.text_title);
        btnCheck = (ColorButton) view.findViewById(R.id.btn_check);
        textDesc = (TextView) view.findViewById(R.id.text_desc);
        textDescLink = view.findViewById(R.id.text_desc_link);

        btnCancel = (ImageView) view.findViewById(R.id.btn_cancel);
        // Cancel is disabled in onCreateView, so this icon and the gotoUrl paths are the only ways
        // to close the popup.
        btnCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setStyle(STYLE_NO_TITLE, 0);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_system_web, container, false);
        initView(view);
        setCancelable(false);
        textTitle.setText(info.content);
        ivCover.loaderImage(info.image);
        // Any other type shows only the title and cover, and leaves the button and description
        // views as the layout defines them.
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
            // start marks where the suffix begins, so the span covers only the appended text. With
            // a 10-character desc, the span runs from 10 to 13, because the suffix is three
            // characters long.
            int start = builder.length();
            builder.append(" 详情");
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    gotoUrl(info.url);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the default span styling, such as the link colour, but drops the
                    // underline.
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textDescLink.setText(builder);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
            // the link would not react.
            textDescLink.setMovementMethod(LinkMovementMethod.getInstance());
        }

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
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
        // Only activity pages with a nonzero id open the native detail screen. For example, a URL
        // ending in pages/actdetail.html?id=42 opens detail 42 and passes the full URL along,
        // while a missing, empty or zero id falls through to the browser.
        if (url.contains("pages/actdetail.html") || url.contains("pages/actdetail_app.html")) {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl != null) {
                String id = httpUrl.queryParameter("id");
                if (StringUtils.notEmpty(id) && NumberUtils.parseInt(id) != 0) {
                    int actId = NumberUtils.parseInt(id);
                    UIHelper.startActViewDetail(getContext(), actId, url);
                    dismiss();
                    return;
                }
            }
        }
        UIHelper.startWebBrowser(getContext(), url);
        dismiss();
    }
}
