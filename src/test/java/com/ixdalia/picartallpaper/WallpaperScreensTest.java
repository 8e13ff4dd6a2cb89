/*
 * Tests the gallery and set-wallpaper screens against the stub MediaProvider, which setUp
 * registers under the MediaStore authority before each test. photo writes a solid-colour PNG and
 * inserts its row, idleUntil runs the main looper until a condition holds, and pixel reads one
 * grid item's colour. The tests cover newest-first order and tapping, an empty gallery, setting
 * the wallpaper, and leaving the set-wallpaper screen.
 */
package com.ixdalia.picartallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.providers.media.MediaProvider;
import com.ixdalia.BSPicarteditor.PicartFirstActivity;
import com.ixdalia.BSPicarteditor.R;
import com.ixdalia.picartadapter.PicartImagesAdapter;
import com.ixdalia.picartadapter.PicartPhotoAsyncLoader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Without this registration the loader's MediaStore query has no provider to reach.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    private File photo(int color, long dateTaken) throws Exception {
        // 1280x960 is twice each side of the 640x480 wallpaper that the set test expects, so that
        // test sees the photo scaled down by half.
        Bitmap bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(Media.DATA, file.getPath());
        // DATE_TAKEN alone decides the gallery's order, so only the relative values matter.
        values.put(Media.DATE_TAKEN, dateTaken);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls in 50 ms steps for up to 10 s and then asserts once more, so a condition that
        // never holds fails the test instead of hanging it.
        for (int waited = 0; !done.getAsBoolean() && waited < 10000; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static int pixel(GridView grid, int position) {
        // Treats each grid child as the ImageView itself holding a BitmapDrawable; reading pixel
        // (0, 0) is enough because every test photo is one solid colour.
        return ((BitmapDrawable) ((ImageView) grid.getChildAt(position)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static String started(Activity activity) {
        // Pops the next started intent, so a second call returns the one after it; if none was
        // started this throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void galleryShowsPhotosNewestFirstAndTapOpensSetWallpaper() throws Exception {
        // Inserted with dates 1000, 3000 and 2000, out of order, so newest first must give green,
        // blue, red rather than insertion order.
        photo(Color.RED, 1000);
        photo(Color.GREEN, 3000);
        File blue = photo(Color.BLUE, 2000);
        PicartWallpaperMainActivity gallery = Robolectric.setupActivity(PicartWallpaperMainActivity.class);
        GridView grid = gallery.findViewById(R.id.recycler_view);

        idleUntil(() -> grid.getChildCount() == 3 && pixel(grid, 0) == Color.GREEN
                && pixel(grid, 1) == Color.BLUE && pixel(grid, 2) == Color.RED);

        // Position 1 is the blue photo, dated 2000, and the tap must record that file, toast its
        // file URI and open the set-wallpaper screen.
        grid.getChildAt(1).performClick();
        assertEquals(blue, PicartImagesAdapter.imageurl);
        assertEquals(Uri.fromFile(blue).toString(), ShadowToast.getTextOfLatestToast());
        assertEquals(PicartSetWallpaperActivity.class.getName(), started(gallery));
    }

    @Test
    public void galleryWithNoPhotosIsEmpty() throws Exception {
        PicartWallpaperMainActivity gallery = Robolectric.setupActivity(PicartWallpaperMainActivity.class);
        // Runs the loader directly on the test thread to check that an empty table gives an empty
        // list, not null.
        assertTrue(new PicartPhotoAsyncLoader(gallery).loadInBackground().isEmpty());
        // Idling lets the activity's own load finish, after which the grid must still hold zero
        // items.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((GridView) gallery.findViewById(R.id.recycler_view)).getCount());
    }

    @Test
    public void setMakesPreviewedPhotoTheWallpaperAndReturnsHome() throws Exception {
        // The set-wallpaper screen is started with no intent extras, so its photo has to be placed
        // in this static field first.
        PicartImagesAdapter.imageurl = photo(Color.RED, 1000);
        PicartSetWallpaperActivity screen = Robolectric.setupActivity(PicartSetWallpaperActivity.class);
        ImageView preview = screen.findViewById(R.id.photo);
        // The preview fills in after setup, so the click waits until the ImageView has a drawable.
        idleUntil(() -> preview.getDrawable() != null);

        screen.findViewById(R.id.setwallpaper).performClick();
        // Reads the bitmap that Robolectric's WallpaperManager shadow stored as the system
        // wallpaper.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(640, wallpaper.getWidth());
        assertEquals(480, wallpaper.getHeight());
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
        assertEquals(PicartFirstActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelReturnsHomeAndBackReturnsToGallery() throws Exception {
        PicartImagesAdapter.imageurl = photo(Color.RED, 1000);
        PicartSetWallpaperActivity screen = Robolectric.setupActivity(PicartSetWallpaperActivity.class);
        screen.findViewById(R.id.cancel).performClick();
        assertEquals(PicartFirstActivity.class.getName(), started(screen));

        // A new screen is built because the first one already started home; back from this one
        // must open the gallery, not home.
        screen = Robolectric.setupActivity(PicartSetWallpaperActivity.class);
        screen.onBackPressed();
        assertEquals(PicartWallpaperMainActivity.class.getName(), started(screen));
    }
}
