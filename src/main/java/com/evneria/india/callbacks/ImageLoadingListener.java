/*
 * Implements Picasso's Target with all three callbacks empty, so the loaded bitmap, the error
 * drawable and the placeholder passed to it are all ignored.
 */
package com.evneria.india.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ImageLoadingListener implements Target {

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
