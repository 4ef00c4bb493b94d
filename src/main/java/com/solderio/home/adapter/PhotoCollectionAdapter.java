/*
 * Fills each row of a list of photo albums with owner details, an image grid, a collapsible
 * description, praise and comment counts, and replies. getView rebinds a recycled row from the
 * Albums at its position and wires clicks that call ApiClient with the internal handler, whose
 * dispatchMessage shows a toast and refreshes the list when results arrive. Deleting a comment
 * takes two steps: a long click on one's own comment stores the album and reply index in adapter
 * fields, and the popup's delete button then reads them.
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
import android.text.Html;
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
import com.solderio.home.activity.BigImgActivity;
import com.solderio.home.activity.PhotoCollection;
import com.solderio.home.activity.PublishPhotoActivity;
import com.solderio.home.activity.ReplyMoreActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.User;
import com.solderio.home.fragment.SignDialogFragment;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.textcopyutils.TextIsSelectableUtils;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.DeletePopupWindow;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.LinearlayoutListview;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PhotoCollectionAdapter extends BaseAdapter {

    private List<Albums> list;
    private Context context;
    private ImageLoader mImageLoader;
    private AppContext mAppContext;
    private Handler mHandler;
    private AppHandler handlerCancelNum;
    /**
     * These hold the album and reply index picked by the last long click on an own comment.
     * DeleteClickListener uses them to choose the comment, and the handler lowers this album's
     * comment count after a successful delete.
     */
    private int mDeletePosition;
    private Albums mDeleteReply;
    private List<Comment> mCommentList;
    private DeleteClickListener mDeleteClickListener;
    private DeletePopupWindow popupWindow;

    private int mMaxLines;
    private String contentAll;
    private String contentNotAll;

    private Drawable zanDrawable;
    private Drawable noZanDrawable;

    private Handler handler;
    /**
     * The current user is read once in the constructor, and every owner check in getView and
     * setNewAddImage compares against this snapshot.
     */
    private User user;


    public PhotoCollectionAdapter(Context context, List<Albums> list, ImageLoader mImageLoader, Handler mHandler) {
        this.context = context;
        initHandler();
        this.list = list;
        this.mImageLoader = mImageLoader;
        this.mHandler = mHandler;
        mMaxLines = context.getResources().getIntArray(R.array.message_content_maxlines)[0];
        mAppContext = (AppContext) context.getApplicationContext();
        user = mAppContext.getUser_2();
        mDeleteClickListener = new DeleteClickListener();

        Resources r = context.getResources();
        contentAll = r.getString(R.string.notice_all);
        contentNotAll = r.getString(R.string.notice_notall);
        zanDrawable = r.getDrawable(R.drawable.zan_pr);
        noZanDrawable = r.getDrawable(R.drawable.zan_no);
    }

    private void initHandler() {

        // The switch runs first, then the message goes on to AppHandler's own dispatchMessage, so
        // both handle every message.
        handler = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {

                    // The album recorded by the last long click loses one comment before the
                    // shared success branch runs. If no long click has happened, the count is left
                    // alone.
                    case 269549584:
                        if (mDeleteReply != null)
                            mDeleteReply.setCommentCount(mDeleteReply.getCommentCount() - 1);
                        // a deleted comment also gets the success toast and a refresh
                    case 269484304:
                        // msg.obj is read as a String. A null or blank value falls back to the
                        // built-in message; any other value is shown as the toast text.
                        ToastUtils.show(context, StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                        notifyDataSetChanged();

                        break;
                    case 269484305:
                    case 269549585:
                        ToastUtils.show(context, StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
                        break;
                    // The praise result comes in a HandlerBean whose object is the row's Albums.
                    // The toast wording depends on isPraised as it stands when the message
                    // arrives, and notifyDataSetChanged redraws the count and icon.
                    case 269484288:
                        HandlerBean handlerBean = (HandlerBean) msg.obj;
                        String ms = handlerBean.getMsg();
                        Albums mAlbums = (Albums) handlerBean.getObject();
                        mAlbums.getPraiseCount();
                        if (mAlbums.isPraised()) {
                            ToastUtils.show(context, StringUtils.isBlank(ms) ? "取消赞成功" : ms);
                        } else {
                            ToastUtils.show(context, StringUtils.isBlank(ms) ? "点赞成功" : ms);
                        }
                        notifyDataSetChanged();
                        break;
                    case 269484289:
                        ToastUtils.show(context, msg.obj == null ? "点赞失败" : (String) msg.obj);
                        break;
                    default:
                        break;

                }
                super.dispatchMessage(msg);
            }
        };

        handlerCancelNum = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
            }
        };
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Albums getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A new row is inflated and its holder kept as the tag, while a recycled row reuses its
        // holder. Every view below must therefore be set again for the new album.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photocollection, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        final Albums albums = getItem(position);
        final int commentCount = albums.getCommentCount();


        ViewGroup.LayoutParams layoutParams = mHolder.gridView_img.getLayoutParams();

        // Exactly four images use a 181dp grid with 2 columns, which gives a 2x2 block. Any other
        // count uses 272dp and 3 columns; for example, 5 images fill one row of 3 and one row of
        // 2.
        if (albums.getImgList().size() == 4) {
            layoutParams.width = (int) ScreenUtils.dpToPx(mAppContext, 181f);
            mHolder.gridView_img.setLayoutParams(layoutParams);
            mHolder.gridView_img.setNumColumns(2);
        } else {
            layoutParams.width = (int) ScreenUtils.dpToPx(mAppContext, 272f);
            mHolder.gridView_img.setLayoutParams(layoutParams);
            mHolder.gridView_img.setNumColumns(3);

        }
        if (albums.isPraised()) {
            mHolder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
        } else {
            mHolder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
        }
        mHolder.tv_zan.setTextColor(Color.parseColor(albums.isPraised() ? "#FF7124" : "#999999"));


        ImageAdapter imageAdapter = new ImageAdapter(context, albums.getImgList(), mImageLoader);
        mHolder.gridView_img.setAdapter(imageAdapter);
        mHolder.gridView_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // Opening an image clears the album's new-image count, so setNewAddImage shows the
                // plain title on the next bind. The tapped image index and the row position are
                // both passed on.
                albums.newAddCount = 0;

                BigImgActivity.start(context, albums, null, position1, position, PhotoCollection.class.getName(),
                        1020);
            }
        });

        setNewAddImage(mHolder, albums);
        mHolder.tv_name.setText(albums.getTrueName());
        mHolder.tv_time.setTag(albums.getAddTime());
        mHolder.tv_time.setText(StringUtilsExt.parseJsonDate3(albums.getAddTime()));
        mHolder.tv_content.setText(albums.getDescription());
        mHolder.tv_zan.setText(albums.getPraiseCount() + "");
        mHolder.tv_replay.setText(commentCount + "");
        final ViewHolder mHolder1 = mHolder;

        mHolder.iv_year_headpic_bg.setVisibility(ConfigUtil.getConfigFile().getInt("MenuStyle", 0) == 0 ? View.GONE : View.VISIBLE);
        mImageLoader.displayImage(albums.getAvatarImg(), mHolder.img_headpic, mAppContext.getOptions(1));
        if (albums.getDisplayOrder() > 0)//置顶
        {
            mHolder.tv_top.setVisibility(View.VISIBLE);
        } else {
            mHolder.tv_top.setVisibility(View.INVISIBLE);
        }

        // Only the album's owner sees the delete and add-image controls. For other users they are
        // set INVISIBLE, so they still take up their space in the layout.
        if (!(user.getUserId() == albums.getUserId())) {
            mHolder.iv_del.setVisibility(View.INVISIBLE);
            mHolder.tv_addImage.setVisibility(View.INVISIBLE);

        } else {
            mHolder.iv_del.setVisibility(View.VISIBLE);
            mHolder.iv_del.setOnClickListener(new OnDeleteClick(context, albums));
            mHolder.tv_addImage.setVisibility(View.VISIBLE);
            mHolder.tv_addImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PublishPhotoActivity.start(context, albums);

                    if (context instanceof PhotoCollection)
                        ((PhotoCollection) context).Refresh = true;
                }
            });
        }

        // The tag on tv_all marks the expanded state, where non-null means expanded. Clearing it
        // here makes every bind start collapsed.
        mHolder1.tv_all.setTag(null);
        // This is posted so it runs after layout, when getLineCount gives the real count. The
        // count is cached on the album the first time, and 0 or less means it has not been
        // measured yet. If the user expanded the row before this runs, the state is left alone.
        // For example, with mMaxLines 4, a 6-line description is clamped to 4 lines and tv_all
        // shows contentAll, while a 3-line one hides tv_all.
        mHolder1.tv_content.post(new Runnable() {
            @Override
            public void run() {
                if (albums.getContentLine() <= 0) {
                    albums.setContentLine(mHolder1.tv_content.getLineCount());
                }
                if (mHolder1.tv_all.getTag() != null)
                    return;
                if (albums.getContentLine() > mMaxLines) {
                    mHolder1.tv_content.setMaxLines(mMaxLines);
                    mHolder1.tv_all.setVisibility(View.VISIBLE);
                    mHolder1.tv_all.setText(contentAll);
                } else {
                    mHolder1.tv_all.setText(contentNotAll);
                    mHolder1.tv_all.setVisibility(View.GONE);

                }
            }
        });

        mHolder.tv_all.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getTag() != null) {
                    v.setTag(null);
                    mHolder1.tv_content.setMaxLines(mMaxLines);
                    mHolder1.tv_all.setText(contentAll);
                } else {
                    v.setTag(v);
                    mHolder1.tv_all.setText(contentNotAll);
                    mHolder1.tv_content.setMaxLines(Integer.MAX_VALUE);
                }
            }
        });
        mHolder.tv_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Reply taps are not handled here: the album is sent to the caller's handler under
                // its message code.
                Message msg = mHandler.obtainMessage();
                msg.obj = albums;
                msg.what = 269549824;
                mHandler.sendMessage(msg);
            }
        });

        mHolder.tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ApiClient.AddOrCanclePraise(mAppContext, albums, 1, handler);
            }
        });

        // The reply container is emptied before the new adapter is set, so a recycled row shows no
        // replies from another album.
        mHolder.listView_replay.removeAllViews();
        LinearlayoutCommentsAdapter commentsAdapter = new LinearlayoutCommentsAdapter(albums.getReplyList(), context, 5);
        mHolder.listView_replay.setAdapter(commentsAdapter);

        // When there are comments, the background shows. Over 5 comments also shows the divider
        // and tv_more, which opens ReplyMoreActivity with the album. For example, 7 comments show
        // the link, 3 show only the background, and 0 hide all three.
        if (commentCount > 0) {
            mHolder.replay_bg.setVisibility(View.VISIBLE);

            if (commentCount > 5) {
                mHolder.divider.setVisibility(View.VISIBLE);
                mHolder.tv_more.setVisibility(View.VISIBLE);

                mHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ReplyMoreActivity.class);
                        intent.putExtra("albums", albums);
                        context.startActivity(intent);
                    }
                });

            } else if (commentCount < 6) {
                mHolder.divider.setVisibility(View.GONE);
                mHolder.tv_more.setVisibility(View.GONE);
            }
        } else {
            mHolder.divider.setVisibility(View.GONE);
            mHolder.tv_more.setVisibility(View.GONE);
            mHolder.replay_bg.setVisibility(View.GONE);
        }

        // Only a long click on a Comment written by the current user records the album and index
        // and opens the delete popup. The index refers to this album's reply list.
        mHolder.listView_replay.setOnItemLongClickListener(new LinearlayoutListview.OnItemLongClickListener() {

            @Override
            public void onItemLongClicked(View v, int position, Object mItem) {
                if (mItem instanceof Comment) {
                    if (((Comment) mItem).getUserId() == user.getUserId()) {
                        mDeleteReply = albums;
                        mDeletePosition = position;
                        // The context is cast to Activity here and in OnDeleteClick, so the
                        // adapter must be built with an Activity context.
                        popupWindow = new DeletePopupWindow((Activity) context, mDeleteClickListener, v);
                    }
                }
            }
        });

        new TextIsSelectableUtils(mHolder.tv_content, context, position);

        return convertView;
    }

    /**
     * The title is the album name plus a space. Owners always get this plain text, and any click
     * listener left by a recycled row is removed. For other users, a positive newAddCount is
     * appended in orange; with a count of 3 the title reads the name, two spaces, then +3. Tapping
     * the title calls GetPhotoList for the album with handlerCancelNum and resets the title to the
     * plain name.
     */
    private void setNewAddImage(final ViewHolder mHolder, final Albums albums) {
        final String prefix = (albums.getAlbumName() + " ");
        if (user.getUserId() == albums.getUserId()) {
            mHolder.tv_title.setText(prefix);
            mHolder.tv_title.setOnClickListener(null);
            return;
        }
        if (albums.newAddCount == 0) {
            mHolder.tv_title.setText(prefix);
        } else {
            StringBuffer buff = new StringBuffer();
            buff.append("<font color=\'#c5ad68\'>" + prefix + "</font>").append("<font color=\'#FF7A57\'>" + "  " + "+" + "</font>").append("<font color=\'#FF7A57\'>" + "" + albums.newAddCount + "</font>");
            mHolder.tv_title.setText(Html.fromHtml(buff.toString()));
        }

        mHolder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiClient.GetPhotoList(mAppContext, albums.getAlbumId(), 1, 30, handlerCancelNum);
                mHolder.tv_title.setText(prefix + "");

            }
        });
    }

    /**
     * This is the delete control for an owner's album. A click opens a SignDialogFragment to
     * confirm, and yes() sends the delete with the adapter's list and handler, whose delete cases
     * report the result. no() does nothing, so cancelling leaves the album in place.
     */
    private class OnDeleteClick implements View.OnClickListener, SignDialogFragment.OnDialogClick {


        private Context mContext;
        private Albums albums;


        public OnDeleteClick(Context mContext, Albums albums) {
            this.mContext = mContext;
            this.albums = albums;
        }

        @Override
        public void onClick(View v) {
            final SignDialogFragment dialogFragment = new SignDialogFragment();
            dialogFragment.setOnDiaLogClick(this);
            dialogFragment.show(((Activity) mContext).getFragmentManager(), "是否要删除?");
        }

        @Override
        public void yes() {
            ApiClient.DeletePost(mAppContext, albums, list, handler);
        }

        @Override
        public void no() {

        }
    }

    /**
     * Only the tv_delete button acts. It deletes the comment chosen by the long click that opened
     * the popup, using mDeleteReply and mDeletePosition, and then closes the popup.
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
     * Does nothing when no popup has been created or it is already hidden.
     */
    public void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * Holds one row's views. The constructor fills every field through ButterKnife from the row
     * view, so the layout must contain each id.
     */
    static class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        public ImageView iv_year_headpic_bg;

        public CircularImage img_headpic;

        public TextView tv_name;

        public TextView tv_top;

        public TextView tv_title;

        public TextView tv_time;

        public GridViewForScrollView gridView_img;

        public TextView tv_content;

        public TextView tv_all;

        public ImageView iv_del;

        public TextView tv_addImage;

        public TextView tv_replay;

        public TextView tv_zan;

        public TextView tv_more;

        public ImageView replay_bg;

        public View divider;

        public LinearlayoutListview listView_replay;
    }


}
