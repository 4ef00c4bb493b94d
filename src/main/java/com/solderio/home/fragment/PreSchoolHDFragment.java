/*
 * Shows a panel of activities: a banner of activity covers, with a local fallback image and an
 * optional center image when the server lists none. onCreateView, upData and onResume each request
 * the activity list through ApiClient.GetComActivityList. handler3 parses the reply into
 * topImagesData and rebuilds the banner only when the JSON text differs from localTopImagesData;
 * if the list is empty it falls back and asks handler2 for the center image. Tapping a banner page
 * or the publish button routes by ActivetyModule, either straight to IntroducedOfActivitys or
 * through GetIsJoinedActivity, whose reply handler4 turns into a detail or list screen.
 * initHandler builds the three handlers and runs in onCreateView and upData before their requests.
 */
package com.solderio.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.ActivitysListActivity;
import com.solderio.home.activity.BabyAtNurseryPulishActivity;
import com.solderio.home.activity.IntroducedOfActivitys;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.adapter.LocalImageHolderView;
import com.solderio.home.adapter.NetworkLayoutHolderView2Max;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.Danmaku;
import com.solderio.home.bean.IsFirstActivity;
import com.solderio.home.bean.NaughtyCircleMenu;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.view.CircularImage;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreSchoolHDFragment extends BaseFragment {

    FrameLayout fl_top;

    ConvenientBanner mConvenientBanner;
    ImageView iv_center;


    TextView top_tv;
    TextView bottom_tv;
    ImageView iv_publish;
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View view;
    private AppContext mAppContext;
    private Context mContext;
    /**
     * One map per banner page, in the server's list order; page positions from getCurrentItem and
     * onItemClick index straight into this list.
     */
    private List<Map<String, String>> topImagesData = new ArrayList<>();
    private boolean showDanmaku;

    public CircularImage mAvatarView;
    private AppHandler handler2;
    private AppHandler handler3;
    private  List<NaughtyCircleMenu> mMenuList;
    private AppHandler handler4;
    /**
     * Text of the last ActivityList array applied to the banner, used to skip rebuilds when a
     * refresh returns identical JSON; it is cleared when no activities come back, so the next
     * non-empty list is always applied.
     */
    private String localTopImagesData="";
    /**
     * Opens the activity on the banner's current page; with no pages, it fires iv_center's click
     * listener instead, which handler2 may have set. For module "2" it opens IntroducedOfActivitys
     * directly with Aid, Kid and status; any other module goes through GetIsJoinedActivity and
     * handler4.
     */
    public void click(){
        if(mConvenientBanner!=null&&topImagesData!=null
                && mConvenientBanner.getViewPager().getAdapter().getRealCount() > 0&&topImagesData.size()>0) {
            int currentitem = mConvenientBanner.getCurrentItem();

            Map<String, String> dataBean = topImagesData.get(currentitem);
            // Kept in the field rather than a local because handler4 later uses mAid as the
            // first-visit preference key.
            mAid = dataBean.get("Aid");
            String kid = dataBean.get("Kid");
            String status = dataBean.get("Status");
            String module = dataBean.get("ActivetyModule");

            Debug.e("Aid",mAid);
            if(module.equals("2")){//活动详情
                Intent intent = new Intent(mContext, IntroducedOfActivitys.class);
                intent.putExtra("Aid",""+mAid);
                intent.putExtra("Kid",""+kid);
                intent.putExtra("status", ""+status);
                intent.putExtra("ActivetyModule", "2");
                mContext.startActivity(intent);
            }else{//活动列表

                // The reply goes to handler4, which chooses between the introduction screen and
                // the activity list.
                ApiClient.GetIsJoinedActivity(mContext,handler4,mAid,module,status,module);
            }
        }else{
            // With no activity pages, a publish tap behaves exactly like tapping the center image.
            iv_center.performClick();
        }

    }
    /**
     * Views must be bound by ButterKnife and the handlers built before the list request is sent,
     * so the reply finds handler3 ready. The banner starts visible and the center image hidden
     * until handler2 decides otherwise.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_preschool_hd, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        // The application context is kept for requests and preferences that should not depend on
        // the activity.
        mAppContext = (AppContext) mContext.getApplicationContext();
        initHandler();

        if (mConvenientBanner != null) {
            mConvenientBanner.setVisibility(View.VISIBLE);
        }
        if (iv_center != null) {
            iv_center.setVisibility(View.GONE);
        }
        //活动
        ApiClient.GetComActivityList(mAppContext, handler3);
        return view;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Refresh entry point: rebuilds all three handlers and requests the list again; unlike
     * onCreateView, it leaves iv_center's visibility unchanged.
     */
    public void upData(){
        initHandler();
        if (mConvenientBanner != null) {
            mConvenientBanner.setVisibility(View.VISIBLE);
        }
        //活动
        ApiClient.GetComActivityList(mAppContext, handler3);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll resumes every 2000 ms only when pages exist. The refetch then lets a
        // returning user see changed activities, which handler3 applies only if the JSON differs.
        if (mConvenientBanner != null && !topImagesData.isEmpty()) {
            mConvenientBanner.startTurning(2000);
        }
        ApiClient.GetComActivityList(mAppContext, handler3);
    }
    /**
     * Aid of the banner item last tapped; it stays empty until a tap, and while empty handler4
     * sends status "1" replies straight to the activity list.
     */
    private String mAid="";
    /**
     * Hides both captions and the publish button when there are no activities; the null checks let
     * this run before views are bound.
     */
    public void setViewNoActive(){
        if(top_tv!=null) {
            top_tv.setVisibility(View.GONE);
        }
        if(bottom_tv!=null) {
            bottom_tv.setVisibility(View.GONE);
        }
        if(iv_publish!=null) {
            iv_publish.setVisibility(View.GONE);
        }
    }
    /**
     * Counterpart of setViewNoActive, called by handler3 whenever the list has at least one
     * activity.
     */
    public void setViewHasActive(){
        if(top_tv!=null) {
            top_tv.setVisibility(View.VISIBLE);
        }
        if(bottom_tv!=null) {
            bottom_tv.setVisibility(View.VISIBLE);
        }
        if(iv_publish!=null) {
            iv_publish.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the startTurning calls in onResume and handler3, so the banner stops
        // scrolling while the fragment is paused.
        mConvenientBanner.stopTurning();
    }
    /**
     * Creates fresh handler objects on every call; each dispatchMessage runs its own switch first
     * and then still passes the message to AppHandler's dispatchMessage.
     */
    private void initHandler() {
        //判断是否第一次参加活动 是否可以参加活动
        handler4 = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    //http请求返回的数据
                    case 269484032:
                        IsFirstActivity activityBean = (IsFirstActivity) msg.obj;
                        boolean isfirst = activityBean.isIsfirst();
                        String aid = activityBean.getAid();
                        String status = activityBean.getStatus();
                        // Status "0" always opens the introduction with module "1". Status "1"
                        // opens it only on the first tap of a stored Aid while the server also
                        // reports isfirst. Every other outcome opens ActivitysListActivity.
                        if (status.equals("0")) {//可参加活动界面
                            Intent intent = new Intent(mContext, IntroducedOfActivitys.class);
                            intent.putExtra("Aid", "" + aid);
                            intent.putExtra("status", "" + status);
                            intent.putExtra("ActivetyModule", "1");
                            mContext.startActivity(intent);

                        } else if (status.equals("1")) {

                            if (!(mAid.equals(""))) {//Aid不为空时可能跳到剧透页面

                                // The preference defaults to true for an Aid never saved and is
                                // set false once the introduction opens. Example: the first tap on
                                // Aid 12 with isfirst true shows the introduction, and the second
                                // tap shows the list.
                                if ((SharedPreferencesUtil.getBoolean(mAppContext, mAid, true)) && isfirst) {//是否第一次点击 true是第一次进入剧透页面
                                    //是否第一次参加活动
                                    Intent intent = new Intent(mContext, IntroducedOfActivitys.class);//剧透页面
                                    intent.putExtra("Aid", "" + aid);
                                    intent.putExtra("status", "" + status);
                                    intent.putExtra("ActivetyModule", "1");
                                    mContext.startActivity(intent);
                                    //存入数据
                                    SharedPreferencesUtil.saveBoolean(mAppContext, mAid, false);

                                } else {//活动列表
                                    Intent intent = new Intent(mContext, ActivitysListActivity.class);
                                    intent.putExtra("Aid", "" + aid);
                                    intent.putExtra("status", "" + status);
                                    mContext.startActivity(intent);
                                }
                            } else {//活动列表
                                Intent intent = new Intent(mContext, ActivitysListActivity.class);
                                intent.putExtra("Aid", "" + aid);
                                intent.putExtra("status", "" + status);
                                mContext.startActivity(intent);
                            }
                        } else {//活动列表
                            Intent intent = new Intent(mContext, ActivitysListActivity.class);
                            intent.putExtra("Aid", "" + aid);
                            intent.putExtra("status", "" + status);
                            mContext.startActivity(intent);
                        }
                        break;
                    // Error case: shows the server's message when one came with the reply,
                    // otherwise the generic failure string.
                    case 269484033:
                        //请求出错
                        if (msg.obj != null) {
                            ToastUtils.show(mContext, "" + msg.obj);
                        } else {
                            ToastUtils.show(mContext, R.string.get_data_fail);
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        //活动
        handler3 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        //http请求返回的数据
                        try {
                            // The body comes from msg.obj.toString(); if parsing throws, the catch
                            // below leaves the banner exactly as it was.
                            JSONObject json = new JSONObject(msg.obj.toString());
                            JSONArray fields = json.optJSONArray("ActivityList");
                            // A missing or zero-length ActivityList is handled as having no
                            // activities.
                            if (fields != null && fields.length() != 0) {//有活动 更新数据
                                setViewHasActive();
                                // Identical array text means nothing changed, so a refresh that
                                // returns the same list leaves the banner untouched.
                                if (!localTopImagesData.equals(fields.toString())) {//需要更新数据时
                                    localTopImagesData=fields.toString();
                                    // The list is emptied and the banner notified first, so it
                                    // stops showing old pages while the list is refilled.
                                    topImagesData.clear();
                                    if (mConvenientBanner != null) {
                                        mConvenientBanner.notifyDataSetChanged();
                                        Debug.e("notifyDataSetChanged", "执行1");
                                    }
                                    for (int i = 0; i < fields.length(); i++) {
                                        Map<String, String> map = new HashMap<>();
                                        // Values starting with http are kept. Values starting with
                                        // /Upload get URLs.IMAGE_HTTP_PREFIX in front. Anything
                                        // else is kept unchanged. Example: "/Upload/a.jpg" becomes
                                        // the prefix followed by "/Upload/a.jpg".
                                        map.put("imageUrl", !fields.optJSONObject(i).optString("CoverImgvelUrl").startsWith("http") ? (!fields.optJSONObject(i).optString("CoverImgvelUrl").startsWith("/Upload") ? ("" + fields.optJSONObject(i).optString("CoverImgvelUrl")) : (URLs.IMAGE_HTTP_PREFIX + fields.optJSONObject(i).optString("CoverImgvelUrl"))) : ("" + fields.optJSONObject(i).optString("CoverImgvelUrl")));
                                        map.put("url", "" + fields.optJSONObject(i).optString("JumpUrl"));
                                        map.put("title_item", "" + fields.optJSONObject(i).optString("ActivetyName"));
                                        map.put("StartTime", fields.optJSONObject(i).optString("StartTime"));
                                        // EndTime is filled from the response key EedTime.
                                        map.put("EndTime", fields.optJSONObject(i).optString("EedTime"));
                                        map.put("Aid", "" + fields.optJSONObject(i).optString("Aid"));
                                        // Kid and Status are read as ints and stored as text, so a
                                        // missing value becomes "0".
                                        map.put("Kid", "" + fields.optJSONObject(i).optInt("Kid"));
                                        map.put("ActivetyModule", "" + fields.optJSONObject(i).optString("ActivetyModule"));
                                        map.put("Status", "" + fields.optJSONObject(i).optInt("Status"));
                                        topImagesData.add(map);
                                    }
                                    if (topImagesData == null) {
                                        topImagesData = new ArrayList<Map<String, String>>();
                                    }
                                    //设置指示器与自定义动画
                                    mConvenientBanner.setPages(new CBViewHolderCreator<NetworkLayoutHolderView2Max>() {
                                        @Override
                                        public NetworkLayoutHolderView2Max createHolder() {
                                            return new NetworkLayoutHolderView2Max();
                                        }
                                    }, topImagesData)
                                            .setPointViewVisible(true)
                                            .startTurning(2000)
                                            .setPageIndicator(new int[]{R.drawable.hui, R.drawable.lan})
                                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                                    if (mConvenientBanner != null) {
                                        mConvenientBanner.notifyDataSetChanged();
                                        Debug.e("notifyDataSetChanged", "执行2");
                                    }

                                    // Looping is turned off for a single page and on for two or
                                    // more.
                                    if (topImagesData.size() == 1) {
                                        mConvenientBanner.setCanLoop(false);
                                    } else {
                                        mConvenientBanner.setCanLoop(true);
                                    }
                                    //设置点击监听事件
                                    mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            Map<String, String> dataBean = topImagesData.get(position);
                                            mAid = dataBean.get("Aid");
                                            String kid = dataBean.get("Kid");
                                            String status = dataBean.get("Status");
                                            String module = dataBean.get("ActivetyModule");

                                            Debug.e("Aid", mAid);
                                            if (module.equals("2")) {//活动详情
                                                Intent intent = new Intent(mContext, IntroducedOfActivitys.class);
                                                intent.putExtra("Aid", "" + mAid);
                                                intent.putExtra("Kid", "" + kid);
                                                intent.putExtra("status", "" + status);
                                                intent.putExtra("ActivetyModule", "2");
                                                mContext.startActivity(intent);

                                            } else {//活动列表


                                                ApiClient.GetIsJoinedActivity(mContext, handler4, mAid, module, status, module);



                                            }
                                        }
                                    });
                                }

                            } else {//无活动时
                                //加载本地图片
                                List<Integer> localImages = new ArrayList<Integer>();
                                localImages.add(R.drawable.add_bg);
                                // With no activities, one local drawable is shown without looping
                                // or a click action. The cached text is cleared so the next
                                // non-empty list is applied, and handler2 is asked for the center
                                // image.
                                localTopImagesData = "";
                                topImagesData.clear();
                                mConvenientBanner.setOnItemClickListener(null);
                                mConvenientBanner.setCanLoop(false);
                                mConvenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                                    @Override
                                    public LocalImageHolderView createHolder() {
                                        return new LocalImageHolderView();
                                    }
                                }, localImages);

                                setViewNoActive();
                                //加载中心按钮
                                ApiClient.getInfo(mContext, handler2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    // A failed list request hides the captions and fetches the center image as an
                    // empty list does, but leaves the banner pages and cache as they were.
                    case 269484033:
                        //加载中心按钮
                        setViewNoActive();
                        ApiClient.getInfo(mContext, handler2);

                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        //中心banner 数据
        handler2 = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        //http请求返回的数据
                        try {
                            JSONObject json = new JSONObject(msg.obj.toString());
                            boolean flag = json.optBoolean("Flag", false);
                            if (flag) {

                                iv_center.setVisibility(View.VISIBLE);
                                JSONObject object = json.optJSONObject("Info");
                                String BackImgUrl = object.optString("BackImgUrl");

                                ImageLoader.getInstance().displayImage(BackImgUrl, iv_center);
                                final String jumpUrl = object.optString("JumpUrl", "");
                                final String jumpPage = object.optString("JumpPage", "");
                                final String title = object.optString("Text", "");
                                // IsShowTittle defaults to 1, so a missing key shows the title and
                                // any other value hides it.
                                int IsShowTittle = object.optInt("IsShowTittle", 1);
                                boolean  showTittle=IsShowTittle==1?true:false;
                                // JumpPage takes precedence over JumpUrl; a JumpPage other than
                                // BabyAtNurseryPubLish sets no listener here, so iv_center keeps
                                // whatever listener it had.
                                if(!jumpPage.isEmpty()){//跳转app式
                                    if(jumpPage.equals("BabyAtNurseryPubLish")){//跳app班级圈入口
                                        iv_center.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                BabyAtNurseryPulishActivity.start(mContext, true, true);

                                            }
                                        });
                                    }
                                }else{
                                    if (!jumpUrl.isEmpty()) {//跳H5
                                        // Copied into a final local so the anonymous listener can
                                        // capture it.
                                        final boolean finalShowTittle = showTittle;
                                        iv_center.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //打开内置webview
                                                Intent intent = new Intent(mContext, ResourceShowActivity.class);
                                                // Example: a jumpUrl of "/page" becomes
                                                // "/page?AccessToken=" followed by the current
                                                // token.
                                                intent.putExtra("url", jumpUrl + "?AccessToken=" + ApiClient.getToken(AppContext.appContext));
                                                intent.putExtra("IsShowTittle", finalShowTittle);
                                                // isYear is true only when the config's MenuStyle is
                                                // 1, with 0 as the default.
                                                intent.putExtra("isYear", ConfigUtil.getConfigFile().getInt("MenuStyle", 0)==1);
                                                mContext.startActivity(intent);
                                            }
                                        });
                                    } else {//显示暂无活动
                                        iv_center.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ToastUitl.showLong("暂无可参加活动");
                                            }
                                        });
                                    }
                                }
                            } else {
                                iv_center.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    // A failed center-image request simply hides the image.
                    case 269484033:
                        //请求出错
                        iv_center.setVisibility(View.GONE);

                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    private List<Danmaku> danmakuList = new ArrayList<>();
    private DanmakuContext mDanmakuContext;
    private boolean isFirstShowDanmaku = true;
    private int danmakuPosition;

    /**
     * Its parse returns a new empty Danmakus, so this parser yields no items.
     */
    private BaseDanmakuParser parser = new BaseDanmakuParser() {
        @Override
        protected IDanmakus parse() {
            return new Danmakus();
        }
    };
    private static final int DANMAKU = 4253;

}
