/*
 * Hosts a paged exploration screen. Users with role id 5 to 9 get three pages (list, drafts,
 * statistics); everyone else gets two (list, statistics). Pages and radio buttons are kept in step
 * in both directions: a swipe updates the title, edit button and checked radio, and a radio tap
 * moves the pager. The edit button opens the publish screen for a result. The returned result code
 * decides which fragments refresh and whether an update event is posted.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.PreferencesUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.R;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.event.EventCustom;
import com.solderio.home.fragment.ExplorationDraftFragment;
import com.solderio.home.fragment.ExplorationFragment;
import com.solderio.home.fragment.ExplorationTotalFragment;
import com.solderio.home.tools.ToastUtils;

public class PaternityExplorationActivity extends BaseFragmentActivity {


    public TextView tv_title;

    public TextView tv_edit;

    public ViewPager vp_exploration;

    public RadioGroup rg_exploration;

    public RadioButton rb_exploration;

    public RadioButton rb_draft;

    public RadioButton rb_total;


    private ExplorationFragment explorationFragment;
    private ExplorationDraftFragment draftFragment;
    private ExplorationTotalFragment totalFragment;
    private Context mContext;
    /**
     * Stays empty unless the two-argument start was used. A non-empty value is the only condition
     * for posting the update event in onActivityResult.
     */
    private String DigitalTraceTagId = "";
    public static void start(Context context) {
        Intent intent = new Intent(context, PaternityExplorationActivity.class);
        context.startActivity(intent);
    }

    /**
     * The tag travels as the "DigitalTraceTagId" extra, which onCreate reads back under the same
     * key.
     */
    public static void start(Context context,String DigitalTraceTagId) {
        Intent intent = new Intent(context, PaternityExplorationActivity.class);
        intent.putExtra("DigitalTraceTagId",DigitalTraceTagId);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paternity_exploration);
        mContext = this;
        // Must come after setContentView so the view fields exist before initView uses them.
        ButterKnife.inject(this);

        if(getIntent() != null){
            if(getIntent().hasExtra("DigitalTraceTagId"))
                DigitalTraceTagId = getIntent().getStringExtra("DigitalTraceTagId");

        }
        // Runs after the tag is read, because the pager listeners set up there and the result
        // handling rely on the fields being ready.
        initView();
    }

    public void back() {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }


    /**
     * Publishing is blocked with a toast when the "classIds" preference is empty. Otherwise the
     * publish screen opens with an empty taskId, which starts a new task rather than editing one.
     */
    public void edit() {
        if (PreferencesUtils.getString(mContext, "classIds").isEmpty()) {
            ToastUtils.show(mContext, R.string.no_class);
        } else {
            Intent intent = new Intent(mContext, ExplorationPublishActivity.class);
            intent.putExtra("taskId","");
            // onActivityResult branches on the result code alone; request code 12289 is never
            // inspected.
            startActivityForResult(intent,12289);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 12291 refreshes the list page, 12292 refreshes drafts, and 12293 refreshes both.
        // The isAdded checks skip fragments the pager has not attached.
        if(resultCode == 12291 && explorationFragment.isAdded()){
            explorationFragment.notifyDataSetChanged();
            // The event is posted only when the screen was started with a trace tag.
            if(!DigitalTraceTagId.equals("")) {
                new EventCustom().Builder().setModluId(1).setUpdataTimeTasks(true).eventPost();
            }
        }else if(resultCode == 12292 && draftFragment.isAdded()){
            draftFragment.notifyDataSetChanged();
        }else if(resultCode == 12293){
            if(explorationFragment.isAdded()){
                explorationFragment.notifyDataSetChanged();
            }
            if(draftFragment.isAdded()){
                draftFragment.notifyDataSetChanged();
            }
            if(!DigitalTraceTagId.equals("")) {
                new EventCustom().Builder().setModluId(1).setUpdataTimeTasks(true).eventPost();
            }
        }

    }

    private void initView() {

        tv_title.setText(AppConfig.MENU_PATERNITY_EXPLORATION);

        rb_exploration.setText(AppConfig.MENU_PATERNITY_EXPLORATION);

        // Role ids 5, 6, 7, 8 and 9 get the draft page and the edit button; any other role gets
        // neither.
        if (mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7 || mUser.getRoleId() == 8 || mUser.getRoleId() == 9) {
            explorationFragment = ExplorationFragment.newInstance();
            draftFragment = ExplorationDraftFragment.newInstance();
            totalFragment = ExplorationTotalFragment.newInstance();
            rb_draft.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.VISIBLE);
            vp_exploration.setAdapter(new PagerAdapter(getSupportFragmentManager(), 3));
            // With three pages, a limit of 2 keeps every page alive whichever one is shown, so the
            // fragments stay added and can be refreshed from onActivityResult.
            vp_exploration.setOffscreenPageLimit(2);
        } else {
            explorationFragment = ExplorationFragment.newInstance();
            totalFragment = ExplorationTotalFragment.newInstance();
            rb_draft.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
            // In the two-page layout draftFragment stays null, and the pager's default limit of
            // one neighbour already covers both pages.
            vp_exploration.setAdapter(new PagerAdapter(getSupportFragmentManager(), 2));
        }

        //设置事件
        vp_exploration.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // In the two-page adapter, the second page is the statistics page.
                switch ((draftFragment == null && i == 1) ? 2 : i) {
                    case 0:
                        tv_title.setText(AppConfig.MENU_PATERNITY_EXPLORATION);
                        // On the list page the edit button is shown only for role 9, even though
                        // initView showed it for roles 5 to 8 as well.
                        tv_edit.setVisibility((mUser.getRoleId() == 9) ? View.VISIBLE : View.GONE);
                        rb_exploration.setChecked(true);
                        rb_draft.setChecked(false);
                        rb_total.setChecked(false);
                        break;
                    case 1:
                        tv_title.setText("草稿箱");
                        tv_edit.setVisibility(View.VISIBLE);
                        rb_exploration.setChecked(false);
                        rb_draft.setChecked(true);
                        rb_total.setChecked(false);
                        break;
                    case 2:
                        tv_title.setText("数据统计");
                        tv_edit.setVisibility(View.GONE);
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

        // A checked radio moves the pager, and onPageSelected then sets the checked states again.
        // In the two-page layout, index 2 is beyond the last page, so ViewPager clamps it to index
        // 1, the statistics page.
        rg_exploration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_exploration:
                        vp_exploration.setCurrentItem(0);
                        break;
                    case R.id.rb_draft:
                        vp_exploration.setCurrentItem(1);
                        break;
                    case R.id.rb_total:
                        vp_exploration.setCurrentItem(2);
                        break;
                }
            }
        });

    }

    /**
     * Hands out the fragment instances built in initView instead of creating new ones. getItem
     * therefore returns the same objects that onActivityResult refreshes.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        private int size;

        public PagerAdapter(FragmentManager fm, int size) {
            super(fm);
            this.size = size;
        }

        @Override
        public int getCount() {
            return size;
        }

        @Override
        public Fragment getItem(int i) {
            // The size chosen in initView selects the mapping. With 2 pages, index 1 is
            // statistics; with 3 pages, it is drafts.
            if (size == 2) {
                if (i == 0) {
                    return explorationFragment;
                } else {
                    return totalFragment;
                }
            } else {
                if (i == 0) {
                    return explorationFragment;
                } else if (i == 1) {
                    return draftFragment;
                } else {
                    return totalFragment;
                }
            }
        }
    }

}
