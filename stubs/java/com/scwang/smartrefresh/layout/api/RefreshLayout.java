// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout (com.scwang.smartrefresh), which no registry serves.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadmore();

    void setEnableLoadmore(boolean enable);

    void setLoadmoreFinished(boolean finished);

    void resetNoMoreData();
}
