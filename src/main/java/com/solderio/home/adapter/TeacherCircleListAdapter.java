/*
 * Turns a list of NaughtyCircle posts into ListView rows, each showing author, text, images, audio
 * and video clips, a source card, a reply preview and a like/reply bar. getView recycles rows
 * through ViewHolder, splits each post's media list into video and audio, and wires the row's
 * clicks. Likes and post deletion go to ApiClient with the adapter's own handler, while a reply
 * tap is forwarded as a message to the handler the caller supplied. The internal handler turns
 * ApiClient results into toasts and refreshes the list. Deleting a reply takes two steps: a long
 * press stores the post and reply index in shared fields, and DeleteClickListener reads them when
 * the popup's delete button is pressed.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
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
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.NaughtyCircleBody;
import com.solderio.home.bean.User;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.HtmlConverter;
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

import org.apache.commons.lang3.StringEscapeUtils;

/***
 * 老师和家长朋友圈的ListAdapter
 */
public class TeacherCircleListAdapter extends BaseAdapter {
    /**
     * Used for inflating rows, toasts, dialogs and starting activities; the long-press path casts
     * it to Activity, so reply deletion needs an Activity context.
     */
    private Context context;
    /**
     * Held by reference, not copied; DeletePost also receives it, and getCount reflects any change
     * made to it once notifyDataSetChanged runs.
     */
    private List<NaughtyCircle> list;
    /**
     * Collapsed line limit for the post text; it also decides whether tv_all is shown.
     */
    private int mMaxLines;
    private String contentAll, contentNotAll;
    private Drawable zanDrawable, noZanDrawable;
    /**
     * Caller's handler; the adapter only sends it reply-tap messages, with the tapped post in obj.
     */
    private Handler mHandler;
    private AppContext mAppContext;
    /**
     * Logged-in user, captured once at construction and compared with post and comment author ids
     * to decide who may delete.
     */
    private User user;
    public ImageLoader mImageLoader;

    /**
     * initHandler runs before the other fields are assigned, but it only needs context, which is
     * already set; the handler reads the remaining fields only later, when messages arrive.
     */
    public TeacherCircleListAdapter(Context context, List<NaughtyCircle> list, ImageLoader loader, Handler handler) {
        this.context = context;
        this.initHandler();
        this.list = list;
        this.mHandler = handler;
        this.mImageLoader = loader;
        // Only element 0 of the integer array is used; an empty array would throw
        // ArrayIndexOutOfBoundsException here.
        this.mMaxLines = context.getResources().getIntArray(R.array.message_content_maxlines)[0];
        this.mAppContext = (AppContext) context.getApplicationContext();
        user = mAppContext.getUser_2();
        // One listener instance is shared by every delete popup; it works from the shared delete
        // fields rather than from per-popup state.
        mDeleteClickListener = new DeleteClickListener();

        Resources resources = context.getResources();
        contentAll = resources.getString(R.string.notice_all);
        contentNotAll = resources.getString(R.string.notice_notall);
        // Both like icons are loaded once and reused by every row.
        zanDrawable = resources.getDrawable(R.drawable.zan_pr);
        noZanDrawable = resources.getDrawable(R.drawable.zan_no);

    }

    /**
     * 复制文本
     * @param t
     */
    private void dialog(final TextView t) {
        // The "no" answer sits on the positive slot with an empty listener, so it only dismisses;
        // "yes" on the neutral slot copies the TextView's current text to the clipboard.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle("复制");
        builder.setMessage("是否复制我的文本？");
        builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNeutralButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClipboardManager cmb = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // Appending "" turns the CharSequence into a String, so any span styling is
                // dropped and plain text is copied.
                cmb.setPrimaryClip(ClipData.newPlainText("kkk", t.getText()+""));
            }
        });
        builder.show();
    }
    /**
     * Internal handler given to ApiClient calls and to each AudioAdapter; ApiClient results for
     * likes and deletions come back here.
     */
    private Handler handler;

    private void initHandler() {
        // dispatchMessage is overridden so the adapter's own cases run first, and the message then
        // still reaches AppHandler's handling through super.
        handler = new AppHandler(context) {

            @Override
            public void dispatchMessage(Message msg) {
                HandlerBean bean;
                NaughtyCircle item;
                String errorinfo = "";
                // Each success case toasts the message text, or a fallback when that text is
                // blank, then refreshes the rows; the failure cases only toast.
                switch (msg.what) {
                    /* 点赞or 取消点赞成功 */
                    case 269484288:
                        bean = (HandlerBean) msg.obj;
                        String rtnInfo = bean.getMsg();
                        item = (NaughtyCircle) bean.getObject();
                        int i = item.getPraiseCount();
                        // The fallback text follows the post's isPraised flag at the moment the
                        // message is handled: true selects the cancel-like text, false the like
                        // text.
                        if (item.isPraised()) {
                            ToastUtils.show(TeacherCircleListAdapter.this.context,
                                    StringUtils.isBlank(rtnInfo) ? "取消赞成功"
                                            : rtnInfo);
                        } else {
                            ToastUtils.show(TeacherCircleListAdapter.this.context,
                                    StringUtils.isBlank(rtnInfo) ? "点赞成功"
                                            : rtnInfo);
                        }
                        // Rows re-read the post's like count and flag on refresh, updating the
                        // icon, colour and counter.
                        notifyDataSetChanged();
                        break;
                    /* 点赞或 取消点赞失败 */
                    case 269484289:
                        // A null obj falls back to the default failure text; otherwise obj is cast
                        // to String.
                        if (msg.obj == null) {
                            errorinfo = "点赞失败";
                        } else {
                            errorinfo = (String) msg.obj;
                        }
                        ToastUtils.show(TeacherCircleListAdapter.this.context, errorinfo);
                        break;
                    /* 删除主贴成功 */
                    case 269484304:
                        // obj is cast to String before the blank check, and a blank text falls
                        // back to the default success text.
                        ToastUtils.show(TeacherCircleListAdapter.this.context,
                                !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj
                                        : "删除成功");
                        // The refresh makes getCount and getView re-read the list after the
                        // deletion.
                        notifyDataSetChanged();
                        break;
                    /* 删除主贴失败 */
                    case 269484305:
                        ToastUtils.show(TeacherCircleListAdapter.this.context,
                                !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj
                                        : "删除失败");
                        break;
                    /* 删除回帖成功 */
                    case 269549584:
                        ToastUtils.show(TeacherCircleListAdapter.this.context,
                                !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj
                                        : "删除成功");
                        // Decrements the comment count of the post stored by the long-press
                        // listener, so the reply counter and the more-than-5 check both drop by
                        // one; mDeleteReplyBbs must have been set before DeleteComment started.
                        mDeleteReplyBbs.setCommentCount(mDeleteReplyBbs
                                .getCommentCount() - 1);
                        notifyDataSetChanged();
                        break;
                    /* 删除回帖失败 */
                    case 269549585:
                        ToastUtils.show(TeacherCircleListAdapter.this.context,
                                !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj
                                        : "删除失败");
                        break;

                }
                // Passes every message on to AppHandler's own dispatch, including the codes
                // handled above.
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Does nothing when no popup was ever created or it is already hidden.
     */
    public void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public NaughtyCircle getItem(int position) {
        // Delegates straight to the list, so an out-of-range position throws
        // IndexOutOfBoundsException.
        return list.get(position);
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Reuses convertView and its tagged ViewHolder when one is given, otherwise inflates a row
        // and injects a new holder. Because rows are recycled, each view's visibility, text and
        // listeners are set again below on every bind, so values from an earlier post don't
        // linger.
        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            // With a null parent, the layout_* attributes of the row's root element are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_naughty_circle_list_new, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        final NaughtyCircle bbs = getItem(position);
        final NaughtyCircleBody naughtyCircleBody = bbs.getNaughtyCircleBody();

        int replayNum = bbs.getCommentCount();

        // Exactly four images are laid out as a 2x2 grid 181dp wide; any other count uses three
        // columns at 272dp, so 5 images give a row of 3 and a row of 2.
        if (bbs.getImgUrls().size() == 4) {
            ViewGroup.LayoutParams params2 = holder.gridView_img.getLayoutParams();
            params2.width = (int) ScreenUtils.dpToPx(mAppContext, 181);
            holder.gridView_img.setLayoutParams(params2);
            holder.gridView_img.setNumColumns(2);//每行显示2个.
        } else {
            ViewGroup.LayoutParams params2 = holder.gridView_img.getLayoutParams();
            params2.width = (int) ScreenUtils.dpToPx(mAppContext, 272);
            holder.gridView_img.setLayoutParams(params2);
            holder.gridView_img.setNumColumns(3);
        }
        //音频
        List<AudioEntity> mAudioEntityList = bbs.getAudioList();
        // Entries with fileType 4 go to the video grid and every other type to the audio list; a
        // null or empty media list leaves both empty.
        List<AudioEntity> audioEntityList = new ArrayList<>();
        List<AudioEntity> videoEntityList = new ArrayList<>();
        if (null != mAudioEntityList && mAudioEntityList.size() > 0) {
            for (int i = 0; i < mAudioEntityList.size(); i++) {
                AudioEntity bean = mAudioEntityList.get(i);
                if (bean.getFileType() == 4) {
                    //视频list
                    videoEntityList.add(bean);
                } else {
                    //音频list
                    audioEntityList.add(bean);
                }
            }
        }

        //视频
        ViewGroup.LayoutParams params = holder.gridView_video.getLayoutParams();
        holder.gridView_video.setLayoutParams(params);
        holder.gridView_video.setNumColumns(1);//每行显示1个.
        // New child adapters are built on every bind, so a recycled row never shows the media of
        // its previous post.
        VideoAdapter videoAdapter = new VideoAdapter(context, videoEntityList, false, false, 1);
        holder.gridView_video.setAdapter(videoAdapter);

        // AudioAdapter receives this adapter and the internal handler along with the audio
        // entries.
        AudioAdapter audioAdapter = new AudioAdapter(context, audioEntityList, this, handler);
        holder.lv_audio.setAdapter(audioAdapter);
        ImageAdapter imageAdapter = new ImageAdapter(context, bbs.getImgUrls(), mImageLoader);
        holder.gridView_img.setAdapter(imageAdapter);


        //图片
        holder.gridView_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int _position, long id) {
                CheckImgActivity.start(context, _position, 8, bbs.getDocId(), 0, "");
            }
        });


        // A MenuStyle of 0, which is also the default, hides the headpic background; any other
        // value shows it.
        int year = ConfigUtil.getConfigFile().getInt("MenuStyle", 0);
        holder.iv_year_headpic_bg.setVisibility(year == 0?View.GONE:View.VISIBLE);
        mImageLoader.displayImage(naughtyCircleBody.getAvatarImg(), holder.img_headpic, mAppContext.getOptions(1));

        // getTagName is called directly, so it must not be null; the "#" text is set even when the
        // tag view is hidden.
        holder.tv_tag.setVisibility(bbs.getTagName().isEmpty()?View.GONE:View.VISIBLE);
        holder.tv_tag.setText("#" + bbs.getTagName());

        holder.tv_name.setText(bbs.getSharerName());
        holder.tv_age.setText(bbs.getNaughtyCircleBody().getAge()+"岁");
        holder.tv_location.setText(bbs.getKindergartenName());
        Debug.e("babyAtHome", naughtyCircleBody.toString());
        // Content is HTML-unescaped first and then parsed into styled text, so entity-encoded
        // markup such as &lt;b&gt; renders as bold instead of as literal tags.
        holder.tv_content.setText(HtmlConverter.htmlToSpanned(StringEscapeUtils.unescapeHtml4(naughtyCircleBody
                .getBabyQuotations())));

        holder.tv_replay.setText(replayNum + "");
        holder.tv_zan.setText(bbs.getPraiseCount() + "");
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the same for
        // the user's own posts and for others'.
        holder.iv_del.setVisibility(View.INVISIBLE);
        if (user.getUserId() == bbs.getSharerId()) {
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result comes back to the internal handler as a delete-post success or
                    // failure message.
                    ApiClient.DeletePost(mAppContext, bbs, list, handler);
                }
            });
        }

        // The line count is only known after layout, so the check is posted to run once the
        // TextView has been laid out; tv_all then shows only when the text needs more than
        // mMaxLines lines.
        holder.tv_content.setMaxLines(mMaxLines);
        // A final copy of the holder, captured by the posted Runnable.
        final ViewHolder mHolder = holder;
        holder.tv_content.post(new Runnable() {

            @Override
            public void run() {
                mHolder.tv_all.setVisibility(Helper.textMoreThenLines(mHolder.tv_content, mMaxLines) ? View.VISIBLE : View.GONE);
            }
        });
        holder.tv_replay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The reply tap is not handled here; the caller's handler receives the post and
                // decides what happens.
                Message message = mHandler.obtainMessage();
                message.obj = bbs;
                message.what = 269549824;
                mHandler.sendMessage(message);

            }
        });

        // Liked posts get the pressed icon and orange text, others the plain icon and grey text;
        // both branches run on every bind because rows are recycled.
        if (bbs.isPraised()) {
            holder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
        } else {
            holder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
        }
        holder.tv_zan.setTextColor(Color.parseColor(bbs.isPraised() ? "#FF7124" : "#666666"));

        holder.tv_zan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends a toggle request; the outcome arrives as one of the like cases in the
                // internal handler.
                ApiClient.AddOrCanclePraise(mAppContext, bbs, 0, handler);

            }

        });
        // Old reply views are removed before a new comments adapter is set, so a recycled row
        // doesn't show another post's replies.
        holder.listView_replay.removeAllViews();
        final LinearlayoutCommentsAdapter commentsAdapter = new LinearlayoutCommentsAdapter((bbs.getReplyList()), context, 5);
        holder.listView_replay.setAdapter(commentsAdapter);

        // 0 comments hide the background, divider and more link; 1 to 5 show only the background;
        // 6 or more show all three. For example, 7 comments show the background, divider and
        // tv_more.
        if (replayNum > 0) {
            holder.replay_bg.setVisibility(View.VISIBLE);
            if (replayNum > 5) {
                holder.divider.setVisibility(View.VISIBLE);
                holder.tv_more.setVisibility(View.VISIBLE);
            } else if (replayNum < 6) {
                holder.divider.setVisibility(View.GONE);
                holder.tv_more.setVisibility(View.GONE);
            }

        } else {
            holder.divider.setVisibility(View.GONE);
            holder.tv_more.setVisibility(View.GONE);
            holder.replay_bg.setVisibility(View.GONE);

        }
        // Only the author of the long-pressed comment gets the delete popup. The post and the
        // comment's index are stored in adapter fields, so a later popup tap deletes whichever
        // comment was long-pressed last.
        holder.listView_replay.setOnItemLongClickListener(new LinearlayoutListview.OnItemLongClickListener() {

            @Override
            public void onItemLongClicked(View view, int mPosition, Object obj) {
                if (obj instanceof Comment) {
                    if (((Comment) obj).getUserId() == user.getUserId()) {
                        mDeleteReplyBbs = bbs;
                        mDeletePosition = mPosition;
                        // Creating the popup needs context to be an Activity, or the cast throws
                        // ClassCastException.
                        popupWindow = new DeletePopupWindow((Activity) context,
                                mDeleteClickListener, view);
                    }

                }
            }
        });

        // Source types 1, 2 and 3 show the source card, which opens the post's jump URL when
        // clicked; type 1 shows a fixed title plus the source text, and any type outside 1 to 3
        // hides the card.
        if (naughtyCircleBody.getFromType() == 1) {//爱魔数
            holder.ll_from.setVisibility(View.VISIBLE);
            final String url = bbs.getJumpUrl();
            holder.ll_from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResourceShowActivity.start(context, url, "爱魔数");
                }
            });
            mImageLoader.displayImage(bbs.getFromImgUrl(), holder.iv_from_img, mAppContext.getOptions(0));
            holder.tv_from_title.setText("爱魔数");
            holder.tv_from_content.setText(bbs.getFromContent());
            holder.tv_from_content.setVisibility(View.VISIBLE);
        } else if (naughtyCircleBody.getFromType() == 2) {//DIY时光相册
            holder.ll_from.setVisibility(View.VISIBLE);
            final String url = bbs.getJumpUrl();
            holder.ll_from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The access token is appended with "&", so the jump URL is joined as if it
                    // already carries a query string; type 3 uses a different parameter name for
                    // it.
                    ResourceShowActivity.start(context, url + "&t=" + ApiClient.getToken(AppContext.appContext), "DIY时光相册");
                }
            });
            mImageLoader.displayImage(bbs.getFromImgUrl(), holder.iv_from_img, mAppContext.getOptions(0));
            holder.tv_from_title.setText(bbs.getFromContent());
            holder.tv_from_content.setVisibility(View.GONE);
        } else if (naughtyCircleBody.getFromType() == 3) {//开福袋
            holder.ll_from.setVisibility(View.VISIBLE);
            final String url = bbs.getJumpUrl();
            holder.ll_from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResourceShowActivity.start(context, url + "&accessToken=" + ApiClient.getToken(AppContext.appContext), "开福袋");
                }
            });
            mImageLoader.displayImage(bbs.getFromImgUrl(), holder.iv_from_img, mAppContext.getOptions(0));
            holder.tv_from_title.setText(bbs.getFromContent());
            holder.tv_from_content.setVisibility(View.GONE);
        } else {
            holder.ll_from.setVisibility(View.GONE);
        }
        // Any value outside 1 to 3 clears the icon, so a recycled row never keeps a previous
        // post's weather.
        int weather = naughtyCircleBody.getWeather();//(0 空 1晴；2阴；3雨)
        switch (weather) {
            case 1:
                holder.iv_weather.setImageResource(R.drawable.home_detail_sunshine);
                break;
            case 2:
                holder.iv_weather.setImageResource(R.drawable.home_cloudy);
                break;
            case 3:
                holder.iv_weather.setImageResource(R.drawable.home_rain);
                break;
            default:
                holder.iv_weather.setImageDrawable(null);
                break;
        }
        //(0 空 1爸爸；2妈妈)
        String parent = "";
        // Values other than 1 and 2 add no suffix, leaving the true name directly before the
        // publish text and date.
        if(naughtyCircleBody.getParent()==1){
            parent="爸爸";
        }else if(naughtyCircleBody.getParent()==2){
            parent="妈妈";
        }
        holder.tv_time.setText(naughtyCircleBody.getTrueName() + parent+ "发布于" + StringUtilsExt.parseJsonDate3(bbs.getCreateTime()));

        //设置内容可复制
        new TextIsSelectableUtils(holder.tv_age, context,position,"taoqiquan");
        new TextIsSelectableUtils(holder.tv_content, context,position,"taoqiquan");
        new TextIsSelectableUtils(holder.tv_from_content, context,position,"taoqiquan");
        new TextIsSelectableUtils(holder.tv_from_title, context,position,"taoqiquan");
        new TextIsSelectableUtils(holder.tv_location, context,position,"taoqiquan");
        new TextIsSelectableUtils(holder.tv_name, context,position,"taoqiquan");
        new TextIsSelectableUtils(holder.tv_tag, context,position,"taoqiquan");
        new TextIsSelectableUtils(holder.tv_time, context,position,"taoqiquan");

        return view;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts whenever items before it are added or removed.
        return position;
    }

    /**
     * Every field needs a matching id in item_naughty_circle_list_new, because the injector's
     * required lookups fail otherwise.
     */
    static public class ViewHolder {
        @InjectView(R.id.iv_year_headpic_bg)
        public ImageView iv_year_headpic_bg;
        @InjectView(R.id.img_headpic)
        public CircularImage img_headpic;
        @InjectView(R.id.tv_name)
        public TextView tv_name;
        @InjectView(R.id.tv_tag)
        public TextView tv_tag;
        @InjectView(R.id.tv_time)
        public TextView tv_time;
        @InjectView(R.id.lv_audio)
        public ListViewForScrollView lv_audio;
        @InjectView(R.id.gridView_img)
        public GridViewForScrollView gridView_img;
        @InjectView(R.id.tv_content)
        public TextView tv_content;
        @InjectView(R.id.tv_all)
        public TextView tv_all;
        @InjectView(R.id.iv_del)
        public ImageView iv_del;
        @InjectView(R.id.tv_replay)
        public TextView tv_replay;
        @InjectView(R.id.tv_zan)
        public TextView tv_zan;
        @InjectView(R.id.tv_more)
        public TextView tv_more;

        @InjectView(R.id.replay_bg)
        public ImageView replay_bg;
        @InjectView(R.id.divider)
        public View divider;
        @InjectView(R.id.listView_replay)
        public LinearlayoutListview listView_replay;

        @InjectView(R.id.tv_location)
        public TextView tv_location;
        @InjectView(R.id.tv_age)
        public TextView tv_age;

        @InjectView(R.id.ll_from)
        public LinearLayout ll_from;
        @InjectView(R.id.iv_from_img)
        public ImageView iv_from_img;
        @InjectView(R.id.tv_from_title)
        public TextView tv_from_title;
        @InjectView(R.id.tv_from_content)
        public TextView tv_from_content;
        @InjectView(R.id.iv_weather)
        public ImageView iv_weather;
        @InjectView(R.id.gridView_video)
        public GridViewForScrollView gridView_video;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Pending reply-delete state, set by the long-press listener and read by DeleteClickListener
     * and by the reply-delete success case; it holds only one pending deletion at a time.
     */
    private NaughtyCircle mDeleteReplyBbs;
    private DeletePopupWindow popupWindow;
    private DeleteClickListener mDeleteClickListener;
    private int mDeletePosition;

    /**
     * Reacts only to the popup's tv_delete id; clicks from any other id are ignored.
     */
    private class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_delete:
                    // 删除回帖
                    ApiClient.DeleteComment(
                            mAppContext,
                            mDeleteReplyBbs.getReplyList().get(
                                    mDeletePosition), mDeleteReplyBbs
                                    .getReplyList(), handler);
                    // The popup is closed right after the request is sent, without waiting for its
                    // result.
                    closePopupWindow();
                    break;
            }
        }
    }
}
