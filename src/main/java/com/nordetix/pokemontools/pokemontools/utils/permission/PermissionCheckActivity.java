package com.nordetix.pokemontools.pokemontools.utils.permission;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base screen that asks the user for the permissions it names that are not granted yet.
 */
public class PermissionCheckActivity extends AppCompatActivity {

    /**
     * Asks only for the permissions not yet granted, in the order given. When all are granted, no
     * request is made.
     */
    protected void checkPermissions(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // Request code 1 identifies this request when the result comes back.
            requestPermissions(missing.toArray(new String[0]), 1);
        }
    }
}
