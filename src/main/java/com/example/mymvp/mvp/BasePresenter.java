package com.example.mymvp.mvp;

/**
 * Sits between a view and its module. The owning screen attaches the view before the first step
 * and detaches it when it is destroyed, so getView() is null for results that come later.
 */
public abstract class BasePresenter<M extends BaseModule, V extends BaseView> {

    protected M module;

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public M getModule() {
        return module;
    }

    /**
     * Creates the module; a screen calls it before logicStart (a fragment before initView).
     */
    public abstract void createModule();

    public void initView() {
        getView().initView();
    }

    public void setListener() {
        getView().setListener();
    }

    public void logicStart() {
        getView().logicStart();
    }
}
