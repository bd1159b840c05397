// Stand-in for RichText (zzhoujay, not served by any registry): com.zzhoujay.richtext.callback.ImageLoadNotify, told when an image has loaded.
package com.zzhoujay.richtext.callback;

public interface ImageLoadNotify {
    void done(Object from);
}
