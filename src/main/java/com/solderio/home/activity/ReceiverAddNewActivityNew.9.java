package com.solderio.home.activity;

import android.text.TextUtils;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.solderio.home.tools.RemoveDataUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class ReceiverAddNewActivityNew extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Holds group marker names such as "AllClass" and "AllGradeTeacher".
     * removeSelectorAllGroupName removes them by exact, case-sensitive match.
     */
    private ArrayList<String> AllGroupNames = new ArrayList<>();
    /**
     * Running person count, lowered by removeSelectorAllGroupName.
     */
    private int mAppendPersonCountNum = 0;
    /**
     * Checked against 0 and 1 only. Other values skip the side-dependent branches below.
     */
    private int mCurrentItemLeftOrRight = 0;//0 左边  1 右边

    /**
     * Selected ids per group kind, one list each. The add and remove methods treat a null list as
     * "nothing to update".
     */
    private ArrayList<Integer> mYearIdList;
    private ArrayList<Integer> mClassIdList;
    private ArrayList<Integer> mRoleIdList;

    private ArrayList<Integer> mPostIdList;
    private ArrayList<Integer> mVirtualIdList;
    private ArrayList<Integer> mTeacherYearIdList;
    private ArrayList<Integer> mTeacherClassIdList;
    private ArrayList<Integer> mStudentIdList;
    /**
     * 全部人员下Item删除
     *@param dataSource 被删除的数据源
     * @param  count 被删除的数量
     */
    private void removeSelectorAllGroupName(String dataSource,int count){
        // count is subtracted as given with no lower bound, so the running total can go below
        // zero.
        mAppendPersonCountNum=mAppendPersonCountNum-count;
        // dataSource and the current side pick which single marker is dropped from AllGroupNames.
        // For "mClasslist" and "mYearlist", side 0 drops the teacher marker and side 1 drops the
        // student marker. Any other side value drops nothing.
        if(TextUtils.equals(dataSource,"mClasslist")){
            //班级老师
            if(mCurrentItemLeftOrRight==0){
                if(AllGroupNames!=null&&AllGroupNames.size()>0){
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        if(AllGroupNames.get(i).equals("AllClassTeacher")){
                            // i is an int, so this removes by position.
                            AllGroupNames.remove(i);
                        }
                    }
                }
            }
            //班级学生
            else if(mCurrentItemLeftOrRight==1){
                // Side 1 removes the class student marker "AllClass".
                if(AllGroupNames!=null&&AllGroupNames.size()>0){
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        if(AllGroupNames.get(i).equals("AllClass")){
                            AllGroupNames.remove(i);
                        }
                    }
                }
            }
        }
        else   if(TextUtils.equals(dataSource,"mYearlist")){
            //年级老师
            if(mCurrentItemLeftOrRight==0){
                // Side 0 removes the grade teacher marker.
                if(AllGroupNames!=null&&AllGroupNames.size()>0){
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        if(AllGroupNames.get(i).equals("AllGradeTeacher")){
                            AllGroupNames.remove(i);
                        }
                    }
                }
            }
            //年级学生
            else if(mCurrentItemLeftOrRight==1){
                // Side 1 removes the grade student marker "AllGrade".
                if(AllGroupNames!=null&&AllGroupNames.size()>0){
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        if(AllGroupNames.get(i).equals("AllGrade")){
                            AllGroupNames.remove(i);
                        }
                    }
                }
            }
        }
        else   if(TextUtils.equals(dataSource,"mPostlist")) {
            // Post, virtual and "mUsers" markers are dropped whichever side is current.
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    if (AllGroupNames.get(i).equals("AllDuty")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        }
        else   if(TextUtils.equals(dataSource,"mVirtuallist")) {
            // Virtual group marker, removed on either side.
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    if (AllGroupNames.get(i).equals("AllVirtual")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        }
        else   if(TextUtils.equals(dataSource,"mUsers")) {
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
     * @param data  数据
     * @param des  描述
     */
    private void addSelectorData(int data,String des,String type){
        // des picks the target list and is matched case-sensitively ("RoleId", "TeacherYearId" and
        // "TeacherClassId" are capitalised; the others are not). An unknown des adds nothing.
        if(TextUtils.equals(des,"yearId")){
            // An id is added only when the list is not null; a null list silently drops it. The
            // empty case adds without the contains check, which gives the same result as the
            // non-empty case.
            if(mYearIdList!=null&&mYearIdList.size()>0){
                if(!mYearIdList.contains(data)){
                    mYearIdList.add(data);
                }
            }
            else if(mYearIdList!=null&&mYearIdList.size()==0){
                mYearIdList.add(data);
            }
        }
        else if(TextUtils.equals(des,"classId")){
            // Same add-if-absent rule as the year list.
            if(mClassIdList!=null&&mClassIdList.size()>0){
                if(!mClassIdList.contains(data)){
                    mClassIdList.add(data);
                }
            }
            else if(mClassIdList!=null&&mClassIdList.size()==0){
                mClassIdList.add(data);
            }
        }
        else if(TextUtils.equals(des,"RoleId")){
            // Same add-if-absent rule.
            if(mRoleIdList!=null&&mRoleIdList.size()>0){
                if(!mRoleIdList.contains(data)){
                    mRoleIdList.add(data);
                }
            }
            else if(mRoleIdList!=null&&mRoleIdList.size()==0){
                mRoleIdList.add(data);
            }
        }
        else if(TextUtils.equals(des,"TeacherYearId")){
            // Same add-if-absent rule.
            if(mTeacherYearIdList!=null&&mTeacherYearIdList.size()>0){
                if(!mTeacherYearIdList.contains(data)){
                    mTeacherYearIdList.add(data);
                }
            }
            else if(mTeacherYearIdList!=null&&mTeacherYearIdList.size()==0){
                mTeacherYearIdList.add(data);
            }
        }
        else if(TextUtils.equals(des,"TeacherClassId")){
            // Same add-if-absent rule.
            if(mTeacherClassIdList!=null&&mTeacherClassIdList.size()>0){
                if(!mTeacherClassIdList.contains(data)){
                    mTeacherClassIdList.add(data);
                }
            }
            else if(mTeacherClassIdList!=null&&mTeacherClassIdList.size()==0){
                mTeacherClassIdList.add(data);
            }
        }
        else if(TextUtils.equals(des,"postId")){
            // Same add-if-absent rule.
            if(mPostIdList!=null&&mPostIdList.size()>0){
                if(!mPostIdList.contains(data)){
                    mPostIdList.add(data);
                }
            }
            else if(mPostIdList!=null&&mPostIdList.size()==0){
                mPostIdList.add(data);
            }
        }

        else if(TextUtils.equals(des,"virtualId")){
            // Same add-if-absent rule.
            if(mVirtualIdList!=null&&mVirtualIdList.size()>0){
                if(!mVirtualIdList.contains(data)){
                    mVirtualIdList.add(data);
                }
            }
            else if(mVirtualIdList!=null&&mVirtualIdList.size()==0){
                mVirtualIdList.add(data);
            }
        }
        else if(TextUtils.equals(des,"studentId")){
            // Same add-if-absent rule.
            if(mStudentIdList!=null&&mStudentIdList.size()>0){
                if(!mStudentIdList.contains(data)){
                    mStudentIdList.add(data);
                }
            }
            else if(mStudentIdList!=null&&mStudentIdList.size()==0){
                mStudentIdList.add(data);
            }
        }

        // Runs after every call, even when des matched no branch, so all eight list fields may be
        // reassigned here; other code should not keep old references to them.
        mYearIdList= RemoveDataUtil.removeDuplicate(mYearIdList);
        mClassIdList=RemoveDataUtil.removeDuplicate(mClassIdList);
        mRoleIdList= RemoveDataUtil.removeDuplicate(mRoleIdList);
        mPostIdList= RemoveDataUtil.removeDuplicate(mPostIdList);
        mVirtualIdList= RemoveDataUtil.removeDuplicate(mVirtualIdList);
        mTeacherYearIdList= RemoveDataUtil.removeDuplicate(mTeacherYearIdList);
        mTeacherClassIdList= RemoveDataUtil.removeDuplicate(mTeacherClassIdList);
        mStudentIdList= RemoveDataUtil.removeDuplicate(mStudentIdList);
    }


    /**
     * @param data  数据
     * @param des  描述
     */
        private void removeSelectorData(int data, String des, String type){
        // Every list field is replaced by what removeDuplicate returns before any match is
        // searched, so the search below runs on the returned lists, not the earlier references.
        mYearIdList= RemoveDataUtil.removeDuplicate(mYearIdList);
        mClassIdList=RemoveDataUtil.removeDuplicate(mClassIdList);
        mRoleIdList= RemoveDataUtil.removeDuplicate(mRoleIdList);
        mPostIdList= RemoveDataUtil.removeDuplicate(mPostIdList);
        mVirtualIdList= RemoveDataUtil.removeDuplicate(mVirtualIdList);
        mTeacherYearIdList= RemoveDataUtil.removeDuplicate(mTeacherYearIdList);
        mTeacherClassIdList= RemoveDataUtil.removeDuplicate(mTeacherClassIdList);
        mStudentIdList= RemoveDataUtil.removeDuplicate(mStudentIdList);

        // Only the one list chosen by des is searched. An unknown des leaves every list as the
        // deduplication step returned it.
        if(TextUtils.equals(des,"yearId")){
            if(mYearIdList!=null&&mYearIdList.size()>0){
                for (int i = 0; i < mYearIdList.size(); i++) {
                    // The Integer element is unboxed before ==, so ids compare by numeric value,
                    // including ids outside the small Integer cache.
                    if(mYearIdList.get(i)==data){
                        // i is an int, so this is remove(int index): it drops the element at
                        // position i, not an element equal to data.
                        mYearIdList.remove(i);
                    }
                }

            }
        }
       else  if(TextUtils.equals(des,"classId")){
            if(mClassIdList!=null&&mClassIdList.size()>0){
                for (int i = 0; i < mClassIdList.size(); i++) {
                    if(mClassIdList.get(i)==data){
                        mClassIdList.remove(i);
                    }
                }
            }
        }
      else  if(TextUtils.equals(des,"RoleId")){
            if(mRoleIdList!=null&&mRoleIdList.size()>0){
                for (int i = 0; i < mRoleIdList.size(); i++) {
                    if(mRoleIdList.get(i)==data){
                        mRoleIdList.remove(i);
                    }
                }
            }
        }
        else   if(TextUtils.equals(des,"TeacherYearId")){
            if(mTeacherYearIdList!=null&&mTeacherYearIdList.size()>0){
                for (int i = 0; i < mTeacherYearIdList.size(); i++) {
                    if(mTeacherYearIdList.get(i)==data){
                        mTeacherYearIdList.remove(i);
                    }
                }
            }
        }
     else    if(TextUtils.equals(des,"TeacherClassId")){
            if(mTeacherClassIdList!=null&&mTeacherClassIdList.size()>0){
                for (int i = 0; i < mTeacherClassIdList.size(); i++) {
                    if(mTeacherClassIdList.get(i)==data){
                        mTeacherClassIdList.remove(i);
                    }
                }
            }
        }

       else if(TextUtils.equals(des,"postId")){
            if(mPostIdList!=null&&mPostIdList.size()>0){
                for (int i = 0; i < mPostIdList.size(); i++) {
                    if(mPostIdList.get(i)==data){
                        mPostIdList.remove(i);
                    }
                }
            }
        }
      else  if(TextUtils.equals(des,"virtualId")){
            if(mVirtualIdList!=null&&mVirtualIdList.size()>0){
                for (int i = 0; i < mVirtualIdList.size(); i++) {
                    if(mVirtualIdList.get(i)==data){
                        mVirtualIdList.remove(i);
                    }
                }
            }
        }
     else   if(TextUtils.equals(des,"studentId")){
            if(mStudentIdList!=null&&mStudentIdList.size()>0){
                for (int i = 0; i < mStudentIdList.size(); i++) {
                    if(mStudentIdList.get(i)==data){
                        mStudentIdList.remove(i);
                    }
                }
            }
        }
    }
    /**
     * 判断ID是否在集合中
     * @param list 集合
     * @param id id
     * @return 集合是否包含该ID
     */
    private boolean hasIdInList(ArrayList<Integer> list,int id){
        // Returns false for a null or empty list. Otherwise the result is list.contains(id), which
        // every loop pass assigns again without changing it.
        boolean result = false;
        if(list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                // contains uses equals on the boxed id, so the match is by value.
                result =list.contains(id);
            }
        }
        return result;
    }
    /**
     * Item1 tag设置
     *
     */
    private void Item1SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1 boss1,String dataKeyTag) {
        //设置Item1选中的Tag
        int itemID = boss1.getItemID();
        // Both side branches test the same list for each tag, so side 0 and side 1 give the same
        // selection. A side value other than 0 or 1, or an unknown dataKeyTag, leaves the item's
        // selection unchanged.
        if(mCurrentItemLeftOrRight==1){
            //年级学生
            if (TextUtils.equals(dataKeyTag, "yearId")) {
                // Selection follows list membership: true when itemID is in the list, false
                // otherwise, including when the list is null or empty.
                if(hasIdInList(mYearIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }else{
                    boss1.setItemIsSelector(false);
                }
            }
            //班级学生
            else if (TextUtils.equals(dataKeyTag, "classId")) {
                if(hasIdInList(mClassIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //角色大类ID
            else if (TextUtils.equals(dataKeyTag, "RoleId")) {
                if(hasIdInList(mRoleIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //年级老师ID selected
            else if (TextUtils.equals(dataKeyTag, "TeacherYearId")) {
                if(hasIdInList(mTeacherYearIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //班级老师ID
            else if (TextUtils.equals(dataKeyTag, "TeacherClassId")) {
                if(hasIdInList(mTeacherClassIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //职务ID
            else if (TextUtils.equals(dataKeyTag, "postId")) {
                if(hasIdInList(mPostIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //虚拟群组ID
            else if (TextUtils.equals(dataKeyTag, "virtualId")) {
                if(hasIdInList(mVirtualIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //学生ID
            else  if (TextUtils.equals(dataKeyTag, "studentId")) {
                if(hasIdInList(mStudentIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
        }
        else if(mCurrentItemLeftOrRight==0){
            //年级老师
            if (TextUtils.equals(dataKeyTag, "yearId")) {
                // Same check as the side-1 branch above.
                if(hasIdInList(mYearIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }else{
                    boss1.setItemIsSelector(false);
                }
            }
            //班级老师
            else if (TextUtils.equals(dataKeyTag, "classId")) {
                if(hasIdInList(mClassIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //角色大类ID
            else if (TextUtils.equals(dataKeyTag, "RoleId")) {
                if(hasIdInList(mRoleIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //年级老师ID selected
            else if (TextUtils.equals(dataKeyTag, "TeacherYearId")) {
                if(hasIdInList(mTeacherYearIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //班级老师ID
            else if (TextUtils.equals(dataKeyTag, "TeacherClassId")) {
                if(hasIdInList(mTeacherClassIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //职务ID
            else if (TextUtils.equals(dataKeyTag, "postId")) {
                if(hasIdInList(mPostIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //虚拟群组ID
            else if (TextUtils.equals(dataKeyTag, "virtualId")) {
                if(hasIdInList(mVirtualIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //学生ID
            else  if (TextUtils.equals(dataKeyTag, "studentId")) {
                if(hasIdInList(mStudentIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
        }

    }
    /**
     * Item1 tag设置二
     *
     */
    private void Item1SetTag2(ReceiverNewBeanToal2.ReceiverNewBeanItem1 boss1,String dataKeyTag) {
        //设置Item1选中的Tag
        int itemID = boss1.getItemID();
        // This variant uses lower-case group tags ("persons", "class", "year", "grade", "post",
        // "virtual", "role", plus "studentId"). Any other tag leaves the selection unchanged.
        if(TextUtils.equals("persons",dataKeyTag)){
            if(hasIdInList(mStudentIdList,itemID)){
                boss1.setItemIsSelector(true);
            }
            else{
                boss1.setItemIsSelector(false);
            }

        }
        else if (TextUtils.equals("class",dataKeyTag)){
            // A class item counts as selected if its id is in either the student class list or the
            // teacher class list.
            if(hasIdInList(mClassIdList,itemID)||
                    hasIdInList(mTeacherClassIdList,itemID)){
                boss1.setItemIsSelector(true);
            }
            else{
                boss1.setItemIsSelector(false);
            }

        }
        else if (TextUtils.equals("year",dataKeyTag)||
                TextUtils.equals("grade",dataKeyTag)){
            // A null list on either side counts as no match, so the other list decides.
            if(hasIdInList(mYearIdList,itemID)||
                    hasIdInList(mTeacherYearIdList,itemID)){
                boss1.setItemIsSelector(true);
            }
            else{
                boss1.setItemIsSelector(false);
            }
        }
        else if (TextUtils.equals("post",dataKeyTag)){
            if(hasIdInList(mPostIdList,itemID)){
                boss1.setItemIsSelector(true);
            }
            else{
                boss1.setItemIsSelector(false);
            }
        }
        else if (TextUtils.equals("virtual",dataKeyTag)){
            if(hasIdInList(mVirtualIdList,itemID)){
                boss1.setItemIsSelector(true);
            }
            else{
                boss1.setItemIsSelector(false);
            }
        }
        else if (TextUtils.equals("role",dataKeyTag)){
            if(hasIdInList(mRoleIdList,itemID)){
                boss1.setItemIsSelector(true);
            }
            else{
                boss1.setItemIsSelector(false);
            }

        }
        else if (TextUtils.equals("studentId",dataKeyTag)){

            // Only the "studentId" tag also stamps the item's id tag before setting selection.
            boss1.setItemIDTag("studentId");
            // Membership in the student id list decides selection, as for "persons".
            if(hasIdInList(mStudentIdList,itemID)){
                boss1.setItemIsSelector(true);
            }
            else{
                boss1.setItemIsSelector(false);
            }

        }

    }
    /**
     * Item2 tag设置
     *
     */
    private void Item2SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 boss2) {
        //设置Item2选中的Tag
        int itemID = boss2.getItemID();
        // Second-level items are always matched against the student id list. Both side branches
        // behave the same, and other side values leave the selection unchanged.
        if(mCurrentItemLeftOrRight==1){
            // The student id list is used for every second-level item regardless of side.
            if (hasIdInList(mStudentIdList,itemID)) {
                    boss2.setItemIsSelector(true);
            }
            else{
                boss2.setItemIsSelector(false);
            }
        }
        else if(mCurrentItemLeftOrRight==0){
            // Identical to the side-1 check.
            if (hasIdInList(mStudentIdList,itemID)) {

                boss2.setItemIsSelector(true);

            }
            else{
                boss2.setItemIsSelector(false);
            }
        }
    }
}
