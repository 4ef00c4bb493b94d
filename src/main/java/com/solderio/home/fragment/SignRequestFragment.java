/*
 * Builds the one-click make-up sign-in request screen: a date heading and an expandable list of
 * classes, each holding one body item with its absent students and their check state. initData
 * asks ApiClient for the day selected by cutDay. The handler parses the reply and either shows an
 * empty view with a reason or rebuilds the list, then expands the first class. The list entries
 * hold the check state, which getSubmitData reads later to produce one encoded string per class
 * that has at least one checked student.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.SignCheckDetailsAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.SignCheckDetailsBody;
import com.solderio.home.bean.SignCheckDetailsHeader;
import com.solderio.home.tools.StringUtilsExt;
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
 * 一键补签申请
 */
public class SignRequestFragment extends BaseFragment {
    private AppHandler handler;
    private DialogFragment progressDialog;

    public static SignRequestFragment newInstance() {
        SignRequestFragment fragment = new SignRequestFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private Context mContext;
    public TextView tv_date;
    public RecyclerView rv_list;

    private List<MultiItemEntity> list;
    private SignCheckDetailsAdapter adapter;

    /**
     * Day offset sent with the request. It is read only when initData runs, so it stays 0 unless
     * setCutDay is called before the view is created.
     */
    private int cutDay;

    public void setCutDay(int cutDay) {
        this.cutDay = cutDay;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_request, container, false);
        ButterKnife.inject(this, view);
        mContext = getActivity();
        initView();
        // The handler is built after initView and before initData, which passes it to ApiClient;
        // calling initData first would hand ApiClient a null handler.
        initHandler();
        initData();

        return view;
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new SignCheckDetailsAdapter(list, false);
        rv_list.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_list.setLayoutManager(linearLayoutManager);
        // Called while the list is still empty; the handler expands the first class again once
        // data arrives.
        adapter.expand(0);
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        try {
                            View view=LayoutInflater.from(mContext).inflate(R.layout.activity_sign_empty, null);
                            ImageView iv_sign = (ImageView) view.findViewById(R.id.iv_sign);
                            TextView tv_sign = (TextView) view.findViewById(R.id.tv_sign);
                            JSONObject obj = new JSONObject(msg.obj.toString());
                            // TheDay supplies both the formatted date and its weekday for the
                            // heading, whatever ShowFlag says.
                            tv_date.setText(StringUtilsExt.parseJsonDate2(obj.optString("TheDay")) + StringUtilsExt.getWeekOfDate(obj.optString("TheDay")));
                            // ShowFlag chooses the outcome. Values 2 and 1 show only a message and
                            // leave any current rows in place, and 0 rebuilds the class list; any
                            // other value changes only the date.
                            if (obj.optInt("ShowFlag") == 2){
                                iv_sign.setImageResource(R.drawable.bell);
                                tv_sign.setText("今天是节假日哦");
                                adapter.setEmptyView(view);
                            } else if (obj.optInt("ShowFlag") == 1){
                                iv_sign.setImageResource(R.drawable.bell);
                                tv_sign.setText("今天是" + StringUtilsExt.getToday() + "，只能补签当天的记录哦");
                                adapter.setEmptyView(view);
                            } else if (obj.optInt("ShowFlag") == 0){
                                SignCheckDetailsHeader item;
                                // The list is cleared only on ShowFlag 0, so a reload replaces the
                                // rows rather than appending to them.
                                list.clear();
                                SignCheckDetailsBody body ;
                                JSONObject tempClass;
                                JSONArray classList = obj.optJSONArray("AbsenceClassList");
                                for (int i = 0; i < classList.length(); i ++){
                                    tempClass = classList.optJSONObject(i);
                                    item = new SignCheckDetailsHeader();
                                    item.setClassId(tempClass.optInt("ClassId"));
                                    item.setClassName(tempClass.optString("ClassName"));
                                    item.setChecked(false);

                                    body = new SignCheckDetailsBody();
                                    body.setConetnt("");
                                    // Each student is a map of userName, userId and a checked flag
                                    // stored as the string "false", which getSubmitData later
                                    // reads with Boolean.parseBoolean.
                                    List<Map<String, String>> students = new ArrayList<>();
                                    JSONObject tem;
                                    JSONArray student = tempClass.optJSONArray("StuList");
                                    for (int j = 0; j < student.length(); j ++){
                                        Map<String, String> map = new HashMap<>();
                                        tem = student.optJSONObject(j);
                                        map.put("userName", tem.optString("TrueName", ""));
                                        map.put("userId", tem.optString("UserId", ""));
                                        map.put("checked", "false");
                                        students.add(map);
                                    }
                                    // Classes with an empty StuList are left out, so each header
                                    // in the list has exactly one body, at sub-item 0.
                                    if (!students.isEmpty()) {
                                        body.setList(students);
                                        item.addSubItem(body);
                                        list.add(item);
                                    }
                                }

                                // Only a zero-length AbsenceClassList sets the empty view.
                                // DataFlag 1 and 2 choose its picture and text; any other DataFlag
                                // leaves the layout's own content.
                                if (classList.length() == 0){
                                    if (obj.optInt("DataFlag") == 1){
                                        iv_sign.setImageResource(R.drawable.sign_zan);
                                        tv_sign.setText("当前无人缺勤哦，棒棒哒!");
                                    } else if (obj.optInt("DataFlag") == 2){
                                        iv_sign.setImageResource(R.drawable.bell);
                                        tv_sign.setText("当前无可补签学生");
                                    }
                                    adapter.setEmptyView(view);
                                }
                            }

                            // Expands only the first header, which has item type 0; once it is
                            // expanded, its body follows it in the adapter data.
                            for (int i = 0; i < adapter.getData().size(); i ++){
                                if (adapter.getData().get(i).getItemType() == 0){
                                    adapter.expand(i);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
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

    public void mark(){
        // Opens the rule help dialog; this method is bound to the question-mark icon's click.
        new SignRuleDialogFragment().show(getActivity().getFragmentManager(), "");
    }


    public void initData(){
        // Results arrive as messages on the handler, so initHandler must already have run.
        ApiClient.GetApplyPage(mContext, cutDay, handler);
    }

    /**
     * Walks the adapter data and skips body rows. For each class with checked students it emits
     * the classId, a separator character, the comma-joined checked userIds, the same separator,
     * then the body's content if there is any. For example, class 5 with students 11 and 12
     * checked and empty content gives 5, separator, 11,12, separator. Classes with nothing checked
     * add no entry, so an empty result means nothing is selected.
     */
    public List<String> getSubmitData(){
        List<String> students = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i ++){
            if (adapter.getData().get(i).getItemType() == 0){
                SignCheckDetailsHeader signCheckDetailsHeader = (SignCheckDetailsHeader) adapter.getData().get(i);
                String className = signCheckDetailsHeader.getClassId() + "ì";
                // Relies on each header having exactly one body, which the reply handler ensures
                // by dropping classes without students.
                SignCheckDetailsBody signCheckDetailsBody = signCheckDetailsHeader.getSubItem(0);
                List<String> stuList = new ArrayList<>();
                for (int j = 0; j < signCheckDetailsBody.getList().size(); j ++) {
                    if (Boolean.parseBoolean((signCheckDetailsBody.getList().get(j)).get("checked"))){
                        stuList.add((signCheckDetailsBody.getList().get(j)).get("userId"));
                    }
                }
                if (!stuList.isEmpty()){
                    for (int y = 0; y < stuList.size(); y ++){
                        if (y == 0){
                            className += stuList.get(y);
                        } else {
                            className += "," + stuList.get(y);
                        }
                    }
                    // The trailing separator is added even when the content is empty, so each
                    // entry always has three fields.
                    String content = className + "ì";
                    if (signCheckDetailsBody.getConetnt() != null && !signCheckDetailsBody.getConetnt().isEmpty()){
                        content += signCheckDetailsBody.getConetnt();
                    }
                    students.add(content);
                }
            }
        }
        return students;
    }
}
