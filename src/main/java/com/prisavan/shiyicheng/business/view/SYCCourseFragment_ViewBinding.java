/*
 * Binds SYCCourseFragment's header, tab strip and pager to views found in a root view; each lookup
 * throws when its id is missing. No clicks are bound, so unbind only has to clear target, which
 * makes a second call throw, and then null the four fields.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisavan.shiyicheng.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SYCCourseFragment_ViewBinding implements Unbinder {
  public SYCCourseFragment target;

  public SYCCourseFragment_ViewBinding(SYCCourseFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SYCCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at once instead of nulling the
    // fields again.
    this.target = null;

    target.actionBar = null;
    target.tvTitle = null;
    target.tabs = null;
    target.viewPager = null;
  }
}
