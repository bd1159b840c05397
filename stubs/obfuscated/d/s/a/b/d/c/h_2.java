// Stands for com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener (SmartRefreshLayout 2.0.6): b = onRefresh, a = onLoadMore.
package d.s.a.b.d.c;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public interface h_2 extends OnRefreshLoadMoreListener, g_2, e_2 {
}
