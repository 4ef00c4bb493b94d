/*
 * Lets the user add one item and returns it to the caller as the activity result, with the int
 * extra "type" choosing subtitle (0), text (1) or gallery picker (2) mode. In subtitle mode a
 * title list is fetched over HTTP and flattened into header and title rows, and a tapped title
 * fills the subtitle field. In picker mode, once storage permission is granted, a worker thread
 * reads device images into two lists, and a main-thread handler builds the grid from them. Saving
 * returns the type as result code, and cancelling returns 3.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.TimeUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.DSLVExpandableListViewAdapter;
import com.solderio.home.adapter.DSLVImageGridAdapter;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.GetSubTitleListBean;
import com.solderio.home.bean.ImageBean;
import com.solderio.home.bean.Images;
import com.solderio.home.bean.URLs;
import com.solderio.home.customtable.SubTitleAdapter;
import com.solderio.home.customtable.SubTitleItem0;
import com.solderio.home.customtable.SubTitleItem1;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.KeyboardHelper;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.SDCardHelper;
import com.solderio.home.tools.SaveMediaFile;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DSLVAddActivity extends BaseFragmentActivity {

    public TextView title;
    public TextView save;
    public EditText text;
    public EditText subtitle;
    public GridView material;
    public RecyclerView rv_title;
    public TextView tv_subtitle_tip;
    /**
     * Gallery images grouped into one Images entry per capture day, handed to the expandable-list
     * adapter.
     */
    private List<Images> images = new ArrayList<>();//全部图片
    /**
     * Flat list of the same images that backs the grid. getSelectedImages reads its isSelect and
     * getRanking values when saving.
     */
    private List<ImageBean> images2 = new ArrayList<>();//全部图片
    private DSLVExpandableListViewAdapter mAdapter;
    private DSLVImageGridAdapter mAdapter2;
    /**
     * 传入类型
     */
    private int type;
    public static final int TAKEPHOTO = 1010;

    private DialogFragment progressDialog;
    private Context mContext;
    /**
     * Both are read from the intent extras (defaults 0 and 9) and passed to the grid adapter. This
     * class does not read them otherwise.
     */
    private int mImageNum = 0;
    private int mImageMaxNum = 9;


    /**
     * Requests storage access through PermissionUtils. Only a granted result loads the gallery,
     * and a refusal leaves the grid without an adapter.
     */
    private void initPermissiongetImages() {
        new PermissionUtils(this).builder().setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
            @Override
            public void onPermissionAccept(Permission permission) {
                if (permission.granted) {
                    getImages();
                }
            }
        }).setType(PermissionUtils.DUXIE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dslv_add);
        mContext = this;

        // Views must be bound before the adapter and visibility setup below, which dereference
        // them.
        ButterKnife.inject(this);

        // The adapter wraps the res list itself, so rows the subtitle handler appends later appear
        // after notifyDataSetChanged without rebinding.
        subTitleAdapter = new SubTitleAdapter(res);
        rv_title.setLayoutManager(new LinearLayoutManager(mContext));
        rv_title.setAdapter(subTitleAdapter);

        subTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only title rows (item type 1) react. A tap toggles that row and unchecks
                    // every other title row, so at most one row is checked and the subtitle field
                    // mirrors it. For example, tapping an already checked row clears both its mark
                    // and the field.
                    case R.id.ll_2:
                        MultiItemEntity multiItemEntity = res.get(position);
                        if (multiItemEntity.getItemType() == 1) {
                            SubTitleItem1 item1 = (SubTitleItem1) multiItemEntity;
                            if (item1.isCheck) {
                                item1.isCheck = false;
                                subtitle.setText("");
                            } else {
                                item1.isCheck = true;
                                subtitle.setText(item1.mTitle + "");
                            }
                            res.set(position, item1);
                            for (int i = 0; i < res.size(); i++) {
                                MultiItemEntity entity = res.get(i);
                                if (i != position && entity.getItemType() == 1) {
                                    item1 = (SubTitleItem1) res.get(i);
                                    item1.isCheck = false;
                                    res.set(i, item1);
                                }
                            }
                            subTitleAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });


        // The handler must exist before initProjectTitleList runs, because the request is given
        // mHandler3 to report back to.
        inithandler();

        bundle = this.getIntent().getExtras();
        // Absent keys fall back to the getInt defaults: type 0, imageNum 0, imageMaxNum 9.
        type = bundle.getInt("type");
        mImageNum = bundle.getInt("imageNum", 0);
        mImageMaxNum = bundle.getInt("imageMaxNum", 9);

        // Each mode shows only its own input: subtitle mode keeps the subtitle field and tip, text
        // mode the text field, and picker mode the grid, with the save button relabelled.
        if (type == 0) {
            title.setText("添加小标题");
            subtitle.setVisibility(View.VISIBLE);
            tv_subtitle_tip.setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
            material.setVisibility(View.GONE);
            //获取小标题列表
            initProjectTitleList();

            KeyboardHelper.getInstance().hideKeyBoard(subtitle);
        } else if (type == 1) {
            title.setText("添加文字");
            text.setVisibility(View.VISIBLE);
            subtitle.setVisibility(View.GONE);
            tv_subtitle_tip.setVisibility(View.GONE);
            material.setVisibility(View.GONE);
            KeyboardHelper.getInstance().openKeyBoard(text);
        } else if (type == 2) {
            title.setText("添加素材");
            save.setText("添加");
            material.setVisibility(View.VISIBLE);
            subtitle.setVisibility(View.GONE);
            tv_subtitle_tip.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
            initPermissiongetImages();
        }
    }

    private SubTitleAdapter subTitleAdapter;

    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    private GetSubTitleListBean mGetSubTitleListBean;

    /**
     * Sends a GET to the subtitle-list endpoint. The reply arrives later on mHandler3 rather than
     * as a return value.
     */
    private void initProjectTitleList() {
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, URLs.GETSUBTITLELIST, mHandler3, null, null, null);
    }

    private AppHandler mHandler3;

    private void inithandler() {
        mHandler3 = new AppHandler(mContext) {
            @Override
        public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://请求成功了
                        Debug.e("mHandler3", msg.obj + "");
                        // Each group becomes a header row followed by one row per title, all
                        // tagged with the group index. For example, group A with titles x and y
                        // plus group B with none yield header A(0), x(0), y(0), header B(1). The
                        // rows are appended to res.
                        mGetSubTitleListBean = JsonUtil.json2Bean(msg.obj + "", GetSubTitleListBean.class);
                        List<GetSubTitleListBean.DataBean> data = mGetSubTitleListBean.getData();
                        if (data != null && data.size() > 0) {

                            for (int i = 0; i < data.size(); i++) {
                                GetSubTitleListBean.DataBean dataBean = data.get(i);
                                List<String> titleNames = dataBean.getTitleNames();
                                SubTitleItem0 item0 = new SubTitleItem0(dataBean, i, false);
                                res.add(item0);
                                if (titleNames != null && titleNames.size() > 0) {
                                    for (int j = 0; j < titleNames.size(); j++) {
                                        String s = titleNames.get(j);
                                        SubTitleItem1 item1 = new SubTitleItem1(s + "", i, false);
                                        res.add(item1);
                                    }
                                }

                            }
                        }
                        if (subTitleAdapter != null) {
                            subTitleAdapter.notifyDataSetChanged();
                        }
                        KeyboardHelper.getInstance().hideKeyBoard(subtitle);
                        break;
                    // Both remaining handled codes show the message object as a long toast, and
                    // other codes are ignored here.
                    case 269484033:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                    case 285217025:
                        ToastUitl.showLong(msg.obj + "");
                        break;

                    default:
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

    private Bundle bundle;


    /**
     * Created on the activity's thread, so the worker threads from getImages and save post here to
     * touch views. Every message first dismisses the progress dialog those methods opened.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog(progressDialog);
            switch (msg.what) {
                case 0:
                    // The cursor is sorted oldest first by date taken, so reversing puts the
                    // newest day and image on top. The extra entry at position 0 of images2 is
                    // inserted after the reverse so that it stays first in the grid.
                    Collections.reverse(images);
                    Collections.reverse(images2);
                    mAdapter = new DSLVExpandableListViewAdapter(DSLVAddActivity.this, images);
                    images2.add(0, new ImageBean("", false, -1));
                    mAdapter2 = new DSLVImageGridAdapter(DSLVAddActivity.this, images2, mImageMaxNum, mImageNum);
                    mAdapter2.setActivity(DSLVAddActivity.this);
                    // With isSingle set, the save button is hidden and the adapter is switched to
                    // single mode.
                    if (bundle.getBoolean("isSingle")) {
                        save.setVisibility(View.GONE);
                        mAdapter2.isSingle(true);
                    }

                    material.setAdapter(mAdapter2);
                    break;
                case 1:
                    // msg.obj is the path list built by getSelectedImages. An empty selection
                    // keeps the picker open with a prompt. Otherwise the paths go back under
                    // "list" with the type as result code.
                    if (((ArrayList) (msg.obj)).size() == 0) {
                        ToastUtils.show(mContext, "请选择素材");
                    } else {
                        Intent i = getIntent();
                        i.putStringArrayListExtra("list", (ArrayList) msg.obj);
                        setResult(type, i);
                        finish();
                    }
                    break;
            }
        }
    };


    @Override
    public void onBackPressed() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for the focused view, then finishes with result code 3, the same
        // result back() returns.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        Intent i = getIntent();
        setResult(3, i);
        finish();
    }

    /**
     * Bound to the back view; it behaves the same as the system back key.
     */
    public void back() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        Intent i = getIntent();
        setResult(3, i);
        finish();
    }

    public void save() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        // The caller's own intent is reused as the result data, so the extras it was started with
        // go back along with the added value.
        Intent i = getIntent();
        if (type == 0) {//小标题
            // Blank or whitespace-only input is refused with a toast and the activity stays open.
            // The value returned is the untrimmed text.
            if (subtitle.getText().toString().trim().isEmpty()) {
                ToastUtils.show(mContext, "小标题不能为空！");
            } else {
                i.putExtra("subtitle", subtitle.getText().toString());
                setResult(type, i);
                finish();
            }
        } else if (type == 1) {//文字
            if (text.getText().toString().trim().isEmpty()) {
                ToastUtils.show(mContext, "内容不能为空！");
            } else {
                i.putExtra("text", text.getText().toString());
                setResult(type, i);
                finish();
            }
        } else if (type == 2) {//素材
            // Picker mode collects the selection on a worker thread and posts it as message 1,
            // whose handler dismisses this dialog and finishes.
            progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.post);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.obj = getSelectedImages();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            }).start();
        }
    }

    /**
     * 获取相册图片
     *
     */
    private void getImages() {
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.post);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ContentResolver cr = getContentResolver();
                Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                //查询数据
                Cursor cursor = cr.query(imageUri, null, null, null, MediaStore.Images.Media.DATE_TAKEN);

                // With no cursor, message 0 is still sent, so the dialog closes and the grid is
                // built from the lists as they stand.
                if (null == cursor) {
                    mHandler.sendEmptyMessage(0);
                    return;
                }

                // Fresh lists are filled on this worker thread, and the handler reads them only
                // after message 0 arrives.
                images = new ArrayList<>();
                images2 = new ArrayList<>();
                String str = "";

                while (cursor.moveToNext()) {
                    String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    long DATE_TAKEN = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));
                    String date = TimeUtils.getTime(DATE_TAKEN, new SimpleDateFormat("yyyy-MM-dd"));
                    // A new day group starts whenever the formatted day differs from the previous
                    // row's day. Because rows arrive in date order, each day forms one group. For
                    // example, two photos on one day followed by one on the next give groups of 2
                    // and 1.
                    if (!date.equals(str)) {
                        str = date;
                        images.add(new Images(str, null, false));
                    }
                    // Each image goes into the latest day group and also into the flat list, so
                    // both lists hold the same images.
                    images.get(images.size() - 1).getImages().add(new ImageBean(imagePath, false, -1));
                    images2.add(new ImageBean(imagePath, false, -1));

                }
                mHandler.sendEmptyMessage(0);
                cursor.close();
            }
        }).start();
    }

    /**
     * 获取选择好的图片
     *
     */
    private List<String> getSelectedImages() {
        List<ImageBean> selectimg = new ArrayList<>();
        for (int i = 0; i < images2.size(); i++) {
            if (images2.get(i).isSelect()) {
                selectimg.add(images2.get(i));
            }
        }
        //按照 ranking 从小到大排列
        ImageBean item1;
        // Exchange sort by ranking. For example, rankings 3, 1, 2 become 1, 3, 2 after the first
        // pass and 1, 2, 3 after the second. Equal rankings are never swapped, so they keep their
        // grid order.
        for (int i = 0; i < selectimg.size() - 1; i++) {
            for (int j = i + 1; j < selectimg.size(); j++) {
                if (selectimg.get(i).getRanking() > selectimg.get(j).getRanking()) {
                    item1 = selectimg.get(j);
                    selectimg.set(j, selectimg.get(i));
                    selectimg.set(i, item1);
                }
            }
        }

        List<String> selectimgstring = new ArrayList<>();
        for (int i = 0; i < selectimg.size(); i++) {
            selectimgstring.add(selectimg.get(i).getImageUrl());
        }

        return selectimgstring;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKEPHOTO && resultCode == RESULT_OK) {
            // Without mounted external storage, the result is ignored and the activity stays open.
            if (SDCardHelper.isSDCardMounted()) {

                String fileName = Environment.getExternalStorageDirectory() + "/07baby/cache/Image.jpg";
                fileName = new File(fileName).getAbsolutePath();

                File tempFile = SaveMediaFile.getOutputMediaFileUri(1);
                String picturePath = tempFile.getAbsolutePath();
                //压缩生成的图片
                Helper.decodeFile(fileName, mContext, 0, 0, picturePath);//压缩之后保存路径picturePath

                Intent i = getIntent();
                // Single mode returns one path under imageUrl with code 2. Otherwise a one-item
                // list goes back under list with the current type, the same shape the picker's
                // save returns.
                if (bundle.getBoolean("isSingle")) {
                    i.putExtra("imageUrl", tempFile.getAbsolutePath());
                    setResult(2, i);
                    finish();
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(tempFile.getAbsolutePath());
                    i.putStringArrayListExtra("list", list);
                    setResult(type, i);
                    finish();
                }
            }

        }
    }

}
