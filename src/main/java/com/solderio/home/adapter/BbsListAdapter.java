/*
 * Turns a list of Bbs posts into ListView rows, filling each recycled row with the author, text,
 * images, audio, video, praise state and replies, and wiring their clicks. Praise, post deletion
 * and comment deletion go through ApiClient with the internal handler. That handler's
 * dispatchMessage shows a toast and, for the success codes, calls notifyDataSetChanged so the rows
 * are redrawn from the Bbs objects. Reply taps are instead forwarded to the Handler the caller
 * supplied. Deleting a comment takes two steps: a long press on one of the user's own comments
 * stores the post and index in fields, and DeleteClickListener reads those fields when the popup's
 * delete view is clicked.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ScreenUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.BigImgActivity;
import com.solderio.home.activity.CheckImgActivity;
import com.solderio.home.activity.PhotoCollection;
import com.solderio.home.activity.ReplyMoreActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.Bbs;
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

public class BbsListAdapter extends BaseAdapter {
    /**
     * This is the backing list for every row. It is also passed to ApiClient.DeletePost, so the
     * adapter and that call work on the same list object.
     */
    private List<Bbs> list;

    public ImageLoader mImageLoader;

    /**
     * The value is the first entry of the integer array resource. It sets the collapsed line limit
     * for tv_content and is the threshold for showing tv_all.
     */
    private int mMaxLines;

    private AppContext mAppContext;

    private Context context;

    /**
     * Whichever of the two praise drawables matches isPraised is set as the start drawable of
     * tv_zan on each bind.
     */
    private Drawable zanDrawable;

    private Drawable noZanDrawable;

    private String contentNotAll;

    private String contentAll;

    /**
     * The user is read once in the constructor and compared by id with post and comment owners to
     * decide whether delete controls are offered.
     */
    private User user;

    /**
     * This flag decides which praise type code the tv_zan click sends; see that listener.
     */
    private boolean flag = true;

    /**
     * This is the caller's Handler. It receives only the reply-tap message, with the tapped Bbs as
     * obj.
     */
    private Handler mHandler;

    private DeletePopupWindow popupWindow;

    /**
     * The index of the long-pressed comment within mDeleteReplyBbs' reply list. It is set together
     * with mDeleteReplyBbs and read by DeleteClickListener.
     */
    private int mDeletePosition;

    private Bbs mDeleteReplyBbs;

    /**
     * This internal handler is passed to every ApiClient call and to each AudioAdapter. It is
     * created by initHandler in the constructor.
     */
    private Handler handler;
    
    private DeleteClickListener mDeleteClickListener;

    public BbsListAdapter(Context context, List<Bbs> list,
            ImageLoader imageLoader, Handler handler, boolean flag) {
        super();
        this.context = context;
        // initHandler runs after context is assigned because the anonymous AppHandler is built
        // with it and shows its toasts on it.
        initHandler();
        this.list = list;
        this.mHandler = handler;
        mImageLoader = imageLoader;
        mMaxLines = context.getResources().getIntArray(
                R.array.message_content_maxlines_3)[0];
        mAppContext = (AppContext) context.getApplicationContext();
        user = mAppContext.getUser_2();
        mDeleteClickListener = new DeleteClickListener();

        Resources res = context.getResources();
        contentAll = res.getString(R.string.notice_all);
        contentNotAll = res.getString(R.string.notice_notall);
        zanDrawable = res.getDrawable(R.drawable.zan_pr);
        noZanDrawable = res.getDrawable(R.drawable.zan_no);

        this.flag = flag;
    }

    /**
     * Builds the handler that turns ApiClient results into toasts and list refreshes. Where
     * msg.obj is a String, a blank value falls back to a fixed text.
     */
    private void initHandler() {
        handler = new AppHandler(context){
            @Override
            public void dispatchMessage(Message msg) {
                // These are the fallback toasts, meaning "delete succeeded" and "delete failed".
                // They are shared by the comment-delete and post-delete cases.
                final String SUCCESS_MSG = "删除成功", FAIL_MSG = "删除失败";
                switch (msg.what) {
                // In this case obj is a HandlerBean wrapping the Bbs. That Bbs's isPraised value
                // at dispatch time picks the fallback text, "un-praise succeeded" when true and
                // "praise succeeded" when false. The fallback is used only when the server text is
                // blank.
                case 269484288:
                    HandlerBean bean = (HandlerBean) msg.obj;
                    String content = bean.getMsg();
                    if (((Bbs) bean.getObject()).isPraised()) {
                        ToastUtils.show(context, StringUtils.isBlank(content) ? "取消赞成功"
                                : content);
                    } else {
                        ToastUtils.show(context, StringUtils.isBlank(content) ? "点赞成功"
                                : content);
                    }
                    notifyDataSetChanged();
                    break;
                case 269484289:
                    // A null obj gives the fixed "praise failed" text; otherwise obj is cast to
                    // String and shown.
                    ToastUtils.show(context, msg.obj == null ? "点赞失败"
                            : (String) msg.obj);
                    break;
                case 269549584:
                    ToastUtils.show(context, !StringUtils
                            .isBlank((String) msg.obj) ? (String) msg.obj
                            : SUCCESS_MSG);
                    // The stored post's comment count is lowered by one so that the redrawn reply
                    // counter and the visibility of the more-replies control reflect the removal.
                    // Without a prior long press the field is null and only the toast and redraw
                    // happen.
                    if (mDeleteReplyBbs != null)
                        mDeleteReplyBbs.setCommentCount(mDeleteReplyBbs
                                .getCommentCount() - 1);
                    notifyDataSetChanged();
                    break;
                case 269549585:
                    ToastUtils.show(context, !StringUtils
                            .isBlank((String) msg.obj) ? (String) msg.obj
                            : FAIL_MSG);
                    break;
                case 269484304:
                    ToastUtils.show(context, !StringUtils
                            .isBlank((String) msg.obj) ? (String) msg.obj
                            : SUCCESS_MSG);
                    // The redraw makes any change that ApiClient.DeletePost made to the shared
                    // list visible in the rows.
                    notifyDataSetChanged();
                    break;
                case 269484305:
                    ToastUtils.show(context, !StringUtils
                            .isBlank((String) msg.obj) ? (String) msg.obj
                            : FAIL_MSG);
                    break;
                default:
                    break;
                }

                // The superclass dispatch runs after the switch, so AppHandler's own handling
                // still sees every message, including codes not matched here.
                super.dispatchMessage(msg);
            }
        };
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Bbs getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            // A row is inflated with a null parent only when there is no convertView; the holder
            // then rides on the row as its tag.
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_info_bbs, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final Bbs bbs = getItem(position);
        final int replayCount = bbs.getCommentCount();

        // 四张图片时两列显示，其余三列
        ViewGroup.LayoutParams params = holder.gridView_img.getLayoutParams();
        // With exactly four images the grid uses 2 columns at 181dp, giving a 2x2 square. Any
        // other count uses 3 columns at 272dp; for example, 5 images make rows of 3 and 2.
        if (bbs.getImgUrlList().size() == 4) {
            params.width = (int) ScreenUtils.dpToPx(mAppContext, 181);
            holder.gridView_img.setLayoutParams(params);
            holder.gridView_img.setNumColumns(2);
        } else {
            params.width = (int) ScreenUtils.dpToPx(mAppContext, 272);
            holder.gridView_img.setLayoutParams(params);
            holder.gridView_img.setNumColumns(3);
        }
        //音频
        List<AudioEntity> mAudio = bbs.getAudioList();
        List<AudioEntity> mVoice = new ArrayList<AudioEntity>(); //音频
        List<AudioEntity> mVideo = new ArrayList<AudioEntity>(); //视频

        // Entries with fileType 4 go to the video list and every other type goes to the voice
        // list. A null or empty audio list leaves both lists empty.
        if (mAudio != null && mAudio.size() > 0) {
            for (int i = 0; i < mAudio.size(); i++) {
                AudioEntity audioBean = mAudio.get(i);
                if(audioBean.getFileType() == 4){ // 视频
                    mVideo.add(audioBean);
                }else {
                    mVoice.add(audioBean);
                }
            }
        }
        // A new AudioAdapter is built on every bind. It is given this adapter and the internal
        // handler.
        holder.lv_audio.setAdapter(new AudioAdapter(context, mVoice,this, handler));
        
        ViewGroup.LayoutParams params1 = holder.gridView_video.getLayoutParams();
        // The video grid keeps its own layout params and is forced to a single column.
        holder.gridView_video.setLayoutParams(params1);
        holder.gridView_video.setNumColumns(1);
        VideoAdapter myAdapter1 = new VideoAdapter(context, mVideo, false, false,
                1);
        holder.gridView_video.setAdapter(myAdapter1);

        final ImageAdapter imgAdapter = new ImageAdapter(context,
                bbs.getImgUrlList(), mImageLoader);
        holder.gridView_img.setAdapter(imgAdapter);
        // For infoType 2 posts, a tapped image opens BigImgActivity with an Albums copy of the
        // post, the tapped image index, the row position and the code 1020. All other types open
        // CheckImgActivity with the index and the post id.
        if (bbs.getInfoType() == 2) {
            holder.gridView_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view,
                        int index, long thisId) {
                    Albums albums = new Albums();
                    albums.setAlbumId(bbs.getPostsId());
                    albums.setUserId(bbs.getUserId());
                    albums.setAvatarImg(bbs.getAvatarImg());
                    albums.setTrueName(bbs.getPoster());
                    albums.setAddTime(bbs.getPostDatetime());
                    albums.setAlbumName(bbs.getTittle());
                    albums.setDescription(bbs.getMessage());
                    albums.setCommentCount(bbs.getCommentCount());
                    albums.setReplyList(bbs.getReplyList());
                    albums.setPraiseCount(bbs.getPraiseCount());
                    albums.setImgList(bbs.getImgUrlList());
                    BigImgActivity.start(context, albums, null, index,
                            position, PhotoCollection.class.getName(), 1020);
                }
            });
        } else {
            holder.gridView_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view,
                        int index, long thisId) {
                    CheckImgActivity.start(context, index, 2, bbs.getPostsId(),
                            0, ""); // 查看大图片
                }
            });
        }

        holder.tv_content.setText(bbs.getMessage());
        // When the MenuStyle config entry is 0, which is also the default when it is unset, the
        // background is hidden; any other value shows it.
        holder.iv_year_headpic_bg
                .setVisibility(ConfigUtil.getConfigFile().getInt("MenuStyle", 0) == 0 ? View.GONE
                        : View.VISIBLE);
        mImageLoader.displayImage(bbs.getAvatarImg(), holder.img_headpic,
                mAppContext.getOptions(1));

        holder.tv_name.setText(bbs.getPoster());
        holder.tv_title.setText(bbs.getTittle());
        // The tag keeps the raw date while the text shows the formatted form.
        holder.tv_time.setTag(bbs.getPostDatetime());
        holder.tv_time.setText(StringUtilsExt.parseJsonDate3(bbs
                .getPostDatetime()));
        holder.tv_replay.setText("" + replayCount);
        holder.tv_zan.setText("" + bbs.getPraiseCount());
        
          holder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(bbs.isPraised() ? zanDrawable:noZanDrawable,
                   null, null, null);
        
        // A praised post gets the orange text colour, and an unpraised one gets grey.
        holder.tv_zan.setTextColor(Color
                .parseColor(bbs.isPraised() ? "#FF7124" : "#999999"));
        // The delete icon is hidden first on every bind. Without this, a recycled row that once
        // showed the user's own post would keep the icon visible.
        holder.iv_del.setVisibility(View.INVISIBLE);
        if (user.getUserId() == bbs.getUserId()) {//删除自己的
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_del.setOnClickListener(new OnDeleteClick(position));
        }

        // The check is posted to run after the TextView is laid out, when its line count is known.
        // tv_all becomes visible only if the text needs more than mMaxLines lines.
        holder.tv_content.setMaxLines(mMaxLines);
        final ViewHolder mHolder = holder;
        holder.tv_content.post(new Runnable() {
            @Override
            public void run() {
                mHolder.tv_all
                        .setVisibility(Helper.textMoreThenLines(
                                mHolder.tv_content, mMaxLines) ? View.VISIBLE
                                : View.GONE);
            }
        });

        holder.tv_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = mHandler.obtainMessage();
                msg.obj = bbs;
                msg.what = 269549824;
                mHandler.sendMessage(msg);
            }
        });

        holder.tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = bbs.getInfoType();
                // When flag is true, infoType 1 posts send praise type 2 and all other types send
                // 1. When flag is false, type 2 is always sent.
                if (flag) {
                    if (type == 1) {
                        ApiClient.AddOrCanclePraise(mAppContext, bbs, 2,
                                handler);
                    } else {
                        ApiClient.AddOrCanclePraise(mAppContext, bbs, 1,
                                handler);
                    }
                } else {
                    ApiClient.AddOrCanclePraise(mAppContext, bbs, 2, handler);
                }
            }
        });

        // Old comment rows are removed because a recycled row still holds the previous post's
        // children.
        holder.listView_replay.removeAllViews();

        // The 5 passed here matches the five-reply threshold below that shows the more-replies
        // control.
        LinearlayoutCommentsAdapter adapter = new LinearlayoutCommentsAdapter(
                bbs.getReplyList(), context, 5);
        holder.listView_replay.setAdapter(adapter);

        // With 0 replies the reply background, divider and more control are all hidden. With 1 to
        // 5 only the background shows. With 7, for example, the background, divider and more
        // control all show.
        if (replayCount > 0) {
            holder.replay_bg.setVisibility(View.VISIBLE);

            if (replayCount > 5) {
                holder.divider.setVisibility(View.VISIBLE);
                holder.tv_more.setVisibility(View.VISIBLE);
                // The listener is cleared first so that a non-album post never keeps a listener
                // from a recycled row. Only infoType 2 posts get a new one, which opens
                // ReplyMoreActivity with an Albums extra.
                holder.tv_more.setOnClickListener(null);

                if (bbs.getInfoType() == 2)
                    holder.tv_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Albums albums = new Albums();
                            albums.setAlbumId(bbs.getPostsId());
                            albums.setUserId(bbs.getUserId());
                            albums.setAvatarImg(bbs.getAvatarImg());
                            albums.setTrueName(bbs.getPoster());
                            albums.setAddTime(bbs.getPostDatetime());
                            albums.setAlbumName(bbs.getTittle());
                            albums.setDescription(bbs.getMessage());
                            albums.setCommentCount(bbs.getCommentCount());
                            albums.setReplyList(bbs.getReplyList());
                            albums.setImgList(bbs.getImgUrlList());
                            Intent intent = new Intent(context,
                                    ReplyMoreActivity.class);
                            intent.putExtra("albums", albums);
                            context.startActivity(intent);
                        }
                    });
            } else if (replayCount < 6) {
                holder.divider.setVisibility(View.GONE);
                holder.tv_more.setVisibility(View.GONE);
            }
        } else {
            holder.divider.setVisibility(View.GONE);
            holder.tv_more.setVisibility(View.GONE);
            holder.replay_bg.setVisibility(View.GONE);
        }

        // Inside this listener, position is the comment's index, not the row's. The delete popup
        // appears only for comments whose user id equals the current user's, and the post and
        // index are stored for DeleteClickListener.
        holder.listView_replay
                .setOnItemLongClickListener(new LinearlayoutListview.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClicked(View parentView, int position,
                            Object object) {
                        if (object instanceof Comment) {
                            if (((Comment) object).getUserId() == user
                                    .getUserId()) {
                                mDeleteReplyBbs = bbs;
                                mDeletePosition = position;
                                // The cast requires the adapter to have been built with an
                                // Activity context; any other Context throws ClassCastException
                                // here, and also in OnDeleteClick.
                                popupWindow = new DeletePopupWindow(
                                        (Activity) context,
                                        mDeleteClickListener, parentView);
                            }
                        }
                    }
                });

        // On every bind, the name, content and title views are each given to TextIsSelectableUtils
        // together with the row position.
        new TextIsSelectableUtils(holder.tv_name, context, position);
        new TextIsSelectableUtils(holder.tv_content, context, position);
        new TextIsSelectableUtils(holder.tv_title, context, position);

        return view;
    }
    
    /**
     * Holds the row position captured at bind time. A click opens a confirmation dialog; yes
     * deletes the post at that position through ApiClient using the shared list and the internal
     * handler, and no does nothing.
     */
    private class OnDeleteClick implements View.OnClickListener,
            DSLVDeleteDialogFragment.OnDialogClick {
        private int position;

        public OnDeleteClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            DSLVDeleteDialogFragment dialog = new DSLVDeleteDialogFragment();
            dialog.setOnDiaLogClick(this);
            dialog.show(((Activity) context).getFragmentManager(), "");
        }

        @Override
        public void yes() {
            ApiClient.DeletePost(mAppContext, getItem(position), list, handler);
        }

        @Override
        public void no() {
        }
    }
    

/**
 * Sums each item's measured height, using an unspecified measure spec, and adds one divider
 * between each pair of items. For example, 3 items of 40px with a 2px divider give 120 + 2 * 2 =
 * 124px.
 */
public void setListHeight(ListView lv) {
		  
		  Adapter listAdapter = lv.getAdapter();
		  int totalHeight = 0;
		  
		  for (int i = 0; i < listAdapter.getCount(); i++) {
		   View listItem = listAdapter.getView(i, null, lv);
		   
		   listItem.measure(0, 0);// 计算子项View 的宽高
		   
		   totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		  
		  }
		  
		  ViewGroup.LayoutParams params = lv.getLayoutParams();
		  params.height = totalHeight+(lv.getDividerHeight() * (listAdapter.getCount() - 1));
		  
		  // listView.getDividerHeight()获取子项间分隔符的高度
		  // params.height最后得到整个ListView完整显示需要的高度
		  
		  lv.setLayoutParams(params);
	}
	/**
	 * The fields are filled by the generated injector when the holder is created, and the holder
	 * is stored as the row's tag for reuse.
	 */
	public static class ViewHolder {
    	
		public ImageView iv_year_headpic_bg;

		public CircularImage img_headpic;

		public TextView tv_title;
		
		public TextView tv_name;
		
		public TextView tv_time;
		
		public ListViewForScrollView lv_audio;
		
		public GridViewForScrollView gridView_img;

		public GridViewForScrollView gridView_video;
		
		public TextView tv_content;
		
		public TextView tv_all;
		
		public ImageView iv_del;
		
		public TextView tv_replay;
		
		public TextView tv_zan;
		
		public TextView tv_more;
		
		public ImageView replay_bg;
		
		public View divider;
		
		public LinearlayoutListview listView_replay;
		
		public ViewHolder(View view){
			ButterKnife.inject(this, view);
		}
        
    }
        
    /**
     * This does nothing when no popup has been created yet or when it is already hidden.
     */
    public void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    
    /**
     * Reacts only to the tv_delete view. It deletes the comment at mDeletePosition from
     * mDeleteReplyBbs' reply list through ApiClient, then closes the popup. It depends on a prior
     * long press having set both fields.
     */
    private class DeleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.tv_delete:
                ApiClient.DeleteComment(mAppContext, mDeleteReplyBbs
                        .getReplyList().get(mDeletePosition), mDeleteReplyBbs
                        .getReplyList(), handler);
                closePopupWindow();
                break;
            default:
                break;
            }
        }

    }
    
}
