// Stands for com.scwang.smart.refresh.layout.listener.OnRefreshListener (SmartRefreshLayout 2.0.6): b = onRefresh.
package d.s.a.b.d.c;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import d.s.a.b.d.a.f_2;

public interface g_2 extends OnRefreshListener {
    void b(f_2 refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        b(new f_2(refreshLayout));
    }
}
