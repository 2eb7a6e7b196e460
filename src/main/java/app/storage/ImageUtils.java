/*
 * Static helpers and process-wide static state shared by the sync and editing code. The helpers
 * convert a Bitmap to and from a Base64 PNG string so it can be stored in the SQLite tables, show
 * or hide one shared progress dialog, and check for an active network. The selection indexes and
 * other static fields last as long as the process and are shared by every caller.
 */
package app.storage;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;

public class ImageUtils {
   /**
    * Starts at -1, which lies outside any valid list index.
    */
   public static int selectedStickerIndex = -1;


   public static final String BLEND_MODE_OVERLAY = "OVERLAY";
   public static final String BLEND_MODE_SCREEN = "SCREEN";
   public static final String BLEND_MODE_MULTIPLY = "MULTIPLY";
   public static final String BLEND_MODE_DARKEN = "DARKEN";
   public static final String BLEND_MODE_LIGHTEN = "LIGHTEN";
   public static final String BLEND_MODE_ADD = "ADD";
   public static String[] blendModes = new String[] {
      BLEND_MODE_OVERLAY,
      BLEND_MODE_SCREEN,
      BLEND_MODE_MULTIPLY,
      BLEND_MODE_DARKEN,
      BLEND_MODE_LIGHTEN,
      BLEND_MODE_ADD
   };


// encoding the image to base64 for storing it in SQLite
   public static String orientation;
   public static String encodeBitmapToBase64(Bitmap bmp, Context c) {
     // Encoding needs no network; a failed download (no bitmap) gives "".
     if( bmp != null) {
         ByteArrayOutputStream baos = new ByteArrayOutputStream();
         // PNG is lossless, so the quality of 100 does not change the size. The Base64 text is
         // about four thirds the byte length: a 3000-byte PNG gives 4000 characters, plus the line
         // breaks that DEFAULT inserts.
         bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
         byte[] byteArray = baos.toByteArray();
         return Base64.encodeToString(byteArray,android.util.Base64.DEFAULT);
     }
     else {
       return "";
     }
   }


   public static Bitmap decodeBase64Bitmap(String encodeImg)
   {
      // Reverses encodeBitmapToBase64. decodeByteArray returns null when the bytes do not form an
      // image, so callers must allow for a null Bitmap.
      byte[] decodedByte = Base64.decode(encodeImg, Base64.DEFAULT);
      return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);

   }

   //  defining  default variables
   public static Bitmap bitmap ;
   public static int selectedFontIndex = 0;
   public static int selectedOverlayIndex = 0;
   public static int selectedFilterIndex = 0;
   public static int selectedFrameIndex;
   public static int resumeCount = 0;
   public static int selectedBlendModeIndex;
   public static ProgressDialog progressDialog ;
   /**
    * The dialog lives in one static field, so a hide call dismisses whatever dialog the most
    * recent show call created; hide must therefore follow a show.
    */
   public static void showProgress( final Context c, Boolean show){
      if( show==true) {
         progressDialog = new ProgressDialog( c);
         progressDialog.setMessage("Please wait...");
         // Not cancelable, so the user cannot close it with the back button while work is running.
         progressDialog.setCancelable(false);
         progressDialog.show();
      }
      else {
         progressDialog.cancel();
         progressDialog.dismiss();
      }
   }
   // checking for network connection; any known network counts, connected or not
   public static boolean isNetworkAvailable(final Context context) {
      if(context ==null) {
         return false;
      }
      // getActiveNetworkInfo returns null when the device has no default network, which is the
      // only case reported as unavailable.
      final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
      NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
      if (activeNetwork == null)
      {
         Log.d("no interent", "no internet connection");
         return false;
      }
      else if(activeNetwork.isConnected())
      {
         Log.d("interent", " internet connection available...");
         return true;
      }
      else {
         Log.d("interent connection", " internet connection");
         return true;
      }

   }

}
