/*
 * Lets the user pick receivers from classes and their members and returns the pick to the caller.
 * onCreate reads the earlier pick from the intent (member ids, an optional class id and the
 * whole-school flag), binds the views, builds the handler and starts the load with that handler as
 * callback. The handler turns the JSON reply into class headers with member rows, checks members
 * from the earlier pick and derives the header and select-all states. The two checkboxes share
 * isCheckedAll and isLeaderCheckedAll, and cb_all acts differently for role 9, role 8 and other
 * roles. complete() collects the checked entries and returns them with RESULT_OK.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.BabyTreasureChooseLSReceiveAdapter;
import com.solderio.home.adapter.BabyTreasureChooseNJZZReceiveAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.BabyTreasureChooseLSReceiveBody;
import com.solderio.home.bean.BabyTreasureChooseLSReceiveHeader;
import com.solderio.home.fragment.DialogFragmentManager;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BabyTreasureChooseReceiveActivity extends BaseActivity {
    @InjectView(R.id.textView1)
    public TextView mTitleViewT;
    @InjectView(R.id.tv_type_name)
    public TextView tv_type_name;
    @InjectView(R.id.cb_all)
    public CheckBox cb_all;
    @InjectView(R.id.ll_leader)
    public LinearLayout ll_leader;
    @InjectView(R.id.cb_all_class)
    public CheckBox cb_all_class;
    @InjectView(R.id.rv_list)
    public RecyclerView rv_list;
    /**
     * -1 means no class was passed. Any other value limits the loaded list to the class whose Id
     * matches.
     */
    private int classId = -1;
    /**
     * Member ids from the earlier pick. When it is empty, every loaded member starts checked.
     */
    private List<Integer> selectedIdList;
    /**
     * Select-all state for members (roles 8 and 9) or for classes (cb_all_class). It starts true
     * and is replaced once data loads.
     */
    private boolean isCheckedAll = true;
    /**
     * Whole-school flag. It is read from the "isCheckAll" extra, and complete() sends it back
     * under the same key.
     */
    private boolean isLeaderCheckedAll;
    private BabyTreasureChooseNJZZReceiveAdapter njzzReceiveAdapter;
    private BabyTreasureChooseLSReceiveAdapter lsReceiveAdapter;
    /**
     * Each instance builds its own handler in onCreate. Queued messages are dropped in onDestroy.
     */
    private Handler handler;
    /**
     * Shown by initData and dismissed at the start of every message the handler dispatches.
     */
    private DialogFragment progressDialog;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_treasure_choose_receive);
        mContext = this;
        // The handler must exist before initData runs, because the request is handed this handler
        // as its callback.
        initHandler();
        // Fields marked @InjectView stay null until this call, so no view may be touched above it.
        ButterKnife.inject(this);
        mTitleViewT.setText(AppConfig.MENU_BABYTREASURE);
        isLeaderCheckedAll = getIntent().getBooleanExtra("isCheckAll", false);
        // Roles 8 and 9 leave cb_all unset here; for them it is checked at the end of onCreate.
        // For other roles cb_all is the whole-school flag.
        if (mUser.getRoleId() == 8 || mUser.getRoleId() == 9) {
        } else {
            cb_all.setChecked(isLeaderCheckedAll);
        }
        selectedIdList = getIntent().getIntegerArrayListExtra("userId");
        if (getIntent().hasExtra("classId")) {
            classId = getIntent().getIntExtra("classId", -1);
        }
        if (mUser.getRoleId() == 8 || mUser.getRoleId() == 9) {
            tv_type_name.setText("班级选择");
        } else {
            tv_type_name.setText("全园(默认全园可查看)");
        }
        // Each branch toggles a stored flag and sets the box from it, so the box always mirrors
        // the flag rather than its own click toggle.
        cb_all.setOnClickListener(v -> {
            if (mUser.getRoleId() == 9) {
                isCheckedAll = !isCheckedAll;
                cb_all.setChecked(isCheckedAll);
                // Only headers (item type 0) are visited. A header with no members is skipped, so
                // an empty class stays unchecked. Example: with isCheckedAll true, a tap makes it
                // false and every non-empty class and all its members become unchecked.
                for (int i = 0; i < lsReceiveAdapter.getData().size(); i++) {
                    if (lsReceiveAdapter.getData().get(i).getItemType() == 0) {
                        List<BabyTreasureChooseLSReceiveBody> datas = ((BabyTreasureChooseLSReceiveHeader) lsReceiveAdapter.getData().get(i)).getSubItems();
                        if (datas == null || datas.isEmpty()) {
                            continue;
                        }
                        ((BabyTreasureChooseLSReceiveHeader) lsReceiveAdapter.getData().get(i)).setChecked(isCheckedAll);
                        for (int j = 0; j < datas.size(); j++) {
                            ((BabyTreasureChooseLSReceiveHeader) lsReceiveAdapter.getData().get(i)).getSubItem(j).setChecked(isCheckedAll);
                        }
                    }
                }
                lsReceiveAdapter.notifyDataSetChanged();
            } else if (mUser.getRoleId() == 8) {
                // Role 8 uses the flat class list in njzzReceiveAdapter. Each entry takes the new
                // state, and nothing happens to the list while that adapter is null.
                isCheckedAll = !isCheckedAll;
                cb_all.setChecked(isCheckedAll);
                if (njzzReceiveAdapter != null) {
                    for (int i = 0; i < njzzReceiveAdapter.getData().size(); i++) {
                        njzzReceiveAdapter.getData().get(i).setChecked(isCheckedAll);
                    }
                    njzzReceiveAdapter.notifyDataSetChanged();
                }
            } else {
                // Other roles toggle the whole-school flag. Turning it on clears the class
                // select-all and unchecks every class, because each entry gets
                // !isLeaderCheckedAll, which is false. Turning it off changes nothing else.
                isLeaderCheckedAll = !isLeaderCheckedAll;
                cb_all.setChecked(isLeaderCheckedAll);
                if (isLeaderCheckedAll) {
                    isCheckedAll = false;
                    cb_all_class.setChecked(isCheckedAll);
                    if (njzzReceiveAdapter != null && njzzReceiveAdapter.getData() != null) {
                        for (int i = 0; i < njzzReceiveAdapter.getData().size(); i++) {
                            njzzReceiveAdapter.getData().get(i).setChecked(!isLeaderCheckedAll);
                        }
                    }
                    if (njzzReceiveAdapter != null && njzzReceiveAdapter.getData() != null) {
                        njzzReceiveAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // The class select-all and the whole-school flag are kept from both being on. Turning this
        // box on clears cb_all, while turning it off leaves cb_all as it was.
        cb_all_class.setOnClickListener(v -> {
            isCheckedAll = !isCheckedAll;
            cb_all_class.setChecked(isCheckedAll);
            if (isCheckedAll) {
                isLeaderCheckedAll = false;
                cb_all.setChecked(isLeaderCheckedAll);
            }

            if (njzzReceiveAdapter != null) {
                for (int i = 0; i < njzzReceiveAdapter.getData().size(); i++) {
                    njzzReceiveAdapter.getData().get(i).setChecked(isCheckedAll);
                }
                njzzReceiveAdapter.notifyDataSetChanged();
            }
        });
        initData();
        // initData only starts the request, so this reflects the state before loading. The handler
        // sets cb_all again when the reply arrives.
        cb_all.setChecked(mUser.getRoleId() == 8 || mUser.getRoleId() == 9 ? isCheckedAll : isLeaderCheckedAll);
    }

    private void initData() {
        // The dialog reference is kept so the handler can close it on whichever reply comes back.
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        ApiClient.AppendUserForMessageForBabyTreasure(mAppContext, handler, 1);
    }

    private void initHandler() {
        // dispatchMessage is overridden so this code sees every message, success or failure,
        // before the normal dispatch continues.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                BabyTreasureChooseReceiveActivity.this.dismissDialog(progressDialog);
                switch (msg.what) {
                    // msg.obj is read as a JSON string. On a JSONException the trace is printed
                    // and the list on screen is left as it was.
                    case 269484032:
                        try {
                            JSONObject jb = new JSONObject(msg.obj.toString());
                            // 只显示classId指定的班级
                            if (classId != -1) {
                                // The leader row is hidden in both branches.
                                ll_leader.setVisibility(View.GONE);
                                List<MultiItemEntity> classUserList = new ArrayList<>();
                                JSONArray ja = jb.optJSONArray("classuserlist");
                                boolean classChecked = true;
                                for (int i = 0; i < ja.length(); i++) {
                                    // Classes whose Id differs from classId are passed over, so at
                                    // most the matching entries become headers.
                                    if (classId == ja.optJSONObject(i).optInt("Id")) {
                                        BabyTreasureChooseLSReceiveHeader classData = new BabyTreasureChooseLSReceiveHeader();
                                        classData.setClassName(ja.optJSONObject(i).optString("Name"));
                                        classData.setClassId(ja.optJSONObject(i).optInt("Id"));
                                        classData.setChecked(true);
                                        JSONArray classU = ja.optJSONObject(i).optJSONArray("UserList");
                                        for (int j = 0; j < classU.length(); j++) {
                                            BabyTreasureChooseLSReceiveBody temp = new BabyTreasureChooseLSReceiveBody();
                                            temp.setName(classU.optJSONObject(j).optString("Name"));
                                            temp.setImgUrl(classU.optJSONObject(j).optString("AvatarImg"));
                                            temp.setId(classU.optJSONObject(j).optInt("Id"));
                                            // With no earlier selection every member starts
                                            // checked. Otherwise only ids in selectedIdList are
                                            // checked. Comparing int with Integer unboxes, so a null
                                            // entry would throw.
                                            temp.setChecked(selectedIdList.isEmpty());
                                            // When selectedIdList is empty, members are already
                                            // checked and this loop does nothing. Otherwise a
                                            // match turns a member on.
                                            for (int s = 0; s < selectedIdList.size(); s++) {
                                                if (temp.getId() == selectedIdList.get(s)) {
                                                    temp.setChecked(true);
                                                }
                                            }
                                            // A header stays checked only while every member added
                                            // so far is checked. Example: selectedIdList [5, 7]
                                            // and members 5 and 6 give 5 checked and 6 unchecked,
                                            // so the header is unchecked and classChecked becomes
                                            // false.
                                            classData.setChecked(classData.isChecked() && temp.isChecked());
                                            classData.addSubItem(temp);
                                        }
                                        // A class with no members is left unchecked, and so is a
                                        // class with any unchecked member.
                                        if (classData.getSubItems() == null || classData.getSubItems().isEmpty()) {
                                            classData.setChecked(false);
                                        }
                                        // A non-empty header with an unchecked member clears
                                        // classChecked, so for roles 8 and 9 cb_all ends up
                                        // unchecked after loading.
                                        if (classData.getSubItems() != null && !classData.getSubItems().isEmpty() && !classData.isChecked()) {
                                            classChecked = false;
                                        }
                                        classUserList.add(classData);
                                    }
                                    isCheckedAll = classChecked;
                                    // Roles 8 and 9 show the member select-all state. Other roles
                                    // keep showing the whole-school flag.
                                    cb_all.setChecked(mUser.getRoleId() == 8 || mUser.getRoleId() == 9 ? isCheckedAll : isLeaderCheckedAll);
                                    lsReceiveAdapter = new BabyTreasureChooseLSReceiveAdapter(classUserList);
                                    // The adapter reports select-all changes that come from taps
                                    // on rows. cb_all is then set directly from that report,
                                    // whatever the role.
                                    lsReceiveAdapter.setCheckedAll(checks -> {
                                        isCheckedAll = checks;
                                        cb_all.setChecked(isCheckedAll);
                                    });
                                    rv_list.setAdapter(lsReceiveAdapter);
                                    rv_list.setLayoutManager(new LinearLayoutManager(mContext));
                                }
                            } else {
                                ll_leader.setVisibility(View.GONE);
                                List<MultiItemEntity> classUserList = new ArrayList<>();
                                // All classes in "classuserlist" are shown, with the same checking
                                // rules as the classId branch.
                                JSONArray ja = jb.optJSONArray("classuserlist");
                                boolean classChecked = true;
                                for (int i = 0; i < ja.length(); i++) {
                                    BabyTreasureChooseLSReceiveHeader classData = new BabyTreasureChooseLSReceiveHeader();
                                    classData.setClassName(ja.optJSONObject(i).optString("Name"));
                                    classData.setClassId(ja.optJSONObject(i).optInt("Id"));
                                    classData.setChecked(true);
                                    JSONArray classU = ja.optJSONObject(i).optJSONArray("UserList");
                                    for (int j = 0; j < classU.length(); j++) {
                                        BabyTreasureChooseLSReceiveBody temp = new BabyTreasureChooseLSReceiveBody();
                                        temp.setName(classU.optJSONObject(j).optString("Name"));
                                        temp.setImgUrl(classU.optJSONObject(j).optString("AvatarImg"));
                                        temp.setId(classU.optJSONObject(j).optInt("Id"));
                                        temp.setChecked(selectedIdList.isEmpty());
                                        for (int s = 0; s < selectedIdList.size(); s++) {
                                            if (temp.getId() == selectedIdList.get(s)) {
                                                temp.setChecked(true);

                                            }
                                        }
                                        // Example: a class with members 1 and 2 and an empty
                                        // selectedIdList ends up checked. An empty second class
                                        // ends up unchecked but does not clear classChecked, so
                                        // cb_all is checked for roles 8 and 9.
                                        classData.setChecked(classData.isChecked() && temp.isChecked());
                                        classData.addSubItem(temp);
                                    }
                                    if (classData.getSubItems() == null || classData.getSubItems().isEmpty()) {
                                        classData.setChecked(false);
                                    }
                                    // Only a non-empty class with an unchecked member clears
                                    // classChecked. Empty classes never affect the select-all
                                    // state.
                                    if (classData.getSubItems() != null && !classData.getSubItems().isEmpty() && !classData.isChecked()) {
                                        classChecked = false;
                                    }
                                    classUserList.add(classData);
                                }
                                isCheckedAll = classChecked;
                                cb_all.setChecked(mUser.getRoleId() == 8 || mUser.getRoleId() == 9 ? isCheckedAll : isLeaderCheckedAll);
                                lsReceiveAdapter = new BabyTreasureChooseLSReceiveAdapter(classUserList);
                                lsReceiveAdapter.setCheckedAll(checks -> {
                                    isCheckedAll = checks;
                                    cb_all.setChecked(isCheckedAll);
                                });
                                rv_list.setAdapter(lsReceiveAdapter);
                                rv_list.setLayoutManager(new LinearLayoutManager(mContext));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // On failure only a toast appears. No adapter is built, so the list stays as
                    // it was.
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    default:
                        break;
                }
                // The parent's dispatch still runs after the switch, so AppHandler's own message
                // handling is kept.
                super.dispatchMessage(msg);
            }
        };
    }

    @Override
    protected void onDestroy() {
        // A null token matches every pending callback and message of this handler, so no reply is
        // handled after the activity is torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.sender_close)
    public void back() {
        // Finishing without setResult leaves the caller with no result data, so the earlier pick
        // is unchanged.
        finish();
    }

    @OnClick(R.id.tv_complete)
    public void complete() {
        Intent i = new Intent(mContext, ActivitysPublishActivity.class);
        List<String> tempStringList = new ArrayList<>();
        List<Integer> tempIdList = new ArrayList<>();
        // Role 9 returns one entry per checked member across all classes. Classes with no members
        // are skipped.
        if (mUser.getRoleId() == 9) {
            for (int i1 = 0; i1 < lsReceiveAdapter.getData().size(); i1++) {
                if (lsReceiveAdapter.getData().get(i1).getItemType() == 0) {
                    BabyTreasureChooseLSReceiveHeader headerBody = (BabyTreasureChooseLSReceiveHeader) lsReceiveAdapter.getData().get(i1);
                    List<BabyTreasureChooseLSReceiveBody> bodyList = headerBody.getSubItems();
                    if (bodyList == null || bodyList.isEmpty()){
                        continue;
                    }
                    for (int j1 = 0; j1 < bodyList.size(); j1++) {
                        if (bodyList.get(j1).isChecked()) {
                            //班级id、成员id和成员名称以ì连接
                            tempStringList.add(headerBody.getClassId() + "ì" + bodyList.get(j1).getId() + "ì" + bodyList.get(j1).getName());
                            tempIdList.add(bodyList.get(j1).getId());
                        }
                    }
                }
            }
        } else {
            // Other roles return one entry per checked class, and the id list holds class ids, not
            // member ids. When njzzReceiveAdapter is null the loop condition stops at once and
            // both lists go back empty.
            for (int i1 = 0; njzzReceiveAdapter != null && i1 < njzzReceiveAdapter.getData().size(); i1++) {
                if (njzzReceiveAdapter.getData().get(i1).isChecked()) {
                    tempStringList.add(njzzReceiveAdapter.getData().get(i1).getClassId() + "");
                    tempIdList.add(njzzReceiveAdapter.getData().get(i1).getClassId());
                }
            }

        }
        // The whole-school flag is returned for every role, so the next launch can restore it
        // through the "isCheckAll" extra.
        i.putExtra("isCheckAll", isLeaderCheckedAll);
        // The casts hold because both lists were created as ArrayList in this method.
        i.putStringArrayListExtra("strList", (ArrayList<String>) tempStringList);
        i.putIntegerArrayListExtra("userId", (ArrayList<Integer>) tempIdList);
        setResult(RESULT_OK, i);
        finish();
    }
}
