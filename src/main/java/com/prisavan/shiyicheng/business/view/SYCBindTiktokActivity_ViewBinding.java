/*
 * Copies the bar views, the account EditText and the OK Button of an SYCBindTiktokActivity into
 * its fields. unbind nulls them again and may run only once.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.prisavan.shiyicheng.R;

public class SYCBindTiktokActivity_ViewBinding implements Unbinder {
  public SYCBindTiktokActivity target;

  /**
   * No listeners are attached here because the activity sets its own in initView. unbind therefore
   * only clears fields.
   */
  public SYCBindTiktokActivity_ViewBinding(SYCBindTiktokActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edtAccount, "field 'edtAccount'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    SYCBindTiktokActivity target = this.target;
    // After the first call this.target is null, so any later call fails here.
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
