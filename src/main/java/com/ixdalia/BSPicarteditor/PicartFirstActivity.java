package com.ixdalia.BSPicarteditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixdalia.picartallpaper.PicartWallpaperMainActivity;

/**
 * Home screen, opened by the splash and by the set-wallpaper screen; its one control opens the
 * wallpaper gallery.
 */
public class PicartFirstActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picart_first);

        // R.layout.picart_first must hold a view with id wallpapers, or findViewById returns null
        // and this line throws during onCreate.
        findViewById(R.id.wallpapers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PicartFirstActivity.this, PicartWallpaperMainActivity.class));
            }
        });
    }
}
