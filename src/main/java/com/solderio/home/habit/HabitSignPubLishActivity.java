/*
 * Lets a parent compose and publish a habit sign-in entry made of text, who wrote it, the weather,
 * a share flag, a category tag, images, a video or audio items. onCreate reads launch extras,
 * builds two handlers and wires the views, then fires three requests whose replies arrive through
 * those handlers: whether sharing is allowed, a two-level tag tree, and the BiaoQianBean tag list
 * used by the popup picker. The media buttons check limits with the AudioPublishAdapter before
 * opening a picker or recorder. onActivityResult forwards every result to that adapter and appends
 * returned images to imgUriList, capped at 30. Publishing validates the input, disables the
 * button, then on a timer thread re-encodes the images and hands everything to the adapter's
 * publish2Home.
 */
package com.solderio.home.habit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FlowLayoutManager;
import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.activity.CameraActivity;
import com.solderio.home.activity.RecordAudioMp3Activity;
import com.solderio.home.adapter.AudioPublishAdapter;
import com.solderio.home.adapter.ImageAdapter;
import com.solderio.home.adapter.TagAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.AudioPublishEntity;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.Tag;
import com.solderio.home.bean.URLs;
import com.solderio.home.shiguangguiji.BiaoQianListAdapterRv;
import com.solderio.home.shiguangguiji.ShiGuangTableTipsUtils;
import com.solderio.home.shiguangguiji.bean.BiaoQianBean;
import com.solderio.home.tools.AlertDialogCustom;
import com.solderio.home.tools.Helper;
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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 习惯共育签到发布
 */
public class HabitSignPubLishActivity extends BaseFragmentActivity implements
        View.OnClickListener {
    /**
     * Sent as the "from" extra when the camera is opened for video.
     */
    private static final String CLASSNAME = "BabyAtHomePubLishActivity";
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    private int mParentId;//1为父亲2为母亲
    private int mWeatherId;//1为晴天2为阴天3为雨天
    private boolean mIsShare;//是否愿意分享
    /**
     * The chosen category tag; 0 means none. Parent taps set it or reset it to 0, and deselecting
     * a child falls back to the child's parent id. onClick refuses to publish while it is 0 and
     * the tag row is visible.
     */
    private int tagId;
    private ImageAdapter mImageAdapter;
    public TextView mTitle;
    public LinearLayout ll_tag;
    public RecyclerView rv_tag;
    public RecyclerView rv_children_tag;
    public RadioGroup radioGroup_write;
    public RadioGroup radioGroup_weather;
    public EditText mContentView;
    public CheckBox shareForAll;
    public RecyclerView rv_audio;
    public GridViewForScrollView gridView_addpic;
    public TextView tv_publish;
    public RelativeLayout rl_title;
    public LinearLayout biaoqian_chengzhang_ll;//标签
    public TextView tv_table_tips;// 标签的tips文字
    public TextView biaoqian_type;//标签文字
    private String mTableName;
    private Bitmap mAddBtBitmap = null;
    private Context mContext;
    /**
     * Image URIs in display order, each wrapped with the file scheme. The grid adapter and the
     * big-image viewer receive this list. onActivityResult may replace it with a trimmed sublist.
     */
    private List<String> imgUriList;
    private List<Bitmap> mBitmapList;
    private List<Tag> tagList;
    /**
     * mHid and mCustomId keep "-1" when the launch intent lacks the extra, and are passed
     * unchanged to publish2Home.
     */
    private String mHid = "-1";
    private String mCustomId = "-1";
    /**
     * onActivityResult compares against TAKEPHOTO and CHOOSEPICTURES. The video camera is started
     * with request code 2 and receives VIDEOMP4 only as its "type" extra.
     */
    private static final int TAKEPHOTO = 1010;
    private static final int CHOOSEPICTURES = 1011;
    private static final int VIDEOMP4 = 10111001;
    private TagAdapter tagAdapter;
    private TagAdapter childrenTagAdapter;
    private AudioPublishAdapter audioAdapter;
    private List<AudioPublishEntity> audioList;
    private AppHandler handlerTags; //标签
    private String mContent;
    /**
     * Starts empty, so opening the picker before the tag reply arrives shows no entries.
     * handlerTags replaces the list with the server's tags.
     */
    private List<BiaoQianBean.TagsBean> tagsBiaoQian = new ArrayList<>();
    /**
     * The extras are read back in onCreate. flag is static rather than an extra, so it is set here
     * before the start. A launch by any other route sees whatever value the last call left.
     */
    public static void starthasDigitalTraceTagId(Context context, boolean hasTag, String Hid, String customId, String DigitalTraceTagId, String hType) {
        Intent intent = new Intent(context, HabitSignPubLishActivity.class);
        intent.putExtra("Hid", Hid);
        intent.putExtra("CustomId", customId);
        intent.putExtra("DigitalTraceTagId", DigitalTraceTagId);
        intent.putExtra("hType", hType);
        flag = hasTag;
        context.startActivity(intent);
    }


    /**
     * Re-enables the publish button, which onClick disables for the length of a publish attempt.
     */
    public void setClick() {
        tv_publish.setClickable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because the injector looks up its
        // views in it.
        setContentView(R.layout.activity_habit_sign_task_publish);
        mContext = this;
        ButterKnife.inject(this);
        // Receives ClickEventBean posts in clickOffProgressDialog; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        if (getIntent() != null && getIntent().hasExtra("Hid")) {
            mHid = getIntent().getStringExtra("Hid");
        }
        if (getIntent() != null && getIntent().hasExtra("CustomId")) {
            mCustomId = getIntent().getStringExtra("CustomId");
        }
        // hType stays "0" unless passed in. It selects the tag category in the request sent at the
        // end of onCreate.
        if (getIntent().hasExtra("hType")) {
            hType = getIntent().getStringExtra("hType");
        }

        if (getIntent().hasExtra("DigitalTraceTagId")) {
            DigitalTraceTagId = getIntent().getStringExtra("DigitalTraceTagId");
            // A preset tag id is written to both ids of mDigitalTagBean. Its name is filled in
            // later, when handlerTags finds a matching tag in the reply.
            mDigitalTagBean.setNewId(DigitalTraceTagId);
            mDigitalTagBean.setId(DigitalTraceTagId);

        }
        // Order matters here. The handlers must exist before the requests that reply to them.
        // initUI must create tagList, tagAdapter and audioAdapter, which those replies use.
        initHandler();
        initUI();
        tv_publish.setOnClickListener(this);
        ApiClient.IsAllowAddBabyShare(mContext, handler);
        ApiClient.getBabyTags(1, 0, handler);
        // Asks for the popup tag list for module "5" and the current hType. The reply is delivered
        // to handlerTags.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags, ApiClientNew.setAuthTokenParams(), ApiClientNew.SetTimeTagsModuleUriParams("5", hType),null);
    }

    /**
     * Static, so every instance shares it and each onCreate replaces it with a handler bound to
     * the newest views.
     */
    private static Handler handler;//消息
    private ProgressDialogCustem progressDialogCustem;

    /**
     * Builds a new popup from tagsBiaoQian on every tap, so it always shows the latest list
     * received.
     */
    public void typeBiaoQianClick(View v) {
        ListSelectorPopuoWindosView view = new ListSelectorPopuoWindosView(mContext, this);
        ListSelectorPopuoWindosView builder = view.builder();
        builder.setTagsBiaoQianData(tagsBiaoQian);
        BiaoQianListAdapterRv biaoQianListAdapterRv = builder.getBiaoQianListAdapterRv();
        //设置选择的事件
        biaoQianListAdapterRv.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Only the new id of mDigitalTagBean changes; the id set from the launch extra is
                // kept. The updated bean is passed to the audio adapter each time a tag is picked.
                DigitalTraceTagId = biaoQianListAdapterRv.getItem(position).getId();
                String name = biaoQianListAdapterRv.getItem(position).getName();
                biaoqian_type.setText(name);
                mDigitalTagBean.setNewId(DigitalTraceTagId);
                audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);

                // Dismisses only when the popup is still showing.
                if (builder.getPopupWindow().isShowing()) {
                    builder.getPopupWindow().dismiss();
                }
            }
        });
        // Anchored to the whole tag row, not to the tapped label.
        view.ShowPopupWindow(biaoqian_chengzhang_ll);
    }

    @Override
    protected void onPause() {
        // The adapter is paused before the activity itself.
        audioAdapter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match the register call in onCreate.
        audioAdapter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void back() {
        finish();
    }

    private void initUI() {
        mTitle.setText("习惯共育签到");

        // These defaults hold until the user changes the group. A checked id not listed in the
        // switch leaves the value unchanged.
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
                    default:
                        break;
                }
            }
        });

        mWeatherId = 1;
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
                    default:
                        break;
                }
            }
        });

        //是否愿意分享
        mIsShare = false;
        // Copies the checkbox state into mIsShare. The box is shown only when the
        // sharing-permission reply is true.
        shareForAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    mIsShare = true;
                    shareForAll.setChecked(true);
                } else {
                    mIsShare = false;
                    shareForAll.setChecked(false);
                }
            }
        });

        imgUriList = new ArrayList<String>();
        // The adapter receives imgUriList itself. Adding to that list and calling
        // notifyDataSetChanged therefore updates the grid.
        mImageAdapter = new ImageAdapter(mContext, imgUriList, mImageLoader, true);
        gridView_addpic.setAdapter(mImageAdapter);
        gridView_addpic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Opens the full-size viewer at the tapped position with imgUriList. On a delete,
                // the callback only refreshes the grid.
                Helper.SeeBigImg2(mContext, imgUriList, mImageLoader, pos, new Helper.ImageDelListener() {
                    @Override
                    public void onDelete(List<?> result, String uri) {
                        mImageAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        //标签有子标签的标签
        tagList = new ArrayList<>();
        // tagAdapter shares tagList, which the 4099 reply fills later. Children are shown in a
        // separate adapter.
        tagAdapter = new TagAdapter(tagList);
        rv_tag.setAdapter(tagAdapter);
        rv_tag.setLayoutManager(new FlowLayoutManager());
        //子标签
        childrenTagAdapter = new TagAdapter(new ArrayList<Tag>());
        rv_children_tag.setAdapter(childrenTagAdapter);
        rv_children_tag.setLayoutManager(new FlowLayoutManager());

        //tag标签
        tagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Makes the parent tags single-select. With three tags, tapping index 1 while it is
            // unchecked checks it, sets tagId to its TagId and shows its children. Indexes 0 and
            // 2, and all their children, are unchecked. Tapping index 1 again unchecks it, sets
            // tagId to 0, empties the child list and clears its children.
            for (int i = 0; i < tagList.size(); i++) {
                if (i == position) {
                    boolean checked = tagList.get(position).isChecked();
                    //先设置自己
                    tagList.get(i).setChecked(!checked);
                    //设置子标签
                    if (!checked) {
                        //选中
                        tagId = tagAdapter.getData().get(i).getTagId();
                        childrenTagAdapter.setNewData(tagList.get(position).getChildrenTags());
                    } else {
                        //非选中
                        tagId = 0;
                        childrenTagAdapter.setNewData(null);
                        //取消子标签选中
                        for (int j = 0; j < tagList.get(i).getChildrenTags().size(); j++) {
                            tagList.get(i).getChildrenTags().get(j).setChecked(false);
                        }
                    }
                } else {
                    tagList.get(i).setChecked(false);
                    //取消子标签选中
                    for (int j = 0; j < tagList.get(i).getChildrenTags().size(); j++) {
                        tagList.get(i).getChildrenTags().get(j).setChecked(false);
                    }
                }
            }
            tagAdapter.notifyDataSetChanged();
        });

        //子标签点击
        childrenTagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Makes the child tags single-select within the shown parent. Checking a child sets
            // tagId to that child's TagId. Unchecking it restores tagId to the child's ParentId,
            // so the parent stays the selected tag.
            for (int i = 0; i < childrenTagAdapter.getData().size(); i++) {
                if (i == position) {
                    boolean checked = childrenTagAdapter.getData().get(position).isChecked();
                    //先设置自己
                    childrenTagAdapter.getData().get(i).setChecked(!checked);
                    if (!checked) {
                        //选中
                        tagId = childrenTagAdapter.getData().get(i).getTagId();
                    } else {
                        //非选中，回到父标签
                        tagId = childrenTagAdapter.getData().get(i).getParentId();
                    }
                } else {
                    childrenTagAdapter.getData().get(i).setChecked(false);
                }
            }
            childrenTagAdapter.notifyDataSetChanged();
        });

        //音频
        audioList = new ArrayList<>();
        // The static flag reaches the audio adapter only here, once per onCreate.
        audioAdapter = new AudioPublishAdapter(audioList, flag);
        audioAdapter.setActivity(this);
        rv_audio.setAdapter(audioAdapter);
        rv_audio.setLayoutManager(new FullyLinearLayoutManager(mContext));

    }

    private void initHandler() {

        // Replies carrying the popup tag list. Message code 269484032 holds the JSON text in
        // msg.obj.
        handlerTags = new AppHandler(mContext) {
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        BiaoQianBean bean = JsonUtil.json2Bean(msg.obj + "", BiaoQianBean.class);
                        BiaoQianBean.DataBean data = bean.getData();
                        if (data != null) {
                            tagsBiaoQian = data.getTags();
                            mTableName = data.getTableName();
                            mTableName = data.getTableName();
                            // When the reply is flagged isDigitalTraceSet, the tag row and its tip
                            // text are shown. Otherwise the row is hidden.
                            if (data.isDigitalTraceSet()) {
                                biaoqian_chengzhang_ll.setVisibility(View.VISIBLE);
                                new ShiGuangTableTipsUtils().builder().setTextView(tv_table_tips).setTextViewTableTip(mTableName);
                                // With exactly one tag, that tag is selected automatically and
                                // passed to the audio adapter.
                                if (tagsBiaoQian != null && tagsBiaoQian.size() == 1) {
                                    mDigitalTagBean.setName("" + tagsBiaoQian.get(0).getName());
                                    mDigitalTagBean.setNewId(tagsBiaoQian.get(0).getId());
                                    biaoqian_type.setText("" + tagsBiaoQian.get(0).getName());
                                    audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
                                }

                                // When a tag's id equals DigitalTraceTagId, that tag becomes the
                                // selection, overriding the single-tag default above.
                                for (int i = 0; tagsBiaoQian != null && i < tagsBiaoQian.size(); i++) {
                                    if (DigitalTraceTagId.equals(tagsBiaoQian.get(i).getId())) {
                                        mDigitalTagBean.setName("" + tagsBiaoQian.get(i).getName());
                                        mDigitalTagBean.setNewId(tagsBiaoQian.get(i).getId());
                                        biaoqian_type.setText("" + tagsBiaoQian.get(i).getName());
                                        audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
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
                // super is called after the switch, so the base handler sees every message,
                // whether it was handled here or not.
                super.dispatchMessage(msg);
            }

        };

        handler = new AppHandler(mContext) {
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // On this handler the same code carries a Boolean saying whether sharing is
                    // allowed, which decides whether the share checkbox is visible.
                    case 269484032:
                        if ((boolean) msg.obj) {
                            shareForAll.setVisibility(View.VISIBLE);
                        } else {
                            shareForAll.setVisibility(View.GONE);
                        }
                        break;
                    // Code 4099 carries a JSON array of parent tags, each with a ChildrenTags
                    // array. Every entry is copied into a new unchecked Tag and appended to
                    // tagList.
                    case 4099:
                        try {
                            JSONArray array = new JSONArray(msg.obj.toString());
                            for (int i = 0; i < array.length(); i++) {
                                Tag tag = new Tag();
                                tag.setParentId(array.optJSONObject(i).optInt("ParentId"));
                                tag.setTagId(array.optJSONObject(i).optInt("TagId"));
                                tag.setTagName(array.optJSONObject(i).optString("TagName"));
                                tag.setChecked(false);
                                List<Tag> temp = new ArrayList<>();
                                for (int j = 0; j < array.optJSONObject(i).optJSONArray("ChildrenTags").length(); j++) {
                                    Tag tag2 = new Tag();
                                    tag2.setParentId(array.optJSONObject(i).optJSONArray("ChildrenTags").optJSONObject(j).optInt("ParentId"));
                                    tag2.setTagId(array.optJSONObject(i).optJSONArray("ChildrenTags").optJSONObject(j).optInt("TagId"));
                                    tag2.setTagName(array.optJSONObject(i).optJSONArray("ChildrenTags").optJSONObject(j).optString("TagName"));
                                    tag2.setChecked(false);
                                    temp.add(tag2);
                                }
                                tag.setChildrenTags(temp);
                                tagList.add(tag);
                            }
                            // The tag row is hidden when no tags arrive. onClick uses the row's
                            // visibility to decide whether a tag is required.
                            if (tagList.isEmpty()) {
                                ll_tag.setVisibility(View.GONE);
                            } else {
                                ll_tag.setVisibility(View.VISIBLE);
                                tagAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }

        };

    }

    public void takePhoto(View v) {
        // The adapter decides whether images may be added alongside the current audio or video
        // items. If not, a dialog is shown and nothing is opened.
        if (!audioAdapter.canUploadImage()) {

            new AlertDialogCustom().showDialogCantUpMusic(mContext);

            return;
        }
        // 30 images is the cap. At 30 or more, a dialog is shown instead of the camera.
        if (imgUriList.size() >= 30) {
            new AlertDialogCustom().showDialog30Pic(mContext);
            return;
        }
        new PermissionUtils(HabitSignPubLishActivity.this).builder().initTakePhotoPermission(TAKEPHOTO);
    }

    public void choosePictures(View v) {

        if (!audioAdapter.canUploadImage()) {
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
            return;
        }
        if (imgUriList != null && imgUriList.size() >= 30) {
            new AlertDialogCustom().showDialog30Pic(mContext);
            return;
        }

        // Passes the number of images already chosen along with the request code.
        new PermissionUtils(HabitSignPubLishActivity.this).builder().initChoosePicPermission(1, imgUriList == null ? 0 : imgUriList.size(), CHOOSEPICTURES);
    }


    public void chooseVideo(View v) {
        // Video is allowed only when no images are chosen and the adapter accepts an MP4.
        if ((imgUriList != null && imgUriList.size() > 0) || !audioAdapter.canUploadMp4()) {
            new AlertDialogCustom().showDialogCantUpVideo(mContext);
            return;
        }
        Intent intent = new Intent(mContext, CameraActivity.class);
        intent.putExtra("type", VIDEOMP4);
        intent.putExtra("from", CLASSNAME);
        // Request code 2 matches no branch below, so only audioAdapter.onActivityResult handles
        // the result.
        startActivityForResult(intent, 2);
    }

    public void audio(View v) {
        if (!audioAdapter.canUploadMp3()) {
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
            return;
        }
        // Request code 0 is likewise handled only by the adapter.
        startActivityForResult(new Intent(mContext, RecordAudioMp3Activity.class), 0);
    }


    /**
     * Written only by starthasDigitalTraceTagId and read once in initUI.
     */
    private static boolean flag;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The adapter sees every result, including cancelled ones, before the image handling
        // below.
        audioAdapter.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == TAKEPHOTO) {
                if (SDCardHelper.isSDCardMounted()) {
                    // The photo is read from this fixed cache path and decoded into a new output
                    // file. The new file's path is what gets added.
                    String picName = new File(Environment.getExternalStorageDirectory() + "/07baby/cache/Image.jpg").getAbsolutePath();
                    if (!StringUtils.isBlank(picName)) {
                        File outputMediaFileUri = SaveMediaFile.getOutputMediaFileUri(1);
                        Helper.decodeFile(picName, mContext, 0, 0, outputMediaFileUri.getAbsolutePath());
                        // The index always equals the list size, so the URI is appended at the
                        // end.
                        imgUriList.add(imgUriList.isEmpty() ? 0 : imgUriList.size(), ImageDownloader.Scheme.FILE.wrap(outputMediaFileUri.getAbsolutePath()));
                        // Keeps only the newest 30. With 28 images and a photo that makes 29,
                        // nothing is trimmed. With 33 after a pick, pos is 3, so indexes 3 to 32
                        // remain and the adapter is refreshed with that sublist.
                        if (imgUriList.size() > 30) {
                            int pos = imgUriList.size() - 30;
                            imgUriList = imgUriList.subList(pos, imgUriList.size());
                            mImageAdapter.refresh(imgUriList);
                        } else {
                            mImageAdapter.notifyDataSetChanged();
                        }
                    }
                } else
                    Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
            } else if (requestCode == CHOOSEPICTURES) {
                // A null intent, such as from a picker that returns no data, adds nothing.
                if (data != null) {
                    Bundle bd = new Bundle();
                    ArrayList<String> url = data.getExtras().getStringArrayList("imagelists");
                    for (int i = 0; i < url.size(); i++) {
                        File picFile = new File(url.get(i));
                        String picPath = picFile.getAbsolutePath();
                        if (!StringUtils.isBlank(picPath)) {
                            SaveMediaFile.getOutputMediaFileUri(1);
                            imgUriList.add(imgUriList.isEmpty() ? 0 : imgUriList.size(), ImageDownloader.Scheme.FILE.wrap(url.get(i)));
                        }
                    }
                    if (imgUriList.size() > 30) {
                        int pos = imgUriList.size() - 30;
                        imgUriList = imgUriList.subList(pos, imgUriList.size());
                        mImageAdapter.refresh(imgUriList);
                    } else {
                        mImageAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    /**
     * Runs on the main thread. A "progressDialogOff" event hides the progress dialog and
     * re-enables publishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOffProgressDialog(ClickEventBean clickEventBean) {
        if (clickEventBean.getmClassName().equals("progressDialogOff")) {
            progressDialogCustem.hideProgress();
            tv_publish.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_publish) {
            audioAdapter.onPause();
            // Disabled at once to block repeated taps. Each validation failure below re-enables it
            // before returning.
            tv_publish.setClickable(false);
            progressDialogCustem = new ProgressDialogCustem();
            mContent = mContentView.getText().toString();
            if (StringUtils.isBlank(mContent)) {
                ToastUtils.show(mContext, "内容不能为空");
                tv_publish.setClickable(true);
                return;
            }
            // A tag is required only when the tag row is visible, that is, when the server sent
            // tags.
            if (tagId == 0 && ll_tag.getVisibility() == View.VISIBLE) {
                //有标签
                ToastUtils.show(mContext, "请选择标签后发布");
                tv_publish.setClickable(true);
                return;
            }

            // Every audio item must have a title before publishing.
            if (audioAdapter.hasEmptyTitle()) {
                ToastUtils.show(mContext, "音频标题不能为空");
                tv_publish.setClickable(true);
                return;
            }
            progressDialogCustem.showProgress(HabitSignPubLishActivity.this, "", "数据提交中，请耐心等待", -1);
            // Cancelling the dialog re-enables publishing and calls the adapter's cacleHomeTime.
            progressDialogCustem.getProgress().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    dialogInterface.cancel();
                    tv_publish.setClickable(true);
                    if (audioAdapter != null) {
                        audioAdapter.cacleHomeTime();
                    }
                }
            });
            // Runs once after 300 ms on the Timer's own thread and cancels the timer after that
            // run. Images are re-encoded off the main thread.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < imgUriList.size(); i++) {
                        // Entries with the drawable scheme are skipped. Every other image is
                        // decoded into a fresh output file, and that file is uploaded.
                        if (!imgUriList.get(i).startsWith("drawable://")) {
                            File outputMediaFileUri = SaveMediaFile.getOutputMediaFileUri(1);
                            Helper.decodeFile(imgUriList.get(i), mContext, 0, 0, outputMediaFileUri.getAbsolutePath());
                            files.add(outputMediaFileUri);
                        }
                    }
                    // All collected values go to the adapter, which carries out the upload.
                    audioAdapter.publish2Home(mAppContext, mContent, mParentId, mWeatherId, mIsShare, files, tagId, mHid, mCustomId);
                }
            }, 300);

        }
    }


    /**
     * Set from the launch extra or by the popup picker. handlerTags compares it against each tag
     * id.
     */
    private String DigitalTraceTagId = "";//习惯共育标签Id
    private String CurrentDigitalTraceTagId = "";
    private String RelationId = "";

    private String hType = "0";//获取标签时使用的类别

    /**
     * Created with the activity, so onCreate can write the preset id into it before any reply
     * arrives.
     */
    private DigitalTagBean mDigitalTagBean = new DigitalTagBean();
}
