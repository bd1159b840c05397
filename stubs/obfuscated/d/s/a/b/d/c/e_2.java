// Stands for com.scwang.smart.refresh.layout.listener.OnLoadMoreListener (SmartRefreshLayout 2.0.6): a = onLoadMore.
package d.s.a.b.d.c;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import d.s.a.b.d.a.f_2;

public interface e_2 extends OnLoadMoreListener {
    void a(f_2 refreshLayout);

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        a(new f_2(refreshLayout));
    }
}
