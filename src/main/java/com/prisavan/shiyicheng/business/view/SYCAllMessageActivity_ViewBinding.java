/*
 * Binds the bar views, the message RecyclerView and the SmartRefreshLayout of an
 * SYCAllMessageActivity into its fields and routes a debounced click on the back icon to back().
 * unbind nulls those fields, detaches the listener and may run only once.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.prisavan.shiyicheng.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SYCAllMessageActivity_ViewBinding implements Unbinder {
  public SYCAllMessageActivity target;

  /**
   * Kept so the click listener can be removed in unbind after the activity field is already null.
   */
  public View ivLeftView;

  public SYCAllMessageActivity_ViewBinding(final SYCAllMessageActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    // The description string appears in the exception when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SYCAllMessageActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated call throws immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
