// Stands for com.chad.library.adapter.base.BaseViewHolder (BRVAH 2.9.x): a(id, visible) = setGone.
package d.f.a.a.a;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class b_2 extends BaseViewHolder {

    public b_2(View view) {
        super(view);
    }

    public b_2 a(int viewId, boolean visible) {
        setGone(viewId, visible);
        return this;
    }
}
