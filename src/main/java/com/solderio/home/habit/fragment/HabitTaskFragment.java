/*
 * Shows a paged, pull-to-refresh list of habit tasks and switches between a staff view and a
 * student view. onCreateView binds the views, registers for events, builds two handlers and the
 * adapter, then asks for page 1. Every list request goes through initData or notifyDataSetChanged.
 * Both record the requested page and send the response to handler, which parses the JSON, replaces
 * the rows on page 1 or appends them on later pages, and updates the spinner and the load-more
 * footer. Taps open the detail or sign-in screens. A long press confirms and posts a delete, and a
 * successful delete reloads page 1, as do matching event-bus events and activity results.
 */
package com.solderio.home.habit.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.BabyAtNurseryPulishActivity;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.EventBabyAtNursery;
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.habit.HabitTaskDetailsActivity;
import com.solderio.home.habit.StuSigAtYuanListActivity;
import com.solderio.home.habit.adapter.HabitTaskListAdapter;
import com.solderio.home.habit.bean.HabitTaskListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 习惯工具-习惯任务
 */

public class HabitTaskFragment extends BaseFragment {

    public static HabitTaskFragment newInstance() {
        HabitTaskFragment fragment = new HabitTaskFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public SwipeRefreshLayout sl_exploration;
    public RecyclerView rv_exploration;
    public RadioGroup rg_exploration;
    public RadioButton rb_ing;
    public RadioButton rb_finish;

    private Context mContext;

    /**
     * Last page accepted into list. Load-more asks for pageIndex + 1, and the handler raises
     * pageIndex only after a non-empty later page arrives.
     */
    private int pageIndex = 1;
    /**
     * Page of the request in flight, written before each request; the handler reads it to choose
     * between replacing and appending.
     */
    private int requestPageIndex = 1;
    /**
     * Backs the adapter directly and is cleared and refilled in place, never reassigned, so the
     * adapter always reads this same list.
     */
    private List<HabitTaskListBean.HabitTaskModelsBean> list = new ArrayList<>();

    private HabitTaskListAdapter adapter;
    private DialogFragment progressDialog;
    /**
     * Replaced on every call to initHandler; list requests post their results here.
     */
    private AppHandler handler;

    /**
     * Sent as the status query value: 0 until a radio button is chosen, then 1 for staff and 2 for
     * students.
     */
    private int status = 0;
    /**
     * Sent as the draft query value and never changed in this class, so every request asks with 0.
     */
    private int IsDraft = 0;
    /**
     * Also decides which screen the sign-in link opens, and it is sent with each list request.
     */
    private boolean IsStaff = true;//是否是教职员工身份

    private boolean IsUpdated = true;

    /**
     * 初始化fragment，绑定butterknife，初始化事件总线，
     * 初始化handler，
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_habit_task, container, false);
        // Injection must come before initView, which reads the bound fields.
        ButterKnife.inject(this, view);
        // The check stops a second registration when the view is created again while the fragment
        // is still registered; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // mContext must be set before initHandler, which builds both handlers with it. initView
        // must run before initData, because initData touches adapter when the page is 1, and the
        // first request sends its reply to handler.
        mContext = getActivity();
        initHandler();
        initView();
        initData(pageIndex);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Both codes match the ones used when starting the sign-in list and the detail screen;
            // an OK result from either reloads from page 1.
            if (requestCode == 0x6f || requestCode == 0x3001) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        rb_ing.setText("教职工");
        rb_finish.setText("学生");

        // handler dismisses this dialog on the first reply, whether it succeeds or fails.
        progressDialog = DialogFragmentManager.showDialog(getActivity(), DialogFragmentManager.progressDialogTag, "正在加载");

        adapter = new HabitTaskListAdapter(list);
        adapter.setDraft(false);
        adapter.setIsStaff(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_qd_text_yuan) {
                    // hid identifies the tapped task. Staff go to the publish screen; students go
                    // to the sign-in list with an empty date.
                    String hid = list.get(position).getHid();
                    if (IsStaff) {
                        BabyAtNurseryPulishActivity.start(mContext, false, false, hid);
                    } else {
                        Intent intent = new Intent(mContext, StuSigAtYuanListActivity.class);
                        intent.putExtra("Hid", hid);
                        intent.putExtra("currentDate", "");
                        getActivity().startActivityForResult(intent, 0x6f);
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String endTime = list.get(position).getEndTime();
                // Tasks with status 2 also pass their end time to the detail screen; other tasks
                // pass only the id and the role.
                if (list.get(position).getStatus() == 2) {

                    Intent intent = new Intent(mContext, HabitTaskDetailsActivity.class);
                    intent.putExtra("Hid", list.get(position).getHid());
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("IsStaff", IsStaff);

                    startActivityForResult(intent, 0x3001);
                } else {
                    Intent intent = new Intent(mContext, HabitTaskDetailsActivity.class);
                    intent.putExtra("Hid", list.get(position).getHid());
                    intent.putExtra("IsStaff", IsStaff);

                    startActivityForResult(intent, 0x3001);
                }

            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Constructing DeleteTaskClick opens the confirm dialog at once; returning true
                // consumes the long press.
                new DeleteTaskClick(list.get(position).getHid() + "");
                return true;
            }
        });

        rv_exploration.setAdapter(adapter);

        sl_exploration.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at page 1, which the handler treats as a
                // replace.
                initData(1);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one accepted. pageIndex moves only when the
                // handler gets a non-empty page.
                initData(pageIndex + 1);
            }
        }, rv_exploration);

        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_sign_empty, null);
        ImageView ivSign = (ImageView) view.findViewById(R.id.iv_sign);
        TextView tvSign = (TextView) view.findViewById(R.id.tv_sign);
        ivSign.setImageResource(R.drawable.bell);
        tvSign.setText("当前无数据!");
        adapter.setEmptyView(view);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_exploration.setHasFixedSize(true);
        rv_exploration.setLayoutManager(manager);

        adapter.disableLoadMoreIfNotFullPage();

        // Switching role changes the status and IsStaff values sent with the request and tells the
        // adapter. The spinner is switched on first, so the handler's isRefreshing branch treats
        // the reply as a fresh list.
        rg_exploration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_ing://教职工
                        status = 1;
                        IsStaff = true;
                        adapter.setIsStaff(true);
                        sl_exploration.setRefreshing(true);
                        initData(1);
                        break;
                    case R.id.rb_finish://学生
                        status = 2;
                        IsStaff = false;
                        adapter.setIsStaff(false);
                        sl_exploration.setRefreshing(true);
                        initData(1);
                        break;
                }
            }
        });
    }


    private AppHandler deleteHandler;
    private void initHandler() {
        // Handles delete results: success reloads page 1 so the removed task goes away, and
        // failure only shows a toast.
        deleteHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message message) {
                switch (message.what) {
                    case 269484032://请求成功
                        ToastUitl.showLong("删除成功");
                        initData(1);
                        break;
                    case 269484033://请求失败
                        ToastUitl.showLong("删除失败");
                        break;
                }
                // super still runs after the local handling, for both result codes.
                super.dispatchMessage(message);
            }

            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
            }
        };

        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message message) {
                switch (message.what) {
                    case 269484032://请求成功
                        dismissDialog(progressDialog);

                        try {
                            // Concatenating with an empty string turns obj into text even when obj
                            // is null.
                            String s = "" + message.obj;

                            List<HabitTaskListBean.HabitTaskModelsBean> list1 = JsonUtil.json2Bean(s, HabitTaskListBean.class).getHabitTaskModels();
                            // Example: a pull-to-refresh sets requestPageIndex to 1, so the old
                            // rows are dropped before the new page is added; a load-more for page
                            // 3 keeps them and appends.
                            if (requestPageIndex == 1) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }

                            // An empty first page ends here. The break leaves the switch with the
                            // list cleared and the spinner stopped, and the add below is skipped.
                            if (list1 == null || list1.isEmpty()) {
                                if (requestPageIndex == 1) {
                                    list.clear();

                                    if (sl_exploration.isRefreshing()) {
                                        sl_exploration.setRefreshing(false);
                                        // Enabling, completing and then disabling resets the
                                        // load-more footer and leaves load-more off.
                                        adapter.setEnableLoadMore(true);
                                        adapter.loadMoreComplete();
                                        adapter.setEnableLoadMore(false);
                                    }
                                    break;
                                }
                            }

                            // Any reply that arrives while the spinner is on counts as a first
                            // page: pageIndex goes back to 1 and the list is replaced.
                            if (sl_exploration.isRefreshing() || requestPageIndex == 1) {
                                sl_exploration.setRefreshing(false);
                                adapter.setEnableLoadMore(false);
                                adapter.loadMoreComplete();
                                pageIndex = 1;
                                list.clear();
                            } else {
                                // An empty later page stops further load-more. A non-empty one is
                                // accepted; for example, pageIndex 2 becomes 3 when page 3
                                // arrives.
                                if (list1 == null || list1.isEmpty()) {
                                    adapter.setEnableLoadMore(false);
                                } else {
                                    pageIndex++;
                                    adapter.loadMoreComplete();
                                }
                            }

                            list.addAll(list1);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // Parse or binding errors stop the spinner and mark the load-more
                            // attempt as failed.
                            e.printStackTrace();
                            sl_exploration.setRefreshing(false);
                            adapter.loadMoreFail();
                            ToastUitl.showLong("加载失败");
                        }
                        break;
                    case 269484033://请求失败
                        dismissDialog(progressDialog);

                        // A failed request leaves the current rows in place; only the spinner and
                        // the footer are reset.
                        if (sl_exploration.isRefreshing()) {
                            sl_exploration.setRefreshing(false);
                            adapter.setEnableLoadMore(true);
                            adapter.loadMoreComplete();
                            adapter.setEnableLoadMore(false);
                        }
                        break;
                }
                super.dispatchMessage(message);
            }

            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
            }
        };
    }


    /**
     * This parameter hides the field. The field is not changed here; the requested page is
     * recorded for the handler.
     */
    private void initData(int pageIndex) {
        requestPageIndex = pageIndex;
        // A first-page request clears the rows before any reply arrives, so stale rows are gone
        // while the new page loads.
        if (pageIndex == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
        }

        // The role, status, draft flag and page are read when the request is sent, so a role
        // switch made before this call decides which list comes back.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETHABITTASKLIST, handler,
                ApiClientNew.setAuthTokenParams(),
                ApiClientNew.GetHabitTaskListUriParams("" + IsDraft, "" + status, IsStaff, "" + pageIndex),
                null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBabyAtNursery event) {
        // Only module 1 events that ask for a staff-habit sign-in refresh reload the list.
        if (event.EventModluId == 1) {
            if (event.updataTeaHabitQianDao) {
                notifyDataSetChanged();
            }
        }
    }

    public void notifyDataSetChanged() {
        // Resets both page counters so the handler treats the reply as a first page that replaces
        // the rows.
        pageIndex = 1;
        requestPageIndex = 1;
        list.clear();

        // adapter is null until initView runs, so the list views are touched only once it exists;
        // the request is sent either way.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            sl_exploration.setRefreshing(true);
        }

        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETHABITTASKLIST, handler,
                ApiClientNew.setAuthTokenParams(),
                ApiClientNew.GetHabitTaskListUriParams("" + IsDraft, "" + status, IsStaff, "" + pageIndex),
                null);
    }

    /**
     * Sets the role directly and then clicks the matching button. If that click changes the
     * checked button, the group listener also asks for page 1 before the request below is sent.
     */
    public void notifyDataSetChanged(int position){//1：教职工列表  其他：学生列表
        if(position == 1){
            status = 1;
            IsStaff = true;
            adapter.setIsStaff(true);
            rb_ing.performClick();
        }else{
            status = 2;
            IsStaff = false;
            adapter.setIsStaff(false);
            rb_finish.performClick();
        }
        notifyDataSetChanged();
    }


    private class DeleteTaskClick implements View.OnClickListener, DSLVDeleteDialogFragment.OnDialogClick {

        private String mHid = "";

        /**
         * The constructor shows the confirm dialog itself by calling onClick with no view; the
         * object then serves as the dialog's yes/no callback.
         */
        private DeleteTaskClick(String hid) {
            mHid = hid;
            onClick(null);
        }

        @Override
        public void onClick(View v) {
            DSLVDeleteDialogFragment dragFragment = new DSLVDeleteDialogFragment();
            dragFragment.setOnDiaLogClick(this);
            // The fragment must be attached here, because getActivity is dereferenced.
            dragFragment.show(getActivity().getFragmentManager(), "");
            Debug.e("onItemLongClick", "DSLVDeleteDialogFragment执行");
        }

        @Override
        public void yes() {
            // Posts the delete with the captured hid, and the reply goes to deleteHandler.
            ApiClientNew.okHttpPostBuild4(mContext, URLs.DELETEHABITTASK, deleteHandler,
                    ApiClientNew.setAuthTokenParams(), null, ApiClientNew.DeleteHabitTaskUriParams(mHid));
        }

        @Override
        public void no() {
            //nothing to do
        }
    }

}
