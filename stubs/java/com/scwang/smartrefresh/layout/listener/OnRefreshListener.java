// Stand-in for SmartRefreshLayout v1's OnRefreshListener (com.scwang.smartrefresh, not served): told when the user pulls to refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
