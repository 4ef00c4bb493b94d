/*
 * Shows the accounts the logged-in user can switch to, as a header row followed by parent accounts
 * with their sub-accounts expanded beneath, and switches login to a tapped account. initData
 * builds the adapter over the shared res list and requests the list, and Handler rebuilds res from
 * the response. A tap either switches at once or, when the account's verification time is missing,
 * unset or already past, first asks for an SMS code. Both paths report to handler2, which on
 * success restarts MainActivity and closes this screen, or else shows result dialogs or opens
 * PwdChangeQActivity, OrderActivity or OrderListActivity. An EventBus event can trigger a reload.
 */
package com.solderio.home.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.BangDingOneActivity;
import com.solderio.home.activity.MainActivity;
import com.solderio.home.activity.OrderActivity;
import com.solderio.home.activity.OrderListActivity;
import com.solderio.home.activity.PwdChangeQActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.OrderInfo;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.habit.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.solderio.home.habit.view.DividerLine;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.LogUtils;
import com.solderio.home.view.AlertDialogDuanxinYanZheng;
import com.solderio.home.view.HtmlAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchAccountActivity extends BaseActivity {

    @InjectView(R.id.titlebar_left_tv)
    TextView titlebarLeftTv;
    @InjectView(R.id.titlebar_left_iv)
    ImageView titlebarLeftIv;
    @InjectView(R.id.titlebar_name_tv)
    TextView titlebarNameTv;
    @InjectView(R.id.titlebar_right_iv)
    ImageView titlebarRightIv;
    @InjectView(R.id.titlebar_right_tv)
    TextView titlebarRightTv;
    /**
     * Receives the account-list response requested in initData and rebuilds res from it.
     */
    private AppHandler Handler;
    /**
     * Receives the result of every switch request, whether sent straight from a tap or from the
     * SMS dialog.
     */
    private AppHandler handler2;
    /**
     * Shared between the adapter and the click listener, so a tap position indexes this list
     * directly. Handler clears and refills it in place, which is why notifyDataSetChanged is
     * enough to show new data.
     */
    private List<MultiItemEntity> res = new ArrayList<>();
    @InjectView(R.id.pull_recyclerview)
    PullLoadMoreRecyclerView pullRecyclerview;
    private Context mContext;
    private DividerLine dividerLine;
    private SwitchAccountAdapter switchAccountAdapter;
    @InjectView(R.id.no_ll)
    LinearLayout no_ll;

    /**
     * Kept as a field because the dialog's own button listeners dismiss it through this reference.
     */
    private AlertDialog alertDialog;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, SwitchAccountActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * ButterKnife.inject must run before initView and initPullRecycler, because both read the
     * injected views. initData runs last because its request answers to Handler, which initHandler
     * has to create first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_account);
        ButterKnife.inject(this);
        mContext = this;
        EventBus.getDefault().register(this);
        initView();
        initPullRecycler();
        initHandler();
        initData();
    }

    /**
     * Each call builds a fresh adapter over the same res list and sends a new list request. It
     * runs on refresh, after a switch and on a binding event.
     */
    private void initData() {

        switchAccountAdapter = new SwitchAccountAdapter(res, mContext);
        switchAccountAdapter.setImageLoader(mImageLoader);
        pullRecyclerview.setLinearLayout();
        pullRecyclerview.setAdapter(switchAccountAdapter);
        no_ll.setVisibility(View.GONE);
        pullRecyclerview.setVisibility(View.VISIBLE);
        // Expands whatever res holds at this moment. The rebuilt rows are expanded again when the
        // response arrives.
        switchAccountAdapter.expandAll();
        switchAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only type 0 (parent account) and type 1 (sub-account) rows react to a tap. A row
                // of any other type falls through both branches and does nothing.
                MultiItemEntity multiItemEntity = res.get(position);
                if (multiItemEntity.getItemType() == 0) {
                    SubTitleItem0 subTitleItem0 = (SubTitleItem0) multiItemEntity;
                    AccountBean mBean = subTitleItem0.mBean;
                    itemuserId = mBean.getUserId();

                    // Picks one of four outcomes from the account's verification time. A null time
                    // or the all-zero sentinel string opens the SMS dialog. A time earlier than
                    // now also opens it. A later time switches directly with an empty code; for
                    // example, a time one hour ahead parses to more than currentTimeMillis, so the
                    // request goes out at once.
                    long currentTimeMillis = new Date().getTime();
                    String VerificationTime = mBean.getVerificationTime();//验证时间
                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    long timeIsDu = 0L;//是否有有效期，0为没有有效期
                    if (VerificationTime == null) {
                        initAlertDialogDuanxinYanZheng(itemuserId);
                    } else {
                        try {
                            // If parsing fails, timeIsDu stays 0. That is below any current time,
                            // so an unparsable value also leads to the SMS dialog, unless it
                            // equals the sentinel.
                            timeIsDu = sdf3.parse(VerificationTime).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (VerificationTime.equals("0001/1/1 0:00:00")) {
                            initAlertDialogDuanxinYanZheng(itemuserId);//没有认证过
                        } else {
                            if (timeIsDu < currentTimeMillis) {
                                initAlertDialogDuanxinYanZheng(itemuserId);//有认证，但过期
                            } else {
                                ApiClient.SetUserChangeLogin(mAppContext, "" + itemuserId, "", 1, handler2);//有认证，没过期
                            }
                        }
                    }
                } else if (multiItemEntity.getItemType() == 1) {
                    // Mirrors the parent branch. A sub-account's verification time was copied from
                    // its parent when the list was built, so a child always follows its parent's
                    // verification state.
                    SubTitleItem1 subTitleItem0 = (SubTitleItem1) multiItemEntity;
                    AccountZiBean mBean = subTitleItem0.mBean;
                    itemuserId = mBean.getUserId();

                    long currentTimeMillis = new Date().getTime();
                    String VerificationTime = mBean.getVerificationTime();//验证时间
                    long timeIsDu = 0L;//是否有有效期，0为没有有效期
                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    if (VerificationTime == null) {
                        initAlertDialogDuanxinYanZheng(itemuserId);
                    } else {
                        try {
                            timeIsDu = sdf3.parse(VerificationTime).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (VerificationTime.equals("0001/1/1 0:00:00")) {
                            initAlertDialogDuanxinYanZheng(itemuserId);//没有认证过
                        } else {
                            if (timeIsDu < currentTimeMillis) {
                                initAlertDialogDuanxinYanZheng(itemuserId);//有认证，但过期
                            } else {
                                ApiClient.SetUserChangeLogin(mAppContext, "" + itemuserId, "", 1, handler2);//有认证，没过期
                            }
                        }
                    }
                }
            }
        });

        // Resets the tapped-account id to the logged-in user's own id each time the list is
        // reloaded.
        itemuserId = mUser.getUserId();
        //okhttp
        Map<String, String> mapNew = new HashMap<>();
        mapNew.put("uid", mUser.getUserId() + "");
        mapNew.put("AccessToken", AppContext.appContext.getProperty("token") + "");
        // The response arrives on Handler. When it does, res is rebuilt and the new adapter is
        // notified.
        ApiClientNew.okHttpGetBuildOld(mContext, URLs.GETUSERCHANGELIST, Handler, null, mapNew, null);
    }

    /**
     * The tapped account's id; initData resets it to the logged-in user's id. The SMS dialog keeps
     * the id it was opened with.
     */
    private int itemuserId = 0;
    private HtmlAlertDialog meAlertDialog2;

    /**
     * Pairs with the register call in onCreate. Without it, the bus would keep delivering events
     * to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        titlebarNameTv.setText("账号切换");
        // Hiding the right image also means its branch in onViewClicked cannot be reached while it
        // stays hidden.
        titlebarRightIv.setVisibility(View.GONE);
    }


    private void initHandler() {
        handler2 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Concatenating with an empty string turns a null obj into the text "null". That
                // text is not blank, so it would take the server-message path below.
                String msgStr = msg.obj + "";
                switch (msg.what) {
                    // Switch succeeded: the PSWCHANGE flag is saved as false, the list is
                    // reloaded, the registration id is sent and login is flagged. The user then
                    // gets a toast and MainActivity is restarted.
                    case 269484032:
                        SharedPreferencesUtil.saveBoolean(AppContext.appContext, SPKey.PSWCHANGE, false);
                        initData();
                        ApiClient.sendRegistrationId(mContext);
                        ConfigUtil.saveKey("isLogin", true);
                        // Toast choice: a non-blank message with a non-zero stored order id shows
                        // the fixed success text. With a zero order id, the server message is
                        // shown instead. A blank message always shows the fixed text.
                        if (!StringUtils.isBlank(msgStr)) {
                            OrderInfo orderInfo = mConfig.getOrderInfo();
                            int OrderId = orderInfo.getOrderId();
                            if (OrderId != 0) {
                                ToastUtils.show(mAppContext, "切换成功");
                            } else {
                                ToastUtils.show(mAppContext, msgStr);
                            }
                        } else {
                            ToastUtils.show(mAppContext, "切换成功");
                        }
                        // The running MainActivity is finished before a new one starts with
                        // CLEAR_TOP, and then this screen finishes. The user lands on a single
                        // fresh main screen.
                        MainActivity.activity.finish();
                        Intent intent2 = new Intent(mContext, MainActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent2);
                        finish();
                        break;
                    // Shows the failure dialog with the server's message as its body.
                    case 269484033:
                        initAlertDialogShiBai(msgStr + "");
                        break;
                    // Same flow as the first success case, except that PSWCHANGE is left
                    // untouched. This case also opens the verification-success dialog after finish
                    // has been called.
                    case 269484034:
                        initData();
                        ApiClient.sendRegistrationId(mContext);
                        ConfigUtil.saveKey("isLogin", true);
                        if (!StringUtils.isBlank(msgStr)) {
                            OrderInfo orderInfo = mConfig.getOrderInfo();
                            int OrderId = orderInfo.getOrderId();
                            if (OrderId != 0) {
                                ToastUtils.show(mAppContext, "切换成功");
                            } else {
                                ToastUtils.show(mAppContext, msgStr);
                            }
                        } else {
                            ToastUtils.show(mAppContext, "切换成功");
                        }
                        MainActivity.activity.finish();
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        initAlertDialogChengGong();
                        break;
                    // Both codes hand the raw message and the code itself to PwdChangeQActivity.
                    // That activity can then tell the two cases apart through the "Code" extra.
                    case 1717637392:
                    case 1628508432:
                        Debug.e("消息", msg.obj + "");
                        Intent intent1 = new Intent(mContext, PwdChangeQActivity.class);
                        intent1.putExtra("data", msg.obj + "");
                        intent1.putExtra("Code", msg.what);
                        startActivity(intent1);
                        break;
                    // Same flow as the first success case, but PSWCHANGE is saved as true instead
                    // of false.
                    case 1712394512:
                        SharedPreferencesUtil.saveBoolean(AppContext.appContext, SPKey.PSWCHANGE, true);
                        initData();
                        ApiClient.sendRegistrationId(mContext);
                        ConfigUtil.saveKey("isLogin", true);
                        if (!StringUtils.isBlank(msgStr)) {
                            OrderInfo orderInfo = mConfig.getOrderInfo();
                            int OrderId = orderInfo.getOrderId();
                            if (OrderId != 0) {
                                ToastUtils.show(mAppContext, "切换成功");
                            } else {
                                ToastUtils.show(mAppContext, msgStr);
                            }
                        } else {
                            ToastUtils.show(mAppContext, "切换成功");
                        }
                        MainActivity.activity.finish();
                        Intent intent3 = new Intent(mContext, MainActivity.class);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent3);
                        finish();
                        break;
                    case 285212673:
                        // The order info and agreement flag are read once, when the dialog is
                        // built. A later tap on the positive button uses these captured values,
                        // not fresh ones.
                        final OrderInfo orderInfo = mConfig.getOrderInfo();
                        final boolean hasAgreement = orderInfo.isHasAgreement();
                        alertDialog = new AlertDialog.Builder(mContext)
                                .setIcon(R.drawable.ic_launcher)
                                .setTitle("07BABY")
                                .setMessage(msgStr + "")
                                .setNegativeButton("稍后提醒", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        alertDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("现在去缴费", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        alertDialog.dismiss();
                                        // With an agreement, the captured OrderInfo is passed to
                                        // OrderActivity as a serializable extra. Without one,
                                        // OrderListActivity is opened with no extras.
                                        if (hasAgreement) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("OrderInfo", orderInfo);
                                            Intent intent = new Intent(mContext, OrderActivity.class);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, OrderListActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                })
                                .create();
                        alertDialog.show();
                        break;
                    // A single-button dialog that only shows the message and closes.
                    case 285217041:
                        alertDialog = new AlertDialog.Builder(mContext)
                                .setIcon(R.drawable.ic_launcher)
                                .setTitle("07BABY")
                                .setMessage(msgStr + "")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        alertDialog.dismiss();
                                    }
                                })
                                .create();
                        alertDialog.show();
                        break;
                    default:

                        break;
                }


                // Each message, including those handled above, is still passed on to AppHandler
                // after this screen's own handling.
                super.dispatchMessage(msg);
            }
        };


        // Handles only the list request. Any other code skips the switch and goes straight to
        // AppHandler.
        Handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        Debug.e("GETUSERCHANGELIST", msg.obj + "");
                        LogUtils.saveFile("账户信息.txt", msg.obj + "");
                        // The cast assumes a response of this code carries a JSON string in obj.
                        GetUserChangeBean getUserChangeBean = JsonUtil.json2Bean((String) msg.obj, GetUserChangeBean.class);
                        List<AccountBean> data = getUserChangeBean.getData();

                        // Clearing first makes a refresh replace the rows instead of appending to
                        // them.
                        res.clear();


                        // A header row built from the server message always goes in first, so res
                        // is never empty after a response and position 0 is the header.
                        SubTitleItem2 subTitleItem2 = new SubTitleItem2(getUserChangeBean.getMessage() + "");
                        res.add(subTitleItem2);

                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                AccountBean notaryBeen = data.get(i);
                                // Each account becomes a parent row. Its sub-accounts take the
                                // parent's name and verification time and become its children. For
                                // example, two accounts, the first with three sub-accounts, give
                                // three rows (header plus two parents) before expansion and six
                                // after.
                                SubTitleItem0 itemTitle = new SubTitleItem0(notaryBeen, 0);
                                List<AccountZiBean> accountZiBeanList = notaryBeen.getAccountZiBeanList();
                                if (accountZiBeanList != null && accountZiBeanList.size() > 0) {
                                    for (int i1 = 0; i1 < accountZiBeanList.size(); i1++) {
                                        AccountZiBean accountZiBean = accountZiBeanList.get(i1);
                                        accountZiBean.setTrueName(notaryBeen.getTrueName() + "");
                                        accountZiBean.setVerificationTime(notaryBeen.getVerificationTime());
                                        SubTitleItem1 subItem = new SubTitleItem1(accountZiBean, 0);
                                        itemTitle.addSubItem(subItem);
                                    }
                                }
                                res.add(itemTitle);
                            }
                            // Shows the list when at least one account came back. Otherwise the
                            // empty-state layout replaces it.
                            no_ll.setVisibility(View.GONE);
                            pullRecyclerview.setVisibility(View.VISIBLE);
                        } else {
                            com.solderio.home.tools.ToastUtils.show("暂无数据");
                            no_ll.setVisibility(View.VISIBLE);
                            pullRecyclerview.setVisibility(View.GONE);
                            //没有数据时候，布局展示UI
                        }

                        switchAccountAdapter.notifyDataSetChanged();
                        // Expanding after the notify inserts each parent's children into the shown
                        // rows, so sub-accounts appear without a tap.
                        switchAccountAdapter.expandAll();
                        break;
                    case 269484033:
                        // Falls back to the fixed text when the failure carries no message.
                        String msgStr = "暂无数据";
                        if (msg.obj != null) {
                            msgStr = msg.obj + "";
                        }
                        com.solderio.home.tools.ToastUtils.show(SwitchAccountActivity.this.mContext, msgStr);
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

    }


    /**
     * Shows the SMS code dialog for the tapped account. Confirm sends the entered code with the
     * given userId, and does nothing when the code is blank.
     */
    private void initAlertDialogDuanxinYanZheng(final int userId) {
        // The dialog is built around the tapped id. A later change to itemuserId does not affect
        // an open dialog.
        final AlertDialogDuanxinYanZheng builder = new AlertDialogDuanxinYanZheng(mContext).builder2(userId);
        // The confirm action sits in the dialog's negative slot and cancel in the positive slot.
        // Cancel only closes the dialog.
        builder.setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String saveData2 = builder.getSaveData2();
                if (!StringUtils.isBlank(saveData2)) {
                    // Goes to the same handler2 as a direct switch, so verified and unverified
                    // switches end in the same result handling.
                    ApiClient.SetUserChangeLogin(mAppContext, "" + userId, saveData2, 1, handler2);
                }
            }
        }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setMessage(" ").setTitle("请进行短信验证").setPoint("(一个月内有效)");
        builder.show();
    }

    /**
     * Built with builder() instead of builder2, so it is a plain message dialog with one button
     * that only closes it.
     */
    private void initAlertDialogShiBai(String msgStr) {
        AlertDialogDuanxinYanZheng builder = new AlertDialogDuanxinYanZheng(mContext).builder();
        builder.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setMessage0(msgStr).setTitle("验证失败");
        builder.show();
    }

    /**
     * Shown by the third success case in handler2 to report a passed SMS verification.
     */
    private void initAlertDialogChengGong() {
        AlertDialogDuanxinYanZheng builder = new AlertDialogDuanxinYanZheng(mContext).builder();
        builder.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setMessage0("（一个月内有效）").setTitle("验证成功！您可以进行账号切换操作了");
        builder.show();
    }

    /**
     * Sets up the list's layout and pull handling before initData attaches the adapter.
     */
    private void initPullRecycler() {
        pullRecyclerview.setLinearLayout();
        dividerLine = new DividerLine(1);
        dividerLine.setSize(2);//先设置分割线的尺寸
        dividerLine.setColor(Color.parseColor("#EDEDED"));

        //设置事件监听
        pullRecyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Reloads and marks the pull finished at once, without waiting for the response.
                // The rows change later, when Handler receives it.
                initData();
                pullRecyclerview.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {
                // The list is not paged, so load-more only ends the loading state.
                pullRecyclerview.setPullLoadMoreCompleted();
            }
        });
    }


    /**
     * Bound by ButterKnife to the two clickable title-bar views and branches on the id.
     */
    @OnClick({R.id.titlebar_left_tv, R.id.titlebar_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                finish();
                break;
            case R.id.titlebar_right_iv:
                BangDingOneActivity.start(mContext, "SwitchAccountActivity");
                break;
        }
    }

    /**
     * Runs on the main thread, so it can rebuild the adapter. Only events with the binding-update
     * flag set reload the list; others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickTextView(MyEvent myEvent) {
        boolean updataBangDing = myEvent.isUpdataBangDing();
        if (updataBangDing) {
            initData();
        }
    }
}
