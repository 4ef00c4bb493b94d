/*
 * Shows one day's cookbook entry: up to five meal texts, a photo grid, an optional nutrient table,
 * tips, attachments, and a praise count with the avatars of those who praised it. newInstance
 * stores the Cuisine in the arguments and onCreate reads it back. onCreateView injects the views,
 * builds the Handler and, if the fragment is visible, fills the screen through initData, which
 * ends in initCommonData. ApiClient calls and the attachment downloader report back through that
 * Handler, whose dispatchMessage updates cuisine, the praise views and the host Activity. The
 * Activity must implement CookBookFragmentListener, since onAttach casts it.
 */
package com.solderio.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.CheckImgActivity;
import com.solderio.home.activity.CookBookActivityNew;
import com.solderio.home.activity.CookBookPublishActivity;
import com.solderio.home.activity.CookBookRecipesPublishActivity;
import com.solderio.home.activity.PraiseDetailActivity;
import com.solderio.home.adapter.AttachFileViewAdapter;
import com.solderio.home.adapter.CircularImageAdapter;
import com.solderio.home.adapter.CookbookAdapter;
import com.solderio.home.adapter.ImageAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.FileDownloadManagerUtils;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.Cuisine;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.interfaces.CookBookFragmentListener;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class CookBookFragment extends BaseFragment {
    /**
     * Scrolled back to the top each time initPraiseList rebuilds the avatar grid.
     */
    ScrollView sv_root;
    FrameLayout noCookLayout;  //无菜谱显示的页面
    LinearLayout CookLayout;
    TextView TvBreakFast;     // 早饭
    TextView TvExtraMeal;      // 加餐
    TextView TvLunch;          //午饭
    TextView TvSnack;           //点心
    TextView TvDinner;           //晚点
    LinearLayout LLBreakFast;
    LinearLayout LLExtraMeal;
    LinearLayout LLLunch;
    LinearLayout LLSnack;
    LinearLayout LLDinner;
    GridViewForScrollView gridView_cookbook;
    LinearLayout ll_nutrient_info;
    ListViewForScrollView lv_cook;
    TextView tv_week_day;
    TextView tv_cook1;
    TextView tv_cook2;
    TextView tv_cook3;
    TextView tv_cook4;
    TextView tv_cook5;

    public TextView tv_edit;
    public TextView tv_zan;
    public TextView tv__tips;
    public TextView tv__tips_hint;
    public LinearLayout root;
    public View divider;
    public ListViewForScrollView mAttachFileListView;
    public GridViewForScrollView mPraiseView;
    public LinearLayout praiseList_ll;
    /**
     * Holds tv_zan and then tv_zan2. Both always receive the same count text and the same icon.
     */
    public List<TextView> mPraiseViews;

    /**
     * Latest praise list. It is written into cuisine before the praise detail screen opens.
     */
    private List<PraiseBean> mPraiseList;
    private CircularImageAdapter mPraiseImageAdapter;
    private List<AttachFile> mAttachFileList;
    private AttachFileViewAdapter mAttachViewAdapter;
    /**
     * Wraps mPraiseView alone so the HIDDEN setter can show or hide the avatar grid through
     * ButterKnife.apply, like the two buttons.
     */
    private List<View> mPraiseViewList;
    private Context mContext;
    private Handler handler;
    /**
     * The entry on screen. The praise handler replaces it wholesale, update swaps it, and an edit
     * result overwrites its meals and images.
     */
    private Cuisine cuisine;
    private ImageAdapter mImageAdapter;
    private CookBookFragmentListener listener;
    /**
     * These two icons are loaded in initData, before initCommonData first calls setZan.
     */
    private Drawable zanDrawable;
    private Drawable noZanDrawable;
    /**
     * Request code for the edit screens; onActivityResult acts only on results carrying it.
     */
    private final static int EDIT = 1010;

    /**
     * Stores the entry under "data", the key onCreate reads. Arguments are kept when the system
     * recreates the fragment, so a rebuilt instance still finds its entry.
     */
    public static CookBookFragment newInstance(Cuisine cuisine) {
        CookBookFragment fragment = new CookBookFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", cuisine);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the host Activity implements CookBookFragmentListener.
        // The handler later pushes each praise change to it through update.
        listener = (CookBookFragmentListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null unless the fragment was built by newInstance or given
        // arguments some other way, and this line would then throw.
        cuisine = (Cuisine) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_cookbook_fragment, container, false);
        // Must run before any view field is read.
        ButterKnife.inject(this, rootView);
        mContext = getActivity();
        // Tells setUserVisibleHint that the views exist, so later visibility changes may post a
        // load. It is never set back to false.
        isPrepare = true;
        initHandler();
        // A fragment already visible when its view is built loads at once. Otherwise loading waits
        // for setUserVisibleHint.
        if (getUserVisibleHint()) {
            initData();
        } //view控件创建完成 再初始化数据
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops a pending delayed load so initData does not run after this view hierarchy is gone.
        if (handler != null)
            handler.removeCallbacks(LOAD_DATA);
        super.onDestroyView();
    }

    private boolean isPrepare = false;
    /**
     * A single Runnable instance lets removeCallbacks cancel exactly the load that was posted.
     */
    private Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            initData();
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible after its views exist, a load is posted 500 ms
        // later. If it turns invisible within that delay, the branch below cancels the load. Every
        // load that does run rebuilds all adapters through initData.
        if (isPrepare && isVisibleToUser) {
            handler.postDelayed(LOAD_DATA, 500);
        }
        // setUserVisibleHint can be called before onCreateView, when handler is still null.
        if (!isVisibleToUser && handler != null)
            handler.removeCallbacks(LOAD_DATA);

        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initHandler() {
        // dispatchMessage is overridden rather than handleMessage. Each case runs first, and then
        // super.dispatchMessage still gives AppHandler its own handling.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // On a successful praise toggle, obj is a HandlerBean carrying an optional
                    // message and the updated Cuisine, which replaces cuisine. The toast falls
                    // back to a default text when the message is blank.
                    case 269484288://点赞取消点赞成功
                        HandlerBean bean = (HandlerBean) msg.obj;
                        String message = bean.getMsg();
                        cuisine = (Cuisine) bean.getObject();
                        //更新赞个数
                        ButterKnife.apply(mPraiseViews, SETPRAISE, cuisine.getPraiseCount());
                        if (cuisine.isPraised()) {
                            ToastUtils.show(mContext, StringUtils.isBlank(message) ? "点赞成功" : message);
                        } else {
                            ToastUtils.show(mContext, StringUtils.isBlank(message) ? "取消赞成功" : message);
                        }
                        setZan(cuisine.isPraised());
                        // With no adapter yet or an empty grid, initPraiseList rebuilds the grid;
                        // that also rewrites the count text with the list size. Otherwise the
                        // existing adapter is refreshed with the new list.
                        if (mPraiseImageAdapter == null || mPraiseImageAdapter.getCount() == 0) {
                            mPraiseList = cuisine.getPraiseList();
                            initPraiseList(mPraiseList);
                        } else {
                            mPraiseList = cuisine.getPraiseList();
                            mPraiseImageAdapter.refresh(mPraiseList, true);
                        }
                        listener.update(cuisine);//更新值
                        break;
                    // On praise failure, obj, when present, is shown as the toast text.
                    case 269484289:
                        ToastUtils.show(mContext, msg.obj == null ? "点赞失败" : (String) msg.obj);
                        break;
                    // On a loaded praise list, only count and list are copied into the existing
                    // cuisine, so its other fields stay as they are. Any obj that is not a Cuisine
                    // is ignored.
                    case 269488128://点赞list成功
                        if (msg.obj instanceof Cuisine) {
                            Cuisine cuisine1 = (Cuisine) msg.obj;
                            CookBookFragment.this.cuisine.setPraiseCount(cuisine1.getPraiseCount());
                            CookBookFragment.this.cuisine.setPraiseList(cuisine1.getPraiseList());
                            mPraiseList = cuisine.getPraiseList();
                            initPraiseList(mPraiseList);
                        }
                        break;
                    // On a download result, obj is the saved path. A blank path is reported as a
                    // failure; otherwise the file is opened from that path.
                    case 269488400: {
                        //下载附件实体成功
                        String savePath = (String) msg.obj;
                        if (StringUtils.isBlank(savePath)) {
                            ToastUtils.show(mContext, "下载失败");
                        } else {
                            ToastUtils.show(mContext, "下载成功，文件已保存至/07baby/attach目录中");
                            mAppContext.openAttachFile(savePath);
                        }
                    }
                    break;
                    case 269488401: {
                        ToastUtils.show(mContext, "下载失败");
                    }
                    break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Only swaps the reference. The views keep their old content until initData runs again.
     */
    public void update(Cuisine cuisine) {
        this.cuisine = cuisine;
    }

    private void initData() {
        // The empty layout is chosen here only when all five meals are blank.
        if (StringUtils.isBlank(cuisine.getBreakfast()) && StringUtils.isBlank(cuisine.getSnacks()) && StringUtils.isBlank(cuisine.getLunch()) && StringUtils.isBlank(cuisine.getCookie()) && StringUtils.isBlank(cuisine.getSupper())) {
            //五餐都为空
            noCookLayout.setVisibility(View.VISIBLE);
            CookLayout.setVisibility(View.GONE);
        } else {
            noCookLayout.setVisibility(View.GONE);
            CookLayout.setVisibility(View.VISIBLE);

            // Stays true only when each of the five meals is empty or exactly "无".
            boolean isNo2 = true;//每条都没数据时
            if (!StringUtils.isEmpty(cuisine.getBreakfast()) && !("无".equals(cuisine.getBreakfast()))) {
                LLBreakFast.setVisibility(View.VISIBLE);
                TvBreakFast.setText(cuisine.getBreakfast());
                isNo2 = false;
            } else {
                LLBreakFast.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(cuisine.getSnacks()) && !("无".equals(cuisine.getSnacks()))) {
                LLExtraMeal.setVisibility(View.VISIBLE);
                TvExtraMeal.setText(cuisine.getSnacks());
                isNo2 = false;
            } else {
                LLExtraMeal.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(cuisine.getLunch()) && !("无".equals(cuisine.getLunch()))) {
                LLLunch.setVisibility(View.VISIBLE);
                TvLunch.setText(cuisine.getLunch());
                isNo2 = false;
            } else {
                LLLunch.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(cuisine.getCookie()) && !("无".equals(cuisine.getCookie()))) {
                LLSnack.setVisibility(View.VISIBLE);
                TvSnack.setText(cuisine.getCookie());
                isNo2 = false;
            } else {
                LLSnack.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(cuisine.getSupper()) && !("无".equals(cuisine.getSupper()))) {
                LLDinner.setVisibility(View.VISIBLE);
                TvDinner.setText(cuisine.getSupper());
                isNo2 = false;
            } else {
                LLDinner.setVisibility(View.GONE);
            }

            // Example: all five meals "无" and an empty image list pass the first check, yet end
            // here on the empty layout. With one image, the photo grid keeps the cook layout
            // visible. getImgList() must not return null.
            if (isNo2 && cuisine.getImgList().size() < 1) {
                noCookLayout.setVisibility(View.VISIBLE);
                CookLayout.setVisibility(View.GONE);
            }
        }
        // The grid adapter is set even when the empty layout is shown.
        mImageAdapter = new ImageAdapter(getActivity(), cuisine.getImgList(), mImageLoader);
        gridView_cookbook.setAdapter(mImageAdapter);
        gridView_cookbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Folds the day value at 7. For example, 3 gives 7 − 4 = 3, 7 gives 7, and 9 gives
                // 7 − 2 = 5.
                int days = 7 - Math.abs(7 - cuisine.getDayOfWeek());
                CheckImgActivity.start(getActivity(), position, 9, cuisine.getId(), days, "");
            }
        });
        // The nutrient block is shown only for a non-empty nutrient list; null or empty hides it.
        if (cuisine.getNutrientBeanList() != null && !cuisine.getNutrientBeanList().isEmpty()) {
            //营养信息
            ll_nutrient_info.setVisibility(View.VISIBLE);
            tv_week_day.setText(cuisine.getWeekday());
            lv_cook.setAdapter(new CookbookAdapter(getActivity(), cuisine.getNutrientBeanList()));
            // Each label is padded with &#160; non-breaking spaces, which Html.fromHtml keeps, so
            // the legends line up under one another.
            tv_cook1.setText(charMosaic("能量&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;"));
            tv_cook2.setText(charMosaic("蛋白质&#160;&#160;&#160;&#160;&#160;"));
            tv_cook3.setText(charMosaic("维生素A&#160;&#160;"));
            tv_cook4.setText(charMosaic("钙&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;"));
            tv_cook5.setText(charMosaic("其他&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;"));
        } else {
            ll_nutrient_info.setVisibility(View.GONE);
        }

        // Reloaded on every initData, before initCommonData calls setZan.
        zanDrawable = getResources().getDrawable(R.drawable.zan_pr);
        noZanDrawable = getResources().getDrawable(R.drawable.zan_no);

        // Returning false leaves every touch unconsumed, so the grid's normal touch handling still
        // runs.
        mPraiseView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        praiseList_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only saved entries (non-zero id) open the detail screen. mPraiseList is copied
                // in first so that screen receives the latest list.
                if (cuisine.getId() != 0) {
                    Intent intent = new Intent(mContext, PraiseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    cuisine.setPraiseList(mPraiseList);
                    bundle.putSerializable("bean", cuisine);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // Rebuilt on each initData and always holds only mPraiseView.
        mPraiseViewList = new ArrayList<>();
        mPraiseViewList.add(mPraiseView);
        initCommonData();//点赞列表，标签，附件
    }

    /**
     * Appends a fixed legend to the padded label and parses the whole string as HTML. The font
     * tags colour the arrows and ranges, and &lt; and &gt; render as < and >.
     */
    private Spanned charMosaic(String s) {
        //需要拼接的内容
        StringBuffer sb = new StringBuffer();
        sb.append(s);
        sb.append("不足<font color='#10a49a'>↓</font>:<font color='#d29f02'>&lt;80%</font> ");
        sb.append("过量<font color='#10a49a'>↑</font>:<font color='#ff076a'>&gt;120%</font> ");
        sb.append("适量:80%~120%");
        return Html.fromHtml(sb.toString());
    }

    /**
     * An id of 0 takes the first branch: praise buttons, avatar grid, edit button and divider are
     * hidden, on white backgrounds. A non-zero id shows them on the login_bg colour.
     */
    private void initCommonData() {
        if (cuisine.getId() == 0) {
            //点赞列表隐藏
            ButterKnife.apply(mPraiseViews, HIDDEN, true);
            ButterKnife.apply(mPraiseViewList, HIDDEN, true);
            tv_edit.setVisibility(View.GONE);
            root.setBackgroundColor(getResources().getColor(R.color.white));
            divider.setVisibility(View.GONE);
            praiseList_ll.setBackgroundResource(R.color.white);
        } else {
            setZan(cuisine.isPraised());
            root.setBackgroundColor(getResources().getColor(R.color.login_bg));
            divider.setVisibility(View.VISIBLE);
            praiseList_ll.setBackgroundResource(R.color.login_bg);

            // The edit button appears only for users whose role id is 10.
            if (mUser.getRoleId() == 10) {
                tv_edit.setVisibility(View.VISIBLE);
            } else {
                tv_edit.setVisibility(View.GONE);
            }

            //点赞列表显示
            ButterKnife.apply(mPraiseViewList, HIDDEN, false);
            ButterKnife.apply(mPraiseViews, HIDDEN, false);
            // The count is set to 0 and then immediately to the count held in cuisine. That cached
            // value stays until the asynchronous praise-list request below reports through
            // handler.
            ButterKnife.apply(mPraiseViews, SETPRAISE, 0);
            // An empty adapter keeps the grid valid until the praise list arrives.
            mPraiseImageAdapter = new CircularImageAdapter(mContext, new ArrayList<PraiseBean>(), mImageLoader, true);
            mPraiseView.setAdapter(mPraiseImageAdapter);
            mPraiseList = new ArrayList<>();
            ApiClient.GetPraiseList(mAppContext, cuisine, 1, 7, handler);
            ButterKnife.apply(mPraiseViews, SETPRAISE, cuisine.getPraiseCount());
        }

        // The hint label hides when the tips are blank, but the tip text is set either way.
        if (StringUtils.isBlank(cuisine.getTips())) {
            //标签为空
            tv__tips_hint.setVisibility(View.GONE);
        } else {
            tv__tips_hint.setVisibility(View.VISIBLE);
        }
        tv__tips.setText(cuisine.getTips());

        //附件
        mAttachFileList = cuisine.getAttachFileList();
        mAttachViewAdapter = new AttachFileViewAdapter(mContext, mAttachFileList);
        mAttachFileListView.setAdapter(mAttachViewAdapter);
        mAttachFileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AttachFile attachFile = mAttachFileList.get(position);
                // A file already downloaded opens from its local path. Any other file is handed to
                // the downloader, whose result comes back on handler in the download cases.
                if (attachFile.isDownload()) {
                    mAppContext.openAttachFile(attachFile.getLocalPath());
                } else {
                    FileDownloadManagerUtils.builder()
                            .setFragment(CookBookFragment.this)
                            .setTypeToCaoZuo(1).setDownloadFile(attachFile.getFilePath(), attachFile, handler)
                            .setPermission(PermissionUtils.DUXIE);
                }
            }
        });
    }

    /**
     * Sets the start-side icon, which is the left side in left-to-right layouts, on both praise
     * buttons. Index 0 is tv_zan and index 1 is tv_zan2, as the injector builds the list.
     */
    public void setZan(boolean isZan) {
        if (isZan) {
            mPraiseViews.get(0).setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
            mPraiseViews.get(1).setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
        } else {
            mPraiseViews.get(0).setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
            mPraiseViews.get(1).setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
        }
    }

    /**
     * The count text is taken from the list size, not from the cuisine's praise count. The
     * parameter shadows the field, and callers pass the field itself.
     */
    protected void initPraiseList(List<PraiseBean> mPraiseList) {
        ButterKnife.apply(mPraiseViews, SETPRAISE, mPraiseList.size());
        mPraiseImageAdapter = new CircularImageAdapter(mContext, mPraiseList, mImageLoader, true);
        mPraiseView.setAdapter(mPraiseImageAdapter);
        // After the grid is rebuilt, the ScrollView is moved back to the top.
        sv_root.scrollTo(0, 0);
        sv_root.smoothScrollTo(0, 0);
    }

    public void editClick(View view) {
        // A static flag on CookBookActivityNew chooses which editor opens. Both receive the
        // current cuisine and report back under EDIT.
        if (CookBookActivityNew.isOpenRecipes) {//是否开启菜谱
            Intent intent = new Intent(mContext, CookBookRecipesPublishActivity.class);
            intent.putExtra("cuisine", cuisine);
            startActivityForResult(intent, EDIT);
        } else {
            Intent intent = new Intent(mContext, CookBookPublishActivity.class);
            intent.putExtra("cuisine", cuisine);
            startActivityForResult(intent, EDIT);
        }
    }

    //点赞
    public void addOrCanclePraise() {
        // The count and icon do not change here. They change only when handler receives the praise
        // success message; failure just shows a toast.
        ApiClient.AddOrCanclePraise(mAppContext, cuisine, 7, handler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful EDIT result carrying both extras is applied. The local cuisine shadows
        // the field, which takes over its meals and images.
        if (requestCode == EDIT && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("position") && data.hasExtra("cuisine")) {
                Cuisine cuisine = (Cuisine) data.getSerializableExtra("cuisine");
                this.cuisine.setBreakfast(cuisine.getBreakfast());
                this.cuisine.setCookie(cuisine.getCookie());
                this.cuisine.setLunch(cuisine.getLunch());
                this.cuisine.setSupper(cuisine.getSupper());
                this.cuisine.setSnacks(cuisine.getSnacks());
                // The old image list is emptied in place before the reference is replaced. Only
                // the image grid is refreshed here; the meal texts show the new values when
                // initData next runs.
                this.cuisine.getImgList().clear();
                this.cuisine.setImgList(cuisine.getImgList());
                mImageAdapter.refresh(cuisine.getImgList());
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Casts each view to TextView, so only TextViews may be passed, and writes the number as text.
     * For example, 3 becomes "3".
     */
    static final ButterKnife.Setter<View, Integer> SETPRAISE = new ButterKnife.Setter<View, Integer>() {
        @Override
        public void set(View fragment, Integer value, int index) {
            TextView textView = (TextView) fragment;
            textView.setText(value + "");
        }
    };

    /**
     * true sets GONE, so the view takes no space; false sets VISIBLE.
     */
    static final ButterKnife.Setter<View, Boolean> HIDDEN = new ButterKnife.Setter<View, Boolean>() {
        @Override
        public void set(View fragment, Boolean value, int index) {
            if (value) {
                fragment.setVisibility(View.GONE);
            } else {
                fragment.setVisibility(View.VISIBLE);
            }
        }
    };
}
