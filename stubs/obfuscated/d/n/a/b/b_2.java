// Stands for com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig (LinkageRecyclerView): a() = getHeaderLayoutId,
// b() = getHeaderTextViewId, c() = getGridLayoutId, d() = getSpanCountOfGridMode, e() = getLinearLayoutId,
// f() = getFooterLayoutId, a(Context) = setContext, a(holder, item) = onBind(Footer|Header)ViewHolder by holder type.
package d.n.a.b;

import android.content.Context;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import d.n.a.a.c.c_2;
import d.n.a.a.c.d_2;
import d.n.a.a.c.e_2;

public interface b_2<T extends BaseGroupedItem.ItemInfo> extends ILinkageSecondaryAdapterConfig<T> {
    int a();

    int b();

    int c();

    int d();

    int e();

    int f();

    void a(Context context);

    void a(c_2 holder, BaseGroupedItem<T> item);

    void a(e_2 holder, BaseGroupedItem<T> item);

    void a(d_2 holder, BaseGroupedItem<T> item);

    @Override
    default void setContext(Context context) {
        a(context);
    }

    @Override
    default int getHeaderLayoutId() {
        return a();
    }

    @Override
    default int getHeaderTextViewId() {
        return b();
    }

    @Override
    default int getGridLayoutId() {
        return c();
    }

    @Override
    default int getSpanCountOfGridMode() {
        return d();
    }

    @Override
    default int getLinearLayoutId() {
        return e();
    }

    @Override
    default int getFooterLayoutId() {
        return f();
    }

    @Override
    default void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item) {
        a(new e_2(holder), item);
    }

    @Override
    default void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item) {
        a(new d_2(holder), item);
    }

    @Override
    default void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item) {
        a(new c_2(holder), item);
    }
}
