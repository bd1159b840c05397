// Stands for com.bumptech.glide.load.Option (final there, so this holds one).
package d.e.a.n;

import com.bumptech.glide.load.Option;

public final class i_2<T> {
    public final Option<T> option;

    public i_2(Option<T> option) {
        this.option = option;
    }
}
