// Stands for com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder (LinkageRecyclerView), around the holder the list binds.
package d.n.a.a.c;

import android.view.View;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;

public class b_2 {

    public final LinkagePrimaryViewHolder holder;
    /** The group-title view (mGroupTitle). */
    public View c;

    public b_2(LinkagePrimaryViewHolder holder) {
        this.holder = holder;
        this.c = holder.mGroupTitle;
    }

    public <T extends View> T getView(int viewId) {
        return holder.getView(viewId);
    }
}
