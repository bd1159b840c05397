/*
 * Connects SYCOrderFragment's three view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. Each required lookup fails with the given field
 * description if an id is missing or has the wrong type.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.prisavan.shiyicheng.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SYCOrderFragment_ViewBinding implements Unbinder {
    public SYCOrderFragment target;

    public SYCOrderFragment_ViewBinding(SYCOrderFragment target, View source) {
        this.target = target;

        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rvOrder, "field 'rvOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        SYCOrderFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrder = null;
        target.refreshLayout = null;
        target.tvEmpty = null;
    }
}
