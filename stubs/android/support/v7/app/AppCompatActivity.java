// Stand-in for the Android support library's AppCompatActivity: hosts support fragments, made
// from code or from <fragment> tags of its layouts, and takes them through its lifecycle.
package android.support.v7.app;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;

public class AppCompatActivity extends Activity {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final FragmentManager fragmentManager = new FragmentManager(this, null);
    /** The fragment whose layout is being inflated; its <fragment> tags are its children. */
    public Fragment inflatingFragment;

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        FragmentManager manager = inflatingFragment == null ? fragmentManager : inflatingFragment.getChildFragmentManager();
        // Only android:name is read; the library also accepts a class attribute.
        Fragment fragment = Fragment.instantiate(attrs.getAttributeValue(ANDROID, "name"));
        return manager.addFromLayout(fragment, attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID), parent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.moveTo(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragmentManager.moveTo(FragmentManager.CREATED);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.moveTo(FragmentManager.DESTROYED);
        super.onDestroy();
    }
}
