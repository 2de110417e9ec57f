// Stand-in for com.kennyc.view.MultiStateView (not served): a layout that shows its content or a loading, empty or error view.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The child given in XML is the content, shown first. The other states' views are layouts named by
 * the XML attributes msv_emptyView and msv_errorView (app namespace, format reference). Only the
 * current state's view is visible.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;

    private View contentView;
    private View emptyView;
    private View errorView;
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("msv_emptyView".equals(name)) {
                emptyView = inflater.inflate(attrs.getAttributeResourceValue(i, 0), this, false);
                addView(emptyView);
            } else if ("msv_errorView".equals(name)) {
                errorView = inflater.inflate(attrs.getAttributeResourceValue(i, 0), this, false);
                addView(errorView);
            }
        }
        showState();
    }

    /**
     * The first child that is not a state view is the content.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (contentView == null && child != emptyView && child != errorView) {
            contentView = child;
        }
        super.addView(child, index, params);
        showState();
    }

    public void setViewState(int state) {
        if (state != viewState) {
            viewState = state;
            showState();
        }
    }

    /**
     * The view shown for this state, or null when the layout gives none.
     */
    public View getView(int state) {
        switch (state) {
            case VIEW_STATE_EMPTY:
                return emptyView;
            case VIEW_STATE_ERROR:
                return errorView;
            // Any other state, including the library's loading state (3), gives the content view
            // in this stub.
            default:
                return contentView;
        }
    }

    private void showState() {
        for (int state = VIEW_STATE_CONTENT; state <= VIEW_STATE_EMPTY; state++) {
            View view = getView(state);
            if (view != null) {
                view.setVisibility(state == viewState ? VISIBLE : GONE);
            }
        }
    }
}
