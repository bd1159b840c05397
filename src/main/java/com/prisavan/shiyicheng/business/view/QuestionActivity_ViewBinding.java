/*
 * Attaches QuestionActivity's nine view fields to the inflated layout in source and detaches them
 * in unbind. Each lookup throws IllegalStateException naming the field when its id is missing, so
 * a layout that drops one of these ids fails at bind time rather than later.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.prisavan.shiyicheng.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  public QuestionActivity target;

  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    // actionBar is a plain View, so findRequiredView is used with no type check; the other eight
    // lookups also check the view's class.
    target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rvQuestion, "field 'rvQuestion'", RecyclerView.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tvExit, "field 'tvExit'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws at the check above instead of clearing
    // the fields twice.
    this.target = null;

    target.actionBar = null;
    target.rvQuestion = null;
    target.tvExit = null;
    target.tvQuestion = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvDesc = null;
    target.btnNext = null;
  }
}
