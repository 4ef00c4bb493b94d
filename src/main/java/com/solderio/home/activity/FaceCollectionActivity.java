/*
 * Screen where a guardian's name and relation to a child are entered before going on to capture
 * the guardian's face. Picking a relation in RelationAlertDialog sends an ISALLOWADDUSERGUARDIAN
 * request, and relationCheckHandler handles the reply. Tapping the image or tv_face_add validates
 * the inputs and sends the same request to allowAddHandler, whose success branch starts
 * FaceCollectionTeacherActivityNew for a result. A failed check clears relationId, which blocks
 * the add path until a new relation passes. A positive result from that screen, like back and
 * sava, returns RESULT_OK with faceadd true to the caller and finishes.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.FaceImgBean;
import com.solderio.home.bean.FaceRecognitionListBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.GlideUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.MeAlertDialog;
import com.solderio.home.view.RelationAlertDialog;

import java.util.List;

public class FaceCollectionActivity extends BaseActivity {
    /**
     * Request code for the face capture screen. onActivityResult acts only on results that carry
     * it.
     */
    public static final int ADD_FACEIMG_PARENT =200;
    public EditText et_name;
    public TextView tv_relation_text;
    public TextView tv_save;
    public TextView tv_face_add;
    public TextView tv_back;
    public ImageView img_face_img;

    private Context mContext;
    /**
     * relationName and relationId are set together from the dialog's chosen item. Empty means
     * nothing is chosen, and faceAdd and faceAdd1 reject that.
     */
    private String relationName = "";
    /**
     * Holds the name typed in et_name. It is copied only after validation passes and is sent on as
     * the relationName extra.
     */
    private String relationPrentName = "";
    private String relationId = "";
    private String avaterImgUrl;

    private String img_face_uri = "";

    private FaceImgBean mFaceImgBean = new FaceImgBean();
    /**
     * Kept so relationCheckHandler can call save on the dialog that started the check.
     * selectorRelation sets it before any request can use it.
     */
    private RelationAlertDialog builder;

    private AppHandler allowAddHandler;
    private AppHandler relationCheckHandler;
    private AppHandler guardianListHandler;

    /**
     * Holds the launcher's className extra. It defaults to empty so the equals check in
     * allowAddHandler still works when the extra is absent.
     */
    private String CLASSNAMEFROM = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_collection);
        mContext = this;
        // Must come after setContentView, since the injector looks up ids in this activity's
        // views. et_name stays null until this runs.
        ButterKnife.inject(this);
        if (getIntent() != null) {
            if (getIntent().hasExtra("className")) {
                CLASSNAMEFROM = getIntent().getStringExtra("className");
            }
        }
        et_name.setText("");
        inithandler();
    }
    private void inithandler() {
        // Each handler does its work in dispatchMessage, switching on the two codes the request
        // sends, then passes the message on to super.
        allowAddHandler = new AppHandler(mContext) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }

                @Override
                public void dispatchMessage(Message msg) {
                    switch (msg.what) {
                        // On the success code, the next screen gets a className that says whether
                        // this screen was opened from AboutMeFragment. It also gets the typed
                        // guardian name under relationName and the relation id.
                        case 269484032:
                            Intent intent = new Intent(mContext, FaceCollectionTeacherActivityNew.class);
                            if (CLASSNAMEFROM.equals("AboutMeFragment")) {
                                intent.putExtra("className", "FaceCollectionActivityAboutMeFragment");
                            } else {
                                intent.putExtra("className", "FaceCollectionActivity");
                            }
                            intent.putExtra("relationName", relationPrentName);
                            intent.putExtra("relationId", relationId);
                            startActivityForResult(intent, ADD_FACEIMG_PARENT);
                            break;
                        // On the failure code, the relation is cleared so the add path rejects it,
                        // and msg.obj is shown as the dialog's message.
                        case 269484033:
                            tv_relation_text.setText("");
                            relationId = "";
                            MeAlertDialog                    meAlertDialog              =
                                    new MeAlertDialog(mContext);
                            MeAlertDialog                    malertdialog               =
                                    new MeAlertDialog(mContext).
                                            builder2().
                                            setTitle("提示").
                                            setMessage("" + msg.obj).

                                            setNegativeButton("重新选择人物关系", new View
                                            .OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                            malertdialog.show2();
                            break;
                    }
                    super.dispatchMessage(msg);
                }
            };
        relationCheckHandler = new AppHandler(mContext) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }

                @Override
                public void dispatchMessage(Message msg) {
                    switch (msg.what) {
                        // The chosen relation is shown and saved in the dialog only after the
                        // check passes.
                        case 269484032:
                            tv_relation_text.setText(relationName);
                            builder.save();
                            break;
                        // Same failure handling as in allowAddHandler. relationName stays set, but
                        // the cleared relationId still stops faceAdd at its relationId check.
                        case 269484033:
                            tv_relation_text.setText("");
                            relationId = "";
                            MeAlertDialog                    meAlertDialog              =
                                    new MeAlertDialog(mContext);
                            MeAlertDialog                    malertdialog               =
                                    new MeAlertDialog(mContext).
                                            builder2().
                                            setTitle("提示").
                                            setMessage("" + msg.obj).

                                            setNegativeButton("重新选择人物关系", new View
                                            .OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                            malertdialog.show2();
                            break;
                    }
                    super.dispatchMessage(msg);
                }
            };

        guardianListHandler = new AppHandler(mContext) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }

                @Override
                public void dispatchMessage(Message msg) {
                    switch (msg.what) {
                        case 269484032:
                            String result = (String) msg.obj;
                            // On the success code, msg.obj holds the raw JSON text of the list
                            // response.
                            FaceRecognitionListBean mData = JsonUtil.json2Bean(result,FaceRecognitionListBean.class);
                            List<FaceRecognitionListBean.GuardianListBean> lists = mData.getGuardianList();

                            if (lists != null && lists.size() > 0) {
                                for (int i = 0; i < lists.size(); i++) {
                                    // An entry matches only if both its relationship id and
                                    // guardian name, as strings, equal relationId and
                                    // relationName. The loop does not stop at a match, so if
                                    // several entries match, the last one's avatar is shown.
                                    if (relationId.equals("" + lists.get(i).getRelationshipId())
                                            &&relationName.equals(""+lists.get(i).getGuardianName())) {
                                        avaterImgUrl = lists.get(i).getAvaterImgUrl();
                                        // An empty URL shows the fail_listpic drawable instead of
                                        // loading the image through Glide.
                                        if (avaterImgUrl.equals("")) {
                                            img_face_img.setImageResource(R.drawable.fail_listpic);
                                        } else {
                                            GlideUtils.getInstance().glideLoadDefult(mContext, avaterImgUrl, img_face_img);
                                        }
                                    }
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

    /**
     * Returns RESULT_OK with faceadd true whether or not a face was added. The MyInfoActivity
     * class set on the intent does not route the result; it goes to whatever started this screen.
     */
    public void back(View view) {
        Intent intent = new Intent(mContext, MyInfoActivity.class);
        intent.putExtra("faceadd", true);
        setResult(RESULT_OK, intent);
        finish();
    }



    /**
     * All three values must be non-empty. For example, a typed name with no relation chosen shows
     * the toast and sends nothing. Only after all three pass is the typed name saved for the next
     * screen.
     */
    public void faceAdd(View view) {

        if ((et_name.getText() + "").equals("")) {
            ToastUitl.showLong("请完整填写监护人信息");
            return;
        }
        if (relationId.equals("")) {
            ToastUitl.showLong("请完整填写监护人信息");
            return;
        }
        if (relationName.equals("")) {
            ToastUitl.showLong("请完整填写监护人信息");
            return;
        }
        relationPrentName = et_name.getText() + "";
        gotoFaceAdd();
    }
    /**
     * Same checks and request as faceAdd, reached from tv_face_add.
     */
    public void faceAdd1(View view) {

        if ((et_name.getText() + "").equals("")) {
            ToastUitl.showLong("请完整填写监护人信息");
            return;
        }
        if (relationId.equals("")) {
            ToastUitl.showLong("请完整填写监护人信息");
            return;
        }
        if (relationName.equals("")) {
            ToastUitl.showLong("请完整填写监护人信息");
            return;
        }
        relationPrentName = et_name.getText() + "";
        gotoFaceAdd();
    }
    /**
     * The request is asynchronous: the reply arrives later in allowAddHandler. It uses whatever
     * relationId holds when the request is built.
     */
    private void gotoFaceAdd() {
            ApiClientNew.okHttpGetBuild3(mContext, URLs.ISALLOWADDUSERGUARDIAN, allowAddHandler, ApiClientNew.setAuthTokenParams(), ApiClientNew.AddIsAllowAddUserGuardianUriParams(relationId), null);
    }


    /**
     * Behaves exactly like back.
     */
    public void sava(View view) {
        Intent intent = new Intent(mContext, MyInfoActivity.class);
        intent.putExtra("faceadd", true);
        setResult(RESULT_OK, intent);
        finish();
    }
    public void selectorRelation(View view) {
        builder = new RelationAlertDialog(mContext).builder();
        builder.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming copies the dialog's choice into relationName and relationId at once,
                // then sends the check. relationCheckHandler then either displays the relation or
                // clears relationId.
                ActivityInfo data = builder.getSaveData();
                relationName = data.getActivetyName();
                relationId = data.getAid();
                ApiClientNew.okHttpGetBuild3(mContext, URLs.ISALLOWADDUSERGUARDIAN, relationCheckHandler, ApiClientNew.setAuthTokenParams(), ApiClientNew.AddIsAllowAddUserGuardianUriParams(relationId), null);

            }
        }).setTitle("选择监护人与孩子的关系");
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK result with request code 200 and a true faceadd extra counts. Anything
        // else leaves this screen open.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case ADD_FACEIMG_PARENT:
                    if (intent != null) {
                        boolean isok_faceImg = intent.getBooleanExtra("faceadd", false);
                        if (isok_faceImg){
                            // Reuses this activity's own launch intent as the result and adds
                            // faceadd true, so any extras it arrived with, such as className, go
                            // back to the caller too.
                            Intent intent1 = getIntent();
                            intent1.putExtra("faceadd", true);
                            setResult(RESULT_OK, intent1);
                            finish();
                        }
                    }
                    break;
            }
        }
    }
}
