// Stand-in for PanoramaGL (not served on Maven Central): the activity base that hosts the panorama. The OpenGL
// renderer is replaced by a plain view that draws the panorama image flat; subclasses may wrap that view in
// onContentViewCreated before it becomes the content view.
package com.panoramagl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class PLView extends AppCompatActivity {

    private PanoramaView panoramaView;
    private PLSpherical2Panorama panorama;
    private boolean zoomEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        panoramaView = new PanoramaView(this);
        setContentView(onContentViewCreated(panoramaView));
    }

    protected View onContentViewCreated(View contentView) {
        return contentView;
    }

    public void setPanorama(PLSpherical2Panorama panorama) {
        if (this.panorama != null) {
            this.panorama.setOnChangeListener(null);
        }
        this.panorama = panorama;
        if (panorama != null) {
            panorama.setOnChangeListener(new Runnable() {
                @Override
                public void run() {
                    if (panoramaView != null) {
                        panoramaView.invalidate();
                    }
                }
            });
        }
        if (panoramaView != null) {
            panoramaView.invalidate();
        }
    }

    /** Kept for the activity's state; the plain view has no pinch gesture to turn off. */
    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    /** Draws the middle of the panorama image, filling the view's height and scaled by the camera's zoom factor. */
    private final class PanoramaView extends View {
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Rect src = new Rect();
        private final Rect dst = new Rect();

        PanoramaView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            Bitmap bitmap = panorama == null || panorama.getImage() == null ? null : panorama.getImage().getBitmap();
            if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            float zoom = Math.max(0.1f, panorama.getCamera().getZoomFactor());
            float scale = zoom * getHeight() / bitmap.getHeight();
            int srcWidth = Math.min(bitmap.getWidth(), Math.round(getWidth() / scale));
            int srcHeight = Math.min(bitmap.getHeight(), Math.round(getHeight() / scale));
            int left = (bitmap.getWidth() - srcWidth) / 2;
            int top = (bitmap.getHeight() - srcHeight) / 2;
            src.set(left, top, left + srcWidth, top + srcHeight);
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, src, dst, paint);
        }
    }
}
