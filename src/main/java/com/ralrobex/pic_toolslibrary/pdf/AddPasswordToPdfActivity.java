/*
 * Lets the user pick a PDF, type a password and write a protected copy. onCreate wires the views:
 * the picker result stores the chosen address in selectedPdfUri and shows its last path segment.
 * The encrypt button checks that both a file and a non-empty password are present before starting
 * an EncryptPdfTask. The task reads the picked document through the content resolver, writes the
 * copy on a background thread and reports success or failure in a toast.
 */
package com.ralrobex.pic_toolslibrary.pdf;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import app.click.MultiClickListener;

/**
 * Picks a PDF and saves a copy to the public Documents folder that opens only with the password
 * typed in (RC4 128-bit, the password serving as user and owner password).
 */
public class AddPasswordToPdfActivity extends AppCompatActivity {

    public ActivityResultLauncher<Intent> pdfLauncher;
    public Uri selectedPdfUri;
    public TextView pdfNameText;
    public EditText passwordEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_password_to_pdf);
        pdfNameText = findViewById(R.id.pdf_name_text);
        passwordEdit = findViewById(R.id.password_edit);
        // Registered in onCreate because a result launcher has to be registered before the
        // activity starts. A cancelled pick or a reply without data leaves the earlier choice in
        // place.
        pdfLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                selectedPdfUri = result.getData().getData();
                pdfNameText.setText("选择的PDF: " + selectedPdfUri.getLastPathSegment());
            }
        });
        findViewById(R.id.select_pdf_button).setOnClickListener(new MultiClickListener(this, 12));
        findViewById(R.id.encrypt_button).setOnClickListener(v -> {
            String password = passwordEdit.getText().toString();
            // The file is checked first, so when neither a file nor a password is set only the
            // file message appears.
            if (selectedPdfUri == null) {
                Toast.makeText(this, "请选择一个文件", Toast.LENGTH_SHORT).show();
            } else if (password.isEmpty()) {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            } else {
                // A new task is made each time because an AsyncTask runs only once. The password
                // is captured now, so later edits to the field do not affect this run.
                new EncryptPdfTask(password).execute(selectedPdfUri);
            }
        });
        findViewById(R.id.title_back_img).setOnClickListener(v -> finish());
    }

    /** Writes the encrypted copy off the UI thread; the result is the new file, or null on failure. */
    public class EncryptPdfTask extends AsyncTask<Uri, Void, File> {
        public final String password;

        public EncryptPdfTask(String password) {
            this.password = password;
        }

        @Override
        public File doInBackground(Uri... uris) {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "ALL IN ONE PDF");
            // An existing folder is fine here. A folder that cannot be made shows up as an
            // IOException when the output stream opens, which the catch below handles.
            folder.mkdirs();
            // The millisecond time stamp keeps each run from overwriting an earlier copy.
            File outputFile = new File(folder, "encrypted_pdf_" + System.currentTimeMillis() + ".pdf");
            try (InputStream inputStream = getContentResolver().openInputStream(uris[0]);
                 OutputStream outputStream = new FileOutputStream(outputFile)) {
                PdfReader reader = new PdfReader(inputStream);
                PdfStamper stamper = new PdfStamper(reader, outputStream);
                byte[] passwordBytes = password.getBytes(StandardCharsets.UTF_8);
                // Among the document permission flags, only printing is granted.
                stamper.setEncryption(passwordBytes, passwordBytes, PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
                // Closing the stamper writes the encrypted document to outputStream, so it has to
                // happen before the try block closes that stream.
                stamper.close();
                reader.close();
                return outputFile;
            } catch (IOException | RuntimeException e) {
                Log.e("AddPasswordToPdf", "Cannot encrypt the PDF", e);
                // Removes the partly written file, so a failed run leaves no broken copy behind.
                outputFile.delete();
                return null;
            }
        }

        @Override
        public void onPostExecute(File result) {
            Toast.makeText(AddPasswordToPdfActivity.this,
                    result != null ? "加密PDF保存到 Document/ALL IN ONE PDF" : "加密失败", Toast.LENGTH_LONG).show();
        }
    }
}
