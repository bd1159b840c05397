// Stands for io.reactivex.Observer (RxJava 2), with onSubscribe taking the e.a.y.b_2 Disposable.
package e.a;

import e.a.y.b_2;

public interface s<T> extends io.reactivex.Observer<T> {

    void onSubscribe(b_2 d);

    @Override
    default void onSubscribe(io.reactivex.disposables.Disposable d) {
        onSubscribe(b_2.of(d));
    }
}
