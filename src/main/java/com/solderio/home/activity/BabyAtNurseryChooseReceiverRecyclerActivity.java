/*
 * Lets the user pick receivers from a user list that the server returns for a project, and hands
 * the picks back to the calling screen. onCreate sets the layout and builds the handler. It then
 * injects the views and calls decodeIndent, which reads the intent and, for a positive project id,
 * requests the list. The request callback posts a message, and the handler turns a loaded list
 * into a call to initUI, which builds the adapter and the check-all listener. The adapter gets the
 * same handler, and this activity reads the adapter's selection map by position in the check-all
 * listener and in complete.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.UserListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.User;
import com.solderio.home.bean.UserList;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BabyAtNurseryChooseReceiverRecyclerActivity extends BaseActivity {

    @InjectView(R.id.tv_checkall) public CheckBox mSelectedAllView;
    @InjectView(R.id.textView1) public TextView mTitleViewT;
    private Context mContext;
    @InjectView(R.id.listView_chooseReceiver) public ListView mListView;
    protected List<User> mUserList;
    private ArrayList<Integer> mSelectedUserId;
    private int mProjectId;
    protected List<String> mClassStrList;
    /**
     * These are codes that the handler answers by ticking or unticking the check-all box. The same
     * handler is given to UserListAdapter in initUI.
     */
    protected static final int ALLSELECTED = 1001;
    protected static final int NOTALLSELECTED = 1002;
    private ArrayList<Integer> mPreStepSelectedUserId;
    /**
     * Set just before the handler unticks the check-all box, so the change listener skips that one
     * event and leaves the row selections as they are. The listener sets it back to false.
     */
    private boolean flag;
    private UserListAdapter mAdapter;
    /**
     * Taken from the adapter in initUI and keyed by list position from 0 to size-1. It stays null
     * until the list has loaded.
     */
    private HashMap<Integer, Boolean> mSelectedMap;
    /**
     * One per instance; the request callbacks and the adapter use the handler this instance
     * created in initHandler.
     */
    private Handler handler;
    private int mClassId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_at_nursery_choose_receiver);
        mContext = this;
        // Must run before decodeIndent, because the request receives handler and its callback
        // calls handler.obtainMessage as soon as the callback object is built.
        initHandler();
        ButterKnife.inject(this);
        mTitleViewT.setText(AppConfig.MENU_BABYNURSERY);
        decodeIndent();
    }

    private void decodeIndent() {
        Intent intent = getIntent();
        mSelectedUserId = new ArrayList<>();
        mPreStepSelectedUserId = new ArrayList<>();
        // A missing classId gives 0. The value is used only as the first part of each result
        // string and is not sent to the server.
        mClassId = intent.getIntExtra("classId", 0);
        // With no id extra, or an id of 0 or less, no request is made. initUI never runs and
        // mSelectedMap stays null, so complete returns an empty selection.
        if(intent.hasExtra("id")){
            mProjectId = intent.getIntExtra("id", 0);
            if(intent.hasExtra("userId")){
                // Replaces the empty list created above with the ids chosen on an earlier step.
                // They are handed to the adapter in initUI.
                mPreStepSelectedUserId = intent.getIntegerArrayListExtra("userId");
            }

            if(mProjectId > 0){
                ApiClient.appendBabyKgUserList(mAppContext, mProjectId, handler, new JsonHttpResponseHandler(){
                    // A single Message is obtained when the callback object is created, and
                    // whichever callback fires fills it and sends it once.
                    Message message = handler.obtainMessage();

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                        // A list is accepted only with Status 200 and a non-empty Data array. A
                        // 200 with empty Data falls through to the last else and is reported as a
                        // failure. A 403 carries the server's text in obj.
                        if (response.has("Status") && response.optInt("Status") == 200
                                && response.has("Data") && response.optJSONArray("Data").length() > 0) {
                            JSONArray mArray = response.optJSONArray("Data");

                            try {
                                UserList userList = new UserList();
                                List<User> uslists = new ArrayList<>();

                                for (int i = 0; i < mArray.length(); i++) {
                                    JSONObject jsonObject = mArray.getJSONObject(i);
                                    User childrenInfo = new User();
                                    childrenInfo.setUserId(jsonObject.optInt("UserId"));
                                    childrenInfo.setTrueName(jsonObject.optString("TrueName"));
                                    uslists.add(childrenInfo);
                                }
                                userList.setUserList(uslists);
                                message.obj = userList;
                                // The handler treats this code as a loaded list: it stores the
                                // users and calls initUI.
                                message.what = 269484032;
                            } catch (JSONException e) {
                                // The handler answers this code with the get-data-fail toast.
                                message.what = 269484033;
                                e.printStackTrace();
                            }
                        }else if(response.has("Status") && response.optInt("Status") == 403){
                            message.what = 269553936;
                            message.obj = response.optString("Messgae");
                        } else {
                            message.what = 269484033;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }
                });
            }
        }
    }

    @OnClick(R.id.sender_close)
    public void back(){
        finish();
    }

    @OnClick(R.id.tv_complete)
    public void complete(){
        Intent intent = getIntent();
        ArrayList<String> uslist = new ArrayList<>();
        // The null check covers a click on complete before any list has loaded. Positions are
        // walked from 0 to size-1, the same keys that the check-all listener writes.
        for (int i = 0; mSelectedMap != null && i < mSelectedMap.size(); i++) {
            if(mSelectedMap.get(i)){
                User mUser = mUserList.get(i);
                // Each entry joins the class id, the user id and the true name with the separator
                // character. For class 3, user 17 and name Ann, the three parts are 3, 17 and Ann
                // in that order.
                uslist.add(mClassId +"ì"+mUser.getUserId() + "ì" + mUser.getTrueName());
                mSelectedUserId.add(mUser.getUserId());
            }
        }
        // Names go back under strList and the picked user ids under classId. That overwrites the
        // int classId extra that came in with the intent.
        intent.putStringArrayListExtra("strList", uslist);
        intent.putIntegerArrayListExtra("classId", mSelectedUserId);
        // The launching intent itself is returned, so its other extras, id and userId, go back to
        // the caller as well.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initHandler() {
        handler = new AppHandler(mContext){
            @Override
            public void dispatchMessage(Message msg) {
                // Each case runs before super.dispatchMessage, so AppHandler still receives every
                // message, including codes not handled here.
                switch (msg.what) {
                    case 269484032:
                        // Any other obj type is ignored, and the list is not shown.
                        if(msg.obj instanceof UserList){
                            UserList userList = (UserList) msg.obj;
                            mUserList = userList.getUserList();
                            initUI();
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    case ALLSELECTED:
                        if(!mSelectedAllView.isChecked()){
                            mSelectedAllView.setChecked(true);
                        }
                        break;
                    case NOTALLSELECTED:
                        // The flag is set only when the box really is ticked. Unticking a box that
                        // is already unticked fires no change event, so a flag set then would
                        // swallow the user's next real click.
                        if(mSelectedAllView.isChecked()){
                            flag = true;
                            mSelectedAllView.setChecked(false);
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    protected void initUI() {
        mAdapter = new UserListAdapter(mContext, mUserList, handler, mPreStepSelectedUserId);
        mListView.setAdapter(mAdapter);
        mSelectedMap = (HashMap<Integer, Boolean>) mAdapter.getSelectedMap();
        // The listener is attached only after the map exists, so ticking the box before the list
        // loads changes no selections.
        mSelectedAllView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                /**
                 * If the flag is true,just quit,return to simple.
                 */
                if(flag == true){
                    flag = false;
                    return;
                }
                // Ticking sets every position to true and unticking sets every position to false.
                // Existing keys 0 to size-1 are overwritten, so the map size stays the same before
                // the adapter redraws.
                if (isChecked) {
                    for (int i = 0; i < mSelectedMap.size(); i++) {
                        mSelectedMap.put(i, true);
                    }
                } else {
                    for (int i = 0; i < mSelectedMap.size(); i++) {
                        mSelectedMap.put(i, false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

    }
}
