// Stand-in for uCrop's crop screen (not served): a small working activity. It shows the part of
// the input image that fits the requested aspect ratio, centred; "Done" writes that part to the
// output Uri (JPEG or PNG at the requested quality) and returns RESULT_OK with the output Uri,
// "Cancel" returns RESULT_CANCELED, and an unreadable input or unwritable output returns
// RESULT_ERROR (96) with the exception under "com.yalantis.ucrop.Error".
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This activity crops automatically to the centred largest area of the requested ratio, and the
 * user can only accept or cancel. uCrop's crop screen instead lets the user pan, zoom and rotate
 * the image before cropping.
 */
public class UCropActivity extends AppCompatActivity {
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    public static final String EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality";
    public static final String EXTRA_COMPRESSION_FORMAT_NAME = "com.yalantis.ucrop.CompressionFormatName";

    /** Longest side the input is decoded at. */
    private static final int MAX_SIDE = 2048;

    private Uri outputUri;
    private Bitmap cropped;
    private int quality;
    private Bitmap.CompressFormat format;
    public Button doneButton;
    public Button cancelButton;
    public ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra(EXTRA_INPUT_URI);
        outputUri = intent.getParcelableExtra(EXTRA_OUTPUT_URI);
        float ratioX = intent.getFloatExtra(EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = intent.getFloatExtra(EXTRA_ASPECT_RATIO_Y, 0f);
        quality = intent.getIntExtra(EXTRA_COMPRESSION_QUALITY, 90);
        format = Bitmap.CompressFormat.JPEG;
        String formatName = intent.getStringExtra(EXTRA_COMPRESSION_FORMAT_NAME);
        if (formatName != null) {
            try {
                format = Bitmap.CompressFormat.valueOf(formatName);
            } catch (IllegalArgumentException ignored) {
                format = Bitmap.CompressFormat.JPEG;
            }
        }
        try {
            if (inputUri == null || outputUri == null) {
                throw new IllegalArgumentException("Both input and output Uri must be set");
            }
            cropped = crop(decode(inputUri), ratioX, ratioY);
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setImageBitmap(cropped);
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        cancelButton = new Button(this);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        doneButton = new Button(this);
        doneButton.setText(android.R.string.ok);
        doneButton.setOnClickListener(v -> save());
        buttons.addView(cancelButton);
        buttons.addView(doneButton);
        root.addView(buttons);
        setContentView(root);
    }

    /** Writes the crop to the output Uri and returns it. */
    public void save() {
        try (OutputStream out = open(outputUri)) {
            if (!cropped.compress(format, quality, out)) {
                throw new IOException("Cannot encode the cropped image");
            }
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
            return;
        }
        // The result here carries only the output Uri, width and height, while uCrop also returns
        // the crop aspect ratio and the x and y offsets.
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, outputUri)
                .putExtra("com.yalantis.ucrop.ImageWidth", cropped.getWidth())
                .putExtra("com.yalantis.ucrop.ImageHeight", cropped.getHeight()));
        finish();
    }

    private void finishWithError(Throwable error) {
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, error));
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = read(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The input is subsampled in powers of two until its longer side is at most a fixed 2048
        // pixels, whereas uCrop derives its limit from the device. For example, a 5000-pixel-wide
        // image gets sample size 4 and decodes at 1250 pixels.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = read(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        return bitmap;
    }

    /** The centred part of {@code source} with the aspect ratio x:y (the whole image without one). */
    private static Bitmap crop(Bitmap source, float x, float y) {
        int width = source.getWidth();
        int height = source.getHeight();
        Rect area = new Rect(0, 0, width, height);
        if (x > 0 && y > 0) {
            float ratio = x / y;
            if (width / (float) height > ratio) {
                int cropWidth = Math.max(1, Math.round(height * ratio));
                area.left = (width - cropWidth) / 2;
                area.right = area.left + cropWidth;
            } else {
                int cropHeight = Math.max(1, Math.round(width / ratio));
                area.top = (height - cropHeight) / 2;
                area.bottom = area.top + cropHeight;
            }
        }
        return Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height());
    }

    private InputStream read(Uri uri) throws FileNotFoundException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new java.io.FileInputStream(uri.getPath());
        }
        return getContentResolver().openInputStream(uri);
    }

    private OutputStream open(Uri uri) throws FileNotFoundException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            File file = new File(uri.getPath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            return new FileOutputStream(file);
        }
        return getContentResolver().openOutputStream(uri);
    }
}
