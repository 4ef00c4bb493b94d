/*
 * Shows one conference document, with a header (title, poster, date, web content, attachment list)
 * above a pull-to-refresh list of replies. onCreate binds the views, builds two AppHandlers and
 * adds the header, then reads the intent and requests the document. The success case of handler
 * fills the header, requests the reply list and marks the item read, and handlerReply rebuilds the
 * reply adapter from that list. Replies are sent from the emoji fragment in the reply layout, and
 * the later cases of handler report reply, delete and download outcomes and reload or trim the
 * list; mRemind, mDeletePosition and the reply list are shared between these callbacks.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AttachFileViewAdapter;
import com.solderio.home.adapter.DocumentReplyAdapterConfer;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.FileDownloadManagerUtils;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.DocumentReply;
import com.solderio.home.bean.DocumentReplyList;
import com.solderio.home.bean.WorkRemind;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.ScreenUtils;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.tools.textcopyutils.TextIsSelectableUtils;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.DeletePopupWindow;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.MyWebViewInDetail;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class SystemConferFileDetailActivity extends BaseFragmentActivity
        implements View.OnClickListener, OnSendClickListener {

    private TextView mPostDateView;
    private TextView mTitleView;
    private MyWebViewInDetail mContentView;
    private CircularImage mAvatarView;
    private ImageView mDeleteView;
    private LinearLayout mHeaderLayout;
    private ListViewForScrollView mAttachFileView;
    private TextView mPosterView;
    private List<AttachFile> mAttachFileList;
    private AttachFileViewAdapter mAttachViewAdapter;
    private TextView mReplyView;
    private EditText mEditView;
    public PullToRefreshListView mPullToRefreshListView;
    public RelativeLayout mReplyLayout;
    private ListView mListView;
    protected int mReplyCurretnIndex;
    protected boolean isLoadMore;
    private Context mContext;
    /**
     * The item as passed in the intent; its info id keys the document request, new replies and the
     * read flag, and is copied onto mRemind.
     */
    private WorkRemind mRemindInList;

    /**
     * The full document built from the server answer, set in the success case of handler; it stays
     * null until that answer arrives.
     */
    private WorkRemind mRemind;
    /**
     * The latest reply list delivered to handlerReply; the reply-delete case removes from its list
     * by mDeletePosition.
     */
    private DocumentReplyList mDocumentReplyList;
    /**
     * Per instance, so each screen receives only the results of its own requests.
     */
    private Handler handler;
    private AppHandler handlerReply;
    private DocumentReplyAdapterConfer mReplyAdapter;
    /**
     * The first reply of the latest non-empty list; replyBbs passes it to ApiClient.AddComment
     * together with the new comment.
     */
    private DocumentReply mDocumentReply = new DocumentReply();
    private DialogFragment auditProgressDialog;
    private View view_line;
    private TextView tv_shen;
    private int mCountReceiverGroup;
    private int mCountReceiver;
    public static final int ADDRECEIVER = 1010;
    public static final int ADDAUDITOR = ADDRECEIVER + 1;
    protected DeletePopupWindow popupWindow;
    /**
     * Adapter index of the long-pressed reply, set before the delete popup opens and read both by
     * the delete click and by the delete success case.
     */
    protected int mDeletePosition;
    private KJEmojiFragment emojiFragment;
    /**
     * Row of this item in the caller's list, taken from the intent extra and returned with result
     * 1001 after the document is deleted.
     */
    private int position;

    public Button toTopBtn;
    /**
     * index and top hold the first visible row and its pixel offset as recorded by markPosition;
     * toTop scrolls back to them.
     */
    private int index;
    private int top;
    /**
     * True only while the finger drags the list; onScroll checks the button only then.
     */
    private boolean scrollFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_confer_file_detail);

        // init must run first because it injects the views and sets mContext, which every later
        // step reads. The header is added before initPullToRefreshView sets the adapter, and both
        // handlers exist before decodeIntent starts the request that answers to them.
        init();
        initHandler();
        initHeaderView();
        initPullToRefreshView(new ArrayList<DocumentReply>());
        decodeIntent();
        initReplyCustom();
    }


    private void initReplyCustom() {
        // The emoji fragment takes the place of the contents of rl_reply; this activity implements
        // its OnSendClickListener callbacks.
        emojiFragment = new KJEmojiFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_reply, emojiFragment)
                .commit();
        toggleReplayLayout();
    }

    public void closePopupWindow() {

        // Does nothing when no popup was ever created or the current one is already dismissed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Called once from onCreate with an empty list, and again from handlerReply with each
     * non-empty reply list. Every call sets the mode and listeners, builds a new adapter over the
     * given list and records the scroll position again.
     */
    private void initPullToRefreshView(List<DocumentReply> mDocumentReply) {
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);

        //禁用下拉刷新
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mDeleteClickListener = new DeleteClickListener();
        mListView = mPullToRefreshListView.getRefreshableView();
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                           long id) {
                //注意下标的减2
                if (mReplyAdapter.getItem(position - 2).getUserid() == (mUser.getUserId())) {
                    // The ListView position also counts the rows ahead of the adapter's first
                    // reply, so position 2 maps to reply 0 and position 5 to reply 3. Only the
                    // author's own reply opens the popup, and the long press is consumed either
                    // way.
                    mDeletePosition = position - 2;
                    popupWindow = new DeletePopupWindow(SystemConferFileDetailActivity.this,
                            mDeleteClickListener, view);
                }
                return true;
            }
        });
        // The parameter shadows the mDocumentReply field, so the adapter is built over the list
        // passed in.
        mReplyAdapter = new DocumentReplyAdapterConfer(mContext, SystemConferFileDetailActivity.this, mDocumentReply, mImageLoader);
        mPullToRefreshListView.setAdapter(mReplyAdapter);
        // Runs right after the adapter is set, so index and top hold the list's starting position,
        // which toTop returns to.
        markPosition(mListView);
        mPullToRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // First visible row seen at the previous drag event, kept to detect upward movement.
            int cfirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE: {
                        scrollFlag = false;
                        //在停止滑动时判断当前listview第一个能看到的item的top是不是最初状态
                        if (view.getFirstVisiblePosition() == index && view.getChildAt(0).getTop() == 0) {
                            // When the list rests on the recorded row with that row's top flush at
                            // 0, it is back at the start and the button is hidden.
                            toTopBtn.setVisibility(View.GONE);
                        }

                        break;
                    }
                    case SCROLL_STATE_TOUCH_SCROLL: {
                        scrollFlag = true;
                        break;
                    }
                    case SCROLL_STATE_FLING: {
                        scrollFlag = false;
                        break;
                    }
                    default:
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                if (scrollFlag) {
                    // Only once the content reaches the bottom of the screen: a fall in
                    // firstVisibleItem, for example from 5 to 4, means the user is dragging back
                    // up, and the button is hidden.
                    if (ScreenUtils.getScreenViewBottomHeight(view) >= ScreenUtils
                            .getScreenHeight(mContext)) {
                        if (firstVisibleItem < cfirstVisibleItem) {
                            toTopBtn.setVisibility(View.GONE);
                        }
                        cfirstVisibleItem = firstVisibleItem;
                    }
                }

            }
        });
    }

    private void initHeaderView() {
        // Inflated without a parent and then added as a non-selectable header, so it scrolls with
        // the replies and moves their list positions along by one.
        mHeaderLayout = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.confer_file_detail_header_layout, null);
        mAttachFileView = (ListViewForScrollView) mHeaderLayout
                .findViewById(R.id.AttachFileListView);
        view_line = mHeaderLayout.findViewById(R.id.view_line);

        mPostDateView = (TextView) mHeaderLayout.findViewById(R.id.tv_time);
        mTitleView = (TextView) mHeaderLayout.findViewById(R.id.tv_title);
        mContentView = (MyWebViewInDetail) mHeaderLayout.findViewById(R.id.tv_content);
        mAvatarView = (CircularImage) mHeaderLayout.findViewById(R.id.iv_headpic);
        mDeleteView = (ImageView) mHeaderLayout.findViewById(R.id.iv_del);
        mPosterView = (TextView) mHeaderLayout.findViewById(R.id.tv_publishPeople);

        // The header is added here, before initPullToRefreshView calls setAdapter, which older
        // ListView versions require.
        mPullToRefreshListView.getRefreshableView().addHeaderView(mHeaderLayout, null, false);
        new TextIsSelectableUtils(mTitleView, mContext);
    }


    protected void toggleReplayLayout() {
        if (mReplyLayout.getVisibility() == View.GONE) {
            mReplyLayout.setVisibility(View.VISIBLE);
        } else {
            // The fragment's keyboards are hidden before the layout is set to GONE.
            emojiFragment.hideAllKeyBoard();
            mReplyLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClickFlagButton() {

    }


    @Override
    public void onClickSendButton(Editable string) {
        // The editable is cleared after its text is handed to replyBbs, so the input empties once
        // the request is sent.
        if (string != null) {
            replyBbs(string.toString());
            string.clear();
        }
    }

    public void replyBbs(String content) {
        content += " ";
        if (StringUtils.isBlank(content)) {
            ToastUtils.show(mContext,"回复不能为空");
            return;
        }
        // The comment carries the user, the text, type 6 and the item's info id; the reply delete
        // in DeleteClickListener also uses type 6.
        Comment comment = new Comment();
        comment.setUserId(mUser.getUserId());
        comment.setTrueName(mUser.getTrueName());
        comment.setContent(content);
        comment.setType(6);
        comment.setId(mRemindInList.getInfoId());

        // The add time takes the /Date(...)/ JSON form: the current milliseconds, a plus sign,
        // then the zone text formatted with pattern Z.
        SimpleDateFormat formatter = new SimpleDateFormat("Z");
        String s = TimeUtils.getCurrentTimeInString(formatter);
        comment.setAddTime("/Date(" + TimeUtils.getCurrentTimeInLong() + "+" + s + ")/");
        // The answer comes back to handler, whose 269484048 case shows a toast and requests the
        // reply list again.
        ApiClient.AddComment(mAppContext, mDocumentReply, comment, handler);
    }

    protected void initViewData() {
        // Runs only from the success case of handler, after mRemind has been set from the server
        // answer.
        mImageLoader.displayImage(mRemind.getAvatarImg(), mAvatarView,
                mAppContext.getOptions(1));
        mPosterView.setText(mRemind.getSenderName() + "("
                + mRemind.getKindergartenName() + ")");
        mTitleView.setText(mRemind.getTitle());
        mPostDateView.setText(TimeUtils.parseJsonDate(mRemind.getCreateTime()));
        mContentView.setMyWebViewClient(mContext);
        mContentView.setContent(mRemind.getContents());


        // 审核通过且发布者是自己或者超级用户时, 显示删除按钮
        if (mRemind.getAuditStatus() == 1
                && (mRemind.getSenderid() == mUser.getUserId() || mUser
                .getRoleId() == 5)) {
            // The delete icon stays hidden unless this check passes, so only approved documents
            // whose sender is this user, or users of role 5, get a delete action.
            mDeleteView.setVisibility(View.VISIBLE);
            mDeleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The post is sent with an empty id list, and the result returns through
                    // handler.
                    ArrayList<Integer> idList = new ArrayList<Integer>();
                    ApiClient.DeletePost(SystemConferFileDetailActivity.this.mAppContext, SystemConferFileDetailActivity.this.mRemind,
                            idList, handler);
                }
            });
        }

        // The adapter and the click listener share mAttachFileList, so the clicked position
        // indexes it directly.
        mAttachFileList = mRemind.getFileList();
        mAttachViewAdapter = new AttachFileViewAdapter(mContext, mAttachFileList);
        mAttachFileView.setAdapter(mAttachViewAdapter);

        mAttachFileView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AttachFile attachFile = mAttachFileList.get(position);
                // A file that is already on disk opens from its local path. Otherwise it is
                // downloaded with handler, whose 269488400 case opens the saved file from the path
                // in msg.obj.
                if (attachFile.isDownload()) {
                    mAppContext.openAttachFile(attachFile.getLocalPath());
                } else {
                    FileDownloadManagerUtils.builder()
                            .setFragmentActivity(SystemConferFileDetailActivity.this)
                            .setTypeToCaoZuo(1)
                            .setDownloadFile(attachFile.getFilePath(),attachFile, handler)
                            .setPermission(PermissionUtils.DUXIE);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContentView.destroy();
    }

    private void decodeIntent() {
        Intent intent = getIntent();
        // Both extras are required, and a missing one shows an error toast and closes the screen.
        // With both present but a negative position or a null item, nothing is requested and the
        // header stays empty.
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

    private void initData() {
        // Requests the document and turns the JSON answer into a single Message for handler.
        ApiClient.getDocument(mAppContext, mRemindInList, handler,
                new JsonHttpResponseHandler() {
                    // One Message is obtained when the callback object is built, and whichever
                    // callback runs for this request fills it and sends it.
                    Message message = handler.obtainMessage();
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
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
                                          JSONObject jsonResponse) {
                        Debug.e("response", jsonResponse.toString());
                        // Success needs Status 200 and a Data object, for example {Status:200,
                        // Data:{DocumentModel:{...}, FileList:[...], audits:[...]}}. Status 403
                        // becomes 269553936 and any other answer 269484033, both carrying the
                        // server Message.
                        if (jsonResponse.has("Status")
                                && jsonResponse.optInt("Status") == 200 && jsonResponse.has("Data")) {
                            JSONObject data = jsonResponse.optJSONObject("Data");
                            JSONObject document = data.optJSONObject("DocumentModel");
                            WorkRemind mRemind = new WorkRemind(
                                    document.optString("Title"),
                                    document.optString("Createtime"),
                                    document.optInt("AuditId"),
                                    document.optInt("Status"),
                                    document.optString("SenderName"),
                                    document.optString("AuditName"),
                                    document.optString("AuditTime"),
                                    document.optString("Contents"),
                                    document.optInt("Senderid"),
                                    document.optInt("ReplyCount"),
                                    document.optString("KindergartenName")
                            );
                            mRemind.setReplyCount(document.optInt("ReplyCount"));

                            JSONArray fileListJsonArray = data.optJSONArray("FileList");
                            List<AttachFile> fileList = new ArrayList<>();
                            // A missing FileList yields an empty attachment list rather than
                            // stopping the parse.
                            for (int i = 0; fileListJsonArray != null && i < fileListJsonArray.length(); i++) {
                                JSONObject fileItemJSONObject = fileListJsonArray.optJSONObject(i);
                                fileList.add(new AttachFile(
                                        fileItemJSONObject.optInt("FileType"),
                                        fileItemJSONObject.optString("UploadTime"),
                                        fileItemJSONObject.optString("TrueName"),
                                        fileItemJSONObject.optString("FileName")
                                ));
                            }
                            mRemind.setFileList(fileList);

                            JSONArray jsonArray = data.optJSONArray("audits");
                            // Audit entries are added to the list the new WorkRemind already holds
                            // and then set back on it; a missing audits array adds none.
                            List<WorkRemind> mList = mRemind.getAuditHistoryList();
                            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                JSONObject audit = jsonArray.optJSONObject(i);
                                mList.add(new WorkRemind(
                                        audit.optInt("AuditStatus"),
                                        audit.optInt("Auditid"),
                                        audit.optString("AuditName"),
                                        audit.optString("AuditTime"),
                                        audit.optString("AuditRemarks")));
                            }
                            mRemind.setAuditHistoryList(mList);

                            message.obj = mRemind;
                            message.what = 269484032;

                        } else if (jsonResponse.has("Status")
                                && jsonResponse.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = jsonResponse.optString("Message");
                        } else {
                            message.what = 269484033;
                            message.obj = jsonResponse.optString("Message");
                        }
                        handler.sendMessage(message);
                    }
                });
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Every message first dismisses the audit progress dialog; after the switch, any
                // running refresh is ended before AppHandler does its own handling.
                dismissDialog(auditProgressDialog);
                switch (msg.what) {
                    case 269484033:
                        // Without a server message, AppHandler shows its own failure toast.
                        if (msg.obj != null) ToastUitl.showLong(msg.obj + "");
                        break;
                    case 269484032:
                        if (msg.obj instanceof WorkRemind) {
                            mRemind = (WorkRemind) msg.obj;
                            // The parsed document is built without an info id, so it takes the one
                            // from the intent item before the reply list and read flag use it.
                            mRemind.setInfoId(mRemindInList.getInfoId());
                            initViewData();
                            // The reply list goes to handlerReply, which rebuilds the adapter from
                            // it.
                            ApiClient.getSystemTipsReplyList(mAppContext, 1, mRemind.getInfoId(), handlerReply);
                            setIsRead();
                        }
                        break;
                    case 269484048:
                        ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "回复成功"
                                : (String) msg.obj);
                        // After a reply is posted, the whole list is requested again instead of
                        // the new reply being inserted locally.
                        ApiClient.getSystemTipsReplyList(mAppContext, 1, mRemind.getInfoId(), handlerReply);
                        break;
                    case 269484049:
                        ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "回复失败"
                                : (String) msg.obj);
                        break;
                    case 269484304:
                        ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "删除成功"
                                : (String) msg.obj);
                        // Returns result 1001 carrying this item's list position, then closes the
                        // screen.
                        Intent mIntent = new Intent(SystemConferFileDetailActivity.this.mContext, SystemTipsActivity.class);
                        mIntent.putExtra("position", position);
                        setResult(1001, mIntent);
                        SystemConferFileDetailActivity.this.finish();
                        break;
                    case 269484305:
                        ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "删除失败"
                                : (String) msg.obj);
                        break;
                    case 269549584:
                        ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "删除成功"
                                : (String) msg.obj);
                        // Removes the entry at mDeletePosition, which was set on long press; when
                        // the adapter was built over this same list, notifyDataSetChanged drops
                        // the row.
                        mDocumentReplyList.getList().remove(mDeletePosition);
                        mReplyAdapter.notifyDataSetChanged();
                        break;
                    case 269549585:
                        ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "删除失败"
                                : (String) msg.obj);
                        break;
                    case 269488400:
                        // msg.obj is the saved file's path, and a blank path counts as a failed
                        // download.
                        String msgStr = (String) msg.obj;
                        if(StringUtils.isBlank(msgStr)){
                            ToastUtils.show("下载失败");
                        }else{
                            ToastUtils.show(SystemConferFileDetailActivity.this.mContext, "下载成功，文件已保存至/07baby/attach目录中");
                            SystemConferFileDetailActivity.this.mAppContext.openAttachFile(msgStr);
                        }
                        break;
                    case 269488401:
                        ToastUtils.show("下载失败");
                        break;
                    default:
                        break;
                }

                // 关闭 "刷新状态"
                if (mPullToRefreshListView != null
                        && mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                super.dispatchMessage(msg);
            }
        };

        // Handles only the reply list; the document, reply and delete outcomes stay on handler.
        handlerReply = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484033:
                        if (msg.obj instanceof String) {
                            ToastUtils.show((String) msg.obj);
                        }
                        break;
                    case 269484032:
                        if (msg.obj instanceof DocumentReplyList) {
                            mDocumentReplyList = (DocumentReplyList) msg.obj;
                            Debug.e("DocumentReplyList", msg.obj + "");
                            // An empty list leaves the current adapter and mDocumentReply
                            // unchanged.
                            if (mDocumentReplyList != null && mDocumentReplyList.getList().size() > 0) {
                                // The first reply is kept for replyBbs before the adapter is
                                // rebuilt over the new list.
                                mDocumentReply = mDocumentReplyList.getList().get(0);
                                initPullToRefreshView(mDocumentReplyList.getList());
                            }
                        }
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    public void setIsRead() {
        // The loaded document is marked read locally before the server is told. All four callbacks
        // are empty, so the server's answer is not acted on.
        mRemind.setIsRead(1);
        ApiClient.setWorkRemindIsRead(mAppContext, mRemindInList, handler,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray errorResponse) {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject jsonResponse) {
                    }
                });
    }


    private void init() {
        // Fills the injected fields through the ButterKnife injector; every later step in onCreate
        // relies on them.
        ButterKnife.inject(this);
        mContext = this;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_top_btn:

                break;

            default:
                break;
        }

    }


    public void back() {
        finish();
    }


    /**
     * Created in initPullToRefreshView and handed to each DeletePopupWindow it opens.
     */
    private DeleteClickListener mDeleteClickListener;

    /**
     * Handles the delete item of the reply popup by deleting the long-pressed reply (the answer
     * comes to handler as 269549584 or 269549585) and closing the popup.
     */
    private class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_delete) {
                System.out.println("delete");
                // The reply goes by its id to the common reply delete, as type 6 (a document reply).
                Comment comment = new Comment();
                // The reply's message id is read from the adapter item at mDeletePosition, so that
                // position must still match the list when the delete item is clicked.
                comment.setId(mReplyAdapter.getItem(mDeletePosition).getReplyMessageId());
                comment.setType(6);
                ApiClient.DeleteComment(mAppContext, comment, new ArrayList<Comment>(), handler);
                closePopupWindow();
            }
        }
    }

    //记录列表当前位置
    private void markPosition(ListView lv) {
        // If no row is laid out yet, as when this runs right after the adapter is set, top falls
        // back to 0.
        index = lv.getFirstVisiblePosition();
        View v = lv.getChildAt(0);
        top = (v == null) ? 0 : v.getTop();
    }

    //返回顶部
    public void toTop() {
        // Scrolls back to the first visible row and pixel offset recorded by markPosition, then
        // hides the button.
        mListView.setSelectionFromTop(index, top);
        toTopBtn.setVisibility(View.GONE);
    }
}
