/*
 * Screen for composing a post to the 淘气圈 feed: text, author and weather choices, category
 * selection, up to nine attached images, and an optional card for source content passed in the
 * launching intent. onCreate injects views, then builds the handler, then runs initUI (which fires
 * the category request and sets defaults), then initData (which reads the extras and writes the
 * source image into fromImg). Camera and gallery results become upload files inserted before the
 * trailing add tile of imgUriList, with mImgFileList kept at the same positions. publish posts on
 * a worker thread, and the handler acts on the result by message code: it ends the progress
 * dialog, records success in preferences, and sets a JSON status that back navigation returns.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ImageAdapter;
import com.solderio.home.adapter.NaughtyCirclePublishCheckboxAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.NaughtyCircleMenu;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.NetUtils;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.SDCardHelper;
import com.solderio.home.tools.SaveMediaFile;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.wxapi.NotifyMessageManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareToNaughtyCircleActivity extends BaseFragmentActivity {

    /*网络请求对象*/
    private Handler handler;//用于接收网络请求返回的结果
    /*上下文对象*/
    private Context mContext;
    /**
     * Backs the picture grid with imgUriList; its last entry is the add tile.
     */
    private ImageAdapter mImageAdapter;
    public RadioGroup radioGroup_write;
    public RadioGroup radioGroup_weather;
    public EditText mContentView;
    public CheckBox shareForAll;
    public GridViewForScrollView gridView_addpic;
    public RelativeLayout rl_bottom;
    public TextView tv_toptitle;
    public TextView spinner_type;
    /**
     * Null until a publish result arrives. back() and onBackPressed use it to choose
     * RESULT_CANCELED or RESULT_OK. Success sets it to {"status":1} and failure to {"status":2}.
     */
    private String message;

    //写辣妈，写辣爸
    private int mParentId;
    //天气
    private int mWeatherId;
    //是否分享朋友圈
    private boolean mIsShare;
    //分享朋友圈的内容类型0:按班级1:按全校
    private int mShareType;
    //记录选中的班级id数据源
    private List<Integer> mSelectedClassIdList;

    /**
     * Upload files in the same order as the image entries of imgUriList, so file i matches uri i.
     * The add tile has no file.
     */
    private List<File> mImgFileList = new ArrayList<File>();
    private Bitmap mAddBtBitmap = null;
    private List<Bitmap> mBitmapList;
    private int mTagid;
    /**
     * Image URIs with the add drawable always last. At most 10 entries are kept, which is nine
     * images plus the tile.
     */
    private List<String> imgUriList;
    //呢称分类的菜单
    private List<NaughtyCircleMenu> mMenuList;
    /**
     * 相机拍照的requestcode
     */
    private static final int TAKEPHOTO = 1010;
    /**
     * 手机选择相册的requestcode
     */
    private static final int CHOOSEPICTURES = 1011;

    /**
     * Checkbox adapter for the category popup. Its isSelected map is keyed by menu position, not
     * by category id.
     */
    private NaughtyCirclePublishCheckboxAdapter adapter;

    /**
     * Order matters: initHandler must run before initUI, which passes handler to the menu request,
     * and initUI must run before initData, which adds to the list initUI creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_to_naughty_circle);
        mContext = this;

        // 使用黄油刀依赖注入
        ButterKnife.inject(this);
        // ButterKnife.inject has already run above, so the view fields used by these methods are
        // set.
        initHandler();
        initUI();
        initData();
    }

    /**
     * With no publish result yet, the caller gets RESULT_CANCELED and a "-2" notification.
     * Otherwise the stored status JSON is returned under "data" with a "-1" notification.
     * onBackPressed applies the same rule.
     */
    public void back() {
        if (message == null) {
            setResult(RESULT_CANCELED, null);
            NotifyMessageManager.getInstance().sendNotifyMessage(2,
                    "-2");
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", message);
            setResult(RESULT_OK, intent);
            NotifyMessageManager.getInstance().sendNotifyMessage(2,
                    "-1");
        }
        this.finish();
    }

    /**
     * Sets the result before super.onBackPressed finishes the activity, so the caller receives it.
     */
    @Override
    public void onBackPressed() {
        if (message == null) {
            setResult(RESULT_CANCELED, null);
            NotifyMessageManager.getInstance().sendNotifyMessage(2,
                    "-2");
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", message);
            setResult(RESULT_OK, intent);
            NotifyMessageManager.getInstance().sendNotifyMessage(2,
                    "-1");
        }
        super.onBackPressed();
        this.finish();
    }

    /**
     * Category id handed in by the caller, or -1 when none. When present it is preselected and the
     * category picker is disabled.
     */
    private int selectedId;
    public LinearLayout ll_from;
    public ImageView iv_from_img;
    public TextView tv_from_title;
    public TextView tv_from_content;
    /**
     * Chooses the card layout in initData: "1", "2" or "3"; any other value, including a missing
     * extra, hides the card.
     */
    private String fromType;
    private String fromContent;
    private String imgUrl;
    private String imgPath;
    private String theUrl;
    /**
     * File sent with the post as the source image, filled in initData or again in publish.
     */
    private File fromImg;

    /**
     * All extras fall back to "" or -1, so the branches below never see null strings.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        selectedId = bundle.getInt("selectedId", -1);
        if (selectedId != -1) {
            mSelectedClassIdList.add(selectedId);
            // Injection already attached the click listener, which would make the view clickable,
            // so this later call is what actually blocks the category popup.
            spinner_type.setClickable(false);
        }
        fromContent = bundle.getString("content", "");
        fromType = bundle.getString("fromType", "");
        theUrl = bundle.getString("url", "");
        imgUrl = bundle.getString("imgUrl", "");
        imgPath = bundle.getString("img", "");
        // Type "1" shows a fixed title with the content below it. Types "2" and "3" use the
        // content as the title and hide the body line.
        if (fromType.equals("1")) {
            tv_from_title.setText("爱魔数");
            tv_from_content.setText(fromContent);
        } else if (fromType.equals("2")) {
            tv_from_title.setText(fromContent);
            tv_from_content.setVisibility(View.GONE);
        } else if (fromType.equals("3")) {
            tv_from_title.setText(fromContent);
            tv_from_content.setVisibility(View.GONE);
        } else {
            ll_from.setVisibility(View.GONE);
        }
        Bitmap bitmap;
        // A non-empty imgUrl wins over the local path. It is displayed asynchronously in the card;
        // publish() loads it for the upload file off the UI thread.
        if (!imgUrl.isEmpty()) {
            AppContext appContext = (AppContext) mContext.getApplicationContext();
            bitmap = null;
            ImageLoader.getInstance().displayImage(imgUrl, iv_from_img, appContext.getOptions(0));
        } else {
            // With no imgUrl, the image is decoded from the local path. If that fails the bitmap
            // is null and the card shows no image.
            bitmap = BitmapFactory.decodeFile(imgPath);
            iv_from_img.setImageBitmap(bitmap);
        }

        // The source image is rewritten to a fresh file so publish() can upload it as fromImg;
        // without one the file stays empty. PNG is lossless, so the 90 quality argument has no
        // effect.
        fromImg = SaveMediaFile.getOutputMediaFileUri(1);
        FileOutputStream b;
        // Errors are only logged; fromImg is still passed to the upload, possibly empty.
        try {
            b = new FileOutputStream(fromImg);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, b);// 把数据写入文件
            }
            b.flush();
            b.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Issues a GET with a 10 s connect and 5 s read timeout. It returns the decoded bitmap only on
     * HTTP 200, and null for any other status or any exception. The connection is disconnected in
     * every case. As network I/O, it cannot be called on the UI thread.
     */
    private Bitmap getImageFromNet(String string) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(string);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(5000);
            conn.connect();

            if (conn.getResponseCode() == 200) {
                return BitmapFactory.decodeStream(conn.getInputStream());
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initUI() {
        tv_toptitle.setText("淘气圈");
        //请求呢称分类的数据
        ApiClient.GetNaughtyCircleMenuList(mAppContext, handler);
        // Created here, before initData adds a preselected id to it.
        mSelectedClassIdList = new ArrayList<Integer>();
        //写辣爸写辣妈
        mParentId = 1;
        radioGroup_write.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.writeByFather:
                        mParentId = 1;
                        break;
                    case R.id.writeByMume:
                        mParentId = 2;
                        break;
                }
            }
        });
        // 天气
        mWeatherId = 1;
        // Weather codes: 1 sunshine, 2 cloudy, 3 rain. Any other checked id leaves the previous
        // value.
        radioGroup_weather.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.sunshine:
                        mWeatherId = 1;
                        break;
                    case R.id.cloudy:
                        mWeatherId = 2;
                        break;
                    case R.id.rain:
                        mWeatherId = 3;
                        break;
                }
            }
        });
        //是否分享到朋友圈
        mIsShare = true;
        //分享朋友圈的内容类型0:按班级1:按全校
        mShareType = 0;
        // Checked posts to the whole school (1); unchecked posts by class (0).
        shareForAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mShareType = 1;
                } else {
                    mShareType = 0;
                }
            }
        });
        //图片控件
        // 初始化图片适配器
        imgUriList = new ArrayList<String>();
        // The add tile always sits at index size-1, which is how the click handler and the inserts
        // below recognise it.
        imgUriList.add("drawable://" + R.drawable.add_question);
        mImageAdapter = new ImageAdapter(mContext, imgUriList, mImageLoader);
        gridView_addpic.setAdapter(mImageAdapter);
        gridView_addpic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // The bottom picker bar is made visible on every grid tap before the position is
                // checked.
                rl_bottom.setVisibility(View.VISIBLE);
                // Example: with three images the list has 4 entries, so tapping position 3 is the
                // tile, and 4 < 10 allows more. With nine images (10 entries) a toast shows
                // instead.
                if (position == imgUriList.size() - 1) {
                    if (imgUriList.size() < 10) {
                        rl_bottom.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.show(mContext, "亲，最多9张图片哦~~");
                    }
                } else {
                    // Other positions open the large-image viewer. On delete, the file at the same
                    // position is dropped from mImgFileList, and the adapter is refreshed.
                    Helper.SeeBigImg(mContext, imgUriList, mImageLoader, position,
                            new Helper.ImageDelListener() {
                                @Override
                                public void onDelete(List<?> data, String img) {
                                    if (mImgFileList != null && mImgFileList.size() > position) {
                                        mImgFileList.remove(position);
                                    }
                                    mImageAdapter.notifyDataSetChanged();
                                }
                            });
                }
            }
        });
    }

    /**
     * 初始化handler，用于获取网络请求返回的数据
     */
    private void initHandler() {
        // Handles results of the API calls by msg.what, then passes every message to AppHandler
        // for its own handling.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // The menu list arrives here. If a category was preselected, its name is shown
                    // on spinner_type. If there is no match, the label is left unchanged.
                    case 269549568:
                        if (msg.obj instanceof List) {
                            mMenuList = (List<NaughtyCircleMenu>) msg.obj;
                            if (selectedId != -1) {
                                for (NaughtyCircleMenu categroyObj : mMenuList) {
                                    if (selectedId == categroyObj.getId()) {
                                        spinner_type.setText(categroyObj.getName());
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    // Success: the server text is replaced by {"status":1}, the share is recorded
                    // in "Options", and the screen finishes with RESULT_OK. Because the activity
                    // finishes, the progress dialog is not ended here.
                    case 269484032:
                        message = (String) msg.obj;
                        JSONObject messageObj = new JSONObject();
                        try {
                            messageObj.put("status", 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        message = messageObj.toString();
                        //记录已分享到淘气圈
                        SharedPreferences preferences = getSharedPreferences("Options",
                                MODE_PRIVATE);
                        // apply() writes asynchronously, so finish() below does not wait on disk.
                        Editor editor = preferences.edit();
                        editor.putBoolean("isShareToNaughtyCircle", true).apply();
                        NotifyMessageManager.getInstance().sendNotifyMessage(
                                2, "0");
                        Intent intent = new Intent();
                        intent.putExtra("data", message);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    // Sent by publish when there is no network. It only restores the button and
                    // removes the dialog, leaving message unchanged.
                    case 4352:
                        endPublishing();
                        break;
                    // Failure: shows the server text or a default, then stores {"status":2}, so a
                    // later back returns RESULT_OK with that status.
                    case 269484033:
                        endPublishing();
                        message = (String) msg.obj;
                        ToastUtils.show(mContext, StringUtils.isBlank(message) ? "发布失败" : message);
                        JSONObject msgObj = new JSONObject();
                        try {
                            msgObj.put("status", 2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        message = msgObj.toString();
                        break;

                }
                // handle other
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Permission checks and the camera launch are left to PermissionUtils. The photo comes back to
     * onActivityResult under TAKEPHOTO.
     */
    public void takePhoto(View view) {
        new PermissionUtils(this).builder()
                .initTakePhotoPermission(TAKEPHOTO);

    }

    /**
     * Passes the current entry count, including the add tile, so the picker can limit how many
     * more images are chosen.
     */
    public void choosePictures(View view) {
        new PermissionUtils(this).builder()
                .initChoosePicPermission(1, imgUriList == null ? 0 : imgUriList.size(),
                        CHOOSEPICTURES);

    }

    /**
     * Any result other than cancel hides the bottom picker bar before handling the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果返回数据
        if (resultCode != RESULT_CANCELED) {
            rl_bottom.setVisibility(View.GONE);
            switch (requestCode) {
                case TAKEPHOTO:
                    if (SDCardHelper.isSDCardMounted()) {
                        File fi;
                        // The camera writes to a fixed file on external storage. Helper.decodeFile
                        // re-encodes it into a fresh file, which becomes the upload.
                        fi = new File(Environment.getExternalStorageDirectory()
                                + "/07baby/cache/Image.jpg");
                        String photo = fi.getAbsolutePath();
                        if (!StringUtils.isBlank(photo)) {
                            File cameraFile = SaveMediaFile.getOutputMediaFileUri(1);
                            // 将拍照的图片转换成适合上传的图片
                            Helper.decodeFile(photo, mContext, 0, 0, cameraFile.getAbsolutePath());
                            // Inserting at size-1 puts the photo just before the add tile, keeping
                            // the tile last.
                            imgUriList.add(imgUriList.size() - 1, Scheme.FILE.wrap(cameraFile.getAbsolutePath()));
                            // Example: nine images plus the tile is 10 entries, and one more photo
                            // makes 11. size = 1, so subList(1, 11) drops the oldest image and
                            // keeps the tile, while the file list goes from 10 to 9 the same way.
                            // refresh hands the adapter the new list object.
                            if (imgUriList.size() > 10) {
                                int size = imgUriList.size() - 10;
                                imgUriList = imgUriList.subList(size, imgUriList.size());

                                mImgFileList.add(cameraFile);
                                mImgFileList = mImgFileList.subList(size, mImgFileList.size());

                                mImageAdapter.refresh(imgUriList);
                            } else {
                                mImgFileList.add(cameraFile);
                                mImageAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                    }
                    break;
                case CHOOSEPICTURES:
                    // 从相册选择图片，取得图片路径，加入list中显示
                    if (data == null) {
                        // Nothing is added when the picker returns no intent.
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle = data.getExtras();
                    ArrayList<String> imagelists = bundle
                            .getStringArrayList("imagelists");

                    String photoPath;
                    // Each chosen path is re-encoded into its own new file and inserted before the
                    // tile, in the order the picker returned them.
                    for (int i = 0; i < imagelists.size(); i++) {
                        photoPath = new File(imagelists.get(i)).getAbsolutePath();
                        if (!StringUtils.isBlank(photoPath)) {
                            File cameraFile = SaveMediaFile
                                    .getOutputMediaFileUri(1);
                            // 将选择的图片转换成适合上传的图片
                            Helper.decodeFile(photoPath, mContext, 0, 0, cameraFile.getAbsolutePath());
                            imgUriList.add(imgUriList.size() - 1, Scheme.FILE.wrap(cameraFile.getAbsolutePath()));
                            mImgFileList.add(cameraFile);
                        }
                    }
                    // Trims after the whole batch. Example: eight images plus the tile is 9
                    // entries, and picking 3 gives 12. size = 2, so the two oldest images and
                    // their files are dropped.
                    if (imgUriList.size() > 10) {
                        int size = imgUriList.size() - 10;
                        imgUriList = imgUriList.subList(size, imgUriList.size());
                        mImgFileList = mImgFileList.subList(size, mImgFileList.size());
                        mImageAdapter.refresh(imgUriList);
                    } else {
                        mImageAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    private String mContent;

    /**
     * 进度条
     */
    private DialogFragment progressDialog;

    /**
     * Button that started the publish, kept so endPublishing can make it clickable again.
     */
    private View publishView;

    /**
     * dismissAllowingStateLoss avoids a failure if the activity state is already saved. Clearing
     * the fields makes a second call do nothing.
     */
    private void endPublishing() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
        if (publishView != null) {
            publishView.setClickable(true);
        }
    }

    /**
     * 发布分享
     */
    public void publish(View view) {
        // Blank text stops the publish with a toast. Otherwise the button is disabled and a
        // progress dialog shown before the request starts on a worker thread. Every outcome posts
        // to the handler, which undoes both on failure.
        mContent = mContentView.getText().toString();
        if (StringUtils.isBlank(mContent)) {
            ToastUtils.show(mContext, "内容不能为空");
        } else {
            publishView = view;
            view.setClickable(false);
            progressDialog = DialogFragmentManager.showDialog(this,
                    DialogFragmentManager.progressDialogTag,
                    R.string.post);
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Checked on the worker thread; offline sends 4352, which only ends the
                    // progress state.
                    if (!NetUtils.isConnected(mContext)) {
                        handler.sendEmptyMessage(4352);
                    } else {
                        // A remote source image is loaded synchronously here, off the UI thread,
                        // and written into fromImg so the upload carries it. If loading fails, the
                        // file is reopened and left empty.
                        if (!imgUrl.isEmpty()) {
                            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(imgUrl, mAppContext.getOptions(0));
                            try {
                                FileOutputStream b = new FileOutputStream(fromImg);
                                if (bitmap != null) {
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, b);
                                }
                                b.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The result is posted back to handler as a success or failure message.
                        ApiClient.shareToNaughtyCircle(mAppContext,
                                mContent, mParentId,
                                mWeatherId, mIsShare,
                                mShareType, mSelectedClassIdList,
                                mImgFileList, fromImg, fromType, theUrl, fromContent, handler);
                    }
                }
            }).start();
        }
    }

    //分类类型
    public void typeClick(View view) {

        // Until the menu request has answered, a toast is shown instead of the popup.
        if (mMenuList == null || mMenuList.size() <= 0) {
            ToastUtils.show(mContext, "正在加载中");
            return;
        }
        // isShow toggles the popup: a second tap while it is open dismisses it, which also runs
        // the dismiss listener.
        if (isShow == true) {
            popupWindowType.dismiss();
        } else {
            showPopupTypeOrClass(view, null, mMenuList, false);
            isShow = true;
        }
    }

    /**
     * True while the category popup is open. The popup's dismiss listener resets it.
     */
    private boolean isShow = false;
    private PopupWindow popupWindowType;

    /**
     * With isType true, the popup is a plain list that writes the chosen string into view_tv. With
     * false, it is a checkbox list over mMenuList with a select-all row, and dismissing it
     * rebuilds mSelectedClassIdList. The only call in this class passes false.
     */
    private void showPopupTypeOrClass(final View view_tv, final List<String> typeList, final List<NaughtyCircleMenu> mMenuList, final boolean isType) {
        final View view = View.inflate(mContext, R.layout.layout_popup_spinner, null);
        LinearLayout ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        RelativeLayout rl_close = (RelativeLayout) view.findViewById(R.id.rl_close);
        ListView listView = (ListView) view.findViewById(R.id.listView_type);
        if (!isType) {
            ll_all.setVisibility(View.VISIBLE);
            rl_close.setVisibility(View.VISIBLE);
            tv_checkall = (CheckedTextView) view.findViewById(R.id.tv_checkall);
            adapter = new NaughtyCirclePublishCheckboxAdapter(mContext, mMenuList, mSelectedClassIdList);
            listView.setAdapter(adapter);
            rl_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindowType.dismiss();
                }
            });
            // Select-all starts checked only when every category is already selected.
            if (mSelectedClassIdList.size() == mMenuList.size()) {
                tv_checkall.setChecked(true);
            } else {
                tv_checkall.setChecked(false);
            }
            // Toggles select-all, then sets every position to match it.
            tv_checkall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tv_checkall.isChecked()) {
                        tv_checkall.setChecked(false);
                        for (int i = 0; i < mMenuList.size(); i++) {
                            adapter.getIsSelected().put(i, false);
                        }
                    } else {
                        tv_checkall.setChecked(true);
                        for (int i = 0; i < mMenuList.size(); i++) {
                            adapter.getIsSelected().put(i, true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (isType) {
                    ((TextView) view_tv).setText(typeList.get(position));
                    popupWindowType.dismiss();
                } else {
                    // Flips one position in the adapter map and its row checkbox together, so the
                    // row updates without a full refresh.
                    NaughtyCirclePublishCheckboxAdapter.ViewHolder holder = (NaughtyCirclePublishCheckboxAdapter.ViewHolder) view.getTag();
                    map = adapter.getIsSelected();
                    // 改变CheckBox的状态
                    if (map.get(position)) {
                        adapter.getIsSelected().put(position, false);
                        holder.img_check.setChecked(false);
                    } else {
                        adapter.getIsSelected().put(position, true);
                        holder.img_check.setChecked(true);
                    }
                    // num gains 1 for each selected position and loses 1 for each unselected one,
                    // so it equals the menu count only when all are selected. Example: 3 menus, 2
                    // selected gives 2 - 1 = 1, which is not 3, so select-all is cleared.
                    int num = 0;
                    for (int i = 0; i < mMenuList.size(); i++) {
                        if (adapter.getIsSelected().get(i)) {
                            int n = num;
                            num = n + 1;
                        } else {
                            int n = num;
                            num = n - 1;
                        }
                    }
                    if (num == mMenuList.size()) {
                        tv_checkall.setChecked(true);
                    } else {
                        tv_checkall.setChecked(false);
                    }

                }
            }
        });

        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        // The panel scales from zero to full size over 200 ms.
        ScaleAnimation sa = new ScaleAnimation(0, 1, 0, 1);
        sa.setDuration(200);
        popupWindowType = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Setting a background together with outside-touchable lets taps outside the popup dismiss
        // it.
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.transparent));
        popupWindowType.setBackgroundDrawable(dw);
        popupWindowType.setOutsideTouchable(true);
        popupWindowType.setFocusable(true);
        popupWindowType.showAsDropDown(view_tv);
        // Rebuilds the selected ids from map positions. Example: positions 0 and 2 checked gives
        // the ids of menus 0 and 2, and the label shows 2 categories.
        popupWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!isType) {
                    HashMap<Integer, Boolean> isSelected = adapter.getIsSelected();
                    mSelectedClassIdList = new ArrayList<Integer>();
                    for (int i = 0; i < isSelected.size(); i++) {
                        if (isSelected.get(i)) {
                            mSelectedClassIdList.add(mMenuList.get(i).getId());
                        }
                    }
                    ((TextView) view_tv).setText("已选择" + mSelectedClassIdList.size() + "个类别");
                }
                isShow = false;
            }
        });
        ll_popup.startAnimation(sa);
    }

    private CheckedTextView tv_checkall;

    /**
     * Holds the adapter's selection map from the last row tap.
     */
    private HashMap<Integer, Boolean> map;


    //一张图片的情况
    private Handler imgHandler = new Handler() {
        // On what 0, the bitmap in msg.obj is written as PNG to a new file and placed first in
        // both lists, so the uri and file positions stay matched.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Bitmap cameraBitmap = (Bitmap) msg.obj;

                File cameraFile = SaveMediaFile.getOutputMediaFileUri(1);

                FileOutputStream b;
                try {
                    b = new FileOutputStream(cameraFile);
                    cameraBitmap.compress(Bitmap.CompressFormat.PNG, 90, b);// 把数据写入文件
                    b.flush();
                    b.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                imgUriList.add(0, Scheme.FILE.wrap(cameraFile.getAbsolutePath()));
                mImgFileList.add(0, cameraFile);
                mImageAdapter.notifyDataSetChanged();
            }
        }
    };

}
