/*
 * Binds a mixed list of account rows into one shared row layout that has three sections: a tip
 * section (ll_0), a main account section (ll_1) and a sub-account section (ll_2). Each item's type
 * decides which entity class it is cast to and which single section is shown, while the other two
 * are hidden. The row whose user ID matches the signed-in user from AppContext gets a check mark
 * and a highlighted background. Item count and view types are read from the list passed to the
 * constructor.
 */
package com.solderio.home.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.attendance.AttendanceBean;
import com.solderio.home.attendance.StuAttendanceDetail;
import com.solderio.home.view.CircularImage;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SwitchAccountAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * convert casts by these values: 0 expects SubTitleItem0, 1 expects SubTitleItem1 and 2
     * expects SubTitleItem2, so an item's getItemType must match its class or the cast fails.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    private String mCurentData = "";
    private int index = 0;
    private List<MultiItemEntity> resZero = new ArrayList<>();
    public Context mContext;
    private ImageLoader mImageLoader;

    public SwitchAccountAdapter(List<MultiItemEntity> data,Context context) {
        super(data);
        // All three types inflate the same layout, so every branch in convert must set the
        // visibility of all three sections, because a recycled holder keeps whatever the previous
        // type left visible.
        addItemType(TYPE_LEVEL_2,R.layout.switch_account_item);
        addItemType(TYPE_LEVEL_0, R.layout.switch_account_item);
        addItemType(TYPE_LEVEL_1, R.layout.switch_account_item);
        // Keeps the caller's list; getItemCount and getItemViewType index into it directly.
        this.resZero = data;
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is used as a plain index into resZero with no header offset, so it must
        // fall within 0 to size minus 1.
        return resZero.get(position).getItemType();
    }


    public void setCurentData(String curentData) {
        this.mCurentData = curentData;
    }

    public void setIndex(int index) {
        this.index = index;
    }
    public void setImageLoader(ImageLoader imageLoader){
        this.mImageLoader = imageLoader;
    }

    @Override
    public int getItemCount() {
        return resZero.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                AccountBean attendanceBean = ((SubTitleItem0) item).mBean;
                CircularImage heard_ci = helper.getView(R.id.heard_ci);
                ImageLoader.getInstance().displayImage(attendanceBean.getAvatarImg(),heard_ci, AppContext.appContext.getOptions(1));
                helper.setText(R.id.record_true_name_tv, attendanceBean.getTrueName()+"【"+attendanceBean.getRoleName()+"】");
                helper.setText(R.id.record_nic_name_tv, attendanceBean.getUserName() + "");
                // Appending "" turns a null name into the string "null", so a missing kindergarten
                // name shows as empty text rather than "null".
                if((attendanceBean.getKindergartenName()+"").equals("null")){
                    helper.setText(R.id.record_danwei_name_tv,"");
                }else{
                    helper.setText(R.id.record_danwei_name_tv,attendanceBean.getKindergartenName()+"");
                }
                ImageView del_iv = helper.getView(R.id.del_iv);
                // Only the signed-in account gets the check mark and login_divider background.
                // Other rows use INVISIBLE rather than GONE, so the icon keeps its space and the
                // text stays aligned.
                if(attendanceBean.getUserId() == AppContext.appContext.getUser_2().getUserId()){
                    del_iv.setImageResource(R.drawable.duihao);
                    del_iv.setVisibility(View.VISIBLE);
                    helper.setBackgroundColor(R.id.ll_1,AppContext.appContext.getResources().getColor(R.color.login_divider));
                }else{
                    del_iv.setVisibility(View.INVISIBLE);
                    helper.setBackgroundColor(R.id.ll_1,AppContext.appContext.getResources().getColor(R.color.white));
                }
                helper.getView(R.id.ll_0).setVisibility(View.GONE);
                helper.setVisible(R.id.ll_1, true);
                helper.getView(R.id.ll_2).setVisibility(View.GONE);
                break;
            case TYPE_LEVEL_1:
                AccountZiBean attendanceGradeBean = ((SubTitleItem1) item).mBean;
                TextView iv_1 = helper.getView(R.id.tv_truename_2);
                ImageView delContain_2 = helper.getView(R.id.iv_selector_2);
                // Shows the name followed by the role in brackets, for example "Name【Role】".
                helper.setText(R.id.tv_truename_2, attendanceGradeBean.getTrueName()+"【"+attendanceGradeBean.getRoleName()+"】");
                if(attendanceGradeBean.getUserId() == AppContext.appContext.getUser_2().getUserId() ){
                    delContain_2.setImageResource(R.drawable.duihao);
                    delContain_2.setVisibility(View.VISIBLE);
                    helper.setBackgroundColor(R.id.ll_2,AppContext.appContext.getResources().getColor(R.color.login_divider));
                }else{
                    delContain_2.setVisibility(View.INVISIBLE);
                    // Sub-accounts that are not current sit on grey6, while main rows use white,
                    // which keeps the two levels apart.
                    helper.setBackgroundColor(R.id.ll_2,AppContext.appContext.getResources().getColor(R.color.grey6));
                }
                helper.getView(R.id.ll_0).setVisibility(View.GONE);
                helper.getView(R.id.ll_1).setVisibility(View.GONE);
                helper.setVisible(R.id.ll_2, true);
                break;
            case TYPE_LEVEL_2:
                // Tip rows only carry text; they have no selection state.
                helper.setText(R.id.tv_tips, ((SubTitleItem2) item).tip);
                helper.setVisible(R.id.ll_0, true);
                helper.getView(R.id.ll_1).setVisibility(View.GONE);
                helper.getView(R.id.ll_2).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * item点击事件
     * @param studentItemBean studentItemBean
     * @param text  TextView
     */
    private void itemClick(final AttendanceBean.DataBean.StudentItemBean studentItemBean, TextView text) {
        // On click, opens StuAttendanceDetail with the date from setCurentData, the student's ID
        // and name as strings, and the value from setIndex. These fields are read at click time,
        // so setter calls made after binding still take effect.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StuAttendanceDetail.class);
                intent.putExtra("currentDay", mCurentData);
                intent.putExtra("userId", studentItemBean.getUserId() + "");
                intent.putExtra("trueName", studentItemBean.getTrueName() + "");
                intent.putExtra("index",index);
                mContext.startActivity(intent);
            }
        });
    }

}
