// Stand-in for LinkageRecyclerView (KunMinX): com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder, a group header row of the right list.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryHeaderViewHolder extends BaseViewHolder {

    public LinkageSecondaryHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
