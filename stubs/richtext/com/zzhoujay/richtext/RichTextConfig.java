// Stand-in for RichText (zzhoujay, not served by any registry): com.zzhoujay.richtext.RichTextConfig and its RichTextConfigBuild,
// the settings of one render, set through the builder that RichText.fromHtml returns.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.ImageGetter;

public final class RichTextConfig {

    public final String source;
    public RichType richType;
    public boolean autoFix = true;
    /**
     * The autoPlay, showBorder, borderColor, borderSize, borderRadius, scaleType and cacheType
     * settings are only stored here; this stub's render never reads them, while RichText uses them
     * to play GIFs, draw image borders, scale images and cache renders.
     */
    public boolean autoPlay;
    public boolean showBorder;
    public int borderColor;
    public float borderSize;
    public float borderRadius;
    public ImageHolder.ScaleType scaleType = ImageHolder.ScaleType.none;
    public ImageFixCallback imageFixCallback;
    public boolean noImage;
    public boolean resetSize;
    public boolean clickable;
    public ImageGetter imageGetter;
    public CacheType cacheType = CacheType.all;
    Object tag;

    private RichTextConfig(String source, RichType richType) {
        this.source = source;
        this.richType = richType;
    }

    public static final class RichTextConfigBuild {

        private final RichTextConfig config;

        RichTextConfigBuild(String source, RichType richType) {
            config = new RichTextConfig(source, richType);
        }

        public RichTextConfigBuild type(RichType richType) {
            config.richType = richType;
            return this;
        }

        public RichTextConfigBuild autoFix(boolean autoFix) {
            config.autoFix = autoFix;
            return this;
        }

        public RichTextConfigBuild autoPlay(boolean autoPlay) {
            config.autoPlay = autoPlay;
            return this;
        }

        public RichTextConfigBuild showBorder(boolean showBorder) {
            config.showBorder = showBorder;
            return this;
        }

        public RichTextConfigBuild borderColor(int borderColor) {
            config.borderColor = borderColor;
            return this;
        }

        public RichTextConfigBuild borderSize(float borderSize) {
            config.borderSize = borderSize;
            return this;
        }

        public RichTextConfigBuild borderRadius(float borderRadius) {
            config.borderRadius = borderRadius;
            return this;
        }

        public RichTextConfigBuild scaleType(ImageHolder.ScaleType scaleType) {
            config.scaleType = scaleType;
            return this;
        }

        public RichTextConfigBuild fix(ImageFixCallback callback) {
            config.imageFixCallback = callback;
            return this;
        }

        public RichTextConfigBuild noImage(boolean noImage) {
            config.noImage = noImage;
            return this;
        }

        public RichTextConfigBuild resetSize(boolean resetSize) {
            config.resetSize = resetSize;
            return this;
        }

        public RichTextConfigBuild clickable(boolean clickable) {
            config.clickable = clickable;
            return this;
        }

        public RichTextConfigBuild imageGetter(ImageGetter imageGetter) {
            config.imageGetter = imageGetter;
            return this;
        }

        public RichTextConfigBuild bind(Object tag) {
            config.tag = tag;
            return this;
        }

        public RichTextConfigBuild cache(CacheType cacheType) {
            config.cacheType = cacheType;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(config, textView);
            richText.render();
            return richText;
        }
    }
}
