/*
 * Pages through the user's habits with one MyHabitItemFragment per habit, all built once in the
 * constructor. Each time a page is instantiated, three callbacks are attached to its fragment
 * before the base class adds it. Delete posts a HabitEventDele on the default EventBus for a
 * subscriber to handle. Sign-in shows a toast if the habit is already signed; otherwise it opens
 * the publish screen or the task list screen. Item click opens HabitDetailActivity. The trace tag
 * id and unique key given at construction go into every screen launched.
 */
package com.solderio.home.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.solderio.home.AppContext;
import com.solderio.home.api.Debug;
import com.solderio.home.api.RequestJsonKing;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.habit.HabitDetailActivity;
import com.solderio.home.habit.HabitSignPubLishActivity;
import com.solderio.home.habit.HabitSignTaskListActivity;
import com.solderio.home.habit.bean.HabitEventDele;
import com.solderio.home.habit.bean.HabitListBean;
import com.solderio.home.habit.fragment.MyHabitItemFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class  MyFragmentStatePager extends FragmentStatePagerAdapter {

    /**
     * Fragments are created once, in habit order. getCount reads mHabits directly while the pages
     * come from this list, so the two must stay the same size.
     */
    private List<MyHabitItemFragment> myFragments = new ArrayList<>();
    public Context mContext;
    public List<HabitListBean.DataBean> mHabits;
    /**
     * Passed unchanged to every activity this pager starts.
     */
    private String DigitalTraceTagId = "";
    private String UniqueKey = "";
    private HashMap<String, String> SignInBody;
    /**
     * Id and name of the habit most recently tapped for sign-in; each tap overwrites them.
     */
    private int customIdSign;
    private String customNameSign;
    private HashMap<String, String> RemoveMyHabitsBody;


    public MyFragmentStatePager(Context context, FragmentManager fm, List<HabitListBean.DataBean> habits, String digitalTraceTagId, String uniqueKey) {
        super(fm);
        mContext = context;
        mHabits = habits;
        this.DigitalTraceTagId = digitalTraceTagId;
        this.UniqueKey = uniqueKey;

        // A null or empty habit list creates no fragments.
        if (habits != null && habits.size() > 0) {
            for (int i = 0; i < habits.size(); i++) {
                // Each fragment receives its position i and its habit bean.
                myFragments.add(new MyHabitItemFragment(i, habits.get(i)));
            }

        }

    }

    @Override
    public Fragment getItem(int i) {
        return myFragments.get(i);
    }

    @Override
    public int getItemPosition(Object object) {
        // Existing pages are never removed or repositioned when the adapter is notified of a data
        // change.
        return POSITION_UNCHANGED;
    }

    @Override
    public int getCount() {
        return mHabits.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A NullPointerException from the base class is only logged, so paging continues instead
        // of crashing; finishUpdate below does the same.
        try {
            super.destroyItem(container, position, object);

        } catch (NullPointerException e) {
            Debug.d("MyFragmentStatePager", "Catch the NullPointerException in FragmentPagerAdapter.destroyItem");
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);

        } catch (NullPointerException e) {
            Debug.d("MyFragmentStatePager", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Uses the prebuilt fragment for this position and attaches its callbacks each time the
        // page is instantiated.
        MyHabitItemFragment item = myFragments.get(position);
        item.setOnDeleteListener(new MyHabitItemFragment.OnDeleteListener() {
            @Override
            public void delete(HabitListBean.DataBean habits, int i) {
                HabitEventDele delete = new HabitEventDele();
                delete.setmDataBean(habits);
                delete.setPosition(i);
                // The event carries both the habit and its index so the subscriber can find the
                // entry to remove.
                EventBus.getDefault().post(delete);
            }
        });
        item.setOnQianDaoListener(new MyHabitItemFragment.OnQianDaoListener() {
            @Override
            public void qiandao(HabitListBean.DataBean habitListBean, int i) {
                // The id, name and signed flag are read from mHabits at index i, while the routing
                // below uses the bean passed in.
                customIdSign = mHabits.get(i).getCustomId();
                customNameSign = mHabits.get(i).getHname();
                SignInBody = RequestJsonKing.SignInParams(customIdSign + "");
                Debug.e("SignInBody", mHabits.get(i).getCustomId() + "        " + RequestJsonKing.getToken(AppContext.appContext));

                // A signed habit only shows a toast. Otherwise getGetIsBelongTask decides the
                // target: 0 opens the publish screen with "-1" as the ids, 1 passes the habit's
                // own hids, and any other value opens the task list screen with the unique key.
                if (mHabits.get(i).isIsSigned()) {
                    ToastUitl.showShort("您已签到");
                } else {
                    if (habitListBean.getGetIsBelongTask() == 0) {
                        HabitSignPubLishActivity.starthasDigitalTraceTagId(mContext, false, "-1", customIdSign + "", DigitalTraceTagId, habitListBean.getHabitCategory() + "");

                    } else if (habitListBean.getGetIsBelongTask() == 1) {
                        HabitSignPubLishActivity.starthasDigitalTraceTagId(mContext, false, habitListBean.getHids(), customIdSign + "", DigitalTraceTagId, habitListBean.getHabitCategory() + "");
                    } else {
                        HabitSignTaskListActivity.start(mContext, habitListBean.getHids(), DigitalTraceTagId, UniqueKey);
                    }
                }

            }
        });
        item.setOnItemClickListener(new MyHabitItemFragment.OnItemClickListener() {
            @Override
            public void itemClick(HabitListBean.DataBean habits, int i) {
                // All extras are strings: isShowQD is "false" for an already signed habit and
                // "true" otherwise.
                Intent intent = new Intent(mContext, HabitDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("customId", String.valueOf(mHabits.get(i).getCustomId()));
                bundle.putString("isShowQD", mHabits.get(i).isIsSigned() ? "false" : "true");
                bundle.putString("DigitalTraceTagId", DigitalTraceTagId + "");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });


        // The base class adds the fragment, which it obtains through getItem, so the callbacks
        // above are already attached when it is shown.
        return super.instantiateItem(container, position);
    }
}
