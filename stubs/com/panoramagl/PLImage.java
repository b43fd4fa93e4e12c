// Stand-in for PanoramaGL (not served on Maven Central): the image of a panorama, optionally a copy of the bitmap.
package com.panoramagl;

import android.graphics.Bitmap;

public class PLImage {

    private final Bitmap bitmap;

    public PLImage(Bitmap bitmap, boolean copy) {
        this.bitmap = copy && bitmap != null ? bitmap.copy(bitmap.getConfig(), false) : bitmap;
    }

    Bitmap getBitmap() {
        return bitmap;
    }
}
