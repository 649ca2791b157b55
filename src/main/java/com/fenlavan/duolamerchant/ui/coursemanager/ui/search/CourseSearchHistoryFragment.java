/*
 * Shows the search history read from the cache and turns a tap into an event. initWidget builds
 * the adapter and fills it from the PageBean cached under "searchbean". An item click posts a
 * CourseSearchEvent carrying the tapped SearchBean on the default EventBus, so whichever
 * subscriber listens runs the search; the fragment never runs it itself.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.evenbusinter.CourseSearchEvent;
import com.fenlavan.libcore.RecycleviewUtils;
import com.fenlavan.libcore.base.BaseFragment;
import com.fenlavan.libcore.bean.PageBean;
import com.fenlavan.libcore.cache.CacheManager;
import com.fenlavan.libcore.duolaapp.SearchBean;

import de.greenrobot.event.EventBus;

/**
 * Lists the cached search keywords ("searchbean"); a tap searches that keyword again.
 */
public class CourseSearchHistoryFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.frg_search_history;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerview);
        RecycleviewUtils.initRecycle(mContext, recyclerView, LinearLayoutManager.VERTICAL);
        final BaseQuickAdapter<SearchBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<SearchBean, BaseViewHolder>(R.layout.item_search_history) {
                    @Override
                    protected void convert(BaseViewHolder helper, SearchBean item) {
                        helper.setText(R.id.tv_name, item.getSearchName());
                    }
                };
        // Unchecked cast of whatever is stored under that key. When nothing is cached the adapter
        // stays empty and the list shows no rows.
        PageBean<SearchBean> pageBean = (PageBean<SearchBean>) CacheManager.readObject(mContext, "searchbean");
        if (pageBean != null) {
            adapter.replaceData(pageBean.getBody());
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Takes the item from the adapter's data at click time, so the event carries the
                // row that was tapped even after replaceData has swapped the list.
                EventBus.getDefault().post(new CourseSearchEvent(adapter.getData().get(position)));
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
