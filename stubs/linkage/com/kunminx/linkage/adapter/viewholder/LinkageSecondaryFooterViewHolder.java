// Stand-in for LinkageRecyclerView (KunMinX): com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder, the footer row of the right list.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryFooterViewHolder extends BaseViewHolder {

    public LinkageSecondaryFooterViewHolder(View itemView) {
        super(itemView);
    }
}
