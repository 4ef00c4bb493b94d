package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ApproveContactGroupAdapterNew;
import com.solderio.home.adapter.ApproveContactGroupItem0New;
import com.solderio.home.adapter.ApproveContactGroupItem1New;
import com.solderio.home.adapter.ApproveContactGroupItem2New;
import com.solderio.home.adapter.ApproveContactGroupItem42New;
import com.solderio.home.adapter.ApproveContactGroupItem4New;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AppendSubOrgOrKindPersonBean;
import com.solderio.home.bean.MessageChoosePeopleBean;
import com.solderio.home.bean.ReceiverNewBean;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.solderio.home.bean.ReceiverNewStudentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择联系人页面
 */
public class ReceiverFirstMechanismActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemChildClickListener {
    private Context mContext;
    private ReceiverNewBean mReceiverNewBean;
    private List<ReceiverNewBean.DataBean.AppendUserListBean> mAppendUserList;
    private ReceiverNewBean.DataBean.ApproverBean mApprover;
    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist;
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;
    private List<ReceiverNewBean.DataBean.PostlistBean> mPostlist;
    private List<ReceiverNewBean.DataBean.UsersBean> mUsers;
    private List<ReceiverNewBean.DataBean.VirtuallistBean> mVirtuallist;
    private List<ReceiverNewBean.DataBean.YearlistBean> mYearlist;

    private ReceiverNewBean.DataBean.ShownamesBean mShownames;

    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    private List<ReceiverNewBean.ToalBean> mToalBean;
    private int mCurrentItemLeftOrRight= 0;//0学生菜单  1老师菜单


    private ReceiverNewStudentBean mReceiverNewStudentBean;
    private List<ReceiverNewStudentBean.DataBean.AppendUserListBean> mAppendUserListStudent;
    private List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> mClassuserlistStudent;
    private List<ReceiverNewStudentBean.DataBean.GlylistBean> mGlylistStudent;
    private ReceiverNewStudentBean.DataBean.DicBean mDic;
    private ArrayList<ReceiverNewStudentBean.ToalStudentBean> mToalStudentBean;
    private List<ReceiverNewStudentBean.DataBean.YzlistBean> mYzlist;


    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;

    private static Handler handler;
    private DialogFragment progressDialog;

    //获取园所下学校
    private AppendSubOrgOrKindPersonBean mAppendSubOrgOrKindPersonBean;
    /**
     * Starts empty so it can be read before the org request returns. A successful reply replaces
     * it with the server's list.
     */
    private List<AppendSubOrgOrKindPersonBean.DataBean.AppendUserListBean> mAppendSubOrgOrKindAppendUserList = new ArrayList<>();
    private List<AppendSubOrgOrKindPersonBean.DataBean.KindUserListBean> mAppendSubOrgOrKindUserList = new ArrayList<>();

    //获取头部
    private AppHandler handlerTitle;
    private AppHandler handlerOrg;
    private AppHandler handlerStudentZero;

    public RecyclerView approval_people_pull;
    public TextView audit_left_tv;
    public TextView audit_right_tv;


    /**
     * Builds the four response handlers. Each one dismisses progressDialog and calls super on
     * every message, including unknown codes, so the dialog never stays up after a reply.
     */
    private void initHandler(){
        handlerOrg = new AppHandler(mContext){
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Both lists are swapped in before ZeroDateOrg runs. The data is then rebuilt
                    // before updataAdapter1 shows it.
                    case 269484032://成功
                        if (msg.obj instanceof AppendSubOrgOrKindPersonBean) {
                            mAppendSubOrgOrKindPersonBean = (AppendSubOrgOrKindPersonBean) msg.obj;
                            AppendSubOrgOrKindPersonBean.DataBean data = mAppendSubOrgOrKindPersonBean.getData();
                            mAppendSubOrgOrKindAppendUserList = data.getAppendUserList();
                            mAppendSubOrgOrKindUserList = data.getKindUserList();

                            ZeroDateOrg();
                             updataAdapter1();
                        }
                        break;
                    // This is the failure code. The user only gets a toast, and the previous lists
                    // and adapter stay as they are.
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                dismissDialog(progressDialog);
                super.dispatchMessage(msg);
            }
        };

        handlerStudentZero = new AppHandler(mContext){
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://成功
                        // Only stores the class and year lists. Nothing is rebuilt or redrawn
                        // here.
                        if (msg.obj instanceof ReceiverNewBean) {
                            ReceiverNewBean rnb = (ReceiverNewBean) msg.obj;
                            ReceiverNewBean.DataBean data = rnb.getData();
                            mStudentZeroClasslist = data.getClasslist();
                            mStudentZeroYearlist = data.getYearlist();
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                dismissDialog(progressDialog);
                super.dispatchMessage(msg);
            }
        };

        handlerTitle = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://成功
                        // Here the payload is JSON text, not a bean. If it does not parse, or has
                        // no data, the labels keep their old text.
                        String str = msg.obj.toString();
                        MessageChoosePeopleBean messageBean = JsonUtil.json2Bean(str, MessageChoosePeopleBean.class);
                        if (messageBean != null) {
                            MessageChoosePeopleBean.DataBean data = messageBean.getData();
                            if (data != null) {
                                String student = data.getStudent();
                                String teacher = data.getTeacher();
                                // The teacher name goes to the left label and the student name to
                                // the right label.
                                audit_left_tv.setText(""+teacher);
                                audit_right_tv.setText(""+student);
                            }
                        }
                        break;

                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                dismissDialog(progressDialog);
                super.dispatchMessage(msg);
            }
        };

        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://成功
                        // One handler serves two response types, told apart by the class of
                        // msg.obj.
                        if (msg.obj instanceof ReceiverNewBean) {
                            mReceiverNewBean = (ReceiverNewBean) msg.obj;
                            ReceiverNewBean.DataBean data = mReceiverNewBean.getData();
                            mAppendUserList = data.getAppendUserList();
                            mApprover = data.getApprover();
                            mClasslist = data.getClasslist();
                            mClassUserlist = data.getClassuserlist();
                            mPostlist = data.getPostlist();
                            mUsers = data.getUsers();
                            mVirtuallist = data.getVirtuallist();
                            mYearlist = data.getYearlist();
                            mShownames = data.getShownames();
                            // mToalBean is reset before the Zero* builders run, so a reload never
                            // adds to rows from an earlier response.
                            mToalBean = new ArrayList<>();
                            // With button 0, the left/right state picks which data builder runs.
                            // If that state is neither 0 nor 1, nothing is rebuilt, but
                            // updataAdapter still runs. Any mCurrentBtn other than 0 or 1 stores
                            // the fields without touching the list.
                            if(mCurrentBtn == 0){
                                if(mCurrentItemLeftOrRight == 0){
                                    ZeroDate();
                                }else if(mCurrentItemLeftOrRight==1){
                                    ZeroTecherChooseStudentDate();
                                }
                                updataAdapter();
                            }else if(mCurrentBtn==1){
                                ZeroDate();
                                updataAdapter1();
                            }
                        }
                        //加载学生数据
                        else if(msg.obj instanceof ReceiverNewStudentBean){
                            mReceiverNewStudentBean = (ReceiverNewStudentBean) msg.obj;
                            ReceiverNewStudentBean.DataBean data = mReceiverNewStudentBean.getData();
                            mAppendUserListStudent = data.getAppendUserList();
                            mClassuserlistStudent = data.getClassuserlist();
                            mGlylistStudent = data.getGlylist();
                            mYzlist = data.getYzlist();
                            mDic = data.getDic();
                            mToalStudentBean = new ArrayList<>();

                            // This must be set before updataAdapterStudent. That method only
                            // builds rows when the value is 0, otherwise it shows an empty list.
                            mCurrentItemLeftOrRight = 0;//0学生菜单  1老师菜单
                            ZeroStudentDate();
                            updataAdapterStudent();

                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                dismissDialog(progressDialog);
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Selects which builder and adapter the main handler uses. The default of 0 takes the
     * updataAdapter path.
     */
    private int mCurrentBtn = 0;
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    /**
     * Stays empty until handlerStudentZero gets a successful ReceiverNewBean.
     */
    private List<ReceiverNewBean.DataBean.ClasslistBean> mStudentZeroClasslist = new ArrayList<>();
    private List<ReceiverNewBean.DataBean.YearlistBean> mStudentZeroYearlist = new ArrayList<>();

    private ApproveContactGroupAdapterNew mApproveContactGroupAdapterNew;



    //班级分层级
    private void updataAdapterStudent(){
        res =new ArrayList<>();
        //学生
        if(mCurrentItemLeftOrRight == 0){ //0学生菜单  1老师菜单
            if(mReceiverNewBeanToals2 !=null&&mReceiverNewBeanToals2.size()>0){
                for(int i = 0; i < mReceiverNewBeanToals2.size(); i++){
                    ReceiverNewBeanToal2 receiverNewBeanToalTemp = mReceiverNewBeanToals2.get(i);
                    // A top-level group is added even when it has no children.
                    ApproveContactGroupItem4New acgin = new ApproveContactGroupItem4New(receiverNewBeanToalTemp);


                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> itemListNin = receiverNewBeanToalTemp.getReceiverNewBeanItem1List();
                    if(itemListNin!=null && itemListNin.size()>0){
                        for(int j=0;j<itemListNin.size(); j++){
                            ReceiverNewBeanToal2.ReceiverNewBeanItem1 saf = itemListNin.get(j);
                            acgin.addSubItem(new ApproveContactGroupItem42New(saf));
                        }
                    }
                    res.add(acgin);
                }
            }

            //班级或年级
            if(mReceiverNewBeanToals !=null&&mReceiverNewBeanToals.size()>0){
                for(int i = 0; i < mReceiverNewBeanToals.size(); i++){
                    ReceiverNewBeanToal receiverNewBeanToalTemp = mReceiverNewBeanToals.get(i);
                    // This is a three-level tree: the Item0 group holds Item1 subgroups, and each
                    // subgroup holds Item2 entries.
                    ApproveContactGroupItem0New acgin = new ApproveContactGroupItem0New(receiverNewBeanToalTemp);


                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> itemListNin = receiverNewBeanToalTemp.getReceiverNewBeanItem1List();
                    if(itemListNin!=null && itemListNin.size()>0){
                        for(int j=0;j<itemListNin.size(); j++){
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 saf = itemListNin.get(j);
                            ApproveContactGroupItem1New acgin1 = new ApproveContactGroupItem1New(saf);
                            //分组
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> itemListNin1 = saf.getReceiverNewBeanItem2List();
                            // A subgroup with no Item2 entries is left out, so empty subgroups
                            // never show. The parent group is still added.
                            if(itemListNin1!=null && itemListNin1.size()>0){
                                for(int z=0;z<itemListNin1.size(); z++){
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = itemListNin1.get(z);
                                    acgin1.addSubItem(new ApproveContactGroupItem2New(mReceiverNewBeanItem2));

                                }
                                acgin.addSubItem(acgin1);
                            }
                        }
                    }
                    res.add(acgin);
                }
            }
        }
        // Each call creates a new adapter and layout manager. The child-click listener has to be
        // set again on every new adapter, so clicks keep reaching onItemChildClick.
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(layoutManager);
    }

}
