/*
 * Shows the signed-in user's paged cart list of asset items, lets them check items singly or all
 * at once, and submits the checked ones in one batch request. Requests go through ApiClientNew,
 * and each reply comes back to one of four AppHandler instances that update the list, post
 * EventBus events or reload page 1. List loads keep a static per-cart record of dates, which
 * survives reloads and is copied back onto each item. Submission is capped at 50 checked items and
 * may first show an agreement dialog built from the rule returned with the list. initHandler must
 * run before initView, because the adapter is built with two of the handlers.
 */
package com.solderio.home.zicaiguanli;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.EventCustom;
import com.solderio.home.shiguangguiji.bean.PaymentHistoryBean;
import com.solderio.home.tools.ButtonClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, so updataData receives events
 * only while the activity exists.
 */
public class MyBatchMaterialsListActivity extends BaseActivity {
    /**
     * Page index sent by iniData; iniShuaXinData resets it to 1, and after each list reply it
     * takes the value SlListLoaData returns.
     */
    private int mCurrentPage = 1;
    /**
     * Backing list handed to the adapter; the list handler replaces it with whatever SlListLoaData
     * returns after merging a page.
     */
    private List<AssetCartListBean> mList3 = new ArrayList<>();
    /**
     * Rebuilt from the checked items of mList3 on each submit tap and sent as the batch items.
     */
    private List<AssetCartListBean> mListSub = new ArrayList<>();
    private MyBatchZiCaiListAdapterRv mAdapter;
    private AppHandler handlerRecommendedList, handlerSub;
    private AppHandler handlerAssetCartUpdate, handlerChangeCount;
    /**
     * Static, so it is shared by every instance of this activity and kept across reloads; entries
     * are matched by cart id.
     */
    public static List<AssetCarTimeListBean> mListTime = new ArrayList<>();
    private int AssetUsageType = -1;
    /**
     * The starting value 3 is overwritten with 1 in initView before the adapter reads it.
     */
    private int WuGuanType = 3;
    private Context mContext;
    private JieYongDialogTips mAlertDialog;
    private PaymentHistoryBean.DataBeanX mPaymentHistoryBean;
    private int pageCount;
    @InjectView(R.id.titlebar_left_tv)
    TextView titlebarLeftTv;
    @InjectView(R.id.titlebar_left_iv)
    ImageView titlebarLeftIv;
    @InjectView(R.id.titlebar_name_tv)
    TextView titlebarNameTv;
    @InjectView(R.id.titlebar_right_iv)
    ImageView titlebarRightIv;
    @InjectView(R.id.titlebar_right_tv)
    TextView titlebarRightTv;
    @InjectView(R.id.sl)
    SwipeRefreshLayout sl;
    @InjectView(R.id.rv)
    RecyclerView rv;
    @InjectView(R.id.tv_1)
    TextView tv_1;
    @InjectView(R.id.ll_wushuju)
    LinearLayout ll_wushuju;
    @InjectView(R.id.tv_quanxuan)
    TextView tv_quanxuan;
    @InjectView(R.id.tv_num_batch)
    TextView tv_num_batch;
    @InjectView(R.id.tv_batch_shenqing)
    TextView tv_batch_shenqing;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyBatchMaterialsListActivity.class));
    }

    /**
     * Order matters: views are injected before initView touches them, handlers are created before
     * initView passes them to the adapter, and the first page is requested last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materias_list_my_batch);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        mContext = this;
        initHandler();
        initView();
        iniData();
    }

    private void initView() {
        WuGuanType = 1;
        titlebarNameTv.setText("我的待用清单");
        titlebarRightIv.setVisibility(View.GONE);
        titlebarRightTv.setVisibility(View.GONE);

        // The adapter gets handlerChangeCount and handlerAssetCartUpdate, so replies to requests
        // it makes come back to this activity and trigger reloads.
        mAdapter = new MyBatchZiCaiListAdapterRv(mList3, mContext, WuGuanType, handlerChangeCount, handlerAssetCartUpdate);
        mAdapter.openLoadAnimation(5);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(mAdapter);
        // A pull to refresh reloads page 1 and resets the select-all control. The spinner is
        // stopped at once, without waiting for the reply.
        sl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                iniShuaXinData();
                clearSelectAll();
                if (sl.isRefreshing()) {
                    sl.setRefreshing(false);
                }
            }
        });

        // Load-more calls iniData with the current mCurrentPage, unlike pull to refresh, which
        // resets the page first.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                iniData();
            }
        }, rv);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AssetCartListBean bean = mList3.get(position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the check icon are handled; any other child view id falls through
                // with no effect.
                switch (view.getId()) {
                    case R.id.iv_checked:
                        AssetCartListBean material = mAdapter.getData().get(position);
                        // Items flagged not available cannot be toggled, so the count below
                        // includes only items the user could check.
                        if (!material.isNotAvailable()) {
                            material.setCheck(!material.isCheck());
                            mList3.set(position, material);
                            mAdapter.notifyDataSetChanged();
                            List<AssetCartListBean> list = mAdapter.getData();
                            // The count is recomputed over the whole adapter data on every toggle,
                            // not adjusted by one. For example, 51 checked items give the warning
                            // background and toast, and 50 give the normal background.
                            if (list != null && list.size() > 0) {
                                int a = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    AssetCartListBean bean = list.get(i);
                                    if (bean.isCheck()) {
                                        a++;
                                    }
                                }
                                tv_num_batch.setText("共 ：" + a + "个");

                                if (a > 50) {
                                    tv_batch_shenqing.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_bt_bg_yellow3));
                                    ToastUitl.showLong("已选中" + a + "个物品，每次提交申请须在50个物品以内，请重新选择");
                                } else {
                                    tv_batch_shenqing.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_bt_bg_yellow2));
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Resets only the select-all icon, the counter text and isAll, so the next tap on select-all
     * turns selection on again; the items' check flags are not touched here.
     */
    private void clearSelectAll() {
        Drawable drawableFen = getResources().getDrawable(
                R.drawable.resources_choice_notselected);
        drawableFen.setBounds(0, 0, drawableFen.getMinimumWidth(), drawableFen.getMinimumHeight());
        tv_quanxuan.setCompoundDrawables(drawableFen, null, null, null);
        tv_num_batch.setText("共 ：0个");
        isAll = false;
    }

    /**
     * Same request as iniData but always for page 1, which is why every handler that needs a fresh
     * list calls this one.
     */
    private void iniShuaXinData() {
        mCurrentPage = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + mCurrentPage);
        map.put("pageSize", "50");
        ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETCARTLIST, handlerRecommendedList, ApiClientNew.setAuthTokenParams(), map, null);
    }

    /**
     * Runs on the main thread because it may start a request whose reply updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataData(EventCustom update) {
        // Only events for module 2 that carry the update flag reload the list. The two handlers
        // below post module-2 events with the asset-list flag instead. This activity receives
        // those posts as well, and they do not reload it.
        if (update.getEventModluId() == 2) {
            if (update.isUpdataMyAssest()) {
                iniShuaXinData();
            }
        }
    }

    /**
     * Requests page mCurrentPage with page size 50 and the auth token parameters; the reply goes
     * to handlerRecommendedList.
     */
    private void iniData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + mCurrentPage);
        map.put("pageSize", "50");
        ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETCARTLIST, handlerRecommendedList, ApiClientNew.setAuthTokenParams(), map, null);

    }

    /**
     * Set from the Rule object inside data on every list reply; the submit path checks it for null
     * to choose between the dialog and a direct request.
     */
    private RuleBean mRuleBean;

    /**
     * Dialog of type 11 with an empty negative button and a confirm button that dismisses it; used
     * for submit failures.
     */
    private void show(String title, String content) {
        AlertDialogZiCaiTips mAlertDialog = new AlertDialogZiCaiTips(mContext);
        AlertDialogZiCaiTips tips = mAlertDialog.builder();
        tips.setAlertDialogType(11);
        tips.setTitle(title);
        tips.setSllContent(content);
        tips.setNegativeButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        tips.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.setDialogDismiss();
            }
        });
        tips.show();
    }

    /**
     * Each handler branches on the success and failure codes marked in the cases and then passes
     * the message to AppHandler's own dispatchMessage.
     */
    private void initHandler() {
        // Used by the adapter; a successful reply reloads page 1 so the list shows the server's
        // current data.
        handlerChangeCount = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://请求成功
                        iniShuaXinData();
                        break;
                    case 269484033://请求失败
                        ToastUitl.showLong(msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // On success it posts a module-2 event with the asset-list flag so other subscribers can
        // refresh, then reloads this list directly. updataData does not reload on this event.
        handlerAssetCartUpdate = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://请求成功
                        EventCustom custom = new EventCustom();
                        custom.setModluId(2);
                        custom.setUpdataAssestList(true, -1);
                        EventBus.getDefault().post(custom);
                        iniShuaXinData();
                        break;
                    case 269484033://请求失败
                        ToastUitl.showLong(msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // Parses the list reply: reads the rule, builds the page's items, carries saved dates over
        // from mListTime, then lets SlListLoaData merge the page into the list and adapter.
        handlerRecommendedList = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://请求成功
                        Debug.e("handlerRecommendedList", msg.obj + "");
                        String resultData = msg.obj + "";
                        // The rule sits inside the data object, so data is extracted first and the
                        // Rule key is read from that string.
                        String data = BaseListBean.getJsobjectHasString("data", resultData);
                        mRuleBean = BaseListBean.getJsobjectHasBean("Rule", data, RuleBean.class);
                        List<AssetCartListBean> AssetCarlist1 = BaseListBean.getListItemBean(resultData, AssetCartListBean[].class);
//                        有变化的话赋值
                        for (int i = 0; i < AssetCarlist1.size(); i++) {
                            AssetCartListBean bean = AssetCarlist1.get(i);
                            int assetId = bean.getAssetId();
                            int cartId = bean.getCartId();
                            String minDate = bean.getMinDate();
                            String maxReturnDate = bean.getMaxReturnDate();
                            AssetCarTimeListBean b = new AssetCarTimeListBean();
                            b.setCartId(cartId);
                            b.setAssetId(assetId);
                            b.setMinDate(minDate);
                            b.setMaxReturnDate(maxReturnDate);
                            // If several mListTime entries share a cart id, the inner loop keeps
                            // going and the last match's dates win.
                            if (mListTime.size() > 0) {
                                boolean ishas = false;
                                for (int j = 0; j < mListTime.size(); j++) {
                                    AssetCarTimeListBean assetCarTimeListBean = mListTime.get(j);
                                    int cartId1 = assetCarTimeListBean.getCartId();
                                    if (cartId1 == cartId) {
                                        bean.setMyMinDate(assetCarTimeListBean.getMinDate());
                                        bean.setMyMaxReturnDate(assetCarTimeListBean.getMaxReturnDate());
                                        AssetCarlist1.set(i, bean);
                                        ishas = true;
                                    }
                                }
                                // A cart id seen for the first time is recorded, and its server
                                // dates are used as its "my" dates too. The empty-list branch
                                // below does the same.
                                if (!ishas) {
                                    mListTime.add(b);
                                    bean.setMyMinDate(bean.getMinDate());
                                    bean.setMyMaxReturnDate(bean.getMaxReturnDate());
                                }
                            } else {
                                mListTime.add(b);
                                bean.setMyMinDate(bean.getMinDate());
                                bean.setMyMaxReturnDate(bean.getMaxReturnDate());
                            }
                        }
                        // After merging, the page counter, list and adapter are read back from
                        // SlListLoaData, so these fields follow whatever it returns.
                        SlListLoaData slListLoaData = new SlListLoaData();
                        slListLoaData.setListLoadData(mCurrentPage, mList3, mAdapter, ll_wushuju, BaseListBean.getHasRecord(resultData), AssetCarlist1);
                        mCurrentPage = slListLoaData.getmCurrentPage();
                        mList3 = slListLoaData.getmList();
                        mAdapter = (MyBatchZiCaiListAdapterRv) slListLoaData.getmAdapter();
                        break;
                    case 269484033://请求失败
                        ToastUitl.showLong(msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // Handles the batch-submit reply: it posts a module-2 event and reloads page 1 whether or
        // not every item succeeded, then shows success or the failure message.
        handlerSub = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://请求成功
                        BatchGoFailBean cancelJsonBean = BaseListBean.getListBean(msg.obj + "", BatchGoFailBean.class);
                        EventCustom custom = new EventCustom();
                        custom.setModluId(2);
                        custom.setUpdataAssestList(true, -1);
                        EventBus.getDefault().post(custom);
                        // Partial failure is still a successful request; only the failure message
                        // from the parsed reply is shown in the dialog.
                        if (cancelJsonBean.isAllSuccess()) {
                            iniShuaXinData();
                            ToastUitl.showLong("清单提交成功");
                        } else {
                            iniShuaXinData();
                            show("失败提示", cancelJsonBean.getFailureMessage() + "");
                        }
                        // Resets the select-all control after either outcome; the reload started
                        // above supplies the new list.
                        clearSelectAll();
                        break;
                    case 269484033://请求失败
                        show("失败提示", msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Toggled by the select-all text and cleared by clearSelectAll; it decides which way the next
     * select-all tap goes.
     */
    private boolean isAll;

    /**
     * The same method serves the injected debouncing listeners and this annotation's ids,
     * branching on the clicked view's id.
     */
    @OnClick({R.id.titlebar_left_tv, R.id.tv_batch_shenqing, R.id.tv_quanxuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                finish();
                break;
            case R.id.tv_batch_shenqing:
                // Cleared first so items from an earlier submit attempt are not sent again.
                mListSub.clear();
                for (int i = 0; i < mList3.size(); i++) {
                    AssetCartListBean bean = mList3.get(i);
                    // Each item's "my" dates are copied into its min and max return dates, for
                    // every item, so checked items are submitted with those dates.
                    bean.setMinDate(bean.getMyMinDate());
                    bean.setMaxReturnDate(bean.getMyMaxReturnDate());
                    mList3.set(i, bean);
                    if (bean.isCheck()) {
                        mListSub.add(bean);
                    }
                }
                // With nothing checked the tap ends here with a toast, and no request is made.
                if (mListSub.size() == 0) {
                    ToastUitl.showLong("已选中" + mListSub.size() + "个物品，每次提交申请须在1个物品以上，请重新选择");
                    return;
                }
                // More than 50 checked items only sets the warning background and shows a toast;
                // nothing is sent.
                if (mListSub.size() > 50) {
                    tv_batch_shenqing.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_bt_bg_yellow3));
                    ToastUitl.showLong("已选中" + mListSub.size() + "个物品，每次提交申请须在50个物品以内，请重新选择");
                } else {
                    // The agreement dialog appears only when a rule came back with the list and
                    // isFastClick returns true. Without a rule the request is sent at once, with no
                    // dialog.
                    if (mRuleBean != null && ButtonClickUtils.isFastClick()) {
                        mAlertDialog = new JieYongDialogTips(mContext);
                        JieYongDialogTips tips = mAlertDialog.builder();
                        tips.setNegativeButton("不同意", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).setPositiveButton1("同意", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Agreeing builds the request body from mListSub, posts it with
                                // the auth token to the batch endpoint with handlerSub as
                                // receiver, then dismisses the dialog. Disagreeing runs an empty
                                // handler.
                                SubCarBachBean subCarBachBean = new SubCarBachBean();
                                subCarBachBean.setItems(mListSub);
                                JsonObject json = JsonUtil.javaBean2JsonObject(subCarBachBean);
                                ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETCARTBATCHGO, handlerSub, ApiClientNew.setAuthTokenParams(), null, json, null);
                                mAlertDialog.setDialogDismiss();
                            }
                        }).setMessage("" + mRuleBean.getDescription()).setTitle(mRuleBean.getTitle() + "").setPoint(" ");
                        tips.show();
                    } else if (mRuleBean == null) {
                        // Same request as the agree path, sent without a dialog; the reply is
                        // handled by handlerSub.
                        SubCarBachBean subCarBachBean = new SubCarBachBean();
                        subCarBachBean.setItems(mListSub);
                        JsonObject json = JsonUtil.javaBean2JsonObject(subCarBachBean);
                        ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETCARTBATCHGO, handlerSub, ApiClientNew.setAuthTokenParams(), null, json, null);
                    }
                }
                break;
            case R.id.tv_quanxuan:
                // The flag flips before the drawables are chosen, so the branch below applies the
                // new state.
                isAll = !isAll;
                Drawable drawableFen = getResources().getDrawable(
                        R.drawable.resources_choice_selected);
                Drawable drawableFen1 = getResources().getDrawable(
                        R.drawable.resources_choice_notselected);
                drawableFen.setBounds(0, 0, drawableFen.getMinimumWidth(), drawableFen.getMinimumHeight());
                drawableFen1.setBounds(0, 0, drawableFen1.getMinimumWidth(), drawableFen1.getMinimumHeight());
                if (isAll) {
                    tv_quanxuan.setCompoundDrawables(drawableFen, null, null, null);
                    // Select-all checks only available items and unchecks the rest, so the count
                    // is of available items. For example, 60 items with 5 unavailable give 55
                    // checked, the warning background and the toast. With an empty list, the
                    // counter text is left unchanged.
                    if (mList3 != null && mList3.size() > 0) {
                        int a = 0;
                        for (int i = 0; i < mList3.size(); i++) {
                            AssetCartListBean bean = mList3.get(i);
                            if (!bean.isNotAvailable()) {
                                bean.setCheck(true);
                                a++;
                            } else {
                                bean.setCheck(false);
                            }
                        }
                        tv_num_batch.setText("共 ：" + a + "个");
                        if (a > 50) {
                            tv_batch_shenqing.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_bt_bg_yellow3));
                            ToastUitl.showLong("已选中" + a + "个物品，每次提交申请须在50个物品以内，请重新选择");
                        } else {
                            tv_batch_shenqing.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_bt_bg_yellow2));
                        }
                    }
                } else {
                    tv_batch_shenqing.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_bt_bg_yellow2));

                    tv_quanxuan.setCompoundDrawables(drawableFen1, null, null, null);
                    tv_num_batch.setText("共 ：0个");
                    if (mList3 != null && mList3.size() > 0) {
                        for (int i = 0; i < mList3.size(); i++) {
                            AssetCartListBean bean = mList3.get(i);
                            bean.setCheck(false);
                        }
                    }
                }
                // Redraws every row so the check icons match the flags set above in both branches.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

}
