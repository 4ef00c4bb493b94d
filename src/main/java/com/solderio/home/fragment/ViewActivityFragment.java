/*
 * Shows a paged, pull-to-refresh list of user entries for one week or one month, picked by the
 * "flag" argument (0 means week, anything else month), and lets the arrows step to the previous or
 * next period. Every request goes through ApiClient.getPublishList with the fragment's AppHandler.
 * That handler is the one place where responses turn into list rows, a shifted period offset and a
 * new date label. Requests set weekFlag or monthFlag and isLoadMoreData before sending, and the
 * handler reads these flags to decide whether to move the period, append rows or replace them.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ViewActivityFragmentAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewActivityFragment extends BaseFragment {
    /**
     * theWeekDay and theMonthDay are offsets handed to StringUtilsExt to get period bounds; they
     * change only when a successful response arrives. weekFlag and monthFlag hold the direction of
     * the pending request (-1, 0 or 1).
     */
    private int theWeekDay = -1, theMonthDay = -1, weekFlag = 0, monthFlag = 0, page = 1, pageSize = 20, flag;
    @InjectView(R.id.iv_left)
    public ImageView iv_left;
    @InjectView(R.id.iv_right)
    public ImageView iv_right;
    @InjectView(R.id.tv_date)
    public TextView tv_date;
    @InjectView(R.id.listView)
    public PullToRefreshListView listView;
    @InjectView(R.id.tv_no_data)
    public TextView tv_no_data;
    /**
     * This list is owned by the fragment and shared with the adapter, so each change to it is
     * followed by notifyDataSetChanged.
     */
    private List<Map<String, String>> list = new ArrayList<Map<String, String>>();
    private ViewActivityFragmentAdapter adapter;
    private AppHandler handler;
    private DialogFragment progressDialog;
    /**
     * True while a pull-from-end request is pending; the handler clears it and uses it to decide
     * whether to append rows or give the page back.
     */
    private boolean isLoadMoreData = false;

    /**
     * The fragment needs this factory, because onCreateView reads "flag" from getArguments() and
     * would fail if no arguments were set.
     */
    public static ViewActivityFragment newInstance(int param1) {
        ViewActivityFragment fragment = new ViewActivityFragment();
        Bundle args = new Bundle();
        args.putInt("flag", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_activity, container, false);
        ButterKnife.inject(this, view);
        // flag is read before the date label, the click handlers and initData use it, so this line
        // must stay ahead of them.
        flag = getArguments().getInt("flag");
        if (flag == 0) {
            tv_date.setText(StringUtilsExt.getMonday(theWeekDay) + "至" + StringUtilsExt.getSunday(theWeekDay));
        } else {
            tv_date.setText(StringUtilsExt.getMonthFirstDay(theMonthDay) + "至" + StringUtilsExt.getMonthLasttDay(theMonthDay));
        }
        adapter = new ViewActivityFragmentAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        // Pulling from the top reloads page 1 and replaces the rows. Pulling from the bottom asks
        // for the next page and appends it. For example, page 2 becomes 3 with isLoadMoreData
        // true.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                if (listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    page = 1;
                    isLoadMoreData = false;
                    initData();
                } else {
                    page++;
                    isLoadMoreData = true;
                    initData();
                }
                // The "last updated" label shows when the pull happened, not when the data
                // arrived.
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                listViewPullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // The handler has to exist before initData, because the request is given that handler to
        // reply to.
        initHandler();
        initData();
        return view;
    }

    /**
     * Asks for the previous period's first page but leaves theWeekDay/theMonthDay alone. weekFlag
     * or monthFlag set to -1 tells the handler to move the offset once data comes back.
     */
    @OnClick(R.id.iv_left)
    public void left() {
        if (flag == 0) {
            weekFlag = -1;
            initDialog();
            ApiClient.getPublishList(mAppContext, StringUtilsExt.getMonday(theWeekDay - 1), StringUtilsExt.getSunday(theWeekDay - 1), "" + flag, "1", "" + pageSize, handler);
        } else {
            monthFlag = -1;
            initDialog();
            ApiClient.getPublishList(mAppContext, StringUtilsExt.getMonthFirstDay(theMonthDay - 1), StringUtilsExt.getMonthLasttDay(theMonthDay - 1), "" + flag, "1", "" + pageSize, handler);
        }
    }

    /**
     * Works like left() one period forward, but first checks whether the start of the period two
     * steps past the current offset lies after today. If it does, it shows a toast and sends no
     * request.
     */
    @OnClick(R.id.iv_right)
    public void right() {
        if (flag == 0) {
            if (StringUtilsExt.isMoreThanToday(StringUtilsExt.getMonday(theWeekDay + 2))) {
                ToastUtils.show(getActivity(), "已经是最后一周了");
                return;
            }
            weekFlag = 1;
            initDialog();
            ApiClient.getPublishList(mAppContext, StringUtilsExt.getMonday(theWeekDay + 1), StringUtilsExt.getSunday(theWeekDay + 1), "" + flag, "1", "" + pageSize, handler);
        } else {
            if (StringUtilsExt.isMoreThanToday(StringUtilsExt.getMonthFirstDay(theMonthDay + 2))) {
                ToastUtils.show(getActivity(), "已经是最后一个月了");
                return;
            }
            monthFlag = 1;
            initDialog();
            ApiClient.getPublishList(mAppContext, StringUtilsExt.getMonthFirstDay(theMonthDay + 1), StringUtilsExt.getMonthLasttDay(theMonthDay + 1), "" + flag, "1", "" + pageSize, handler);
        }
    }

    /**
     * Keeps the dialog reference so the handler can dismiss it when any response arrives; pull
     * refreshes don't call this.
     */
    private void initDialog() {
        progressDialog = DialogFragmentManager.showDialog(getActivity(), DialogFragmentManager.progressDialogTag, R.string.loading);
    }

    /**
     * Reloads the current period at the current page and resets the direction flag to 0, so the
     * handler neither shifts the period nor forces page back to 1.
     */
    private void initData() {
        if (flag == 0) {
            weekFlag = 0;
            ApiClient.getPublishList(mAppContext, StringUtilsExt.getMonday(theWeekDay), StringUtilsExt.getSunday(theWeekDay), "" + flag, "" + page, "" + pageSize, handler);
        } else {
            monthFlag = 0;
            ApiClient.getPublishList(mAppContext, StringUtilsExt.getMonthFirstDay(theMonthDay), StringUtilsExt.getMonthLasttDay(theMonthDay), "" + flag, "" + page, "" + pageSize, handler);
        }

    }

    private void initHandler() {
        handler = new AppHandler(getActivity()) {

            @Override
            public void dispatchMessage(Message msg) {
                // The dialog is dismissed first, whatever the message is.
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        try {
                            // The offset moves only here, on success. A failed arrow request
                            // leaves the period and label unchanged. Example: theWeekDay -1 with
                            // weekFlag -1 becomes -2.
                            if (flag == 0) {
                                if (weekFlag == -1) {
                                    theWeekDay = theWeekDay - 1;
                                } else if (weekFlag == 1) {
                                    theWeekDay = theWeekDay + 1;
                                }
                                tv_date.setText(StringUtilsExt.getMonday(theWeekDay) + "至" + StringUtilsExt.getSunday(theWeekDay));
                            } else {
                                if (monthFlag == -1) {
                                    theMonthDay = theMonthDay - 1;
                                } else if (monthFlag == 1) {
                                    theMonthDay = theMonthDay + 1;
                                }
                                tv_date.setText(StringUtilsExt.getMonthFirstDay(theMonthDay) + "至" + StringUtilsExt.getMonthLasttDay(theMonthDay));
                            }
                            // After a period change the next pull-up must start from page 2, so
                            // page is reset to 1.
                            if ((flag == 0 ? weekFlag : monthFlag) != 0) {
                                page = 1;
                            }
                            List<Map<String, String>> tempList = new ArrayList<>();
                            // msg.obj is expected to be a JSON array string; each element becomes
                            // a map holding only the seven listed keys, and missing keys become ""
                            // through optString.
                            JSONArray list1 = new JSONArray(msg.obj.toString());
                            for (int i = 0; i < list1.length(); i++) {
                                JSONObject jsonObject = list1.optJSONObject(i);
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("AvatarImg", jsonObject.optString("AvatarImg"));
                                map.put("UserId", jsonObject.optString("UserId"));
                                map.put("PicCount", jsonObject.optString("PicCount"));
                                map.put("TotalCount", jsonObject.optString("TotalCount"));
                                map.put("TrueName", jsonObject.optString("TrueName"));
                                map.put("ClassName", jsonObject.optString("ClassName"));
                                map.put("RoleId", jsonObject.optString("RoleId"));
                                tempList.add(map);
                            }
                            // Appending happens only for a load-more. An empty extra page shows a
                            // toast and keeps the existing rows.
                            if (isLoadMoreData) {
                                isLoadMoreData = false;
                                if (tempList.isEmpty()) {
                                    ToastUtils.show(getActivity(), "没有更多数据了");
                                } else {
                                    list.addAll(tempList);
                                    adapter.notifyDataSetChanged();
                                }

                            } else {
                                // A refresh or period change replaces all rows, and an empty
                                // result hides the list and shows the no-data text instead.
                                list.clear();
                                list.addAll(tempList);
                                adapter.notifyDataSetChanged();
                                if (tempList.isEmpty()) {
                                    listView.setVisibility(View.GONE);
                                    tv_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    listView.setVisibility(View.VISIBLE);
                                    tv_no_data.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // This code needs no handling here, but the shared steps below still run.
                    case 269484033:
                        break;
                    // Only a toast is shown; the current rows stay.
                    case 285217025:
                        ToastUtils.show(getActivity(), "暂无数据");
                        break;
                    default:
                        dismissDialog(progressDialog);
                        break;
                }
                // A load-more that did not complete gives back its page number.
                if (isLoadMoreData) {
                    // Example: a pull-up takes page from 3 to 4, and a reply that is not the
                    // success code leaves isLoadMoreData true, so page goes back to 3.
                    isLoadMoreData = false;
                    page--;
                }
                // Stops the pull-to-refresh spinner for every reply, including errors.
                if (listView.isRefreshing()) {
                    listView.onRefreshComplete();
                }
                // Passes the message on to AppHandler's own dispatch after the fragment-specific
                // handling.
                super.dispatchMessage(msg);
            }
        };
    }


}
