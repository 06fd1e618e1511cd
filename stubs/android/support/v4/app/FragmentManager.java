// Stand-in for the Android support library's FragmentManager: keeps the fragments of an activity
// or of a parent fragment and moves them with their host's state.
package android.support.v4.app;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public static final int DESTROYED = -1;
    static final int INITIALIZING = 0;
    public static final int CREATED = 1;
    public static final int RESUMED = 2;

    private final AppCompatActivity activity;
    private final Fragment parent;
    private final List<Fragment> fragments = new ArrayList<>();
    private int state = CREATED;

    public FragmentManager(AppCompatActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int id) {
        for (Fragment fragment : fragments) {
            if (fragment.id == id) {
                return fragment;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    public void moveTo(int target) {
        state = target;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.moveTo(target, null);
        }
    }

    void add(int containerId, Fragment fragment) {
        View root = parent == null ? activity.getWindow().getDecorView() : parent.view;
        ViewGroup container = (ViewGroup) root.findViewById(containerId);
        fragment.activity = activity;
        fragment.id = containerId;
        fragments.add(fragment);
        fragment.moveTo(state, container);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    public View addFromLayout(Fragment fragment, int id, View parentView) {
        fragment.activity = activity;
        fragment.id = id;
        fragments.add(fragment);
        fragment.moveTo(state, (ViewGroup) parentView);
        fragment.view.setId(id);
        return fragment.view;
    }

    /**
     * Only visibility changes here; the support library also records the hidden state and calls
     * onHiddenChanged.
     */
    void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.view != null) {
            fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
