package com.brinolia.animated.story.maker.storymaker.videostorymaker.slideshow;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.FilterItem;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.FilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedList;

import app.media.ParallelBlur;
import app.picker.LutFilterTask;
import app.picker.MixedTemplateAdapter;
import utils.AppState;

/** The pixel work of the slideshow: the stack blur and the filter thumbnails' lookup table. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowPixelTest {

    @Test
    public void blurAveragesAcrossEdgesWithTheStackWeights() {
        // Red on the left half, green on the top half: a horizontal and a vertical edge.
        int w = 40;
        int h = 30;
        Bitmap image = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setPixel(x, y, Color.rgb(x < w / 2 ? 255 : 0, y < h / 2 ? 255 : 0, 90));
            }
        }
        Bitmap blurred = new ParallelBlur(image, 1f).blur(4);
        // Radius 4 weighs the window 1,2,3,4,5,4,3,2,1 (25 in all): next to the edge 10/25 of the
        // weight lies across it, one pixel further 6/25.
        assertEquals(153, Color.red(blurred.getPixel(w / 2 - 1, 3)));
        assertEquals(102, Color.red(blurred.getPixel(w / 2, 25)));
        assertEquals(61, Color.red(blurred.getPixel(w / 2 + 1, 12)));
        // The same weights apply vertically for green, which varies only along y.
        assertEquals(153, Color.green(blurred.getPixel(7, h / 2 - 1)));
        assertEquals(102, Color.green(blurred.getPixel(33, h / 2)));
        // Away from the edges, and in the flat blue channel, nothing changes.
        assertEquals(255, Color.red(blurred.getPixel(2, 2)));
        assertEquals(0, Color.green(blurred.getPixel(35, 27)));
        assertEquals(90, Color.blue(blurred.getPixel(20, 15)));
        assertEquals(255, Color.alpha(blurred.getPixel(20, 15)));
    }

    @Test
    public void lutMapsAKnownColour() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppState.instance.resources = activity.getResources();
        MixedTemplateAdapter adapter = new MixedTemplateAdapter(activity, new LinkedList<>(), null);
        Bitmap colour = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        colour.eraseColor(Color.rgb(200, 40, 40));
        // The task filters this bitmap, not the image view's content.
        adapter.placeholderBitmap = colour;
        ImageView view = new ImageView(activity);
        LutFilterTask task = new LutFilterTask(adapter, view, new FilterItem("Neopan", FilterType.NEOPAN));
        task.execute();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The task finishes off the main thread, so poll for up to 200 × 10 ms = 2 s.
        for (int i = 0; i < 200 && task.result == null; i++) {
            Thread.sleep(10);
        }
        // The black-and-white table holds the luma of each cell: (200,40,40) falls in cell
        // (50,10,10), whose colour is (202,40,40), luma 88.9.
        int mapped = task.result.getPixel(1, 1);
        // A tolerance of 1 lets 88.9 come out as 88 or 89.
        assertEquals(89, Color.red(mapped), 1);
        assertEquals(Color.red(mapped), Color.green(mapped));
        assertEquals(Color.red(mapped), Color.blue(mapped));
        // The placeholder is left as it was.
        assertEquals(Color.rgb(200, 40, 40), colour.getPixel(1, 1));
    }
}
