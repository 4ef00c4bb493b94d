/*
 * Shows a paged, searchable list of material usage records. For roles 11, 5 and 12 it adds three
 * tabs and, on the second tab, batch approve or reject of checked records. onCreate injects the
 * views, registers with EventBus, then runs initView, initHandler and iniData in that order. Each
 * list request takes the current page, a page size of 10, the search text and the usage-type key.
 * It picks an endpoint from WuGuanType and replies to handlerRecommendedList, which merges results
 * through SlListLoaData. Batch posts reply to handlerSub, which reloads from page 1 and clears the
 * select-all state.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.solderio.home.tools.StringUtils;
import com.solderio.home.view.HtmlAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMaterialsListActivity extends BaseActivity {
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
    @InjectView(R.id.rl_daishen)
    RelativeLayout rl_daishen;
    @InjectView(R.id.ll_use_type)
    LinearLayout ll_use_type;
    @InjectView(R.id.tv_use_type)
    TextView tv_use_type;
    @InjectView(R.id.ll_type)
    LinearLayout ll_type;
    @InjectView(R.id.tv_type)
    TextView tv_type;
    @InjectView(R.id.ll_wushuju)
    LinearLayout ll_wushuju;
    @InjectView(R.id.ll_search2)
    LinearLayout ll_search2;
    @InjectView(R.id.ll_wg)
    LinearLayout ll_wg;
    @InjectView(R.id.et_content)
    EditText et_content;
    @InjectView(R.id.rl_type)
    RecyclerView rl_type;
    @InjectView(R.id.tv_1)
    TextView tv_1;
    @InjectView(R.id.tv_2)
    TextView tv_2;
    @InjectView(R.id.tv_3)
    TextView tv_3;
    @InjectView(R.id.tv_red)
    TextView tv_red;
    @InjectView(R.id.gray_bt_item_tv)
    TextView gray_bt_item_tv;
    @InjectView(R.id.orange_bt_item_tv)
    TextView orange_bt_item_tv;

    @InjectView(R.id.tv_num_batch)
    TextView tv_num_batch;
    @InjectView(R.id.tv_quanxuan)
    TextView tv_quanxuan;
    @InjectView(R.id.ll_caozuo)
    LinearLayout ll_caozuo;
    private Context mContext;
    /**
     * mCurrentPage is the page sent with the next list request. Refreshes and tab switches set it
     * back to 1, and it is then read back from SlListLoaData after each reply.
     */
    private int pageCount;
    private int mCurrentPage = 1;
    private MyZiCaiListAdapterRv mAdapter;
    /**
     * mList3 backs mAdapter and holds the check flags read by the batch and select-all actions. It
     * is replaced by the list SlListLoaData returns, so code should read the field each time
     * rather than keep a copy.
     */
    private List<MyMaterialListBean.ListBean> mList3 = new ArrayList<>();
    /**
     * mListSub is reused by both batch actions and cleared before each one is filled. It holds
     * only the checked records, each as an id paired with its asset name.
     */
    private List<RecordIdWithNamesBean> mListSub = new ArrayList<>();
    private AppHandler handlerRecommendedList;
    private AppHandler handlerSub;
    private PaymentHistoryBean.DataBeanX mPaymentHistoryBean;
    private HtmlAlertDialog meAlertDialog2;
    private AssetUsageTypesListAdapterRv2 assetUsageTypesListAdapterRv2;
    private AppHandler handlerUsageTypes;
    private List<AssetUsageTypesBean> assetUsageTypes = new ArrayList<>();
    /**
     * AssetUsageType holds the key of the selected usage-type chip. The value -1 matches the "全部"
     * entry built in iniData, and it is sent with every list request.
     */
    private int AssetUsageType = -1;
    /**
     * WuGuanType picks the endpoint: 1 uses ASSETRECORDS, 2 uses ASSETUNAUDITED, and 3 uses
     * ASSETMY. Users outside the tab roles stay at 3.
     */
    private int WuGuanType = 3;
    /**
     * When isWuGuan is false, every request goes to ASSETMY whatever WuGuanType holds.
     */
    private boolean isWuGuan = false;

    /**
     * Starts the screen with no extras, so everything it shows comes from the logged-in user and
     * its own requests.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyMaterialsListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materias_list_my);
        ButterKnife.inject(this);
        // Registration is needed for updataData to receive events, and it is undone in onDestroy.
        EventBus.getDefault().register(this);
        mContext = this;
        initView();
        initHandler();
        iniData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The batch bar starts hidden; only the tv_2 tab shows it.
        ll_caozuo.setVisibility(View.GONE);
        // Role ids 11, 5 and 12 get the tab row and start on tab 1. Among them, only role 11 keeps
        // rl_daishen visible, and only role 11 gets the red count badge in handlerRecommendedList.
        if (mUser.getRoleId() == 11 || mUser.getRoleId() == 5 || mUser.getRoleId() == 12) {
            isWuGuan = true;
            WuGuanType = 1;
            titlebarNameTv.setText("使用记录");
            ll_wg.setVisibility(View.VISIBLE);
            // performClick runs the tv_1 branch of onViewClicked. That applies the tab colours and
            // hint, resets the page and sends the tab 1 request.
            tv_1.performClick();

            et_content.setHint("资源名称/申请人姓名");
            if (mUser.getRoleId() == 5 || mUser.getRoleId() == 12) {
                rl_daishen.setVisibility(View.GONE);
            } else {

                rl_daishen.setVisibility(View.VISIBLE);
            }
        } else {
            WuGuanType = 3;
            isWuGuan = false;
            ll_wg.setVisibility(View.GONE);
            titlebarNameTv.setText("使用记录");
            et_content.setHint("资源名称");
        }
        tv_red.setVisibility(View.GONE);
        titlebarRightIv.setVisibility(View.GONE);
        titlebarRightTv.setVisibility(View.GONE);
        // The adapter is built with the WuGuanType chosen above, so it must be created after the
        // role check.
        mAdapter = new MyZiCaiListAdapterRv(mList3, mContext, WuGuanType);
        LinearLayoutManager layout2 = new LinearLayoutManager(mContext);
        rv.setLayoutManager(layout2);
        rv.setAdapter(mAdapter);
        sl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads page 1. The spinner is stopped at once, not when the reply
                // arrives.
                iniShuaXinData();
                if (sl.isRefreshing()) {
                    sl.setRefreshing(false);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more reuses iniData, so it requests whatever mCurrentPage SlListLoaData
                // left after the previous reply. It also rebuilds the usage-type chips on each
                // call.
                iniData();
            }
        }, rv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped record, passing its record id and
                // kindergarten id as strings.
                MyMaterialListBean.ListBean listBean = mList3.get(position);
                MyMaterialDetailActivity.start(mContext, listBean.getAssetRecordsId() + "", listBean.getKindergartenId() + "");

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.iv_checked:

                        MyMaterialListBean.ListBean listBean1 = mAdapter.getData().get(position);

                        // Flips the check on the tapped row. The count below is then recomputed
                        // over all loaded rows rather than adjusted by one.
                        listBean1.setCheck(!listBean1.isCheck());
                        mList3.set(position, listBean1);
                        mAdapter.notifyDataSetChanged();
                        List<MyMaterialListBean.ListBean> mList22 = mAdapter.getData();
                        if (mList22 != null && mList22.size() > 0) {

                            int l = 0;
                            for (int i = 0; i < mList22.size(); i++) {

                                MyMaterialListBean.ListBean listBean = mList22.get(i);
                                if (listBean.isCheck()) {
                                    l += 1;
                                }
                            }


                            // Example: of 5 loaded rows, rows 1 and 4 are checked, so l becomes 2
                            // and the label shows "共 ：2个". With no loaded rows, the label is left
                            // unchanged.
                            tv_num_batch.setText("共 ：" + l + "个");
                        }

                        break;

                }
            }
        });


        et_content.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Reacting only to ACTION_UP runs one search per Enter press. The key-down event
                // passes through untouched.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {

                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus() is used for the window token, so this step expects some
                    // view to hold focus when Enter is released.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (StringUtils.isBlank(et_content.getText().toString())) {
                        iniShuaXinData();
                    } else {
                        iniShuaXinData();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText's own handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads from page 1 with the current tab, search text and usage type. Its endpoint choice
     * matches iniData, so any change to one must be made in both.
     */
    private void iniShuaXinData() {
        mCurrentPage = 1;
        HashMap<String, String> mParames2 = ApiClientNew.MyRecommendedList(mCurrentPage + "", 10 + "", et_content.getText() + "", AssetUsageType);
        if (isWuGuan) {
            if (WuGuanType == 1) {
                ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETRECORDS, handlerRecommendedList, ApiClientNew.setAuthTokenParams(), mParames2, null);
            } else if (WuGuanType == 2) {
                ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETUNAUDITED, handlerRecommendedList, ApiClientNew.setAuthTokenParams(), mParames2, null);
            } else {

                ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETMY, handlerRecommendedList, ApiClientNew.setAuthTokenParams(), mParames2, null);

            }
        } else {
            ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETMY, handlerRecommendedList, ApiClientNew.setAuthTokenParams(), mParames2, null);


        }
    }

    /**
     * EventBus delivers on the main thread, so the views can be touched here. Only events with
     * module id 2 and the update flag set cause a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataData(EventCustom eventCustom) {
        if (eventCustom.getEventModluId() == 2) {
            if (eventCustom.isUpdataMyAssest()) {
                iniShuaXinData();
            }
        }
    }

    private void iniData() {


        // Rebuilds the three chips on every call, checking the one whose key equals
        // AssetUsageType. Example: with AssetUsageType 59, only the "借用" chip is checked, so the
        // selection survives the rebuild.
        AssetUsageTypesBean assetUsageTypesBean = new AssetUsageTypesBean();
        assetUsageTypesBean.setKey(-1);
        assetUsageTypesBean.setValue("全部");
        assetUsageTypesBean.setCheck(AssetUsageType == -1);

        AssetUsageTypesBean assetUsageTypesBean2 = new AssetUsageTypesBean();
        assetUsageTypesBean2.setKey(26);
        assetUsageTypesBean2.setValue("领用");
        assetUsageTypesBean2.setCheck(AssetUsageType == 26);

        AssetUsageTypesBean assetUsageTypesBean3 = new AssetUsageTypesBean();
        assetUsageTypesBean3.setKey(59);
        assetUsageTypesBean3.setValue("借用");
        assetUsageTypesBean3.setCheck(AssetUsageType == 59);

        // Clearing first keeps the list at exactly three chips, however many times iniData runs.
        assetUsageTypes.clear();
        assetUsageTypes.add(assetUsageTypesBean);
        assetUsageTypes.add(assetUsageTypesBean2);
        assetUsageTypes.add(assetUsageTypesBean3);

        assetUsageTypesListAdapterRv2 = new AssetUsageTypesListAdapterRv2(R.layout.asset_usage_item, assetUsageTypes, mContext);
        assetUsageTypesListAdapterRv2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AssetUsageTypesBean assetUsageTypesBean = assetUsageTypesListAdapterRv2.getItem(position);
                int key = assetUsageTypesBean.getKey();

                // Single selection: only chips whose key equals the tapped key stay checked.
                // Example: tapping key 26 checks "领用" and unchecks -1 and 59.
                for (int i = 0; i < assetUsageTypes.size(); i++) {
                    AssetUsageTypesBean assetUsageTypesBean2 = assetUsageTypes.get(i);
                    if (assetUsageTypesBean2.getKey() == key) {
                        assetUsageTypesBean2.setCheck(true);

                    } else {
                        assetUsageTypesBean2.setCheck(false);

                    }

                }
                assetUsageTypesListAdapterRv2.notifyDataSetChanged();

                tv_use_type.setText("" + assetUsageTypesListAdapterRv2.getItem(position).getValue());
                // The key must be stored before iniShuaXinData builds its parameters, or the
                // reload would still use the old filter.
                AssetUsageType = key;
                iniShuaXinData();
            }
        });
        assetUsageTypesListAdapterRv2.notifyDataSetChanged();
        LinearLayoutManager layout2 = new LinearLayoutManager(mContext);
        layout2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_type.setLayoutManager(layout2);
        rl_type.setAdapter(assetUsageTypesListAdapterRv2);

        // Unlike iniShuaXinData, this keeps mCurrentPage as it is, which is what lets load-more
        // fetch the following page.
        HashMap<String, String> mParames2 = ApiClientNew.MyRecommendedList(mCurrentPage + "", 10 + "", et_content.getText() + "", AssetUsageType);
        if (isWuGuan) {
            if (WuGuanType == 1) {
                ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETRECORDS, handlerRecommendedList, ApiClientNew.setAuthTokenParams(), mParames2, null);
            } else if (WuGuanType == 2) {
                ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETUNAUDITED, handlerRecommendedList, ApiClientNew.setAuthTokenParams(), mParames2, null);
            } else {

                ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETMY, handlerRecommendedList, ApiClientNew.setAuthTokenParams(), mParames2, null);

            }
        } else {
            ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETMY, handlerRecommendedList, ApiClientNew.setAuthTokenParams(), mParames2, null);


        }

    }


    /**
     * Shows a one-button tip dialog of the given type. The negative button is given an empty label
     * and no action, and "确定" dismisses it.
     */
    private void show(String s, String toString, int type) {

        AlertDialogZiCaiTips mAlertDialog = new AlertDialogZiCaiTips(mContext);
        AlertDialogZiCaiTips tips = mAlertDialog.builder();
        tips.setAlertDialogType(type);
        tips.setTitle(s);
        tips.setSllContent(toString);
        tips.setNegativeButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tips.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.setDialogDismiss();
            }
        });
        tips.show();
    }

    private void initHandler() {
        handlerSub = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {

                switch (msg.what) {
                    // The first case parses the batch reply. Either way the list is reloaded from
                    // page 1, and a partial failure also shows the server's failure message.
                    case 269484032:
                        BatchGoFailBean batchGoFailBean = BaseListBean.getListBean("" + msg.obj, BatchGoFailBean.class);
                        if (batchGoFailBean.isAllSuccess()) {
                            iniShuaXinData();
                            ToastUitl.showLong("批量处理成功");

                        } else {
                            iniShuaXinData();
                            show("失败提示", "" + batchGoFailBean.getFailureMessage(), 11);

                        }

                        // A reload drops the old check flags, so the select-all icon, the count
                        // label and isAll are reset to match an unchecked list.
                        Drawable drawable_no = getResources().getDrawable(R.drawable.resources_choice_notselected);
                        drawable_no.setBounds(0, 0, drawable_no.getMinimumWidth(), drawable_no.getMinimumHeight());
                        tv_quanxuan.setCompoundDrawables(drawable_no, null, null, null);
                        tv_num_batch.setText("共 ：0个");
                        isAll = false;

                        break;
                    case 269484033:
                        // The other case shows msg.obj as the failure text.
                        show("失败提示", "" + msg.obj, 11);

                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handlerRecommendedList = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {

                    case 269484032:
                        Debug.e("handlerRecommendedList", "" + msg.obj);
                        // The reply text is parsed into MyMaterialListBean before the badge and
                        // list are updated.
                        MyMaterialListBean listBean = BaseListBean.getListBean("" + msg.obj, MyMaterialListBean.class);


                        Debug.e(" listBean.getTotalCount()", "" + listBean.getTotalCount());
                        // The badge shows the reply's total count only for role 11 and only when
                        // the count is above 0. A count of 0 hides it.
                        if (mUser.getRoleId() == 11 && listBean.getTotalCount() > 0) {
                            tv_red.setVisibility(View.VISIBLE);
                            tv_red.setText("" + listBean.getTotalCount());
                        } else {
                            tv_red.setVisibility(View.GONE);
                        }
                        List<MyMaterialListBean.ListBean> mList2 = listBean.getList();

                        SlListLoaData slListLoaData = new SlListLoaData();

                        // SlListLoaData gets the page, list, adapter, empty-view and has-record
                        // flag together with the new rows. The page, list and adapter are then
                        // taken back from it, because it may return different ones.
                        slListLoaData.setListLoadData(mCurrentPage, mList3, mAdapter, ll_wushuju, listBean.isHasRecord(), mList2);
                        mCurrentPage = slListLoaData.getmCurrentPage();
                        mList3 = slListLoaData.getmList();
                        mAdapter = (MyZiCaiListAdapterRv) slListLoaData.getmAdapter();
                        // The tab may have changed since the adapter was built, so its type is
                        // brought in step with WuGuanType after each load.
                        mAdapter.setWuGuanType(WuGuanType);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

    }

    /**
     * Every id listed here must also get a click forwarder in the view injector. Each case
     * branches on view.getId().
     */
    @OnClick({R.id.titlebar_left_tv, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.gray_bt_item_tv, R.id.orange_bt_item_tv, R.id.tv_quanxuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                finish();
                break;
            // Tab 1: highlights tv_1, restarts at page 1 and hides the batch bar. It then requests
            // ASSETRECORDS directly, with the current search text and usage type.
            case R.id.tv_1:
                tv_1.setTextColor(AppContext.appContext.getResources().getColor(R.color.login_divider));
                tv_2.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                tv_3.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                WuGuanType = 1;
                mCurrentPage = 1;
                et_content.setHint("资源名称/申请人姓名");

                ll_caozuo.setVisibility(View.GONE);

                HashMap<String, String> mParames2 = ApiClientNew.MyRecommendedList(mCurrentPage + "", 10 + "", et_content.getText() + "", AssetUsageType);
                ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETRECORDS, handlerRecommendedList, ApiClientNew.setAuthTokenParams(), mParames2, null);

                break;
            case R.id.tv_2:
                WuGuanType = 2;
                mCurrentPage = 1;
                et_content.setHint("资源名称/申请人姓名");
                // Tab 2 is the only tab that shows the batch bar, because the batch actions work
                // on the records this endpoint returns.
                ll_caozuo.setVisibility(View.VISIBLE);
                tv_1.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                tv_2.setTextColor(AppContext.appContext.getResources().getColor(R.color.login_divider));
                tv_3.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                HashMap<String, String> mParames3 = ApiClientNew.MyRecommendedList(mCurrentPage + "", 10 + "", et_content.getText() + "", AssetUsageType);
                ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETUNAUDITED, handlerRecommendedList, ApiClientNew.setAuthTokenParams(), mParames3, null);
                break;
            case R.id.tv_3:
                WuGuanType = 3;
                mCurrentPage = 1;
                et_content.setHint("资源名称");
                ll_caozuo.setVisibility(View.GONE);
                tv_1.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                tv_2.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                tv_3.setTextColor(AppContext.appContext.getResources().getColor(R.color.login_divider));
                HashMap<String, String> mParames = ApiClientNew.MyRecommendedList(mCurrentPage + "", 10 + "", et_content.getText() + "", AssetUsageType);
                ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETMY, handlerRecommendedList, ApiClientNew.setAuthTokenParams(), mParames, null);

                break;
            case R.id.gray_bt_item_tv:

                // Builds the reject list from checked rows only. Each entry pairs the record id
                // with the asset name, which is prefixed with "" so a null name becomes text.
                mListSub.clear();
                for (int i = 0; i < mList3.size(); i++) {
                    MyMaterialListBean.ListBean listBean = mList3.get(i);
                    RecordIdWithNamesBean recordIdWithNamesBean = new RecordIdWithNamesBean();
                    recordIdWithNamesBean.setKey(listBean.getAssetRecordsId());
                    recordIdWithNamesBean.setValue("" + listBean.getAssetName());
                    if (listBean.isCheck()) {


                        mListSub.add(recordIdWithNamesBean);
                    }

                }
                // A batch must hold 1 to 50 records. Example: 0 or 51 checked rows show "提交数量为0个"
                // or "提交数量为51个" with the limit, and nothing is sent.
                if (mListSub.size() > 50 || mListSub.size() == 0) {

                    show("提示", "提交数量为" + mListSub.size() + "个" + "\n最大提交50个，最小1个。请检查数量", 10);


                } else {
                    final AlertDialogZiCaiTips mAlertDialog = new AlertDialogZiCaiTips(mContext);
                    AlertDialogZiCaiTips tips = mAlertDialog.builder();
                    // Dialog type 9 asks for a rejection reason, which the positive button reads
                    // back through getmReSon after dismissing.
                    tips.setAlertDialogType(9);
                    tips.setTitle("提示");
                    tips.setContent("请填写拒绝原因");
                    tips.setNegativeButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    tips.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mAlertDialog.setDialogDismiss();
                            // The post is sent only when ButtonClickUtils.isFastClick() returns
                            // true. The reply goes to handlerSub, which reloads the list.
                            if (ButtonClickUtils.isFastClick()) {
                                SubBatchRejectBean subBatchRejectBean = new SubBatchRejectBean();
                                subBatchRejectBean.setRecordIdWithNames(mListSub);
                                subBatchRejectBean.setRejectMessage("" + mAlertDialog.getmReSon());
                                JsonObject mParamsT1 = JsonUtil.javaBean2JsonObject(subBatchRejectBean);
                                ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETBATCHAUDITREJECT, handlerSub, ApiClientNew.setAuthTokenParams(), null, mParamsT1, null);

                            }

                        }
                    });


                    tips.show();
                }

                break;
            case R.id.orange_bt_item_tv:

                // Pass uses the same 1-to-50 check on checked rows as reject, but posts without a
                // reason and without a confirm dialog.
                mListSub.clear();
                for (int i = 0; i < mList3.size(); i++) {
                    MyMaterialListBean.ListBean listBean = mList3.get(i);
                    RecordIdWithNamesBean recordIdWithNamesBean = new RecordIdWithNamesBean();
                    recordIdWithNamesBean.setKey(listBean.getAssetRecordsId());
                    recordIdWithNamesBean.setValue("" + listBean.getAssetName());
                    if (listBean.isCheck()) {


                        mListSub.add(recordIdWithNamesBean);
                    }

                }
                if (mListSub.size() > 50 || mListSub.size() == 0) {

                    show("提示", "提交数量为" + mListSub.size() + "个" + "\n最大提交50个，最小1个。请检查数量", 10);


                } else {
                    if (ButtonClickUtils.isFastClick()) {
                        SubBatchAuditPassBean subBatchAuditPassBean = new SubBatchAuditPassBean();
                        subBatchAuditPassBean.setRecordIdWithNames(mListSub);
                        JsonObject mParamsT1 = JsonUtil.javaBean2JsonObject(subBatchAuditPassBean);
                        ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETBATCHAUDITPASS, handlerSub, ApiClientNew.setAuthTokenParams(), null, mParamsT1, null);
                    }
                }


                break;
            case R.id.tv_quanxuan:

                // Toggles select-all over the loaded rows in mList3 only. Rows on pages not yet
                // loaded are not affected.
                isAll = !isAll;
                Drawable drawable_selected = getResources().getDrawable(R.drawable.resources_choice_selected);
                Drawable drawable_no = getResources().getDrawable(R.drawable.resources_choice_notselected);
                drawable_selected.setBounds(0, 0, drawable_selected.getMinimumWidth(), drawable_selected.getMinimumHeight());
                drawable_no.setBounds(0, 0, drawable_no.getMinimumWidth(), drawable_no.getMinimumHeight());
                if (isAll) {
                    tv_quanxuan.setCompoundDrawables(drawable_selected, null, null, null);

                    List<MyMaterialListBean.ListBean> mList2 = mList3;
                    if (mList2 != null && mList2.size() > 0) {
                        int l = 0;
                        for (int i = 0; i < mList2.size(); i++) {
                            MyMaterialListBean.ListBean listBean = mList2.get(i);

                            {
                                listBean.setCheck(true);
                                l += 1;

                            }
                        }
                        // Example: with 12 loaded rows, every row is checked and the label reads
                        // "共 ：12个".
                        tv_num_batch.setText("共 ：" + l + "个");
                    }
                } else {
                    tv_quanxuan.setCompoundDrawables(drawable_no, null, null, null);
                    tv_num_batch.setText("共 ：0个");
                    List<MyMaterialListBean.ListBean> mList2 = mList3;
                    if (mList2 != null && mList2.size() > 0) {
                        for (int i = 0; i < mList2.size(); i++) {
                            MyMaterialListBean.ListBean listBean = mList2.get(i);

                            {
                                listBean.setCheck(false);
                            }
                        }
                    }
                }

                // One notify after either branch redraws all rows with their new check flags.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * isAll is shared between the tv_quanxuan toggle and handlerSub, which sets it back to false
     * after each batch reply so the next toggle selects all again.
     */
    private boolean isAll = false;
}
