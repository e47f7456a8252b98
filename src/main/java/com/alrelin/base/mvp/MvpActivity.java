package com.alrelin.base.mvp;

import android.os.Bundle;
import android.view.View;

import com.alrelin.R;
import com.alrelin.di.UserComponent;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJActivity;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * Activity that is the view V of a presenter P. The presenter is made by createPresenter in
 * onCreate and follows the activity's create, save and destroy. Setting the content view finds the
 * layout's immersiveActionBar and then calls initView.
 */
public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends WJActivity {

    protected ImmersiveActionBar immersiveActionBar;

    private P presenter;

    protected abstract P createPresenter();

    /** Finds and sets up the views, right after the content view is set. */
    protected void initView() {
    }

    private void findActionBar() {
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        if (immersiveActionBar != null) {
            immersiveActionBar.setLeftBtnVisible(View.VISIBLE);
            immersiveActionBar.setRightBtnVisible(View.VISIBLE);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        findActionBar();
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        findActionBar();
        initView();
    }

    public P getPresenter() {
        return presenter;
    }

    protected UserComponent getUserComponent() {
        return WJApplication.from(this).getUserComponent();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView((V) this);
        presenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        presenter.detachView();
        super.onDestroy();
    }
}
