package com.example.mymvp.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates getContentId() into rootView, calls doBeforInit, creates the presenter and attaches the
 * view. Once the view exists (onViewCreated, so getView() works) it runs createModule, initView,
 * setListener and logicStart (a fragment's initView may already load through its presenter).
 */
public abstract class BaseFgm<V extends BaseView, P extends BasePresenter<?, V>> extends Fragment {

    protected View rootView;

    private P presenter;

    public abstract int getContentId();

    public abstract void doBeforInit();

    public abstract P createPresenter();

    public abstract V bindView();

    public View getRootView() {
        return rootView;
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentId(), container, false);
        doBeforInit();
        presenter = createPresenter();
        presenter.attachView(bindView());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.createModule();
        presenter.initView();
        presenter.setListener();
        presenter.logicStart();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
