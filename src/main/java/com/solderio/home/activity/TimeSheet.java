/*
 * Shows a two-page pager, with students at position 0 and teachers at 1, and tab buttons whose
 * colour and indicator views follow the current page whether it changes by swipe or by tap.
 * onCreate injects the views, builds the fragment list and adapter in init, and then initData
 * requests the time sheet through ApiClient.timeSheet. On a status of "200", the response's server
 * time, Students and Teachers objects are stored in public fields and init() is called on each
 * fragment. Any other status shows the response Message as a toast.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.fragment.StuTimeSheet;
import com.solderio.home.fragment.TeaTimeSheet;
import com.solderio.home.tools.StringUtilsExt;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class TimeSheet extends BaseFragmentActivity {
    /**
     * Adds no NEW_TASK flag, so this suits callers that are Activities.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TimeSheet.class);
        context.startActivity(intent);
    }

    private List<Fragment> data;
    @InjectView(R.id.teacherBu)
    public Button teacherBu;
    @InjectView(R.id.teacherViOn)
    public View teacherViOn;
    @InjectView(R.id.teacherViOff)
    public View teacherViOff;
    @InjectView(R.id.studentBu)
    public Button studentBu;
    @InjectView(R.id.studentViOn)
    public View studentViOn;
    @InjectView(R.id.studentViOff)
    public View studentViOff;
    @InjectView(R.id.page)
    public ViewPager page;
    @InjectView(R.id.tv_back)
    public TextView tv_back;
    /**
     * These three stay null until a successful response fills them.
     */
    public String sysTime;
    public JSONObject stuList;
    public JSONObject teaList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sheet_list);
        ButterKnife.inject(this);

        // The list must exist before init adds the fragments to it.
        data = new ArrayList<Fragment>();
        init();
        initData();
    }

    /**
     * These start as the instances init creates; MyPageAdapter may replace them with the ones the
     * pager really shows.
     */
    private Fragment student;
    private Fragment teacher;

    private void init() {

        student = new StuTimeSheet();
        teacher = new TeaTimeSheet();

        data.add(student);
        data.add(teacher);

        FragmentManager fm = getSupportFragmentManager();
        // Page order comes from data: student first and teacher second, which matches the 0/1
        // checks in onPageSelected and in the button handlers.
        page.setAdapter(new MyPageAdapter(fm));
        page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // A swipe updates the tab highlighting: page 0 highlights the student tab, and any
                // other page highlights the teacher tab.
                if (arg0 == 0) {
                    setTabButton(true);
                } else {
                    setTabButton(false);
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

    private void initData() {
        ApiClient.timeSheet(this, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Status is compared as text. If it is missing, optString yields an empty string,
                // so the else branch toasts the Message, which is itself empty when absent.
                String code = response.optString("Status");
                JSONObject obj = response.optJSONObject("Data");
                if ("200".equals(code)) {
                    // Without a Data object nothing happens: there is no toast, and the fragments'
                    // init() is not called.
                    if (obj != null) {
                        // The server's Now value is parsed and rewritten as yyyy-MM-dd HH:mm:ss.
                        Date sTime = StringUtilsExt.parseDate(obj.optString("Now"), null);
                        sysTime = StringUtilsExt.getDate(sTime, "yyyy-MM-dd HH:mm:ss");
                        // optJSONObject gives null when a key is missing, so stuList or teaList
                        // can stay null even after a successful response, and both are set before
                        // the fragments' init() calls that follow.
                        stuList = obj.optJSONObject("Students");
                        teaList = obj.optJSONObject("Teachers");
                        ((StuTimeSheet) student).init();
                        ((TeaTimeSheet) teacher).init();
                    }
                } else {
                    String msg = response.optString("Message");
                    Toast.makeText(TimeSheet.this, msg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A failure without a JSON body is ignored with no message.
                if (errorResponse == null) {
                    return;
                }
                Toast.makeText(TimeSheet.this, errorResponse.toString(), Toast.LENGTH_LONG).show();
            }
        });

    }

    @OnClick(R.id.studentBu)
    public void onStudentList(Button studentList) {
        // Sets the highlight directly instead of relying only on the page listener, so the tabs
        // look right even when page 0 is already current.
        setTabButton(true);
        page.setCurrentItem(0);
    }

    @OnClick(R.id.teacherBu)
    public void onTeacherList(Button teacherList) {
        setTabButton(false);
        page.setCurrentItem(1);
    }

    @OnClick(R.id.tv_back)
    public void onClose() {
        finish();
    }

    /**
     * Serves the fragment instances created in init(), and keeps student and teacher pointing at the
     * instances the pager actually shows, the same objects that initData calls init() on.
     */
    class MyPageAdapter extends FragmentPagerAdapter {

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            // Returns the instance already in data rather than creating one; FragmentPagerAdapter
            // calls this only when it has no fragment for the position.
            return data.get(arg0);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment f = (Fragment) super.instantiateItem(container, position);
            if (f instanceof StuTimeSheet) {
                student = f;
            } else if (f instanceof TeaTimeSheet) {
                teacher = f;
            }
            return f;
        }

        @Override
        public int getCount() {
            return data.size();
        }

    }

    /**
     * true shows the student tab in orange (246, 123, 24) with its on indicator visible and its
     * off indicator gone, and the teacher tab in black with the reverse; false swaps the two.
     */
    private void setTabButton(boolean isStu) {
        if (isStu) {
            studentBu.setTextColor(Color.rgb(246, 123, 24));
            studentViOn.setVisibility(View.VISIBLE);
            studentViOff.setVisibility(View.GONE);
            teacherBu.setTextColor(Color.rgb(0, 0, 0));
            teacherViOn.setVisibility(View.GONE);
            teacherViOff.setVisibility(View.VISIBLE);
        } else {
            studentBu.setTextColor(Color.rgb(0, 0, 0));
            studentViOn.setVisibility(View.GONE);
            studentViOff.setVisibility(View.VISIBLE);
            teacherBu.setTextColor(Color.rgb(246, 123, 24));
            teacherViOn.setVisibility(View.VISIBLE);
            teacherViOff.setVisibility(View.GONE);
        }
    }

}
