package com.solderio.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ImageAdapter;
import com.solderio.home.adapter.PublishCheckboxAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.BBSType;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.TypeAndClassList;
import com.solderio.home.bean.URLs;
import com.solderio.home.shiguangguiji.BiaoQianListAdapterRv;
import com.solderio.home.shiguangguiji.bean.BiaoQianBean;
import com.solderio.home.tools.AlertDialogCustom;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.NetUtils;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.SDCardHelper;
import com.solderio.home.tools.SaveMediaFile;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListSelectorPopuoWindosView;
import com.solderio.home.view.ProgressDialogCustem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 我的相册发布面板<br/>
 */
public class PublishPhotoActivity extends BaseFragmentActivity {

    /**
     * Request codes used to start the permission flows; onActivityResult tells the two replies
     * apart by these codes.
     */
    private static final int TAKEPHOTO = 1010;
    private static final int CHOOSEPICTURES = 1011;

    public TextView spinner_type;
    public TextView spinner_class;
    public View divider_class;
    public EditText mNameView;
    public EditText mDescriptionView;
    public TextView mTitleView;
    public ImageView img_takephoto;
    public ImageView img_pictures;
    public GridViewForScrollView gridView_addpic;

    public LinearLayout biaoqian_chengzhang_ll;
    public TextView biaoqian_type;
    public RelativeLayout rl_bottom;

    private PopupWindow popupWindowType;

    /**
     * True while the type or class popup is open. The click handlers use it as a toggle, and the
     * popup's dismiss listener sets it back to false.
     */
    private boolean isShow = false;

    private List<String> mTypeList;
    private List<String> mClassList;
    /**
     * Ids of the classes chosen for the album. Roles 8 and 9 must have at least one before
     * postAlbums will submit.
     */
    private List<Integer> mSelectedClassIdList;

    /**
     * Post type id of the chosen category. postAlbums sends it as a string, and while nothing is
     * picked that string is "0".
     */
    private int mSelectedAlbumCategoryId;

    private TypeAndClassList mTAndCList;

    private PublishCheckboxAdapter adapter;
    /**
     * Points at the class adapter's position-to-selected map. It is refreshed on each item click
     * in the class popup.
     */
    protected HashMap<Integer, Boolean> map;// 标记选择状态
    /**
     * Static because the upload thread and the API calls post results to it; it is rebuilt each
     * time initHandler runs.
     */
    private static Handler handler;

    private CheckedTextView tv_checkall;

    private List<Classz> classzs;
    private List<BBSType> bbsTypes;

    private Albums albums;

    public TextView tv_publish;

    // Loading
    private ProgressDialogCustem progressDialogCustem;
    private Context mContext;

    private ImageAdapter mImageAdapter;
    private List<String> imgUriList;// 图片的uri
    /**
     * Comes from the "flag" extra. When true, a successful publish also opens PhotoCollection.
     */
    private boolean flag;// 刷新标志

    private String albumid;

    private AppHandler handlerTags;

    /**
     * Only roles 8 and 9 set this to true, so the class popup opens only for them.
     */
    private boolean isClassClick;

    private List<BiaoQianBean.TagsBean> tagsBiaoQian = new ArrayList<>();


    /**
     * Id of the chosen time tag, kept as a string. It starts empty, comes from the intent or the
     * edited album, and changes when the user picks a tag.
     */
    private String DigitalTraceTagId="";
    private String CurrentDigitalTraceTagId = "";
    private String RelationId = "";
    private String mTableName;
    public TextView tv_table_tips;

    //选中的数字标签的bean
    private DigitalTagBean mDigitalTagBean = new DigitalTagBean();


    /**
     * Opens the screen to create a new album. flag decides whether PhotoCollection is opened after
     * a successful publish.
     */
    public static void start(Context context, boolean flag) {
        Intent home = new Intent(context, PublishPhotoActivity.class);
        home.putExtra("flag", flag);
        context.startActivity(home);
    }

    /**
     * Opens the screen to edit the given album. It is passed as a Serializable extra and its
     * fields prefill the form.
     */
    public static void start(Context context, Albums albums) {
        Intent home = new Intent(context, PublishPhotoActivity.class);
        home.putExtra("albums", albums);
        context.startActivity(home);
    }

    /**
     * The order matters: initParams must run before init, which reads albums; initHandler must
     * create both handlers before init passes them to the requests; and inject must bind the views
     * before init and setText touch them.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_photo);
        mContext = this;
        initParams();
        initHandler();
        ButterKnife.inject(this);

        init();
        mTitleView.setText(AppConfig.MENU_PHOTO);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        flag = false;
    }

    /**
     * When an album is being edited, its own digital tag replaces the bean and the tag id taken
     * from the intent. newId is reset to the tag's id, so an unchanged edit sends the same tag
     * back.
     */
    private void initParams() {
        flag = getIntent().getBooleanExtra("flag", false);
        albums = (Albums) getIntent().getSerializableExtra("albums");

        if (getIntent().hasExtra("DigitalTraceTagId")){
            DigitalTraceTagId = ""+getIntent().getStringExtra("DigitalTraceTagId");
        }else {
            DigitalTraceTagId ="";
        }
        mDigitalTagBean.setNewId(DigitalTraceTagId);
        if (albums != null) {
            mDigitalTagBean = albums.getDigitalTag();
            mDigitalTagBean.setNewId(mDigitalTagBean.getId()+"");

            DigitalTraceTagId = mDigitalTagBean.getNewId();
            CurrentDigitalTraceTagId = mDigitalTagBean.getId();
            RelationId = mDigitalTagBean.getRelationId();
        }

    }

    /**
     * handlerTags receives the time-tag list and handler receives the category and class lists
     * plus the publish result. Both call super.dispatchMessage after their own case, with one
     * exception noted below.
     */
    private void initHandler() {
        handlerTags = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Parses the tag JSON. The tag row is shown only when the server reports the
                    // digital trace as set. The loop then finds the tag whose id equals
                    // DigitalTraceTagId and copies its name into the bean and the label, which is
                    // how an edited album shows its saved tag.
                    case 0x10100000:
                        String jsons_agreement = msg.obj + "";
                        BiaoQianBean biaoQianBean = JsonUtil.json2Bean(jsons_agreement, BiaoQianBean.class);
                        BiaoQianBean.DataBean data = biaoQianBean.getData();

                        if (data != null) {
                            tagsBiaoQian = data.getTags();
                            mTableName = data.getTableName();
                            if (data.isDigitalTraceSet()) {
                                biaoqian_chengzhang_ll.setVisibility(View.VISIBLE);
                                tv_table_tips.setText(AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip1) + data.getTableName() + AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip2));
                                for (int i = 0; i < tagsBiaoQian.size(); i++) {
                                    if (DigitalTraceTagId.equals(tagsBiaoQian.get(i).getId())) {
                                        mDigitalTagBean.setName(tagsBiaoQian.get(i).getName()+"");
                                        mDigitalTagBean.setNewId(tagsBiaoQian.get(i).getId());
                                        biaoqian_type.setText("" + tagsBiaoQian.get(i).getName());
                                    }
                                }
                            } else {
                                biaoqian_chengzhang_ll.setVisibility(View.GONE);
                            }
                        }
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Any other kind of obj takes the return here, so neither
                    // encodeTypeAndClassList nor super.dispatchMessage runs for it.
                    case 0x10101100:
                        if (msg.obj instanceof TypeAndClassList) {
                            mTAndCList = (TypeAndClassList) msg.obj;
                            encodeTypeAndClassList(mTAndCList);
                            break;
                        }
                        return;
                    // Case that ends a failed publish: it hides the progress dialog, shows the
                    // server text or a default toast, and makes the publish button clickable again
                    // so the user can retry.
                    case 0x10100001:
                        if (progressDialogCustem != null) {
                            progressDialogCustem.hideProgress();
                        }
                        String strMsg4Fail = (String) msg.obj;
                        if (StringUtils.isBlank(strMsg4Fail)) {
                            ToastUtils.show(mContext, "发布失败");
                        } else {
                            ToastUtils.show(mContext, strMsg4Fail);
                        }
                        if (!tv_publish.isClickable()) {
                            tv_publish.setClickable(true);
                        }
                        break;
                    // Case that ends a successful publish: it shows the text, opens
                    // PhotoCollection if flag is set, and finishes this screen. The publish button
                    // is not re-enabled here because the screen closes.
                    case 0x10100000:
                        String strMsg = (String) msg.obj;
                        if (StringUtils.isBlank(strMsg)) {
                            ToastUtils.show(mContext, "发布成功");
                        } else {
                            ToastUtils.show(mContext, strMsg);
                        }

                        if (flag) {
                            Intent intent = new Intent(mContext, PhotoCollection.class);
                            PublishPhotoActivity.this.startActivity(intent);
                        }
                        if (progressDialogCustem != null) {
                            progressDialogCustem.hideProgress();
                        }
                        finish();
                        break;

                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    public void back() {
        PublishPhotoActivity.this.finish();
    }

    /**
     * 解析获取到的分类和班级列表
     *
     * @param tAndCList
     */
    private void encodeTypeAndClassList(TypeAndClassList tAndCList) {
        bbsTypes = tAndCList.getTypeList();
        classzs = tAndCList.getClassList();
        for (int i = 0; i < bbsTypes.size(); i++) {
            BBSType bbsType = bbsTypes.get(i);
            mTypeList.add(bbsType.getName());
            if (albums != null) {
                if (albums.typeId.equals(bbsType.getPostTypeId() + "")) {
                    spinner_type.setText(bbsType.getName());
                    mSelectedAlbumCategoryId = bbsType.getPostTypeId();
                }
            }

        }
        for (int i = 0; i < classzs.size(); i++) {
            mClassList.add(classzs.get(i).getClassName());
        }
        if (albums == null)
            return;
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(albums.classArr);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            // optInt returns -1 for entries that are not numbers, and those entries are skipped.
            // Any saved id clears fristFlag, so the first opening of the class popup keeps the
            // saved selection instead of selecting every class.
            int classId = jsonArray.optInt(i, -1);
            if (classId == -1)
                continue;
            mSelectedClassIdList.add(classId);
            fristFlag = false;
        }
        // With 3 saved ids the label reads "已选择3个班级". With exactly one, the loop finds the
        // matching class and shows its name instead.
        if (mSelectedClassIdList.size()>1){
            spinner_class.setText("已选择"+mSelectedClassIdList.size()+"个班级");
        }else if (!mSelectedClassIdList.isEmpty()) {
            for (int i = 0; i < classzs.size(); i++) {
                if (classzs.get(i).getClassId()==mSelectedClassIdList.get(0)){
                    spinner_class.setText(classzs.get(i).getClassName());
                }
            }
        }
    }

    /**
     * Checks run in this order: name not blank, description at most 300 chars, name at most 30
     * chars, at least one photo, then at least one class for roles 8 and 9. The first check that
     * fails shows a toast and stops.
     */
    public void postAlbums(final View v) {
        final String name = mNameView.getText().toString();
        final String description = mDescriptionView.getText().toString();

        if (StringUtils.isBlank(name)) {
            ToastUtils.show(mContext, "名称不能为空");
            return;
        }

        if (description.length() > 300) {
            ToastUtils.show(mContext, "相册说明超过300字,请修改");
            return;
        }

        if (name.length() > 30) {
            ToastUtils.show(mContext, "相册名称超过30字,请修改");
            return;
        }

        if (imgUriList == null || imgUriList.size() <= 1) {
            ToastUtils.show(mContext, "相册图片不能为空");
            return;
        }

        if (mRoleId == 8 || mRoleId == 9) {
            if (/*班级列表为空*/(mSelectedClassIdList != null && mSelectedClassIdList.size()<=0)||
                    /*班级列表未初始化*/ mSelectedClassIdList == null) {
                ToastUtils.show(mContext, "请选择班级");
                return;
            }
        }


        // Disabling the button stops a second submit while this one runs. It becomes clickable
        // again only in the failure case of handler.
        v.setClickable(false);
        progressDialogCustem = new ProgressDialogCustem();
        progressDialogCustem.showCancelableProgress(mContext, "", "数据提交中，请耐心等待", -1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread. Without a connection, it posts the failure case with
                // the no_network text.
                if (!NetUtils.isConnected(mContext)) {
                    handler.obtainMessage(0x10100001, getString(R.string.no_network)).sendToTarget();
                } else {
                    List<File> imgFiles = new ArrayList<File>();
                    File file = null;
                    for (int i = 0; i < imgUriList.size(); i++) {
                        if (!imgUriList.get(i).startsWith("drawable://")) {
                            file = SaveMediaFile.getOutputMediaFileUri(1);
                            Helper.decodeFile(imgUriList.get(i), mContext, 0, 0, file.getAbsolutePath());
                            imgFiles.add(file);
                        }

                    }
                    // albumid is null for a new album and holds the album id when editing. The
                    // reply is posted to handler, where the success or failure case closes the
                    // flow.
                    ApiClient.AddAlbums(mAppContext, name, description, mSelectedAlbumCategoryId + "", mSelectedClassIdList,
                            imgFiles, handler, albumid, mDigitalTagBean);
                }
            }
        }).start();
    }

    /**
     * True until classes have been preselected. While it is true, the first opening of the class
     * popup clicks select-all.
     */
    private boolean fristFlag = true;

    /**
     * The role decides how the class row behaves: roles 4-7 and 10-12 hide it, role 16 shows the
     * user's own class and does not open the popup, and roles 8 and 9 can pick several classes.
     */
    private void init() {
        if (mRoleId == 4 || mRoleId == 5 || mRoleId == 6 || mRoleId == 7 || mRoleId == 10 || mRoleId == 11 || mRoleId == 12) {
            spinner_class.setVisibility(View.GONE);
            divider_class.setVisibility(View.GONE);
        } else if (mRoleId == 16) {
            isClassClick = false;
            spinner_class.setVisibility(View.VISIBLE);
            divider_class.setVisibility(View.VISIBLE);
            spinner_class.setText(mUser.getClassName());
        } else if (mRoleId == 8 || mRoleId == 9) {
            //可以选择多个班级
            spinner_class.setVisibility(View.VISIBLE);
            divider_class.setVisibility(View.VISIBLE);
            isClassClick = true;
        }

        if (albums != null){
            mNameView.setText(albums.getAlbumName());
            mDescriptionView.setText(albums.getDescription());
            albumid = albums.getAlbumId() + "";
        }

        // The lists are created before the requests are sent, because encodeTypeAndClassList
        // appends to them when the reply arrives.
        mTypeList = new ArrayList<String>();
        mClassList = new ArrayList<String>();
        mSelectedClassIdList = new ArrayList<Integer>();
        ApiClient.GetTypeAndClassList(mAppContext, 2, handler);
        ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags, ApiClientNew.setAuthTokenParams(), ApiClientNew.SetTimeTagsModuleUriParams("9"), null);

        imgUriList = new ArrayList<String>();
        imgUriList.add("drawable://2131165277");
        mImageAdapter = new ImageAdapter(mContext, imgUriList, mImageLoader, true);
        gridView_addpic.setAdapter(mImageAdapter);
        gridView_addpic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The last position is the add tile. A list below 31 entries holds at most 29
                // photos, so the bottom picker opens; with 30 photos the size is 31 and the limit
                // dialog shows instead.
                if (position == imgUriList.size() - 1) {
                    if (imgUriList.size() < 31) {
                        rl_bottom.setVisibility(View.VISIBLE);
                    } else {
                        new AlertDialogCustom().showDialog30Pic(mContext);
                    }
                } else {
                    Helper.SeeBigImg(mContext, imgUriList, mImageLoader,
                            position, new Helper.ImageDelListener() {
                                @Override
                                public void onDelete(List<?> list, String path) {
                                    mImageAdapter.notifyDataSetChanged();
                                }
                            });
                }
            }
        });

    }

    /**
     * Works as a toggle: a second click while the popup is open dismisses it. The list is empty
     * until the category reply has arrived.
     */
    public void typeClick(View v) {
        if (mTypeList == null || mTypeList.size() <= 0) {
            ToastUtils.show(mContext, "正在加载中");
            return;
        }
        if (isShow) {
            popupWindowType.dismiss();
        } else {
            showPopupTypeOrClass(v, mTypeList, null, true);
            isShow = true;

        }
    }

    /**
     * 展示时光标签弹窗
     *
     * @param v
     */
    public void typeBiaoQianClick(View v) {
        ListSelectorPopuoWindosView popupView = new ListSelectorPopuoWindosView(mContext, this);
        ListSelectorPopuoWindosView builder = popupView.builder();
        builder.setTagsBiaoQianData(tagsBiaoQian);
        BiaoQianListAdapterRv biaoQianListAdapterRv = builder.getBiaoQianListAdapterRv();
        biaoQianListAdapterRv.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DigitalTraceTagId = biaoQianListAdapterRv.getItem(position).getId();
                String name = biaoQianListAdapterRv.getItem(position).getName();
                biaoqian_type.setText(name);
                mDigitalTagBean.setNewId(DigitalTraceTagId);
                if (builder.getPopupWindow().isShowing()) {
                    builder.getPopupWindow().dismiss();
                }
            }
        });
        popupView.ShowPopupWindow(biaoqian_type);

    }


    /**
     * Does nothing unless the role allows a class choice. classzs stays null until the class reply
     * has arrived.
     */
    public void classClick(View v) {
        if (!isClassClick)
            return;
        if (classzs == null || classzs.size() <= 0) {
            ToastUtils.show(mContext, "正在加载中");
            return;
        }
        if (isShow) {
            popupWindowType.dismiss();
        } else {
            showPopupTypeOrClass(v, null, classzs, false);
            isShow = true;

        }
    }

    /**
     * Shows a full-screen popup below view_tv in one of two modes. With isType true it is a
     * single-choice list of category names. Otherwise it is a checkbox list of classes with a
     * select-all row and a close row. The class result is read back from the adapter's selection
     * map only when the popup is dismissed.
     */
    private void showPopupTypeOrClass(final View view_tv,
                                      final List<String> typeList, final List<Classz> classList,
                                      final boolean isType) {

        View contentView = View.inflate(mContext,
                R.layout.layout_popup_spinner, null);
        final LinearLayout ll_all = (LinearLayout) contentView
                .findViewById(R.id.ll_all);
        RelativeLayout rl_close = (RelativeLayout) contentView
                .findViewById(R.id.rl_close);
        ListView listView = (ListView) contentView
                .findViewById(R.id.listView_type);
        if (isType) {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                    mContext, R.layout.item_popup, R.id.tv_popup, typeList);
            listView.setAdapter(dataAdapter);
        } else {
            ll_all.setVisibility(View.VISIBLE);
            rl_close.setVisibility(View.VISIBLE);
            tv_checkall = (CheckedTextView) contentView
                    .findViewById(R.id.tv_checkall);
            adapter = new PublishCheckboxAdapter(mContext, classList,
                    mSelectedClassIdList);
            listView.setAdapter(adapter);
            rl_close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindowType.dismiss();
                }
            });
            // Select-all starts checked only when every class is already chosen, for example 5 of
            // 5.
            if (mSelectedClassIdList.size() == classzs.size()) {
                tv_checkall.setChecked(true);
            } else {
                tv_checkall.setChecked(false);
            }
            tv_checkall.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The click flips the state by hand and writes the same value to every
                    // position in the adapter's map, then redraws the list.
                    if (tv_checkall.isChecked()) {
                        tv_checkall.setChecked(false);
                        for (int i=0; i<classList.size(); i++) {
                            adapter.getIsSelected().put(i, false);
                        }
                    } else {
                        tv_checkall.setChecked(true);
                        for (int i=0; i<classList.size(); i++) {
                            adapter.getIsSelected().put(i, true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });

            // On the first opening with nothing preselected, select-all starts unchecked, so this
            // click selects every class.
            if (fristFlag) {
                tv_checkall.performClick();
                fristFlag = false;
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Uses bbsTypes at the same position because mTypeList was built from it in the
                // same order.
                if (isType) {
                    ((TextView) view_tv).setText(typeList.get(position));
                    mSelectedAlbumCategoryId = bbsTypes.get(position).getPostTypeId();
                    popupWindowType.dismiss();
                } else {
                    // The row view's tag is the adapter's ViewHolder, so the checkbox is updated
                    // at once together with the map.
                    PublishCheckboxAdapter.ViewHolder holder = (PublishCheckboxAdapter.ViewHolder) view
                            .getTag();
                    map = adapter.getIsSelected();
                    //标记选中的元素
                    if (map.get(position)) {
                        adapter.getIsSelected().put(position, false);
                        holder.img_check.setChecked(false);
                    } else {
                        adapter.getIsSelected().put(position, true);
                        holder.img_check.setChecked(true);
                    }

                    //判断是否全选了
                    int flag = 0;
                    for (int i = 0; i < classList.size(); i++) {
                        if (adapter.getIsSelected().get(i) == true) {
                            flag++;
                        } else {
                            flag--;
                        }
                    }
                    if (flag == classList.size()) {
                        tv_checkall.setChecked(true);
                    } else {
                        tv_checkall.setChecked(false);
                    }
                }
            }
        });
        LinearLayout ll_popup = (LinearLayout) contentView
                .findViewById(R.id.ll_popup);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);// 缩放动画
        scaleAnimation.setDuration(200);// 设置动画持续时间

        // -1 is MATCH_PARENT, so the popup covers the screen. The transparent background together
        // with setOutsideTouchable lets a touch outside the content dismiss it.
        popupWindowType = new PopupWindow(contentView,
                -1,
                -1);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(
                R.color.transparent));
        popupWindowType.setBackgroundDrawable(dw);
        popupWindowType.setOutsideTouchable(true);
        popupWindowType.setFocusable(true);
        popupWindowType.showAsDropDown(view_tv);
        popupWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Rebuilds the class id list from the selection map, using map positions as
                // indexes into classzs. The label always shows a count here, even for a single
                // class.
                if (!isType) {
                    HashMap<Integer, Boolean> map = adapter.getIsSelected();
                    mSelectedClassIdList = new ArrayList<Integer>();
                    for (int i = 0; i < map.size(); i++) {
                        if (map.get(i) == true) {
                            mSelectedClassIdList.add(classzs.get(i).getClassId());
                        }
                    }
                    ((TextView) view_tv).setText("已选择"+ mSelectedClassIdList.size()+"个班级");
                }
                isShow = false;
            }
        });
        ll_popup.startAnimation(scaleAnimation);
    }

    /**
     * Refuses once the list has more than 30 entries. Otherwise the permission helper starts the
     * camera flow, which replies with TAKEPHOTO.
     */
    public void takePhoto(View v) {
        if (imgUriList.size() > 30) {
            new AlertDialogCustom().showDialog30Pic(mContext);
            return;
        }
        new PermissionUtils(this)
                .builder()
                .initTakePhotoPermission(TAKEPHOTO);
    }

    public void choosePictures(View v) {
        if (imgUriList != null && imgUriList.size() > 30) {
            new AlertDialogCustom().showDialog30Pic(mContext);
            return;
        }
        // Passes the current list size, which includes the trailing add entry, and CHOOSEPICTURES
        // as the request code for the reply.
        new PermissionUtils(this)
                .builder()
                .initChoosePicPermission(1, imgUriList == null ? 0 : imgUriList.size(), CHOOSEPICTURES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply that is not a cancel hides the bottom picker first.
        if (resultCode != RESULT_CANCELED) {
            rl_bottom.setVisibility(View.GONE);
            File file = null;
            switch (requestCode) {
                case TAKEPHOTO:
                    if (SDCardHelper.isSDCardMounted()) {
                        // The camera result is read from this fixed path on external storage and
                        // decoded into a new media file. The grid shows that new file, not the
                        // camera output.
                        String bitmapUri = new File(Environment
                                .getExternalStorageDirectory()
                                + "/07baby/cache/Image.jpg").getAbsolutePath();

                        if (StringUtils.isBlank(bitmapUri)) {
                            return;
                        }

                        file = SaveMediaFile.getOutputMediaFileUri(1);
                        Helper.decodeFile(bitmapUri, mContext, 0, 0, file.getAbsolutePath());
                        imgUriList.add(imgUriList.size() - 1,
                                ImageDownloader.Scheme.FILE.wrap(file.getAbsolutePath()));

                        // Keeps only the last 31 entries, dropping the oldest photos from the
                        // front. With size 33, tl is 2 and indexes 2 to 32 remain, so the add
                        // entry is still last. The adapter is handed the new list because subList
                        // gives a different list object.
                        if (imgUriList.size() > 31) {
                            int tl = imgUriList.size() - 31;
                            imgUriList = imgUriList.subList(tl, imgUriList.size());
                            mImageAdapter.refresh(imgUriList);
                        } else {
                            mImageAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(mContext, "未找到存储卡，无法存储照片！",
                                Toast.LENGTH_LONG).show();
                    }

                    break;
                case CHOOSEPICTURES:
                    // The picker returns paths under "imagelists". Unlike the camera case, these
                    // are added as the original paths, and decoding waits until postAlbums.
                    if (null != data) {
                        Bundle bundle = new Bundle();
                        bundle = data.getExtras();
                        ArrayList<String> muti_path = bundle
                                .getStringArrayList("imagelists");
                        for (int i = 0; i < muti_path.size(); i++) {
                            File file_temp = new File(muti_path.get(i));
                            String bitmapUri = file_temp.getAbsolutePath();
                            if (StringUtils.isBlank(bitmapUri)) {
                                continue;
                            }
                            file = SaveMediaFile.getOutputMediaFileUri(1);
                            imgUriList.add(imgUriList.size() - 1,
                                    ImageDownloader.Scheme.FILE.wrap(muti_path.get(i)));
                        }
                        // Applies the same 31-entry cap as the camera case.
                        if (imgUriList.size() > 31) {
                            int tl = imgUriList.size() - 31;
                            imgUriList = imgUriList.subList(tl,
                                    imgUriList.size());
                            mImageAdapter.refresh(imgUriList);
                        } else {
                            mImageAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }
}
