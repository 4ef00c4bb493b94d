/*
 * Binds each attendance revision request into one row: applicant name with class, counts of passed
 * and refused people, submit time, attendance text, a colored review-status label and the
 * applicant's avatar. The item's review status and two permission flags, together with the
 * signed-in user's id read from the hosting BaseFragmentActivity, decide which of the delete, edit
 * and approve actions appear. Delete first asks for confirmation through a SignDialogFragment,
 * then posts a delete request whose reply goes to the AppHandler given at construction. Edit opens
 * ReviseUpdateActivity for the revision id.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.ReviseUpdateActivity;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.GetAttendanceReviseListByMySelfBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.SignDialogFragment;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.CircularImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviseRecordListAdapter extends BaseQuickAdapter<GetAttendanceReviseListByMySelfBean.ReviseListBean, BaseViewHolder> {

    /**
     * This is shared by all rows. It is cleared for each row, so a row whose add time is null or
     * empty does not show the previous row's time.
     */
    private String time = "";
    /**
     * Receives the reply of every delete request started from any row, since one instance is
     * shared by all rows.
     */
    private AppHandler handler;

    public ReviseRecordListAdapter(List<GetAttendanceReviseListByMySelfBean.ReviseListBean> data, AppHandler handler) {
        super(R.layout.item_revise_record_list, data);
        this.handler = handler;
    }


    @Override
    protected void convert(BaseViewHolder helper, final GetAttendanceReviseListByMySelfBean.ReviseListBean item) {
        // The class name is added in parentheses only when it is non-null and non-empty; otherwise
        // only the true name is shown.
        if(item.getClassName()!=null&&!item.getClassName().equals(""))
        {helper.setText(R.id.tv_user_name,item.getTrueName()+"("+item.getClassName()+")" );}
        else {
            helper.setText(R.id.tv_user_name,item.getTrueName());}
        TextView tv_dai = (TextView) helper.getView(R.id.tv_dai);
        LinearLayout status_layout = (LinearLayout) helper.getView(R.id.ll_status);
        // Revise type 0 hides the tv_dai marker and any other type shows it. The status block is
        // hidden in both branches here, and its final visibility is set just below.
        if (item.getReviseType() == 0) {
            tv_dai.setVisibility(View.GONE);
            status_layout.setVisibility(View.GONE);
        } else {
            tv_dai.setVisibility(View.VISIBLE);
            status_layout.setVisibility(View.GONE);
        }

        // The pass and refuse counts show only for a non-zero revise type with audit status 2 or
        // higher. For example, type 1 with status 3 shows them, while type 1 with status 1, or
        // type 0 with status 2, hides them.
        helper.getView(R.id.ll_status).setVisibility(item.getReviseType() == 0 || item.getAuditStatus() < 2 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_pass_num, "" + item.getPassedPeopleCount());
        helper.setText(R.id.tv_no_pass_num, "" + item.getRefucedPeopleCount());
        String adtme = item.getAddTime();
        this.time = "";
        // The add time is split at its first T and rejoined with a space, so a value shaped like
        // yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm:ss before parseTime sees it.
        if (adtme != null && adtme.length() > 0) {
            int wz = adtme.indexOf("T");
            String date = adtme.substring(0, wz);
            String time = adtme.substring(wz + 1, adtme.length());
            this.time = date + " " + time;
        }
        // Here time names the field again, because the local time declared inside the if block is
        // out of scope.
        helper.setText(R.id.tv_post_time, StringUtilsExt.parseTime(time));//补签申请时间
        helper.setText(R.id.status1_tv, item.getAttendanceInfo());

        // Status 0 (awaiting review) and status 1 (in review) both use yellow, status 2 (approved)
        // uses green and status 3 (rejected) uses red.
        int p = item.getAuditStatus();
        TextView textView = (TextView) helper.getView(R.id.tv_sign_status);
        if (p == 0) {
            helper.setText(R.id.tv_sign_status, "待审核");
            textView.setTextColor(mContext.getResources().getColor(R.color.yellow_c5));
        } else if (p == 1) {//审核中
            helper.setText(R.id.tv_sign_status, "审核中");
            textView.setTextColor(mContext.getResources().getColor(R.color.yellow_c5));
        } else if (p == 2) {//审核通过
            helper.setText(R.id.tv_sign_status, "审核通过");
            textView.setTextColor(mContext.getResources().getColor(R.color.green));

        } else if (p == 3) {//审核拒绝
            helper.setText(R.id.tv_sign_status, "审核拒绝");
            textView.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        //弄删除和修改 和审批
        if(item.getAuditStatus()>=1)
        {
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
            helper.getView(R.id.tv_change).setVisibility(View.GONE);
            helper.getView(R.id.tv_Sp).setVisibility(View.GONE);
        }else {//小于1的审批状态就判断审批权限删除还是编辑
            // Requires the adapter's context to be a BaseFragmentActivity with a user set. Delete
            // and edit show only when editing is allowed and the row's user id equals that user's
            // id.
            int u=((BaseFragmentActivity) mContext).mUser.getUserId();
            if (item.isIsAllowEdit()) {
                helper.getView(R.id.tv_delete).setVisibility(item.getUserId()==u ? View.VISIBLE : View.GONE);
                helper.getView(R.id.tv_change).setVisibility(item.getUserId()==u ? View.VISIBLE : View.GONE);
            } else {
                helper.getView(R.id.tv_delete).setVisibility(View.GONE);
                helper.getView(R.id.tv_change).setVisibility(View.GONE);
            }
        }
        // Runs after the block above and decides the approve action on its own terms, so a status
        // 1 row that the user may audit still shows approve.
        if(item.isIsAllowAudit()==true&&item.getAuditStatus()<2)
        {
            helper.getView(R.id.tv_Sp).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_Sp).setVisibility(View.GONE);
        }

        // The adapter position is captured at bind time and travels with the delete request.
        helper.getView(R.id.tv_delete).setOnClickListener(new OnDeleteClick(mContext, item.getReviseId(),item.getAuditStatus(), helper.getAdapterPosition()));
        helper.getView(R.id.tv_change).setOnClickListener(new OnChangeClick(mContext, item.getReviseId()));
        // The avatar loads through the shared ImageLoader with getOptions(1) from the application
        // context, which must be an AppContext.
        AppContext mAppContext = (AppContext) mContext.getApplicationContext();
        ImageLoader.getInstance().displayImage(item.getAvatarUrl(), (CircularImage) helper.getView(R.id.img_headpic), mAppContext.getOptions(1));
    }

    /**
     * Serves as both the delete button's click listener and the confirmation dialog's callback, so
     * a yes answer sends the request for the revision id this listener was created with.
     */
    private class OnDeleteClick implements View.OnClickListener, SignDialogFragment.OnDialogClick {

        private Context mContext;
        private int id;
        private int position;
        private int status;

        public OnDeleteClick(Context context, int id,int status, int position) {
            this.mContext = context;
            this.id = id;
            this.status=status;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            SignDialogFragment signDialogFragment = new SignDialogFragment();
            signDialogFragment.setOnDiaLogClick(this);
            // The confirmation question is passed as the fragment tag.
            signDialogFragment.show(((Activity) mContext).getFragmentManager(), "是否要删除已选中的考勤修订?");
        }

        @Override
        public void yes() {
            Map<String, String> fileMap = new HashMap<String, String>();
            // The row position goes into the map handed to the post call alongside the auth token
            // parameters, and the revision id is appended to the delete URL.
            fileMap.put("position", position + "");
            ApiClientNew.okHttpPostBuild5(mContext, URLs.DELETEATTENDANCEREVISE + id, handler, ApiClientNew.setAuthTokenParams(), null, null, fileMap);
        }

        @Override
        public void no() {

        }
    }

    /**
     * Opens the edit screen for the revision id captured when the row was bound.
     */
    private class OnChangeClick implements View.OnClickListener {

        private Context mContext;
        private int id;

        public OnChangeClick(Context context, int id) {
            this.mContext = context;
            this.id = id;
        }

        @Override
        public void onClick(View v) {
            ReviseUpdateActivity.start(mContext, id);
        }
    }
}
