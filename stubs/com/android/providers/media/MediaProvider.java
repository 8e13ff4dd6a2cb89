package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

/**
 * Stand-in for a device's MediaStore images provider, which Robolectric lacks: the images' rows
 * in an in-memory SQLite table, inserted as a media scanner would.
 */
public class MediaProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (" + Media._ID + " INTEGER PRIMARY KEY, "
                + Media.DATE_TAKEN + " INTEGER, " + Media.BUCKET_DISPLAY_NAME + " TEXT, "
                + Media.DATA + " TEXT, " + Media.ORIENTATION + " INTEGER)");
        return true;
    }

    /**
     * Every URI reaches the one images table here, whereas the real MediaStore provider chooses
     * its table from the URI; update, delete and getType also throw below, though the real
     * provider supports them.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
