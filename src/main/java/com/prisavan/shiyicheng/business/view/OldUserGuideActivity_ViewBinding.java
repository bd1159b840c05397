/*
 * Attaches OldUserGuideActivity's five view fields to the inflated layout and releases them again.
 * The constructor looks up each id in source, and findRequiredViewAsType throws
 * IllegalStateException naming the field if an id is missing. unbind clears target before the
 * fields, so a second call throws instead of running twice.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.prisavan.shiyicheng.R;

public class OldUserGuideActivity_ViewBinding implements Unbinder {
  public OldUserGuideActivity target;

  public OldUserGuideActivity_ViewBinding(OldUserGuideActivity target, View source) {
    this.target = target;

    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
  }

  @Override
  public void unbind() {
    OldUserGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn2 = null;
    target.edtPhone = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
