// Stand-in for RichText (zzhoujay, not served by any registry): com.zzhoujay.richtext.CacheType, what is kept between renders.
package com.zzhoujay.richtext;

public enum CacheType {
    none, layout, all
}
