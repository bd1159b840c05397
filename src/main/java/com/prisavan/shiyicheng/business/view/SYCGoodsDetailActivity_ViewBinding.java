/*
 * Butterknife binding for SYCGoodsDetailActivity: fills the activity's view fields by id and sends the
 * clicks of the ten ids of its @OnClick to onViewClicked; unbind undoes it all. The service icon is the
 * field ivService on iv_right1, while its click is on the id ivService, as the activity declares them.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.view.AmountView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Unbinder: the constructor does all of the binding in one pass, and unbind is the only
 * way to release it. A second unbind throws because target is null by then.
 */
public class SYCGoodsDetailActivity_ViewBinding implements Unbinder {

  /**
   * The bound activity, kept so that unbind can reach its fields. unbind sets it to null and
   * treats null as meaning the bindings were already cleared.
   */
  public SYCGoodsDetailActivity target;

  /** The views whose clicks go to onViewClicked, kept so unbind can detach their listeners. */
  public List<View> clickViews = new ArrayList<>();

  /**
   * Every lookup goes through Butterknife's required-view helpers, which throw
   * IllegalStateException when an id is absent from source or the view is not of the named class.
   * The quoted descriptions only feed that message, so a layout that drops or retypes any of these
   * ids fails here at bind time rather than leaving a null field.
   */
  public SYCGoodsDetailActivity_ViewBinding(final SYCGoodsDetailActivity target, View source) {
    this.target = target;

    // One debounced listener serves all of the click views and passes on the tapped view, so
    // onViewClicked has to tell them apart by the view's id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // Views that are both a field and a click target take two steps. clickView finds the view,
    // attaches the listener and records it for unbind, then castView checks that it is an
    // ImageView before it goes into the field.
    target.ivLeft = Utils.castView(clickView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'", click), R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.tvBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'tvBannerIndicator'", TextView.class);
    target.tvBannerCount = Utils.findRequiredViewAsType(source, R.id.banner_count, "field 'tvBannerCount'", TextView.class);
    target.rlBannerIndicator = Utils.findRequiredViewAsType(source, R.id.rl_banner_indicator, "field 'rlBannerIndicator'", RelativeLayout.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvGoodsMoneyDot = Utils.findRequiredViewAsType(source, R.id.tv_goods_money_dot, "field 'tvGoodsMoneyDot'", TextView.class);
    target.tvSaltPrice = Utils.findRequiredViewAsType(source, R.id.tv_salt_price, "field 'tvSaltPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvTagSelf = Utils.findRequiredViewAsType(source, R.id.tv_tag_self, "field 'tvTagSelf'", TextView.class);
    target.tvTagHot = Utils.findRequiredViewAsType(source, R.id.tv_tag_hot, "field 'tvTagHot'", TextView.class);
    target.tvTagNew = Utils.findRequiredViewAsType(source, R.id.tv_tag_new, "field 'tvTagNew'", TextView.class);
    target.tvTagFreeShipping = Utils.findRequiredViewAsType(source, R.id.tv_tag_freeShipping, "field 'tvTagFreeShipping'", TextView.class);
    target.tvTagOncePieceShipping = Utils.findRequiredViewAsType(source, R.id.tv_tag_oncePieceShipping, "field 'tvTagOncePieceShipping'", TextView.class);
    target.tvSelectParams = Utils.findRequiredViewAsType(source, R.id.tv_select_params, "field 'tvSelectParams'", TextView.class);
    target.llGoodsCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_goods_comment_container, "field 'llGoodsCommentContainer'", LinearLayout.class);
    target.rivGoodsCommentHeader = Utils.findRequiredViewAsType(source, R.id.riv_goods_comment_header, "field 'rivGoodsCommentHeader'", RoundedImageView.class);
    target.rivGoodsCommentUname = Utils.findRequiredViewAsType(source, R.id.riv_goods_comment_uname, "field 'rivGoodsCommentUname'", TextView.class);
    target.rivGoodsCommentTime = Utils.findRequiredViewAsType(source, R.id.riv_goods_comment_time, "field 'rivGoodsCommentTime'", TextView.class);
    target.rivGoodsCommentContent = Utils.findRequiredViewAsType(source, R.id.riv_goods_comment_content, "field 'rivGoodsCommentContent'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    // The field name rlBuyParams differs from its id, and the id rl_btn_select_params is what the
    // layout must contain.
    target.rlBuyParams = Utils.castView(clickView(source, R.id.rl_btn_select_params, "field 'rlBuyParams' and method 'onViewClicked'", click), R.id.rl_btn_select_params, "field 'rlBuyParams'", RelativeLayout.class);
    target.avNumber = Utils.findRequiredViewAsType(source, R.id.av_number, "field 'avNumber'", AmountView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivService'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rivGoodsImg = Utils.findRequiredViewAsType(source, R.id.riv_goods_img, "field 'rivGoodsImg'", RoundedImageView.class);
    target.tvGoodsMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_money1, "field 'tvGoodsMoney1'", TextView.class);
    target.tvGoodsMoneyDot1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_money_dot1, "field 'tvGoodsMoneyDot1'", TextView.class);
    // labelsView is looked up by tv_tab_2 and must be a LabelsView there, or binding throws.
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'labelsView'", LabelsView.class);
    // These ids only take the listener and back no field. Together with iv_left and
    // rl_btn_select_params above they make up the click ids, and each one must still exist in the
    // layout.
    int[] clickOnly = {R.id.tvCopy, R.id.tvDownload, R.id.iv_btn_close, R.id.tv_select_color, R.id.tvCopy1,
        R.id.tvDownload1, R.id.ivService, R.id.tvGetPrice};
    for (int id : clickOnly) {
      clickView(source, id, "method 'onViewClicked'", click);
    }
  }

  /**
   * Shared step for every click id: a required lookup, the shared listener, then an entry in
   * clickViews so unbind can detach it. The view is returned untyped, so callers that keep a field
   * cast it themselves. A repeated id would be recorded twice, which unbind tolerates because it
   * only sets the listener to null again.
   */
  public final View clickView(View source, int id, String who, View.OnClickListener click) {
    View view = Utils.findRequiredView(source, id, who);
    view.setOnClickListener(click);
    clickViews.add(view);
    return view;
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before anything else. The fields below can
    // still be reached through the local, while any later unbind call hits the null check.
    SYCGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to the views after unbinding.
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.actionBar = null;
    target.mBanner = null;
    target.tvBannerIndicator = null;
    target.tvBannerCount = null;
    target.rlBannerIndicator = null;
    target.rlPrice = null;
    target.tvGoodsMoney = null;
    target.tvGoodsMoneyDot = null;
    target.tvSaltPrice = null;
    target.tvGoodsName = null;
    target.tvStock = null;
    target.tvTagSelf = null;
    target.tvTagHot = null;
    target.tvTagNew = null;
    target.tvTagFreeShipping = null;
    target.tvTagOncePieceShipping = null;
    target.tvSelectParams = null;
    target.llGoodsCommentContainer = null;
    target.rivGoodsCommentHeader = null;
    target.rivGoodsCommentUname = null;
    target.rivGoodsCommentTime = null;
    target.rivGoodsCommentContent = null;
    target.tvCommentCount = null;
    target.rlBuyParams = null;
    target.avNumber = null;
    target.ivService = null;
    target.tvContent = null;
    target.rivGoodsImg = null;
    target.tvGoodsMoney1 = null;
    target.tvGoodsMoneyDot1 = null;
    target.labelsView = null;

    // The listener captures the constructor's target parameter rather than this.target. Without
    // removing it, a click after unbind would still call onViewClicked on the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Emptying the list also drops the binding's own references to the views.
    clickViews.clear();
  }
}
