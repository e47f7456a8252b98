package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alrelin.R;

/**
 * Replacement for MultiStateView (com.kennyc, not served here): a frame that shows one of its
 * content, error, empty and loading views at a time. The state views come from the msv_* layout
 * attributes or setViewForState; the child written in the layout is the content.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_UNKNOWN = -1;
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private final LayoutInflater inflater;
    private View contentView;
    private View errorView;
    private View emptyView;
    private View loadingView;
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        try {
            int loading = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0);
            int empty = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0);
            int error = a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0);
            if (loading != 0) setViewForState(loading, VIEW_STATE_LOADING);
            if (empty != 0) setViewForState(empty, VIEW_STATE_EMPTY);
            if (error != 0) setViewForState(error, VIEW_STATE_ERROR);
            viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyState();
    }

    /** A child that is none of the state views is the content. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child != errorView && child != emptyView && child != loadingView) contentView = child;
        super.addView(child, index, params);
        applyState();
    }

    public View getView(int state) {
        switch (state) {
            case VIEW_STATE_CONTENT:
                return contentView;
            case VIEW_STATE_ERROR:
                return errorView;
            case VIEW_STATE_EMPTY:
                return emptyView;
            case VIEW_STATE_LOADING:
                return loadingView;
            default:
                return null;
        }
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        if (state == viewState) return;
        viewState = state;
        applyState();
    }

    public void setViewForState(View view, int state, boolean switchToState) {
        View old = getView(state);
        if (old != null) removeView(old);
        switch (state) {
            case VIEW_STATE_CONTENT:
                contentView = view;
                break;
            case VIEW_STATE_ERROR:
                errorView = view;
                break;
            case VIEW_STATE_EMPTY:
                emptyView = view;
                break;
            case VIEW_STATE_LOADING:
                loadingView = view;
                break;
            default:
                throw new IllegalArgumentException("unknown view state " + state);
        }
        if (view.getParent() == null) addView(view);
        if (switchToState) {
            viewState = state;
        }
        applyState();
    }

    public void setViewForState(View view, int state) {
        setViewForState(view, state, false);
    }

    public void setViewForState(int layoutRes, int state, boolean switchToState) {
        setViewForState(inflater.inflate(layoutRes, this, false), state, switchToState);
    }

    public void setViewForState(int layoutRes, int state) {
        setViewForState(layoutRes, state, false);
    }

    public View getContentView() {
        return contentView;
    }

    public View getErrorView() {
        return errorView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public void showContentView() {
        setViewState(VIEW_STATE_CONTENT);
    }

    public void showErrorView() {
        setViewState(VIEW_STATE_ERROR);
    }

    public void showEmptyView() {
        setViewState(VIEW_STATE_EMPTY);
    }

    public void showLoadingView() {
        setViewState(VIEW_STATE_LOADING);
    }

    /** Shows the view of the current state and hides the others; a state without a view shows the content. */
    private void applyState() {
        View shown = getView(viewState);
        if (shown == null) shown = contentView;
        View[] all = {contentView, errorView, emptyView, loadingView};
        for (View v : all) {
            if (v != null) v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
        }
    }
}
