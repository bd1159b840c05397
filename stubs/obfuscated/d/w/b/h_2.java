// Stands for com.zzhoujay.richtext.RichType (RichText).
package d.w.b;

import com.zzhoujay.richtext.RichType;

public final class h_2 {
    public static final RichType html = RichType.html;
}
