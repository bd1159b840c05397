/*
 * Butterknife binding for SYCKeywordsActivity: the constructor fills the activity's view fields
 * from the source view by id and sends clicks on iv_left and tv_right to OnClicked, and unbind
 * undoes all of it. The two clickable views are also kept in fields of their own, so unbind can
 * detach their listeners after the target's fields are cleared.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.prisavan.shiyicheng.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SYCKeywordsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; its null value is how a second unbind
   * is detected.
   */
  public SYCKeywordsActivity target;

  public View ivLeftView;

  public View tvRightView;

  public SYCKeywordsActivity_ViewBinding(final SYCKeywordsActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'OnClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Both listeners forward to the same OnClicked, which picks the action from the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClicked(v);
      }
    });
    target.etKeywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'etKeywords'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClicked(v);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SYCKeywordsActivity target = this.target;
    // Clearing target before the fields are touched makes a repeated unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.etKeywords = null;
    target.tvRight = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // The listeners are removed through the saved views because target.ivLeft and target.tvRight
    // are already null at this point.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
