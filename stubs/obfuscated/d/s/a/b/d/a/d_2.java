// Stands for com.scwang.smart.refresh.layout.api.RefreshHeader (SmartRefreshLayout 2.0.6).
package d.s.a.b.d.a;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface d_2 extends RefreshHeader {
}
