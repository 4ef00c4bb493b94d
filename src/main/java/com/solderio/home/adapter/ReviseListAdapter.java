/*
 * Binds each revise-request bean to one row of item_sign_check_list. A row shows the applicant's
 * name with a fixed suffix, the add time in two forms, the class name and the chosen-people count.
 * The avatar is loaded into a CircularImage through the shared Universal Image Loader, using
 * options from the application context.
 */
package com.solderio.home.adapter;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.GetAttendanceRevisePageListBean;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.view.CircularImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 考勤修订列表ADAPTER
 */

public class ReviseListAdapter extends BaseQuickAdapter<GetAttendanceRevisePageListBean.ReviseListBean,BaseViewHolder> {
    public ReviseListAdapter(List<GetAttendanceRevisePageListBean.ReviseListBean> data) {
        super(R.layout.item_sign_check_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAttendanceRevisePageListBean.ReviseListBean object) {

        helper.setText(R.id.tv_user_name,object.getTrueName() + "申请修订");
        // The same AddTime value is parsed twice: parseJsonDate5 gives the displayed time, while
        // parseJsonDate4's result is passed to friendly_time3 for the second text.
        helper.setText(R.id.tv_sign_time, StringUtilsExt.parseJsonDate5(object.getAddTime()));//签到时间
        helper.setText(R.id.tv_post_time, TimeUtils.friendly_time3(StringUtilsExt.parseJsonDate4(object.getAddTime())));//发布时间

        helper.setText(R.id.tv_class_name, object.getClassName());//班级
        // Concatenating with an empty string turns the count into text before it is set.
        helper.setText(R.id.tv_sign_num, object.getChoosePeopleCount() + "");//修订人数

        // The application context is cast to AppContext because the display options come from it.
        AppContext appContext = (AppContext) mContext.getApplicationContext();
        // displayImage loads asynchronously, so the avatar can appear after the row's texts.
        ImageLoader.getInstance().displayImage(object.getAvatarUrl(), (CircularImage) helper.getView(R.id.img_headpic),appContext.getOptions(1));
    }
}
