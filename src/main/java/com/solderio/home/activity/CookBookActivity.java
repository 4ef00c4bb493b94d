/*
 * Shows a day-by-day cookbook in a ViewPager and loads whole weeks of Cuisine entries on demand,
 * with praise, attachments and editing for the entry in view. init shows a progress dialog and
 * requests the default entry through ApiClient. Every reply arrives on the AppHandler built in
 * initHandler, whose dispatchMessage updates the shared state (mList, mCuisineLoadedIdList,
 * mCurrentCuisine, mCurrentPosition) and the views. The first list reply builds the pager through
 * initViewpager; later replies put a week in front of or behind the loaded ones and keep the same
 * day in view. Page changes prefetch neighbouring weeks and call initCommonData to refresh the
 * title, tips, praise and attachments.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AttachFileViewAdapter;
import com.solderio.home.adapter.CircularImageAdapter;
import com.solderio.home.adapter.CookbookViewPagerAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.FileDownloadManagerUtils;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.Cuisine;
import com.solderio.home.bean.CuisineList;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.ViewPagerForScrollView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Fields named after layout ids are public because CookBookActivity$$ViewInjector writes and
 * clears them directly.
 */
public class CookBookActivity extends BaseFragmentActivity {

    public FrameLayout no_cook_fl;
    public TextView mTitleView;
    public LinearLayout cook_fl;
    public TextView tv_edit;
    public TextView tv_zan;

    public TextView tv__tips;
    public TextView tv__tips_hint;
    public TextView tv_cookbook_title;
    public ImageView img_left;
    public ImageView img_right;
    public ImageView img_today;

    public ListViewForScrollView mAttachFileListView;

    public GridViewForScrollView mPraiseView;
    public LinearLayout praiseList_ll;

    public ViewPagerForScrollView viewpager_cookbook;

    private Context mContext;
    public LinearLayout root;
    public View divider;
    /**
     * Index 0 is tv_zan and index 1 is tv_zan2; SETPRAISE, HIDDEN and setZan always change both
     * together.
     */
    public List<TextView> mPraiseViews;
    private CookbookViewPagerAdapter mAdapter;

    /**
     * Request code shared by both publish screens; onActivityResult acts only on results that
     * carry it.
     */
    private static final int EDIT = 1010;
    //cookbook
    private Cuisine mCurrentCuisine;
    /**
     * Id of the entry whose praise and attachment data are on screen; onPageSelected compares a
     * page's id with it to choose between a full refresh and reusing that data.
     */
    private int mCurrentCuisineId;
    /**
     * Latest list reply; the date of its first element picks which spreadsheet attachment gets
     * requested.
     */
    private CuisineList mCuisineList;
    /**
     * Backing list for the pager; the adapter is built from it and notified after each change, as
     * weeks load at either end.
     */
    private List<Cuisine> mList;
    private List<AttachFile> mAttachFileList;
    /**
     * Set by the open-recipes reply; editClick reads it to choose between the two publish screens.
     */
    private boolean isOpenRecipes = false;
    private AttachFileViewAdapter mAttachViewAdapter;
    private int mCurrentPosition;
    /**
     * Holds the first id of each loaded week. Earlier weeks go in at index 0 and later weeks at
     * the end, so the list stays ordered by id. It is used to skip weeks already loaded and to
     * decide where a new week goes.
     */
    private List<Integer> mCuisineLoadedIdList;
    private Drawable noZanDrawable, zanDrawable;
    private List<PraiseBean> mPraiseList;
    private CircularImageAdapter mPraiseImageAdapter;
    private List<View> mPraiseViewList;
    private Handler handler;
    /**
     * Cuisine taken from the handler branch that shows the no-cookbook layout; when set, the next
     * list reply that builds the pager appends it to that list.
     */
    private Cuisine emptyCuisine;
    private DialogFragment progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cookbook);
        ButterKnife.inject(this);
        mContext = this;
        initHandler();

        // init sends the first requests with the handler, so it runs after injection and after
        // initHandler.
        init();
        try {
            // Reads the pager's private edge-glow fields by reflection; any exception is printed,
            // and leftEdge and rightEdge then stay null.
            Field mLeftEdge = viewpager_cookbook.getClass().getDeclaredField("mLeftEdge");
            Field mRightEdge = viewpager_cookbook.getClass().getDeclaredField("mRightEdge");
            if (mLeftEdge != null && mRightEdge != null) {
                mLeftEdge.setAccessible(true);
                mRightEdge.setAccessible(true);
                leftEdge = (EdgeEffectCompat) mLeftEdge.get(viewpager_cookbook);
                rightEdge = (EdgeEffectCompat) mRightEdge.get(viewpager_cookbook);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * When the list is empty, shows the no-cookbook layout with today's date as title and returns
     * before any page listener is attached.
     */
    private void initViewpager(final List<Cuisine> list) {
        if (list.size() == 0) {
            tv_cookbook_title.setText(TimeUtils.getTime(TimeUtils.getCurrentTimeInLong(), TimeUtils.DATE_FORMAT_DATE) + " " + "\u98df\u8c31 " + Helper.getDayOfWeekStr());
            cook_fl.setVisibility(View.GONE);
            no_cook_fl.setVisibility(View.VISIBLE);
            return;
        } else {
            // Passes mList rather than list; the handler is the only caller and passes mList, so
            // both name the same list.
            mAdapter = new CookbookViewPagerAdapter(mContext, mList, mImageLoader);
            viewpager_cookbook.setOffscreenPageLimit(1);
            viewpager_cookbook.setAdapter(mAdapter);
            // Starts on the adapter's today position, then prefetches the preceding week so the
            // user can page back at once.
            mCurrentPosition = mAdapter.getTodayPosition();
            viewpager_cookbook.setCurrentItem(mCurrentPosition);
            mCurrentCuisine = list.get(mCurrentPosition);
            Debug.e("CurrentCuisine", mCurrentCuisine.getId() + "       " + mCurrentPosition);
            mCurrentCuisineId = mCurrentCuisine.getId();
            // Only positive preceding ids that are not yet in mCuisineLoadedIdList are requested.
            if (!mCuisineLoadedIdList.contains(mCurrentCuisine.getPreId())&&mCurrentCuisine.getPreId()>0) {
                Cuisine cuisine = new Cuisine();
                cuisine.setId(mCurrentCuisine.getPreId());
                initData(cuisine);
            }
            initCommonData();

        }
        viewpager_cookbook.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only a jump of two or more pages, such as one from the today button, is logged;
                // the position update below runs on every selection.
                if (Math.abs(position - mCurrentPosition) >= 2) {
                    Log.i("psu", position + "/n" + mCurrentPosition);
                }

                mCurrentPosition = position;
                // Each page view is found by an id equal to its position and carries its Cuisine
                // as tag; a page with no tag is ignored.
                Object obj = viewpager_cookbook.findViewById(position).getTag();
                if (obj == null) {
                    return;
                }
                final Cuisine tag1 = (Cuisine) obj;
                if (tag1 != null) {
                    tv_cookbook_title.setText(StringUtilsExt.parseJsonDate2(tag1.getDate()) + "  " + tag1.getWeekday());
                    //加载前一周或后一周
                    if (tag1.getDayOfWeek() == 7) {
                        // Selecting day 7 of a week prefetches the following week, and day 2 the
                        // preceding week. Either request is skipped when its id is already listed
                        // in mCuisineLoadedIdList or is not positive.
                        if (!mCuisineLoadedIdList.contains(tag1.getNextId()) && tag1.getNextId() > 0) {
                            Cuisine cuisine = new Cuisine();
                            cuisine.setId(tag1.getNextId());
                            initData(cuisine);
                        }
                    } else if (tag1.getDayOfWeek() == 2) {
                        if (!mCuisineLoadedIdList.contains(tag1.getPreId()) && tag1.getPreId() > 0) {
                            Cuisine cuisine = new Cuisine();
                            cuisine.setId(tag1.getPreId());
                            initData(cuisine);
                        }
                    }
                    //切换食谱
                    if (tag1.getId() != mCurrentCuisineId) {
                        // A different id means the praise counters, avatars and attachments must
                        // be rebuilt for the new entry.
                        mCurrentCuisine = tag1;
                        mCurrentCuisineId = tag1.getId();
                        initCommonData();
                    }else{
                        //同一食谱：沿用当前的点赞数据
                        tag1.setPraised(mCurrentCuisine.isPraised());
                        tag1.setPraiseCount(mCurrentCuisine.getPraiseCount());
                        tag1.setPraiseList(mCurrentCuisine.getPraiseList());
                        // Several pages can carry the same id, so praise state gained on an
                        // earlier page is copied onto this page's Cuisine before it becomes
                        // current.
                        mCurrentCuisine=tag1;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                switch (i) {
                    // Dragging clears flag and settling sets it. So an IDLE reached without
                    // settling, while on the last page, means the user dragged past the end, and
                    // the no-more toast shows.
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        flag = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        flag = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:// 滑动停止时为0，此时判断是否已在最后一页
                        if (viewpager_cookbook.getCurrentItem() == viewpager_cookbook.getAdapter().getCount() - 1 && !flag) {
                            Toast.makeText(CookBookActivity.this, "没有更多食谱", Toast.LENGTH_LONG).show();

                        }
                        flag = true;
                        break;

                }
            }
        });
    }


    /**
     * 设置食谱通用数据（单一食谱或多个食谱里的每一个）
     */
    private void initCommonData() {
        // An id of 0 hides the praise counters, avatar grid, edit button and divider and turns the
        // backgrounds white; any other id shows them on the login background.
        if (mCurrentCuisine.getId() == 0) {
            ButterKnife.apply(mPraiseViews, HIDDEN, true);
            ButterKnife.apply(mPraiseViewList, HIDDEN, true);
            tv_edit.setVisibility(View.GONE);
            root.setBackgroundColor(getResources().getColor(R.color.white));
            divider.setVisibility(View.GONE);
            praiseList_ll.setBackgroundResource(R.color.white);
        } else {
            setZan(mCurrentCuisine);
            root.setBackgroundColor(getResources().getColor(R.color.login_bg));
            divider.setVisibility(View.VISIBLE);
            praiseList_ll.setBackgroundResource(R.color.login_bg);
            // The edit button shows only when the user's role id is 10, the same check init makes.
            if (mUser.getRoleId() == 10) {
                tv_edit.setVisibility(View.VISIBLE);
            } else {
                tv_edit.setVisibility(View.GONE);
            }
            ButterKnife.apply(mPraiseViewList, HIDDEN, false);
            ButterKnife.apply(mPraiseViews, HIDDEN, false);
            // Counters drop to 0 and then take the entry's stored count. When the praise list
            // reply arrives, initPraiseList replaces the count with the list's size.
            ButterKnife.apply(mPraiseViews, SETPRAISE, 0);
            // A fresh empty adapter removes the previous entry's avatars while the praise list
            // request is pending.
            mPraiseImageAdapter = new CircularImageAdapter(mContext, new ArrayList<PraiseBean>(), mImageLoader);
            mPraiseView.setAdapter(mPraiseImageAdapter);
            mPraiseList = new ArrayList<PraiseBean>();
            ApiClient.GetPraiseList(mAppContext, mCurrentCuisine, 1, 7, handler);
            ButterKnife.apply(mPraiseViews, SETPRAISE, mCurrentCuisine.getPraiseCount());
        }

        tv_cookbook_title.setText(StringUtilsExt.parseJsonDate2(mCurrentCuisine.getDate()) + "  " + mCurrentCuisine.getWeekday());
        if (StringUtils.isBlank(mCurrentCuisine.getTips())) {
            tv__tips_hint.setVisibility(View.GONE);
        } else {
            tv__tips_hint.setVisibility(View.VISIBLE);
        }
        tv__tips.setText(mCurrentCuisine.getTips());

        // mAttachFileList is the list the item listener below and the spreadsheet branch of the
        // handler both work on.
        mAttachFileList = mCurrentCuisine.getAttachFileList();
        Debug.e("mAttachFileList", mAttachFileList.size() + "");
        mAttachViewAdapter = new AttachFileViewAdapter(mContext, mAttachFileList);
        mAttachFileListView.setAdapter(mAttachViewAdapter);

        mAttachFileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AttachFile attachFile = mAttachFileList.get(position);
                // A downloaded file opens from its local path. Otherwise the download goes through
                // FileDownloadManagerUtils with the handler, whose download-success branch opens
                // the saved path.
                if (attachFile.isDownload()) {
                    mAppContext.openAttachFile(attachFile.getLocalPath());
                } else {
                    FileDownloadManagerUtils.builder().setFragmentActivity(CookBookActivity.this).setTypeToCaoZuo(1).setDownloadFile(attachFile.getFilePath(), attachFile, handler).setPermission(PermissionUtils.DUXIE);
                }
            }
        });
    }

    /**
     * 获得今天食谱
     */
    public void todayCuisine() {
        // mAdapter stays null until a non-empty list has built the pager, so the button does
        // nothing before then.
        if (mAdapter != null) {
            mCurrentPosition = mAdapter.getTodayPosition();
            viewpager_cookbook.setCurrentItem(mCurrentPosition);
        }
    }

    /**
     * Writes the count as text, so every view passed in must be a TextView, as both entries of
     * mPraiseViews are.
     */
    static final ButterKnife.Setter<View, Integer> SETPRAISE = new ButterKnife.Setter<View, Integer>() {

        @Override
        public void set(View view, Integer praise, int i) {
            ((TextView) view).setText(praise + "");
        }
    };
    /**
     * true gives GONE, so hidden views also give up their layout space; false gives VISIBLE.
     */
    static final ButterKnife.Setter<View, Boolean> HIDDEN = new ButterKnife.Setter<View, Boolean>() {

        @Override
        public void set(View view, Boolean hidden, int i) {
            if (hidden) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    };

    public void init() {
        zanDrawable = getResources().getDrawable(R.drawable.zan_pr);
        noZanDrawable = getResources().getDrawable(R.drawable.zan_no);
        mTitleView.setText(AppConfig.MENU_COOK);
        // Returning false leaves touch handling to the grid itself.
        mPraiseView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        praiseList_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing for id 0. Otherwise it puts the latest mPraiseList on the entry
                // before the entry is serialized into the bundle, so the detail screen gets the
                // same avatars shown here.
                if (mCurrentCuisine.getId() != 0) {
                    Intent intent = new Intent(mContext, PraiseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    mCurrentCuisine.setPraiseList(mPraiseList);
                    bundle.putSerializable("bean", mCurrentCuisine);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // Wrapping the grid in a list lets HIDDEN show or hide it in the same way as the counters.
        mPraiseViewList = new ArrayList<View>();
        mPraiseViewList.add(mPraiseView);
        mCuisineLoadedIdList = new ArrayList<Integer>();
        mList = new ArrayList<Cuisine>();
        if (mUser.getRoleId() == 10) {
            tv_edit.setVisibility(View.VISIBLE);
        } else {
            tv_edit.setVisibility(View.GONE);
        }
        // The dialog stays up until the first handler message other than the open-recipes reply.
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        //默认
        mCurrentCuisine = new Cuisine();
        // The default request uses id -1; its reply becomes the first list and seeds
        // mCuisineLoadedIdList.
        mCurrentCuisine.setId(-1);
        initData(mCurrentCuisine);
        ApiClient.isOpenRecipes(mAppContext, handler);
    }

    private void initData(Cuisine cuisine) {
        ApiClient.GetCuisine(mAppContext, cuisine, handler);
    }

    public void editClick(View v) {
        // With the open-recipes flag set, only the id, day, date, meals and images are copied into
        // a new Cuisine, so praise and attachment data stay out of the intent; otherwise the whole
        // current entry is sent.
        if (isOpenRecipes) {
            Intent intent = new Intent(mContext, CookBookRecipesPublishActivity.class);
            Cuisine cuisine = new Cuisine();
            cuisine.setId(mCurrentCuisine.getId());
            cuisine.setDayOfWeek(mCurrentCuisine.getDayOfWeek());
            cuisine.setDate(mCurrentCuisine.getDate());
            cuisine.setWeekday(mCurrentCuisine.getWeekday());
            cuisine.setBreakfast(mCurrentCuisine.getBreakfast());
            cuisine.setCookie(mCurrentCuisine.getCookie());
            cuisine.setLunch(mCurrentCuisine.getLunch());
            cuisine.setSupper(mCurrentCuisine.getSupper());
            cuisine.setSnacks(mCurrentCuisine.getSnacks());
            cuisine.setImgList(mCurrentCuisine.getImgList());

            intent.putExtra("cuisine", cuisine);
            // The position goes out with the entry so that onActivityResult can check the returned
            // position against mList.
            intent.putExtra("position", mCurrentPosition);
            startActivityForResult(intent, EDIT);
        } else {
            Intent intent = new Intent(mContext, CookBookPublishActivity.class);
            intent.putExtra("cuisine", mCurrentCuisine);
            intent.putExtra("position", mCurrentPosition);
            startActivityForResult(intent, EDIT);
        }
    }

    /**
     * Written only by the page listener's scroll-state callback.
     */
    boolean flag;
    /**
     * Filled by reflection in onCreate; both stay null when that fails.
     */
    private EdgeEffectCompat leftEdge;
    private EdgeEffectCompat rightEdge;

    public void back() {
        finish();
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Every message except the open-recipes reply dismisses the progress dialog shown
                // in init().
                if (msg.what != RECIPES_SUCCESS) {
                    dismissDialog(progressDialog);
                }
                switch (msg.what) {
                    // A list reply with entries is merged into the loaded weeks when mList already
                    // has entries. Otherwise it replaces mList entirely and builds the pager.
                    // Either way, a spreadsheet request follows for the date of the reply's first
                    // entry.
                    case 269484032://获取食谱成功
                        cook_fl.setVisibility(View.VISIBLE);
                        mCuisineList = (CuisineList) msg.obj;
                        if (mList.size() > 0 && mCuisineList.getList().size() > 0) {
                            int id = mCuisineList.getList().get(0).getId();
                            if (!mCuisineLoadedIdList.contains(id)) {
                                // The new week's first id is compared with the first and last
                                // loaded ids to choose between prepend and append; an id lying
                                // between them is not added.
                                if (id < mCuisineLoadedIdList.get(0)) {
                                    // Prepending pushes every page right. Adding the new week's
                                    // entry count keeps the same day in view, e.g. with seven
                                    // entries position 3 becomes 10.
                                    mCurrentPosition += mCuisineList.getList().size();
                                    mList.addAll(0, mCuisineList.getList());
                                    mCuisineLoadedIdList.add(0, id);
                                    // Clears the pager's child views after the prepend, before the
                                    // adapter is notified of the change.
                                    viewpager_cookbook.removeAllViews();
                                } else if (id > mCuisineLoadedIdList.get(mCuisineLoadedIdList.size() - 1) && mCuisineLoadedIdList.get(mCuisineLoadedIdList.size() - 1) > 0) {
                                    // Appending leaves positions unchanged; it is skipped when the
                                    // last loaded id is not positive.
                                    mList.addAll(mCuisineList.getList());
                                    mCuisineLoadedIdList.add(id);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            // Jumps without animation to the position kept above, e.g. 10 after a
                            // seven-entry prepend.
                            if (mCurrentPosition >= 0) {
                                viewpager_cookbook.setCurrentItem(mCurrentPosition, false);
                            }
                        } else {
                            // A stored emptyCuisine goes after the reply's entries, and its date
                            // is published through the static mCurrentTime.
                            if (emptyCuisine != null) {//本周数据为空，加上表头
                                mCuisineList.getList().add(emptyCuisine);
                                mCurrentTime = emptyCuisine.getDate();
                                mCuisineLoadedIdList.add(mCuisineList.getList().get(0).getId());
                            } else {
                                mCuisineLoadedIdList.add(mCuisineList.getList().get(0).getId());
                            }
                            // Replacing the contents rather than the reference keeps the same list
                            // object that initViewpager hands to the adapter.
                            mList.clear();
                            mList.addAll(mCuisineList.getList());
                            initViewpager(mList);
                        }

                        //加载excel
                        ApiClient.getRecipesExcel(mAppContext, StringUtilsExt.parseJsonDate2(mCuisineList.getList().get(0).getDate()), handler);
                        break;
                    case 269484033://获取食谱失败
                        // Shows the same no-cookbook layout and title as the empty branch of
                        // initViewpager, plus a failure toast.
                        tv_cookbook_title.setText(TimeUtils.getTime(TimeUtils.getCurrentTimeInLong(), TimeUtils.DATE_FORMAT_DATE) + " " + "\u98df\u8c31 " + Helper.getDayOfWeekStr());
                        cook_fl.setVisibility(View.GONE);
                        no_cook_fl.setVisibility(View.VISIBLE);
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    case RECIPES_SUCCESS:
                        // The payload is unboxed into the flag that editClick reads.
                        isOpenRecipes = (boolean) msg.obj;
                        break;
                    case RECIPES_DOWNLOAD_SUCCESS://加载excel附件
                        // A blank payload counts as a failed download; otherwise the payload is a
                        // JSONObject whose startDate selects the entries that get the file.
                        if (StringUtils.isBlank(msg.obj.toString())) {
                            ToastUtils.show(mContext, "下载失败");
                            break;
                        }
                        JSONObject obj = (JSONObject) msg.obj;
                        for (int i = 0; i < mList.size(); i++) {
                            // Each entry whose formatted date equals startDate gets its own new
                            // AttachFile, so two matching entries get two separate objects.
                            if (StringUtilsExt.parseJsonDate2(mList.get(i).getDate()).equals(obj.optString("startDate"))) {
                                AttachFile attach = new AttachFile(obj.optString("fileName"), obj.optString("filePath"));
                                // The local path is filePath followed directly by fileName; no
                                // separator is added here.
                                attach.setLocalPath(obj.optString("filePath") + obj.optString("fileName"));
                                attach.setDownload(true);
                                if (mCurrentCuisine.getId() == mList.get(i).getId()) {//如果所加载的excel属于当前食谱，直接加入当前附件列表
                                    mAttachFileList.add(0, attach);
                                    mAttachViewAdapter.notifyDataSetChanged();
                                } else {
                                    // Entries not on screen get the file in their own list, so it
                                    // appears when their page is selected.
                                    mList.get(i).getAttachFileList().add(0, attach);
                                }

                            }
                        }
                        // Rebuilds the attachment adapter for the current entry and, for a
                        // non-zero id, reissues its praise list request.
                        initCommonData();

                        break;
                    case 269484288://点赞或取消赞成功
                        HandlerBean handlerBean = (HandlerBean) msg.obj;
                        String prompt = handlerBean.getMsg();
                        // The reply carries the updated entry, which replaces mCurrentCuisine, so
                        // the counters, icon and avatars follow the state in the reply.
                        mCurrentCuisine = (Cuisine) handlerBean.getObject();
                        //刷新点赞数量
                        ButterKnife.apply(mPraiseViews, SETPRAISE, mCurrentCuisine.getPraiseCount());
                        if (mCurrentCuisine.isPraised()) {
                            ToastUtils.show(mContext, StringUtils.isBlank(prompt) ? "点赞成功" : prompt);
                        } else {
                            ToastUtils.show(mContext, StringUtils.isBlank(prompt) ? "取消赞成功" : prompt);
                        }
                        setZan(mCurrentCuisine);
                        // A missing or empty adapter is rebuilt through initPraiseList, which also
                        // sets the counters to the list size; a non-empty adapter is refreshed in
                        // place.
                        if (mPraiseImageAdapter == null || mPraiseImageAdapter.getCount() == 0) {
                            mPraiseList = mCurrentCuisine.getPraiseList();
                            initPraiseList(mPraiseList);
                        } else {
                            mPraiseList = mCurrentCuisine.getPraiseList();
                            mPraiseImageAdapter.refresh(mPraiseList);
                        }
                        break;
                    case 269484289://点赞失败
                        // A null payload falls back to the built-in failure text.
                        String msgs = msg.obj == null ? "点赞失败" : (String) msg.obj;
                        ToastUtils.show(mContext, msgs);
                        break;
                    case 269488128://获取赞人列表成功
                        // The avatars come from mCurrentCuisine's praise list, not from msg.obj.
                        mPraiseList = mCurrentCuisine.getPraiseList();
                        initPraiseList(mPraiseList);
                        break;
                    case 269488401://下载失败
                        ToastUtils.show(mContext, "下载失败");
                        break;
                    case 285212688:
                        // Only a Cuisine payload is kept; it may trigger a request for the
                        // preceding week, and the no-cookbook layout is shown either way.
                        if (msg.obj instanceof Cuisine) {
                            emptyCuisine = (Cuisine) msg.obj;
                            if (!mCuisineLoadedIdList.contains(emptyCuisine.getPreId()) && emptyCuisine.getPreId() > 0) {
                                Cuisine cuisine = new Cuisine();
                                cuisine.setId(emptyCuisine.getPreId());
                                initData(cuisine);
                            }
                        }
                        tv_cookbook_title.setText(TimeUtils.getTime(TimeUtils.getCurrentTimeInLong(), TimeUtils.DATE_FORMAT_DATE) + " " + "\u98df\u8c31 " + Helper.getDayOfWeekStr());
                        cook_fl.setVisibility(View.GONE);
                        no_cook_fl.setVisibility(View.VISIBLE);
                        break;
                    case 269488400://下载成功
                        String path = (String) msg.obj;
                        // A blank path counts as a failed download; otherwise the saved file opens
                        // at once.
                        if (StringUtils.isBlank(path)) {
                            ToastUtils.show(mContext, "下载失败");
                            break;
                        }
                        ToastUtils.show(mContext, "下载成功，文件已保存至/07baby/attach目录中");
                        mAppContext.openAttachFile(path);
                        break;
                    default:
                        break;
                }
                // After the activity's own handling, the message still goes through AppHandler's
                // dispatch.
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Sets the counters to the list's size and gives the grid a new adapter for that list.
     */
    protected void initPraiseList(List<PraiseBean> praiseList) {
        ButterKnife.apply(mPraiseViews, SETPRAISE, praiseList.size());
        mPraiseImageAdapter = new CircularImageAdapter(mContext, praiseList, mImageLoader);
        mPraiseView.setAdapter(mPraiseImageAdapter);
    }

    public void addOrCanclePraise() {
        ApiClient.AddOrCanclePraise(mAppContext, mCurrentCuisine, 7, handler);
    }

    public void next() {
        // ViewPager clamps positions that are out of range, so reading getCurrentItem back keeps
        // mCurrentPosition valid. Example: on the last of seven pages, 6 becomes 7, the pager
        // stays at 6, and 6 is stored.
        mCurrentPosition++;
        viewpager_cookbook.setCurrentItem(mCurrentPosition);
        mCurrentPosition = viewpager_cookbook.getCurrentItem();
    }

    public void pre() {
        mCurrentPosition--;
        // Example: on page 0, the stored value drops to -1, the pager clamps to 0, and 0 is stored
        // again.
        viewpager_cookbook.setCurrentItem(mCurrentPosition);
        mCurrentPosition = viewpager_cookbook.getCurrentItem();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful edit result with a position inside mList is applied. It goes to
        // mCurrentCuisine, whose meals and images are overwritten before the adapter is notified.
        if (requestCode == EDIT && resultCode == RESULT_OK) {
            if (data.hasExtra("position") && data.hasExtra("cuisine")) {
                int position = data.getIntExtra("position", -1);
                Cuisine cuisine = (Cuisine) data.getSerializableExtra("cuisine");
                if (position >= 0 && cuisine != null && position < mList.size()) {
                    mCurrentCuisine.setBreakfast(cuisine.getBreakfast());
                    mCurrentCuisine.setCookie(cuisine.getCookie());
                    mCurrentCuisine.setLunch(cuisine.getLunch());
                    mCurrentCuisine.setSupper(cuisine.getSupper());
                    mCurrentCuisine.setSnacks(cuisine.getSnacks());
                    mCurrentCuisine.getImgList().clear();
                    mCurrentCuisine.setImgList(cuisine.getImgList());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static, so it is shared across instances; set from emptyCuisine's date in the list-reply
     * branch.
     */
    public static String mCurrentTime;

    /**
     * Both counters get the same icon, filled when praised and empty otherwise.
     */
    private void setZan(Cuisine cuisine) {
        if (cuisine.isPraised()) {
            mPraiseViews.get(0).setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
            mPraiseViews.get(1).setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
        } else {
            mPraiseViews.get(0).setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
            mPraiseViews.get(1).setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
        }
    }

    /**
     * Message codes for the open-recipes and spreadsheet replies, compared with msg.what in the
     * handler.
     */
    public static final int RECIPES_SUCCESS = 2000;
    public static final int RECIPES_FAIL = 2001;
    public static final int RECIPES_DOWNLOAD_SUCCESS = 3000;
    public static final int RECIPES_DOWNLOAD_FAIL = 3001;
}
