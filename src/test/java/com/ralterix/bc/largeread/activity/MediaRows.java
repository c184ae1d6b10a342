/*
 * Acts as the content provider that the tests register under the "media" authority. Every query,
 * whatever its URI or selection, answers with one row. That row's _ID column holds ID and every
 * other requested column holds path. Inserts, updates and deletes change nothing.
 */
package com.ralterix.bc.largeread.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

/** The media store in the tests: every query finds one picture, row {@link #ID} at {@link #path}. */
public class MediaRows extends ContentProvider {

    public static final long ID = 42;
    /**
     * Static and mutable, so a test sets it before the provider is queried, and the value carries
     * over to later tests in the same JVM.
     */
    public static String path = "/sdcard/DCIM/picked.png";

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The row is shaped by the caller's projection, so a null projection fails at
        // projection.length.
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < row.length; i++) {
            row[i] = MediaStore.Images.Media._ID.equals(projection[i]) ? (Object) ID : path;
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
