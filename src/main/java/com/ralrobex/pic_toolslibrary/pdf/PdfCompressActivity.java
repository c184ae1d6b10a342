/*
 * Lets the user open a PDF, previews it, and writes a copy in which embedded images are
 * downsampled and re-encoded as JPEG. Picking a file stores selectedPdfUri and shows it through
 * loadPdf. The compress button passes that URI to CompressPdfTask, which reads it on a worker
 * thread and writes a timestamped file into Documents/ALL IN ONE PDF. On success the new file is
 * loaded into the same viewer, so the preview switches from the source to the result. On failure
 * the task returns null and a failure toast shows. Only indirect image XObjects listed directly in
 * a page's resources and decodable by BitmapFactory are rewritten; all other content is copied
 * unchanged.
 */
package com.ralrobex.pic_toolslibrary.pdf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import display.EdgeToEdge;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.material.button.MaterialButton;
import com.jiashixing.wfyidong.R;

import com.lowagie.text.DocumentException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfObject;

import com.github.barteksc.pdfviewer.source.UriSource;

public class PdfCompressActivity extends AppCompatActivity {
    public PDFView pdfView;
    public MaterialButton btnCompressPdf;
    public MaterialButton btnAddPdf;
    public Uri selectedPdfUri;
    /**
     * Page index passed to the viewer as the page to open first.
     */
    public static final int FIRST_PAGE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_compress);
        EdgeToEdge edgeToEdge=EdgeToEdge.with(this);
        edgeToEdge.options.enabled=true;
        edgeToEdge.apply();
        pdfView = findViewById(R.id.pdfView);
        btnCompressPdf = findViewById(R.id.btn_compress_pdf);
        btnAddPdf = findViewById(R.id.btn_add_pdf);

        findViewById(R.id.title_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 设置选择 PDF 按钮的点击事件
        btnAddPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                startActivityForResult(intent, 100);
            }
        });

        // 设置压缩 PDF 按钮的点击事件
        btnCompressPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedPdfUri is set only in onActivityResult, so compression needs a
                // successful pick first.
                if (selectedPdfUri != null) {
                    // 调用 PDF 压缩任务
                    Toast.makeText(PdfCompressActivity.this, "请稍等，正在转化中", Toast.LENGTH_SHORT).show();
                    // The activity is passed as the context the task uses for its progress dialog
                    // and content resolver.
                    new CompressPdfTask(PdfCompressActivity.this).execute(selectedPdfUri);
                } else {
                    Toast.makeText(PdfCompressActivity.this, "请选择一个文件", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Configures the viewer for vertical swiping, with a scroll handle that shows the page number,
     * opening at FIRST_PAGE, then loads it. It is used both for the picked file and for the
     * compressed result.
     */
    public final void loadPdf(Uri uri) {
        PDFView.Configurator configurator = pdfView.new Configurator(new UriSource(uri), null);
        configurator.defaultPage = FIRST_PAGE;
        configurator.enableSwipe = true;
        configurator.swipeHorizontal = false;
        configurator.scrollHandle = new DefaultScrollHandle(this);// 页码
        configurator.load();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one used by the add button. A cancelled pick keeps the
        // previous file and preview.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            selectedPdfUri = data.getData();
            loadPdf(selectedPdfUri);
        }
    }

    // 异步任务类，用于压缩 PDF 文件
    public class CompressPdfTask extends AsyncTask<Uri, Void, File> {
        public Context context;
        public ProgressDialog progressDialog;

        public CompressPdfTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // 显示进度条对话框
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Compressing PDF...");
            // The dialog cannot be dismissed by the user and is closed only in onPostExecute, so
            // it stays up for the whole run.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public File doInBackground(Uri... uris) {
            // Only the first URI is used. The compress button always passes exactly one.
            Uri pdfUri = uris[0];
            String timestamp = String.valueOf(System.currentTimeMillis());
            String outFileName = "compressed_pdf_" + timestamp + ".pdf";

            // 获取文档存储目录
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "ALL IN ONE PDF");
            if (!folder.exists()) {
                folder.mkdirs(); // 创建文件夹
            }

            //保存 PDF
            File outputFile = new File(folder, outFileName);

            // 获取输入流
            try (InputStream inputStream = context.getContentResolver().openInputStream(pdfUri);
                 OutputStream fileStream = Files.newOutputStream(outputFile.toPath())) {
                // 创建读取器和写入器
                PdfReader pdfReader = new PdfReader(inputStream);
                // The stamper writes a modified copy of the reader's document to fileStream.
                // Changes made to the reader's objects in the loop below reach the output when the
                // stamper closes.
                PdfStamper pdfStamper = new PdfStamper(pdfReader, fileStream);

                // 遍历 PDF 文档的每一页
                int pageCount = pdfReader.getNumberOfPages();
                // PDF page numbers start at 1, so the loop runs from 1 to pageCount inclusive.
                for(int i = 1;i < pageCount + 1; i++) {
                    // Pages without a resources or XObject dictionary produce a null xObject and
                    // are skipped.
                    PdfDictionary pageDict = pdfReader.getPageN(i);
                    // 获取页面的资源字典
                    PdfDictionary resources = pageDict.getAsDict(PdfName.RESOURCES);

                    // 获取页面的 XObject 字典
                    PdfDictionary xObject = resources == null ? null : resources.getAsDict(PdfName.XOBJECT);

                    // 遍历 XObject 字典中的每个条目
                    if (xObject != null) {
                        for (PdfName key : xObject.getKeys()) {
                            PdfObject object = xObject.get(key);

                            // Only indirect references are followed. getPdfObject resolves each
                            // one to the object it points to, which is then checked for an Image
                            // subtype.
                            if (object.isIndirect()) {
                                PdfDictionary dictionary = (PdfDictionary) PdfReader.getPdfObject(object);
                                if (dictionary != null && PdfName.IMAGE.equals(dictionary.get(PdfName.SUBTYPE))) {
                                    // Image XObjects are streams in PDF, so the dictionary can be
                                    // treated as the reader's stream object and its data replaced.
                                    PRStream imageStream = (PRStream) dictionary;

                                    // 获取图片数据
                                    byte[] imageBytes = PdfReader.getStreamBytesRaw(imageStream);

                                    // 解码图片
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = false;
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);

                                    if (bitmap != null) {
                                        // 压缩图片
                                        float compressionRatio = 0.5f;
                                        // Halves each dimension with truncation: a 1000×601 image
                                        // becomes 500×300. The floor of 1 keeps a one-pixel side
                                        // from becoming 0, which createScaledBitmap rejects.
                                        int width = Math.max(1, (int) (bitmap.getWidth() * compressionRatio));
                                        int height = Math.max(1, (int) (bitmap.getHeight() * compressionRatio));

                                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                                        // 将压缩后的图片重新编码
                                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                        int quality = 50;
                                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                                        byte[] compressedBytes = outputStream.toByteArray();

                                        // 重新编码图片数据并写回到 PDF 图像流
                                        imageStream.setData(compressedBytes, false);
                                        imageStream.put(PdfName.FILTER, PdfName.DCTDECODE);
                                        imageStream.put(PdfName.WIDTH, new PdfNumber(width));
                                        imageStream.put(PdfName.HEIGHT, new PdfNumber(height));
                                        imageStream.put(PdfName.BITSPERCOMPONENT, new PdfNumber(8));
                                        imageStream.put(PdfName.COLORSPACE, PdfName.DEVICERGB);
                                    }
                                }
                            }
                        }
                    }
                }
                // The stamper is closed before the reader, which writes the output. Both streams
                // are then closed by the try-with-resources.
                pdfStamper.close();
                // 关闭读取器的数据源
                pdfReader.close();

            } catch (IOException | DocumentException e) {
                // Any read, parse or write failure is logged and returns null, which onPostExecute
                // reports as a failed compression.
                e.printStackTrace();
                Log.e("PdfCompressorTask", "Error compressing PDF: ", e);
                return null ;
            }

            // 返回压缩后的文件
            return  outputFile;
        }

        @Override
        public void onPostExecute(File result) {
            super.onPostExecute(result);
            // 隐藏进度条对话框
            progressDialog.dismiss();

            // A non-null result means the whole document was written, so it replaces the preview.
            if (result != null) {
                // 显示压缩成功
                Uri uri = Uri.fromFile(result);
                loadPdf(uri);
                Toast.makeText(context, "压缩成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "压缩失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
