/*
 * Shows a splash layout and then opens MainActivity. When the "is_init" flag in the "splash_perf"
 * preferences is false, it waits 1000 ms via SplashRunnable; otherwise it opens at once. openMain
 * finishes the splash so Back does not return to it.
 */
package com.nordetix.pokemontools.pokemontools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.nordetix.poke.tools.R;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        if (!isInitialized()) {
            Handler handler = new Handler();
            handler.postDelayed(new SplashRunnable(this), 1000);
        } else {
            openMain();
        }
    }

    final void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private boolean isInitialized() {
        return getSharedPreferences("splash_perf", Context.MODE_PRIVATE).getBoolean("is_init", false);
    }

    final void markInitialized() {
        SharedPreferences.Editor editor =
                getSharedPreferences("splash_perf", Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_init", true);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
