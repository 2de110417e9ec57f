/*
 * A list footer that shows a line of text while loading or at the end of the list, hides it
 * otherwise, and tells the list whether a request for the next page may start. setStatus changes
 * the status field and the text view together, and canLoadMore reads only the status.
 */
package com.valnovik.charging.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 列表底部的加载更多：GONE 时不显示，可以加载下一页；LOADING 显示正在加载；THE_END 显示没有更多了。
 * 只有 GONE 时 canLoadMore 为 true，所以加载中和到底后不会再请求。
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING, THE_END
    }

    private Status mStatus = Status.GONE;
    private TextView mTextView;

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextView = new TextView(context);
        // Converts 12dp to pixels with the screen density; at density 3.0 this gives 36px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mTextView.setPadding(0, padding, 0, padding);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The footer starts hidden, so a new footer allows loading at once.
        setStatus(Status.GONE);
    }

    public boolean canLoadMore() {
        return mStatus == Status.GONE;
    }

    public void setStatus(Status status) {
        mStatus = status;
        switch (status) {
            case GONE:
                // Only the text is hidden; the footer layout itself stays visible.
                mTextView.setVisibility(View.GONE);
                break;
            case LOADING:
                mTextView.setText("正在加载...");
                mTextView.setVisibility(View.VISIBLE);
                break;
            case THE_END:
                mTextView.setText("没有更多了");
                mTextView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
