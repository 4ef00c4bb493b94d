/*
 * Builds and submits an exploration task. The screen loads grades, chapters, class rosters and any
 * existing task values from the server, then lets the user pick a chapter, a core-experience card
 * set, start and end dates and students. The choice is sent either as a published task or as a
 * draft. Requests go out through ApiClient, and their replies arrive in the AppHandler from
 * initHandler, which fills the lists and adapters that initView created. An empty taskId means a
 * new task and a non-empty one means an edit, which changes the default selections and the result
 * code returned.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FullyGridLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.ExplorationLevelAdapter;
import com.solderio.home.adapter.ExplorationModuleAdapter;
import com.solderio.home.adapter.ExplorationPublishAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ExplorationPublishBody;
import com.solderio.home.bean.ExplorationPublishHeader;
import com.solderio.home.bean.ExplorationPublishJoinStudentBody;
import com.solderio.home.bean.ExplorationPublishNotJoinStudentBody;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.DateTimePicker2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExplorationPublishActivity extends BaseActivity {

    @InjectView(R.id.rv_list)
    public RecyclerView rv_list;
    @InjectView(R.id.tv_publish)
    public TextView tv_publish;
    /**
     * Main list adapter; its header view holds the grade, chapter, key and date controls, and its
     * items are the class rosters.
     */
    private ExplorationPublishAdapter adapter;
    /**
     * Holds one ExplorationPublishHeader per class (item type 0), each with a single body sub item
     * listing joined and not-joined students; publish reads the checked students from here.
     */
    private List<MultiItemEntity> list;
    private Context mContext;

    private AppHandler handler;
    private DateTimePicker2 picker;
    private RecyclerView rv_level;
    private RecyclerView rv_module;
    private TextView tv_key_name;
    private TextView tv_start_date;
    private TextView tv_end_date;

    private int fixUserId;
    private String fixTrueName;

    private String userData;
    /**
     * Starts empty so the core-experience check in publish fails until cards are picked or loaded.
     */
    private String cardIds = "";
    private String cid;
    /**
     * Empty for a new task; a value from the launching intent means an existing task is being
     * edited, which changes the load defaults and the result code after saving.
     */
    private String taskId = "";
    private String startDate;
    private String endDate;
    /**
     * 0 when publishing and 1 when saving a draft; the success case of the handler reads it back
     * to pick the result code.
     */
    private int isDraft;
    /**
     * Key id of the chosen core experience; 0 means none.
     */
    private int kid;

    /**
     * One map per grade with keys checked, difKey, difValue and CharterDatas, where CharterDatas
     * is that grade's list of chapter maps.
     */
    private List<Map<String, Object>> levelList;
    private ExplorationLevelAdapter levelAdapter;
    /**
     * Chapter maps of the grade currently shown, keyed checked, CharterId, CharterName and
     * CharterIamge; the checked one supplies cid.
     */
    private List<Map<String, Object>> moduleList;
    private ExplorationModuleAdapter moduleAdapter;
    /**
     * Opened by back and onBackPressed and dismissed by the three dialog callbacks.
     */
    private DialogFragment mCancleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exploration_publish);
        ButterKnife.inject(this);
        mContext = this;
        // getExtras() must be non-null here; a missing taskId falls back to empty, which means a
        // new task.
        taskId = getIntent().getExtras().getString("taskId", "");
        // The handler must exist before initData sends its request, and initView must create the
        // lists and adapters before the reply fills them.
        initHandler();
        initView();
        initData();
    }

    @OnClick(R.id.tv_publish)
    public void publish(View v) {
        fixUserId = mUser.getUserId();
        fixTrueName = mUser.getTrueName();

        // If several chapters are checked, the last one wins; if none is, cid keeps whatever value
        // it held before.
        for (int i = 0; i < moduleList.size(); i++) {
            if ((boolean) moduleList.get(i).get("checked")) {
                cid = moduleList.get(i).get("CharterId").toString();
            }
        }

        // Gathers the data string of every checked student across all class items; entries whose
        // true name is null are skipped, and the padding cells added while loading never get a
        // name set.
        List<String> listSet = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemType() == 0) {
                ExplorationPublishBody body = ((ExplorationPublishHeader) list.get(i)).getSubItem(0);
                for (int j = 0; j < body.getJoinStudentList().size(); j++) {
                    if (body.getJoinStudentList().get(j).isChecked() && body.getJoinStudentList().get(j).getJyptTrueName() != null) {
                        listSet.add(body.getJoinStudentList().get(j).getData());
                    }
                }
            }
        }
        userData = StringUtilsExt.listToString(listSet);
        // The checks run in a fixed order (chapter, core experience, start date, end date,
        // students) and stop at the first missing item with a toast.
        if (cid == null || cid.isEmpty()) {
            ToastUtils.show(mContext, "请选择章节");
            return;
        }
        if (cardIds == null || cardIds.isEmpty()) {
            ToastUtils.show(mContext, "请选择核心经验");
            return;
        }
        if (startDate == null || startDate.isEmpty()) {
            ToastUtils.show(mContext, "请选择开始时间");
            return;
        }
        if (endDate == null || endDate.isEmpty()) {
            ToastUtils.show(mContext, "请选择结束时间");
            return;
        }
        if (userData == null || userData.isEmpty()) {
            ToastUtils.show(mContext, "请选择学生");
            return;
        }

        isDraft = 0;
        // Blocks a second submission while the request runs; the handler turns it back on after
        // both success and failure.
        tv_publish.setClickable(false);
        // cid must parse as an int; isDraft 0 marks this as a published task.
        ApiClient.addTask(Integer.parseInt(cid), cardIds, userData, startDate, endDate, kid, isDraft, fixUserId, fixTrueName, taskId, handler);

    }

    @OnClick(R.id.tv_back)
    public void back(View v) {
        // Nothing is closed here; the dialog's positive, negative and cancel callbacks decide what
        // happens next.
        mCancleDialog = DialogFragmentManager.showDialog(ExplorationPublishActivity.this, DialogFragmentManager.customDialogTag, "");
    }

    @Override
    public void onBackPressed() {
        // The back key opens the same dialog without calling super, so it never closes the screen
        // directly.
        mCancleDialog = DialogFragmentManager.showDialog(ExplorationPublishActivity.this, DialogFragmentManager.customDialogTag, "");
    }

    @Override
    public void doPositiveClick() {

        fixUserId = mUser.getUserId();
        fixTrueName = mUser.getTrueName();

        for (int i = 0; i < moduleList.size(); i++) {
            if ((boolean) moduleList.get(i).get("checked")) {
                cid = moduleList.get(i).get("CharterId").toString();
            }
        }

        List<String> listSet = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemType() == 0) {
                ExplorationPublishBody body = ((ExplorationPublishHeader) list.get(i)).getSubItem(0);
                for (int j = 0; j < body.getJoinStudentList().size(); j++) {
                    if (body.getJoinStudentList().get(j).isChecked() && body.getJoinStudentList().get(j).getJyptTrueName() != null) {
                        listSet.add(body.getJoinStudentList().get(j).getData());
                    }
                }
            }
        }
        userData = StringUtilsExt.listToString(listSet);
        if (cid == null || cid.isEmpty()) {
            ToastUtils.show(mContext, "请选择章节");
            return;
        }
        if (cardIds == null || cardIds.isEmpty()) {
            ToastUtils.show(mContext, "请选择核心经验");
            return;
        }
        if (startDate == null || startDate.isEmpty()) {
            ToastUtils.show(mContext, "请选择开始时间");
            return;
        }
        if (endDate == null || endDate.isEmpty()) {
            ToastUtils.show(mContext, "请选择结束时间");
            return;
        }
        if (userData == null || userData.isEmpty()) {
            ToastUtils.show(mContext, "请选择学生");
            return;
        }
        dismissDialog(mCancleDialog);
        isDraft = 1;
        ApiClient.addTask(Integer.parseInt(cid), cardIds, userData, startDate, endDate, kid, isDraft, fixUserId, fixTrueName, taskId, handler);
    }

    @Override
    public void doNegativeClick() {
        // Leaves the screen without saving.
        dismissDialog(mCancleDialog);
        finish();
    }

    @Override
    public void doCancelClick() {
        // Closes the dialog and stays on the screen.
        dismissDialog(mCancleDialog);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x3001 is the request code used when the chapter row opens KernelExperienceActivity in
        // initView.
        if (requestCode == 0x3001) {
            // 0x3002 returns a chosen key with its cards; the label shows the key name followed by
            // the card names in parentheses.
            if (resultCode == 0x3002) {
                tv_key_name.setText("已选核心经验:" + data.getExtras().getString("keyName", "") + "(" + data.getExtras().getString("cardNames", "") + ")");
                kid = data.getExtras().getInt("keyId", 0);
                cardIds = data.getExtras().getString("cardIds", "");
            } else if (resultCode == 0x3006) {
                tv_key_name.setText("");
                kid = 0;
                cardIds = "";
            }
        }
    }
    /**
     * Creates every list and adapter before any data arrives; the grade, chapter, key and date
     * views all live in one header inflated here and added to the main adapter.
     */
    private void initView() {
        list = new ArrayList<>();
        tv_publish.setClickable(true);
        //列表

        adapter = new ExplorationPublishAdapter(list);
        rv_list.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(linearLayoutManager);

        //头部布局
        View header = LayoutInflater.from(mContext).inflate(R.layout.activity_exploration_publish_header, null);

        //年级
        rv_level = (RecyclerView) header.findViewById(R.id.rv_level);
        levelList = new ArrayList<>();
        levelAdapter = new ExplorationLevelAdapter(levelList);

        rv_level.setAdapter(levelAdapter);
        LinearLayoutManager level = new LinearLayoutManager(mContext);
        level.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_level.setLayoutManager(level);
        // Posted so the width is read after layout; each grade cell gets a third of it, so three
        // cells fit across.
        rv_level.post(new Runnable() {
            @Override
            public void run() {
                levelAdapter.setWidth(rv_level.getMeasuredWidth() / 3);
            }
        });


        //模块
        rv_module = (RecyclerView) header.findViewById(R.id.rv_module);
        moduleList = new ArrayList<>();
        moduleAdapter = new ExplorationModuleAdapter(moduleList);

        rv_module.setAdapter(moduleAdapter);
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 2);
        rv_module.setLayoutManager(gridLayoutManager);
        // Each chapter cell gets half the measured width, matching the two-column grid.
        rv_module.post(new Runnable() {
            @Override
            public void run() {
                moduleAdapter.setWidth(rv_module.getMeasuredWidth() / 2);

            }
        });

        //年级选择后 改   点击后 重置选中
        levelAdapter.setNotifyDataSetChangedItem(new ExplorationLevelAdapter.NotifyDataSetChangedItem() {
            @Override
            public void notifyDataSetChanged(List<Map<String, Object>> data) {
                // Swaps in the chapters of the newly chosen grade and clears the core-experience
                // choice, so the cardIds check in publish forces a new pick.
                moduleList.clear();
                moduleList.addAll(data);
                moduleAdapter.notifyDataSetChanged();

                tv_key_name.setText("");
                kid = 0;
                cardIds = "";
            }

        });


        //点击跳入 核心经验列表
        LinearLayout ll_kernel_experience = (LinearLayout) header.findViewById(R.id.ll_kernel_experience);
        ll_kernel_experience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts KernelExperienceActivity once for each checked chapter, passing that
                // chapter's CharterId with the current key and card ids; with no chapter checked
                // it only shows a toast.
                boolean ifChecked = false;
                for (int i = 0; i < moduleList.size(); i++) {
                    if ((boolean) moduleList.get(i).get("checked")) {
                        ifChecked = true;
                        Intent intent = new Intent(mContext, KernelExperienceActivity.class);
                        intent.putExtra("charterId", moduleList.get(i).get("CharterId").toString());
                        intent.putExtra("keyId", kid);
                        intent.putExtra("cardIds", cardIds);
                        startActivityForResult(intent, 0x3001);
                    }
                }
                if (!ifChecked) {
                    ToastUtils.show(mContext, "请选择章节");
                }
            }
        });

        //日期


        picker = new DateTimePicker2(this);
        // One picker serves both date fields.
        picker.lastDate = new Date();
        picker.setDisplayHoursAndMinutes(false);


        //名字
        tv_key_name = (TextView) header.findViewById(R.id.tv_key_name);
        //开始时间
        tv_start_date = (TextView) header.findViewById(R.id.tv_start_date);
        //结束时间
        tv_end_date = (TextView) header.findViewById(R.id.tv_end_date);
        //开始 点击事件
        tv_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each click replaces the picker's callback, so the chosen date goes to whichever
                // field opened it; the string is stored as given and later sent unchanged.
                picker.mObtainTime = new DateTimePicker2.ObtainTime() {
                    @Override
                    public void getTime(Date date, String str) {

                        tv_start_date.setText(str);
                        startDate = str;
                    }
                };
                picker.show(tv_start_date.getRootView());
            }
        });
        //结束 点击后事件
        tv_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                picker.mObtainTime = new DateTimePicker2.ObtainTime() {
                    @Override
                    public void getTime(Date date, String str) {

                        tv_end_date.setText(str);
                        endDate = str;
                    }
                };

                picker.show(tv_end_date.getRootView());
            }
        });

        adapter.addHeaderView(header);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    private void initData() {
        // The reply is parsed by the load case in initHandler.
        ApiClient.getCharterList(handler, taskId);
    }

    private void initHandler() {
        // Each instance creates its own handler.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Each case runs before the superclass dispatch at the end.
                switch (msg.what) {
                    // Save succeeded. For a new task the result is 0x3003 after publishing and
                    // 0x3004 after a draft; for an edit it is 0x3005 after publishing and 0x3004
                    // after a draft.
                    case 4097:
                        ToastUtils.show(mContext, "" + msg.obj);

                        if (taskId.isEmpty()) {
                            if (isDraft == 0) {
                                setResult(0x3003, getIntent());
                            } else {
                                setResult(0x3004, getIntent());
                            }
                        } else {
                            if (isDraft == 0) {
                                setResult(0x3005, getIntent());
                            } else {
                                setResult(0x3004, getIntent());
                            }
                        }


                        tv_publish.setClickable(true);
                        finish();
                        break;
                    // Save failed: the publish view is turned back on so the user can retry, and a
                    // null obj gets a network hint instead of the server text.
                    case 4098:
                        tv_publish.setClickable(true);
                        ToastUtils.show(mContext, msg.obj == null ? "没取到数据,可能您的网络有点慢哦" : "" + msg.obj);
                        break;
                    // Load reply: it fills the dates, key and cards first, then the grade and
                    // chapter lists, then the class rosters, and finally expands one class.
                    case 269484032:

                        try {
                            JSONObject job = new JSONObject(msg.obj.toString());
                            // optString gives an empty string for a missing date, so the checks in
                            // publish still catch it.
                            startDate = job.optString("StartDate");
                            endDate = job.optString("EndDate");
                            tv_start_date.setText(startDate);
                            tv_end_date.setText(endDate);
                            kid = job.optInt("KeyId");
                            List<String> listId = new ArrayList<>();
                            List<String> listName = new ArrayList<>();
                            // Card ids and names are gathered side by side; cardIds is the id list
                            // joined by listToString, while the label joins the names with
                            // listToString2.
                            for (int i = 0; i < job.optJSONArray("TaskCards").length(); i++) {
                                listId.add(job.optJSONArray("TaskCards").optJSONObject(i).optInt("cardId") + "");
                                listName.add(job.optJSONArray("TaskCards").optJSONObject(i).optString("cardName") + "");
                            }
                            if (!job.optString("KeyName").isEmpty()) {
                                tv_key_name.setText("已选核心经验:" + job.optString("KeyName") + "(" + StringUtilsExt.listToString2(listName) + ")");
                            }

                            cardIds = StringUtilsExt.listToString(listId);


                            JSONArray jar = job.optJSONArray("TaskCharters");
                            for (int i = 0; i < jar.length(); i++) {
                                Map<String, Object> map = new HashMap<>();
                                // A new task preselects the first grade; an edit keeps the
                                // server's Checked flag.
                                map.put("checked", taskId.isEmpty()&&i == 0 ? true : jar.optJSONObject(i).optBoolean("Checked"));
                                map.put("difKey", jar.optJSONObject(i).optInt("difKey"));
                                map.put("difValue", jar.optJSONObject(i).optString("difValue"));
                                JSONArray array = jar.optJSONObject(i).optJSONArray("CharterDatas");

                                List<Map<String, Object>> modules = new ArrayList<>();
                                for (int j = 0; j < array.length(); j++) {
                                    Map<String, Object> module = new HashMap<>();
                                    module.put("checked", array.optJSONObject(j).optBoolean("Checked"));
                                    module.put("CharterId", array.optJSONObject(j).optString("CharterId"));
                                    module.put("CharterName", array.optJSONObject(j).optString("CharterName"));
                                    module.put("CharterIamge", array.optJSONObject(j).optString("CharterIamge"));
                                    modules.add(module);
                                }
                                // Only the selected grade's chapters go into moduleList: the first
                                // grade for a new task, or every grade the server marks Checked
                                // for an edit.
                                if(taskId.isEmpty()&&i == 0){
                                    moduleList.addAll(modules);
                                    moduleAdapter.notifyDataSetChanged();
                                }

                                if(!taskId.isEmpty()&&jar.optJSONObject(i).optBoolean("Checked")){
                                    moduleList.addAll(modules);
                                    moduleAdapter.notifyDataSetChanged();
                                }
                                map.put("CharterDatas", modules);
                                levelList.add(map);

                            }
                            levelAdapter.notifyDataSetChanged();
                            JSONArray array = job.optJSONArray("ClassStuInfos");
                            // Index of the last class the server marks Checked, or 0 if none; that
                            // class is expanded and, for a new task, fully selected.
                            int position = 0;
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jo = array.optJSONObject(i);

                                ExplorationPublishHeader header = new ExplorationPublishHeader();


                                if (jo.optBoolean("Checked")) {
                                    position = i;
                                }


                                header.setClassId(jo.optInt("ClassId"));
                                header.setClassName(jo.optString("ClassName"));

                                JSONArray jarStudents = jo.optJSONArray("Students");


                                ExplorationPublishBody body = new ExplorationPublishBody();
                                List<ExplorationPublishJoinStudentBody> joinList = new ArrayList<>();

                                // Starts true and drops to false at the first unchecked student.
                                boolean allChecked = true;
                                for (int j = 0; j < jarStudents.length(); j++) {
                                    ExplorationPublishJoinStudentBody joinBody = new ExplorationPublishJoinStudentBody();

                                    if (!jarStudents.optJSONObject(j).optBoolean("Checked")) {
                                        allChecked = false;
                                    }

                                    joinBody.setClassId(jo.optInt("ClassId"));
                                    joinBody.setClassName(jo.optString("ClassName"));

                                    joinBody.setChecked(jarStudents.optJSONObject(j).optBoolean("Checked"));
                                    joinBody.setUserId(jarStudents.optJSONObject(j).optString("userId"));
                                    joinBody.setJyptTrueName(jarStudents.optJSONObject(j).optString("jyptTrueName"));
                                    joinBody.setJyptUserId(jarStudents.optJSONObject(j).optString("jyptUserId"));
                                    joinBody.setPositon(j);

                                    joinList.add(joinBody);
                                    // k is the last index mod 3. For 4 students, j=3 and k=0, so
                                    // two empties are added for 6 cells. For 5 students, j=4 and
                                    // k=1, so one is added. For 6 students, k=2 and none is added.
                                    int k = j % 3;

                                    // pad the last row with empty entries so it holds three cells
                                    if (j == jarStudents.length() - 1 && k == 0) {
                                        ExplorationPublishJoinStudentBody empty1 = new ExplorationPublishJoinStudentBody();
                                        empty1.setPositon(j + 1);

                                        ExplorationPublishJoinStudentBody empty2 = new ExplorationPublishJoinStudentBody();
                                        empty2.setPositon(j + 2);

                                        joinList.add(empty1);
                                        joinList.add(empty2);

                                    } else if (j == jarStudents.length() - 1 && k == 1) {
                                        ExplorationPublishJoinStudentBody empty1 = new ExplorationPublishJoinStudentBody();
                                        empty1.setPositon(j + 1);
                                        joinList.add(empty1);
                                    }
                                }


                                body.setJoinStudentList(joinList);


                                // Not-joined students only carry a name and id and are never
                                // checked, so publish ignores them.
                                JSONArray jarNot = jo.optJSONArray("NotJoinStudents");
                                List<ExplorationPublishNotJoinStudentBody> notJoinList = new ArrayList<>();
                                for (int j = 0; j < jarNot.length(); j++) {
                                    ExplorationPublishNotJoinStudentBody notJoinBody = new ExplorationPublishNotJoinStudentBody();
                                    notJoinBody.setTrueName(jarNot.optJSONObject(j).optString("TrueName"));
                                    notJoinBody.setUserId(jarNot.optJSONObject(j).optString("UserId"));
                                    notJoinList.add(notJoinBody);
                                }
                                body.setNotJoinStudentList(notJoinList);
                                header.addSubItem(body);

                                // Without the length check, a class with no students would count
                                // as all checked, because allChecked starts true.
                                header.setChecked((jarStudents.length() == 0) ? false : allChecked);

                                list.add(header);

                            }
                            // For a new task, the chosen class and every entry in its roster are
                            // marked checked, padding cells included.
                            if(taskId.isEmpty()) {
                                ((ExplorationPublishHeader) list.get(position)).setChecked(true);
                                for (int j = 0; j < ((ExplorationPublishHeader) list.get(position)).getSubItem(0).getJoinStudentList().size(); j++) {
                                    ((ExplorationPublishHeader) list.get(position)).getSubItem(0).getJoinStudentList().get(j).setChecked(true);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            adapter.expand(position+1);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(mContext, R.string.get_data_fail);
                        }
                        break;
                    // The load request failed, and the lists stay empty.
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

    }
}
