/*
 * Binds posts to list rows. Each row shows author, title, time, text that folds past a line limit,
 * images, audio, video, praise and reply counts, and a rating status that depends on whether the
 * viewer is admin or assessor. getView reuses rows through a ButterKnife ViewHolder and builds new
 * child adapters for media on every bind. Its click listeners call ApiClient with the private
 * handler made in initHandler. Praise and delete results come back to that handler as messages,
 * which show a toast and, on success, call notifyDataSetChanged so rows are redrawn from the
 * beans.
 */
package com.solderio.home.adapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ScreenUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.ActivitysListActivity;
import com.solderio.home.activity.CheckImgActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.ActiveArtListBean;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.User;
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.textcopyutils.TextIsSelectableUtils;
import com.solderio.home.view.DeletePopupWindow;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.LinearlayoutListview;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.TextViewUpdataStatus;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ActivitysListAdapter extends BaseAdapter {
    private Context context;
    private List<ActiveArtListBean.DataBean.ListBean> list;
    /**
     * Set in the constructor; getView declares a local of the same name that hides this field.
     */
    private String status;
    private int mMaxLines;
    private String contentAll, contentNotAll;//长文本的展开和不展开

    /**
     * Read once in the constructor and compared with each post's author to decide whether the
     * delete icon shows.
     */
    private User user;
    private AppContext mAppContext;
    private DeleteClickListener mDeleteClickListener;

    public ImageLoader mImageLoader;

    private Handler mHandler;

    private DeletePopupWindow popupWindow;
    private int mDeletePosition; //删除条目
    /**
     * Loaded once, so every row's praise count shares these two Drawable instances.
     */
    private Drawable zanDrawable, noZanDrawable;

    private BabyTreasure mDeleteReply;//删除评话

    public ActivitysListAdapter(Context context, String status, List<ActiveArtListBean.DataBean.ListBean> list,
                                ImageLoader imageLoader, Handler handler) {
        this.context = context;
        // AppHandler is built with the context field, so that assignment must come first.
        initHandler();
        this.list = list;
        mHandler = handler;
        this.mImageLoader = imageLoader;
        Resources res = context.getResources();
        // Only index 0 of the integer array is used, as the number of lines after which post text
        // is folded.
        mMaxLines = res.getIntArray(R.array.message_content_maxlines)[0];
        this.status = status;
        contentAll = res.getString(R.string.notice_all);
        contentNotAll = res.getString(R.string.notice_notall);

        // The application object must be an AppContext, or this cast throws.
        mAppContext = (AppContext) context.getApplicationContext();
        user = mAppContext.getUser_2();
        mDeleteClickListener = new DeleteClickListener();

        zanDrawable = res.getDrawable(R.drawable.zan_pr);
        noZanDrawable = res.getDrawable(R.drawable.zan_no);
    }

    /**
     * Creates the handler that click listeners and AudioAdapter send results to, before getView
     * can ever run. Each case matches a message code named by its comment. super.dispatchMessage
     * still runs after the switch for every message.
     */
    private void initHandler() {
        handler = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {

                    case 269549584:// 删除评话成功
                        // A null or blank obj falls back to the default text, so the toast is
                        // never empty. The comment count drops by one only when mDeleteReply is
                        // set.
                        String message = msg.obj == null ? "删除成功" : (String) msg.obj;
                        if (!StringUtils.isBlank(message)) {
                            ToastUtils.show(context, message);
                        } else {
                            ToastUtils.show(context, "删除成功");
                        }
                        if (mDeleteReply != null) {
                            mDeleteReply.setCommentCount(mDeleteReply.getCommentCount() - 1);
                        }
                        notifyDataSetChanged();
                        break;
                    case 269549585://删除失败
                        // Failure shows the server text when it is non-blank and the default
                        // otherwise. No redraw is requested.
                        message = msg.obj == null ? "删除失败" : (String) msg.obj;
                        if (!StringUtils.isBlank(message)) {
                            ToastUtils.show(context, message);
                        } else {
                            ToastUtils.show(context, "删除失败");
                        }
                        break;

                    case 269484304:// 删除话题成功
                        String res = msg.obj == null ? "删除成功" : (String) msg.obj;
                        if (!StringUtils.isBlank(res)) {
                            ToastUtils.show(context, res);
                        } else {
                            ToastUtils.show(context, "删除成功");
                        }
                        // notifyDataSetChanged makes getCount reread list.size(), so any change
                        // ApiClient.DeletePost made to the shared list shows up.
                        notifyDataSetChanged();
                        break;
                    case 269484305://删除失败
                        res = msg.obj == null ? "删除失败" : (String) msg.obj;
                        if (!StringUtils.isBlank(res)) {
                            ToastUtils.show(context, res);
                        } else {
                            ToastUtils.show(context, "删除失败");
                        }
                        break;
                    case 269484288:// 点赞成功
                        // Here obj must be a HandlerBean whose object is the post's ListBean, or
                        // the cast or the call on it fails. Unless the server text is non-blank,
                        // the default toast is picked from the bean's isPraised value when the
                        // message arrives.
                        HandlerBean handlerBean = (HandlerBean) msg.obj;
                        String re = handlerBean.getMsg();
                        ActiveArtListBean.DataBean.ListBean bean = (ActiveArtListBean.DataBean.ListBean) handlerBean.getObject();
                        if (bean.isPraised()) {
                            ToastUtils.show(context, StringUtils.isBlank(re) ? "取消赞成功" : re);
                        } else {
                            ToastUtils.show(context, StringUtils.isBlank(re) ? "点赞成功" : re);
                        }
                        notifyDataSetChanged();
                        break;
                    case 269484289:// 点赞失败
                        // Only a null obj falls back to the default text here; a blank string is
                        // shown unchanged.
                        String err = msg.obj == null ? "点赞失败" : (String) msg.obj;
                        ToastUtils.show(context, err);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    private Handler handler;

    /**
     * Dismisses only when a popup exists and is showing, so it can be called at any time.
     */
    public void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public int getCount() {
        return list.size();
    }

    public ActiveArtListBean.DataBean.ListBean getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A non-null convertView is taken to carry a ViewHolder tag, which holds while only this
        // adapter supplies recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activitys_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ActiveArtListBean.DataBean.ListBean bean = getItem(position);
        // Forced visible on every bind, so the earlier state of a recycled row cannot leave it
        // hidden.
        holder.rl_1.setVisibility(View.VISIBLE);
        final int commentCount = bean.getCommentCount();

        //根据图片数量显示不同宽度：
        ViewGroup.LayoutParams gridviewParames = holder.gridView_img.getLayoutParams();

        // Exactly four images are laid out two by two in a 181dp grid. Any other count uses three
        // columns in 272dp, so five images give rows of three and two. getImgUrlPaths must not be
        // null.
        if (bean.getImgUrlPaths().size() == 4) {
            gridviewParames.width = (int) ScreenUtils.dpToPx(mAppContext, 181);
            holder.gridView_img.setLayoutParams(gridviewParames);
            holder.gridView_img.setNumColumns(2);
        } else {
            gridviewParames.width = (int) ScreenUtils.dpToPx(mAppContext, 272);
            holder.gridView_img.setLayoutParams(gridviewParames);
            holder.gridView_img.setNumColumns(3);
        }

        //音频
        List<AudioEntity> list;
        // Audio and video arrive in one list: fileType 4 goes to the video grid, 3 to the audio
        // list, and any other type appears in neither. A null list leaves both empty.
        list = bean.getAudioUrlPaths();
        final ArrayList<AudioEntity> listAudio = new ArrayList<>();
        final ArrayList<AudioEntity> listVideo = new ArrayList<>();

        if (list != null && list.size() > 0)

        {
            for (int i = 0; i < list.size(); i++) {
                AudioEntity audioEntity = list.get(i);
                //按类型分为视频和音频
                if (audioEntity.getFileType() == 4) {
                    listVideo.add(audioEntity);
                } else if (audioEntity.getFileType() == 3) {
                    listAudio.add(audioEntity);
                }

            }

        }
        //视频单列显示
        ViewGroup.LayoutParams videoGridViewParames = holder.gridView_video.getLayoutParams();

        // The params are set back unchanged; only the single column differs from the image grid.
        holder.gridView_video.setLayoutParams(videoGridViewParames);
        holder.gridView_video.setNumColumns(1);
        // The media adapters are rebuilt for each bind, so a recycled row shows its current bean's
        // files.
        VideoAdapter adapterV = new VideoAdapter(context, listVideo, false, false, 1);
        holder.gridView_video.setAdapter(adapterV);
        holder.lv_audio.setAdapter(new AudioAdapter(context, listAudio, this, handler));

        final ImageAdapter imageAdapter = new ImageAdapter(context, bean.getImgUrlPaths(), mImageLoader);
        holder.gridView_img.setAdapter(imageAdapter);
        holder.gridView_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the tapped image's index within the post, not the row's
                // position, which it hides.
                CheckImgActivity.start(context, position, 7, bean.getBaId(), 0, "");
            }
        });

        // Hidden by default; only the status 5 branch shows it again, when isAward is 1.
        holder.item_j_iv.setVisibility(View.GONE);


        ActiveArtListBean.DataBean.ActiveModelBean activeModelBean = bean.getmActiveModel();

        //控制评分显示：

        String status;
        // activeModelBean must not be null. The status is turned into text, so the checks below
        // compare strings.
        status = "" + activeModelBean.getStatus();

        // For statuses 3, 4 and 5, label and score both start visible, and the role branches below
        // override this. Every other status hides both.
        if (status.equals("3") || status.equals("4") || status.equals("5")) {
            holder.tv_item_status.setVisibility(View.VISIBLE);
            holder.tv_item_status_score.setVisibility(View.VISIBLE);
        } else {
            holder.tv_item_status.setVisibility(View.GONE);
            holder.tv_item_status_score.setVisibility(View.GONE);
        }

        int isAdmin = activeModelBean.getIsAdmin();
        int isAward = bean.getIsAward();
        int isAssessor = bean.getIsAssessor();
        int isEvaluated = bean.getIsEvaluated();

        TextViewUpdataStatus textViewUpdataStatus = new TextViewUpdataStatus();
        // The label first gets the raw status. Assessor branches then overwrite it with 11 if
        // isEvaluated is 1, or 12 otherwise.
        textViewUpdataStatus.updataStatus(Integer.parseInt(status), holder.tv_item_status);

        // Trace for status 3: an admin sees only the score, and an assessor keeps both views from
        // the default, with the label rewritten. Anyone else sees neither. Under status 4, isAdmin
        // 0 and isAssessor 0 give label GONE and score VISIBLE.
        if (status.equals("3")) {//评分中，
            if (isAdmin == 1) {//管理员
                holder.tv_item_status.setVisibility(View.GONE);
                holder.tv_item_status_score.setVisibility(View.VISIBLE);
                holder.item_j_iv.setVisibility(View.GONE);
            } else if (isAssessor == 1) {//评委
                if (isEvaluated == 1) {
                    new TextViewUpdataStatus().updataStatus(11, holder.tv_item_status);
                    holder.item_j_iv.setVisibility(View.GONE);
                } else {
                    new TextViewUpdataStatus().updataStatus(12, holder.tv_item_status);
                    holder.item_j_iv.setVisibility(View.GONE);
                }
            } else {//大众

                holder.tv_item_status.setVisibility(View.GONE);
                holder.tv_item_status_score.setVisibility(View.GONE);
                holder.item_j_iv.setVisibility(View.GONE);
            }

        } else if (status.equals("4")) {
            if (isAdmin == 1) {
                holder.tv_item_status.setVisibility(View.GONE);
                holder.tv_item_status_score.setVisibility(View.VISIBLE);
                holder.item_j_iv.setVisibility(View.GONE);
            } else if (isAssessor == 1) {//评委
                if (isEvaluated == 1) {
                    new TextViewUpdataStatus().updataStatus(11, holder.tv_item_status);
                    holder.item_j_iv.setVisibility(View.GONE);
                } else {
                    new TextViewUpdataStatus().updataStatus(12, holder.tv_item_status);
                    holder.item_j_iv.setVisibility(View.GONE);
                }

            } else {//大众
                holder.tv_item_status.setVisibility(View.GONE);
                holder.tv_item_status_score.setVisibility(View.VISIBLE);
                holder.item_j_iv.setVisibility(View.GONE);

            }


        } else if (status.equals("5")) {
            // Status 5 matches status 4 for visibility, but the award check below decides
            // item_j_iv for every role.
            if (isAdmin == 1) {
                holder.tv_item_status.setVisibility(View.GONE);
                holder.tv_item_status_score.setVisibility(View.VISIBLE);
            } else if (isAssessor == 1) {//评委
                if (isEvaluated == 1) {
                    new TextViewUpdataStatus().updataStatus(11, holder.tv_item_status);
                } else {
                    new TextViewUpdataStatus().updataStatus(12, holder.tv_item_status);
                }
            } else {//大众
                holder.tv_item_status.setVisibility(View.GONE);
                holder.tv_item_status_score.setVisibility(View.VISIBLE);
            }

            if (isAward == 1) {
                holder.item_j_iv.setVisibility(View.VISIBLE);
            } else {
                holder.item_j_iv.setVisibility(View.GONE);
            }

        }


        holder.tv_item_status_score.setText("" + bean.getAvgEvaluateScore());

        holder.tv_from.setText("来自  " + bean.getTrueName() + "    " + bean.getKindergartenName());

        holder.tv_title.setText(bean.getArtTitle());

        if (bean.getCreateTime() != null && !bean.getCreateTime().equals(""))

        {
            // Only a non-null, non-empty createTime is parsed by StringUtilsExt.parseTime and
            // shown.
            holder.tv_time.setText(StringUtilsExt.parseTime(bean.getCreateTime()));
        }

        holder.tv_content.setText(bean.getArtContent());
        holder.tv_zan.setText("" + bean.getPraiseCount());

        // A praised post gets the zan_pr icon at the start and the highlight color; otherwise it
        // gets zan_no and grey.
        if (bean.isPraised())

        {
            holder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
        } else

        {
            holder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
        }
        holder.tv_zan.setTextColor(Color.parseColor(bean.isPraised() ? "#FF7124" : "#999999"));
        holder.tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is not changed here. The praise cases in the handler toast and redraw
                // the list when the request reports back.
                ApiClient.AddOrCanclePraise(mAppContext, bean, 10, handler);
            }
        });
        holder.tv_replay.setText("" + commentCount);
        //删除自己的帖子
        holder.iv_del.setVisibility(View.GONE);

        // The icon is reset to GONE above on each bind. It shows only for the viewer's own posts
        // while status is "1", and only then gets a listener.
        if ((user.getUserId() == bean.getUserId()) && status.equals("1"))

        {
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_del.setOnClickListener(new OnDeleteClick(bean));
        }

        //判断文本是否折叠
        holder.tv_content.setMaxLines(mMaxLines);
        final ViewHolder mHolder = holder;

        // Posted so the check runs after tv_content is laid out with the new text and limit, when
        // its line count is known. tv_all then shows only if the text needs more than mMaxLines
        // lines.
        holder.tv_content.post(new Runnable() {
            @Override
            public void run() {
                mHolder.tv_all.setVisibility((Helper.textMoreThenLines(mHolder.tv_content, mMaxLines)) ? View.VISIBLE : View.GONE);
            }
        });
        // Both helpers get the view, the context and the row position, and are kept in no field.
        TextIsSelectableUtils tv_title = new TextIsSelectableUtils(holder.tv_title, context, position);
        TextIsSelectableUtils tv_content = new TextIsSelectableUtils(holder.tv_content, context, position);
        return convertView;

    }

    /**
     * Sends the reply at mDeletePosition in mDeleteReply's reply list to ApiClient.DeleteComment,
     * then closes the popup. Both fields must name a reply before tv_delete is clicked, and the
     * result returns to the reply-deletion cases.
     */
    private class DeleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.tv_delete:
                    ApiClient.DeleteComment(mAppContext, mDeleteReply.getReplyList().get(mDeletePosition), mDeleteReply.getReplyList(), handler);
                    closePopupWindow();
                    break;
            }


        }
    }

    /**
     * Made once per own-post row. A click opens a confirm dialog with this object as its callback.
     * yes() asks ApiClient.DeletePost to handle mBean, passing the adapter's list and handler, so
     * the post-deletion cases report the result.
     */
    public class OnDeleteClick implements View.OnClickListener, DSLVDeleteDialogFragment.OnDialogClick {
        private ActiveArtListBean.DataBean.ListBean mBean = new ActiveArtListBean.DataBean.ListBean();

        public OnDeleteClick(ActiveArtListBean.DataBean.ListBean bean) {
            mBean = bean;
        }

        @Override
        public void onClick(View v) {
            DSLVDeleteDialogFragment deleteDialogFragment = new DSLVDeleteDialogFragment();
            deleteDialogFragment.setOnDiaLogClick(this);
            // context must be an ActivitysListActivity, whose fragment manager hosts the dialog;
            // any other context makes this cast throw.
            deleteDialogFragment.show(((ActivitysListActivity) context).
                    getFragmentManager(), "");
        }

        @Override
        public void yes() {
            ApiClient.DeletePost(mAppContext, mBean, list, handler);
        }

        /**
         * Declining sends no request.
         */
        @Override
        public void no() {

        }
    }

    /**
     * The generated injector fills each public field by matching its name to a view id in
     * activitys_list_item.
     */
    public static class ViewHolder {

        //一级布局

        public TextView tv_from;//来自

        public ImageView item_j_iv;//优秀

        public TextView tv_item_status;//状态

        public TextView tv_item_status_score;//状态

        public TextView tv_time;//时间

        /**
         * 音频
         */
        public ListViewForScrollView lv_audio;

        public GridViewForScrollView gridView_img;//图片
        /**
         * 文本内容
         */
        public TextView tv_content;

        public TextView tv_all;


        public TextView tv_title;

        public ImageView iv_del;


        public TextView tv_zan;

        public TextView tv_replay;


        //二级布局:评话
        public LinearlayoutListview listView_replay;
        public TextView tv_more;

        public ImageView replay_bg;

        public View divider;

        public RelativeLayout rl_1;

        public GridViewForScrollView gridView_video;//视频


        /**
         * Binds every field at construction, so getView can use them as soon as the holder exists.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
