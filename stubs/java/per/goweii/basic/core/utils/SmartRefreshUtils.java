// Stand-in for per.goweii.basic's SmartRefreshUtils (goweii's basic library, not served): pull-to-refresh wiring for a SmartRefreshLayout.
package per.goweii.basic.core.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * with(layout) wraps one SmartRefreshLayout; setRefreshListener is told when the user pulls to
 * refresh, and success ends the refresh.
 */
public class SmartRefreshUtils {

    private final SmartRefreshLayout mSmartRefreshLayout;

    private SmartRefreshUtils(SmartRefreshLayout smartRefreshLayout) {
        mSmartRefreshLayout = smartRefreshLayout;
    }

    public static SmartRefreshUtils with(SmartRefreshLayout smartRefreshLayout) {
        return new SmartRefreshUtils(smartRefreshLayout);
    }

    public SmartRefreshUtils setRefreshListener(final RefreshListener refreshListener) {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SmartRefreshLayout refreshLayout) {
                refreshListener.onRefresh();
            }
        });
        return this;
    }

    public void success() {
        mSmartRefreshLayout.finishRefresh();
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
