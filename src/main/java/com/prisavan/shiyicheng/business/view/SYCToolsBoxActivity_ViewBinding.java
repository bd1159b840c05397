/*
 * Butterknife binding for SYCToolsBoxActivity: fills the activity's view fields by id (the three
 * swipe ids are SwipeToLoadLayout's) and sends clicks on iv_left to onViewClicked(); unbind undoes it.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.view.footer.LoadMoreFooterView;
import com.prisavan.shiyicheng.view.header.RefreshHeaderView;

/**
 * Unlike the other bindings, only iv_left takes a click here, so its view is kept in a single
 * field instead of a list.
 */
public class SYCToolsBoxActivity_ViewBinding implements Unbinder {

  public SYCToolsBoxActivity target;

  /**
   * The iv_left view that holds the listener; unbind detaches the listener and clears the field.
   */
  public View ivLeftView;

  public SYCToolsBoxActivity_ViewBinding(final SYCToolsBoxActivity target, View source) {
    this.target = target;

    View view;
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", RefreshHeaderView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", LoadMoreFooterView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // iv_left is found once as a plain View, cast for the field, and also kept in ivLeftView so
    // unbind can still reach it after the field is nulled.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The listener calls the no-argument onViewClicked, so the activity's handler does not receive
    // the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    SYCToolsBoxActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeRefreshHeader = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;

    // The listener captures the constructor's target, so it is removed here to keep clicks after
    // unbind from reaching the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
