/*
 * Shows the detail page of one activity, picked by the Aid intent extra, and decides which publish
 * actions are offered. onCreate reads the extras, builds two AppHandlers and sends two ApiClient
 * requests. handler receives the activity details (title, status, date range, HTML description,
 * attachments), and also the results of attachment downloads. handler4 receives the joined check,
 * which sets the visibility of pen_tv, pen_tv_1 and pen_tv_2. Between onCreate and onDestroy the
 * page is also an EventBus subscriber, so a postSuccessActiveDocument event shows the publish
 * buttons again.
 */
package com.solderio.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.AttachFileViewAdapterNew;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.FileDownloadManagerUtils;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.api.WebSettingKing;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.IsFirstActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.ijkplayerm.PlayerActivity;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.view.TextViewUpdataStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详情介绍页面
 */
public class IntroducedOfActivitys extends BaseFragmentActivity {


    /**
     * Header views filled by the details response. tv_item_tip stays hidden unless handler4
     * reports an already-joined result in module "2".
     */
    TextView title_hd_tv, time_hd_tv,tv_item_tip;
    private ActivityInfo activityInfo;

    WebView content_detail_wb;
    PullToRefreshScrollView listView_replay;
    /**
     * pen_tv and pen_tv_1 run the same publish flow through mClick1 and mClick2, and pen_tv_2
     * opens the entry list through mClick3. The handler4 response decides which of them are
     * visible.
     */
    TextView tv_back, title_tv, pen_tv, pen_tv_1, pen_tv_2;
    RecyclerView mAttachFileView;

    TextView tv_item_status;

    private AppHandler handler4;
    private AppHandler handler;
    private IntroducedOfActivitys mContext;
    /**
     * Id from the Aid extra. It is the id of the details request and is passed on to every screen
     * this page opens.
     */
    private String mAid = "";
    /**
     * Kid extra; it is used only when ActivetyModule is "2", to start
     * ActiveDocumentPublishActivity.
     */
    private String mKid = "";
    /**
     * Status extra, "0" by default. It is sent with the joined check and forwarded to
     * ActivitysListActivity.
     */
    private String mStatus = "0";
    /**
     * Module extra, "1" by default. The value "2" routes publishing to
     * ActiveDocumentPublishActivity and changes how handler4 sets up the buttons.
     */
    private String ActivetyModule = "1";
    /**
     * Activity name copied from the details response. It stays empty until that response arrives,
     * so a publish click made earlier passes an empty title.
     */
    private String mAidTitle = "";

    private AttachFileViewAdapterNew mAttachViewAdapter;
    /**
     * Rows shown by mAttachViewAdapter. setFileList appends to this list and item clicks read it
     * by position.
     */
    private List<AttachFile> mAttachFileList = new ArrayList<AttachFile>();
    private List<ActivityInfo.CommonUploadsBean> commonUploads = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduced_activitys);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the view fields are null until this call.
        ButterKnife.inject(this);
        mContext = this;
        // Registers postSuccess; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        // Only the pull from the bottom end is enabled on the scroll container.
        listView_replay.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mAttachFileView.setLayoutManager(new FullyLinearLayoutManager(mContext));

        title_tv.setText("活动介绍");
        tv_item_tip.setVisibility(View.GONE);

        if (getIntent().hasExtra("status")) {

            mStatus = getIntent().getStringExtra("status");
        }


        // pen_tv starts visible and all three buttons start clickable; the handler4 response later
        // sets their final visibility.
        pen_tv.setVisibility(View.VISIBLE);
        pen_tv.setClickable(true);
        pen_tv_1.setClickable(true);
        pen_tv_2.setClickable(true);

        if (getIntent().hasExtra("Aid")) {
            mAid = getIntent().getStringExtra("Aid");
        }

        if (getIntent().hasExtra("Kid")) {
            mKid = getIntent().getStringExtra("Kid");
        }

        if (getIntent().hasExtra("ActivetyModule")) {
            ActivetyModule = getIntent().getStringExtra("ActivetyModule");
        }

        Map<String, String> params = new HashMap<>();
        params.put("id", mAid);
        // The handlers must exist before the two requests below, which take them as arguments;
        // sending the requests first would pass them null.
        initHandler();

        ApiClient.GetComActivityInfo(mContext, handler, params, mAid);
        ApiClient.GetIsJoinedActivity(mContext, handler4, mAid, ActivetyModule, mStatus, ActivetyModule);
    }

    /**
     * Turns each CommonUploadsBean into an AttachFile and appends it to mAttachFileList, then
     * installs a new adapter and its click listener. For a null or empty list nothing happens and
     * the RecyclerView gets no adapter.
     */
    private void setFileList(List<ActivityInfo.CommonUploadsBean> commonUploads) {

        if (commonUploads != null && commonUploads.size() > 0) {

            for (int i = 0; i < commonUploads.size(); i++) {
                ActivityInfo.CommonUploadsBean mCommonUploadsBean = commonUploads.get(i);
                Debug.e("fileName", mCommonUploadsBean.getFileName());
                Debug.e("getTrueName", mCommonUploadsBean.getTrueName());
                // A non-empty name that does not start with "http" gets URLs.IMAGE_HTTP_PREFIX in
                // front. For example, "/Upload/a.pdf" becomes IMAGE_HTTP_PREFIX + "/Upload/a.pdf".
                String url = "" + mCommonUploadsBean.getFileName();

                if (!url.equals("")) {
                    if (!url.startsWith("http")) {
                        url = URLs.IMAGE_HTTP_PREFIX + url;
                    }
                }

                // The second AttachFile argument is always an empty string here.
                AttachFile as = new AttachFile(
                        mCommonUploadsBean.getFileType(), "", mCommonUploadsBean.getTrueName(), url);

                mAttachFileList.add(as);
            }

            // The adapter and the listener both use the same mAttachFileList, so the position from
            // a click indexes that list directly.
            mAttachViewAdapter = new AttachFileViewAdapterNew(mContext, mAttachFileList);
            mAttachFileView.setAdapter(mAttachViewAdapter);
            mAttachViewAdapter.setOnItemClickListener(new AttachFileViewAdapterNew.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {


                    AttachFile file = mAttachFileList.get(position);
                    String filePath = file.getFilePath();

                    // Only paths ending in ".mp4" go to the player; any other file is either
                    // opened or downloaded.
                    if (filePath.endsWith(".mp4")) {
                        //非http地址：/Upload开头的补全服务器前缀，否则按本地文件处理
                        if (!filePath.startsWith("http")) {
                            if (filePath.startsWith("/Upload")) {
                                filePath = URLs.IMAGE_HTTP_PREFIX + filePath;
                            } else {
                                filePath = ImageDownloader.Scheme.FILE.wrap(filePath);
                            }
                        }

                        ToastUitl.showLong("视频播放稍等");
                        Debug.e("视频播放地址：", filePath);
                        // PlayerActivity gets the address under "videoUrl" and an empty
                        // "videoName".
                        Intent i = new Intent(mContext, PlayerActivity.class);
                        Bundle b = new Bundle();
                        b.putString("videoUrl", filePath);
                        b.putString("videoName", ""
                        );
                        i.putExtras(b);
                        IntroducedOfActivitys.this.startActivity(i);
                    } else {

                        // isDownload chooses between opening the stored local copy through
                        // mAppContext and starting a download of the remote path.
                        if (file.isDownload()) {
                            mAppContext.openAttachFile(file
                                    .getLocalPath());
                        } else {

                            // The download is handed handler, whose download-path and
                            // download-failure cases show the toasts and open the saved file.
                            FileDownloadManagerUtils.builder().setFragmentActivity(IntroducedOfActivitys.this).setTypeToCaoZuo(1).setDownloadFile(file.getFilePath(), file, handler).setPermission(PermissionUtils.DUXIE);

                        }


                    }
                }
            });
        }

    }

    /**
     * Bound to tv_back; the id check means that only that view finishes the page.
     */
    public void mClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_back) {
            finish();

        }
    }

    /**
     * With ActivetyModule "2", this opens ActiveDocumentPublishActivity and keeps the page open.
     * Otherwise role id 16 opens ActivitysPublishActivity and any other role opens
     * ArtPublishActivityNew; then the page disables pen_tv and finishes.
     */
    public void mClick1(View view) {

        if (ActivetyModule.equals("2")) {

            ActiveDocumentPublishActivity.start(mContext, false, mKid, mAid, "");
        } else {


            if (mUser.getRoleId() == 16) {
                ActivitysPublishActivity.start(mContext, mAid, mAidTitle, -1);
            } else {
                ArtPublishActivityNew.start(mContext, mAid, mAidTitle, -1);
            }
            // Turning clicks off before finish stops further taps on this button while the page is
            // closing.
            pen_tv.setClickable(false);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so that EventBus stops delivering events to a
        // destroyed page.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same flow as mClick1, except that it disables pen_tv_1 instead of pen_tv.
     */
    public void mClick2(View view) {

        if (ActivetyModule.equals("2")) {
            ActiveDocumentPublishActivity.start(mContext, false, mKid, mAid, "");
        } else {


            if (mUser.getRoleId() == 16) {
                ActivitysPublishActivity.start(mContext, mAid, mAidTitle, -1);
            } else {
                ArtPublishActivityNew.start(mContext, mAid, mAidTitle, -1);
            }
            pen_tv_1.setClickable(false);
            finish();
        }

    }

    /**
     * Opens ActivitysListActivity for this activity, passing Aid and status as string extras.
     */
    public void mClick3(View view) {

        Intent mIntent = new Intent(mContext, ActivitysListActivity.class);
        mIntent.putExtra("Aid", "" + mAid);
        mIntent.putExtra("status", "" + mStatus);
        mContext.startActivity(mIntent);
    }

    /**
     * Runs on the main thread because it changes view visibility, and it ignores any other class
     * name. The event makes pen_tv and pen_tv_1 visible even if handler4 had hidden them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postSuccess(ClickEventBean mClickEventBean) {

        if (mClickEventBean.getmClassName().equals("postSuccessActiveDocument")) {


            pen_tv_1.setVisibility(View.VISIBLE);
            pen_tv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Both handlers are AppHandler subclasses. Each acts on msg.what and then calls
     * super.dispatchMessage, so AppHandler's own handling still runs afterwards.
     */
    private void initHandler() {
        handler4 = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // The obj is an IsFirstActivity. Status "1" shows pen_tv and pen_tv_1, and
                    // also pen_tv_2 unless the module is "2". Any other status hides all three
                    // buttons. Module "2" then shows tv_item_tip, a toast and a dialog saying the
                    // user has already joined; other modules show pen_tv_2 again.
                    case 269484032:
                        IsFirstActivity mIsFirstActivity = (IsFirstActivity) msg.obj;
                        mIsFirstActivity.isIsfirst();
                        if (mIsFirstActivity.getStatus().equals("1")) {
                            pen_tv_1.setVisibility(View.VISIBLE);
                            pen_tv.setVisibility(View.VISIBLE);
                            if (ActivetyModule.equals("2")) {
                                pen_tv_2.setVisibility(View.GONE);
                            }else {
                                pen_tv_2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            pen_tv_1.setVisibility(View.GONE);
                            pen_tv_2.setVisibility(View.GONE);
                            pen_tv.setVisibility(View.GONE);
                            if (ActivetyModule.equals("2")) {
                                ToastUitl.showShort("您已参加此活动，请前往web端-文件管理栏目查看详情");
                                tv_item_tip.setVisibility(View.VISIBLE);
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("提示");
                                builder.setMessage("您已参加此活动，请前往web端-文件管理栏目查看详情");
                                // Not cancelable, so the back key and taps outside do not close
                                // the dialog; only the button does.
                                builder.setCancelable(false);
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        builder.create().dismiss();
                                    }
                                });
                                builder.show();
                            }else {
                                pen_tv_2.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // A non-null obj is shown as text, and the early return skips
                    // super.dispatchMessage. A null obj shows the get_data_fail string resource
                    // instead.
                    case 269484033:
                        if (msg.obj != null) {
                            ToastUtils.show(mContext, "" + msg.obj);
                            return;
                        }
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handler = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // The obj is the ActivityInfo for mAid, and everything shown on the page comes
                    // from it.
                    case 269484032:
                        activityInfo = (ActivityInfo) msg.obj;


                        Debug.e("activityInfo.getActivetyName()", "" + activityInfo.getActivetyName());

                        // Kept for the publish screens that mClick1 and mClick2 start.
                        mAidTitle = "" + activityInfo.getActivetyName();
                        title_hd_tv.setText("" + activityInfo.getActivetyName());


                        String sTime = activityInfo.getStartTime();
                        String status = "" + activityInfo.getStatus();
                        // A non-empty status is parsed as an int, and TextViewUpdataStatus sets
                        // tv_item_status from it.
                        if (!status.equals("")) {
                            int mstatus = Integer.parseInt(status);
                            TextViewUpdataStatus mTextViewUpdataStatus = new TextViewUpdataStatus();
                            mTextViewUpdataStatus.updataStatus(mstatus, tv_item_status);
                        }
                        // Only the part before 'T' is kept, with '-' replaced by '/'. For example,
                        // a value shaped yyyy-MM-ddThh:mm:ss becomes yyyy/MM/dd. A value without
                        // 'T' makes indexOf return -1 and substring throw.
                        sTime = sTime.substring(0, sTime.indexOf("T")).replace("-", "/");
                        String eTime = activityInfo.getEedTime();
                        eTime = eTime.substring(0, eTime.indexOf("T")).replace("-", "/");

                        String title_2 = sTime + "-" + eTime;
                        time_hd_tv.setText("活动参与时间：" + title_2);


                        String body = activityInfo.getDescription();
                        WebSettingKing.settingKing(content_detail_wb);
                        // The description HTML is loaded with a style rule in front that caps img
                        // and video width at 100%, so wide media fit the WebView. No base URL is
                        // given.
                        content_detail_wb.loadDataWithBaseURL(null, "<style>img{max-width:100%;}video{max-width: 100%}</style>" + body, "text/html", "utf-8", null);

                        //附件
                        commonUploads = activityInfo.getCommonUploads();
                        // Each details message appends its files to the existing mAttachFileList.
                        setFileList(commonUploads);

                        break;
                    case 269484033:
                        ToastUitl.showShort(msg.obj + "请求失败");
                        break;
                    // The obj is the saved file's path as a String. A blank path is reported as a
                    // failed download; otherwise the toast names the save directory and the file
                    // is opened.
                    case 269488400: {
                        String path = (String) msg.obj;
                        if (StringUtils.isBlank(path)) {
                            ToastUtils.show(mContext, "下载失败");
                        } else {
                            ToastUtils.show(mContext, "下载成功，文件已保存至/07baby/attach目录中");
                            mAppContext.openAttachFile(path);
                        }
                    }
                    break;
                    // Reports a failed download and opens nothing.
                    case 269488401: {
                        ToastUtils.show(mContext, "下载失败");

                    }
                    break;
                }
                super.dispatchMessage(msg);
            }
        };
    }


}
