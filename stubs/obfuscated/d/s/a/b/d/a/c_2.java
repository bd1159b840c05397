// Stands for com.scwang.smart.refresh.layout.api.RefreshFooter (SmartRefreshLayout 2.0.6).
package d.s.a.b.d.a;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

public interface c_2 extends RefreshFooter {
}
