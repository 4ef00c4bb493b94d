/*
 * Scroll listener for a PullLoadMoreRecyclerView. On each scroll event it finds the first and last
 * visible positions for whichever of the three support LayoutManagers is in use. It turns swipe
 * refresh on only while the list is at its top, and starts a load-more when the last item is
 * reached while scrolling forward. The PullLoadMoreRecyclerView holds all the state: its pull and
 * push flags, refresh state, has-more flag and load-more flag. The load-more flag is set before
 * loadMore is called, so later scroll events skip the trigger until it is cleared elsewhere.
 */
package com.solderio.home.habit.pullloadmorerecyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 监听RecyclerView的滚动
 */

public class RecyclerViewOnScroll extends RecyclerView.OnScrollListener {

    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView = null;

    public RecyclerViewOnScroll(PullLoadMoreRecyclerView pullLoadMoreRecyclerView) {

        this.mPullLoadMoreRecyclerView = pullLoadMoreRecyclerView;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // getItemCount is the total item count, not the visible count, so visibleItemCount - 1 is
        // the index of the last item.
        int visibleItemCount = layoutManager.getItemCount();
        int lastCompletelyVisibleItemPosition = 0;
        int firstVisibleItemPosition = 0;
        //提供了三种类型的LayoutManager：LinearLayoutManager(线性布局)、GridLayoutManager(网格布局)、StaggeredGridLayoutManager(瀑布流布局)
        if (layoutManager instanceof GridLayoutManager) {//网格布局
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            firstVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastCompletelyVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
            // The result is -1 when no item is fully shown, as with one item taller than the list;
            // the last partly visible item is used so the bottom check can still match.
            if (lastCompletelyVisibleItemPosition == -1) {
                lastCompletelyVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
            }
        } else if (layoutManager instanceof LinearLayoutManager) {//线性布局
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            if (lastCompletelyVisibleItemPosition == -1) {
                lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {//瀑布流布局
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            //因为StaggeredGridLayoutManager的布局是交错的，得到的lastVisibleItemPositions不止一个，取其中最大的
            int[] lastVisibleItemPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            // This branch keeps only fully visible positions, with no -1 fallback; with spans
            // reporting {7, 9}, findMax gives 9.
            staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastVisibleItemPositions);
            lastCompletelyVisibleItemPosition = findMax(lastVisibleItemPositions);
            int[] firstVisibleItemPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            firstVisibleItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions);
            // Only span 0's first partly visible position is used for the top check.
            firstVisibleItemPosition = firstVisibleItemPositions[0];
        }
        // 0 means the first item is fully shown and -1 means none is. With pull refresh off, swipe
        // refresh is left as it was.
        if (firstVisibleItemPosition == 0 || firstVisibleItemPosition == -1) {//判断SwipeRefreshLayout是否开启
            if (mPullLoadMoreRecyclerView.getPullRefreshEnable()) {
                mPullLoadMoreRecyclerView.setSwipeRefreshEnable(true);
            }
        } else {
            mPullLoadMoreRecyclerView.setSwipeRefreshEnable(false);
        }
        if (mPullLoadMoreRecyclerView.getPushRefreshEnable()) {//上拉加载更多功能已开启
            if (!mPullLoadMoreRecyclerView.isRefresh()) {//不处于下拉刷新的状态
                if (mPullLoadMoreRecyclerView.isHasMore()) {//表示还有更多
                    //判断是否滚动到底部，并且是向下滚动
                    if (lastCompletelyVisibleItemPosition == visibleItemCount - 1) {//滚动到底部
                        //是否处于底部加载更多的标示，防止多次回调
                        if (!mPullLoadMoreRecyclerView.isLoadMore()) {
                            // Either axis counts as forward; with 20 items, last fully visible
                            // index 19 and dy 5, loadMore fires.
                            if (dx > 0 || dy > 0) {//向下滚动
                                // Setting the flag first means scroll events that arrive during
                                // the load do not call loadMore again.
                                mPullLoadMoreRecyclerView.setIsLoadMore(true);
                                mPullLoadMoreRecyclerView.loadMore();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads positions[0], so the array needs at least one element; the caller sizes it by span
     * count.
     */
    private int findMax(int[] positions) {
        int max = positions[0];
        for (int value : positions) {
            if (value > max) max = value;
        }
        return max;
    }
}
