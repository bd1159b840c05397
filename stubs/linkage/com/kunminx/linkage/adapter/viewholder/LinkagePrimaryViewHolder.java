// Stand-in for LinkageRecyclerView (KunMinX): com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder, a row
// of the left list with its group-title view and its root view.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkagePrimaryViewHolder extends BaseViewHolder {

    public View mGroupTitle;
    public View mLayout;

    public LinkagePrimaryViewHolder(View itemView, int groupTitleViewId, int rootViewId) {
        super(itemView);
        mGroupTitle = itemView.findViewById(groupTitleViewId);
        mLayout = itemView.findViewById(rootViewId);
    }
}
