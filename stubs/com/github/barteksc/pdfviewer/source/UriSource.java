package com.github.barteksc.pdfviewer.source;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for AndroidPdfViewer's UriSource (not served): a document read from a content or file
 * URI.
 */
public class UriSource {

    public final Uri uri;

    public UriSource(Uri uri) {
        this.uri = uri;
    }

    public PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException {
        ParcelFileDescriptor fileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        if (fileDescriptor == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return core.newDocument(fileDescriptor, password);
    }
}
