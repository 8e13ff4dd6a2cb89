/*
 * Shows the device's images in a three-column grid: onCreate builds an adapter with no list yet,
 * then starts loader 0, and onLoadFinished hands the list from PicartPhotoAsyncLoader to the
 * adapter. This activity is also the adapter's click callback, and every tap opens
 * PicartSetWallpaperActivity with an intent that carries no extras.
 */
package com.ixdalia.picartallpaper;

import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdalia.BSPicarteditor.R;
import com.ixdalia.picartadapter.PicartImagesAdapter;
import com.ixdalia.picartadapter.PicartPhotoAsyncLoader;
import com.ixdalia.picartadapter.PicartPhotoItem;

import java.util.List;

/**
 * Wallpaper gallery: the device's photos, newest first, in a three-column grid. A tap opens
 * PicartSetWallpaperActivity for that photo.
 */
public class PicartWallpaperMainActivity extends AppCompatActivity
        implements LoaderManager.LoaderCallbacks<List<PicartPhotoItem>>, PicartImagesAdapter.ViewHolderClicks {
    PicartImagesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picart_wallpaper_main);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // No list is passed yet, so rows appear only once updateList runs in onLoadFinished;
        // passing this as the last argument routes item taps to onStorySelected.
        adapter = new PicartImagesAdapter(this, R.layout.picart_item_story, null, this);
        recyclerView.setAdapter(adapter);

        // PicartPhotoAsyncLoader has no onStartLoading, so it is started here.
        getLoaderManager().initLoader(0, null, this).forceLoad();
    }

    @Override
    public Loader<List<PicartPhotoItem>> onCreateLoader(int id, Bundle args) {
        return new PicartPhotoAsyncLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<List<PicartPhotoItem>> loader, List<PicartPhotoItem> data) {
        // Each finished load replaces the adapter's list with the loader's result.
        adapter.updateList(data);
    }

    /**
     * Nothing clears the adapter here, so after a reset the grid keeps showing the last list it
     * was given.
     */
    @Override
    public void onLoaderReset(Loader<List<PicartPhotoItem>> loader) {
    }

    @Override
    public void onStorySelected(View v, int position, String image_url) {
        startActivity(new Intent(this, PicartSetWallpaperActivity.class));
    }
}
