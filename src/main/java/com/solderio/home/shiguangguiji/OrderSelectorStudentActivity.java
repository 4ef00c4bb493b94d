/*
 * Lets a user pick terms and, for each term, the students to apply for, then submits those
 * choices. onCreate builds the two response handlers, starts the term request and attaches an
 * adapter that shares mList, so the handler fills that list and refreshes the view. Tapping a
 * row's name toggles its selection, and tapping its selector area opens
 * ShiGuangChooseReceiveActivity. The picker's result is merged back into every row with the same
 * application id. Submitting copies the selected rows and their para items into
 * mSubmitApplicationsBean and posts it as JSON; on success the screen posts an event through
 * EventBus and closes.
 */
package com.solderio.home.shiguangguiji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.EventShiGuanGuiJi;
import com.solderio.home.bean.URLs;
import com.solderio.home.shiguangguiji.bean.MakeApplicationBean;
import com.solderio.home.shiguangguiji.bean.OrderXueQiBean;
import com.solderio.home.shiguangguiji.bean.SubmitApplicationsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单页选择学生
 */
public class OrderSelectorStudentActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener{
    @InjectView(R.id.rv)
    public RecyclerView rv;
    @InjectView(R.id.tv_stu_name_class)
    public TextView tv_stu_name_class;
    @InjectView(R.id.is_select_all_tv)
    public TextView is_select_all_tv;
    @InjectView(R.id.tijiao_tv)
    public TextView tijiao_tv;
    @InjectView(R.id.titlebar_left_iv)
    public  ImageView titlebar_left_iv;
    @InjectView(R.id.titlebar_right_iv)
    public  ImageView titlebar_right_iv;

    private OrderSelectorStudentActivity mContext;
    /**
     * One bean is reused, and each submit replaces its applications and para lists.
     */
    private SubmitApplicationsBean mSubmitApplicationsBean = new SubmitApplicationsBean();
    private OrderSelectorAdapterRv mOrderSelectorAdapterRv;
    private List<OrderXueQiBean> mList = new ArrayList<>();
    private int mCountReceiver;
    private static final int ADDRECEIVER = 1001;
    private MakeApplicationBean mMakeApplicationBean;
    /**
     * Each select-all tap flips this value and pushes it onto every row.
     */
    private boolean mSelectordAll = false;

    /**
     * The context is cast to Activity, so callers must pass an Activity.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,OrderSelectorStudentActivity.class);
        ((Activity)context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_daishenqing_sggj);
        mContext = this;
        ButterKnife.inject(this);
        // The handlers must exist before the request below, which takes handlerXueQi as its
        // callback.
        initHandler();

        // Only role id 16 sees the name and class header.
        if(mUser.getRoleId() == 16){
            tv_stu_name_class.setText(mUser.getTrueName() + "("+mUser.getClassName()+ ")");
            tv_stu_name_class.setVisibility(View.VISIBLE);
        }else{
            tv_stu_name_class.setVisibility(View.GONE);
        }
        titlebar_right_iv.setVisibility(View.GONE);

        ApiClientNew.okHttpGetBuild3(mContext,URLs.MAKEAPPLICATION,
                handlerXueQi,ApiClientNew.setAuthTokenParams(),null,null);
        // The adapter receives mList itself, so rows the handler adds later appear once it calls
        // notifyDataSetChanged.
        mOrderSelectorAdapterRv = new OrderSelectorAdapterRv(R.layout.order_xueqi_item, mList, mContext);
        //必须设置，否则item中的子控件点击监听不生效
        mOrderSelectorAdapterRv.setOnItemChildClickListener(this);
        mOrderSelectorAdapterRv.notifyDataSetChanged();

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mOrderSelectorAdapterRv);

    }

    @OnClick({
        R.id.is_select_all_tv,
        R.id.tijiao_tv,
        R.id.titlebar_left_iv
    })
    public void onClick(View view){
        switch (view.getId()){
            case R.id.is_select_all_tv:
                mSelectordAll = !mSelectordAll ;
                if(mSelectordAll){
                    Drawable drawable = AppContext.appContext.getResources().getDrawable(R.drawable.xuanze_1);
                    is_select_all_tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }else{
                    Drawable drawable = AppContext.appContext.getResources().getDrawable(R.drawable.exploration_checked_no);
                    is_select_all_tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                // Every row, including the current term, takes the new value.
                if (mList != null) {
                    for (int i = 0; i < mList.size(); i++) {
                        OrderXueQiBean orderXueQiBean = mList.get(i);
                        orderXueQiBean.setSelector(mSelectordAll);
                        mList.set(i,orderXueQiBean);
                    }
                    mOrderSelectorAdapterRv.notifyDataSetChanged();
                }
                break;
            case R.id.tijiao_tv:
                // Selected rows are collected into new lists that replace the bean's lists. Each
                // row's para item is detached before the row goes into applications, and is put
                // back once the JSON is built. Applications and para stay parallel:
                // entry i of one matches entry i of the other.
                List<OrderXueQiBean> applications = new ArrayList<>();
                List<SubmitApplicationsBean.ParaBean> para = new ArrayList<>();
                if (mList != null) {
                    for (int i = 0; i < mList.size(); i++) {
                        OrderXueQiBean orderXueQiBean = mList.get(i);
                        if (orderXueQiBean.isSelector()) {
                            SubmitApplicationsBean.ParaBean paraBeanItem = orderXueQiBean.getParaBeanItem();
                            orderXueQiBean.setParaBeanItem(null);
                            applications.add(orderXueQiBean);
                            para.add(paraBeanItem);
                        }
                    }
                    mSubmitApplicationsBean.setApplications(applications);
                    mSubmitApplicationsBean.setPara(para);
                }
                JsonObject json = JsonUtil.javaBean2JsonObject(mSubmitApplicationsBean);
                // Without this restore, the adapter's next bind would read a null para item for
                // each submitted row when it reads its class collections.
                for (int i = 0; i < applications.size(); i++) {
                    applications.get(i).setParaBeanItem(para.get(i));
                }
                // The reply is handled by handlerTiJiao.
                ApiClientNew.okHttpPostBuildAll(mContext,URLs.SUBMITAPPLICATIONS,
                        handlerTiJiao,ApiClientNew.setAuthTokenParams(),null,json,null);
                break;
            case R.id.titlebar_left_iv:
                this.finish();
                break;
            default:;
                break;
        }
    }
    private AppHandler handlerTiJiao;
    private AppHandler handlerXueQi;

    private void initHandler(){
        // The 269484032 branch shows a toast, posts an EventShiGuanGuiJi with orderDaiShenQing set
        // to true, and finishes the screen. The 269484033 branch only shows a toast. Both paths
        // then pass the message on to the base handler.
        handlerTiJiao = new AppHandler(mContext){
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what){
                case 269484032:
                    ToastUitl.showShort("提交成功");
                    EventShiGuanGuiJi eventShiGuanGuiJi= new EventShiGuanGuiJi();
                    eventShiGuanGuiJi.setOrderDaiShenQing(true);
                    EventBus.getDefault().post(eventShiGuanGuiJi);
                    OrderSelectorStudentActivity.this.finish();
                    break;
                case 269484033:
                    ToastUitl.showShort("提交失败");
                    break;
                }
                super.dispatchMessage(msg);
            }
        };
        // Parses msg.obj into a MakeApplicationBean; a null data block leaves the list unchanged.
        handlerXueQi = new AppHandler(mContext){
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what){
                    case 269484032:
                        String value = msg.obj + "";
                        mMakeApplicationBean = JsonUtil.json2Bean(value, MakeApplicationBean.class);
                        MakeApplicationBean.DataBean data =  mMakeApplicationBean.getData();

                        if (data != null) {
                            // 当前学期的订单, 当期学期标示为True
                            OrderXueQiBean current = data.getCurrent();
                            List<OrderXueQiBean> others = data.getOthers();
                            // The current term goes first and is preselected except for role id
                            // 16. Only the first of the other terms gets showQiTa. For example,
                            // others [A, B] give the rows current, A (flagged), B.
                            current.setCurrent(true);
                            if (mUser.getRoleId() != 16) {
                                current.setSelector(true);
                            }
                            mList.add(current);

                            if (others != null && others.size() > 0) {
                                OrderXueQiBean orderXueQiBean = others.get(0);
                                orderXueQiBean.setShowQiTa(true);
                                others.set(0,orderXueQiBean);
                            }

                            if (others != null) {
                                mList.addAll(others);
                            }
                            mOrderSelectorAdapterRv.notifyDataSetChanged();
                        }

                        break;
                case 269484033:
                    ToastUitl.showShort("获取数据失败");
                    break;
                }
                super.dispatchMessage(msg);
            }
        };
    }
    /**
     * Sends the row's para item as a serializable extra under "ParaBeanItem"; the edited item
     * comes back through onActivityResult.
     */
    public void addReceiver(SubmitApplicationsBean.ParaBean paraBean){
        mCountReceiver = 0;
        Intent intent = new Intent(mContext, ShiGuangChooseReceiveActivity.class);
        intent.putExtra("ParaBeanItem",paraBean);
        startActivityForResult(intent,ADDRECEIVER);
    }
    /**
     * RecyclerView中item的子控件的点击事件监听<br>
     *
     * @param adapter   填入该RecyclerView的Adapter
     * @param view      点击到的某个子控件的View
     * @param position  该RecyclerView中点击到的对应Item的下标（第一个Item下标为0）<br>
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position){
        // The picker opens only for a selected row; an unselected row gets a prompt instead.
        if(view.getId() == R.id.ll_selector){
            if(mList.get(position).isSelector()){
                addReceiver(mList.get(position).getParaBeanItem());
            }else{
                ToastUitl.showLong("请先选择学期");
            }

        }else if(view.getId() == R.id.tv_time){
            // The loop visits every index but flips the selection only at position.
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    if(i == position){
                        OrderXueQiBean orderXueQiBean = mList.get(i);
                        orderXueQiBean.setSelector(!orderXueQiBean.isSelector());
                        mList.set(i,orderXueQiBean);
                    }

                }
                mOrderSelectorAdapterRv.notifyDataSetChanged();
            }
        }



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned class collections are copied onto every row whose para item has the same
        // application id. On rebind, the adapter recomputes each row's head count and total.
        if (requestCode == ADDRECEIVER) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.hasExtra("ParaBeanItem")) {
                    SubmitApplicationsBean.ParaBean paraBeanItem = (SubmitApplicationsBean.ParaBean) data.getSerializableExtra("ParaBeanItem");
                    List<SubmitApplicationsBean.ClassCollectionsBean> classCollections = paraBeanItem.getClassCollections();

                    if (mList != null) {
                        for (int i = 0; i < mList.size(); i++) {
                            OrderXueQiBean orderXueQiBean = mList.get(i);
                            SubmitApplicationsBean.ParaBean paraBeanItem1 = orderXueQiBean.getParaBeanItem();
                                if (paraBeanItem1.getApplicationId().equals(paraBeanItem.getApplicationId())) {
                                    paraBeanItem1.setClassCollections(classCollections);
                                    orderXueQiBean.setParaBeanItem(paraBeanItem1);
                                    mList.set(i,orderXueQiBean);
                                }
                        }
                        mOrderSelectorAdapterRv.notifyDataSetChanged();
                    }
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
