/*
 * Plain mutable holder for an output path, MIME type, size, quality and compression format.
 */
package imaging;

import android.graphics.Bitmap;

public final class ImageExportOptions {
  public String path;
  public String mimeType;
  public int width;
  public int height;
  public int quality;
  public Bitmap.CompressFormat format;
}
