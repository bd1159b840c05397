// Stands for com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator (SmartRefreshLayout 2.0.6): a = createRefreshHeader.
package d.s.a.b.d.c;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import d.s.a.b.d.a.f_2;

public interface c_2 extends DefaultRefreshHeaderCreator {
    d.s.a.b.d.a.d_2 a(Context context, f_2 layout);

    @Override
    default RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return a(context, new f_2(layout));
    }
}
