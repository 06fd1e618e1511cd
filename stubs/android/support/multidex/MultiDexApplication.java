// Stand-in for the Android support library's MultiDexApplication: the host loads every class,
// so nothing is left to install.
package android.support.multidex;

import android.app.Application;

/**
 * Unlike the library, nothing is installed in attachBaseContext.
 */
public class MultiDexApplication extends Application {
}
