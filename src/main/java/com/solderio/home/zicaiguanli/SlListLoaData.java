/*
 * Drives paged loading for a list shown by a BaseQuickAdapter. setListLoadData takes each network
 * result: on page 1 it clears the list first, then it appends new items and tells the adapter
 * whether more pages may follow. A page of fewer than 10 items ends load-more, while 10 or more
 * advances the stored page number, which callers read through getmCurrentPage for the next
 * request. updataListData replaces a single row in place.
 */
package com.solderio.home.zicaiguanli;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SlListLoaData<T extends List,K extends BaseQuickAdapter> {

    /**
     * Starts at 1 and grows only when a page returns 10 or more items.
     */
    private int mCurrentPage = 1;
    private T list;
    private K mAdapter;


    public int getmCurrentPage() {
        return mCurrentPage;
    }
    public T getmList() {
        return list;
    }
    public K getmAdapter() {
        return mAdapter;
    }



    /**
     *
     * @param currentPage 加载更多后的页数
     * @param list         要赋值的集合
     * @param adapter  集合对应的adapter
     * @param mEmptyView  数据为空时要显示的布局
     * @param success      网络请求是否有数据正确返回
     * @param list1       网络请求返回的正确数据
     */
    public void setListLoadData(int currentPage, T list, K adapter, LinearLayout mEmptyView, boolean success, T list1){
        mCurrentPage = currentPage;
        this.list = list;
        this.mAdapter = adapter;
        boolean isFailure = !success;
        /**
         * 判断是否加载更多
         */
        if (mCurrentPage == 1){
            //走初始化发送请求则清空原数据，如果下拉刷新加载数据，这里也会清空数据
            list.clear();
            // Notifies right after clearing so the view drops the old rows; a second notify after
            // the new items are added redraws the list.
            mAdapter.notifyDataSetChanged();
            // Turns load-more back on before this page's result decides whether it ends again.
            mAdapter.setEnableLoadMore(true);
            //请求是否有正确的返回
            if (!isFailure && list1 != null){
                if (mEmptyView != null){
                    mEmptyView.setVisibility(View.GONE);
                }
                if (list1.size() < 10) { //默认10条数据显示加载，如果不够10条则显示加载结束
                    list.addAll(list1);
                    mAdapter.loadMoreEnd();
                } else { //如果这几条数据正好是最后的数据，会显示加载更多，最后的数据数量不满则无影响，
                    list.addAll(list1);
                    // Example: page 1 returns 10 items, so the page becomes 2 and loadMoreComplete
                    // lets the next scroll request page 2; 7 items would keep it at 1 and call
                    // loadMoreEnd.
                    mCurrentPage = mCurrentPage + 1;
                    mAdapter.loadMoreComplete();
                }
            }else {
                // A failed request or null result leaves the already cleared list empty and shows
                // the empty view when one was given.
                if (mEmptyView != null){
                    mEmptyView.setVisibility(View.VISIBLE);
                }
                mAdapter.loadMoreEnd();
            }
            mAdapter.notifyDataSetChanged();

        }else {
            mAdapter.setEnableLoadMore(true);
            if (!isFailure && list1!=null) {
                // Captured before addAll so the inserted range starts at the old end; 20 existing
                // rows plus 10 new gives a start of 20 and a count of 10.
                int length = list.size();

                if (list1.size() < 10) {
                    list.addAll(list1);
                    mAdapter.loadMoreEnd();
                } else {
                    list.addAll(list1);
                    mCurrentPage = mCurrentPage + 1;
                    mAdapter.loadMoreComplete();
                }
                mAdapter.notifyItemRangeInserted(length,list1.size());
            } else {
                // On a failed later page the existing rows stay, the page number is unchanged and
                // load-more ends.
                mAdapter.loadMoreEnd();
            }
        }
    }


    /**
     *删除数据和作废数据后为单条数据的刷新
     * @param list 旧数据
     * @param mAdapter
     * @param list1 单条数据
     * @param postion  要刷新的条目position
     */
    public void updataListData(T list,K mAdapter, T list1, int postion ) {

        this.list = list;
        this.mAdapter = mAdapter;
        // Replaces only when postion is inside the list and list1 has an item; the change
        // notification below runs either way, with list1's size as its count.
        if (this.list.size() > postion && list1.size() > 0) {
            this.list.set(postion, list1.get(0));
        }
        mAdapter.notifyItemRangeChanged(postion, list1.size());

    }
}
