/*
 * Shows one media block of a rich activity description: a picture, or a video thumbnail with a
 * play button, plus a delete icon that asks the OnItemListener to remove the block. setMediaInfo
 * is the main entry point. It keeps the RichTextContentInfo and its value as the path, then
 * branches on type: a network image loads directly, a local file goes through setImage, and for
 * video a tap opens the video browser. getImagePath and getRichInfo let the owner read back what
 * the block holds, and updateImage swaps the stored path without reloading the picture.
 */
package com.alrelin.widget.act;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alrelin.R;
import com.alrelin.api.data.activity.RichTextContentInfo;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.NetImageView;

import in.workarounds.bundler.Bundler;

/**
 * 模块1:编辑活动.
 * <p/>
 * 模块2:新建活动页面编辑框.
 */
public class ActRichImageItemRender extends FrameLayout {


    private NetImageView image;
    /**
     * Path of the shown media: a local file path from setImage or updateImage, or the value of the
     * media info, which can be a network URL.
     */
    private String path;

    private RichTextContentInfo richInfo = null; // 图片或视频的媒体信息

    private View button_play;

    private OnItemListener onItemListener;


    public ActRichImageItemRender(Context context) {
        super(context);
        initView(context);
    }

    public ActRichImageItemRender(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.act_image_item_view, this,true);

        final View icon = findViewById(R.id.delIcon);
        image = (NetImageView) findViewById(R.id.image);
        button_play = findViewById(R.id.button_play);

        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemListener!=null){
                    onItemListener.removeItem(ActRichImageItemRender.this);
                }
            }
        });

        setBackgroundResource(R.color.color_eaeaea);

    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public String getImagePath() {
        return path;
    }

    public void setImage(String path){
        if (path != null && path.length()>0){
            this.path = path;
            image.loaderImage("file://" + this.path );
        }
    }

    /**
     * Changes only the stored path read by getImagePath and leaves the displayed picture as it is;
     * null or empty input is ignored.
     */
    public void updateImage(String path){
        if (path != null && path.length()>0){
            this.path = path;
        }
    }

    public RichTextContentInfo getRichInfo() {
        return richInfo;
    }

    public void setMediaInfo(final RichTextContentInfo info){
        // When info or its value is null the call does nothing, so richInfo and path keep their
        // earlier state.
        if (info != null && info.value != null) {
            richInfo = info;
            path = richInfo.value;

            // 4: 视频
            if (richInfo.type == 4) {
                // Video: the play button is shown, and a tap on the image opens the video browser
                // with the media value passed as its url parameter.
                button_play.setVisibility(VISIBLE);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundler.videoBrowserActivity(GlobalUrls.getInstance().video().params("url", info.value).build()).start(getContext());
                    }
                });
                // Without a thumbnail the image is filled with a solid dark colour instead of
                // staying blank.
                if (StringUtils.notEmpty(info.thumbnail)){
                    image.loaderImage(info.thumbnail);
                }else {
                    image.setImageResource(R.color.color_232426);
                }
            } else if (richInfo.type == 2) { // 2: 图片
                if (StringUtils.isNetUrl(path)) {
                    image.loaderImage(info.value);
                } else {
                    setImage(path);
                }
            }
        }
    }

    public interface OnItemListener{
        void removeItem(ActRichImageItemRender actionView);
    }
}
