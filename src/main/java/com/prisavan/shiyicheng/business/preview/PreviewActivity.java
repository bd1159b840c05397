/*
 * Shows one image full screen in a zoomable PhotoView. Glide loads it either from a path string in
 * the IMAGE_PREVIEW extra, or from the intent's data Uri when a URI_PREVIEW extra is present. A
 * progress dialog opens before loading, and the shared listener closes it on both success and
 * failure. Failure also shows a toast and closes the screen, and tapping the image closes it as
 * well.
 */
package com.prisavan.shiyicheng.business.preview;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import cn.udesk.AndroidBarUtils;

import app.mvp.view.BaseActivity;
import app.mvp.presenter.BasePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prisavan.shiyicheng.R;
import com.github.chrisbanes.photoview.PhotoView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

/**
 * 图片预览
 */
public class PreviewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {


        AndroidBarUtils.setTranslucent(this);
        //加载监听
        RequestListener loadListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                dismissDialog();
                ToastUtils.showLong("图片加载失败");
                finish();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                dismissDialog();
                return false;
            }
        };
        showDialog("图片加载中...");
        PhotoView photoView = findViewById(R.id.photo_view);
        if (getIntent().hasExtra("IMAGE_PREVIEW")) {
            String path = getIntent().getStringExtra("IMAGE_PREVIEW");
            Glide.with(this)
                    .load(path)
                    .listener(loadListener)
                    .into(photoView);

        }

        // Only the presence of this extra is checked. The Uri itself comes from getData, so
        // callers must also set the intent data.
        if (getIntent().hasExtra("URI_PREVIEW")) {
            Uri uri = getIntent().getData();
            Glide.with(this)
                    .load(uri)
                    .listener(loadListener)
                    .into(photoView);
        }
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter and no event tags.
        return null;
    }

    @Override
    public ArrayList<String> getEventTags() {
        return null;
    }
}
