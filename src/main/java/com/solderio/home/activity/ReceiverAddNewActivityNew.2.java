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
 * Screen for choosing message receivers. It fills one RecyclerView with grouped, expandable
 * teacher or student entries built from server responses.
 */
public class ReceiverAddNewActivityNew extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private Context mContext;
    private DialogFragment progressDialog;
    private static Handler handler;
    private AppHandler handlerTitle;
    private AppHandler handlerStudentZero;
    private ReceiverNewBean mReceiverNewBean;

    private List<ReceiverNewBean.ToalBean> mToalBean;


    private List<ReceiverNewBean.DataBean.AppendUserListBean> mAppendUserList;//手动添加的老师学生列表
    private ReceiverNewBean.DataBean.ApproverBean mApprover;
    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist;//部门/班级列表
    /**
     * Starts empty so reads made before handlerStudentZero delivers data see an empty list rather
     * than null.
     */
    private List<ReceiverNewBean.DataBean.ClasslistBean> mStudentZeroClasslist = new ArrayList<>();//部门/班级列表（学生0页用）
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;//部门下的用户列表
    private List<ReceiverNewBean.DataBean.PostlistBean> mPostlist;//岗位列表
    private List<ReceiverNewBean.DataBean.UsersBean> mUsers;
    private List<ReceiverNewBean.DataBean.VirtuallistBean> mVirtuallist;
    private List<ReceiverNewBean.DataBean.YearlistBean> mYearlist;//学年数据
    private List<ReceiverNewBean.DataBean.YearlistBean> mStudentZeroYearlist = new ArrayList<>();//学年数据(学生0页用)
    private ReceiverNewBean.DataBean.ShownamesBean mShownames;


    public RecyclerView approval_people_pull;
    private int mCurrentItemLeftOrRight = 0;
    private int mCurrentBtn = 0;

    public TextView audit_left_tv;
    public TextView audit_right_tv;

    private ReceiverNewStudentBean mReceiverNewStudentBean;
    private ArrayList<ReceiverNewStudentBean.ToalStudentBean> mToalStudentBean;


    private List<ReceiverNewStudentBean.DataBean.AppendUserListBean> mAppendUserListStudent;//手动添加的老师学生列表
    private List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> mClassuserlistStudent;
    private List<ReceiverNewStudentBean.DataBean.GlylistBean> mGlylistStudent;//管理员列表
    private List<ReceiverNewStudentBean.DataBean.YzlistBean> mYzlist;
    private ReceiverNewStudentBean.DataBean.DicBean mDic;

    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    private ApproveContactGroupAdapterNew mApproveContactGroupAdapterNew;
    private ArrayList<MultiItemEntity> res = new ArrayList<>();

    /**
     * Builds the three handlers. Each one dismisses progressDialog after every message, including
     * unmatched what values, and only then passes the message to AppHandler.
     */
    private void initHandler() {
        handlerStudentZero = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // Only a ReceiverNewBean updates the student-zero lists. Any other payload
                        // leaves them as they were.
                        if (msg.obj instanceof ReceiverNewBean) {
                            ReceiverNewBean.DataBean data = ((ReceiverNewBean) msg.obj).getData();
                            mStudentZeroClasslist = data.getClasslist();
                            mStudentZeroYearlist = data.getYearlist();
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    default:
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
                    case 269484032:


                        // Unlike the other two handlers, this one receives raw JSON text in
                        // msg.obj and parses it itself. When the bean or its data is null, both
                        // labels keep their current text.
                        MessageChoosePeopleBean bean = JsonUtil.json2Bean(msg.obj.toString(), MessageChoosePeopleBean.class);
                        if (bean != null) {
                            MessageChoosePeopleBean.DataBean data = bean.getData();
                            if (data != null) {
                                String student = data.getStudent();
                                String teacher = data.getTeacher();

                                // Teacher text goes to the left label and student text to the
                                // right. A null value shows as the text "null".
                                audit_left_tv.setText(teacher + "");
                                audit_right_tv.setText(student + "");

                            }

                        }


                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    default:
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

                    case 269484032:
                        // The same what value carries two bean types, and the branch is chosen by
                        // the runtime type of msg.obj. Any other object type is ignored, but the
                        // dialog is still dismissed.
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
                            mShownames=data.getShownames();

                            // Replaced with a fresh empty list on every teacher-side response,
                            // before the builders below run.
                            mToalBean = new ArrayList<>();

                            // mCurrentBtn picks the builder. Tab 0 uses the left/right
                            // sub-selection, and tab 1 always uses ZeroDate. For any other value
                            // the fields above are still replaced but no list is rebuilt.
                            if (mCurrentBtn == 0) {
                                if (mCurrentItemLeftOrRight == 0) {
                                    ZeroDate();
                                } else if (mCurrentItemLeftOrRight == 1) {

                                    ZeroTecherChooseStudentDate();
                                }
                                updataAdapter();
                            } else if (mCurrentBtn == 1) {
                                ZeroDate();
                                updataAdapter1();
                            }
                        } else if (msg.obj instanceof ReceiverNewStudentBean) {
                            mReceiverNewStudentBean = (ReceiverNewStudentBean) msg.obj;

                            ReceiverNewStudentBean.DataBean data = mReceiverNewStudentBean.getData();
                            mAppendUserListStudent = data.getAppendUserList();
                            mClassuserlistStudent = data.getClassuserlist();
                            mGlylistStudent = data.getGlylist();
                            mYzlist = data.getYzlist();
                            mDic = data.getDic();

                            mToalStudentBean = new ArrayList<>();


                            // Student responses always reset the sub-selection to 0, so
                            // updataAdapterStudent always takes its filled branch here.
                            mCurrentItemLeftOrRight = 0;
                            ZeroStudentDate();
                            updataAdapterStudent();
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);

                        break;
                    default:
                        break;
                }
                dismissDialog(progressDialog);
                super.dispatchMessage(msg);
            }
        };
    }
    /**
     * Rebuilds the student-side list from scratch on every call. Groups from
     * mReceiverNewBeanToals2 (two levels) come first, then groups from mReceiverNewBeanToals
     * (three levels). When mCurrentItemLeftOrRight is not 0, res stays empty and an empty adapter
     * is installed.
     */
    private void updataAdapterStudent() {

        res = new ArrayList<>();

        if (mCurrentItemLeftOrRight == 0) {

            if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {

                ApproveContactGroupItem4New ApproveContactGroupItem0;
                ApproveContactGroupItem42New ApproveContactGroupItem1;
                ReceiverNewBeanToal2 receiverNewBeanItem0;
                ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem1;
                for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {

                    receiverNewBeanItem0 = mReceiverNewBeanToals2.get(i);
                    ApproveContactGroupItem0 = new ApproveContactGroupItem4New(receiverNewBeanItem0);

                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanItem0.getReceiverNewBeanItem1List();
                    // A top group is kept in the list even when it has no children; it is added
                    // with no sub-items.
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {

                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                            receiverNewBeanItem1 = receiverNewBeanItem1List.get(j);

                            ApproveContactGroupItem1 = new ApproveContactGroupItem42New(receiverNewBeanItem1);
                            ApproveContactGroupItem0.addSubItem(ApproveContactGroupItem1);
                        }
                    }
                    res.add(ApproveContactGroupItem0);
                }
            }

            if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {

                ApproveContactGroupItem0New ApproveContactGroupItem0;
                ApproveContactGroupItem1New ApproveContactGroupItem1;
                ApproveContactGroupItem2New ApproveContactGroupItem2;
                ReceiverNewBeanToal receiverNewBeanItem0;
                ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1;
                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2;

                for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {

                    receiverNewBeanItem0 = mReceiverNewBeanToals.get(i);
                    ApproveContactGroupItem0 = new ApproveContactGroupItem0New(receiverNewBeanItem0);

                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanItem0.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {

                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                            receiverNewBeanItem1 = receiverNewBeanItem1List.get(j);

                            ApproveContactGroupItem1 = new ApproveContactGroupItem1New(receiverNewBeanItem1);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = receiverNewBeanItem1.getReceiverNewBeanItem2List();
                            // A level-one item is attached only when it has at least one level-two
                            // child. For example, items A with two children and B with none show
                            // only A, with its two rows.
                            if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {

                                for (int k = 0; k < receiverNewBeanItem2List.size(); k++) {
                                    receiverNewBeanItem2 = receiverNewBeanItem2List.get(k);

                                    ApproveContactGroupItem2 = new ApproveContactGroupItem2New(receiverNewBeanItem2);
                                    ApproveContactGroupItem1.addSubItem(ApproveContactGroupItem2);
                                }

                                ApproveContactGroupItem0.addSubItem(ApproveContactGroupItem1);
                            }
                        }
                    }

                    res.add(ApproveContactGroupItem0);

                }
            }

        }


        // A new adapter replaces the previous instance on each rebuild, so the click listener must
        // be set again every time.
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        // Child-view clicks in the list are routed to this activity's onItemChildClick.
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);

        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        // LinearLayoutManager defaults to a vertical list. A new one is also installed on each
        // rebuild.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        approval_people_pull.setLayoutManager(layoutManager);


    }


}
