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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SYCAllMessageActivity_ViewBinding implements Unbinder {
  public SYCAllMessageActivity target;

  public View ivLeftView;

  public SYCAllMessageActivity_ViewBinding(final SYCAllMessageActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = c_2.b(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    view = c_2.a(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = c_2.a(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.back();
      }
    });
    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = c_2.b(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.swipeTarget = c_2.b(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = c_2.b(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SYCAllMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
