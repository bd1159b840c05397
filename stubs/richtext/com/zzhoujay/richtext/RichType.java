// Stand-in for RichText (zzhoujay, not served by any registry): com.zzhoujay.richtext.RichType, the source's markup.
package com.zzhoujay.richtext;

public enum RichType {
    html, markdown
}
