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

import com.github.barteksc.pdfviewer.source.UriSource;

/**
 * Stand-in for AndroidPdfViewer's PDFView (not served): shows every page of a document, one under
 * the other at one pixel per density-independent point, and scrolls to the default page.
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

    private void loadPages(Configurator configurator) {
        pages.removeAllViews();
        pageCount = 0;
        PdfiumCore core = new PdfiumCore(getContext());
        float density = getResources().getDisplayMetrics().density;
        try {
            PdfDocument document = configurator.source.createDocument(getContext(), core, configurator.password);
            pageCount = core.getPageCount(document);
            for (int i = 0; i < pageCount; i++) {
                int width = Math.max(1, Math.round(core.getPageWidthPoint(document, i) * density));
                int height = Math.max(1, Math.round(core.getPageHeightPoint(document, i) * density));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                core.renderPageBitmap(document, bitmap, i, 0, 0, width, height, false);
                ImageView page = new ImageView(getContext());
                page.setAdjustViewBounds(true);
                page.setImageBitmap(bitmap);
                pages.addView(page);
            }
            core.closeDocument(document);
        } catch (IOException e) {
            Log.e("PDFView", "Cannot show the document", e);
        }
        int defaultPage = Math.min(configurator.defaultPage, pageCount - 1);
        if (defaultPage > 0) {
            post(() -> scrollTo(0, pages.getChildAt(defaultPage).getTop()));
        }
    }

    /** The loading options, set on its fields, and the load that shows the document. */
    public class Configurator {

        final UriSource source;
        final String password;
        /** The stand-in always scrolls. */
        public boolean enableSwipe = true;
        /** Counted from 0. */
        public int defaultPage;
        /** The stand-in always lays pages out vertically. */
        public boolean swipeHorizontal;
        /** The page-number handle. */
        public DefaultScrollHandle scrollHandle;

        /**
         * Here a Configurator is created directly and its options are public fields, whereas in
         * the library PDFView.fromUri returns it and each option is a chainable method.
         */
        public Configurator(UriSource source, String password) {
            this.source = source;
            this.password = password;
        }

        /**
         * Here every page is rendered at once on the calling thread, whereas the library decodes
         * in the background and renders pages as they are shown.
         */
        public void load() {
            loadPages(this);
        }
    }
}
