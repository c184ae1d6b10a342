/*
 * Static helpers with no shared state: a null-argument guard that throws NullPointerException,
 * ordinal array lookups, string and OkHttp request builders, list appenders and four int-to-name
 * tables that use the ordinal + 1 scheme.
 */
package app.click;

import android.content.res.TypedArray;

import java.util.ArrayList;

import kotlinsupport.NullParameterErrors;
import okhttp3.Request;
import okhttp3.RequestBody;
import shared.OrdinalUtils;

public final class Utils {
   public Utils(){
   }

   /**
    * Only present == 0 fails, and the stack trace is trimmed of NullParameterErrors frames before
    * the throw.
    */
   public static void checkNotNull(int present, String name) {
      if (present == 0) {
         NullPointerException e = new NullPointerException(NullParameterErrors.createParameterIsNullExceptionMessage(name));
         NullParameterErrors.sanitizeStackTrace(e, NullParameterErrors.class.getName());
         throw e;
      }
   }

   public static int[] getModes3() {
      return OrdinalUtils.values(3);
   }

   public static int[] getModes7() {
      return OrdinalUtils.values(7);
   }

   /**
    * e.g. ("w=", 3, ", h=", 4, "") gives "w=3, h=4".
    */
   public static String concat(String prefix, int first, String middle, int second, String suffix) {
      return prefix + first + middle + second + suffix;
   }

   /**
    * OkHttp rejects a null body for methods such as POST and a non-null body for GET, so method
    * and body must agree; header replaces any earlier value stored under the same name.
    */
   public static Request buildRequest(String headerName, String headerValue, String url, String method, RequestBody body) {
      Request.Builder builder = new Request.Builder();
      builder.header(headerName, headerValue);
      builder.url(url);
      builder.method(method, body);
      return builder.build();
   }

   /**
    * first is added before second, so the pair stays adjacent and in order; e.g. (2, list, 9)
    * appends 2 then 9.
    */
   public static void addPair(int first, ArrayList list, int second) {
      list.add(Integer.valueOf(first));
      list.add(Integer.valueOf(second));
   }

   /**
    * defaultColor is used when the attribute at index is undefined in the TypedArray.
    */
   public static void addColor(TypedArray array, int index, int defaultColor, ArrayList list) {
      list.add(Integer.valueOf(array.getColor(index, defaultColor)));
   }

   // Values are stored as ordinal + 1; anything else has no name.
   public static String lifecycleImpactName(int value) {
      if (value == 1) {
         return "NONE";
      }
      if (value == 2) {
         return "ADDING";
      }
      if (value == 3) {
         return "REMOVING";
      }
      // 0, negatives and anything above 3 return the string null.
      return "null";
   }

   /**
    * Same ordinal + 1 scheme; e.g. 2 gives SWITCH_TO_SOURCE_SERVICE and 4 gives the string null.
    */
   public static String runReasonName(int value) {
      if (value == 1) {
         return "INITIALIZE";
      }
      if (value == 2) {
         return "SWITCH_TO_SOURCE_SERVICE";
      }
      if (value == 3) {
         return "DECODE_DATA";
      }
      return "null";
   }

   /**
    * Seven named values from 1 to 7; 4 returns the text NULL in capitals, while 8 falls through to
    * lowercase null.
    */
   public static String layerTypeName(int value) {
      if (value == 1) {
         return "PRE_COMP";
      }
      if (value == 2) {
         return "SOLID";
      }
      if (value == 3) {
         return "IMAGE";
      }
      if (value == 4) {
         return "NULL";
      }
      if (value == 5) {
         return "SHAPE";
      }
      if (value == 6) {
         return "TEXT";
      }
      if (value == 7) {
         return "UNKNOWN";
      }
      return "null";
   }

   public static String configTypeName(int value) {
      if (value == 1) {
         return "PRIV";
      }
      if (value == 2) {
         return "YUV";
      }
      if (value == 3) {
         return "JPEG";
      }
      if (value == 4) {
         return "RAW";
      }
      return "null";
   }
}
