/*
 * Lets the user pick students grouped by class and hands the picks back to the calling screen.
 * onCreate reads a serialized ParaBean holding a term name and earlier picks, then requests that
 * term's classes with their students. The handler turns the response into class headers with
 * student sub-items, ticks earlier picks, then empties classCollections. Tapping "完成" rebuilds
 * classCollections from the ticked students, stores it back into the ParaBean and returns that
 * with RESULT_OK. classCollections is therefore shared state: it holds the incoming selection
 * until the response arrives, and the outgoing selection after the tap.
 */
package com.solderio.home.shiguangguiji;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.OrderSelectorStudentReceiveAdapter;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.BabyTreasureChooseLSReceiveBody;
import com.solderio.home.bean.BabyTreasureChooseLSReceiveHeader;
import com.solderio.home.bean.URLs;
import com.solderio.home.shiguangguiji.bean.GetClassWithStudentsBean;
import com.solderio.home.shiguangguiji.bean.SubmitApplicationsBean.ClassCollectionsBean;
import com.solderio.home.shiguangguiji.bean.SubmitApplicationsBean.ParaBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShiGuangChooseReceiveActivity extends BaseActivity {

    public TextView tv_type_name;
    public CheckBox cb_all;
    public LinearLayout ll_leader;
    public CheckBox cb_all_class;
    public RecyclerView rv_list;
    ImageView titlebarLeftIv;
    TextView titlebarLeftTv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;

    private Context mContext;

    private OrderSelectorStudentReceiveAdapter lsReceiveAdapter;

    private Handler handler;

    private boolean isCheckedAll = false;
    private boolean isLeaderCheckedAll = false;
    /**
     * Sent as-is in the request when the intent carries no ParaBeanItem extra.
     */
    private String termName="";
    /**
     * Starts empty and is replaced by the caller's list when the extra is present. Both the
     * handler and the finish action read and clear it.
     */
    private List<ClassCollectionsBean>classCollections=new ArrayList<ClassCollectionsBean>();
    /**
     * Set only when the launching intent has the ParaBeanItem extra. The finish action writes the
     * rebuilt selection into this same object.
     */
    private ParaBean ParaBeanItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiguang_choose_receive);
        // Assigned before initHandler because AppHandler is built from mContext, and initData
        // later passes both to the request.
        mContext = this;
        // The handler has to exist before initData runs, since the request reports its result to
        // it.
        initHandler();
        // Binding comes after setContentView and before any title-bar view is touched, because
        // those fields are null until inject fills them.
        ButterKnife.inject(this);
        titlebarNameTv.setText("选择人员");
        titlebarRightIv.setVisibility(View.GONE);
        titlebarRightTv.setVisibility(View.VISIBLE);
        titlebarRightTv.setText("完成");

        Intent i = getIntent();
        if(i.hasExtra("ParaBeanItem")){
            ParaBeanItem = (ParaBean) i.getSerializableExtra("ParaBeanItem");
            termName =ParaBeanItem.getTermName();
            classCollections =ParaBeanItem.getClassCollections();
        }

        tv_type_name.setText("班级选择");
        initData();
        cb_all.setChecked(false);
    }

    /**
     * Shared by the left icon, which closes the screen without a result, and the right "完成" text,
     * which returns the selection.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_iv:
                ShiGuangChooseReceiveActivity.this.finish();
                break;
            case R.id.titlebar_right_tv:
                // rebuild the selected classes and students from the checked items
                if (lsReceiveAdapter != null) classCollections.clear();
                Intent i = new Intent(mContext,OrderSelectorStudentActivity.class);
                // The null check sits in the loop condition. If no response has built the adapter,
                // nothing is read and the caller's original classCollections, which was not
                // cleared, is returned unchanged.
                for (int position = 0; lsReceiveAdapter != null && position < lsReceiveAdapter.getData().size(); position++) {
                    BabyTreasureChooseLSReceiveHeader item;
                    // Only type-0 entries are treated as class headers. Students are read from
                    // each header's sub-items, so any other entry types in the list are skipped.
                    if (lsReceiveAdapter.getData().get(position).getItemType() == 0) {
                        item = (BabyTreasureChooseLSReceiveHeader) lsReceiveAdapter.getData().get(position);
                        List<BabyTreasureChooseLSReceiveBody> body = item.getSubItems();
                        if(body!=null&&!body.isEmpty()){
                            for (int p = 0; p < body.size(); p++) {
                                if (body.get(p).isChecked()) {
                                    boolean has =false;
                                    // Looks for an existing entry for this class. Example: class 7
                                    // with students 11 (Ann) and 12 (Bo) both ticked. Student 11
                                    // finds no entry, so the block below creates {7, [11], "Ann"}.
                                    // Student 12 then matches here and is appended, giving [11,
                                    // 12] and "Ann,Bo".
                                    for (int pp = 0; pp < classCollections.size(); pp++) {
                                        ClassCollectionsBean classCollectionsBean =classCollections.get(pp);
                                        if (item.getClassId() == classCollectionsBean.getClassId()) {
                                                List<Integer>StudentIds=classCollectionsBean.getStudentIds();
                                                // Skipping ids already listed keeps the id list and
                                                // the comma-joined name string free of duplicates.
                                                if(!StudentIds.contains(body.get(p).getId())){
                                                    StudentIds.add(body.get(p).getId());
                                                    classCollectionsBean.setStulistName(classCollectionsBean.getStulistName()+","+body.get(p).getName());
                                                }

                                            classCollections.set(pp,classCollectionsBean);
                                            has =true;
                                        }
                                    }
                                    if(!has){
                                        ClassCollectionsBean classCollectionsBean =new ClassCollectionsBean();
                                        classCollectionsBean.setClassId(item.getClassId());
                                        classCollectionsBean.setClassName(item.getClassName());
                                        classCollectionsBean.getStudentIds().add(body.get(p).getId());
                                        classCollectionsBean.setStulistName(body.get(p).getName());
                                        classCollections.add(classCollectionsBean);
                                    }
                                }
                            }
                        }
                    }
                }
                // This call comes before putExtra, so the returned object carries the rebuilt list
                // rather than the one that came in.
                ParaBeanItem.setClassCollections(classCollections);
                i.putExtra("ParaBeanItem",ParaBeanItem);
                setResult(RESULT_OK,i);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the classes and their students for termName, sending the auth token parameters. The
     * result arrives later on the handler.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("termName", termName);
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETCLASSWITHSTUDENTS, handler, ApiClientNew.setAuthTokenParams(), map, null);
    }

    private void initHandler() {
        handler = new AppHandler(this.mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // The first message code carries the response JSON in msg.obj and builds the list.
                // The second code only shows a failure toast.
                switch (msg.what) {
                    case 269484032:
                        GetClassWithStudentsBean getClassWithStudentsBean = JsonUtil.json2Bean("" + msg.obj, GetClassWithStudentsBean.class);
                        List<GetClassWithStudentsBean.DataBeanX.DataBean> getClassWithStudentsBeanData = getClassWithStudentsBean.getData().getData();
                        // Returning here also skips super.dispatchMessage, so the base handler
                        // never sees this message.
                        if (getClassWithStudentsBeanData == null) {
                            return;
                        }
                        ll_leader.setVisibility(View.GONE);
                        List<MultiItemEntity> res = new ArrayList<>();
                        for (int i = 0; i < getClassWithStudentsBeanData.size(); i++) {
                            BabyTreasureChooseLSReceiveHeader it = new BabyTreasureChooseLSReceiveHeader();
                            it.setClassName("" + getClassWithStudentsBeanData.get(i).getName());
                            it.setClassId(getClassWithStudentsBeanData.get(i).getId());
                            // A header starts checked when its class appears in the earlier
                            // selection. It is unchecked below if any of its students is unticked
                            // or if it has no students. Example: class 7 has students 11 and 12,
                            // and only 11 was picked before. Student 12 stays unticked, so the
                            // header ends unchecked.
                            it.setChecked(false);
                            for (int classIndex = 0; classIndex < classCollections.size(); classIndex++) {
                                if (getClassWithStudentsBeanData.get(i).getId() == classCollections.get(classIndex).getClassId()) {
                                    it.setChecked(true);
                                }
                            }
                            List<GetClassWithStudentsBean.DataBeanX.DataBean.UserListBean>userList=getClassWithStudentsBeanData.get(i).getUserList();
                            for(int ii=0;ii<userList.size();ii++){
                                BabyTreasureChooseLSReceiveBody so = new BabyTreasureChooseLSReceiveBody();
                                GetClassWithStudentsBean.DataBeanX.DataBean.UserListBean organizationListBean = userList.get(ii);
                                so.setName(""+organizationListBean.getName());
                                so.setImgUrl("");
                                so.setId(organizationListBean.getId());
                                so.setChecked(false);
                                for (int classIndex = 0; classIndex < classCollections.size(); classIndex++) {
                                    if (getClassWithStudentsBeanData.get(i).getId() == classCollections.get(classIndex).getClassId()) {
                                        // A student is ticked only if its id is listed under the
                                        // matching class in the earlier selection.
                                        if (classCollections.get(classIndex).getStudentIds().contains(so.getId())) {
                                            so.setChecked(true);
                                        }
                                    }
                                }
                                if(!so.isChecked()){
                                    it.setChecked(false);
                                }
                                it.addSubItem(so);
                            }

                            if(it.getSubItems()==null||it.getSubItems().isEmpty()){
                                it.setChecked(false);
                            }
                            res.add(it);
                        }
                        // Once the flags are set, the earlier picks live only in the checked
                        // states. The finish action rebuilds classCollections from those states.
                        classCollections.clear();
                        // A new adapter is built for every response, and it replaces whatever the
                        // RecyclerView showed before.
                        lsReceiveAdapter = new OrderSelectorStudentReceiveAdapter(res);
                        rv_list.setAdapter(lsReceiveAdapter);
                        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                // Both handled codes, and any other code, still reach the base AppHandler.
                super.dispatchMessage(msg);
            }
        };
    }

}
