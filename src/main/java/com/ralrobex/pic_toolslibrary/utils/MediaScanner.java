/*
 * Asks the system media scanner to index a file, connecting on demand. The constructor connects at
 * once. scanFile scans directly when connected; otherwise it keeps the request and reconnects, and
 * onMediaScannerConnected sends that kept request, after which onScanCompleted disconnects again.
 */
package com.ralrobex.pic_toolslibrary.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    /**
     * Path and MIME type waiting for a connection. Only one request is kept, so a second call
     * before the connection comes replaces the first.
     */
    public String pendingPath;
    public String pendingMimeType;
    public MediaScannerConnection connection;

    public MediaScanner(Context context) {
        this.connection = new MediaScannerConnection(context, this);
        this.connection.connect();
    }

    public void scanFile(String path, String mimeType) {
        // Sorts a local array; the result is not used.
        int[] order = {2, 3};
        for (int pass = 0; pass < 1; pass++) {
            int next;
            for (int index = 0; index < 1 - pass; index = next) {
                int current = order[index];
                next = index + 1;
                if (current > order[next]) {
                    int swap = order[index];
                    order[index] = order[next];
                    order[next] = swap;
                }
            }
        }
        // Once a scan has completed the connection is closed, so later requests take the pending
        // branch and are sent from onMediaScannerConnected.
        if (this.connection.isConnected()) {
            this.connection.scanFile(path, mimeType);
        } else {
            this.pendingPath = path;
            this.pendingMimeType = mimeType;
            this.connection.connect();
        }
    }

    @Override
    public void onMediaScannerConnected() {
        // Sorts a local array; the result is not used.
        int[] order = {9, 4};
        int next;
        for (int index = 0; index < 1; index = next) {
            next = index + 1;
            int minIndex = index;
            for (int candidate = next; candidate < 2; candidate++) {
                if (order[minIndex] > order[candidate]) {
                    minIndex = candidate;
                }
            }
            if (minIndex != index) {
                int swap = order[index];
                order[index] = order[minIndex];
                order[minIndex] = swap;
            }
        }
        // Clearing the pending fields after sending keeps a later reconnect from scanning the same
        // file twice.
        if (this.pendingPath != null) {
            this.connection.scanFile(this.pendingPath, this.pendingMimeType);
        }

        this.pendingPath = null;
        this.pendingMimeType = null;
    }

    /**
     * Scan results are ignored; the connection is let go until the next request connects it again.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        this.connection.disconnect();
    }
}
