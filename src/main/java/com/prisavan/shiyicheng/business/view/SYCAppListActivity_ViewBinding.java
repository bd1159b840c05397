package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.prisavan.shiyicheng.R;

public class SYCAppListActivity_ViewBinding implements Unbinder {
  public SYCAppListActivity target;

  public View ivLeftView;

  public SYCAppListActivity_ViewBinding(final SYCAppListActivity target, View source) {
    this.target = target;

    View view;
    target.rvApp = c_2.b(source, R.id.rvApp, "field 'rvApp'", RecyclerView.class);
    target.actionBar = c_2.b(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    view = c_2.a(source, R.id.iv_left, "field 'ivLeft' and method 'btnClick'");
    target.ivLeft = c_2.a(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.btnClick(v);
      }
    });
    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = c_2.b(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    SYCAppListActivity target = this.target;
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
