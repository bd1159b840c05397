/*
 * Holds the view a presenter talks to between attachView and detachView; while detached, view is
 * null.
 */
package app.mvp.presenter;

import app.mvp.view.MvpView;

public abstract class BasePresenter<V extends MvpView> {

    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        if (null != this.view) {
            this.view = null;
        }
    }
}
