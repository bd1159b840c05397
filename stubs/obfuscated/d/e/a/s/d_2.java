// Stands for com.bumptech.glide.signature.ObjectKey (final there, so this holds one).
package d.e.a.s;

import com.bumptech.glide.signature.ObjectKey;

import d.e.a.n.g_2;

import java.security.MessageDigest;

public final class d_2 implements g_2 {
    private final ObjectKey key;

    public d_2(Object object) {
        key = new ObjectKey(object);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && key.equals(((d_2) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
