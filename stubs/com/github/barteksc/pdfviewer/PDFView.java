package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

import pdfsource.UriDocumentSource;

/**
 * Stand-in for AndroidPdfViewer's PDFView (not served): shows every page of a document, one under
 * the other at one pixel per density-independent point, and scrolls to the default page. Its
 * configurator goes by the shortened names the PDF screen calls.
 */
public class PDFView extends ScrollView {

    private final LinearLayout pages;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public int getPageCount() {
        return pageCount;
    }

    private void load(b_2 configurator) {
        pages.removeAllViews();
        pageCount = 0;
        PdfiumCore core = new PdfiumCore(getContext());
        float density = getResources().getDisplayMetrics().density;
        try {
            PdfDocument document = configurator.source.createDocument(getContext(), core, configurator.password);
            pageCount = core.c(document);
            for (int i = 0; i < pageCount; i++) {
                int width = Math.max(1, Math.round(core.g(document, i) * density));
                int height = Math.max(1, Math.round(core.d(document, i) * density));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                core.m(document, bitmap, i, 0, 0, width, height, false);
                ImageView page = new ImageView(getContext());
                page.setAdjustViewBounds(true);
                page.setImageBitmap(bitmap);
                pages.addView(page);
            }
            core.a(document);
        } catch (IOException e) {
            Log.e("PDFView", "Cannot show the document", e);
        }
        int defaultPage = Math.min(configurator.d, pageCount - 1);
        if (defaultPage > 0) {
            post(() -> scrollTo(0, pages.getChildAt(defaultPage).getTop()));
        }
    }

    /** The loading options (Configurator), fields and load under the shortened names called. */
    public class b_2 {

        final UriDocumentSource source;
        final String password;
        /** enableSwipe; the stand-in always scrolls. */
        public boolean b = true;
        /** defaultPage, counted from 0. */
        public int d;
        /** swipeHorizontal; the stand-in always lays pages out vertically. */
        public boolean e;
        /** scrollHandle. */
        public DefaultScrollHandle f;

        public b_2(UriDocumentSource source, String password) {
            this.source = source;
            this.password = password;
        }

        /** load. */
        public void a() {
            load(this);
        }
    }
}
