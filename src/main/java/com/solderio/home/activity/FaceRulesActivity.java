/*
 * Shows the user's collected faces and a fixed grid of labelled example images, and starts the
 * face collection screens. onCreate creates the handlers and then calls initView, which requests
 * the relationship list and a display text. The relationship handler caches that list and only
 * then requests the face list, whose handler rebuilds a set of parallel lists and hands them to a
 * new grid adapter through initAdd. Grid clicks, the face image and toAgin share the current
 * guardian, relationship and name fields to pick which collection screen to open and with which
 * extras. A confirmed delete posts to the server and reloads everything through initView.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ImageAdapterFace;
import com.solderio.home.adapter.ImageAdapterFaceRule;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.SetUserIsAuthorizeCollectClick;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.FaceRecognitionListBean;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.UserRelationshipListBean;
import com.solderio.home.habit.view.DividerLine;
import com.solderio.home.tools.GlideUtils;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.MeAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class FaceRulesActivity extends BaseActivity {

    public static final int IMAGETYPE = 10111002;

    public TextView agin_collection_me_tv;//重新采集人脸
    public TextView shouquan_tip_tv;//给教师授权
    public Button btn_shouquan;//给教师授权
    public ImageView face_iv;//头像
    public GridViewForScrollView gridView_addpic;
    public GridViewForScrollView gridView_pic_cuo;
    public String parentId = "";

    private DividerLine dividerLine;
    private Context mContext;
    private String imageUrl = "";
    private String imageData = "";

    /**
     * Image URLs of the grid entries; with relationList, relationNameList, relationIdList and
     * guardianIdList it makes up the parallel lists that initAdd passes to ImageAdapterFace.
     */
    private List<String> imgUriList = new ArrayList<>();

    /**
     * Image and label pairs for the example grid, filled by initView in matching order.
     */
    private List<String> imgUriListRule = new ArrayList<>();

    private List<String> relationList = new ArrayList<>();

    private List<Integer> relationIdList = new ArrayList<>();

    private List<String> relationNameList = new ArrayList<>();

    private List<String> relationNameRuleList = new ArrayList<>();

    private List<String> guardianIdList = new ArrayList<>();
    private ImageAdapterFace mImageAdapter;
    private String imgFaceUrl="drawable://2131166106";
    /**
     * Guardian id, name and relationship id of the current entry, set either from the
     * relationship-id-0 entry in handler5 or from a grid click; toAgin sends them as extras.
     */
    private String mGuardianId="0";
    private String mGuardianName="";
    private String mRelationId="0";

    /**
     * Grid index of the last clicked entry, used as the starting image when face_iv opens the
     * large image viewer.
     */
    private int mPosition = 0;

    /**
     * Delete confirmation text taken from the face list response and shown by deleteFace.
     */
    private String mDelInfo;

    private List<UserRelationshipListBean.RelationShipListBean> mRelationShipList;

    /**
     * After handler5 runs, holds the face list without its relationship-id-0 entries plus any
     * placeholders, in the same order as imgUriList, so one grid position indexes both.
     */
    private List<FaceRecognitionListBean.GuardianListBean> guardianList = new ArrayList<>();

    private UserRelationshipListBean userRelationshipListBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_rules);
        ButterKnife.inject(this);
        mContext = this;
        // initHandler must come first: initView passes handler6 and handler8, which stay null
        // until initHandler assigns them.
        initHandler();
        initView();
    }
    /**
     * Returns true for a null, finishing or, from API 17 on, destroyed activity; the version check
     * is needed because Activity.isDestroyed only exists from that level.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity== null||mActivity.isFinishing()||(Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each handler receives one request's result: handler6 the relationship list, handler5 the
     * face list, handler8 the display text, and handlerDel the delete outcome.
     */
    private AppHandler handler5,handler6,handler8,handlerDel;
    private void initHandler() {

        // When the delete request returns code 269484032 the whole page reloads through initView;
        // with code 269484033 the message text is shown as a toast.
        handlerDel = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
            @Override
            public void dispatchMessage(Message msg) {
                // The switch runs before super.dispatchMessage, so AppHandler's own dispatch still
                // follows for every code.
                switch (msg.what) {
                    case 269484032:
                        initView();
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, "" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handler8 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        String str = "" + msg.obj;
                        // Stores the response text under USERFACESHOWTEXT in shared preferences.
                        SharedPreferencesUtil.saveString(mContext,SPKey.USERFACESHOWTEXT,str);
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, "" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handler6 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: // 解析Json
                        String str = "" + msg.obj;
                        // The raw JSON is cached before the face list is requested, because
                        // handler5 reads this cached copy to name each guardian's relationship.
                        SharedPreferencesUtil.saveString(mContext,SPKey.RELATIONSHIPLISTSTRING,str);
                        userRelationshipListBean = JsonUtil.json2Bean(str,UserRelationshipListBean.class);
                        mRelationShipList = userRelationshipListBean.getRelationShipList();
                        // Chaining the face list request here makes it start only after the
                        // relationship list has been saved; initView never requests it directly.
                        ApiClientNew.okHttpGetBuild2(mContext,URLs.GETFACERECOGNITIONLIST,handler5, ApiClientNew.setAuthTokenParams(),null);
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, "" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handler5 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: // 解析Json
                        String str = (String) msg.obj;
                        FaceRecognitionListBean faceRecognitionListBean = JsonUtil.json2Bean(str,FaceRecognitionListBean.class);
                        mDelInfo = faceRecognitionListBean.getDeleteAlertInfo();
                        guardianList = faceRecognitionListBean.getGuardianList();
                        // Each refill starts from empty lists, so a reload after a delete does not
                        // append to the previous entries.
                        imgUriList.clear();
                        relationList.clear();
                        relationIdList.clear();
                        relationNameList.clear();
                        guardianIdList.clear();
                        // Tells any adapter from an earlier load that its data changed, right
                        // after the shared lists were cleared.
                        if (mImageAdapter != null) {
                            mImageAdapter.notifyDataSetChanged();
                        }

                        // A non-empty list sets the button to the re-collect wording; an empty or
                        // missing list goes to the else branch.
                        if (guardianList != null && guardianList.size() > 0) {//已经采集过列表
                            agin_collection_me_tv.setText("重新采集人脸");

                                //添加人脸列表
                            boolean hasRelation = false;

                            // guardianList.size() is read on each pass, so removing the current
                            // entry shortens the loop instead of running past the end.
                            for (int i = 0; i < guardianList.size(); i++) {
                                // Only a nonzero relationship id sets hasRelation; id 0 entries
                                // are handled by the next check.
                                if (guardianList.get(i).getRelationshipId()!= 0){
                                    hasRelation = true;

                                }
                                // Same test as relationship id == 0. Such an entry is shown in
                                // face_iv, copied into the current-guardian fields and removed, so
                                // it never reaches the grid; if there are several, the last one
                                // wins.
                                if ("0".equals("" + guardianList.get(i).getRelationshipId())) {
                                    //头像
                                    imgFaceUrl = guardianList.get(i).getAvaterImgUrl();
                                    // Skips the image load once the activity is finishing or
                                    // destroyed, since the response may arrive after that.
                                    if (!isDestroy(FaceRulesActivity.this)) {
                                        GlideUtils.getInstance().glideLoadDefult(mContext,imgFaceUrl,face_iv);
                                    }
                                    mGuardianId = "" + guardianList.get(i).getGuardianId();
                                    mRelationId = "" + guardianList.get(i).getRelationshipId();
                                    mGuardianName = "" + guardianList.get(i).getGuardianName();
                                    guardianList.remove(i);
                                    // the next entry has moved into index i
                                    i--;
                                    continue;
                                }
                                // imgUriList, relationIdList and relationList each get exactly one
                                // value per kept entry, in loop order.
                                imgUriList.add(guardianList.get(i).getAvaterImgUrl());
                                relationIdList.add(guardianList.get(i).getRelationshipId());
                                // Reads and parses the cached relationship JSON again for every
                                // entry. With no cache, or an empty list in it, the entry gets an
                                // empty name and an empty guardian id.
                                String relationShipListString = SharedPreferencesUtil.getString(mContext, SPKey.RELATIONSHIPLISTSTRING, "");

                                if (!relationShipListString.equals("")) {
                                    UserRelationshipListBean userRelationshipListBean = JsonUtil.json2Bean(relationShipListString, UserRelationshipListBean.class);

                                    List<UserRelationshipListBean.RelationShipListBean> relationShipList = userRelationshipListBean.getRelationShipList();

                                    if (relationShipList != null && relationShipList.size() > 0) {
                                        // Adds one name and guardian id for each relationship
                                        // whose id matches; a guardian matching none adds an empty
                                        // name and its guardian id to these two lists.
                                        boolean matched = false;
                                        for (int j = 0; j < relationShipList.size(); j++) {
                                            // Example: cached relationships with ids 1 and 2 and
                                            // an entry with relationship id 2 add the name of id 2
                                            // and that entry's guardian id.
                                            if (relationShipList.get(j).getId() == guardianList.get(i).getRelationshipId()) {
                                                relationNameList.add("" + relationShipList.get(j).getName());
                                                guardianIdList.add("" + guardianList.get(i).getGuardianId());
                                                matched = true;
                                            }
                                        }
                                        if (!matched) {
                                            relationNameList.add("");
                                            guardianIdList.add("" + guardianList.get(i).getGuardianId());
                                        }
                                    }else{
                                        relationNameList.add("");
                                        guardianIdList.add("");
                                    }

                                }else{
                                    relationNameList.add("");
                                    guardianIdList.add("");
                                }
                                relationList.add("" + guardianList.get(i).getGuardianName());

                            }
                            // Example: a response holding only one entry with relationship id 0
                            // leaves the grid empty after the loop, and for role id 16 two
                            // placeholders, relationship ids 1 and 2 with guardian ids "1" and
                            // "2", are appended to guardianList and to each parallel list in the
                            // same order.
                            if(!hasRelation){//除本人外没有其他监护人

                                if(mUser.getRoleId()==16) {//家长
                                    FaceRecognitionListBean.GuardianListBean guardianListBean0 = new FaceRecognitionListBean.GuardianListBean();
                                    guardianListBean0.setAvaterImgUrl("drawable://2131166106");
                                    guardianListBean0.setGuardianId("1");
                                    guardianListBean0.setGuardianName("爸爸");
                                    guardianListBean0.setRelationshipId(1);
                                    FaceRecognitionListBean.GuardianListBean guardianListBean1 = new FaceRecognitionListBean.GuardianListBean();
                                    guardianListBean1.setAvaterImgUrl("drawable://2131166106");
                                    guardianListBean1.setGuardianId("2");
                                    guardianListBean1.setGuardianName("妈妈");
                                    guardianListBean1.setRelationshipId(2);
                                    guardianList.add(guardianListBean0);
                                    guardianList.add(guardianListBean1);
                                    imgUriList.add("drawable://2131166106");
                                    relationList.add("爸爸");
                                    relationNameList.add("爸爸");
                                    relationIdList.add(1);
                                    guardianIdList.add("1");
                                    imgUriList.add("drawable://2131166106");
                                    relationList.add("妈妈");
                                    relationNameList.add("妈妈");
                                    relationIdList.add(2);
                                    guardianIdList.add("2");
                                }
                            }

                            // initAdd runs whenever the list was non-empty, also when the loop
                            // left no grid entries.
                            initAdd();
                        } else {
                            // No collected faces: the current-guardian fields fall back to the
                            // self values with relationship id "0", which toAgin checks.
                            mGuardianId = "0";
                            mRelationId = "0";
                            mGuardianName="本人";
                            agin_collection_me_tv.setText("采集人脸");
                            // For other roles neither initAdd nor faceIvClick runs here, so the
                            // grid adapter and the face_iv click listener stay as they were set
                            // before.
                            if(mUser.getRoleId()==16) {//家长第一次采集
                                // The parsed response may carry no list at all, so one is created
                                // before the placeholders are added.
                                if (guardianList == null) {
                                    guardianList = new ArrayList<>();
                                }

                                FaceRecognitionListBean.GuardianListBean guardianListBean0 = new FaceRecognitionListBean.GuardianListBean();
                                guardianListBean0.setAvaterImgUrl("drawable://2131166106");
                                guardianListBean0.setGuardianId("1");
                                guardianListBean0.setGuardianName("爸爸");
                                guardianListBean0.setRelationshipId(1);
                                FaceRecognitionListBean.GuardianListBean guardianListBean1 = new FaceRecognitionListBean.GuardianListBean();
                                guardianListBean1.setAvaterImgUrl("drawable://2131166106");
                                guardianListBean1.setGuardianId("2");
                                guardianListBean1.setGuardianName("妈妈");
                                guardianListBean1.setRelationshipId(2);
                                guardianList.add(guardianListBean0);
                                guardianList.add(guardianListBean1);
                                imgUriList.add("drawable://2131166106");
                                relationList.add("爸爸");
                                relationNameList.add("爸爸");
                                relationIdList.add(1);
                                guardianIdList.add("1");
                                imgUriList.add("drawable://2131166106");
                                relationList.add("妈妈");
                                relationNameList.add("妈妈");
                                relationIdList.add(2);
                                guardianIdList.add("2");
                                initAdd();
                            }

                        }

                        break;
                    case 269484033:
                        ToastUtils.show(mContext, "" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    private void initAdd() {
        // A new adapter is built on every face list load. Its delete callback leads to deleteFace,
        // and item clicks read guardianList and imgUriList at the same position, which relies on
        // both having been filled in the same order.
        mImageAdapter = new ImageAdapterFace(mContext, imgUriList, relationList,relationNameList ,relationIdList, guardianIdList,  mImageLoader,false,false);

        mImageAdapter.setDelCallback(new ImageAdapterFace.onDelCallback() {
            @Override
            public void DelCallback(String guardianId) {
                deleteFace(guardianId);
            }
        });

        gridView_addpic.setAdapter(mImageAdapter);

        gridView_addpic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The clicked entry becomes the current guardian, so a later toAgin uses it.
                mGuardianId = "" + guardianList.get(position).getGuardianId();
                mRelationId = "" + guardianList.get(position).getRelationshipId();
                mGuardianName = "" + guardianList.get(position).getGuardianName();
                imgFaceUrl = "" + guardianList.get(position).getAvaterImgUrl();
                mPosition = position;
                if(mUser.getRoleId()==16) {//家长

                    if (imgUriList.get(position).startsWith("drawable://")) {
                        Intent intent1 = new Intent(FaceRulesActivity.this, FaceCollectionActivity.class);
                        startActivity(intent1);
                    }else{
                        GlideUtils.getInstance().glideLoadDefult(mContext,imgUriList.get(position),face_iv);
                    }
                }else {//老师

                    if (imgUriList.get(position).startsWith("drawable://")) {
                        //找小孩家庭中没有
                        Intent intent1 = new Intent(FaceRulesActivity.this, FaceCollectionTeacherActivityNew.class);
                        intent1.putExtra("isAgin", false);
                        intent1.putExtra("parentName", mGuardianName);
                        intent1.putExtra("parentId", mRelationId);
                        intent1.putExtra("GuardianId", mGuardianId);
                        startActivity(intent1);
                    } else {
                        GlideUtils.getInstance().glideLoadDefult(mContext,imgUriList.get(position),face_iv);
                    }
                }
            }
        });
        // Runs last so the listener choice sees the imgFaceUrl that handler5 just set.
        faceIvClick();
    }

    private void faceIvClick() {
        // The listener is chosen once from imgFaceUrl at call time; a later grid click that
        // changes imgFaceUrl does not swap it.
        if (imgFaceUrl.startsWith("drawable:")) {
            face_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no face loaded, collection always opens with self values: name 本人,
                    // relationship id "0" and guardian id "0".
                    Intent intent1 = new Intent(FaceRulesActivity.this, FaceCollectionTeacherActivityNew.class);
                    intent1.putExtra("isAgin", false);
                    intent1.putExtra("parentName","本人");
                    intent1.putExtra("parentId","0");
                    intent1.putExtra("GuardianId","0");
                    startActivity(intent1);
                }
            });
        } else {
            face_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the grid images starting at mPosition, the last clicked index, or 0 if
                    // nothing was clicked yet.
                    Helper.SeeBigImgFace(mContext, imgUriList, mImageLoader, mPosition, null);
                }
            });
        }
    }

    private void deleteFace(final String guardianId) {
        // Asks for confirmation with the server-supplied text first; only the positive button
        // sends the delete request, and handlerDel reloads the page when it returns code
        // 269484032.
        new MeAlertDialog(mContext).builder2()
                .setTitle("提示")
                .setMessage(mDelInfo)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The guardian id is appended directly to the delete URL path.
                        ApiClientNew.okHttpPostBuildAll(mContext,URLs.DELUSERGUARDIAN + guardianId,handlerDel, ApiClientNew.setAuthTokenParams(),null,null,null);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show2();
    }

    private void initView() {

        // Called on create and again after each delete, so it restarts the whole request chain;
        // the face list request follows from handler6 rather than starting here.
        ApiClientNew.okHttpGetBuild2(mContext,URLs.GETUSERRELATIONSHIPLIST,handler6, ApiClientNew.setAuthTokenParams(),null);

        ApiClientNew.okHttpGetBuild2(mContext,URLs.GETUSERFACESHOWTEXT,handler8, ApiClientNew.setAuthTokenParams(),null);

        // Cleared first because initView runs again after a delete, which would otherwise add the
        // seven examples a second time.
        relationNameRuleList.clear();
        imgUriListRule.clear();
        relationNameRuleList.add("额头有刘海");
        imgUriListRule.add("drawable://2131166628");

        relationNameRuleList.add("照片模糊");
        imgUriListRule.add("drawable://2131165938");

        relationNameRuleList.add("脸部光线不均匀");
        imgUriListRule.add("drawable://2131165454");

        relationNameRuleList.add("表情怪异或做鬼脸");
        imgUriListRule.add("drawable://2131165660");

        relationNameRuleList.add("戴眼镜反光");
        imgUriListRule.add("drawable://2131165642");

        relationNameRuleList.add("图片PS、美颜或彩妆");
        imgUriListRule.add("drawable://2131166050");

        relationNameRuleList.add("照片中人脸不够端正");
        imgUriListRule.add("drawable://2131165354");

        // The example grid gets a fresh adapter on each call, built from the two lists in matching
        // order.
        ImageAdapterFaceRule imageAdapter = new ImageAdapterFaceRule(mContext, imgUriListRule, relationNameRuleList, mImageLoader);
        gridView_pic_cuo.setAdapter(imageAdapter);

        // Only role id 16 sees the authorization button and tip, and
        // SetUserIsAuthorizeCollectClick sets up the button's click handling; other roles have
        // both hidden.
        if (AppContext.appContext.getUser_2().getRoleId()==16) {
            btn_shouquan.setVisibility(View.VISIBLE);
            shouquan_tip_tv.setVisibility(View.VISIBLE);
            new SetUserIsAuthorizeCollectClick(mContext).clickView(btn_shouquan,null,shouquan_tip_tv);
        }else{
            btn_shouquan.setVisibility(View.GONE);
            shouquan_tip_tv.setVisibility(View.GONE);
        }

    }

    public void back(View view){
        // Returns result code 10111005 with the intent this activity was started with, then closes
        // it.
        setResult(10111005, getIntent());
        finish();
    }

    public void toAgin(View view){
        if(imgFaceUrl.startsWith("drawable")&& mRelationId.equals("0")){//无人脸或需要添加本人
          if(mUser.getRoleId()==16) {//家长,当前登录用户
              Intent intent1 = new Intent(this, FaceCollectionActivity.class);
              startActivity(intent1);
          }else {//老师

              // This path sends an empty name and guardian id with relationship id "0".
              Intent intent1 = new Intent(FaceRulesActivity.this, FaceCollectionTeacherActivityNew.class);
              intent1.putExtra("isAgin", false);
              intent1.putExtra("parentName", "");
              intent1.putExtra("parentId", "0");
              intent1.putExtra("GuardianId", "");
              startActivity(intent1);
          }
        } else {
            // Re-collect sends isAgin true with whichever guardian is current, either the self
            // entry from handler5 or the last clicked grid entry.
            Intent intent1 = new Intent(this, FaceCollectionTeacherActivityNew.class);
            intent1.putExtra("isAgin", true);
            intent1.putExtra("parentName", "" + mGuardianName);
            intent1.putExtra("parentId", "" + mRelationId);
            intent1.putExtra("GuardianId", "" + mGuardianId);
            startActivity(intent1);
        }

    }
}
