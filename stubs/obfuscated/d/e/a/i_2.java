// Stands for com.bumptech.glide.RequestBuilder (the app's ImageRequestBuilder extends it).
package d.e.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

import d.e.a.n.n_2;
import d.e.a.n.r.d.l_2;
import d.e.a.r.a_2;

import java.io.File;

@SuppressWarnings("unchecked")
public class i_2<TranscodeType> extends RequestBuilder<TranscodeType> implements a_2<RequestBuilder<TranscodeType>> {

    protected i_2(c_2 glide, j_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide.glide, requestManager, transcodeClass, context);
    }

    @Override
    public i_2<TranscodeType> clone() {
        return (i_2<TranscodeType>) super.clone();
    }

    public i_2<TranscodeType> G() {
        return (i_2<TranscodeType>) optionalCenterCrop();
    }

    public i_2<TranscodeType> H() {
        return (i_2<TranscodeType>) optionalCenterInside();
    }

    public i_2<TranscodeType> I() {
        return (i_2<TranscodeType>) optionalFitCenter();
    }

    public i_2<TranscodeType> b() {
        return (i_2<TranscodeType>) centerCrop();
    }

    public i_2<TranscodeType> c() {
        return (i_2<TranscodeType>) centerInside();
    }

    public i_2<TranscodeType> d() {
        return (i_2<TranscodeType>) circleCrop();
    }

    public i_2<TranscodeType> e() {
        return (i_2<TranscodeType>) disallowHardwareConfig();
    }

    public i_2<TranscodeType> a(boolean onlyRetrieveFromCache) {
        return (i_2<TranscodeType>) onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    public i_2<TranscodeType> b(boolean skipMemoryCache) {
        return (i_2<TranscodeType>) skipMemoryCache(skipMemoryCache);
    }

    public i_2<TranscodeType> a(int errorId) {
        return (i_2<TranscodeType>) error(errorId);
    }

    public i_2<TranscodeType> c(int placeholderId) {
        return (i_2<TranscodeType>) placeholder(placeholderId);
    }

    public i_2<TranscodeType> a(float sizeMultiplier) {
        return (i_2<TranscodeType>) sizeMultiplier(sizeMultiplier);
    }

    public i_2<TranscodeType> a(d.e.a.n.p.j_2 diskCacheStrategy) {
        return (i_2<TranscodeType>) diskCacheStrategy(diskCacheStrategy);
    }

    public i_2<TranscodeType> a(g_2 priority) {
        return (i_2<TranscodeType>) priority(Priority.valueOf(priority.name()));
    }

    public i_2<TranscodeType> a(int width, int height) {
        return (i_2<TranscodeType>) override(width, height);
    }

    public i_2<TranscodeType> a(d.e.a.n.g_2 signature) {
        return (i_2<TranscodeType>) signature(signature);
    }

    public <Y> i_2<TranscodeType> a(d.e.a.n.i_2<Y> option, Y value) {
        return (i_2<TranscodeType>) set(option.option, value);
    }

    public i_2<TranscodeType> a(Class<?> resourceClass) {
        return (i_2<TranscodeType>) decode(resourceClass);
    }

    public i_2<TranscodeType> a(l_2 downsampleStrategy) {
        return (i_2<TranscodeType>) downsample(downsampleStrategy);
    }

    public i_2<TranscodeType> a(n_2<Bitmap> transformation) {
        return (i_2<TranscodeType>) transform(transformation);
    }

    @Deprecated
    public i_2<TranscodeType> a(n_2<Bitmap>... transformations) {
        return (i_2<TranscodeType>) transforms(transformations);
    }

    public i_2<TranscodeType> a(a_2<?> options) {
        return (i_2<TranscodeType>) apply((BaseRequestOptions<?>) options);
    }

    public i_2<TranscodeType> a(k_2<?, ? super TranscodeType> transitionOptions) {
        return (i_2<TranscodeType>) transition(transitionOptions);
    }

    public i_2<TranscodeType> b(d.e.a.r.g_2<TranscodeType> requestListener) {
        return (i_2<TranscodeType>) listener(requestListener);
    }

    public i_2<TranscodeType> a(d.e.a.r.g_2<TranscodeType> requestListener) {
        return (i_2<TranscodeType>) addListener(requestListener);
    }

    public i_2<TranscodeType> a(Object model) {
        return (i_2<TranscodeType>) load(model);
    }

    public i_2<TranscodeType> a(String string) {
        return (i_2<TranscodeType>) load(string);
    }

    public i_2<TranscodeType> a(Uri uri) {
        return (i_2<TranscodeType>) load(uri);
    }

    public i_2<TranscodeType> a(File file) {
        return (i_2<TranscodeType>) load(file);
    }

    public i_2<TranscodeType> a(Integer resourceId) {
        return (i_2<TranscodeType>) load(resourceId);
    }

    public ViewTarget<ImageView, TranscodeType> a(ImageView view) {
        return into(view);
    }
}
