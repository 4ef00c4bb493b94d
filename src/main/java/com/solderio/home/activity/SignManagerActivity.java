/*
 * Hosts the application page and the record page in a ViewPager. Users with role id 9, 10 or 12
 * get both pages and a radio group to switch between them; everyone else gets the record page
 * only. cutDay from the intent picks the starting page and whether the submit view shows on the
 * first page. submitApply posts the request fragment's selection, and on reply 4097 the handler
 * reloads that fragment, moves to the record page and calls setSelect on it. Page selection and
 * the radio buttons drive each other, so both stay in step.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.fragment.SignRecordFragment;
import com.solderio.home.fragment.SignRequestFragment;
import com.solderio.home.tools.ToastUtils;

import java.util.List;

public class SignManagerActivity extends BaseFragmentActivity
{
    private AppHandler handler;

    private Context mContext;
    private DialogFragment progressDialog;
    /**
     * Created only in initMult, so submitApply, refreshRequestFragment and the 4097 branch rely on
     * two-page mode.
     */
    private SignRequestFragment requestFragment;
    private SignRecordFragment recordFragment;
    /**
     * Defaults to 0. When it is 0, two-page mode opens on the application page with tv_update
     * shown; any other value opens on the record page, and tv_update stays hidden on page 0.
     */
    private int cutDay;

    public TextView tv_title;
    public TextView tv_update;
    public ViewPager vp_sign;
    public RadioGroup rg_manager;
    public RadioButton rb_request;
    public RadioButton rb_record;

    public static void start(Context context, int cutDay)
    {
        Intent intent = new Intent(context, SignManagerActivity.class);
        intent.putExtra("cutDay", cutDay);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_manager);
        mContext = this;
        ButterKnife.inject(this);

        // getExtras() returns null when the intent has no extras, so the activity must be started
        // through start or with equivalent extras.
        cutDay = getIntent().getExtras().getInt("cutDay", 0);

        initView();

        initHandler();

        initData();
    }

    public void back()
    {
        finish();
    }

    public void submitApply()
    {
        List<String> list = requestFragment.getSubmitData();
        // An empty selection only shows a toast asking the user to pick students; no request is
        // sent.
        if (list.isEmpty())
        {
            ToastUtils.show(mContext, "请选择补签学生名单");
        }
        else
        {
            progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.post);
            ApiClient.submitApply(list, handler);
        }
    }

    private void initView()
    {
        vp_sign.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i2)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                if (position == 0)
                {
                    tv_title.setText("补签申请");
                    tv_update.setVisibility(cutDay == 0 ? View.VISIBLE : View.GONE);
                    // Ticking a button fires its listener, which asks the pager for the page that
                    // is already current; ViewPager does not report that page as selected again,
                    // so the loop ends here.
                    rb_request.setChecked(true);
                    rb_record.setChecked(false);
                }
                else
                {
                    tv_title.setText("补签记录");
                    tv_update.setVisibility(View.GONE);
                    rb_request.setChecked(false);
                    rb_record.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });

        rb_request.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Only the button being checked acts; the partner's uncheck callback does nothing.
                if (isChecked)
                    vp_sign.setCurrentItem(0);
            }
        });

        rb_record.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                    vp_sign.setCurrentItem(1);
            }
        });

        // Role ids 9, 10 and 12 get the two-page layout; any other role gets the record page
        // alone.
        if (mUser.getRoleId() == 9 || mUser.getRoleId() == 10 || mUser.getRoleId() == 12)
        {
            initMult();
            // Selecting page 0 on a new adapter does not trigger onPageSelected, which is why
            // initMult sets the title and tv_update itself. Selecting page 1 does trigger it, and
            // that hides tv_update.
            vp_sign.setCurrentItem(cutDay == 0 ? 0 : 1);
        }
        else
        {
            initSingle();
        }
    }

    /**
     * 只显示补签记录
     */
    private void initSingle()
    {
        // With a single page the radio group has nothing to switch, so it is hidden.
        rg_manager.setVisibility(View.GONE);
        recordFragment = SignRecordFragment.newInstance();
        // A size of 1 makes getItem return the record fragment for position 0.
        vp_sign.setAdapter(new PagerAdapter(getSupportFragmentManager(), 1));

        tv_title.setText("补签记录");
    }

    /**
     * 显示补签申请和补签记录两页
     */
    private void initMult()
    {
        rg_manager.setVisibility(View.VISIBLE);
        requestFragment = SignRequestFragment.newInstance();
        requestFragment.setCutDay(cutDay);
        recordFragment = SignRecordFragment.newInstance();
        vp_sign.setAdapter(new PagerAdapter(getSupportFragmentManager(), 2));

        tv_title.setText("补签申请");
        // Shown here regardless of cutDay; when cutDay is non-zero, the switch to page 1 that
        // follows hides it again.
        tv_update.setVisibility(View.VISIBLE);
    }

    private void initHandler()
    {
        handler = new AppHandler(mContext)
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg)
            {
                // The dialog is dismissed for every message, not only for submit replies.
                dismissDialog(progressDialog);
                switch (msg.what)
                {
                    // After a 4097 submit reply: reload the application page, move to the record
                    // page and call recordFragment.setSelect.
                    case 4097:
                        ToastUtils.show(mContext, "" + msg.obj);
                        requestFragment.initData();
                        vp_sign.setCurrentItem(1);
                        recordFragment.setSelect();
                        break;
                    case 4098:
                        ToastUtils.show(mContext, "" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    private void initData()
    {

    }

    /**
     * Works only in two-page mode, because requestFragment is null otherwise.
     */
    public void refreshRequestFragment()
    {
        requestFragment.initData();
    }

    /**
     * Hands out the activity's existing fragment instances instead of creating new ones, so each
     * getItem call for a page returns the same fragment.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter
    {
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
        public Fragment getItem(int position)
        {
            // In single-page mode every position maps to the record fragment.
            if (size == 1)
                return recordFragment;
            switch (position)
            {
                case 0:
                    return requestFragment;
                default:
                    return recordFragment;
            }
        }
    }
}
