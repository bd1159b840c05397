// Stands for com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig (LinkageRecyclerView): a(Context) = setContext,
// b() = getLayoutId, a() = getRootViewId, c() = getGroupTitleViewId, a(holder, selected, title) = onBindViewHolder,
// a(holder, view, title) = onItemClick.
package d.n.a.b;

import android.content.Context;
import android.view.View;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

import d.n.a.a.c.b_2;

public interface a_2 extends ILinkagePrimaryAdapterConfig {
    void a(Context context);

    int b();

    int a();

    int c();

    void a(b_2 holder, boolean selected, String title);

    void a(b_2 holder, View view, String title);

    @Override
    default void setContext(Context context) {
        a(context);
    }

    @Override
    default int getLayoutId() {
        return b();
    }

    @Override
    default int getRootViewId() {
        return a();
    }

    @Override
    default int getGroupTitleViewId() {
        return c();
    }

    @Override
    default void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title) {
        a(new b_2(holder), selected, title);
    }

    @Override
    default void onItemClick(LinkagePrimaryViewHolder holder, View view, String title) {
        a(new b_2(holder), view, title);
    }
}
