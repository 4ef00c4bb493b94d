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

public class ReceiverFirstMechanismActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private boolean isAdminAll;//是否可以全选

    private int mCurrentItemLeftOrRight = 0;

    private ReceiverNewBean.DataBean.ApproverBean mApprover;
    private List<ReceiverNewBean.ClassYearlistBean> mClassYearlist;
    private List<ReceiverNewBean.DataBean.YearlistBean> mYearlist;
    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist;
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;
    private ReceiverNewBean.DataBean.ShownamesBean mShownames;
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    private List<ReceiverNewBean.DataBean.AppendUserListBean> mAppendUserList;//追加老师
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;//第一项（追加LIST）

    /**
     * Maps a person id to a display name for every person row built below. It is not cleared here,
     * so repeated calls add to it. A duplicate id keeps the name from the section built last, in
     * the order append, approver, grade, class, class user.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap<>();

    /**
     * 选择学生的数据填充
     */
    private void ZeroTecherChooseStudentDate() {

        mReceiverNewBeanToals = new ArrayList<>();

        mReceiverNewBeanToals2 = new ArrayList<>();
        //(追加LIST)
        if (mShownames.getAppendUserList() != null && !TextUtils.equals(mShownames.getAppendUserList(), "")) {
            ReceiverNewBeanToal2 mReceiverNewBeanToal2 = new ReceiverNewBeanToal2();
            mReceiverNewBeanToal2.setItemName(mShownames.getAppendUserList());
            mReceiverNewBeanToal2.setItemIsSelector(false);
            mReceiverNewBeanToal2.setItemExpand(true);
            mReceiverNewBeanToal2.setAvatarImg("");
            mReceiverNewBeanToal2.setItemID(-1);
            mReceiverNewBeanToal2.setItemIDTag("");
            mReceiverNewBeanToal2.setItemParent0Tag("mAppendUserList");

            if (mAppendUserList != null && mAppendUserList.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList();
                for (int childrenIndex = 0; childrenIndex < mAppendUserList.size(); childrenIndex++) {

                    ReceiverNewBean.DataBean.AppendUserListBean childrenBean = mAppendUserList.get(childrenIndex);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    // Concatenating with "" turns a null avatar into the text "null" rather than
                    // null. The same holds for the names and avatars built this way below.
                    mReceiverNewBeanItem1.setAvatarImg("" + childrenBean.getAvatarImg());
                    mReceiverNewBeanItem1.setItemName(childrenBean.getName());
                    mReceiverNewBeanItem1.setItemID(childrenBean.getId());

                    String key = childrenBean.getGroupName();
                    if (TextUtils.equals("persons", key)) {
                        mReceiverNewBeanItem1.setItemIDTag("studentId");//数字ID
                        // Only "persons" entries of the appended list go into consultPeoleMap.
                        // Other group kinds, including those that fall to the default "studentId"
                        // tag, are not added.
                        consultPeoleMap.put(childrenBean.getId(), childrenBean.getName());
                    } else if (TextUtils.equals("class", key)) {
                        // Mode 0 gives the "Teacher" tag and mode 1 the plain one. Any other value
                        // sets no tag here. The same rule applies to grades and to the class
                        // sections further down.
                        if (mCurrentItemLeftOrRight == 0)
                            mReceiverNewBeanItem1.setItemIDTag("TeacherClassId");
                        else if (mCurrentItemLeftOrRight == 1)
                            mReceiverNewBeanItem1.setItemIDTag("classId");
                    } else if (TextUtils.equals("year", key) || TextUtils.equals("grade", key)) {
                        if (mCurrentItemLeftOrRight == 0)
                            mReceiverNewBeanItem1.setItemIDTag("TeacherYearId");
                        else if (mCurrentItemLeftOrRight == 1)
                            mReceiverNewBeanItem1.setItemIDTag("yearId");
                    } else if (TextUtils.equals("post", key)) {
                        mReceiverNewBeanItem1.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", key)) {
                        mReceiverNewBeanItem1.setItemIDTag("virtualId");
                    } else if (TextUtils.equals("role", key)) {//角色
                        mReceiverNewBeanItem1.setItemIDTag("RoleId");
                    } else if (TextUtils.equals("AllClass", key)) {
                        mReceiverNewBeanItem1.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGrade", key)) {
                        mReceiverNewBeanItem1.setItemIDTag("mYearlist");
                    } else if (TextUtils.equals("AllDuty", key)) {
                        mReceiverNewBeanItem1.setItemIDTag("mPostlist");
                    } else if (TextUtils.equals("AllVirtual", key)) {
                        mReceiverNewBeanItem1.setItemIDTag("mVirtuallist");
                    } else if (TextUtils.equals("AllRole", key)) {  //所有老师
                        mReceiverNewBeanItem1.setItemIDTag("mUsers");
                    } else
                        mReceiverNewBeanItem1.setItemIDTag("studentId");


                    // This is called after the ID tag is chosen and receives the raw groupName,
                    // not the tag.
                    Item1SetTag2(mReceiverNewBeanItem1, key);

                    mReceiverNewBeanItem1.setItemExpand(true);
                    mReceiverNewBeanItem1.setItemParent0Tag("mAppendUserList");
                    mReceiverNewBeanItem1s.add(mReceiverNewBeanItem1);
                }
                mReceiverNewBeanToal2.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            } else
                mReceiverNewBeanToal2.setReceiverNewBeanItem1List(new ArrayList());

            // The appended section goes into mReceiverNewBeanToals2, which the selection loop at
            // the end does not touch.
            mReceiverNewBeanToals2.add(mReceiverNewBeanToal2);
        }


        //(审批人)
        if (mApprover != null) {

            //得到最高的一个BEAN = 》设置相关一级目录内容
            ReceiverNewBeanToal receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemIDTag("");
            receiverNewBeanToal.setItemParent0Tag("mApprover");
            receiverNewBeanToal.setItemTag("mApprover");
            receiverNewBeanToal.setItemIsSelector(false);//默认全都不选中
            receiverNewBeanToal.setItemExpand(true);//默认目录展开
            receiverNewBeanToal.setItemName("" + mApprover.getGroupName() + "");

            if (mApprover.getGroupList() != null && mApprover.getGroupList().size() > 0) {

                //得到Item1项目的startBean
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanToal2Item1Beans = new ArrayList<>();
                for (int classListIndex = 0; classListIndex < mApprover.getGroupList().size(); classListIndex++) {

                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanToal2Item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewBean.DataBean.ApproverBean.GroupListBean receiverNewBeanItem11 = (ReceiverNewBean.DataBean.ApproverBean.GroupListBean) mApprover.getGroupList().get(classListIndex);

                    receiverNewBeanToal2Item1.setAvatarImg("");
                    receiverNewBeanToal2Item1.setItemName("" + receiverNewBeanItem11.getName());
                    receiverNewBeanToal2Item1.setItemExpand(true);//默认目录展开
                    receiverNewBeanToal2Item1.setItemIsSelector(false);
                    receiverNewBeanToal2Item1.setItemID(-1);
                    receiverNewBeanToal2Item1.setItemTag("mApprover" + classListIndex);
                    receiverNewBeanToal2Item1.setItemIDTag("");

                    //再次得到每一个childrenList的集合
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanToal2Item2s = new ArrayList<>();

                    List<ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean> TeaUsers = receiverNewBeanItem11.getTeaUser();

                    if (TeaUsers != null && TeaUsers.size() > 0) {
                        for (int index = 0; index < TeaUsers.size(); index++) {

                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanToal2Item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean item = TeaUsers.get(index);

                            receiverNewBeanToal2Item2.setItemID(item.getUserId());
                            receiverNewBeanToal2Item2.setItemName("" + item.getName());
                            receiverNewBeanToal2Item2.setAvatarImg("" + item.getAvatarImg());
                            receiverNewBeanToal2Item2.setItemIDTag("studentId");
                            // The plain concatenation here is replaced in the final loop by the
                            // "@"-separated form.
                            receiverNewBeanToal2Item2.setItemTag("mApprover" + classListIndex + index);
                            receiverNewBeanToal2Item2.setItemIsSelector(false);
                            receiverNewBeanToal2Item2.setItemExpand(true);//默认目录展开
                            receiverNewBeanToal2Item2s.add(receiverNewBeanToal2Item2);
                            // Approvers are keyed by userId in the map, while grade and class
                            // members below are keyed by their own id.
                            consultPeoleMap.put(item.getUserId(), item.getName());

                        }
                    }
                    receiverNewBeanToal2Item1.setReceiverNewBeanItem2List(receiverNewBeanToal2Item2s);
                    receiverNewBeanToal2Item1Beans.add(receiverNewBeanToal2Item1);
                }
                receiverNewBeanToal.setReceiverNewBeanItem1List(receiverNewBeanToal2Item1Beans);
            }

            // Sections are added in the order approver, grade, class, class user. That order is
            // the display order and also sets which name wins for a duplicate id in
            // consultPeoleMap.
            mReceiverNewBeanToals.add(receiverNewBeanToal);
        }


        //(班级——年级)二层数据
        mClassYearlist = new ArrayList<>();

        //获取年级ID
        ArrayList<Integer> yearIdBeans = new ArrayList<>();
        // Classes are grouped by grade in list order. The first class seen for a grade creates the
        // group and supplies its gradeName. For example, gradeIds [3, 5, 3] give two groups: grade
        // 3 with the first and third class, and grade 5 with the second. The duplicate check and
        // the inner scan are both linear, so the cost grows with the square of the class count.
        if (mClasslist != null && mClasslist.size() > 0) {
            for (int classListIndex = 0; classListIndex < mClasslist.size(); classListIndex++) {

                ArrayList<ReceiverNewBean.ClassYearlistBean.ClassesList> classesLists = new ArrayList();
                ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(classListIndex);
                // This runs before the duplicate check, so every class is reset, not only the
                // first one of each grade.
                classlistBean.setSelector(false);
                int yearId = classlistBean.getGradeId();
                String gradeName = classlistBean.getGradeName();

                if (!yearIdBeans.contains(yearId)) {
                    yearIdBeans.add(yearId);
                } else {
                    // A grade already seen was filled with all its classes when it first appeared,
                    // so later classes of that grade are skipped here.
                    continue;
                }

                ReceiverNewBean.ClassYearlistBean yearlistBean = new ReceiverNewBean.ClassYearlistBean();
                yearlistBean.setGradeId(yearId);
                yearlistBean.setGradeName(gradeName);

                Debug.e("gradeName", gradeName);

                yearlistBean.setSelector(false);//是否选中标记赋值

                // classesLists is created fresh for each outer pass, so this clear only empties a
                // new list. Each grade still gets its own list object.
                classesLists.clear();
                for (int dataBeanIndex = 0; dataBeanIndex < mClasslist.size(); dataBeanIndex++) {

                    ReceiverNewBean.DataBean.ClasslistBean classlistBean1 = mClasslist.get(dataBeanIndex);
                    int year = classlistBean1.getGradeId();
                    if (year == yearId) {
                        ReceiverNewBean.ClassYearlistBean.ClassesList classesList = new ReceiverNewBean.ClassYearlistBean.ClassesList();
                        classesList.setId(mClasslist.get(dataBeanIndex).getId());
                        classesList.setName(mClasslist.get(dataBeanIndex).getName());
                        classesList.setSelector(false);
                        classesLists.add(classesList);
                    }
                }
                yearlistBean.setClasessList(classesLists);
                // mClassYearlist is only filled here and is not added to mReceiverNewBeanToals by
                // this method.
                mClassYearlist.add(yearlistBean);
            }
        }


        // The grade header is added even when mYearlist is empty. The final loop then marks it
        // unselected.
        if (mShownames.getYearlist() != null && !TextUtils.equals(mShownames.getYearlist(), "")) {

            //得到最高的一个BEAN = 》设置相关一级目录内容
            ReceiverNewBeanToal receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemName("" + mShownames.getYearlist() + "");
            receiverNewBeanToal.setItemTag("mYearlist");
            receiverNewBeanToal.setItemIDTag("");

            //得到Item1项目的startBean
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanToal2Item1Beans = new ArrayList<>();

            if (mYearlist != null && mYearlist.size() > 0) {
                for (int classListIndex = 0; classListIndex < mYearlist.size(); classListIndex++) {

                    ReceiverNewBean.DataBean.YearlistBean receiverNewBeanItem11 = mYearlist.get(classListIndex);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanToal2Item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    receiverNewBeanToal2Item1.setItemName(receiverNewBeanItem11.getName());
                    receiverNewBeanToal2Item1.setItemID(receiverNewBeanItem11.getId());//在子类中为真实的ID

                    if (mCurrentItemLeftOrRight == 0)
                        receiverNewBeanToal2Item1.setItemIDTag("TeacherYearId");//TAG
                    else if (mCurrentItemLeftOrRight == 1)
                        receiverNewBeanToal2Item1.setItemIDTag("yearId");//TAG


                    List<ReceiverNewBean.DataBean.UserListBean> userList = receiverNewBeanItem11.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanToal2Item2s = new ArrayList<>();

                    if (userList != null && userList.size() > 0) {
                        for (int index = 0; index < userList.size(); index++) {

                            ReceiverNewBean.DataBean.UserListBean item = userList.get(index);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanToal2Item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();

                            receiverNewBeanToal2Item2.setItemName(item.getName());
                            receiverNewBeanToal2Item2.setItemID(item.getId());//在子类中为真实的ID
                            receiverNewBeanToal2Item2.setAvatarImg(item.getAvatarImg());
                            receiverNewBeanToal2Item2.setItemIDTag("studentId");//TAG
                            consultPeoleMap.put(item.getId(), item.getName());
                            receiverNewBeanToal2Item2s.add(receiverNewBeanToal2Item2);
                        }
                    }
                    receiverNewBeanToal2Item1.setReceiverNewBeanItem2List(receiverNewBeanToal2Item2s);
                    receiverNewBeanToal2Item1Beans.add(receiverNewBeanToal2Item1);
                }
            }

            receiverNewBeanToal.setReceiverNewBeanItem1List(receiverNewBeanToal2Item1Beans);
            mReceiverNewBeanToals.add(receiverNewBeanToal);
        }


        if (mShownames.getClasslist() != null && !TextUtils.equals(mShownames.getClasslist(), "")) {

            //得到最高的一个BEAN = 》设置相关一级目录内容
            ReceiverNewBeanToal receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemName("" + mShownames.getClasslist() + "");
            receiverNewBeanToal.setItemTag("mClasslist");
            receiverNewBeanToal.setItemIDTag("");

            //得到Item1项目的startBean
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanToal2Item1Beans = new ArrayList<>();

            if (mClasslist != null && mClasslist.size() > 0) {
                for (int classListIndex = 0; classListIndex < mClasslist.size(); classListIndex++) {

                    ReceiverNewBean.DataBean.ClasslistBean receiverNewBeanItem11 = mClasslist.get(classListIndex);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanToal2Item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    receiverNewBeanToal2Item1.setItemName(receiverNewBeanItem11.getName());
                    receiverNewBeanToal2Item1.setItemID(receiverNewBeanItem11.getId());//在子类中为真实的ID

                    if (mCurrentItemLeftOrRight == 0)
                        receiverNewBeanToal2Item1.setItemIDTag("TeacherClassId");//TAG
                    else if (mCurrentItemLeftOrRight == 1)
                        receiverNewBeanToal2Item1.setItemIDTag("classId");//TAG


                    List<ReceiverNewBean.DataBean.UserListBean> userList = receiverNewBeanItem11.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanToal2Item2s = new ArrayList<>();

                    if (userList != null && userList.size() > 0) {
                        for (int index = 0; index < userList.size(); index++) {

                            ReceiverNewBean.DataBean.UserListBean item = userList.get(index);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanToal2Item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();

                            receiverNewBeanToal2Item2.setItemName(item.getName());
                            receiverNewBeanToal2Item2.setItemID(item.getId());//在子类中为真实的ID
                            receiverNewBeanToal2Item2.setAvatarImg(item.getAvatarImg());
                            receiverNewBeanToal2Item2.setItemIDTag("studentId");//TAG
                            consultPeoleMap.put(item.getId(), item.getName());
                            receiverNewBeanToal2Item2s.add(receiverNewBeanToal2Item2);
                        }
                    }
                    receiverNewBeanToal2Item1.setReceiverNewBeanItem2List(receiverNewBeanToal2Item2s);
                    receiverNewBeanToal2Item1Beans.add(receiverNewBeanToal2Item1);
                }
            }
            receiverNewBeanToal.setReceiverNewBeanItem1List(receiverNewBeanToal2Item1Beans);
            mReceiverNewBeanToals.add(receiverNewBeanToal);
        }


        if (mShownames.getClassuserlist() != null && !TextUtils.equals(mShownames.getClassuserlist(), "")) {

            //得到最高的一个BEAN = 》设置相关一级目录内容
            ReceiverNewBeanToal receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemName("" + mShownames.getClassuserlist() + "");
            receiverNewBeanToal.setItemTag("mClassUserlist");

            //得到Item1项目的startBean
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanToal2Item1Beans = new ArrayList<>();

            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int classListIndex = 0; classListIndex < mClassUserlist.size(); classListIndex++) {

                    ReceiverNewBean.DataBean.ClassUserlistBean receiverNewBeanItem11 = mClassUserlist.get(classListIndex);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanToal2Item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    receiverNewBeanToal2Item1.setItemName(receiverNewBeanItem11.getName());
                    receiverNewBeanToal2Item1.setItemID(receiverNewBeanItem11.getId());//在子类中为真实的ID

                    if (mCurrentItemLeftOrRight == 0)
                        receiverNewBeanToal2Item1.setItemIDTag("TeacherClassId");//TAG
                    else if (mCurrentItemLeftOrRight == 1)
                        receiverNewBeanToal2Item1.setItemIDTag("classId");//TAG


                    List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = receiverNewBeanItem11.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanToal2Item2s = new ArrayList<>();


                    if (userList != null && userList.size() > 0) {
                        for (int index = 0; index < userList.size(); index++) {

                            ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean item = userList.get(index);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanToal2Item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();

                            // trueName is preferred and name is used only when trueName is null.
                            // The map below uses the same choice so the row and the lookup agree.
                            receiverNewBeanToal2Item2.setItemName((item.getTrueName() == null ? item.getName() : item.getTrueName()));
                            receiverNewBeanToal2Item2.setItemID(item.getUserId());//在子类中为真实的ID
                            receiverNewBeanToal2Item2.setAvatarImg(item.getAvatarImg());
                            receiverNewBeanToal2Item2.setItemIDTag("studentId");//TAG
                            consultPeoleMap.put(item.getUserId(), (item.getTrueName() == null ? item.getName() : item.getTrueName()));
                            receiverNewBeanToal2Item2s.add(receiverNewBeanToal2Item2);
                        }
                    }
                    receiverNewBeanToal2Item1.setReceiverNewBeanItem2List(receiverNewBeanToal2Item2s);
                    receiverNewBeanToal2Item1Beans.add(receiverNewBeanToal2Item1);
                }
            }
            receiverNewBeanToal.setReceiverNewBeanItem1List(receiverNewBeanToal2Item1Beans);
            mReceiverNewBeanToals.add(receiverNewBeanToal);
        }

        // Selection is settled after all sections are built. A parent starts selected and is
        // cleared if its item1 list is missing or empty, or if any item1 is not selected once
        // Item1SetTag has run. Tags are also rebuilt here from positions, so every row gets a path
        // such as "mYearlist@2@5": parent tag, item1 index, item2 index.
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int index = 0; index < mReceiverNewBeanToals.size(); index++) {

                ReceiverNewBeanToal parentItem = mReceiverNewBeanToals.get(index);
                parentItem.setItemExpand(true);//默认目录展开
                parentItem.setAvatarImg("");
                // This optimistic default is kept only if no item1 clears it.
                parentItem.setItemIsSelector(true);
                //如果为全选老师项目单独处理
                if (TextUtils.equals("mUsers", parentItem.getItemTag()) && isAdminAll) {
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = parentItem.getReceiverNewBeanItem1List();
                    if (item1List != null && item1List.size() > 0) {
                        for (int item1Index = 0; item1Index < item1List.size(); item1Index++) {

                            ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = item1List.get(item1Index);
                            item1.setItemExpand(true);//默认目录展开
                            item1.setAvatarImg("");
                            item1.setItemTag(parentItem.getItemTag() + "@" + item1Index);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = item1.getReceiverNewBeanItem2List();
                            if (item2List != null && item2List.size() > 0) {
                                item1.setItemIsSelector(true);
                                for (int item2Index = 0; item2Index < item2List.size(); item2Index++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = item2List.get(item2Index);
                                    item2.setItemExpand(true);//默认目录展开
                                    // Child selection in this branch comes only from Item2SetTag,
                                    // which is called before the tag is rewritten.
                                    Item2SetTag(item2);
                                    item2.setItemTag(parentItem.getItemTag() + "@" + item1Index + "@" + item2Index);
                                }
                            }
                        }
                    }
                } else {
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = parentItem.getReceiverNewBeanItem1List();
                    if (item1List != null && item1List.size() > 0) {
                        for (int item1Index = 0; item1Index < item1List.size(); item1Index++) {

                            ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = item1List.get(item1Index);
                            item1.setItemExpand(true);//默认目录展开
                            item1.setAvatarImg("");
                            // This replaces the tag set while building, so the approver row
                            // "mApprover0" becomes "mApprover@0". The "@" separators keep index
                            // pairs apart, so item1 1 with item2 12 ("@1@12") differs from item1
                            // 11 with item2 2 ("@11@2").
                            item1.setItemTag(parentItem.getItemTag() + "@" + item1Index);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = item1.getReceiverNewBeanItem2List();

                            //设置 ITEM1 项目TAG
                            Item1SetTag(item1, item1.getItemIDTag());
                            // This branch depends on the selection left by Item1SetTag, so that
                            // call must stay before the test. A preselected item1 forces every
                            // child to selected and leaves the parent as it was.
                            if (item1.isItemIsSelector()) {
                                if (item2List != null && item2List.size() > 0) {
                                    item1.setItemIsSelector(true);
                                    for (int item2Index = 0; item2Index < item2List.size(); item2Index++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = item2List.get(item2Index);
                                        item2.setItemExpand(true);//默认目录展开
                                        item2.setItemIsSelector(true);
                                        item2.setItemTag(parentItem.getItemTag() + "@" + item1Index + "@" + item2Index);
                                    }
                                }

                            } else {
                                // The parent is cleared as soon as one item1 enters this branch,
                                // even if all of that item1's children later turn out selected.
                                // Only the preselected branch above keeps the parent selected.
                                parentItem.setItemIsSelector(false);

                                if (item2List != null && item2List.size() > 0) {
                                    // item1 starts selected and is cleared by the first child that
                                    // is still unselected after Item2SetTag. An item1 with no
                                    // children keeps the selection it had after Item1SetTag.
                                    item1.setItemIsSelector(true);
                                    for (int item2Index = 0; item2Index < item2List.size(); item2Index++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = item2List.get(item2Index);
                                        item2.setItemExpand(true);//默认目录展开
                                        // This must run before the selection test below, which
                                        // reads the state it leaves.
                                        Item2SetTag(item2);
                                        if (!item2.isItemIsSelector()) {
                                            item1.setItemIsSelector(false);//一级全选无
                                            parentItem.setItemIsSelector(false);
                                        }
                                        item2.setItemTag(parentItem.getItemTag() + "@" + item1Index + "@" + item2Index);
                                    }
                                }
                            }
                        }
                    } else
                        parentItem.setItemIsSelector(false);

                }
            }
        }
    }

}
