/*
 * Lets the user pick receivers for a habit task from a list grouped by class, and hands the picks
 * back to the caller as a result. onCreate reads the preselected class id, class name and user ids
 * from the launching intent, then starts a request whose reply arrives on the handler built in
 * initHandler. That handler turns the JSON array of classes into header items with user sub-items
 * and shows them in the list. When the right title text is tapped, onViewClicked walks the
 * adapter's data, collects every checked user and returns them as extras with RESULT_OK.
 */
package com.solderio.home.habit;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.ActivitysPublishActivity;
import com.solderio.home.adapter.BabyTreasureChooseNJZZReceiveAdapter;
import com.solderio.home.adapter.HabitChooseLSReceiveAdapter;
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

public class HabitChooseReceiveActivity extends BaseActivity {
    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    public TextView tv_type_name;
    public CheckBox cb_all;
    public LinearLayout ll_leader;
    public CheckBox cb_all_class;
    public RecyclerView rv_list;

    private boolean isCheckedAll = false;
    private boolean isLeaderCheckedAll = false;
    /**
     * Ids of users already chosen. onCreate replaces this list with the intent's "userId" extra,
     * and the handler marks users with matching ids as checked.
     */
    private List<Integer> selectedIdList = new ArrayList<>();
    /**
     * Class id kept as text. The handler compares it with each class's numeric Id turned into a
     * string, so the default "-1" matches no class unless the server sends -1.
     */
    private String ClassId = "-1";
    /**
     * Class name from the intent. On finishing it is overwritten by the class of the last checked
     * user, or sent back unchanged if no user is checked.
     */
    private String className = "";

    private Handler handler;
    private Context mContext;
    private DialogFragment progressDialog;
    private BabyTreasureChooseNJZZReceiveAdapter njzzReceiveAdapter;
    private HabitChooseLSReceiveAdapter lsReceiveAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_choose_receive);
        mContext = this;
        // The handler must exist before initData runs below, because the request is given this
        // handler to deliver its reply.
        initHandler();
        // Views are bound here, so no view field may be touched before this line.
        ButterKnife.inject(this);

        titlebarNameTv.setText("习惯任务选择人员");
        titlebarRightIv.setVisibility(View.GONE);
        titlebarRightTv.setVisibility(View.VISIBLE);
        titlebarRightTv.setText("完成");
        if (getIntent().hasExtra("ClassId")) {
            ClassId = getIntent().getStringExtra("ClassId");
        }
        if (getIntent().hasExtra("className")) {
            className = getIntent().getStringExtra("className");
        }
        selectedIdList = getIntent().getIntegerArrayListExtra("userId");
        tv_type_name.setText("班级选择");

        // Loading starts here behind a progress dialog. The list stays empty until the handler's
        // success branch builds the adapter.
        initData();
        cb_all.setChecked(false);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                finish();
                break;
            case R.id.titlebar_right_tv:
                Intent intent = new Intent(mContext, ActivitysPublishActivity.class);
                ArrayList<String> dataList = new ArrayList<>();
                ArrayList<String> nameList = new ArrayList<>();
                ArrayList<Integer> userIdList = new ArrayList<>();
                // Stays -1 when no user is checked. Otherwise it ends as the class id of the last
                // checked user in list order, so checked users in class A and then class B report
                // B.
                int classId = -1;
                nameList.clear();
                // The null check covers a tap before the reply arrived; that case returns empty
                // lists, classId -1 and the original class name.
                for (int i = 0; lsReceiveAdapter != null && i < lsReceiveAdapter.getData().size(); i++) {
                    // item type 0 is a class header
                    if (lsReceiveAdapter.getData().get(i).getItemType() == 0) {
                        BabyTreasureChooseLSReceiveHeader head = (BabyTreasureChooseLSReceiveHeader) lsReceiveAdapter.getData().get(i);
                        if (head.getSubItems() != null && !head.getSubItems().isEmpty()) {
                            for (int j = 0; j < head.getSubItems().size(); j++) {
                                if (head.getSubItems().get(j).isChecked()) {
                                    // Each entry joins class id, user id and name with one fixed
                                    // separator character, in that order. For example, class 5 and
                                    // user 12 give the class id, then the user id, then the user's
                                    // name.
                                    dataList.add(head.getClassId() + "ì" + head.getSubItems().get(j).getId() + "ì" + head.getSubItems().get(j).getName());
                                    nameList.add(head.getSubItems().get(j).getName() + "");
                                    userIdList.add(head.getSubItems().get(j).getId());
                                    classId = head.getClassId();
                                    className = head.getClassName();
                                }
                            }
                        }
                    }
                }
                intent.putExtra("className", className);
                intent.putExtra("classId", classId);
                intent.putExtra("isCheckAll", isLeaderCheckedAll);
                intent.putStringArrayListExtra("strList", dataList);
                intent.putIntegerArrayListExtra("userId", userIdList);
                intent.putStringArrayListExtra("nameList", nameList);
                // The caller receives the class name, class id, all-checked flag, joined entries,
                // user ids and names. The three lists share one index per checked user.
                HabitChooseReceiveActivity.this.setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void initData() {
        // The loading dialog shown here is dismissed by the handler on any reply, success or
        // failure.
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        // Asks ApiClient for the class and user data; the reply is delivered as a Message to
        // handler.
        ApiClient.AppendUserForHabit(mAppContext, handler, 1);
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // The dialog is dismissed first, for success and failure alike.
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        try {
                            // On success, msg.obj holds a JSON array of classes. Each class
                            // carries Name, Id and a UserList of users, and each user carries
                            // Name, AvatarImg and Id.
                            JSONArray jsonArray = new JSONArray(msg.obj.toString());

                            // The leader row is hidden, so only the class list shows.
                            ll_leader.setVisibility(View.GONE);
                            List<MultiItemEntity> data = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                BabyTreasureChooseLSReceiveHeader header = new BabyTreasureChooseLSReceiveHeader();
                                header.setClassName(jsonArray.optJSONObject(i).optString("Name"));
                                header.setClassId(jsonArray.optJSONObject(i).optInt("Id"));
                                // A header starts checked only when its class id equals the id
                                // passed in. For example, ClassId "5" and Id 5 give true.
                                if (ClassId.equals(jsonArray.optJSONObject(i).optInt("Id") + "")) {
                                    header.setChecked(true);
                                } else {
                                    header.setChecked(false);
                                }
                                JSONArray userdata = jsonArray.optJSONObject(i).optJSONArray("UserList");
                                for (int j = 0; j < userdata.length(); j++) {
                                    BabyTreasureChooseLSReceiveBody body = new BabyTreasureChooseLSReceiveBody();
                                    body.setName(userdata.optJSONObject(j).optString("Name"));
                                    body.setImgUrl(userdata.optJSONObject(j).optString("AvatarImg"));
                                    body.setId(userdata.optJSONObject(j).optInt("Id"));
                                    body.setChecked(false);
                                    for (int k = 0; k < selectedIdList.size(); k++) {
                                        if (body.getId() == selectedIdList.get(k)) {
                                            body.setChecked(true);
                                        }
                                    }
                                    // Any unselected user unchecks the header, so a header stays
                                    // checked only if every user in that class was preselected.
                                    if (body.isChecked() == false) {
                                        header.setChecked(false);
                                    }
                                    header.addSubItem(body);
                                }
                                // A class with no users is never shown as checked.
                                if (header.getSubItems() == null || header.getSubItems().isEmpty()) {
                                    header.setChecked(false);
                                }
                                data.add(header);
                            }

                            // A new adapter replaces any earlier one, and onViewClicked reads its
                            // data when finishing.
                            lsReceiveAdapter = new HabitChooseLSReceiveAdapter(data);
                            rv_list.setAdapter(lsReceiveAdapter);
                            rv_list.setLayoutManager(new LinearLayoutManager(mContext));

                        } catch (JSONException e) {
                            // Malformed JSON is only logged, which leaves the list empty or keeps
                            // the previous adapter.
                            e.printStackTrace();
                        }

                        break;
                    case 269484033:
                        // The failure branch only shows a toast; the list is left as it was.
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                // The base AppHandler still receives every message after this local handling.
                super.dispatchMessage(msg);
            }
        };
    }
}
