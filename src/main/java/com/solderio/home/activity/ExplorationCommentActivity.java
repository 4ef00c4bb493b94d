/*
 * Shows one class's students for a task in a three-column grid, lets the user check some or all of
 * them, and posts a comment for the checked ones. onCreate reads taskId and classId from the
 * intent, builds the list and adapter, then requests the students. The handler fills the shared
 * list of string maps from the response. publish reads the "checked" flags in those same maps,
 * which the select-all box overwrites.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FullyGridLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.ExplorationCommentAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExplorationCommentActivity extends BaseActivity {
    /**
     * Built in initHandler before any request, then passed to both ApiClient calls so their
     * responses come back through it.
     */
    private static AppHandler handler;
    /**
     * Each entry has the keys name, userId, jyptUserId and checked, with checked held as the
     * string "true" or "false"; the adapter draws this same list object.
     */
    private List<Map<String,String>> list;
    private ExplorationCommentAdapter adapter;
    private String taskId;
    private int classId;

    // Views and listeners are bound by ExplorationCommentActivity$$ViewInjector
    public EditText et_content;

    /**
     * Collects the userId of every map whose checked is "true". For three students with only the
     * second checked, ids holds that one userId, and StringUtilsExt turns it into the single
     * string that is sent.
     */
    public void publish(View view){
        List<String> ids=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            if(Boolean.valueOf(Boolean.parseBoolean(list.get(i).get("checked")))==true){
                ids.add(list.get(i).get("userId"));
            }
        }
        // Stops with a toast when no student is checked, before the text is looked at.
        if(ids.isEmpty()){
            ToastUtils.show(mContext,"请选择学生");
            return;
        }

        // Whitespace-only text counts as empty; the trimmed text is what gets sent.
        if(et_content.getText().toString().trim().isEmpty()){
            ToastUtils.show(mContext,"请输入任务点评");
            return;
        }

        // The author's id and name come from mUser. The reply reaches the handler, whose
        // comment-published case closes the screen.
        ApiClient.addComment(taskId, StringUtilsExt.listToString(ids), et_content.getText().toString().trim(), "" + mUser.getUserId(), mUser.getUserName(), handler);
    }

    public TextView tv_publish;

    public void back(View view){
        this.finish();
    }

    public TextView tv_empty;

    public ScrollView sv_root;

    public RecyclerView rv_list;

    public CheckBox cb_class_name;

    /**
     * Select-all sets every student's flag to the box's state, replacing any single choices, then
     * redraws the whole grid. Unchecking the box clears all flags, so publish would then refuse
     * with its select-students toast.
     */
    public void onCheckedChanged(CompoundButton view,boolean check){

        for(int i=0;i<list.size();i++){
            list.get(i).put("checked",check?"true":"false");
        }
        adapter.notifyDataSetChanged();
    }

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exploration_comment);
        // Must run after setContentView so the ids resolve, and before initView, which uses
        // rv_list.
        ButterKnife.inject(this);
        mContext=this;
        taskId=getIntent().getExtras().getString("taskId");
        classId=getIntent().getExtras().getInt("classId");
        // The handler has to exist before initData sends it, and initView has to create list and
        // adapter before a response adds to them.
        initHandler();
        initView();
        initData();
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // The cases run in dispatchMessage before super, so they act when the message is
                // dispatched; handleMessage only defers to super.
                switch (msg.what) {

                    // student list loaded
                    case 269484032: {

                        try {
                            JSONObject resultObj = new JSONObject(msg.obj.toString());

                            // className labels the select-all box.
                            cb_class_name.setText(resultObj.optString("className"));
                            JSONArray jsonArray=resultObj.optJSONArray("classStudents");

                            // Rows are appended to whatever the list already holds, and each
                            // student starts unchecked.
                            for (int i = 0; i <jsonArray.length(); i++) {
                                Map<String,String> map=new HashMap<>();
                                map.put("name",jsonArray.optJSONObject(i).optString("jyptTrueName"));
                                map.put("userId",jsonArray.optJSONObject(i).optString("userId"));
                                map.put("jyptUserId",jsonArray.optJSONObject(i).optString("jyptUserId"));
                                map.put("checked","false");
                                list.add(map);
                            }

                            // With no students, the empty text takes the grid's place and the
                            // publish button is hidden.
                            if(list.isEmpty()){
                                tv_empty.setVisibility(View.VISIBLE);
                                sv_root.setVisibility(View.GONE);
                                tv_publish.setVisibility(View.GONE);
                            }else{
                                tv_empty.setVisibility(View.GONE);
                                sv_root.setVisibility(View.VISIBLE);
                                tv_publish.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            // A parse failure is only logged, and the views stay as they were.
                            e.printStackTrace();
                        }

                        break;
                    }

                    case 4098: {

                        // With no payload a generic slow-network toast is shown; otherwise the
                        // payload's text is shown.
                        if (msg.obj == null) {
                            ToastUtils.show(mContext,"没取到数据,可能您的网络有点慢哦");
                        } else {
                            ToastUtils.show(mContext,msg.obj.toString());
                        }

                        break;
                    }

                    case 269484033: {

                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    }

                    // comment published
                    case 4097:{
                        // An empty reply falls back to a default success toast, and the screen
                        // closes either way.
                        ToastUtils.show(mContext,msg.obj.toString().isEmpty()?"点评成功":msg.obj.toString());
                        finish();
                        break;
                    }

                    default:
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
    private void initView(){
        list=new ArrayList<>();
        adapter = new ExplorationCommentAdapter(list);
        rv_list.setAdapter(adapter);
        FullyGridLayoutManager manager= new FullyGridLayoutManager(mContext, 3);
        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(manager);

    }

    private void initData() {
        ApiClient.getCommentStu(taskId, classId, handler);
    }
}
