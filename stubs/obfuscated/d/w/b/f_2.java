// Stands for com.zzhoujay.richtext.RichTextConfig (RichText), around the config of one render; b_2 = RichTextConfigBuild:
// a(RichType) = type, a/b/c/d/e/f(boolean) = autoFix/autoPlay/clickable/noImage/resetSize/showBorder, a(int) = borderColor,
// b(float) = borderSize, a(float) = borderRadius, a(ScaleType) = scaleType, a(ImageFixCallback) = fix,
// b(ImageGetter) = imageGetter, a(Object) = bind, a(CacheType) = cache, a(TextView) = into.
package d.w.b;

import android.widget.TextView;

import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.RichType;

public class f_2 {

    public final RichTextConfig config;

    public f_2(RichTextConfig config) {
        this.config = config;
    }

    public static class b_2 {

        public final RichTextConfig.RichTextConfigBuild build;

        public b_2(RichTextConfig.RichTextConfigBuild build) {
            this.build = build;
        }

        public b_2 a(RichType richType) {
            build.type(richType);
            return this;
        }

        public b_2 a(boolean autoFix) {
            build.autoFix(autoFix);
            return this;
        }

        public b_2 b(boolean autoPlay) {
            build.autoPlay(autoPlay);
            return this;
        }

        public b_2 c(boolean clickable) {
            build.clickable(clickable);
            return this;
        }

        public b_2 d(boolean noImage) {
            build.noImage(noImage);
            return this;
        }

        public b_2 e(boolean resetSize) {
            build.resetSize(resetSize);
            return this;
        }

        public b_2 f(boolean showBorder) {
            build.showBorder(showBorder);
            return this;
        }

        public b_2 a(int borderColor) {
            build.borderColor(borderColor);
            return this;
        }

        public b_2 b(float borderSize) {
            build.borderSize(borderSize);
            return this;
        }

        public b_2 a(float borderRadius) {
            build.borderRadius(borderRadius);
            return this;
        }

        public b_2 a(ImageHolder.ScaleType scaleType) {
            build.scaleType(scaleType);
            return this;
        }

        public b_2 a(d.w.b.j.e_2 callback) {
            build.fix(callback);
            return this;
        }

        public b_2 b(d.w.b.j.f_2 imageGetter) {
            build.imageGetter(imageGetter);
            return this;
        }

        public b_2 a(Object tag) {
            build.bind(tag);
            return this;
        }

        public b_2 a(CacheType cacheType) {
            build.cache(cacheType);
            return this;
        }

        public RichText a(TextView textView) {
            return build.into(textView);
        }
    }
}
