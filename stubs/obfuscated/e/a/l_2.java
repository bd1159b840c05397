// Stands for io.reactivex.Observable (RxJava 2); its statics (interval, ...) are the real ones.
package e.a;

public abstract class l_2<T> extends io.reactivex.Observable<T> {
}
