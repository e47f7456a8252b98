/*
 * Renders an invitation preview: a template image loaded over the network and stretched over the
 * whole view, with text and image items placed on top from each InvitationContent. Child views are
 * pooled in two lists, one for text items and one for every other type, and are reused by index
 * whenever the invitation changes. Surplus pooled views are hidden, not removed. setInvitation
 * rebuilds the visible set when a new invitation arrives or the size changes, and onLayout pushes
 * the current size and bounds to every pooled view.
 */
package com.alrelin.ui.act.invitation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

public class ActInvitationView extends FrameLayout {

    private NetImageView nivBg;

    private InvitationInfo info;

    /**
     * These pools only ever grow: views are added to them but never removed.
     */
    private List<InvitationView> textViews;
    private List<InvitationView> imageViews;

    public ActInvitationView(Context context) {
        this(context,null);
    }

    public ActInvitationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = height * 9 / 16;
        width = MeasureSpec.getSize(widthMeasureSpec);

        KLog.i("ljq",
                StringUtils.getString("parent:width=%d  height=%d",
                        width, height));

        setMeasuredDimension(width, height);
    }

    private void init() {
        nivBg = new NetImageView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // FIT_XY stretches the template to the view's bounds without keeping its aspect ratio.
        nivBg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(nivBg,lp);

        textViews = new ArrayList<>();
        imageViews = new ArrayList<>();
    }

    public void updateInvitation(InvitationInfo info) {
        this.info = info;
        if (info == null) {
            nivBg.setImageBitmap(null);
        } else {
            // Skips the network load while the view is shown in a layout editor.
            if (!isInEditMode()) {
                nivBg.loadImage(info.templateUrl);
            }
        }
        setInvitation();
    }

    /**
     * Hides every pooled view first, so items from an earlier invitation that the new one lacks
     * stay hidden.
     */
    private void setInvitation() {
        for (InvitationView view : textViews) {
            view.getView().setVisibility(GONE);
        }

        for (InvitationView view : imageViews) {
            view.getView().setVisibility(GONE);
        }

        if (info == null) {
            return;
        }
        // Each kind keeps its own index. Contents [TEXT, IMAGE, TEXT, QRCODE] use text views 0 and
        // 1 and image views 0 and 1, because every type other than TEXT goes to the image pool.
        if (info.contents != null && info.contents.size() > 0) {
            int indexText = 0;
            int indexImage = 0;
            for (InvitationContent content : info.contents) {
                if (content.type == InvitationContent.TEXT) {
                    addInvitationView(content, indexText, textViews);
                    indexText ++;
                } else {
                    addInvitationView(content, indexImage, imageViews);
                    indexImage ++;
                }
            }
            requestLayout();
        }
    }

    private void addInvitationView(InvitationContent c, int index,
                                   List<InvitationView> views) {
        // A null item is skipped, yet the caller still advances its index, so that pool slot stays
        // hidden.
        if (c == null || index < 0) {
            return;
        }
        InvitationView invitationView;
        // A new view of the matching kind is made and appended only when the pool has no view at
        // this index yet.
        if (index >= views.size()) {
            if (c.type == InvitationContent.TEXT) {
                invitationView = new InvitationTextView(getContext());
            } else {
                invitationView = new InvitationImageView(getContext());
            }
            views.add(invitationView);
            addView(invitationView.getView());
        } else {
            invitationView = views.get(index);
        }
        invitationView.getView().setVisibility(VISIBLE);
        // These sizes are 0 before the first measure and stale after a resize, so onSizeChanged
        // sets the contents again with each new size. onLayout passes the current size to every
        // pooled view on each layout.
        invitationView.setInvitationContent(c, getMeasuredWidth(), getMeasuredHeight());
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted, because a layout asked for while this layout runs is dropped.
        post(this::setInvitation);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Every pooled view, hidden or not, receives the measured size together with this view's
        // own bounds.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        for (InvitationView view : textViews) {
            view.updateLayout(width,height,left,top,right,bottom);
        }

        for (InvitationView view : imageViews) {
            view.updateLayout(width,height,left,top,right,bottom);
        }
    }
}
