/*
 * Binds station rows to a BaseQuickAdapter list inflated from item_station and reports each batch
 * of rows to an optional PageLoadedCallback. Each batch is reported before the base adapter stores
 * it, along with the index where that batch will begin. A listener can therefore act on a page by
 * its position.
 */
package com.valnovik.charging.module.stations.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnovik.charging.R;
import com.valnovik.charging.module.stations.model.Station01;

import java.util.Collection;
import java.util.List;

public class StationListAdapter extends BaseQuickAdapter<Station01.RowsBean,BaseViewHolder>{
    public interface OnItemClickListener {
        void onClick(Station01.RowsBean entity, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * position is 0 when the data is replaced. When rows are appended, it is the row count before
     * the append.
     */
    public interface PageLoadedCallback {
        void pageLoaded(int position, List<Station01.RowsBean> data);
    }

    private PageLoadedCallback mPageLoadedCallback = null;

    public void setPageLoadedCallback(PageLoadedCallback pageLoadedCallback) {
        this.mPageLoadedCallback = pageLoadedCallback;
    }

    public StationListAdapter() {
        super(R.layout.item_station);

    }

    @Override
    public void setNewData(List<Station01.RowsBean> data) {
        if (mPageLoadedCallback != null && data != null) {
            mPageLoadedCallback.pageLoaded(0, data);
        }
        super.setNewData(data);
    }

    @Override
    public void addData(Collection<? extends Station01.RowsBean> newData) {
        // The callback runs before super.addData, so getData().size() is still the old count. For
        // example, with 20 rows shown and a 10-row page added, pageLoaded(20, page) fires. A
        // Collection that is not a List is still added but is not reported.
        if (mPageLoadedCallback != null && newData instanceof List) {
            mPageLoadedCallback.pageLoaded(getData().size(), (List<Station01.RowsBean>) newData);
        }
        super.addData(newData);
    }

    @Override
    protected void convert(BaseViewHolder helper, Station01.RowsBean item) {
    }
}
