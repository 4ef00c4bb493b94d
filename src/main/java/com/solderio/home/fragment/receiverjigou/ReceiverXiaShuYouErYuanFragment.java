/*
 * Shows two selectable receiver lists and turns the choices into bundle extras: a kindergarten,
 * role and user tree, and a flat list of other users. onCreateView first reads the earlier
 * selection from the activity's intent, then requests data through ApiClient. The handler's
 * response rebuilds both lists and restores each item's selected flag from that selection. Tree
 * clicks go through onItemChildClick to upDataChange, which pushes a flag down to children and may
 * clear parent flags; flat-list clicks toggle one flag. tijiaoYouErYuan writes the selection back
 * in the same string formats, along with a deduplicated user count, and the two tab labels switch
 * the RecyclerView between the two adapters.
 */
package com.solderio.home.fragment.receiverjigou;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.JiGouYouErYuanContactGroupAdapter;
import com.solderio.home.adapter.JiGouYouErYuanContactGroupItem0;
import com.solderio.home.adapter.JiGouYouErYuanContactGroupItem1;
import com.solderio.home.adapter.JiGouYouErYuanContactGroupItem2;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.AppendSubKindUsersForMessageBean;
import com.solderio.home.tools.RemoveDataUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The listener interface serves the tree adapter only. The flat-list adapter gets its own
 * anonymous listener in the handler.
 */
public class ReceiverXiaShuYouErYuanFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Public so the generated ViewInjector can assign them directly.
     */
    public LinearLayout item_2_ll;
    public TextView audit_left_tv;
    public TextView audit_right_tv;
    public RecyclerView approval_people_pull;

    private Context                                                          mContext;
    /**
     * res backs the tree adapter and resApprove the flat adapter. Both are cleared and refilled in
     * place so the adapters keep pointing at the same list objects.
     */
    private List<MultiItemEntity>                                            res                               = new ArrayList<>();
    private List<MultiItemEntity>                                            resApprove                        = new ArrayList<>();
    private JiGouYouErYuanContactGroupAdapter                                jiGouYouErYuanContactGroupAdapter;
    private JiGouYouErYuanContactGroupAdapter                                jiGouYouErYuanContactGroupAdapter2;
    private Handler                                                          handler;
    private AppendSubKindUsersForMessageBean                                 mAppendSubKindUsersForMessageBean;
    private AppendSubKindUsersForMessageBean.DataBean                        mData;
    private List<AppendSubKindUsersForMessageBean.DataBean.KindUserListBean> kindUserList;
    private List<AppendSubKindUsersForMessageBean.DataBean.AppendUserListBean> appendUserList;
    /**
     * Selection passed in and out. KindId holds wholly selected kindergartens. KindRoleIds and
     * KindUserIds hold "kindergartenId|id,id" strings. TotalUserIds is filled only by
     * tijiaoYouErYuan.
     */
    private ArrayList<Integer> KindId        = new ArrayList<>();
    private ArrayList<String>  KindRoleIds   = new ArrayList<>();
    private ArrayList<String>  KindUserIds   = new ArrayList<>();
    private ArrayList<Integer> TotalUserIds  = new ArrayList<>();
    /**
     * Selected-user count read from the intent (0 when the extra is absent). tijiaoYouErYuan
     * replaces it with the deduplicated count.
     */
    private int                numXiaYouErYuan         = 0;
    /**
     * Parsed forms of KindRoleIds and KindUserIds, keyed by kindergarten id, with the
     * comma-separated id string as value. The second overload of hasIdInList reads them while
     * restoring selection.
     */
    private HashMap<Integer, String> mKindRoleIdSelector = new HashMap<>();
    private HashMap<Integer, String> KindUserIdSelector  = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_sender_xiashuyoueryuan,container,false);
        // Injection must come before any view field is used below, since it is what fills
        // approval_people_pull and the tab labels.
        ButterKnife.inject(this,view);
        mContext = getActivity();

        // Both adapters start over empty lists and are only notified once the response fills them.
        jiGouYouErYuanContactGroupAdapter = new JiGouYouErYuanContactGroupAdapter(res);
        jiGouYouErYuanContactGroupAdapter2 = new JiGouYouErYuanContactGroupAdapter(resApprove);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        approval_people_pull.setLayoutManager(linearLayoutManager);
        // The tree tab is shown first, matching the left label.
        approval_people_pull.setAdapter(jiGouYouErYuanContactGroupAdapter);

        // decodeIntent must run before iniData, because the response handler reads KindId and both
        // selector maps to restore selection.
        decodeIntent();
        iniData();

        return view;
    }

    public void iniData(){
        initHandler();
        // The result arrives later through handler. Nothing in the lists changes before then.
        ApiClient.AppendSubKindUsersForMessage(AppContext.appContext, handler);
    }

    public void decodeIntent(){
        // Reads the hosting activity's intent, so the selection comes from the extras the activity
        // was started with.
        Intent intent = getActivity().getIntent();
        KindId = intent.getIntegerArrayListExtra("KindId");
        KindRoleIds = intent.getStringArrayListExtra("KindRoleIds");
        KindUserIds = intent.getStringArrayListExtra("KindUserIds");
        numXiaYouErYuan = intent.getIntExtra("numXiaYouErYuan",0);

        //-----------先解析选中的数据------------
        //KindRoleIds 数组格式：kindergartenId|roleId,roleId【幼儿园ID|多个角色ID】可能保存多个【01|02,03  02|03】
        //  1.多个数据用 int类型为幼儿园ID做key 的hashMap保存
        //  2.每次通过KindId还原选中状态的时候，先判断KindId中数据是否完全包含该幼儿园保存的id，若不是则判断 当前幼儿园保存的角色id是否完全包含当前角色列表id
        if (KindRoleIds.size() > 0){
            // Each entry is one kindergarten's role ids, for example "12|3,4".
            for (int i = 0; i < KindRoleIds.size(); i++){
                String item = KindRoleIds.get(i);
                // split takes a regex, so the pipe is escaped. For "12|3,4", str becomes ["12",
                // "3,4"].
                String str[] = item.split("\\|");
                int   kindId = Integer.parseInt(str[0]);
                String roleId = str[1];

                // A later entry for the same kindergarten overwrites an earlier one, so only the
                // last string per kindergarten is kept.
                mKindRoleIdSelector.put(kindId,roleId);
            }
        }

        if (KindUserIds.size() > 0){
            for (int i = 0; i < KindUserIds.size(); i++){
                String item = KindUserIds.get(i);
                String str[] = item.split("\\|");
                int   kindId = Integer.parseInt(str[0]);
                String userId = str[1];

                // Same parsing for user ids: "12|8,9" maps 12 to "8,9".
                KindUserIdSelector.put(kindId,userId);
            }
        }

    }

    /**
     * Switches to the tree tab by highlighting the left label and showing the adapter over res.
     * Selection flags in both lists are kept as they are.
     */
    public void leftClick(){
        audit_left_tv.setTextColor(Color.WHITE);
        audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on_2));
        audit_right_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right_2));

        approval_people_pull.setAdapter(jiGouYouErYuanContactGroupAdapter);
    }

    /**
     * Switches to the other-users tab by highlighting the right label and showing the adapter over
     * resApprove.
     */
    public void rightClick(){

        audit_left_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_2));
        audit_right_tv.setTextColor(getResources().getColor(R.color.white));
        audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right_on_2));

        approval_people_pull.setAdapter(jiGouYouErYuanContactGroupAdapter2);
    }

    private void initHandler() {
        // A new handler replaces this fragment's one on every iniData call.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // One case reads msg.obj as the response bean and rebuilds both lists. The other
                // only shows a failure toast. Any other code falls through with no local handling.
                switch (msg.what) {
                    case 269484032:
                        // Emptying both lists first makes a repeated response replace the earlier
                        // items instead of appending to them.
                        res.clear();
                        resApprove.clear();
                        mAppendSubKindUsersForMessageBean = (AppendSubKindUsersForMessageBean) msg.obj;
                        // getData and getShownames are dereferenced without checks, while
                        // kindUserList and appendUserList are checked for null below.
                        mData = mAppendSubKindUsersForMessageBean.getData();
                        AppendSubKindUsersForMessageBean.DataBean.ShownamesBean mShownamesBean = mData.getShownames();
                        String append = mShownamesBean.getAppendUserList();
                        String kindUser = mShownamesBean.getKindUserList();

                        // Each tab label takes its text from the response's shownames.
                        audit_left_tv.setText(kindUser);
                        audit_right_tv.setText(append);

                        //解析kindUserList（指定下游幼儿园）。  appendUserList（选择其他用户）
                        kindUserList = mData.getKindUserList();
                        appendUserList = mData.getAppendUserList();

                        if (kindUserList != null && kindUserList.size() > 0){
                            for (int i = 0; i < kindUserList.size(); i++){
                                //-------------------幼儿园数据-----------------
                                AppendSubKindUsersForMessageBean.DataBean.KindUserListBean bean0 = kindUserList.get(i);
                                int kindergartenId = bean0.getKindergartenId();
                                // Restore cascade: a kindergarten is selected when its id is in
                                // KindId. A role is selected when its kindergarten is, or when its
                                // id is listed under that kindergarten in mKindRoleIdSelector.
                                // Example: KindId [5] and KindRoleIds ["7|3"] select all of
                                // kindergarten 5, and role 3 of kindergarten 7.
                                if (hasIdInList(KindId,kindergartenId)){
                                    bean0.setSelector(true);
                                }else {
                                    bean0.setSelector(false);
                                }
                                JiGouYouErYuanContactGroupItem0 item0 = new JiGouYouErYuanContactGroupItem0(bean0);

                                List<AppendSubKindUsersForMessageBean.DataBean.KindUserListBean.UserRoleListBean> userRoleList = bean0.getUserRoleList();
                                if (userRoleList != null && userRoleList.size() > 0){
                                    for (int k = 0; k< userRoleList.size(); k++){
                                        AppendSubKindUsersForMessageBean.DataBean.KindUserListBean.UserRoleListBean bean1 = userRoleList.get(k);
                                        //-------------------角色数据-----------------
                                        if (bean0.isSelector()) {
                                            // A selected kindergarten selects every role without
                                            // consulting mKindRoleIdSelector.
                                            bean1.setSelector(true);
                                        }else {
                                            if (hasIdInList(mKindRoleIdSelector,bean1.getRoleId(),bean0.getKindergartenId())){
                                                bean1.setSelector(true);
                                            }else {
                                                bean1.setSelector(false);
                                            }
                                        }

                                        //---------------为了选中该角色下幼儿园的数据后，可以拿到该幼儿园的id（不是该角色的id），所有角色对象先存一个kindergartenId--------------
                                        bean1.setKindergartenId(bean0.getKindergartenId());
                                        JiGouYouErYuanContactGroupItem1 item1 = new JiGouYouErYuanContactGroupItem1(bean1);

                                        List<AppendSubKindUsersForMessageBean.DataBean.KindUserListBean.UserRoleListBean.UserListBean> userList = bean1.getUserList();
                                        if (userList != null && userList.size() > 0){
                                            for (int m = 0; m < userList.size(); m ++){
                                                //-------------------user用户数据-----------------
                                                AppendSubKindUsersForMessageBean.DataBean.KindUserListBean.UserRoleListBean.UserListBean bean2 = userList.get(m);
                                                // Users also carry the kindergarten id, which the
                                                // type 2 click and upDataChange use to locate them.
                                                bean2.setKindergartenId(bean0.getKindergartenId());
                                                // A selected role selects all its users. Otherwise a
                                                // user is selected only if its id is listed under
                                                // its kindergarten in KindUserIdSelector.
                                                if (bean1.isSelector()){
                                                    bean2.setSelector(true);
                                                }else {
                                                    if (hasIdInList(KindUserIdSelector,bean2.getId(),bean0.getKindergartenId())){
                                                        bean2.setSelector(true);
                                                    }else {
                                                        bean2.setSelector(false);
                                                    }
                                                }


                                                JiGouYouErYuanContactGroupItem2 item2 = new JiGouYouErYuanContactGroupItem2(bean2);

                                                // The tree is built bottom-up: users go under their
                                                // role item, roles under the kindergarten item, and
                                                // the kindergarten item into res.
                                                item1.addSubItem(item2);
                                            }
                                        }

                                        item0.addSubItem(item1);
                                    }
                                }

                                res.add(item0);
                            }
                            jiGouYouErYuanContactGroupAdapter.notifyDataSetChanged();
                        }

                        if (appendUserList != null && appendUserList.size() > 0){
                            for (int j = 0; j < appendUserList.size(); j++){
                                AppendSubKindUsersForMessageBean.DataBean.AppendUserListBean bean = appendUserList.get(j);
                                // Other users are matched by their own kindergartenId, the same
                                // key tijiaoYouErYuan writes them under.
                                if (hasIdInList(KindUserIdSelector,bean.getId(),bean.getKindergartenId())){
                                    bean.setSelector(true);
                                }else {
                                    bean.setSelector(false);
                                }
                                // The same item class as for kindergartens wraps this bean. The
                                // flat-list listener reads it back through mBean2.
                                JiGouYouErYuanContactGroupItem0 item0 = new JiGouYouErYuanContactGroupItem0(bean);
                                resApprove.add(item0);
                            }

                            jiGouYouErYuanContactGroupAdapter2.notifyDataSetChanged();
                        }

                        // Tree child clicks go to this fragment's onItemChildClick. The listener
                        // is set again on every response.
                        jiGouYouErYuanContactGroupAdapter.setOnItemChildClickListener(ReceiverXiaShuYouErYuanFragment.this);

                        jiGouYouErYuanContactGroupAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Any child click on a flat row toggles its flag, without checking
                                // which view was clicked. position indexes resApprove directly.
                                JiGouYouErYuanContactGroupItem0 entity = (JiGouYouErYuanContactGroupItem0) resApprove.get(position);
                                entity.mBean2.setSelector(!entity.mBean2.isSelector());
                                resApprove.set(position,entity);
                                jiGouYouErYuanContactGroupAdapter2.notifyDataSetChanged();
                            }
                        });

                        // Each response puts the tree adapter back on the RecyclerView, whichever
                        // tab was showing. The label highlighting is not changed here.
                        approval_people_pull.setAdapter(jiGouYouErYuanContactGroupAdapter);

                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                // Every message, handled here or not, is also passed to the base handler.
                super.dispatchMessage(msg);
            }
        };
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the three select views react. Clicks on any other child view do nothing.
        switch (view.getId()) {
            case R.id.is_select_all_iv:
            case R.id.is_select_all_tv:
            case R.id.is_select_iv:
                // The item type decides the level (0 kindergarten, 1 role, 2 user). The requested
                // state is always the inverse of the clicked item's current flag.
                MultiItemEntity itemEntity = (MultiItemEntity) adapter.getItem(position);
                if (itemEntity.getItemType() == 0) {
                    AppendSubKindUsersForMessageBean.DataBean.KindUserListBean bean = ((JiGouYouErYuanContactGroupItem0) itemEntity).mBean;
                    int kindergartenId = bean.getKindergartenId();
                    if (bean.isSelector()) {
                        // For a kindergarten, its own id is passed as both kindergartenId and
                        // userRoleId.
                        upDataChange(0, kindergartenId, kindergartenId, false);
                    }else {
                        upDataChange(0, kindergartenId, kindergartenId, true);
                    }
                }else if (itemEntity.getItemType() == 1) {

                    AppendSubKindUsersForMessageBean.DataBean.KindUserListBean.UserRoleListBean bean1 = ((JiGouYouErYuanContactGroupItem1) itemEntity).mBean;
                    int roleId = bean1.getRoleId();
                    // The role's kindergartenId was copied onto it when the tree was built, so
                    // roles with equal ids in different kindergartens stay apart.
                    int kindergartenId = bean1.getKindergartenId();
                    if (bean1.isSelector()) {
                        upDataChange(1, kindergartenId, roleId, false);
                    }else {
                        upDataChange(1, kindergartenId, roleId, true);
                    }
                }else if (itemEntity.getItemType() == 2) {

                    AppendSubKindUsersForMessageBean.DataBean.KindUserListBean.UserRoleListBean.UserListBean bean2 = ((JiGouYouErYuanContactGroupItem2) itemEntity).mBean;
                    int userId = bean2.getId();
                    int kindergartenId = bean2.getKindergartenId();
                    if (bean2.isSelector()) {
                        upDataChange(2, kindergartenId, userId, false);
                    }else {
                        upDataChange(2, kindergartenId, userId, true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes the tree's and the other users' selection into the bundle in the formats decodeIntent
     * reads. A selected kindergarten goes only into KindId. For an unselected one, selected roles go
     * to "kid|r1,r2". Users go to "kid|u1,u2" only when their role is not selected. Example:
     * kindergarten 12 unselected, role 3 selected, role 4 unselected with user 8 selected gives
     * KindRoleIds "12|3" and KindUserIds "12|8".
     */
    public void tijiaoYouErYuan(Bundle bundle){
        // All four output lists are rebuilt from the current flags on each call, so repeated calls
        // give the same bundle.
        KindId.clear();
        KindRoleIds.clear();
        KindUserIds.clear();
        TotalUserIds.clear();

        for (int i = 0; i < res.size(); i++){
            MultiItemEntity multiItemEntity = res.get(i);
            int type = multiItemEntity.getItemType();
            if (type == 0){
                JiGouYouErYuanContactGroupItem0 item0 = (JiGouYouErYuanContactGroupItem0) multiItemEntity;
                AppendSubKindUsersForMessageBean.DataBean.KindUserListBean bean0 = item0.mBean;
                List<JiGouYouErYuanContactGroupItem1> subItems = item0.getSubItems();
                // A selected kindergarten records only its id; its roles and users are implied and
                // not listed.
                if (bean0.isSelector()){
                    KindId.add(bean0.getKindergartenId());
                }else {
                    // Both strings start as the "kid|" prefix and grow by "id," for each hit.
                    String KindRoleIdsStr = bean0.getKindergartenId()+"|";
                    String KindUserIdsStr = bean0.getKindergartenId()+"|";
                    if (subItems != null && subItems.size() > 0){
                        for (int j = 0; j< subItems.size(); j++){
                            JiGouYouErYuanContactGroupItem1 item1 = subItems.get(j);
                            AppendSubKindUsersForMessageBean.DataBean.KindUserListBean.UserRoleListBean bean1 = item1.mBean;
                            if (bean1.isSelector()){
                                // A selected role records only its id; its users are not listed
                                // separately.
                                KindRoleIdsStr += bean1.getRoleId()+",";
                            }else {
                                List<JiGouYouErYuanContactGroupItem2> subItems1 = item1.getSubItems();
                                if (subItems1 != null && subItems1.size() > 0){
                                    for (int k = 0; k< subItems1.size(); k++){
                                        JiGouYouErYuanContactGroupItem2 item2 = subItems1.get(k);
                                        AppendSubKindUsersForMessageBean.DataBean.KindUserListBean.UserRoleListBean.UserListBean bean2 = item2.mBean;
                                        if (bean2.isSelector()){
                                            KindUserIdsStr += bean2.getId()+",";
                                        }
                                    }
                                }

                            }
                        }
                    }
                    // The trailing-comma check both drops the last comma and skips kindergartens
                    // where nothing was added: "12|" is never added, while "12|3," becomes "12|3".
                    if (KindRoleIdsStr.endsWith(",")){
                        String effectiveStr =  KindRoleIdsStr.substring(0,KindRoleIdsStr.length()-1);
                        KindRoleIds.add(effectiveStr);
                    }
                    if (KindUserIdsStr.endsWith(",")){
                        String effectiveStr =  KindUserIdsStr.substring(0,KindUserIdsStr.length()-1);
                        KindUserIds.add(effectiveStr);
                    }
                }
                // TotalUserIds takes every selected user of every kindergarten, whether or not the
                // kindergarten or role was recorded above. The same person in two roles is added
                // twice here and deduplicated at the end.
                if (subItems != null && subItems.size() > 0){
                    for (int k = 0; k< subItems.size(); k++){
                        JiGouYouErYuanContactGroupItem1 item1 = subItems.get(k);
                        List<JiGouYouErYuanContactGroupItem2> subItems1 = item1.getSubItems();
                        if (subItems1 != null && subItems1.size() > 0){
                            for (int l = 0; l< subItems1.size(); l++){
                                JiGouYouErYuanContactGroupItem2 item2 = subItems1.get(l);
                                AppendSubKindUsersForMessageBean.DataBean.KindUserListBean.UserRoleListBean.UserListBean bean2 = item2.mBean;
                                if (bean2.isSelector()){
                                    TotalUserIds.add(bean2.getId());
                                }
                            }
                        }
                    }
                }
            }
        }
        // Selected other users join KindUserIds under their kindergartenId, added to that
        // kindergarten's entry if it has one, as decodeIntent reads them back.
        for (int i = 0; i < resApprove.size(); i++){
            // Flat-list items wrap the other-user bean, read back through mBean2.
            AppendSubKindUsersForMessageBean.DataBean.AppendUserListBean bean = ((JiGouYouErYuanContactGroupItem0) resApprove.get(i)).mBean2;
            if (bean.isSelector()){
                String KindUserIdsStr = bean.getKindergartenId()+"|";
                int k = 0;
                // Matching on the full "kid|" prefix keeps kindergarten 1 from matching "12|".
                // Example: entry "12|8" plus selected other user 9 of kindergarten 12 becomes
                // "12|8,9".
                while (k < KindUserIds.size() && !KindUserIds.get(k).startsWith(KindUserIdsStr)){
                    k++;
                }
                if (k < KindUserIds.size()){
                    KindUserIds.set(k, KindUserIds.get(k)+","+bean.getId());
                }else {
                    KindUserIds.add(KindUserIdsStr+bean.getId());
                }
                // Other users count toward the total too.
                TotalUserIds.add(bean.getId());
            }
        }
        //同一个人身兼多职时只算一个人，所以去重
        TotalUserIds = RemoveDataUtil.removeDuplicate(TotalUserIds);
        // The count is the number of distinct selected ids: users 8, 8 and 9 give 2.
        numXiaYouErYuan = TotalUserIds.size();
        // These keys match the ones decodeIntent reads, so the bundle can come back as intent
        // extras. TotalUserIds is written but not read back there.
        bundle.putStringArrayList("KindUserIds",KindUserIds);
        bundle.putStringArrayList("KindRoleIds",KindRoleIds);
        bundle.putIntegerArrayList("KindId",KindId);
        bundle.putIntegerArrayList("TotalUserIds",TotalUserIds);
        bundle.putInt("numXiaYouErYuan",numXiaYouErYuan);
    }


    /**
     * 直接循环一次，找到对应条目并改变状态
     * @param type              0 幼儿园 1角色  2 老师
     * @param kindergartenId
     * @param userRoleId        根据type类型来，若是0，kindergartenId == userRoleId
     */
    private void upDataChange(int type,int kindergartenId,int userRoleId,boolean isSelect){
        // Type 0 sets the kindergarten and every role and user under it to isSelect.
        if (type == 0){
            for (int i = 0; i < res.size(); i++){
                MultiItemEntity multiItemEntity = res.get(i);
                int type0 = multiItemEntity.getItemType();
                if (type0 == 0){
                    JiGouYouErYuanContactGroupItem0 item0 = (JiGouYouErYuanContactGroupItem0) multiItemEntity;
                    AppendSubKindUsersForMessageBean.DataBean.KindUserListBean bean0 = item0.mBean;
                    if (kindergartenId == bean0.getKindergartenId()){
                        bean0.setSelector(isSelect);
                        List<JiGouYouErYuanContactGroupItem1> subItems = item0.getSubItems();
                        if (subItems != null && subItems.size() > 0){
                            for (int j = 0; j< subItems.size(); j++){
                                JiGouYouErYuanContactGroupItem1 item1 = subItems.get(j);
                                List<JiGouYouErYuanContactGroupItem2> subItems1 = item1.getSubItems();
                                if (subItems1 != null && subItems1.size() > 0){
                                    for (int k = 0; k< subItems1.size(); k++){
                                        JiGouYouErYuanContactGroupItem2 item2 = subItems1.get(k);
                                        item2.mBean.setSelector(isSelect);
                                        // The set calls write back the same objects; their flags
                                        // were already changed in place through mBean.
                                        subItems1.set(k,item2);
                                    }
                                }
                                item1.setSubItems(subItems1);
                                item1.mBean.setSelector(isSelect);
                                subItems.set(j,item1);
                            }
                            item0.setSubItems(subItems);
                        }

                        item0.mBean = bean0;
                        res.set(i,item0);
                    }
                }
            }
        }else  if (type == 1){
            // Type 1 sets one role of the given kindergarten and all its users. Deselecting also
            // clears the kindergarten flag. Selecting leaves the kindergarten flag unchanged, even
            // when every role is now selected.
            for (int i = 0; i < res.size(); i++){
                MultiItemEntity multiItemEntity = res.get(i);
                int type0 = multiItemEntity.getItemType();
                if (type0 == 0){
                    JiGouYouErYuanContactGroupItem0 item0 = (JiGouYouErYuanContactGroupItem0) multiItemEntity;
                    AppendSubKindUsersForMessageBean.DataBean.KindUserListBean bean0 = item0.mBean;
                    if (kindergartenId == bean0.getKindergartenId()){
                        List<JiGouYouErYuanContactGroupItem1> subItems = item0.getSubItems();
                        if (subItems != null && subItems.size() > 0){
                            for (int j = 0; j< subItems.size(); j++){
                                JiGouYouErYuanContactGroupItem1 item1 = subItems.get(j);
                                if (item1.mBean.getRoleId() == userRoleId){
                                    item1.mBean.setSelector(isSelect);
                                    if (!item1.mBean.isSelector()){
                                        item0.mBean.setSelector(false);
                                    }
                                    List<JiGouYouErYuanContactGroupItem2> subItems1 = item1.getSubItems();
                                    if (subItems1 != null && subItems1.size() > 0){
                                        for (int k = 0; k< subItems1.size(); k++){
                                            JiGouYouErYuanContactGroupItem2 item2 = subItems1.get(k);
                                            item2.mBean.setSelector(isSelect);
                                            subItems1.set(k,item2);
                                        }
                                    }

                                    item1.setSubItems(subItems1);
                                }

                                subItems.set(j,item1);
                            }
                            item0.setSubItems(subItems);
                        }

                        res.set(i,item0);
                    }
                }
            }
        }else  if (type == 2){
            // Type 2 sets the matching user. Then every unselected user under this kindergarten
            // clears its own role flag and the kindergarten flag. Selecting a user never sets its
            // role or kindergarten.
            for (int i = 0; i < res.size(); i++){
                MultiItemEntity multiItemEntity = res.get(i);
                int type0 = multiItemEntity.getItemType();
                if (type0 == 0){
                    JiGouYouErYuanContactGroupItem0 item0 = (JiGouYouErYuanContactGroupItem0) multiItemEntity;
                    AppendSubKindUsersForMessageBean.DataBean.KindUserListBean bean0 = item0.mBean;
                    if (kindergartenId == bean0.getKindergartenId()){
                        List<JiGouYouErYuanContactGroupItem1> subItems = item0.getSubItems();
                        if (subItems != null && subItems.size() > 0){
                            for (int j = 0; j< subItems.size(); j++){
                                JiGouYouErYuanContactGroupItem1 item1 = subItems.get(j);

                                List<JiGouYouErYuanContactGroupItem2> subItems1 = item1.getSubItems();
                                if (subItems1 != null && subItems1.size() > 0){
                                    for (int k = 0; k< subItems1.size(); k++){
                                        JiGouYouErYuanContactGroupItem2 item2 = subItems1.get(k);
                                        // Users are matched only by id within this kindergarten,
                                        // so the same id under two roles is changed in both.
                                        if (item2.mBean.getId() == userRoleId){
                                            item2.mBean.setSelector(isSelect);
                                            subItems1.set(k,item2);
                                        }
                                        if (!item2.mBean.isSelector()){
                                            item1.mBean.setSelector(false);
                                            item0.mBean.setSelector(false);
                                        }
                                    }
                                }
                                item1.setSubItems(subItems1);

                                subItems.set(j,item1);
                            }
                            item0.setSubItems(subItems);
                        }

                        res.set(i,item0);
                    }
                }
            }
        }

        // One notify redraws the whole tree after any type. The flat-list adapter is not notified
        // here.
        jiGouYouErYuanContactGroupAdapter.notifyDataSetChanged();
    }

    /**
     * Returns whether the list contains id. A null or empty list gives false.
     */
    private boolean hasIdInList(ArrayList<Integer> KindId,int id){
        boolean logo = false;
        if (KindId != null && KindId.size() > 0){
            for (int i = 0; i < KindId.size(); i++){
                logo = KindId.contains(id);
            }
        }
        return logo;
    }

    /**
     * Finds kindergartenId among the keys, splits its value on commas, and parses each piece.
     * Returns true when any piece equals id. Example: {12="3,8"} with id 8 and kindergarten 12
     * gives true, and a kindergarten with no entry gives false. A piece that is not an integer
     * makes parseInt throw NumberFormatException.
     */
    private boolean hasIdInList(HashMap<Integer,String> KindIdSelect,int id,int kindergartenId){
        boolean logo = false;
        boolean hasKey = false;

        Set<Integer> keys = KindIdSelect.keySet();
        for (Integer item:keys) {
            // item is unboxed for this comparison, so values are compared, not Integer references.
            if (item  == kindergartenId)//判断是否存在HashMap主键
                hasKey = true;
        }
        if (hasKey){
            String value = KindIdSelect.get(kindergartenId);
            String[] items = value.split(",");
            if (items.length > 0){
                for (int i = 0; i < items.length; i++){
                    int str = Integer.parseInt(items[i]);
                    if (str == id){
                        logo = true;
                    }
                }
            }
        }
        return logo;
    }
}
