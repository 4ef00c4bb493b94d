/*
 * Shows and edits the signed-in user's profile, attendance cards and face-recognition images.
 * onCreate sets the layout, builds the AppHandlers and binds views through the injector. It then
 * hides a rich-text tip (iniCS), fills the profile from mUser and requests attendance cards
 * (init), and fires four GET requests whose replies arrive on handler5 to handler8 (iniFace).
 * Editing screens are started with request codes, and their results come back through
 * onActivityResult, which writes the new value into mUser and the views; most edits reach the
 * server only through updateUserInfo. Face images live in five parallel lists that handler5
 * refills and initAdd hands to an ImageAdapterFace, and role id 16 switches the parent and teacher
 * layouts.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.account.SwitchAccountActivity;
import com.solderio.home.adapter.ImageAdapterFace;
import com.solderio.home.adapter.KaoqinAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.RequestJsonKing;
import com.solderio.home.api.SetUserIsAuthorizeCollectClick;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.EventChangeShouQuan;
import com.solderio.home.bean.FaceImgBean;
import com.solderio.home.bean.FaceRecognitionListBean;
import com.solderio.home.bean.IsOpeningFacePosBean;
import com.solderio.home.bean.KaoQinKaBean;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.UserFaceShowTextBean;
import com.solderio.home.bean.UserRelationshipListBean;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.tools.GlideUtils;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.MeAlertDialog;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的信息
 */

public class MyInfoActivity extends BaseFragmentActivity {

    /**
     * Request codes for the profile edit screens. onActivityResult switches on them, so they must
     * stay distinct from the other request codes used here: 15, 1111, 0x1001 and 0x1003.
     */
    private static final int UPDATE_NICKNAME = 10;
    private static final int UPDATE_SEX = 11;
    private static final int UPDATE_BIRTHDAY = 12;
    private static final int UPDATE_TURENAME = 13;
    private static final int UPDATE_USERPHONE = 14;

    /**
     * Public so MyInfoActivity$$ViewInjector can assign it; every public view field below is
     * filled by that injector and nulled by its reset.
     */
    public TextView tv_crystal;

    public TextView mNickNameView;

    public TextView mUserIDView;

    public TextView mSexView;

    public TextView mUserPhoneView;

    public TextView mBirthdayView;

    /**
     * Receives the attendance-card list and the replies to profile and avatar updates. It is
     * created in initHandler, before init passes it to ApiClient.
     */
    private Handler handler;
    /**
     * Used with ButterKnife.apply to write one string into every view of mTureNameViews; the cast
     * relies on the injector having put only TextViews in that list.
     */
    static final ButterKnife.Setter<View, String> SETTEXT = new ButterKnife.Setter<View, String>() {
        @Override
        public void set(View view, String value, int index) {
            ((TextView) view).setText(value);
        }
    };

    public List<TextView> mTureNameViews;

    public ImageView mHeadImageView;

    /**
     * Its adapter and rows are set by init and by the attendance-card results, not by the
     * injector.
     */
    public ListViewForScrollView KaoQin_List;
    public RelativeLayout kaoqin_add;

    public ImageView img_takephoto;

    public ImageView del_iv_my;

    public ImageView img_pictures;
    /**
     * Hidden or shown by layout rules elsewhere; this class only makes it visible, on each tap in
     * the face grid.
     */
    public RelativeLayout rl_bottom;

    public GridViewForScrollView gridView_addpic;

    public TextView tv_tip_face_2;

    public TextView tv_tip_face;

    public TextView tv_tip_face1;

    public TextView tv_face;

    public LinearLayout has_face_ll;

    public LinearLayout ll_face;

    public LinearLayout ll_face_student;

    public RelativeLayout myinfo_face_rl;

    public RelativeLayout myinfo_guanlian;

    public TextView tv_face_student;

    public TextView tv_face_student_parent;

    public TextView agin_collection_me_tv;

    public ImageView img_face_student;

    public LinearLayout has_face_ll_student;

    public TextView has_face_tv_student;

    public TextView has_face_tv;

    public TextView tv_tip_face_cs;

    public TextView account_qiehuan_tv;

    /**
     * Bound to account_qiehuan_tv by the injector. It starts the account switcher without a
     * request code, so onActivityResult never sees its outcome.
     */
    public void toSwitchAccountActivity(View view) {
        Intent intent=new Intent(mContext, SwitchAccountActivity.class);
        startActivity(intent);

    }

    public LinearLayout caiji_shouquan_ll;


    /**
     * Given its click behaviour by SetUserIsAuthorizeCollectClick each time handler5 handles a
     * parent's face list.
     */
    public Button btn_shouquan;

    public TextView shouquan_tip_tv;
    public TextView shouquan_tip_tv0;

    /**
     * Shows only the first entry of the teacher collect records returned with the face list.
     */
    public TextView ls_caiji_tip_tv;

    private KaoqinAdapter adapter;
    /**
     * Attendance cards shown by adapter. Cards are added by GET_KAOQINkA_INFO replies and by the
     * add result, and updated in place by the change result. The limit of five is enforced only by
     * kaoqin_add's click listener.
     */
    private ArrayList<KaoQinKaBean> list;
    private static final int CHOOSEPICTURES = 1011;
    private static final int TAKEPHOTO = 1010;
    private final int GET_PERMISSION_REQUEST = 100;
    private ArrayList<FaceImgBean> faceImglist = new ArrayList<FaceImgBean>();
    private Context mContext;
    /**
     * Local file path returned by SelectPhotoActivity; it is shown at once and then uploaded as
     * the new avatar.
     */
    private String mCurrentPhotPath;
    /**
     * Grid image URIs, kept index-aligned with relationList, relationIdList, relationNameList and
     * guardianIdList. For parents, initAdd may append one placeholder here only, which makes this
     * list one entry longer than the others.
     */
    private List<String> imgUriList = new ArrayList<String>();
    private List<String> relationList = new ArrayList<String>();
    private List<Integer> relationIdList = new ArrayList<Integer>();
    private List<String> relationNameList = new ArrayList<String>();
    private List<String> guardianIdList = new ArrayList<String>();
    private List<UserRelationshipListBean.RelationShipListBean> mRelationShipList = new ArrayList<UserRelationshipListBean.RelationShipListBean>();
    /**
     * URL of the parent's own face image. An empty string means none was found; initAdd,
     * seeBagImage and handler5 test for that with equals.
     */
    private String imgFaceStudentUrl = "";
    /**
     * Set from handler7's reply; it decides whether the face section myinfo_face_rl is shown.
     */
    private boolean isOpeningFacePos = false;
    private ImageAdapterFace mImageAdapter;
    /**
     * Passed to every face collection screen as the className extra; onCreate sets it before any
     * of them can be opened.
     */
    private String CLASSNAME = "";
    /**
     * Found with findViewById in onCreate, because the injector does not bind this view.
     */
    private FrameLayout myinfo_kaoqin;
    private AppHandler handler5;
    private AppHandler handler6;
    private AppHandler handler7;
    private AppHandler handler8;
    private AppHandler handlerDel;
    /**
     * Built only by iniCS, which onCreate calls once; since it is appended to with +=, running
     * iniCS again would duplicate the text.
     */
    private String html = "";
    private UserFaceShowTextBean userFaceShowTextBean;
    /**
     * Guardian id of the user's own face record, or empty if there is none. toDelMyImage deletes
     * with it and toAginCollectionActivity passes it as GuardianId.
     */
    private String mGuardianId = "";
    private UserRelationshipListBean mUserRelationshipListBean;


    /**
     * mContext is set first because initHandler hands it to each AppHandler constructor, and
     * before that assignment it is null. The injector must run after setContentView, and before
     * iniCS, init, iniFace and onClick touch the bound fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinfo);
        mContext = this;
        initHandler();
        ButterKnife.inject(this);
        myinfo_kaoqin = (FrameLayout) findViewById(R.id.myinfo_kaoqin);
        CLASSNAME = "MyInfoActivity";
        iniCS();
        init();
        iniFace();
        onClick();
    }

    /**
     * Wires myinfo_guanlian by hand, since the injector binds it only as a field.
     */
    private void onClick() {
        myinfo_guanlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BangDingRecordActivity.start(mContext);
            }
        });
    }

    /**
     * Html.fromHtml turns the anchors into URLSpans, and each span then gets a MyURLSpan over the
     * same range with the same flags. LinkMovementMethod lets the TextView pass taps to those
     * clickable spans. The view is hidden both before and after the text is set.
     */
    private void iniCS() {
        tv_tip_face_cs.setVisibility(View.GONE);


        html += "<a href='http://www.baidu.com'>百度一下</a> 哈哈，有意思吧！";
        html += "<font color='#666666'>温馨提示：人脸图像采集主要用于老师考勤及孩子们入园、离园时的监护转换确认；请您务必准确上传自己的照片或孩子有效监护人照片</font><br><br>" +
                "<font color='#666666'>点击按钮即表示同意</font><a href=\\\"https://www.baidu.com \\\">《人脸服务用户协议》</a>\"<br><br><br>" +
                "<font color='#666666'>您即将进行</font>" +
                "<br><font color='#666666'>***幼儿园人脸识别图像的采集</font>" +
                "<br><font color='#666666'>请确保本人或监护人操作</font>";

        CharSequence charSequence = Html.fromHtml(html);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);

        // The length is taken from the parsed text, not the HTML source, because span positions
        // count rendered characters.
        int length = charSequence.length();
        URLSpan[] spans = spannableStringBuilder.getSpans(0, length, URLSpan.class);
        for (URLSpan span : spans) {
            int start = spannableStringBuilder.getSpanStart(span);
            int end = spannableStringBuilder.getSpanEnd(span);
            int flag = spannableStringBuilder.getSpanFlags(span);
            String url = span.getURL();
            // Reusing the original span's flags gives the new span the same behaviour at the edges
            // of the range.
            spannableStringBuilder.setSpan(new MyURLSpan(url), start, end, flag);
        }
        tv_tip_face_cs.setLinksClickable(true);
        tv_tip_face_cs.setMovementMethod(LinkMovementMethod.getInstance());
        tv_tip_face_cs.setText(spannableStringBuilder);
        tv_tip_face_cs.setVisibility(View.GONE);

    }

    /**
     * Hides the face section and shows the parent or teacher controls by role, then sends four
     * independent GETs whose replies are handled as they arrive. handler5 takes relationship names
     * from the copy that handler6 saves in SharedPreferences, so it uses whatever copy was stored
     * when its own reply is handled. handlerDel calls this method again after a delete, so
     * everything is reloaded.
     */
    private void iniFace() {
        myinfo_face_rl.setVisibility(View.GONE);
        //家长  老师分开
        if (mUser.getRoleId() == 16) {
            //家长
            ll_face_student.setVisibility(View.VISIBLE);
            shouquan_tip_tv0.setVisibility(View.VISIBLE);
            tv_face.setVisibility(View.GONE);
        } else {
            tv_face.setVisibility(View.VISIBLE);
            ll_face_student.setVisibility(View.GONE);
            shouquan_tip_tv0.setVisibility(View.GONE);
        }
        //是否开通人脸识别
        ApiClientNew.okHttpGetBuild2(mContext, URLs.ISOPENINGFACEPOS, handler7, ApiClientNew.setAuthTokenParams(), null);

        //获取用户关系列表
        ApiClientNew.okHttpGetBuild2(mContext, URLs.GETUSERRELATIONSHIPLIST, handler6, ApiClientNew.setAuthTokenParams(), null);


        //获取人脸图像列表
        ApiClientNew.okHttpGetBuild2(mContext, URLs.GETFACERECOGNITIONLIST, handler5, ApiClientNew.setAuthTokenParams(), null);

        // handler8 fills the face tips and caches the raw reply under SPKey.USERFACESHOWTEXT.
        ApiClientNew.okHttpGetBuild2(mContext, URLs.GETUSERFACESHOWTEXT, handler8, ApiClientNew.setAuthTokenParams(), null);


    }

    private void initAdd() {
        has_face_ll.setVisibility(View.VISIBLE);
        // A parent without a self image sees the add picture in img_face_student.
        if (mUser.getRoleId() == 16 && imgFaceStudentUrl.equals("")) {
            img_face_student.setImageResource(R.drawable.addpic_no);
        }
        if (mUser.getRoleId() == 16) {
            if (imgUriList != null && imgUriList.size() >= 5) {
                mImageAdapter = new ImageAdapterFace(mContext, imgUriList, relationList, relationNameList, relationIdList, guardianIdList, mImageLoader, false);
            } else {
                // placeholder entry for the "add" cell
                imgUriList.add("drawable://2131165277");
                mImageAdapter = new ImageAdapterFace(mContext, imgUriList, relationList, relationNameList, relationIdList, guardianIdList, mImageLoader, true);
            }
        } else {
            mImageAdapter = new ImageAdapterFace(mContext, imgUriList, relationList, relationNameList, relationIdList, guardianIdList, mImageLoader, false);
        }


        // Re-collection for one grid entry: the adapter supplies the name, relationship id and
        // guardian id, which are sent as string extras, and the result returns under ADD_FACEIMG.
        mImageAdapter.setAginCollectionCallback(new ImageAdapterFace.onAginCollectionCallback() {
            @Override
            public void AginCollectionCallback(String text, String type, int relationshipId, String guardianId) {
                Intent intent1 = new Intent(MyInfoActivity.this, FaceCollectionTeacherActivityNew.class);
                intent1.putExtra("className", CLASSNAME);
                intent1.putExtra("isAgin", true);
                intent1.putExtra("parentName", "" + text);
                intent1.putExtra("parentId", "" + relationshipId);
                intent1.putExtra("GuardianId", "" + guardianId);
                startActivityForResult(intent1, ADD_FACEIMG);
            }
        });

        // A delete from the grid goes through the same confirmation as the self-image delete.
        mImageAdapter.setDelCallback(new ImageAdapterFace.onDelCallback() {
            @Override
            public void DelCallback(String guardianId) {
                deleteFace(guardianId);
            }
        });
        gridView_addpic.setAdapter(mImageAdapter);
        gridView_addpic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // rl_bottom becomes visible on every tap, whether the tap adds an image or views
                // one.
                rl_bottom.setVisibility(View.VISIBLE);

                if (mUser.getRoleId() == 16) {
                    if ((position == imgUriList.size() - 1) && imgUriList.get(imgUriList.size() - 1).startsWith("drawable://")) {
                        Intent intent = new Intent(MyInfoActivity.this, FaceCollectionActivity.class);
                        intent.putExtra("className", CLASSNAME);
                        startActivityForResult(intent, ADD_FACEIMG);
                    } else {
                        Helper.SeeBigImgFace(mContext, imgUriList, mImageLoader, position, null);
                    }

                } else {
                    Helper.SeeBigImgFace(mContext, imgUriList, mImageLoader, position, null);
                }
            }
        });

    }

    /**
     * Shows mDelInfo, the text handler5 takes from the face list reply, which is empty until that
     * reply arrives. Only the confirm button posts to DELUSERGUARDIAN with the id appended to the
     * path, and the reply goes to handlerDel. The cancel listener does nothing.
     */
    private void deleteFace(final String id) {
        new MeAlertDialog(mContext).builder2().setTitle("提示")
                .setMessage(mDelInfo).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiClientNew.okHttpPostBuildAll(mContext, URLs.DELUSERGUARDIAN +
                        id, handlerDel, ApiClientNew.setAuthTokenParams(), null, null, null);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        })
                .show2();
    }

    /**
     * Receives the reply to the authorisation request that toFaceCollectionStudentActivity sends.
     */
    private AppHandler HandlerSetUserIsAuthorizeCollect;

    /**
     * Creates every AppHandler before any request is sent. All of them except handler run their
     * own switch in dispatchMessage and then call super.dispatchMessage, which passes the message
     * on to handleMessage; their handleMessage overrides only defer to AppHandler.
     */
    private void initHandler() {


        HandlerSetUserIsAuthorizeCollect = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // request succeeded
                    case 269484032:
                        // The reply text is only logged; the new state is derived by flipping the
                        // local flag rather than read from the reply.
                        String query = (String) msg.obj;
                        Debug.e("HandlerSetUserIsAuthorizeCollect", "" + query);
                        // The flipped value is saved under UserIsAuthorizeCollect, and the
                        // in-memory copy is what the next tap on tv_face_student tests.
                        userIsAuthorizeCollectClick = !userIsAuthorizeCollectClick;
                        SharedPreferencesUtil.saveBoolean(mContext, "UserIsAuthorizeCollect", userIsAuthorizeCollectClick);

                        // Lets other EventBus subscribers know that the authorisation state
                        // changed.
                        EventChangeShouQuan changeShouQuan = new EventChangeShouQuan();
                        changeShouQuan.setChangeShouQuanZhuangTai(true);
                        EventBus.getDefault().post(changeShouQuan);

                        // The button text, its background and the tip under it follow the new flag
                        // value; a second check below picks the matching dialog text.
                        if (userIsAuthorizeCollectClick) {
                            tv_face_student.setText(AppContext.appContext.getResources().getString(R.string.quxiaoshouquan_ls));
                            tv_face_student.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c));
                            if (shouquan_tip_tv0 != null) {
                                shouquan_tip_tv0.setText(AppContext.appContext.getResources().getString(R.string.shouquan_ls_tip2));
                            }

                        } else {
                            tv_face_student.setText(AppContext.appContext.getResources().getString(R.string.tv_face_collection1));
                            tv_face_student.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg));
                            if (shouquan_tip_tv0 != null) {
                                shouquan_tip_tv0.setText("");
                            }
                        }
                        if (userIsAuthorizeCollectClick) {
                            new MeAlertDialog(mContext).builder2().setTitle("提示")
                                    .setMessage(AppContext.appContext.getResources().getString(R.string.shouquan_ls_tipd))
                                    .setNegativeButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }).show2();
                        } else {
                            new MeAlertDialog(mContext).builder2().setTitle("提示")
                                    .setMessage(AppContext.appContext.getResources().getString(R.string.quxiaoshouquan_ls_tipd))
                                    .setNegativeButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }).show2();
                        }
                        break;
                }
                // Passing the message on lets AppHandler's own handling run after the switch.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);


            }
        };


        // A successful delete calls iniFace, which repeats all four requests and rebuilds the grid
        // from a fresh face list.
        handlerDel = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);


            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:

                        //删除成功，刷新列表
                        iniFace();
                        break;
                    // request failed
                    case 269484033:
                        // The string concatenation with "" shows the word null instead of throwing
                        // when msg.obj is null.
                        ToastUtils.show(mContext, "" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };


        // Caches the raw reply, then sets tv_tip_face. Only when data reports isCollected does it
        // put a three-colour line into tv_tip_face_2; otherwise that view is cleared.
        handler8 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        String jsoStr = "" + msg.obj;
                        SharedPreferencesUtil.saveString(mContext, SPKey.USERFACESHOWTEXT, jsoStr);
                        userFaceShowTextBean = JsonUtil.json2Bean(jsoStr, UserFaceShowTextBean.class);
                        UserFaceShowTextBean.DataBean data = userFaceShowTextBean.getData();
                        tv_tip_face.setText("" + data.getFaceCollectionTip());
                        // This local StringBuffer shadows the html field, so iniCS's text is
                        // unaffected.
                        StringBuffer html = new StringBuffer();
                        html.append("<font color='#999999'>" + data.getShowTip() + "</font>");
                        // The agreement name gets its own colour; tapping tv_tip_face_2 opens the
                        // agreement through toAgreement.
                        html.append("<font color='#037BFF'>" + data.getAgreementName() + "</font>");
                        html.append("<font color='#999999'>" + data.getTip1() + "</font>");

                        if (data.isCollected()) {
                            tv_tip_face_2.setText(Html.fromHtml(html.toString()));
                        } else {
                            tv_tip_face_2.setText("");
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, "" + msg.obj);

                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handler7 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // The section is shown only when the parsed reply reports face recognition
                        // as open.
                        IsOpeningFacePosBean isOpeningFacePosBean = JsonUtil.json2Bean((String) msg.obj, IsOpeningFacePosBean.class);
                        isOpeningFacePos = isOpeningFacePosBean.isIsOpeningFacePos();
                        if (isOpeningFacePos) {
                            myinfo_face_rl.setVisibility(View.VISIBLE);
                        } else {
                            myinfo_face_rl.setVisibility(View.GONE);
                        }
                        break;
                    // Any failure hides the face section, the same as a reply saying face
                    // recognition is closed.
                    case 269484033:
                        myinfo_face_rl.setVisibility(View.GONE);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        // Stores the raw relationship reply for handler5 to read and keeps the parsed list in
        // mRelationShipList.
        handler6 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);


            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        String jsoStr = "" + msg.obj;
                        SharedPreferencesUtil.saveString(mContext, SPKey.RELATIONSHIPLISTSTRING, jsoStr);
                        mUserRelationshipListBean = JsonUtil.json2Bean(jsoStr, UserRelationshipListBean.class);
                        mRelationShipList = mUserRelationshipListBean.getRelationShipList();

                        break;
                    case 269484033:
                        ToastUtils.show(mContext, "" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };


        // Rebuilds the face data from the list reply. It clears the five lists and the self-image
        // state, puts each guardian either in the parent's own slot or in the grid lists, then
        // shows role-specific controls and calls initAdd. An empty or missing guardian list skips
        // initAdd and hides the self-image views.
        handler5 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);


            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        FaceRecognitionListBean bean = JsonUtil.json2Bean((String) msg.obj, FaceRecognitionListBean.class);
                        // Kept for deleteFace's confirmation text.
                        mDelInfo = bean.getDeleteAlertInfo();
                        List<FaceRecognitionListBean.GuardianListBean> guardianList = bean.getGuardianList();
                        List<String> teacherCollectRecordList = bean.getTeacherCollectRecordList();
                        if (teacherCollectRecordList != null && teacherCollectRecordList.size() > 0) {
                            ls_caiji_tip_tv.setText("" + teacherCollectRecordList.get(0));
                        }
                        // The lists are cleared in place rather than replaced, so any adapter
                        // built on them keeps referring to the same instances.
                        imgUriList.clear();
                        relationList.clear();
                        relationIdList.clear();
                        relationNameList.clear();
                        imgFaceStudentUrl = "";
                        mGuardianId = "";
                        guardianIdList.clear();
                        if (mImageAdapter != null) {
                            mImageAdapter.notifyDataSetChanged();
                        }
                        if (guardianList != null && guardianList.size() > 0) {
                            for (int i = 0; i < guardianList.size(); i++) {
                                // For a parent, relationship id 0 fills the separate self image
                                // instead of the grid; for other roles an id-0 entry stays in the
                                // grid with the label 本人. Comparing the id as text means a null id
                                // becomes "null" and never matches.
                                if (mUser.getRoleId() == 16 && "0".equals("" + guardianList.get(i).getRelationshipId())) {//0本人
                                    imgFaceStudentUrl = guardianList.get(i).getAvaterImgUrl();
                                    GlideUtils.getInstance().glideLoadDefult(mContext, imgFaceStudentUrl, img_face_student);
                                    agin_collection_me_tv.setVisibility(View.VISIBLE);
                                    mGuardianId = "" + guardianList.get(i).getGuardianId();
                                } else {
                                    imgUriList.add(guardianList.get(i).getAvaterImgUrl());
                                    relationIdList.add(guardianList.get(i).getRelationshipId());
                                    if ("0".equals("" + guardianList.get(i).getRelationshipId())) {//0本人
                                        relationList.add("" + guardianList.get(i).getGuardianName());
                                        relationNameList.add("本人");
                                        guardianIdList.add("" + guardianList.get(i).getGuardianId());
                                        mGuardianId = "" + guardianList.get(i).getGuardianId();

                                    } else {
                                        // Names come from the copy saved by handler6. With no
                                        // saved copy, an empty list or no matching id, the entry
                                        // still gets an empty name and an empty guardian id, so
                                        // every list stays the same length.
                                        String jsoStr = SharedPreferencesUtil.getString(mContext, SPKey.RELATIONSHIPLISTSTRING, "");
                                        if (!jsoStr.equals("")) {
                                            UserRelationshipListBean userRelationshipListBean = JsonUtil.json2Bean(jsoStr, UserRelationshipListBean.class);
                                            List<UserRelationshipListBean.RelationShipListBean> relationShipList = userRelationshipListBean.getRelationShipList();
                                            if (relationShipList != null && relationShipList.size() > 0) {
                                                boolean matched = false;
                                                for (int k = 0; k < relationShipList.size(); k++) {
                                                    // The first matching relationship adds one name and one
                                                    // guardian id.
                                                    if (!matched && relationShipList.get(k).getId() == guardianList.get(i).getRelationshipId()) {
                                                        relationNameList.add("" + relationShipList.get(k).getName());
                                                        guardianIdList.add("" + guardianList.get(i).getGuardianId());
                                                        matched = true;
                                                    }
                                                }
                                                if (!matched) {
                                                    relationNameList.add("");
                                                    guardianIdList.add("");
                                                }
                                            } else {
                                                relationNameList.add("");
                                                guardianIdList.add("");
                                            }
                                        } else {
                                            relationNameList.add("");
                                            guardianIdList.add("");
                                        }
                                        // relationList gains the guardian's name after the name
                                        // lookup, so each guardian adds exactly one entry to every
                                        // list.
                                        relationList.add("" + guardianList.get(i).getGuardianName());
                                    }
                                }
                            }
                            // Teachers see neither the collect button nor the student section once
                            // images exist.
                            if (mUser.getRoleId() != 16) {
                                tv_face.setVisibility(View.GONE);
                                has_face_ll_student.setVisibility(View.GONE);
                                caiji_shouquan_ll.setVisibility(View.GONE);
                            } else {
                                caiji_shouquan_ll.setVisibility(View.VISIBLE);
                                // The authorisation button and its tip are wired again on each
                                // face list reply for parents.
                                new SetUserIsAuthorizeCollectClick(mContext).clickView(btn_shouquan, null, shouquan_tip_tv);

                                has_face_tv.setText("监护人人脸图像采集");
                                tv_face.setVisibility(View.GONE);
                                ll_face_student.setVisibility(View.GONE);
                                shouquan_tip_tv0.setVisibility(View.GONE);
                                has_face_ll_student.setVisibility(View.VISIBLE);
                                // The delete icon for the self image is shown only when a self
                                // image was found above.
                                if (imgFaceStudentUrl.equals("")) {
                                    del_iv_my.setVisibility(View.GONE);
                                } else {
                                    del_iv_my.setVisibility(View.VISIBLE);
                                }
                            }
                            // initAdd runs only when at least one guardian exists.
                            initAdd();
                        } else {
                            img_face_student.setImageResource(R.drawable.addpic_no);
                            del_iv_my.setVisibility(View.GONE);
                            has_face_ll_student.setVisibility(View.GONE);
                            has_face_tv.setVisibility(View.GONE);
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, "" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        // Unlike the other handlers, it never calls super.dispatchMessage, so AppHandler does not
        // see these messages. It handles the card list and the success and failure codes sent by
        // profile and avatar updates.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                String strKaoQinKaInfo;
                switch (msg.what) {
                    // Cards are appended to list, not swapped in, so each reply adds to what is
                    // shown. init creates list and adapter before it sends this request.
                    case GET_KAOQINkA_INFO:
                        strKaoQinKaInfo = msg.obj.toString();
                        try {
                            JSONObject job = new JSONObject(strKaoQinKaInfo);
                            JSONArray jsonArray = job.optJSONArray("Data");
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jobb = jsonArray.optJSONObject(i);
                                    if (jobb != null) {
                                        KaoQinKaBean k = new KaoQinKaBean();
                                        // The id is kept as a string so the change result can
                                        // match it with equals; optInt gives 0 for a missing key,
                                        // which becomes "0".
                                        k.BindAttendanceId = "" + jobb.optInt("BindAttendanceId");
                                        k.Number = jobb.optString("Number");
                                        k.IsExistRecord = jobb.optBoolean("IsExistRecord");
                                        list.add(k);
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;

                    // A blank message shows 修改成功, otherwise the server's text is shown. The header
                    // image is then reloaded from mUser, and a MyEvent asks subscribers to refresh
                    // their header.
                    case 269484032:
                        if (msg.obj instanceof String) {
                            String info = (String) msg.obj;
                            if (StringUtils.isBlank(info)) {
                                ToastUitl.showLong("修改成功");
                            } else {
                                ToastUitl.showLong(info);
                            }
                        } else {
                            ToastUitl.showLong("修改成功");
                        }

                        // A URL starting with http is loaded as it is. Anything else is prefixed
                        // with IMAGE_HTTP_PREFIX, so a null avatar yields the prefix followed by
                        // null.
                        String url = mUser.getAvatarImg();
                        if (url != null && url.startsWith("http")) {
                            GlideUtils.getInstance().glideLoad(mContext, url, mHeadImageView, R.drawable.ic_launcher);

                        } else {
                            GlideUtils.getInstance().glideLoad(mContext, URLs.IMAGE_HTTP_PREFIX + url, mHeadImageView, R.drawable.ic_launcher);
                        }

                        MyEvent myEvent = new MyEvent();
                        myEvent.setShuaXinHeader(true);
                        EventBus.getDefault().post(myEvent);
                        break;
                    // A failure with no text shows 修改失败; a failure with text shows the server's
                    // wording.
                    case 269484033:
                        if (msg.obj instanceof String) {
                            String info = (String) msg.obj;
                            if (StringUtils.isBlank(info)) {
                                ToastUitl.showLong("修改失败");
                            } else {
                                ToastUitl.showLong(info);
                            }
                        } else {
                            ToastUitl.showLong("修改失败");
                        }
                        break;

                    default:
                        break;
                }
            }

        };

    }

    /**
     * Nothing is reloaded here; changes made on other screens arrive through onActivityResult
     * instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills the profile views from mUser and starts the attendance-card request. A null mUser
     * returns at once, which leaves list, adapter and the kaoqin_add listener unset.
     */
    public void init() {
        if (mUser == null) {
            return;
        }

        Debug.e("园KindergartenId", "" + mUser.getKindergartenId());
        // The starting intent must carry extras; a missing crystal key shows an empty string.
        tv_crystal.setText(getIntent().getExtras().getString("crystal", ""));
        ButterKnife.apply(mTureNameViews, SETTEXT, mUser.getTrueName());
        mUserIDView.setText(mAppContext.formatStrng(R.string.userid, "" + mUser.getUserName()));
        mNickNameView.setText(mUser.getNickName());
        mSexView.setText(mUser.getSex());
        // Slashes become dashes for display, so a/b/c is shown as a-b-c.
        mBirthdayView.setText(mUser.getBirthDay().replace("/", "-"));
        mUserPhoneView.setText(mUser.getUserPhone());
        String url = mUser.getAvatarImg();
        if (url != null && url.startsWith("http")) {
            GlideUtils.getInstance().glideLoad(mContext, url, mHeadImageView, R.drawable.ic_launcher);
        } else {
            GlideUtils.getInstance().glideLoad(mContext, URLs.IMAGE_HTTP_PREFIX + url, mHeadImageView, R.drawable.ic_launcher);
        }

        // list and adapter are created before the request, so handler can append cards when the
        // reply arrives.
        list = new ArrayList<KaoQinKaBean>();
        adapter = new KaoqinAdapter(this, list, mAppContext);
        KaoQin_List.setAdapter(adapter);
        ApiClient.Get_KaoQinKa_INFO(mAppContext, handler);

        kaoqin_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check counts cards shown so far: with five in list a toast appears and the
                // add screen is not opened.
                if (list.size() >= 5) {
                    ToastUtils.show(mContext, "最多添加5张考勤卡");
                    return;
                }
                Intent intent = new Intent(mContext, KaoQinKaActivity.class);
                startActivityForResult(intent, GET_KAOQINkA_ADD);
            }
        });
        new SetUserIsAuthorizeCollectClick(mContext).setViewState(tv_face_student, shouquan_tip_tv0);

        // This copy is what tv_face_student's click tests, and it changes afterwards only after a
        // successful reply on HandlerSetUserIsAuthorizeCollect.
        userIsAuthorizeCollectClick = new SetUserIsAuthorizeCollectClick(mContext).getUserIsAuthorizeCollectClick();

    }

    /**
     * The result returns under request code 1111, where onActivityResult shows and uploads the
     * chosen image.
     */
    public void changeHeadpic(View mview) {
        Intent intent = new Intent(MyInfoActivity.this, SelectPhotoActivity.class);
        startActivityForResult(intent, 1111);

    }

    /**
     * For a parent with no self image, a tap opens a new collection. Otherwise the self image
     * alone is shown in the viewer, through a local list that shadows the grid's imgUriList and
     * leaves that list untouched.
     */
    public void seeBagImage(View view) {
        if (mUser.getRoleId() == 16 && imgFaceStudentUrl.equals("")) {
            img_face_student.setImageResource(R.drawable.addpic_no);
            Intent intent = new Intent(MyInfoActivity.this, FaceCollectionTeacherActivityNew.class);
            intent.putExtra("className", CLASSNAME);
            startActivityForResult(intent, ADD_FACEIMG);
        } else {
            List<String> imgUriList = new ArrayList<String>();
            imgUriList.add(imgFaceStudentUrl);
            Helper.SeeBigImg(mContext, imgUriList, mImageLoader, 0, null);
        }
    }

    public void changePwd() {
        Intent intent = new Intent(mContext, ChangePassWordActivityNew.class);
        startActivity(intent);
    }

    /**
     * The current nickname is passed in, and the edited value comes back under UPDATE_NICKNAME.
     */
    public void changeNickName(View mview) {
        Intent intent = new Intent(mContext, ChangeNameActivity.class);
        intent.putExtra("nickname", mNickNameView.getText().toString());
        startActivityForResult(intent, UPDATE_NICKNAME);
    }

    /**
     * Only the parent role may edit the true name; for other roles the tap does nothing. The
     * current name is read from the first view in mTureNameViews.
     */
    public void changeTureName(View mview) {
        if (mUser.getRoleId() == 16) {
            Intent intent = new Intent(mContext, ChangeNameActivity.class);
            intent.putExtra("turename", mTureNameViews.get(0).getText().toString());
            startActivityForResult(intent, UPDATE_TURENAME);
        }

    }

    public void changeUserPhone(View mview) {
        Intent intent = new Intent(mContext, ChangeNameActivity.class);
        intent.putExtra("userphone", mUserPhoneView.getText().toString());
        startActivityForResult(intent, UPDATE_USERPHONE);
    }

    public void chooseSex(View mview) {
        Intent intent = new Intent(MyInfoActivity.this, ChooseSexActivity.class);
        intent.putExtra("sex", mSexView.getText().toString());
        startActivityForResult(intent, UPDATE_SEX);
    }

    public void chooseDOB(View mview) {
        Intent intent = new Intent(MyInfoActivity.this, ChooseBirthdayActivity.class);
        // The birthday text is trimmed before it is passed to the picker.
        intent.putExtra("birthday", mBirthdayView.getText().toString().trim());
        startActivityForResult(intent, UPDATE_BIRTHDAY);
    }

    public void updateUserInfo() {
        if (mUser == null) {
            return;
        }

        // The reply goes to handler, which toasts and reloads the avatar on success.
        ApiClient.UpdateUserInfo(mAppContext, mUser, handler);
    }

    public void back() {
        finish();
    }

    public void toAgreement() {
        AgreementActivity.start(mContext, URLs.SCANFACENEWAGREEMENT, "人脸识别服务协议");
    }

    /**
     * Opens the same collection screen as a parent's first self image, and its result returns
     * under ADD_FACEIMG.
     */
    public void toFaceCollectionTeacherActivity() {
        Intent intent = new Intent(MyInfoActivity.this, FaceCollectionTeacherActivityNew.class);
        intent.putExtra("className", CLASSNAME);
        startActivityForResult(intent, ADD_FACEIMG);
    }

    /**
     * Stored authorisation flag for parents: init sets it and a successful authorisation reply
     * flips it.
     */
    private boolean userIsAuthorizeCollectClick = false;

    /**
     * When the flag is on, the tap sends a request with value 0 to SETUSERISAUTHORIZECOLLECT
     * instead of opening a screen; when it is off, it opens collection.
     */
    public void toFaceCollectionStudentActivity() {
        if (userIsAuthorizeCollectClick) {
            ApiClientNew.okHttpPostBuildAll(mContext, URLs.SETUSERISAUTHORIZECOLLECT, HandlerSetUserIsAuthorizeCollect,
                    RequestJsonKing.setAuthTokenParams(), null, null,
                    RequestJsonKing.setSetUserIsAuthorizeCollectParams(0));
        } else {
            Intent intent = new Intent(MyInfoActivity.this, FaceCollectionTeacherActivityNew.class);
            intent.putExtra("className", CLASSNAME);
            startActivityForResult(intent, ADD_FACEIMG);
        }
    }

    public void toFaceCollectionParentActivity() {
        Intent intent = new Intent(MyInfoActivity.this, FaceCollectionActivity.class);
        intent.putExtra("className", CLASSNAME);
        startActivityForResult(intent, ADD_FACEIMG);
    }

    public static final int ADD_FACEIMG_OK = 16;

    /**
     * parentId "0" marks the user's own record, the same relationship id handler5 treats as self.
     */
    public void toAginCollectionActivity() {
        Intent intent = new Intent(MyInfoActivity.this, FaceCollectionTeacherActivityNew.class);
        intent.putExtra("className", CLASSNAME);
        intent.putExtra("isAgin", true);
        intent.putExtra("parentName", "" + mUser.getTrueName());
        intent.putExtra("parentId", "0");
        intent.putExtra("GuardianId", "" + mGuardianId);
        startActivityForResult(intent, ADD_FACEIMG);
    }

    /**
     * One request code serves every face collection screen; onActivityResult refreshes the lists
     * only when faceadd is true.
     */
    public static final int ADD_FACEIMG = 15;

    /**
     * mGuardianId is empty when no self image exists, and handler5 hides del_iv_my in that case.
     */
    public void toDelMyImage() {
        deleteFace(mGuardianId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK, so results from screens that were cancelled change nothing.
        if (-1 == resultCode) {
            switch (requestCode) {
                // result of SelectPhotoActivity
                case 1111:
                    // The photo picker signals success with a non-zero int extra. The chosen file
                    // is shown at once and then uploaded.
                    if (data != null && data.getIntExtra("com.fiberhome.kcool.resultcode", 0) != 0) {
                        mCurrentPhotPath = data.getStringExtra("com.fiberhome.kcool.resultfilepath");
                        Debug.e("ChangeHeadpic", "执行" + mCurrentPhotPath);
                        ToastUitl.showLong("上传头像中");

                        GlideUtils.getInstance().glideLoad(mContext, mCurrentPhotPath, mHeadImageView, R.drawable.ic_launcher);


                        // This callback turns the HTTP outcome into a message for handler. All
                        // three onFailure variants send the failure code, and onSuccess sends
                        // success only for Status 200.
                        ApiClient.ChangeHeadpic(mAppContext, handler, mCurrentPhotPath,
                                new JsonHttpResponseHandler() {
                                    // One Message is obtained when the callback object is built
                                    // and reused by whichever method runs, so it must be sent at
                                    // most once.
                                    Message message = handler.obtainMessage();

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                        message.what = 269484033;
                                        handler.sendMessage(message);
                                    }

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                                        message.what = 269484033;
                                        handler.sendMessage(message);
                                    }

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                                        message.what = 269484033;
                                        handler.sendMessage(message);
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                        // state stays -1 when the reply has no Status, which
                                        // counts as failure. The Data value is taken as the new
                                        // avatar URL.
                                        int state = -1;
                                        String info = "";
                                        String avatarUrl = "";
                                        String mInfo = response.optString("Message");
                                        info = response.optString("Data");
                                        avatarUrl = info;
                                        message.obj = mInfo;
                                        if (response.has("Status")) {
                                            state = response.optInt("Status");
                                        }

                                        // On success the new URL is saved in mUser and stored
                                        // through AppConfig before handler reloads mHeadImageView
                                        // from it.
                                        if (state == 200) {
                                            mUser.setAvatarImg(avatarUrl);
                                            AppConfig.getAppConfig(mContext)
                                                    .setUser(mUser);
                                            message.what = 269484032;
                                        } else {
                                            message.what = 269484033;
                                        }

                                        handler.sendMessage(message);
                                    }
                                });
                    }
                    break;
                case UPDATE_SEX:
                    if (data != null) {
                        String returnSex = data.getStringExtra("sex");
                        mUser.setSex(returnSex);
                        mSexView.setText(returnSex);
                    }
                    break;
                case UPDATE_BIRTHDAY:
                    if (data != null) {
                        String returnBirthday = data.getStringExtra("birthday");
                        mUser.setBirthDay(returnBirthday);
                        mBirthdayView.setText(returnBirthday);
                    }
                    break;
                case UPDATE_NICKNAME:
                    if (data != null) {
                        String nickname = data.getStringExtra("nickname");
                        mUser.setNickName(nickname);
                        mNickNameView.setText(nickname);
                    }

                    // The nickname is the only edit sent to the server at once; the others wait
                    // for updateUserInfo.
                    if (mUser == null) {
                        return;
                    }
                    ApiClient.UpdateUserInfo(mAppContext, mUser, handler);
                    break;
                case UPDATE_TURENAME:
                    if (data != null) {
                        // ChangeNameActivity's result is read under the nickname extra here too,
                        // as it is for the phone number below.
                        String turename = data.getStringExtra("nickname");
                        mUser.setTrueName(turename);
                        ButterKnife.apply(mTureNameViews, SETTEXT, turename);
                    }
                    break;
                case UPDATE_USERPHONE:
                    if (data != null) {
                        String userPhone = data.getStringExtra("nickname");
                        mUser.setUserPhone(userPhone);
                        mUserPhoneView.setText(userPhone);
                    }
                    break;
                case GET_KAOQINkA_ADD:
                    // The add screen is expected to return the new KaoQinKaBean under KaoQinKa; it
                    // is appended and shown.
                    KaoQinKaBean liyii = (KaoQinKaBean) data.getSerializableExtra("KaoQinKa");
                    list.add(liyii);
                    adapter.notifyDataSetChanged();
                    break;
                case GET_KAOQINkA_CHANGE:
                    KaoQinKaBean liyi = (KaoQinKaBean) data.getSerializableExtra("KaoQinKa");

                    // Every card with the same BindAttendanceId is updated in place, so the order
                    // and size of list do not change.
                    for (KaoQinKaBean k : list) {
                        if (k.BindAttendanceId.equals(liyi.BindAttendanceId)) {
                            k.Number = liyi.Number;
                            k.IsExistRecord = liyi.IsExistRecord;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // After a face is added, four lists are cleared and handler6 and handler5 are
                // asked again; handler5 clears them once more, including relationIdList, before it
                // refills them.
                case ADD_FACEIMG:
                    if (data != null) {
                        boolean isOk = data.getBooleanExtra("faceadd", false);
                        if (isOk) {
                            imgUriList.clear();
                            relationList.clear();
                            relationNameList.clear();
                            guardianIdList.clear();
                            if (mImageAdapter != null) {
                                mImageAdapter.notifyDataSetChanged();
                            }
                            //获取用户关系列表
                            ApiClientNew.okHttpGetBuild2(mContext, URLs.GETUSERRELATIONSHIPLIST, handler6, ApiClientNew.setAuthTokenParams(), null);


                            //获取人脸图像列表
                            ApiClientNew.okHttpGetBuild2(mContext, URLs.GETFACERECOGNITIONLIST, handler5, ApiClientNew.setAuthTokenParams(), null);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    public void takePhoto(View mview) {
        // Permission checks and starting the camera are left to PermissionUtils, which receives
        // the TAKEPHOTO request code.
        new PermissionUtils(this).builder().initTakePhotoPermission(TAKEPHOTO);
    }

    public void choosePictures(View mview) {
        // Permission checks and starting the picker are left to PermissionUtils, which receives
        // the CHOOSEPICTURES request code.
        new PermissionUtils(this).builder().initChoosePicPermission(1, 0, CHOOSEPICTURES);
    }


    public static int postise = 0;

    /**
     * GET_KAOQINkA_INFO is a handler message code. GET_KAOQINkA_ADD (0x1001 = 4097) and
     * GET_KAOQINkA_CHANGE (0x1003, KaoQinKaUpdateActivity's) are request codes for
     * startActivityForResult, which takes only the lower 16 bits.
     */
    public static final int GET_KAOQINkA_INFO = 0x100001;
    public static final int GET_KAOQINkA_ADD = 0x1001;
    public static final int GET_KAOQINkA_CHANGE = 0x1003;
    public static final int GET_KAOQINkA_DELETE = 0x100004;

    public static String newkahao;
    /**
     * Confirmation text for deleteFace; each face list reply replaces it.
     */
    private String mDelInfo = "";

    /**
     * Laid over each link in the iniCS tip; a tap on it shows a toast.
     */
    private class MyURLSpan extends ClickableSpan {

        private String mUrl;

        MyURLSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            ToastUitl.showLong("点击链接");
        }
    }

}
