package com.solderio.home.activity;

import android.text.TextUtils;

import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.solderio.home.bean.ReceiverNewStudentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiverAddNewActivityNew extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    // 当前选中的item， mCurrentItemLeftOrRight： 0=老师身份， 1=家长身份
    private int mCurrentItemLeftOrRight = 0;
    private Map<Integer, String> consultPeoleMap = new HashMap<>();
    private List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> mClassuserlistStudent;
    //新数据
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    private ReceiverNewStudentBean.DataBean.DicBean mDic;
    private List<ReceiverNewStudentBean.DataBean.AppendUserListBean> mAppendUserListStudent;
    private List<ReceiverNewStudentBean.DataBean.GlylistBean> mGlylistStudent;
    private List<ReceiverNewStudentBean.DataBean.YzlistBean> mYzlist;


    // 根据学生数据构建接收人列表，并设置展开、选中状态和树形标签
    private void ZeroStudentDate() {
        // mDic must be non-null. Both output lists are rebuilt on every call, but consultPeoleMap
        // is never cleared here, so ids from earlier calls stay and a repeated id keeps the last
        // name put.
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();
        // A section is built only when its label in mDic is non-null and non-empty. The label
        // becomes the header text.
        if (mDic.getAppendUserList() != null && !TextUtils.equals(mDic.getAppendUserList(), "")) {
            ReceiverNewBeanToal2 item2 = new ReceiverNewBeanToal2();
            item2.setItemName(mDic.getAppendUserList());
            item2.setItemIsSelector(false);
            item2.setItemExpand(true);
            item2.setAvatarImg("");
            // The section header uses -1 as its ID so it never matches a real receiver id.
            item2.setItemID(-1);
            item2.setItemIDTag("");
            item2.setItemParent0Tag("mAppendUserListStudent");
            if (mAppendUserListStudent != null && mAppendUserListStudent.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list2 = new ArrayList<>();
                for (int i = 0; i < mAppendUserListStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.AppendUserListBean item = mAppendUserListStudent.get(i);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item2_0 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    item2_0.setAvatarImg("" + item.getAvatarImg());
                    item2_0.setItemName(item.getName());
                    item2_0.setItemID(item.getId());
                    item2_0.setPersonCount(item.getPersonCount());
                    String g = item.getGroupName();
                    if (TextUtils.equals("persons", g)) {
                        item2_0.setItemIDTag("studentId");
                        consultPeoleMap.put(item.getId(), item.getName());
                    } else if (TextUtils.equals("class", g)) {
                        // For "class" and "year"/"grade" groups, any value of
                        // mCurrentItemLeftOrRight other than 0 or 1 leaves the ID tag unset.
                        if (mCurrentItemLeftOrRight == 0) {
                            item2_0.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            item2_0.setItemIDTag("classId");
                        }
                    } else if (TextUtils.equals("year", g)||TextUtils.equals("grade", g)) {
                        if (mCurrentItemLeftOrRight == 0) {
                            item2_0.setItemIDTag("TeacherYearId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            item2_0.setItemIDTag("yearId");
                        }
                    }else if (TextUtils.equals("post", g)) {
                        item2_0.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", g)) {
                        item2_0.setItemIDTag("virtualId");
                    } else if (TextUtils.equals("role", g)) {
                        item2_0.setItemIDTag("RoleId");
                    } else if (TextUtils.equals("AllClass", g)) {
                        // "AllClass" and "AllClassTeacher" share the "mClasslist" tag, and
                        // "AllGrade" and "AllGradeTeacher" share "mYearlist", so the tag alone
                        // does not tell them apart.
                        item2_0.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGrade", g)) {
                        item2_0.setItemIDTag("mYearlist");
                    } else if (TextUtils.equals("AllDuty", g)) {
                        item2_0.setItemIDTag("mPostlist");
                    } else if (TextUtils.equals("AllVirtual", g)) {
                        item2_0.setItemIDTag("mVirtuallist");
                    } else if (TextUtils.equals("AllRole", g)) {
                        item2_0.setItemIDTag("mUsers");
                    } else if (TextUtils.equals("AllClassTeacher", g)) {   //班级老师
                        item2_0.setItemIDTag("mClasslist");
                    }else if (TextUtils.equals("AllGradeTeacher", g)) {   //年级老师
                        item2_0.setItemIDTag("mYearlist");
                    }
                    else {
                        // Unknown group names fall back to "studentId", but unlike "persons" they
                        // are not recorded in consultPeoleMap.
                        item2_0.setItemIDTag("studentId");
                    }
                    // This runs after the ID tag above is assigned and receives the raw group
                    // name.
                    Item1SetTag2(item2_0,g);
                    item2_0.setItemExpand(true);
                    item2_0.setItemParent0Tag("mAppendUserListStudent");
                    list2.add(item2_0);
                }
                item2.setReceiverNewBeanItem1List(list2);
            } else {
                item2.setReceiverNewBeanItem1List(new ArrayList<>());
            }
            // The appended section is added first, so it precedes the Yz and Gly sections in
            // mReceiverNewBeanToals2.
            mReceiverNewBeanToals2.add(item2);
        }
        if (mDic.getYzlist() != null && !TextUtils.equals(mDic.getYzlist(), "")) {
            ReceiverNewBeanToal2 item1 = new ReceiverNewBeanToal2();
            item1.setItemName(mDic.getYzlist());
            item1.setItemTag("mYzlist");
            item1.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list2 = new ArrayList<>();
            // An empty or null member list still yields a header with an empty child list.
            if (mYzlist != null && mYzlist.size() > 0) {
                for (int i = 0; i < mYzlist.size(); i++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1_0 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.YzlistBean s = mYzlist.get(i);
                    item1_0.setItemID(s.getId());
                    item1_0.setItemIDTag("studentId");
                    item1_0.setItemName(s.getName());
                    // Concatenating with "" turns a null avatar into the text "null". The Gly
                    // section below passes the value through unchanged.
                    item1_0.setAvatarImg("" + s.getAvatarImg());
                    item1_0.setItemTag("mYzlist" + i);
                    consultPeoleMap.put(s.getId(), s.getName());
                    list2.add(item1_0);
                }
            }
            item1.setReceiverNewBeanItem1List(list2);
            mReceiverNewBeanToals2.add(item1);
        }
        if (mDic.getGlylist() != null && !TextUtils.equals(mDic.getGlylist(), "")) {
            ReceiverNewBeanToal2 item1 = new ReceiverNewBeanToal2();
            item1.setItemName(mDic.getGlylist());
            item1.setItemTag("mGlylistStudent");
            item1.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list2 = new ArrayList<>();
            if (mGlylistStudent != null && mGlylistStudent.size() > 0) {
                for (int i = 0; i < mGlylistStudent.size(); i++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1_0 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.GlylistBean s = mGlylistStudent.get(i);
                    item1_0.setItemID(s.getId());
                    item1_0.setItemIDTag("studentId");
                    item1_0.setItemName(s.getName());
                    item1_0.setAvatarImg(s.getAvatarImg());
                    item1_0.setItemTag("mGlylistStudent" + i);
                    list2.add(item1_0);
                    consultPeoleMap.put(s.getId(), s.getName());
                }
            }
            item1.setReceiverNewBeanItem1List(list2);
            mReceiverNewBeanToals2.add(item1);
        }

        // Only the class-user section goes into the three-level list mReceiverNewBeanToals. The
        // other sections go into the two-level list.
        if (mDic.getClassuserlist() != null && !TextUtils.equals(mDic.getClassuserlist(), "")) {
            ReceiverNewBeanToal item1 = new ReceiverNewBeanToal();
            item1.setItemName(mDic.getClassuserlist());
            item1.setItemTag("mClassuserlistStudent");
            item1.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mClassuserlistStudent != null && mClassuserlistStudent.size() > 0) {
                for (int i = 0; i < mClassuserlistStudent.size(); i++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item1_0 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean s = mClassuserlistStudent.get(i);
                    item1_0.setItemID(s.getId());
                    // Class entries always get "TeacherClassId", whatever mCurrentItemLeftOrRight
                    // holds.
                    item1_0.setItemIDTag("TeacherClassId");
                    item1_0.setItemName(s.getName());
                    item1_0.setAvatarImg("");
                    item1_0.setItemTag("mClassuserlistStudent@" + i);
                    List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> list1 = s.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = new ArrayList<>();
                    if (list1 != null && list1.size() > 0) {
                        for (int j = 0; j < list1.size(); j++) {
                            ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean s1 = list1.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2_0 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            item2_0.setItemName(s1.getName());
                            item2_0.setItemID(s1.getId());
                            item2_0.setAvatarImg(s1.getAvatarImg());
                            item2_0.setItemIDTag("studentId");
                            consultPeoleMap.put(s1.getId(), s1.getName());
                            list2.add(item2_0);
                        }
                    }
                    item1_0.setReceiverNewBeanItem2List(list2);
                    list.add(item1_0);
                }
            }
            item1.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(item1);
        }

        // 设置展开、选中状态和树形标签
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {   //一级
                ReceiverNewBeanToal item = mReceiverNewBeanToals.get(i);
                item.setItemExpand(true);
                item.setAvatarImg("");   // 无
                // The first level starts selected and is cleared below if it has no children or
                // any child is not fully selected.
                item.setItemIsSelector(true);
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = item.getReceiverNewBeanItem1List();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {   //二级
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = list.get(j);
                        item1.setItemExpand(true);
                        item1.setAvatarImg("");  // 头像无
                        // Tags are rebuilt from the top-level tag, so level two at j=1 becomes
                        // "mClassuserlistStudent@1", and its level-three child at k=0 becomes
                        // "mClassuserlistStudent@1@0".
                        item1.setItemTag(item.getItemTag() + "@" + j);
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list1 = item1.getReceiverNewBeanItem2List();
                        String tag = item1.getItemIDTag();
                        Item1SetTag(item1,tag);

                        // The selection read here is whatever the item holds after Item1SetTag,
                        // not a value set earlier in this method.
                        if (item1.isItemIsSelector()) {
                            if (list1 != null && list1.size() > 0) {
                                // A selected second level forces all its third-level children to
                                // selected. With no children, it stays selected.
                                item1.setItemIsSelector(true);    //全选
                                for (int k = 0; k < list1.size(); k++) {    //三级
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = list1.get(k);
                                    item2.setItemExpand(true);
                                    item2.setItemIsSelector(true);      //二级为选中时，三级均为选中
                                    item2.setItemTag(item.getItemTag() + "@" + j + "@" + k);
                                }
                            }
                        }
                        else {    //二级未选中时，根据三级的选中状态决定二级和一级
                            // Any second-level item that reaches this branch deselects its
                            // first-level parent, even if all its third-level items turn out
                            // selected.
                            item.setItemIsSelector(false);
                            if (list1 != null && list1.size() > 0) {
                                // The second level is set selected here and cleared if any child
                                // is unselected. With no children it stays unselected, and so does
                                // the parent.
                                item1.setItemIsSelector(true);
                                for (int k = 0; k < list1.size(); k++) {    //三级
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = list1.get(k);
                                    item2.setItemExpand(true);
                                    // Item2SetTag runs before the child's selection is read.
                                    Item2SetTag(item2);
                                    if (item2.isItemIsSelector() == false) {              //有三级未选中时，二级和一级均不选中
                                        item1.setItemIsSelector(false);
                                        item.setItemIsSelector(false);
                                    }
                                    item2.setItemTag(item.getItemTag() + "@" + j + "@" + k);
                                }
                            }
                        }
                    }
                } else {   //不存在二级时，一级不选中
                    // A first level with no second-level items is never selected.
                    item.setItemIsSelector(false);
                }
            }
        }

        // Two-level sections always start expanded and fully unselected. Their selection is not
        // derived from their children.
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {   //一级
                ReceiverNewBeanToal2 item = mReceiverNewBeanToals2.get(i);
                item.setItemExpand(true);
                item.setAvatarImg("");   // 无
                item.setItemIsSelector(false);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list = item.getReceiverNewBeanItem1List();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {   //二级
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = list.get(j);
                        item1.setItemExpand(true);
                        item1.setItemIsSelector(false);
                        // This overwrites the tag set while building, so "mYzlist2" becomes
                        // "mYzlist@2" when i is 2.
                        item1.setItemTag(item.getItemTag() + "@" + j);
                    }
                }
            }
        }
    }

}
