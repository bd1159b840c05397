// Stands for com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder (LinkageRecyclerView), around the holder the list binds.
package d.n.a.a.c;

import android.view.View;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;

public class d_2 {

    public final LinkageSecondaryHeaderViewHolder holder;

    public d_2(LinkageSecondaryHeaderViewHolder holder) {
        this.holder = holder;
    }

    public <T extends View> T getView(int viewId) {
        return holder.getView(viewId);
    }
}
