// Stands for com.bumptech.glide.load.Key.
package d.e.a.n;

import com.bumptech.glide.load.Key;

public interface g_2 extends Key {
}
