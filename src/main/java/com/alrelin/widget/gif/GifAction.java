package com.alrelin.widget.gif;

/**
 * <p>
 * GIF加载的回调接口
 * </p>
 */
public interface GifAction 
{
    /**
     * Called when GIF parsing reports; parseStatus gives the outcome for frame frameIndex.
     */
    public void parseOk(boolean parseStatus,int frameIndex);
}
