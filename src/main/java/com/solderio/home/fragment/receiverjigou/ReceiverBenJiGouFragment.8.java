package com.solderio.home.fragment.receiverjigou;

import android.app.Fragment;
import android.text.TextUtils;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.solderio.home.tools.RemoveDataUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * Tracks a receiver selection: eight ID lists keyed by group strings, a list of whole-group
 * markers, and a running count of selected people. Each item's selection flag is derived from
 * membership in these lists.
 */
public class ReceiverBenJiGouFragment extends Fragment implements
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Holds whole-group marker strings such as "AllClass" or "AllDuty", which
     * removeSelectorAllGroupName matches exactly.
     */
    private ArrayList<String> AllGroupNames = new ArrayList<>();

    /**
     * These lists start null. The add and remove helpers skip a null list and hasIdInList treats
     * it as empty, so IDs register only once a list has been assigned.
     */
    private ArrayList<Integer> mYearIdList, mClassIdList, mRoleIdList, mTeacherYearIdList,
            mTeacherClassIdList, mPostIdList, mVirtualIdList, mStudentIdList;
    //已选择的人数
    private int mAppendPersonCountNum = 0;
    /**
     * Only the values 0 and 1 are acted on by the methods here.
     */
    private int mCurrentItemLeftOrRight = 0;

    /**
     * Undoes one group's selection state. It lowers the count and removes the matching whole-group
     * marker for the given list title.
     */
    private void removeSelectorAllGroupName(String SideAdapterTitle, int ItemID) {
        // The running count drops by ItemID before any title is checked, so it changes even when
        // SideAdapterTitle matches no branch. For example, a count of 12 and an ItemID of 5 leave
        // 7.
        mAppendPersonCountNum -= ItemID;
        if (TextUtils.equals(SideAdapterTitle, "mClasslist")) {

            // Side 0 drops the teacher marker ("AllClassTeacher") and side 1 drops the plain one
            // ("AllClass"). Any other side value removes nothing. The year branch follows the same
            // split.
            if (mCurrentItemLeftOrRight == 0) {
                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        // Matching is exact. A null entry in AllGroupNames would throw
                        // NullPointerException here, because equals is called on the element.
                        if (AllGroupNames.get(i).equals("AllClassTeacher")) {
                            AllGroupNames.remove(i);
                        }
                    }
                }
            } else if (mCurrentItemLeftOrRight == 1) {


                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        if (AllGroupNames.get(i).equals("AllClass")) {
                            AllGroupNames.remove(i);
                        }
                    }
                }
            }

        } else if (TextUtils.equals(SideAdapterTitle, "mYearlist")) {
            if (mCurrentItemLeftOrRight == 0) {

                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        if (AllGroupNames.get(i).equals("AllGradeTeacher")) {
                            AllGroupNames.remove(i);
                        }
                    }
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        if (AllGroupNames.get(i).equals("AllGrade")) {
                            AllGroupNames.remove(i);
                        }
                    }
                }

            }
        } else if (TextUtils.equals(SideAdapterTitle, "mPostlist")) {
            // The post, virtual and user branches ignore the side value.
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    if (AllGroupNames.get(i).equals("AllDuty")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(SideAdapterTitle, "mVirtuallist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    if (AllGroupNames.get(i).equals("AllVirtual")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(SideAdapterTitle, "mUsers")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    if (AllGroupNames.get(i).equals("AllRole")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        }
    }


    /**
     * Records id in the list named by idtage. An unknown key adds nothing.
     */
    private void addSelectorData(int id, String idtage, String SelectorPersonDateTiltle) {

        // Keys are compared exactly and are case-sensitive, with some starting in lower case
        // ("yearId") and some in upper case ("RoleId"). A caller must pass them as spelled here. A
        // null list stays null and gets no ID.
        if (TextUtils.equals(idtage, "yearId")) {
            if (mYearIdList != null && mYearIdList.size() > 0) {
                if (!mYearIdList.contains(id)) {
                    mYearIdList.add(id);
                }
            } else {
                // An empty list takes the id directly. A non-empty list takes it only if it is
                // absent, so after this step the id is held once.
                if (mYearIdList != null && mYearIdList.size() == 0) {
                    mYearIdList.add(id);
                }
            }
        } else if (TextUtils.equals(idtage, "classId")) {
            if (mClassIdList != null && mClassIdList.size() > 0) {
                if (!mClassIdList.contains(id)) {
                    mClassIdList.add(id);
                }
            } else {
                if (mClassIdList != null && mClassIdList.size() == 0) {
                    mClassIdList.add(id);
                }
            }
        } else if (TextUtils.equals(idtage, "RoleId")) {
            if (mRoleIdList != null && mRoleIdList.size() > 0) {
                if (!mRoleIdList.contains(id)) {
                    mRoleIdList.add(id);
                }
            } else {
                if (mRoleIdList != null && mRoleIdList.size() == 0) {
                    mRoleIdList.add(id);
                }
            }
        } else if (TextUtils.equals(idtage, "TeacherYearId")) {
            if (mTeacherYearIdList != null && mTeacherYearIdList.size() > 0) {
                if (!mTeacherYearIdList.contains(id)) {
                    mTeacherYearIdList.add(id);
                }
            } else {
                if (mTeacherYearIdList != null && mTeacherYearIdList.size() == 0) {
                    mTeacherYearIdList.add(id);
                }
            }
        } else if (TextUtils.equals(idtage, "TeacherClassId")) {
            if (mTeacherClassIdList != null && mTeacherClassIdList.size() > 0) {
                if (!mTeacherClassIdList.contains(id)) {
                    mTeacherClassIdList.add(id);
                }
            } else {
                if (mTeacherClassIdList != null && mTeacherClassIdList.size() == 0) {
                    mTeacherClassIdList.add(id);
                }
            }
        } else if (TextUtils.equals(idtage, "postId")) {
            if (mPostIdList != null && mPostIdList.size() > 0) {
                if (!mPostIdList.contains(id)) {
                    mPostIdList.add(id);
                }
            } else {
                if (mPostIdList != null && mPostIdList.size() == 0) {
                    mPostIdList.add(id);
                }
            }

        } else if (TextUtils.equals(idtage, "virtualId")) {
            if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
                if (!mVirtualIdList.contains(id)) {
                    mVirtualIdList.add(id);
                }
            } else {
                if (mVirtualIdList != null && mVirtualIdList.size() == 0) {
                    mVirtualIdList.add(id);
                }
            }
        } else if (TextUtils.equals(idtage, "studentId")) {
            if (mStudentIdList != null && mStudentIdList.size() > 0) {
                if (!mStudentIdList.contains(id)) {
                    mStudentIdList.add(id);
                }
            } else {
                if (mStudentIdList != null && mStudentIdList.size() == 0) {
                    mStudentIdList.add(id);
                }
            }
        }


        // All eight fields are reassigned here, not only the list named by idtage. This happens
        // even when idtage matches no key.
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
     * Removes id from the list named by idtage. An unknown key removes nothing, but the lists are
     * still reassigned first.
     */
    private void removeSelectorData(int id, String idtage, String SelectorPersonDateTiltle) {

        // All eight list fields are replaced by the returned lists before removal runs, so the
        // loops below work on those returned lists and not on the ones held before the call.
        mYearIdList = RemoveDataUtil.removeDuplicate(mYearIdList);
        mClassIdList = RemoveDataUtil.removeDuplicate(mClassIdList);
        mRoleIdList = RemoveDataUtil.removeDuplicate(mRoleIdList);
        mPostIdList = RemoveDataUtil.removeDuplicate(mPostIdList);
        mVirtualIdList = RemoveDataUtil.removeDuplicate(mVirtualIdList);
        mTeacherYearIdList = RemoveDataUtil.removeDuplicate(mTeacherYearIdList);
        mTeacherClassIdList = RemoveDataUtil.removeDuplicate(mTeacherClassIdList);
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);


        if (TextUtils.equals(idtage, "yearId")) {
            if (mYearIdList != null && mYearIdList.size() > 0) {

                for (int i = 0; i < mYearIdList.size(); i++) {
                    // id is a primitive int, so each Integer element is unboxed and compared by
                    // value. If id were changed to Integer, == would compare references instead.
                    if (mYearIdList.get(i) == (id)) {
                        mYearIdList.remove(i);
                    }

                }


            }
        } else if (TextUtils.equals(idtage, "classId")) {
            if (mClassIdList != null && mClassIdList.size() > 0) {
                for (int i = 0; i < mClassIdList.size(); i++) {
                    if (mClassIdList.get(i) == (id)) {
                        mClassIdList.remove(i);
                    }

                }


            }
        } else if (TextUtils.equals(idtage, "RoleId")) {
            if (mRoleIdList != null && mRoleIdList.size() > 0) {
                for (int i = 0; i < mRoleIdList.size(); i++) {
                    if (mRoleIdList.get(i) == (id)) {
                        mRoleIdList.remove(i);
                    }

                }


            }
        } else if (TextUtils.equals(idtage, "TeacherYearId")) {
            if (mTeacherYearIdList != null && mTeacherYearIdList.size() > 0) {
                for (int i = 0; i < mTeacherYearIdList.size(); i++) {
                    if (mTeacherYearIdList.get(i) == (id)) {
                        mTeacherYearIdList.remove(i);
                    }

                }


            }
        } else if (TextUtils.equals(idtage, "TeacherClassId")) {
            if (mTeacherClassIdList != null && mTeacherClassIdList.size() > 0) {
                for (int i = 0; i < mTeacherClassIdList.size(); i++) {
                    if (mTeacherClassIdList.get(i) == (id)) {
                        mTeacherClassIdList.remove(i);
                    }

                }


            }
        } else if (TextUtils.equals(idtage, "postId")) {
            if (mPostIdList != null && mPostIdList.size() > 0) {
                for (int i = 0; i < mPostIdList.size(); i++) {
                    if (mPostIdList.get(i) == (id)) {
                        mPostIdList.remove(i);
                    }

                }


            }

        } else if (TextUtils.equals(idtage, "virtualId")) {
            if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
                for (int i = 0; i < mVirtualIdList.size(); i++) {
                    if (mVirtualIdList.get(i) == (id)) {
                        mVirtualIdList.remove(i);

                    }
                }
            }
        } else if (TextUtils.equals(idtage, "studentId")) {
            if (mStudentIdList != null && mStudentIdList.size() > 0) {
                for (int i = 0; i < mStudentIdList.size(); i++) {
                    if (mStudentIdList.get(i) == (id)) {
                        mStudentIdList.remove(i);
                    }
                }
            }
        }
    }

    /**
     * 判断集合中是否有对应的id
     */
    private boolean hasIdInList(ArrayList<Integer> mLists, int id) {
        // Returns false for a null or empty list. Otherwise the answer is the list's contains
        // result for the boxed id.
        boolean isHasIdInList = false;
        if (mLists != null && mLists.size() > 0) {
            for (int i = 0; i < mLists.size(); i++) {
                isHasIdInList = mLists.contains(id);
            }
        }
        return isHasIdInList;
    }


    /**
     * Sets b's selection flag from whether its ID is held in the list for groupName.
     */
    private void Item1SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1 b, String groupName) {
        int temID = b.getItemID();

        // Both side values use the same key-to-list mapping. A side other than 0 or 1, or a
        // groupName that matches no key, leaves the item's selection flag as it was.
        if (mCurrentItemLeftOrRight == 1) {
            if (TextUtils.equals(groupName, "yearId")) {//年级
                //判断集合中是否有ID
                if (hasIdInList(mYearIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "classId")) {//学生班级
                //判断集合中是否有ID
                if (hasIdInList(mClassIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "RoleId")) {//角色
                //判断集合中是否有ID
                if (hasIdInList(mRoleIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "TeacherYearId")) {//老师年级
                //判断集合中是否有ID
                if (hasIdInList(mTeacherYearIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "TeacherClassId")) {//老师班级
                //判断集合中是否有ID
                if (hasIdInList(mTeacherClassIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "postId")) {//职务
                //判断集合中是否有ID
                if (hasIdInList(mPostIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "virtualId")) {//组
                //判断集合中是否有ID
                if (hasIdInList(mVirtualIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "studentId")) {//学生
                //判断集合中是否有ID
                if (hasIdInList(mStudentIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            }
        } else if (mCurrentItemLeftOrRight == 0) {
            if (TextUtils.equals(groupName, "yearId")) {//年级
                //判断集合中是否有ID
                if (hasIdInList(mYearIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "classId")) {//学生班级
                //判断集合中是否有ID
                if (hasIdInList(mClassIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "RoleId")) {//角色
                //判断集合中是否有ID
                if (hasIdInList(mRoleIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "TeacherYearId")) {//老师年级
                //判断集合中是否有ID
                if (hasIdInList(mTeacherYearIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "TeacherClassId")) {//老师班级
                //判断集合中是否有ID
                if (hasIdInList(mTeacherClassIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "postId")) {//职务
                //判断集合中是否有ID
                if (hasIdInList(mPostIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "virtualId")) {//组
                //判断集合中是否有ID
                if (hasIdInList(mVirtualIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "studentId")) {//学生
                //判断集合中是否有ID
                if (hasIdInList(mStudentIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            }
        }

    }

    /**
     * Sets the selection flag using a different key set from Item1SetTag ("class", "year"/"grade",
     * "post", "virtual", "role"). An unmatched groupName leaves the flag unchanged.
     */
    private void Item1SetTag2(ReceiverNewBeanToal2.ReceiverNewBeanItem1 b, String groupName) {
        int temID = b.getItemID();
        // "persons" and "studentId" both look up mStudentIdList. Only "studentId" also stamps the
        // item's ID tag.
        if (TextUtils.equals("persons", groupName)) {//到班里面的人
            if (hasIdInList(mStudentIdList, temID)) {
                b.setItemIsSelector(true);
            } else {
                b.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("class", groupName)) {//班级
            //判断集合中是否有ID
            if (hasIdInList(mClassIdList, temID) || hasIdInList(mTeacherClassIdList, temID)) {
                b.setItemIsSelector(true);
            } else {
                b.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("year", groupName) || TextUtils.equals("grade", groupName)) {//年级
            //判断集合中是否有ID
            if (hasIdInList(mYearIdList, temID) || hasIdInList(mTeacherYearIdList, temID)) {
                b.setItemIsSelector(true);
            } else {
                b.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("post", groupName)) {//职务
            //判断集合中是否有ID
            if (hasIdInList(mPostIdList, temID)) {
                b.setItemIsSelector(true);
            } else {
                b.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("virtual", groupName)) {//组
            //判断集合中是否有ID
            if (hasIdInList(mVirtualIdList, temID)) {
                b.setItemIsSelector(true);
            } else {
                b.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("role", groupName)) {//角色
            //判断集合中是否有ID
            if (hasIdInList(mRoleIdList, temID)) {
                b.setItemIsSelector(true);
            } else {
                b.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("studentId", groupName)) {//学生
            //判断集合中是否有ID
            b.setItemIDTag("studentId");
            if (hasIdInList(mStudentIdList, temID)) {
                b.setItemIsSelector(true);
            } else {
                b.setItemIsSelector(false);
            }
        }
    }

    /**
     * The selection flag of a second-level item always comes from mStudentIdList, whatever group
     * it sits under.
     */
    private void Item2SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 u) {
        int temID = u.getItemID();
        // Sides 0 and 1 both check mStudentIdList. Any other side value leaves the flag untouched.
        if (mCurrentItemLeftOrRight == 1) {
            //判断集合中是否有ID
            if (hasIdInList(mStudentIdList, temID)) {
                u.setItemIsSelector(true);
            } else {
                u.setItemIsSelector(false);
            }
        } else if (mCurrentItemLeftOrRight == 0) {
            //判断集合中是否有ID
            if (hasIdInList(mStudentIdList, temID)) {
                u.setItemIsSelector(true);
            } else {
                u.setItemIsSelector(false);
            }

        }

    }

}
