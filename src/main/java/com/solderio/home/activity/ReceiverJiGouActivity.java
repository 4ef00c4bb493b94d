/*
 * Screen for choosing receivers across up to three tabs, each backed by its own fragment in a
 * single container. onCreate binds the views, keeps the launching intent's extras bundle and runs
 * initData. initData decides which tabs are visible from the user's sub-organization and
 * sub-kindergarten counts, reuses any fragments the manager restored, and shows the first tab.
 * Checking a radio button swaps fragments through turnToFragment, which records the shown one in
 * mCurrentFragment. Complete passes the same bundle to each fragment, then returns the launching
 * intent carrying that bundle as a RESULT_OK result.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.fragment.receiverjigou.ReceiverBenJiGouFragment;
import com.solderio.home.fragment.receiverjigou.ReceiverXiaShuJiGouFragment;
import com.solderio.home.fragment.receiverjigou.ReceiverXiaShuYouErYuanFragment;
import com.solderio.home.view.MyFrameLayout;
import com.solderio.home.view.MyRadioGroup;

import java.util.HashMap;

public class ReceiverJiGouActivity extends BaseFragmentActivity {

    @InjectView(R.id.sender_close)
    public TextView sender_close;
    @InjectView(R.id.tv_complete)
    public TextView tv_complete;
    @InjectView(R.id.tab_content)
    public MyFrameLayout tab_content;
    @InjectView(R.id.bottom_linear)
    public LinearLayout bottom_linear;
    @InjectView(R.id.bottomRg)
    public MyRadioGroup bottomRg;
    @InjectView(R.id.rbOne)
    public RadioButton rbOne;
    @InjectView(R.id.rbTwo)
    public RadioButton rbTwo;
    @InjectView(R.id.rbThree)
    public RadioButton rbThree;

    /**
     * getIntentData replaces this with the launching intent, which is also the intent sent back as
     * the result.
     */
    private Intent mIntent = new Intent();
    /**
     * Extras of the launching intent; the same object is passed to all three fragments in Complete
     * and then returned to the caller.
     */
    private Bundle mBundle;
    private ReceiverBenJiGouFragment fragmenft1;//本机构选人
    private ReceiverXiaShuJiGouFragment fragmenft2;//下属机构
    private ReceiverXiaShuYouErYuanFragment fragmenft3;//下属幼儿园
    /**
     * Fragment last passed to turnToFragment as its target; it becomes the from side of the next
     * switch.
     */
    private Fragment mCurrentFragment;
    private FragmentManager fm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sender_jigou);
        // Views must be injected before initData runs, because initData sets visibility on rbTwo
        // and rbThree and a listener on bottomRg.
        ButterKnife.inject(this);
        mContext = this;
        // initData needs fm for its tag lookups and for turnToFragment, so it is set before that
        // call.
        fm = getFragmentManager();
        getIntentData();
        initData();
    }

    /**
     * 获取intent数据
     */
    private void getIntentData() {
        // Complete calls containsKey on mBundle without a null check, so this screen expects to be
        // started with extras.
        mIntent = getIntent();
        mBundle = mIntent.getExtras();
    }

    @OnClick(R.id.sender_close)
    public void back() {
        finish();
    }

    /**
     * Each fragment that exists is given the shared bundle before the bundle is logged and
     * returned; fragment three uses its own method name for the same step. The bundle is then put
     * back on the launching intent, so the caller reads its contents from the RESULT_OK intent.
     */
    @OnClick(R.id.tv_complete)
    public void Complete() {
        if (fragmenft1 != null) {
            fragmenft1.Complete(mBundle);
            Debug.e("fragmenft1", "fragmenft1执行");
        }

        if (fragmenft2 != null) {
            fragmenft2.Complete(mBundle);
            Debug.e("fragmenft2", "fragmenft2执行");
        }

        if (fragmenft3 != null) {
            fragmenft3.tijiaoYouErYuan(mBundle);
            Debug.e("fragmenft3", "fragmenft3执行");
        }

        // These checks only log keys that are present; absent keys are skipped, and nothing else
        // depends on the logging.
        if (mBundle.containsKey("OrgRoleIds")) {
            Debug.e("OrgRoleIds", mBundle.getStringArrayList("OrgRoleIds") + "");
        }
        if (mBundle.containsKey("OrgDutyIds")) {
            Debug.e("OrgDutyIds", mBundle.getStringArrayList("OrgDutyIds") + "");
        }
        if (mBundle.containsKey("OrgVirtualIdIds")) {
            Debug.e("OrgVirtualIdIds", mBundle.getStringArrayList("OrgVirtualIdIds") + "");
        }
        if (mBundle.containsKey("OrgUserIds")) {
            Debug.e("OrgUserIds", mBundle.getStringArrayList("OrgUserIds") + "");
        }
        if (mBundle.containsKey("OrgMap")) {
            Debug.e("OrgMap", (HashMap) mBundle.getSerializable("OrgMap") + "");
        }

        if (mBundle.containsKey("KindId")) {
            Debug.e("KindId", mBundle.getIntegerArrayList("KindId") + "");
        }
        if (mBundle.containsKey("KindRoleIds")) {
            Debug.e("KindRoleIds", mBundle.getStringArrayList("KindRoleIds") + "");
        }
        if (mBundle.containsKey("KindUserIds")) {
            Debug.e("KindUserIds", mBundle.getStringArrayList("KindUserIds") + "");
        }

        // putExtras copies the bundle's entries into mIntent, which is the intent this activity
        // was started with.
        mIntent.putExtras(mBundle);
        setResult(Activity.RESULT_OK, mIntent);
        finish();

    }

    public void initData() {
        // Tab choice comes from the user's counts. For example, subOrgCount 3 with subKindCount 0
        // takes the second branch: tab two is shown and tab three is gone. Every branch builds all
        // three fragments, and only the visibility differs; rbOne is never hidden here. When both
        // counts are zero, no branch runs and the fields stay null unless a fragment is restored
        // below.
        if (mUser.getSubOrgCount() > 0 && mUser.getSubKindCount() > 0) {
            fragmenft1 = new ReceiverBenJiGouFragment();
            fragmenft2 = new ReceiverXiaShuJiGouFragment();
            fragmenft3 = new ReceiverXiaShuYouErYuanFragment();
            rbTwo.setVisibility(View.VISIBLE);
            rbThree.setVisibility(View.VISIBLE);
        } else if (mUser.getSubOrgCount() > 0 && mUser.getSubKindCount() == 0) {
            fragmenft1 = new ReceiverBenJiGouFragment();
            fragmenft2 = new ReceiverXiaShuJiGouFragment();
            fragmenft3 = new ReceiverXiaShuYouErYuanFragment();
            rbTwo.setVisibility(View.VISIBLE);
            rbThree.setVisibility(View.GONE);
        } else if (mUser.getSubOrgCount() == 0 && mUser.getSubKindCount() > 0) {
            fragmenft1 = new ReceiverBenJiGouFragment();
            fragmenft2 = new ReceiverXiaShuJiGouFragment();
            fragmenft3 = new ReceiverXiaShuYouErYuanFragment();
            rbTwo.setVisibility(View.GONE);
            rbThree.setVisibility(View.VISIBLE);
        }
        // After recreation, use the instances the manager restored under their tags.
        Fragment restored = fm.findFragmentByTag(ReceiverBenJiGouFragment.class.getSimpleName());
        // A restored instance replaces the newly built one, so Complete and tab switching act on
        // the fragment the manager actually holds. The tags are the simple class names that
        // turnToFragment uses when adding.
        if (restored != null)
            fragmenft1 = (ReceiverBenJiGouFragment) restored;
        restored = fm.findFragmentByTag(ReceiverXiaShuJiGouFragment.class.getSimpleName());
        if (restored != null)
            fragmenft2 = (ReceiverXiaShuJiGouFragment) restored;
        restored = fm.findFragmentByTag(ReceiverXiaShuYouErYuanFragment.class.getSimpleName());
        if (restored != null)
            fragmenft3 = (ReceiverXiaShuYouErYuanFragment) restored;

        // Each case switches to that tab's fragment, then gives the checked button the bg6 shape
        // with white text and the other two the bg5 shape with black333 text.
        bottomRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbOne:
                    turnToFragment(mCurrentFragment, fragmenft1);
                    rbOne.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_audit_item_bg6));
                    rbOne.setTextColor(AppContext.appContext.getResources().getColor(R.color.white));
                    rbTwo.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_audit_item_bg5));
                    rbTwo.setTextColor(AppContext.appContext.getResources().getColor(R.color.black333));
                    rbThree.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_audit_item_bg5));
                    rbThree.setTextColor(AppContext.appContext.getResources().getColor(R.color.black333));
                    break;

                case R.id.rbTwo:
                    turnToFragment(mCurrentFragment, fragmenft2);
                    rbOne.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_audit_item_bg5));
                    rbOne.setTextColor(AppContext.appContext.getResources().getColor(R.color.black333));
                    rbTwo.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_audit_item_bg6));
                    rbTwo.setTextColor(AppContext.appContext.getResources().getColor(R.color.white));
                    rbThree.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_audit_item_bg5));
                    rbThree.setTextColor(AppContext.appContext.getResources().getColor(R.color.black333));
                    break;

                case R.id.rbThree:
                    turnToFragment(mCurrentFragment, fragmenft3);
                    rbOne.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_audit_item_bg5));
                    rbOne.setTextColor(AppContext.appContext.getResources().getColor(R.color.black333));
                    rbTwo.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_audit_item_bg5));
                    rbTwo.setTextColor(AppContext.appContext.getResources().getColor(R.color.black333));
                    rbThree.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_audit_item_bg6));
                    rbThree.setTextColor(AppContext.appContext.getResources().getColor(R.color.white));
                    break;
            }
        });

        // On first launch nothing is registered under fragment one's tag, so turnToFragment finds
        // no from fragment and simply adds it. Passing the same object as from and to is expected
        // here.
        mCurrentFragment = fragmenft1;
        turnToFragment(mCurrentFragment, fragmenft1);
    }

    /**
     * 添加Fragment
     */
    public void turnToFragment(Fragment from, Fragment to) {
        mCurrentFragment = to;
        Fragment fromFragment = fm.findFragmentByTag(from.getClass().getSimpleName());
        Fragment toFragment = fm.findFragmentByTag(to.getClass().getSimpleName());
        if (null != toFragment)
            to = toFragment;
        FragmentTransaction ft = fm.beginTransaction();
        if (!to.isAdded()) {
            if (fromFragment == null)
                ft.add(R.id.tab_content, to, to.getClass().getSimpleName());
            else
                ft.hide(fromFragment).add(R.id.tab_content, to, to.getClass().getSimpleName());
        } else {
            if (fromFragment == null)
                ft.show(to);
            else
                ft.hide(fromFragment).show(to);
        }
        // commit schedules the transaction on the main thread rather than applying it immediately.
        ft.commit();
    }

}
