/*
 * Hosts a tabbed list of nursery records: a ViewPager showing either one class page or three pages
 * (own, class, kindergarten share), with a radio group kept in step with the pager. The layout is
 * picked only after a role-allowance request returns, so me, nursery and share stay null until
 * then, and most uses check them for null. A static AppHandler receives API results (tab labels,
 * the new-message badge, reply outcomes) and drives the emoji reply bar. EventBus events and
 * activity results call update() on the fragments that exist, in most paths only the one whose tab
 * is checked. onCreate must build the handler before any ApiClient call that is passed it.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.event.EventBabyAtNursery;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.BabyAtMeFragment;
import com.solderio.home.fragment.BabyAtNurseryFragment;
import com.solderio.home.fragment.BabyAtNurseryShareFragment;
import com.solderio.home.tools.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BabyAtNurseryActivity extends BaseFragmentActivity implements OnSendClickListener {
    public static final int ADD_RECORD      = 10010;
    /**
     * Request code passed by addRecord; onActivityResult does not test it but hands it on to the
     * fragments.
     */
    public static final int NURSERY_LIST_RESULT = 10011;

    /**
     * These fields are public because the generated injector assigns them directly, so their names
     * and types must match its casts.
     */
    public TextView         title;
    public ImageView        iv_pen;
    public ViewPager        viewPager;
    public RadioGroup       radioGroup;
    public RadioButton      rBMe;
    public RadioButton      rBNursery;
    public RadioButton      rBShare;
    public ImageView        newMsg;
    public TextView         tv_caogao;
    public RelativeLayout   mReplyLayout;

    private KJEmojiFragment emojiFragment;

    /**
     * Static, so all instances share one handler; each onCreate replaces it, and its callbacks
     * then act on the instance that built it most recently.
     */
    private static Handler         handler;

    /**
     * Record being replied to; it is set from msg.obj by message 269549824 and read by replyBbs
     * and the reply-success branch.
     */
    protected GrowthNursery mReplyNursery;
    /**
     * Read from the launching intent; the shown code only logs it.
     */
    private boolean isAddView;
    /**
     * Holds the "item" extra, which overrides the starting page in initMult.
     */
    private int meItem = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_at_nursery);
        ButterKnife.inject(this);
        // Registration comes before the post, so this activity's own MyEvent subscribers also
        // receive the event posted next.
        EventBus.getDefault().register(this);

        MyEvent event = new MyEvent(true);
        EventBus.getDefault().post(event);
        // Must come before the two ApiClient calls below, which receive handler; otherwise they
        // would get null or a handler built by an earlier instance.
        initHandler();
        isAddView = getIntent().getBooleanExtra("isAddView", false);
        // 请求标签的title
        ApiClient.GetBabykgTitle(mAppContext, handler);
        title.setText(AppConfig.MENU_BABYNURSERY);

        emojiFragment = new KJEmojiFragment();
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.rl_reply, emojiFragment).commit();


        // No pages exist yet; the allowance response calls initSingle or initMult, and until then
        // the pager has no adapter.
        allowBabykgShare();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes onto the radio buttons: 0 is own, 1 is class, any higher position
                // is share. Checking a button fires its listener, which selects the same page
                // again and calls update() on that fragment.
                if (position == 0) {
                    rBMe.setChecked(true);
                    rBNursery.setChecked(false);
                    rBShare.setChecked(false);
                } else if (position == 1){
                    rBMe.setChecked(false);
                    rBNursery.setChecked(true);
                    rBShare.setChecked(false);
                } else {
                    rBMe.setChecked(false);
                    rBNursery.setChecked(false);
                    rBShare.setChecked(true);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rBMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Acts only when the button becomes checked. The null check covers single-page
                // mode and the time before the allowance response; for example, in single mode
                // page 0 checks rBMe, but me is null, so nothing else happens.
                if (isChecked) {
                    if (viewPager != null && me != null) {
                        viewPager.setCurrentItem(0);
                        me.update();
                    }
                }
            }
        });

        rBNursery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    if (viewPager != null && nursery != null) {
                        viewPager.setCurrentItem(1);
                        nursery.update();
                    }
                }
            }
        });

        rBShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    if (viewPager != null && share != null) {
                        viewPager.setCurrentItem(2);
                        share.update();
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(MyEvent mBabyPublicActivityRemoveNewEvent) {
        // When the flag is set, refreshes every page that exists, whatever tab is selected, unlike
        // upData, which refreshes only the checked tab.
        if(mBabyPublicActivityRemoveNewEvent.isBabyAtNurseryPulishActivityChangeNew()){
            if (viewPager != null && me != null ) {
                me.update();
            }
            if (viewPager != null && nursery != null) {
                nursery.update();
            }
            if (viewPager != null && share != null) {
                share.update();
            }

        }
    }

    public void toCaoGao(View view) {
        Intent intent = new Intent(mContext, MyDraftListActivity.class);
        intent.putExtra("listToCao", true);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity2(EventBabyAtNursery mEvent) {
        // Only module id 1 with the viewer-update flag reaches the share page, which reloads
        // through a direct onResume call.
        if (mEvent.EventModluId == 1) {
            if (mEvent.updataShareSelectedViewers) {
              share.onResume();
            }
        }
    }

    private BabyAtMeFragment me;
    private BabyAtNurseryFragment nursery;
    private BabyAtNurseryShareFragment share;

    /**
     * Requests role allowance 1008. initMult runs only when the response has Status 200 and a true
     * Data; each of the three failure callbacks and every other success shape fall back to
     * initSingle. Example: {"Status":200,"Data":false} leads to initSingle.
     */
    private void allowBabykgShare() {
        ApiClient.getRoleAllows(mAppContext, 1008,
                handler, new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        initSingle();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        initSingle();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray errorResponse) {
                        initSingle();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        if (response.has("Status")) {
                            if (response.optInt("Status") == 200) {
                                Debug.e("allowBabykgShare", response.toString());
                                if (response.has("Data")) {
                                    if (response.optBoolean("Data", false)) {
                                        initMult();
                                    } else {
                                        initSingle();
                                    }
                                } else {
                                    initSingle();
                                }
                            } else {
                                initSingle();
                            }
                        } else {
                            initSingle();
                        }

                    }
                });
    }

    /**
     * Only the class fragment is created and shown as the single page, so me and share stay null
     * and the null-checked paths skip them.
     */
    private void initSingle() {
        radioGroup.setVisibility(View.GONE);
        nursery = BabyAtNurseryFragment.newInstance(true);
        // With a count of 1, getItem returns nursery for its only position.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), 1));
    }

    /**
     * Creates all three pages and an adapter of count 3; an offscreen limit of 3 keeps every page
     * alive. The starting page is then chosen from the intent.
     */
    private void initMult() {
        radioGroup.setVisibility(View.VISIBLE);
        me = BabyAtMeFragment.newInstance();
        nursery = BabyAtNurseryFragment.newInstance(true);
        share = BabyAtNurseryShareFragment.newInstance();
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), 3));
        viewPager.setOffscreenPageLimit(3);

        // 角色5~8且（角色8/9时班级id不为空）默认显示自己的，否则显示分享
        boolean flag =!(mUser.getRoleId() >=5 && mUser.getRoleId() <= 8) ||
                (mUser.getRoleId() == 8 && TextUtils.isEmpty(PreferencesUtils.getString(mContext,"classIds")) )||
                        (mUser.getRoleId() == 9 && TextUtils.isEmpty(PreferencesUtils.getString(mContext,"classIds")) );


        Debug.e("isAddView", ""+isAddView);
        Debug.e("isAddView", ""+ PreferencesUtils.getString(mContext, "classIds"));
        Debug.e("isShareto", ""+getIntent().getBooleanExtra("isShare", false));

        Intent intent = getIntent();
        Debug.e("ModuleAdapter", "" + intent.getStringExtra("from"));
        // Starting page by priority: a "from" of ModuleAdapter (own or share by flag), then the
        // isShare extra, then a non-empty "did", otherwise own. performClick checks the button,
        // and its listener moves the pager and calls update().
        if (intent != null &&
                intent.hasExtra("from") &&
                TextUtils.equals("ModuleAdapter", "" + intent.getStringExtra("from"))) {
            if (!flag) {
                rBMe.performClick();
                viewPager.setCurrentItem(0);
            } else {
                // The share branches also require the three-page adapter before switching.
                if (rBShare != null && viewPager.getAdapter().getCount() == 3) {
                    rBShare.performClick();
                    viewPager.setCurrentItem(2);
                }
            }
            Debug.e("ModuleAdapter", "执行完成");
        } else if(getIntent().getBooleanExtra("isShare", false)){
            if (rBShare != null && viewPager.getAdapter().getCount() == 3) {
                rBShare.performClick();
                viewPager.setCurrentItem(2);
            }
        } else if (getIntent().hasExtra("did")&& !getIntent().getStringExtra("did").equals("")) {
            // The pager goes to page 0 first, then the click's listener moves it to page 1, so
            // this path ends on the class page.
            viewPager.setCurrentItem(0);
            rBNursery.performClick();
        } else {
            viewPager.setCurrentItem(0);
            rBMe.performClick();
        }

        Debug.e("ModuleAdapteritem", ""+intent.hasExtra("item"));

            // An "item" extra overrides the page picked above: 0 is own, 1 is class, any other
            // value is share; onPageSelected then updates the radio buttons.
            if (intent!=null&&intent.hasExtra("item")) {
                meItem = intent.getIntExtra("item", 0);
                if (meItem == 0) {
                    viewPager.setCurrentItem(0);
                } else if(meItem ==1){
                    viewPager.setCurrentItem(1);
                }else {
                    viewPager.setCurrentItem(2);
                }
            }



    }

    private void initHandler() {
        // Overrides dispatchMessage, so every message goes through this switch first and is then
        // passed to AppHandler's own dispatch at the end.
        handler = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {

                    case 269484049:
                        ToastUtils.show(mContext, "回复失败");
                        break;

                    case 269484048:
                        // Counts the reply locally instead of reloading, redraws that record on
                        // the share page, then hides the reply bar and keyboards.
                        mReplyNursery.setReplyCount(mReplyNursery
                                .getReplyCount() + 1);
                        ToastUtils.show(mContext, "回复成功");
                        share.notifyDataSetChanged(mReplyNursery);
                        toggleReplayLayout(true);
                        break;
                    case 269549824:
                        // msg.obj is cast to the record to reply to, and toggleReplayLayout(false)
                        // opens the bar if it is hidden or closes it if it is shown.
                        mReplyNursery = (GrowthNursery) msg.obj;
                        toggleReplayLayout(false);
                        break;
                    case 269484032:
                        // An Integer payload drives the badge: 3 shows it, 0 hides it. Any other
                        // payload is parsed as JSON of tab labels.
                        if(msg.obj instanceof Integer){
                            if((Integer)msg.obj!=0){
                                newMsg.setVisibility(View.VISIBLE);
                            }else{
                                newMsg.setVisibility(View.GONE);
                            }
                        }else {
                            try {
                                JSONObject obj = new JSONObject(
                                        msg.obj.toString());
                                // Each label replaces its tab text only when non-empty; optString
                                // returns "" for a missing key, so that tab keeps its current
                                // text. If the text does not parse as JSON, default labels are set
                                // instead.
                                if (!obj.optJSONObject("Data").optString("own").equals("")) {
                                    rBMe.setText(obj.optJSONObject("Data").optString("own"));
                                }
                                if(!obj.optJSONObject("Data").optString("ofclass").equals("")){
                                    rBNursery.setText(obj.optJSONObject("Data").optString("ofclass"));
                                }
                                if(!obj.optJSONObject("Data").optString("ofkindergarten").equals("")){
                                    rBShare.setText(obj.optJSONObject("Data").optString("ofkindergarten"));
                                }
                            } catch (JSONException e) {
                                rBMe.setText("自己的");
                                rBNursery.setText(AppConfig.MENU_BABYNURSERY);
                                rBShare.setText(AppConfig.MENU_BABYNURSERY+"分享");
                                e.printStackTrace();

                            }

                        }
                        break;

                }
                // Runs for every message, including codes the switch does not list.
                super.dispatchMessage(msg);
            }
        };
    }

    public Handler getHandler() {
        // Builds the handler lazily; because it is static, the one returned may have been built by
        // another instance.
        if (handler == null) {
            initHandler();
        }
        return handler;
    }

    /**
     * Returns prebuilt fragment instances instead of creating new ones in getItem, and its count
     * is fixed when it is constructed.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        private int size;

        public PagerAdapter(FragmentManager fm, int size) {
            super(fm);
            this.size = size;
        }

        @Override
        public int getCount() {
            return size;
        }

        @Override
        public Fragment getItem(int position) {
            // With size 1 (no share right) every position returns the class fragment.
            if (size == 1) {
                return nursery;
            }
            if (position == 0) {
                return me;
            } else if(position ==1){
                return nursery;
            } else {
                return share;
            }
        }

    }

    public void updateShareFragment() {
        // Refreshes share only when the three-tab layout is shown and the share tab is selected.
        if (radioGroup.getVisibility() == View.VISIBLE && rBShare.isChecked()) {
            if (share != null) {
                share.update();
            }
        }
    }

    @Override
    protected void onResume() {
        // The static MainActivity.turn2Me flag is checked on every resume; super.onResume still
        // runs after finish is requested.
        if(MainActivity.turn2Me){
            finish();
        }
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataMy(MyEvent event){
        if (event.getIsNursery()){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public void addRecord(View view) {
        Intent intent = new Intent(this, BabyAtNurseryPulishActivity.class);
        intent.putExtra("BabyAtNurseryListActivity_Request", true);
        // The publish screen's result returns through onActivityResult under NURSERY_LIST_RESULT.
        startActivityForResult(intent, NURSERY_LIST_RESULT);
    }

    public void back() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upData(MyEvent myModule) {
        // Refreshes only the fragment whose tab is checked, and only if it exists.
        if (myModule.isNuMeShareFinish()) {
            if (me != null && rBMe.isChecked()) {
                me.update();
            }
            if (nursery != null && rBNursery.isChecked()) {
                nursery.update();
            }
            if (share != null&&rBShare.isChecked()) {
                share.update();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Extras are tested in this order: isShare, then nursery, then me. On isShare the pager
        // moves to share and share always gets the result; the other pages get it only if their
        // tab is checked.
        if (data != null && data.getBooleanExtra("isShare", false)) {
                viewPager.setCurrentItem(2);
                share.onActivityResult(requestCode, resultCode, data);
                if (me != null && rBMe.isChecked()) {
                    me.onActivityResult(requestCode, resultCode, data);
                }
                if (nursery != null && rBNursery.isChecked()) {
                    nursery.onActivityResult(requestCode, resultCode, data);
                }
        } else if (data != null && data.hasExtra("nursery")) {
            if (me != null&&rBMe.isChecked()) {
                me.onActivityResult(requestCode, resultCode, data);
            }
            if (nursery != null&&rBNursery.isChecked()) {
                nursery.onActivityResult(requestCode, resultCode, data);
            }
        } else if (data != null && data.hasExtra("me")) {
            if (nursery != null&&rBNursery.isChecked()) {
                nursery.onActivityResult(requestCode, resultCode, data);
            }
            if (me != null&&rBMe.isChecked()) {
                me.onActivityResult(requestCode, resultCode, data);
            }
        }

        // Uses the same mapping as the intent's "item": 0 is own, 1 is class, anything else is
        // share.
        if(data!=null&&data.hasExtra("item")){
            int item = data.getIntExtra("item", 0);
            if(item==0){
                viewPager.setCurrentItem(0);
            }else if(item==1){
                viewPager.setCurrentItem(1);
            }else {
                viewPager.setCurrentItem(2);
            }
        }

        // An "update" extra refreshes the fragment of the checked tab.
        if (data != null && data.getBooleanExtra("update", false)) {
            if (me != null && rBMe.isChecked()) {
                me.update();
            }
            if (nursery != null&&rBNursery.isChecked()) {
                nursery.update();
            }
            if (share != null&&rBShare.isChecked()) {
                share.update();
            }
        }
        // Called last so FragmentActivity can still deliver results of requests the fragments
        // started themselves.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示或隐藏回复布局
     *
     * @param isHide 为true时隐藏，否则切换显示状态
     */
    protected void toggleReplayLayout(boolean isHide) {
        if (isHide) {
            // Hiding closes the emoji and soft keyboards before the bar is hidden.
            if (emojiFragment != null){
                emojiFragment.hideAllKeyBoard();
            }

            mReplyLayout.setVisibility(View.GONE);
        } else {
            if (mReplyLayout.getVisibility() == View.GONE) {
                mReplyLayout.setVisibility(View.VISIBLE);
                // Showing gives the input field focus, then asks for the soft keyboard 308 ms
                // later on the Timer's own thread; the timer cancels itself after that one run.
                emojiFragment.mEt.setFocusable(true);
                emojiFragment.mEt.setFocusableInTouchMode(true);
                emojiFragment.mEt.requestFocus();
                final Timer timer = new Timer();
                TimerTask timertask = new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) emojiFragment.mEt.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(emojiFragment.mEt, 0);
                        timer.cancel();
                    }
                };
                timer.schedule(timertask,308);
            } else {
                // When the bar is already visible, a non-hide call closes it like the hide branch.
                if (emojiFragment != null)
                   {
                       emojiFragment.hideAllKeyBoard();
                   }
                mReplyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 发送回复
     *
     * @param text 回复的内容
     */
    public void replyBbs(String text) {
        // Blank text or no selected record shows a toast and returns without a request; otherwise
        // the comment is built from the current user, with type 11 and the current time plus zone
        // offset, and sent with handler, which receives the outcome.
        if (StringUtils.isBlank(text)) {
            cn.trinea.android.common.util.ToastUtils.show(mContext, "回复不能为空");
            return;
        }
        if (mReplyNursery == null) {
            cn.trinea.android.common.util.ToastUtils.show(mContext, "回复失败");
            return;
        }

        Comment comment = new Comment();
        comment.setUserId(mUser.getUserId());
        comment.setTrueName(mUser.getTrueName());
        comment.setContent(text);
        comment.setType(11);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("Z"); // 获得时区，比如东八区，输出+0800
        String time = TimeUtils.getCurrentTimeInString(simpleDateFormat);
        comment.setAddTime("/Date(" + TimeUtils.getCurrentTimeInLong() + "+" + time + ")/");
        ApiClient.AddComment(mAppContext, mReplyNursery, comment, handler);
    }

    @Override
    public void onClickSendButton(Editable text) {
        // The input is cleared even when replyBbs rejects the text; blank text, for example, shows
        // the toast and the field is still emptied.
        replyBbs(text.toString());
        text.clear();
    }

    @Override
    public void onClickFlagButton() {

    }

}
