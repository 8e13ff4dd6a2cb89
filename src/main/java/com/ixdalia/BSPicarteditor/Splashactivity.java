/*
 * Shows the splash layout with the app name set in a font loaded from the molten.ttf asset. After
 * about two seconds on a background thread, it opens PicartFirstActivity and finishes itself, so
 * Back does not return here.
 */
package com.ixdalia.BSPicarteditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

public class Splashactivity extends Activity {
    TextView txt_appname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        txt_appname = findViewById(R.id.txt_appname);
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(500);

        Typeface myTypeface = Typeface.createFromAsset(getAssets(),
                "molten.ttf");
        txt_appname.setTypeface(myTypeface);

        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    // Twenty sleeps of 100 ms make up the 2000 ms wait, and an interrupt ends it
                    // early.
                    int waited = 0;
                    while (waited < 2000) {
                        sleep(100);
                        waited += 100;
                    }
                } catch (InterruptedException e) {
// do nothing
                } finally {
                    // The finally block runs after a full wait or after an interrupt, so the next
                    // screen opens either way.
                    Intent i = new Intent(getApplicationContext(),
                            PicartFirstActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        };

        splashThread.start();
    }
}
