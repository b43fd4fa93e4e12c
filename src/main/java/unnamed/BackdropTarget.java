package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.evneria.india.activity.BaseParallaxActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Picasso target that puts the loaded image into the parallax backdrop of a screen. The screen
 * keeps it in a field, since Picasso holds targets only weakly. Subclasses override
 * onBitmapFailed to try another image.
 */
public class BackdropTarget implements Target {
    private final BaseParallaxActivity activity;

    public BackdropTarget(BaseParallaxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        activity.mBackDropImageView.setImageBitmap(bitmap);
    }

    /**
     * The last target of a chain keeps whatever the backdrop shows (the placeholder), unless
     * Picasso passes an error drawable.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        if (errorDrawable != null) {
            activity.mBackDropImageView.setImageDrawable(errorDrawable);
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        activity.mBackDropImageView.setImageDrawable(placeHolderDrawable);
    }
}
