package app.mvp.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.mvp.presenter.BasePresenter;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements MvpView {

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
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public abstract P createPresenter();
}
