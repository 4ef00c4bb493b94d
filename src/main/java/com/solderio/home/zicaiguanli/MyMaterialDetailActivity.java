/*
 * Shows the detail of one asset record and offers the actions that fit the current user. start
 * puts id and kid into the Intent. onCreate inflates the layout, injects views, registers with
 * EventBus, reads the extras, builds the response handler and then sends a GET request whose
 * result goes to that handler. The handler parses the JSON and fills labels, dates, the status, an
 * optional HTML remark and two action buttons. Users with role 11 get management actions chosen by
 * managerStep; everyone else gets comment and cancel actions. A matching EventBus event sends the
 * request again, and the handler then repaints the screen.
 */
package com.solderio.home.zicaiguanli;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.WebSettingKing;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.EventCustom;
import com.solderio.home.tools.GlideUtils;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.view.RoundImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Its view fields are package-private so that the generated MyMaterialDetailActivity$$ViewInjector
 * can assign them directly.
 */
public class MyMaterialDetailActivity extends BaseFragmentActivity {


    /**
     * The bound view fields are null until ButterKnife.inject runs in onCreate.
     */
    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    RoundImageView ci_img;
    TextView title_tv;
    TextView content_num_tv;
    TextView cunfang_item_tv;
    TextView status_tv;

    LinearLayout ll_wb;
    WebView yuanyin_tv;
    TextView lingyong_title_tv;
    TextView shenqignren_item_tv_content;
    TextView lingyongshuliang_item_tv_content;
    TextView time_shenqing_tv_content;
    TextView jieyong_time_tv;
    TextView jieyong_time_tv_content;
    TextView guihuan_time_tv_content;
    TextView lingyongshuliang_item_tv;
    TextView liuyan_tv_content;
    TextView guihuan_time_tv;
    TextView orange_bt_item_tv;
    TextView gray_bt_item_tv;
    TextView status_time_tv;
    /**
     * id and kid come from the Intent extras and are only passed on as request parameters.
     */
    private String id;
    private String kid;



    private Context mContext;
    private int mCurrentPage = 1;
    /**
     * The request result is delivered to this handler. It must exist before iniData runs, because
     * iniData passes it to the HTTP call.
     */
    private AppHandler handlerDetail;

    /**
     * The extra keys "id" and "kid" must match the keys that onCreate reads back.
     */
    public static void start(Context context, String id, String kid) {
        Intent intent = new Intent(context, MyMaterialDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("kid", kid);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before ButterKnife.inject, because inject looks the views up in
        // it.
        setContentView(R.layout.activity_material_detail_my);
        ButterKnife.inject(this);
        // Registration is needed for the @Subscribe method updataData. It is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        mContext = this;

        Bundle bundle = this.getIntent().getExtras();
        id = bundle.getString("id");
        kid = bundle.getString("kid");

        // The order matters: initHandler creates handlerDetail before iniData hands it to the
        // request, and initView runs after inject so that its view fields are set.
        initHandler();
        initView();

        iniData();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The right-side title bar items and both action buttons start hidden. The response handler
     * decides whether the buttons appear.
     */
    private void initView() {
        titlebarNameTv.setText("详情页面");
        titlebarRightIv.setVisibility(View.GONE);
        titlebarRightTv.setVisibility(View.GONE);

        orange_bt_item_tv.setVisibility(View.GONE);
        gray_bt_item_tv.setVisibility(View.GONE);
    }

    private void iniData() {
        // The query parameters are built from the record id, kid and a fixed "0".
        HashMap<String, String> paramsGet = ApiClientNew.AssetShowUri(id, kid, "0");
        // The call adds auth token parameters. Its result reaches handlerDetail as a Message, so
        // the views are filled asynchronously.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.ASSETSVIEW, handlerDetail, ApiClientNew.setAuthTokenParams(), paramsGet, null);

    }


    /**
     * MAIN thread mode delivers the event on the UI thread, where iniData and the later view
     * updates belong.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataData(EventCustom eventCustom) {
        // Only events with module id 2 that also set the update flag reload the record. All other
        // events are ignored.
        if (eventCustom.getEventModluId() == 2) {
            if (eventCustom.isUpdataMyAssest()) {
                iniData();
            }
        }
    }

    private void initHandler() {
        // dispatchMessage is overridden rather than handleMessage, so this switch runs first for
        // every message before the base AppHandler handling.
        handlerDetail = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // detail request succeeded
                    case 269484032:
                        String json = msg.obj + "";
                        // The response string is turned into an AssetViewBean through
                        // BaseListBean.getListBean. listBean is final so that the click listeners
                        // below can capture it.
                        final AssetViewBean listBean = BaseListBean.getListBean(json, AssetViewBean.class);
                        // The cover image uses wushuju both as placeholder and as error image.
                        // DiskCacheStrategy.NONE keeps Glide from caching it on disk, so a reload
                        // fetches it again.
                        GlideUtils.getInstance().glideLoadAll(mContext, ci_img, listBean.getAsset().getImageCover(), R.drawable.wushuju, R.drawable.wushuju, DiskCacheStrategy.NONE);

                        title_tv.setText(listBean.getAssetName() + "");
                        String tipsStr = "";
                        // The quantity label depends on the status code: 59 shows the 借用 wording,
                        // 26 shows the 领用 wording, and any other value shows a bare colon.
                        if (listBean.getAssetStatus() == 59) {
                            tipsStr = "借用数量：";
                        } else if (listBean.getAssetStatus() == 26) {
                            tipsStr = "领用数量：";
                        } else {
                            tipsStr = "：";
                        }
                        lingyongshuliang_item_tv.setText(tipsStr);

                        content_num_tv.setText("管理人：" + listBean.getAsset().getTrueName());
                        cunfang_item_tv.setText("存放地：" + listBean.getAsset().getStoragePlaces());
                        liuyan_tv_content.setText(listBean.getDescription() + "");

                        // the status key may carry a time after the separator
                        String StatusKey = StringUtils.replaceNull(listBean.getStatusText().getKey());
                        // An empty key leaves status_tv and status_time_tv as they were.
                        if (StatusKey.length() > 0) {
                            // For a key of the form "AìB", status_tv shows A and status_time_tv
                            // shows B and is made visible.
                            if (StatusKey.contains("ì")) {
                                String[] keyAndTime = StatusKey.split("ì");
                                status_tv.setText(keyAndTime[0]);
                                status_time_tv.setText(keyAndTime[1]);
                                status_time_tv.setVisibility(View.VISIBLE);
                            } else {
                                status_tv.setText(StatusKey);
                                status_time_tv.setVisibility(View.GONE);
                            }
                        }
                        // The status text color comes from the statusText value, which
                        // Color.parseColor must be able to read, for example "#RRGGBB".
                        status_tv.setTextColor(Color.parseColor(listBean.getStatusText().getValue() + ""));

                        // With no remark, the whole WebView container is hidden. Otherwise the
                        // WebView is configured and the remark is loaded as HTML with no base URL.
                        if (StringUtils.replaceNull(listBean.getShowStatusRmask()).equals("")) {
                            ll_wb.setVisibility(View.GONE);
                        } else {
                            ll_wb.setVisibility(View.VISIBLE);
                            WebSettingKing.settingKing3(yuanyin_tv);
                            yuanyin_tv.loadDataWithBaseURL(null, StringUtils.replaceNull(listBean.getShowStatusRmask()), "text/html", "utf-8", null);
                        }

                        shenqignren_item_tv_content.setText("" + listBean.getTruename());
                        lingyongshuliang_item_tv_content.setText("" + listBean.getAssetCount());
                        //申请时间
                        if (listBean.getAssetDate() != null && listBean.getAssetDate().contains("T")) {
                            // A value shaped like yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm:
                            // the T turns into a space and everything from the last colon on is
                            // cut off. A value without a T leaves the field unchanged.
                            String time = listBean.getAssetDate().replace("T", " ");
                            String str = time.substring(0, time.lastIndexOf(":"));
                            time_shenqing_tv_content.setText("" + str);
                        }
                        //应归还时间
                        if (listBean.getAppointmentReturnDate() != null && listBean.getAppointmentReturnDate().contains("T")) {
                            // The return date is trimmed the same way into
                            // guihuan_time_tv_content.
                            String time = listBean.getAppointmentReturnDate().replace("T", " ");
                            String str = time.substring(0, time.lastIndexOf(":"));
                            guihuan_time_tv_content.setText("" + str);
                        }
                        // Status 59 fills the time row from the appointment use date and shows the
                        // return row. Status 26 fills it from the audit date and hides the return
                        // row. Any other status only clears the time text and leaves the label and
                        // return row as they were.
                        if (listBean.getAssetStatus() == 59) {
                            if (listBean.getAppointmentUseDate() != null && listBean.getAppointmentUseDate().contains("T")) {
                                String time = listBean.getAppointmentUseDate().replace("T", " ");
                                String str = time.substring(0, time.lastIndexOf(":"));
                                jieyong_time_tv_content.setText("" + str);
                            }
                            jieyong_time_tv.setText("借用时间：");
                            guihuan_time_tv.setVisibility(View.VISIBLE);
                            guihuan_time_tv_content.setVisibility(View.VISIBLE);
                        } else if (listBean.getAssetStatus() == 26) {
                            if (listBean.getAuditDate() != null && listBean.getAuditDate().contains("T")) {
                                String time = listBean.getAuditDate().replace("T", " ");
                                String str = time.substring(0, time.lastIndexOf(":"));
                                jieyong_time_tv_content.setText("" + str);
                            }
                            jieyong_time_tv.setText("领用时间：");
                            guihuan_time_tv.setVisibility(View.GONE);
                            guihuan_time_tv_content.setVisibility(View.GONE);
                        } else {
                            jieyong_time_tv_content.setText("");
                        }

                        // Role 11 gets management buttons whose labels follow managerStep: 1
                        // approve and reject, 2 taken and not taken, 3 returned and not returned.
                        // Any other step hides both buttons, but their listeners are still set.
                        if (AppContext.appContext.getUser_2().getRoleId() == 11) {
                            orange_bt_item_tv.setVisibility(View.VISIBLE);
                            gray_bt_item_tv.setVisibility(View.VISIBLE);
                            if (listBean.getManagerStep() == 1) {
                                orange_bt_item_tv.setText("通过");
                                gray_bt_item_tv.setText("拒绝");
                            } else if (listBean.getManagerStep() == 2) {
                                orange_bt_item_tv.setText("取用");
                                gray_bt_item_tv.setText("未取用");
                            } else if (listBean.getManagerStep() == 3) {
                                orange_bt_item_tv.setText("归还");
                                gray_bt_item_tv.setText("未归还");
                            } else {
                                orange_bt_item_tv.setVisibility(View.GONE);
                                gray_bt_item_tv.setVisibility(View.GONE);
                            }
                            // Each response replaces this listener, so it always acts on the
                            // latest parsed listBean.
                            orange_bt_item_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog type follows the step: 5 for step 1, 6 for step
                                    // 2, and 7 for any other step. Steps 2 and 3 also pass the
                                    // record's date bounds from getMinDate and getMaxDate.
                                    AlertDialogZiCaiTips zicaiTips = new AlertDialogZiCaiTips(mContext).builder();
                                    zicaiTips.setRecordId(listBean.getAssetRecordsId());
                                    zicaiTips.setOperationType(listBean.getAssetStatus());
                                    if (listBean.getManagerStep() == 1) {
                                        zicaiTips.setTitle("审批通过");
                                        zicaiTips.setContent("");
                                        zicaiTips.setAlertDialogType(5);
                                    } else if (listBean.getManagerStep() == 2) {
                                        zicaiTips.setTitle("确认取用");
                                        zicaiTips.setContent("");
                                        zicaiTips.setAlertDialogType(6);
                                        zicaiTips.setAppointmentUseDate(listBean.getAppointmentUseDate());
                                        zicaiTips.setAppointmentReturnDate(listBean.getAppointmentReturnDate());
                                        zicaiTips.setStartDate(listBean.getMinDate());
                                        zicaiTips.setEndDate(listBean.getMaxDate());

                                    } else {
                                        zicaiTips.setTitle("确认归还");
                                        zicaiTips.setContent("");
                                        zicaiTips.setAlertDialogType(7);
                                        zicaiTips.setBeginDate(listBean.getAppointmentUseDate());
                                        zicaiTips.setReturnDate("");
                                        zicaiTips.setStartDate(listBean.getMinDate());
                                        zicaiTips.setEndDate(listBean.getMaxDate());
                                    }

                                    zicaiTips.setNegativeButton("", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    zicaiTips.setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    zicaiTips.show();
                                }
                            });
                            gray_bt_item_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialogZiCaiTips zicaiTips = new AlertDialogZiCaiTips(mContext).builder();
                                    // This button uses managerStep itself (1, 2 or 3) as the
                                    // dialog type, unlike the orange button's 5 to 7. Its prompt
                                    // text asks for the reason that matches the step.
                                    zicaiTips.setAlertDialogType(listBean.getManagerStep());
                                    zicaiTips.setRecordId(listBean.getAssetRecordsId());
                                    zicaiTips.setOperationType(listBean.getAssetStatus());
                                    zicaiTips.setTitle("提示");
                                    if (listBean.getManagerStep() == 1) {
                                        zicaiTips.setContent("请填写拒绝原因");
                                    } else if (listBean.getManagerStep() == 2) {
                                        zicaiTips.setContent("请填写未取用原因");
                                    } else {
                                        zicaiTips.setContent("请填写未归还原因");
                                    }
                                    zicaiTips.setNegativeButton("", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    zicaiTips.setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    zicaiTips.show();
                                }
                            });

                        } else {
                            // For other users, each button is shown only when its record flag
                            // allows it: canCancel for the gray one, canComment for the orange
                            // one.
                            if (listBean.isCanCancel()) {
                                gray_bt_item_tv.setVisibility(View.VISIBLE);
                            } else {
                                gray_bt_item_tv.setVisibility(View.GONE);
                            }
                            if (listBean.isCanComment()) {
                                orange_bt_item_tv.setVisibility(View.VISIBLE);
                            } else {
                                orange_bt_item_tv.setVisibility(View.GONE);
                            }
                            orange_bt_item_tv.setText("评价");
                            gray_bt_item_tv.setText("取消申请");

                            orange_bt_item_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialogZiCaiTips zicaiTips = new AlertDialogZiCaiTips(mContext).builder();
                                    // The comment dialog uses the asset's id as the record id,
                                    // while the other dialogs use getAssetRecordsId.
                                    zicaiTips.setRecordId(listBean.getAsset().getAssetId());
                                    zicaiTips.setOperationType(listBean.getAssetStatus());
                                    zicaiTips.setTitle("评论");
                                    zicaiTips.setContent("");
                                    zicaiTips.setAlertDialogType(8);
                                    zicaiTips.setNegativeButton("", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    zicaiTips.setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    zicaiTips.show();
                                }
                            });
                            gray_bt_item_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialogZiCaiTips zicaiTips = new AlertDialogZiCaiTips(mContext).builder();
                                    // Cancelling the application uses dialog type 4 and the asset
                                    // record id.
                                    zicaiTips.setAlertDialogType(4);
                                    zicaiTips.setTitle("取消申请记录");
                                    zicaiTips.setOperationType(listBean.getAssetStatus());
                                    zicaiTips.setContent("");
                                    zicaiTips.setRecordId(listBean.getAssetRecordsId());
                                    zicaiTips.setNegativeButton("", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    zicaiTips.setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    zicaiTips.show();
                                }
                            });
                        }
                        break;
                }
                // super.dispatchMessage runs for every message, handled or not, so the base
                // AppHandler processing still happens.
                super.dispatchMessage(msg);
            }
        };

    }


    /**
     * Called by the injector's debounced listener on the title bar's left text. Only that id
     * closes the screen; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                this.finish();
                break;
            default:
                break;
        }
    }
}
