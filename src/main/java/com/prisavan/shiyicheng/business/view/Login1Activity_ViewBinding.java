/*
 * Binds Login1Activity's fields to views in the source view. It routes clicks on register, login
 * and forgot-password to onViewClicked through debouncing listeners. The three clickable views are
 * kept in fields so unbind can remove their listeners.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisavan.shiyicheng.R;

public class Login1Activity_ViewBinding implements Unbinder {
  public Login1Activity target;

  /**
   * Kept so unbind can clear this view's click listener.
   */
  public View view2131756343;

  public View view2131756347;

  public View view2131756349;

  public Login1Activity_ViewBinding(final Login1Activity target, View source) {
    this.target = target;

    View view;
    // actionBar is stored as a plain View. The other fields are cast to their declared widget
    // types, and a type mismatch throws.
    target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    view = Utils.findRequiredView(source, R.id.tv_btn_register, "field 'tvBtnRegister' and method 'onViewClicked'");
    target.tvBtnRegister = Utils.castView(view, R.id.tv_btn_register, "field 'tvBtnRegister'", TextView.class);
    view2131756343 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131756347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The forgot-password view has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_btn_forget, "method 'onViewClicked'");
    view2131756349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Login1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvBtnRegister = null;
    target.etPhone = null;
    target.etPassword = null;
    target.btnLogin = null;

    // Listeners are removed so the views stop calling into the activity after unbinding.
    view2131756343.setOnClickListener(null);
    view2131756343 = null;
    view2131756347.setOnClickListener(null);
    view2131756347 = null;
    view2131756349.setOnClickListener(null);
    view2131756349 = null;
  }
}
