/*
 * Loads one application's classes and students by applyId, lets the user tick students per class
 * in an expandable list, and submits the selection. onCreate reads applyId, builds the list and
 * adapter, creates the handler, shows a progress dialog and requests the details. The handler
 * fills the shared list from the JSON reply and expands the first class. confirm reads the ticked
 * state back out of the adapter's data and posts one string per class through the same handler. On
 * reply 4097 the activity finishes with result 12290, which SignCheckListActivity uses to drop the
 * row.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.SignCheckDetailsAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.SignCheckDetailsBody;
import com.solderio.home.bean.SignCheckDetailsHeader;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignCheckDetailsActivity extends BaseActivity
{
    /**
     * The load request and the submit request share this handler, so every reply of either kind
     * goes through one dispatchMessage.
     */
    private AppHandler handler;

    private Context mContext;
    private DialogFragment progressDialog;
    private SignCheckDetailsAdapter adapter;
    /**
     * Backing list given to the adapter; the handler appends headers to it and then notifies the
     * adapter.
     */
    private List<MultiItemEntity> list;

    private int applyId;

    public RecyclerView rv_list;

    /**
     * This starts the activity without asking for a result; SignCheckListActivity instead uses
     * startActivityForResult so that it can receive 12290.
     */
    public static void start(Context context, int applyId)
    {
        Intent intent = new Intent(context, SignCheckDetailsActivity.class);
        intent.putExtra("applyId", applyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_check_details);
        mContext = this;
        ButterKnife.inject(this);

        // getExtras() returns null when the intent has no extras, so the activity must be started
        // with an applyId extra.
        applyId = getIntent().getExtras().getInt("applyId");

        // The order matters: initView creates the list and adapter that the handler writes into,
        // and the handler must exist before initData passes it to the request.
        initView();
        initHandler();
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);

        initData();
    }

    public void back()
    {
        finish();
    }

    /**
     * Builds one string per class as classId, "ì", the ticked userIds joined by commas, "ì", then
     * the body content if present. Example: class 5 with users 11 and 12 ticked and content "late"
     * gives "5ì11,12ìlate"; with nothing ticked and no content it gives "5ìì".
     */
    public void confirm()
    {
        //提交数据的组装
        List<String> data = new ArrayList<>();
        String one;
        for (int i = 0; i < adapter.getData().size(); i++)
        {
            // Type 0 items are the class headers; any expanded body rows that are also in getData
            // are skipped here.
            if (adapter.getData().get(i).getItemType() == 0)
            {
                SignCheckDetailsHeader header = (SignCheckDetailsHeader) adapter.getData().get(i);
                one = header.getClassId() + "ì";
                // Each header carries a single body as sub-item 0, as the handler builds it.
                SignCheckDetailsBody body = header.getSubItem(0);
                List<String> list = new ArrayList<>();
                for (int j = 0; j < body.getList().size(); j++)
                {
                    // "checked" is stored as the string "true" or "false"; parseBoolean treats
                    // null or any other text as false.
                    if (Boolean.parseBoolean(body.getList().get(j).get("checked")))
                        list.add(body.getList().get(j).get("userId"));
                }
                // The first id gets no leading comma, so the ids are joined with no trailing
                // separator.
                for (int j = 0; j < list.size(); j++)
                {
                    if (j == 0)
                    {
                        one += list.get(j);
                    }
                    else
                    {
                        one += "," + list.get(j);
                    }
                }
                one += "ì";
                if (body.getConetnt() != null && !body.getConetnt().isEmpty())
                    one += body.getConetnt();
                // A class is added even when none of its students is ticked.
                data.add(one);
            }
        }

        // The handler dismisses this dialog when the submit reply arrives.
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.post);
        ApiClient.submitAudit(applyId, data, handler);
    }

    private void initView()
    {
        list = new ArrayList<>();
        adapter = new SignCheckDetailsAdapter(list, true);
        rv_list.setAdapter(adapter);

        LinearLayoutManager layoutManager_user = new LinearLayoutManager(mContext);
        rv_list.setLayoutManager(layoutManager_user);
    }

    private void initHandler()
    {
        handler = new AppHandler(mContext)
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
            }

            // The switch runs in dispatchMessage, and the call to super at the end still passes
            // the message on to handleMessage.
            @Override
            public void dispatchMessage(Message msg)
            {
                // The dialog is dismissed for every message code, whether the message is a load
                // reply or a submit reply.
                dismissDialog(progressDialog);
                switch (msg.what)
                {
                    // Shows the reply text, returns 12290 with the original intent, which carries
                    // the "position" extra from the list screen, and closes.
                    case 4097:
                        ToastUtils.show(mContext, "" + msg.obj);
                        setResult(12290, getIntent());
                        finish();
                        break;
                    case 4098:
                        ToastUtils.show(mContext, "" + msg.obj);
                        break;
                    // The load reply is a JSON object whose ClassUserList array holds one class
                    // per element, each with a StuList array of students.
                    case 269484032:
                        try
                        {
                            JSONObject jsonObject = new JSONObject(msg.obj.toString());
                            JSONArray classUserList = jsonObject.optJSONArray("ClassUserList");
                            for (int i = 0; i < classUserList.length(); i++)
                            {
                                JSONObject object = classUserList.optJSONObject(i);
                                SignCheckDetailsHeader header = new SignCheckDetailsHeader();
                                header.setClassName(object.optString("ClassName"));
                                header.setClassId(object.optInt("ClassId"));
                                // Every class and every student starts ticked, so confirming
                                // without changes submits every student.
                                header.setChecked(true);

                                SignCheckDetailsBody body = new SignCheckDetailsBody();
                                List<Map<String, String>> data = new ArrayList<>();
                                JSONArray stuList = object.optJSONArray("StuList");
                                for (int j = 0; j < stuList.length(); j++)
                                {
                                    Map<String, String> user = new HashMap<>();
                                    user.put("userName", stuList.optJSONObject(j).optString("TrueName"));
                                    // The map holds only strings, so the int UserId is turned into
                                    // text here, and confirm copies it as is.
                                    user.put("userId", "" + stuList.optJSONObject(j).optInt("UserId"));
                                    user.put("checked", "true");
                                    data.add(user);
                                }
                                body.setList(data);
                                header.addSubItem(body);
                                list.add(header);
                            }

                            adapter.notifyDataSetChanged();
                            // expand(0) opens the first header so its body row, the student list,
                            // is shown.
                            adapter.expand(0);

                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                        break;
                    // On a load failure only a toast is shown; the list stays as it was.
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    private void initData()
    {
        // The reply arrives in dispatchMessage as 269484032 or 269484033.
        ApiClient.getApplyDetail(mContext, applyId, 0, handler);
    }
}
