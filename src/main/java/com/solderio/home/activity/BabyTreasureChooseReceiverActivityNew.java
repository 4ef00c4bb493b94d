/*
 * Lets the user pick receivers from one class's user list, which arrives as a serialized Classz
 * extra, and returns the picks to the caller. onCreate builds the handler, injects the views and
 * then reads the intent; initUI gives the user list, the handler and the earlier-selected ids to
 * UserListAdapter and keeps the adapter's position-to-checked map. ALLSELECTED and NOTALLSELECTED
 * messages on the handler keep the select-all box in step with the rows, and the box's listener
 * writes every map entry. complete() reads the map by position and finishes with RESULT_OK.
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

public class BabyTreasureChooseReceiverActivityNew extends BaseActivity {

  public ListView mListView;

  public CheckBox mSelectedAllView;// 全选按钮

  public TextView mTitleViewT;// title按钮

  protected List<User> mUserList = new ArrayList<User>();

  protected List<User> mUserListTotal = new ArrayList<User>();

  protected List<String> mClassStrList;

  private UserListAdapter mAdapter;

  /**
   * initUI replaces this with the map the adapter returns; keys are list positions 0 to size-1.
   */
  private HashMap<Integer, Boolean> mSelectedMap = new HashMap<Integer, Boolean>();

  private Handler handler;

  private Context mContext;

  private int mProjectId;

  private int mClassId;

  private ArrayList<Integer> mSelectedUserId = new ArrayList<Integer>();

  /**
   * Ids taken from the "userId" extra and handed to the adapter.
   */
  private ArrayList<Integer> mPreStepSelectedUserId = new ArrayList<Integer>();


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_baby_at_nursery_choose_receiver);
    mContext = this;
    initHandler();
    ButterKnife.inject(this);
    mTitleViewT.setText(AppConfig.MENU_BABYTREASURE);
    // This runs after inject because initUI needs mListView and mSelectedAllView to be bound.
    decodeIndent();
  }

  private Classz classz;

  private void decodeIndent() {
    Intent mintent = getIntent();
    mSelectedUserId = new ArrayList<Integer>();
    mPreStepSelectedUserId = new ArrayList<Integer>();
    // The class id defaults to 0 when the extra is absent, and it prefixes every result string.
    mClassId = mintent.getIntExtra("classId", 0);
    if (mintent.hasExtra("userId"))
      mPreStepSelectedUserId = mintent.getIntegerArrayListExtra("userId");
    if (mintent.hasExtra("classz")) {
      classz = (Classz) mintent.getSerializableExtra("classz");
      // initUI runs only when the "classz" extra is present. Without it the list stays empty and
      // no message is shown.
      mUserList = classz.getUserList();
      initUI();
    }
  }

  public void back(){
    finish();
  }

  public void complete() {
    Intent intent = getIntent();
    ArrayList<String> intentList = new ArrayList<String>();
    User user;
    if (mSelectedMap != null && mSelectedMap.size() > 0) {
      // Each key i is taken as an index into mUserList, so the map is expected to hold consecutive
      // positions from 0.
      for (int i = 0; i < mSelectedMap.size(); i++) {
        if (mSelectedMap.get(i))// 选中
        {
          user = mUserList.get(i);
          // For example, class 3 and user 17 give "3ì17ì" followed by the user's true name.
          intentList.add(mClassId + "ì" + user.getUserId() + "ì"
                  + user.getTrueName());
          mSelectedUserId.add(user.getUserId());
        }
      }
    }
    // The launching intent is reused, so its original extras go back to the caller along with the
    // results.
    intent.putStringArrayListExtra("strList", intentList);
    // The selected user ids travel under the key "classId", so the caller must read them with that
    // key.
    intent.putIntegerArrayListExtra("classId", mSelectedUserId);
    setResult(RESULT_OK, intent);
    finish();

  }

  /** 全选 **/
  protected static final int ALLSELECTED = 1001;
  /** 不是全选 **/
  protected static final int NOTALLSELECTED = 1002;
  /**
   * Set just before the handler unchecks the box, so the listener skips clearing every row once.
   * The listener then resets it.
   */
  private boolean flag;// 防止checkbox冲突

  private void initHandler() {
    handler = new AppHandler(mContext) {
      @Override
      public void dispatchMessage(Message pMsg) {
        switch (pMsg.what) {
          case ALLSELECTED:
            // Checking the box here also runs its listener, which marks every row selected and
            // redraws the list.
            if (!mSelectedAllView.isChecked()) {
              mSelectedAllView.setChecked(true);
            }
            break;
          case NOTALLSELECTED:
            if (mSelectedAllView.isChecked()) {
              // Without the flag, unchecking the box because one row was cleared would clear all
              // the other rows too.
              flag = true;
              mSelectedAllView.setChecked(false);
            }
            break;
        }
        super.dispatchMessage(pMsg);
      }
    };
  }

  protected void initUI() {
    // With no users, a toast is shown and no adapter or select-all listener is set.
    if (mUserList == null || mUserList.size() == 0) {
      ToastUitl.showShort("人员获取错误，请重试");
    } else {
      mAdapter = new UserListAdapter(mContext, mUserList, handler,
              mPreStepSelectedUserId);
      mListView.setAdapter(mAdapter);
      mSelectedMap = (HashMap<Integer, Boolean>) mAdapter.getSelectedMap();

      mSelectedAllView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
          if (flag) {
            flag = false;
          } else {
            if (isChecked) {// 全选
              // Only keys 0 to size-1 are written; notifyDataSetChanged then redraws the rows from
              // the map.
              for (int i = 0; i < mSelectedMap.size(); i++) {
                mSelectedMap.put(i, true);
              }
            } else {// 全不选
              for (int i = 0; i < mSelectedMap.size(); i++) {
                mSelectedMap.put(i, false);
              }
            }
            mAdapter.notifyDataSetChanged();
          }

        }
      });
    }

  }

}
