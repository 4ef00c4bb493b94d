/*
 * Hosts the leave list for the current user and opens a new leave form. onCreate binds the pen
 * click, registers with the default EventBus, wires back to finish, and picks the list fragment by
 * role. onDestroy unregisters, so this activity receives MyEvent only while it exists. An event
 * with isLeaveFinish set closes it on the main thread.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solderio.home.R;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.fragment.StudentLeaveListFragment;
import com.solderio.home.fragment.TeacherLeaveListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaveStudentList extends BaseFragmentActivity {
    private Context mContext;
    private TextView back;
    private Fragment slf;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_student_list);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        mContext = this;
        back = (TextView) findViewById(R.id.tv_back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataMy(MyEvent event) {
        if (event.isLeaveFinish()) {
            finish();
        }
    }

    @OnClick(R.id.tv_pen)
    public void toLeave() {
        // Role 16 opens LeaveStudent; every other role, 5 included, opens LeaveTeacher.
        if (mUser.getRoleId() == 16){
            //家长请假
            LeaveStudent.start(mContext);
        }else if (mUser.getRoleId() == 5){
            LeaveTeacher.start(mContext);
        }else{
            //其他角色
            LeaveTeacher.start(mContext);
        }
    }


    private void init() {
        if (mUser.getRoleId() == 16) {  //家长版
            // Role 16 gets StudentLeaveListFragment with first set before the commit, so the flag
            // is in place when the fragment starts. Every other role gets
            // TeacherLeaveListFragment.
            slf = new StudentLeaveListFragment();
            ((StudentLeaveListFragment) slf).first = true;
        } else {  //老师版
            slf = new TeacherLeaveListFragment();
        }



        // replace drops any fragment already in R.id.fragment. commit only schedules the
        // transaction, so the fragment attaches after onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, slf).commit();
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, LeaveStudentList.class));
    }
}
