// Stand-in for the kstar.mycommon library (not served): a loading / error tip shown in place of content, built in code.
package kstar.mycommon.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * loading shows a spinner and "加载中..."; error shows the tip text ("加载失败" until setTips
 * gives another); finish hides the whole tip.
 */
public class LoadingTip extends LinearLayout {

    public enum LoadStatus {
        loading, finish, error
    }

    private ProgressBar progressBar;
    private TextView tvTips;

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        tvTips = new TextView(context);
        tvTips.setGravity(Gravity.CENTER);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tvTips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setLoadingTip(LoadStatus loadStatus) {
        switch (loadStatus) {
            case loading:
                setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                tvTips.setText("加载中...");
                break;
            case error:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                tvTips.setText("加载失败");
                break;
            case finish:
                setVisibility(GONE);
                break;
        }
    }

    public void setTips(String tips) {
        tvTips.setText(tips);
    }
}
