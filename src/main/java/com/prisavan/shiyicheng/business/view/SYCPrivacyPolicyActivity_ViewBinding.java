/*
 * Connects SYCPrivacyPolicyActivity's three view fields by id and sends clicks on the back icon to
 * onViewClicked through a debouncing listener. The back icon view is also kept in its own field so
 * that unbind can remove its listener. The content text view is not bound here; initView looks it
 * up directly.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.prisavan.shiyicheng.R;

public class SYCPrivacyPolicyActivity_ViewBinding implements Unbinder {
    public SYCPrivacyPolicyActivity target;

    public View ivLeftView;

    public SYCPrivacyPolicyActivity_ViewBinding(final SYCPrivacyPolicyActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method and appears in the error if the id
        // is missing.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        SYCPrivacyPolicyActivity target = this.target;
        // target is nulled on the first call, so a repeated unbind throws rather than clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;

        // Detaching the listener stops later clicks from reaching the released activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
