/*
 * Handles two main-screen actions chosen by kind: 0 configures a ScanIntegrator for QR codes and
 * starts the scan activity for a result, and any other kind opens PICColorActivity. The scan path
 * fills the integrator's formats and extras map first, then turns formats, flags and every extra
 * into one Intent, so every extra must be stored before the copy loop runs.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralrobex.pic_toolslibrary.CaptureScanActivity;
import com.ralrobex.pic_toolslibrary.PICColorActivity;
import com.ralrobex.pic_toolslibrary.PicToolsMainActivity;
import com.jiashixing.wfyidong.R;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

import scanner.ScanIntegrator;

public final class MainActionClickListener implements View.OnClickListener {
   public final int kind;
   public final PicToolsMainActivity activity;

   public MainActionClickListener(PicToolsMainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         Activity activity = this.activity;
         ScanIntegrator integrator = new ScanIntegrator(activity);
         // Only QR_CODE is requested; formats becomes the comma-joined SCAN_FORMATS extra further
         // down.
         integrator.formats = Arrays.asList(new String[]{"QR_CODE"});
         String prompt = activity.getString(R.string.scan_for_camera);
         // A null prompt is left out, so the copy loop never reaches value.toString() on a null
         // value.
         if (prompt != null) {
            integrator.extras.put("PROMPT_MESSAGE", prompt);
         }
         Integer cameraId = 0;
         integrator.extras.put("SCAN_CAMERA_ID", cameraId);
         // Stored as FALSE, so orientation stays unlocked while scanning.
         Boolean disabled = Boolean.FALSE;
         integrator.extras.put("SCAN_ORIENTATION_LOCKED", disabled);
         Boolean enabled = Boolean.TRUE;
         integrator.extras.put("BEEP_ENABLED", enabled);
         integrator.extras.put("BARCODE_IMAGE_ENABLED", enabled);
         integrator.captureActivity = CaptureScanActivity.class;
         Activity scanActivity = integrator.activity;
         if (integrator.captureActivity == null) {
            integrator.captureActivity = CaptureActivity.class;
         }
         Class<?> captureActivity = integrator.captureActivity;
         Intent intent = new Intent(scanActivity, captureActivity);
         intent.setAction("com.google.zxing.client.android.SCAN");
         if (integrator.formats != null) {
            // Joins formats with commas and no spaces; e.g. [QR_CODE] gives "QR_CODE" and
            // [QR_CODE, EAN_13] gives "QR_CODE,EAN_13".
            StringBuilder builder = new StringBuilder();
            for (String format : integrator.formats) {
               if (builder.length() > 0) {
                  builder.append(',');
               }
               builder.append(format);
            }
            intent.putExtra("SCAN_FORMATS", builder.toString());
         }
         // CLEAR_TOP finishes any activities above an existing scan activity in the task, and
         // CLEAR_WHEN_TASK_RESET drops the scan activity when the task is reset.
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
         // Copy each extra with the putExtra overload matching its runtime type.
         for (Map.Entry<String, Object> entry : integrator.extras.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            Serializable serializable;
            // Boxed scalars go through the Serializable overload; here SCAN_CAMERA_ID is an
            // Integer and the three flags are Booleans.
            if (value instanceof Integer) {
               serializable = (Integer) value;
            } else if (value instanceof Long) {
               serializable = (Long) value;
            } else if (value instanceof Boolean) {
               serializable = (Boolean) value;
            } else if (value instanceof Double) {
               serializable = (Double) value;
            } else {
               // Float is checked only after the array types, but it still ends up in the same
               // Serializable putExtra below.
               if (!(value instanceof Float)) {
                  if (value instanceof Bundle) {
                     intent.putExtra(key, (Bundle) value);
                     continue;
                  }
                  if (value instanceof int[]) {
                     intent.putExtra(key, (int[]) value);
                     continue;
                  }
                  if (value instanceof long[]) {
                     intent.putExtra(key, (long[]) value);
                     continue;
                  }
                  if (value instanceof boolean[]) {
                     intent.putExtra(key, (boolean[]) value);
                     continue;
                  }
                  if (value instanceof double[]) {
                     intent.putExtra(key, (double[]) value);
                     continue;
                  }
                  if (value instanceof float[]) {
                     intent.putExtra(key, (float[]) value);
                     continue;
                  }
                  if (value instanceof String[]) {
                     intent.putExtra(key, (String[]) value);
                     continue;
                  }
                  // Any other type, such as the String prompt, is stored as its toString text.
                  intent.putExtra(key, value.toString());
                  continue;
               }
               serializable = (Float) value;
            }
            intent.putExtra(key, serializable);
         }
         // The caller's onActivityResult must check this same request code to receive the scan
         // result.
         int requestCode = integrator.requestCode;
         integrator.activity.startActivityForResult(intent, requestCode);
         break;
      }
      default: {
         Activity activity = this.activity;
         // Every kind other than 0 lands here.
         activity.startActivity(new Intent(activity, PICColorActivity.class));
      }
      }

   }
}
