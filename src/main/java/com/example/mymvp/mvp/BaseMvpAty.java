package com.example.mymvp.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Creates the screen's presenter and attaches the view in onCreate; the subclass sets the layout
 * and runs the steps. Subscriptions given to addDisable end with the screen.
 */
public abstract class BaseMvpAty<V extends BaseView, P extends BasePresenter<?, V>> extends AppCompatActivity {

    private P presenter;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public abstract P createPresenter();

    public abstract V bindView();

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView(bindView());
    }

    public void addDisable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
