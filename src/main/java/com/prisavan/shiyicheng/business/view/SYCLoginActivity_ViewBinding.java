/*
 * Binds the login screen's views to SYCLoginActivity's fields and sends clicks from five views to
 * its one onViewClicked handler, then undoes all of it in unbind. The constructor finds each view
 * by id under source; a missing id or a view of the wrong type fails right there, naming the field
 * in the message. The clickable views are also kept in this binding's own fields, so unbind can
 * remove their listeners after the activity's fields are cleared. unbind works once, and a null
 * target marks that it has already run.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisavan.shiyicheng.R;

public class SYCLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is the only guard against a second
   * unbind.
   */
  public SYCLoginActivity target;

  /**
   * Kept only so unbind can remove the login button's listener, because the activity has no field
   * for this view.
   */
  public View viewBtnLogin;

  public View viewTvBtnCode;

  public View viewTvBtnPrivacy;

  public View viewTvBtnUserProtocol;

  public View viewTvOneKeyLogin;

  public SYCLoginActivity_ViewBinding(final SYCLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves two uses, the tvBtnCode field and the click listener, so the view is found
    // once and then cast; the description string names both uses for the error raised when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_btn_code, "field 'tvBtnCode' and method 'onViewClicked'");
    target.tvBtnCode = Utils.castView(view, R.id.tv_btn_code, "field 'tvBtnCode'", TextView.class);
    viewTvBtnCode = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs; every listener here
    // passes the clicked view on, so onViewClicked must tell the five sources apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_user_protocol, "field 'tvBtnUserProtocol' and method 'onViewClicked'");
    target.tvBtnUserProtocol = Utils.castView(view, R.id.tv_btn_user_protocol, "field 'tvBtnUserProtocol'", TextView.class);
    viewTvBtnUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_privacy, "field 'tvBtnPrivacy' and method 'onViewClicked'");
    target.tvBtnPrivacy = Utils.castView(view, R.id.tv_btn_privacy, "field 'tvBtnPrivacy'", TextView.class);
    viewTvBtnPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOneKeyLogin, "field 'tvOneKeyLogin' and method 'onViewClicked'");
    target.tvOneKeyLogin = Utils.castView(view, R.id.tvOneKeyLogin, "field 'tvOneKeyLogin'", TextView.class);
    viewTvOneKeyLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    // The login button is bound only for its click and never written to an activity field, so this
    // binding's own field is the only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SYCLoginActivity target = this.target;
    // A second call throws instead of quietly doing nothing, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvBtnCode = null;
    target.tvBtnUserProtocol = null;
    target.tvBtnPrivacy = null;
    target.tvOneKeyLogin = null;
    target.cbAgree = null;

    // The activity fields are already null at this point, and these listeners can still be removed
    // only because the binding kept its own references to the views.
    viewTvBtnCode.setOnClickListener(null);
    viewTvBtnCode = null;
    viewTvBtnUserProtocol.setOnClickListener(null);
    viewTvBtnUserProtocol = null;
    viewTvBtnPrivacy.setOnClickListener(null);
    viewTvBtnPrivacy = null;
    viewTvOneKeyLogin.setOnClickListener(null);
    viewTvOneKeyLogin = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
