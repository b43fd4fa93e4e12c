/*
 * Drives the model page's media screens under Robolectric. The first test goes from the first
 * preview on the model page into the gallery. There, a thumbnail tap moves the pager, and a tap on
 * a gallery image opens the photo-only full-screen pager at the same index. The second test opens
 * the exterior screen from the model page, checks a colour swatch by drawing it, and waits for the
 * colour's picture. It then follows the interior button and waits for the panorama to replace the
 * thumbnail. Both tests poll through idleUntil wherever a picture arrives from the server.
 */
package com.evneria.india.areab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evneria.india.R;
import com.evneria.india.activity.ExteriorActivity;
import com.evneria.india.activity.GalleryActivity;
import com.evneria.india.activity.ImageFullScreenActivity;
import com.evneria.india.activity.InteriorActivity;
import com.evneria.india.activity.newmodel.ModelActivity;

import org.junit.Test;

/**
 * Job 9: the model's photos and videos in the gallery, a photo full screen, and the exterior
 * colours leading on to the 360 degree interior.
 */
public class GalleryTest extends AreaBTest {

    @Test
    public void galleryShowsPhotosThenVideosAndAPhotoFullScreen() {
        ModelActivity page = openModelPage("zentra-aura");
        row(page.findViewById(R.id.recyclerview), 0).findViewById(R.id.previewImage).performClick();

        GalleryActivity gallery = follow(GalleryActivity.class);
        ViewPager pager = gallery.findViewById(R.id.viewpager_full_screen);
        RecyclerView thumbnails = gallery.findViewById(R.id.gallery_activity_thumbnail_view);
        // Three photos, then the model's two videos.
        assertEquals(5, pager.getAdapter().getCount());
        // The thumbnail strip has one row per pager page, videos included.
        assertEquals(5, count(thumbnails));

        // Tapping thumbnail 1 moves the pager to page 1 and shows the selection frame on that row
        // only after settle().
        row(thumbnails, 1).findViewById(R.id.previewImage).performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, row(thumbnails, 1).findViewById(R.id.selection_frame).getVisibility());

        // Taps the image on the pager's second child, which is page 1 here.
        pager.getChildAt(1).findViewById(R.id.gallery_image).performClick();
        ImageFullScreenActivity fullScreen = follow(ImageFullScreenActivity.class);
        ViewPager photos = fullScreen.findViewById(R.id.viewpager_full_screen);
        // The full-screen pager lists the three photos only. It still opens at index 1, because
        // page 1 of the gallery is a photo, so both indexes name the same picture.
        assertEquals(3, photos.getAdapter().getCount());
        assertEquals(1, photos.getCurrentItem());
    }

    @Test
    public void exteriorColoursLeadToTheInterior() {
        ModelActivity page = openModelPage("zentra-aura");
        page.findViewById(R.id.exterior_controls_holder).performClick();

        ExteriorActivity exterior = follow(ExteriorActivity.class);
        assertEquals("Zentra Aura", exterior.getSupportActionBar().getTitle().toString());
        RecyclerView colours = exterior.findViewById(R.id.detail_activity_model_colors_view);
        assertEquals(3, count(colours));
        // each swatch is filled with its colour: Pearl White first
        Canvas swatch = new Canvas();
        // Drawing the row onto a plain Canvas lets the Robolectric shadow record each circle
        // drawn. The first circle's paint carries the swatch colour.
        row(colours, 0).draw(swatch);
        assertEquals(Color.parseColor("#F2F2EE"), shadowOf(swatch).getDrawnCircle(0).paint.getColor());
        // the colour's picture comes from the picture host, cut into slices of 500 pixels (the
        // picture loader hands its results over in batches, after a delay)
        ImageView picture = exterior.findViewById(R.id.gallery_activity_image_view);
        // settle() is called on each poll, so the batched results can reach the ImageView before
        // the drawable is checked.
        idleUntil("the exterior picture", () -> {
            settle();
            return picture.getDrawable() != null;
        });
        // A width of 500 shows that the drawable is one slice, not the whole picture.
        assertEquals(500, picture.getDrawable().getIntrinsicWidth());
        // Fails if the screen shows the image-save error message.
        assertFalse(shows(exterior, exterior.getString(R.string.image_save_failed)));
        View interiorButton = exterior.findViewById(R.id.detail_activity_interior_btn);
        assertEquals(View.VISIBLE, interiorButton.getVisibility());

        interiorButton.performClick();
        InteriorActivity interior = follow(InteriorActivity.class);
        assertEquals("Zentra Aura", interior.getSupportActionBar().getTitle().toString());
        // The interior screen offers a way back to the exterior view.
        assertNotNull(interior.findViewById(R.id.u_exterior_button));
        assertEquals(View.VISIBLE, interior.findViewById(R.id.u_exterior_button).getVisibility());
        // the thumbnail gives way to the panorama's picture
        idleUntil("the panorama", () -> {
            settle();
            // The interior screen hides its thumbnail view (GONE) once the panorama's picture is
            // in place.
            return interior.findViewById(R.id.u_thumnail_image_view).getVisibility() == View.GONE;
        });
        // Fails if the interior screen shows its error message.
        assertFalse(shows(interior, interior.getString(R.string.error_occures)));
    }
}
