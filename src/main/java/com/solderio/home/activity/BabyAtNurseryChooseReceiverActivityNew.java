/*
 * Lets the user pick receivers from a class's users and returns the picks to the caller. The user
 * list comes from a serialized Classz in the intent instead of a network request, so initUI runs
 * directly from decodeIndent inside onCreate. initUI hands the users and any earlier selection to
 * the adapter and takes the adapter's index-keyed selection map. The handler keeps the select-all
 * box in step with that map, and complete() turns the selected rows into result strings and ids.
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
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BabyAtNurseryChooseReceiverActivityNew extends BaseActivity {

	private Context mContext;
	
	private Handler handler;
	
	@InjectView(R.id.listView_chooseReceiver) public ListView mListView;
	@InjectView(R.id.tv_checkall) public CheckBox mSelectedAllView;
	@InjectView(R.id.textView1) public TextView mTitleViewT;

	private UserListAdapter mAdapter;
	/** 选中的keymap*/
	private HashMap<Integer, Boolean>  mSelectedMap = new HashMap<Integer, Boolean>();
	/** 新选中的userId*/
	private ArrayList<Integer> mSelectedUserId = new ArrayList<Integer>();
	/** 上一步选中的userId */
	private ArrayList<Integer> mPreStepSelectedUserId = new ArrayList<Integer>();

	private int mClassId;
	private int mProjectId;

	protected List<User> mUserList = new ArrayList<User>();
	
	protected List<User> mUserListTotal = new ArrayList<User>();

	protected List<String> mClassStrList;
	
	protected static final int ALLSELECTED = 1001;
	protected static final int NOTALLSELECTED = 1002;
	
	/**
	 * Set true just before the handler unchecks the select-all box, so the listener skips clearing
	 * every row for that one change.
	 */
	private boolean flag;
	private Classz classz;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baby_at_nursery_choose_receiver);
		
		mContext = this;
		// The handler is created before initUI can pass it to the adapter.
		initHandler();
		ButterKnife.inject(this);
		
		mTitleViewT.setText(AppConfig.MENU_BABYNURSERY);
				
		decodeIndent();
	}

    private void decodeIndent() {
		Intent intent = getIntent();
		// These replace the lists from the field initializers, so each decode starts from empty
		// lists.
		mSelectedUserId = new ArrayList<Integer>();
		mPreStepSelectedUserId = new ArrayList<Integer>();
        mClassId = intent.getIntExtra("classId", 0);
        
        if(intent.hasExtra("userId"))
        	mPreStepSelectedUserId = intent.getIntegerArrayListExtra("userId");
        
        // Without a "classz" extra, initUI is never called; the list stays empty and no select-all
        // listener is set.
        if(intent.hasExtra("classz")){
        	classz = (Classz)intent.getSerializableExtra("classz");
        	mUserList = classz.getUserList();

            initUI();
        }
	}
    
	/** 返回*/
    @OnClick(R.id.sender_close)
	public void back(){
		finish();
	}
	
	/** 完成*/
	@OnClick(R.id.tv_complete)
	public void complete(){
		
		Intent intent = getIntent();
		
		ArrayList<String> list = new ArrayList<String>();
		if(null != mSelectedMap && mSelectedMap.size()>0){
			for (int i = 0; i < mSelectedMap.size(); i++) {
				// The keys are read as positions 0 to size-1, in step with mUserList, so each true
				// entry picks the user at the same index.
				if(mSelectedMap.get(i)){
					User user = mUserList.get(i);
					// Result strings have the form classId, "ì", userId, "ì", trueName; for
					// example, class 3 and user 8 give "3ì8ì" followed by the name.
					list.add(mClassId+"ì"+user.getUserId()+"ì"+user.getTrueName());
					
					mSelectedUserId.add(user.getUserId());
				}
			}
		}
		
		intent.putStringArrayListExtra("strList", list);
		// The selected user ids are stored under the key "classId".
		intent.putIntegerArrayListExtra("classId", mSelectedUserId);

		setResult(RESULT_OK, intent);
		finish();
	}
	
	private void initHandler(){
		 handler = new AppHandler(mContext) {
	            @Override
	            public void dispatchMessage(Message msg) {
	                switch (msg.what) {
	                    // No network load happens on this screen, so this code is accepted and
	                    // does nothing.
	                    case 269484032:
	                        break;
	                    case 269484033:
	                    	ToastUtils.show(mContext, R.string.get_data_fail);	
	                        break;
	                    case ALLSELECTED:
	                    	if(!mSelectedAllView.isChecked())
	                    		mSelectedAllView.setChecked(true);
	                    	break;
	                    case NOTALLSELECTED:
	                    	if(mSelectedAllView.isChecked()) {	                    	
	                    		flag = true;	                    		
	                    		mSelectedAllView.setChecked(false);	                    		
	                    	}
	                    	break;
	                }
	                super.dispatchMessage(msg);
	            }
	        };
	}
	
	@SuppressWarnings("unchecked")
	protected void initUI() {
        // An empty or null user list only shows a short toast, and the adapter and the select-all
        // listener are not created.
        if(mUserList==null||mUserList.size()==0){
        	ToastUitl.showShort("人员获取错误，请重试");
        }else {
        	mAdapter = new UserListAdapter(mContext,mUserList,handler,mPreStepSelectedUserId);
        	mListView.setAdapter(mAdapter);
        	mSelectedMap = (HashMap<Integer, Boolean>) mAdapter.getSelectedMap();
        
        	
        	mSelectedAllView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {			
        		@Override
        		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        			// When the handler has just unchecked the box, this callback returns at once
        			// and every row keeps its state.
        			if(flag) {
        				flag = false;
        				return;
        			}
        		
        			if(isChecked) {
        				for(int i = 0; i < mSelectedMap.size(); i++) {
        					mSelectedMap.put(i, true);
        				}
        			}else {
        				for(int i = 0; i < mSelectedMap.size(); i++) {
        					mSelectedMap.put(i, false);
        				}
        			}
        			mAdapter.notifyDataSetChanged();
        		}
        	});
        }
	}

}
