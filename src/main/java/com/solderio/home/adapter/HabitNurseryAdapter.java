/*
 * Backs a ListView of nursery-habit records: getView reuses rows through a ViewHolder stored in
 * the view tag and fills avatar, tag, project name, class, time and progress from each
 * GrowthNursery. Per-row listeners open the publish screen to add a record, post a
 * TextViewClickEvent on EventBus, or, for the record's creator, confirm and send a delete request
 * through ApiClient. The delete result comes back as a message on the adapter's Handler, which
 * shows a toast and redraws the list on success.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.BabyAtNurseryPulishActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.TextViewClickEvent;
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.AlertDialogDeleteView;
import com.solderio.home.view.CircularImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HabitNurseryAdapter extends BaseAdapter {

    private Context context;
    /**
     * Read directly by getCount and getItem, so it must not be null, and passed along with each
     * delete request.
     */
    private List<GrowthNursery> list;
    private Handler handler;
    private Resources mResources;
    private ImageLoader mImageLoader;
    private AppContext mAppContext;
    private boolean canAddRecord = false;

    public HabitNurseryAdapter(Context context, List<GrowthNursery> list, ImageLoader imageLoader, Resources mResources, boolean canAddRecord) {
        this.context = context;
        // Must run after context is assigned, because the handler is built with it.
        initHandler();
        this.canAddRecord = canAddRecord;
        this.list = list;
        this.mResources = mResources;
        this.mImageLoader = imageLoader;
        mAppContext = (AppContext) context.getApplicationContext();
    }


    private void initHandler() {
        handler = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                // The two codes carry the delete result; msg.obj must be a String or null, and a
                // non-blank String replaces the default toast text.
                switch (msg.what) {
                    // 删除保育习惯成功
                    case 269484032:
                        ToastUtils.show(HabitNurseryAdapter.this.context, StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                        notifyDataSetChanged();
                        break;

                    // 删除失败
                    case 269484033:
                        ToastUtils.show(HabitNurseryAdapter.this.context, StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
                        break;
                }
                // Other codes get no handling here, and every message still goes on to
                // AppHandler's own dispatch.
                super.dispatchMessage(msg);
            }

        };

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GrowthNursery getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not stay with a record when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout params on the row root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_nursery_habit, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GrowthNursery nursery = getItem(position);
        mImageLoader.displayImage(nursery.getAvatarImg(), holder.img_headpic, mAppContext.getOptions(1));
        // getTagName must be non-null; an empty name hides the tag view, though the "#" text is
        // still set.
        holder.tv_tag.setVisibility(nursery.getTagName().isEmpty() ? View.GONE:View.VISIBLE);
        holder.tv_tag.setText("#" + nursery.getTagName());
        holder.tv_classRecord.setText(nursery.getGrowProjectName());
        // Staff records show a fixed staff label in place of a class name.
        if(nursery.isForStaff()) {
            holder.tv_className.setText("教职工");
        }else {
            // A null class name, or one whose text reads "null", is shown as blank.
            if(nursery.getClassName() == null || ("" + nursery.getClassName()).equals("null"))
                holder.tv_className.setText("");
            else
                holder.tv_className.setText(nursery.getClassName());
        }
        holder.tv_time.setText(StringUtilsExt.parseJsonDate3(nursery.getCreateTime()));
        holder.tv_alreadyWrite.setText(mResources.getString(R.string.record_alread_write, nursery.getFinished()));
        // Finished records (finished >= total, such as 10 of 10) hide the content, complete and
        // add views. Otherwise content and complete stay hidden, but the content text is still
        // prepared and the add button depends on isAllowAddBabykg.
        if (nursery.getFinished() >= nursery.getTotal()) {
            holder.tv_content.setVisibility(View.GONE);
            holder.tv_complete.setVisibility(View.GONE);
            holder.img_add.setVisibility(View.GONE);
        } else {
            holder.tv_content.setVisibility(View.GONE);
            holder.tv_complete.setVisibility(View.GONE);

            // Fills the template with the total and the remaining count, floored at 0; for
            // example, total 10 and finished 7 give 10 and 3.
            holder.tv_content.setText(mResources.getString(
                    R.string.record_nursery_content, nursery.getTotal(),
                    (nursery.getTotal() - nursery.getFinished() < 0 ? 0 : nursery.getTotal() - nursery.getFinished())));

            if(nursery.isAllowAddBabykg()) {
                holder.img_add.setVisibility(View.VISIBLE);
                // Opens the publish screen for this record's class and project with ZhuiJia set
                // and the row position, under request code 10010. The context must be an Activity,
                // and getDigitalTag must be non-null.
                holder.img_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BabyAtNurseryPulishActivity.class);
                        intent.putExtra("class", new Classz(nursery.getClassId(), nursery.getClassName()));
                        intent.putExtra("ProjectId", nursery.getProjectId());
                        intent.putExtra("title", nursery.getGrowProjectName());
                        intent.putExtra("nursery", nursery);
                        intent.putExtra("DigitalTraceTagId", "" + nursery.getDigitalTag().getId());
                        intent.putExtra("CurrentDigitalTraceTagId", "" + nursery.getDigitalTag().getId());
                        intent.putExtra("RelationId", "" + nursery.getDigitalTag().getRelationId());
                        intent.putExtra("position", position);
                        intent.putExtra("ZhuiJia", true);
                        ((Activity) context).startActivityForResult(intent, 10010);
                    }
                });
            }else {
                holder.img_add.setVisibility(View.GONE);
            }
        }
        // Only the record's creator sees the delete icon; the listener is attached either way, but
        // a GONE view receives no taps.
        holder.iv_del.setVisibility(mAppContext.getUser_2().getUserId() == nursery.getCreateUserId() ? View.VISIBLE:View.GONE);
        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialogDeleteView alertDialog = new AlertDialogDeleteView(context).builder();
                alertDialog.setNegativeButton("取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setPositiveButton("确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends the delete with the project id and type 1, and the outcome
                                // arrives at handler as one of the two codes handled above.
                                ApiClient.DeleteGrowthProject(mAppContext, nursery.getProjectId(), 1, list, nursery,
                                        handler);
                            }
                        }).setAlertDialogType("builder").setTitle("提示");
                alertDialog.show();
            }
        });
        // Posts this row's tag view and position with the fixed key "baobaozaiyuan" for EventBus
        // subscribers.
        holder.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextViewClickEvent event = new TextViewClickEvent(context, holder.tv_tag, position, "baobaozaiyuan");
                EventBus.getDefault().post(event);
            }
        });
        return convertView;
    }

    // 删除保育计划
    private class OnDeleteClick implements View.OnClickListener, DSLVDeleteDialogFragment.OnDialogClick {

        private Context context;
        private int projectId;
        private int type;
        private List<GrowthNursery> list;
        private GrowthNursery nursery;
        private Handler handler;

        public OnDeleteClick(Context context, int projectId,
                             int type, List<GrowthNursery> list,
                             GrowthNursery nursery, Handler handler) {
            super();
            this.context = context;
            this.projectId = projectId;
            this.type = type;
            this.list = list;
            this.nursery = nursery;
            this.handler = handler;
        }

        @Override
        public void onClick(View view) {

            DSLVDeleteDialogFragment deleteDialogFragment = new DSLVDeleteDialogFragment();
            deleteDialogFragment.setOnDiaLogClick(this);
            // The context must be an Activity to supply the FragmentManager.
            deleteDialogFragment.show(((Activity) context).getFragmentManager(),"");

        }

        @Override
        public void yes() {
            ApiClient.DeleteGrowthProject(mAppContext, nursery.getId(), 1, list, nursery,
                    handler);
        }

        @Override
        public void no() {

        }
    }

    /**
     * Field names and types must match the ids and casts in the ViewInjector, which fills them
     * during this constructor.
     */
    static class ViewHolder {
        ImageView imageView1;
        ImageView img_add;
        CircularImage img_headpic;
        ImageView iv_del;
        TextView tv_alreadyWrite;
        TextView tv_className;
        TextView tv_classRecord;
        TextView tv_complete;
        TextView tv_content;
        TextView tv_tag;
        TextView tv_time;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
