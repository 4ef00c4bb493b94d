/*
 * Renders each nursery growth post as a row with a title, tag, time, text, comment count, image
 * grid, video grid and audio list. A delete button appears for the post's author or a user with
 * role 5. getView splits the post's audio entries into videos (file type 4) and audio, and builds
 * new child adapters for each on every bind. A click on the comment count sends the post to the
 * activity handler. The delete button opens a confirm dialog whose yes calls ApiClient.DeletePost
 * with that same handler. After layout, a posted Runnable shows the "all" label only when the text
 * runs past mMaxLines, which the constructor reads from a resource array.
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
import com.solderio.home.tools.textcopyutils.TextIsSelectableUtils;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BabyAtNurseryListAdapter extends BaseAdapter {

    private Context context;
    private List<GrowthNursery> list;
    private String contentAll; //全文
    private String contentNotAll; //收起
    /**
     * Shared by every ImageAdapter this adapter creates.
     */
    private ImageLoader mImageLoader;
    private AppContext mAppContext;
    /**
     * Receives comment-count clicks from getView and the delete request passed to
     * ApiClient.DeletePost.
     */
    private Handler mActivityHandler;
    /**
     * Compared with each post's user id and role to decide whether the delete button shows.
     */
    private User mUser;
    /**
     * Passed to every AudioAdapter; only initHandler assigns it.
     */
    private Handler handler;

    public BabyAtNurseryListAdapter(Context context, List<GrowthNursery> list, Handler mActivityHandler, User user, ImageLoader mImageLoader) {
        this.context = context;
        this.mImageLoader = mImageLoader;
        mAppContext = (AppContext) context.getApplicationContext();
        this.list = list;
        Resources resources = context.getResources();
        contentAll = resources.getString(R.string.notice_all);
        contentNotAll = resources.getString(R.string.notice_notall);
        this.mUser = user;
        this.mActivityHandler = mActivityHandler;
        // The first value of the message_content_maxlines_3 int array sets how many lines of text
        // show before the "all" label appears.
        mMaxLines = context.getResources().getIntArray(R.array.message_content_maxlines_3)[0];
    }


    /**
     * 处理删除结果
     */
    private void initHandler() {
        // msg.obj must be a String or null; a blank message is replaced by the default text. Only
        // the success code also redraws the rows.
        handler = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484304: // 删除成功
                        String msgs = (String) msg.obj;
                        if (StringUtils.isBlank(msgs)) {
                            msgs = "删除成功";
                        }
                        ToastUtils.show(context, msgs);
                        notifyDataSetChanged();
                        break;
                    case 269484305: // 删除失败
                        String msgs2 = (String) msg.obj;
                        if (StringUtils.isBlank(msgs2)) {
                            msgs2 = "删除失败";
                        }
                        ToastUtils.show(context, msgs2);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // A new row stores its holder as the tag; recycled rows reuse it, so every view below
            // is reset on each bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_nursery_patriarch, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GrowthNursery bean = getItem(position);


        ViewGroup.LayoutParams layoutParams = holder.gridView_img.getLayoutParams();
        // Exactly four images give a 2-column grid 181dp wide, laid out 2x2. Any other count uses
        // 3 columns at 272dp; for example, five images fill one row of three and one of two.
        if (bean.getImageUrlList().size() == 4) {
            layoutParams.width = (int) ScreenUtils.dpToPx(mAppContext, 181);
            holder.gridView_img.setLayoutParams(layoutParams);
            holder.gridView_img.setNumColumns(2);
        } else {
            layoutParams.width = (int) ScreenUtils.dpToPx(mAppContext, 272);
            holder.gridView_img.setLayoutParams(layoutParams);
            holder.gridView_img.setNumColumns(3);
        }


        // getTagName must be non-null; an empty tag hides the view, although its text is still set
        // to "#".
        holder.tv_tag.setVisibility(bean.getTagName().isEmpty() ? View.GONE : View.VISIBLE);
        holder.tv_tag.setText("#" + bean.getTagName());


        List<AudioEntity> audioList = bean.getAudioList();

        List<AudioEntity> listAudios = new ArrayList<>();
        List<AudioEntity> listVideos = new ArrayList<>();

        // A null or empty list leaves both the audio and video lists empty.
        if (audioList != null && audioList.size() > 0) {
            for (int i = 0; i < audioList.size(); i++) {
                AudioEntity audioEntity = audioList.get(i);
                // File type 4 goes to the video grid; every other type is treated as audio.
                if (audioEntity.getFileType() == 4) {
                    listVideos.add(audioEntity);
                } else { // 音频
                    listAudios.add(audioEntity);
                }
            }
        }

        ViewGroup.LayoutParams layoutParamsvideo = holder.gridView_video.getLayoutParams();
        holder.gridView_video.setLayoutParams(layoutParamsvideo);
        // Videos stack in a single column.
        holder.gridView_video.setNumColumns(1);
        VideoAdapter videoAdapter = new VideoAdapter(context, listVideos, false, false, 1);
        holder.gridView_video.setAdapter(videoAdapter);


        // The audio adapter receives this adapter and the handler field, alongside its own audio
        // entries.
        AudioAdapter audioAdapter = new AudioAdapter(context, listAudios, this, handler);
        holder.lv_audio.setAdapter(audioAdapter);



        // 显示图片
        final ImageAdapter imgadapter = new ImageAdapter(context, bean.getImageUrlList(), mImageLoader);

        holder.gridView_img.setAdapter(imgadapter);
        holder.gridView_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Opens the image viewer at the tapped index for this post's id; the other
                // arguments are passed as they are.
                CheckImgActivity.start(context, pos, 5, bean.getId(), 0, "");
            }
        });


        // Uses the show title when it is non-empty, otherwise the receiver name; the "" + turns a
        // null name into the text "null".
        if (bean.getShowTitle() != null && !bean.getShowTitle().equals("")) {
            holder.tv_name.setText("" + bean.getShowTitle());
        } else {
            holder.tv_name.setText("" + bean.getReceiverName());
        }
        holder.tv_evaluate.setVisibility(bean.isEvaluate() ? View.VISIBLE : View.GONE);
        holder.tv_time.setText(StringUtilsExt.parseJsonDate3(bean.getCreateTime()));
        holder.tv_content.setText(bean.getTips());
        holder.tv_replay.setText("" + bean.getCommentCount());

        // The listener sends the whole post object in msg.obj, so the activity handler decides
        // what to do with that record.
        holder.tv_replay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Message m = mActivityHandler.obtainMessage();
                m.obj = bean;
                m.what = 269549824;// 交由页面处理该条记录
                mActivityHandler.sendMessage(m);
            }
        });

        // The limit is set before the posted check below measures the text against it.
        holder.tv_content.setMaxLines(mMaxLines);


        final ViewHolder mHolder = holder;
        // Posting delays the check until the text view has been laid out, when
        // Helper.textMoreThenLines can compare its lines with mMaxLines.
        holder.tv_content.post(new Runnable() {
            @Override
            public void run() {
                mHolder.tv_all.setVisibility(Helper.textMoreThenLines(mHolder.tv_content, mMaxLines) ? View.VISIBLE : View.GONE);
            }
        });

        // The button shows when the user wrote the post or has role 5. It is hidden only when both
        // tests fail, and the click listener is attached only in the visible branch.
        if (mUser.getUserId() != bean.getUserId() && mUser.getRoleId() != 5) {
            holder.iv_del.setVisibility(View.GONE);
        } else {
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_del.setOnClickListener(new OnDeleteClick(position));
        }
        new TextIsSelectableUtils(holder.tv_content, context, position);
        new TextIsSelectableUtils(holder.tv_name, context, position);
        new TextIsSelectableUtils(holder.tv_tag, context, position);
        return convertView;
    }

    static class ViewHolder {

        TextView tv_name;

        TextView tv_evaluate;

        TextView tv_time;

        TextView tv_tag;

        TextView tv_content;

        TextView tv_all;

        TextView tv_replay;

        ImageView iv_del;

        // 音频
        public ListViewForScrollView lv_audio;
        public GridViewForScrollView gridView_img;
        public GridViewForScrollView gridView_video;


        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * 列表删除记录操作
     */
    private class OnDeleteClick implements View.OnClickListener, DSLVDeleteDialogFragment.OnDialogClick {
        /**
         * Stores the position from bind time; yes() reads the item at that index when the user
         * confirms.
         */
        private int position;

        public OnDeleteClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // context must be an Activity, since its fragment manager is used to show the dialog.
            DSLVDeleteDialogFragment dialog = new DSLVDeleteDialogFragment();
            dialog.setOnDiaLogClick(this);
            dialog.show(((Activity) context).getFragmentManager(), "");
        }

        @Override
        public void yes() {
            // Passes the post, the whole backing list and the activity handler, so the delete
            // result goes to the activity handler rather than this adapter's own handler.
            ApiClient.DeletePost(mAppContext, getItem(position), list, mActivityHandler);
        }

        /**
         * Declining the dialog sends no request.
         */
        @Override
        public void no() {

        }
    }


    /**
     * 初始折叠时的最大行数
     */
    protected int mMaxLines;
}
