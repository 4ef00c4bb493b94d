package com.solderio.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AttachFileViewAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.FileDownloadManagerUtils;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.WorkRemind;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.MyWebViewInDetail;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a file the organisation issued to this kindergarten (work reminds of module 12 and 13,
 * opened from SystemTipsActivity with "position" and "workRemin"). Shows title, issuer, date,
 * body and attachments; an attachment opens when it is on disk and is downloaded otherwise. The
 * remind is marked read, and on leaving the screen "downOK" 0 tells the list to reload.
 * <p>
 * When the server allows it (IsAllowShare), "共享" passes the file on to people of the own
 * kindergarten: ReceiverAddNewActivityNewShareOnleKindergarten picks them and returns the encoded
 * groups ("consultGroupList") and people ("mPeoplestrings", id|name), which are saved as the
 * document's check persons.
 */
public class SystemDownFileDetailActivity extends BaseFragmentActivity {

    private Context mContext;
    private WorkRemind mRemindInList;
    private WorkRemind mRemind;
    private int position = -1;
    private Handler handler;
    private static final int ADD_SHARE_RECEIVER = 1010;
    private TextView mShareView;

    private TextView mTitleView;
    private TextView mPostDateView;
    private TextView mPosterView;
    private MyWebViewInDetail mContentView;
    private CircularImage mAvatarView;
    private ListViewForScrollView mAttachFileView;
    private List<AttachFile> mAttachFileList = new ArrayList<AttachFile>();
    private AttachFileViewAdapter mAttachViewAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screens_activity_system_down_file_detail);
        mContext = this;
        findViewById(R.id.down_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        mShareView = (TextView) findViewById(R.id.down_share);
        mShareView.setVisibility(View.GONE);
        mShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseShareReceivers();
            }
        });
        initHeaderView();
        initHandler();

        Intent intent = getIntent();
        if (intent.hasExtra("position") && intent.hasExtra("workRemin")) {
            mRemindInList = (WorkRemind) intent.getSerializableExtra("workRemin");
            position = intent.getIntExtra("position", -1);
            if (position >= 0 && mRemindInList != null) {
                initData();
            }
        } else {
            ToastUtils.show("错误");
            finish();
        }
    }

    private void initHeaderView() {
        LinearLayout container = (LinearLayout) findViewById(R.id.down_container);
        LinearLayout header = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.confer_file_detail_header_layout, container, false);
        container.addView(header);
        mAttachFileView = (ListViewForScrollView) header.findViewById(R.id.AttachFileListView);
        mPostDateView = (TextView) header.findViewById(R.id.tv_time);
        mTitleView = (TextView) header.findViewById(R.id.tv_title);
        mContentView = (MyWebViewInDetail) header.findViewById(R.id.tv_content);
        mAvatarView = (CircularImage) header.findViewById(R.id.iv_headpic);
        mPosterView = (TextView) header.findViewById(R.id.tv_publishPeople);
        // Issued files cannot be deleted by the receiver.
        ImageView delete = (ImageView) header.findViewById(R.id.iv_del);
        delete.setVisibility(View.GONE);

        mAttachViewAdapter = new AttachFileViewAdapter(mContext, mAttachFileList);
        mAttachFileView.setAdapter(mAttachViewAdapter);
        mAttachFileView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int index, long id) {
                AttachFile file = mAttachFileList.get(index);
                if (file.isDownload()) {
                    mAppContext.openAttachFile(file.getLocalPath());
                } else {
                    FileDownloadManagerUtils.builder()
                            .setFragmentActivity(SystemDownFileDetailActivity.this)
                            .setTypeToCaoZuo(1)
                            .setDownloadFile(file.getFilePath(), file, handler)
                            .setPermission(PermissionUtils.DUXIE);
                }
            }
        });
    }

    private void initData() {
        ApiClient.getDocument2(mAppContext, mRemindInList, handler, new JsonHttpResponseHandler() {
            Message message = handler.obtainMessage();

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Debug.e("response", response.toString());
                if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
                    JSONObject data = response.optJSONObject("Data");
                    JSONObject model = data.optJSONObject("DocumentModel");
                    if (model == null) {
                        model = new JSONObject();
                    }
                    WorkRemind remind = new WorkRemind(model.optString("Title"),
                            model.optString("Createtime"), model.optInt("AuditId"),
                            model.optInt("Status"), model.optString("SenderName"),
                            model.optString("AuditName"), model.optString("AuditTime"),
                            model.optString("Contents"), model.optInt("Senderid"),
                            model.optInt("ReplyCount"), model.optBoolean("IsShared", false),
                            model.optString("KindergartenName"), model.optInt("SharedDocumentId"),
                            model.optBoolean("IsAllowShare", false), model.optInt("DocumentTypeid"),
                            model.optString("DocumentTypeName"), model.optBoolean("IsAuditForReport", false),
                            model.optBoolean("AllowSetCheckPersons", false), model.optInt("Documentid"),
                            model.optBoolean("IsAuditor", false), model.optBoolean("PredefinedTableUsed", false),
                            model.optBoolean("NoDiscarded", false));
                    JSONArray fileArr = data.optJSONArray("FileList");
                    List<AttachFile> files = new ArrayList<AttachFile>();
                    for (int i = 0; fileArr != null && i < fileArr.length(); i++) {
                        JSONObject file = fileArr.optJSONObject(i);
                        files.add(new AttachFile(file.optInt("FileType"), file.optString("UploadTime"),
                                file.optString("TrueName"), file.optString("FileName")));
                    }
                    remind.setFileList(files);
                    message.obj = remind;
                    message.what = 269484032;
                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                } else {
                    message.what = 269484033;
                    message.obj = response.optString("Message");
                }
                handler.sendMessage(message);
            }
        });
    }

    private void initViewData() {
        mTitleView.setText(mRemind.getTitle());
        String sender = mRemind.getSenderName() == null ? "" : mRemind.getSenderName();
        if (!StringUtils.isEmpty(mRemind.getKindergartenName())) {
            sender += "(" + mRemind.getKindergartenName() + ")";
        }
        mPosterView.setText("下发人：" + sender);
        mPostDateView.setText(TimeUtils.parseJsonDate(mRemind.getCreateTime()));
        mImageLoader.displayImage(mRemindInList.getAvatarImg(), mAvatarView, mAppContext.getOptions(1));
        mContentView.setMyWebViewClient(mContext);
        mContentView.setContent(mRemind.getContents());
        mAttachFileList.clear();
        if (mRemind.getFileList() != null) {
            mAttachFileList.addAll(mRemind.getFileList());
        }
        mAttachViewAdapter.notifyDataSetChanged();
        mShareView.setVisibility(mRemind.isAllowShare() ? View.VISIBLE : View.GONE);
    }

    /** Id the check persons are saved under: the shared copy's id once there is one. */
    private int shareDocumentId() {
        return mRemind.getSharedDocumentId() != 0 ? mRemind.getSharedDocumentId() : mRemind.getDocumentid();
    }

    private void chooseShareReceivers() {
        if (mRemind == null) {
            return;
        }
        Intent intent = new Intent(mContext, ReceiverAddNewActivityNewShareOnleKindergarten.class);
        intent.putIntegerArrayListExtra("classId", new ArrayList<Integer>());
        intent.putIntegerArrayListExtra("yearId", new ArrayList<Integer>());
        intent.putIntegerArrayListExtra("postId", new ArrayList<Integer>());
        intent.putIntegerArrayListExtra("virtualId", new ArrayList<Integer>());
        intent.putIntegerArrayListExtra("studentId", new ArrayList<Integer>());
        intent.putIntegerArrayListExtra("RoleId", new ArrayList<Integer>());
        intent.putExtra("isAllPeople", false);
        intent.putExtra("documentId", shareDocumentId());
        intent.putExtra("isDocumentView", 1);
        intent.putExtra("isShared", true);
        startActivityForResult(intent, ADD_SHARE_RECEIVER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ADD_SHARE_RECEIVER || resultCode != Activity.RESULT_OK || data == null
                || data.getExtras() == null || mRemind == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        List<String> people = bundle.getStringArrayList("mPeoplestrings");
        List<String> groups = bundle.getStringArrayList("consultGroupList");
        if (people == null) {
            people = new ArrayList<String>();
        }
        if (groups == null) {
            groups = new ArrayList<String>();
        }
        if (people.isEmpty() && groups.isEmpty()) {
            ToastUtils.show(mContext, "请选择共享人员");
            return;
        }
        ApiClient.setDocumentCheckPersons(mAppContext, shareDocumentId(), people, groups,
                bundle.getStringArrayList("AllGroupNames"), handler, new JsonHttpResponseHandler() {
                    Message message = handler.obtainMessage();

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        if (response.optInt("Status") == 200) {
                            message.what = SHARE_OK;
                        } else if (response.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = response.optString("Message");
                        } else {
                            message.what = SHARE_FAIL;
                            message.obj = response.optString("Message");
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        message.what = SHARE_FAIL;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        message.what = SHARE_FAIL;
                        handler.sendMessage(message);
                    }
                });
    }

    private static final int SHARE_OK = 0x11001011;
    private static final int SHARE_FAIL = 0x11001100;

    private void setIsRead() {
        ApiClient.setWorkRemindIsRead(mAppContext, mRemindInList, handler, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
            }
        });
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        if (msg.obj instanceof WorkRemind) {
                            mRemind = (WorkRemind) msg.obj;
                            mRemind.setInfoId(mRemindInList.getInfoId());
                            initViewData();
                            setIsRead();
                        }
                        break;
                    case 269484033:
                        if (msg.obj != null && !StringUtils.isBlank("" + msg.obj)) {
                            ToastUtils.show(mContext, "" + msg.obj);
                        }
                        break;
                    case 269488400: {
                        String path = (String) msg.obj;
                        if (StringUtils.isBlank(path)) {
                            ToastUtils.show("下载失败");
                        } else {
                            ToastUtils.show(mContext, "下载成功，文件已保存至/07baby/attach目录中");
                            mAttachViewAdapter.notifyDataSetChanged();
                            mAppContext.openAttachFile(path);
                        }
                        break;
                    }
                    case 269488401:
                        ToastUtils.show("下载失败");
                        break;
                    case SHARE_OK:
                        ToastUtils.show(mContext, "共享成功");
                        break;
                    case SHARE_FAIL:
                        ToastUtils.show(mContext, msg.obj == null || StringUtils.isBlank("" + msg.obj) ? "共享失败" : "" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /** Returns to the list with downOK 0, which reloads its first page. */
    private void back() {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("downOK", 0);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
