// Stands for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.
package d.e.a.n.r.d;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public abstract class l_2 extends DownsampleStrategy {
}
