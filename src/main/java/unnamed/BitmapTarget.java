/*
 * Receives a Picasso image load for the exterior activity and keeps the bitmap. It passes the
 * bitmap to the activity to be cut into slices and shown, then hides the progress bar. A failed
 * load hides the bar and shows a snackbar. recycleBitmap releases the held bitmap and clears the
 * field.
 */
package unnamed;

import com.evneria.india.R;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.evneria.india.activity.ExteriorActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class BitmapTarget implements Target {
    private Bitmap bitmap;
    final ExteriorActivity activity;

    private BitmapTarget(final ExteriorActivity exteriorActivity) {
        activity = exteriorActivity;
    }

    public BitmapTarget(final ExteriorActivity exteriorActivity, final byte ignored) {
        this(exteriorActivity);
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom loadedFrom) {
        // The earlier bitmap is recycled first unless it is the same instance, so only one is held at a time.
        if (this.bitmap != bitmap) {
            this.recycleBitmap();
        }
        this.bitmap = bitmap;
        // Slice count is the width divided by 500 with integer division, so a 2,000-pixel image
        // gives 4 and anything narrower than 500 gives 0.
        ExteriorActivity.setSliceCount(activity, bitmap.getWidth() / 500);
        activity.splitBitmap(bitmap);
        ExteriorActivity.showSlices(activity);
        activity.mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onBitmapFailed(final Drawable drawable) {
        activity.mProgressBar.setVisibility(View.GONE);
        activity.showSnackbar(activity.getString(R.string.image_save_failed));
    }

    @Override
    public final void onPrepareLoad(final Drawable drawable) {
    }

    public final void recycleBitmap() {
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
        this.bitmap = null;
    }
}
