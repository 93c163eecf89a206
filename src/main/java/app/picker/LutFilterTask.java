/*
 * Recolours the owning adapter's placeholder bitmap through a colour lookup table on a background
 * thread and shows the result in one ImageView. doInBackground maps the item's filter type to a
 * LUT asset path, loads that image, and remaps each pixel through it into a new bitmap of the same
 * size and config. onPostExecute then sets that bitmap on the view. If the type has no LUT, or the
 * asset fails to load, the placeholder is shown unchanged.
 */
package app.picker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.FilterItem;
import util.AssetLoader;

public final class LutFilterTask extends AsyncTask<Void, Void, Void> {
    public final ImageView imageView;
    public final FilterItem item;
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs on the main thread
     * after the background work returns.
     */
    public Bitmap result;
    public final MixedTemplateAdapter owner;

    @Override
    protected Void doInBackground(Void[] voids) {
        // This stays null for any type the switch does not list, which leads to the placeholder
        // branch below.
        String lutName = null;
        switch(item.type) {
            case LUT1:
                lutName = "lut/lut_1.jpg";
                break;
            case LUT2:
                lutName  = "lut/lut_2.jpg";
                break;

            case LUT3:

                lutName  = "lut/lut_3.jpg";
                break;

            case LUT4:
                lutName  = "lut/lut_4.jpg";
                break;
            case LUT5:

                lutName  = "lut/lut_5.jpg";
                break;

            case CAMP_FIRE:
                lutName = "lut/lut_campfire_filter.png";
                break;
            case FADED:
                lutName = "lut/lut_faded.png";
                break;

            case VINTAGE:
                lutName = "lut/lut_vintage.png";
                break;

            case FOREST:
                lutName = "lut/lut_forest.png";
                break;

            case HIPSTER:
                lutName = "lut/lut_hipster.png";
                break;

            case MOUNTAIN:
                lutName = "lut/lut_mountain.png";
                break;

            case PASTEL:
                lutName = "lut/lut_pastel_v2.png";
                break;
            case BRIGHT_WHITE:
                lutName = "lut/lut_bright_white.png";
                break;

            case CRISP_WINTER:
                lutName = "lut/lut_crisp_winter.png";
                break;

            case DELUTS:
                lutName = "lut/lut_deluts_armchair.png";
                break;

            case FACE_CORRECTION:
                lutName = "lut/lut_face_and_color_correction.png";
                break;

            case FOGGY:
                lutName = "lut/lut_foggynight.png";
                break;

            case NEOPAN:
                lutName = "lut/lut_neopan.png";
                break;

            case FUTURISTIC:
                lutName = "lut/lut_futuristic.png";
                break;

            case SEPIA:
                lutName = "lut/lut_sepiatone.png";
                break;

            case SPLIT_TONE:
                lutName = "lut/lut_splittone.png";
                break;
            case MELLOW:
                lutName = "lut/lut_mellow.png";
                break;

            case MOONLIGHT:
                lutName = "lut/lut_moonlight.png";
                break;

            case RETRO_1:
                lutName = "lut/lut_retro_01.png";
                break;

            case RETRO_2:
                lutName = "lut/lut_retro_02.png";
                break;

            case SUNSET:
                lutName = "lut/lut_late_sunset.png";
                break;

        }
        Bitmap lut = null;
        // The loader is called only when a path was chosen; a null path or a null bitmap from the
        // loader both set the placeholder itself as the result, not a recoloured copy.
        if ((lut = lutName != null ? AssetLoader.loadBitmap(lutName) : null) == null) {
            result = (Bitmap) owner.placeholderBitmap;
        } else {
            Bitmap base = (Bitmap) owner.placeholderBitmap;
            int width = base.getWidth();
            int height = base.getHeight();
            int[] pixels = new int[width * height];
            // The source pixels are copied into an array and rewritten there, so the placeholder
            // bitmap is left untouched.
            base.getPixels(pixels, 0, width, 0, 0, width, height);
            int lutWidth = lut.getWidth();
            int lutHeight = lut.getHeight();
            int[] lutPixels = new int[lutWidth * lutHeight];
            lut.getPixels(lutPixels, 0, lutWidth, 0, 0, lutWidth, lutHeight);

            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    int index = y * width + x;

                    // Dividing each 0–255 channel by 4 gives 64 levels, 0 to 63, which matches the
                    // 64-pixel tile size.
                    int r = Color.red(pixels[index]) / 4;
                    int g = (Color.green(pixels[index])) / 4;
                    int b = (Color.blue(pixels[index])) / 4;
                    // The LUT is a grid of 64x64 tiles, 8 per row, one tile per blue level
                    int lutLookup = (b % 8) * 64 + r + ((b / 8) * 64 + g) * lutWidth;
                    int newR = Color.red(lutPixels[lutLookup]);
                    int newG = Color.green(lutPixels[lutLookup]);
                    int newB = Color.blue(lutPixels[lutLookup]);
                    // Alpha is forced to 255, so the output is fully opaque whatever the source
                    // alpha was.
                    pixels[index] = (255 << 24) | (newR << 16) | (newG << 8) | newB;
                }
            }

            int resultWidth = width;
            int resultHeight = height;
            // The new bitmap takes the source's size and config, so it can stand in for the
            // placeholder in the same view.
            Bitmap resultBitmap = Bitmap.createBitmap(resultWidth, resultHeight, base.getConfig());
            resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            result = resultBitmap;
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        imageView.setImageBitmap(result);
    }

    public LutFilterTask(MixedTemplateAdapter owner, ImageView imageView, FilterItem item) {
        super();
        this.owner = owner;
        this.imageView = imageView;
        this.item = item;
    }

}
