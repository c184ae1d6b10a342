package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for Pdfium's PdfiumCore (native code, which can't load on the JVM), with the members the
 * PDF screens call: opens, measures and renders pages with Apache PDFBox and copies the pixels into
 * the Android bitmap.
 */
public class PdfiumCore {

    /**
     * The context is ignored here, while Pdfium's constructor reads the screen density from it.
     */
    public PdfiumCore(Context context) {
    }

    /** Opens the document read from the descriptor. */
    public PdfDocument newDocument(ParcelFileDescriptor fileDescriptor, String password) throws IOException {
        FileInputStream input = new FileInputStream(fileDescriptor.getFileDescriptor());
        PDDocument document = password == null ? PDDocument.load(input) : PDDocument.load(input, password);
        return new PdfDocument(document, fileDescriptor);
    }

    /** Number of pages. */
    public int getPageCount(PdfDocument document) {
        return document.document.getNumberOfPages();
    }

    /** Opens a page; PDFBox reads pages when they are used, so nothing is to do. */
    public void openPage(PdfDocument document, int pageIndex) {
    }

    /** Page width in points as shown, after the page's rotation. */
    public int getPageWidthPoint(PdfDocument document, int pageIndex) {
        // openPage has an empty body in this stub, so sizes come straight from the crop box; in
        // Pdfium a page that was not opened first gives 0 for its width and height.
        return Math.round(rotated(document, pageIndex) ? box(document, pageIndex).getHeight() : box(document, pageIndex).getWidth());
    }

    /** Page height in points as shown, after the page's rotation. */
    public int getPageHeightPoint(PdfDocument document, int pageIndex) {
        return Math.round(rotated(document, pageIndex) ? box(document, pageIndex).getWidth() : box(document, pageIndex).getHeight());
    }

    /**
     * Draws the page on a white ground, scaled to {@code width} by {@code height}, into the bitmap at
     * ({@code startX}, {@code startY}); the part outside the bitmap is cut off.
     */
    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int pageIndex, int startX, int startY, int width, int height,
                                 boolean annotations) throws IOException {
        // The annotations flag is ignored, while Pdfium draws the page's annotations only when it
        // is true.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setBackground(Color.WHITE);
        graphics.clearRect(0, 0, width, height);
        document.renderer.renderPageToGraphics(pageIndex, graphics,
                width / (float) getPageWidthPoint(document, pageIndex), height / (float) getPageHeightPoint(document, pageIndex));
        graphics.dispose();
        int left = Math.max(0, startX);
        int top = Math.max(0, startY);
        int right = Math.min(bitmap.getWidth(), startX + width);
        int bottom = Math.min(bitmap.getHeight(), startY + height);
        if (right <= left || bottom <= top) {
            return;
        }
        int[] pixels = image.getRGB(left - startX, top - startY, right - left, bottom - top, null, 0, right - left);
        bitmap.setPixels(pixels, 0, right - left, left, top, right - left, bottom - top);
    }

    /** Closes the document and its descriptor. */
    public void closeDocument(PdfDocument document) throws IOException {
        document.document.close();
        document.fileDescriptor.close();
    }

    private static PDRectangle box(PdfDocument document, int pageIndex) {
        return document.document.getPage(pageIndex).getCropBox();
    }

    private static boolean rotated(PdfDocument document, int pageIndex) {
        PDPage page = document.document.getPage(pageIndex);
        return page.getRotation() % 180 != 0;
    }
}
