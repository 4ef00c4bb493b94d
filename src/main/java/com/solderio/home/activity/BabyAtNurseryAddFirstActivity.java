/*
 * Runs the first step of adding a nursery project: the user types a title and picks a class from a
 * popup list, then the server is asked to create the project. init requests the class list, and
 * replies arrive as messages on the shared handler, which fills mClassList and its parallel list
 * of names or marks that no data came back. classClick reads that state to show the popup, report
 * that there is no class, or say the list is still loading. On a successful create, the second
 * step opens with the chosen class, the title and the returned id, and this screen finishes.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ClassList;
import com.solderio.home.bean.Classz;
import com.solderio.home.fragment.DialogFragmentManager;

import java.util.ArrayList;
import java.util.List;

public class BabyAtNurseryAddFirstActivity extends BaseActivity {

    @InjectView(R.id.et_title)
    public EditText mTitleView;
    @InjectView(R.id.textView1)
    public TextView mTitleViewT;

    private Context mContext;
    private String mTitle;
    private DialogFragment progressDialog;
    private Handler handler;
    protected boolean isNotData;
    private List<Classz> mClassList;
    private List<String> mClassStrList;
    private int mProjectId;

    private PopupWindow popupWindowType;
    private Classz mClassSelected;
    private boolean isShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_at_nursery_add_first);
        init();
    }

    /**
     * The order matters: fields are injected before mTitleViewT is used, and mContext and the
     * handler exist before the class list request that replies to that handler.
     */
    public void init() {
        ButterKnife.inject(this);
        isNotData = false;
        mContext = this;
        initHandler();
        // A null list means the reply has not arrived yet, as opposed to an empty list, which
        // means it arrived with no classes.
        mClassList = null;
        mClassStrList = new ArrayList<String>();
        mTitleViewT.setText(AppConfig.MENU_BABYNURSERY);
        ApiClient.GetClassList(mAppContext, handler);
    }

    @OnClick(R.id.spinner_class)
    public void classClick(View v) {
        if (mClassList != null && mClassList.size() > 0 && mClassStrList.size() > 0) {
            // isShow goes back to false in the popup's dismiss listener. For example, the first
            // tap shows the popup and sets isShow to true, the second tap dismisses it, and a
            // third tap shows it again.
            if (!isShow || popupWindowType == null) {
                showPopupClass(v, mClassStrList);
                isShow = true;
            } else {
                popupWindowType.dismiss();
            }
        } else if (((mClassList == null) && isNotData) || (mClassList != null && mClassList.size() == 0)) {
            ToastUtils.show(mContext, "无所属班级，请联系管理员");
        } else {
            ToastUtils.show(mContext, R.string.loading);
        }
    }

    @OnClick(R.id.tv_back)
    public void back() {
        finish();
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // The progress dialog is dismissed for every message, including the class list
                // reply, for which no dialog was shown.
                BabyAtNurseryAddFirstActivity.this.dismissDialog(progressDialog);
                switch (msg.what) {
                    // project created
                    case 269484032:
                        // The reply carries the new project's id as an Integer. Finishing after
                        // starting the next step keeps the back key from returning to this screen.
                        if (msg.obj instanceof Integer) {
                            mProjectId = (Integer) msg.obj;
                            Intent intent = new Intent(BabyAtNurseryAddFirstActivity.this.mContext, BabyAtNurseryAddTwoActivity.class);
                            intent.putExtra("class", mClassSelected);
                            intent.putExtra("title", mTitle);
                            intent.putExtra("id", mProjectId);
                            BabyAtNurseryAddFirstActivity.this.startActivity(intent);
                            BabyAtNurseryAddFirstActivity.this.finish();
                        }
                        break;
                    // project creation failed
                    case 269484033:
                        ToastUtils.show(BabyAtNurseryAddFirstActivity.this.mContext, "创建项目失败");
                        break;
                    // class list loaded
                    case 269553937:
                        if (msg.obj instanceof ClassList) {
                            mClassList = ((ClassList) msg.obj).getList();
                            // Names are appended in the same order as mClassList, so popup row i
                            // maps to mClassList.get(i).
                            for (Classz classz : mClassList) {
                                mClassStrList.add(classz.getClassName());
                            }
                        }
                        break;
                    // no data
                    case 285212672:
                        isNotData = true;
                        break;
                }
                // The base AppHandler still sees every message after the cases handled here.
                super.dispatchMessage(msg);
            }
        };
    }

    @OnClick(R.id.tv_next)
    public void nextClick(View v) {
        // The title is trimmed, so a title made only of spaces counts as blank and is rejected.
        mTitle = mTitleView.getText().toString().trim();

        if (StringUtils.isBlank(mTitle)) {
            ToastUtils.show(mContext, "标题不能为空");
        } else if (mClassSelected == null) {
            ToastUtils.show(mContext, "请选择班级");
        } else {
            // The dialog is kept in a field so the handler can close it when the create reply
            // arrives.
            progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag,
                    R.string.post);
            ApiClient.AddProjectAtNursery(mAppContext, mTitle, mClassSelected, 0, handler);
        }
    }

    /**
     * A new popup and adapter are built on each showing, using the current name list.
     */
    private void showPopupClass(final View view_tv, final List<String> list) {
        View popupview = View.inflate(mContext, R.layout.layout_popup_spinner, null);
        ListView listView_type = (ListView) popupview.findViewById(R.id.listView_type);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext, R.layout.item_popup, R.id.tv_popup, list);
        listView_type.setAdapter(arrayAdapter);
        listView_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view_tv).setText("班级:" + list.get(position));
                // The clicked row position indexes mClassList directly, which relies on the
                // parallel order of the two lists.
                mClassSelected = mClassList.get(position);
                popupWindowType.dismiss();
            }
        });
        LinearLayout ll = (LinearLayout) popupview.findViewById(R.id.ll_popup);
        // The scale runs from zero to full size on both axes over 200 ms, pivoting at the top-left
        // corner by default.
        ScaleAnimation sa = new ScaleAnimation(0, 1, 0, 1);
        sa.setDuration(200);
        popupWindowType = new PopupWindow(popupview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set together with outside-touchable and focusable, so a touch
        // outside the popup or the back key can close it.
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.transparent));
        popupWindowType.setBackgroundDrawable(dw);
        popupWindowType.setOutsideTouchable(true);
        popupWindowType.setFocusable(true);
        popupWindowType.showAsDropDown(view_tv);
        // The listener is attached after showing, but it still fires on any later dismissal and
        // resets isShow.
        popupWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShow = false;
            }
        });
        // The animation runs on the inner layout, so only the list grows into view, not the
        // full-screen popup container.
        ll.startAnimation(sa);
    }
}
