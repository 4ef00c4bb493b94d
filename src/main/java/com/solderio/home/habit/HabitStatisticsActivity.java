/*
 * Shows a pager of habit task pages, with a radio group as its tab bar and a title bar button that
 * opens HabitPublishActivity. onCreate injects views, registers on EventBus and calls initView,
 * which builds one to three pages depending on GongNengControl().isCanPostTask() and
 * UpdataControl.XIGUANTONGJI. Listeners on the pager and on the radio group keep the two in step.
 * Refreshes arrive through EventBus posts, publish screen results and tab changes, and end in
 * notifyDataSetChanged on the fragment fields. The adapter's instantiateItem keeps those fields
 * pointing at the fragments the pager actually shows.
 */
package com.solderio.home.habit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.PreferencesUtils;

import com.solderio.home.R;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.base.GongNengControl;
import com.solderio.home.base.UpdataControl;
import com.solderio.home.bean.UpdaterEventBean;
import com.solderio.home.habit.fragment.HabitTaskDraftFragment;
import com.solderio.home.habit.fragment.HabitTaskFragment;
import com.solderio.home.habit.fragment.HabitTaskTotalFragment;
import com.solderio.home.tools.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HabitStatisticsActivity extends BaseFragmentActivity {
    @InjectView(R.id.titlebar_left_tv)
    TextView titlebarLeftTv;
    @InjectView(R.id.titlebar_left_iv)
    ImageView titlebarLeftIv;
    @InjectView(R.id.titlebar_name_tv)
    TextView titlebarNameTv;
    @InjectView(R.id.titlebar_right_iv)
    ImageView titlebarRightIv;
    @InjectView(R.id.titlebar_right_tv)
    TextView titlebarRightTv;
    @InjectView(R.id.vp_exploration)
    public ViewPager vp_exploration;
    @InjectView(R.id.rg_exploration)
    public RadioGroup rg_exploration;
    @InjectView(R.id.rb_exploration)
    public RadioButton rb_exploration;
    @InjectView(R.id.rb_draft)
    public RadioButton rb_draft;
    @InjectView(R.id.rb_total)
    public RadioButton rb_total;

    private Context mContext;
    /**
     * Starts the screen with no extras, so DigitalTraceTagId stays empty.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HabitStatisticsActivity.class);
        context.startActivity(intent);
    }


    /**
     * initView creates these only for pages it builds, so draftFragment and totalFragment stay
     * null when their page is left out. PagerAdapter.instantiateItem later replaces them with the
     * instances the pager uses.
     */
    private HabitTaskTotalFragment totalFragment; //统计
    private HabitTaskFragment habitTaskFragment;
    private HabitTaskDraftFragment draftFragment;



    /**
     * Empty unless the launching intent carries this extra; it is forwarded unchanged to
     * HabitPublishActivity.
     */
    private String DigitalTraceTagId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_statistics_list);
        mContext = this;
        // inject must run before initView, which reads every injected field.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initView();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and branches on the event's class name. The first two names refresh
     * both the task and draft lists, "DetailShua" refreshes only the task list, and any other name
     * is ignored. The isAdded checks skip fragments not attached to the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refures(UpdaterEventBean bean) {
        String name=bean.getmClassName();
        if (name.equals("HabitPublishChangeActivityAudioPublishAdapter")) {
            if (habitTaskFragment.isAdded()) {
                habitTaskFragment.notifyDataSetChanged();
            }
            if (draftFragment.isAdded()) {
                draftFragment.notifyDataSetChanged();
            }
        }else if(name.equals("HabitPublishActivity")){
            if (habitTaskFragment.isAdded()) {
                habitTaskFragment.notifyDataSetChanged();
            }
            if (draftFragment.isAdded()) {
                draftFragment.notifyDataSetChanged();
            }
        }else if(name.equals("DetailShua")){
            if (habitTaskFragment.isAdded()) {
                habitTaskFragment.notifyDataSetChanged();
            }
        }
    }


    @OnClick({R.id.titlebar_left_tv, R.id.titlebar_right_iv, R.id.titlebar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                finish();
                break;
            case R.id.titlebar_right_iv:
            case R.id.titlebar_right_tv:
                // classIds comes from shared preferences. When it is empty, a toast is shown and
                // the publish screen is not opened.
                String classIds = PreferencesUtils.getString(mContext, "classIds");
                if (classIds.isEmpty()) {
                    ToastUtils.show(mContext, R.string.no_class);
                    return;
                }
                Intent intent = new Intent(mContext, HabitPublishActivity.class);
                intent.putExtra("DigitalTraceTagId", DigitalTraceTagId);
                // onActivityResult never checks the request code and branches only on resultCode.
                startActivityForResult(intent, 12289);
                break;
        }
    }

    @Override
    public void onBackPressed() {
           finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 12291, an IsDraft extra picks the page: "1" shows page 1 and any other value shows
        // page 0. A personType extra then refreshes both lists with that type. For example,
        // IsDraft "1" with personType 2 moves to page 1 and calls notifyDataSetChanged(2) on each
        // added fragment.
        if (resultCode == 12291) {
            if (data != null) {
                if (data.hasExtra("IsDraft")) {
                    if (data.getStringExtra("IsDraft").equals("1")) {
                        vp_exploration.setCurrentItem(1);
                    } else {
                        vp_exploration.setCurrentItem(0);
                    }
                }
            }
            // personType falls back to 1 only if the extra is present but not stored as an int.
            if (data != null && data.hasExtra("personType")) {
                int personType = data.getIntExtra("personType", 1);
                if (habitTaskFragment.isAdded()) {
                    habitTaskFragment.notifyDataSetChanged(personType);
                }
                if (draftFragment.isAdded()) {
                    draftFragment.notifyDataSetChanged(personType);
                }
            }
        } else if (resultCode == 12292) {
            Debug.e("DRAFT_RESULT_CODE", "DRAFT_RESULT_CODE 执行");
            if (habitTaskFragment.isAdded()) {
                habitTaskFragment.notifyDataSetChanged();
            }
            if (draftFragment.isAdded()) {
                draftFragment.notifyDataSetChanged();
            }
        } else if (resultCode == 12293) {
            if (habitTaskFragment.isAdded()) {
                habitTaskFragment.notifyDataSetChanged();
            }
            if (draftFragment.isAdded()) {
                draftFragment.notifyDataSetChanged();
            }
        }
        // RESULT_OK is -1, which differs from the three custom codes, so at most one refresh block
        // runs per result even though this is a separate if.
        if (resultCode == RESULT_OK) {
            if (habitTaskFragment.isAdded()) {
                habitTaskFragment.notifyDataSetChanged();
            }
            if (draftFragment.isAdded()) {
                draftFragment.notifyDataSetChanged();
            }
        }

    }

    /**
     * Sets up pages and listeners once per onCreate; the pager adapter is created only here.
     */
    private void initView() {
        if (getIntent().hasExtra("DigitalTraceTagId")) {
            DigitalTraceTagId = getIntent().getStringExtra("DigitalTraceTagId");
        }
        titlebarNameTv.setText("习惯共育");
        rb_exploration.setText("习惯任务");
        // The add icon starts hidden and is shown again only when posting is allowed.
        titlebarRightIv.setVisibility(View.GONE);
        titlebarRightIv.setImageResource(R.drawable.jiahao);
        // With posting allowed and XIGUANTONGJI set, there are three pages: tasks, drafts and
        // totals. With posting only, there are two (tasks and drafts), and the draft button takes
        // the right-end background. Without posting, the tab group is hidden: XIGUANTONGJI gives
        // two pages (tasks and totals), otherwise there is one.
        boolean isCanPostTask = new GongNengControl().isCanPostTask();
        if (isCanPostTask) {
            rg_exploration.setVisibility(View.VISIBLE);
            titlebarRightIv.setVisibility(View.VISIBLE);
            titlebarRightTv.setText("发布");
            habitTaskFragment=HabitTaskFragment.newInstance();
            draftFragment=HabitTaskDraftFragment.newInstance();

            rb_draft.setVisibility(View.VISIBLE);
            if (UpdataControl.XIGUANTONGJI){
                totalFragment = HabitTaskTotalFragment.newInstance();
                rb_total.setVisibility(View.VISIBLE);
                vp_exploration.setAdapter(new PagerAdapter(getSupportFragmentManager(), 3));
            }else {
                rb_total.setVisibility(View.GONE);
                rb_draft.setBackground(mContext.getResources().getDrawable(R.drawable.exploration_right_btn_selector));
                vp_exploration.setAdapter(new PagerAdapter(getSupportFragmentManager(), 2));
            }

            // With at most three pages, a limit of two keeps every created page alive from any
            // position, so the fragment fields recorded by instantiateItem keep pointing at live
            // pages.
            vp_exploration.setOffscreenPageLimit(2);
        } else {
            titlebarRightTv.setVisibility(View.GONE);
            rg_exploration.setVisibility(View.GONE);
            habitTaskFragment=HabitTaskFragment.newInstance();
            rb_draft.setVisibility(View.GONE);
            titlebarRightIv.setVisibility(View.GONE);
            if (UpdataControl.XIGUANTONGJI){
                rb_total.setVisibility(View.VISIBLE);
                totalFragment = HabitTaskTotalFragment.newInstance();
                vp_exploration.setAdapter(new PagerAdapter(getSupportFragmentManager(), 2));
            }else {
                rb_total.setVisibility(View.GONE);
                vp_exploration.setAdapter(new PagerAdapter(getSupportFragmentManager(), 1));
            }
        }
        vp_exploration.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        titlebarNameTv.setText("习惯任务");
                        rb_exploration.setChecked(true);
                        rb_draft.setChecked(false);
                        rb_total.setChecked(false);
                        break;
                    case 1:
                        if (new GongNengControl().isCanPostTask()) {
                            titlebarNameTv.setText("草稿箱");
                            rb_draft.setChecked(true);
                            rb_total.setChecked(false);
                        } else {
                            titlebarNameTv.setText("学期统计");
                            rb_exploration.setChecked(false);
                            rb_draft.setChecked(false);
                            rb_total.setChecked(true);
                        }
                        break;
                    case 2:
                        titlebarNameTv.setText("学期统计");
                        rb_exploration.setChecked(false);
                        rb_draft.setChecked(false);
                        rb_total.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        rg_exploration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button back to its page: the total button goes to page 2 in the
                // three-page layout and to page 1 when posting is not allowed. Each branch
                // refreshes its fragment after switching, and the null checks cover pages that
                // were never built.
                switch (checkedId) {
                    case R.id.rb_exploration:
                        vp_exploration.setCurrentItem(0);
                        if (habitTaskFragment != null) {
                            habitTaskFragment.notifyDataSetChanged();
                        }
                        break;
                    case R.id.rb_draft:
                        vp_exploration.setCurrentItem(1);
                        if (draftFragment != null) {
                            draftFragment.notifyDataSetChanged(); //刷新列表
                        }
                        break;
                    case R.id.rb_total:
                        if (new GongNengControl().isCanPostTask()) {
                            vp_exploration.setCurrentItem(2);
                            if (totalFragment != null) {

                                totalFragment.notifyDataSetChanged();
                            }
                        } else {
                            vp_exploration.setCurrentItem(1);
                            if (totalFragment != null) {

                                totalFragment.notifyDataSetChanged(); //刷新列表
                            }
                        }
                        break;
                }
            }
        });
    }


    /**
     * Returns the prebuilt fragment instances, and instantiateItem records whichever instance the
     * pager shows (including ones restored after recreation), so refresh calls made through the
     * activity's fields reach the displayed pages.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter
    {
        /**
         * The fixed page count passed in by initView; it must match the layout that getItem
         * assumes.
         */
        private int size;

        public PagerAdapter(FragmentManager fm, int size)
        {
            super(fm);
            this.size = size;
        }

        @Override
        public int getCount()
        {
            return size;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // super.instantiateItem either returns a fragment restored from saved state or calls
            // getItem. Whichever type it returns overwrites the matching field.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof HabitTaskDraftFragment) {
                draftFragment = (HabitTaskDraftFragment) fragment;
            } else if (fragment instanceof HabitTaskTotalFragment) {
                totalFragment = (HabitTaskTotalFragment) fragment;
            } else if (fragment instanceof HabitTaskFragment) {
                habitTaskFragment = (HabitTaskFragment) fragment;
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position)
        {
            // Re-reads isCanPostTask instead of storing it, so the answer must stay the same as in
            // initView, or positions would map to the wrong fragments. Without posting, any
            // position after 0 returns totalFragment.
            boolean isCanPostTask = new GongNengControl().isCanPostTask();
            if (isCanPostTask){
                if (position == 0) {
                    return habitTaskFragment;
                } else if (position == 1) {
                    return draftFragment;
                } else {
                    return totalFragment;
                }
            }else {
                if (position == 0) {
                    return habitTaskFragment;
                } else if (position == 1) {
                    return totalFragment;
                } else {
                    return totalFragment;
                }
            }

        }
    }

}
