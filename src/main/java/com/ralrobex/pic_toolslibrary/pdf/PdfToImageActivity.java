/*
 * Lets the user pick a PDF, shows its name, renders every page to PNG, and packs the images into a
 * ZIP in Documents/ALL IN ONE PDF. Picking a file stores selectedPdfUri and fills the label with
 * its display name. The convert button requires a selection. It then either requests write-storage
 * permission, with a grant resuming the export in onRequestPermissionsResult, or starts
 * ExportImagesTask directly. The task shows the progress bar, runs exportPagesAsZip on a worker
 * thread, then hides the bar. Toasts from the worker go through runOnUiThread.
 */
package com.ralrobex.pic_toolslibrary.pdf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import display.EdgeToEdge;

import com.jiashixing.wfyidong.R;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PdfToImageActivity extends AppCompatActivity {

    public TextView pdfNameTextView;
    public Button convertButton;
    public ProgressBar progressBar;
    public Uri selectedPdfUri;
    /**
     * Only one permission is requested, so its grant result is always at index 0.
     */
    public static final int FIRST_RESULT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_to_image);
        EdgeToEdge edgeToEdge=EdgeToEdge.with(this);
        edgeToEdge.options.enabled=true;
        edgeToEdge.apply();
        pdfNameTextView=findViewById(R.id.pdfNameTextView);
        convertButton=findViewById(R.id.convertButton);
        progressBar=findViewById(R.id.progressBar2);


        Button selectPdfButton = findViewById(R.id.selectPdfButton);
        selectPdfButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
            // Request code 2 must match the check in onActivityResult.
            startActivityForResult(intent, 2);
        });

        convertButton.setOnClickListener(v -> {
            if (selectedPdfUri != null) {
                // Request code 100 must match the check in onRequestPermissionsResult, which
                // starts the export after a grant.
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 请求权限
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                } else {
                    // 权限已经被授予，执行图片Export操作
                    new ExportImagesTask().execute();
                }
            } else {
                Toast.makeText(PdfToImageActivity.this, "请选择一个PDF文件", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.title_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            selectedPdfUri = data.getData();
            String fileName = null;
            // Only content URIs are queried for a display name. Other schemes go straight to the
            // path fallback.
            String scheme= selectedPdfUri.getScheme();
            if (scheme.equals("content")) {
                try (Cursor cursor = getContentResolver().query(selectedPdfUri, null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        // getColumnIndex returns -1 when the provider has no display-name column,
                        // which leaves fileName null.
                        if (index != -1) {
                            fileName = cursor.getString(index);
                        }
                    }
                }
            }

            // 无法获取显示名称时，取路径的最后一段
            if (fileName == null) {
                // Takes the last path segment: a path of /docs/report.pdf gives report.pdf. A path
                // with no slash is used whole.
                fileName = selectedPdfUri.getPath();
                int index = fileName.lastIndexOf('/');
                if (index != -1) {
                    fileName = fileName.substring(index + 1);
                }
            }
            pdfNameTextView.setText("选择的PDF: " + fileName);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // An empty grantResults is treated as a denial.
            if (grantResults.length > 0 && grantResults[FIRST_RESULT] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予，继续执行图片导出
                new ExportImagesTask().execute();

            } else {
                // 权限被拒绝
                Toast.makeText(PdfToImageActivity.this, "应用权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Runs on the worker thread. If no descriptor can be opened, it returns without any message.
     * Otherwise it opens the document through Pdfium with no password and writes one PNG entry per
     * page.
     */
    public final void exportPagesAsZip(Uri pdfUri) {
        // 创建一个 ParcelFileDescriptor
        try (ParcelFileDescriptor fileDescriptor = getContentResolver().openFileDescriptor(pdfUri, "r")) {
            if (fileDescriptor == null) {
                return;
            }

            // 打开 fd 中的文档
            PdfiumCore pdfiumCore = new PdfiumCore(this);
            PdfDocument pdfDocument = pdfiumCore.newDocument(fileDescriptor, null);

            // 获取文件夹路径
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "ALL IN ONE PDF");
            if (!folder.exists()) {
                folder.mkdirs(); // 创建文件夹
            }

            // 创建 ZIP 文件并写入图片
            String zipFileName = "pdf_images_" + UUID.randomUUID().toString() + ".zip";//UUID唯一标识
            // A random UUID in the name gives each export a distinct file.
            File zipFile = new File(folder, zipFileName);
            // The inner try-with-resources closes the ZIP before the finally block closes the
            // Pdfium document. The document is closed even when writing fails.
            try (ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)))) {
                // 逐页渲染并添加到 ZIP
                int pageCount = pdfiumCore.getPageCount(pdfDocument);
                for (int i = 0; i < pageCount; i++) {
                    // Opens page i so that its size can be read and the page can be rendered.
                    pdfiumCore.openPage(pdfDocument, i);
                    // The page size in points is used directly as the bitmap size in pixels, one
                    // pixel per point: a 612×792-point page gives a 612×792 bitmap.
                    int width = pdfiumCore.getPageWidthPoint(pdfDocument, i);
                    int height = pdfiumCore.getPageHeightPoint(pdfDocument, i);
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Draws the whole page from the top-left corner at full bitmap size. The final
                    // false leaves annotations out.
                    pdfiumCore.renderPageBitmap(pdfDocument, bitmap, i, 0, 0, width, height, false);


                    // 创建 ZIP 文件条目
                    ZipEntry entry = new ZipEntry("image_" + i + ".png");
                    // Entries are named by zero-based page index: the first page becomes
                    // image_0.png.
                    zipOutputStream.putNextEntry(entry);

                    // 将图片写入 ZIP 文件条目
                    ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteOutputStream);
                    byte[] imageBytes = byteOutputStream.toByteArray();
                    zipOutputStream.write(imageBytes, 0, imageBytes.length);
                    zipOutputStream.closeEntry();
                }
            } finally {
                pdfiumCore.closeDocument(pdfDocument);
            }

            // The success toast is reached only after the ZIP and the document are both closed
            // without an exception.
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(getApplicationContext(), "图片保存到: Document/All in One PDF", Toast.LENGTH_LONG).show();
                }
            });

        } catch (IOException e) {
            // Any IOException, from opening the descriptor through writing the ZIP, is logged and
            // shown on the main thread.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(getApplicationContext(), "失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }


    // 创建一个AsyncTask子类来处理导出操作
    public class ExportImagesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            // 在这里显示进度条
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // 在后台执行导出操作
            exportPagesAsZip(selectedPdfUri);
            // The result is unused: onPostExecute only hides the progress bar, and success or
            // failure is reported by exportPagesAsZip's own toasts.
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // 在这里隐藏进度条
            progressBar.setVisibility(View.GONE);
        }
    }

}
