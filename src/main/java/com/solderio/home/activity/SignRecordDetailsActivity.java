/*
 * Shows the details of one application, chosen by the applyId and status extras. It fetches the
 * details through ApiClient, then builds a flat list of top, header and bottom entities, each
 * header holding one body sub item, for a multi-type adapter. With status 0 the screen can enter
 * an edit mode. Finishing the edit packs each class's checked students into a string and submits
 * them, or, if none are checked, offers to delete the application. Every reply returns through one
 * handler keyed by msg.what, which first dismisses the current progress dialog.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.SignRecordDetailsAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.SignRecordDetailsBody;
import com.solderio.home.bean.SignRecordDetailsBottom;
import com.solderio.home.bean.SignRecordDetailsHeader;
import com.solderio.home.bean.SignRecordDetailsTop;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.fragment.SignDialogFragment;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 补签记录详情
 */

public class SignRecordDetailsActivity extends BaseActivity {

    private Context mContext;
    /**
     * Created in onCreate, one per instance. It is the handler passed to every ApiClient call on
     * this screen.
     */
    private AppHandler handler;
    /**
     * Holds the most recently shown progress dialog. Each request replaces it, and the handler
     * dismisses it on any incoming message.
     */
    private DialogFragment progressDialog;

    /**
     * Read from the intent. It picks the adapter mode in initView, which JSON branch parses the
     * reply, and whether the edit button shows: 0 shows it, 1 and 2 hide it.
     */
    private int status;
    private int applyId;
    /**
     * Backing list handed to the adapter in initView. The handler appends to it and then calls
     * notifyDataSetChanged, so the adapter sees the same list instance.
     */
    private List<MultiItemEntity> list;
    private SignRecordDetailsAdapter adapter;
    /**
     * Rebuilt from scratch on every finish tap in edit(). Each entry covers one class that has at
     * least one checked student.
     */
    private List<String> submitList = new ArrayList<>();

    /**
     * Assigned by the generated view injector. ButterKnife needs these to be non-private.
     */
    public TextView tv_cancel;
    public TextView tv_edit;
    public RecyclerView rv_list;

    /**
     * onCreate reads both extras back with getInt, where a missing key yields 0. Status 0 is the
     * editable mode.
     */
    public static void start(Context mContext, int status, int applyId) {
        Intent intent = new Intent(mContext, SignRecordDetailsActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("applyId", applyId);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_record_details);
        this.mContext = SignRecordDetailsActivity.this;

        status = getIntent().getExtras().getInt("status");
        applyId = getIntent().getExtras().getInt("applyId");

        ButterKnife.inject(this);
        initView();
        // The handler has to exist before initData, because the request is given this handler to
        // report back through.
        initHandler();
        tv_edit.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        progressDialog = DialogFragmentManager.showDialog(SignRecordDetailsActivity.this,
                DialogFragmentManager.progressDialogTag, R.string.loading);
        initData();
    }

    public void back() {
        finish();
    }

    /**
     * Leaves edit mode without sending anything. It resets the label and puts the adapter back in
     * mode 0; submitList and the item data stay as they were.
     */
    public void cancel() {
        tv_cancel.setVisibility(View.GONE);
        tv_edit.setText("编辑");
        adapter.setStatus(0);
    }

    /**
     * Two-state toggle driven by the adapter's status. Mode 0 enters edit mode. Mode 1 collects
     * the selection and either submits it or asks about deleting. Any other adapter status does
     * nothing here.
     */
    public void edit() {
        if (adapter.getStatus() == 0) {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_edit.setText("完成");
            adapter.setStatus(1);
        } else if (adapter.getStatus() == 1) {
            submitList.clear();
            for (int i = 0; i < adapter.getData().size(); i++) {
                // Only type 1 items are headers. Each carries the classId and holds its students
                // and remark in sub item 0.
                if (adapter.getData().get(i).getItemType() == 1) {
                    SignRecordDetailsHeader header = (SignRecordDetailsHeader) adapter.getData().get(i);
                    // Builds "classId ì userIds ì remark". Example: class 12 with users 5 and 9
                    // checked and remark "late" gives "12ì5,9ìlate". With an empty remark it gives
                    // "12ì5,9ì".
                    String data = header.getClassId() + "ì";
                    SignRecordDetailsBody body = header.getSubItem(0);
                    List<String> userIds = new ArrayList<>();
                    for (int j = 0; j < body.getList().size(); j++) {
                        // The checked flag is stored as a string. parseBoolean returns false for
                        // null or any text other than "true", ignoring case.
                        if (Boolean.parseBoolean(body.getList().get(j).get("checked"))) {
                            userIds.add(body.getList().get(j).get("userId"));
                        }
                    }
                    // A class with no checked students adds no entry, so its header is left out of
                    // the submission entirely.
                    if (!userIds.isEmpty()) {
                        for (int j = 0; j < userIds.size(); j++) {
                            if (j == 0) {
                                data += userIds.get(j);
                            } else {
                                data += "," + userIds.get(j);
                            }
                        }
                        data += "ì";
                        if (body.getConetnt() != null && !body.getConetnt().isEmpty()) {
                            data += body.getConetnt();
                        }
                        submitList.add(data);
                    }
                }
            }
            // No class had any checked student. The user is asked before deleteApply is sent, and
            // choosing no leaves edit mode on.
            if (submitList.isEmpty()) {
                SignDialogFragment fragment = new SignDialogFragment();
                fragment.setOnDiaLogClick(new SignDialogFragment.OnDialogClick() {
                    @Override
                    public void yes() {
                        progressDialog = DialogFragmentManager.showDialog(SignRecordDetailsActivity.this,
                                DialogFragmentManager.progressDialogTag, R.string.post);
                        // The reply arrives through the shared handler, which dismisses this new
                        // progress dialog.
                        ApiClient.deleteApply(applyId, 0, -1, handler);
                    }

                    @Override
                    public void no() {
                    }
                });
                fragment.show(getFragmentManager(), "您未选择补签学生，是否删除本次申请？");
            } else {
                progressDialog = DialogFragmentManager.showDialog(SignRecordDetailsActivity.this,
                        DialogFragmentManager.progressDialogTag, R.string.post);
                // Sends every per-class string at once. The handler's reply branch shows the
                // server message and finishes the screen.
                ApiClient.submitApply(applyId, submitList, handler);
            }
        }
    }

    /**
     * Maps status to an adapter mode: 1 gives 2, 2 gives 3, and anything else gives 0. The adapter
     * starts on the empty list that the handler fills later.
     */
    private void initView() {
        list = new ArrayList<>();
        if (status == 1) {
            adapter = new SignRecordDetailsAdapter(list, 2);
        } else if (status == 2) {
            adapter = new SignRecordDetailsAdapter(list, 3);
        } else {
            adapter = new SignRecordDetailsAdapter(list, 0);
        }
        rv_list.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_list.setLayoutManager(linearLayoutManager);
        adapter.expand(1);
    }

    /**
     * The switch sits in dispatchMessage, so it runs for every message before
     * super.dispatchMessage passes the message on to handleMessage.
     */
    private void initHandler() {
        handler = new AppHandler(this.mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    // Parses msg.obj as the detail JSON. A top item carrying the sender name and
                    // time is always added first, then a layout that depends on status.
                    case 269484032:
                        try {
                            JSONObject jo = new JSONObject(msg.obj.toString());
                            // 顶部
                            SignRecordDetailsTop top = new SignRecordDetailsTop();
                            top.setSenderName(jo.optString("SenderName"));
                            top.setSendTime(jo.optString("SendTime"));
                            list.add(top);
                            // Editable layout. Each class becomes a header marked checked, with a
                            // body whose remark is empty and whose students all start with checked
                            // "true", ready for edit() to read.
                            if (status == 0) {
                                JSONArray classUserList = jo.optJSONArray("ClassUserList");
                                for (int i = 0; i < classUserList.length(); i++) {
                                    // 班级名称
                                    SignRecordDetailsHeader header = new SignRecordDetailsHeader();
                                    JSONObject classObject = classUserList.optJSONObject(i);
                                    header.setClassId(classObject.optInt("ClassId"));
                                    header.setClassName(classObject.optString("ClassName"));
                                    header.setChecked(true);
                                    // 补签信息
                                    SignRecordDetailsBody body = new SignRecordDetailsBody();
                                    body.setConetnt("");
                                    // 学生
                                    JSONArray stuList = classObject.optJSONArray("StuList");
                                    List<Map<String, String>> students = new ArrayList<>();
                                    for (int j = 0; j < stuList.length(); j++) {
                                        Map<String, String> student = new HashMap<>();
                                        student.put("userName", stuList.optJSONObject(j).optString("TrueName"));
                                        // The id is stored as text. A missing UserId becomes "0",
                                        // because optInt defaults to 0.
                                        student.put("userId", stuList.optJSONObject(j).optInt("UserId")+"");
                                        student.put("checked", "true");
                                        students.add(student);
                                    }
                                    body.setList(students);
                                    header.addSubItem(body);
                                    list.add(header);
                                }
                                // 底部
                                list.add(new SignRecordDetailsBottom());
                                adapter.notifyDataSetChanged();
                                // Expands only the first header found, because of the break.
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    if (adapter.getData().get(i).getItemType() == 1) {
                                        adapter.expand(i);
                                        break;
                                    }
                                }
                            } else if (status == 1) {
                                // 班级名称
                                SignRecordDetailsHeader header = new SignRecordDetailsHeader();
                                header.setClassName(jo.optString("ClassName"));
                                // 补签信息
                                SignRecordDetailsBody body = new SignRecordDetailsBody();
                                body.setConetnt("");
                                // 学生
                                List<Map<String, String>> students = new ArrayList<>();
                                JSONArray sucList = jo.optJSONArray("SuccessName");
                                for (int i = 0; i < sucList.length(); i++) {
                                    Map<String, String> student = new HashMap<>();
                                    student.put("userName", sucList.optString(i));
                                    student.put("isSuccess", "true");
                                    students.add(student);
                                }
                                JSONArray faiList = jo.optJSONArray("FailName");
                                for (int i = 0; i < faiList.length(); i++) {
                                    Map<String, String> student = new HashMap<>();
                                    student.put("userName", faiList.optString(i));
                                    student.put("isSuccess", "false");
                                    students.add(student);
                                }
                                body.setList(students);
                                header.addSubItem(body);
                                list.add(header);
                                // 底部
                                SignRecordDetailsBottom bottom = new SignRecordDetailsBottom();
                                bottom.setAuditorName(jo.optString("AuditorName"));
                                bottom.setAuditTime(jo.optString("AuditTime"));
                                bottom.setRemark(jo.optString("Remark"));
                                // Counts are the array lengths. Example: SuccessName ["A","B"] and
                                // FailName ["C"] give three student rows, a success count of 2 and
                                // a fail count of 1.
                                bottom.setSuccessNum(sucList.length());
                                bottom.setFailNum(faiList.length());
                                list.add(bottom);
                                adapter.notifyDataSetChanged();
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    if (adapter.getData().get(i).getItemType() == 1) {
                                        adapter.expand(i);
                                        break;
                                    }
                                }
                            } else if (status == 2) {
                                JSONArray myClassUserList = jo.optJSONArray("ClassUserList");
                                int sucNum = 0;
                                int faiNum = 0;
                                for (int j = 0; j < myClassUserList.length(); j++) {
                                    JSONObject classObject = myClassUserList.optJSONObject(j);
                                    // 班级名称
                                    SignRecordDetailsHeader header = new SignRecordDetailsHeader();
                                    header.setClassName(classObject.optString("ClassName"));
                                    // 补签信息
                                    SignRecordDetailsBody body = new SignRecordDetailsBody();
                                    body.setConetnt(classObject.optString("Remark"));
                                    // 学生
                                    List<Map<String, String>> students = new ArrayList<>();
                                    JSONArray sucList = classObject.optJSONArray("SuccessName");
                                    for (int i = 0; i < sucList.length(); i++) {
                                        Map<String, String> student = new HashMap<>();
                                        student.put("userName", sucList.optString(i));
                                        student.put("isSuccess", "true");
                                        students.add(student);
                                    }
                                    JSONArray faiList = classObject.optJSONArray("FailName");
                                    for (int i = 0; i < faiList.length(); i++) {
                                        Map<String, String> student = new HashMap<>();
                                        student.put("userName", faiList.optString(i));
                                        student.put("isSuccess", "false");
                                        students.add(student);
                                    }
                                    body.setList(students);
                                    header.addSubItem(body);
                                    list.add(header);
                                    // Example: classes with 3 successes and 1 failure, and with 2
                                    // successes and 0 failures, give totals of 5 and 1.
                                    sucNum += sucList.length();
                                    faiNum += faiList.length();
                                }
                                // 底部
                                SignRecordDetailsBottom bottom = new SignRecordDetailsBottom();
                                bottom.setAuditorName(jo.optString("AuditorName"));
                                bottom.setAuditTime(jo.optString("AuditTime"));
                                bottom.setRemark(jo.optString("Remark"));
                                bottom.setSuccessNum(sucNum);
                                bottom.setFailNum(faiNum);
                                list.add(bottom);
                                adapter.notifyDataSetChanged();
                                // There is no break here, unlike the other branches, so expand is
                                // called for each type 1 item the scan meets.
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    if (adapter.getData().get(i).getItemType() == 1) {
                                        adapter.expand(i);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 269484033:
                        // Only a toast is shown; the list stays empty apart from anything already
                        // added.
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    // Reply branch for a submit or delete. It shows the server's Message text,
                    // returns 12290 with the launching intent as the result, and closes the
                    // screen.
                    case 269484304:
                        try {
                            JSONObject jo = new JSONObject(msg.obj.toString());
                            ToastUtils.show(mContext, jo.optString("Message"));
                            setResult(12290, getIntent());
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Shows the message text and closes the screen.
                    case 4097:
                        ToastUtils.show(mContext, msg.obj + "");
                        finish();
                        break;
                    // These two cases share the toast and leave the screen open.
                    case 4098:
                    case 269484305:
                        ToastUtils.show(mContext, msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    private void initData() {
        ApiClient.getApplyDetail(mContext, applyId, status, handler);
    }
}
