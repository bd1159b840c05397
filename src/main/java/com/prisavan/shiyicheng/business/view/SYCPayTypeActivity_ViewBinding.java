/*
 * Connects SYCPayTypeActivity's four view fields by id and routes clicks on the back icon and on
 * both pay buttons to onViewClicked. Each of the three clickable views is kept in a field of its
 * own so that unbind can remove its listener. The pay buttons are looked up only to attach
 * listeners and are not stored on the activity. unbind works once: it nulls target first, and a
 * second call throws IllegalStateException.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.prisavan.shiyicheng.R;

public class SYCPayTypeActivity_ViewBinding implements Unbinder {
    public SYCPayTypeActivity target;

    public View ivLeftView;
    public View wxPayView;
    public View aliPayView;

    public SYCPayTypeActivity_ViewBinding(final SYCPayTypeActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
        // The description names both the field and the method, and it appears in the error if the
        // id is missing.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // pending, so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // Only a listener is attached here; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.iv_btn_wxpay, "method 'onViewClicked'");
        wxPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_alipay, "method 'onViewClicked'");
        aliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SYCPayTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;

        // Listeners are removed so that the views no longer call back into the released activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        wxPayView.setOnClickListener(null);
        wxPayView = null;
        aliPayView.setOnClickListener(null);
        aliPayView = null;
    }
}
