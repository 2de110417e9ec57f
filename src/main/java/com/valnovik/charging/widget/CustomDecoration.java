/*
 * Reserves space after each list item equal to the drawable's intrinsic height or width. On each
 * draw it paints the drawable into that gap for every visible child. Any orientation other than
 * LinearLayoutManager.VERTICAL is treated as horizontal, with the inset then applied from the top.
 */
package com.valnovik.charging.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider drawn from a drawable between list items, its size taken from the drawable.
 * In a vertical list the line starts leftInset pixels from the left (e.g. to clear an avatar);
 * in a horizontal list the inset is taken from the top.
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private int mOrientation;
    private int mInset;

    public CustomDecoration(Context context, int orientation, int drawableRes, int leftInset) {
        mDivider = ContextCompat.getDrawable(context, drawableRes);
        mOrientation = orientation;
        mInset = leftInset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom is offset, so the gap sits below each item, including the last.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Example: parent width 1080, no padding and inset 72 give a line from x 72 to
                // 1080.
                int left = parent.getPaddingLeft() + mInset;
                int right = parent.getWidth() - parent.getPaddingRight();
                // Starts past the child's bottom margin: bottom 300 with margin 8 puts the line
                // from y 308 to 308 plus the drawable height.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            } else {
                int top = parent.getPaddingTop() + mInset;
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, top, left + mDivider.getIntrinsicWidth(), bottom);
            }
            // Bounds are set again for each child, so one drawable serves the whole list.
            mDivider.draw(c);
        }
    }
}
