package com.solderio.home.view;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.solderio.home.AppHandler;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.ActivityIdListBean;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.ActivitysBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity picker for a post: builder() recommends the post to running activities (at least one
 * must be chosen), builder2() withdraws it with a required reason, builder3() withdraws it without
 * one. setAlertDialogType("builderRefuse") makes the choice optional. The negative button is the
 * confirming one: checkSave() runs first and its listener then reads getSelectorAidList() or
 * getSaveData2().
 */
public class ActivitysAlertDialog extends TipsDialogBase<ActivitysAlertDialog> {
    private String type = "";
    private final ArrayList<String> selectorAidList = new ArrayList<>();
    private String mContent = "";
    private String mActivityId = "";
    private String mBbsId = "";
    private final List<String> mActivityIds = new ArrayList<>();
    private final List<ActivityInfo> mActivityIngList = new ArrayList<>();
    private AppHandler handlerJoinActivity;
    private AppHandler handlerActivityList;

    public ActivitysAlertDialog(Context context) {
        super(context);
    }

    public ActivitysAlertDialog builder() {
        builderViews(0.85f);
        type = "builder";
        initHandler();
        bindChoices(mActivityIngList, false);
        return this;
    }

    public ActivitysAlertDialog builder2() {
        builderViews(0.85f);
        type = "builder2";
        et_content.setHint("请填写理由");
        et_content.setVisibility(View.VISIBLE);
        initHandler();
        return this;
    }

    public ActivitysAlertDialog builder3() {
        builderViews(0.85f);
        type = "builder3";
        initHandler();
        return this;
    }

    /**
     * Ids of the activities the post already joined come first; the running activities are then
     * listed, the joined ones greyed out and the current one left out.
     */
    private void initHandler() {
        handlerJoinActivity = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        ActivityIdListBean bean = (ActivityIdListBean) msg.obj;
                        if (bean != null && bean.getActivityIdList() != null) {
                            mActivityIds.addAll(bean.getActivityIdList());
                        }
                        ApiClient.GetComActivityList(ActivitysAlertDialog.this.context, handlerActivityList);
                        break;
                    case 269484033:
                        ApiClient.GetComActivityList(ActivitysAlertDialog.this.context, handlerActivityList);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        handlerActivityList = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                if (msg.what == 269484032) {
                    ActivitysBean activitysBean = JsonUtil.json2Bean(msg.obj.toString(), ActivitysBean.class);
                    List<ActivityInfo> list = activitysBean == null ? null : activitysBean.getActivityList();
                    if (list != null) {
                        for (ActivityInfo info : list) {
                            if (info.getStatus() == 1 && !mActivityId.equals(info.getAid())) {
                                info.setCanSelector(!mActivityIds.contains(info.getAid()));
                                mActivityIngList.add(info);
                            }
                        }
                    }
                    bindChoices(mActivityIngList, false);
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Collects what the confirming button hands on. Returns false (dialog stays open) when a
     * required choice or reason is missing.
     */
    @Override
    protected boolean checkSave() {
        if (type.equals("builder") || type.equals("builderRefuse")) {
            selectorAidList.clear();
            for (ActivityInfo info : mChoiceList) {
                if (info.isSelector() && info.getCanSelector()) {
                    selectorAidList.add(info.getAid());
                }
            }
            if (type.equals("builder") && selectorAidList.isEmpty()) {
                ToastUitl.showLong("请选择想要推荐的活动");
                return false;
            }
        } else if (type.equals("builder2")) {
            mContent = String.valueOf(et_content.getText()).trim();
            if (mContent.equals("")) {
                ToastUitl.showLong("请填写取消帖子参与活动的理由");
                return false;
            }
        } else if (type.equals("builder3")) {
            mContent = "";
        }
        return true;
    }

    @Override
    public ActivitysAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        bindConfirm(btn_neg, text, "确定", listener, true);
        return this;
    }

    public ArrayList<String> getSelectorAidList() {
        return selectorAidList;
    }

    public String getSaveData2() {
        return mContent;
    }

    public ActivitysAlertDialog setAlertDialogType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Lists the given activities as they come (their own selectable flags apply).
     */
    public ActivitysAlertDialog setActivityList(List<ActivityInfo> list) {
        if (list != null) {
            mActivityIngList.addAll(list);
        }
        bindChoices(mActivityIngList, false);
        return this;
    }

    public ActivitysAlertDialog setMActivityId(String activityId) {
        this.mActivityId = activityId == null ? "" : activityId;
        return this;
    }

    public ActivitysAlertDialog setMBbsIdId(String bbsId) {
        this.mBbsId = bbsId;
        return this;
    }

    /**
     * Starts loading the activity list for the post set with setMBbsIdId (call that first).
     */
    public ActivitysAlertDialog setModuleId(String moduleId) {
        HashMap<String, String> par = new HashMap<>();
        par.put("BbsId", mBbsId);
        par.put("Module", moduleId);
        ApiClient.GetActiveIdByBbs(context, handlerJoinActivity, par);
        return this;
    }
}
