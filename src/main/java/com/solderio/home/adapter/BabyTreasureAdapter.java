/*
 * Feeds a ListView of posts: each row shows the author, text, image grid, voice and video lists,
 * praise count and up to a few replies. getView binds one BabyTreasure into a recycled row through
 * a ViewHolder filled by ButterKnife. Taps on praise, post delete and reply delete call ApiClient
 * with the adapter's own handler. That handler's dispatchMessage shows a toast and refreshes the
 * list. A tap on the reply count is forwarded to the Handler given by the caller. A reply
 * long-press stores the post and position in fields that the shared DeleteClickListener reads
 * later, so a long-press must come before the delete tap.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.solderio.home.activity.BabyTreasureReadActivity;
import com.solderio.home.activity.CheckImgActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.User;
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.textcopyutils.TextIsSelectableUtils;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.DeletePopupWindow;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.LinearlayoutListview;
import com.solderio.home.view.ListViewForScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BabyTreasureAdapter extends BaseAdapter{

    /**
     * The caller's list reference is stored as is, so getCount and getItem read its current
     * contents on every call.
     */
    private List<BabyTreasure> list;
    public ImageLoader mImageLoader;
    /**
     * External handler that receives the comment-tap message. The private handler field below
     * receives the ApiClient results instead.
     */
    private Handler mHandler;
    private int mMaxLines;
    private String contentAll;
    private String contentNotAll;
    private User user;
    private AppContext mAppContext;
    private Handler handler;
    /**
     * Post whose reply was last long-pressed by its own author; together with mDeletePosition it
     * tells DeleteClickListener which reply to delete.
     */
    private BabyTreasure mDeleteReply;
    private Context context;
    private int mDeletePosition;
    private DeletePopupWindow popupWindow;
    private DeleteClickListener mDeleteClickListener;
    private Drawable zanDrawable;
    private Drawable noZanDrawable;


    public BabyTreasureAdapter(Context context, List<BabyTreasure> list, ImageLoader imageLoader, Handler handler) {
        this.context = context;
        // initHandler reads the context field, which is why context is assigned before this call.
        initHandler();
        this.list = list;
        this.mHandler = handler;
        mImageLoader = imageLoader;
        // Only the first entry of the integer array resource is used as the collapsed line limit
        // for post text.
        mMaxLines = context.getResources().getIntArray(R.array.message_content_maxlines)[0];
        final Resources resources = context.getResources();
        contentAll = resources.getString(R.string.notice_all);
        contentNotAll = resources.getString(R.string.notice_notall);
        mAppContext = (AppContext) context.getApplicationContext();
        // The user is read once here. Posts and replies are later checked against this user's id
        // to decide who may delete them.
        user = mAppContext.getUser_2();

        mDeleteClickListener = new DeleteClickListener();
        // Both praise icons are loaded once and reused for every row, instead of per getView call.
        zanDrawable = resources.getDrawable(R.drawable.zan_pr);
        noZanDrawable = resources.getDrawable(R.drawable.zan_no);
    }

    /**
     * 初始化handler
     */
    private void initHandler() {
        handler = new AppHandler(context) {

            @Override
            public void dispatchMessage(Message msg) {
                // Each case toasts the server text when it is non-blank and a fixed default
                // otherwise. Only the success cases refresh the list.
                switch (msg.what) {
                    case 269484288:
                        HandlerBean handlerBean = (HandlerBean) msg.obj;
                        String praisemsg = handlerBean.getMsg();
                        BabyTreasure bean = (BabyTreasure) handlerBean.getObject();
                        bean.getPraiseCount();
                        // The default praise toast is picked from the bean's praised flag as it
                        // stands when the result arrives.
                        if (bean.isPraised()) {
                            ToastUtils.show(context, StringUtils.isBlank(praisemsg) ? "取消赞成功" : praisemsg);
                        } else {
                            ToastUtils.show(context, StringUtils.isBlank(praisemsg) ? "点赞成功" : praisemsg);
                        }
                        notifyDataSetChanged();
                        break;
                    case 269484289:
                        ToastUtils.show(context, StringUtils.isBlank((String) msg.obj) ? "点赞失败" : (String) msg.obj);
                        break;
                    case 269484304:
                        ToastUtils.show(context, StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                        notifyDataSetChanged();
                        break;
                    case 269484305:
                        ToastUtils.show(context, StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
                        break;
                    case 269549584:
                        ToastUtils.show(context, StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                        // On a successful reply delete, the stored post's comment count drops by
                        // one, e.g. 6 to 5, before the refresh, so the count and the "more" link
                        // update.
                        if (mDeleteReply != null)
                            mDeleteReply.setCommentCount(mDeleteReply.getCommentCount() - 1);
                        notifyDataSetChanged();
                        break;
                    case 269549585:
                        ToastUtils.show(context, StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
                        break;
                }
                // After the switch, the message is still passed to AppHandler so its own handling
                // runs too.
                super.dispatchMessage(msg);
            }
        };

    }


    /**
     * 关闭PopupWindow
     */
    public void closePopupWindow() {
        // Safe to call when no popup was ever created or it is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public BabyTreasure getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        // Rows are recycled: a new row is inflated only when the ListView has none to reuse, and
        // the holder rides in the view's tag. Every property below is therefore set on each call,
        // so no state is left over from an earlier post.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.baby_treasure_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        final BabyTreasure bean = getItem(position);
        holder.tv_item_status.setVisibility(View.GONE);
        holder.tv_item_status_score.setVisibility(View.GONE);
        int commentCount = bean.getCommentCount();
        ViewGroup.LayoutParams layoutParams = holder.gridView_img.getLayoutParams();
        // Exactly four images get a 181dp, two-column grid laid out 2×2. Any other count gets a
        // 272dp, three-column grid, e.g. five images fill a row of three and a row of two.
        if (bean.getImageList().size() == 4) {
            layoutParams.width = (int) ScreenUtils.dpToPx(mAppContext, 181);
            holder.gridView_img.setLayoutParams(layoutParams);
            holder.gridView_img.setNumColumns(2);
        } else {
            layoutParams.width = (int) ScreenUtils.dpToPx(mAppContext, 272);
            holder.gridView_img.setLayoutParams(layoutParams);
            holder.gridView_img.setNumColumns(3);
        }

        List<AudioEntity> audioList = bean.getAudioList();

        List<AudioEntity> voiceList = new ArrayList<AudioEntity>();
        List<AudioEntity> videoList = new ArrayList<AudioEntity>();

        // A null or empty audio list leaves both lists empty. Otherwise each entry with file type
        // 4 goes to the video grid and every other entry goes to the voice list.
        if (audioList != null && audioList.size() > 0) {
            for (int i = 0; i < audioList.size(); i++) {
                AudioEntity entity = audioList.get(i);
                if (entity.getFileType() == 4) {
                    videoList.add(entity);
                } else {
                    voiceList.add(entity);
                }
            }
        }
        ViewGroup.LayoutParams layoutParams1 = holder.gridView_video.getLayoutParams();
        holder.gridView_video.setLayoutParams(layoutParams1);
        holder.gridView_video.setNumColumns(1);
        // Fresh video, audio and image adapters are built on every bind, so a recycled row never
        // shows the previous post's media.
        VideoAdapter videoAdapter = new VideoAdapter(context, videoList, false, false,1);
        holder.gridView_video.setAdapter(videoAdapter);


        AudioAdapter audioAdapter = new AudioAdapter(context, voiceList, BabyTreasureAdapter.this, handler);
        holder.lv_audio.setAdapter(audioAdapter);

        final ImageAdapter imageAdapter = new ImageAdapter(context, bean.getImageList(), mImageLoader);
        holder.gridView_img.setAdapter(imageAdapter);
        holder.gridView_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position here is the tapped image's index in the grid, not the row's position.
                CheckImgActivity.start(context, position, 7, bean.getId(), 0, "");

            }
        });
        // The award badge shows for any non-zero award value. The year frame shows whenever the
        // stored MenuStyle setting is non-zero.
        holder.iv_aware_bg.setVisibility(bean.getIsAward() == 0 ? View.GONE : View.VISIBLE);
        holder.iv_year_headpic_bg.setVisibility(ConfigUtil.getConfigFile().getInt("MenuStyle", 0) == 0 ? View.GONE : View.VISIBLE);
        mImageLoader.displayImage(bean.getAvatarImg(), holder.img_headpic, mAppContext.getOptions(1));
        holder.tv_name.setText(bean.getTitle());
        // The source line joins the author's real name and the kindergarten name, separated by two
        // spaces.
        holder.tv_from.setText("来自" + bean.getTrueName() + "  " + bean.getKindergartenName());

        holder.tv_time.setText(StringUtilsExt.parseJsonDate3(bean.getCreateTime()));
        holder.tv_content.setText(bean.getContent());
        holder.tv_zan.setText(bean.getPraiseCount()+"");
        if (bean.isPraised()) {
            holder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
        } else {
            holder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
        }
        // Praised posts get the orange text and the filled icon; all others get grey text and the
        // empty icon.
        holder.tv_zan.setTextColor(Color.parseColor(bean.isPraised() ? "#FF7124" : "#999999"));
        holder.tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request result comes back to the private handler, which toasts it and
                // redraws the row with the bean's new state.
                ApiClient.AddOrCanclePraise(mAppContext, bean, 10, handler);
            }
        });
        holder.tv_replay.setText(commentCount + "");
        holder.iv_del.setVisibility(View.INVISIBLE);

        // The delete icon is hidden (INVISIBLE keeps its space) and shown only on the current
        // user's own posts.
        if (user.getUserId() == bean.getUserId()) {
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_del.setOnClickListener(new OnDeleteClick(bean));
        }

        holder.tv_content.setMaxLines(mMaxLines);
        final ViewHolder mHolder = holder;
        // The line check runs after layout, when the TextView has been measured, so that tv_all
        // shows only when Helper.textMoreThenLines reports the text going past mMaxLines.
        holder.tv_content.post(new Runnable() {
            @Override
            public void run() {
                mHolder.tv_all.setVisibility(Helper.textMoreThenLines(mHolder.tv_content, mMaxLines) ? View.VISIBLE
                        : View.GONE);
            }
        });

        /** 评论 */
        holder.tv_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post is sent to the caller's handler, leaving the comment screen to the
                // owner of that handler.
                Message message = mHandler.obtainMessage();
                message.obj = bean;
                message.what = 269549824;
                mHandler.sendMessage(message);
            }
        });



        // 添加适配器
        holder.listView_replay.removeAllViews();
        // Each bind gets a new adapter over the post's own reply list, after removeAllViews clears
        // the reply views a recycled row still holds.
        LinearlayoutCommentsAdapter adapter = new LinearlayoutCommentsAdapter(bean.getReplyList(), context, 5);

        holder.listView_replay.setAdapter(adapter);
        // 判断是否有评论
        if (commentCount > 0) {
            holder.replay_bg.setVisibility(View.VISIBLE);
            // 判断是否超过5条评论
            if (commentCount > 5) {
                holder.divider.setVisibility(View.VISIBLE);
                holder.tv_more.setVisibility(View.VISIBLE);
            } else if (commentCount < 6) {
                holder.divider.setVisibility(View.GONE);
                holder.tv_more.setVisibility(View.GONE);
            }
        } else {
            holder.divider.setVisibility(View.GONE);
            holder.tv_more.setVisibility(View.GONE);
            holder.replay_bg.setVisibility(View.GONE);
        }

        holder.listView_replay.setOnItemLongClickListener(new LinearlayoutListview.OnItemLongClickListener() {
            @Override
            public void onItemLongClicked(View view, int position, Object object) {
                // Only a Comment written by the current user opens the delete popup; long-presses
                // on anything else do nothing.
                if (object instanceof Comment) {
                    if (((Comment) object).getUserId() == user.getUserId()) {

                        mDeleteReply = bean;
                        mDeletePosition = position;
                        // context is cast to Activity here and in OnDeleteClick, so the adapter
                        // must be built with an Activity context.
                        popupWindow = new DeletePopupWindow((Activity) context, mDeleteClickListener, view);
                    }
                }
            }
        });
        TextIsSelectableUtils textIsSelectableUtils=new TextIsSelectableUtils(holder.tv_name,context,position);
        TextIsSelectableUtils textIsSelectableUtils1=new TextIsSelectableUtils(holder.tv_title,context,position);
        TextIsSelectableUtils textIsSelectableUtils3=new TextIsSelectableUtils(holder.tv_content,context,position);

        return view;
    }

    /**
     * One instance is shared by every popup. It acts only on the tv_delete id and deletes the
     * reply at mDeletePosition in mDeleteReply's reply list.
     */
    private class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_delete:
                    // 删除回复
                    ApiClient.DeleteComment(mAppContext, mDeleteReply.getReplyList().get(mDeletePosition),
                            mDeleteReply.getReplyList(), handler);
                    // The popup is closed right after the request is sent, without waiting for the
                    // result.
                    closePopupWindow();
                    break;
            }
        }
    }

    /**
     * Deletion of a whole post: a confirm dialog first, and a request only on yes, on whichever
     * screen (the records list or the older feed) holds the adapter.
     */
    public class OnDeleteClick implements View.OnClickListener, DSLVDeleteDialogFragment.OnDialogClick {

        private BabyTreasure mBean = new BabyTreasure();

        public OnDeleteClick(BabyTreasure bean) {
            // Each delete icon gets its own listener holding the post of the row it was bound
            // with.
            this.mBean = bean;
        }

        @Override
        public void onClick(View v) {

            DSLVDeleteDialogFragment dialogFragment = new DSLVDeleteDialogFragment();
            dialogFragment.setOnDiaLogClick(this);
            dialogFragment.show(((Activity) context).getFragmentManager(), "");
        }

        @Override
        public void yes() {
            // The adapter's list and private handler are passed so the request can act on them. A
            // success reaches the handler and ends in notifyDataSetChanged.
            ApiClient.DeletePost(mAppContext, mBean, list, handler);
        }

        @Override
        public void no() {

        }
    }

    /**
     * Plain holder whose fields ButterKnife fills by id from the row layout. They stay public
     * because the generated injector assigns them directly.
     */
    public static class ViewHolder {


        public ImageView iv_aware_bg;
        public ImageView iv_year_headpic_bg;
        public CircularImage img_headpic;
        public TextView tv_name;
        public TextView tv_time;
        public ListViewForScrollView lv_audio;
        public GridViewForScrollView gridView_img;
        public TextView tv_content;
        public TextView tv_all;
        public TextView tv_title;
        public TextView tv_item_status;
        public TextView tv_item_status_score;
        public ImageView iv_del;
        public TextView tv_zan;
        public TextView tv_replay;
        public LinearlayoutListview listView_replay;
        public TextView tv_more;
        public TextView tv_from;
        public ImageView replay_bg;
        public View divider;
        public GridViewForScrollView gridView_video;


        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
