package app.mvp.view;

import a.b.a.d_2;

import android.os.Bundle;

import app.mvp.presenter.BasePresenter;

public abstract class BaseActivity<P extends BasePresenter> extends d_2 implements MvpView {

    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public abstract P createPresenter();
}
