/*
 * Shows one asset's page with three tabs sharing one RecyclerView: a single-item detail list, and
 * two paged comment lists (comment types 3 and 5). onCreate reads the intent extras, then builds
 * the network handlers, the views, and the tab strip, whose closing performClick sends the first
 * request. iniData picks the request from mType. Each response lands in an AppHandler subclass
 * that updates the shared state (detailBeanData, mList2, mCurrentPage, the adapters). Adding to
 * cart, the borrow/use dialog, and posting or deleting comments each send a request whose handler
 * reloads the affected list.
 */
package com.solderio.home.zicaiguanli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.EventCustom;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.tools.AnimManager;
import com.solderio.home.tools.ButtonClickUtils;
import com.solderio.home.tools.GlideUtils;
import com.solderio.home.view.DeletePopupWindow;
import com.solderio.home.view.RoundImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnSendClickListener so the emoji fragment's send action can reach postReply.
 */
public class MaterialDetailActivity extends BaseFragmentActivity implements OnSendClickListener {

    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    RoundImageView ci_img;
    TextView tv_materias_title;

    /**
     * Page index for the comment tabs. It is reset to 1 on tab switch, on refresh and after a post
     * or delete, and is replaced by SlListLoaData's value after each page arrives.
     */
    private int mCurrentPage = 1;
    private List<RecommendedListBean> mList1 = new ArrayList<>();
    private List<AssetCommentBean.DataBean> mList2 =new ArrayList<>();

    private ZiCaiDetailAdapterRv mAdapter;
    private ZiCaiDetailAdapterRv2 mAdapter2;
    /**
     * Besides selecting the tab, mType drives iniData, refresh, load-more and the comment type in
     * postReply (3 for mType 3 sends 5, anything else sends 3).
     */
    private int mType = 1;//1 详情，2 反馈，3 观点
    /**
     * Both come from the intent, and the borrow dialog and postReply pass them to
     * Integer.parseInt. A non-numeric value throws NumberFormatException there.
     */
    private String id = "0", kid = "0";
    private int lanmu=1;
    /**
     * handlerDetail sets this value: 2 when the asset isFromOther, 1 when getAssetNewType() is 0
     * (button reads 借用), otherwise 0 (领用). Only 1 selects the borrow counts and endpoint; 0 and 2
     * take the use path.
     */
    private int jieyongType = 0;//判断是借用还是领用的dialog
    private DeletePopupWindow popupWindow;
    private int num = 0;
    private int mDeletePosition = 0;
    private int tabId = 0;
    private String assetDescription;
    /**
     * Assigned only in handlerDetail. The cart button, borrow button and cart response all read
     * it, so they depend on a detail response having arrived first.
     */
    private RecommendedListBean detailBeanData;
    private DeleteClickListener mDeleteClickListener;
    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener;
    /**
     * The extra keys must match the ones onCreate reads. If lanmu is 2, the page opens on the
     * feedback tab.
     */
    public static void start(Context context, String id, String kid, int lanmu,int tabId) {
        Intent intent = new Intent(context, MaterialDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("kid", kid);
        intent.putExtra("lanmu", lanmu);
        intent.putExtra("tabId", tabId);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_detail);
        // Must follow setContentView, because the injector looks the views up in the inflated
        // layout. It must also precede initView, which uses the bound fields.
        ButterKnife.inject(this);
        // Set before initHandler and initView, because the handlers and adapters are constructed
        // with mContext.
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        kid = bundle.getString("kid");
        // getInt returns 0 for a missing extra, which behaves like the default detail tab.
        lanmu=bundle.getInt("lanmu");
        tabId=bundle.getInt("tabId");
        // Order matters. The handlers and mLoadMoreListener must exist before initIndicateLine,
        // because its closing performClick calls iniData and re-attaches the load-more listener.
        initHandler();
        initView();
        initIndicateLine();
    }

    TextView tv_jia_gou;
    TextView tv_jieyong;
    ImageView iv_choose1;
    ImageView iv_choose2;
    ImageView iv_choose3;
    /**
     * One underline image per tab, indexed 0 detail, 1 feedback, 2 viewpoint.
     */
    private ImageView[] arr_lines;
    TextView tv_xiangqing;
    TextView tv_fankui;
    TextView tv_guandian;
    LinearLayout layout_indicateline;
    LinearLayout ll_caozuo;
    RelativeLayout rl_reply;

    private void initIndicateLine() {
        arr_lines = new ImageView[3];
        // 一般的布局用的都为 LinearLayout
        LinearLayout ll = layout_indicateline;
        // 方便计数，初始化将所有的子类布局加入到 arr_lines 里面
        for (int i = 0; i < arr_lines.length; i++) {
            // Relies on the layout: each of the first three children of layout_indicateline must
            // be a LinearLayout whose first child is an ImageView. Otherwise this cast throws.
            arr_lines[i] = (ImageView) ((LinearLayout) ll.getChildAt(i)).getChildAt(0);
            arr_lines[i].setTag(Integer.valueOf(i));
            arr_lines[i].setBackgroundColor(getResources().getColor(R.color.white));
        }
        // 初始化，将默认的 id 的子类布局换背景颜色。
        arr_lines[0].setBackgroundColor(getResources().getColor(R.color.login_divider));
        // The detail tab keeps whichever adapter rv currently has. handlerDetail swaps mAdapter
        // back in when the response arrives.
        tv_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_caozuo.setVisibility(View.VISIBLE);
                rl_reply.setVisibility(View.GONE);
                arr_lines[0].setBackground(getResources().getDrawable(R.drawable.shape_left_to_right));
                arr_lines[1].setBackgroundColor(getResources().getColor(R.color.white));
                arr_lines[2].setBackgroundColor(getResources().getColor(R.color.white));
                mType = 1;
                iniData();
            }
        });
        // The feedback tab shows the reply bar instead of the operation bar, and starts paging
        // from 1.
        tv_fankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_caozuo.setVisibility(View.GONE);
                rl_reply.setVisibility(View.VISIBLE);
                arr_lines[0].setBackgroundColor(getResources().getColor(R.color.white));
                arr_lines[1].setBackground(getResources().getDrawable(R.drawable.shape_left_to_right));
                arr_lines[2].setBackgroundColor(getResources().getColor(R.color.white));
                mCurrentPage = 1;
                mType = 2;
                // A fresh adapter is built over the existing mList2 with the new mType. The
                // load-more listener must be attached again, because it belongs to the old
                // adapter.
                mAdapter2=new ZiCaiDetailAdapterRv2(mList2,mContext,mType);
                rv.setAdapter(mAdapter2);
                mAdapter2.setOnLoadMoreListener(mLoadMoreListener, rv);
                iniData();


            }
        });
        tv_guandian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_caozuo.setVisibility(View.GONE);
                rl_reply.setVisibility(View.VISIBLE);
                arr_lines[0].setBackgroundColor(getResources().getColor(R.color.white));
                arr_lines[1].setBackgroundColor(getResources().getColor(R.color.white));
                arr_lines[2].setBackground(getResources().getDrawable(R.drawable.shape_left_to_right));
                // Same steps as feedback, but mType 3 makes iniData and postReply use comment type
                // 5 instead of 3.
                mCurrentPage = 1;
                mType = 3;
                mAdapter2=new ZiCaiDetailAdapterRv2(mList2,mContext,mType);
                rv.setAdapter(mAdapter2);
                mAdapter2.setOnLoadMoreListener(mLoadMoreListener, rv);
                iniData();

            }
        });
        // performClick runs the listener at once. The first data request is therefore sent here:
        // feedback when lanmu is 2, detail for any other value.
        if(lanmu==2){
            tv_fankui.performClick();
        }else{
            tv_xiangqing.performClick();

        }
    }

    SwipeRefreshLayout sl;
    RecyclerView rv;

    ImageView iv_gou;
    TextView tv_gou_num;
    RelativeLayout rl_gou;

    private void initView() {
        titlebarNameTv.setText("详情页面");
        titlebarRightIv.setVisibility(View.GONE);
        titlebarRightTv.setVisibility(View.GONE);
        /**list*/
        mAdapter = new ZiCaiDetailAdapterRv(mList1, mContext,mType);
        mAdapter2=new ZiCaiDetailAdapterRv2(mList2,mContext,mType);
        mDeleteClickListener = new DeleteClickListener();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        rv.setLayoutManager(layoutManager1);
        rv.setAdapter(mAdapter);

        /**刷新相关**/
        sl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mType == 1) {

                } else if (mType == 2) {
                    mCurrentPage = 1;
                    iniData();
                } else {
                    mCurrentPage = 1;
                    iniData();
                }
                if (sl.isRefreshing()) {
                    sl.setRefreshing(false);
                }
            }
        });
        /**上拉加载*/
        mLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mType == 1) {

                } else if (mType == 2) {
                    iniData();
                } else {
                    iniData();
                }
            }
        };
        mAdapter2.setOnLoadMoreListener(mLoadMoreListener, rv);
        emojiFragment = new KJEmojiFragment();
        // The emoji input fragment fills rl_reply, the area that the comment tabs make visible.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_reply, emojiFragment).commit();
    }

    private KJEmojiFragment emojiFragment;

    /**
     * Does nothing when no popup has been created or it is already hidden.
     */
    public void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private AppHandler handlerdeleteReply;

    private AppHandler handlerReplay;
    private AppHandler handlerLJie;
    private AppHandler handlerDetail;
    private AppHandler handlerAddGou;
    private AppHandler handlerAddReply;

    /**
     * Each handler acts on two msg.what values (269484032 and 269484033) and then passes every
     * message on to AppHandler.dispatchMessage.
     */
    private void initHandler() {
        handlerAddGou= new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Posts an EventCustom with module id 2 and the asset id on EventBus. It then
                    // shows the cart count plus one at once (3 becomes 4), refetches the detail so
                    // the server's count and button state replace it, and flies an image from the
                    // add button.
                    case 269484032:
                        Debug.e("handlerAddGou", "" + msg.obj);
                        EventCustom ff=new EventCustom();
                        ff.setModluId(2);
                        ff.setUpdataAssestList(true,detailBeanData.getAssetId());
                        EventBus.getDefault().post(ff);
                        tv_gou_num.setText((detailBeanData.getItemCountInCart()+1)+"");
                        HashMap<String, String> map = ApiClientNew.AssetShowUri(id, kid,tabId+"");
                        ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETSHOW, handlerDetail,
                                ApiClientNew.setAuthTokenParams(), map, null);
                        showAddShopCarAnim(tv_jia_gou);

                        break;
                    // For this code the cart handler only shows msg.obj as a long toast.
                    case 269484033:
                        ToastUitl.showLong("" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        handlerdeleteReply = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Reloads the first page of the current tab after a delete. Deletes only start
                    // from comment lists, so mType is 2 or 3 here.
                    case 269484032:
                        mCurrentPage = 1;
                        iniData();
                        break;
                    case 269484033:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        handlerAddReply = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        mCurrentPage = 1;
                        iniData();
                        break;
                    case 269484033:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        handlerLJie = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // The positive button was disabled before the request to block repeats and is
                // re-enabled in both branches. After a 269484032 response the detail tab is
                // clicked, which refetches the available counts, then the dialog closes and the
                // parsed msg text is toasted.
                switch (msg.what) {
                    case 269484032:
                        mCurrentPage = 1;
                        mAlertDialog.setPositiveButtonClickable(true);
                        tv_xiangqing.performClick();
                        if (mAlertDialog != null) {
                            mAlertDialog.setDialogDismiss();
                        }
                        JieLingBean modle=     JsonUtil.json2Bean(""+msg.obj,JieLingBean.class);
                        ToastUitl.showLong("" + modle.getMsg());
                        break;
                    case 269484033:
                        mAlertDialog.setPositiveButtonClickable(true);
                        ToastUitl.showLong("" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        handlerReplay = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:

                        // Parses one comment page. SlListLoaData merges it into mList2 and
                        // mAdapter2 using the current page and hasRecord flag, and the page, list
                        // and adapter it returns replace the activity's own.
                        AssetCommentBean AssetCommentBean = BaseListBean.getListBean("" + msg.obj,
                                AssetCommentBean.class);
                        List<AssetCommentBean.DataBean> list1 = AssetCommentBean.getData();

                        SlListLoaData loadData = new SlListLoaData();
                        loadData.setListLoadData(mCurrentPage, mList2, mAdapter2, null,
                                AssetCommentBean.isHasRecord(), list1);
                        mCurrentPage = loadData.getmCurrentPage();
                        mList2 = loadData.getmList();
                        mAdapter2 = (ZiCaiDetailAdapterRv2) loadData.getmAdapter();
                        // Long press opens the delete popup only for the user's own comment, or
                        // for users whose role id is 4, 5, 6 or 7. It returns false, so the press
                        // is not marked consumed.
                        mAdapter2.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                                AssetCommentBean.DataBean dataBean = mList2.get(position);
                                int id = AppContext.appContext.getUser_2().getRoleId();
                                // 自己的评论或 4~7 角色可删除
                                if (mAdapter2.getItem(position).getUserId() == AppContext.appContext.getUser_2().getUserId()) {
                                    mDeletePosition = position;
                                    mDeleteClickListener.setDeleteData(mAdapter2.getItem(position).getCommentId(), mAdapter2.getItem(position).getUserId());
                                    popupWindow = new DeletePopupWindow(MaterialDetailActivity.this, mDeleteClickListener, view);
                                } else if (id == 4 || id == 5 || id == 6 || id == 7) {
                                    mDeletePosition = position;
                                    mDeleteClickListener.setDeleteData(mAdapter2.getItem(position).getCommentId(), mAdapter2.getItem(position).getUserId());
                                    popupWindow = new DeletePopupWindow(MaterialDetailActivity.this, mDeleteClickListener, view);
                                }
                                return false;
                            }
                        });
                        rv.setAdapter(mAdapter2);

                        break;
                    case 269484033:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // Refreshes the whole detail screen from the response. Title and cart count are set, the
        // cart area is hidden when isNoCart, the add button is styled by isExistInCart, the image
        // is loaded without disk cache, and jieyongType and the operation bar are chosen.
        handlerDetail = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        MateriaDetailBean mdata = JsonUtil.json2Bean(msg.obj + "", MateriaDetailBean.class);
                        detailBeanData = mdata.getData();
                        assetDescription=detailBeanData.getAssetDescription();
                        tv_materias_title.setText(detailBeanData.getAssetName()+"");
                        tv_gou_num.setText(detailBeanData.getItemCountInCart()+"");
                        if (detailBeanData.isNoCart()) {
                            rl_gou.setVisibility(View.GONE);
                        }else {
                            rl_gou.setVisibility(View.VISIBLE);
                        }
                        if (detailBeanData.isExistInCart()) {
                            tv_jia_gou.setText("已加入待用清单");
                            tv_jia_gou.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray_999));
                            tv_jia_gou.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray_2));

                        } else {
                            tv_jia_gou.setText("加入待用清单");
                            tv_jia_gou.setTextColor(AppContext.appContext.getResources().getColor(R.color.white));
                            tv_jia_gou.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_bt_bg_yellow2));

                        }
                        // Clearing and notifying before adding keeps mList1 at exactly one
                        // element, the current detail, on every refetch.
                        mList1.clear();
                        mAdapter.notifyDataSetChanged();
                        mList1.add(detailBeanData);
                        GlideUtils.getInstance().glideLoadAll(MaterialDetailActivity.this, ci_img, detailBeanData.getImageCover() + "", R.drawable.wushuju, R.drawable.wushuju, DiskCacheStrategy.NONE);
                        rv.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        if(detailBeanData.isFromOther()){
                            ll_caozuo.setVisibility(View.GONE);
                            jieyongType=2;
                        }else{

                            ll_caozuo.setVisibility(View.VISIBLE);
                            if (detailBeanData.getAssetNewType() == 0) {
                                tv_jieyong.setText("借用");
                                jieyongType = 1;
                            } else {
                                jieyongType = 0;
                                tv_jieyong.setText("领用");
                            }
                        }


                        // The detail list has one item, so load-more is marked ended and the
                        // detail adapter never requests another page.
                        mAdapter.loadMoreEnd();
                        break;
                    case 269484033:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    private JieYongDialogTips mAlertDialog;
    private Context mContext;
    private AnimManager animManager;

    //添加购物车小动画效果
    public void showAddShopCarAnim(View startView) {
        if (startView != null) {
            animManager = new AnimManager.Builder()
                    .with(this)
                    .animModule(AnimManager.AnimModule.SMALL)
                    .startView(startView)//飞入动画起点图片
                    .endView(tv_gou_num)//终点控件
                    .listener(new AnimManager.AnimListener() {
                        @Override
                        public void setAnimBegin(AnimManager animManager) {
                            //相当于开始动画执行时
                        }

                        @Override
                        public void setAnimEnd(AnimManager animManager) {
                            //相当于飞行动画执行结束时,后续动画需要写在这里面
                            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 20, 0);
                            translateAnimation.setInterpolator(new BounceInterpolator());
                            translateAnimation.setDuration(600);
                            tv_gou_num.startAnimation(translateAnimation);
                        }
                    })
                    .imageDrawable(R.drawable.add2)
                    .build();
            animManager.startAnim();
        }
    }



    /**
     * Comment tabs request 10 items of page mCurrentPage, so mType 3 on page 2 sends ("2", "10",
     * id, "5"). Any other mType fetches the detail with id, kid and tabId, the same request the
     * cart handler resends.
     */
    private void iniData() {

        if (mType == 2) {
            HashMap<String, String> map = ApiClientNew.AssetCommentsUri(
                    "" + mCurrentPage, "10",id,"3");
            ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETCOMMENTS,
                    handlerReplay, ApiClientNew.setAuthTokenParams(), map,
                    null);
        } else if (mType == 3) {
            HashMap<String, String> map = ApiClientNew.AssetCommentsUri(
                    "" + mCurrentPage, "10",id,"5");
            ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETCOMMENTS,
                    handlerReplay, ApiClientNew.setAuthTokenParams(), map,
                    null);
        } else {
            HashMap<String, String> map = ApiClientNew.AssetShowUri(id, kid,tabId+"");
            ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETSHOW, handlerDetail,
                    ApiClientNew.setAuthTokenParams(), map, null);
        }

    }


    /**
     * Empty override of the framework pointer-capture callback.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Receives the clicks wired by the injector and tells the four views apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                this.finish();
                break;
            case R.id.iv_gou:
                MyBatchMaterialsListActivity.start(mContext);
                break;
            case R.id.tv_jia_gou:
                // Posts only AssetId. handlerAddGou handles the reply and refreshes the detail.
                HashMap<String, String> mapNot4 = new HashMap<>();
                mapNot4.put("AssetId",detailBeanData.getAssetId()+"");
                ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETCARTADD, handlerAddGou,
                        ApiClientNew.setAuthTokenParams(), mapNot4, null, null);
                break;
            case R.id.tv_jieyong:
                RuleBean rule = detailBeanData.getRule();
                // With a rule and isFastClick() true, the rule dialog is shown first, and agreeing
                // turns that same dialog into the request form. Otherwise the form opens directly
                // with identical validation and submission.
                if(rule!=null&&ButtonClickUtils.isFastClick()){
                    mAlertDialog = new JieYongDialogTips(mContext);
                    JieYongDialogTips tips = mAlertDialog.builder();
                    tips
                            .setNegativeButton("不同意", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                }
                            }).setPositiveButton1("同意",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The existing dialog is reused: setTongyi switches it to the
                                    // form for jieyongType and seeds a bean with kindergarten and
                                    // asset ids.
                                    mAlertDialog.setTitle("申请" + tv_jieyong.getText());
                                    AssetRecordDtoBean bean = new AssetRecordDtoBean();
                                    bean.setKindergartenId(Integer.parseInt(kid));
                                    bean.setAssetId(Integer.parseInt(id));
                                    mAlertDialog.setTongyi(jieyongType, bean);
                                    if (jieyongType == 1) {
                                        // The form's maximum is the borrowable count for borrowing
                                        // (jieyongType 1), and the usable count for 0 and 2.
                                        mAlertDialog.setMaxNum(detailBeanData.getCanBorrowCount());
                                    } else {
                                        mAlertDialog.setMaxNum(detailBeanData.getCanUseCount());
                                    }
                                    mAlertDialog.setPositiveButton1("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            AssetRecordDtoBean bean = mAlertDialog.getjieyongBean();
                                            int num = detailBeanData.getCanUseCount();
                                            int borrowCount = detailBeanData.getCanBorrowCount();
                                            int num2 = bean.getAssetCount();
                                            // Borrowing needs a start date and an end date other
                                            // than the placeholder text 选择结束日期. Either missing
                                            // shows a short toast and sends nothing.
                                            if (jieyongType == 1 && bean.getAppointmentUseDate() == null) {
                                                ToastUitl.showShort("请填写借用时间");
                                                return;
                                            }
                                            if (jieyongType == 1 && bean.getAppointmentReturnDate().equals("选择结束日期")) {
                                                ToastUitl.showShort("选择结束日期");
                                                return;
                                            }
                                            JsonObject jsonObject = JsonUtil.javaBean2JsonObject(bean);
                                            if (jieyongType == 1) {
                                                // The count is checked against the detail data: with
                                                // canBorrowCount 5, asking for 6 shows 可借用数量不足 and 5
                                                // is sent.
                                                if (num2 > borrowCount) {
                                                    ToastUitl.showLong("可借用数量不足");
                                                } else {
                                                    // Disabled until handlerLJie answers, so repeated
                                                    // taps cannot submit twice.
                                                    mAlertDialog.setPositiveButtonClickable(false);
                                                    ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETBORROW, handlerLJie,
                                                            ApiClientNew.setAuthTokenParams(), null, jsonObject, null);
                                                }
                                            } else {
                                                if (num2 > num) {
                                                    ToastUitl.showLong("可领用数量不足");
                                                } else {
                                                    mAlertDialog.setPositiveButtonClickable(false);
                                                    ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETUSE, handlerLJie,
                                                            ApiClientNew.setAuthTokenParams(), null, jsonObject, null);
                                                }
                                            }

                                        }
                                    });

                                }
                            }).setMinDate(detailBeanData.getMinDate()).setTipsForBorrow(detailBeanData.getTipsForBorrow()).
                            setMaxReturnDate(detailBeanData.getMaxReturnDate()).
                            setMessage(rule.getDescription()+"").setTitle(rule.getTitle()+"").
                            setPoint(" ");
                    tips.show();
                }else{
                    // Path without the rule step: the form is set up as in the agree branch and
                    // shown directly.
                    mAlertDialog = new JieYongDialogTips(mContext);
                    JieYongDialogTips tips = mAlertDialog.builder();
                    mAlertDialog.setTitle("申请" + tv_jieyong.getText());
                    AssetRecordDtoBean bean = new AssetRecordDtoBean();
                    bean.setKindergartenId(Integer.parseInt(kid));
                    bean.setAssetId(Integer.parseInt(id));
                    mAlertDialog.setTongyi(jieyongType, bean);
                    if (jieyongType == 1) {
                        mAlertDialog.setMaxNum(detailBeanData.getCanBorrowCount());
                    } else {
                        mAlertDialog.setMaxNum(detailBeanData.getCanUseCount());
                    }
                    mAlertDialog.setPositiveButton1("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AssetRecordDtoBean bean = mAlertDialog.getjieyongBean();
                            int num = detailBeanData.getCanUseCount();
                            int borrowCount = detailBeanData.getCanBorrowCount();
                            int num2 = bean.getAssetCount();
                            if (jieyongType == 1 && bean.getAppointmentUseDate() == null) {
                                ToastUitl.showShort("请填写借用时间");
                                return;
                            }
                            if (jieyongType == 1 && bean.getAppointmentReturnDate().equals("选择结束日期")) {
                                ToastUitl.showShort("选择结束日期");

                                return;
                            }
                            JsonObject jsonObject = JsonUtil.javaBean2JsonObject(bean);
                            if (jieyongType == 1) {
                                // Same count check as in the rule path: borrowing compares with
                                // getCanBorrowCount, and the else branch compares with
                                // getCanUseCount.
                                if (num2 > borrowCount) {
                                    ToastUitl.showLong("可借用数量不足");
                                } else {
                                    mAlertDialog.setPositiveButtonClickable(false);
                                    ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETBORROW, handlerLJie,
                                            ApiClientNew.setAuthTokenParams(), null, jsonObject, null);
                                }
                            } else {
                                if (num2 > num) {
                                    ToastUitl.showLong("可领用数量不足");
                                } else {
                                    mAlertDialog.setPositiveButtonClickable(false);
                                    ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETUSE, handlerLJie,
                                            ApiClientNew.setAuthTokenParams(), null, jsonObject, null);
                                }
                            }

                        }
                    }).setMinDate(detailBeanData.getMinDate()).setTipsForBorrow(detailBeanData.getTipsForBorrow()).
                            setMaxReturnDate(detailBeanData.getMaxReturnDate()).
                            setPoint(" ");
                    tips.show();
                }

                break;
        }
    }




    /**
     * A single instance serves every delete popup. setDeleteData must be called with the pressed
     * comment's ids before the popup is shown, and onClick acts only on tv_delete.
     */
    private class DeleteClickListener implements View.OnClickListener {

        private int cid = 0;
        private int uid = 0;

        public void setDeleteData(int cid, int uid) {
            this.cid = cid;
            this.uid = uid;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_delete) {
                HashMap<String, String> mapNot4 = new HashMap<>();
                mapNot4.put("cid", "" + cid);
                mapNot4.put("uid", "" + uid);
                // After the request is sent the popup closes; handlerdeleteReply reloads page 1
                // when the reply arrives.
                ApiClientNew.okHttpPostBuildAll(mContext, URLs.COMMENTDELETE, handlerdeleteReply,
                        ApiClientNew.setAuthTokenParams(), null, null, mapNot4);
                closePopupWindow();
            }
        }
    }


    /**
     * 回复
     * @param editable
     */
    @Override
    public void onClickSendButton(Editable editable) {
        // The editor is cleared even when postReply rejects the text.
        postReply(editable.toString());
        editable.clear();
    }

    @Override
    public void onClickFlagButton() {

    }

    /**
     * A reply that StringUtils.isBlank rejects only shows 回复不能为空. Otherwise the comment is posted
     * with type 5 on the viewpoint tab and 3 elsewhere, the same types iniData reads, and
     * handlerAddReply reloads page 1.
     */
    public void postReply(String s) {
        String content = s + " ";
        if (StringUtils.isBlank(content)) {
            ToastUtils.show(mContext, "回复不能为空");
            return;
        }

        JsonObject mapNot2 = ApiClientNew.AddAssetCommentUri(content,Integer.parseInt(id), mType == 3 ? 5 : 3);
        ApiClientNew.okHttpPostBuildAll(mContext, URLs.ASSETCOMMENT, handlerAddReply,
                ApiClientNew.setAuthTokenParams(), null, mapNot2, null);
    }


}
