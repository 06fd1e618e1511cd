// Stand-in for the Android support library's FragmentTransaction: its steps run in order on commit.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> steps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        steps.add(() -> manager.add(containerViewId, fragment));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        steps.add(() -> manager.setHidden(fragment, true));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        steps.add(() -> manager.setHidden(fragment, false));
        return this;
    }

    public int commit() {
        // Steps run at once here; the support library's commit schedules them to run later.
        for (Runnable step : steps) {
            step.run();
        }
        return 0;
    }
}
