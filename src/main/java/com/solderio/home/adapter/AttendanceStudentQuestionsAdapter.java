/*
 * Lists attendance questions for a student to answer with a pair of radio buttons, and stores each
 * answer in the AttendanceQuestion items themselves. getView restores a row's selection from the
 * item's flag and check values, then installs a listener that writes later changes back.
 * isSelectAll and getList let the owner test that every question was answered and read the answers
 * from the same list. Tapping a question's image opens BrushTeeth or ResourceShowActivity.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.activity.BrushTeeth;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.AttendanceQuestion;
import com.solderio.home.bean.URLs;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 考勤模块////////////////////////////////////////
 * 问题列表 适配器（学生）
 */
public class AttendanceStudentQuestionsAdapter extends BaseAdapter {
    private Context mContext;
    private List<AttendanceQuestion> list;

    public AttendanceStudentQuestionsAdapter(Context mContext, List<AttendanceQuestion> list) {
        this.mContext = mContext;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_attendance_student_questions, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AppContext appContext = (AppContext) mContext.getApplicationContext();
        ImageLoader.getInstance().displayImage(URLs.IMAGE_HTTP_PREFIX+list.get(position).getImageUrl(), holder.iv_item_attendance_img, appContext.getOptions(2)); // 设置图片
        holder.tv_item_attendance_content.setText(list.get(position).getName());
        // The listener is removed before the group is updated because check and clearCheck fire
        // it. If it stayed, the listener left from the recycled row's earlier position would copy
        // this item's restored state into that other item.
        holder.rg_item_attendance_question.setOnCheckedChangeListener(null);
        // A flag of 0 marks an unanswered question and clears both buttons. Otherwise isCheck true
        // selects the first button and false selects the second.
        if (list.get(position).getFlag() != 0) {
            holder.rg_item_attendance_question.check(list.get(position).isCheck()
                    ? R.id.rb_item_attendance_question1 : R.id.rb_item_attendance_question2);
        } else {
            holder.rg_item_attendance_question.clearCheck();
        }
        // Any change sets flag to 1 and stores whether the first button is now checked, for the
        // position captured in this call.
        holder.rg_item_attendance_question.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                list.get(position).setFlag(1);
                if (radioGroup.getCheckedRadioButtonId() == R.id.rb_item_attendance_question1) {
                    list.get(position).setCheck(true);
                } else {
                    list.get(position).setCheck(false);
                }
            }
        });

        // Image listeners are replaced on every bind. The branch and URL building match the
        // statistics adapter, using the item at the captured position.
        if (list.get(position).getName().contains("刷牙")) {
            holder.iv_item_attendance_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, BrushTeeth.class);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.iv_item_attendance_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转资源展示页面，播放视频
                    Intent intent = new Intent(mContext, ResourceShowActivity.class);
                    String tempId = AppContext.appContext.getUser_2().getKindergartenId() + "";
                    byte[] bytes = tempId.getBytes();
                    String result = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);

                    String url = URLs.RESOURCE + "wx?KidString=" + result + "&accesstoken=" + ApiClient.getToken(AppContext.appContext)
                             + "&VType=" + list.get(position).getVType() + "&fromId=1" + "&IsBrushVideo=1";
                    intent.putExtra("url", url);
                    intent.putExtra("title", list.get(position).getName());
                    mContext.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    /**
     * Returns false at the first item whose flag is still 0, and true otherwise, so an empty list
     * counts as fully answered.
     */
    public boolean isSelectAll() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getFlag() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the adapter's own list, which carries the flag and check values the radio listeners
     * wrote.
     */
    public List<AttendanceQuestion> getList() {
        return list;
    }

    /**
     * Holds one row's views, filled by ButterKnife.inject through the matching ViewInjector.
     */
    static class ViewHolder {
        @InjectView(R.id.iv_item_attendance_img)
        ImageView iv_item_attendance_img;
        @InjectView(R.id.tv_item_attendance_content)
        TextView tv_item_attendance_content;
        @InjectView(R.id.rg_item_attendance_question)
        RadioGroup rg_item_attendance_question;
        @InjectView(R.id.rb_item_attendance_question1)
        RadioButton rb_item_attendance_question1;
        @InjectView(R.id.rb_item_attendance_question2)
        RadioButton rb_item_attendance_question2;

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
