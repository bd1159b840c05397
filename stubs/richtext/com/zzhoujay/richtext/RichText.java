// Stand-in for RichText (zzhoujay, not served by any registry): com.zzhoujay.richtext.RichText. Renders the source with
// android.text.Html into the TextView; each <img> asks the config's ImageGetter for its drawable, is sized through the
// ImageFixCallback (onSizeReady when resetSize is on; autoFix keeps it within the view's width) and reported to it.
// A render bound to a tag is released by clear(tag).
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.ImageLoadNotify;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {

    private static File cacheDir;
    private static final Map<Object, List<RichText>> BOUND = new HashMap<>();

    private final RichTextConfig config;
    private TextView textView;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
        if (config.tag != null) {
            synchronized (BOUND) {
                List<RichText> list = BOUND.get(config.tag);
                if (list == null) {
                    BOUND.put(config.tag, list = new ArrayList<>());
                }
                list.add(this);
            }
        }
    }

    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cacheDir = dir;
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source, RichType.html);
    }

    /** Releases the renders bound to the tag: their image getters are recycled and their views let go. */
    public static void clear(Object tag) {
        List<RichText> list;
        synchronized (BOUND) {
            list = BOUND.remove(tag);
        }
        if (list != null) {
            for (RichText richText : list) {
                if (richText.config.imageGetter != null) {
                    richText.config.imageGetter.recycle();
                }
                richText.textView = null;
            }
        }
    }

    /** Lets go of every bound render (this stand-in keeps no image cache besides). */
    public static void recycle() {
        synchronized (BOUND) {
            BOUND.clear();
        }
    }

    void render() {
        if (config.imageGetter != null) {
            config.imageGetter.registerImageLoadNotify(new ImageLoadNotify() {
                @Override
                public void done(Object from) {
                    final TextView view = textView;
                    if (view != null) {
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setText(view.getText());
                            }
                        });
                    }
                }
            });
        }
        // A markdown source is set into the view as its raw text in this stub, unlike RichText,
        // which parses Markdown into styled text.
        CharSequence text = config.richType == RichType.html
                ? Html.fromHtml(config.source, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        return image(source);
                    }
                }, null)
                : config.source;
        if (config.clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    private Drawable image(String source) {
        ImageHolder holder = new ImageHolder(source);
        ImageFixCallback fix = config.imageFixCallback;
        Drawable empty = new ColorDrawable(Color.TRANSPARENT);
        if (fix != null) {
            fix.onInit(holder);
        }
        if (config.noImage || config.imageGetter == null) {
            return empty;
        }
        if (fix != null) {
            fix.onLoading(holder);
        }
        Drawable drawable;
        try {
            drawable = config.imageGetter.getDrawable(holder, config, textView);
            if (drawable == null) {
                throw new IllegalStateException("no image for " + source);
            }
        } catch (Exception e) {
            if (fix != null) {
                fix.onFailure(holder, e);
            }
            return empty;
        }
        int imageWidth = Math.max(0, drawable.getIntrinsicWidth());
        int imageHeight = Math.max(0, drawable.getIntrinsicHeight());
        ImageHolder.SizeHolder size = new ImageHolder.SizeHolder(imageWidth, imageHeight);
        if (config.resetSize && fix != null) {
            fix.onSizeReady(holder, imageWidth, imageHeight, size);
        }
        int maxWidth = textView.getWidth() > 0 ? textView.getWidth()
                : textView.getResources().getDisplayMetrics().widthPixels;
        maxWidth -= textView.getPaddingLeft() + textView.getPaddingRight();
        int width = size.width == ImageHolder.MATCH_PARENT ? maxWidth
                : size.width == ImageHolder.WRAP_CONTENT ? imageWidth : size.width;
        int height = size.height == ImageHolder.MATCH_PARENT || size.height == ImageHolder.WRAP_CONTENT
                ? (imageWidth > 0 ? (int) ((long) imageHeight * width / imageWidth) : imageHeight) : size.height;
        if (config.autoFix && width > maxWidth && maxWidth > 0) {
            height = (int) ((long) height * maxWidth / width);
            width = maxWidth;
        }
        holder.setSize(width, height);
        drawable.setBounds(0, 0, width, height);
        if (fix != null) {
            fix.onImageReady(holder, width, height);
        }
        return drawable;
    }
}
