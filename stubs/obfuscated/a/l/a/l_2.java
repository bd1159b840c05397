// Stands for androidx.fragment.app.FragmentManager (wraps the one getSupportFragmentManager() returns).
package a.l.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class l_2 {
    private final FragmentManager manager;

    public l_2(FragmentManager manager) {
        this.manager = manager;
    }

    public s b() {
        return new s(manager.beginTransaction());
    }

    public List<Fragment> u() {
        return manager.getFragments();
    }
}
