// Stands for io.reactivex.android.schedulers.AndroidSchedulers (RxAndroid 2).
package e.a.x.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {

    /** AndroidSchedulers.mainThread() */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
