// Stands for com.scwang.smart.refresh.layout.api.RefreshLayout (SmartRefreshLayout 2.0.6), handed to the app's
// callbacks around the real layout: a = setDisableContentWhenLoading, b = setDisableContentWhenRefresh, c = setEnableAutoLoadMore.
package d.s.a.b.d.a;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class f_2 {

    public final RefreshLayout layout;

    public f_2(RefreshLayout layout) {
        this.layout = layout;
    }

    public f_2 a(boolean disabled) {
        layout.setDisableContentWhenLoading(disabled);
        return this;
    }

    public f_2 b(boolean disabled) {
        layout.setDisableContentWhenRefresh(disabled);
        return this;
    }

    public f_2 c(boolean enabled) {
        layout.setEnableAutoLoadMore(enabled);
        return this;
    }
}
