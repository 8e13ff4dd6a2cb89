/*
 * Loads the image rows of the external MediaStore on a loader worker thread. Each row becomes a
 * PicartPhotoItem that holds the id, date taken, bucket name, file path and orientation, with the
 * newest first. The finished list reaches whoever started the loader through the loader callbacks.
 */
package com.ixdalia.picartadapter;

import android.content.AsyncTaskLoader;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PicartPhotoAsyncLoader extends AsyncTaskLoader<List<PicartPhotoItem>> {

    public PicartPhotoAsyncLoader(Context context) {
        super(context);
    }

    @Override
    public List<PicartPhotoItem> loadInBackground() {
        // Runs off the main thread, so the content query does not block the UI.
        return getPhotoItems(getContext());

    }

    private static List<PicartPhotoItem> getPhotoItems(Context context) {
        String[] projection = new String[] {
                Media._ID,
                Media.DATE_TAKEN,
                Media.BUCKET_DISPLAY_NAME,
                Media.DATA,
                Media.ORIENTATION
        };

        Uri images = Media.EXTERNAL_CONTENT_URI;
        ContentResolver cr = context.getContentResolver();
        // A null selection matches every image, and DATE_TAKEN DESC puts the newest first.
        Cursor cur = cr.query(images, projection, null, null, Media.DATE_TAKEN + " DESC");

        List<PicartPhotoItem> photoItems = new ArrayList<>();
        // moveToFirst is false for an empty result, which leaves the list empty.
        if (cur.moveToFirst()) {
            // Column indexes are looked up once, outside the row loop.
            int idColumn = cur.getColumnIndex(Media._ID);
            int dateColumn = cur.getColumnIndex(Media.DATE_TAKEN);
            int bucketNameColumn = cur.getColumnIndex(Media.BUCKET_DISPLAY_NAME);
            int dataColumn = cur.getColumnIndex(Media.DATA);
            int orientationColumn = cur.getColumnIndex(Media.ORIENTATION);

            do {
                int id = cur.getInt(idColumn);
                // DATE_TAKEN holds milliseconds since the epoch, which is what new Date expects.
                long date = cur.getLong(dateColumn);
                String bucketName = cur.getString(bucketNameColumn);
                String filePath = cur.getString(dataColumn);
                int orientationDegree = cur.getInt(orientationColumn);
                // There is one item per row, added in cursor order, so the list keeps the
                // newest-first sort.
                PicartPhotoItem picartPhotoItem  = new PicartPhotoItem(id, new Date(date), bucketName, filePath, orientationDegree);
                photoItems.add(picartPhotoItem);
            } while (cur.moveToNext());
        }
        // The cursor is closed on both paths, after all rows have been copied into items.
        cur.close();
        return  photoItems;
    }


    private static SparseArray<String> getThumbnails(Context context) {
        String[] projection = new String[] {
                MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA
        };
        Uri images = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
        ContentResolver cr = context.getContentResolver();
        Cursor cur = cr.query(images, projection, null, null, null);

        SparseArray<String> thumbnails = new SparseArray<>();
        if (cur.moveToFirst()) {
            int imageColumn = cur.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            int dataColumn = cur.getColumnIndex(MediaStore.Images.Thumbnails.DATA);

            do {
                int id = cur.getInt(imageColumn);
                String data = cur.getString(dataColumn);
                thumbnails.append(id, data);
            } while (cur.moveToNext());
        }
        cur.close();
        return  thumbnails;
    }
}
