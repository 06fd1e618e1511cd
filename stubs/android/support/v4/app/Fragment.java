// Stand-in for the Android support library's Fragment: created, shown, hidden, resumed, paused
// and destroyed by its FragmentManager with the hosting activity.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    AppCompatActivity activity;
    int id;
    int state = FragmentManager.INITIALIZING;
    View view;
    private FragmentManager childFragmentManager;

    public static Fragment instantiate(String className) {
        try {
            return (Fragment) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public final Activity getActivity() {
        return activity;
    }

    public final Resources getResources() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        return activity.getResources();
    }

    public void startActivity(Intent intent) {
        // With no activity this throws NullPointerException, unlike the support library, which
        // throws IllegalStateException for a fragment not attached.
        activity.startActivity(intent);
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(activity, this);
        }
        return childFragmentManager;
    }

    public final boolean isAdded() {
        return activity != null && state != FragmentManager.DESTROYED;
    }

    /** Steps the fragment, and the fragments of its layout, up or down to the target state. */
    void moveTo(int target, ViewGroup container) {
        // Only onCreate, onCreateView, onResume, onPause and onDestroy run here; the support
        // library also calls onAttach, onViewCreated, onActivityCreated, onStart, onStop,
        // onDestroyView and onDetach.
        if (state == FragmentManager.INITIALIZING && target >= FragmentManager.CREATED) {
            onCreate(null);
            Fragment inflating = activity.inflatingFragment;
            activity.inflatingFragment = this;
            try {
                view = onCreateView(activity.getLayoutInflater(), container, null);
            } finally {
                activity.inflatingFragment = inflating;
            }
            state = FragmentManager.CREATED;
        }
        if (state == FragmentManager.CREATED && target == FragmentManager.RESUMED) {
            state = FragmentManager.RESUMED;
            onResume();
            getChildFragmentManager().moveTo(FragmentManager.RESUMED);
        }
        if (state == FragmentManager.RESUMED && target < FragmentManager.RESUMED) {
            getChildFragmentManager().moveTo(FragmentManager.CREATED);
            onPause();
            state = FragmentManager.CREATED;
        }
        if (state == FragmentManager.CREATED && target == FragmentManager.DESTROYED) {
            getChildFragmentManager().moveTo(FragmentManager.DESTROYED);
            onDestroy();
            state = FragmentManager.DESTROYED;
        }
    }
}
