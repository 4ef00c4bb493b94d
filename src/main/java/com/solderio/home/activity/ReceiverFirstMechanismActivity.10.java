package com.solderio.home.activity;
import android.text.TextUtils;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.solderio.home.tools.RemoveDataUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * Keeps the receiver selection as one id list per group plus a list of "All..." group tags, and
 * sets each list item's selected flag from them.
 */
public class ReceiverFirstMechanismActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * These lists start null. addSelectorData never creates them, so ids are dropped until a list
     * is assigned.
     */
    private ArrayList<Integer> mYearIdList;
    private ArrayList<Integer> mClassIdList;
    private ArrayList<Integer> mRoleIdList;
    private ArrayList<Integer> mTeacherYearIdList;
    private ArrayList<Integer> mTeacherClassIdList;
    private ArrayList<Integer> mPostIdList;
    private ArrayList<Integer> mVirtualIdList;
    private ArrayList<Integer> mStudentIdList;
    /**
     * Starts as an empty list rather than null, so the first add goes through the size() == 0
     * branch.
     */
    private ArrayList<String> AllGroupNames = new ArrayList<>();

    /**
     * Records Id as selected in the list keyed by GroupName. Keys are case sensitive and must
     * match exactly ("RoleId" and "TeacherYearId" are capitalised, "yearId" and "postId" are not).
     * An unknown key adds nothing, and Name is not read.
     */
    private void addSelectorData(int Id, String GroupName, String Name) {
        if (TextUtils.equals(GroupName, "yearId")) {
            // A null list gets nothing: when mYearIdList is null the id is silently dropped. Every
            // group below behaves the same way.
            if (mYearIdList != null && mYearIdList.size() > 0) {
                if (!mYearIdList.contains(Id)) {
                    mYearIdList.add(Id);
                }
            } else if (mYearIdList != null && mYearIdList.size() == 0) {
                mYearIdList.add(Id);
            }
        } else if (TextUtils.equals(GroupName, "classId")) {
            if (mClassIdList != null && mClassIdList.size() > 0) {
                if (!mClassIdList.contains(Id)) {
                    mClassIdList.add(Id);
                }
            } else if (mClassIdList != null && mClassIdList.size() == 0) {
                mClassIdList.add(Id);
            }
        } else if (TextUtils.equals(GroupName, "RoleId")) {
            if (mRoleIdList != null && mRoleIdList.size() > 0) {
                if (!mRoleIdList.contains(Id)) {
                    mRoleIdList.add(Id);
                }
            } else if (mRoleIdList != null && mRoleIdList.size() == 0) {
                mRoleIdList.add(Id);
            }
        } else if (TextUtils.equals(GroupName, "TeacherYearId")) {
            if (mTeacherYearIdList != null && mTeacherYearIdList.size() > 0) {
                if (!mTeacherYearIdList.contains(Id)) {
                    mTeacherYearIdList.add(Id);
                }
            } else if (mTeacherYearIdList != null && mTeacherYearIdList.size() == 0) {
                mTeacherYearIdList.add(Id);
            }
        } else if (TextUtils.equals(GroupName, "TeacherClassId")) {
            if (mTeacherClassIdList != null && mTeacherClassIdList.size() > 0) {
                if (!mTeacherClassIdList.contains(Id)) {
                    mTeacherClassIdList.add(Id);
                }
            } else if (mTeacherClassIdList != null && mTeacherClassIdList.size() == 0) {
                mTeacherClassIdList.add(Id);
            }
        } else if (TextUtils.equals(GroupName, "postId")) {
            if (mPostIdList != null && mPostIdList.size() > 0) {
                if (!mPostIdList.contains(Id)) {
                    mPostIdList.add(Id);
                }
            } else if (mPostIdList != null && mPostIdList.size() == 0) {
                mPostIdList.add(Id);
            }
        } else if (TextUtils.equals(GroupName, "virtualId")) {
            if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
                if (!mVirtualIdList.contains(Id)) {
                    mVirtualIdList.add(Id);
                }
            } else if (mVirtualIdList != null && mVirtualIdList.size() == 0) {
                mVirtualIdList.add(Id);
            }
        } else if (TextUtils.equals(GroupName, "studentId")) {
            if (mStudentIdList != null && mStudentIdList.size() > 0) {
                if (!mStudentIdList.contains(Id)) {
                    mStudentIdList.add(Id);
                }
            } else if (mStudentIdList != null && mStudentIdList.size() == 0) {
                mStudentIdList.add(Id);
            }
        }
        // All eight lists are passed through RemoveDataUtil.removeDuplicate and reassigned, not
        // only the one that GroupName picked.
        mYearIdList = RemoveDataUtil.removeDuplicate(mYearIdList);
        mClassIdList = RemoveDataUtil.removeDuplicate(mClassIdList);
        mRoleIdList = RemoveDataUtil.removeDuplicate(mRoleIdList);
        mPostIdList = RemoveDataUtil.removeDuplicate(mPostIdList);
        mVirtualIdList = RemoveDataUtil.removeDuplicate(mVirtualIdList);
        mTeacherYearIdList = RemoveDataUtil.removeDuplicate(mTeacherYearIdList);
        mTeacherClassIdList = RemoveDataUtil.removeDuplicate(mTeacherClassIdList);
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);
    }

    /**
     * Removes Id from the list keyed by GroupName, using the same keys as addSelectorData. An
     * unknown key, a null list or an empty list changes nothing.
     */
    private void removeSelectorData(int Id, String GroupName, String Name) {
        // This is the same pass that ends addSelectorData. It runs here before any removal, so the
        // lookups below use the reassigned lists.
        mYearIdList = RemoveDataUtil.removeDuplicate(mYearIdList);
        mClassIdList = RemoveDataUtil.removeDuplicate(mClassIdList);
        mRoleIdList = RemoveDataUtil.removeDuplicate(mRoleIdList);
        mPostIdList = RemoveDataUtil.removeDuplicate(mPostIdList);
        mVirtualIdList = RemoveDataUtil.removeDuplicate(mVirtualIdList);
        mTeacherYearIdList = RemoveDataUtil.removeDuplicate(mTeacherYearIdList);
        mTeacherClassIdList = RemoveDataUtil.removeDuplicate(mTeacherClassIdList);
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);
        if (TextUtils.equals(GroupName, "yearId")) {
            if (mYearIdList != null && mYearIdList.size() > 0) {
                for (int j = 0; j < mYearIdList.size(); j++) {
                    // get(j) returns an Integer and Id is an int, so this unboxes and compares by
                    // value, not by reference.
                    if (mYearIdList.get(j) == Id) {
                        // remove(j) is passed an int, so it removes by position, not the element
                        // whose value is j.
                        mYearIdList.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "classId")) {
            if (mClassIdList != null && mClassIdList.size() > 0) {
                for (int j = 0; j < mClassIdList.size(); j++) {
                    if (mClassIdList.get(j) == Id) {
                        mClassIdList.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "RoleId")) {
            // Role ids are removed only while mCurrentBtn is 0. With any other value a deselected
            // role id stays in mRoleIdList.
            if (mCurrentBtn == 0) {
                if (mRoleIdList != null && mRoleIdList.size() > 0) {
                    for (int j = 0; j < mRoleIdList.size(); j++) {
                        if (mRoleIdList.get(j) == Id) {
                            mRoleIdList.remove(j);
                        }
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "TeacherYearId")) {
            if (mTeacherYearIdList != null && mTeacherYearIdList.size() > 0) {
                for (int j = 0; j < mTeacherYearIdList.size(); j++) {
                    if (mTeacherYearIdList.get(j) == Id) {
                        mTeacherYearIdList.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "TeacherClassId")) {
            if (mTeacherClassIdList != null && mTeacherClassIdList.size() > 0) {
                for (int j = 0; j < mTeacherClassIdList.size(); j++) {
                    if (mTeacherClassIdList.get(j) == Id) {
                        mTeacherClassIdList.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "postId")) {
            if (mPostIdList != null && mPostIdList.size() > 0) {
                for (int j = 0; j < mPostIdList.size(); j++) {
                    if (mPostIdList.get(j) == Id) {
                        mPostIdList.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "virtualId")) {
            if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
                for (int j = 0; j < mVirtualIdList.size(); j++) {
                    if (mVirtualIdList.get(j) == Id) {
                        mVirtualIdList.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "studentId")) {
            if (mStudentIdList != null && mStudentIdList.size() > 0) {
                for (int j = 0; j < mStudentIdList.size(); j++) {
                    if (mStudentIdList.get(j) == Id) {
                        mStudentIdList.remove(j);
                    }
                }
            }
        }
    }

    /**
     * Both fields start at 0. That value takes the second branch in the Item*SetTag methods and
     * lets removeSelectorData remove role ids.
     */
    private int mCurrentItemLeftOrRight = 0;
    private int mCurrentBtn = 0;

    /**
     * Sets item1's selected flag from whether its id is in the list for GroupName. It uses the
     * same keys as addSelectorData, and an unknown key leaves the flag unchanged.
     */
    private void Item1SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1 item1, String GroupName) {
        int ItemId = item1.getItemID();
        // The branches for 1 and 0 do the same lookups. Any other value of mCurrentItemLeftOrRight
        // leaves the item's flag as it was.
        if (mCurrentItemLeftOrRight == 1) {
            if (TextUtils.equals(GroupName, "yearId")) {
                if (hasIdInList(mYearIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "classId")) {
                if (hasIdInList(mClassIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "RoleId")) {
                if (hasIdInList(mRoleIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "TeacherYearId")) {
                if (hasIdInList(mTeacherYearIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "TeacherClassId")) {
                if (hasIdInList(mTeacherClassIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "postId")) {
                if (hasIdInList(mPostIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "virtualId")) {
                if (hasIdInList(mVirtualIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "studentId")) {
                if (hasIdInList(mStudentIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            }
        } else if (mCurrentItemLeftOrRight == 0) {
            if (TextUtils.equals(GroupName, "yearId")) {
                if (hasIdInList(mYearIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "classId")) {
                if (hasIdInList(mClassIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "RoleId")) {
                if (hasIdInList(mRoleIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "TeacherYearId")) {
                if (hasIdInList(mTeacherYearIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "TeacherClassId")) {
                if (hasIdInList(mTeacherClassIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "postId")) {
                if (hasIdInList(mPostIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "virtualId")) {
                if (hasIdInList(mVirtualIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "studentId")) {
                if (hasIdInList(mStudentIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            }
        }
    }

    /**
     * Returns true only if mList holds ItemId; a null or empty list gives false. contains boxes
     * ItemId and compares with equals, so a match is by number. Repeating the check inside the
     * loop does not change the result.
     */
    private boolean hasIdInList(ArrayList<Integer> mList, int ItemId) {

        if (mList != null && mList.size() > 0) {
            boolean isHas = false;
            for (int i = 0; i < mList.size(); i++) {
                if (mList.contains(ItemId)) {
                    isHas = true;
                }
            }
            return isHas;
        } else {
            return false;
        }
    }

    /**
     * Uses a different key set from Item1SetTag: lowercase names such as "persons", "class",
     * "year" and "role". An unmatched key leaves the flag unchanged.
     */
    private void Item1SetTag2(ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1, String GroupName) {
        int ItemId = item1.getItemID();
        if (TextUtils.equals("persons", GroupName)) {
            // "persons" items are looked up among the student ids.
            if (hasIdInList(mStudentIdList, ItemId)) {
                item1.setItemIsSelector(true);
            } else {
                item1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("class", GroupName)) {
            // A class counts as selected if it was chosen as a class or as a teacher class. For
            // example, id 5 that is only in mTeacherClassIdList still marks the item.
            if (hasIdInList(mClassIdList, ItemId) || hasIdInList(mTeacherClassIdList, ItemId)) {
                item1.setItemIsSelector(true);
            } else {
                item1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("year", GroupName) || TextUtils.equals("grade", GroupName)) {
            if (hasIdInList(mYearIdList, ItemId) || hasIdInList(mTeacherYearIdList, ItemId)) {
                item1.setItemIsSelector(true);
            } else {
                item1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("post", GroupName)) {
            if (hasIdInList(mPostIdList, ItemId)) {
                item1.setItemIsSelector(true);
            } else {
                item1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("virtual", GroupName)) {
            if (hasIdInList(mVirtualIdList, ItemId)) {
                item1.setItemIsSelector(true);
            } else {
                item1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("role", GroupName)) {
            if (hasIdInList(mRoleIdList, ItemId)) {
                item1.setItemIsSelector(true);
            } else {
                item1.setItemIsSelector(false);
            }
        }
    }

    /**
     * Student items are checked only against mStudentIdList. The flag is set only when
     * mCurrentItemLeftOrRight is 0 or 1.
     */
    private void Item2SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2) {
        int StudentId = item2.getItemID();
        if (mCurrentItemLeftOrRight == 1) {
            if (hasIdInList(mStudentIdList, StudentId)) {
                item2.setItemIsSelector(true);
            } else {
                item2.setItemIsSelector(false);
            }
        } else if (mCurrentItemLeftOrRight == 0) {
            if (hasIdInList(mStudentIdList, StudentId)) {
                item2.setItemIsSelector(true);
            } else {
                item2.setItemIsSelector(false);
            }
        }
    }

    /**
     * Maps a source list name to its "All..." tag. "mClasslist" and "mClassuserlistStudent" share
     * "AllClass", so either one sets it. A tag is added only when it is absent, so each tag
     * appears at most once.
     */
    private void addSelectorAllGroupName(String GroupName) {
        Debug.e("addSelectorAllGroupName", GroupName);
        if (TextUtils.equals(GroupName, "mClasslist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllClass")) {
                    AllGroupNames.add("AllClass");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllClass");
            }
        } else if (TextUtils.equals(GroupName, "mYearlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllGrade")) {
                    AllGroupNames.add("AllGrade");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllGrade");
            }
        } else if (TextUtils.equals(GroupName, "mUsers")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllRole")) {
                    AllGroupNames.add("AllRole");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllRole");
            }
        } else if (TextUtils.equals(GroupName, "mVirtuallist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllVirtual")) {
                    AllGroupNames.add("AllVirtual");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllVirtual");
            }
        } else if (TextUtils.equals(GroupName, "mPostlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllDuty")) {
                    AllGroupNames.add("AllDuty");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllDuty");
            }
        } else if (TextUtils.equals(GroupName, "mClassuserlistStudent")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllClass")) {
                    AllGroupNames.add("AllClass");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllClass");
            }
        }
        Debug.e("addSelectorAllGroupNameSize", AllGroupNames.size() + "");
    }

    /**
     * Clears the "All..." tag for a source list name, using the same mapping as
     * addSelectorAllGroupName. There is no "mClassuserlistStudent" branch, so an "AllClass" tag
     * added through that name is cleared only by a call with "mClasslist".
     */
    private void removeSelectorAllGroupName(String GroupName) {
        if (TextUtils.equals(GroupName, "mClasslist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int j = 0; j < AllGroupNames.size(); j++) {
                    // Compares by string content with equals, so any "AllClass" entry matches, not
                    // only the same instance.
                    if (AllGroupNames.get(j).equals("AllClass")) {
                        AllGroupNames.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "mYearlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int j = 0; j < AllGroupNames.size(); j++) {
                    if (AllGroupNames.get(j).equals("AllGrade")) {
                        AllGroupNames.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "mPostlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int j = 0; j < AllGroupNames.size(); j++) {
                    if (AllGroupNames.get(j).equals("AllDuty")) {
                        AllGroupNames.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "mVirtuallist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int j = 0; j < AllGroupNames.size(); j++) {
                    if (AllGroupNames.get(j).equals("AllVirtual")) {
                        AllGroupNames.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "mUsers")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int j = 0; j < AllGroupNames.size(); j++) {
                    if (AllGroupNames.get(j).equals("AllRole")) {
                        AllGroupNames.remove(j);
                    }
                }
            }
        }
    }
}
