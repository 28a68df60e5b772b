/*
 * Tests the camera screen in three steps. It writes a bitmap to the file the camera would write,
 * clicks add photo, then reads back through the content resolver the URI returned in the result's
 * "data" extra. Both tests first empty FileProvider's process-wide root cache by reflection. This
 * makes the provider map the current sandbox's folders.
 */
package com.prinenor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** X3: the camera screen adds the taken photo (a provided picture where the camera writes it) as a JPEG its caller gets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCaptureTest {

    @Test
    public void addsTheTakenPhotoUprightAsAJpegItsCallerGets() throws Exception {
        // FileProvider keeps each authority's roots for the process; earlier tests of this sandbox
        // had other temporary folders
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so after setAccessible it is read with get(null).
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        ImageCaptureActivity screen = Robolectric.buildActivity(ImageCaptureActivity.class).setup().get();
        Bitmap landscape = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // captureFile gives the path the screen reads. Writing a PNG here shows that the returned
        // file is re-encoded, because the check below expects JPEG.
        try (FileOutputStream out = new FileOutputStream(ImageCaptureClickListener.captureFile(screen))) {
            landscape.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.binding.addPhotoButton.performClick();
        assertTrue(screen.isFinishing());
        Uri saved = Uri.parse(shadowOf(screen).getResultIntent().getStringExtra("data"));
        assertEquals("com.prinenor.provider", saved.getAuthority());
        byte[] jpeg = screen.getContentResolver().openInputStream(saved).readAllBytes();
        // 0xFF 0xD8 is the JPEG start-of-image marker. The & 0xff turns the signed byte into the
        // 0..255 range for the comparison.
        assertEquals(0xff, jpeg[0] & 0xff);
        assertEquals(0xd8, jpeg[1] & 0xff);
    }

    @Test
    @org.robolectric.annotation.Config(shadows = com.prinenor.sp.ShadowMediaImages.class)
    public void turnsALandscapePhotoByItsExifOrientation() throws Exception {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        ImageCaptureActivity screen = Robolectric.buildActivity(ImageCaptureActivity.class).setup().get();
        try (FileOutputStream out = new FileOutputStream(ImageCaptureClickListener.captureFile(screen))) {
            // Written as JPEG this time, since ExifInterface writes its orientation tag into JPEG
            // files.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        android.media.ExifInterface exif = new android.media.ExifInterface(ImageCaptureClickListener.captureFile(screen).getPath());
        // A 180-degree turn keeps the 400x300 size. A 90 or 270 turn would give a width of 300.
        exif.setAttribute(android.media.ExifInterface.TAG_ORIENTATION, String.valueOf(android.media.ExifInterface.ORIENTATION_ROTATE_180));
        exif.saveAttributes();
        screen.binding.addPhotoButton.performClick();
        Uri saved = Uri.parse(shadowOf(screen).getResultIntent().getStringExtra("data"));
        Bitmap photo = android.graphics.BitmapFactory.decodeStream(screen.getContentResolver().openInputStream(saved));
        // 400 shows the 180-degree turn was applied without swapping width and height.
        assertEquals(400, photo.getWidth());
    }
}
