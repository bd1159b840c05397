// Stands for com.chad.library.adapter.base.BaseQuickAdapter (BRVAH 2.9.x): a = convert, w = mContext, a(listener) = setOn...Listener.
package d.f.a.a.a;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class a_2<T, K extends b_2> extends BaseQuickAdapter<T, K> {

    protected android.content.Context w;

    public a_2(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public abstract void a(K helper, T item);

    @Override
    protected void convert(K helper, T item) {
        w = mContext;
        a(helper, item);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new b_2(view);
    }

    public void a(f_2 listener) {
        setOnItemChildClickListener(listener);
    }

    public void a(g_2 listener) {
        setOnItemClickListener(listener);
    }

    /** Stands for BaseQuickAdapter.OnItemChildClickListener: b = onItemChildClick. */
    public interface f_2 extends OnItemChildClickListener {
        void b(a_2 adapter, View view, int position);

        @Override
        default void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            b((a_2) adapter, view, position);
        }
    }

    /** Stands for BaseQuickAdapter.OnItemClickListener: a = onItemClick. */
    public interface g_2 extends OnItemClickListener {
        void a(a_2 adapter, View view, int position);

        @Override
        default void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            a((a_2) adapter, view, position);
        }
    }
}
