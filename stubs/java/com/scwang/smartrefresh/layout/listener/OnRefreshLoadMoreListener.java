// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (not served by a registry): one
// listener for both pulls.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
