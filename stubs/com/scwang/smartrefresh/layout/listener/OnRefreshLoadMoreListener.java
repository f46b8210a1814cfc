// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves in a support-library
// version: only the members that the app calls.
package com.scwang.smartrefresh.layout.listener;

/** Both listeners in one. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
