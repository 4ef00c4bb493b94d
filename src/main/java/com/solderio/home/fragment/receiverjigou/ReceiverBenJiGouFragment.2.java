package com.solderio.home.fragment.receiverjigou;

import android.app.Fragment;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import com.solderio.home.adapter.ApproveContactGroupAdapterNew;
import com.solderio.home.adapter.ApproveContactGroupItem0New;
import com.solderio.home.adapter.ApproveContactGroupItem1New;
import com.solderio.home.adapter.ApproveContactGroupItem2New;
import com.solderio.home.adapter.ApproveContactGroupItem42New;
import com.solderio.home.adapter.ApproveContactGroupItem4New;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.solderio.home.bean.ReceiverNewStudentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds an expandable receiver tree from mDic and the person lists in ZeroStudentDate, renders it
 * in updataAdapterStudent, and listens for child clicks on its rows.
 */
public class ReceiverBenJiGouFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {
    public RecyclerView approval_people_pull;
    private ReceiverNewStudentBean.DataBean.DicBean mDic;
    private List<ReceiverNewStudentBean.DataBean.AppendUserListBean> mAppendUserListStudent;
    private List<ReceiverNewStudentBean.DataBean.YzlistBean> mYzlist;
    private List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> mClassuserlistStudent; //普通老师
    private List<ReceiverNewStudentBean.DataBean.GlylistBean> mGlylistStudent; //管理员
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals; //左侧老师的数据总数据
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    private Context mContext;
    private ApproveContactGroupAdapterNew mApproveContactGroupAdapterNew;
    private int mCurrentItemLeftOrRight = 0; //默认是左侧数据，1是右侧数据
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    /**
     * Maps person ID to display name and is filled while the tree is built.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap<>();

    /**
     * 用当前数据重建列表并刷新适配器
     */
    private void updataAdapterStudent(){
        // A fresh list is built on each call. Rows are produced only for the left side (0); any
        // other value renders an empty list.
        res = new ArrayList<>();
        if(mCurrentItemLeftOrRight == 0){
            // Two-level sections are added before the three-level class sections, which fixes
            // their display order.
            if(mReceiverNewBeanToals2!=null&&mReceiverNewBeanToals2.size()>0){
                for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                    ReceiverNewBeanToal2 mReceiverNewBeanToal = mReceiverNewBeanToals2.get(i);
                    ApproveContactGroupItem4New approveContactGroupItem0 = new ApproveContactGroupItem4New(mReceiverNewBeanToal);
                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if(mReceiverNewBeanItem1List!=null&&mReceiverNewBeanItem1List.size()>0){
                        for (int j = 0; j < mReceiverNewBeanItem1List.size(); j++) {
                            ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mReceiverNewBeanItem1List.get(j);
                            ApproveContactGroupItem42New approveContactGroupItem1 = new ApproveContactGroupItem42New(mReceiverNewBeanItem1);
                            approveContactGroupItem0.addSubItem(approveContactGroupItem1);
                        }
                    }
                    res.add(approveContactGroupItem0);
                }
            }
            if(mReceiverNewBeanToals!=null&&mReceiverNewBeanToals.size()>0){
                for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                    ReceiverNewBeanToal mReceiverNewBeanToal = mReceiverNewBeanToals.get(i);
                    ApproveContactGroupItem0New approveContactGroupItem0 = new ApproveContactGroupItem0New(mReceiverNewBeanToal);
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if(mReceiverNewBeanItem1List!=null&&mReceiverNewBeanItem1List.size()>0){
                        for (int j = 0; j < mReceiverNewBeanItem1List.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mReceiverNewBeanItem1List.get(j);
                            ApproveContactGroupItem1New approveContactGroupItem1 = new ApproveContactGroupItem1New(mReceiverNewBeanItem1);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if(mReceiverNewBeanItem2List!=null&&mReceiverNewBeanItem2List.size()>0){
                                for (int k = 0; k < mReceiverNewBeanItem2List.size(); k++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = mReceiverNewBeanItem2List.get(k);
                                    ApproveContactGroupItem2New approveContactGroupItem2 = new ApproveContactGroupItem2New(mReceiverNewBeanItem2);
                                    approveContactGroupItem1.addSubItem(approveContactGroupItem2);
                                }
                                // Only a class row with at least one user is attached. A class
                                // with an empty user list stays in mReceiverNewBeanToals but is
                                // left out of the displayed tree.
                                approveContactGroupItem0.addSubItem(approveContactGroupItem1);
                            }
                        }
                    }
                    res.add(approveContactGroupItem0);
                }
            }
        }
        // A new adapter and layout manager are attached on every call, so approval_people_pull
        // must already be bound before this runs.
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        approval_people_pull.setLayoutManager(linearLayoutManager);
    }
    /**
     * 0级目录
     */
    private void ZeroStudentDate(){
        // Both lists are rebuilt from scratch on each call, and mDic must be non-null. A section
        // is added only when its label in mDic is non-null and non-empty, and that label becomes
        // the header text. A section with a label but no people still appears as an empty header.
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();
        if(mDic.getAppendUserList()!=null&&!TextUtils.equals(mDic.getAppendUserList(), "")){ //相关人
            ReceiverNewBeanToal2 mReceiverNewBeanToal = new ReceiverNewBeanToal2();
            mReceiverNewBeanToal.setItemName(mDic.getAppendUserList());
            mReceiverNewBeanToal.setItemIsSelector(false);
            mReceiverNewBeanToal.setItemExpand(true);
            mReceiverNewBeanToal.setAvatarImg("");
            mReceiverNewBeanToal.setItemID(-1);
            mReceiverNewBeanToal.setItemIDTag("");
            mReceiverNewBeanToal.setItemParent0Tag("mAppendUserListStudent");
            if(mAppendUserListStudent!=null&&mAppendUserListStudent.size()>0){
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
                for (int i = 0; i < mAppendUserListStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.AppendUserListBean bean = mAppendUserListStudent.get(i);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setAvatarImg(""+bean.getAvatarImg());
                    mReceiverNewBeanItem1.setItemName(bean.getName());
                    mReceiverNewBeanItem1.setItemID(bean.getId());
                    mReceiverNewBeanItem1.setPersonCount(bean.getPersonCount());
                    String groupName = bean.getGroupName();
                    if(TextUtils.equals("persons",  groupName)){ //普通老师
                        mReceiverNewBeanItem1.setItemIDTag("studentId");
                        // Only "persons" entries are recorded by ID, not groups such as classes or
                        // posts. A later put with the same ID replaces the name. This method never
                        // removes entries, so the map keeps people from earlier builds.
                        consultPeoleMap.put(bean.getId(), bean.getName());
                    }else if(TextUtils.equals("class",  groupName)){ //班级
                        // Class and grade tags depend on the current side. A value of 0 gives
                        // teacher tags and 1 gives parent tags. Any other value leaves the tag
                        // unset.
                        if(mCurrentItemLeftOrRight==0){ //班级老师
                            mReceiverNewBeanItem1.setItemIDTag("TeacherClassId");
                        }else if(mCurrentItemLeftOrRight==1){ //班级家长
                            mReceiverNewBeanItem1.setItemIDTag("classId");
                        }
                    }else if(TextUtils.equals("year",  groupName)||TextUtils.equals("grade",  groupName)){ //年级
                        if(mCurrentItemLeftOrRight==0){ //年级老师
                            mReceiverNewBeanItem1.setItemIDTag("TeacherYearId");
                        }else if(mCurrentItemLeftOrRight==1){ //年级家长
                            mReceiverNewBeanItem1.setItemIDTag("yearId");
                        }
                    }else if(TextUtils.equals("post",  groupName)){ //岗位
                        mReceiverNewBeanItem1.setItemIDTag("postId");
                    }else if(TextUtils.equals("virtual",  groupName)){ //虚拟组
                        mReceiverNewBeanItem1.setItemIDTag("virtualId");
                    }else if(TextUtils.equals("role",  groupName)){ //角色
                        mReceiverNewBeanItem1.setItemIDTag("RoleId");
                    }else if(TextUtils.equals("AllClass",  groupName)){ //全部班级
                        mReceiverNewBeanItem1.setItemIDTag("mClasslist");
                    }else if(TextUtils.equals("AllGrade",  groupName)){ //全部年级
                        mReceiverNewBeanItem1.setItemIDTag("mYearlist");
                    }else if(TextUtils.equals("AllDuty",  groupName)){ //全部岗位
                        mReceiverNewBeanItem1.setItemIDTag("mPostlist");
                    }else if(TextUtils.equals("AllVirtual",  groupName)){ //全部虚拟组
                        mReceiverNewBeanItem1.setItemIDTag("mVirtuallist");
                    }else if(TextUtils.equals("AllRole",  groupName)){ //全部角色
                        mReceiverNewBeanItem1.setItemIDTag("mUsers");
                    }else if(TextUtils.equals("AllClassTeacher",  groupName)){ //全校老师班级
                        mReceiverNewBeanItem1.setItemIDTag("mClasslist");
                    }else if(TextUtils.equals("AllGradeTeacher",  groupName)){ //全校老师年级 Grade
                        mReceiverNewBeanItem1.setItemIDTag("mYearlist");
                    }
                    else{
                        mReceiverNewBeanItem1.setItemIDTag("studentId");
                    }
                    // This is called after the ID tag has been chosen and receives the raw group
                    // name.
                    Item1SetTag2(mReceiverNewBeanItem1, groupName);
                    mReceiverNewBeanItem1.setItemExpand(true);
                    mReceiverNewBeanItem1.setItemParent0Tag("mAppendUserListStudent");
                    mReceiverNewBeanItem1s.add(mReceiverNewBeanItem1);
                }
                mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            }else{
                mReceiverNewBeanToal.setReceiverNewBeanItem1List(new ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1>());
            }
            // Sections in mReceiverNewBeanToals2 keep this order: related people, principals, then
            // administrators.
            mReceiverNewBeanToals2.add(mReceiverNewBeanToal);
        }
        if(mDic.getYzlist()!=null&&!TextUtils.equals(mDic.getYzlist(), "")){ //园长
            ReceiverNewBeanToal2 mReceiverNewBeanToal = new ReceiverNewBeanToal2();
            mReceiverNewBeanToal.setItemName(mDic.getYzlist());
            mReceiverNewBeanToal.setItemTag("mYzlist");
            mReceiverNewBeanToal.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
            if(mYzlist!=null&&mYzlist.size()>0){
                for (int i = 0; i < mYzlist.size(); i++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.YzlistBean mGlylistBean = mYzlist.get(i);
                    mReceiverNewBeanItem1.setItemID(mGlylistBean.getId()); //园长ID
                    mReceiverNewBeanItem1.setItemIDTag("studentId");
                    mReceiverNewBeanItem1.setItemName(mGlylistBean.getName());
                    mReceiverNewBeanItem1.setAvatarImg(""+mGlylistBean.getAvatarImg());
                    mReceiverNewBeanItem1.setItemTag("mYzlist"+i);
                    consultPeoleMap.put(mGlylistBean.getId(), mGlylistBean.getName());
                    mReceiverNewBeanItem1s.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            mReceiverNewBeanToals2.add(mReceiverNewBeanToal);

        }
        if(mDic.getGlylist()!=null&&!TextUtils.equals(mDic.getGlylist(), "")){ //管理员
            ReceiverNewBeanToal2 mReceiverNewBeanToal = new ReceiverNewBeanToal2();
            mReceiverNewBeanToal.setItemName(mDic.getGlylist());
            mReceiverNewBeanToal.setItemTag("mGlylistStudent");
            mReceiverNewBeanToal.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
            if(mGlylistStudent!=null&&mGlylistStudent.size()>0){
                for (int i = 0; i < mGlylistStudent.size(); i++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.GlylistBean mGlylistBean = mGlylistStudent.get(i);
                    mReceiverNewBeanItem1.setItemID(mGlylistBean.getId()); //管理员ID
                    mReceiverNewBeanItem1.setItemIDTag("studentId");
                    mReceiverNewBeanItem1.setItemName(mGlylistBean.getName());
                    mReceiverNewBeanItem1.setAvatarImg(mGlylistBean.getAvatarImg());
                    mReceiverNewBeanItem1.setItemTag("mGlylistStudent"+i);
                    mReceiverNewBeanItem1s.add(mReceiverNewBeanItem1);
                    consultPeoleMap.put(mGlylistBean.getId(), mGlylistBean.getName());
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            mReceiverNewBeanToals2.add(mReceiverNewBeanToal);

        }
        if(mDic.getClassuserlist()!=null&&!TextUtils.equals(mDic.getClassuserlist(), "")){ //老师
            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemName(mDic.getClassuserlist());
            mReceiverNewBeanToal.setItemTag("mClassuserlistStudent");
            mReceiverNewBeanToal.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
            if(mClassuserlistStudent!=null&&mClassuserlistStudent.size()>0){
                for (int i = 0; i < mClassuserlistStudent.size(); i++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean mClassuserlistBean = mClassuserlistStudent.get(i);
                    mReceiverNewBeanItem1.setItemID(mClassuserlistBean.getId());
                    mReceiverNewBeanItem1.setItemIDTag("TeacherClassId");
                    mReceiverNewBeanItem1.setItemName(mClassuserlistBean.getName());
                    mReceiverNewBeanItem1.setAvatarImg("");
                    // The index matches the row's position because every class becomes a row. The
                    // tag is rewritten from the header tag in the pass below anyway.
                    mReceiverNewBeanItem1.setItemTag("mClassuserlistStudent@" + i);
                    List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = mClassuserlistBean.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = new ArrayList<>();
                    if(userList!=null&&userList.size()>0){
                        for (int j = 0; j < userList.size(); j++) {
                            ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean mUserListBean = userList.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(mUserListBean.getName());
                            mReceiverNewBeanItem2.setItemID(mUserListBean.getId());
                            mReceiverNewBeanItem2.setAvatarImg(mUserListBean.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(mUserListBean.getId(), mUserListBean.getName());
                            mReceiverNewBeanItem2s.add(mReceiverNewBeanItem2);
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2s);
                    mReceiverNewBeanItem1s.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);

        }
        if(mReceiverNewBeanToals!=null&&mReceiverNewBeanToals.size()>0){
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal mReceiverNewBeanToal = mReceiverNewBeanToals.get(i);
                mReceiverNewBeanToal.setItemExpand(true);
                mReceiverNewBeanToal.setAvatarImg("");
                // The header starts as selected and the loop below can only clear it.
                mReceiverNewBeanToal.setItemIsSelector(true);
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                if(mReceiverNewBeanItem1List!=null&&mReceiverNewBeanItem1List.size()>0){
                    for (int j = 0; j < mReceiverNewBeanItem1List.size(); j++) {
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mReceiverNewBeanItem1List.get(j);
                        mReceiverNewBeanItem1.setItemExpand(true);
                        mReceiverNewBeanItem1.setAvatarImg("");
                        // Tags encode position: the header tag, then "@" and the row index, then
                        // "@" and the user index. For example, "mClassuserlistStudent@2@0" is the
                        // first user of the third class. They are rewritten here so they always
                        // match the current list order.
                        mReceiverNewBeanItem1.setItemTag(mReceiverNewBeanToal.getItemTag()+"@"+j);
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();

                            // The check below reads the class row's selection state as Item1SetTag
                            // leaves it, since nothing earlier in this method sets it on the row.
                            Item1SetTag(mReceiverNewBeanItem1, mReceiverNewBeanItem1.getItemIDTag());
                            if(mReceiverNewBeanItem1.isItemIsSelector()){ //1级别的点击了选择
                                if(mReceiverNewBeanItem2List!=null&&mReceiverNewBeanItem2List.size()>0){
                                    // The row is already selected in this branch, so all its users
                                    // are marked selected to follow it.
                                    mReceiverNewBeanItem1.setItemIsSelector(true);
                                    for (int k = 0; k < mReceiverNewBeanItem2List.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = mReceiverNewBeanItem2List.get(k);
                                        mReceiverNewBeanItem2.setItemExpand(true);
                                        mReceiverNewBeanItem2.setItemIsSelector(true);
                                        mReceiverNewBeanItem2.setItemTag(mReceiverNewBeanToal.getItemTag()+"@"+j+"@"+k);

                                    }
                                }
                            }else{
                                // Any class row that is not selected outright clears the header,
                                // so a header stays selected only when Item1SetTag left every one
                                // of its class rows selected.
                                mReceiverNewBeanToal.setItemIsSelector(false);
                                if(mReceiverNewBeanItem2List!=null&&mReceiverNewBeanItem2List.size()>0){
                                    // Start the row as selected and drop it at the first user
                                    // Item2SetTag leaves unselected, so the row ends selected only
                                    // if all its users are. A row with no users stays unselected.
                                    mReceiverNewBeanItem1.setItemIsSelector(true);
                                    for (int k = 0; k < mReceiverNewBeanItem2List.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = mReceiverNewBeanItem2List.get(k);
                                        mReceiverNewBeanItem2.setItemExpand(true);
                                        Item2SetTag(mReceiverNewBeanItem2);
                                        if(!mReceiverNewBeanItem2.isItemIsSelector()){
                                            mReceiverNewBeanItem1.setItemIsSelector(false);
                                            mReceiverNewBeanToal.setItemIsSelector(false);
                                        }
                                        mReceiverNewBeanItem2.setItemTag(mReceiverNewBeanToal.getItemTag()+"@"+j+"@"+k);
                                    }
                                }
                            }
                    }
                }else{
                    // A header with no class rows is never left selected.
                    mReceiverNewBeanToal.setItemIsSelector(false);
                }
            }
        }

        if(mReceiverNewBeanToals2!=null&&mReceiverNewBeanToals2.size()>0){
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 mReceiverNewBeanToal = mReceiverNewBeanToals2.get(i);
                mReceiverNewBeanToal.setItemExpand(true);
                mReceiverNewBeanToal.setAvatarImg("");
                // Every section in mReceiverNewBeanToals2 starts unselected on each build,
                // overriding any selection flag set earlier in this method.
                mReceiverNewBeanToal.setItemIsSelector(false);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                if(mReceiverNewBeanItem1List!=null&&mReceiverNewBeanItem1List.size()>0){
                    for (int j = 0; j < mReceiverNewBeanItem1List.size(); j++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mReceiverNewBeanItem1List.get(j);
                        mReceiverNewBeanItem1.setItemExpand(true);
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        // This overwrites the per-person tags set above; for example, the second
                        // principal goes from "mYzlist1" to "mYzlist@1". The related-people header
                        // gets no item tag in this method, so its children are tagged from
                        // whatever getItemTag returns for it.
                        mReceiverNewBeanItem1.setItemTag(mReceiverNewBeanToal.getItemTag()+"@"+j);
                    }
                }
            }
        }
    }
}
