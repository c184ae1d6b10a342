/*
 * Lets the user pick images, shows them in a grid, and writes them into a PDF with one image per
 * page, each scaled to fit the page and centred. The add button opens a multi-select image
 * chooser, and its result replaces the contents of selectedImageUris and refreshes the grid
 * adapter that shares that list. The convert button checks write-storage permission. If it is
 * missing, it requests it, and a grant in onRequestPermissionsResult starts the conversion. If it
 * is already granted, it starts ConvertToPdfTask at once. The task shows the progress bar, runs
 * convertImagesToPdf off the main thread, then hides the bar. Toasts raised during conversion are
 * sent back to the main thread with runOnUiThread.
 */
package com.ralrobex.pic_toolslibrary.pdf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import adapter.ImageClickListener;

import display.EdgeToEdge;

import com.google.android.material.button.MaterialButton;
import com.jiashixing.wfyidong.R;

import imagedata.ImageData;
import imageload.ImageDataLoader;

import pdfelement.PageBreak;
import pdfelement.PdfImage;

import pdfgeom.PageSize;

import pdflayout.LayoutDocument;

import pdfproperty.Property;
import pdfproperty.UnitValue;
import pdfproperty.BreakType;

import pdfwrite.PdfOutputDocument;
import pdfwrite.PdfOutputWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ImageToPdfActivity extends AppCompatActivity {

    /**
     * Links the requestPermissions call in the convert click handler to the matching branch in
     * onRequestPermissionsResult, so both must use this same value.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 100;
    public GridView gridView;
    /**
     * The list is final so the adapter built in onCreate keeps the same object while
     * onActivityResult clears and refills it. convertImagesToPdf reads it on the worker thread.
     */
    public final ArrayList<Uri> selectedImageUris = new ArrayList<>();
    public ImageAdapter imageAdapter;
    public ProgressBar progressBar;
    /**
     * Only one permission is requested, so its grant result is always at index 0 of grantResults.
     */
    public final static int FIRST_RESULT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_to_pdf);
        EdgeToEdge edgeToEdge=EdgeToEdge.with(this);
        edgeToEdge.options.enabled=true;
        edgeToEdge.apply();

        gridView = findViewById(R.id.gridView);
        imageAdapter = new ImageAdapter(this, selectedImageUris);
        gridView.setAdapter(imageAdapter);
        progressBar=findViewById(R.id.progressBar1);

        gridView.setOnItemClickListener(new ImageClickListener(this));
        MaterialButton convertButton = findViewById(R.id.convertButton);

        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast appears before the permission check, so it also shows when the
                // permission dialog opens instead of the conversion.
                Toast.makeText(ImageToPdfActivity.this,"请稍等，正在转化中",Toast.LENGTH_SHORT).show();

                // If permission is not yet granted, the conversion waits until
                // onRequestPermissionsResult receives a grant for STORAGE_PERMISSION_REQUEST_CODE.
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 请求权限
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
                } else {
                    //继续进行PDF文件的写入或其他存储操作
                    new ConvertToPdfTask().execute();
                }
            }
        });

        MaterialButton addImageButton = findViewById(R.id.addimg1);
        addImageButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");     //"image/*"指定了可以选择所有类型的静态图像
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true); // 允许多选
            // Request code 1 must match the check in onActivityResult, or the picked images are
            // ignored.
            startActivityForResult(Intent.createChooser(intent, "选择照片"), 1);
        });

        findViewById(R.id.title_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * An inner class, so it can use the activity's progressBar and convertImagesToPdf.
     * onPreExecute and onPostExecute run on the main thread and doInBackground runs on a worker
     * thread, so the bar stays visible for the whole conversion.
     */
    public class ConvertToPdfTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);// 显示进度条
        }

        @Override
        public Void doInBackground(Void... voids) {
            convertImagesToPdf();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            progressBar.setVisibility(View.GONE);// 隐藏进度条
        }
    }


        /**
         * Runs on the worker thread. It returns early with a message when nothing is selected.
         * Otherwise it names the output after the current millisecond count, so successive runs
         * get distinct files, and writes every readable image to it.
         */
        public final void convertImagesToPdf() {
            if (selectedImageUris.isEmpty()) {
                // The message is raised through runOnUiThread because toasts cannot be shown from
                // the worker thread.
                runOnUiThread(this::showNoImagesMessage);
                return;
            }

            try {
                // 创建PDF文件
                String outFileName = "images_to_pdf_" + System.currentTimeMillis() + ".pdf";
                // 获取文件夹路径
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "ALL IN ONE PDF");
                // Creates the output folder, and any missing parents, on first use.
                if (!folder.exists()) {
                    folder.mkdirs(); // 创建文件夹
                }

                // 创建PDF文件
                File file = new File(folder, outFileName);

                // Builds a chain of three objects: the layout document adds elements to the output
                // document, which writes through the writer bound to the file.
                PdfOutputWriter writer = new PdfOutputWriter(file);
                PdfOutputDocument pdf = new PdfOutputDocument(writer);
                LayoutDocument document = new LayoutDocument(pdf);

                // 设置页边距为0
                document.setProperty(Property.MARGIN_TOP,0.0f);//topMargin
                // With the top margin set above, all four margins are zero, so the usable area
                // computed below is the full page size.
                document.setProperty(Property.MARGIN_RIGHT,0.0f);//rightMargin
                document.setProperty(Property.MARGIN_BOTTOM,0.0f);//bottomMargin
                document.setProperty(Property.MARGIN_LEFT,0.0f);//leftMargin

                // Counts the images already placed, so only images after the first get a page
                // break before them.
                int pages = 0;
                for (Uri imageUri : selectedImageUris) {
                    Bitmap bitmap = null;
                    // The stream is closed automatically. A read failure is logged and leaves
                    // bitmap null, so the image is skipped below, as is any stream BitmapFactory
                    // cannot decode.
                    try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // 无法读取的图片跳过
                    if (bitmap == null) {
                        continue;
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Re-encodes every decoded image as PNG bytes, whatever its source format,
                    // before passing it to ImageDataLoader. The quality argument has no effect for
                    // PNG.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] imageBytes = stream.toByteArray();
                    ImageData imageData = ImageDataLoader.fromBytes(imageBytes);
                    PdfImage image = new PdfImage(imageData);

                    // 获取页面尺寸
                    PageSize pageSize = PageSize.DEFAULT;
                    // 可用宽度：页面宽度减去左右边距
                    float usableWidth = pageSize.width - document.getLeftMargin();
                    // The right and top margins are read as the document's own property, with a
                    // fallback to the default property when it is unset. The left and bottom
                    // margins come from getters.
                    Float rightMargin = (Float) document.getOwnProperty(Property.MARGIN_RIGHT);
                    if (rightMargin == null) rightMargin= (Float) document.getDefaultProperty(Property.MARGIN_RIGHT);
                    usableWidth=usableWidth-rightMargin;
                    // 可用高度：页面高度减去上下边距
                    float pageHeight = pageSize.height;
                    Float topMargin = (Float) document.getOwnProperty(Property.MARGIN_TOP);
                    if (topMargin == null) topMargin = (Float) document.getDefaultProperty(Property.MARGIN_TOP);
                    float usableHeight = pageHeight - topMargin - document.getBottomMargin();

                    // 计算图片的实际宽度和高度
                    float imageWidth = image.imageObject.getWidth();
                    float imageHeight = image.imageObject.getHeight();

                    // Taking the smaller ratio keeps the whole image on the page with its aspect
                    // ratio. For example, a 600×800 usable area and a 1200×1200 image give ratios
                    // 0.5 and about 0.667, so scale is 0.5 and the image is drawn at 600×600.
                    // Images smaller than the page get a scale above 1 and are enlarged.
                    float scaleWidth =  usableWidth / image.imageObject.getWidth();
                    float scaleHeight = usableHeight / image.imageObject.getHeight();
                    float scale=Math.min( scaleWidth,scaleHeight);
                    // 设置水平缩放
                    image.setProperty(Property.HORIZONTAL_SCALING, scale);
                    // 设置垂直缩放
                    image.setProperty(Property.VERTICAL_SCALING, scale);

                    // 计算 X 原点，使图片水平居中
                    float scaledWidth = image.getOwnProperty(Property.HORIZONTAL_SCALING) == null ? imageWidth :  imageWidth * (Float)image.getOwnProperty(Property.HORIZONTAL_SCALING);
                    // Centres the image horizontally. In the example above, (600 − 600) / 2 + 0
                    // gives 0. The scaled size is read back from the scaling property just set,
                    // with a fallback to the raw size if it is absent.
                    float originX = (usableWidth - scaledWidth) / 2.0f + document.getLeftMargin();

                    // 计算 Y 原点，使图片垂直居中
                    float scaledHeight = image.getOwnProperty(Property.VERTICAL_SCALING) == null ? imageHeight : (Float)image.getOwnProperty(Property.VERTICAL_SCALING) * imageHeight;
                    // The offset is measured from the bottom edge to match the BOTTOM property. In
                    // the example, (800 − 600) / 2 gives 100, leaving 100 above and 100 below.
                    float originY = (usableHeight - scaledHeight) / 2.0f + document.getBottomMargin();

                    // The current width is read here and written back unchanged after the
                    // offsets are set.
                    UnitValue width =(UnitValue) image.getOwnProperty(Property.WIDTH);

                    // Fixed positioning places the image at the computed LEFT/BOTTOM offsets
                    // instead of its flow position on the page.
                    image.setProperty(Property.POSITION, Property.FIXED);
                    image.setProperty(Property.LEFT, originX);   //X偏移
                    image.setProperty(Property.BOTTOM, originY);   //Y偏移
                    image.setProperty(Property.WIDTH, width);

                    // 每张图片放在新的一页
                    if (pages++ > 0) document.addBreak(new PageBreak(BreakType.NEXT_PAGE));
                    // The break is added before its image. Three readable images produce two
                    // NEXT_PAGE breaks and three pages. Skipped images do not advance pages, so
                    // they leave no blank page.
                    document.addElement(image);

                }

                // Closes the document once every image is added. The success toast below shows
                // only if nothing before this point threw an IOException.
                document.close();

                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), "PDF 保存到 Document/ALL IN ONE PDF", Toast.LENGTH_LONG).show();
                    }
                });


            } catch (IOException e) {
                // Any IOException from file creation through close ends here. The exception is
                // logged and its message is shown to the user on the main thread.
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), "PDF转换失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });

            }
        }

    /**
     * Called from runOnUiThread, so the no-argument Handler is bound to the main thread's looper
     * and posts the toast to a later pass of that loop.
     */
    private void showNoImagesMessage() {
        new Handler().post(() -> Toast.makeText(getApplicationContext(), "没有选中的图片", Toast.LENGTH_LONG).show());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a different request code leaves the current selection untouched.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // A new pick replaces the previous selection rather than adding to it.
            selectedImageUris.clear();  // 清空现有 URI 列表

            // 检查是否选择了多张图片
            if (data.getClipData() != null) {
                // ClipData is filled when several images are chosen, and getData holds a single
                // choice. If neither is present, the list stays empty after the clear.
                int count = data.getClipData().getItemCount();
                for (int i = 0; i < count; i++) {
                    Uri imageUri = data.getClipData().getItemAt(i).getUri();
                    selectedImageUris.add(imageUri);
                }
            } else if (data.getData() != null) {
                Uri imageUri = data.getData();
                selectedImageUris.add(imageUri);

            }
            // 通知适配器数据集已更改
            imageAdapter.notifyDataSetChanged();
        }
    }

    // 处理权限请求的结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, is treated the same as a
            // denial.
            if (grantResults.length > 0 && grantResults[FIRST_RESULT] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予，继续进行PDF文件的写入或其他存储操作
                new ConvertToPdfTask().execute();
            } else {
                // 权限被拒绝
                Toast.makeText( ImageToPdfActivity.this, "应用权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
