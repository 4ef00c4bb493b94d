package com.solderio.home.activity;

import android.text.TextUtils;

import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AppendSubOrgOrKindPersonBean;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择组织架构收件人 mode=第一种模式
 */

public class ReceiverFirstMechanismActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private int mCurrentItemLeftOrRight = 0;//左右item标识: 0 或 1

    //各园区的角色与人员分组
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    //近期选择过的收件人分组
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    //可发起咨询的人员: id -> 姓名
    private Map<Integer, String> consultPeoleMap = new HashMap<>();
    //记录上次选择的人员列表
    private List<AppendSubOrgOrKindPersonBean.DataBean.AppendUserListBean> mAppendSubOrgOrKindAppendUserList = new ArrayList<>();
    //各园区的人员列表
    private List<AppendSubOrgOrKindPersonBean.DataBean.KindUserListBean> mAppendSubOrgOrKindUserList = new ArrayList<>();

    /**
     * Rebuilds both receiver trees from the two cached lists. The recent group comes first, then
     * one group per kindergarten with its roles and people. Both tree lists are recreated on every
     * call, but consultPeoleMap is never cleared, so entries from earlier calls stay.
     */
    private void ZeroDateOrg() {
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();

        /*近期选择过的收件人*/
        ReceiverNewBeanToal2 mReceiverNewBeanToal20 = new ReceiverNewBeanToal2();
        mReceiverNewBeanToal20.setItemName("近期选择过的收件人");

        mReceiverNewBeanToal20.setItemIsSelector(false);
        mReceiverNewBeanToal20.setItemExpand(true);
        mReceiverNewBeanToal20.setAvatarImg("");//头像
        // The recent group uses -1 and an empty ID tag. Kindergarten groups carry a kindergartenId
        // instead.
        mReceiverNewBeanToal20.setItemID(-1);
        mReceiverNewBeanToal20.setItemIDTag("");
        mReceiverNewBeanToal20.setItemParent0Tag("mAppendSubOrgUserList");
        if (mAppendSubOrgOrKindAppendUserList != null && mAppendSubOrgOrKindAppendUserList.size() > 0) {
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
            for (int i = 0; i < mAppendSubOrgOrKindAppendUserList.size(); i++) {
                AppendSubOrgOrKindPersonBean.DataBean.AppendUserListBean mAppendUserListBean = mAppendSubOrgOrKindAppendUserList.get(i);
                ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanToal21 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                // Concatenating with "" turns a null avatar into the text "null".
                mReceiverNewBeanToal21.setAvatarImg(mAppendUserListBean.getAvatarImg() + "");//头像
                mReceiverNewBeanToal21.setItemName(mAppendUserListBean.getName());
                mReceiverNewBeanToal21.setKindId(mAppendUserListBean.getKindId());
                mReceiverNewBeanToal21.setType(mAppendUserListBean.getType());
                mReceiverNewBeanToal21.setItemID(mAppendUserListBean.getId());
                String groupName = mAppendUserListBean.getGroupName();
                if (TextUtils.equals("persons", groupName)) {//个人
                    mReceiverNewBeanToal21.setItemIDTag("studentId");
                    // Keyed by id, so a repeated id keeps the last name put.
                    consultPeoleMap.put(mAppendUserListBean.getId(), mAppendUserListBean.getName());
                } else if (TextUtils.equals("class", groupName)) {//班级
                    // Only 0 and 1 are handled. Any other value leaves the ID tag unset for class
                    // and year entries.
                    if (mCurrentItemLeftOrRight == 0) {
                        mReceiverNewBeanToal21.setItemIDTag("TeacherClassId");
                    } else if (mCurrentItemLeftOrRight == 1) {
                        mReceiverNewBeanToal21.setItemIDTag("classId");
                    }
                } else if (TextUtils.equals("year", groupName) || TextUtils.equals("grade", groupName)) {//年级
                    if (mCurrentItemLeftOrRight == 0) {
                        mReceiverNewBeanToal21.setItemIDTag("TeacherYearId");
                    } else if (mCurrentItemLeftOrRight == 1) {
                        mReceiverNewBeanToal21.setItemIDTag("yearId");
                    }
                } else if (TextUtils.equals("post", groupName)) {//职务
                    mReceiverNewBeanToal21.setItemIDTag("postId");
                } else if (TextUtils.equals("virtual", groupName)) {//虚拟机构
                    mReceiverNewBeanToal21.setItemIDTag("virtualId");
                } else if (TextUtils.equals("role", groupName)) {//角色
                    mReceiverNewBeanToal21.setItemIDTag("RoleId");
                } else if (TextUtils.equals("kind", groupName)) {//园区
                    mReceiverNewBeanToal21.setItemIDTag("kindId");
                } else if (TextUtils.equals("org", groupName)) {//机构
                    mReceiverNewBeanToal21.setItemIDTag("orgId");
                } else if (TextUtils.equals("AllClass", groupName)) {//全部班级
                    mReceiverNewBeanToal21.setItemIDTag("mClasslist");
                } else if (TextUtils.equals("AllGrade", groupName)) {//全部年级
                    mReceiverNewBeanToal21.setItemIDTag("mYearlist");
                } else if (TextUtils.equals("AllDuty", groupName)) {//全部职务
                    mReceiverNewBeanToal21.setItemIDTag("mPostlist");
                } else if (TextUtils.equals("AllVirtual", groupName)) {//全部虚拟机构
                    mReceiverNewBeanToal21.setItemIDTag("mVirtuallist");
                } else if (TextUtils.equals("AllRole", groupName)) {//全部角色
                    mReceiverNewBeanToal21.setItemIDTag("mUsers");
                } else {
                    mReceiverNewBeanToal21.setItemIDTag("studentId");
                }
                // Called after the ID tag has been assigned above.
                Item1SetTag2(mReceiverNewBeanToal21, groupName);//给子分组2设置Tag=标记
                mReceiverNewBeanToal21.setItemExpand(true);
                mReceiverNewBeanToal21.setItemParent0Tag("mAppendSubOrgUserList");
                mReceiverNewBeanItem1s.add(mReceiverNewBeanToal21);
            }
            mReceiverNewBeanToal20.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
        } else {
            // Kept as an empty list rather than null, so the recent group is always added, even
            // with no entries.
            mReceiverNewBeanToal20.setReceiverNewBeanItem1List(new ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1>());
        }
        mReceiverNewBeanToals2.add(mReceiverNewBeanToal20);

        // With no kindergarten data, the kindergarten tree stays empty and the loop at the end
        // does nothing.
        if (mAppendSubOrgOrKindUserList != null && mAppendSubOrgOrKindUserList.size() > 0) {
            for (int i = 0; i < mAppendSubOrgOrKindUserList.size(); i++) {
                AppendSubOrgOrKindPersonBean.DataBean.KindUserListBean mKindUserListBean = mAppendSubOrgOrKindUserList.get(i);
                List<AppendSubOrgOrKindPersonBean.DataBean.KindUserListBean.UserRoleListBean> userRoleList = mKindUserListBean.getUserRoleList();/*角色*/
                ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
                mReceiverNewBeanToal.setItemName(mKindUserListBean.getKindergartenName());
                mReceiverNewBeanToal.setItemTag("mKindergartenlist");
                mReceiverNewBeanToal.setItemID(mKindUserListBean.getKindergartenId());
                mReceiverNewBeanToal.setItemIDTag("kindergartenId");
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItemList = new ArrayList<>();
                if (userRoleList != null && userRoleList.size() > 0) {/*角色*/
                    for (int j = 0; j < userRoleList.size(); j++) {
                        AppendSubOrgOrKindPersonBean.DataBean.KindUserListBean.UserRoleListBean mUserRoleListBean = userRoleList.get(j);
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        mReceiverNewBeanItem1.setItemName(mUserRoleListBean.getRoleName());
                        mReceiverNewBeanItem1.setItemID(mUserRoleListBean.getRoleId());//角色ID
                        mReceiverNewBeanItem1.setItemIDTag("roleId");
                        List<AppendSubOrgOrKindPersonBean.DataBean.KindUserListBean.UserRoleListBean.UserListBean> UserListBeans2 = mUserRoleListBean.getUserList();/*人*/
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = new ArrayList<>();
                        if (UserListBeans2 != null && UserListBeans2.size() > 0) {/*人*/
                            for (int k = 0; k < UserListBeans2.size(); k++) {
                                AppendSubOrgOrKindPersonBean.DataBean.KindUserListBean.UserRoleListBean.UserListBean mUserListBean = UserListBeans2.get(k);
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 tempAddressBean02 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                // A null name becomes the text "null" in the list, while the map
                                // below stores the raw value.
                                tempAddressBean02.setItemName(mUserListBean.getName() + "");
                                tempAddressBean02.setItemID(mUserListBean.getId());
                                tempAddressBean02.setAvatarImg(mUserListBean.getAvatarImg());//头像
                                tempAddressBean02.setItemIDTag("studentId");
                                // People seen here and in the recent list share the map, so the
                                // name read last wins for a shared id.
                                consultPeoleMap.put(mUserListBean.getId(), mUserListBean.getName());
                                mReceiverNewBeanItem2List.add(tempAddressBean02);
                            }
                        }
                        mReceiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2List);
                        mReceiverNewBeanItemList.add(mReceiverNewBeanItem1);
                    }
                }
                mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItemList);
                mReceiverNewBeanToals.add(mReceiverNewBeanToal);
            }
        }

        /*所有选择状态都要自动判断的*/
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal mAbroadLinked = mReceiverNewBeanToals.get(i);
                mAbroadLinked.setItemExpand(true);
                mAbroadLinked.setAvatarImg("");//头像
                // Assume the kindergarten is selected; the checks below clear it.
                mAbroadLinked.setItemIsSelector(true);
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItemList = mAbroadLinked.getReceiverNewBeanItem1List();//1级分组
                if (mReceiverNewBeanItemList != null && mReceiverNewBeanItemList.size() > 0) {
                    for (int j = 0; j < mReceiverNewBeanItemList.size(); j++) {
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mReceiverNewBeanItemList.get(j);
                        mReceiverNewBeanItem1.setItemExpand(true);
                        mReceiverNewBeanItem1.setAvatarImg("");//头像
                        // String plus char concatenates, so the third role under a kindergarten
                        // gets "mKindergartenlist@2". Its item2 tags below extend this, for
                        // example "mKindergartenlist@2@0".
                        mReceiverNewBeanItem1.setItemTag(mAbroadLinked.getItemTag() + '@' + j);//记录分组位置(index)
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();//2级子项
                        Item1SetTag(mReceiverNewBeanItem1, mReceiverNewBeanItem1.getItemIDTag());//给子分组3设置Tag=标记

                        // The selected flag is read after Item1SetTag has run on this item.
                        if (mReceiverNewBeanItem1.isItemIsSelector()) {/*item1已选中: 其下所有子项都设为选中*/
                            if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                for (int k1 = 0; k1 < mReceiverNewBeanItem2List.size(); k1++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = mReceiverNewBeanItem2List.get(k1);
                                    item2.setItemExpand(true);
                                    item2.setItemIsSelector(true);
                                    // Same index format as the unselected branch, so tags do not
                                    // depend on which branch ran.
                                    item2.setItemTag(mAbroadLinked.getItemTag() + '@' + j + '@' + k1);//记录分组位置(index)
                                }
                            }
                        } else {/*item1未选中: 逐个判断子项的选中状态*/

                            // Any item1 that is not selected on entry clears the whole
                            // kindergarten, even if all its children turn out to be selected. A
                            // group keeps the true set above only when every item1 was already
                            // selected.
                            mAbroadLinked.setItemIsSelector(false);
                            if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                                // Start from selected and clear it on the first unselected child.
                                // An item1 with no children stays unselected.
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                for (int k = 0; k < mReceiverNewBeanItem2List.size(); k++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = mReceiverNewBeanItem2List.get(k);
                                    item2.setItemExpand(true);
                                    Item2SetTag(item2);//给子分组3设置Tag=标记
                                    if (!item2.isItemIsSelector()) {//只要存在没选择的item2,则取消选择item1
                                        mReceiverNewBeanItem1.setItemIsSelector(false);
                                        mAbroadLinked.setItemIsSelector(false);
                                    }
                                    item2.setItemTag(mAbroadLinked.getItemTag() + '@' + j + '@' + k);//记录分组位置(index)
                                }
                            }
                        }
                    }
                } else {
                    // A kindergarten with no roles never stays selected, undoing the true set
                    // above.
                    mAbroadLinked.setItemIsSelector(false);
                }
            }
        }
    }
}
