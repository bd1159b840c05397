/*
 * Connects the settings activity to its layout. It finds each required view by id, fills the
 * activity's fields, and sends clicks on seven views to onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners. Because target is nulled at the start of
 * unbind, a second call throws IllegalStateException.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisavan.shiyicheng.R;

public class SYCSettingsActivity_ViewBinding implements Unbinder {

    /**
     * A non-null value means the bindings are live. unbind sets it to null to mark them cleared.
     */
    public SYCSettingsActivity target;

    public View leftClickView;

    public View cancellationClickView;

    public View userInfoClickView;

    public View clearCacheClickView;

    public View checkVersionClickView;

    public View privacyPolicyClickView;

    public View userProtocolClickView;

    public SYCSettingsActivity_ViewBinding(SYCSettingsActivity target, View sourceView) {
        this.target = target;

        // iv_left is both a field and a click source, so it is looked up once, cast for the field,
        // and kept for unbinding.
        View viewLeft = Utils.findRequiredView(sourceView, R.id.iv_left,"field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(viewLeft,R.id.iv_left,"field 'ivLeft'",ImageView.class);
        leftClickView = viewLeft;
        // Each click listener calls the same onViewClicked, which tells the rows apart by view id.
        // The debouncing base drops rapid repeated clicks.
        viewLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(sourceView,R.id.tv_title,"field 'tvTitle'",TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(sourceView,R.id.iv_right,"field 'ivRight'",ImageView.class);
        target.tvCache = Utils.findRequiredViewAsType(sourceView,R.id.tv_cache,"field 'tvCache'",TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(sourceView, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // actionBar is kept as a plain View, because the activity only sets padding and a
        // background on it.
        target.actionBar = Utils.findRequiredView(sourceView, R.id.action_bar, "field 'actionBar'");

        // Rows without a field of their own are held only here, so unbind can remove their
        // listeners.
        cancellationClickView = Utils.findRequiredView(sourceView, R.id.rl_cancellation, "method 'onViewClicked'");
        cancellationClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        userInfoClickView = Utils.findRequiredView(sourceView, R.id.rl_user_info, "method 'onViewClicked'");
        userInfoClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clearCacheClickView = Utils.findRequiredView(sourceView,R.id.rl_clear_cache,"method 'onViewClicked'");
        clearCacheClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        checkVersionClickView = Utils.findRequiredView(sourceView,R.id.rl_check_version,"method 'onViewClicked'");
        checkVersionClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        privacyPolicyClickView = Utils.findRequiredView(sourceView,R.id.rl_privacy_policy,"method 'onViewClicked'");
        privacyPolicyClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        userProtocolClickView = Utils.findRequiredView(sourceView,R.id.rl_user_protocol,"method 'onViewClicked'");
        userProtocolClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SYCSettingsActivity activity = target;
        // Fails fast if unbind is called twice.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The activity's view fields are nulled so the activity stops holding the views after
        // unbinding.
        activity.ivLeft = null;
        activity.tvTitle = null;
        activity.ivRight = null;
        activity.tvCache = null;
        activity.tvVersion = null;
        activity.actionBar = null;

        // Each listener is removed before its reference is dropped, so no view still calls into
        // the cleared activity.
        leftClickView.setOnClickListener(null);
        leftClickView = null;
        cancellationClickView.setOnClickListener(null);
        cancellationClickView = null;
        userInfoClickView.setOnClickListener(null);
        userInfoClickView = null;
        clearCacheClickView.setOnClickListener(null);
        clearCacheClickView = null;
        checkVersionClickView.setOnClickListener(null);
        checkVersionClickView = null;
        privacyPolicyClickView.setOnClickListener(null);
        privacyPolicyClickView = null;
        userProtocolClickView.setOnClickListener(null);
        userProtocolClickView = null;
    }
}
