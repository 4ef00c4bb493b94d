package com.solderio.home.fragment.receiverjigou;

import android.app.Fragment;
import android.text.TextUtils;
import com.solderio.home.api.Debug;
import com.solderio.home.bean.ReceiverNewBean;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiverBenJiGouFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {

    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals; // 所有列表集合
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2; // 所有列表集合 第2个

    private ReceiverNewBean.DataBean.ApproverBean mApprover;
    private ReceiverNewBean.DataBean.ShownamesBean mShownames;
    // 班级接收人列表
    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist;
    // 班级信息列表
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;
    private List<ReceiverNewBean.DataBean.YearlistBean> mYearlist;

    /**
     * 0 and 1 choose between the teacher-side ID tags and the plain ones.
     */
    private int mCurrentItemLeftOrRight = 0;

    /**
     * Maps a person id to the display name, filled while the rows are built; a repeated id keeps
     * the last name put.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap<>();


    private List<ReceiverNewBean.ClassYearlistBean> mClassYearlist;//按照年级班级封装成对象

    // 是否是管理 所有员工的角色
    private boolean isAdminAll;
    // 附加接受人对象
    private List<ReceiverNewBean.DataBean.AppendUserListBean> mAppendUserList;


    @SuppressWarnings("unchecked")
    private void ZeroTecherChooseStudentDate() {

        // 在这里做数据的转换，也和班级数据做下拼接
        mReceiverNewBeanToals = new ArrayList<>();

        mReceiverNewBeanToals2 = new ArrayList<>();
        // 1.附加接收人
        if (mShownames.getAppendUserList() != null && !TextUtils.equals(mShownames.getAppendUserList(), "")) {
            ReceiverNewBeanToal2 receiverNewBeanToal2 = new ReceiverNewBeanToal2();
            receiverNewBeanToal2.setItemName(mShownames.getAppendUserList());
            receiverNewBeanToal2.setItemIsSelector(false);
            receiverNewBeanToal2.setItemExpand(true);
            receiverNewBeanToal2.setAvatarImg("");
            // Header rows carry -1 because they stand for a group, not a person or class.
            receiverNewBeanToal2.setItemID(-1);
            receiverNewBeanToal2.setItemIDTag("");

            receiverNewBeanToal2.setItemParent0Tag("mAppendUserList");

            if (mAppendUserList != null && mAppendUserList.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list5 = new ArrayList<>();

                for (int i = 0; i < mAppendUserList.size(); i++) {
                    ReceiverNewBean.DataBean.AppendUserListBean abj = mAppendUserList.get(i);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 bj = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    // Concatenation turns a null avatar into the text "null", not an empty string.
                    bj.setAvatarImg("" + abj.getAvatarImg());
                    bj.setItemName(abj.getName());
                    bj.setItemID(abj.getId());
                    bj.setPersonCount(abj.getPersonCount());
                    String groupName = abj.getGroupName();
                    if (TextUtils.equals("persons", groupName)) {
                        bj.setItemIDTag("studentId");
                        // Only "persons" entries go into the map here; later puts with the same id
                        // overwrite the name.
                        consultPeoleMap.put(abj.getId(), abj.getName());
                    } else if (TextUtils.equals("class", groupName)) {
                        // 0 picks the teacher-side tags and 1 the plain ones; any other value sets
                        // no tag in this branch.
                        if (mCurrentItemLeftOrRight == 0) {
                            bj.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            bj.setItemIDTag("classId");
                        }
                    } else if (TextUtils.equals("year", groupName) || TextUtils.equals("grade", groupName)) {
                        if (mCurrentItemLeftOrRight == 0) {
                            bj.setItemIDTag("TeacherYearId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            bj.setItemIDTag("yearId");
                        }
                    } else if (TextUtils.equals("post", groupName)) {
                        bj.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", groupName)) {
                        // 虚拟班级
                        bj.setItemIDTag("virtualId");
                    } else if (TextUtils.equals("role", groupName)) {
                        bj.setItemIDTag("RoleId");
                    } else if (TextUtils.equals("AllClass", groupName)) {
                        bj.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGrade", groupName)) {
                        bj.setItemIDTag("mYearlist");
                    } else if (TextUtils.equals("AllDuty", groupName)) {
                        bj.setItemIDTag("mPostlist");
                    } else if (TextUtils.equals("AllVirtual", groupName)) {
                        bj.setItemIDTag("mVirtuallist");
                    } else if (TextUtils.equals("AllRole", groupName)) {
                        bj.setItemIDTag("mUsers");
                    } else if (TextUtils.equals("AllClassTeacher", groupName)) {
                        bj.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGradeTeacher", groupName)) {
                        bj.setItemIDTag("mYearlist");
                    } else {
                        // 学生
                        bj.setItemIDTag("studentId");
                    }

                    // Runs after the ID tag is set on bj, so it sees the final tag for this item.
                    Item1SetTag2(bj, groupName);

                    bj.setItemExpand(true);

                    bj.setItemParent0Tag("mAppendUserList");

                    list5.add(bj);
                }

                receiverNewBeanToal2.setReceiverNewBeanItem1List(list5);

            } else {
                // An empty list rather than none, so the header row always has a child list.
                receiverNewBeanToal2.setReceiverNewBeanItem1List(new ArrayList<>());
            }

            mReceiverNewBeanToals2.add(receiverNewBeanToal2);
        }

        // 2.提交给谁审核 mApprover
        if (mApprover != null) {
            ReceiverNewBeanToal toal = new ReceiverNewBeanToal();

            toal.setItemIDTag("");
            toal.setItemParent0Tag("mApprover");

            toal.setItemTag("mApprover");
            toal.setItemIsSelector(false);
            toal.setItemExpand(true);

            toal.setItemName(mApprover.getGroupName() + "");

            // With no groups the section gets no child list at all, and the init pass then marks
            // it unselected.
            if (mApprover.getGroupList() != null && mApprover.getGroupList().size() > 0) {
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();// 接收人列表
                for (int i = 0; i < mApprover.getGroupList().size(); i++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 bean = new ReceiverNewBeanToal.ReceiverNewBeanItem1();

                    ReceiverNewBean.DataBean.ApproverBean.GroupListBean groupListBean = mApprover.getGroupList().get(i);
                    // 封装一级列表，科室的头像是没有的
                    bean.setAvatarImg("");

                    bean.setItemName(groupListBean.getName() + ""); // 科室存放进入

                    bean.setItemExpand(true);
                    bean.setItemIsSelector(false);
                    bean.setItemID(-1);
                    // Index tag for this group row; the init pass below rewrites it as
                    // "mApprover@" plus the index.
                    bean.setItemTag("mApprover" + i);
                    bean.setItemIDTag("");

                    // 2级item
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = new ArrayList<>();
                    List<ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean> teaUser = groupListBean.getTeaUser();
                    if (teaUser != null && teaUser.size() > 0) {
                        for (int j = 0; j < teaUser.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 bean2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean teaUserBean = teaUser.get(j);
                            bean2.setItemID(teaUserBean.getUserId());
                            bean2.setItemName(teaUserBean.getName() + "");
                            bean2.setAvatarImg(teaUserBean.getAvatarImg() + "");
                            bean2.setItemIDTag("studentId");
                            // The init pass further down replaces these tags with "mApprover@i"
                            // and "mApprover@i@j", because this section's top tag is "mApprover".
                            bean2.setItemTag("mApprover" + i + j);
                            bean2.setItemIsSelector(false);
                            bean2.setItemExpand(true);
                            list2.add(bean2);

                            consultPeoleMap.put(teaUserBean.getUserId(), teaUserBean.getName()); // 咨询人的处理
                        }
                    }
                    bean.setReceiverNewBeanItem2List(list2);// 存入item1中2级item
                    list.add(bean);
                }

                toal.setReceiverNewBeanItem1List(list);
            }

            mReceiverNewBeanToals.add(toal);
        }


        // Groups classes by grade in order of first appearance; grade ids [3, 5, 3] give two
        // entries, grade 3 with the first and third class and grade 5 with the second.
        mClassYearlist = new ArrayList<>();
        List<Integer> gradeIds = new ArrayList<>();

        if (mClasslist != null && mClasslist.size() > 0) {
            for (int i = 0; i < mClasslist.size(); i++) {
                List<ReceiverNewBean.ClassYearlistBean.ClassesList> classesList = new ArrayList<>();
                ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                // Every class starts unselected each time the list is rebuilt.
                classlistBean.setSelector(false);
                int gradeId = classlistBean.getGradeId();
                String gradeName = classlistBean.getGradeName();

                // Each grade is handled once; the inner scan over all classes collects its
                // members, so the work grows with the square of the class count.
                if (!gradeIds.contains(gradeId)) {
                    gradeIds.add(gradeId);

                    ReceiverNewBean.ClassYearlistBean classBean = new ReceiverNewBean.ClassYearlistBean();
                    classBean.setGradeId(gradeId);
                    classBean.setGradeName(gradeName);
                    Debug.e("gradeName", gradeName);
                    classBean.setSelector(false);

                    classesList.clear();
                    for (int j = 0; j < mClasslist.size(); j++) {
                        if (mClasslist.get(j).getGradeId() == gradeId) {
                            ReceiverNewBean.ClassYearlistBean.ClassesList cal = new ReceiverNewBean.ClassYearlistBean.ClassesList();
                            cal.setId(mClasslist.get(j).getId());
                            cal.setName(mClasslist.get(j).getName());
                            cal.setSelector(false);
                            classesList.add(cal);
                        }
                    }
                    classBean.setClasessList(classesList);

                    mClassYearlist.add(classBean);


                }

            }
        }

        // 年级列表
        if (mShownames.getYearlist() != null && !TextUtils.equals(mShownames.getYearlist(), "")) {
            ReceiverNewBeanToal toal = new ReceiverNewBeanToal();
            toal.setItemName(mShownames.getYearlist());
            toal.setItemTag("mYearlist");
            toal.setItemIDTag("");

            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();// 接收人列表
            // The child list is set even when empty, so an empty year list yields a section the
            // init pass marks unselected.
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int i = 0; i < mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean abj = mYearlist.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 bj = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    bj.setItemName(abj.getName());
                    bj.setItemID(abj.getId());
                    if (mCurrentItemLeftOrRight == 0) {
                        bj.setItemIDTag("TeacherYearId");
                    } else if (mCurrentItemLeftOrRight == 1) {
                        bj.setItemIDTag("yearId");
                    }
                    List<ReceiverNewBean.DataBean.UserListBean> userList = abj.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> bjList = new ArrayList<>();
                    if (userList != null && userList.size() > 0) {
                        for (int j = 0; j < userList.size(); j++) {
                            ReceiverNewBean.DataBean.UserListBean studnetDate = userList.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            item2.setItemName(studnetDate.getName()); // 名字
                            item2.setItemID(studnetDate.getId()); // id
                            item2.setAvatarImg(studnetDate.getAvatarImg()); // 头像
                            item2.setItemIDTag("studentId");
                            consultPeoleMap.put(studnetDate.getId(), studnetDate.getName()); // 咨询人的处理
                            bjList.add(item2);
                        }
                    }
                    bj.setReceiverNewBeanItem2List(bjList);
                    list.add(bj);
                }
            }
            toal.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(toal);
        }

        // 班级列表
        if (mShownames.getClasslist() != null && !TextUtils.equals(mShownames.getClasslist(), "")) {
            ReceiverNewBeanToal toal = new ReceiverNewBeanToal();
            toal.setItemName(mShownames.getClasslist());
            toal.setItemTag("mClasslist");
            toal.setItemIDTag("");

            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();// 接收人列表
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int i = 0; i < mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean abj = mClasslist.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 bj = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    bj.setItemName(abj.getName());
                    bj.setItemID(abj.getId());
                    if (mCurrentItemLeftOrRight == 0) {
                        bj.setItemIDTag("TeacherClassId");
                    } else if (mCurrentItemLeftOrRight == 1) {
                        bj.setItemIDTag("classId");
                    }

                    List<ReceiverNewBean.DataBean.UserListBean> userList = abj.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> bjList = new ArrayList<>();
                    if (userList != null && userList.size() > 0) {
                        for (int j = 0; j < userList.size(); j++) {
                            ReceiverNewBean.DataBean.UserListBean studnetDate = userList.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            item2.setItemName(studnetDate.getName()); // 名字
                            item2.setItemID(studnetDate.getId()); // id
                            item2.setAvatarImg(studnetDate.getAvatarImg()); // 头像
                            item2.setItemIDTag("studentId");
                            consultPeoleMap.put(studnetDate.getId(), studnetDate.getName()); // 咨询人的处理
                            bjList.add(item2);
                        }
                    }
                    bj.setReceiverNewBeanItem2List(bjList);
                    list.add(bj);
                }
            }
            toal.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(toal);
        }

        if (mShownames.getClassuserlist() != null && !TextUtils.equals(mShownames.getClassuserlist(), "")) {
            ReceiverNewBeanToal toal = new ReceiverNewBeanToal();
            toal.setItemName(mShownames.getClassuserlist());
            // This section sets no empty ID tag on its top row, unlike the year and class
            // sections.
            toal.setItemTag("mClassUserlist");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();// 接收人列表
            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int i = 0; i < mClassUserlist.size(); i++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean abj = mClassUserlist.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 bj = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    bj.setItemName(abj.getName());
                    bj.setItemID(abj.getId());
                    if (mCurrentItemLeftOrRight == 0) {
                        bj.setItemIDTag("TeacherClassId");
                    } else if (mCurrentItemLeftOrRight == 1) {
                        bj.setItemIDTag("classId");
                    }
                    List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = abj.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> bjList = new ArrayList<>();
                    if (userList != null && userList.size() > 0) {
                        for (int j = 0; j < userList.size(); j++) {
                            ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean studnetDate = userList.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            // The true name is preferred and the plain name used only when the
                            // true name is null; the map below stores the same choice.
                            item2.setItemName(studnetDate.getTrueName() == null ? studnetDate.getName() : studnetDate.getTrueName()); // 名字
                            // Class users are keyed by user id, not by the entry id used in the
                            // other sections.
                            item2.setItemID(studnetDate.getUserId()); // id
                            item2.setAvatarImg(studnetDate.getAvatarImg()); // 头像
                            item2.setItemIDTag("studentId");
                            consultPeoleMap.put(studnetDate.getUserId(), studnetDate.getTrueName() == null ? studnetDate.getName() : studnetDate.getTrueName()); // 咨询人的处理
                            bjList.add(item2);
                        }
                    }
                    bj.setReceiverNewBeanItem2List(bjList);
                    list.add(bj);
                }
            }
            toal.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(toal);
        }

        // 设置初始状态
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal receiverNewBeanToal = mReceiverNewBeanToals.get(i);
                receiverNewBeanToal.setItemExpand(true);// 1.是否直接显示全部
                receiverNewBeanToal.setAvatarImg("");
                receiverNewBeanToal.setItemIsSelector(true);

                // Only an "mUsers" section under isAdminAll takes this path, where child selection
                // comes from Item2SetTag alone and no row or top row is cleared.
                if (TextUtils.equals("mUsers", receiverNewBeanToal.getItemTag()) && isAdminAll) {
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> list1 = receiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (list1 != null && list1.size() > 0) {
                        for (int j = 0; j < list1.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = list1.get(j);
                            receiverNewBeanItem1.setItemExpand(true);
                            receiverNewBeanItem1.setAvatarImg("");
                            receiverNewBeanItem1.setItemTag(receiverNewBeanToal.getItemTag() + "@" + j);

                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = receiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if (list2 != null && list2.size() > 0) {
                                // A row with children starts selected here and is never cleared in
                                // this branch.
                                receiverNewBeanItem1.setItemIsSelector(true);
                                for (int k = 0; k < list2.size(); k++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = list2.get(k);
                                    receiverNewBeanItem2.setItemExpand(true);
                                    Item2SetTag(receiverNewBeanItem2);
                                    receiverNewBeanItem2.setItemTag(receiverNewBeanToal.getItemTag() + "@" + j + "@" + k);
                                }
                            }

                        }
                    }
                } else {
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> list1 = receiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (list1 != null && list1.size() > 0) {
                        for (int j = 0; j < list1.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = list1.get(j);
                            receiverNewBeanItem1.setItemExpand(true);
                            receiverNewBeanItem1.setAvatarImg("");
                            receiverNewBeanItem1.setItemTag(receiverNewBeanToal.getItemTag() + "@" + j);

                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = receiverNewBeanItem1.getReceiverNewBeanItem2List();

                            // Item1SetTag decides the row's selector state from its ID tag, so the
                            // branch below reads the result rather than the value set earlier.
                            Item1SetTag(receiverNewBeanItem1, receiverNewBeanItem1.getItemIDTag());
                            // A selected row marks every child selected; otherwise each child
                            // keeps what Item2SetTag gives it.
                            if (receiverNewBeanItem1.isItemIsSelector()) {
                                if (list2 != null && list2.size() > 0) {
                                    receiverNewBeanItem1.setItemIsSelector(true);
                                    for (int k = 0; k < list2.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = list2.get(k);
                                        receiverNewBeanItem2.setItemExpand(true);
                                        receiverNewBeanItem2.setItemIsSelector(true);
                                        // Tags follow top tag, "@", row index, "@", child index,
                                        // so the third class's first student under "mClasslist"
                                        // gets "mClasslist@2@0".
                                        receiverNewBeanItem2.setItemTag(receiverNewBeanToal.getItemTag() + "@" + j + "@" + k);
                                    }
                                }

                            } else {
                                // One unselected first-level row clears the top row for this pass,
                                // even if all its children turn out selected below and the row
                                // itself ends up selected.
                                receiverNewBeanToal.setItemIsSelector(false);
                                if (list2 != null && list2.size() > 0) {
                                    // Start the row as selected and clear it below as soon as any
                                    // child reports unselected after Item2SetTag.
                                    receiverNewBeanItem1.setItemIsSelector(true);
                                    for (int k = 0; k < list2.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = list2.get(k);
                                        receiverNewBeanItem2.setItemExpand(true);
                                        Item2SetTag(receiverNewBeanItem2);
                                        // 任一子项未选中时，上级也不算全选
                                        if (!receiverNewBeanItem2.isItemIsSelector()) {
                                            receiverNewBeanItem1.setItemIsSelector(false);
                                            receiverNewBeanToal.setItemIsSelector(false);
                                        }
                                        receiverNewBeanItem2.setItemTag(receiverNewBeanToal.getItemTag() + "@" + j + "@" + k);
                                    }
                                }
                            }
                        }
                    } else {
                        // 没有子项时不算选中
                        receiverNewBeanToal.setItemIsSelector(false);
                    }
                }
            }
        }


    }

}
