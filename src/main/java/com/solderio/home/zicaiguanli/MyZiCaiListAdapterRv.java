package com.solderio.home.zicaiguanli;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.tools.GlideUtils;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.view.RoundImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Binds each MyMaterialListBean.ListBean into item_zicai_list_my. WuGuanType selects the row mode.
 * When the user's role id is 11 and WuGuanType is not 3, the row shows manager actions keyed on
 * the item's manager step. Otherwise it shows the applicant's cancel and comment actions.
 */
public class MyZiCaiListAdapterRv extends BaseQuickAdapter<MyMaterialListBean.ListBean, BaseViewHolder> {
    private List<MyMaterialListBean.ListBean> list;
    private Context context;
    public AppHandler handler;
    /**
     * Defaults to 3. With 3, convert always takes the applicant branch, whatever the role.
     */
    private int WuGuanType=3;
    // 显示网络图片
    public ImageLoader mImageLoader;
    /**
     * t sets the initial mode. The list is handed to the base adapter as its data, so changes to
     * it show after a notify.
     */
    public MyZiCaiListAdapterRv(List<MyMaterialListBean.ListBean> list, Context context,int t) {
        super(R.layout.item_zicai_list_my, list);
        this.context=context;
        this.list = list;
        this.WuGuanType=t;

    }
    /**
     * Every row is redrawn, because checkbox visibility and button labels are set only inside
     * convert.
     */
    public void setWuGuanType(int t) {
        this.WuGuanType=t;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, final MyMaterialListBean.ListBean item) {

        TextView title_tv = holder.getView(R.id.title_tv);
        TextView status_tv = holder.getView(R.id.status_tv);
        TextView time_sy_tv = holder.getView(R.id.time_sy_tv);
        TextView line_tv = holder.getView(R.id.line_tv);
        TextView orange_bt_item_tv = holder.getView(R.id.orange_bt_item_tv);
        TextView gray_bt_item_tv = holder.getView(R.id.gray_bt_item_tv);
        RoundImageView ci_img = holder.getView(R.id.ci_img);
        // The photo is requested on every bind with DiskCacheStrategy.NONE, so Glide keeps no disk
        // copy of it.
        GlideUtils.getInstance().glideLoadAll(context,ci_img,item.getPhotoUrl(), R.drawable.wushuju,R.drawable.wushuju, DiskCacheStrategy.NONE);
        // The role id is read from AppContext.appContext on every bind, so the user must already
        // be set when the list is shown.
        if (AppContext.appContext.getUser_2().getRoleId()==11&&WuGuanType!=3){
            // Only mode 2 shows the selection checkbox. Both branches set it, because a recycled
            // row would otherwise keep the old visibility.
            if (WuGuanType==2){
                holder.setVisible(R.id.iv_checked, true);
            }else {
                holder.setVisible(R.id.iv_checked, false);
            }
            ImageView iv_checked = holder.getView(R.id.iv_checked);
            // Registers the checkbox as a child view, so the host's item-child-click listener gets
            // the tap. The checked state lives in item.isCheck(); the next line only draws it.
            holder.addOnClickListener(R.id.iv_checked);
            iv_checked.setImageDrawable(item.isCheck()?AppContext.appContext.getResources().getDrawable(R.drawable.resources_choice_selected):
                    AppContext.appContext.getResources().getDrawable(R.drawable.resources_choice_notselected));
            // All three views are shown first and hidden again only for an unknown step. A
            // recycled row that was hidden before therefore comes back for a valid step.
            orange_bt_item_tv.setVisibility(View.VISIBLE);
            gray_bt_item_tv.setVisibility(View.VISIBLE);
            line_tv.setVisibility(View.VISIBLE);
            // Steps 1, 2 and 3 each get a confirm and decline label pair. Any other step hides
            // both buttons and the divider, so their listeners below can't be reached.
            if (item.getManagerStep()==1){
                orange_bt_item_tv.setText("通过");
                gray_bt_item_tv.setText("拒绝");
            }else if (item.getManagerStep()==2){
                orange_bt_item_tv.setText("取用");
                gray_bt_item_tv.setText("未取用");
            }else if (item.getManagerStep()==3){
                orange_bt_item_tv.setText("归还");
                gray_bt_item_tv.setText("未归还");
            }else {
                orange_bt_item_tv.setVisibility(View.GONE);
                gray_bt_item_tv.setVisibility(View.GONE);
                line_tv.setVisibility(View.GONE);
            }
            orange_bt_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialogZiCaiTips alertDialogZiCaiTips = new AlertDialogZiCaiTips(mContext).builder();
                    alertDialogZiCaiTips.setRecordId(item.getAssetRecordsId());
                    alertDialogZiCaiTips.setOperationType(item.getAssetStatus());
                    // The orange dialog type follows the step: 1 gives 5, 2 gives 6, 3 gives 7.
                    // Step 2 also passes the appointment dates and the allowed min/max range.
                    if (item.getManagerStep()==1) {
                        alertDialogZiCaiTips.setTitle("审批通过");
                        alertDialogZiCaiTips.setContent("");
                        alertDialogZiCaiTips.setAlertDialogType(5);
                    }else if (item.getManagerStep()==2){
                        alertDialogZiCaiTips.setTitle("确认取用");
                        alertDialogZiCaiTips.setContent("");
                        alertDialogZiCaiTips.setAlertDialogType(6);
                        alertDialogZiCaiTips.setAppointmentUseDate(item.getAppointmentUseDate());
                        alertDialogZiCaiTips.setAppointmentReturnDate(item.getAppointmentReturnDate());
                        alertDialogZiCaiTips.setStartDate(item.getMinDate());
                        alertDialogZiCaiTips.setEndDate(item.getMaxDate());
                    }else {
                        alertDialogZiCaiTips.setTitle("确认归还");
                        alertDialogZiCaiTips.setContent("");
                        alertDialogZiCaiTips.setAlertDialogType(7);
                        alertDialogZiCaiTips.setBeginDate(item.getAppointmentUseDate());
                        alertDialogZiCaiTips.setReturnDate("");
                        alertDialogZiCaiTips.setStartDate(item.getMinDate());
                        alertDialogZiCaiTips.setEndDate(item.getMaxDate());
                    }
                    alertDialogZiCaiTips.setNegativeButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    alertDialogZiCaiTips.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    alertDialogZiCaiTips.show();
                }
            });
            gray_bt_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialogZiCaiTips alertDialogZiCaiTips = new AlertDialogZiCaiTips(mContext).builder();
                    // Here the step number itself is the dialog type, so types 1 to 3 are the
                    // decline dialogs. They must stay apart from 4 (cancel) and 5 to 7 (confirm).
                    alertDialogZiCaiTips.setAlertDialogType(item.getManagerStep());
                    alertDialogZiCaiTips.setRecordId(item.getAssetRecordsId());
                    alertDialogZiCaiTips.setOperationType(item.getAssetStatus());
                    alertDialogZiCaiTips.setTitle("提示");
                    if (item.getManagerStep()==1) {
                        alertDialogZiCaiTips.setContent("请填写拒绝原因");
                    }else if (item.getManagerStep()==2) {
                        alertDialogZiCaiTips.setContent("请填写未取用原因");
                    }else {
                        alertDialogZiCaiTips.setContent("请填写未归还原因");
                    }
                    alertDialogZiCaiTips.setNegativeButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    alertDialogZiCaiTips.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    alertDialogZiCaiTips.show();
                }
            });
        }else {
            holder.setVisible(R.id.iv_checked, false);
            // The divider is hidden first and turned back on when either button is shown. So it is
            // visible exactly when cancel, comment or both are visible.
            line_tv.setVisibility(View.GONE);
            if(item.isCanCancel()){
                gray_bt_item_tv.setVisibility(View.VISIBLE);
                line_tv.setVisibility(View.VISIBLE);
            }else{
                gray_bt_item_tv.setVisibility(View.GONE);
            }
            if(item.isCanComment()){
                orange_bt_item_tv.setVisibility(View.VISIBLE);
                line_tv.setVisibility(View.VISIBLE);
            }else{
                orange_bt_item_tv.setVisibility(View.GONE);
            }
            orange_bt_item_tv.setText("评价");
            gray_bt_item_tv.setText("取消申请");
            orange_bt_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialDetailActivity.start(context,item.getAssetId() + "",item.getKindergartenId() + "",2,0);
                }
            });
            gray_bt_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialogZiCaiTips alertDialogZiCaiTips = new AlertDialogZiCaiTips(mContext).builder();
                    alertDialogZiCaiTips.setAlertDialogType(4);
                    alertDialogZiCaiTips.setTitle("取消申请记录");
                    alertDialogZiCaiTips.setOperationType(item.getAssetStatus());
                    alertDialogZiCaiTips.setContent("");
                    alertDialogZiCaiTips.setRecordId(item.getAssetRecordsId());
                    alertDialogZiCaiTips.setNegativeButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    alertDialogZiCaiTips.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    alertDialogZiCaiTips.show();
                }
            });
        }
        holder.setText(R.id.title_tv, item.getAssetName() + "");
        TextView content_item_tv = holder.getView(R.id.content_item_tv);
        // Cleared first, because the count text is set only inside the check below. Otherwise a
        // recycled row would show the previous item's count.
        content_item_tv.setText("");
        String count_str="";
        // Status 59 and 26 each pick their own count label; any other status uses the total label.
        if (item.getAssetStatus()==59){
            count_str="借用数量：";
        }else if (item.getAssetStatus()==26){
            count_str="领用数量：";
        }else {
            count_str="总计数量：";
        }
        count_str=count_str+item.getAssetCount();
        if(!TextUtils.isEmpty(item.getAssetCount()+"")) {
            SpannableString spannableString = new SpannableString(count_str);
            // Only the label before the full-width colon "：" is grayed; the colon and the number
            // keep the view's color. For "借用数量：5", indexOf gives 4, so characters 0 to 3 turn
            // gray. Every label must keep that full-width colon, or indexOf returns -1 and setSpan
            // throws.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.gray_999)),0,  count_str.indexOf("："), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            content_item_tv.setText(spannableString);
        }
        String status_time = StringUtils.replaceNull(item.getStatusText().getKey());
        if (status_time.length()>0) {
            // The status key may hold the status text and a time joined by "ì". The part before
            // goes to status_tv and the part after to time_sy_tv. Without the separator, the whole
            // key is the status and the time line is cleared.
            if (status_time.contains("ì")) {
                String s[] = status_time.split("ì");
                status_tv.setText(s[0]);
                time_sy_tv.setText(s[1]);
            }else{
                status_tv.setText(status_time);
                time_sy_tv.setText("");
            }
        }
        holder.setVisible(R.id.content_item_tv, true);
        holder.setText(R.id.shenqing_name_tv, "申请人："+item.getTruename() + "");
        holder.setText(R.id.guanli_name_tv, "管理人："+item.getStoreMan() + "");
        // The "T" between date and time becomes a space, and everything from the last colon on is
        // dropped, so "...T08:30:15" shows as "... 08:30". The text must contain a colon, or
        // substring gets -1 and throws.
        String app_time = item.getAssetDate().replace("T", " ");
        holder.setText(R.id.shenqing_time_tv, "申请时间："+app_time.substring(0,app_time.lastIndexOf(":")));
        holder.setText(R.id.cunfang_item_tv, "存放地：" + item.getStoragePlaces() + "");
        // The status value must be a string Color.parseColor accepts, such as "#RRGGBB". Anything
        // else, including a null turned into "null", throws IllegalArgumentException.
        status_tv.setTextColor(Color.parseColor(item.getStatusText().getValue()+""));
        item.getRecipientsState();
    }
}
