package com.alrelin.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.trello.navi.NaviComponent;
import com.trello.navi.internal.NaviEmitter;
import com.trello.navi.model.ViewCreated;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base fragment for Rx work. It hands its lifecycle to navi listeners, builds its view through
 * initViews, and calls onLazyLoad once per built view, when that view exists and the fragment is
 * visible to the user (in a ViewPager: when its page is selected), then onVisible each time it
 * becomes visible. Subscriptions added here are unsubscribed when the fragment is destroyed.
 */
public abstract class WJBaseRxFragment extends Fragment implements NaviComponent {

    private final NaviEmitter base = NaviEmitter.createFragmentEmitter();

    protected final NaviComponent navi = this;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private boolean lazyLoaded;

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void onLazyLoad();

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Called each time the fragment, with its view, becomes visible to the user (after onLazyLoad
     * the first time).
     */
    protected void onVisible() {
    }

    /**
     * Closes this fragment: pops it when it was added to the back stack, otherwise finishes the
     * activity that holds it.
     */
    protected void finish() {
        FragmentManager fm = getParentFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void tryLazyLoad() {
        if (getView() != null && getUserVisibleHint()) {
            if (!lazyLoaded) {
                lazyLoaded = true;
                onLazyLoad();
            }
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public final boolean handlesEvents(Event... events) {
        return base.handlesEvents(events);
    }

    @Override
    public final <T> void addListener(Event<T> event, Listener<T> listener) {
        base.addListener(event, listener);
    }

    @Override
    public final <T> void removeListener(Listener<T> listener) {
        base.removeListener(listener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        base.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        base.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        base.onCreateView(savedInstanceState);
        // A new view needs its data again.
        lazyLoaded = false;
        return initViews(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        base.onViewCreated(new ViewCreated(view, savedInstanceState));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        base.onActivityCreated(savedInstanceState);
        tryLazyLoad();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        base.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        base.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        base.onResume();
    }

    @Override
    public void onPause() {
        base.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        base.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        base.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        base.onDestroy();
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        base.onDetach();
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        base.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        base.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        base.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        base.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
