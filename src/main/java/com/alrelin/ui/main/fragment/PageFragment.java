package com.alrelin.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.trello.navi.NaviComponent;
import com.trello.navi.internal.NaviEmitter;
import com.trello.navi.model.ViewCreated;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.utils.UIHelper;

/**
 * Base of the main tabs and other page fragments: hands its lifecycle to navi listeners
 * (navi.addListener(Event.X, ...), RxNavi.observe(navi, Event.X)) and receives request answers,
 * toasting failures by default.
 */
public class PageFragment extends Fragment implements NaviComponent, OnResponseListener {

    private final NaviEmitter base = NaviEmitter.createFragmentEmitter();
    protected final NaviComponent navi = this;
    private ArrayList<AsyncHttpRequest> mRequests;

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
        return super.onCreateView(inflater, container, savedInstanceState);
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
        clearRequests();
        super.onDestroy();
    }

    /**
     * The request is cancelled, and its listener dropped, when the fragment is destroyed.
     */
    protected void addRequest(AsyncHttpRequest request) {
        if (request == null) {
            return;
        }
        if (mRequests == null) {
            mRequests = new ArrayList<>();
        }
        if (!mRequests.contains(request)) {
            mRequests.add(request);
        }
    }

    private void clearRequests() {
        if (mRequests == null) {
            return;
        }
        for (AsyncHttpRequest request : mRequests) {
            request.cancel();
            request.setOnResponseListener(null);
        }
        mRequests = null;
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

    @Override
    public void onStart(BaseResponse response) {
    }

    @Override
    public void onSuccess(BaseResponse response) {
    }

    @Override
    public void onFailure(BaseResponse response) {
        UIHelper.ToastErrorRequestMessage(getActivity(), response);
    }
}
