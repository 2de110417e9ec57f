// Stand-in for per.goweii.basic's GlideHelper (goweii's basic library, not served): a chained image load on the real Glide 4.9.0.
package per.goweii.basic.core.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * with(context) starts a load; errorHolder, placeHolder, cache, load and transformation set it up
 * and into(view) sends it to Glide.
 */
public class GlideHelper {

    private final Context context;
    private RequestOptions options = new RequestOptions();
    private Object model;

    private GlideHelper(Context context) {
        this.context = context;
    }

    public static GlideHelper with(Context context) {
        return new GlideHelper(context);
    }

    public GlideHelper errorHolder(int resId) {
        options = options.error(resId);
        return this;
    }

    public GlideHelper placeHolder(int resId) {
        options = options.placeholder(resId);
        return this;
    }

    /**
     * true keeps the image in the memory and disk caches, false skips both.
     */
    public GlideHelper cache(boolean cache) {
        options = options.skipMemoryCache(!cache)
                .diskCacheStrategy(cache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        return this;
    }

    /**
     * A url or path (String) or a resource id (int).
     */
    public GlideHelper load(Object model) {
        this.model = model;
        return this;
    }

    public GlideHelper transformation(Transformation<Bitmap> transformation) {
        options = options.transform(transformation);
        return this;
    }

    public void into(ImageView imageView) {
        RequestBuilder<Drawable> builder;
        if (model instanceof Integer) {
            builder = Glide.with(context).load((Integer) model);
        } else {
            builder = Glide.with(context).load(model);
        }
        builder.apply(options).into(imageView);
    }
}
