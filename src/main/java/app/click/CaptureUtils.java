/*
 * Gathers static helpers and a singleton CameraX image listener that share no state: a
 * null-argument guard that throws IllegalArgumentException, string and StringBuilder concatenation
 * helpers, a fixed iterator of main dispatcher factories, an OkHttp call factory, a token appender
 * and two int-to-name lookups. INSTANCE is the only field and carries no data, so the listener
 * behaves the same wherever it is registered.
 */
package app.click;

import android.util.Log;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ServiceConfigurationError;

import kotlinsupport.NullParameterErrors;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tokens.Token;

public final class CaptureUtils implements ImageReaderProxy.OnImageAvailableListener {
   public static final CaptureUtils INSTANCE = new CaptureUtils();

   /**
    * present is a flag, not a count: only 0 throws, and any other value, including negatives,
    * passes silently.
    */
   public static void checkArgumentNotNull(int present, String name) {
      if (present == 0) {
         IllegalArgumentException e = new IllegalArgumentException(NullParameterErrors.createParameterIsNullExceptionMessage(name));
         // Strips the NullParameterErrors frames so the trace starts at the caller.
         NullParameterErrors.sanitizeStackTrace(e, NullParameterErrors.class.getName());
         throw e;
      }
   }

   @Override
   public void onImageAvailable(ImageReaderProxy imageReader) {
      // Acquiring and then closing the latest image through try-with-resources drains the reader
      // without using the frame; if acquireLatestImage returns null, close is skipped and the log
      // line prints null.
      try (ImageProxy image = imageReader.acquireLatestImage()) {
         Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: " + image);
      } catch (IllegalStateException e) {
         Log.e("ImageCapture", "Failed to acquire latest image.", e);
      }
   }

   /**
    * Plain int arithmetic that wraps on overflow; e.g. value 3, factor 31, first 5, second 7 gives
    * 3*31+5+7 = 105.
    */
   public static int multiplyAdd(int value, int factor, int first, int second) {
      return value * factor + first + second;
   }

   public static String concat(String prefix, int value, String suffix) {
      return prefix + value + suffix;
   }

   /**
    * item is rendered through its toString, and a null item appears as the text null.
    */
   public static String concatItem(String prefix, androidx.fragment.app.Fragment item, String suffix) {
      return prefix + item + suffix;
   }

   /**
    * Appends to the caller's builder and then snapshots it, so the builder keeps the new text
    * afterwards; e.g. a builder holding "a" with 5 and "b" returns "a5b".
    */
   public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static StringBuilder startWith(String prefix, int value, String suffix) {
      return new StringBuilder().append(prefix).append(value).append(suffix);
   }

   public static StringBuilder startWithTwo(String prefix, int first, String middle, int second, String suffix) {
      return new StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix);
   }

   // Fixed list of main dispatcher factories in place of a ServiceLoader lookup.
   public static Iterator mainDispatcherFactories() {
      try {
         // The one AndroidDispatcherFactory is created eagerly, and any failure while creating it
         // is rethrown as ServiceConfigurationError, the error type a ServiceLoader lookup raises.
         return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }
   }

   /**
    * No connection pool or settings carry over from one call to the next.
    */
   public static Call newCall(Request request) {
      // Each call creates its own OkHttpClient.
      return new OkHttpClient().newCall(request);
   }

   /**
    * list is a raw LinkedList, so it accepts any element type; the token always goes to the tail,
    * keeping insertion order.
    */
   public static void addCharToken(char value, LinkedList list) {
      list.addLast(new Token.CharToken(value));
   }

   // Values are stored as ordinal + 1; anything else has no name.
   public static String flashStateName(int value) {
      if (value == 1) {
         return "UNKNOWN";
      }
      if (value == 2) {
         return "NONE";
      }
      if (value == 3) {
         return "READY";
      }
      if (value == 4) {
         return "FIRED";
      }
      // 0, negatives and values above 4 return the four-letter string null, not a Java null
      // reference.
      return "null";
   }

   /**
    * Same ordinal + 1 scheme as flashStateName, with five named values.
    */
   public static String configSizeName(int value) {
      if (value == 1) {
         return "ANALYSIS";
      }
      if (value == 2) {
         return "PREVIEW";
      }
      if (value == 3) {
         return "RECORD";
      }
      if (value == 4) {
         return "MAXIMUM";
      }
      if (value == 5) {
         return "NOT_SUPPORT";
      }
      // e.g. 5 maps to NOT_SUPPORT, while 6 falls through to the string null.
      return "null";
   }
}
