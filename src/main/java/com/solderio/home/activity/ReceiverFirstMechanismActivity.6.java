package com.solderio.home.activity;
import android.content.Context;
import android.text.TextUtils;

import cn.trinea.android.common.util.PreferencesUtils;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ReceiverNewBean;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//第一种机制  展开平铺  支持全选撤选
public class ReceiverFirstMechanismActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private Context mContext;

    /**
     * When true, the final pass takes the role section's selection without checking each item
     * through Item1SetTag.
     */
    private boolean isAdminAll = false;
    /**
     * 0 selects the Teacher-prefixed class and grade id tags, 1 the plain ones.
     */
    private int mCurrentItemLeftOrRight = 0;

    private List<ReceiverNewBean.DataBean.YearlistBean> mYearlist;
    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist;
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;
    private List<ReceiverNewBean.ClassYearlistBean> mClassYearlist;

    private List<ReceiverNewBean.DataBean.UsersBean> mUsers;

    private List<ReceiverNewBean.DataBean.VirtuallistBean> mVirtuallist;
    private List<ReceiverNewBean.DataBean.PostlistBean> mPostlist;

    private List<ReceiverNewBean.DataBean.AppendUserListBean> mAppendUserList;
    private ReceiverNewBean.DataBean.ApproverBean mApprover;
    private ReceiverNewBean.DataBean.ShownamesBean mShownames;

    //各板块接口数据
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;//相同id
    /**
     * Here this holds only the append-user section; every other section goes into
     * mReceiverNewBeanToals2's sibling list, mReceiverNewBeanToals.
     */
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;//不同id

    /**
     * Maps a person id to a display name and is filled from every section that lists people.
     * ZeroDate never clears it, so repeated calls keep old entries. A person listed in several
     * sections keeps the name written last, and the post section is written last.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap<>();

    //对一些多id的数据处理成一个同id的数据
    private void ZeroDate() {//相同id、不同id 用两个大类型存储

        // Rebuilds both section lists from the loaded fields on each call. mShownames must be
        // non-null, since it is read without a check. Sections are appended in a fixed order:
        // approver, grade, class, class-with-people, role, other, post.
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();
        ReceiverNewBeanToal2 receiverNewBeanToal2;
        ReceiverNewBeanToal receiverNewBeanToal;

        //附加人员，同id为一组
        if (mShownames.getAppendUserList() != null && !TextUtils.equals(mShownames.getAppendUserList(), "")) {
            receiverNewBeanToal2 = new ReceiverNewBeanToal2();
            receiverNewBeanToal2.setItemName(mShownames.getAppendUserList());
            receiverNewBeanToal2.setItemIsSelector(false);
            receiverNewBeanToal2.setItemExpand(true);
            receiverNewBeanToal2.setAvatarImg("");
            // The header has id -1 and an empty id tag; it does not refer to a single record.
            receiverNewBeanToal2.setItemID(-1);
            receiverNewBeanToal2.setItemIDTag("");
            receiverNewBeanToal2.setItemParent0Tag("mAppendUserList");

            if (mAppendUserList != null && mAppendUserList.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1s2 = new ArrayList<>();
                ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem12;
                for (int i = 0; i < mAppendUserList.size(); i++) {
                    ReceiverNewBean.DataBean.AppendUserListBean appendUserListBean = mAppendUserList.get(i);
                    receiverNewBeanItem12 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    receiverNewBeanItem12.setAvatarImg("" + appendUserListBean.getAvatarImg());
                    receiverNewBeanItem12.setItemName(appendUserListBean.getName());
                    receiverNewBeanItem12.setItemID(appendUserListBean.getId());
                    String groupName = appendUserListBean.getGroupName();
                    // Group names are matched case-sensitively. "year" and "grade" give the same
                    // tag, and the "All..." names give the tag of a whole section list rather than
                    // an id kind.
                    if (TextUtils.equals("persons", groupName)) {//人员
                        receiverNewBeanItem12.setItemIDTag("studentId");
                        consultPeoleMap.put(appendUserListBean.getId(), appendUserListBean.getName());
                    } else if (TextUtils.equals("class", groupName)) {//班级
                        // The tag depends on mCurrentItemLeftOrRight: 0 gives the Teacher-prefixed
                        // tag, 1 the plain one. Any other value leaves the class or grade tag
                        // unset. The same rule applies in the grade, class and class-with-people
                        // sections below.
                        if (mCurrentItemLeftOrRight == 0) {
                            receiverNewBeanItem12.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            receiverNewBeanItem12.setItemIDTag("classId");
                        }
                    } else if (TextUtils.equals("year", groupName) || TextUtils.equals("grade", groupName)) {//年级
                        if (mCurrentItemLeftOrRight == 0) {
                            receiverNewBeanItem12.setItemIDTag("TeacherYearId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            receiverNewBeanItem12.setItemIDTag("yearId");
                        }
                    } else if (TextUtils.equals("post", groupName)) {//岗位
                        receiverNewBeanItem12.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", groupName)) {//其他
                        receiverNewBeanItem12.setItemIDTag("virtualId");
                    } else if (TextUtils.equals("role", groupName)) {//角色
                        receiverNewBeanItem12.setItemIDTag("RoleId");
                    } else if (TextUtils.equals("AllClass", groupName)) {//所有班级
                        receiverNewBeanItem12.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGrade", groupName)) {//所有年级
                        receiverNewBeanItem12.setItemIDTag("mYearlist");
                    } else if (TextUtils.equals("AllDuty", groupName)) {//所有岗位
                        receiverNewBeanItem12.setItemIDTag("mPostlist");
                    } else if (TextUtils.equals("AllVirtual", groupName)) {//所有其它
                        receiverNewBeanItem12.setItemIDTag("mVirtuallist");
                    } else if (TextUtils.equals("AllRole", groupName)) {//所有角色
                        receiverNewBeanItem12.setItemIDTag("mUsers");
                    } else {
                        // Any other group name, null included, is tagged like "persons". Unlike
                        // "persons", its name is not put into consultPeoleMap.
                        receiverNewBeanItem12.setItemIDTag("studentId");
                    }

                    // Item1SetTag2 runs after the id tag is set and receives the raw group name.
                    Item1SetTag2(receiverNewBeanItem12, groupName);
                    receiverNewBeanItem12.setItemExpand(true);
                    // Append-user items carry the parent tag of their section, like the header
                    // above.
                    receiverNewBeanItem12.setItemParent0Tag("mAppendUserList");
                    mReceiverNewBeanItem1s2.add(receiverNewBeanItem12);
                }
                receiverNewBeanToal2.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s2);
            } else {
                // An empty list, not null, when there are no append users.
                receiverNewBeanToal2.setReceiverNewBeanItem1List(new ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1>());
            }
            mReceiverNewBeanToals2.add(receiverNewBeanToal2);
        }

        //审批者
        if (mApprover != null) {
            receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemIDTag("");
            receiverNewBeanToal.setItemParent0Tag("mApprover");
            receiverNewBeanToal.setItemTag("mApprover");
            receiverNewBeanToal.setItemIsSelector(false);
            receiverNewBeanToal.setItemExpand(true);
            // String concatenation turns a null group name into the text "null" rather than null.
            // The same holds for names and avatars built with "" + below.
            receiverNewBeanToal.setItemName("" + mApprover.getGroupName());
            // With no groups, no item list is assigned to this header here.
            if (mApprover.getGroupList() != null && mApprover.getGroupList().size() > 0) {
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
                ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = null;
                for (int i = 0; i < mApprover.getGroupList().size(); i++) {
                    receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewBean.DataBean.ApproverBean.GroupListBean groupListBean = (ReceiverNewBean.DataBean.ApproverBean.GroupListBean) mApprover.getGroupList().get(i);
                    receiverNewBeanItem1.setAvatarImg("");
                    receiverNewBeanItem1.setItemName("" + groupListBean.getName());
                    receiverNewBeanItem1.setItemExpand(true);
                    receiverNewBeanItem1.setItemIsSelector(false);
                    receiverNewBeanItem1.setItemID(-1);
                    // These tags do not survive: the approver header sits in
                    // mReceiverNewBeanToals, so the final pass rewrites items to "mApprover@i" and
                    // people to "mApprover@i@j".
                    receiverNewBeanItem1.setItemTag("mApprover" + i);
                    receiverNewBeanItem1.setItemIDTag("");
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = new ArrayList<>();
                    List<ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean> teaUserBeans = groupListBean.getTeaUser();
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = null;
                    if (teaUserBeans != null && teaUserBeans.size() > 0) {
                        for (int j = 0; j < teaUserBeans.size(); j++) {//人员
                            receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();

                            ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean teaUserBean = teaUserBeans.get(j);
                            receiverNewBeanItem2.setItemID(teaUserBean.getUserId());
                            receiverNewBeanItem2.setItemName("" + teaUserBean.getName());
                            receiverNewBeanItem2.setAvatarImg("" + teaUserBean.getAvatarImg());
                            receiverNewBeanItem2.setItemIDTag("studentId");
                            receiverNewBeanItem2.setItemTag("mApprover" + i + j);
                            receiverNewBeanItem2.setItemIsSelector(false);
                            receiverNewBeanItem2.setItemExpand(true);
                            mReceiverNewBeanItem2s.add(receiverNewBeanItem2);
                            consultPeoleMap.put(teaUserBean.getUserId(), teaUserBean.getName());
                        }
                    }
                    receiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2s);
                    mReceiverNewBeanItem1s.add(receiverNewBeanItem1);
                }
                receiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            }
            mReceiverNewBeanToals.add(receiverNewBeanToal);
        }

        //班级按年级归类
        mClassYearlist = new ArrayList<>();
        ArrayList gradeIds = new ArrayList<>();
        if (mClasslist != null && mClasslist.size() > 0) {
            for (int i = 0; i < mClasslist.size(); i++) {
                List<ReceiverNewBean.ClassYearlistBean.ClassesList> classesLists = new ArrayList<>();
                ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                // Resets the source class's own flag, not just the copies made below.
                classlistBean.setSelector(false);
                int gradeId = classlistBean.getGradeId();
                String gradeName = classlistBean.getGradeName();
                // gradeId is autoboxed to Integer here, so contains compares by value.
                if (!gradeIds.contains(gradeId)) {
                    gradeIds.add(Integer.valueOf(gradeId));
                    ReceiverNewBean.ClassYearlistBean classYearlistBean = new ReceiverNewBean.ClassYearlistBean();
                    classYearlistBean.setGradeId(gradeId);
                    classYearlistBean.setGradeName(gradeName);
                    Debug.e("gradeName", gradeName);
                    classYearlistBean.setSelector(false);
                    classesLists.clear();
                    for (int j = 0; j < mClasslist.size(); j++) {
                        if (mClasslist.get(j).getGradeId() == gradeId) {
                            ReceiverNewBean.ClassYearlistBean.ClassesList classesList = new ReceiverNewBean.ClassYearlistBean.ClassesList();
                            classesList.setId(mClasslist.get(j).getId());
                            classesList.setName(mClasslist.get(j).getName());
                            classesList.setSelector(false);
                            classesLists.add(classesList);
                        }
                    }
                    classYearlistBean.setClasessList(classesLists);
                    mClassYearlist.add(classYearlistBean);
                }
            }
        }

        //部分角色不显示年级、班级板块
        if (mUser.getRoleId() != 11 && mUser.getRoleId() != 13 && mUser.getRoleId() != 14 && mUser.getRoleId() != 15 && mUser.getRoleId() != 16
                && (mUser.getRoleId() != 8 || !PreferencesUtils.getString(mContext, "classIds").isEmpty())
                && (mUser.getRoleId() != 9 || !PreferencesUtils.getString(mContext, "classIds").isEmpty())) {
            //年级数据
            if (mShownames.getYearlist() != null && !TextUtils.equals(mShownames.getYearlist(), "")) {
                receiverNewBeanToal = new ReceiverNewBeanToal();
                receiverNewBeanToal.setItemName(mShownames.getYearlist());
                receiverNewBeanToal.setItemTag("mYearlist");
                receiverNewBeanToal.setItemIDTag("");
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
                ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = null;
                if (mYearlist != null && mYearlist.size() > 0) {
                    for (int i = 0; i < mYearlist.size(); i++) {
                        ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                        receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        receiverNewBeanItem1.setItemName(yearlistBean.getName());
                        receiverNewBeanItem1.setItemID(yearlistBean.getId());
                        if (mCurrentItemLeftOrRight == 0) {
                            receiverNewBeanItem1.setItemIDTag("TeacherYearId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            receiverNewBeanItem1.setItemIDTag("yearId");
                        }
                        List<ReceiverNewBean.DataBean.UserListBean> userListBeans = yearlistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = new ArrayList<>();
                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = null;
                        if (userListBeans != null && userListBeans.size() > 0) {
                            for (int j = 0; j < userListBeans.size(); j++) {//人员
                                receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                ReceiverNewBean.DataBean.UserListBean userListBean = userListBeans.get(j);
                                receiverNewBeanItem2.setItemName(userListBean.getName());
                                receiverNewBeanItem2.setItemID(userListBean.getId());
                                receiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg());
                                receiverNewBeanItem2.setItemIDTag("studentId");
                                mReceiverNewBeanItem2s.add(receiverNewBeanItem2);
                                consultPeoleMap.put(userListBean.getId(), userListBean.getName());
                            }
                        }
                        receiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2s);
                        mReceiverNewBeanItem1s.add(receiverNewBeanItem1);
                    }
                }
                receiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
                mReceiverNewBeanToals.add(receiverNewBeanToal);
            }

            //班级数据
            if (mShownames.getClasslist() != null && !TextUtils.equals(mShownames.getClasslist(), "")) {
                receiverNewBeanToal = new ReceiverNewBeanToal();
                receiverNewBeanToal.setItemName(mShownames.getClasslist());
                receiverNewBeanToal.setItemTag("mClasslist");
                receiverNewBeanToal.setItemIDTag("");
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
                ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = null;
                if (mClasslist != null && mClasslist.size() > 0) {
                    for (int i = 0; i < mClasslist.size(); i++) {
                        ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                        receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        receiverNewBeanItem1.setItemName(classlistBean.getName());
                        receiverNewBeanItem1.setItemID(classlistBean.getId());
                        if (mCurrentItemLeftOrRight == 0) {
                            receiverNewBeanItem1.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            receiverNewBeanItem1.setItemIDTag("classId");
                        }
                        List<ReceiverNewBean.DataBean.UserListBean> userListBeans = classlistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = new ArrayList<>();
                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = null;
                        if (userListBeans != null && userListBeans.size() > 0) {//人员
                            for (int j = 0; j < userListBeans.size(); j++) {
                                receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                ReceiverNewBean.DataBean.UserListBean userListBean = userListBeans.get(j);
                                receiverNewBeanItem2.setItemName(userListBean.getName());
                                receiverNewBeanItem2.setItemID(userListBean.getId());
                                receiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg());
                                receiverNewBeanItem2.setItemIDTag("studentId");
                                mReceiverNewBeanItem2s.add(receiverNewBeanItem2);
                                consultPeoleMap.put(userListBean.getId(), userListBean.getName());
                            }
                        }
                        receiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2s);
                        mReceiverNewBeanItem1s.add(receiverNewBeanItem1);
                    }
                }
                receiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
                mReceiverNewBeanToals.add(receiverNewBeanToal);
            }

            //班级和人的数据
            if (mShownames.getClassuserlist() != null && !TextUtils.equals(mShownames.getClassuserlist(), "")) {
                receiverNewBeanToal = new ReceiverNewBeanToal();
                receiverNewBeanToal.setItemName(mShownames.getClassuserlist());
                receiverNewBeanToal.setItemTag("mClassUserlist");
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
                ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = null;
                if (mClassUserlist != null && mClassUserlist.size() > 0) {
                    for (int i = 0; i < mClassUserlist.size(); i++) {
                        ReceiverNewBean.DataBean.ClassUserlistBean classUserlistBean = mClassUserlist.get(i);
                        receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        receiverNewBeanItem1.setItemName(classUserlistBean.getName());
                        receiverNewBeanItem1.setItemID(classUserlistBean.getId());
                        if (mCurrentItemLeftOrRight == 0) {
                            receiverNewBeanItem1.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            receiverNewBeanItem1.setItemIDTag("classId");
                        }
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userListBeans = classUserlistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = new ArrayList<>();
                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = null;
                        if (userListBeans != null && userListBeans.size() > 0) {//人员
                            for (int j = 0; j < userListBeans.size(); j++) {
                                receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean userListBean = userListBeans.get(j);
                                // The true name wins whenever it is non-null. The plain name is
                                // used only for a null true name, so an empty true name is kept.
                                receiverNewBeanItem2.setItemName(userListBean.getTrueName() == null ? userListBean.getName() : userListBean.getTrueName());
                                // People here are identified by getUserId, as in the approver,
                                // other and post sections. Grade, class and role people use getId
                                // instead, and both kinds of id go into consultPeoleMap as keys.
                                receiverNewBeanItem2.setItemID(userListBean.getUserId());
                                receiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg());
                                receiverNewBeanItem2.setItemIDTag("studentId");
                                mReceiverNewBeanItem2s.add(receiverNewBeanItem2);
                                consultPeoleMap.put(userListBean.getUserId(), userListBean.getTrueName() == null ? userListBean.getName() : userListBean.getTrueName());
                            }
                        }
                        receiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2s);
                        mReceiverNewBeanItem1s.add(receiverNewBeanItem1);
                    }
                }
                receiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
                mReceiverNewBeanToals.add(receiverNewBeanToal);
            }
        }
        //角色数据
        if (mShownames.getUsers() != null && !TextUtils.equals(mShownames.getUsers(), "")) {
            receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemName(mShownames.getUsers());
            receiverNewBeanToal.setItemTag("mUsers");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
            ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = null;
            if (mUsers != null && mUsers.size() > 0) {
                for (int i = 0; i < mUsers.size(); i++) {
                    ReceiverNewBean.DataBean.UsersBean usersBean = mUsers.get(i);
                    receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    receiverNewBeanItem1.setItemName(usersBean.getName());
                    // A role item carries the role id as its id, which matches its "RoleId" tag.
                    receiverNewBeanItem1.setItemID(usersBean.getRoleId());
                    receiverNewBeanItem1.setItemIDTag("RoleId");
                    List<ReceiverNewBean.DataBean.UsersBean.ListBeanXX> listBeanXXES = usersBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = new ArrayList<>();
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = null;
                    if (listBeanXXES != null && listBeanXXES.size() > 0) {//人员
                        for (int j = 0; j < listBeanXXES.size(); j++) {
                            receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.UsersBean.ListBeanXX listBeanXX = listBeanXXES.get(j);
                            receiverNewBeanItem2.setItemName(listBeanXX.getName());
                            receiverNewBeanItem2.setItemID(listBeanXX.getId());
                            receiverNewBeanItem2.setAvatarImg(listBeanXX.getAvatarImg());
                            receiverNewBeanItem2.setItemIDTag("studentId");
                            mReceiverNewBeanItem2s.add(receiverNewBeanItem2);
                            consultPeoleMap.put(listBeanXX.getId(), listBeanXX.getName());
                        }
                    }
                    receiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2s);
                    mReceiverNewBeanItem1s.add(receiverNewBeanItem1);
                }
            }
            receiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            mReceiverNewBeanToals.add(receiverNewBeanToal);
        }

        if (mShownames.getVirtuallist() != null && !TextUtils.equals(mShownames.getVirtuallist(), "")) {
            //其它数据
            receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemName(mShownames.getVirtuallist());
            receiverNewBeanToal.setItemTag("mVirtuallist");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
            ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = null;
            if (mVirtuallist != null && mVirtuallist.size() > 0) {
                for (int i = 0; i < mVirtuallist.size(); i++) {
                    ReceiverNewBean.DataBean.VirtuallistBean virtuallistBean = mVirtuallist.get(i);
                    receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    receiverNewBeanItem1.setItemName(virtuallistBean.getName());
                    receiverNewBeanItem1.setItemID(virtuallistBean.getId());
                    receiverNewBeanItem1.setItemIDTag("virtualId");
                    List<ReceiverNewBean.DataBean.VirtuallistBean.ListBean> listBeans = virtuallistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = new ArrayList<>();
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = null;
                    if (listBeans != null && listBeans.size() > 0) {//人员
                        for (int j = 0; j < listBeans.size(); j++) {
                            receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.VirtuallistBean.ListBean listBean = listBeans.get(j);
                            // Other and post people take their name from getTrueName with no
                            // fallback to a plain name.
                            receiverNewBeanItem2.setItemName(listBean.getTrueName());
                            receiverNewBeanItem2.setItemID(listBean.getUserId());
                            receiverNewBeanItem2.setAvatarImg(listBean.getAvatarImg());
                            receiverNewBeanItem2.setItemIDTag("studentId");
                            mReceiverNewBeanItem2s.add(receiverNewBeanItem2);
                            consultPeoleMap.put(listBean.getUserId(), listBean.getTrueName());
                        }
                    }
                    receiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2s);
                    mReceiverNewBeanItem1s.add(receiverNewBeanItem1);
                }
            }
            receiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            mReceiverNewBeanToals.add(receiverNewBeanToal);
        }

        //岗位数据
        if (mShownames.getPostlist() != null && !TextUtils.equals(mShownames.getPostlist(), "")) {
            receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemName(mShownames.getPostlist());
            receiverNewBeanToal.setItemTag("mPostlist");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
            ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = null;
            if (mPostlist != null && mPostlist.size() > 0) {
                for (int i = 0; i < mPostlist.size(); i++) {
                    ReceiverNewBean.DataBean.PostlistBean postlistBean = mPostlist.get(i);
                    receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    receiverNewBeanItem1.setItemName(postlistBean.getName());
                    receiverNewBeanItem1.setItemID(postlistBean.getId());
                    receiverNewBeanItem1.setItemIDTag("postId");
                    List<ReceiverNewBean.DataBean.PostlistBean.ListBeanX> listBeanXES = postlistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = new ArrayList<>();
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = null;
                    if (listBeanXES != null && listBeanXES.size() > 0) {//人员
                        for (int j = 0; j < listBeanXES.size(); j++) {
                            receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.PostlistBean.ListBeanX listBeanX = listBeanXES.get(j);
                            receiverNewBeanItem2.setItemName(listBeanX.getTrueName());
                            receiverNewBeanItem2.setItemID(listBeanX.getUserId());
                            receiverNewBeanItem2.setAvatarImg(listBeanX.getAvatarImg());
                            receiverNewBeanItem2.setItemIDTag("studentId");
                            mReceiverNewBeanItem2s.add(receiverNewBeanItem2);
                            consultPeoleMap.put(listBeanX.getUserId(), listBeanX.getTrueName());
                        }
                    }
                    receiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2s);
                    mReceiverNewBeanItem1s.add(receiverNewBeanItem1);
                }
            }
            receiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            mReceiverNewBeanToals.add(receiverNewBeanToal);
        }
        //添加选中状态
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal receiverNewBeanToal1 = mReceiverNewBeanToals.get(i);
                receiverNewBeanToal1.setItemExpand(true);
                receiverNewBeanToal1.setAvatarImg("");
                receiverNewBeanToal1.setItemIsSelector(true);
                // With isAdminAll the role section skips Item1SetTag and the per-person check. Its
                // header stays selected, each role with at least one person is marked selected,
                // and each person only goes through Item2SetTag.
                if (TextUtils.equals("mUsers", receiverNewBeanToal1.getItemTag()) && isAdminAll) {//管理员全部人员
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = receiverNewBeanToal1.getReceiverNewBeanItem1List();
                    if (mReceiverNewBeanItem1s != null && mReceiverNewBeanItem1s.size() > 0) {
                        for (int j = 0; j < mReceiverNewBeanItem1s.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = mReceiverNewBeanItem1s.get(j);
                            receiverNewBeanItem1.setItemExpand(true);
                            receiverNewBeanItem1.setAvatarImg("");
                            receiverNewBeanItem1.setItemTag(receiverNewBeanToal1.getItemTag() + "@" + j);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = receiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if (mReceiverNewBeanItem2s != null && mReceiverNewBeanItem2s.size() > 0) {
                                receiverNewBeanItem1.setItemIsSelector(true);
                                for (int k = 0; k < mReceiverNewBeanItem2s.size(); k++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = mReceiverNewBeanItem2s.get(k);
                                    receiverNewBeanItem2.setItemExpand(true);
                                    Item2SetTag(receiverNewBeanItem2);
                                    receiverNewBeanItem2.setItemTag(receiverNewBeanToal1.getItemTag() + "@" + j + "@" + k);
                                }
                            }
                        }
                    }
                } else {
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = receiverNewBeanToal1.getReceiverNewBeanItem1List();
                    if (mReceiverNewBeanItem1s != null && mReceiverNewBeanItem1s.size() > 0) {
                        for (int j = 0; j < mReceiverNewBeanItem1s.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = mReceiverNewBeanItem1s.get(j);
                            receiverNewBeanItem1.setItemExpand(true);
                            receiverNewBeanItem1.setAvatarImg("");
                            receiverNewBeanItem1.setItemTag(receiverNewBeanToal1.getItemTag() + "@" + j);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = receiverNewBeanItem1.getReceiverNewBeanItem2List();

                            // Item1SetTag runs before the selection check and is given the item's
                            // own id tag. The branch below reads the selection flag after this
                            // call.
                            Item1SetTag(receiverNewBeanItem1, receiverNewBeanItem1.getItemIDTag());
                            // A selected item forces all its people to selected, whatever flag
                            // they had before.
                            if (receiverNewBeanItem1.isItemIsSelector()) {
                                if (mReceiverNewBeanItem2s != null && mReceiverNewBeanItem2s.size() > 0) {
                                    receiverNewBeanItem1.setItemIsSelector(true);
                                    for (int k = 0; k < mReceiverNewBeanItem2s.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = mReceiverNewBeanItem2s.get(k);
                                        receiverNewBeanItem2.setItemExpand(true);
                                        receiverNewBeanItem2.setItemIsSelector(true);
                                        receiverNewBeanItem2.setItemTag(receiverNewBeanToal1.getItemTag() + "@" + j + "@" + k);
                                    }
                                }
                            } else {
                                // A header stays selected only if each of its items is already
                                // selected after Item1SetTag. One item that is not clears the
                                // header here, even if every person under that item turns out to
                                // be selected.
                                receiverNewBeanToal1.setItemIsSelector(false);
                                if (mReceiverNewBeanItem2s != null && mReceiverNewBeanItem2s.size() > 0) {
                                    // The item is first assumed selected and is cleared as soon as
                                    // one person is unselected after Item2SetTag. E.g. with three
                                    // people of whom two end up selected, both the item and its
                                    // header end unselected. An item with no people keeps whatever
                                    // flag it had after Item1SetTag.
                                    receiverNewBeanItem1.setItemIsSelector(true);
                                    for (int k = 0; k < mReceiverNewBeanItem2s.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = mReceiverNewBeanItem2s.get(k);
                                        receiverNewBeanItem2.setItemExpand(true);
                                        Item2SetTag(receiverNewBeanItem2);
                                        if (!receiverNewBeanItem2.isItemIsSelector()) {
                                            receiverNewBeanItem1.setItemIsSelector(false);
                                            receiverNewBeanToal1.setItemIsSelector(false);
                                        }
                                        receiverNewBeanItem2.setItemTag(receiverNewBeanToal1.getItemTag() + "@" + j + "@" + k);
                                    }
                                }
                            }
                        }
                    } else {
                        // A section with a null or empty item list ends unselected, so an empty
                        // section never shows as fully selected.
                        receiverNewBeanToal1.setItemIsSelector(false);
                    }
                }
            }
        }

    }

}
