package com.solderio.home.activity;

import android.text.TextUtils;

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

public class ReceiverAddNewActivityNew extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private boolean isAdminAll;
    private ReceiverNewBean.DataBean.ApproverBean mApprover;
    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist;
    private List<ReceiverNewBean.DataBean.YearlistBean> mYearlist;
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;
    private List<ReceiverNewBean.DataBean.AppendUserListBean> mAppendUserList;
    private ReceiverNewBean.DataBean.ShownamesBean mShownames;
    private List<ReceiverNewBean.ClassYearlistBean> mClassYearlist;
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    private int mCurrentItemLeftOrRight = 0;
    /**
     * Maps a person id to a display name for every person added below. A later entry with the same
     * id replaces the name, and the map is not cleared when the trees are rebuilt, so entries
     * build up across calls.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap<>();

    /**
     * Builds the receiver selection trees from the loaded lists and sets the
     * expand and selected flags on each node.
     */
    private void ZeroTecherChooseStudentDate() {
        // Both lists are rebuilt on each call. mReceiverNewBeanToals2 only ever holds the 常用组
        // node. The approver, grade, class and class-user groups go into mReceiverNewBeanToals in
        // that order, and the second pass walks them in that order. mShownames must not be null,
        // as it is read with no check.
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();
        /**
         * 常用组数据
         */
        if (mShownames.getAppendUserList() != null && mShownames.getAppendUserList().equals("") != true) {

            // The group node is added only when its label in mShownames is non-null and non-empty.
            // A present label with no users still adds the node, with an empty item list.
            ReceiverNewBeanToal2 mReceiverNewBeanToal = new ReceiverNewBeanToal2();
            mReceiverNewBeanToal.setItemName(mShownames.getAppendUserList());
            mReceiverNewBeanToal.setItemIsSelector(false);
            mReceiverNewBeanToal.setItemExpand(true);
            mReceiverNewBeanToal.setAvatarImg("");
            mReceiverNewBeanToal.setItemID(-1);
            mReceiverNewBeanToal.setItemIDTag("");
            mReceiverNewBeanToal.setItemParent0Tag("mAppendUserList");

            if (mAppendUserList != null && mAppendUserList.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
                /**
                 * 常用组中像具体某些学生
                 */
                for (int j = 0; j < mAppendUserList.size(); j++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewBean.DataBean.AppendUserListBean bean = mAppendUserList.get(j);
                    // Concatenating with "" turns a null avatar into the text "null", not null or
                    // an empty string.
                    item1.setAvatarImg(bean.getAvatarImg() + "");
                    item1.setItemName(bean.getName());
                    item1.setItemID(bean.getId());
                    item1.setPersonCount(bean.getPersonCount());
                    // The group name decides the id tag. "persons" and any unknown name both give
                    // "studentId", but only "persons" entries are added to consultPeoleMap.
                    // "AllClass" and "AllClassTeacher" share one tag, as do "AllGrade" and
                    // "AllGradeTeacher".
                    String type = bean.getGroupName();

                    if (TextUtils.equals("persons", type)) {
                        item1.setItemIDTag("studentId");
                        consultPeoleMap.put(bean.getId(), bean.getName());
                    } else if (TextUtils.equals("class", type)) {
                        // With mCurrentItemLeftOrRight at 0 the teacher tags are used, and with 1
                        // the plain ones. Any other value leaves the id tag unset. The same rule
                        // applies to the grade, class and class-user items below.
                        if (mCurrentItemLeftOrRight == 0)
                            item1.setItemIDTag("TeacherClassId");
                        else if (mCurrentItemLeftOrRight == 1)
                            item1.setItemIDTag("classId");
                    } else if (TextUtils.equals("year", type) || TextUtils.equals("grade", type)) {
                        if (mCurrentItemLeftOrRight == 0)
                            item1.setItemIDTag("TeacherYearId");
                        else if (mCurrentItemLeftOrRight == 1)
                            item1.setItemIDTag("yearId");
                    } else if (TextUtils.equals("post", type)) {
                        item1.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", type)) {
                        item1.setItemIDTag("virtualId");
                    } else if (TextUtils.equals("role", type)) {
                        item1.setItemIDTag("RoleId");
                    } else if (TextUtils.equals("AllClass", type)) {
                        item1.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGrade", type)) {
                        item1.setItemIDTag("mYearlist");
                    } else if (TextUtils.equals("AllDuty", type)) {
                        item1.setItemIDTag("mPostlist");
                    } else if (TextUtils.equals("AllVirtual", type)) {
                        item1.setItemIDTag("mVirtuallist");
                    } else if (TextUtils.equals("AllRole", type)) {
                        item1.setItemIDTag("mUsers");
                    } else if (TextUtils.equals("AllClassTeacher", type)) {
                        item1.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGradeTeacher", type)) {
                        item1.setItemIDTag("mYearlist");
                    } else {
                        item1.setItemIDTag("studentId");
                    }
                    // Runs after the id tag is set and gets the raw group name, not the tag.
                    Item1SetTag2(item1, type);
                    item1.setItemExpand(true);
                    item1.setItemParent0Tag("mAppendUserList");
                    mReceiverNewBeanItem1List.add(item1);
                }
                mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            } else {
                mReceiverNewBeanToal.setReceiverNewBeanItem1List(new ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1>());
            }
            mReceiverNewBeanToals2.add(mReceiverNewBeanToal);
        }

        /**
         * 审批人
         */
        if (mApprover != null) {
            // The approver group is added whenever mApprover exists, with no label check. Its name
            // and member names go through + "", so null becomes "null".
            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemIDTag("");
            mReceiverNewBeanToal.setItemParent0Tag("mApprover");
            mReceiverNewBeanToal.setItemTag("mApprover");
            mReceiverNewBeanToal.setItemIsSelector(false);
            mReceiverNewBeanToal.setItemExpand(true);
            mReceiverNewBeanToal.setItemName(mApprover.getGroupName() + "");

            if (mApprover.getGroupList() != null && mApprover.getGroupList().size() > 0) {
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
                /**
                 * 审批人
                 */
                for (int j = 0; j < mApprover.getGroupList().size(); j++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    // Each entry is cast to GroupListBean, and an entry of another type throws
                    // ClassCastException.
                    ReceiverNewBean.DataBean.ApproverBean.GroupListBean GroupListBean = (ReceiverNewBean.DataBean.ApproverBean.GroupListBean) mApprover.getGroupList().get(j);
                    item1.setAvatarImg("");
                    item1.setItemName(GroupListBean.getName() + "");
                    item1.setItemExpand(true);
                    item1.setItemIsSelector(false);
                    item1.setItemID(-1);
                    item1.setItemTag("mApprover" + j);
                    item1.setItemIDTag("");
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = new ArrayList<>();
                    List<ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean> mGroupList = GroupListBean.getTeaUser();
                    if (mGroupList != null && mGroupList.size() > 0) {
                        for (int k = 0; k < mGroupList.size(); k++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean mGroupListBean = mGroupList.get(k);
                            item2.setItemID(mGroupListBean.getUserId());
                            item2.setItemName(mGroupListBean.getName() + "");
                            item2.setAvatarImg(mGroupListBean.getAvatarImg() + "");
                            item2.setItemIDTag("studentId");
                            // These tags are plain concatenation, so j=1, k=12 and j=11, k=2 both
                            // give "mApprover112". The second pass replaces them with
                            // "@"-separated paths.
                            item2.setItemTag("mApprover" + j + k);
                            item2.setItemIsSelector(false);
                            item2.setItemExpand(true);
                            mReceiverNewBeanItem2List.add(item2);
                            // Approver members are keyed by user id. A person who also appears in
                            // a grade or class keeps the name written last.
                            consultPeoleMap.put(mGroupListBean.getUserId(), mGroupListBean.getName());
                        }
                    }
                    item1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2List);
                    mReceiverNewBeanItem1List.add(item1);
                }
                mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            }
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);
        }
        /**
         * 班级年级总数
         */
        mClassYearlist = new ArrayList<>();
        // Grades are kept in first-seen order. A grade node is built when the first class of that
        // grade is met, and one scan gathers every class of that grade. Later classes of the same
        // grade are skipped. For example, classes with grade ids 3, 3, 5 give two nodes: grade 3
        // with two classes and grade 5 with one. The grade name comes from the first class of that
        // grade. The work grows with the square of the class count.
        List<Integer> getGradeList = new ArrayList<>();
        if (mClasslist != null && mClasslist.size() > 0) {
            for (int i = 0; i < mClasslist.size(); i++) {
                // A fresh list on each pass, so the clear() below never empties a list already
                // given to an earlier grade node.
                List<ReceiverNewBean.ClassYearlistBean.ClassesList> mClassyearlistSon = new ArrayList<>();
                ReceiverNewBean.DataBean.ClasslistBean mClasslistBean = mClasslist.get(i);
                // This resets selection on the loaded class beans themselves, and later reads of
                // mClasslist see it.
                mClasslistBean.setSelector(false);
                int gradeId = mClasslistBean.getGradeId();
                String gradeName = mClasslistBean.getGradeName();
                if (getGradeList.contains(gradeId) != true) {
                    getGradeList.add(gradeId);
                    ReceiverNewBean.ClassYearlistBean classYearlistBean = new ReceiverNewBean.ClassYearlistBean();
                    classYearlistBean.setGradeId(gradeId);
                    classYearlistBean.setGradeName(gradeName);
                    Debug.e("gradeName", gradeName);
                    classYearlistBean.setSelector(false);
                    mClassyearlistSon.clear();
                    for (int j = 0; j < mClasslist.size(); j++) {
                        if (mClasslist.get(j).getGradeId() == gradeId) {
                            ReceiverNewBean.ClassYearlistBean.ClassesList mClasses = new ReceiverNewBean.ClassYearlistBean.ClassesList();
                            mClasses.setId(mClasslist.get(j).getId());
                            mClasses.setName(mClasslist.get(j).getName());
                            mClasses.setSelector(false);
                            mClassyearlistSon.add(mClasses);
                        }
                    }
                    classYearlistBean.setClasessList(mClassyearlistSon);
                    mClassYearlist.add(classYearlistBean);
                }
            }
        }

       /*
        * 年级
        */
        if (mShownames.getYearlist() != null && mShownames.getYearlist().equals("") != true) {

            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemName(mShownames.getYearlist());
            mReceiverNewBeanToal.setItemTag("mYearlist");
            mReceiverNewBeanToal.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
            // A missing or empty grade list still adds the group node with no items, and the
            // second pass then leaves it unselected.
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int j = 0; j < mYearlist.size(); j++) {
                    ReceiverNewBean.DataBean.YearlistBean mYearlistBean = mYearlist.get(j);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(mYearlistBean.getName());
                    mReceiverNewBeanItem1.setItemID(mYearlistBean.getId());
                    if (mCurrentItemLeftOrRight == 0)
                        mReceiverNewBeanItem1.setItemIDTag("TeacherYearId");
                    else if (mCurrentItemLeftOrRight == 1)
                        mReceiverNewBeanItem1.setItemIDTag("yearId");
                    List<ReceiverNewBean.DataBean.UserListBean> mYearUserList = mYearlistBean.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = new ArrayList<>();
                    if (mYearUserList != null && mYearUserList.size() > 0) {
                        for (int k = 0; k < mYearUserList.size(); k++) {
                            ReceiverNewBean.DataBean.UserListBean Year_userListBean = mYearUserList.get(k);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(Year_userListBean.getName());
                            mReceiverNewBeanItem2.setItemID(Year_userListBean.getId());
                            mReceiverNewBeanItem2.setAvatarImg(Year_userListBean.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(Year_userListBean.getId(), Year_userListBean.getName());
                            mReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2List);
                    mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);
        }

        /**
         *班级总数
         */
        if (mShownames.getClasslist() != null && mShownames.getClasslist().equals("") != true) {
            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemName(mShownames.getClasslist());
            mReceiverNewBeanToal.setItemTag("mClasslist");
            mReceiverNewBeanToal.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int j = 0; j < mClasslist.size(); j++) {
                    ReceiverNewBean.DataBean.ClasslistBean mClasslistBean = mClasslist.get(j);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(mClasslistBean.getName());
                    mReceiverNewBeanItem1.setItemID(mClasslistBean.getId());
                    if (mCurrentItemLeftOrRight == 0)
                        mReceiverNewBeanItem1.setItemIDTag("TeacherClassId");
                    else if (mCurrentItemLeftOrRight == 1)
                        mReceiverNewBeanItem1.setItemIDTag("classId");
                    // Class members are keyed in consultPeoleMap by getId, while the class-user
                    // group below keys by getUserId.
                    List<ReceiverNewBean.DataBean.UserListBean> mYearUserList = mClasslistBean.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = new ArrayList<>();
                    if (mYearUserList != null && mYearUserList.size() > 0) {
                        for (int k = 0; k < mYearUserList.size(); k++) {
                            ReceiverNewBean.DataBean.UserListBean Year_userListBean = mYearUserList.get(k);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(Year_userListBean.getName());
                            mReceiverNewBeanItem2.setItemID(Year_userListBean.getId());
                            mReceiverNewBeanItem2.setAvatarImg(Year_userListBean.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(Year_userListBean.getId(), Year_userListBean.getName());
                            mReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2List);
                    mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);
        }

        /**
         *班级总数里面班级总数
         */
        if (mShownames.getClassuserlist() != null && mShownames.getClassuserlist().equals("") != true) {

            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemName(mShownames.getClassuserlist());
            mReceiverNewBeanToal.setItemTag("mClassUserlist");

            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int j = 0; j < mClassUserlist.size(); j++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean mClassUserlistBean = mClassUserlist.get(j);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(mClassUserlistBean.getName());
                    mReceiverNewBeanItem1.setItemID(mClassUserlistBean.getId());

                    if (mCurrentItemLeftOrRight == 0)
                        mReceiverNewBeanItem1.setItemIDTag("TeacherClassId");
                    else if (mCurrentItemLeftOrRight == 1)
                        mReceiverNewBeanItem1.setItemIDTag("classId");

                    List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> mClass_userList = mClassUserlistBean.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = new ArrayList<>();
                    if (mClass_userList != null && mClass_userList.size() > 0) {
                        for (int k = 0; k < mClass_userList.size(); k++) {
                            ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean userListBean = mClass_userList.get(k);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            // The true name is preferred, and getName is used only when it is
                            // null, so an empty true name is kept as is.
                            mReceiverNewBeanItem2.setItemName(userListBean.getTrueName() == null ? userListBean.getName() : userListBean.getTrueName());
                            mReceiverNewBeanItem2.setItemID(userListBean.getUserId());
                            mReceiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(userListBean.getUserId(), userListBean.getTrueName() == null ? userListBean.getName() : userListBean.getTrueName());
                            mReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2List);
                    mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);
        }


        /**
         *默认数据
         */
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            // Second pass, run only after every group is built. Each group starts selected and is
            // cleared by any item or person that ends up unselected. Every item and person gets a
            // path tag from the group tag and its indices. For example, the third item under
            // "mYearlist" becomes "mYearlist@2" and its first person "mYearlist@2@0". These
            // replace the tags set while building, so approver tags end up as "mApprover@0" and
            // "mApprover@0@1".
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {

                ReceiverNewBeanToal _top = mReceiverNewBeanToals.get(i);
                _top.setItemExpand(true);
                _top.setAvatarImg("");
                _top.setItemIsSelector(true);

                // Only a group tagged "mUsers" with isAdminAll set takes this path. The group
                // stays selected, an item is selected when it has people, and each person's state
                // comes from Item2SetTag alone.
                if (TextUtils.equals("mUsers", _top.getItemTag()) && isAdminAll == true) {  //老师所有人
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = _top.getReceiverNewBeanItem1List();
                    if (mReceiverNewBeanItem1List != null && mReceiverNewBeanItem1List.size() > 0) {
                        for (int j = 0; j < mReceiverNewBeanItem1List.size(); j++) {

                            ReceiverNewBeanToal.ReceiverNewBeanItem1 _top_son = mReceiverNewBeanItem1List.get(j);
                            _top_son.setItemExpand(true);
                            _top_son.setAvatarImg("");
                            _top_son.setItemTag(_top.getItemTag() + "@" + j);

                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = _top_son.getReceiverNewBeanItem2List();
                            if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                                _top_son.setItemIsSelector(true);

                                for (int k = 0; k < mReceiverNewBeanItem2List.size(); k++) {

                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 _top_son_son = mReceiverNewBeanItem2List.get(k);

                                    _top_son_son.setItemExpand(true);
                                    Item2SetTag(_top_son_son);
                                    _top_son_son.setItemTag(_top.getItemTag() + "@" + j + "@" + k);

                                }
                            }
                        }
                    }

                } else {
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = _top.getReceiverNewBeanItem1List();
                    if (mReceiverNewBeanItem1List != null && mReceiverNewBeanItem1List.size() > 0) {
                        for (int j = 0; j < mReceiverNewBeanItem1List.size(); j++) {

                            ReceiverNewBeanToal.ReceiverNewBeanItem1 _top_son = mReceiverNewBeanItem1List.get(j);
                            _top_son.setItemExpand(true);
                            _top_son.setAvatarImg("");
                            _top_son.setItemTag(_top.getItemTag() + "@" + j);

                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = _top_son.getReceiverNewBeanItem2List();

                            Item1SetTag(_top_son, _top_son.getItemIDTag());

                            // The flag read here is the one left after Item1SetTag has run with
                            // the item's id tag, so that call must stay above this check. A
                            // selected item marks all of its people selected without looking at
                            // their own state.
                            if (_top_son.isItemIsSelector() == true) {

                                if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                                    _top_son.setItemIsSelector(true);

                                    for (int k = 0; k < mReceiverNewBeanItem2List.size(); k++) {

                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 _top_son_son = mReceiverNewBeanItem2List.get(k);

                                        _top_son_son.setItemExpand(true);
                                        _top_son_son.setItemIsSelector(true);
                                        _top_son_son.setItemTag(_top.getItemTag() + "@" + j + "@" + k);

                                    }
                                }
                            } else {
                                // An item that is not itself selected makes its whole group
                                // unselected, even when every person under it is selected.
                                _top.setItemIsSelector(false);
                                if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                                    // Set to true first. It holds only while no person below is
                                    // unselected, because the loop clears it on the first one
                                    // Item2SetTag leaves unselected.
                                    _top_son.setItemIsSelector(true);

                                    for (int k = 0; k < mReceiverNewBeanItem2List.size(); k++) {

                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 _top_son_son = mReceiverNewBeanItem2List.get(k);

                                        _top_son_son.setItemExpand(true);
                                        Item2SetTag(_top_son_son);

                                        if (_top_son_son.isItemIsSelector() != true) {
                                            _top_son.setItemIsSelector(false);
                                            _top.setItemIsSelector(false);
                                        }

                                        _top_son_son.setItemTag(_top.getItemTag() + "@" + j + "@" + k);

                                    }
                                }
                            }

                        }

                    } else {
                        // A group with no items is never left selected.
                        _top.setItemIsSelector(false);
                    }

                }

            }
        }


    }
}
