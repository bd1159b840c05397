// Stands for com.bumptech.glide.load.engine.DiskCacheStrategy.
package d.e.a.n.p;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class j_2 extends DiskCacheStrategy {
}
