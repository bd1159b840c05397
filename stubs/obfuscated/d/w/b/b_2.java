// Stands for com.zzhoujay.richtext.ImageHolder (RichText), around the holder of one image; a_2 = ImageHolder.ScaleType,
// b_3 = ImageHolder.SizeHolder with a(w, h) = setSize.
package d.w.b;

import com.zzhoujay.richtext.ImageHolder;

public class b_2 {

    public final ImageHolder holder;

    public b_2(ImageHolder holder) {
        this.holder = holder;
    }

    public static final class a_2 {
        public static final ImageHolder.ScaleType fit_center = ImageHolder.ScaleType.fit_center;
    }

    public static class b_3 {
        public final ImageHolder.SizeHolder sizeHolder;

        public b_3(ImageHolder.SizeHolder sizeHolder) {
            this.sizeHolder = sizeHolder;
        }

        public void a(int width, int height) {
            sizeHolder.setSize(width, height);
        }
    }
}
