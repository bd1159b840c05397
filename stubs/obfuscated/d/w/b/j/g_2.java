// Stands for com.zzhoujay.richtext.callback.ImageLoadNotify (RichText).
package d.w.b.j;

import com.zzhoujay.richtext.callback.ImageLoadNotify;

public interface g_2 extends ImageLoadNotify {
}
