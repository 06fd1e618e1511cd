// Stand-in for Google Play services' ConnectionResult: tells a listener that location could not be had.
package com.google.android.gms.common;

/**
 * Holds no error code, unlike the library.
 */
public class ConnectionResult {
}
