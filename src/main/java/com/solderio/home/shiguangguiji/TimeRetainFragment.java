/*
 * Shows a three-tab screen of time records, tasks and payment history on one SwipeRefreshLayout
 * and one RecyclerView. Tapping a tab header swaps the adapter on rv, and mType keeps the active
 * tab. Requests go out through ApiClientNew, and their replies reach the AppHandler instances
 * built in initHandler. These parse the JSON, refill mList, mList2 or mList3, and notify the
 * matching adapter. mCurrentPage1 and mCurrentPage3 hold the next page to fetch. EventBus events
 * and a Timer switch tabs by simulating header taps. onResume and refresh reload from page 1.
 */
package com.solderio.home.shiguangguiji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.R;
import com.solderio.home.activity.BabyAtHomeDetailActivity;
import com.solderio.home.activity.BabyAtHomePubLishActivity;
import com.solderio.home.activity.BabyAtNurseryDetailTotalActivity;
import com.solderio.home.activity.BabyTreasureActivityDetailActivity;
import com.solderio.home.activity.BbsDetailActivity;
import com.solderio.home.activity.BigImgActivity;
import com.solderio.home.activity.MainActivity;
import com.solderio.home.activity.PhotoCollection;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.adapter.LocalImageHolderView;
import com.solderio.home.adapter.NetworkImageHolderView;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.EventShiGuanGuiJi;
import com.solderio.home.bean.TimeRecord;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.EventCustom;
import com.solderio.home.shiguangguiji.bean.BiaoQianBean;
import com.solderio.home.shiguangguiji.bean.PaymentHistoryBean;
import com.solderio.home.shiguangguiji.bean.ShiGuanGuiJiItemBean;
import com.solderio.home.shiguangguiji.bean.ShiGuanRenWuItemBean;
import com.solderio.home.shiguangguiji.bean.TimeRecordBean;
import com.solderio.home.shiguangguiji.bean.TimeTasksBean;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.ListSelectorPopuoWindosView;
import com.solderio.home.view.ViewVisibilityOrGone;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mUser, mImageLoader and mAppContext are inherited rather than declared here. Checks of mUser's
 * role id decide which inputs and buttons each user sees.
 */
public class TimeRetainFragment extends BaseFragment implements
        MainActivity.OnMainListener {

    /**
     * Set in onAttach to the activity itself. It is used for every request, adapter, Intent and
     * system service below.
     */
    private Context mContext;
    /**
     * Holds the stored "firstTimeRetain" value as read before this attach. It is false only until
     * onAttach has written true into the "Options" preferences.
     */
    private boolean first;

    /**
     * These fields are assigned by the view injector during onCreateView and nulled by its reset.
     * None of them may be read before ButterKnife.inject has run.
     */
    public RelativeLayout mTitleLayout;
    public RelativeLayout mRootLayout;
    public RelativeLayout rl_header;
    public ImageView iv_defaultImage;
    public ImageView iv_year_headpic_bg;
    public CircularImage mAvatarView;
    public ImageView iv_pen;
    public TextView mClassView;
    public TextView tv_jilu;
    public TextView tv_renwu;
    public TextView tv_guiji;
    public ConvenientBanner convenientBanner;

    public LinearLayout ll_indicator;
    public LinearLayout layout_container;
    public LinearLayout layout_indicateline;


    public SwipeRefreshLayout sl;
    public RecyclerView rv;

    public TextView tv_biaoqian;
    public TextView tv_search;
    public EditText et_content;
    public EditText et_content_name;
    public EditText et_content_title;
    public TextView tv_search_2;
    public LinearLayout ll_search2;
    public LinearLayout ll_search;
    public ScrollView gj_cl;
    public LinearLayout ll_ls_bt;
    public LinearLayout ll_jz_bt;
    public LinearLayout ll_wushuju;
    public TextView title_tv;
    public TextView tv_content;
    public TextView tv_chankan;
    public TextView tv_dai_shenqign;
    public TextView tv_chakan_guiji;
    public TextView tv_chashou_jianbao;
    public TextView tv_shenqing_shiguagn;
    private View popupView;
    private PopupWindow window;
    private RecyclerView rv_pop;

    /**
     * Gates the reloads in onResume and refresh. It stays false until the first onResume, which
     * only flips it, so the data initData already requested in onCreateView is not fetched twice.
     * Tapping iv_pen also sets it.
     */
    public boolean flag = false;
    /**
     * The next page to request for each list, starting at 1. The handlers advance mCurrentPage1
     * and mCurrentPage3 only after appending a page. Every refresh, search or filter change puts
     * them back to 1.
     */
    private int mCurrentPage1 = 1;
    private int mCurrentPage2 = 1;
    private int mCurrentPage3 = 1;
    /**
     * Backing lists for the three adapters: mList for records, mList2 for task rows, mList3 for
     * payment history. The adapters are built on these same instances, so the lists are cleared
     * and refilled in place, never reassigned.
     */
    private List<TimeRecord> mList = new ArrayList<>();
    private List<ShiGuanRenWuItemBean> mList2 = new ArrayList<>();
    private List<ShiGuanGuiJiItemBean> mList3 = new ArrayList<>();
    /**
     * One reply handler per request kind. handlerTimeTaskChuShi serves the task request made from
     * initData; handlerTimeTask serves the one made from the task tab and from refresh.
     */
    private AppHandler handler;
    /**
     * This field is static, so it is shared by every instance of the fragment and replaced each
     * time initHandler runs.
     */
    private static Handler handler2;
    private AppHandler handlerTags;
    private AppHandler handlerTimeTask;
    private AppHandler handlerPaymentHistory;
    private AppHandler handlerTimeTaskChuShi;
    /**
     * Banner pages as maps with "imageUrl" and "url" keys. localTopImagesData keeps the JSON text
     * they were built from, so an unchanged reply does not rebuild them.
     */
    private List<Map<String, String>> topImagesData = new ArrayList<>();
    private String localTopImagesData = "";
    private TimeRecordListAdapterRv mAdapter;
    private TimeRenWuAdapterRv mAdapterRenWu;
    private TimeGuiJiAdapterRv mAdapterGuiJi;
    /**
     * The active tab: 0 records, 1 tasks, 2 payment history. The header listeners set it; the
     * refresh listener and the empty-view checks in the handlers read it.
     */
    private int mType = 0;
    /**
     * Choices for the tag picker. Once a tags reply has been handled, the "全部" entry sits at index
     * 0, ahead of the reply's tags.
     */
    private List<BiaoQianBean.TagsBean> tagsBiaoQian = new ArrayList<>();
    /**
     * Underline images of the three tab headers, in header order. The highlighted one is painted
     * R.color.login_divider and the other two white.
     */
    private ImageView[] arr_lines;
    /**
     * "-1" is the synthetic "全部" tag added in handlerTags; the record requests send "" in its
     * place.
     */
    private String idTag = "";
    /**
     * Data from the last task reply. isOpen, viewBrief and messageToPrompt are copied out of it,
     * and the tv_chashou_jianbao branch of onClick reads its application info.
     */
    private TimeTasksBean.DataBean mTimeTasksBean;
    /**
     * Decides whether the task tab shows the gj_cl panel instead of the task list. It stays false
     * until a task reply has set it.
     */
    private boolean isOpen = false;
    private String messageToPrompt = "";

    private static final int BBS_DETAIL_RESULT = 0X2801;
    /**
     * Created by setViewVisibilityOrGone for rl_header. The tab listeners null-check it before
     * resetting it with setCurrentMove(false).
     */
    private ViewVisibilityOrGone viewVisibilityOrGone;
    private PaymentHistoryBean.DataBeanX mPaymentHistoryBean;
    /**
     * Both mTask and timer are replaced on every renwuTask call.
     */
    private TimerTask mTask;
    /**
     * Copied from the task reply. When it is set together with isOpen, role-16 users go straight
     * to the brief page from tv_chashou_jianbao.
     */
    private boolean viewBrief = false;

    /**
     * Reads the "firstTimeRetain" flag from the private "Options" preferences. If the flag is not
     * yet set, it writes true with apply, which saves asynchronously.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        SharedPreferences preferences = mContext.getSharedPreferences("Options", Context.MODE_PRIVATE);
        first = preferences.getBoolean("firstTimeRetain", false);
        if (!first) {
            preferences.edit().putBoolean("firstTimeRetain", true).apply();
        }
    }

    /**
     * The order of these calls matters. Injection must come before any view access. initHandler
     * must come before initData, because the requests are handed the handler fields.
     * initIndicateLine needs layout_indicateline and the three tab headers already bound. The
     * isRegistered check stops a rebuilt view from registering the fragment with EventBus a second
     * time, which EventBus would reject with an exception.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.time_guiji_layout, null);
        ButterKnife.inject(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initHandler();
        initIndicateLine();
        et_content.setText("");
        // Users with role id 16 get no record keyword box. The records tab listener reapplies the
        // same rule each time that tab is chosen.
        if (mUser.getRoleId() == 16) {
            et_content.setVisibility(View.GONE);
        } else {
            et_content.setVisibility(View.VISIBLE);
        }
        gj_cl.setVisibility(View.GONE);
        // The records adapter loads images through the inherited mImageLoader. All three adapters
        // wrap the fragment's own list instances.
        mAdapter = new TimeRecordListAdapterRv(R.layout.item_timerecord_list, mList, mImageLoader, mContext);
        mAdapterRenWu = new TimeRenWuAdapterRv(mList2, mContext);
        mAdapterGuiJi = new TimeGuiJiAdapterRv(mList3, mContext);
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Starts the first load for every tab at page 1, even though only the records adapter goes
        // onto rv below.
        initData(1);
        // Each tab refreshes only its own data. The task and payment branches stop the spinner at
        // once, before their replies arrive. Only the payment branch restarts a page counter,
        // because tasks are not paged.
        sl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新操作
                if (mType == 0) {
                    // The records spinner is stopped by the handler when the reply arrives.
                    mCurrentPage1 = 1;
                    updataTimeRecordData(mCurrentPage1);
                } else if (mType == 1) {
                    updataTimeTasksData();
                    if (sl.isRefreshing()) {
                        sl.setRefreshing(false);
                    }
                } else if (mType == 2) {
                    mCurrentPage3 = 1;
                    updataPaymentHistoryData(mCurrentPage3);
                    if (sl.isRefreshing()) {
                        sl.setRefreshing(false);
                    }
                }
            }
        });


        // The adapter calls this when its footer comes into view. mCurrentPage1 already points at
        // the next page, because the records handler advances it after each non-empty page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                updataTimeRecordData(mCurrentPage1);
            }
        }, rv);

        // position is used directly as an index into mList, the list this adapter was built on.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TimeRecord timeRecord = mList.get(position);
                onClickItem(position, timeRecord);
            }
        });
        // Keeps the load-more footer from firing when the first page does not fill the visible
        // area.
        mAdapter.disableLoadMoreIfNotFullPage();
        rv.setHasFixedSize(true);
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);
        // Ties rl_header to the scrolling of rv, using the same manager that rv receives just
        // above.
        setViewVisibilityOrGone(rl_header, rv, manager);
        mAdapterGuiJi.notifyDataSetChanged();
        // Handles taps on child views of a payment row. The detail view opens
        // URL_SHIGUANGXIANGQING followed by the token, the row's pay number and its user id,
        // separated by "/", and titles it with the user's name and record name. The other two ids
        // only show a toast.
        mAdapterGuiJi.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShiGuanGuiJiItemBean timeGUIJIBean = mList3.get(position);
                String payNumber = timeGUIJIBean.getPayNumber();
                int userId = timeGUIJIBean.getUserId();
                if (view.getId() == R.id.tv_to_detail) {
                    ResourceShowActivity.start(mContext, URLs.URL_SHIGUANGXIANGQING
                            + ApiClient.getToken(AppContext.appContext) + "/"+payNumber+"/"+userId,
                             "", false, timeGUIJIBean.getUserTrueName()+" "+timeGUIJIBean.getRecordName());
                } else if (view.getId() == R.id.tv_xiazai) {
                    ToastUitl.showLong("等待完善");
                } else if (view.getId() == R.id.tv_zhifu) {
                    ToastUitl.showLong("暂不需支付");
                }
            }
        });
        // Uses mCurrentPage3, which handlerPaymentHistory advances only after receiving a full
        // page of 10 rows.
        mAdapterGuiJi.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                updataPaymentHistoryData(mCurrentPage3);
            }
        }, rv);
        return view;
    }

    /**
     * Fires the header and banner request plus four list requests together. Records and payment
     * history are requested at pageNum with page size "10"; tags and tasks are unpaged. The
     * filters come from idTag and the three text boxes, so a reload keeps whatever the user typed.
     * Each reply is handled by its own AppHandler.
     */
    public void initData(int pageNum) {
        initHeaderData();
        // As in updataTimeRecordData, "-1" is sent as "".
        HashMap<String, String> params = ApiClientNew.addTimeRecordHeard(pageNum + "", "10",
                idTag.equals("-1") ? "" : idTag, et_content.getText() + "");
        HashMap<String, String> paramsPaymentHistory =
                ApiClientNew.addPaymentHistoryHeard(pageNum + "", "10", et_content_name.getText() + "", et_content_title.getText() + "");
        ApiClientNew.okHttpGetBuild3(mContext,
                URLs.TIMERECORD, handler, ApiClientNew.setAuthTokenParams(), params, null);
        ApiClientNew.okHttpGetBuild3(mContext,
                URLs.TIMETAGS, handlerTags, ApiClientNew.setAuthTokenParams(), null, null);
        ApiClientNew.okHttpGetBuild3(mContext,
                URLs.TIMETASKS, handlerTimeTaskChuShi, ApiClientNew.setAuthTokenParams(), null, null);
        ApiClientNew.okHttpGetBuild3(mContext,
                URLs.PAYMENTHISTORY, handlerPaymentHistory, ApiClientNew.setAuthTokenParams(), paramsPaymentHistory, null);
    }

    /**
     * Also refetches the tag list, so the picker's choices are renewed on every records reload.
     * The empty view is hidden first, so it does not stay visible while the new request is
     * pending.
     */
    public void updataTimeRecordData(int pageNum) {
        ll_wushuju.setVisibility(View.GONE);
        HashMap<String, String> params = ApiClientNew.addTimeRecordHeard(pageNum + "", "10",
                idTag.equals("-1") ? "" : idTag, et_content.getText() + "");
        ApiClientNew.okHttpGetBuild3(mContext,
                URLs.TIMERECORD, handler, ApiClientNew.setAuthTokenParams(), params, null);
        ApiClientNew.okHttpGetBuild3(mContext,
                URLs.TIMETAGS, handlerTags, ApiClientNew.setAuthTokenParams(), null, null);
    }

    /**
     * Tasks come back in one unpaged reply. handlerTimeTask handles it and also chooses between
     * the task list and the gj_cl panel.
     */
    public void updataTimeTasksData() {
        ll_wushuju.setVisibility(View.GONE);
        ApiClientNew.okHttpGetBuild3(mContext,
                URLs.TIMETASKS, handlerTimeTask, ApiClientNew.setAuthTokenParams(), null, null);
    }

    /**
     * The name and title boxes are sent as filters; an empty box is sent as an empty string.
     */
    public void updataPaymentHistoryData(int pageNum) {
        ll_wushuju.setVisibility(View.GONE);
        HashMap<String, String> paramsPaymentHistory =
                ApiClientNew.addPaymentHistoryHeard(pageNum + "", "10",
                        et_content_name.getText() + "", et_content_title.getText() + "");
        ApiClientNew.okHttpGetBuild3(mContext,
                URLs.PAYMENTHISTORY, handlerPaymentHistory, ApiClientNew.setAuthTokenParams(), paramsPaymentHistory, null);
    }

    /**
     * Opens the screen that matches the record's column type. A null record, or a type outside 1
     * to 5, does nothing. For type 1, the detail activity receives position - 1 and this class's
     * name as extras.
     */
    private void onClickItem(final int position, TimeRecord timeRecord) {
        if (timeRecord != null) {
            switch (timeRecord.getColumnType()) {
                case 1: {
                    Intent intent = new Intent(mContext, BbsDetailActivity.class);
                    intent.putExtra("bbs", timeRecord.toBbs());
                    intent.putExtra("position", position - 1);
                    intent.putExtra("class", getClass().getName());
                    startActivity(intent);
                    break;
                }
                // An album with no images shows a toast and stops. Otherwise the album is fetched
                // by its column id, and the viewer opens only if the reply's Data object parses
                // into Albums.
                case 2: {
                    if (timeRecord.getImageList().size() <= 0) {
                        ToastUtils.show(mContext, "该相册没有照片");
                        return;
                    }
                    HttpClientUtil client = new HttpClientUtil(mContext);
                    RequestParams params = new RequestParams();
                    params.put("id", timeRecord.getCloumnId());
                    params.put("AccessToken", ApiClient.getToken(AppContext.appContext));
                    client.get(URLs.GET_ALBUMS_HTTP, params, new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            Debug.e("api/Albums/GetAlbums", response + "");
                            Albums albums = JsonUtil.json2Bean(response.optJSONObject("Data") + "", Albums.class);
                            if (albums != null)
                                BigImgActivity.start(mContext, albums, null, 0, position, PhotoCollection.class.getName(), 1020);
                        }
                    });
                    break;
                }
                case 3: {
                    Intent intent = new Intent(mContext, BabyAtNurseryDetailTotalActivity.class);
                    intent.putExtra("nursery", timeRecord.toNursery());
                    startActivity(intent);
                    break;
                }
                case 4: {
                    Intent intent = new Intent(mContext, BabyAtHomeDetailActivity.class);
                    intent.putExtra("home", timeRecord.toHome());
                    startActivity(intent);
                    break;
                }
                case 5: {
                    Intent intent = new Intent(mContext, BabyTreasureActivityDetailActivity.class);
                    intent.putExtra("treasure", timeRecord.toTreasure());
                    startActivity(intent);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Scrolling back up by more than 10 px while item 0 is the first visible item calls
     * setCurrentMove(false). Scrolling down by more than 5 px calls setCurrentMove(true). For
     * example, dy = -12 with item 3 on top changes nothing, and neither does dy = 3. Each call
     * adds one more scroll listener to the list.
     */
    public void setViewVisibilityOrGone(final View headView, final RecyclerView recyclerView, final LinearLayoutManager manager) {
        viewVisibilityOrGone = new ViewVisibilityOrGone(headView);
        viewVisibilityOrGone.setCurrentMove(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                if (dy < -10 && firstVisibleItemPosition == 0) {
                    viewVisibilityOrGone.setCurrentMove(false);
                }
                if (dy > 5) {
                    viewVisibilityOrGone.setCurrentMove(true);
                }
            }
        });
    }

    /**
     * The single click handler for every view the injector wired; the branches are chosen by view
     * id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pen:
                flag = true;
                startActivity(new Intent(mContext, BabyAtHomePubLishActivity.class));
                break;
            // Builds a fresh picker on each tap, filled from tagsBiaoQian. Choosing an entry
            // stores its id in idTag, shows its name on the button, closes the popup if it is
            // showing, and reloads records from page 1.
            case R.id.tv_biaoqian: {
                ListSelectorPopuoWindosView popuoWindosView = new ListSelectorPopuoWindosView(mContext, getActivity());
                final ListSelectorPopuoWindosView listSelectorPopuoWindosView = popuoWindosView.builder();
                listSelectorPopuoWindosView.setTagsBiaoQianData(tagsBiaoQian);
                final BiaoQianListAdapterRv biaoQianListAdapterRv = listSelectorPopuoWindosView.getBiaoQianListAdapterRv();
                biaoQianListAdapterRv.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        idTag = biaoQianListAdapterRv.getItem(position).getId();
                        String name = biaoQianListAdapterRv.getItem(position).getName();
                        tv_biaoqian.setText(name);
                        if(listSelectorPopuoWindosView.getPopupWindow().isShowing())
                            listSelectorPopuoWindosView.getPopupWindow().dismiss();
                        mCurrentPage1 = 1;
                        updataTimeRecordData(mCurrentPage1);
                    }
                });
                popuoWindosView.ShowPopupWindow(tv_biaoqian);
                break;
            }
            // Restarts the records at page 1 with the current keyword, then closes the soft
            // keyboard opened from this window.
            case R.id.tv_search: {
                mCurrentPage1 = 1;
                updataTimeRecordData(mCurrentPage1);
                ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(tv_search.getWindowToken(), 0);
                break;
            }
            // Does the same for payment history, using the name and title boxes as filters.
            case R.id.tv_search_2: {
                mCurrentPage3 = 1;
                updataPaymentHistoryData(mCurrentPage3);
                ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(tv_search_2.getWindowToken(), 0);
                break;
            }
            // Both "view" buttons reuse the payment-history tab's listener, which switches tabs
            // and reloads that list from page 1.
            case R.id.tv_chakan_guiji: {
                tv_guiji.performClick();
                break;
            }
            case R.id.tv_chankan: {
                tv_guiji.performClick();
                break;
            }
            // Acts only for role id 16. If isOpen and viewBrief are both set, the brief page
            // opens. If only isOpen is set, paymentStatus 0 opens the brief page, 1 opens the
            // detail page built from payNumber and the user id, and any other status does nothing.
            // When isOpen is false, a tap does nothing.
            case R.id.tv_chashou_jianbao: {
                if (mUser.getRoleId() == 16) {
                    if (isOpen && viewBrief) {
                        ResourceShowActivity.start(mContext, URLs.URL_SHIGUANGJIANBAO
                                + ApiClient.getToken(AppContext.appContext), "", false);
                        return;
                    }
                    if (isOpen) {
                        ShiGuanGuiJiItemBean applicationInfo = mTimeTasksBean.getApplicationInfo();
                        int paymentStatus = applicationInfo.getPaymentStatus();
                        applicationInfo.getRecordId();
                        String payNumber = applicationInfo.getPayNumber();
                        if (paymentStatus == 0) {
                            ResourceShowActivity.start(mContext, URLs.URL_SHIGUANGJIANBAO
                                    + ApiClient.getToken(AppContext.appContext), "", false);
                        } else if (paymentStatus == 1) {
                            ResourceShowActivity.start(mContext, URLs.URL_SHIGUANGXIANGQING
                                    + ApiClient.getToken(AppContext.appContext) + "/" + payNumber+"/"+mUser.getUserId(),
                                    "", false, applicationInfo.getUserTrueName()+" "+applicationInfo.getRecordName());
                        }
                    }
                }
                break;
            }
            // Both ids open the same activity.
            case R.id.tv_dai_shenqign:
            case R.id.tv_shenqing_shiguagn: {

                OrderSelectorStudentActivity.start(mContext);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns the adapter position of the visible item with the most visible height. For example,
     * with positions 4 to 6 showing 30, 200 and 90 px, it returns 5. When nothing is visible, the
     * manager reports -1, no child is found, and the final clamp returns 0.
     */
    public int getCurrentViewIndex(LinearLayoutManager manager) {
        int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
        int currentIndex = firstVisibleItemPosition;
        int maxVisibleHeight = 0;
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            View view = manager.getChildAt(i - firstVisibleItemPosition);
            if (view != null) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                Rect visibleRect = new Rect();
                view.getLocalVisibleRect(visibleRect);
                int visibleHeight = visibleRect.bottom - visibleRect.top;
                if (visibleHeight > maxVisibleHeight) {
                    maxVisibleHeight = visibleHeight;
                    currentIndex = i;
                }
            }
        }
        return currentIndex >= 0 ? currentIndex : 0;
    }

    /**
     * Runs on the main thread. When the event reports a pending application, tapping tv_guiji
     * switches to the payment-history tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderSelectorPulish(EventShiGuanGuiJi orderSelectorStudent) {
        if (orderSelectorStudent.isOrderDaiShenQing()) {
            tv_guiji.performClick();
        }
    }

    /**
     * Only events with module id 1 that ask for a task update have any effect. They re-run the
     * task tab's listener, which also reloads the tasks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataTask(EventCustom eventCustom) {
        if (eventCustom.getEventModluId() == 1)
            if (eventCustom.isUpdataTimeTasks()) {
                tv_renwu.performClick();
            }
    }

    /**
     * Created by startTimer and cancelled by handlerUi once it has managed to tap tv_renwu.
     */
    private Timer timer = null;

    /**
     * Builds a new Timer and task on every call. The task only posts "1" to handlerUi, so that
     * tv_renwu is clicked on the handler's thread rather than on the Timer thread.
     */
    private void startTimer() {
        timer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.obj = "1";
                handlerUi.sendMessage(message);
            }
        };
    }

    /**
     * Ticks at once and then every 500 ms until handlerUi finds tv_renwu bound. For example, if
     * the view is still null on the first two ticks, the tab opens on the third, about 1000 ms in,
     * and the timer is then cancelled.
     */
    public void renwuTask() {
        startTimer();
        timer.schedule(mTask, 0, 500);
    }

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * fragment. Messages whose obj is not "1" are ignored.
     */
    private Handler handlerUi = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.obj.equals("1")) {
                if (tv_renwu != null) {
                    tv_renwu.performClick();
                    timer.cancel();
                }

            }
        }
    };

    /**
     * Expects layout_indicateline to hold at least three LinearLayout children, each with an
     * ImageView as its first child; otherwise the cast or the access fails here. Each tab listener
     * below repaints the labels and underlines, sets mType, shows that tab's search row and
     * adapter, and requests that tab's data again. The paged tabs restart from page 1.
     */
    private void initIndicateLine() {
        arr_lines = new ImageView[3];
        for (int i = 0; i < arr_lines.length; i++) {
            LinearLayout layout = (LinearLayout) layout_indicateline.getChildAt(i);
            ImageView imageView = (ImageView) layout.getChildAt(0);
            arr_lines[i] = imageView;
            arr_lines[i].setTag(i);
            arr_lines[i].setBackgroundColor(getResources().getColor(R.color.white));
        }
        arr_lines[0].setBackgroundColor(getResources().getColor(R.color.login_divider));
        // The records tab brings back the keyword row (the box is hidden again for role id 16) and
        // puts mAdapter back on rv.
        tv_jilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_wushuju.setVisibility(View.GONE);
                tv_jilu.setTextColor(AppContext.appContext.getResources().getColor(R.color.login_divider));
                tv_renwu.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                tv_guiji.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                arr_lines[0].setBackgroundColor(getResources().getColor(R.color.login_divider));
                arr_lines[1].setBackgroundColor(getResources().getColor(R.color.white));
                arr_lines[2].setBackgroundColor(getResources().getColor(R.color.white));
                mType = 0;
                if (viewVisibilityOrGone != null) {
                    viewVisibilityOrGone.setCurrentMove(false);
                }
                ll_search.setVisibility(View.VISIBLE);
                ll_search2.setVisibility(View.GONE);
                if (mUser.getRoleId()==16) {
                    et_content.setVisibility(View.GONE);
                } else {
                    et_content.setVisibility(View.VISIBLE);
                }
                rv.setAdapter(mAdapter);
                rv.setVisibility(View.VISIBLE);
                gj_cl.setVisibility(View.GONE);
                mCurrentPage1 = 1;
                updataTimeRecordData(mCurrentPage1);
            }
        });

        // While isOpen from the last task reply is true, the task tab shows the gj_cl panel
        // instead of the list. The panel shows ll_jz_bt for role id 16 and ll_ls_bt for everyone
        // else. The request at the end can change this choice again when its reply arrives.
        tv_renwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_wushuju.setVisibility(View.GONE);
                tv_jilu.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                tv_renwu.setTextColor(AppContext.appContext.getResources().getColor(R.color.login_divider));
                tv_guiji.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                arr_lines[0].setBackgroundColor(getResources().getColor(R.color.white));
                arr_lines[1].setBackgroundColor(getResources().getColor(R.color.login_divider));
                arr_lines[2].setBackgroundColor(getResources().getColor(R.color.white));
                mType = 1;
                if (viewVisibilityOrGone != null) {
                    viewVisibilityOrGone.setCurrentMove(false);
                }
                ll_search.setVisibility(View.GONE);
                ll_search2.setVisibility(View.GONE);
                if (isOpen) {
                    gj_cl.setVisibility(View.VISIBLE);
                    if (mUser.getRoleId()==16) {
                        ll_ls_bt.setVisibility(View.GONE);
                        ll_jz_bt.setVisibility(View.VISIBLE);
                    } else {
                        ll_ls_bt.setVisibility(View.VISIBLE);
                        ll_jz_bt.setVisibility(View.GONE);
                    }
                    title_tv.setText(messageToPrompt + "");
                    rv.setVisibility(View.GONE);
                } else {
                    rv.setAdapter(mAdapterRenWu);
                    rv.setVisibility(View.VISIBLE);
                    gj_cl.setVisibility(View.GONE);
                }
                updataTimeTasksData();
            }
        });

        // On the payment-history tab, only users without role id 16 get the name and title search
        // row.
        tv_guiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_wushuju.setVisibility(View.GONE);
                tv_jilu.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                tv_renwu.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                tv_guiji.setTextColor(AppContext.appContext.getResources().getColor(R.color.login_divider));
                arr_lines[0].setBackgroundColor(getResources().getColor(R.color.white));
                arr_lines[1].setBackgroundColor(getResources().getColor(R.color.white));
                arr_lines[2].setBackgroundColor(getResources().getColor(R.color.login_divider));
                mType = 2;
                if (viewVisibilityOrGone != null) {
                    viewVisibilityOrGone.setCurrentMove(false);
                }
                if (mUser.getRoleId()==16) {
                    ll_search.setVisibility(View.GONE);
                    ll_search2.setVisibility(View.GONE);
                } else {
                    ll_search.setVisibility(View.GONE);
                    ll_search2.setVisibility(View.VISIBLE);
                }
                gj_cl.setVisibility(View.GONE);
                rv.setAdapter(mAdapterGuiJi);
                rv.setVisibility(View.VISIBLE);
                mCurrentPage3 = 1;
                updataPaymentHistoryData(mCurrentPage3);
            }
        });
    }

    /**
     * Pairs with the guarded register in onCreateView.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds the reply handlers. Each override handles the what codes it knows and then calls
     * super.dispatchMessage, so AppHandler's own processing still runs for every message. In every
     * handler, the 269484032 branch is the one that parses msg.obj as JSON.
     */
    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // ll_indicator is shown only when the reply says digital trace is set and the
                    // user's role id is 5 to 9 or 16.
                    case 269484032: {
                        String jsonString = msg.obj + "";
                        TimeRecordBean timeRecordBean = JsonUtil.json2Bean(jsonString + "", TimeRecordBean.class);
                        TimeRecordBean.DataBean bean = timeRecordBean.getData();
                        if (!bean.isIsDigitalTraceSet())
                            ll_indicator.setVisibility(View.GONE);
                        else {
                            if (mUser.getRoleId() == 5 ||
                                    mUser.getRoleId() == 6 ||
                                    mUser.getRoleId() == 7 ||
                                    mUser.getRoleId() == 8 ||
                                    mUser.getRoleId() == 9 ||
                                    mUser.getRoleId() == 16)
                                ll_indicator.setVisibility(View.VISIBLE);
                            else {
                                ll_indicator.setVisibility(View.GONE);
                            }
                        }
                        // Converts each reply record into a TimeRecord, with its audio entries and
                        // image URLs. Blank image paths are dropped. A path that does not start
                        // with "http" gets URLs.IMAGE_HTTP_PREFIX in front: "a/1.jpg" becomes the
                        // prefix followed by "a/1.jpg", while a value starting with http is kept
                        // as is.
                        List<TimeRecordBean.DataBean.TimeRecordsBean> timeRecords = bean.getTimeRecords();
                        List<TimeRecord> list2 = new ArrayList<>();
                        if (timeRecords != null && timeRecords.size() > 0) {
                            for (int i = 0; i < timeRecords.size(); i++) {
                                TimeRecordBean.DataBean.TimeRecordsBean timeRecordsBean = timeRecords.get(i);
                                TimeRecord timeRecord = new TimeRecord(timeRecordsBean.getCreateTime(), timeRecordsBean.getModuleTitle(), timeRecordsBean.getSummary(), timeRecordsBean.getColumnType(), timeRecordsBean.getColumnId(), timeRecordsBean.getTitle());
                                List<TimeRecordBean.DataBean.TimeRecordsBean.AudioUrlPathsBean> audioUrlPaths = timeRecordsBean.getAudioUrlPaths();
                                if (audioUrlPaths != null) {
                                    List<AudioEntity> audioEntities = new ArrayList<>();
                                    for (int j = 0; j < audioUrlPaths.size(); j++) {
                                        TimeRecordBean.DataBean.TimeRecordsBean.AudioUrlPathsBean audioUrlPathsBean = audioUrlPaths.get(j);
                                        AudioEntity audioEntity = new AudioEntity();
                                        audioEntity.setAudioName(audioUrlPathsBean.getFileName());
                                        audioEntity.setAudioPath(audioUrlPathsBean.getFilePath());
                                        audioEntity.setAudioLength(audioUrlPathsBean.getPlaySecond());
                                        audioEntity.setFileType(audioUrlPathsBean.getFileType());
                                        audioEntities.add(audioEntity);
                                    }
                                    timeRecord.setAudioList(audioEntities);
                                }
                                List<String> imageUrlList = new ArrayList<>();
                                List<String> imgs = timeRecordsBean.getImgs();
                                for (int k = 0; imgs != null && k < imgs.size(); k++) {
                                    String fileUrl = imgs.get(k);
                                    if (!StringUtils.isBlank(fileUrl)) {
                                        if (!fileUrl.startsWith("http"))
                                            imageUrlList.add(URLs.IMAGE_HTTP_PREFIX + fileUrl);
                                        else
                                            imageUrlList.add(fileUrl);
                                    }
                                }
                                timeRecord.setImageList(imageUrlList);
                                list2.add(timeRecord);
                            }
                        }
                        // A first-page reply replaces the list instead of appending to it. This is
                        // how refresh, search and tag changes clear the old rows.
                        if (mCurrentPage1 == 1) {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        // A non-empty page advances the counter. After page 1 returns rows,
                        // mCurrentPage1 is 2, so the next load-more asks for page 2.
                        if (list2.size() > 0) {
                            ll_wushuju.setVisibility(View.GONE);
                            mList.addAll(list2);
                            if (sl.isRefreshing()) {
                                sl.setRefreshing(false);
                            }
                            mAdapter.setEnableLoadMore(true);
                            mAdapter.notifyDataSetChanged();
                            mCurrentPage1++;
                            mAdapter.loadMoreComplete();
                        } else {
                            if (sl.isRefreshing()) {
                                sl.setRefreshing(false);
                            }
                            mAdapter.loadMoreComplete();
                            mAdapter.loadMoreEnd();
                            if(mCurrentPage1 == 1&&mType==0){
                                ll_wushuju.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    }
                    // A failure lets the footer retry; no more data ends load-more.
                    case 269484033: {
                        if (sl.isRefreshing()) {
                            sl.setRefreshing(false);
                        }
                        mAdapter.loadMoreFail();
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    }
                    case 285217025: {
                        mAdapter.loadMoreEnd();
                        ToastUtils.show(mContext, R.string.no_more_data);
                        break;
                    }
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }

        };

        // Fills the banner from the "TimeTao" array, each entry giving an ImgUrl and a JumpUrl.
        // The page maps are rebuilt only when the array text differs from the last one, but
        // setPages, looping and the click listener are reapplied on every reply. A single page
        // does not loop. A missing or empty array shows the local time_record_bg drawable instead.
        // A JSONException is only printed.
        handler2 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        try {
                            JSONObject jsonObject = new JSONObject(msg.obj.toString());
                            JSONArray jsonArray = jsonObject.optJSONArray("TimeTao");
                            if (jsonArray != null && jsonArray.length() != 0) {
                                if (!localTopImagesData.equals(jsonArray.toString())) {
                                    localTopImagesData = jsonArray.toString();
                                    topImagesData.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("imageUrl", jsonArray.optJSONObject(i).optString("ImgUrl"));
                                        map.put("url", jsonArray.optJSONObject(i).optString("JumpUrl"));
                                        topImagesData.add(map);
                                    }
                                }
                                convenientBanner.setPages(
                                        new CBViewHolderCreator<NetworkImageHolderView>() {
                                            @Override
                                            public NetworkImageHolderView createHolder() {
                                                return new NetworkImageHolderView();
                                            }
                                        }, topImagesData);
                                if (topImagesData.size() == 1) {
                                    convenientBanner.setCanLoop(false);
                                } else {
                                    convenientBanner.setCanLoop(true);
                                }
                                // A tap opens ResourceShowActivity only for pages whose JumpUrl is
                                // non-empty.
                                convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        if (!topImagesData.get(position).get("url").isEmpty()) {
                                            Intent intent = new Intent(mContext, ResourceShowActivity.class);
                                            intent.putExtra("url", topImagesData.get(position).get("url"));
                                            mContext.startActivity(intent);
                                        }
                                    }
                                });
                            } else {
                                List<Integer> list = new ArrayList<>();
                                list.add(R.drawable.time_record_bg);
                                convenientBanner.setCanLoop(false);
                                convenientBanner.setPages(
                                        new CBViewHolderCreator<LocalImageHolderView>() {
                                            @Override
                                            public LocalImageHolderView createHolder() {
                                                return new LocalImageHolderView();
                                            }
                                        }, list);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // When the reply has tags enabled, tagsBiaoQian takes the reply's tags. Otherwise, or when
        // the data is missing, the tag button and search row are hidden and the list is moved up
        // to a 30 px top margin.
        handlerTags = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        String jsonString = msg.obj + "";
                        BiaoQianBean biaoQianBean = JsonUtil.json2Bean(jsonString + "", BiaoQianBean.class);
                        BiaoQianBean.DataBean bean = biaoQianBean.getData();
                        if (bean != null && bean.isDigitalTraceSet()) {

                            tagsBiaoQian.clear();
                            tagsBiaoQian = bean.getTags();
                            BiaoQianBean.TagsBean resetdBean = new BiaoQianBean.TagsBean();
                            resetdBean.setName("全部");
                            resetdBean.setId("-1");
                            tagsBiaoQian.add(0, resetdBean);
                        } else {
                            tv_biaoqian.setVisibility(View.GONE);
                            ll_search.setVisibility(View.GONE);
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) sl.getLayoutParams();
                            layoutParams.topMargin = 30;
                            sl.setLayoutParams(layoutParams);
                        }
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }

        };
        // Handles the task reply requested from initData. It refreshes isOpen, viewBrief, the
        // prompt and the apply button, and rebuilds mList2, but it leaves rv's adapter and the
        // gj_cl panel as they are. tasksOne gives one type-1 row per task. tasksTwo is packed two
        // tasks per type-2 row, so five tasks become rows holding tasks 0–1, 2–3 and 4.
        handlerTimeTaskChuShi = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        String jsonString = msg.obj + "";
                        TimeTasksBean timeTasksBean = JsonUtil.json2Bean(jsonString + "", TimeTasksBean.class);
                        mList2.clear();
                        mTimeTasksBean = timeTasksBean.getData();
                        messageToPrompt = mTimeTasksBean.getMessageToPrompt();
                        isOpen = mTimeTasksBean.isIsOpen();
                        if (isOpen) {
                            tv_shenqing_shiguagn.setVisibility(View.VISIBLE);
                        } else {
                            tv_shenqing_shiguagn.setVisibility(View.GONE);
                        }
                        viewBrief = mTimeTasksBean.isViewBrief();
                        List<TimeTasksBean.DataBean.TasksBean> tasksOne = mTimeTasksBean.getTasksOne();
                        List<TimeTasksBean.DataBean.TasksBean> tasksTwo = mTimeTasksBean.getTasksTwo();
                        if (tasksOne != null && tasksOne.size() > 0) {
                            for (int i = 0; i < tasksOne.size(); i++) {
                                TimeTasksBean.DataBean.TasksBean tasksBean = tasksOne.get(i);
                                ShiGuanRenWuItemBean item = new ShiGuanRenWuItemBean();
                                item.setCompleted(tasksBean.isIsCompleted());
                                item.setId(tasksBean.getId());
                                item.setName(tasksBean.getName() + "");
                                item.setRemindFrequencyToTask(tasksBean.getRemindFrequencyToTask());
                                item.setRemindMet(tasksBean.isIsRemindMet());
                                item.setRemindText(tasksBean.getRemindText());
                                item.setType(1);
                                item.setLinkToTask(tasksBean.getLinkToTask());
                                item.setTips(messageToPrompt + "");
                                mList2.add(item);
                            }
                        }
                        if (tasksTwo != null && tasksTwo.size() > 0) {
                            int size = tasksTwo.size();
                            for (int i = 0; i < size; i = i + 2) {
                                ShiGuanRenWuItemBean itemZ = new ShiGuanRenWuItemBean();
                                List<ShiGuanRenWuItemBean> listZ = itemZ.getListZ();
                                itemZ.setType(2);
                                itemZ.setTips(messageToPrompt);
                                if (i + 1 < size) {
                                    TimeTasksBean.DataBean.TasksBean tasksBeanI = tasksTwo.get(i);
                                    TimeTasksBean.DataBean.TasksBean tasksBeanII = tasksTwo.get(i + 1);
                                    ShiGuanRenWuItemBean item1 = new ShiGuanRenWuItemBean();
                                    ShiGuanRenWuItemBean item2 = new ShiGuanRenWuItemBean();
                                    item1.setCompleted(tasksBeanI.isIsCompleted());
                                    item1.setId(tasksBeanI.getId());
                                    item1.setName(tasksBeanI.getName() + "");
                                    item1.setRemindFrequencyToTask(tasksBeanI.getRemindFrequencyToTask());
                                    item1.setRemindMet(tasksBeanI.isIsRemindMet());
                                    item1.setRemindText(tasksBeanI.getRemindText());
                                    item1.setLinkToTask(tasksBeanI.getLinkToTask());
                                    item1.setType(2);

                                    item2.setCompleted(tasksBeanII.isIsCompleted());
                                    item2.setId(tasksBeanII.getId());
                                    item2.setName(tasksBeanII.getName() + "");
                                    item2.setRemindFrequencyToTask(tasksBeanII.getRemindFrequencyToTask());
                                    item2.setRemindMet(tasksBeanII.isIsRemindMet());
                                    item2.setRemindText(tasksBeanII.getRemindText());
                                    item2.setLinkToTask(tasksBeanII.getLinkToTask());
                                    item2.setType(2);
                                    listZ.add(item1);
                                    listZ.add(item2);
                                } else {
                                    TimeTasksBean.DataBean.TasksBean tasksBeanI = tasksTwo.get(i);
                                    ShiGuanRenWuItemBean item = new ShiGuanRenWuItemBean();
                                    item.setCompleted(tasksBeanI.isIsCompleted());
                                    item.setId(tasksBeanI.getId());
                                    item.setName(tasksBeanI.getName() + "");
                                    item.setRemindFrequencyToTask(tasksBeanI.getRemindFrequencyToTask());
                                    item.setRemindMet(tasksBeanI.isIsRemindMet());
                                    item.setRemindText(tasksBeanI.getRemindText());
                                    item.setType(2);
                                    listZ.add(item);
                                }
                                mList2.add(itemZ);
                            }
                        }
                        mAdapterRenWu.notifyDataSetChanged();
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };

        // Handles the task reply requested from the tab and from refresh. Besides rebuilding
        // mList2 with the same one-per-row and two-per-row packing, it copies each task's unique
        // key and chooses between the gj_cl panel and the list. For role id 16, the panel button
        // shows the brief text when viewBrief is set; otherwise it follows paymentStatus 0 or 1,
        // and any other status keeps the current text.
        handlerTimeTask = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        String jsonString = msg.obj + "";
                        TimeTasksBean timeTasksBean = JsonUtil.json2Bean(jsonString + "", TimeTasksBean.class);
                        mList2.clear();
                        ll_wushuju.setVisibility(View.GONE);
                        mTimeTasksBean = timeTasksBean.getData();
                        messageToPrompt = mTimeTasksBean.getMessageToPrompt();
                        isOpen = mTimeTasksBean.isIsOpen();
                        viewBrief = mTimeTasksBean.isViewBrief();
                        if (isOpen) {
                            tv_shenqing_shiguagn.setVisibility(View.VISIBLE);
                            gj_cl.setVisibility(View.VISIBLE);
                            if (mUser.getRoleId()==16) {
                                ll_ls_bt.setVisibility(View.GONE);
                                ll_jz_bt.setVisibility(View.VISIBLE);
                                if (viewBrief) {
                                    tv_chashou_jianbao.setText("查收幼儿数字轨迹简报");
                                } else {
                                    int paymentStatus = mTimeTasksBean.getApplicationInfo().getPaymentStatus();
                                    if (paymentStatus == 0) {
                                        tv_chashou_jianbao.setText("已申请请支付");
                                    } else if (paymentStatus == 1) {
                                        tv_chashou_jianbao.setText("已申请，请查看");
                                    }
                                }
                            } else {
                                ll_ls_bt.setVisibility(View.VISIBLE);
                                ll_jz_bt.setVisibility(View.GONE);
                            }
                            title_tv.setText(messageToPrompt + "");
                            rv.setVisibility(View.GONE);
                        } else {
                            rv.setAdapter(mAdapterRenWu);
                            rv.setVisibility(View.VISIBLE);
                            gj_cl.setVisibility(View.GONE);
                            tv_shenqing_shiguagn.setVisibility(View.GONE);
                        }
                        List<TimeTasksBean.DataBean.TasksBean> tasksOne = mTimeTasksBean.getTasksOne();
                        List<TimeTasksBean.DataBean.TasksBean> tasksTwo = mTimeTasksBean.getTasksTwo();
                        if (tasksOne != null && tasksOne.size() > 0) {
                            for (int i = 0; i < tasksOne.size(); i++) {
                                TimeTasksBean.DataBean.TasksBean tasksBean = tasksOne.get(i);
                                ShiGuanRenWuItemBean item = new ShiGuanRenWuItemBean();
                                item.setCompleted(tasksBean.isIsCompleted());
                                item.setId(tasksBean.getId());
                                item.setName(tasksBean.getName() + "");
                                item.setRemindFrequencyToTask(tasksBean.getRemindFrequencyToTask());
                                item.setRemindMet(tasksBean.isIsRemindMet());
                                item.setRemindText(tasksBean.getRemindText());
                                item.setType(1);
                                item.setLinkToTask(tasksBean.getLinkToTask());
                                item.setUniqueKey(tasksBean.getUniqueKey());
                                item.setTips(messageToPrompt + "");
                                mList2.add(item);
                            }
                        }
                        if (tasksTwo != null && tasksTwo.size() > 0) {
                            int size = tasksTwo.size();
                            for (int i = 0; i < size; i = i + 2) {
                                ShiGuanRenWuItemBean itemZ = new ShiGuanRenWuItemBean();
                                List<ShiGuanRenWuItemBean> listZ = itemZ.getListZ();
                                itemZ.setType(2);
                                itemZ.setTips(messageToPrompt);
                                if (i + 1 < size) {
                                    TimeTasksBean.DataBean.TasksBean tasksBeanI = tasksTwo.get(i);
                                    TimeTasksBean.DataBean.TasksBean tasksBeanII = tasksTwo.get(i + 1);
                                    ShiGuanRenWuItemBean item1 = new ShiGuanRenWuItemBean();
                                    ShiGuanRenWuItemBean item2 = new ShiGuanRenWuItemBean();
                                    item1.setCompleted(tasksBeanI.isIsCompleted());
                                    item1.setId(tasksBeanI.getId());
                                    item1.setName(tasksBeanI.getName() + "");
                                    item1.setRemindFrequencyToTask(tasksBeanI.getRemindFrequencyToTask());
                                    item1.setRemindMet(tasksBeanI.isIsRemindMet());
                                    item1.setRemindText(tasksBeanI.getRemindText());
                                    item1.setLinkToTask(tasksBeanI.getLinkToTask());
                                    item1.setUniqueKey(tasksBeanI.getUniqueKey());
                                    item1.setType(2);

                                    item2.setCompleted(tasksBeanII.isIsCompleted());
                                    item2.setId(tasksBeanII.getId());
                                    item2.setName(tasksBeanII.getName() + "");
                                    item2.setRemindFrequencyToTask(tasksBeanII.getRemindFrequencyToTask());
                                    item2.setRemindMet(tasksBeanII.isIsRemindMet());
                                    item2.setRemindText(tasksBeanII.getRemindText());
                                    item2.setLinkToTask(tasksBeanII.getLinkToTask());
                                    item2.setUniqueKey(tasksBeanII.getUniqueKey());
                                    item2.setType(2);
                                    listZ.add(item1);
                                    listZ.add(item2);
                                } else {
                                    TimeTasksBean.DataBean.TasksBean tasksBeanI = tasksTwo.get(i);
                                    ShiGuanRenWuItemBean item = new ShiGuanRenWuItemBean();
                                    item.setCompleted(tasksBeanI.isIsCompleted());
                                    item.setId(tasksBeanI.getId());
                                    item.setName(tasksBeanI.getName() + "");
                                    item.setRemindFrequencyToTask(tasksBeanI.getRemindFrequencyToTask());
                                    item.setRemindMet(tasksBeanI.isIsRemindMet());
                                    item.setRemindText(tasksBeanI.getRemindText());
                                    item.setLinkToTask(tasksBeanI.getLinkToTask());
                                    item.setUniqueKey(tasksBeanI.getUniqueKey());
                                    item.setType(2);
                                    listZ.add(item);
                                }
                                mList2.add(itemZ);
                            }
                        }
                        mAdapterRenWu.notifyDataSetChanged();
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };

        // The page size is 10. A page of 10 rows advances mCurrentPage3 and allows more; a shorter
        // page ends load-more with the counter unchanged. For example, 10 rows on page 1 and then
        // 4 on page 2 leave mList3 with 14 rows and the counter at 2. On page 1 the list is
        // cleared first. There, a noRecord reply or a missing list shows the empty view, but only
        // if the payment tab is active.
        handlerPaymentHistory = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        String jsonString = msg.obj + "";
                        PaymentHistoryBean paymentHistoryBean = JsonUtil.json2Bean(jsonString + "", PaymentHistoryBean.class);
                        mPaymentHistoryBean = paymentHistoryBean.getData();
                        List<ShiGuanGuiJiItemBean> timeGUIJIBeans = mPaymentHistoryBean.getData();
                        String messageToPrompt = mPaymentHistoryBean.getMessageToPrompt() + "";
                        boolean noRecord = mPaymentHistoryBean.isNoRecord();
                        if (mCurrentPage3 == 1) {
                            mList3.clear();
                            mAdapterGuiJi.notifyDataSetChanged();
                            mAdapterGuiJi.setEnableLoadMore(true);
                            if (!noRecord && timeGUIJIBeans != null) {
                                if (timeGUIJIBeans.size() < 10) {
                                    mList3.addAll(timeGUIJIBeans);
                                    mAdapterGuiJi.loadMoreEnd();
                                } else {
                                    mList3.addAll(timeGUIJIBeans);
                                    mAdapterGuiJi.notifyDataSetChanged();
                                    mCurrentPage3++;
                                    mAdapterGuiJi.loadMoreComplete();
                                }
                            } else {
                                if (mType == 2) {
                                    ll_wushuju.setVisibility(View.VISIBLE);
                                }
                                mAdapterGuiJi.loadMoreEnd();
                            }
                        } else {
                            mAdapterGuiJi.setEnableLoadMore(true);
                            if (!noRecord && timeGUIJIBeans != null) {
                                if (timeGUIJIBeans.size() < 10) {
                                    mList3.addAll(timeGUIJIBeans);
                                    mAdapterGuiJi.notifyDataSetChanged();
                                    mAdapterGuiJi.loadMoreEnd();
                                } else {
                                    mList3.addAll(timeGUIJIBeans);
                                    mAdapterGuiJi.notifyDataSetChanged();
                                    mCurrentPage3++;
                                    mAdapterGuiJi.loadMoreComplete();
                                }
                            } else {
                                mAdapterGuiJi.loadMoreEnd();
                            }
                        }
                        break;
                    }
                }
                super.dispatchMessage(msg);
            }
        };

    }

    /**
     * Requests the banner images into handler2 and fills the header from mUser. The year
     * background is shown whenever the "MenuStyle" config value is not 0.
     */
    private void initHeaderData() {
        ApiClient.getTaoImgs(mAppContext, handler2);
        iv_year_headpic_bg.setVisibility(ConfigUtil.getConfigFile().getInt("MenuStyle", 0) == 0 ? View.GONE : View.VISIBLE);
        mImageLoader.displayImage(mUser.getAvatarImg(), mAvatarView, mAppContext.getOptions(1));
        mClassView.setText(mUser.getTrueName());
    }

    private void showDefaultImage(boolean isShow) {
        if (isShow)
            iv_defaultImage.setVisibility(View.VISIBLE);
        else
            iv_defaultImage.setVisibility(View.GONE);
    }

    /**
     * The first resume after creation only sets flag, because onCreateView has already requested
     * page 1. Later resumes, such as coming back from another activity, reset both page counters
     * and reload everything.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (flag) {
            mCurrentPage1 = 1;
            mCurrentPage3 = 1;
            initData(1);
        } else {
            flag = true;
        }
    }

    @Override
    public void onMainAction() {

    }

    /**
     * Performs the same reload as onResume, but only once flag is set; a call made before the
     * first resume does nothing.
     */
    @Override
    public void refresh() {
        if (flag) {
            mCurrentPage1 = 1;
            mCurrentPage3 = 1;
            initData(1);
        }
    }
}
