/*
 * Shows leave lists in a ViewPager with up to three pages: teacher, student and kindergarten. Each
 * page has a tab button with an on and an off indicator view. onCreate injects the views,
 * registers with EventBus and then builds the page list in init, which reads the organization type
 * to decide whether the kindergarten page exists. Tab clicks and page swipes both end in
 * setTabButton, so the tab highlight follows the pager either way. A MyEvent flagged as
 * leave-finished closes the screen, and the pen view opens a leave form chosen by the user's role.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.fragment.KindergartenLeaveListFragment;
import com.solderio.home.fragment.StudentLeaveListFragment;
import com.solderio.home.fragment.TeacherLeaveListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaveTeacherList extends BaseFragmentActivity {


    public Button teacherBu;
    public View teacherViOn;
    public View teacherViOff;
    public Button studentBu;
    public View studentViOn;
    public View studentViOff;
    public RelativeLayout kindergartenRl;
    public Button kindergartenBu;
    public View kindergartenViOn;
    public View kindergartenViOff;
    public ViewPager page;
	public TextView tv_back;
	
	/**
	 * Backing list for the pager adapter, in teacher, student, kindergarten order, so page indexes
	 * match setTabButton's tab numbers; it holds two fragments, or three when the kindergarten
	 * page is enabled.
	 */
	private List<Fragment> data = new ArrayList<Fragment>();
	private Fragment teacher;
	private Fragment student;
	private KindergartenLeaveListFragment kindergarten;
    private int orgType;

    private Context mContext;


	/**
	 * Starts the screen with no extras; what it shows depends on the logged-in user's config read
	 * in init.
	 */
	public static void start(Context contex){
        Intent intent = new Intent(contex, LeaveTeacherList.class);
        contex.startActivity(intent);
    }
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_teacher_list);
        // Must run before init, which touches kindergartenRl and page; without it those fields
        // would still be null.
        ButterKnife.inject(this);
        // Paired with the unregister in onDestroy so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        mContext = this;
        init();
    }

    /**
     * Delivered on the main thread, so finish can be called directly; events without the
     * leave-finish flag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataMy(MyEvent event) {
        if(event.isLeaveFinish()){
            finish();
        }
    }
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

    private void init() {
        orgType = mConfig.getUser().getOrgType();
    	teacher = new TeacherLeaveListFragment();
        student = new StudentLeaveListFragment();
        Bundle bundle = new Bundle();
        // The student list is created with its cancel option turned off for this screen.
        bundle.putBoolean("isShowCancle", false);
        student.setArguments(bundle);
        // Created even when orgType is 0, but added to the pager only when the kindergarten page
        // is enabled.
        kindergarten = new KindergartenLeaveListFragment();
        data.add(teacher);
        data.add(student);

        // 机构类型不为0时才显示全园列表
        if (orgType != 0){
            data.add(kindergarten);
            // Hiding the container removes the kindergarten tab from the header so the header
            // matches a two-page pager.
            kindergartenRl.setVisibility(View.VISIBLE);
        } else {
            kindergartenRl.setVisibility(View.GONE);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        MyPageAdapter mpa = new MyPageAdapter(fragmentManager);
        page.setAdapter(mpa);
        // Keeps the tabs in step with swipes; any position above 1 maps to the kindergarten tab,
        // which is reachable only when the third page exists.
        page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                if (pos == 0) {
                	setTabButton(0);
                } else if (pos == 1) {
                	setTabButton(1);
                } else {
                	setTabButton(2);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Role 16 opens the student leave form; role 5 and every other role open the teacher leave
     * form.
     */
    public void toLeave(){
    	if (mUser.getRoleId() == 16){
    		com.solderio.home.activity.LeaveStudent.start(mContext);
    	}else if (mUser.getRoleId() == 5){
            com.solderio.home.activity.LeaveTeacher.start(mContext);
        }else {
    		com.solderio.home.activity.LeaveTeacher.start(mContext);
        }
    }

    /**
     * Serves fragments straight from data, so the page count is whatever init put into the list.
     */
    class MyPageAdapter extends FragmentPagerAdapter {

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            return data.get(arg0);
        }

        @Override
        public int getCount() {
        		return data.size();
        }

    }

    /**
     * Highlights the tab first and then moves the pager; if the page actually changes,
     * onPageSelected calls setTabButton again with the same index, which sets the same state.
     */
    public void onTeacherList(Button button) {
        setTabButton(0);
        page.setCurrentItem(0);
    }

    public void onStudentList(Button button) {
    	setTabButton(1);
        page.setCurrentItem(1);
    }

    /**
     * Index 2 exists only when init added the kindergarten page; otherwise this tab's container is
     * hidden.
     */
    public void onKingdergartenList(Button button) {
    	setTabButton(2);
        page.setCurrentItem(2);
    }

	/**
	 * Closes the screen without setting a result.
	 */
	public void onClose(){
		finish();
	}

    /**
     * 切换标签
     */
    private void setTabButton(int tab) {
        // Tab 0 highlights teacher, 1 student, and any other value kindergarten. The selected
        // button turns orange, rgb(246, 123, 24), with its on indicator shown, and the other two
        // turn black with their off indicators shown. All three tabs are set on every call, so no
        // earlier highlight survives.
        if (tab == 0) {
            studentBu.setTextColor(Color.rgb(0, 0, 0));
            studentViOn.setVisibility(View.GONE);
            studentViOff.setVisibility(View.VISIBLE);
            teacherBu.setTextColor(Color.rgb(246, 123, 24));
            teacherViOn.setVisibility(View.VISIBLE);
            teacherViOff.setVisibility(View.GONE);

            kindergartenBu.setTextColor(Color.rgb(0, 0, 0));
            kindergartenViOn.setVisibility(View.GONE);
            kindergartenViOff.setVisibility(View.VISIBLE);
        } else if (tab == 1) {
            studentBu.setTextColor(Color.rgb(246, 123, 24));
            studentViOn.setVisibility(View.VISIBLE);
            studentViOff.setVisibility(View.GONE);
            teacherBu.setTextColor(Color.rgb(0, 0, 0));
            teacherViOn.setVisibility(View.GONE);
            teacherViOff.setVisibility(View.VISIBLE);

            kindergartenBu.setTextColor(Color.rgb(0, 0, 0));
            kindergartenViOn.setVisibility(View.GONE);
            kindergartenViOff.setVisibility(View.VISIBLE);
        }else {
            kindergartenBu.setTextColor(Color.rgb(246, 123, 24));
            kindergartenViOn.setVisibility(View.VISIBLE);
            kindergartenViOff.setVisibility(View.GONE);

            teacherBu.setTextColor(Color.rgb(0, 0, 0));
            teacherViOn.setVisibility(View.GONE);
            teacherViOff.setVisibility(View.VISIBLE);
            studentBu.setTextColor(Color.rgb(0, 0, 0));
            studentViOn.setVisibility(View.GONE);
            studentViOff.setVisibility(View.VISIBLE);
        }
    }

}
