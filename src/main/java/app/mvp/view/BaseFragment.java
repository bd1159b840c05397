/*
 * Base fragment for the MVP screens. The presenter is created once in onCreate and outlives view
 * destruction: it is attached in onCreateView and detached in onDestroyView each time the view is
 * rebuilt. onCreateView inflates and binds the layout, then runs the subclass hooks. onDestroyView
 * removes keys from three lists from DisposableCache and releases the bindings.
 */
package app.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.mvp.presenter.BasePresenter;
import app.disposables.DisposableCache;

import java.util.ArrayList;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements MvpView {

    public P presenter;
    public Activity activity;
    public Activity context;
    public boolean dataLoaded;
    public Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so attaching to a non-Activity context throws;
        // activity and context hold the same object.
        this.activity = (Activity) context;
        this.context = this.activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, so the presenter outlives any view recreated from the
        // back stack.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        if (presenter != null) {
            presenter.attachView(this); // 视图重建 (回退栈) 时不再经过 onCreate
        }
        onViewBound(view);
        // The hooks run in this order, after binding and presenter attach, so bound views and the
        // presenter are ready in each of them.
        initView(view);
        setupViews(view);
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeTags(getRequestTags());
        removeTags(getLoadTags());
        removeTags(getRequestKeys());
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public P createPresenter() {
        return null;
    }

    /**
     * Defaults to getLayoutResId, which returns 0, so a subclass must override one of the two to
     * return a real layout before onCreateView inflates it.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public void onViewBound(View view) {
    }

    public void initView(View view) {
    }

    public void setupViews(View view) {
    }

    public void setupViews() {
    }

    /**
     * 页面销毁时取消的请求 (DisposableCache 的 key); 子类也以 getLoadTags / getRequestKeys 返回
     */
    public ArrayList<String> getRequestTags() {
        return null;
    }

    public ArrayList<String> getLoadTags() {
        return null;
    }

    public ArrayList<String> getRequestKeys() {
        return null;
    }

    public void removeTags(ArrayList<String> tags) {
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            DisposableCache.getInstance().remove(tag);
        }
    }

    /**
     * 切换到本页时加载数据
     */
    public void lazyLoad() {
    }

    /**
     * 未读消息状态变化
     */
    public void onUnreadChanged(boolean hasUnread) {
    }
}
