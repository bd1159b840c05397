// Stands for com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder (LinkageRecyclerView), around the holder the list binds.
package d.n.a.a.c;

import android.view.View;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;

public class e_2 {

    public final LinkageSecondaryViewHolder holder;

    public e_2(LinkageSecondaryViewHolder holder) {
        this.holder = holder;
    }

    public <T extends View> T getView(int viewId) {
        return holder.getView(viewId);
    }
}
