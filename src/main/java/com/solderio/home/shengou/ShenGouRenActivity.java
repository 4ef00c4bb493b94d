/*
 * Lets the user pick one person from a list grouped by role and returns that choice to the caller.
 * onCreate binds the views, creates the handler, reads any preselected userId and userName from
 * the intent, and then requests the list. The HTTP callbacks turn the reply into a Message for the
 * handler. The handler builds header and body entities, checks the body whose id equals userId,
 * and shows them in a fully expanded ShenGouRenReceiveAdapter. onOk reads the checked body back
 * out of that adapter and returns it as RESULT_OK data under the same two extra keys.
 */
package com.solderio.home.shengou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.BabyTreasureChooseLSReceiveBody;
import com.solderio.home.bean.BabyTreasureChooseLSReceiveHeader;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShenGouRenActivity extends BaseActivity {


    public RecyclerView rv_list;
    public TextView tv_ok;
    public TextView tv_back;


    private ShenGouRenActivity mContext;
    private Handler handler;
    private ShenGouRenReceiveAdapter shenGouRenReceiveAdapter;

    public static final int SELECT_USER = 2;
    /**
     * onOk overwrites these with the checked person and sends them back, so they also act as the
     * fallback result when nothing is checked.
     */
    private int userId = 0;     //已选中的ID，可以没有
    private String userName = "";     //已选中的name，可以没有

    /**
     * mContext must be an Activity because it is cast to start this screen for a result. No extras
     * are added, so a screen opened this way starts with userId 0 and an empty userName.
     */
    public static void forResultStart(Context mContext, int requestCode) {
        Intent intent = new Intent(mContext, ShenGouRenActivity.class);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shengouren_recyclerview);
        mContext = this;
        ButterKnife.inject(this);

        // initHandler must run before initData: the response handler built there calls
        // handler.obtainMessage while it is being constructed, so a null handler would throw.
        // decodeIntent also runs before the request so that userId is set before the reply is
        // parsed.
        initHandler();
        decodeIntent();
        initData();
    }


    private void decodeIntent() {
        Intent mIntent = getIntent();
        if (mIntent.hasExtra("userId")) {
            userId = mIntent.getIntExtra("userId", 0);
        }
        if (mIntent.hasExtra("userName")) {
            userName = mIntent.getStringExtra("userName");
        }
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        try {
                            // msg.obj is the response JSONObject, and its text is parsed again to
                            // reach the Data array; a missing Data array or List array gives no
                            // rows rather than an error.
                            JSONArray mJSONArray = new JSONObject(msg.obj.toString()).optJSONArray("Data");

                            List<MultiItemEntity> res = new ArrayList<>();
                            for (int i = 0; mJSONArray != null && i < mJSONArray.length(); i++) {
                                BabyTreasureChooseLSReceiveHeader item = new BabyTreasureChooseLSReceiveHeader();
                                item.setClassName(mJSONArray.optJSONObject(i).optString("RoleName"));
                                item.setClassId(mJSONArray.optJSONObject(i).optInt("RoleId"));
                                JSONArray mList = mJSONArray.optJSONObject(i).optJSONArray("List");


                                //集合
                                for (int j = 0; mList != null && j < mList.length(); j++) {
                                    BabyTreasureChooseLSReceiveBody body = new BabyTreasureChooseLSReceiveBody();
                                    body.setName(mList.optJSONObject(j).optString("TrueName"));
                                    body.setImgUrl(mList.optJSONObject(j).optString("AvatarImg"));
                                    body.setId(mList.optJSONObject(j).optInt("UserId"));
                                    body.setChecked(false);

                                    // optInt yields 0 for a missing UserId, so while userId is
                                    // still the default 0, such a body also starts checked.
                                    if (body.getId() == userId) {
                                        body.setChecked(true);
                                    }

                                    item.addSubItem(body);

                                }
                                if (item.getSubItems() == null || item.getSubItems().isEmpty()) {
                                    item.setChecked(false);
                                }

                                res.add(item);
                            }

                            // A new adapter is built for each reply. expandAll inserts every body
                            // under its header before the adapter is attached, so the list opens
                            // fully expanded.
                            shenGouRenReceiveAdapter = new ShenGouRenReceiveAdapter(res);
                            shenGouRenReceiveAdapter.expandAll();
                            shenGouRenReceiveAdapter.notifyDataSetChanged();
                            rv_list.setAdapter(shenGouRenReceiveAdapter);
                            rv_list.setLayoutManager(new LinearLayoutManager(mContext));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    case 269484033:
                        // The failure branch ignores any text in msg.obj and always shows the same
                        // fixed string.
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                // Every message is then passed on to AppHandler, including what values this switch
                // does not handle, such as the one sent for Status 403.
                super.dispatchMessage(msg);
            }
        };
    }


    private void initData() {
        ApiClient.GetAssetOperator(mAppContext, handler, new JsonHttpResponseHandler() {
            // One Message is obtained when this callback object is created and is filled and sent
            // by whichever callback fires.
            Message message = handler.obtainMessage();

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONArray errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // Status 200 passes the whole response to the parsing branch, 400 to 402 go to the
                // failure branch with the Messgae text, and 403 gets its own what value. With no
                // Status, or any other Status, the message is sent with what still 0, which the
                // switch above does not match.
                if (response.has("Status")
                        && response.optInt("Status") == 200) {
                    message.what = 269484032;
                    message.obj = response;

                } else if (response.has("Status") && response.optInt("Status") == 400) {
                    message.what = 269484033;
                    message.obj = response.optString("Messgae");
                } else if (response.has("Status") && response.optInt("Status") == 401) {
                    message.what = 269484033;
                    message.obj = response.optString("Messgae");
                } else if (response.has("Status") && response.optInt("Status") == 402) {
                    message.what = 269484033;
                    message.obj = response.optString("Messgae");
                }else if (response.has("Status") && response.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = response.optString("Messgae");
                }
                handler.sendMessage(message);
            }

        });
    }


    /**
     * finish without setResult, so the caller receives RESULT_CANCELED and no extras.
     */
    public void onBack() {
        finish();
    }

    /**
     * Only header entries and their sub-item lists are scanned, so the result is the same whether
     * a group is expanded or collapsed. If several bodies are checked, the last one found wins. If
     * none is checked, or the list never loaded, the values read from the intent are returned
     * unchanged.
     */
    public void onOk() {
        Intent intent = new Intent();
        List<BabyTreasureChooseLSReceiveBody> subItems_For_Task = new ArrayList<>();
        subItems_For_Task.clear();
        // The adapter only exists once the list has been loaded
        if (shenGouRenReceiveAdapter != null) {
            for (int i = 0; i < shenGouRenReceiveAdapter.getData().size(); i++) {
                if (shenGouRenReceiveAdapter.getData().get(i).getItemType() == ShenGouRenReceiveAdapter.TYPE_HEADER) {
                    BabyTreasureChooseLSReceiveHeader mBabyTreasureChooseLSReceiveHeader = (BabyTreasureChooseLSReceiveHeader) shenGouRenReceiveAdapter.getData().get(i);

                    List<BabyTreasureChooseLSReceiveBody> subItems = mBabyTreasureChooseLSReceiveHeader.getSubItems();
                    if (subItems != null && !subItems.isEmpty()) {

                        for (int j = 0; j < subItems.size(); j++) {
                            if (subItems.get(j).isChecked()) {
                                userId = subItems.get(j).getId();
                                // Appending "" turns a null name into the text "null".
                                userName = subItems.get(j).getName() + "";

                            }
                        }

                    }
                }
            }
        }


        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);

        setResult(Activity.RESULT_OK, intent);

        finish();
    }


}
