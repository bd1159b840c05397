/*
 * Binds SYCCouponActivity's fields to views found in a root view and sends clicks on the back icon
 * and the receive button to its btnClick method, which must tell the two apart by the view passed
 * in. The clicked views are kept so unbind can remove their listeners. unbind clears target first,
 * so a second call throws, and then nulls each field.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisavan.shiyicheng.R;

public class SYCCouponActivity_ViewBinding implements Unbinder {
  public SYCCouponActivity target;

  public View ivLeftView;

  public View btnReceiveView;

  public SYCCouponActivity_ViewBinding(final SYCCouponActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    // The back icon is both a field and a click source, so it is looked up once as a plain View
    // and then cast; a missing id makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'btnClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.edtCoupon = Utils.findRequiredViewAsType(source, R.id.edtCoupon, "field 'edtCoupon'", EditText.class);
    // The receive button has no field and is found only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.btnReceive, "method 'btnClick'");
    btnReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SYCCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.edtCoupon = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnReceiveView.setOnClickListener(null);
    btnReceiveView = null;
  }
}
