/*
 * Draws an ImageView through a rounded-rectangle clip, rebuilt on every draw from the current size
 * and a fixed radius.
 */
package com.valnovik.charging.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：绘制时按圆角矩形裁剪，图片本身不变。
 */
public class RoundAngleImageView extends ImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        // The radius is 8 scaled by screen density: density 2.0 gives 16 pixels and 3.0 gives 24.
        super(context, attrs);
        // 8dp corners
        mRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        // Reset first so the previous draw's rounded rect is not added on top.
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        // Restoring to the saved count drops the clip, so drawing after this view is not clipped.
        canvas.restoreToCount(save);
    }
}
