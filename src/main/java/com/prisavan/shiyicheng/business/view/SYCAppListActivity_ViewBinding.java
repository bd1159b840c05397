/*
 * Binds the grid RecyclerView and the bar views of an SYCAppListActivity into its fields and sends
 * debounced clicks on the back icon to btnClick with the clicked view. unbind clears the fields
 * and that listener once; a second call throws.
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

public class SYCAppListActivity_ViewBinding implements Unbinder {
  public SYCAppListActivity target;

  /**
   * The back icon is kept here as well as in ivLeft, so unbind can still reach it after nulling
   * the activity's field.
   */
  public View ivLeftView;

  public SYCAppListActivity_ViewBinding(final SYCAppListActivity target, View source) {
    this.target = target;

    View view;
    target.rvApp = Utils.findRequiredViewAsType(source, R.id.rvApp, "field 'rvApp'", RecyclerView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    // A plain lookup comes first because the view both fills the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'btnClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed on, so btnClick can switch on its id.
        target.btnClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    SYCAppListActivity target = this.target;
    // Guards against a repeated unbind after this.target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApp = null;
    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
