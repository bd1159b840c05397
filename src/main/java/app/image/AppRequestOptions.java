/*
 * Extends Glide's RequestOptions so that every chained option call returns AppRequestOptions
 * instead of the base type, and callers can keep chaining without casts. Each override forwards to
 * the base method and casts its result. The cast holds because the base methods return either this
 * instance or a clone of it, and a clone keeps the runtime class. Locking, cloning and
 * auto-cloning follow the base class rules, so a locked instance has to be cloned before it is
 * changed.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.BaseRequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public AppRequestOptions lock() {
        // The base lock hands back its own type, so this instance is returned directly. After
        // locking, the base class refuses further option calls on it unless autoClone is set.
        super.lock();
        return this;
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @Override
    public AppRequestOptions disallowHardwareConfig() {
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public AppRequestOptions placeholder(int placeholderId) {
        return (AppRequestOptions) super.placeholder(placeholderId);
    }

    @Override
    public AppRequestOptions clone() {
        // The copy comes from the base clone, so it stays an AppRequestOptions and is unlocked
        // again, which makes it the way to change options that were locked.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public AppRequestOptions error(int errorId) {
        return (AppRequestOptions) super.error(errorId);
    }

    @Override
    public AppRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public AppRequestOptions signature(Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @Override
    public <Y> AppRequestOptions set(Option<Y> option, Y value) {
        // Y ties the value's type to the Option's declared type at compile time.
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public AppRequestOptions transform(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    /**
     * SafeVarargs is only allowed on final, static or private methods, which is why this override
     * is final and no subclass can replace it.
     */
    @SafeVarargs
    @Override
    @Deprecated
    public final AppRequestOptions transforms(Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.transforms(transformations);
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> options) {
        // Copies the given options onto this one; ImageRequestManager uses this to turn plain
        // RequestOptions into this type.
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public AppRequestOptions autoClone() {
        // Once set, later option calls on the locked instance return a modified clone instead of
        // failing, so callers must keep the value each call returns.
        return (AppRequestOptions) super.autoClone();
    }
}
