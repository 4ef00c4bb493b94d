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

/**
 * Builds the selectable receiver trees from the ReceiverNewStudentBean data: sections, then
 * classes or groups, then people.
 */
public class ReceiverFirstMechanismActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Maps a person id to a display name. It is filled from persons-type appended users, YZ,
     * admins and class members; other group types are never added.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap<>();
    private ReceiverNewStudentBean.DataBean.DicBean mDic;  //数据字典
    private List<ReceiverNewStudentBean.DataBean.AppendUserListBean> mAppendUserListStudent;
    private List<ReceiverNewStudentBean.DataBean.YzlistBean> mYzlist;
    private List<ReceiverNewStudentBean.DataBean.GlylistBean> mGlylistStudent;
    private List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> mClassuserlistStudent;


    /**
     * Three-level tree (section, class, member), used only for the address book section.
     */
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    /**
     * Two-level trees (section, member) for appended users, YZ and admins.
     */
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    //选择器 标记 0  老师 1  家长
    private int mCurrentItemLeftOrRight = 0;

    /**
     * Rebuilds both tree lists from scratch using mDic and the member lists, so mDic must be set
     * before the call. consultPeoleMap is never cleared, so ids from earlier calls remain, and a
     * repeated id keeps the last name stored.
     */
    private void ZeroStudentDate() {
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();
        // A section appears only when the dictionary gives it a non-empty title. With a null or
        // empty title its members are dropped, even if some exist.
        if (mDic.getAppendUserList() != null && !TextUtils.equals("", mDic.getAppendUserList())) {
            ReceiverNewBeanToal2 b2 = new ReceiverNewBeanToal2();
            b2.setItemName(mDic.getAppendUserList());
            b2.setItemIsSelector(false);
            b2.setItemExpand(true);
            b2.setAvatarImg("");
            // -1 marks a header row that stands for no real record.
            b2.setItemID(-1);
            b2.setItemIDTag("");
            b2.setItemParent0Tag("mAppendUserListStudent");
            if (mAppendUserListStudent != null && mAppendUserListStudent.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list = new ArrayList<>();
                for (int i = 0; i < mAppendUserListStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.AppendUserListBean appendUserListBean = mAppendUserListStudent.get(i);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    // Prefixing "" turns a null avatar into the text "null" rather than an empty
                    // string. The admin branch passes null through unchanged.
                    item1.setAvatarImg("" + appendUserListBean.getAvatarImg());
                    item1.setItemName(appendUserListBean.getName());
                    item1.setItemID(appendUserListBean.getId());
                    String groupName = appendUserListBean.getGroupName();
                    if (TextUtils.equals("persons", groupName)) {
                        item1.setItemIDTag("studentId");
                        consultPeoleMap.put(appendUserListBean.getId(), appendUserListBean.getName());
                    } else {
                        if (TextUtils.equals("class", groupName)) {
                            if (mCurrentItemLeftOrRight == 0) {
                                item1.setItemIDTag("TeacherClassId");
                            } else if (mCurrentItemLeftOrRight == 1) {
                                item1.setItemIDTag("classId");
                            }
                        } else if (TextUtils.equals("year", groupName) || TextUtils.equals("grade", groupName)) {
                            if (mCurrentItemLeftOrRight == 0) {
                                item1.setItemIDTag("TeacherYearId");
                            } else if (mCurrentItemLeftOrRight == 1) {
                                item1.setItemIDTag("yearId");
                            }
                        } else if (TextUtils.equals("post", groupName)) {
                            item1.setItemIDTag("postId");
                        } else if (TextUtils.equals("virtual", groupName)) {
                            item1.setItemIDTag("virtualId");
                        }
                    }
                    if (TextUtils.equals("role", groupName)) {
                        item1.setItemIDTag("RoleId");
                    } else {
                        item1.setItemIDTag("studentId");
                    }
                    Item1SetTag2(item1, groupName);
                    item1.setItemExpand(true);
                    item1.setItemParent0Tag("mAppendUserListStudent");
                    list.add(item1);
                }
                b2.setReceiverNewBeanItem1List(list);
            } else {
                // The header is still added, with an empty member list.
                b2.setReceiverNewBeanItem1List(new ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1>());
            }
            mReceiverNewBeanToals2.add(b2);
        }

//YZ
        if (mDic.getYzlist() != null && !TextUtils.equals("", mDic.getYzlist())) {
            ReceiverNewBeanToal2 b3 = new ReceiverNewBeanToal2();
            b3.setItemName(mDic.getYzlist());
            b3.setItemTag("mYzlist");
            b3.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mYzlist != null && mYzlist.size() > 0) {
                for (int i = 0; i < mYzlist.size(); i++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.YzlistBean yzlistBean = mYzlist.get(i);
                    item1.setItemID(yzlistBean.getId());
                    item1.setItemIDTag("studentId");
                    item1.setItemName(yzlistBean.getName());
                    item1.setAvatarImg(yzlistBean.getAvatarImg() + "");
                    item1.setItemTag("mYzlist" + i);
                    consultPeoleMap.put(yzlistBean.getId(), yzlistBean.getName());
                    list.add(item1);
                }
            }
            b3.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals2.add(b3);
        }

//管理员
        if (mDic.getGlylist() != null && !TextUtils.equals("", mDic.getGlylist())) {
            ReceiverNewBeanToal2 b4 = new ReceiverNewBeanToal2();
            b4.setItemName(mDic.getGlylist());
            b4.setItemTag("mGlylistStudent");
            b4.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mGlylistStudent != null && mGlylistStudent.size() > 0) {
                for (int i = 0; i < mGlylistStudent.size(); i++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.GlylistBean glylistBean = mGlylistStudent.get(i);
                    item1.setItemID(glylistBean.getId());
                    item1.setItemIDTag("studentId");
                    item1.setItemName(glylistBean.getName());
                    item1.setAvatarImg(glylistBean.getAvatarImg());
                    item1.setItemTag("mGlylistStudent" + i);
                    list.add(item1);
                    consultPeoleMap.put(glylistBean.getId(), glylistBean.getName());
                }
            }
            b4.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals2.add(b4);
        }
//通讯录
        if (mDic.getClassuserlist() != null && !TextUtils.equals("", mDic.getClassuserlist())) {
            // The address book is the only section with a class level, so it goes into
            // mReceiverNewBeanToals instead of the two-level list.
            ReceiverNewBeanToal b0 = new ReceiverNewBeanToal();
            b0.setItemName(mDic.getClassuserlist());
            b0.setItemTag("mClassuserlistStudent");
            b0.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mClassuserlistStudent != null && mClassuserlistStudent.size() > 0) {
                for (int i = 0; i < mClassuserlistStudent.size(); i++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean userLi = mClassuserlistStudent.get(i);
                    item.setItemID(userLi.getId());
                    item.setItemIDTag("TeacherClassId");
                    item.setItemName(userLi.getName());
                    item.setAvatarImg("");
                    item.setItemTag("mClassuserlistStudent@" + i);

                    List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = userLi.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list0 = new ArrayList<>();
                    if (userList != null && userList.size() > 0) {
                        for (int j = 0; j < userList.size(); j++) {
                            ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean userListBean = userList.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            item2.setItemName(userListBean.getName());
                            item2.setItemID(userListBean.getId());
                            item2.setAvatarImg(userListBean.getAvatarImg());
                            item2.setItemIDTag("studentId");
                            consultPeoleMap.put(userListBean.getId(), userListBean.getName());
                            list0.add(item2);
                        }
                    }
                    item.setReceiverNewBeanItem2List(list0);
                    list.add(item);
                }
            }
            b0.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(b0);
        }

        //给集合标记
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal b0 = mReceiverNewBeanToals.get(i);
                b0.setItemExpand(true);
                b0.setAvatarImg("");
                b0.setItemIsSelector(true);
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = b0.getReceiverNewBeanItem1List();

                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = list.get(j);
                        item1.setItemExpand(true);
                        item1.setAvatarImg("");
                        // Tags record the position in the tree. For example, header
                        // "mClassuserlistStudent", row j=1 and child k=3 give
                        // "mClassuserlistStudent@1" and "mClassuserlistStudent@1@3". Reordering
                        // any list changes every tag below it.
                        item1.setItemTag(b0.getItemTag() + "@" + j);
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = item1.getReceiverNewBeanItem2List();

                        Item1SetTag(item1, item1.getItemIDTag());

                        // When Item1SetTag has already selected a row, all of its children are
                        // forced to selected without going through Item2SetTag.
                        if (item1.isItemIsSelector()) {
                            if (list2 != null && list2.size() > 0) {
                                item1.setItemIsSelector(true);
                                for (int k = 0; k < list2.size(); k++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = list2.get(k);
                                    item2.setItemExpand(true);
                                    item2.setItemIsSelector(true);

                                    item2.setItemTag(b0.getItemTag() + "@" + j + "@" + k);
                                }
                            }
                        } else {
                            b0.setItemIsSelector(false);
                            if (list2 != null && list2.size() > 0) {
                                // The row is assumed selected and is cleared as soon as one child
                                // is not. A row with no children stays unselected here.
                                item1.setItemIsSelector(true);
                                for (int k = 0; k < list2.size(); k++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = list2.get(k);
                                    item2.setItemExpand(true);
                                    Item2SetTag(item2);
                                    if (!item2.isItemIsSelector()) {
                                        item1.setItemIsSelector(false);
                                        b0.setItemIsSelector(false);
                                    }
                                    item2.setItemTag(b0.getItemTag() + "@" + j + "@" + k);
                                }
                            }
                        }
                    }
                } else {
                    // A section with no class rows is never shown as selected.
                    b0.setItemIsSelector(false);
                }
            }
        }

        // Two-level sections always start with the header and every row unselected, so earlier
        // selections do not survive a rebuild.
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 b0 = mReceiverNewBeanToals2.get(i);
                b0.setItemExpand(true);
                b0.setAvatarImg("");
                b0.setItemIsSelector(false);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list = b0.getReceiverNewBeanItem1List();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = list.get(j);
                        item1.setItemExpand(true);
                        item1.setItemIsSelector(false);
                        // This replaces the tag set while building, so row 2 of "mYzlist" ends up
                        // as "mYzlist@2".
                        item1.setItemTag(b0.getItemTag() + "@" + j);
                    }
                }
            }
        }
    }

}
