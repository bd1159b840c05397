/*
 * Butterknife binding for SYCMyFragment: fills the fragment's view fields from the inflated layout by
 * id and sends the clicks of the twenty ids of its @OnClick to onViewClicked; unbind undoes it all.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.view.ObservableScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SYCMyFragment_ViewBinding implements Unbinder {

  public SYCMyFragment target;

  /** The views whose clicks go to onViewClicked, kept so unbind can detach their listeners. */
  public List<View> clickViews = new ArrayList<>();

  /**
   * Pass the fragment's inflated root as source. Each lookup here is required, so a listed id
   * missing from the layout throws IllegalStateException, with the quoted description naming the
   * field or method. Change the layout and this code together.
   */
  public SYCMyFragment_ViewBinding(final SYCMyFragment target, View source) {
    this.target = target;

    // All twenty clickable ids share this one listener, so onViewClicked must branch on v.getId().
    // Being debouncing, it drops a click that arrives while an earlier one is still pending, so
    // two quick taps give only one call.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // A view that is both a field and clickable goes through clickView first, which attaches the
    // listener and records it for unbind. castView then checks the class, so a view of another
    // type in the layout throws IllegalStateException here instead of failing later.
    target.ivLeft = Utils.castView(clickView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'", click), R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.castView(clickView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'", click), R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRight1 = Utils.castView(clickView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'", click), R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    // Fields bound this way get no listener and are not added to clickViews.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.rivAvatar = Utils.castView(clickView(source, R.id.riv_avatar, "field 'rivAvatar' and method 'onViewClicked'", click), R.id.riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
    target.tvPhone = Utils.castView(clickView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'", click), R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvStoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_store_status, "field 'tvStoreStatus'", TextView.class);
    target.tvVersionType = Utils.findRequiredViewAsType(source, R.id.tv_version_type, "field 'tvVersionType'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rvMenus = Utils.findRequiredViewAsType(source, R.id.rv_menus, "field 'rvMenus'", RecyclerView.class);
    target.tvComplaintPhone = Utils.findRequiredViewAsType(source, R.id.tv_complaint_phone, "field 'tvComplaintPhone'", TextView.class);
    target.llUpgrade = Utils.castView(clickView(source, R.id.ll_upgrade, "field 'llUpgrade' and method 'onViewClicked'", click), R.id.ll_upgrade, "field 'llUpgrade'", LinearLayout.class);
    target.clEarnings = Utils.findRequiredViewAsType(source, R.id.cl_earnings, "field 'clEarnings'", ConstraintLayout.class);
    // The view with id llCoupon must be a ConstraintLayout in the layout, or the cast check
    // throws.
    target.clayoutCoupon = Utils.castView(clickView(source, R.id.llCoupon, "field 'clayoutCoupon' and method 'onViewClicked'", click), R.id.llCoupon, "field 'clayoutCoupon'", ConstraintLayout.class);
    target.tvCoupon = Utils.castView(clickView(source, R.id.tvCoupon, "field 'tvCoupon' and method 'onViewClicked'", click), R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // Kept as a plain View, so any widget type under this id is accepted.
    target.navBg = Utils.findRequiredView(source, R.id.nav_bg, "field 'navBg'");
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", ObservableScrollView.class);
    // These twelve ids get a click but no field, yet must still exist. With the eight
    // click-and-field views above, clickViews holds twenty entries once construction finishes.
    int[] clickOnly = {R.id.ll_complaint, R.id.imgWithdraw, R.id.tvAll, R.id.tvPublish, R.id.tvDownload, R.id.tvOverrule,
        R.id.tvFinish, R.id.ll_about_us, R.id.tv_btn_logout, R.id.tv_btn_contact_us, R.id.ll_tools_box, R.id.ll_bind};
    for (int id : clickOnly) {
      clickView(source, id, "method 'onViewClicked'", click);
    }
  }

  /**
   * Looks up the required view, attaches the listener and records the view in clickViews. It
   * returns the view so callers can cast it into a field. Calling it twice for one id would record
   * the view twice, which unbind tolerates.
   */
  public final View clickView(View source, int id, String who, View.OnClickListener click) {
    View view = Utils.findRequiredView(source, id, who);
    view.setOnClickListener(click);
    clickViews.add(view);
    return view;
  }

  @Override
  public void unbind() {
    SYCMyFragment target = this.target;
    // A second unbind throws. target is read into a local and nulled first, so the field clearing
    // below works on the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to its views. Fragment code must not
    // use these fields after unbind.
    target.ivLeft = null;
    target.ivRight = null;
    target.ivRight1 = null;
    target.tvTitle = null;
    target.actionBar = null;
    target.rivAvatar = null;
    target.tvPhone = null;
    target.tvStoreStatus = null;
    target.tvVersionType = null;
    target.tvBalance = null;
    target.rvMenus = null;
    target.tvComplaintPhone = null;
    target.llUpgrade = null;
    target.clEarnings = null;
    target.clayoutCoupon = null;
    target.tvCoupon = null;
    target.llTool = null;
    target.navBg = null;
    target.swipeToLoadLayout = null;
    target.swipe_target = null;

    // Detaching the listeners stops views that outlive the binding from calling back into the
    // fragment. Clearing the list drops the binding's own references to them.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
