package app.mvp.presenter;

import app.mvp.view.MvpView;

public abstract class BasePresenter {

    public MvpView view;

    public void attachView(MvpView view) {
        this.view = view;
    }

    public void detachView() {
        if (null != this.view) {
            this.view = null;
        }
    }
}
