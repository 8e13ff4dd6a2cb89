/*
 * Checks the two start screens. The splash must show its name in molten.ttf and start nothing at
 * first, then open PicartFirstActivity and finish within ten seconds. The home screen's wallpapers
 * control must open the gallery.
 */
package com.ixdalia.BSPicarteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixdalia.picartallpaper.PicartWallpaperMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Test
    public void splashShowsNameInItsFontThenOpensHome() throws Exception {
        Splashactivity splash = Robolectric.setupActivity(Splashactivity.class);
        TextView name = splash.findViewById(R.id.txt_appname);
        ShadowTypeface font = Shadow.extract(name.getTypeface());
        assertEquals("molten.ttf", font.getFontDescription().getFamilyName());
        // Nothing may start during setup, so the hand-off to home has to come from a later step.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        Intent next = null;
        // Keeps the first intent once one is seen, then keeps polling until the splash is
        // finishing as well; after 10000 ms the loop gives up, and a still-null next makes the
        // check below throw.
        for (int waited = 0; (next == null || !splash.isFinishing()) && waited < 10000; waited += 100) {
            Thread.sleep(100);
            next = next != null ? next : shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(PicartFirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeOpensGallery() {
        PicartFirstActivity home = Robolectric.setupActivity(PicartFirstActivity.class);
        home.findViewById(R.id.wallpapers).performClick();
        assertEquals(PicartWallpaperMainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
