/*
 * Binds SYCEditTextActivity's fields to views in a root view and sends clicks on the back icon and
 * the save button to one method, onViewClicked, which tells them apart by view id. The two clicked
 * views are kept so unbind can remove their listeners. unbind clears target first, so a second
 * call throws.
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

public class SYCEditTextActivity_ViewBinding implements Unbinder {
  public SYCEditTextActivity target;

  public View ivLeftView;

  public View btnSaveView;

  public SYCEditTextActivity_ViewBinding(final SYCEditTextActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View and then cast, since the back icon is both a field and a
    // click source; a missing id throws.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    // actionBar is declared as a plain View, so no cast is needed.
    target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    // The save button has no field and is found only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SYCEditTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.etValue = null;
    target.actionBar = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
