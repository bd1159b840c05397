// Stands for com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder (LinkageRecyclerView), around the holder the list binds.
package d.n.a.a.c;

import android.view.View;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;

public class c_2 {

    public final LinkageSecondaryFooterViewHolder holder;

    public c_2(LinkageSecondaryFooterViewHolder holder) {
        this.holder = holder;
    }

    public <T extends View> T getView(int viewId) {
        return holder.getView(viewId);
    }
}
