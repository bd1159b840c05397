package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import d.e.a.i_2;
import d.e.a.j_2;
import d.e.a.k_2;
import d.e.a.n.n_2;
import d.e.a.n.r.d.l_2;
import d.e.a.r.g_2;

import java.io.File;

@SuppressWarnings("unchecked")
public class ImageRequestBuilder<TranscodeType> extends i_2<TranscodeType> implements Cloneable {

    public ImageRequestBuilder(d.e.a.c_2 glide, j_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> G() {
        return (ImageRequestBuilder<TranscodeType>) super.G();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> H() {
        return (ImageRequestBuilder<TranscodeType>) super.H();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> I() {
        return (ImageRequestBuilder<TranscodeType>) super.I();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> d() {
        return (ImageRequestBuilder<TranscodeType>) super.d();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> e() {
        return (ImageRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> c(int errorId) {
        return (ImageRequestBuilder<TranscodeType>) super.c(errorId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> b(boolean skipMemoryCache) {
        return (ImageRequestBuilder<TranscodeType>) super.b(skipMemoryCache);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> c() {
        return (ImageRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> b() {
        return (ImageRequestBuilder<TranscodeType>) super.b();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> b(g_2<TranscodeType> targetListener) {
        return (ImageRequestBuilder<TranscodeType>) super.b(targetListener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(d.e.a.n.p.j_2 diskCacheStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.a(diskCacheStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(d.e.a.g_2 priority) {
        return (ImageRequestBuilder<TranscodeType>) super.a(priority);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(int placeholderId) {
        return (ImageRequestBuilder<TranscodeType>) super.a(placeholderId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(boolean onlyRetrieveFromCache) {
        return (ImageRequestBuilder<TranscodeType>) super.a(onlyRetrieveFromCache);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(int width, int height) {
        return (ImageRequestBuilder<TranscodeType>) super.a(width, height);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(d.e.a.n.g_2 signature) {
        return (ImageRequestBuilder<TranscodeType>) super.a(signature);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> a(d.e.a.n.i_2<Y> option, Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(Class<?> resourceClass) {
        return (ImageRequestBuilder<TranscodeType>) super.a(resourceClass);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(l_2 downsampleStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.a(downsampleStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(n_2<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @Override
    @Deprecated
    public ImageRequestBuilder<TranscodeType> a(n_2<Bitmap>... transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(d.e.a.r.a_2<?> options) {
        return (ImageRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(k_2<?, ? super TranscodeType> transitionOptions) {
        super.a(transitionOptions);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(g_2<TranscodeType> requestListener) {
        super.a(requestListener);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(Object model) {
        super.a(model);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(String string) {
        super.a(string);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(Uri uri) {
        super.a(uri);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(File file) {
        super.a(file);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.a(resourceId);
    }
}
