// Stands for io.reactivex.schedulers.Schedulers (RxJava 2).
package e.a.f0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {

    /** Schedulers.io() */
    public static Scheduler b() {
        return Schedulers.io();
    }
}
