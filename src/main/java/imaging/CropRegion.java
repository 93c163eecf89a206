/*
 * Plain holder of two scale factors plus a source and a target RectF.
 */
package imaging;

import android.graphics.RectF;

public final class CropRegion {
  public float scaleX;
  public float scaleY;
  public RectF targetRect;
  public RectF sourceRect;
}
