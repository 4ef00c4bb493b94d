package com.solderio.home.habit.fragment;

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

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
import com.solderio.home.habit.HabitPublishActivity;
import com.solderio.home.habit.adapter.HabitTaskListAdapter;
import com.solderio.home.habit.bean.HabitTaskListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 习惯工具-草稿箱: the habit tasks saved as drafts (IsDraft 1), for staff or for students as the
 * task list page. A tap reopens the draft in HabitPublishActivity (its result comes back to
 * HabitStatisticsActivity, which refreshes both lists); a long press deletes it.
 * Shares its layout with HabitTaskFragment.
 */
public class HabitTaskDraftFragment extends BaseFragment {

    private static final int IS_DRAFT = 1;
    private static final int REQUEST_EDIT_DRAFT = 12289;

    public static HabitTaskDraftFragment newInstance() {
        HabitTaskDraftFragment fragment = new HabitTaskDraftFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private SwipeRefreshLayout sl_exploration;
    private RecyclerView rv_exploration;
    private RadioGroup rg_exploration;
    private RadioButton rb_ing;
    private RadioButton rb_finish;

    private Context mContext;
    private final List<HabitTaskListBean.HabitTaskModelsBean> list = new ArrayList<HabitTaskListBean.HabitTaskModelsBean>();
    private HabitTaskListAdapter adapter;
    private AppHandler handler;
    private AppHandler deleteHandler;

    private int pageIndex = 1;
    /** Page being asked for; 1 replaces the list. */
    private int requestedPage = 1;
    /** 1 staff tasks, 2 student tasks, 0 before a tab was picked. */
    private int status = 0;
    private boolean IsStaff = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_habit_task, container, false);
        sl_exploration = (SwipeRefreshLayout) view.findViewById(R.id.sl_exploration);
        rv_exploration = (RecyclerView) view.findViewById(R.id.rv_exploration);
        rg_exploration = (RadioGroup) view.findViewById(R.id.rg_exploration);
        rb_ing = (RadioButton) view.findViewById(R.id.rb_ing);
        rb_finish = (RadioButton) view.findViewById(R.id.rb_finish);
        mContext = getActivity();
        initHandler();
        initView();
        initData(1);
        return view;
    }

    private void initView() {
        rb_ing.setText("教职工");
        rb_finish.setText("学生");
        adapter = new HabitTaskListAdapter(list);
        adapter.setDraft(true);
        adapter.setIsStaff(IsStaff);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(mContext, HabitPublishActivity.class);
                intent.putExtra("Hid", list.get(position).getHid());
                intent.putExtra("IsFromDraft", "true");
                getActivity().startActivityForResult(intent, REQUEST_EDIT_DRAFT);
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter a, View view, int position) {
                confirmDelete(list.get(position).getHid() + "");
                return true;
            }
        });
        rv_exploration.setLayoutManager(new LinearLayoutManager(mContext));
        rv_exploration.setAdapter(adapter);
        sl_exploration.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(1);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(pageIndex + 1);
            }
        }, rv_exploration);

        View empty = LayoutInflater.from(mContext).inflate(R.layout.activity_sign_empty, null);
        ((ImageView) empty.findViewById(R.id.iv_sign)).setImageResource(R.drawable.bell);
        ((TextView) empty.findViewById(R.id.tv_sign)).setText("草稿箱为空!");
        adapter.setEmptyView(empty);

        rg_exploration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_ing) {
                    setPerson(true);
                } else if (checkedId == R.id.rb_finish) {
                    setPerson(false);
                }
                initData(1);
            }
        });
    }

    private void setPerson(boolean staff) {
        IsStaff = staff;
        status = staff ? 1 : 2;
        if (adapter != null) {
            adapter.setIsStaff(staff);
        }
    }

    private void initData(int page) {
        if (handler == null) {
            return;
        }
        requestedPage = page;
        if (page == 1 && sl_exploration != null) {
            sl_exploration.setRefreshing(true);
        }
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETHABITTASKLIST, handler,
                ApiClientNew.setAuthTokenParams(),
                ApiClientNew.GetHabitTaskListUriParams("" + IS_DRAFT, "" + status, IsStaff, "" + page),
                null);
    }

    /** Reloads the drafts from the first page. */
    public void notifyDataSetChanged() {
        initData(1);
    }

    /**
     * Shows the staff drafts (1) or the student drafts (anything else), from the first page.
     */
    public void notifyDataSetChanged(int personType) {
        setPerson(personType == 1);
        if (rb_ing != null) {
            // Checking the tab runs its listener, which reloads; a tab already checked does not.
            RadioButton target = personType == 1 ? rb_ing : rb_finish;
            if (!target.isChecked()) {
                target.setChecked(true);
                return;
            }
        }
        initData(1);
    }

    private void confirmDelete(final String hid) {
        DSLVDeleteDialogFragment dialog = new DSLVDeleteDialogFragment();
        dialog.setOnDiaLogClick(new DSLVDeleteDialogFragment.OnDialogClick() {
            @Override
            public void yes() {
                ApiClientNew.okHttpPostBuild4(mContext, URLs.DELETEHABITTASK, deleteHandler,
                        ApiClientNew.setAuthTokenParams(), null, ApiClientNew.DeleteHabitTaskUriParams(hid));
            }

            @Override
            public void no() {
            }
        });
        dialog.show(getActivity().getFragmentManager(), "");
    }

    private void initHandler() {
        deleteHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message message) {
                switch (message.what) {
                    case 269484032:
                        ToastUitl.showLong("删除成功");
                        initData(1);
                        break;
                    case 269484033:
                        ToastUitl.showLong("删除失败");
                        break;
                }
                super.dispatchMessage(message);
            }
        };
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message message) {
                switch (message.what) {
                    case 269484032:
                        try {
                            HabitTaskListBean bean = JsonUtil.json2Bean("" + message.obj, HabitTaskListBean.class);
                            List<HabitTaskListBean.HabitTaskModelsBean> page = bean == null ? null : bean.getHabitTaskModels();
                            if (requestedPage == 1) {
                                list.clear();
                            }
                            if (page != null) {
                                list.addAll(page);
                            }
                            pageIndex = requestedPage;
                            adapter.notifyDataSetChanged();
                            if (page == null || page.isEmpty()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 269484033:
                        adapter.loadMoreFail();
                        break;
                }
                if (sl_exploration != null && sl_exploration.isRefreshing()) {
                    sl_exploration.setRefreshing(false);
                }
                super.dispatchMessage(message);
            }
        };
    }
}
