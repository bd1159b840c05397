package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import d.e.a.j_2;
import d.e.a.o.h_2;
import d.e.a.o.m_2;

import java.io.File;

public class ImageRequestManager extends j_2 {

    public ImageRequestManager(d.e.a.c_2 glide, h_2 treeNode, m_2 lifecycle, Context context) {
        super(glide, treeNode, lifecycle, context);
    }

    @Override
    public ImageRequestBuilder<Drawable> b() {
        return (ImageRequestBuilder<Drawable>) super.b();
    }

    @Override
    public ImageRequestBuilder<File> c() {
        return (ImageRequestBuilder<File>) super.c();
    }

    @Override
    public ImageRequestBuilder<d.e.a.n.r.h.c_2> d() {
        return (ImageRequestBuilder<d.e.a.n.r.h.c_2>) super.d();
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> a(
            Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public ImageRequestBuilder<Bitmap> a() {
        return (ImageRequestBuilder<Bitmap>) super.a();
    }

    @Override
    public ImageRequestBuilder<Drawable> a(String string) {
        return (ImageRequestBuilder<Drawable>) super.a(string);
    }

    @Override
    public ImageRequestBuilder<Drawable> a(Uri bitmap) {
        return (ImageRequestBuilder<Drawable>) super.a(bitmap);
    }

    @Override
    public ImageRequestBuilder<Drawable> a(Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.a(resourceId);
    }

    @Override
    public ImageRequestBuilder<Drawable> a(Object model) {
        return (ImageRequestBuilder<Drawable>) super.a(model);
    }

    @Override
    public void a(d.e.a.r.h_2 requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.a(requestOptions);
        } else {
            super.a(new AppRequestOptions().a(requestOptions));
        }
    }
}
