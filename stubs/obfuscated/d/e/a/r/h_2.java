// Stands for com.bumptech.glide.request.RequestOptions (the app's AppRequestOptions extends it).
package d.e.a.r;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import d.e.a.g_2;
import d.e.a.n.i_2;
import d.e.a.n.n_2;
import d.e.a.n.p.j_2;
import d.e.a.n.r.d.l_2;

public class h_2 extends RequestOptions implements a_2<RequestOptions> {

    public h_2 F() {
        return (h_2) lock();
    }

    public h_2 G() {
        return (h_2) optionalCenterCrop();
    }

    public h_2 H() {
        return (h_2) optionalCenterInside();
    }

    public h_2 I() {
        return (h_2) optionalFitCenter();
    }

    public h_2 a() {
        return (h_2) autoClone();
    }

    public h_2 b() {
        return (h_2) centerCrop();
    }

    public h_2 c() {
        return (h_2) centerInside();
    }

    public h_2 d() {
        return (h_2) circleCrop();
    }

    public h_2 e() {
        return (h_2) disallowHardwareConfig();
    }

    public h_2 a(boolean onlyRetrieveFromCache) {
        return (h_2) onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    public h_2 b(boolean skipMemoryCache) {
        return (h_2) skipMemoryCache(skipMemoryCache);
    }

    public h_2 a(int errorId) {
        return (h_2) error(errorId);
    }

    public h_2 c(int placeholderId) {
        return (h_2) placeholder(placeholderId);
    }

    public h_2 a(float sizeMultiplier) {
        return (h_2) sizeMultiplier(sizeMultiplier);
    }

    public h_2 a(j_2 diskCacheStrategy) {
        return (h_2) diskCacheStrategy(diskCacheStrategy);
    }

    public h_2 a(g_2 priority) {
        return (h_2) priority(Priority.valueOf(priority.name()));
    }

    public h_2 a(int width, int height) {
        return (h_2) override(width, height);
    }

    public h_2 a(d.e.a.n.g_2 signature) {
        return (h_2) signature(signature);
    }

    public <Y> h_2 a(i_2<Y> option, Y value) {
        return (h_2) set(option.option, value);
    }

    public h_2 a(Class<?> resourceClass) {
        return (h_2) decode(resourceClass);
    }

    public h_2 a(l_2 downsampleStrategy) {
        return (h_2) downsample(downsampleStrategy);
    }

    public h_2 a(n_2<Bitmap> transformation) {
        return (h_2) transform(transformation);
    }

    @Deprecated
    public h_2 a(n_2<Bitmap>... transformations) {
        return (h_2) transforms(transformations);
    }

    public h_2 a(a_2<?> options) {
        return (h_2) apply((BaseRequestOptions<?>) options);
    }
}
