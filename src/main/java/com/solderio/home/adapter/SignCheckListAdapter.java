/*
 * Binds each SignCheck into a row showing the sender's name followed by a supplementary sign-in
 * request label, the send time in two formats, the class names, the student count and the sender's
 * avatar.
 */
package com.solderio.home.adapter;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.SignCheck;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.view.CircularImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SignCheckListAdapter extends BaseQuickAdapter<SignCheck, BaseViewHolder> {

    public SignCheckListAdapter(List<SignCheck> data) {
        super(R.layout.item_sign_check_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignCheck item) {
        helper.setText(R.id.tv_user_name, item.getSenderName() + "申请补签");
        helper.setText(R.id.tv_sign_time, StringUtilsExt.parseJsonDate5(item.getSendTime()));//考勤日期
        // The same send time as above is read here with parseJsonDate4 and then passed through
        // friendly_time3, while the line above formats it with parseJsonDate5.
        helper.setText(R.id.tv_post_time, TimeUtils.friendly_time3(StringUtilsExt.parseJsonDate4(item.getSendTime())));//补签申请时间
        helper.setText(R.id.tv_class_name, item.getClassNames());//所在班级
        helper.setText(R.id.tv_sign_num, item.getStuCount() + "");//申请补签人数
        // Requires the application context to be an AppContext, which supplies getOptions(1) for
        // the avatar.
        AppContext mAppContext = (AppContext) mContext.getApplicationContext();
        ImageLoader.getInstance().displayImage(item.getAvatar(), (CircularImage) helper.getView(R.id.img_headpic), mAppContext.getOptions(1));//申请人头像
    }
}
