/*
 * Connects SYCSourceFragment to its layout: fills the action bar, search text and linkage list
 * fields, and sends search taps to onViewClicked. unbind clears these and throws if called a
 * second time.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisavan.shiyicheng.R;
import com.kunminx.linkage.LinkageRecyclerView;

public class SYCSourceFragment_ViewBinding implements Unbinder {

    public SYCSourceFragment target;

    public View searchClickView;

    public SYCSourceFragment_ViewBinding(SYCSourceFragment target, View sourceView) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(sourceView, R.id.action_bar, "field 'actionBar'", LinearLayout.class);
        // tvSearch is both a field and a click source, so one lookup serves both and the view is
        // kept for unbinding.
        View viewSearch = Utils.findRequiredView(sourceView, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(viewSearch, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        searchClickView = viewSearch;
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linkage = Utils.findRequiredViewAsType(sourceView, R.id.linkage, "field 'linkage'", LinkageRecyclerView.class);
    }

    @Override
    public void unbind() {
        SYCSourceFragment fragment = this.target;
        // target is nulled first, so a repeated unbind fails here.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.actionBar = null;
        fragment.tvSearch = null;
        fragment.linkage = null;

        // The listener is removed so the view no longer calls back into the fragment.
        searchClickView.setOnClickListener(null);
        searchClickView = null;
    }
}
