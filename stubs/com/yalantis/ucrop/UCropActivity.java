// Stand-in for the uCrop library, which is not served: not the library itself. Written from the
// extras its callers set; it crops without a screen.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the input picture to the requested aspect ratio around its centre, scales it down to fit
 * the maximum size and writes it as JPEG at the requested quality to the output Uri. Answers
 * RESULT_OK with the output Uri, or RESULT_CANCELED with the error.
 */
public class UCropActivity extends Activity {
    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // No screen is shown: uCrop lets the user move and zoom the crop, while this one crops at
        // once and finishes.
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final Uri input = intent.getParcelableExtra(EXTRA_PREFIX + ".InputUri");
        final Uri output = intent.getParcelableExtra(EXTRA_PREFIX + ".OutputUri");
        try {
            crop(input, output, intent.getFloatExtra(EXTRA_PREFIX + ".AspectRatioX", 0),
                    intent.getFloatExtra(EXTRA_PREFIX + ".AspectRatioY", 0),
                    intent.getIntExtra(EXTRA_PREFIX + ".MaxSizeX", 0),
                    intent.getIntExtra(EXTRA_PREFIX + ".MaxSizeY", 0),
                    intent.getIntExtra(EXTRA_PREFIX + ".CompressionQuality", 90));
            // Only the output Uri is returned; uCrop also adds the crop's aspect ratio, size and
            // offset.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PREFIX + ".OutputUri", output));
        } catch (IOException | RuntimeException e) {
            // uCrop answers errors with its own code, UCrop.RESULT_ERROR, and keeps
            // RESULT_CANCELED for the user backing out; here callers see an error as a cancel.
            setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_PREFIX + ".Error", e));
        }
        finish();
    }

    private void crop(final Uri input, final Uri output, final float ratioX, final float ratioY,
                      final int maxWidth, final int maxHeight, final int quality) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(input)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Cannot decode " + input);
        }
        // The largest centred part of the picture with the ratio; no ratio keeps the whole picture.
        int cropWidth = options.outWidth;
        int cropHeight = options.outHeight;
        if (ratioX > 0 && ratioY > 0) {
            if (cropWidth * ratioY > cropHeight * ratioX) {
                cropWidth = Math.round(cropHeight * ratioX / ratioY);
            } else {
                cropHeight = Math.round(cropWidth * ratioY / ratioX);
            }
        }
        // Decode at a power-of-two reduction that still leaves the crop at least the maximum size.
        int sample = 1;
        while (maxWidth > 0 && maxHeight > 0
                && cropWidth / (sample * 2) >= maxWidth && cropHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        final Bitmap decoded;
        try (InputStream in = getContentResolver().openInputStream(input)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IOException("Cannot decode " + input);
        }
        cropWidth = Math.min(decoded.getWidth(), Math.max(1, cropWidth / sample));
        cropHeight = Math.min(decoded.getHeight(), Math.max(1, cropHeight / sample));
        Bitmap result = Bitmap.createBitmap(decoded, (decoded.getWidth() - cropWidth) / 2,
                (decoded.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        if (maxWidth > 0 && maxHeight > 0 && (cropWidth > maxWidth || cropHeight > maxHeight)) {
            final float scale = Math.min(maxWidth / (float) cropWidth, maxHeight / (float) cropHeight);
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(cropWidth * scale)),
                    Math.max(1, Math.round(cropHeight * scale)), true);
        }
        // Like uCrop, the output is a file Uri written through its path.
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            if (!result.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("Cannot write " + output);
            }
        }
    }
}
