// Stands for com.zzhoujay.richtext.CacheType (RichText).
package d.w.b;

import com.zzhoujay.richtext.CacheType;

public final class a_2 {
    public static final CacheType all = CacheType.all;
}
