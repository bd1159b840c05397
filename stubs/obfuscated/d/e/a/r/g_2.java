// Stands for com.bumptech.glide.request.RequestListener.
package d.e.a.r;

import com.bumptech.glide.request.RequestListener;

public interface g_2<R> extends RequestListener<R> {
}
