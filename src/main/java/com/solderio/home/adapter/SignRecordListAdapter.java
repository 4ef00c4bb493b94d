/*
 * Shows a list of make-up sign applications with the sender, the relevant time, the class, the
 * review state and the pass and fail counts. Each row's delete icon is shown only to the users
 * allowed to delete that record. Tapping it opens a confirmation dialog, and confirming calls
 * ApiClient.deleteApply with the record id, status and row position. The handler passed to the
 * constructor receives that call's result.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.SignRecordList;
import com.solderio.home.fragment.SignDialogFragment;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.view.CircularImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SignRecordListAdapter extends  BaseQuickAdapter<SignRecordList, BaseViewHolder>{
    /**
     * Passed through to ApiClient.deleteApply so the deletion result is delivered to whoever owns
     * this handler.
     */
    private AppHandler handler;
    public SignRecordListAdapter(List<SignRecordList> data, AppHandler handler) {
        super(R.layout.item_sign_record_list, data);
        this.handler = handler;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SignRecordList item) {
        helper.setText(R.id.tv_user_name,  item.getSenderName()+ "申请补签");
        // Status 0 shows the send time and any other status shows the audit time, parsed and then
        // turned into a relative time string.
        helper.setText(R.id.tv_post_time, TimeUtils.friendly_time3(StringUtilsExt.parseJsonDate4(item.getStatus() == 0 ? item.getSendTime() : item.getAuditTime())));
        helper.setText(R.id.tv_class_name, item.getClassName());
        helper.setText(R.id.tv_sign_status, item.getStatus() == 0 ? "未审核" : "已审核");
        // The pass and fail block is hidden while the application is still unreviewed.
        helper.getView(R.id.ll_status).setVisibility(item.getStatus() == 0 ? View.GONE: View.VISIBLE);
        helper.setText(R.id.tv_pass_num, item.getSuccessCount() + "");
        helper.setText(R.id.tv_no_pass_num, item.getFailCount() + "");
        // For status 1 only role ids 4 and 5 see the delete icon. For any other status only the
        // sender, matched by user id, sees it.
        if(item.getStatus()==1){
            // Requires the adapter's context to be a BaseFragmentActivity with a logged-in user,
            // otherwise the cast or the user lookup fails.
            int roleId = ((BaseFragmentActivity) mContext).mUser.getRoleId();
            helper.getView(R.id.iv_delete).setVisibility(roleId == 4||roleId==5? View.VISIBLE: View.GONE);
        }else{
            int userId = ((BaseFragmentActivity) mContext).mUser.getUserId();
            helper.getView(R.id.iv_delete).setVisibility(item.getSenderId() == userId ? View.VISIBLE: View.GONE);
        }
        // The id, status and position are captured at bind time and reach the delete request
        // unchanged.
        helper.getView(R.id.iv_delete).setOnClickListener(new OnDeleteClick(mContext,item.getId(),item.getStatus(),helper.getAdapterPosition()));
        AppContext app = (AppContext) mContext.getApplicationContext();
        ImageLoader.getInstance().displayImage(item.getAvatar(), (CircularImage) helper.getView(R.id.img_headpic), app.getOptions(1));
    }
    /**
     * Acts both as the row's click listener and as the dialog's callback, holding the values the
     * delete request needs.
     */
    private class OnDeleteClick implements View.OnClickListener,SignDialogFragment.OnDialogClick {
        private Context mContext;
        private int position;
        private int id;
        private int status;

        public OnDeleteClick(Context mContext, int id, int status, int position) {
            this.mContext = mContext;
            this.id = id;
            this.status = status;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            SignDialogFragment dialog = new SignDialogFragment();
            dialog.setOnDiaLogClick(this);
            // The question string is passed as the fragment tag. The context must be an Activity
            // for getFragmentManager.
            dialog.show(((Activity)mContext).getFragmentManager(), "是否要删除已选中的申请?");
        }

        @Override
        public void yes() {
            // Sends the delete request. The captured position is included so the handler side can
            // match the result to a row.
            ApiClient.deleteApply(id,status,position, handler);
        }

        @Override
        public void no() {

        }
    }
}
