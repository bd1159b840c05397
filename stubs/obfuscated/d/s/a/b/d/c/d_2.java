// Stands for com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer (SmartRefreshLayout 2.0.6): a = initialize.
package d.s.a.b.d.c;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

import d.s.a.b.d.a.f_2;

public interface d_2 extends DefaultRefreshInitializer {
    void a(Context context, f_2 layout);

    @Override
    default void initialize(Context context, RefreshLayout layout) {
        a(context, new f_2(layout));
    }
}
