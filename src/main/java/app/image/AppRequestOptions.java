package app.image;

import android.graphics.Bitmap;

import d.e.a.g_2;
import d.e.a.n.i_2;
import d.e.a.n.n_2;
import d.e.a.n.p.j_2;
import d.e.a.n.r.d.l_2;
import d.e.a.r.h_2;

public final class AppRequestOptions extends h_2 implements Cloneable {
    @Override
    public AppRequestOptions F() {
        super.F();
        return this;
    }

    @Override
    public AppRequestOptions G() {
        return (AppRequestOptions) super.G();
    }

    @Override
    public AppRequestOptions H() {
        return (AppRequestOptions) super.H();
    }

    @Override
    public AppRequestOptions I() {
        return (AppRequestOptions) super.I();
    }

    @Override
    public AppRequestOptions d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public AppRequestOptions e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public AppRequestOptions b(boolean skipMemoryCache) {
        return (AppRequestOptions) super.b(skipMemoryCache);
    }

    @Override
    public AppRequestOptions c(int errorId) {
        return (AppRequestOptions) super.c(errorId);
    }

    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public AppRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public AppRequestOptions a(float sizeMultiplier) {
        return (AppRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public AppRequestOptions a(j_2 diskCacheStrategy) {
        return (AppRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions a(g_2 priority) {
        return (AppRequestOptions) super.a(priority);
    }

    @Override
    public AppRequestOptions a(int placeholderId) {
        return (AppRequestOptions) super.a(placeholderId);
    }

    @Override
    public AppRequestOptions a(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions) super.a(onlyRetrieveFromCache);
    }

    @Override
    public AppRequestOptions a(int width, int height) {
        return (AppRequestOptions) super.a(width, height);
    }

    @Override
    public AppRequestOptions a(d.e.a.n.g_2 signature) {
        return (AppRequestOptions) super.a(signature);
    }

    @Override
    public <Y> AppRequestOptions a(i_2<Y> option, Y value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @Override
    public AppRequestOptions a(Class<?> resourceClass) {
        return (AppRequestOptions) super.a(resourceClass);
    }

    @Override
    public AppRequestOptions a(l_2 downsampleStrategy) {
        return (AppRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public AppRequestOptions a(n_2<Bitmap> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    @SafeVarargs
    @Override
    @Deprecated
    public final AppRequestOptions a(n_2<Bitmap>... transformations) {
        return (AppRequestOptions) super.a(transformations);
    }

    @Override
    public AppRequestOptions a(d.e.a.r.a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public AppRequestOptions a() {
        return (AppRequestOptions) super.a();
    }
}
