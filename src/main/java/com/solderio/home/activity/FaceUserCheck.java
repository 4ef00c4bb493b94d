/*
 * Shows a captured face photo beside a six-question checklist and returns a verdict to the calling
 * activity through the result code. onCreate reads the image path and the from, parentId,
 * parentName and GuardianId extras from the launching intent. It warns when the file exceeds 2 MB,
 * displays the rotated photo and calls initView to fill mData with six unanswered rows for the
 * RecyclerView adapter. The confirm button hands the adapter's rows to showTip, which either
 * finishes with RESULT_OK or offers re-capture; cancel and back finish with 10111005. getBright
 * computes an average luminance for an image file.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.TuPianPanDuanListAdapter;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.TuPianPanDuanBean;
import com.solderio.home.habit.view.DividerLine;
import com.solderio.home.tools.ImageDegreeUtils;
import com.solderio.home.view.MeAlertDialog;
import com.solderio.home.view.TypeButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 人脸图片合规性判断
 */
public class FaceUserCheck extends BaseActivity {

    @InjectView(R.id.textView1)
    public TextView mTitleView;
    @InjectView(R.id.face_iv)
    public ImageView face_iv;
    @InjectView(R.id.rv_tiaojian_list)
    public RecyclerView rv_tiaojian_list;
    @InjectView(R.id.caozuo_ll)
    public LinearLayout caozuo_ll;
    @InjectView(R.id.quxiao_tv)
    public TextView quxiao_tv;
    @InjectView(R.id.queding_tv)
    public TextView queding_tv;
    @InjectView(R.id.quxiao_tb)
    public TypeButton quxiao_tb;
    @InjectView(R.id.queding_tb)
    public TypeButton queding_tb;
    @InjectView(R.id.queding_iv)
    public ImageView queding_iv;
    @InjectView(R.id.quxiao_iv)
    public ImageView quxiao_iv;
    @InjectView(R.id.rl_iv)
    public RelativeLayout rl_iv;

    private DividerLine dividerLine;

    public static final int IMAGETYPE = 10111002;
    public String parentId = "";
    public String parentName = "";
    public String CLASSNAME = "";
    private Context mContext;
    private String imageUrl = "";
    private TuPianPanDuanListAdapter mAdapter;
    /**
     * Checklist rows built in initView. On each row, xuanze -1 means unanswered and 0 is what
     * showTip treats as a failed condition; any other value passes.
     */
    private List<TuPianPanDuanBean> mData = new ArrayList<>();
    private MeAlertDialog meAlertDialog;

    private AppHandler handler2;
    private String imageData = "";
    private String GuardianId = "";
    private String imageUrlYuan = "";
    private double tag_exposure_time = -1.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_user_check);
        // Must follow setContentView, because the injector looks the ids up in the inflated
        // layout; face_iv and the other fields stay null until this runs.
        ButterKnife.inject(this);
        mContext = this;
        Intent intent = getIntent();

        int bitmapDegree = 0;
        // imageUrl is used as a local file path, not a URL: it is opened as a File for its length
        // and decoded from disk.
        if (intent != null && intent.hasExtra("imageUrl")) {
            imageUrl = intent.getStringExtra("imageUrl");

            File file = new File(imageUrl);
            long fsize = file.length();
            // The limit is compared against the byte count, so any file larger than 2 MB
            // (2 × 1048576 bytes) triggers the warning.
            long fileSize = fsize / 1024 / 1024;
            // Showing the dialog does not stop onCreate: the image is still decoded and displayed,
            // and the activity only ends when one of the buttons finishes it.
            if (fsize > 2L * 1024 * 1024) {
                meAlertDialog = new MeAlertDialog(mContext);
                meAlertDialog.builder2().setTitle("提示")
                        .setMessage("亲，图像限制2M以内哟")
                        .setCancelable(false)
                        .setNegativeButton("重新采集", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = getIntent();
                                // 10111006 is the re-capture result, also used by showTip's
                                // failure dialog; 10111005 below is the close result shared with
                                // back and quxiao. Each result carries the launching intent
                                // itself.
                                setResult(10111006, intent);
                                finish();
                            }
                        })
                        .setPositiveButton("关闭", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = getIntent();
                                setResult(10111005, intent);
                                finish();
                            }
                        }).show2();
            }


            // The bitmap from getBitmapFromFile is rotated by the angle getBitmapDegree returns
            // for the same path before face_iv displays it.
            bitmapDegree = ImageDegreeUtils.getBitmapDegree(imageUrl);
            Bitmap bitmap = ImageDegreeUtils.rotateBitmap(
                    ImageDegreeUtils.getBitmapFromFile(imageUrl), bitmapDegree);
            face_iv.setImageBitmap(bitmap);
        }
        // Each extra is read only when present, so a missing one leaves its field at the
        // empty-string default rather than null.
        if (intent != null && intent.hasExtra("from")) {
            CLASSNAME = intent.getStringExtra("from");
        }

        if (intent != null && intent.hasExtra("parentId")) {
            parentId = intent.getStringExtra("parentId");
        }

        if (intent != null && intent.hasExtra("parentName")) {
            parentName = intent.getStringExtra("parentName");
        }
        if (intent != null && intent.hasExtra("GuardianId")) {
            GuardianId = intent.getStringExtra("GuardianId");
        }

        initView();
    }

    private void initView() {
        // rl_iv starts hidden and is made visible only on the passing paths of showTip, just
        // before the activity finishes.
        rl_iv.setVisibility(View.GONE);
        mData.clear();
        // Rows 0 to 5 each get index i, xuanze -1 and the numbered question. showTip maps the
        // index back to its rejection message, so a row's index and tip must stay paired.
        for (int i = 0; i < 6; i++) {
            TuPianPanDuanBean tuPianPanDuanBean = new TuPianPanDuanBean();
            if (i == 0) {
                tuPianPanDuanBean.setIndex(i);
                tuPianPanDuanBean.setXuanze((-1));
                tuPianPanDuanBean.setTip("1、背景是纯色？");
            } else if (i == 1) {
                tuPianPanDuanBean.setIndex(i);
                tuPianPanDuanBean.setXuanze((-1));
                tuPianPanDuanBean.setTip("2、免冠的正面照片？");
            } else if (i == 2) {
                tuPianPanDuanBean.setIndex(i);
                tuPianPanDuanBean.setXuanze((-1));
                tuPianPanDuanBean.setTip("3、表情自然，无大笑等？");
            } else if (i == 3) {
                tuPianPanDuanBean.setIndex(i);
                tuPianPanDuanBean.setXuanze((-1));
                tuPianPanDuanBean.setTip("4、人像无眼镜？");
            } else if (i == 4) {
                tuPianPanDuanBean.setIndex(i);
                tuPianPanDuanBean.setXuanze((-1));
                tuPianPanDuanBean.setTip("5、五官无遮挡并露出眉毛、额头？");
            } else if (i == 5) {
                tuPianPanDuanBean.setIndex(i);
                tuPianPanDuanBean.setXuanze((-1));
                tuPianPanDuanBean.setTip("6、光强适中，脸部无阴影？");
            }
            mData.add(tuPianPanDuanBean);
        }

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        dividerLine = new DividerLine(1);
        dividerLine.setSize(2);
        dividerLine.setColor(Color.parseColor("#c9c9c9"));

        rv_tiaojian_list.addItemDecoration(dividerLine);
        rv_tiaojian_list.setLayoutManager(layoutManager);
        // The adapter receives mData itself; queding later reads the answers through
        // mAdapter.getMData rather than through this field.
        mAdapter = new TuPianPanDuanListAdapter(mData);
        mAdapter.notifyDataSetChanged();
        rv_tiaojian_list.setAdapter(mAdapter);
    }

    /**
     * Judges the checklist in two passes. The first sets KJIL false if any row is still -1. The
     * second sets TJTG for each row answered 0 and overwrites msg each time, so the dialog names
     * only the last failed row in list order. Example: rows 1 and 3 both answered 0 leave msg at
     * the glasses message for index 3. An empty list skips all checks and passes.
     */
    private void showTip(List<TuPianPanDuanBean> mData) {
        if (mData.size() > 0) {

            boolean KJIL = true;
            for (int i = 0; i < mData.size(); i++) {
                TuPianPanDuanBean tuPianPanDuanBean = mData.get(i);
                Debug.e("tuPianPanDuanBean.getXuanze()", tuPianPanDuanBean.getXuanze()+"");
                if (tuPianPanDuanBean.getXuanze() == -1) {
                    KJIL = false;
                }
            }


            if (KJIL) {
                boolean TJTG = false;
                String msg = "";
                for (int i = 0; i < mData.size(); i++) {
                    TuPianPanDuanBean tuPianPanDuanBean = mData.get(i);
                    if (tuPianPanDuanBean.getXuanze() == 0) {
                        TJTG = true;
                        if (tuPianPanDuanBean.getIndex() == 0) {
                            msg = "背景应为纯色，请重新采集";
                        } else if (tuPianPanDuanBean.getIndex() == 1) {
                            msg = "需要免冠的正面照片，请重新采集";
                        } else if (tuPianPanDuanBean.getIndex() == 2) {
                            msg = "表情应自然，请重新采集";
                        } else if (tuPianPanDuanBean.getIndex() == 3) {
                            msg = "请去掉眼镜，再重新采集";
                        } else if (tuPianPanDuanBean.getIndex() == 4) {
                            msg = "五官应无遮挡，并露出眉毛和额头，请重新采集";
                        } else if (tuPianPanDuanBean.getIndex() == 5) {
                            msg = " 脸部有阴影，请重新采集";
                        }
                    }
                }

                if (TJTG) {
                    new MeAlertDialog(mContext).builder2().setTitle("提示")
                            .setMessage(msg)
                            .setPositiveButton("重新采集", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = getIntent();
                                    setResult(10111006, intent);
                                    finish();
                                }
                            })
                            .setNegativeButton("返回", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show2();
                } else {
                    //符合条件
                    rl_iv.setVisibility(View.VISIBLE);
                    // RESULT_OK with the launching intent tells the caller that every row was
                    // answered and none was answered 0.
                    setResult(RESULT_OK, getIntent());
                    finish();

                }
            } else {
                // Reached when any row is still -1. The button's handler is empty, so no result is
                // set and the user stays on the checklist.
                new MeAlertDialog(mContext).builder2().setTitle("提示")
                        .setMessage("请填写完整选项")
                        .setNegativeButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show2();
            }
        } else {
            //符合条件
            rl_iv.setVisibility(View.VISIBLE);
            // With no rows there is nothing to judge, so the photo is accepted as if every row had
            // passed.
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    @OnClick(R.id.tv_back)
    public void back(View view) {
        // Back reports 10111005, the same close code as quxiao and the size dialog's 关闭 button.
        setResult(10111005, getIntent());
        finish();
    }

    @OnClick(R.id.quxiao_iv)
    public void quxiao(View view) {
        setResult(10111005, getIntent());
        onDestroy();
        finish();
    }


    @OnClick(R.id.queding_iv)
    public void queding(View view) {
        // The local mData shadows the field of the same name, so showTip judges whatever list
        // getMData returns.
        final List<TuPianPanDuanBean> mData = mAdapter.getMData();

        showTip(mData);
    }


    /**
     * 获取bitmap的明亮度
     *
     * @param file
     * @return 返回值在0到255之间,返回-1,表示异常
     */
    public int getBright(File file) {
        // Returns -1 when BitmapFactory cannot decode the file, the error value the Javadoc
        // documents.
        Bitmap bitmap = BitmapFactory.decodeFile(file.toString());
        if (null == bitmap) {
            return -1;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int r, g, b;
        int count = 0;
        int bright = 0;
        // Each pixel adds its weighted luma 0.299 R + 0.587 G + 0.114 B, and the cast truncates
        // the running total after every pixel. Example: two pure red pixels give (int)(0 + 76.245)
        // = 76, then (int)(76 + 76.245) = 152, and 152 / 2 = 76.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                count++;
                int color = bitmap.getPixel(i, j);
                r = Color.red(color);
                g = Color.green(color);
                b = Color.blue(color);
                bright = (int) (bright + 0.299 * r + 0.587 * g + 0.114 * b);
            }
        }
        // Integer division by the pixel count drops the remainder of the average.
        bright = bright / count;
        return bright;
    }

}
