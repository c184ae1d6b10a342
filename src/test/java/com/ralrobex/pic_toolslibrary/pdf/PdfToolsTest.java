/*
 * Runs the four PDF screens end to end, plus their back buttons: PDF to PNG zip, image compression
 * inside a PDF, images to PDF, and password protection. The input PDFs are built in the cache
 * directory with OpenPDF and ImageIO, then handed to each screen through receiveResult on its
 * picker intent. Each screen's output is read back from the public Documents folder held in out,
 * with the file found by its name prefix. The screens finish their work off the main thread, so
 * awaitToast polls for the completion toast before any file is opened.
 */
package com.ralrobex.pic_toolslibrary.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.jiashixing.wfyidong.R;
import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

/**
 * Native graphics mode gives bitmaps real pixels, which the colour checks on rendered and
 * recompressed images depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfToolsTest {

    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();
    /**
     * Every screen's output is looked up in this folder by name prefix through output().
     */
    private final File out = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "ALL IN ONE PDF");

    @Before
    public void grantStorage() {
        // Runs before every test, because each screen writes its result into the public Documents
        // folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the screen the way the picture-tools hub does. */
    private static <T extends Activity> T open(Class<T> screen) {
        // The explicit intent names the screen itself, and setup() takes the screen through
        // create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Lets background tasks and the main looper run until a toast with the text shows. */
    private static void awaitToast(String text) throws InterruptedException {
        // The loop polls at most 1500 times with 20 ms sleeps, about 30 seconds in all. Each sleep
        // gives background threads time, and each idle runs whatever they posted to the main
        // looper, such as the toast.
        for (int i = 0; i < 1500 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After a timeout, this assert reports the last toast text that was actually shown.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private File output(String prefix) {
        // The filter keeps only files whose names start with the prefix. If the folder was never
        // created, listFiles returns null and the next line throws.
        File[] files = out.listFiles((d, name) -> name.startsWith(prefix));
        // Exactly one match is required, so a second output with the same prefix fails the test.
        assertEquals(1, files.length);
        return files[0];
    }

    private static byte[] encode(BufferedImage image, String format) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, format, bytes);
        return bytes.toByteArray();
    }

    private static BufferedImage picture(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Every pixel is set one by one, which is cheap only for the small pictures these tests
        // use.
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, color.getRGB());
        return image;
    }

    /** A PDF of 200 x 300 pt pages, the lower half of each red, or holding the JPEG image when given. */
    private File pdf(String name, int pages, byte[] jpeg) throws Exception {
        File file = new File(dir, name);
        // Each page is 200 by 300 points. The PDF-to-image test expects exactly these dimensions
        // in pixels.
        Document document = new Document(new Rectangle(200, 300));
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        for (int i = 0; i < pages; i++) {
            document.newPage();
            if (jpeg != null) {
                // The JPEG becomes an image XObject in the page resources, which is where
                // firstImage later looks for it.
                document.add(Image.getInstance(jpeg));
            } else {
                PdfContentByte canvas = writer.getDirectContent();
                // PDF coordinates start at the bottom left, so the rectangle from y 0 to 150 fills
                // the lower half of the page. In the rendered image the origin is at the top left,
                // so pixel row 250 is red and row 50 stays white.
                canvas.setColorFill(Color.RED);
                canvas.rectangle(0, 0, 200, 150);
                canvas.fill();
            }
        }
        // Closing the document writes the finished PDF to the file.
        document.close();
        return file;
    }

    private static PRStream firstImage(PdfReader reader, int page) {
        // This walks from the page to /Resources and then to /XObject. A page without either would
        // throw a NullPointerException here.
        PdfDictionary xObjects = reader.getPageN(page).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        // It takes the first XObject key and resolves the reference to its stream. That is
        // reliable only because every page these tests inspect holds a single image.
        return (PRStream) PdfReader.getPdfObject(xObjects.get(xObjects.getKeys().iterator().next()));
    }

    @Test
    public void pdfToImagesWritesEveryPageAsPngIntoZip() throws Exception {
        PdfToImageActivity screen = open(PdfToImageActivity.class);
        screen.findViewById(R.id.convertButton).performClick();
        // Converting before any PDF is chosen must show the selection toast at once.
        assertEquals("请选择一个PDF文件", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.selectPdfButton).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("application/pdf", pick.getType());
        // The picked file is a 2-page PDF with plain red lower halves and no images.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf("two.pdf", 2, null))));
        assertEquals("选择的PDF: two.pdf", ((TextView) screen.findViewById(R.id.pdfNameTextView)).getText().toString());

        screen.findViewById(R.id.convertButton).performClick();
        awaitToast("图片保存到: Document/All in One PDF");
        try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(output("pdf_images_")))) {
            for (int i = 0; i < 2; i++) {
                // The zip must list its entries in page order, image_0.png first.
                ZipEntry entry = zip.getNextEntry();
                assertEquals("image_" + i + ".png", entry.getName());
                // readAllBytes reads only up to the end of the current zip entry, so each page's
                // PNG is decoded alone.
                BufferedImage page = ImageIO.read(new ByteArrayInputStream(zip.readAllBytes()));
                // A 200 by 300 pixel image from a 200 by 300 point page means the screen renders
                // at one pixel per point.
                assertEquals(200, page.getWidth());
                assertEquals(300, page.getHeight());
                assertEquals(Color.RED.getRGB(), page.getRGB(100, 250));
                assertEquals(Color.WHITE.getRGB(), page.getRGB(100, 50));
            }
        }
    }

    @Test
    public void compressHalvesTheImagesIntoAReadableJpeg() throws Exception {
        PdfCompressActivity screen = open(PdfCompressActivity.class);
        screen.findViewById(R.id.btn_compress_pdf).performClick();
        assertEquals("请选择一个文件", ShadowToast.getTextOfLatestToast());

        // The second page has no /Resources at all.
        File source = pdf("photo.pdf", 2, encode(picture(160, 120, Color.BLUE), "jpg"));
        // Page 2's /Resources is removed, and PdfStamper writes the edited document out as the
        // file the screen will pick.
        PdfReader reader = new PdfReader(source.getPath());
        reader.getPageN(2).remove(PdfName.RESOURCES);
        File picked = new File(dir, "picked.pdf");
        new PdfStamper(reader, new FileOutputStream(picked)).close();

        screen.findViewById(R.id.btn_add_pdf).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        PDFView view = screen.findViewById(R.id.pdfView);
        // Picking the file must load it into the PDFView with both pages.
        assertEquals(2, view.getPageCount());

        screen.findViewById(R.id.btn_compress_pdf).performClick();
        awaitToast("压缩成功");
        PdfReader compressed = new PdfReader(output("compressed_pdf_").getPath());
        assertEquals(2, compressed.getNumberOfPages());
        PRStream image = firstImage(compressed, 1);
        // DCTDecode is the JPEG filter, so the screen must re-encode the image as JPEG.
        assertEquals(PdfName.DCTDECODE, image.get(PdfName.FILTER));
        // The source picture is 160 by 120, so halving gives 80 by 60.
        assertEquals(80, image.getAsNumber(PdfName.WIDTH).intValue());
        BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(PdfReader.getStreamBytesRaw(image)));
        assertEquals(80, decoded.getWidth());
        assertEquals(60, decoded.getHeight());
        // Only the low byte, the blue channel, is checked, with a tolerance for JPEG loss. A value
        // above 200 shows the picture stayed blue.
        assertTrue((decoded.getRGB(40, 30) & 0xFF) > 200);
        // Compressing must leave the two loaded pages on screen.
        assertEquals(2, view.getPageCount());
    }

    @Test
    public void compressKeepsAnImageOnePixelWide() throws Exception {
        PdfCompressActivity screen = open(PdfCompressActivity.class);
        // Setting selectedPdfUri directly skips the picker and tests only the compression step.
        screen.selectedPdfUri = Uri.fromFile(pdf("thin.pdf", 1, encode(picture(1, 40, Color.BLUE), "jpg")));
        screen.findViewById(R.id.btn_compress_pdf).performClick();
        awaitToast("压缩成功");
        PRStream image = firstImage(new PdfReader(output("compressed_pdf_").getPath()), 1);
        // Halving a width of 1 would give 0 by integer division, yet the result must keep width 1
        // while the height of 40 becomes 20.
        assertEquals(1, image.getAsNumber(PdfName.WIDTH).intValue());
        assertEquals(20, image.getAsNumber(PdfName.HEIGHT).intValue());
    }

    @Test
    public void imagesBecomeOnePdfPageEachAndATapRemovesOne() throws Exception {
        ImageToPdfActivity screen = open(ImageToPdfActivity.class);
        screen.findViewById(R.id.convertButton).performClick();
        // This empty-selection check waits for its toast, rather than reading it at once as the
        // other screens' checks do.
        awaitToast("没有选中的图片");

        screen.findViewById(R.id.addimg1).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        ClipData picked = null;
        // Four green PNGs are built, 300, 400, 500 and 600 pixels wide and all 200 high. The first
        // item creates the ClipData and the rest are appended, the way a multi-select pick returns
        // them.
        for (int i = 0; i < 4; i++) {
            File png = new File(dir, "image" + i + ".png");
            java.nio.file.Files.write(png.toPath(), encode(picture(300 + 100 * i, 200, Color.GREEN), "png"));
            ClipData.Item item = new ClipData.Item(Uri.fromFile(png));
            if (picked == null) picked = new ClipData("images", new String[]{"image/png"}, item); else picked.addItem(item);
        }
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, result);
        GridView grid = screen.findViewById(R.id.gridView);
        assertEquals(4, grid.getAdapter().getCount());
        // Tapping grid position 0 must remove the first picture, the one 300 pixels wide.
        grid.performItemClick(null, 0, 0);
        assertEquals(3, grid.getAdapter().getCount());

        screen.findViewById(R.id.convertButton).performClick();
        awaitToast("PDF 保存到 Document/ALL IN ONE PDF");
        PdfReader pdf = new PdfReader(output("images_to_pdf_").getPath());
        assertEquals(3, pdf.getNumberOfPages());
        for (int page = 1; page <= 3; page++) {
            // Every page must be about 595 points wide, the A4 width, whatever the image width,
            // with 1 point of tolerance.
            assertEquals(595f, pdf.getPageSize(page).getWidth(), 1f);
            // After the 300-wide picture is removed, page n holds picture n. Page 1 is therefore
            // 300 + 100 * 1 = 400 wide.
            assertEquals(300 + 100 * page, firstImage(pdf, page).getAsNumber(PdfName.WIDTH).intValue());
        }
    }

    @Test
    public void passwordCopyOpensOnlyWithThePassword() throws Exception {
        AddPasswordToPdfActivity screen = open(AddPasswordToPdfActivity.class);
        screen.findViewById(R.id.encrypt_button).performClick();
        assertEquals("请选择一个文件", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.select_pdf_button).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("application/pdf", pick.getType());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf("plain.pdf", 1, null))));
        assertEquals("选择的PDF: plain.pdf", ((TextView) screen.findViewById(R.id.pdf_name_text)).getText().toString());
        ((TextView) screen.findViewById(R.id.password_edit)).setText("s3cret");
        screen.findViewById(R.id.encrypt_button).performClick();
        awaitToast("加密PDF保存到 Document/ALL IN ONE PDF");

        File encrypted = output("encrypted_pdf_");
        try {
            // A reader that opens the copy without a password reaches the AssertionError. The
            // expected outcome is a BadPasswordException.
            new PdfReader(encrypted.getPath());
            throw new AssertionError("opened without the password");
        } catch (BadPasswordException expected) {
            // the copy is locked
        }
        // Opening with the typed password must succeed, and the reader still reports the file as
        // encrypted.
        PdfReader unlocked = new PdfReader(encrypted.getPath(), "s3cret".getBytes());
        assertTrue(unlocked.isEncrypted());
        assertEquals(1, unlocked.getNumberOfPages());
    }

    @Test
    public void backClosesEachScreen() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(PdfToImageActivity.class,
                PdfCompressActivity.class, ImageToPdfActivity.class, AddPasswordToPdfActivity.class)) {
            Activity activity = open(screen);
            // Each of the four screens must finish when its title_back_img is clicked.
            activity.findViewById(R.id.title_back_img).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
