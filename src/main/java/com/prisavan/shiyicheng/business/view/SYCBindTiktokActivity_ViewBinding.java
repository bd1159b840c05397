package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.c.c_2;

import butterknife.Unbinder;

import com.prisavan.shiyicheng.R;

public class SYCBindTiktokActivity_ViewBinding implements Unbinder {
  public SYCBindTiktokActivity target;

  public SYCBindTiktokActivity_ViewBinding(SYCBindTiktokActivity target, View source) {
    this.target = target;

    target.actionBar = c_2.b(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.ivLeft = c_2.b(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = c_2.b(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.edtAccount = c_2.b(source, R.id.edtAccount, "field 'edtAccount'", EditText.class);
    target.btnOk = c_2.b(source, R.id.btnOk, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    SYCBindTiktokActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.edtAccount = null;
    target.btnOk = null;
  }
}
