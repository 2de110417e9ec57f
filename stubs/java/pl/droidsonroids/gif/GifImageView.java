// Stand-in for android-gif-drawable (pl.droidsonroids.gif; the served AAR decodes in native code that cannot load on a JVM): an ImageView that shows a GifDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        // Only ImageView reads the attributes here; the library's GifImageView also turns a GIF
        // given as src or background into a GifDrawable.
        super(context, attrs);
    }
}
