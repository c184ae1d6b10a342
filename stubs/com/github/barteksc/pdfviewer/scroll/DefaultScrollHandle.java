package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/**
 * Stand-in for AndroidPdfViewer's DefaultScrollHandle (not served), the page-number handle beside a
 * PDFView; the stand-in view scrolls with the platform's own scroll bar.
 */
public class DefaultScrollHandle {

    public final Context context;

    /**
     * Here it only keeps the context, whereas the library's handle is a view that shows the page
     * number.
     */
    public DefaultScrollHandle(Context context) {
        this.context = context;
    }
}
