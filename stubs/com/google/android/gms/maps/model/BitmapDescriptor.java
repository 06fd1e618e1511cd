// Stand-in for Google Play services maps' BitmapDescriptor: a marker's image, as a bitmap or an
// asset's path.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    /**
     * Unlike the library's opaque class, both fields here are public.
     */
    public final Bitmap bitmap;
    public final String assetName;

    BitmapDescriptor(Bitmap bitmap, String assetName) {
        this.bitmap = bitmap;
        this.assetName = assetName;
    }
}
