/*
 * Complaint submission screen: the user picks a complaint category from a dialog, types a reason
 * and may attach up to three pictures from the camera or gallery, shown in a grid whose last cell
 * is an "add" placeholder. On submit each picked image is re-encoded into a new file and the files
 * are uploaded through `ApiClient.uploadPic1`, which reports to `handler`. When the upload
 * succeeds, the returned paths are put into the ComplaintAddBean; when it fails, the bean is sent
 * without them, and either way it is posted to the complaint endpoint with results going to
 * `mHandler`, which closes the screen on success. Taps outside a focused EditText also hide the
 * soft keyboard.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ImageAdapterLeave;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.ComplaintAddBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.SDCardHelper;
import com.solderio.home.tools.SaveMediaFile;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.ComplaintTypeSelectorDialog;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ProgressDialogCustem;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintActivity extends BaseFragmentActivity {
    /**
     * Message code `handler` expects from the upload call when the pictures were stored; its `obj`
     * carries the JSON response text.
     */
    public static final int UPLOAD_SUCCESS = 201804;
    /**
     * Request codes passed to PermissionUtils and matched again in `onActivityResult` to tell
     * camera results from gallery results.
     */
    private static final int TAKEPHOTO = 1010;
    private static final int CHOOSEPICTURES = 1011;
    private Context mContext;
    private String type = "";
    /**
     * Re-encoded copies of the picked images, cleared and rebuilt on every submit; this is the
     * list actually uploaded.
     */
    private List<File> mFiles = new ArrayList<>();
    private ProgressDialogCustem progressDialogCustem;
    public TextView mSubmit;
    /**
     * Receives the result of the final complaint post; `handler` below receives the result of the
     * picture upload that precedes it.
     */
    private AppHandler mHandler;
    private AppHandler handler;
    private String[] mUrls;
    private ComplaintAddBean mComplaintAddBean;
    private ComplaintTypeSelectorDialog builder;
    private int dayCountMax;
    public TextView tvBack;
    public EditText otherLeave;
    public TextView tv_leave_type_name;
    public ImageView leave_type_selector_iv;
    public ImageView img_takephoto;
    public ImageView img_pictures;
    public RelativeLayout rl_bottom;
    public GridViewForScrollView gridView_addpic;
    private List<String> imgUriList;
    private ImageAdapterLeave mImageAdapter;
    private List<File> mfiles = new ArrayList<>();
    private List<ComplaintAddBean.FilesDTO> mFileImgs = new ArrayList<>();
    private String mLeaveTypeName = "";
    /**
     * Category id chosen in the dialog; empty until a category is confirmed, which blocks
     * submission.
     */
    private String mLeaveTypeId = "";

    public static void start(Context from) {
        Intent intent = new Intent(from, ComplaintActivity.class);
        from.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        mContext = this;
        dayCountMax = 0;
        mComplaintAddBean = new ComplaintAddBean();
        // Injection must follow `setContentView` so the ids resolve, and it must precede `init`
        // and `initAdd`, which dereference the injected views.
        ButterKnife.inject(this);
        initHandler();
        init();
        initAdd();
    }

    /**
     * Collects and re-encodes the attached pictures, checks the form, locks the submit button and
     * starts the upload; the rest of the flow continues in the handlers.
     */
    public void onSubmit() {
        mFiles.clear();
        if (imgUriList != null && imgUriList.size() > 0) {
            for (int i = 0; i < imgUriList.size(); i++) {
                if (imgUriList.get(i).startsWith("drawable://")) {

                } else {
                    File fileUri = SaveMediaFile.getOutputMediaFileUri(1);
                    Helper.decodeFile(imgUriList.get(i), mContext, 0, 0, fileUri.getAbsolutePath());
                    mFiles.add(fileUri);
                }
            }
        }
        Debug.e("mFiles", "" + mFiles);
        if (TextUtils.isEmpty(mLeaveTypeId)) {
            ToastUtils.show("请选择投诉类型");
            return;
        }
        if (TextUtils.isEmpty(otherLeave.getText().toString())) {
            ToastUtils.show("请填写投诉事由");
            return;
        }
        // The category id is parsed as an integer; a non-numeric id would throw
        // NumberFormatException here.
        mComplaintAddBean.setCategory(Integer.valueOf(mLeaveTypeId));
        mComplaintAddBean.setContentText(otherLeave.getText().toString());
        progressDialogCustem = new ProgressDialogCustem();
        progressDialogCustem.showProgress(ComplaintActivity.this, "", "数据提交中，请耐心等待", -1);
        // Disabled so repeat taps cannot start a second upload while one is running; both handlers
        // turn it back on.
        mSubmit.setClickable(false);
        ToastUtils.closeToast();
        // The upload starts even when `mFiles` is empty; its outcome arrives in `handler` as
        // either the failure code or UPLOAD_SUCCESS.
        ApiClient.uploadPic1(mFiles, handler);
    }

    private void initHandler() {
        mHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: // request succeeded
                        ToastUtils.show("提交成功");
                        finish();
                        mSubmit.setClickable(true);
                        break;
                    case 269484033: // request failed
                        ToastUitl.showLong(msg.obj + "");
                        mSubmit.setClickable(true);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484033: // upload failed, submit without images
                        progressDialogCustem.hideProgress();
                        mSubmit.setClickable(true);
                        ToastUtils.closeToast();
                        ToastUtils.show(msg.obj + "");

                        ApiClientNew.okHttpPostBuildAll(mAppContext, URLs.COMPLAINTADD, mHandler,
                                ApiClientNew.setAuthTokenParams(), null, JsonUtil.javaBean2JsonObject(mComplaintAddBean), null);

                        break;
                    case UPLOAD_SUCCESS:
                        progressDialogCustem.hideProgress();
                        mSubmit.setClickable(true);
                        Debug.e("KKKKKKKKKKKKK", msg.obj + "");
                        JSONArray jsonArray;
                        try {
                            // The response is read as an object whose "Data" array holds uploaded
                            // path strings. For {"Data":["p1","p2"]}, two FilesDTO entries and
                            // `mUrls` = ["p1","p2"] result; a missing or empty array leaves the
                            // files list empty but the complaint is still posted.
                            JSONObject object = new JSONObject(msg.obj.toString());
                            jsonArray = object.optJSONArray("Data");
                            mFileImgs.clear();
                            if (jsonArray != null && jsonArray.length() > 0) {
                                mUrls = new String[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ComplaintAddBean.FilesDTO filesDTO = new ComplaintAddBean.FilesDTO();
                                    filesDTO.setFilePath((String) jsonArray.get(i));
                                    mUrls[i] = (String) jsonArray.get(i);
                                    mFileImgs.add(filesDTO);
                                }
                            }
                            mComplaintAddBean.setFiles(mFileImgs);
                            ApiClientNew.okHttpPostBuildAll(mAppContext, URLs.COMPLAINTADD, mHandler,
                                    ApiClientNew.setAuthTokenParams(), null, JsonUtil.javaBean2JsonObject(mComplaintAddBean), null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Seeds the grid with only the add placeholder and routes taps either to the add menu or to
     * the full-size viewer.
     */
    private void initAdd() {
        imgUriList = new ArrayList<String>();
        String uri = "drawable://" + R.drawable.add_photo;
        imgUriList.add(uri);
        mImageAdapter = new ImageAdapterLeave(mContext, imgUriList, mImageLoader, true);
        gridView_addpic.setAdapter(mImageAdapter);
        gridView_addpic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard();
                rl_bottom.setVisibility(View.GONE);
                // The last cell is the placeholder. With 2 pictures the size is 3, so the
                // camera/gallery bar is shown; with 3 pictures the size is 4 and the limit toast
                // appears instead.
                if (position == imgUriList.size() - 1) {
                    if (imgUriList.size() < 4) {
                        rl_bottom.setVisibility(View.VISIBLE);
                    } else {
                        rl_bottom.setVisibility(View.GONE);
                        ToastUtils.show(mContext, "亲，最多3张图片哦~~");
                    }
                } else {
                    // Any other cell opens the image viewer; after a delete, the adapter is
                    // refreshed so the grid matches the list again.
                    Helper.SeeBigImg(mContext, imgUriList, mImageLoader, position, new Helper.ImageDelListener() {
                        @Override
                        public void onDelete(List<?> data, String imagePath) {
                            mImageAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * 隐藏输入法
     */
    private void hideKeyboard() {
        // Hides the soft keyboard only when the input method is active and a focused view with a
        // window token exists.
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (manager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 是否能编辑事件
     *
     * @param editText
     * @param flag     = true 可编辑;  false不可编辑
     */
    private void editTextable(EditText editText, boolean flag) {
        // Toggles focusability, touch focus and clickability together, so a disabled field can
        // neither be focused nor receive taps.
        if (!flag) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setClickable(false);
        } else {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setClickable(true);
        }
    }


    private void init() {
        // Tapping the selector arrow opens the category dialog.
        leave_type_selector_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addType();
            }
        });


        mSubmit.setClickable(true);
    }

    public void addType() {
        // A new dialog is built on every call; only the positive button copies the chosen item's
        // name and id into the form, and cancel leaves the previous choice.
        builder = new ComplaintTypeSelectorDialog(mContext).builder();
        builder.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityInfo info = builder.getSaveData();
                mLeaveTypeName = info.getActivetyName();
                mLeaveTypeId = info.getAid();
                tv_leave_type_name.setText(mLeaveTypeName);
            }
        });
        builder.setTitle("选择投诉类型");
        builder.show();
    }

    /**
     * Resolves a URI to a file path: `content` URIs are queried for the `_data` column, `file`
     * URIs return their path, and any other scheme, an empty cursor or a failed query yields "".
     */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {"_data"};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return "";
    }

    /**
     * 拍照
     *
     * @param v
     */
    public void takePhoto(View v) {
        // Permission handling and launching are delegated; the photo comes back through
        // `onActivityResult` with request code TAKEPHOTO.
        new PermissionUtils(this).builder().initTakePhotoPermission(TAKEPHOTO);
    }

    /**
     * 从相册中选择图片
     *
     * @param v
     */
    public void choosePictures(View v) {
        // Passes the current grid size, placeholder included, along with the request code
        // CHOOSEPICTURES.
        new PermissionUtils(this).builder().initChoosePicPermission(8, imgUriList == null ? 0 : imgUriList.size(), CHOOSEPICTURES);
    }

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent data) {
        super.onActivityResult(arg0, arg1, data);
        // Any result other than cancel is processed, and the add bar is hidden first.
        if (arg1 != RESULT_CANCELED) {

            Bundle bundle = null;
            rl_bottom.setVisibility(View.GONE);
            switch (arg0) {
                case TAKEPHOTO://拍照
                    if (SDCardHelper.isSDCardMounted()) {
                        File file = new File(Environment.getExternalStorageDirectory() + "/07baby/cache/Image.jpg");
                        String path = file.getAbsolutePath();
                        if (!StringUtils.isBlank(path)) {
                            File fileUri = SaveMediaFile.getOutputMediaFileUri(1);
                            Helper.decodeFile(path, mContext, 0, 0, fileUri.getAbsolutePath());
                            imgUriList.add(imgUriList.size() - 1, ImageDownloader.Scheme.FILE.wrap(fileUri.getAbsolutePath()));
                            mfiles.add(fileUri);
                            // Keeps only the last four entries, i.e. three pictures plus the
                            // placeholder. With 3 pictures already present, adding one gives size
                            // 5, `point` = 1, and the oldest picture is dropped. `subList` returns
                            // a view of the old list, so the adapter is given the new list via
                            // `refresh`.
                            if (imgUriList.size() > 4) {
                                int point = imgUriList.size() - 4;
                                imgUriList = imgUriList.subList(point, imgUriList.size());
                                mfiles = mfiles.subList(point, imgUriList.size());
                                mImageAdapter.refresh(imgUriList);
                            } else {
                                mImageAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                    }
                    break;
                case CHOOSEPICTURES://从相册中选择
                    if (data != null) {
                        bundle = new Bundle();
                        Bundle b = data.getExtras();
                        // The gallery returns its selection as a string list under "imagelists";
                        // each non-blank path is inserted before the placeholder.
                        ArrayList<String> paths = b.getStringArrayList("imagelists");
                        for (int i = 0; i < paths.size(); i++) {
                            File file = new File(paths.get(i));
                            if (!StringUtils.isBlank(file.getAbsolutePath())) {
                                imgUriList.add(imgUriList.size() - 1, ImageDownloader.Scheme.FILE.wrap(paths.get(i)));
                                mfiles.add(file);
                            }
                        }
                        // Same trimming as for the camera: with 2 pictures and 3 new picks the
                        // size is 6, `point` = 2, and the two oldest entries are dropped.
                        if (imgUriList.size() > 4) {
                            int point = imgUriList.size() - 4;
                            imgUriList = imgUriList.subList(point, imgUriList.size());
                            mfiles = mfiles.subList(point, mfiles.size());
                            mImageAdapter.refresh(imgUriList);
                        } else {
                            mImageAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void onBack(View v) {
        finish();
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param context
     * @param view
     */
    public static Boolean hideInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its on-screen
     * rectangle; the comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    /**
     * 多种隐藏软件盘方法的其中一种
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN; when the keyboard was actually hidden, the event is
        // consumed, so that tap does not also reach the view beneath it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                if(hideInputMethod(this, v)){
                    return true; //隐藏了输入法，则不再传递点击事件
                }

            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
