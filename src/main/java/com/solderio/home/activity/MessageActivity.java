/*
 * Hosts three notice lists in a ViewPager, each a NoticeListFragment given its tab number (1 to 3)
 * and the starting page from the launching intent. Title labels, and the indicator lines under
 * them, mirror the selected page. mCurrentIndex tracks that page as page + 1 so it matches the tab
 * numbers used as keys in mMessageMap, which the fragments fill through onInitSucceed. The edit
 * and send buttons start child activities whose results return in onActivityResult, either to
 * refresh a tab's list or to switch tabs. Replies use the emoji fragment inside rl_reply: a
 * handler message opens the panel for a message, the send button passes the text to ApiClient, and
 * the shared static handler receives the outcome.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.MessageFragmentAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.EventBusSerchConstant;
import com.solderio.home.bean.MessageList;
import com.solderio.home.bean.Messagez;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.NoticeListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends BaseFragmentActivity implements NoticeListFragment.MessageListInitCallBack, OnSendClickListener {

    /**
     * Static reference to the live instance; onDestroy clears it only while it still points at
     * that instance.
     */
    public static MessageActivity activity;

    private static final String PAGE_INDEX = "page_index";

    /**
     * Tab labels taken from the first three children of layout_container; each array index equals
     * a ViewPager page index.
     */
    private TextView[] arrTitle = null;

    public TextView mEditView;

    public RelativeLayout mReplyLayout;

    public TextView tv_title;
    public TextView tv_search;
    public EditText et_content;

    private ViewPager mViewPager;

    private Context mContext;

    private ViewPagerChangeListener mChangeListener;

    /**
     * Static, so the handler built by the latest onCreate replaces any earlier one and is the one
     * getHandler returns.
     */
    private static Handler handler;

    private List<Fragment> list = null;
    private ImageView[] arr_lines = null;

    private LinearLayout layout_container;

    private KJEmojiFragment emojiFragment;
    /**
     * Messages per tab, keyed by tab number 1 to 3 rather than page index, filled by onInitSucceed
     * and replaced after an edit result.
     */
    private Map<Integer, List<Messagez>> mMessageMap = new HashMap<Integer, List<Messagez>>();

    private Messagez mReplyMessage;

    /**
     * Tab number of the visible page (page index + 1), updated by onPageSelected.
     */
    private int mCurrentIndex = 1;

    private Fragment fragment1, fragment2, fragment3;

    private int startPage = 0;

    /**
     * page_index is a ViewPager page index, where 0 opens the first tab.
     */
    public static void start(Context context, int page_index) {
        Intent _intent = new Intent(context, MessageActivity.class);
        _intent.putExtra(PAGE_INDEX, page_index);
        context.startActivity(_intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        mContext = this;
        // initParams must run before initViewPager, because the fragment arguments and the first
        // page read startPage. Injection and the two array builders must run before the pager gets
        // its listener, because onPageSelected uses tv_title, arrTitle and arr_lines.
        initParams();
        initHandler();
        ButterKnife.inject(this);
        initIndicateLine();
        initTab();
        initViewPager();
        MessageActivity.activity = this;

        emojiFragment = new KJEmojiFragment();
        // The emoji input fragment fills the reply panel, which toggleReplayLayout shows and
        // hides.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_reply, emojiFragment).commit();
    }

    private void search() {


        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tv_search.getWindowToken(), 0); //强制隐藏键盘

        //EventBus 发送处理搜索事件变量
        EventBusSerchConstant constant = new EventBusSerchConstant();
        // Concatenation turns the Editable into a String, so an empty field yields an empty input.
        constant.setInput("" + et_content.getText());
        constant.setShuaxin(true);
        // Posted on the default EventBus; subscribers to EventBusSerchConstant carry out the
        // search.
        EventBus.getDefault().post(constant);
    }


    /**
     * Click target bound to tv_search; the view argument is not used.
     */
    public void search(View view) {
        search();
    }

    private void initParams() {
        // Without the extra, the first page (0) is used.
        startPage = getIntent().getIntExtra(PAGE_INDEX, 0);
    }

    public Handler getHandler() {
        return handler;
    }

    private void initHandler() {
        // Overriding dispatchMessage means each case runs first, and super.dispatchMessage then
        // still lets AppHandler do its own handling.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // After a sent reply the panel is hidden, and when the message carries a
                    // Messagez, MessageDetailActivity opens with it as type 2.
                    case 269484048: // reply sent
                        ToastUtils.show(mContext, "回复成功");
                        toggleReplayLayout(true);
                        if (msg.obj instanceof Messagez) {
                            Messagez replyMsg = (Messagez) msg.obj;
                            Intent intent = new Intent(mContext, MessageDetailActivity.class);
                            replyMsg.setType(2);
                            intent.putExtra("replyMsg", replyMsg);
                            startActivity(intent);
                        }

                        break;

                    case 269484049: // reply failed
                        ToastUtils.show(mContext, "回复失败");
                        break;

                    // The target message is kept for replayMessage, and toggleReplayLayout(false)
                    // flips the panel, so a second request while it is open closes it.
                    case 269549824: // reply requested for a message
                        mReplyMessage = null;
                        mReplyMessage = (Messagez) msg.obj;
                        toggleReplayLayout(false);
                        break;
                    case 269549825: // hide reply layout
                        toggleReplayLayout(true);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Sends the current tab's list, wrapped in a serializable MessageList, and the tab number to
     * the editor. If that tab has not reported through onInitSucceed yet, the wrapped list is
     * null. The result returns under request code 1002.
     */
    public void editMessage() {
        Intent mIntent = new Intent(mContext, MessageEditActivity.class);
        Bundle bundle = new Bundle();

        MessageList list = new MessageList();
        list.setMsgList(mMessageMap.get(mCurrentIndex));

        bundle.putSerializable("messageList", list);
        mIntent.putExtra("index", mCurrentIndex);
        mIntent.putExtras(bundle);

        startActivityForResult(mIntent, 1002);
    }

    /**
     * Expects layout_indicateline to hold at least three ImageView children. All start white and
     * the first gets the selected colour, matching page 0.
     */
    private void initIndicateLine() {

        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_indicateline);

        arr_lines = new ImageView[3];
        for (int i = 0; i < arr_lines.length; i++) {

            arr_lines[i] = (ImageView) layout.getChildAt(i);
            arr_lines[i].setTag(i);
            arr_lines[i].setBackgroundColor(getResources().getColor(R.color.white));

        }

        arr_lines[0].setBackgroundColor(getResources().getColor(R.color.login_divider));
    }

    /**
     * Each label's tag holds its page index so one listener shape can switch pages. The first
     * label starts disabled and coloured as selected.
     */
    private void initTab() {

        mViewPager = (ViewPager) findViewById(R.id.notice_pager);

        layout_container = (LinearLayout) findViewById(R.id.layout_container);

        arrTitle = new TextView[3];

        for (int i = 0; i < arrTitle.length; i++) {

            arrTitle[i] = (TextView) layout_container.getChildAt(i);

            arrTitle[i].setEnabled(true);

            arrTitle[i].setTextColor(getResources().getColor(R.color.black));

            arrTitle[i].setTag(i);

            arrTitle[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // false skips the scroll animation; the page change still reaches
                    // onPageSelected, which restyles the labels.
                    mViewPager.setCurrentItem((int) view.getTag(), false);

                }
            });

        }

        arrTitle[0].setEnabled(false);
        arrTitle[0].setTextColor(getResources().getColor(R.color.login_divider));

    }

    /**
     * The fragments differ only in tabindex 1, 2 and 3. List order ties page 0 to tab 1 and so on,
     * which onPageSelected and onActivityResult rely on.
     */
    private void initViewPager() {

        list = new ArrayList<Fragment>();
        fragment1 = new NoticeListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("tabindex", 1);
        bundle1.putInt("startPage", startPage);
        fragment1.setArguments(bundle1);
        fragment2 = new NoticeListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("tabindex", 2);
        bundle2.putInt("startPage", startPage);
        fragment2.setArguments(bundle2);
        fragment3 = new NoticeListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("tabindex", 3);
        bundle3.putInt("startPage", startPage);
        fragment3.setArguments(bundle3);


        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);


        // The limit counts pages on each side of the current one, so with 3 it keeps all three
        // fragments alive while another tab shows.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new MessageFragmentAdapter(getSupportFragmentManager(), list));

        mChangeListener = new ViewPagerChangeListener();

        mViewPager.addOnPageChangeListener(mChangeListener);

        // Called after the listener is attached, so a non-zero start page goes through
        // onPageSelected and sets the title, styling and mCurrentIndex. For page 0 the selection
        // does not change and the initial styling stays.
        mViewPager.setCurrentItem(startPage);

    }

    /**
     * The chosen tab comes back under request code 1001.
     */
    public void sendMessage(View view) {
        Intent mIntent = new Intent(mContext, SendMessageActivity.class);
        startActivityForResult(mIntent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only RESULT_OK results are handled; other results go straight to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // Here index goes directly to setCurrentItem as a page index, and the default
                    // 1 selects the second page.
                    int index = data.getIntExtra("index", 1);
                    mViewPager.setCurrentItem(index);
                    break;
                case 1002:
                    if (data.hasExtra("messageList")) {
                        // Example: an index of 2 with a list replaces map entry 2 and refreshes
                        // fragment2, the second page. Indexes above 3 only update the map.
                        int delteTabIndex = data.getIntExtra("index", 1);
                        MessageList messageList = (MessageList) data.getSerializableExtra("messageList");
                        if (delteTabIndex > 0 && messageList != null) {
                            mMessageMap.put(delteTabIndex, messageList.getMsgList());
                            switch (delteTabIndex) {
                                case 1:
                                    ((NoticeListFragment) fragment1).refreshData(messageList.getMsgList());
                                    break;
                                case 2:
                                    ((NoticeListFragment) fragment2).refreshData(messageList.getMsgList());
                                    break;
                                case 3:
                                    ((NoticeListFragment) fragment3).refreshData(messageList.getMsgList());
                                    break;
                            }
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Only the instance still registered clears the statics, so a newer instance's handler is
        // not torn down when an older one finishes.
        if (MessageActivity.activity == this) {
            MessageActivity.activity = null;
            if (handler != null) {
                // Dropping queued messages first stops pending reply outcomes from reaching a
                // handler whose activity is gone.
                handler.removeCallbacksAndMessages(null);
            }
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onInitSucceed(int tabIndex, List<Messagez> msgList) {
        mMessageMap.put(tabIndex, msgList);
    }

    public void replayMessage(String content) {

        // A space is appended to the entered text before the blank check and before it is stored
        // on the reply.
        content = content + " ";

        if (StringUtils.isBlank(content)) {
            ToastUtils.show(this, "不能为空");
            return;
        }

        // mReplyMessage is the message stored by the reply request case of the handler.
        mReplyMessage.setReplayMessageName(content);

        // The handler is passed along so the outcome can come back as the reply-sent or
        // reply-failed cases handled above.
        ApiClient.ReplayMessage(this, mReplyMessage, handler);
    }

    /**
     * true always hides the panel; false toggles it, opening it when hidden and closing it when
     * shown.
     */
    protected void toggleReplayLayout(boolean flag) {
        if (flag) {
            mReplyLayout.setVisibility(View.GONE);
        } else {
            if (mReplyLayout.getVisibility() == View.GONE)
                mReplyLayout.setVisibility(View.VISIBLE);
            else
                mReplyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickSendButton(Editable content) {
        replayMessage(content.toString());
        // The editor text is cleared after being handed over, even when replayMessage rejected it
        // as blank.
        content.clear();
    }

    @Override
    public void onClickFlagButton() {

    }

    class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Any scrolling, even a partial swipe, hides the reply panel; this callback fires
         * repeatedly during a drag.
         */
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            toggleReplayLayout(true);
        }

        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageSelected(int arg0) {


            // Each time a page becomes selected, its title is set and its fragment is asked to
            // refresh.
            switch (arg0) {
                case 0:
                    tv_title.setText("已接收");
                    ((NoticeListFragment) list.get(0)).refresh();
                    break;
                case 1:
                    tv_title.setText("已发送");
                    ((NoticeListFragment) list.get(1)).refresh();
                    break;
                case 2:
                    tv_title.setText("草稿");
                    ((NoticeListFragment) list.get(2)).refresh();
                    break;
                default:
                    break;
            }

            // All three labels and lines are reset to unselected before the chosen one is styled.
            for (int i = 0; i < 3; i++) {

                arrTitle[i].setEnabled(true);
                arrTitle[i].setTextColor(getResources().getColor(R.color.black));
                arr_lines[i].setBackgroundColor(getResources().getColor(R.color.white));

            }

            // Converts the page index to the tab number read by editMessage, e.g. page 2 becomes
            // 3.
            mCurrentIndex = arg0 + 1;

            arrTitle[arg0].setEnabled(false);
            arrTitle[arg0].setTextColor(getResources().getColor(R.color.login_divider));
            arr_lines[arg0].setBackgroundColor(getResources().getColor(R.color.login_divider));


        }
    }

}
