package com.example.mymvp.mvp;

/**
 * What every screen and fragment does for its presenter: set up its views, attach its listeners,
 * then start its work, in that order.
 */
public interface BaseView {

    void initView();

    void setListener();

    void logicStart();
}
