// Stand-in for android-gif-drawable (pl.droidsonroids.gif; the served AAR decodes in native code that cannot load on a JVM): a Drawable holding a GIF asset, drawn as its first frame.
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends Drawable {

    private final Bitmap firstFrame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /** Reads the whole asset; an asset that is missing throws IOException. */
    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        byte[] gifData;
        InputStream in = assets.open(assetName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            gifData = out.toByteArray();
        } finally {
            in.close();
        }
        // Data that does not decode leaves firstFrame null, so nothing is drawn; the library's
        // GifDrawable throws GifIOException instead.
        firstFrame = BitmapFactory.decodeByteArray(gifData, 0, gifData.length);
    }

    /** Stops the animation; this stand-in shows only the first frame, so it stays as it is. */
    public void stop() {
    }

    @Override
    public void draw(Canvas canvas) {
        if (firstFrame != null) {
            canvas.drawBitmap(firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return firstFrame != null ? firstFrame.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame != null ? firstFrame.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
