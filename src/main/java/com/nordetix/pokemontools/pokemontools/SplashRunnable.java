package com.nordetix.pokemontools.pokemontools;

/**
 * Runs the splash steps in order: mark the app initialized, then open the main screen.
 */
class SplashRunnable implements Runnable {
    final SplashActivity activity;

    SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.markInitialized();
        activity.openMain();
    }
}
