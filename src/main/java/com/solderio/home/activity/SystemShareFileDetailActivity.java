/*
 * Shows one shared document with its attachments and a reply thread, and lets the user reply,
 * delete their own replies or, when allowed, delete the document. onCreate binds views, builds two
 * AppHandlers, adds a header to the list and reads the intent. The document response goes to
 * handler, which fills the header and asks for replies through handlerReply, which rebuilds the
 * list adapter. Add, delete and download results also return to handler as message codes, and
 * fields set by one callback, such as mRemind and mDeletePosition, are read by later ones.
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
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * As an OnSendClickListener, onClickSendButton is the path through which typed reply text is
 * posted.
 */
public class SystemShareFileDetailActivity extends BaseFragmentActivity
		implements OnClickListener, OnSendClickListener {
	public static final int ADDRECEIVER = 1010;
	public static final int ADDAUDITOR = 1011;
	public PullToRefreshListView mPullToRefreshListView;
	public RelativeLayout mReplyLayout;
	public Button toTopBtn;
	/**
	 * True only while the finger drags the list; onScroll checks it so flings and idle states do
	 * not change the to-top button.
	 */
	private  boolean  scrollFlag = false;
	private EditText mEditView;	 
	private View view_line;	
	private KJEmojiFragment emojiFragment;
	private DeleteClickListener mDeleteClickListener;
	/**
	 * Holds the most recent popup opened by a long-click; closePopupWindow dismisses it.
	 */
	protected DeletePopupWindow popupWindow;
	 
	private Context mContext;
	private List<AttachFile> mAttachFileList;
	private AttachFileViewAdapter mAttachViewAdapter;
	private ListViewForScrollView mAttachFileView;
	private CircularImage mAvatarView;	
	private MyWebViewInDetail mContentView;
	private TextView mReplyView;
	private TextView mPosterView;
	private TextView mTitleView;
	private TextView tv_shen;
	private TextView mPostDateView;
	private ImageView mDeleteView;
	/**
	 * Full document built from the server response; mRemindInList is the summary passed in the
	 * intent and supplies the info id.
	 */
	private WorkRemind mRemind;	
	private  WorkRemind mRemindInList;
	/**
	 * Row index in the caller's list, read from the intent and returned with result code 1001
	 * after the document is deleted.
	 */
	private  int position;
	private LinearLayout mHeaderLayout;
	private  Handler handler ;
	private AppHandler handlerReply;
	/**
	 * Last loaded reply page; after a load its list is also the adapter's data, so removing from
	 * it and notifying updates the view.
	 */
	private DocumentReplyList mDocumentReplyList;
	/**
	 * Starts empty and becomes the first loaded reply; replyBbs passes it to ApiClient.AddComment
	 * with each new comment.
	 */
	private DocumentReply mDocumentReply = new DocumentReply(); 	
	private DialogFragment auditProgressDialog; 
	private ListView mListView;	
	protected  int  mReplyCurretnIndex; 
	private  DocumentReplyAdapterConfer mReplyAdapter;
	
	/**
	 * Scroll position captured by markPosition; toTop returns to it and the idle-scroll check
	 * hides the button there.
	 */
	private int index;
    private int top;
   
	
	
	private  int  mCountReceiver;
	private  int  mCountReceiverGroup;
	
	 
	/**
	 * Adapter position of the reply picked for deletion, already shifted past the header rows;
	 * read when deleting and again when the success message removes the row.
	 */
	protected int mDeletePosition;
	protected boolean isLoadMore;
	
	/**
	 * init must run first, since ButterKnife fills mPullToRefreshListView and mContext is needed
	 * by the handlers and the inflater; handler must exist before decodeIntent starts the request;
	 * the header is added before the adapter is set, as older ListView versions require.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_system_share_file_detail);
		init();
		initHandler();
		initHeaderView();		
		initPullToRefreshView(new ArrayList<DocumentReply>());
		decodeIntent();
		initReplyCustom();
	}
	/**
	 * Places the emoji input fragment in rl_reply and then flips that bar once, so its starting
	 * visibility is the opposite of the layout's.
	 */
	private   void  initReplyCustom(){
		emojiFragment = new KJEmojiFragment();
		getSupportFragmentManager().beginTransaction()
			.replace(R.id.rl_reply, emojiFragment).commit();
		toggleReplayLayout();
	}
	public void closePopupWindow() {
		 
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
	/**
	 * Shared by the delete popup; only a click on tv_delete does anything.
	 */
	private class DeleteClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			
			int i = v.getId();
			if (i == R.id.tv_delete) {
				System.out.println("delete");
				// The delete menu item deletes the reply at mDeletePosition, recorded by the
				// long-click that opened it, as type 6 (a document reply), and closes the popup.
				Comment comment = new Comment();
				comment.setId(mReplyAdapter.getItem(mDeletePosition).getReplyMessageId());
				comment.setType(6);
				ApiClient.DeleteComment(mAppContext, comment, new ArrayList<Comment>(), handler);
				closePopupWindow();
			}
		}
	}
	/**
	 * Runs twice: from onCreate with an empty list and from handlerReply with loaded replies, each
	 * time building a new adapter and new listeners over the same ListView. Both refresh modes end
	 * in DISABLED, so pull gestures do nothing.
	 */
	private  void  initPullToRefreshView(List<DocumentReply>  remindReplies){		 
		mPullToRefreshListView.setMode(Mode.MANUAL_REFRESH_ONLY);
		mPullToRefreshListView.setMode(Mode.DISABLED);
		mDeleteClickListener = new DeleteClickListener();
		mListView = mPullToRefreshListView.getRefreshableView();		
            mListView
    				.setOnItemLongClickListener(new OnItemLongClickListener() {

    					@Override
    					public boolean onItemLongClick(AdapterView<?> parent,
    							View itemView, int itemPosition, long id) { 
    						// skip the two header rows of the list
    						int correct = itemPosition - 2;
    						// Only the signed-in user's own replies open the delete popup.
    						if (mReplyAdapter.getItem(correct).getUserid() == mUser
    								.getUserId()) {
    							mDeletePosition = correct; 		
    							popupWindow = new DeletePopupWindow(
    									SystemShareFileDetailActivity.this, mDeleteClickListener,
    									itemView);
    						}
    						// Returning true consumes the long-click on every row, so no item
    						// click follows it.
    						return true;
    					}
    				});
            mReplyAdapter = new DocumentReplyAdapterConfer(mContext, this, remindReplies, mImageLoader);
            mPullToRefreshListView.setAdapter(mReplyAdapter);
            // The list may have no children yet at this point, in which case top is recorded as 0.
            markPosition(mListView);
            mPullToRefreshListView.setOnScrollListener(new OnScrollListener() {  
    			// First visible index seen on the previous drag event, used to tell moving up from
    			// moving down.
    			int cfirstVisibleItem;
        		@Override
    			public void onScrollStateChanged(AbsListView view, int scrollState) {
    				switch (scrollState) {
    				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
    					scrollFlag = false;
    					break;
    				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
    					scrollFlag = true;
    					break;
    				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
    					scrollFlag = false;
    					
    					// When scrolling stops with the saved row at the very top, the list is
    					// already at the top, so the button is hidden.
    					if(view.getFirstVisiblePosition() == index
    							&& view.getChildAt(0).getTop() == 0)
    						toTopBtn.setVisibility(View.GONE);
    					break;
    				}
    			}

    			@Override
    			public void onScroll(AbsListView view, int firstVisibleItem,
    					int visibleItemCount, int totalItemCount) {
    				// Acts only during a drag once the list's bottom reaches the screen height; a
    				// smaller first visible index than last time means the user moved back up.
    				if(scrollFlag
    						&& ScreenUtils.getScreenViewBottomHeight(view) >= ScreenUtils.getScreenHeight(mContext)){
    					if (firstVisibleItem < cfirstVisibleItem) {
    						toTopBtn.setVisibility(View.GONE);
    					}
    					
    					cfirstVisibleItem = firstVisibleItem;
    				}
    			}
    		});
	}
	
	/**
	 * Builds the header from its own layout and keeps its views; passing false to addHeaderView
	 * makes the header not selectable as a list item.
	 */
	private  void  initHeaderView(){
		mHeaderLayout = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.confer_file_detail_header_layout, null);
		mAttachFileView = (ListViewForScrollView) mHeaderLayout.findViewById(R.id.AttachFileListView);
		view_line = mHeaderLayout.findViewById(R.id.view_line);
		mPostDateView = (TextView)mHeaderLayout.findViewById(R.id.tv_time);
		mTitleView = (TextView)mHeaderLayout.findViewById(R.id.tv_title);
		mContentView = (MyWebViewInDetail) mHeaderLayout.findViewById(R.id.tv_content);		 
		mAvatarView = (CircularImage) mHeaderLayout.findViewById(R.id.iv_headpic);
		mDeleteView = (ImageView) mHeaderLayout.findViewById(R.id.iv_del);	
		mPosterView = (TextView) mHeaderLayout.findViewById(R.id.tv_publishPeople);
		mPullToRefreshListView.getRefreshableView().addHeaderView(mHeaderLayout, null, false);
		new TextIsSelectableUtils(mTitleView, mContext);
	}
	/**
	 * Flips the reply bar; when hiding it, the fragment's keyboards are closed first so none stays
	 * open over a hidden bar.
	 */
	protected void toggleReplayLayout(){
		if (mReplyLayout.getVisibility() == View.GONE) {
			mReplyLayout.setVisibility(View.VISIBLE);
		} else { 
			emojiFragment.hideAllKeyBoard();
			mReplyLayout.setVisibility(View.GONE); 
		}
	}

	@Override
	public void onClickSendButton(Editable text) {
		// The input is cleared after replyBbs has copied it into a String, so it resets even when
		// the reply is rejected as blank.
		if (text != null){
			replyBbs(text.toString());				 
			text.clear();
		}
	}
	
	@Override
	public void onClickFlagButton() {
	}
	
	
	/**
	 * Builds a type 6 comment on the document whose id comes from mRemindInList and sends it with
	 * mDocumentReply; the result returns to handler, whose reply-success case reloads the replies.
	 */
	public void replyBbs(String content){
		content += " ";
		if(StringUtils.isBlank(content)){
			ToastUtils.show(mContext, "回复不能为空");
			return;
		}
		Comment comment = new Comment();
		comment.setUserId(mUser.getUserId());
		comment.setTrueName(mUser.getTrueName()); 
		comment.setContent(content);
		comment.setType(6);
		comment.setId(mRemindInList.getInfoId()); 
		// The add time is sent as /Date(...)/ text built from the current milliseconds and the
		// zone text produced with pattern Z.
		SimpleDateFormat formatter = new SimpleDateFormat("Z");
		String timezone = TimeUtils.getCurrentTimeInString(formatter);
		String strTime = "/Date(" + TimeUtils.getCurrentTimeInLong() + "+" + timezone + ")/";
		comment.setAddTime(strTime);
		ApiClient.AddComment(mAppContext, mDocumentReply, comment, handler);
	}
	 
	
	
	/**
	 * Called by handler only after the document request succeeds, so mRemind is set by then.
	 */
	protected  void initViewData(){
		 mImageLoader.displayImage(mRemind.getAvatarImg(), mAvatarView, mAppContext.getOptions(1));
		mPosterView.setText(mRemind.getSenderName() +
				"("+mRemind.getKindergartenName()+")");
		mTitleView.setText(mRemind.getTitle());


		mPostDateView.setText(TimeUtils.parseJsonDate(mRemind.getCreateTime()));
		mContentView.setMyWebViewClient(mContext);
		mContentView.setContent(mRemind.getContents());
		
		
		// The delete icon is made visible only for audit status 1 when the user sent the document
		// or has role id 5; otherwise it keeps its layout visibility and has no listener.
		if(mRemind.getAuditStatus() == 1 && (mRemind.getSenderid() == mUser.getUserId()||mUser.getRoleId()==5)){
			mDeleteView.setVisibility(View.VISIBLE);
			mDeleteView.setOnClickListener(new OnClickListener() {

	    		@Override
	    		public void onClick(View v) {
	    			List<WorkRemind> reminds = new ArrayList<WorkRemind>();
	    			ApiClient.DeletePost(mAppContext, mRemind, reminds, handler);
	    		}
	    	});
		}
		
		
		mAttachFileList = mRemind.getFileList();
		mAttachViewAdapter = new AttachFileViewAdapter(mContext,
				mAttachFileList);
		mAttachFileView.setAdapter(mAttachViewAdapter);
		mAttachFileView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(
					AdapterView<?> parent, View itemView, int index,
					long id) {
				// index is the row within the attachment list view itself, so it maps straight
				// into mAttachFileList.
				AttachFile file = mAttachFileList.get(index);
				// Downloaded files open from their local path; others go to
				// FileDownloadManagerUtils, which is given handler for its result.
				if(file.isDownload()){
					mAppContext.openAttachFile(file.getLocalPath());
				}else{
					FileDownloadManagerUtils.builder()
											.setFragmentActivity(SystemShareFileDetailActivity.this)
											.setTypeToCaoZuo(1)
											.setDownloadFile(file.getFilePath(), file, handler)
											.setPermission(PermissionUtils.DUXIE);
				}
			}

		});
	}
	
	/**
	 * Both extras are required: missing either shows an error toast and closes the activity. With
	 * both present but a negative position or a null remind, nothing is loaded and the screen
	 * stays empty.
	 */
	private  void  decodeIntent(){
		Intent intent = getIntent();
					if(intent.hasExtra("position") && intent.hasExtra("workRemin")){
						mRemindInList = (WorkRemind)intent.getSerializableExtra("workRemin");
						position = intent.getIntExtra("position", -1);
						if(position >= 0 && mRemindInList != null){
							initData();
						}
					}else{
						ToastUtils.show("错误");
						finish();
					}		
	}
	/**
	 * Requests the full document and turns its JSON into a WorkRemind. Each outcome is reported
	 * through the one Message obtained when the response handler is created, sent once.
	 */
	private void initData() {
		 
		ApiClient.getDocument(mAppContext, mRemindInList, handler, new JsonHttpResponseHandler() {
			Message message = handler.obtainMessage();

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String errorResponse, Throwable throwable) {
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
			public void onSuccess(int statusCode,
					Header[] headers, JSONObject response) {
				Debug.e("response", response.toString());
				// For example, a response with Status 403 and Message "x" sets what to 269553936
				// and obj to "x"; the switch in handler has no case for that code, so only the
				// AppHandler base sees it.
				if(response.has("Status") && response.optInt("Status") == 200
						&& response.has("Data")){
					JSONObject data = response.optJSONObject("Data");
					JSONObject model = data.optJSONObject("DocumentModel");
					WorkRemind remind = new WorkRemind(model.optString("Title"),
							model.optString("Createtime"), model.optInt("AuditId"),
							model.optInt("Status"), model.optString("SenderName"),
							model.optString("AuditName"), model.optString("AuditTime"),
							model.optString("Contents"), model.optInt("Senderid"), model.optInt("ReplyCount"), model.optString("KindergartenName"));

					remind.setReplyCount(model.optInt("ReplyCount"));
					JSONArray fileArr = data.optJSONArray("FileList");
					List<AttachFile> files = new ArrayList<AttachFile>();
					// A missing FileList or audits array yields an empty list instead of an error,
					// because each loop tests for null.
					for(int i = 0; fileArr != null && i <  fileArr.length(); i++){
						JSONObject file = fileArr.optJSONObject(i);
						AttachFile f = new AttachFile(file.optInt("FileType"), file.optString("UploadTime"),
								file.optString("TrueName"), file.optString("FileName"));
						files.add(f);
					}
					remind.setFileList(files);
					
					JSONArray auditArr = data.optJSONArray("audits");
					// Audit entries are appended to the list the new WorkRemind already holds.
					List<WorkRemind> histroys = remind.getAuditHistoryList();
					for(int i = 0; auditArr != null && i <  auditArr.length(); i++){
						JSONObject audit = auditArr.optJSONObject(i);
						WorkRemind rd = new WorkRemind(audit.optInt("AuditStatus"), audit.optInt("Auditid"), audit.optString("AuditName"), audit.optString("AuditTime"),audit.optString("AuditRemarks"));
						histroys.add(rd);
					}
					remind.setAuditHistoryList(histroys);
					message.obj = remind;
					message.what = 269484032;
				}else if(response.has("Status") && response.optInt("Status") == 403){
					message.what = 269553936;
					message.obj = response.optString("Message");
				}else{
					message.what = 269484033;
					message.obj = response.optString("Message");
				}
				handler.sendMessage(message);
			}
		});
	}
	
	
	/**
	 * Both handlers run their own switch first and super.dispatchMessage after, so the AppHandler
	 * base handling always comes last.
	 */
	private void initHandler() {
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(android.os.Message msg) {
				// Any progress dialog is closed before each message, whatever its code.
				dismissDialog(auditProgressDialog);
				switch (msg.what) {
				case 269484033:
					// Without a server message, AppHandler shows its own failure toast.
					if (msg.obj != null) ToastUitl.showLong(msg.obj + "");
					break;

				// The parsed model is built without an info id, so the one from the intent is
				// copied over before the header is filled, the replies are requested and the
				// document is marked read.
				case 269484032:
					if (msg.obj instanceof WorkRemind) {
						mRemind = (WorkRemind) msg.obj;
						mRemind.setInfoId(mRemindInList.getInfoId());
						initViewData();
						ApiClient.getSystemTipsReplyList(mAppContext, 1, mRemind.getInfoId(), handlerReply);
						setIsRead();
					}
					break;
				case 269484049:
					Debug.e("REPLAY_FAIL", ""+msg.obj);
					ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "回复失败"
							: (String) msg.obj);
					break;
				// A successful reply reloads page 1 of the replies so the new one appears.
				case 269484048:
					ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "回复成功"
							: (String) msg.obj);
					ApiClient.getSystemTipsReplyList(mAppContext, 1, mRemind.getInfoId(), handlerReply);
					break;
				// Result 1001 with the original position tells the caller which row was deleted;
				// then the activity closes.
				case 269484304:
					ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "删除成功"
							: (String) msg.obj);
					Intent intent = new Intent(mContext, SystemTipsActivity.class);
					intent.putExtra("position", position);
					setResult(1001, intent);
					finish();
					break;
				case 269484305:
					ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "删除失败"
							: (String) msg.obj);
					break;
				case 269549584:
					ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "删除成功"
							: (String) msg.obj);
					// Removes the row at mDeletePosition from the list the adapter shows.
					mDocumentReplyList.getList().remove(mDeletePosition);
					mReplyAdapter.notifyDataSetChanged();
					break;
				case 269549585:
					ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "删除失败"
							: (String) msg.obj);
					break;
				case 269488400:
					// obj carries the saved path, and a blank path counts as a failed download.
					String path = (String)msg.obj;
					if(StringUtils.isBlank(path))
						ToastUtils.show("下载失败");
					else{
						ToastUtils.show(mContext, "下载成功，文件已保存至/07baby/attach目录中");
						mAppContext.openAttachFile(path);
					}
					break;
				case 269488401: 
					ToastUtils.show("下载失败");
					break;
				}
				// Ends any running refresh animation after every message.
				if(mPullToRefreshListView != null && mPullToRefreshListView.isRefreshing())
					mPullToRefreshListView.onRefreshComplete();
				super.dispatchMessage(msg);
			}
		};
		
		// Handles only reply-list responses: a non-empty list rebuilds the list view through
		// initPullToRefreshView and makes its first reply the one new replies are sent with, while
		// an empty list leaves the current adapter in place.
		handlerReply = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(android.os.Message msg) {
				switch (msg.what) {
				case 269484032:
					if (msg.obj instanceof DocumentReplyList) {
						mDocumentReplyList = (DocumentReplyList) msg.obj;
						Debug.e("DocumentReplyList", ""+msg.obj);
						if(mDocumentReplyList != null && mDocumentReplyList.getList().size()>0){
							mDocumentReply=mDocumentReplyList.getList().get(0);
							initPullToRefreshView(mDocumentReplyList.getList());
						}
					}
					break;
				 
				case 269484033:
					if(msg.obj instanceof String)
						ToastUtils.show((String) msg.obj);
					break;
				}
				super.dispatchMessage(msg);
			}
		};
	}
	/**
	 * Marks the local copy read and tells the server; all four response callbacks are empty, so
	 * the outcome has no effect on screen.
	 */
	public void setIsRead(){
		mRemind.setIsRead(1);
		ApiClient.setWorkRemindIsRead(mAppContext, mRemindInList, handler, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String errorResponse, Throwable throwable) {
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
					JSONObject response) {

			}
		});
	}
	
	private void init() {
		ButterKnife.inject(this);  
		mContext = this;
	}
	 
	@Override
	public void onClick(View v) {
		switch (v.getId()) { 
		default:
			break;
		}
	}
	
	public void back(){
		finish();
	}
	
	/**
	 * Records the first visible position and its row's top offset; toTop restores exactly this
	 * pair.
	 */
	private void markPosition(ListView listview){
		
        index = listview.getFirstVisiblePosition();
        View v = listview.getChildAt(0);
        top = (v == null) ? 0 : v.getTop();
	}
	/**
	 * Called by the to-top button's click listener that the view injector sets up.
	 */
	public void toTop(){
        mListView.setSelectionFromTop(index, top);
        toTopBtn.setVisibility(View.GONE); 		
	}
	 
}
