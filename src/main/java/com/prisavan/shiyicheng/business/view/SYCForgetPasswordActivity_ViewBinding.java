/*
 * Connects the activity's layout to its fields and click handler. The constructor looks up each
 * view by id, casts it to the field's type and assigns it on the target. For the three clickable
 * views it also keeps a reference and installs a debouncing listener that forwards to
 * onViewClicked. unbind reverses this by clearing the fields and the listeners. It may run only
 * once, since a second call finds target null and throws.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisavan.shiyicheng.R;

public class SYCForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the binding as already cleared.
   */
  public SYCForgetPasswordActivity target;

  /**
   * Kept only so that unbind can remove the listener installed on this view.
   */
  public View ivLeftView;

  public View tvBtnCodeView;

  public View tvBtnForgetView;

  public SYCForgetPasswordActivity_ViewBinding(final SYCForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is not found under source, so a
    // layout missing any bound view cannot be bound.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_code, "field 'tvBtnCode' and method 'onViewClicked'");
    target.tvBtnCode = Utils.castView(view, R.id.tv_btn_code, "field 'tvBtnCode'", TextView.class);
    tvBtnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    // The submit button has no field on the activity, so only its listener and this local
    // reference are kept.
    view = Utils.findRequiredView(source, R.id.tv_btn_forget, "method 'onViewClicked'");
    tvBtnForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SYCForgetPasswordActivity target = this.target;
    // Reading target into a local before nulling it lets the clearing below still reach the
    // activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvBtnCode = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;

    // Listeners are removed so these views no longer call into the released activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvBtnCodeView.setOnClickListener(null);
    tvBtnCodeView = null;
    tvBtnForgetView.setOnClickListener(null);
    tvBtnForgetView = null;
  }
}
