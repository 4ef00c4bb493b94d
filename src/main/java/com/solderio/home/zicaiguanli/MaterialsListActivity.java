/*
 * Shows a paged, searchable list of assets filtered by a usage-type tab, and lets the user add an
 * asset to a cart or request to borrow or take it. Startup fetches the tab list; its handler picks
 * the first tab and triggers the first page load, and each later page arrives through the same
 * list handler, which merges it via SlListLoaData and advances mCurrentPage. Actions on one item
 * remember its page in mUpdataPage, and their responses re-fetch just that page through a second
 * handler that swaps the matching rows in place. Network calls go through ApiClientNew and report
 * back as Messages to AppHandler subclasses, whose what codes select the success or failure
 * branch.
 */
package com.solderio.home.zicaiguanli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.solderio.home.tools.AnimManager;
import com.solderio.home.tools.ButtonClickUtils;
import com.solderio.home.tools.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the list state in fields shared by the listeners and handlers, all of which run on the
 * main thread.
 */
public class MaterialsListActivity extends BaseActivity {


    private Context mContext;

    /**
     * Next page to request; reset to 1 on a full reload and replaced by the page SlListLoaData
     * reports after each list response.
     */
    private int mCurrentPage = 1;
    /**
     * Page holding the item last acted on, computed from its position with a page size of 10;
     * partial refreshes after cart, borrow or event updates re-request this page.
     */
    private int mUpdataPage = 1;
    /**
     * Set on the first item or child tap and not cleared in this class; once set, list responses
     * stop overwriting mUpdataPage with the page just loaded.
     */
    private boolean mItemTapped = false;
    private int pageCount;
    /**
     * Backing list shared with mAdapter; handlers replace rows in it and call notifyDataSetChanged
     * so the adapter redraws.
     */
    private List<RecommendedListBean> mList3 = new ArrayList<>();
    private ZiCaiListAdapterRv mAdapter;
    private SlListLoaData<List<RecommendedListBean>, ZiCaiListAdapterRv> listZiCaiListAdapterRvSlListLoaData;
    private AppHandler handlerRecommendedList;

    private AppHandler handlerLJie;
    private AppHandler handlerRecommendedList3;
    private AppHandler handlerAddGou;
    private AnimManager animManager;
    private TextView tv_jia_gou;
    private JieYongDialogTips mAlertDialog;

    private List<AssetUsageTypesBean> assetUsageTypes = new ArrayList<>();
    /**
     * Key of the selected usage-type tab, sent with every list request; stays 0 until the tab
     * response sets it.
     */
    private int AssetUsageTypes = 0;
    private AssetUsageTypesListAdapterRv2 assetUsageTypesListAdapterRv2;
    private AppHandler handlerUsageTypes;
    /**
     * Row last tapped; its asset id is what handlerLJie re-fetches after a borrow or take request
     * succeeds.
     */
    private RecommendedListBean recommendedListBeanClick = new RecommendedListBean();
    private PaymentHistoryBean.DataBeanX mPaymentHistoryBean;
    /**
     * Replaced by the rule in each list response; its title and description fill the agreement
     * step of the borrow dialog.
     */
    private RuleBean ruleBean = new RuleBean();

    /**
     * Launches with no extras; everything the screen shows is loaded over the network after
     * onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MaterialsListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materias_list);
        // inject must run before initView touches the bound fields, and initHandler before iniData
        // so handlerUsageTypes exists when the tab request is sent.
        ButterKnife.inject(this);
        mContext = this;
        initView();
        initHandler();
        iniData();
        // Paired with unregister in onDestroy; events posted before this line are not received.
        EventBus.getDefault().register(this);
    }

    /**
     * 更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataData(EventCustom mMessageEvent) {
        // Only module 2 events with the asset-list flag act: an id of -1 reloads from page 1, any
        // other id re-fetches mUpdataPage so handlerRecommendedList3 can replace that asset's
        // rows.
        if (mMessageEvent.getEventModluId() == 2) {
            if (mMessageEvent.isUpdataAssestList()) {
                if (mMessageEvent.getId() == -1) {
                    iniShuaXinData();

                } else {
                    iniShuaXinData(mUpdataPage, "" + mMessageEvent.getId());

                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sets fixed title-bar text and hooks the refresh, load-more, item, child-click and keyboard
     * listeners; no data is requested here.
     */
    private void initView() {

        titlebarNameTv.setText("资源展示");
        titlebarRightIv.setVisibility(View.GONE);
        titlebarRightTv.setText("使用记录");
        // The adapter starts on the same mList3 instance the handlers modify, until a list
        // response replaces both with what SlListLoaData hands back.
        mAdapter = new ZiCaiListAdapterRv(mList3, mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(mAdapter);
/**
 下拉刷新
 */
        sl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                iniShuaXinData();

                // The spinner is stopped as soon as the request is sent, not when the data
                // arrives.
                if (sl.isRefreshing()) {
                    sl.setRefreshing(false);//取消刷新
                }
            }
        });
        /**
         加载更多
         */
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more reuses mCurrentPage, which the previous list response already
                // advanced, so this asks for the following page with the current search text and
                // tab.
                iniListData();
            }
        }, rv);
/**
 item点击
 */
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembers the tapped row so later responses know which asset to refresh.
                recommendedListBeanClick = mList3.get(position);
                mItemTapped = true;
                // Turns the zero-based position into a one-based page of 10 rows: position 9 gives
                // 10 % 10 == 0, so page 1; position 10 gives 11 % 10 == 1, so 11 / 10 + 1 = 2.
                if ((position + 1) % 10 > 0) {
                    mUpdataPage = ((position + 1) / 10) + 1;
                } else {
                    mUpdataPage = ((position + 1) / 10);
                }
                //资源id
                int assetId = recommendedListBeanClick.getAssetId();

                //幼儿园id
                int kindergartenId = recommendedListBeanClick.getKindergartenId();
                // Ids go as strings, along with the selected tab key.
                MaterialDetailActivity.start(mContext, assetId + "", kindergartenId + "", 1, AssetUsageTypes);
            }
        });
/**
item 子控件点击
 */
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                recommendedListBeanClick = mList3.get(position);
                mItemTapped = true;
                if ((position + 1) % 10 > 0) {
                    mUpdataPage = ((position + 1) / 10) + 1;
                } else {
                    mUpdataPage = ((position + 1) / 10);
                }
                // Starts at 1 and is only changed in the borrow/take branch below.
                int jieyongType = 1;
                // Cart button: keeps the button so the success handler can animate from it, and
                // sends the asset id both as a form field and as the JSON object that
                // handlerAddGou reads back under jsonXieDai.
                if (view.getId() == R.id.tv_jia_gou) {
                    tv_jia_gou = (TextView) view;
                    JsonObject jsonXieDai = new JsonObject();
                    jsonXieDai.addProperty("AssetId", recommendedListBeanClick.getAssetId() + "");
                    HashMap<String, String> map = new HashMap<>();
                    map.put("AssetId", recommendedListBeanClick.getAssetId() + "");
                    ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETCARTADD, handlerAddGou, ApiClientNew.setAuthTokenParams(), map, null, null, jsonXieDai);

                } else if (view.getId() == R.id.tv_jieyong) {
                    TextView tv_jieyong = (TextView) view;
                    // An AssetNewType of 0 selects borrowing (type 1, labelled 借用); any other
                    // value selects taking (type 0, labelled 领用). The label is written onto the
                    // tapped button and later read into the dialog title.
                    if (recommendedListBeanClick.getAssetNewType() == 0) {
                        jieyongType = 1;
                        tv_jieyong.setText("借用");
                    } else {
                        jieyongType = 0;

                        tv_jieyong.setText("领用");
                    }
                    iniJieLingDialog(recommendedListBeanClick, jieyongType, tv_jieyong);
                }
            }

        });
        et_content.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                //回车键事件
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //将软键盘隐藏
                    InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // On Enter release, hides the keyboard and reloads from page 1, so the field's
                    // text, blank or not, becomes the search filter.
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (StringUtils.isBlank(et_content.getText().toString())) {
                        iniShuaXinData();
                    } else
                        iniShuaXinData();

                }
                // Returning false leaves the key event to the EditText's own handling.
                return false;
            }
        });
    }

    /*
    借用领用
     */
    private void iniJieLingDialog(RecommendedListBean bean, int finalJieyongType, TextView tv_jieyong) {
        // With a rule loaded and isFastClick true, the user first sees the rule text and presses
        // 同意 to reach the request form; otherwise the form opens directly. Both paths check the
        // form the same way and post to ASSETBORROW for type 1 or ASSETUSE for type 0, with
        // handlerLJie receiving the result.
        if (ruleBean != null && ButtonClickUtils.isFastClick()) {
            mAlertDialog = new JieYongDialogTips(mContext);
            JieYongDialogTips tips = mAlertDialog.builder();
            tips
                    .setNegativeButton("不同意", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton1("同意", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Agreeing turns the same dialog into the request form: title from the
                            // tapped button's label, a record seeded with the asset and
                            // kindergarten ids, and a quantity cap from the matching available
                            // count.
                            mAlertDialog.setTitle("申请" + tv_jieyong.getText());
                            AssetRecordDtoBean jieyongBean = new AssetRecordDtoBean();
                            jieyongBean.setKindergartenId(bean.getKindergartenId());
                            jieyongBean.setAssetId(bean.getAssetId());

                            mAlertDialog.setTongyi(finalJieyongType, jieyongBean);

                            if (finalJieyongType == 1) {
                                mAlertDialog.setMaxNum(bean.getCanBorrowCount());
                            } else {
                                mAlertDialog.setMaxNum(bean.getCanUseCount());
                            }
                            // Sets the positive button a second time, now labelled 确定 and carrying
                            // the submit checks below.
                            mAlertDialog.setPositiveButton1("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AssetRecordDtoBean assetRecordDtoBean = mAlertDialog.getjieyongBean();
                                    //可领用、可借用数量
                                    int canUseCount = bean.getCanUseCount();
                                    int canBorrowCount = bean.getCanBorrowCount();
                                    //申请数量
                                    int assetCount = assetRecordDtoBean.getAssetCount();

                                    // Borrowing needs both dates: a null start date, or an end
                                    // date still equal to the placeholder text, stops submission
                                    // with a toast.
                                    if (finalJieyongType == 1 && assetRecordDtoBean.getAppointmentUseDate() == null) {
                                        ToastUitl.showShort("请填写借用时间");
                                        return;
                                    } else if (finalJieyongType == 1 && assetRecordDtoBean.getAppointmentReturnDate().equals("选择结束日期")) {
                                        ToastUitl.showShort("选择结束日期");
                                        return;
                                    }
                                    // The form record becomes the JSON request body.
                                    JsonObject jsonObject = JsonUtil.javaBean2JsonObject(assetRecordDtoBean);
                                    if (finalJieyongType == 1) {
                                        // Example: with 3 borrowable and 4 requested, the toast
                                        // shows and nothing is sent; with 3 requested the record
                                        // is posted to ASSETBORROW.
                                        if (assetCount > canBorrowCount) {
                                            ToastUitl.showLong("可借用数量不足");
                                            return;
                                        } else {
                                            ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETBORROW, handlerLJie, ApiClientNew.setAuthTokenParams(), null, jsonObject, null);
                                        }
                                    } else {
                                        if (assetCount > canUseCount) {
                                            ToastUitl.showLong("可领用数量不足");
                                            return;
                                        } else {
                                            ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETUSE, handlerLJie, ApiClientNew.setAuthTokenParams(), null, jsonObject, null);
                                        }
                                    }
                                }
                            });
                        }
                    })
                    .setMinDate(bean.getMinDate())
                    .setTipsForBorrow(bean.getTipsForBorrow())
                    .setMaxReturnDate(bean.getMaxReturnDate())
                    .setMessage("" + ruleBean.getDescription())
                    .setTitle(ruleBean.getTitle() + "")
                    .setPoint(" ");
            tips.show();
        } else {

            // Builds the request form directly, skipping the rule step, with the same checks and
            // endpoints as the agreed path above.
            mAlertDialog = new JieYongDialogTips(mContext);
            JieYongDialogTips tips = mAlertDialog.builder();
            mAlertDialog.setTitle("申请" + tv_jieyong.getText());
            AssetRecordDtoBean jieyongBean = new AssetRecordDtoBean();
            jieyongBean.setKindergartenId(bean.getKindergartenId());
            jieyongBean.setAssetId(bean.getAssetId());
            mAlertDialog.setTongyi(finalJieyongType, jieyongBean);
            if (finalJieyongType == 1) {
                mAlertDialog.setMaxNum(bean.getCanBorrowCount());
            } else {
                mAlertDialog.setMaxNum(bean.getCanUseCount());
            }
            mAlertDialog
                    .setPositiveButton1("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AssetRecordDtoBean assetRecordDtoBean = mAlertDialog.getjieyongBean();
                            //可领用、可借用数量
                            int canUseCount = bean.getCanUseCount();
                            int canBorrowCount = bean.getCanBorrowCount();
                            //申请数量
                            int assetCount = assetRecordDtoBean.getAssetCount();

                            if (finalJieyongType == 1 && assetRecordDtoBean.getAppointmentUseDate() == null) {
                                ToastUitl.showShort("请填写借用时间");
                                return;
                            } else if (finalJieyongType == 1 && assetRecordDtoBean.getAppointmentReturnDate().equals("选择结束日期")) {
                                ToastUitl.showShort("选择结束日期");
                                return;
                            }
                            JsonObject jsonObject = JsonUtil.javaBean2JsonObject(assetRecordDtoBean);
                            if (finalJieyongType == 1) {
                                if (assetCount > canBorrowCount) {
                                    ToastUitl.showLong("可借用数量不足");
                                    return;
                                } else {
                                    ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETBORROW, handlerLJie, ApiClientNew.setAuthTokenParams(), null, jsonObject, null);
                                }
                            } else {
                                if (assetCount > canUseCount) {
                                    ToastUitl.showLong("可领用数量不足");
                                    return;
                                } else {
                                    ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETUSE, handlerLJie, ApiClientNew.setAuthTokenParams(), null, jsonObject, null);
                                }
                            }
                        }
                    })
                    .setMinDate(bean.getMinDate())
                    .setTipsForBorrow(bean.getTipsForBorrow())
                    .setMaxReturnDate(bean.getMaxReturnDate())
                    .setPoint(" ");
            tips.show();

        }
    }

    //刷新数据
    private void iniShuaXinData() {
        // A full reload restarts at page 1 with the current search text and tab;
        // handlerRecommendedList then rebuilds the list from that page.
        mCurrentPage = 1;
        HashMap<String, String> RecommendedList = ApiClientNew.RecommendedList(mCurrentPage + "", "10", et_content.getText() + "", AssetUsageTypes);
        ApiClientNew.okHttpGetBuild3(mContext, URLs.RECOMMENDEDLIST, handlerRecommendedList, ApiClientNew.setAuthTokenParams(), RecommendedList, null);
    }

    //刷新item
    private void iniShuaXinData(int page, String AssetId) {
        // The asset id travels as an extra JSON argument; handlerRecommendedList3 reads it back
        // from the response under jsonXieDai to find which rows to replace.
        JsonObject jsonXieDai = new JsonObject();
        jsonXieDai.addProperty("AssetId", AssetId + "");
        HashMap<String, String> RecommendedList = ApiClientNew.RecommendedList(page + "", "10", et_content.getText() + "", AssetUsageTypes);
        ApiClientNew.okHttpGetBuild3(mContext, URLs.RECOMMENDEDLIST, handlerRecommendedList3, ApiClientNew.setAuthTokenParams(), RecommendedList, null, jsonXieDai);
    }

    private void iniData() {
        //获取资源分类
        ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETTAB, handlerUsageTypes, ApiClientNew.setAuthTokenParams(), null, null);
    }

    /* 获得数据列表*/
    private void iniListData() {
        // Unlike the full reload, this keeps mCurrentPage, so it serves as the load-more request.
        HashMap<String, String> RecommendedList = ApiClientNew.RecommendedList("" + mCurrentPage, "10", et_content.getText() + "", AssetUsageTypes);
        ApiClientNew.okHttpGetBuild3(mContext, URLs.RECOMMENDEDLIST, handlerRecommendedList, ApiClientNew.setAuthTokenParams(), RecommendedList, null);
    }

    //    小红点
    public void showAddShopCarAnim(View layout) {
        // A null start view skips the animation entirely.
        if (null != layout) {
            animManager = new AnimManager.Builder()
                    .with(this)
                    .animModule(AnimManager.AnimModule.SMALL)    //移动的动画组合
                    .startView(layout)    //飞入购物车挂件的此处的图片
                    .endView(tv_gou_num)  //购物车
                    .imageDrawable(R.drawable.add2)
                    .listener(new AnimManager.AnimListener() {
                        @Override
                        public void setAnimBegin(AnimManager animManager) {

                        }

                        @Override
                        public void setAnimEnd(AnimManager animManager) {
                            // Once the flying icon lands, the cart count starts 20 pixels below
                            // its place and moves back up with a bounce over 600 ms.
                            TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 20f, 0f);
                            translateAnimation.setInterpolator(new BounceInterpolator());
                            translateAnimation.setDuration(600);
                            tv_gou_num.startAnimation(translateAnimation);
                        }
                    })
                    .build();
            animManager.startAnim();
        }
    }

    /**
     * Creates the five response handlers; each switches on msg.what, reads msg.obj as the response
     * text, then calls super.dispatchMessage so AppHandler's own handling still runs.
     */
    private void initHandler() {
        // 269484032: 请求成功, 269484033: 请求失败
        handlerLJie = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484033:

                        ToastUitl.showLong(msg.obj + "");
                        break;
                    case 269484032:
                        // On success the dialog is closed, the server message is shown, and the
                        // tapped asset's page is re-fetched so its counts update.
                        if (mAlertDialog != null) {
                            mAlertDialog.setDialogDismiss();
                        }
                        JieLingBean jieLingBean = JsonUtil.json2Bean(msg.obj + "", JieLingBean.class);
                        ToastUitl.showLong(jieLingBean.getMsg() + "");
                        iniShuaXinData(mUpdataPage, recommendedListBeanClick.getAssetId() + "");
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        /*
         * 添加购物车
         */
        handlerAddGou = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484033:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                    case 269484032:
                        Debug.e("handlerAddGou", msg.obj + "");
                        // The response must carry the request's JSON under jsonXieDai; its AssetId
                        // picks the page row to refresh and the rows to mark as in the cart. A
                        // JSONException skips both but still plays the animation.
                        try {
                            JSONObject jsonObject = new JSONObject(msg.obj + "");
                            String jsonXieDai = jsonObject.getString("jsonXieDai");
                            String s = "" + new JSONObject(jsonXieDai).get("AssetId");
                            iniShuaXinData(mUpdataPage, s);

                            Debug.e("assetId", s + "");
                            // Each row with that id is flagged locally at once, so the cart state
                            // shows before the page refresh returns.
                            if (mList3 != null && mList3.size() > 0) {
                                for (int i = 0; i < mList3.size(); i++) {
                                    RecommendedListBean recommendedListBean = mList3.get(i);
                                    if (s.equals(recommendedListBean.getAssetId() + "")) {
                                        recommendedListBean.setExistInCart(true);
                                        mList3.set(i, recommendedListBean);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showAddShopCarAnim(tv_jia_gou);
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        handlerUsageTypes = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // If at least one tab comes back, the first is marked checked, its key
                        // becomes the filter, and the first list load starts.
                        assetUsageTypes = BaseListBean.getListdataHasListBean(msg.obj + "", AssetUsageTypesBean[].class);
                        if (assetUsageTypes != null && assetUsageTypes.size() > 0) {
                            AssetUsageTypesBean assetUsageTypesBean = assetUsageTypes.get(0);
                            AssetUsageTypes = assetUsageTypesBean.getKey();
                            assetUsageTypesBean.setCheck(true);
                            assetUsageTypes.set(0, assetUsageTypesBean);
                            iniShuaXinData();
                        }
                        // The tab adapter is built and attached whatever the tab count.
                        assetUsageTypesListAdapterRv2 = new AssetUsageTypesListAdapterRv2(R.layout.asset_usage_item, assetUsageTypes, mContext);
                        assetUsageTypesListAdapterRv2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                AssetUsageTypesBean assetUsageTypesBean = assetUsageTypesListAdapterRv2.getItem(position);
                                int assetUsageTypes1 = assetUsageTypesBean.getKey();
                                // Checks only the tabs whose key equals the tapped one and clears
                                // the rest, then shows its value in tv_use_type and reloads from
                                // page 1 under the new filter.
                                for (int i = 0; i < assetUsageTypes.size(); i++) {
                                    AssetUsageTypesBean assetUsageTypesBeanFor = assetUsageTypes.get(i);
                                    if (assetUsageTypesBeanFor.getKey() == assetUsageTypes1) {
                                        assetUsageTypesBeanFor.setCheck(true);
                                    } else {
                                        assetUsageTypesBeanFor.setCheck(false);
                                    }
                                }
                                assetUsageTypesListAdapterRv2.notifyDataSetChanged();
                                tv_use_type.setText(assetUsageTypesListAdapterRv2.getItem(position).getValue() + "");
                                AssetUsageTypes = assetUsageTypes1;
                                iniShuaXinData();
                            }
                        });
                        assetUsageTypesListAdapterRv2.notifyDataSetChanged();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        // Tabs scroll horizontally in rl_type.
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rl_type.setLayoutManager(linearLayoutManager);
                        rl_type.setAdapter(assetUsageTypesListAdapterRv2);
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        handlerRecommendedList3 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        ResCommListBean resCommListBean = JsonUtil.json2Bean("" + msg.obj, ResCommListBean.class);
                        ResCommListBean.DataBean data = resCommListBean.getData();
                        // The cart count is updated from every partial response, even when no row
                        // matches.
                        tv_gou_num.setText(data.getItemCountInCart() + "");
                        try {
                            JSONObject jsonObject = new JSONObject(msg.obj + "");
                            String jsonXieDai = jsonObject.getString("jsonXieDai");
                            String s = "" + new JSONObject(jsonXieDai).get("AssetId");
                            // For each returned asset whose id equals the one sent, each row in
                            // mList3 with that id is replaced by the fresh copy; other rows keep
                            // their old data.
                            List<RecommendedListBean> recommendedList = data.getRecommendedList();
                            if (recommendedList != null && recommendedList.size() > 0) {
                                for (int i = 0; i < recommendedList.size(); i++) {
                                    RecommendedListBean recommendedListBean = recommendedList.get(i);
                                    if (s.equals(recommendedListBean.getAssetId() + "")) {
                                        if (mList3 != null && mList3.size() > 0) {
                                            for (int k = 0; k < mList3.size(); k++) {
                                                if (s.equals(mList3.get(k).getAssetId() + "")) {

                                                    mList3.set(k, recommendedListBean);
                                                    mAdapter.notifyDataSetChanged();
                                                    Debug.e("刷新", s + "");
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;


                    default:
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
                        ResCommListBean jingxuanListBean = JsonUtil.json2Bean("" + msg.obj, ResCommListBean.class);
                        ResCommListBean.DataBean data = jingxuanListBean.getData();
                        // Each page response refreshes the rule and shows or hides the cart button
                        // and the records entry from the server flags.
                        ruleBean = data.getRule();
                        if (data.isNoCart()) {
                            rl_gou.setVisibility(View.GONE);
                        } else {
                            rl_gou.setVisibility(View.VISIBLE);
                        }
                        if (data.isNoRecord()) {
                            titlebarRightTv.setVisibility(View.GONE);
                        } else {
                            titlebarRightTv.setVisibility(View.VISIBLE);
                        }

                        tv_gou_num.setText(data.getItemCountInCart() + "");
                        List<RecommendedListBean> list = data.getRecommendedList();

                        listZiCaiListAdapterRvSlListLoaData = new SlListLoaData<List<RecommendedListBean>, ZiCaiListAdapterRv>();
                        // The page is captured before SlListLoaData advances it, so mUpdataPage
                        // can record the page just shown.
                        int loadedPage = mCurrentPage;
                        // SlListLoaData receives the page, list, adapter, empty-state view,
                        // has-record flag and new rows; the activity then adopts the page, list
                        // and adapter it hands back, so other code must read these fields rather
                        // than keep older references.
                        listZiCaiListAdapterRvSlListLoaData.setListLoadData(mCurrentPage, mList3, mAdapter, ll_wushuju, data.isHasRecord(), list);
                        mCurrentPage = listZiCaiListAdapterRvSlListLoaData.getmCurrentPage();
                        mList3 = listZiCaiListAdapterRvSlListLoaData.getmList();
                        mAdapter = listZiCaiListAdapterRvSlListLoaData.getmAdapter();
                        // Until an item is tapped, the partial-refresh target follows the last
                        // loaded page.
                        if (!mItemTapped) {
                            mUpdataPage = loadedPage;
                        }

                        break;

                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Routes clicks by id from the views bound in the injector: back closes the screen, the right
     * title text opens the usage records, and the cart opens the batch list.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                finish();
                break;
            case R.id.titlebar_right_tv:

                MyMaterialsListActivity.start(mContext);
                break;
            case R.id.rl_gou:
                MyBatchMaterialsListActivity.start(mContext);
                break;
        }
    }


    /**
     * Filled by the view injector during ButterKnife.inject in onCreate and set back to null by
     * its reset.
     */
    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    SwipeRefreshLayout sl;
    RecyclerView rv;
    LinearLayout ll_use_type;
    TextView tv_use_type;
    LinearLayout ll_type;
    TextView tv_type;
    LinearLayout ll_wushuju;
    LinearLayout ll_search2;
    EditText et_content;
    RecyclerView rl_type;
    RelativeLayout rl_gou;
    ImageView iv_gou;
    TextView tv_gou_num;
}
