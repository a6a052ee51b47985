/*
 * Decodes image files on a background thread and resizes each one, either by a scale factor
 * (CompressTask) or to a fixed width and height (ScaleTask). Each result is written through
 * saveBitmap to a new image entry, and the written paths are handed to an ImageZipResultHandler on
 * the main thread. Both tasks collect into the static savedPaths list and clear it in
 * onPreExecute. Running the tasks one after another therefore keeps each callback's list to that
 * run.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.image.actions.ImageZipResultHandler;

public final class MediaPicker {
  /**
   * Shared by CompressTask and ScaleTask. Each run appends to it and passes the whole list to its
   * callback. Each task clears it before it starts, so only this run's results are passed on.
   */
  public static final ArrayList savedPaths = new ArrayList();
  
  /**
   * Writes the format ext names (png, webp, otherwise JPEG) at quality 90. A failure
   * getting the target path is logged and gives null, while a failure writing is only logged and
   * the path is still returned.
   */
  public static String saveBitmap(Bitmap bitmap, int index, String ext, Context context) {
    String path;
    // The name has one-second resolution. The index appended after it keeps names apart for images
    // saved within the same second.
    String dateStr = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date(System.currentTimeMillis()));
    try {
      String fileName = (new StringBuilder()).append(dateStr).append(index).append("压缩").toString();
      // The extension is passed with its leading dot added. The file name is the timestamp, then
      // the index, then a fixed suffix.
      Uri uri = FileMediaUtils.insertTimestampedImageUri(context, "." + ext, fileName);
      path = FileUriResolver.resolve(context, uri);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    } 
    try {
      FileOutputStream fileOutputStream = new FileOutputStream(path);
      // The extension matches case-insensitively, so "PNG" also selects PNG, and anything other
      // than png or webp falls back to JPEG. For PNG, Android ignores the quality value because
      // the format is lossless.
      bitmap.compress("png".equalsIgnoreCase(ext) ? Bitmap.CompressFormat.PNG : "webp".equalsIgnoreCase(ext) ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
      fileOutputStream.flush();
      fileOutputStream.close();
    } catch (Exception e) {
      e.printStackTrace();
    } 
    return path;
  }
  
  /**
   * Declares no methods. Both constructors take an ImageZipResultHandler, which is why the cast in
   * each onPostExecute holds.
   */
  public static interface ResultCallback {}
  
  public static final class CompressTask extends AsyncTask<Void, Integer, Integer> {
    public final Context context;
    
    public final String suffix;
    
    /**
     * The factor applies to both axes: 0.5 turns a 1000x800 image into 500x400.
     */
    public final float scale;
    
    public Bitmap currentBitmap;
    
    public final ResultCallback callback;
    
    public List<String> paths = new ArrayList();
    
    /**
     * Runs on the main thread before doInBackground, so the list is empty when decoding starts.
     */
    public void onPreExecute() { savedPaths.clear(); }
    
    public CompressTask(Context context, ArrayList<String> paths, float scale, String suffix, ImageZipResultHandler callback) {
      this.context = context;
      // The caller's list replaces the default empty list, and the task reads it by index.
      this.paths = paths;
      this.scale = scale;
      this.suffix = suffix;
      this.callback = callback;
    }
  
    public void onProgressUpdate(Integer[] values) {}
    
    public Integer doInBackground(Void[] params) {
      Matrix matrix = new Matrix();
      // One matrix is built once and reused for every image in the list.
      matrix.postScale(this.scale, this.scale);
      int i = 0;
      for (int j = this.paths.size(); i < j; i++) {
        String path = this.paths.get(i);
        try {
          // decodeFile returns null for data it cannot decode.
          this.currentBitmap = (new File(path)).exists() ? BitmapFactory.decodeFile(path) : null;
        } catch (Exception exception) {
          exception.printStackTrace();
          this.currentBitmap = null;
        } 
        // A missing file or one that does not decode as a picture is skipped.
        if (this.currentBitmap == null) continue;
        // Passing true filters the pixels while scaling with the matrix.
        Bitmap bitmap = Bitmap.createBitmap(this.currentBitmap, 0, 0, this.currentBitmap.getWidth(), this.currentBitmap.getHeight(), matrix, true);
        // The index is the position in the input list, so skipped files leave gaps. If the second
        // path is missing, the saved images are numbered 0 and 2.
        int index = i;
        Context context = this.context;
        String suffix = this.suffix;
        String newPath = MediaPicker.saveBitmap(bitmap, index, suffix, context);
        // Only a failure to get a target path is dropped here. A path whose write failed inside
        // saveBitmap is still added.
        if (newPath != null) savedPaths.add(newPath);
      } 
      return null;
    }
    
    /**
     * Runs on the main thread and passes the shared list itself, so a later task's onPreExecute
     * clears what this callback received.
     */
    public void onPostExecute(Integer o) {
      ArrayList resultPaths = savedPaths;
      ResultCallback cb = this.callback;
      ((ImageZipResultHandler)cb).onFilesPicked(resultPaths);
    }
  }
  
  public static final class ScaleTask extends AsyncTask<Void, Integer, Integer> {
    public final Context context;
    
    /**
     * Width and height are exact target sizes and the aspect ratio is not kept: 1000x800 becomes
     * 300x300 when both are 300.
     */
    public final int width;
    
    public final int height;
    
    public final String suffix;
    
    public final ResultCallback callback;
    
    public List<String> paths = new ArrayList();
    
    public void onPreExecute() { savedPaths.clear(); }
    
    public ScaleTask(Context context, ArrayList<String> paths, int width, int height, String suffix, ImageZipResultHandler callback) {
      this.context = context;
      this.paths = paths;
      this.width = width;
      this.height = height;
      this.suffix = suffix;
      this.callback = callback;
    }
  
    public void onProgressUpdate(Integer[] values) {}
    
    public Integer doInBackground(Void[] params) {
      int i = 0;
      for (int j = this.paths.size(); i < j; i++) {
        String path = this.paths.get(i);
        Bitmap currentBitmap = null;
        try {
          currentBitmap = (new File(path)).exists() ? BitmapFactory.decodeFile(path) : null;
        } catch (Exception exception) {
          exception.printStackTrace();
        } 
        // A missing file or one that does not decode as a picture is skipped.
        if (currentBitmap == null) continue;
        // Passing true filters the pixels while resizing.
        Bitmap bitmap = Bitmap.createScaledBitmap(currentBitmap, this.width, this.height, true);
        int index = i;
        Context context = this.context;
        String suffix = this.suffix;
        String newPath = MediaPicker.saveBitmap(bitmap, index, suffix, context);
        // A null path means no target could be created, so that image is left out of the results.
        if (newPath != null) savedPaths.add(newPath);
      } 
      return null;
    }
    
    public void onPostExecute(Integer o) {
      ArrayList resultPaths = savedPaths;
      ResultCallback cb = this.callback;
      ((ImageZipResultHandler)cb).onFilesPicked(resultPaths);
    }
  }
}
