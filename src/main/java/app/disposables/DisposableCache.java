/*
 * Keeps a process-wide registry that maps caller-chosen keys to RxJava subscriptions, created
 * lazily through getInstance, so a subscription can later be disposed by its key.
 */
package app.disposables;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.ArrayMap;

import io.reactivex.disposables.Disposable;

public class DisposableCache {

    public static DisposableCache instance;
    public ArrayMap<Object, Disposable> disposables;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public DisposableCache() {
        disposables = new ArrayMap<>();
    }

    public static DisposableCache getInstance() {
        if (instance == null) {
            synchronized (DisposableCache.class) {
                if (instance == null) {
                    instance = new DisposableCache();
                }
            }
        }
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void add(Object key, Disposable disposable) {
        // Stores only when the key has no entry or its entry is already disposed; a live entry is
        // kept and the new disposable is not stored.
        if (disposables.get(key) == null || disposables.get(key).isDisposed()) {
            disposables.put(key, disposable);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void remove(Object key) {
        // Disposes the entry if it is still live, then drops it; unknown keys and an empty map are
        // ignored.
        if (disposables.isEmpty()) {
            return;
        }
        if (disposables.get(key) == null) {
            return;
        }
        if (!disposables.get(key).isDisposed()) {
            disposables.get(key).dispose();
        }
        disposables.remove(key);
    }

}
