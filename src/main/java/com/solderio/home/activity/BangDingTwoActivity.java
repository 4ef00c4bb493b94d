/*
 * Lets the signed-in user pick accounts from a shared static list, confirm with an SMS code, and
 * submit the chosen account relations to the server. onCreate inflates the layout, builds the
 * handler, binds views through ButterKnife, prepares a 120-second countdown and then runs initUI,
 * which fills the list and sets the title and tip from the "from" extra. Each list row toggles its
 * entry's flag and adds or removes the entry in the static listCheckUser, and role checks may open
 * a tip or relationship dialog first. getValidCode starts the countdown and requests a code, the
 * handler stores the code, and complete compares it with the typed text and posts the selection; a
 * success message broadcasts MyEvent and closes the screen.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.GetUnRelationListBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.fragment.ContactTipDialogFragment;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.RelationShipIdAlertDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BangDingTwoActivity extends BaseActivity {
    public ListViewForScrollView listName;
    public EditText mSMSText;
    public EditText mNickname;
    public TextView tv_getsms;
    public TextView dianji_tips;
    public TextView textView_title;
    //是否正在获取验证码
    private boolean isGetValidCode;
    private Context mContext;
    private Handler handler;
    private TimeCount time;
    /**
     * Expected code, set only from msg.obj in the handler; complete compares the typed text to it
     * exactly.
     */
    private String mValidCode = "";
    private String mValidCode2 = "";
    private String mUserNameText;
    public static final int NICHENG =11;
    /**
     * Static, so every instance shares it; the handler's nickname branch reads it and drops the
     * message while it is true.
     */
    public static boolean nameAvailable = true;// 用户名是否可用
    private String relationShipId;
    /**
     * Static data shared across instances that lasts past this activity; MyAdapter renders it
     * directly and initUI takes its first entry.
     */
    public static List<GetUnRelationListBean.UserListBean> list = new ArrayList<GetUnRelationListBean.UserListBean>();
    /**
     * Accounts the user has ticked, added by the adapter's listener and removed by removeUser;
     * complete sends one relation per entry.
     */
    public static List<GetUnRelationListBean.UserListBean> listCheckUser = new ArrayList<>();
    private DialogFragment mProgressDialog;
    private RelationShipIdAlertDialog builder2;
    private ContactTipDialogFragment contentInfoDialogFragment;
    RelativeLayout relativeLayout4 ;
    public TextView kaoqin_guanlian_tip_tv;
    /**
     * Defaults to an empty string, so the comparisons with "SwitchAccountActivity" run on a
     * non-null value when no extra is passed.
     */
    private String mFrom ="";
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before ButterKnife.inject finds views, mContext
        // must be set before initHandler passes it to AppHandler, and initUI runs after inject
        // because it writes to bound views.
        setContentView(R.layout.activity_bagnding_two);

        mContext = this;
        initHandler();
        ButterKnife.inject(this);
        // 120000 ms in total with 1000 ms ticks, so the label counts down from about 119. For
        // example, 119500 ms left shows 119500 / 1000 = 119.
        time = new TimeCount(120000, 1000);

        initUI();
        isGetValidCode = false;
        relativeLayout4 = (RelativeLayout) findViewById(R.id.rl4);
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Every incoming message first closes the progress dialog, so any reply, success
                // or failure, ends the wait that complete started.
                BangDingTwoActivity.this.dismissDialog(mProgressDialog);
                switch (msg.what) {
                    // These three branches clear isGetValidCode so that getValidCode accepts a new
                    // request; the middle one also keeps msg.obj as the code that complete checks
                    // against.
                    case 4352:
                        isGetValidCode = false;
                        break;
                    case 269488144:
                        mValidCode = (String) msg.obj;
                        isGetValidCode = false;
                        break;
                    case 269488145:
                        ToastUtils.show(BangDingTwoActivity.this, "获取验证码失败");
                        isGetValidCode = false;
                        break;
                    case BangDingTwoActivity.NICHENG:
                        //昵称校验
                        if (nameAvailable) {
                            // Returning here skips super.dispatchMessage, so handling of an
                            // available name ends with no action.
                            return;
                        }
                        ToastUtils.show(mContext, "用户名重复请重新输入");
                        // Puts the cursor back in the nickname field so the user can type another
                        // name.
                        mNickname.setFocusableInTouchMode(true);
                        mNickname.requestFocus();
                        break;
                    case 554696704:
                        ToastUtils.show(mContext, msg.obj + "");
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, msg.obj + "");
                        break;
                    case 269484032:
                        ToastUtils.show(mContext, "关联成功");
                        // Posts a MyEvent with updataBangDing set so EventBus subscribers can
                        // refresh, then closes this screen.
                        MyEvent myEvent = new MyEvent();
                        myEvent.setUpdataBangDing(true);
                        EventBus.getDefault().post(myEvent);
                        finish();
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    private void initUI() {
        // list is created non-null, so this branch runs. list.get(0) therefore needs at least one
        // entry, and that entry becomes checkUser, the account that getValidCode requests a code
        // for.
        if (list !=null){
            checkUser = list.get(0);
            listName.setAdapter(new MyAdapter());
        }
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("from")){
            mFrom = intent.getStringExtra("from");
        }
        // Only the extra "SwitchAccountActivity" hides the tip and uses the switching title; any
        // other value, or none, shows the tip with the other title.
        if (mFrom.equals("SwitchAccountActivity")){
            textView_title.setText("账号切换关联");
            kaoqin_guanlian_tip_tv.setVisibility(View.GONE);
        }else {
            textView_title.setText("考勤账号关联");
            kaoqin_guanlian_tip_tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching tv_getsms after the views
        // are gone. Clearing the handler drops pending replies that would otherwise toast or call
        // finish on a destroyed screen.
        if (time != null) {
            time.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public void back(View view) {
        finish();
    }

    public void cancel(View view) {
        finish();
    }

    public void getValidCode(View view) {
        // isGetValidCode blocks a second request until the handler clears it on a reply. The
        // countdown starts before the request returns and runs whatever the outcome.
        if (isGetValidCode) {
            ToastUtils.show(view.getContext(), getString(R.string.isget_validcode));
        } else {
            time.start();
            isGetValidCode = true;
            // The code is requested for checkUser's user id, and the reply arrives as a message on
            // handler.
            ApiClient.GetValidCode(mAppContext, checkUser.getUserId(), handler);
        }

    }

    public void complete(View view) {
        // Checks run in order: a blank entry is rejected first, then any text that differs from
        // mValidCode. Only an exact match reaches the submit path.
        mValidCode2 = mSMSText.getEditableText().toString();

        if (StringUtils.isBlank(mValidCode2)) {
            ToastUtils.show(view.getContext(), "验证码不能为空");
        } else if (!mValidCode.equals(mValidCode2)) {
            ToastUtils.show(view.getContext(), "请输入正确验证码");
        }else {
            // The handler closes this dialog when the server replies. The empty-selection branch
            // below closes it itself because no request is sent.
            mProgressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, "正在绑定");
            try {
                JsonArray relationList ;
                JsonObject params = new JsonObject();//所有参数
                relationList = new JsonArray();

                if (listCheckUser.size() > 0) {
                    for (int i =0;i<listCheckUser.size();i++) {

                        GetUnRelationListBean.UserListBean userListBean = listCheckUser.get(i);
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("UserId", ""+userListBean.getUserId());
                        jsonObject1.put("RelationShipId", userListBean.getRelationShipId());

                        // Each selected account becomes one string of user id and relation id
                        // joined by a comma; for example, user 57 with relation 3 gives "57,3".
                        relationList.add(userListBean.getUserId()+","+userListBean.getRelationShipId());

                    }
                }else {
                    com.solderio.home.tools.ToastUtils.show("请选择账号");
                    dismissDialog(mProgressDialog);
                    return;
                }

                // The body is {"RelationList": [...]}, sent with auth token parameters; the
                // outcome comes back through handler.
                params.add("RelationList", relationList);
                ApiClientNew.okHttpPostBuildAll(mContext, URLs.ADDUSERRELATION, handler,
                        ApiClientNew.setAuthTokenParams(), null, params,null);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

/**
 * 提示所选账号不是学生账号
 */
private void initContactDialog(String subTitle, final int position) {

    // One fragment instance is reused for every call, and its title, texts and callbacks are set
    // again each time.
    if (contentInfoDialogFragment == null) {
        contentInfoDialogFragment = new ContactTipDialogFragment();
    }

    contentInfoDialogFragment.setTitle(subTitle);
    contentInfoDialogFragment.setTip( "   备注：教职工可以关联学生账号\n        学生仅能关联学生账号");
    contentInfoDialogFragment.setNo("返回");
    contentInfoDialogFragment.setYes("");
    // Both callbacks are empty, so pressing either button starts no action here.
    contentInfoDialogFragment.setOnDiaLogClick(new ContactTipDialogFragment.OnDialogClick() {
        @Override
        public void no() {
        }

        @Override
        public void yes() {

        }

    });

    // A call while the fragment is already added dismisses it instead of showing it again.
    if (contentInfoDialogFragment.isAdded()) {
        contentInfoDialogFragment.dismiss();
    } else {
        if (contentInfoDialogFragment == null || !contentInfoDialogFragment.isAdded()) {
            contentInfoDialogFragment.show(getFragmentManager(), "");
        }
    }
}

    /**
     * Reads the static list directly, so changes to it appear after notifyDataSetChanged; item ids
     * are positions.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each row gets
            // a fresh RadioButton and listener.
            View inflate = View.inflate(mContext, R.layout.findpwdnextactivity_list_item, null);
            final RadioButton button = (RadioButton) inflate.findViewById(R.id.radio);
            final GetUnRelationListBean.UserListBean user = list.get(position);
            SpannableStringBuilder style = new SpannableStringBuilder();
            style.append(user.getKindergartenName());
            style.append("\n用户名：");
            style.append(user.getUserName());
            // The grey span starts after the kindergarten name and ends at the end of the text.
            // With a 2-character name and a 2-character user name, the text is 2 + 1 + 4 + 2 = 9
            // characters long, so positions 2 to 9 (the line break and the user-name line) are
            // grey.
            ForegroundColorSpan span = new ForegroundColorSpan(
                    Color.parseColor("#FFB7B7B6"));
            String string1 = user.getKindergartenName();
            String string2 = user.getKindergartenName() + "\n" + "用户名：" + user.getUserName();
            style.setSpan(span, string1.length(), string2.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            button.setText(style);
            Drawable drawable_b = AppContext.appContext.getResources().getDrawable(R.drawable.danxuan_b);
            Drawable drawable_a = AppContext.appContext.getResources().getDrawable(R.drawable.danxuan_a);
            drawable_a.setBounds(0, 0, drawable_a.getMinimumWidth(), drawable_a.getMinimumHeight());
            drawable_b.setBounds(0, 0, drawable_b.getMinimumWidth(), drawable_b.getMinimumHeight());
            // The left icon follows user.flag, not the button's own checked state, so a row shows
            // whatever the flags hold when it is built.
            if (user.flag) {
                button.setCompoundDrawables(drawable_a, null, null, null);

            } else {
                button.setCompoundDrawables(drawable_b, null, null, null);
            }
            // Entries that can't be selected are drawn grey but stay clickable; the listener turns
            // them away with a toast.
            if (user.isIsAllowSelect()) {
                button.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
            } else {
                button.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray));
            }
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (list == null) {
                        return;
                    }
                    // When the screen is opened from account switching, only the allow-select
                    // check applies; the role and student checks are skipped.
                    if (mFrom.equals("SwitchAccountActivity")) {
                        // Selection toggles on user.flag rather than isChecked: a ticked entry is
                        // unticked and removed from listCheckUser, and an unticked one is added.
                        if (user.flag) {
                            user.flag = false;
                            list.get(position).flag = false;
                            removeUser(user);
                            notifyDataSetChanged();
                        } else {
                            if (user.isIsAllowSelect()) {
                                user.flag = true;
                                list.get(position).flag = true;
                                listCheckUser.add(user);
                                notifyDataSetChanged();
                            } else {
                                com.solderio.home.tools.ToastUtils.show("已关联过的账号，请勿重复选择！");
                                user.flag = false;
                                list.get(position).flag = false;
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (user.flag) {
                            user.flag = false;
                            list.get(position).flag = false;
                            removeUser(user);
                            notifyDataSetChanged();
                        } else {
                            if (user.isIsAllowSelect()) {
                                //判断另一权限
                                if (mUser.getRoleId() == 16  && !user.isIsStudent()) {
                                    user.flag = false;
                                    initContactDialog("    你申请关联的账号不是学生权限，请确认！", position);
                                    list.get(position).flag = false;
                                    notifyDataSetChanged();
                                    return;
                                } else if (mUser.getRoleId() != 16 && user.isIsStudent()) {
                                    //学生权限，教师可关联到学生，不能反过来，学生不可选
                                    builder2 = new RelationShipIdAlertDialog(mContext).builder();
                                    builder2.iniData(user);
                                    // Pressing "返回" leaves the entry unticked and redraws the
                                    // list.
                                    builder2.setNegativeButton("返回", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    user.flag = false;
                                                    list.get(position).flag = false;
                                                    notifyDataSetChanged();
                                                }
                                            }).setPositiveButton("确定关联", new View.OnClickListener() {
                                                        // The entry is ticked only on confirm. The chosen
                                                        // aid is parsed as an int and stored as the entry's
                                                        // relation id, then the entry joins listCheckUser.
                                                        // Integer.parseInt throws NumberFormatException if
                                                        // aid is not numeric.
                                                        @Override
                                                        public void onClick(View v) {
                                                            // 按关联关系构造关联List，格式：1233,2
                                                            ActivityInfo activityInfo = builder2.getSaveData();
                                                            relationShipId = activityInfo.getAid();
                                                            user.setRelationShipId(Integer.parseInt(relationShipId));
                                                            list.get(position).setRelationShipId(Integer.parseInt(relationShipId));
                                                            user.flag = true;
                                                            list.get(position).flag = true;
                                                            listCheckUser.add(user);

                                                            notifyDataSetChanged();
                                                        }
                                                    });
                                            //设置弹出框
                                            builder2.setTitle("请选择")
                                                    .setMessage("请问您是"+user.getTrueName()+"的：").setPoint("确认关联？");
                                            builder2.show();
                                } else {
                                    user.flag = true;
                                    list.get(position).flag = true;
                                    listCheckUser.add(user);
                                }
                                // Also runs right after the relationship dialog opens and before
                                // the user answers, so that redraw still shows the entry unticked.
                                notifyDataSetChanged();
                            } else {
                                com.solderio.home.tools.ToastUtils.show("已关联过的账号，请勿重复选择！");
                                user.flag = false;
                                list.get(position).flag = false;
                                notifyDataSetChanged();
                            }

                        }
                    }
                }
            });
            return inflate;
        }
    }

    private GetUnRelationListBean.UserListBean checkUser;

    /**
     * Removes entries whose user id equals the given one, compared with ==; it runs when a ticked
     * row is unticked.
     */
    private void removeUser(GetUnRelationListBean.UserListBean user) {
        if (listCheckUser.size() > 0) {
            for (int i = 0; i < listCheckUser.size(); i++) {
                if (listCheckUser.get(i).getUserId() == user.getUserId()){
                    listCheckUser.remove(i);
                    }
            }
        }
    }

    /**
     * Makes user the current account, fills the nickname field, and installs a focus listener that
     * checks the name when focus leaves the field.
     */
    private void resetName(final GetUnRelationListBean.UserListBean user) {
        checkUser = user;
        mUserNameText = checkUser.getUserName();
        final String nickName = checkUser.getUserName();
        // The non-short-circuit | evaluates both tests; a blank name or one equal to mUserNameText
        // gives an empty field with a hint.
        if (StringUtils.isBlank(nickName) | TextUtils.equals(nickName, mUserNameText)) {
            mNickname.setHint("您暂未设置用户名，请点击设置");
            dianji_tips.setVisibility(View.GONE);
            mNickname.setText("");
        } else {
            dianji_tips.setVisibility(View.VISIBLE);
            mNickname.setText(nickName);
        }
        mNickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dianji_tips.setVisibility(View.GONE);
                    // 此处为得到焦点时的处理内容
                    if (StringUtils.isBlank(nickName) | TextUtils.equals(nickName, mUserNameText)) {
                        mNickname.setHint("");
                    } else {
                        if (StringUtils.isBlank(mNickname.getText().toString())) {
                            mNickname.setText(checkUser.getUserName());
                        }
                    }
                } else {
                    // When focus leaves, the tip returns, an empty field is refilled with the
                    // account's user name, and the text without "(点击可修改)" is checked.
                    dianji_tips.setVisibility(View.VISIBLE);
                    if (StringUtils.isBlank(mNickname.getText().toString())) {
                        mNickname.setText(checkUser.getUserName());
                    }
                    //获取焦点到失去焦点，此部分为失去焦点之后处理内容
                    String trim = mNickname.getText().toString().replace("(点击可修改)", "");
                    // Names over 20 characters get only a toast; for example, 21 characters sends
                    // no check, while 20 or fewer send Nick_check, whose reply comes to handler.
                    if (trim.length() <= 20) {
                        ApiClient.Nick_check(mAppContext, trim, checkUser.getUserId(), handler);
                        mNickname.setHint(null);
                    } else {
                        ToastUtils.show(mContext, "用户名最长为20位字符");
                    }
                }
            }
        });
        // Clears any code typed for the previously selected account.
        mSMSText.setText("");
    }

    /* 输入短信验证码120s倒计时
    */
    class TimeCount extends CountDownTimer {
        /**
         * Drives tv_getsms during the wait: each tick disables it and shows the seconds left, and
         * the finish re-enables it with the resend text. Clickability, not isGetValidCode, is what
         * reopens the button after the countdown.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tv_getsms.setText("重新发送");
            tv_getsms.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tv_getsms.setClickable(false);
            // Integer division truncates, so 1500 ms left shows 1.
            tv_getsms.setText(millisUntilFinished / 1000 + "S后可重新发送");
        }
    }
}
