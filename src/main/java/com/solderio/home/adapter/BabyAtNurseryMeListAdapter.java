/*
 * Fills a list with one row per GrowthNursery post. getView reuses a row view with its ViewHolder,
 * sizes the image grid, splits attachments into a video grid and an audio list, and fills in the
 * name, time, tag and content text. Each bind gives the row's child views fresh adapters and
 * listeners, because a reused row may now show a different post. A reply click or a confirmed
 * delete goes to the activity's Handler, and the delete itself runs through ApiClient.DeletePost
 * with the shared list.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ScreenUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.CheckImgActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.User;
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BabyAtNurseryMeListAdapter extends BaseAdapter {
    /**
     * 内容
     */
    protected int mMaxLines;
    private Context context;
    private List<GrowthNursery> list;
    /**
     * Assigned only in initHandler; handed to each row's AudioAdapter.
     */
    private Handler handler;
    /**
     * The activity's Handler: it receives reply clicks and the forwarded delete result, and it is
     * passed to ApiClient.DeletePost.
     */
    private Handler mActivityHandler;
    private String contentAll;
    private String contentNotAll;
    private User mUser;
    private AppContext mAppContext;
    private ImageLoader mImageLoader;


    /**
     * The application context must be an AppContext, or the cast below fails. The list object is
     * held by reference, not copied.
     */
    public BabyAtNurseryMeListAdapter(Context context, List<GrowthNursery> list, Handler mHandler
            , User mUser,ImageLoader mImageLoader) {
        this.context = context;
        this.mImageLoader=mImageLoader;
        mAppContext = (AppContext) context.getApplicationContext();
        this.list = list;
        Resources res = context.getResources();
        contentAll = res.getString(R.string.notice_all);
        contentNotAll = res.getString(R.string.notice_notall);
        this.mUser = mUser;
        this.mActivityHandler = mHandler;
        mMaxLines=context.getResources().getIntArray(R.array.message_content_maxlines_3)[0];

    }


    private void initHandler() {
        // Wraps AppHandler so the two delete-result codes show a toast, using the message's text
        // when it is not blank and a fixed default otherwise. super.dispatchMessage still runs
        // afterwards, so normal handling is kept for every message.
        handler = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {

                switch (msg.what) {
                    case 269484304:
                        ToastUtils.show(context, StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                        // A new Message is built instead of passing msg on, because msg is still
                        // being dispatched and goes to super below.
                        Message message = new Message();
                        message.what = 269484304;
                        mActivityHandler.sendMessage(message);
                        notifyDataSetChanged();
                        break;

                    case 269484305:
                        ToastUtils.show(context, StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
                        break;

                    default:
                        break;
                }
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
        // Ids are just positions, so they change when items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and tags a holder only for a new row; a reused row gives back its tagged
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_nursery_me, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GrowthNursery bean = getItem(position);

        // Example: a post with 4 images gets a 2-column grid 181dp wide; any other count, such as
        // 5, gets 3 columns in 272dp. getImageUrlList must not be null.
        ViewGroup.LayoutParams lp = holder.gridView_img.getLayoutParams();

        if(bean.getImageUrlList().size()==4){
            lp.width=(int)ScreenUtils.dpToPx(mAppContext, 181);
            holder.gridView_img.setLayoutParams(lp);
            holder.gridView_img.setNumColumns(2);
        }else{
            lp.width=(int)ScreenUtils.dpToPx(mAppContext, 272);
            holder.gridView_img.setLayoutParams(lp);
            holder.gridView_img.setNumColumns(3);
        }
        // The tag text is set even when the view is hidden; getTagName must not be null.
        holder.tv_tag.setVisibility(bean.getTagName().isEmpty() ? View.GONE : View.VISIBLE);
        holder.tv_tag.setText("#" + bean.getTagName());
        // split attachments: file type 4 is video, the rest is audio
        List<AudioEntity> mAudioEntityList = bean.getAudioList();
        List<AudioEntity> mAudioList = new ArrayList<>();
        List<AudioEntity> mVideoList = new ArrayList<>();
        if (mAudioEntityList != null && mAudioEntityList.size() > 0) {
            for (int i = 0; i < mAudioEntityList.size(); i++) {
                AudioEntity item = mAudioEntityList.get(i);
                if (item.getFileType() == 4) {
                    mVideoList.add(item);
                } else {
                    mAudioList.add(item);
                }
            }
        }

        // The video grid keeps its own layout size and always uses a single column.
        lp = holder.gridView_video.getLayoutParams();
        holder.gridView_video.setLayoutParams(lp);
        holder.gridView_video.setNumColumns(1);
        VideoAdapter mVideoAdapter = new VideoAdapter(context, mVideoList, false, false, 1);
        holder.gridView_video.setAdapter(mVideoAdapter);
        holder.lv_audio.setAdapter(new AudioAdapter(context, mAudioList, this, handler));


        // Adapters are rebuilt on every bind, so a reused row never shows the previous post's
        // media.
        ImageAdapter mImageAdapter = new ImageAdapter(context, bean.getImageUrlList(),mImageLoader);
        holder.gridView_img.setAdapter(mImageAdapter);
        holder.gridView_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // This position is the index of the tapped image, which shadows the row position.
                CheckImgActivity.start(context, position, 5, bean.getId(), 0, "");

            }
        });

        // A null or empty show title falls back to the receiver name; the "" + prefix turns a null
        // name into the text null.
        if(bean.getShowTitle()!=null&&!bean.getShowTitle().equals("")) {
            holder.tv_name.setText("" + bean.getShowTitle());
        }else{
            holder.tv_name.setText("" + bean.getReceiverName());
        }
        holder.tv_time.setText(StringUtilsExt.parseJsonDate3(bean.getCreateTime()));
        holder.tv_content.setText(bean.getTips());
        holder.tv_replay.setText(bean.getCommentCount() + "");
        holder.tv_replay.setVisibility(View.GONE);

        // A click posts the whole bean to the activity handler with what 269549824.
        holder.tv_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = mActivityHandler.obtainMessage();
                message.obj = bean;
                message.what = 269549824;
                mActivityHandler.sendMessage(message);
            }
        });
        holder.tv_content.setMaxLines(mMaxLines);
        // holder is reassigned above, so the Runnable needs this final copy to capture it.
        final ViewHolder mHolder=holder;
        // Posting waits until tv_content has been laid out, so its line count is known. tv_all
        // shows only when Helper.textMoreThenLines reports more than mMaxLines.
        holder.tv_content.post(new Runnable() {
            @Override
            public void run() {
                mHolder.tv_all.setVisibility(Helper.textMoreThenLines(mHolder.tv_content, mMaxLines) ? View.VISIBLE : View.GONE);

            }
        });



        // Delete is offered when the current user wrote the post or has role id 5. Otherwise the
        // button is hidden, which also covers a reused row that had shown it.
        if (mUser.getUserId() == bean.getUserId() || mUser.getRoleId() == 5) {
            holder.iv_del.setVisibility(View.VISIBLE);
            // Each bind gets a new listener that holds this row's position, so the dialog acts on
            // the matching item.
            holder.iv_del.setOnClickListener(new OnDeleteClick(position));
        } else {
            holder.iv_del.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_evaluate)
        TextView tv_evaluate;
        @InjectView(R.id.tv_time)
        TextView tv_time;
        @InjectView(R.id.tv_tag)
        TextView tv_tag;
        @InjectView(R.id.tv_content)
        TextView tv_content;
        @InjectView(R.id.tv_all)
        TextView tv_all;
        @InjectView(R.id.tv_replay)
        TextView tv_replay;
        @InjectView(R.id.iv_del)
        ImageView iv_del;
        @InjectView(R.id.lv_audio)
        public
        ListViewForScrollView lv_audio;
        @InjectView(R.id.gridView_img)
        public
        GridViewForScrollView gridView_img;
        @InjectView(R.id.gridView_video)
        public
        GridViewForScrollView gridView_video;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Opens a confirm dialog on click and, on yes, deletes the post at the stored position.
     */
    private class OnDeleteClick implements View.OnClickListener, DSLVDeleteDialogFragment.OnDialogClick {
        private int position;

        public OnDeleteClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            DSLVDeleteDialogFragment mDSLVDeleteDialogFragment = new DSLVDeleteDialogFragment();
            mDSLVDeleteDialogFragment.setOnDiaLogClick(this);
            // context must be an Activity. The dialog reports the user's choice back through yes
            // or no on this object.
            mDSLVDeleteDialogFragment.show(((Activity) context).getFragmentManager(), "");
        }

        @Override
        public void yes() {
            // Reads the item at the position taken when the row was bound, then hands it to
            // DeletePost together with the shared list and the activity handler.
            GrowthNursery nursery = getItem(position);
            ApiClient.DeletePost(mAppContext, nursery, list, mActivityHandler);
        }

        @Override
        public void no() {

        }
    }


}
