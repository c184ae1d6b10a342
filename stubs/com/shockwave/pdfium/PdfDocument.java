package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

/**
 * Stand-in for Pdfium's PdfDocument (native code, which can't load on the JVM): a document opened by
 * Apache PDFBox, with the descriptor it was read from.
 */
public class PdfDocument {

    final PDDocument document;
    final PDFRenderer renderer;
    final ParcelFileDescriptor fileDescriptor;

    PdfDocument(PDDocument document, ParcelFileDescriptor fileDescriptor) {
        this.document = document;
        this.renderer = new PDFRenderer(document);
        this.fileDescriptor = fileDescriptor;
    }
}
