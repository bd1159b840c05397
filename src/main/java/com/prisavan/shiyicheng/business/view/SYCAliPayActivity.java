/*
 * Payment screen whose title is set in initView. Any handled click closes it, and a long press
 * snapshots the pressed view into a bitmap and saves it to the gallery.
 */
package com.prisavan.shiyicheng.business.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.prisavan.shiyicheng.R;

import app.mvp.presenter.BasePresenter;
import app.mvp.view.BaseActivity;
import app.network.ImageSaver;

/**
 * 支付宝支付: 长按支付区域把所显示的内容 (收款码) 保存到相册
 */
public class SYCAliPayActivity extends BaseActivity {

    public RelativeLayout actionBar;
    public ImageView ivLeft;
    public TextView tvTitle;
    public ImageView ivRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ali_pay;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        tvTitle.setText("支付宝支付");
        ivRight.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        finish();
    }

    public void onLongClicked(View view) {
        // Bitmap.createBitmap rejects zero sizes, so a 0x0 view that has not been measured still
        // yields a 1x1 bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The toast reports the boolean result returned by ImageSaver.
        ToastUtils.showShort(ImageSaver.saveBitmapToGallery(this, bitmap) ? "图片已保存到相册" : "图片保存失败");
    }
}
