// Stands for io.reactivex.Observer (RxJava 2), with onSubscribe taking the e.a.y.Disposable name.
package e.a;

import e.a.y.Disposable;

public interface Observer<T> extends io.reactivex.Observer<T> {

    void onSubscribe(Disposable d);

    @Override
    default void onSubscribe(io.reactivex.disposables.Disposable d) {
        onSubscribe(Disposable.of(d));
    }
}
