// Stands for com.bumptech.glide.load.Transformation.
package d.e.a.n;

import com.bumptech.glide.load.Transformation;

public interface n_2<T> extends Transformation<T> {
}
