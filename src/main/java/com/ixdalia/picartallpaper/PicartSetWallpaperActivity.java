/*
 * Takes the file last tapped in PicartImagesAdapter from its static imageurl and shows it with
 * Glide. On Set, it decodes a copy scaled near the screen size and hands it to WallpaperManager. A
 * failed decode or write shows a toast and leaves the screen open. Success and Cancel go to
 * PicartFirstActivity, while Back goes to PicartWallpaperMainActivity. A banner ad is requested
 * when the screen is created.
 */
package com.ixdalia.picartallpaper;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdalia.BSPicarteditor.PicartFirstActivity;
import com.ixdalia.BSPicarteditor.R;
import com.ixdalia.picartadapter.PicartImagesAdapter;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Previews the image at PicartImagesAdapter.imageurl and sets it as the device wallpaper. Cancel,
 * a Set that succeeds and Back each open another screen and close this one.
 */
public class PicartSetWallpaperActivity extends AppCompatActivity {
    TextView setwallpaper, cancel;
    ImageView photo;
    File file;
    String imagefile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picart_set_wallpaper);
        setwallpaper = findViewById(R.id.setwallpaper);
        photo = findViewById(R.id.photo);

        Log.e("log",String.valueOf(PicartImagesAdapter.imageurl));

        cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PicartSetWallpaperActivity.this, PicartFirstActivity.class);
                startActivity(i);
                finish();
            }
        });

        // The preview is center-cropped into the ImageView with a cross-fade, and the wallpaper
        // bitmap is decoded separately when Set is tapped.
        Glide.with(this).load(Uri.fromFile(PicartImagesAdapter.imageurl)).centerCrop().crossFade().into(photo);


        setwallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Decoded at click time on the main thread, so the file is read again rather than
                // taken from the preview.
                Bitmap bm = decodeFile(PicartImagesAdapter.imageurl);
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(PicartSetWallpaperActivity.this);
                try {
                    // A file that can't be read or decoded gives no bitmap and fails like a write.
                    if (bm == null) throw new IOException("Cannot decode " + PicartImagesAdapter.imageurl);
                    wallpaperManager.setBitmap(bm);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(PicartSetWallpaperActivity.this, "Wallpaper not set", Toast.LENGTH_SHORT).show();
                    // Returning here keeps this screen open, so the user can try again or cancel.
                    return;
                }
                Toast.makeText(PicartSetWallpaperActivity.this, "Wallpaper Set", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(PicartSetWallpaperActivity.this, PicartFirstActivity.class);
                startActivity(i);
                finish();
            }
        });


        AdView mAdView = findViewById(R.id.adView);
        // Requests from the emulator and from the listed device are marked as test requests.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(
                AdRequest.DEVICE_ID_EMULATOR).addTestDevice(
                "791B7F9C82FF7FC01E87864660A191EF").build();
        mAdView.loadAd(adRequest);

        // Every callback is empty, so ad events change nothing on this screen.
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

        });

    }

    private Bitmap decodeFile(File f) {

        Bitmap b = null;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The bounds come first, so that the image is halved while it still covers the screen.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getPath(), o);
            DisplayMetrics screen = getResources().getDisplayMetrics();
            // Starting at 1, the sample size doubles while the next halving still meets both
            // screen sizes. A 4320x7680 photo on a 1080x1920 screen passes at 2 (2160x3840) and at
            // 4 (1080x1920), stops at 8 (540x960), and is decoded at 4. A photo smaller than the
            // screen on either side keeps 1.
            o.inSampleSize = 1;
            while (o.outWidth / (o.inSampleSize * 2) >= screen.widthPixels && o.outHeight / (o.inSampleSize * 2) >= screen.heightPixels) {
                o.inSampleSize *= 2;
            }
            // The second pass decodes the pixels with the chosen sample size.
            o.inJustDecodeBounds = false;
            // A missing file returns null.
            FileInputStream stream = new FileInputStream(f);
            // decodeStream returns null instead of throwing when the data is not an image, and the
            // Set handler turns that null into an IOException.
            b = BitmapFactory.decodeStream(stream, null, o);
            stream.close();
        } catch (IOException e) {
        }
        return b;
    }

    @Override
    public void onBackPressed()
    {
        // super finishes this activity, and the explicit start then opens
        // PicartWallpaperMainActivity in its place.
        super.onBackPressed();
        Intent i = new Intent(this, PicartWallpaperMainActivity.class);
        startActivity(i);
        finish();
    }
}
