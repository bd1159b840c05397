// Stands for androidx.fragment.app.FragmentTransaction (wraps one from FragmentManager.beginTransaction()).
package a.l.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public final class s {
    private final FragmentTransaction transaction;

    public s(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public int a() {
        return transaction.commit();
    }

    public s a(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    public s c(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    public s e(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }
}
