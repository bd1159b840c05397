// Stands for io.reactivex.disposables.Disposable (RxJava 2).
package e.a.y;

public interface b_2 extends io.reactivex.disposables.Disposable {

    static b_2 of(io.reactivex.disposables.Disposable d) {
        return d instanceof b_2 ? (b_2) d : new b_2() {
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
