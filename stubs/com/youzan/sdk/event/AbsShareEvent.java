package com.youzan.sdk.event;

import android.view.View;

import com.youzan.sdk.model.goods.GoodsShareModel;

/**
 * Stand-in for Youzan's share event (web store, not rebuilt): the page to share.
 */
public abstract class AbsShareEvent implements Event {
    public abstract void call(View view, GoodsShareModel shareModel);
}
