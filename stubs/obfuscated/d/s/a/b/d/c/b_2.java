// Stands for com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator (SmartRefreshLayout 2.0.6): a = createRefreshFooter.
package d.s.a.b.d.c;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

import d.s.a.b.d.a.f_2;

public interface b_2 extends DefaultRefreshFooterCreator {
    d.s.a.b.d.a.c_2 a(Context context, f_2 layout);

    @Override
    default RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return a(context, new f_2(layout));
    }
}
