/*
 * Edits the pictures of one Cuisine received through the launching Intent and publishes the
 * changes. The grid shows the cuisine's existing image URIs followed by one fixed drawable entry
 * that works as the add-picture cell. New camera or gallery pictures are compressed into fresh
 * files, inserted just before that cell and tracked in mImgFileList. Server images deleted in the
 * viewer are collected as ids in mDelUrlList. post sends the cuisine, the new files and the
 * deleted ids from a background thread, and the handler built in onCreate closes the progress
 * dialog and, on success, returns the updated cuisine to the caller.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ImageAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.Cuisine;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.AlertDialogCustom;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.NetUtils;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.SDCardHelper;
import com.solderio.home.tools.SaveMediaFile;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.GridViewForScrollView;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CookBookRecipesPublishActivity extends BaseFragmentActivity {
    /**
     * Request codes handed to the permission helper and matched again in onActivityResult.
     */
    private static final int TAKEPHOTO = 1010;
    private static final int CHOOSEPICTURES = 1011;
    public TextView mTitleView;

    public TextView tv_cookbook_title;

    public GridViewForScrollView gridView_cookbook;

    public ImageView img_takephoto;

    public ImageView img_pictures;

    public RelativeLayout rl_bottom;


    private Context mContext;
    /**
     * Grid data. Every insert goes at size() - 1, so the add-picture entry stays last; 31 entries
     * means 30 pictures plus that entry.
     */
    private List<String> imgUriList;
    /**
     * File-name stems of removed server images, passed to EditCuisine as deletions.
     */
    private List<String> mDelUrlList;
    private List<File> mImgFileList;

    private ImageAdapter mAdapter;
    private List<String> showBigImageList;
    private Cuisine mCuisine;
    /**
     * Index passed in by the caller and handed back unchanged in the result; it is -1 when the
     * extra is missing.
     */
    private int position;
    /**
     * Created in onCreate; the posting thread reports to this instance's handler.
     */
    private Handler handler;
    private DialogFragment progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cookbook_recipes_publish);
        ButterKnife.inject(this);
        mContext = this;
        mTitleView.setText(AppConfig.MENU_COOK);
        initHandler();
        decodeIntent();
    }

    /**
     * Only a 'cuisine' extra triggers initData; without it, the lists and the adapter are never
     * created.
     */
    private void decodeIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("cuisine")) {
            mCuisine = (Cuisine) intent.getSerializableExtra("cuisine");
            position = intent.getIntExtra("position", -1);
            initData();
        }
    }

    public void post() {
        for (int i = 0; i < mImgFileList.size(); i++) {
            String fileUri = "file://" + mImgFileList.get(i).getAbsolutePath();
            mCuisine.getImgList().remove(fileUri);
            mCuisine.getImgList().add(0, fileUri);
        }

        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.post);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // When offline, message code 4352 is sent instead. The handler closes the progress
                // dialog for any message, including this one.
                if (!NetUtils.isConnected(mContext))
                    handler.sendEmptyMessage(4352);
                else {
                    ApiClient.EditCuisine(mAppContext, mCuisine, mImgFileList, mDelUrlList, handler);
                }
            }
        }).start();
    }

    private void initData() {
        tv_cookbook_title.setText(StringUtilsExt.parseJsonDate2(mCuisine.getDate()) + "  " + mCuisine.getWeekday());
        mDelUrlList = new ArrayList<String>();
        mImgFileList = new ArrayList<File>();
        imgUriList = new ArrayList<String>();
        // The add-picture entry goes in first, so that addAll at index 0 places the cuisine's
        // existing images ahead of it.
        imgUriList.add("drawable://2131165277");
        imgUriList.addAll(0, mCuisine.getImgList(9));
        mAdapter = new ImageAdapter(mContext, imgUriList, mImageLoader, true);
        gridView_cookbook.setAdapter(mAdapter);

        gridView_cookbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Inside this listener, position is the clicked index and shadows the field. The
                // last cell opens the bottom picker panel while fewer than 31 entries exist.
                if (position == imgUriList.size() - 1) {  //点击了拍照按钮
                    if (imgUriList.size() < 31) {
                        rl_bottom.setVisibility(View.VISIBLE);
                    } else {
                        new AlertDialogCustom().showDialog30Pic(mContext);
                    }
                } else { //点击了其中的图片
                    Helper.SeeBigImg(mContext, imgUriList, mImageLoader, position, new Helper.ImageDelListener() {
                        @Override
                        public void onDelete(List<?> srcUrls, String path) {
                            if (path.startsWith("http://")) {
                                String[] fileds = path.split("/");
                                mDelUrlList.add(fileds[fileds.length - 1].split("\\.")[0]);
                            } else {
                                // 按包装后的路径找到对应的本地文件并移除
                                for (int j = 0; j < mImgFileList.size(); j++) {
                                    if (ImageDownloader.Scheme.FILE.wrap(mImgFileList.get(j).getAbsolutePath()).equals(path)) {
                                        mImgFileList.remove(j);
                                        break;
                                    }
                                }
                            }
                            mAdapter.refresh((List<String>) srcUrls);
                        }
                    });
                }
            }
        });
    }

    //=============================================关闭，返回=====================================
    public void back() {
        finish();
    }


    private void initHandler() {
        // Every message first closes the progress dialog, is then handled by its code, and is
        // finally passed on to AppHandler's own dispatch.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                CookBookRecipesPublishActivity.this.dismissDialog(progressDialog);
                switch (msg.what) {
                    // On success, shows the server text or a default notice. It then rebuilds the
                    // cuisine's image list from the grid minus the trailing add-picture entry and
                    // returns it with the original position as RESULT_OK.
                    case 269484032: {
                        String messageTms = (String) msg.obj;
                        ToastUtils.show(mContext, StringUtils.isBlank(messageTms) ? "发布成功" : messageTms);
                        Intent intent = new Intent(mContext, CookBookActivity.class);
                        mCuisine.getImgList().clear();
                        mCuisine.getImgList().addAll(imgUriList.subList(0, imgUriList.size() - 1));
                        intent.putExtra("cuisine", mCuisine);
                        intent.putExtra("position", position);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                    // On failure, the screen stays open; the toast falls back to a default text
                    // when the message is blank.
                    case 269484033:
                        String messageTms = (String) msg.obj;
                        ToastUtils.show(mContext, StringUtils.isBlank(messageTms) ? "发布失败" : messageTms);
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

    }

    public void takePhoto(View view) {
        // 31 entries is the cap: 30 pictures plus the add-picture cell.
        if (imgUriList.size() >= 31) {
            new AlertDialogCustom().showDialog30Pic(mContext);
        } else {
            new PermissionUtils(this).builder().initTakePhotoPermission(TAKEPHOTO);
        }
    }

    public void choosePictures(View view) {
        if (imgUriList != null && imgUriList.size() >= 31) {
            new AlertDialogCustom().showDialog30Pic(mContext);
        } else {
            // Passes the current entry count along, using 0 when the list was never created.
            new PermissionUtils(this).builder().initChoosePicPermission(1, imgUriList == null ? 0 : imgUriList.size(), CHOOSEPICTURES);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick leaves the bottom panel open and the lists unchanged.
        if (resultCode == RESULT_CANCELED) //取消时不处理
            return;
        rl_bottom.setVisibility(View.GONE);
        switch (requestCode) {
            case TAKEPHOTO:
                if (SDCardHelper.isSDCardMounted()) {
                    // The camera result is read from a fixed cache file on external storage. It is
                    // then scaled and compressed into a new output file, which becomes the stored
                    // picture.
                    File imagefile = new File(Environment.getExternalStorageDirectory() + "/07baby/cache/Image.jpg");
                    String path = imagefile.getAbsolutePath();
                    if (!StringUtils.isBlank(path)) {
                        //转换固定像素，压缩后，保存到文件
                        File imgFile = SaveMediaFile.getOutputMediaFileUri(1);
                        Helper.decodeFile(path, mContext, 0, 0, imgFile.getAbsolutePath());

                        // Inserted before the add-picture entry. If that pushes the count past 31,
                        // the same number of the oldest entries is cut from the front of both
                        // lists, and the adapter gets the new list.
                        imgUriList.add(imgUriList.size() - 1, ImageDownloader.Scheme.FILE.wrap(imgFile.getAbsolutePath()));
                        if (imgUriList.size() > 31) {
                            int size = imgUriList.size() - 31;
                            imgUriList = imgUriList.subList(size, imgUriList.size());
                            mImgFileList.add(imgFile);
                            mImgFileList = mImgFileList.subList(size, mImgFileList.size());
                            mAdapter.refresh(imgUriList);
                        } else {
                            mImgFileList.add(imgFile);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                }
                break;

            case CHOOSEPICTURES:
                if (data != null) {
                    Bundle bundle = new Bundle();
                    ArrayList<String> pathList = data.getExtras().getStringArrayList("imagelists");
                    for (int i = 0; i < pathList.size(); i++) {
                        // Each picked path is compressed into its own new file; blank paths are
                        // skipped.
                        String picturePath = new File(pathList.get(i)).getAbsolutePath();
                        if (StringUtils.isBlank(picturePath))
                            continue;
                        File imgFile = SaveMediaFile.getOutputMediaFileUri(1);
                        Helper.decodeFile(picturePath, mContext, 0, 0, imgFile.getAbsolutePath());

                        imgUriList.add(imgUriList.size() - 1, ImageDownloader.Scheme.FILE.wrap(imgFile.getAbsolutePath()));
                        mImgFileList.add(imgFile);
                    }


                    // Above 31 entries, the newest picks beyond the limit are dropped, applied
                    // once after the whole batch.
                    if (imgUriList.size() > 31) {
                        int size = imgUriList.size() - 31;
                        for (int k = 0; k < size; k++) {
                            // Index size() - 2 is the entry just before the add-picture cell. For
                            // example, 29 entries plus 5 picks makes 34, so the loop runs 3 times
                            // and removes the 3 newest URIs and files together.
                            imgUriList.remove(imgUriList.size() - 2);
                            mImgFileList.remove(mImgFileList.size() - 1);
                        }
                        mAdapter.refresh(imgUriList);

                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
