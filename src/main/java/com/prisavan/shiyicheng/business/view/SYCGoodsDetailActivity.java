/*
 * Shows one goods item and lets the user pick a color and amount, copy the product link or request
 * an order. initView reads the goods id from the launching intent, sizes a square image banner and
 * asks the presenter for colors, the first comment page and the detail. The results come back
 * through showGoodsDetail, showColors, showLatestComment and showReceiveResult, which fill the
 * views. Config and user data are stored as JSON strings in Prefs and parsed with Gson on each
 * use; they decide whether the price row shows and whether the price, copy and download actions
 * run or open an approval dialog.
 */
package com.prisavan.shiyicheng.business.view;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.donkingliang.labels.LabelsView;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.ColorEntity;
import com.prisavan.shiyicheng.network.entity.ConfigEntity;
import com.prisavan.shiyicheng.network.entity.GoodsBean;
import com.prisavan.shiyicheng.network.entity.GoodsCommentEntity;
import com.prisavan.shiyicheng.network.entity.UserEntity;
import com.prisavan.shiyicheng.view.AmountView;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ClipboardUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.ImageGetter;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import app.mvp.view.BaseActivity;
import app.ui.dialog.DialogUtils;
import app.presenter.GoodsDetailPresenter;
import app.config.AppConfig;
import app.network.RelativeTimeFormatter;
import app.network.Prefs;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;
import com.zzhoujay.richtext.callback.ImageLoadNotify;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements ImageGetter so that the rich-text setup in showGoodsDetail can pass this activity as
 * the source of every image in the HTML description.
 */
public class SYCGoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements ImageGetter {

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.actionBar)
    public RelativeLayout actionBar;

    @BindView(R.id.mBanner)
    public Banner mBanner;
    @BindView(R.id.banner_indicator)
    public TextView tvBannerIndicator;
    @BindView(R.id.banner_count)
    public TextView tvBannerCount;
    @BindView(R.id.rl_banner_indicator)
    public RelativeLayout rlBannerIndicator;

    @BindView(R.id.rl_price)
    public RelativeLayout rlPrice;
    @BindView(R.id.tv_goods_money)
    public TextView tvGoodsMoney;
    @BindView(R.id.tv_goods_money_dot)
    public TextView tvGoodsMoneyDot;
    @BindView(R.id.tv_salt_price)
    public TextView tvSaltPrice;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;

    @BindView(R.id.tv_stock)
    public TextView tvStock;
    @BindView(R.id.tv_tag_self)
    public TextView tvTagSelf;
    @BindView(R.id.tv_tag_hot)
    public TextView tvTagHot;
    @BindView(R.id.tv_tag_new)
    public TextView tvTagNew;
    @BindView(R.id.tv_tag_freeShipping)
    public TextView tvTagFreeShipping;
    @BindView(R.id.tv_tag_oncePieceShipping)
    public TextView tvTagOncePieceShipping;

    @BindView(R.id.tv_select_params)
    public TextView tvSelectParams;

    @BindView(R.id.ll_goods_comment_container)
    public LinearLayout llGoodsCommentContainer;
    @BindView(R.id.riv_goods_comment_header)
    public RoundedImageView rivGoodsCommentHeader;
    @BindView(R.id.riv_goods_comment_uname)
    public TextView rivGoodsCommentUname;
    @BindView(R.id.riv_goods_comment_time)
    public TextView rivGoodsCommentTime;
    @BindView(R.id.riv_goods_comment_content)
    public TextView rivGoodsCommentContent;
    @BindView(R.id.tv_comment_count)
    public TextView tvCommentCount;

    @BindView(R.id.rl_btn_select_params)
    public RelativeLayout rlBuyParams;
    @BindView(R.id.av_number)
    public AmountView avNumber;
    @BindView(R.id.iv_right1)
    public ImageView ivService;

    @BindView(R.id.tv_content)
    public TextView tvContent;

    @BindView(R.id.riv_goods_img)
    public RoundedImageView rivGoodsImg;

    @BindView(R.id.tv_goods_money1)
    public TextView tvGoodsMoney1;
    @BindView(R.id.tv_goods_money_dot1)
    public TextView tvGoodsMoneyDot1;
    @BindView(R.id.tv_tab_2)
    public LabelsView labelsView;

    public boolean hasBuyPermission = false;
    /**
     * Set to true when the parameter panel is opened or once the purchase hint dialog has
     * appeared; the tv_select_color branch shows that dialog only while this is still false.
     */
    public boolean permissionHintShown = false;
    /**
     * Filled from the detail response; the copy action checks it for emptiness before it writes to
     * the clipboard.
     */
    public String productLink;
    /**
     * Zero means no goods; initView finishes the activity for any value at or below zero before
     * any request is sent.
     */
    public int goodsId = 0;
    /**
     * Full image URLs, each relative path prefixed with baseUrl; rebuilt from scratch on every
     * detail response and handed to the banner with setDatas.
     */
    public ArrayList<String> imageUrls;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("GOODS_DETAIL_ACTIVITY_GET_GOODS_DETAIL");  //商品详情
        tags.add("GOODS_DETAIL_ACTIVITY_GET_GOODS_COLORS");  //商品颜色
        tags.add("GOODS_DETAIL_ACTIVITY_GET_GOODS_COMMENTS");  //商品评价
        tags.add("GOODS_DETAIL_ACTIVITY_INSERT_ORDER");  //领取
        return tags;
    }

    @Override
    public void initView() {
        // The status bar is made translucent, and the action bar is padded by the bar's height so
        // the title does not sit underneath it.
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));

        // With no stored config, ivService keeps the image from the layout. With a config that
        // lacks distribution data, it falls back to ic_service; the null check also covers Gson
        // returning null for a JSON null.
        String config = Prefs.getString("CONFIG_INFO", "");
        ConfigEntity.ConfigListBean configBean;
        if (!TextUtils.isEmpty(config)) {
            Gson gson = new Gson();
            configBean = gson.fromJson(config, ConfigEntity.ConfigListBean.class);
            if (configBean != null && configBean.getDistribution() != null) {
                Glide.with(this)
                        .load(AppConfig.getInstance().baseUrl + configBean.getDistribution().getIconUrl())
                        .placeholder(R.mipmap.ic_empty)
                        .error(R.mipmap.ic_empty)
                        .into(ivService);
            } else {
                ivService.setImageResource(R.mipmap.ic_service);
            }
        }


        tvTitle.setText("商品详情");
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);

        // A missing GOODS_ID extra defaults to 0, so it takes the same toast-and-finish path as a
        // bad id. The return skips the banner setup and the requests.
        goodsId = getIntent().getIntExtra("GOODS_ID", 0);
        if (goodsId <= 0) {
            ToastUtils.showLong("商品不存在");
            finish();
            return;
        }

        // The banner and its indicator overlay both get a square size equal to the screen width,
        // for example 1080×1080 on a screen 1080 pixels wide.
        int screenWidth = ScreenUtils.getScreenWidth();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, screenWidth);
        mBanner.setLayoutParams(layoutParams);
        rlBannerIndicator.setLayoutParams(layoutParams);
        // The adapter is built before any detail has arrived; the real URL list is supplied later
        // by setDatas in showGoodsDetail. The banner pages every 3000 ms.
        mBanner.setAdapter(new BannerImageAdapter<String>(imageUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .placeholder(R.mipmap.ic_empty)
                        .error(R.mipmap.ic_empty)
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setLoopTime(3000);


        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The banner position is zero-based and is shown one-based. Together with
                // tvBannerCount's "/N" text, this reads as "1/N" on the first image. It updates on
                // every scroll callback, not only when a page is selected.
                int current = position + 1;
                tvBannerIndicator.setText(current + "");
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setFlags replaces the paint's whole flag set with just the strike-through flag.
        tvSaltPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //设置删除线

        // A fixed value of 100 is passed to the amount picker, independent of the stock count from
        // the detail response.
        avNumber.setGoodsStorage(100);

        presenter.loadGoodsColors(goodsId);
        // Comments are requested as page 1 with a page size of 10; showLatestComment displays only
        // the first entry of that page.
        presenter.loadGoodsComments(goodsId, 1, 10);
        presenter.loadGoodsDetail(goodsId);

        // Reads the same stored config a second time, this time to decide whether the price row is
        // visible.
        initConfig();
    }

    /**
     * Hides the price row only when the isCheck dictionary value is exactly "1" and shows it for
     * any other value. With no stored config or no isCheck entry, the row keeps its current
     * visibility.
     */
    public final void initConfig() {
        String config = Prefs.getString("CONFIG_INFO", "");
        ConfigEntity.ConfigListBean configBean;
        if (!TextUtils.isEmpty(config)) {
            Gson gson = new Gson();
            configBean = gson.fromJson(config, ConfigEntity.ConfigListBean.class);
            if (configBean.getIsCheck() != null) {
                String isCheck = configBean.getIsCheck().getDictionaryValue();  //是否显示价格,1:不显示
                if ("1".equals(isCheck)) {
                    rlPrice.setVisibility(View.GONE);
                } else {
                    rlPrice.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void showGoodsDetail(GoodsBean goodsBean) {
        if (goodsBean != null) {
            imageUrls = new ArrayList<>();
            // A list of three relative paths yields three full URLs and the count "/3". A null or
            // empty list yields one URL built from the small image and the count "/1".
            if (goodsBean.getImageList() != null && goodsBean.getImageList().size() > 0) {
                for (String img : goodsBean.getImageList()) {
                    imageUrls.add(AppConfig.getInstance().baseUrl + img);
                }
                tvBannerCount.setText("/" + goodsBean.getImageList().size());
            } else {
                tvBannerCount.setText("/1");
                imageUrls.add(AppConfig.getInstance().baseUrl + goodsBean.getGoodsSamllImgUrl());
            }

            // The small image is also the thumbnail in the buy panel; choosing a color in
            // showColors can later replace it with that color's image.
            Glide.with(this)
                    .load(AppConfig.getInstance().baseUrl + goodsBean.getGoodsSamllImgUrl())
                    .placeholder(R.mipmap.ic_empty)
                    .error(R.mipmap.ic_empty)
                    .centerCrop()
                    .into(rivGoodsImg);

            productLink = goodsBean.getProductLink();

            mBanner.setDatas(imageUrls);
            // The id is shown in brackets before the name, for example id 12 and name "Tea" give
            // "【12】Tea".
            tvGoodsName.setText("【" + goodsBean.getId() + "】" + goodsBean.getGoodsName());
            // TextUtils.isEmpty covers both null and "", so either one shows "0.00"; any other
            // price string is shown unchanged.
            tvGoodsMoney.setText(TextUtils.isEmpty(goodsBean.getAfterRollPrice()) ? "0.00" : goodsBean.getAfterRollPrice());
            // Formatted to two decimals in the default locale, so 12.5 becomes "12.50".
            tvSaltPrice.setText(String.format("%.2f", goodsBean.getPurchasePrice()));

            tvSaltPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //设置删除线

            // Each tag is visible only when its flag is true and is removed from layout otherwise,
            // so the remaining tags close up.
            tvTagSelf.setVisibility(goodsBean.isZiYing() ? View.VISIBLE : View.GONE);
            tvTagHot.setVisibility(goodsBean.isHot() ? View.VISIBLE : View.GONE);
            tvTagNew.setVisibility(goodsBean.isNew() ? View.VISIBLE : View.GONE);
            tvTagFreeShipping.setVisibility(goodsBean.isBaoYou() ? View.VISIBLE : View.GONE);
            tvTagOncePieceShipping.setVisibility(goodsBean.isYjdf() ? View.VISIBLE : View.GONE);

            // The stock count fills the %d slot, so a stock of 25 reads 库存量25件.
            tvStock.setText(String.format("库存量%d件", goodsBean.getStock()));

            // 解析HTML
            if (!TextUtils.isEmpty(goodsBean.getGoodsDesc())) {
                // With an empty description this whole block is skipped, and tvContent keeps
                // whatever it showed before.
                RichTextConfig.RichTextConfigBuild richTextConfig = RichText.fromHtml(goodsBean.getGoodsDesc());
                richTextConfig.type(RichType.html);
                richTextConfig.autoFix(true);
                richTextConfig.autoPlay(true);
                richTextConfig.showBorder(false);
                richTextConfig.borderColor(0xffff0000);
                richTextConfig.borderSize(1.0f);
                richTextConfig.borderRadius(15f);
                richTextConfig.scaleType(ImageHolder.ScaleType.fit_center);
                richTextConfig.fix(new ImageFixCallback() {
                    @Override
                    public void onInit(ImageHolder holder) {
                    }

                    @Override
                    public void onImageReady(ImageHolder holder, int imageWidth, int imageHeight) {
                    }

                    @Override
                    public void onLoading(ImageHolder holder) {

                    }

                    @Override
                    public void onFailure(ImageHolder holder, Exception e) {

                    }

                    // 宽度超过半屏的图片交给库按最大尺寸缩放，其余保持原尺寸
                    @Override
                    public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                        // The threshold is half the current screen width. On a 1080-pixel screen a
                        // 600-pixel-wide image takes the first branch, while a 400×300 image keeps
                        // 400×300.
                        if (imageWidth > ScreenUtils.getScreenWidth() / 2) {
                            sizeHolder.setSize(Integer.MAX_VALUE, Integer.MIN_VALUE);
                        } else {
                            sizeHolder.setSize(imageWidth, imageHeight);
                        }
                    }
                });

                richTextConfig.noImage(false);
                richTextConfig.resetSize(true);
                richTextConfig.clickable(false);
                // Every image is requested through getDrawable below. bind(this) ties the
                // rendering to this activity so that RichText.clear(this) in onDestroy can release
                // it.
                richTextConfig.imageGetter(this);
                richTextConfig.bind(this);
                richTextConfig.cache(CacheType.all);
                richTextConfig.into(tvContent);
            }
        }
    }


    /**
     * Only the exact string "1" counts as success; null or any other value shows the failure
     * toast.
     */
    public void showReceiveResult(String result) {
        if ("1".equals(result)) {
            ToastUtils.showLong("领取成功");
        } else {
            ToastUtils.showLong("领取失败");
        }
    }

    /**
     * A null list is ignored. Otherwise each label shows a color's size/color name, and the click
     * position indexes back into the same list to fetch that color's image.
     */
    public void showColors(List<ColorEntity.ColorBean> colors) {
        if (colors != null) {
            labelsView.setLabels(colors, (label, position, data) -> data.getSizeColorName());
            labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                @Override
                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                    if (colors.size() > 0) {
                        ColorEntity.ColorBean bean = colors.get(position);
                        if (bean.getImageUrl() != null && !"".equals(bean.getImageUrl())) {
                            Glide.with(SYCGoodsDetailActivity.this)
                                    .load(AppConfig.getInstance().baseUrl + bean.getImageUrl())
                                    .placeholder(R.mipmap.ic_empty)
                                    .error(R.mipmap.ic_empty)
                                    .centerCrop()
                                    .into(rivGoodsImg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Only the first comment of the page is shown, and the total fills the count, for example 37
     * gives "(37)". A null body or an empty list hides the whole comment block.
     */
    public void showLatestComment(GoodsCommentEntity.CommentBodyBean commentBody, int totalComment) {
        if (null != commentBody && commentBody.getList() != null && commentBody.getList().size() > 0) {
            GoodsCommentEntity.CommentBodyBean.CommentBean comment = commentBody.getList().get(0);
            Glide.with(SYCGoodsDetailActivity.this)
                    .load(AppConfig.getInstance().baseUrl + comment.getCommentsImgUrl())
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .centerCrop()
                    .into(rivGoodsCommentHeader);
            tvCommentCount.setText(String.format("(%d)", totalComment));
            rivGoodsCommentUname.setText(comment.getCommentsContent());

            // A value with a T between date and time becomes the space-separated form the pattern
            // expects. The pattern is parsed in the default time zone.
            String commentTime = comment.getCreateTime().replace("T", " ");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                // parse reads from the start of the string and can stop before its end, so
                // trailing text after the seconds is ignored. Text that does not match hides the
                // time view instead of showing a wrong value.
                Date date = simpleDateFormat.parse(commentTime);
                String time = RelativeTimeFormatter.formatRelativeTime(date.getTime());
                rivGoodsCommentTime.setText(time);
            } catch (ParseException e) {
                e.printStackTrace();
                rivGoodsCommentTime.setVisibility(View.GONE);
            }

            rivGoodsCommentContent.setText(comment.getCommentsContent());
            llGoodsCommentContainer.setVisibility(View.VISIBLE);
        } else {
            llGoodsCommentContainer.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tvCopy, R.id.tvDownload, R.id.iv_btn_close, R.id.iv_left, R.id.rl_btn_select_params, R.id.tv_select_color, R.id.tvCopy1, R.id.tvDownload1, R.id.ivService, R.id.tvGetPrice})
    @SuppressLint("SetTextI18n")
    public void onViewClicked(View view) {
        // Each listed view id maps to one branch; ids not handled in the switch do nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tvGetPrice:
            case R.id.ivService:
                // With no stored user, nothing happens. An isApprove value of 0 opens dialog type
                // 1 with true, and any other value opens type 2 with false.
                String userInfo = Prefs.getString("USER_INFO", "");
                if (!TextUtils.isEmpty(userInfo)) {
                    Gson gson = new Gson();
                    UserEntity.UserBean userInfoBean = gson.fromJson(userInfo, UserEntity.UserBean.class);
                    if (userInfoBean.getIsApprove() == 0) {
                        DialogUtils.showConfigAlertDialog(this, 1, true);
                    } else {
                        DialogUtils.showConfigAlertDialog(this, 2, false);
                    }
                }
                break;
            case R.id.iv_btn_close:
                rlBuyParams.setVisibility(View.GONE);
                break;
            case R.id.rl_btn_select_params:
                // Opening the panel marks the hint as shown, which suppresses the hint dialog in
                // the tv_select_color branch.
                permissionHintShown = true;
                rlBuyParams.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_select_color:
                // At least one color must be selected; only the first selected one is used. The
                // summary has the form "name(amount)", for example "Red(2)", and the panel is
                // closed.
                List<ColorEntity.ColorBean> list = labelsView.getSelectLabelDatas();
                if (list != null && list.size() > 0) {
                    ColorEntity.ColorBean bean = list.get(0);
                    tvSelectParams.setText(bean.getSizeColorName() + "(" + avNumber.getAmount() + ")");
                    rlBuyParams.setVisibility(View.GONE);
                    if (!permissionHintShown) {
                        permissionHintShown = true;
                        DialogUtils.showCustomServiceDialog(SYCGoodsDetailActivity.this, "您目前的权限无法购买，请联系客服");
                    }
                    if (hasBuyPermission) {
                    }
                } else {
                    ToastUtils.showLong("请选择参数");
                }
                break;
            case R.id.tvCopy:
            case R.id.tvCopy1:
                // Copying needs a stored, approved user and a non-empty product link; the early
                // return on an empty link skips the success toast.
                String userInfo1 = Prefs.getString("USER_INFO", "");
                if (!TextUtils.isEmpty(userInfo1)) {
                    Gson gson = new Gson();
                    UserEntity.UserBean userInfoBean = gson.fromJson(userInfo1, UserEntity.UserBean.class);
                    if (userInfoBean.getIsApprove() == 0) {
                        DialogUtils.showConfigAlertDialog(this, 1, true);
                    } else {
                        if (TextUtils.isEmpty(productLink)) {
                            ToastUtils.showLong("商品链接为空");
                            return;
                        }
                        ClipboardUtil.clipboardCopyText(SYCGoodsDetailActivity.this, productLink);

                        ToastUtils.showLong("复制成功");
                    }
                }
                break;
            case R.id.tvDownload:
            case R.id.tvDownload1:
                String userInfo2 = Prefs.getString("USER_INFO", "");
                if (!TextUtils.isEmpty(userInfo2)) {
                    Gson gson = new Gson();
                    UserEntity.UserBean userInfoBean = gson.fromJson(userInfo2, UserEntity.UserBean.class);
                    if (userInfoBean.getIsApprove() == 0) {
                        DialogUtils.showConfigAlertDialog(this, 1, true);
                    } else {
                        // Sends this goods id and the stored USER_ID, which defaults to 0 when
                        // none is stored, to the presenter's order insert.
                        int userId = Prefs.getInt("USER_ID", 0);
                        presenter.insertOrderInfo(goodsId, userId);
                    }
                }
                break;
        }
    }

    @Override
    public GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    public void recycle() {

    }

    @Override
    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
        // Returns the same ic_empty drawable for every image holder, whatever its source.
        return ContextCompat.getDrawable(this, R.mipmap.ic_empty);
    }

    @Override
    public void registerImageLoadNotify(ImageLoadNotify imageLoadNotify) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and releases rich-text work bound to this activity in
        // showGoodsDetail.
        RichText.clear(this);
    }
}
