/*
 * Binds SYCMessageActivity's action bar, list and refresh views to its fields, and sends clicks on
 * the back image and the right-hand text to btnClick. Each lookup fails right away if its id is
 * missing or the view has the wrong type. unbind clears the fields and removes both listeners, and
 * it may run only once.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisavan.shiyicheng.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SYCMessageActivity_ViewBinding implements Unbinder {
  public SYCMessageActivity target;

  /**
   * The two clickable views are held here so unbind can detach their listeners after the activity
   * fields are null.
   */
  public View viewTvRight;

  public View viewIvLeft;

  public SYCMessageActivity_ViewBinding(final SYCMessageActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    // A single lookup fills ivLeft and gets the listener; btnClick then picks its branch by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'btnClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'btnClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClick(clickedView);
      }
    });
    // ivRight, swipeTarget and refreshLayout are bound with no click handler, so the binding keeps
    // no reference of its own to them.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SYCMessageActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.swipeTarget = null;
    target.refreshLayout = null;

    // These listeners are removed through the binding's own fields, because the activity's
    // matching fields were set to null just above.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
