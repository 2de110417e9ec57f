// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, not served): a layout around one scrolling content view with pull-down-to-refresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Dragging the content down while it is scrolled to its top pulls it down (at half the finger's
 * distance); released past the trigger distance it stays open with a spinner above it and the
 * refresh listener is called, until finishRefresh closes it. Released short of that it springs
 * back.
 */
public class SmartRefreshLayout extends FrameLayout {

    private static final int TRIGGER_DP = 60;

    private final int touchSlop;
    private final int triggerDistance;
    private final ProgressBar header;
    private OnRefreshListener onRefreshListener;
    private boolean refreshing = false;
    private boolean dragging = false;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density);
        header = new ProgressBar(context);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(triggerDistance, triggerDistance,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /**
     * Ends the refresh: the content goes back to its place.
     */
    public void finishRefresh() {
        refreshing = false;
        // The content snaps back at once; the library animates the header closed.
        setPull(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && ev.getY() - downY > touchSlop && !canContentScrollUp(this)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return !refreshing;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    dragging = true;
                    setPull(Math.max(0, (ev.getY() - downY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && !refreshing) {
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && (ev.getY() - downY) / 2 >= triggerDistance) {
                        refreshing = true;
                        setPull(triggerDistance);
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh(this);
                        }
                    } else {
                        setPull(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves the content down by distance and shows the spinner in the space it opens.
     */
    private void setPull(float distance) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) {
                child.setTranslationY(distance);
            }
        }
        header.setVisibility(distance > 0 ? VISIBLE : GONE);
    }

    /**
     * True while some visible view under this one can still scroll towards its top.
     */
    private boolean canContentScrollUp(View view) {
        if (view != this && view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canContentScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }
}
