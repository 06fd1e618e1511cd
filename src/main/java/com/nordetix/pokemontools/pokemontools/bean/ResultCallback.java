/*
 * Callback that reports success with any result object, or failure with no details.
 */
package com.nordetix.pokemontools.pokemontools.bean;

public interface ResultCallback {
    void onCompleted(Object result);
    void onFailed();
}
