// Stands for io.reactivex.disposables.Disposable (RxJava 2), under a second name.
package e.a.y;

public interface Disposable extends b_2 {

    static Disposable of(io.reactivex.disposables.Disposable d) {
        return d instanceof Disposable ? (Disposable) d : new Disposable() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
