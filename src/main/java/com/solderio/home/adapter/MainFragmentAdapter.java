/*
 * Supplies a ListView with one row per Bbs from the caller's list. It inflates
 * mainfragment_list_item only for new rows and keeps the row's widgets in a ViewHolder stored as
 * the view tag. getView rebinds every widget on each call. It splits attachments into audio and
 * video lists, sizes the image grid, and rebuilds tv_content with coloured spans cut out of the
 * message text around fixed marker words. It then switches header, avatar and button visibility on
 * getInfoType. Post deletion, praise toggling and comment deletion go through MainFragmentApi with
 * the handler built in initHandler, which shows toasts and calls notifyDataSetChanged. A long
 * click on one's own comment stores the target post, index and message type in fields that
 * DeleteClickListener reads when the popup's delete is tapped.
 */
package com.solderio.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.solderio.home.activity.FaceCollectionTeacherActivityNew;
import com.solderio.home.activity.PhotoCollection;
import com.solderio.home.activity.ReplyMoreActivity;
import com.solderio.home.activity.RevisedManagerActivity;
import com.solderio.home.api.Debug;
import com.solderio.home.api.MainFragmentApi;
import com.solderio.home.api.SetUserIsAuthorizeCollectClick;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.User;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页列表  适配器
 *
 */
@SuppressLint({"NewApi", "ResourceAsColor"})
public class MainFragmentAdapter extends BaseAdapter {

    private Context context;
    private List<Bbs> list;
    // Caller-supplied Handler. It receives the comment-button taps from every row and is handed to
    // each AudioAdapter, so audio events go to the owner rather than to this adapter's handlers.
    private Handler mHandler;
    private AppContext mAppContext;
    // Logged-in user, read once in the constructor. It is compared with post and comment owner ids
    // to decide whether the delete icon shows and whether a long-pressed comment may be deleted. A
    // later change of user on AppContext is not seen through this field.
    private User user;
    // One listener instance is shared by every DeletePopupWindow this adapter creates.
    private DeleteClickListener mDeleteClickListener;
    private DeletePopupWindow popupWindow;
    public ImageLoader mImageLoader;
    // mDeleteReplyBbs, mDeletePosition and mMT describe the comment picked by the most recent long
    // click. The long-click listener writes them, and DeleteClickListener and the success branch
    // of handler read them. A new long click overwrites the previous choice, so only one pending
    // comment delete is tracked.
    private Bbs mDeleteReplyBbs;
    private int mDeletePosition;
    private AppHandler handler;
    private AppHandler handlerCommit;
    // Line cap for tv_content, taken from index 0 of the message_content_maxlines_4 integer array.
    // The same value is the threshold for showing tv_all, so the cap and the expand indicator
    // always agree.
    private int mMaxLines;
    private int mMT;
    private String contentAll;
    private String contentNotAll;
    // Both drawables are loaded once and shared by every row's tv_zan, which gets one of them as
    // its start drawable depending on isPraised.
    private Drawable zanDrawable;
    private Drawable noZanDrawable;

    // Handles clicks inside the delete popup; only the tv_delete id acts. It passes
    // MainFragmentApi.DeleteComment the Comment at mDeletePosition of mDeleteReplyBbs's reply
    // list, that list itself, handler for the result, and mMT. It then closes the popup. It
    // depends on the long-click listener in getView having filled those three fields first.
    private class DeleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_delete:
                    // getReplyList().get(mDeletePosition) uses the index reported by the long
                    // click. If the reply list changes between the long click and this tap, a
                    // different comment or an out-of-range index can result.
                    MainFragmentApi.DeleteComment(mAppContext, mDeleteReplyBbs.getReplyList().get(mDeletePosition), mDeleteReplyBbs.getReplyList(), handler, mMT);
                    closePopupWindow();
                    break;
            }
        }

    }

    // initHandler runs before list and mHandler are assigned. Its handlers only capture context,
    // which is set on the line above, so moving initHandler above that line would capture a null
    // context. The application context must be an AppContext, otherwise the casts below throw
    // ClassCastException.
    @SuppressWarnings("static-access")
    public MainFragmentAdapter(Context context, List<Bbs> list, ImageLoader mImageLoader, Handler handler) {
        this.context = context;
        initHandler();
        this.list = list;
        mHandler = handler;
        this.mImageLoader = mImageLoader;
        // Only the first entry of the integer array is read. For example, if that entry is 4,
        // every row's content is clamped to 4 lines and tv_all appears once the text needs more.
        mMaxLines = context.getResources().getIntArray(R.array.message_content_maxlines_4)[0];
        mAppContext = (AppContext) context.getApplicationContext();
        // The user comes from the same AppContext as mAppContext. It is captured now and never
        // refreshed by this adapter.
        user = ((AppContext) context.getApplicationContext()).getUser_2();
        mDeleteClickListener = new DeleteClickListener();
        Resources resources = context.getResources();
        contentAll = resources.getString(R.string.notice_all);
        contentNotAll = resources.getString(R.string.notice_notall);
        zanDrawable = resources.getDrawable(R.drawable.zan_pr);
        noZanDrawable = resources.getDrawable(R.drawable.zan_no);
    }

    // Builds handler, which receives results from MainFragmentApi calls made by rows and popups.
    // Its dispatchMessage switches on msg.what, shows a toast, and on the success cases redraws
    // the list. It then calls super.dispatchMessage so AppHandler's normal dispatch still runs for
    // every message. handlerCommit follows the same pattern for its two codes.
    private void initHandler() {
        handler = new AppHandler(context) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // On this code the toast is followed by decrementing the comment count of
                    // mDeleteReplyBbs, the post recorded by the last comment long click, when one
                    // exists. For example, a count of 6 becomes 5, which on the next getView shows
                    // 5 in tv_replay and hides tv_more. The reply list itself is not changed in
                    // this branch.
                    case 269549584:
                        String handlerMsgSucc = "";
                        // msg.obj is cast to String, so any other object type throws here.
                        // StringUtils.isBlank treats null and whitespace-only text as blank, which
                        // selects the fixed fallback text.
                        if (!StringUtils.isBlank((String) msg.obj)) {
                            handlerMsgSucc = (String) msg.obj;
                        } else {
                            handlerMsgSucc = "删除成功";
                        }
                        ToastUtils.show(context, handlerMsgSucc);
                        if (mDeleteReplyBbs != null) {
                            mDeleteReplyBbs.setCommentCount(mDeleteReplyBbs.getCommentCount() - 1);
                        }
                        notifyDataSetChanged();
                        break;
                    // The failure branch only shows a toast. mDeleteReplyBbs and the list are left
                    // as they were, and no redraw happens.
                    case 269549585:
                        String handlerMsgCancel = "";
                        if (!StringUtils.isBlank((String) msg.obj)) {
                            handlerMsgCancel = (String) msg.obj;
                        } else {
                            handlerMsgCancel = "删除失败";
                        }
                        ToastUtils.show(context, handlerMsgCancel);
                        break;

                    // This code uses the same text rule as above but changes no count. It only
                    // redraws, so whatever the request changed in list becomes visible.
                    case 269484304:
                        String msgCas = "";
                        if (!StringUtils.isBlank((String) msg.obj)) {
                            msgCas = (String) msg.obj;
                        } else {
                            msgCas = "删除成功";
                        }
                        ToastUtils.show(context, msgCas);
                        notifyDataSetChanged();
                        break;
                    case 269484305:
                        String msgFailCas = "";
                        if (!StringUtils.isBlank((String) msg.obj)) {
                            msgFailCas = (String) msg.obj;
                        } else {
                            msgFailCas = "删除失败";
                        }
                        ToastUtils.show(context, msgFailCas);
                        break;
                    // Here msg.obj must be a HandlerBean whose object is the affected Bbs. The
                    // fallback text is picked from that Bbs's isPraised flag as it stands when the
                    // message arrives. A non-blank message from the bean overrides both fallbacks.
                    case 269484288:
                        HandlerBean handlerBean = (HandlerBean) msg.obj;
                        String msgPraiseCanceled = handlerBean.getMsg();
                        Bbs bbs = (Bbs) handlerBean.getObject();
                        if (bbs.isPraised()) {
                            ToastUtils.show(context, StringUtils.isBlank(msgPraiseCanceled) ? "取消赞成功" : msgPraiseCanceled);
                        } else {
                            ToastUtils.show(context, StringUtils.isBlank(msgPraiseCanceled) ? "点赞成功" : msgPraiseCanceled);
                        }
                        notifyDataSetChanged();
                        break;
                    // Only a null obj falls back to the fixed text. Any non-null obj, even a blank
                    // string, is cast and shown as given.
                    case 269484289:
                        String faile = "点赞失败";
                        if (msg.obj != null) {
                            faile = (String) msg.obj;
                        }
                        ToastUtils.show(context, faile);
                        break;
                }
                // Runs after the switch for every code, including unmatched ones, so subclass
                // handling in AppHandler still sees each message.
                super.dispatchMessage(msg);
            }
        };
        handlerCommit = new AppHandler(context) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        JSONObject jsonObject;
                        try {
                            // msg.obj is parsed as JSON text and only its "msg" member is shown.
                            // optString yields an empty string when the member is absent, and a
                            // parse failure only prints the stack trace with no toast.
                            jsonObject = new JSONObject((String) msg.obj);
                            ToastUitl.showLong("" + jsonObject.optString("msg"));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        break;
                    case 269484033:
                        ToastUitl.showLong("" + msg.obj);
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
        // The row count is the live size of the caller's list. That same object is passed to
        // DeletePost, so changes made to it show after notifyDataSetChanged.
        return list.size();
    }

    @Override
    public Bbs getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed
        // before a row.
        return position;
    }

    // Cache of one row's widgets, filled by ButterKnife.inject in its constructor. Holders are
    // reused across binds, so getView must reset every widget state it changes for some types; a
    // recycled row otherwise keeps what the previous Bbs set.
    public static class ViewHolder {
        public ImageView iv_year_headpic_bg;
        public ImageView iv_face;
        public LinearLayout ll_face;
        public RelativeLayout annex;//校园风采的view
        public RelativeLayout root_rl_1;
        public RelativeLayout root_rl_2;
        public CircularImage img_headpic;
        public TextView error_correction_tv;
        public TextView rbOne_red;
        public TextView tv_name;
        TextView tv_tag;
        public TextView tv_title;
        public TextView tv_time;
        public ListViewForScrollView lv_audio;
        public GridViewForScrollView gridView_img;
        public TextView tv_content;
        public ImageView iv_look;
        public TextView tv_all;
        public TextView tv_name_two;
        public ImageView iv_del;
        public TextView tv_replay;
        public TextView tv_zan;
        public TextView tv_more;
        public ImageView replay_bg;
        public ImageView iv_aware_bg;
        public View divider;
        public LinearlayoutListview listView_replay;
        public LinearLayout sx_shouquanls_ll;
        public GridViewForScrollView gridView_video;
        public Button btn_caiji;
        public Button btn_shouquan;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A new row is inflated only when no recycled view is offered. Inflating with a null root
        // means the item root's layout_ attributes are not resolved against a parent. A recycled
        // view must carry a ViewHolder tag, which holds for rows created by this method.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.mainfragment_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // action is captured as final so the tv_more listener created further down can test it
        // after getView returns.
        final Bbs bbs = getItem(position);
        final int action = bbs.getInfoType();
        // messageType is chosen in the switch below and captured by the comment long-click
        // listener, where it becomes mMT for DeleteComment. Types that do not assign it keep 0.
        int messageType = 0;

        int commentCount = bbs.getCommentCount();

        // 图片布局
        LayoutParams imgLy = holder.gridView_img.getLayoutParams();
        if (bbs.isRead()) {
            holder.rbOne_red.setVisibility(View.GONE);
        } else {
            holder.rbOne_red.setVisibility(View.VISIBLE);
        }

        // Exactly four images use a 2-column grid 181dp wide, laid out as 2 by 2. Every other
        // count, including zero or one, uses 3 columns 272dp wide. For example, 5 images give a
        // row of 3 and a row of 2. Both branches reassign width and column count, so a recycled
        // row never keeps the previous layout.
        if ((bbs.getImgUrlList().size()) == 4) {
            imgLy.width = (int) ScreenUtils.dpToPx(mAppContext, 181);
            holder.gridView_img.setLayoutParams(imgLy);
            holder.gridView_img.setNumColumns(2);
        } else {
            imgLy.width = (int) ScreenUtils.dpToPx(mAppContext, 272);
            holder.gridView_img.setLayoutParams(imgLy);
            holder.gridView_img.setNumColumns(3);
        }
        // The tag shows only when the name is non-null and its text is neither empty nor "null".
        // The text below is set either way, so a hidden tag may hold "#null".
        if (bbs.getTagName() != null && !"".equals(bbs.getTagName() + "") && !"null".equals(bbs.getTagName() + "")) {
            holder.tv_tag.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tag.setVisibility(View.GONE);
        }

        holder.tv_tag.setText("#" + bbs.getTagName());


        //语音
        List<AudioEntity> audioList = bbs.getAudioList();
        // Attachments with fileType 4 go to the video grid, and every other type goes to the audio
        // list. A null or empty getAudioList leaves both lists empty, which still replaces the
        // row's previous adapters with empty ones.
        ArrayList<AudioEntity> audioList_audio = new ArrayList<>();
        ArrayList<AudioEntity> audioList_video = new ArrayList<>();
        if (audioList != null && audioList.size() > 0) {
            for (int i = 0; i < audioList.size(); i++) {
                AudioEntity audioEntity = audioList.get(i);
                if (audioEntity.getFileType() == 4) {
                    audioList_video.add(audioEntity);
                } else {
                    audioList_audio.add(audioEntity);
                }
            }
        }

        //视频  单列显示
        LayoutParams imgLy_video = holder.gridView_video.getLayoutParams();
        holder.gridView_video.setLayoutParams(imgLy_video);
        holder.gridView_video.setNumColumns(1);
        // New video, audio, image and comment adapters are created on every bind, so no media or
        // comment state carries over from the Bbs that previously used this row.
        VideoAdapter videoAdapter = new VideoAdapter(context, audioList_video, false, false, 1);
        holder.gridView_video.setAdapter(videoAdapter);

        // ll_face and sx_shouquanls_ll start hidden on each bind. Only type 9 with a face image,
        // and types 901 to 904 and 906 for role 16, show them again, which keeps recycled rows
        // from showing a stale panel.
        holder.ll_face.setVisibility(View.GONE);
        holder.sx_shouquanls_ll.setVisibility(View.GONE);
        AudioAdapter audioAdapter = new AudioAdapter(context, audioList_audio, this, mHandler);
        holder.lv_audio.setAdapter(audioAdapter);

        // 图片
        final ImageAdapter adapter = new ImageAdapter(context,
                bbs.getImgUrlList(), mImageLoader);
        holder.gridView_img.setAdapter(adapter);

        // Both branches of the span-building block below clear tv_content and rebuild it from the
        // message.
        holder.tv_content.setText(bbs.getMessage());
        holder.tv_name.setText(bbs.getPoster());
        holder.tv_name_two.setText(bbs.getPoster());

        holder.tv_title.setText(bbs.getTittle());

        // The post time is formatted by StringUtilsExt.parseJsonDate3 from the raw getPostDatetime
        // value.
        holder.tv_time.setText(StringUtilsExt.parseJsonDate3(bbs.getPostDatetime()));
        holder.tv_replay.setText(commentCount + "");
        holder.tv_zan.setText(bbs.getPraiseCount() + "");

        // Old comment views are removed before the new adapter is attached. 5 is also the count
        // above which tv_more appears further down.
        holder.listView_replay.removeAllViews();
        LinearlayoutCommentsAdapter commentsAdapter = new LinearlayoutCommentsAdapter(bbs.getReplyList(), context, 5);
        holder.listView_replay.setAdapter(commentsAdapter);

        // The listed system types hide the year background and skip the network avatar; the switch
        // sets their avatar from a drawable. All other types show annex, load the avatar through
        // ImageLoader, and show iv_year_headpic_bg only when the config value MenuStyle is
        // non-zero.
        if (bbs.getInfoType() == 9 || bbs.getInfoType() == 10 || bbs.getInfoType() == 11
                || bbs.getInfoType() == 12 || bbs.getInfoType() == 13 || bbs.getInfoType() == 15
                || bbs.getInfoType() == 17 || bbs.getInfoType() == 18 || bbs.getInfoType() == 19
                || bbs.getInfoType() == 901 || bbs.getInfoType() == 902 || bbs.getInfoType() == 903
                || bbs.getInfoType() == 904 || bbs.getInfoType() == 905 || bbs.getInfoType() == 906
                || bbs.getInfoType() == 907 || bbs.getInfoType() == 908) {
            holder.iv_year_headpic_bg.setVisibility(View.GONE);
        } else {
            holder.annex.setVisibility(View.VISIBLE);
            holder.iv_year_headpic_bg.setVisibility(ConfigUtil.getConfigFile().getInt("MenuStyle", 0) == 0 ? View.GONE : View.VISIBLE);
            mImageLoader.displayImage(bbs.getAvatarImg(), holder.img_headpic, mAppContext.getOptions(1));
        }

        // Reset on each bind; only type 17 shows it again in the switch.
        holder.iv_aware_bg.setVisibility(View.GONE);

        // Types 10 and 11 start the content with an inline attendance_zan icon, carried by a
        // one-character span over a space.
        if (bbs.getInfoType() == 11 || bbs.getInfoType() == 10) {
            holder.tv_content.setText("");
            SpannableString span0 = new SpannableString(" ");
            // DynamicDrawableSpan asks getDrawable for the image when it draws. The bounds must be
            // set to the intrinsic size because a Drawable with zero bounds draws nothing.
            span0.setSpan(new DynamicDrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE) {// 在这写动态位图对象，作为参
                @Override
                public Drawable getDrawable() {
                    Drawable d = context.getResources().getDrawable(R.drawable.attendance_zan);
                    d.setBounds(0, 0, d.getIntrinsicWidth(),
                            d.getIntrinsicHeight());// 控制位置
                    return d;
                }
            }, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_content.append(span0);

            // Type 11 splits the message on "各". The part before the first "各" is coloured
            // login_divider, and then "各" plus the second part is appended plain. For example
            // "A各B" gives coloured "A", then "各B". Only the first two parts are used, so any text
            // after a second "各" is not shown.
            if (bbs.getInfoType() == 11) {
                holder.iv_look.setVisibility(View.VISIBLE);
                String[] strings = bbs.getMessage().split("各");
                ForegroundColorSpan span3 = new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider));
                SpannableString span2 = new SpannableString(strings[0]);
                span2.setSpan(span3, 0, span2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tv_content.append(span2);
                holder.tv_content.append("各" + strings[1]);
            } else {
                holder.iv_look.setVisibility(View.GONE);
                // Type 10 splits on the alternation "周|按|为：". Four parts give the week form:
                // "X周Y按Z为：W" becomes "X周", coloured "Y", "按Z为：", coloured "W". Three parts retry
                // with "日" in place of "周" and need four parts again. Any other count appends the
                // message as plain text.
                String[] strings = bbs.getMessage().split("周|按|为：");
                if (strings.length == 3) {
                    String[] strings1 = bbs.getMessage().split("日|按|为：");
                    if (strings1.length == 4) {
                        holder.tv_content.append(strings1[0] + "日");
                        SpannableString span1 = new SpannableString(strings1[1]);
                        ForegroundColorSpan span3 = new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider));
                        span1.setSpan(span3, 0, span1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.tv_content.append(span1);
                        holder.tv_content.append("按" + strings1[2] + "为：");
                        SpannableString span2 = new SpannableString(strings1[3]);
                        span2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider)), 0, span2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.tv_content.append(span2);
                    } else {
                        holder.tv_content.append(bbs.getMessage());
                    }
                } else if (strings.length == 4) {
                    holder.tv_content.append(strings[0] + "周");
                    SpannableString span1 = new SpannableString(strings[1]);
                    ForegroundColorSpan span3 = new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider));
                    span1.setSpan(span3, 0, span1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.tv_content.append(span1);
                    holder.tv_content.append("按" + strings[2] + "为：");
                    SpannableString span2 = new SpannableString(strings[3]);
                    span2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider)), 0, span2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.tv_content.append(span2);
                } else {
                    holder.tv_content.append(bbs.getMessage());
                }

            }
        } else {
            holder.iv_look.setVisibility(View.GONE);
            // Clears compound drawables that a recycled row may still hold before the text is
            // rebuilt.
            holder.tv_content.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tv_content.setText("");
            holder.iv_look.setVisibility(View.GONE);
            // Other types split on "于|在". Three parts give "A于", coloured "B", "在C". Four parts
            // give "A于B于", coloured third part, "在" plus the fourth. The separators are
            // re-inserted as fixed text, so the output matches the message only when they occur in
            // that order. Other counts show the message plain.
            String[] strings = bbs.getMessage().split("于|在");

            if (strings.length == 3) {
                holder.tv_content.append(strings[0] + "于");
                Debug.e(" String[] " ,strings[0] +"      "+strings[1] +"      "+strings[2]);
                SpannableString span1 = new SpannableString(strings[1]);
                ForegroundColorSpan span3 = new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider));
                span1.setSpan(span3, 0, span1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tv_content.append(span1);
                holder.tv_content.append("在" + strings[2]);
            }else if (strings.length == 4) {
                holder.tv_content.append(strings[0] + "于"  + strings[1] + "于");
                SpannableString span1 = new SpannableString(strings[2]);
                ForegroundColorSpan span3 = new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider));
                span1.setSpan(span3, 0, span1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tv_content.append(span1);
                holder.tv_content.append("在" + strings[3]);
            }else {
                holder.tv_content.append(bbs.getMessage());
            }

        }

        // Types 12 and 13 rebuild the content again, replacing what the block above produced. With
        // three parts, each comma-separated name in parts 1 and 2 is coloured and rejoined with a
        // full-width comma. For example "P发帖量最多的是a,b；发布照片量最多的是c" gives "P发帖量最多的是", coloured "a",
        // "，", coloured "b", then ";发布照片量最多的是" and coloured "c". Any other count shows the message
        // as plain text.
        if (bbs.getInfoType() == 12 || bbs.getInfoType() == 13) {
            holder.tv_content.setText("");
            String[] strings = bbs.getMessage().split("发帖量最多的是|；发布照片量最多的是");
            if (strings.length == 3) {
                holder.tv_content.append(strings[0] + "发帖量最多的是");
                String[] s1 = strings[1].split(",");
                for (int i = 0; i < s1.length; i++) {
                    SpannableString span1 = new SpannableString(s1[i]);
                    ForegroundColorSpan span3 = new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider));
                    span1.setSpan(span3, 0, span1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.tv_content.append(span1);
                    if (i != s1.length - 1) {
                        holder.tv_content.append("，");
                    }
                }
                holder.tv_content.append(";发布照片量最多的是");
                String[] s2 = strings[2].split(",");
                for (int i = 0; i < s2.length; i++) {
                    SpannableString span1 = new SpannableString(s2[i]);
                    ForegroundColorSpan span3 = new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider));
                    span1.setSpan(span3, 0, span1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.tv_content.append(span1);
                    if (i != s2.length - 1) {
                        holder.tv_content.append("，");
                    }
                }
            } else {
                holder.tv_content.setText(bbs.getMessage());
            }
            // A trailing newline is appended in both outcomes. Types 15, 17 and 18 append one in
            // the switch below as well.
            holder.tv_content.append("\n");
        }


        // Sets the per-type header: which of tv_name, tv_name_two, tv_title and tv_zan show, which
        // avatar drawable is used, and messageType. root_rl_1 is shown only for type 100; every
        // other case shows root_rl_2. A case that leaves a widget's visibility untouched keeps
        // whatever the recycled row last had.
        switch (bbs.getInfoType()) {
            case 2://个人

                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_title.setVisibility(View.VISIBLE);
                holder.tv_name_two.setVisibility(View.GONE);
                holder.tv_zan.setVisibility(View.VISIBLE);
                messageType = 1;
                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                break;
            case 7://个人
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_title.setVisibility(View.VISIBLE);
                holder.tv_name_two.setVisibility(View.GONE);
                holder.tv_zan.setVisibility(View.GONE);
                messageType = 5;
                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                break;
            case 4://班级通讯
                holder.tv_name.setVisibility(View.GONE);
                holder.tv_name_two.setVisibility(View.VISIBLE);
                holder.tv_zan.setVisibility(View.VISIBLE);
                messageType = 2;
                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                break;
            case 3://班级专辑
                holder.tv_name.setVisibility(View.GONE);
                holder.tv_title.setVisibility(View.VISIBLE);
                holder.tv_name_two.setVisibility(View.VISIBLE);
                holder.tv_zan.setVisibility(View.VISIBLE);
                messageType = 2;
                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                break;
            case 5://推荐文章
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_title.setVisibility(View.GONE);
                holder.tv_name_two.setVisibility(View.GONE);
                holder.tv_zan.setVisibility(View.GONE);
                messageType = 4;
                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                break;
            case 6://建议
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_title.setVisibility(View.GONE);
                holder.tv_name_two.setVisibility(View.GONE);
                holder.tv_zan.setVisibility(View.GONE);
                messageType = 3;
                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                break;
            case 9://考勤推送
                holder.img_headpic.setImageResource(R.drawable.kaoqin_tuisong);
                holder.annex.setVisibility(View.GONE);
                holder.tv_title.setVisibility(View.GONE);
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_name.setText(bbs.getTittle());
                messageType = 0;
                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);

                Debug.e("头像信息", bbs.getImgUrlPaths() + "");
                // newIds is the face path as text, so a null path becomes "null" and not an empty
                // string. The part from the first "?" on is cut off for the enlarged view, so
                // "a.jpg?w=1" becomes "a.jpg". Only an empty path falls back to getFaceMaxImgUrls.
                String newIds = bbs.getImgUrlPaths() + "";

                // 去掉地址中的查询参数
                if (newIds.length() > 0 && newIds.contains("?")) {
                    newIds = newIds.substring(0, newIds.indexOf("?"));
                } else if (newIds.length() <= 0) {
                    newIds = bbs.getFaceMaxImgUrls() + "";
                }
                // The face panel shows only when the path is non-null, non-empty and not the text
                // "null". The thumbnail loads the full getImgUrlPaths value, while a tap opens
                // newIds in the big-image viewer.
                if (bbs.getImgUrlPaths() != null && !bbs.getImgUrlPaths().equals("") && !bbs.getImgUrlPaths().equals("null")) {
                    holder.ll_face.setVisibility(View.VISIBLE);
                    final String faceImage = newIds;
                    holder.iv_face.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> strings = new ArrayList<>();
                            strings.add("" + faceImage);
                            Helper.SeeBigImgFace(context, strings, mImageLoader, 0, null);
                        }
                    });
                    mImageLoader.displayImage(bbs.getImgUrlPaths(), holder.iv_face, mAppContext.getOptions(0));
                    if (bbs.isShowBt()) {
                        holder.error_correction_tv.setVisibility(View.VISIBLE);
                    } else {
                        holder.error_correction_tv.setVisibility(View.GONE);
                    }
                    // 0 未修正   1审核中,2通过，3驳回，10撤销
                    if (bbs.getInfoStatus() == 1) {
                        holder.error_correction_tv.setText("已申请修订");
                        holder.error_correction_tv.setClickable(false);
                        holder.error_correction_tv.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_bt_bg_gray));
                    } else {
                        holder.error_correction_tv.setText("纠错");
                        holder.error_correction_tv.setClickable(true);
                        holder.error_correction_tv.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_bt_bg_yellow));
                        holder.error_correction_tv.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RevisedManagerActivity.start(context, 0, bbs.getInfoid(), bbs.getPostDatetime());
                            }
                        });

                    }
                } else {
                    holder.ll_face.setVisibility(View.GONE);
                }
                break;
            // Types 10, 11, 12, 13 and 19 only change the avatar drawable, hide annex and
            // tv_title, and show the post title in tv_name. Their content was already built in the
            // span blocks above.
            case 10://出勤异常
                messageType = 0;
                holder.img_headpic.setImageResource(R.drawable.kaoqin_tuisong);
                holder.annex.setVisibility(View.GONE);
                holder.tv_title.setVisibility(View.GONE);
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_name.setText(bbs.getTittle());
                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                break;
            case 11://考勤统计
                messageType = 0;
                holder.img_headpic.setImageResource(R.drawable.kaoqin_tuisong);
                holder.annex.setVisibility(View.GONE);
                holder.tv_title.setVisibility(View.GONE);
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_name.setText(bbs.getTittle());
                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                break;
            case 12:
            case 13:
            case 19:
                messageType = 0;
                holder.img_headpic.setImageResource(R.drawable.leave_icon_round);
                holder.annex.setVisibility(View.GONE);
                holder.tv_title.setVisibility(View.GONE);
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_name.setText(bbs.getTittle());
                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                break;
            case 15:
                holder.img_headpic.setImageResource(R.drawable.year_push);
                holder.annex.setVisibility(View.GONE);
                holder.tv_title.setVisibility(View.GONE);
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_name.setText(bbs.getTittle());
                // Adds a second trailing line break after the one appended by the 10/11 or else
                // block above.
                holder.tv_content.append("\n");
                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                break;
            case 17:
                holder.img_headpic.setImageResource(R.drawable.icon_sys_file);
                holder.annex.setVisibility(View.GONE);
                holder.tv_title.setVisibility(View.GONE);
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_name.setText(bbs.getTittle());
                holder.tv_content.append("\n");
                // tv_all is hidden here, but the Runnable posted after the switch sets its
                // visibility again from the line count. iv_aware_bg is shown only in this case.
                holder.tv_all.setVisibility(View.GONE);
                holder.iv_aware_bg.setVisibility(View.VISIBLE);
                messageType = 17;
                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                break;
            case 18:
                holder.img_headpic.setImageResource(R.drawable.icon_sys_file);
                holder.annex.setVisibility(View.GONE);
                holder.tv_title.setVisibility(View.GONE);
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_name.setText(bbs.getTittle());
                holder.tv_content.append("\n");
                holder.tv_all.setVisibility(View.GONE);
                messageType = 18;
                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                break;
            // A title that turns into the text "null" shows the fixed fallback name instead. Role
            // id 16 additionally shows the authorization panel. Type 906 hides btn_caiji and wires
            // btn_shouquan through clickViewQuXiao, while the other types show btn_caiji and use
            // clickView.
            case 901://考勤申请审核通知
            case 902://考勤申请提醒园长审核通知
            case 903://考勤统计排名消息
            case 904://放假审核通知每天
            case 906://无法签退
                holder.img_headpic.setImageResource(R.drawable.kaoqin_tuisong);
                holder.annex.setVisibility(View.GONE);
                holder.tv_title.setVisibility(View.GONE);
                holder.tv_name.setVisibility(View.VISIBLE);

                String nullString = bbs.getTittle() + "";
                if (nullString.equals("null")) {
                    holder.tv_name.setText("温馨提示");
                } else {
                    holder.tv_name.setText(bbs.getTittle());
                }


                holder.tv_name_two.setVisibility(View.GONE);
                holder.tv_zan.setVisibility(View.GONE);

                // The role is read from AppContext.appContext's current user on each bind, not
                // from the user field cached in the constructor.
                int roleid = AppContext.appContext.getUser_2().getRoleId();
                //判断权限采集权限
                if (roleid == 16) {
                    holder.sx_shouquanls_ll.setVisibility(View.VISIBLE);
                    if (bbs.getInfoType() == 906) {
                        holder.btn_caiji.setVisibility(View.GONE);
                        new SetUserIsAuthorizeCollectClick(context).clickViewQuXiao(holder.btn_shouquan, null, null);
                    } else {
                        holder.btn_caiji.setVisibility(View.VISIBLE);
                        new SetUserIsAuthorizeCollectClick(context).clickView(holder.btn_shouquan, null, null);
                    }
                    holder.btn_caiji.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, FaceCollectionTeacherActivityNew.class);
                            context.startActivity(intent);

                        }
                    });
                } else {
                    holder.sx_shouquanls_ll.setVisibility(View.GONE);
                }

                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                break;
            case 905://区域推送
                holder.img_headpic.setImageResource(R.drawable.kaoqin_tuisong);
                holder.annex.setVisibility(View.GONE);
                String nullString2 = bbs.getTittle() + "";
                holder.tv_title.setVisibility(View.GONE);
                holder.tv_name.setVisibility(View.VISIBLE);
                if (nullString2.equals("null")) {
                    holder.tv_name.setText("温馨提示");
                } else {
                    holder.tv_name.setText(bbs.getTittle());
                }

                holder.tv_name_two.setVisibility(View.GONE);
                holder.tv_zan.setVisibility(View.GONE);

                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                break;
            // Type 100 is the only case that shows root_rl_1. Nothing else in the row is adjusted
            // for it.
            case 100:
                holder.root_rl_1.setVisibility(View.VISIBLE);
                holder.root_rl_2.setVisibility(View.GONE);
                break;
            case 907://时光相册信息
                holder.img_headpic.setImageResource(R.drawable.shiguangicon);
                holder.annex.setVisibility(View.GONE);
                holder.tv_title.setVisibility(View.GONE);
                holder.tv_name.setVisibility(View.VISIBLE);

                String nullString3 = bbs.getTittle() + "";
                if (nullString3.equals("null")) {
                    holder.tv_name.setText("温馨提示");
                } else {
                    holder.tv_name.setText(bbs.getTittle());
                }

                holder.tv_name_two.setVisibility(View.GONE);
                holder.tv_zan.setVisibility(View.GONE);
                holder.sx_shouquanls_ll.setVisibility(View.GONE);

                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                break;
            case 908://温馨提示
                holder.img_headpic.setImageResource(R.drawable.tishi_sb);
                holder.annex.setVisibility(View.GONE);
                holder.tv_title.setVisibility(View.GONE);
                holder.tv_name.setVisibility(View.VISIBLE);

                String nullString4 = bbs.getTittle() + "";
                if (nullString4.equals("null")) {
                    holder.tv_name.setText("温馨提示");
                } else {
                    holder.tv_name.setText(bbs.getTittle());
                }

                holder.tv_name_two.setVisibility(View.GONE);
                holder.tv_zan.setVisibility(View.GONE);
                holder.sx_shouquanls_ll.setVisibility(View.GONE);

                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                break;
            // Any type not listed, such as 1 or 8, keeps the widget states set earlier in getView,
            // shows root_rl_2 and hides iv_aware_bg.
            default:
                holder.root_rl_1.setVisibility(View.GONE);
                holder.root_rl_2.setVisibility(View.VISIBLE);
                holder.iv_aware_bg.setVisibility(View.GONE);

                break;
        }

        // The title colour is set in both branches so a recycled row that last showed type 15 does
        // not keep the year_push colour.
        if (bbs.getInfoType() == 15) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.year_push));
        } else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.black));
        }

        // For types 3 and 4, tapping an image copies the post into an Albums and opens
        // BigImgActivity with the tapped image index, this row's position, the PhotoCollection
        // class name and 1020. Other types open CheckImgActivity instead. Both listeners first
        // call isFresh.set(false) when an IsFresh is registered.
        if (bbs.getInfoType() == 3 || bbs.getInfoType() == 4) {
            holder.gridView_img.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int groupPosition, long nameExtraId) {
                    if (isFresh != null) {
                        isFresh.set(false);
                    }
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
                    BigImgActivity.start(context, albums, null, groupPosition, position, PhotoCollection.class.getName(), 1020);
                }
            });
        } else {
            holder.gridView_img.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    if (isFresh != null) {
                        isFresh.set(false);
                    }
                    CheckImgActivity.start(context, position, bbs.getInfoType(), bbs.getPostsId(), 0, "");
                }
            });
        }

        if (bbs.isPraised()) {
            holder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
        } else {
            holder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
        }
        // The delete icon shows only on the current user's own posts. INVISIBLE rather than GONE
        // keeps its space in the layout. Tapping it passes the post and the caller's list to
        // DeletePost, and the result arrives in handler.
        if ((user.getUserId()) == (bbs.getUserId())) {
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_del.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainFragmentApi.DeletePost(mAppContext, bbs, list, handler);
                }
            });
        } else {
            holder.iv_del.setVisibility(View.INVISIBLE);
        }

        // The line cap is applied now, but tv_all is decided in a posted Runnable. The TextView
        // has no layout yet during getView, so Helper.textMoreThenLines can only measure lines
        // after the next layout pass.
        holder.tv_content.setMaxLines(mMaxLines);

        ViewHolder mHolder = holder;
        holder.tv_content.post(new Runnable() {
            @Override
            public void run() {
                mHolder.tv_all.setVisibility(Helper.textMoreThenLines(mHolder.tv_content, mMaxLines) ? View.VISIBLE : View.GONE);
            }
        });

        // A comment tap makes no network call here. It forwards the Bbs to the caller's Handler
        // with what code 269549824.
        holder.tv_replay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = mHandler.obtainMessage();
                message.obj = bbs;
                message.what = 269549824;
                mHandler.sendMessage(message);
            }
        });

        holder.tv_zan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles praise for this post. The result arrives in handler, whose praise cases
                // show a toast and redraw.
                MainFragmentApi.AddOrCanclePraise(mAppContext, bbs, handler);
            }
        });

        // 超过5条评论时显示“更多”
        if (commentCount > 0) {
            holder.replay_bg.setVisibility(View.VISIBLE);
            if (commentCount > 5) {
                holder.divider.setVisibility(View.VISIBLE);
                holder.tv_more.setVisibility(View.VISIBLE);
                if (action == 3) {
                    holder.tv_more.setOnClickListener(new OnClickListener() {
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
                            Intent intent = new Intent(context, ReplyMoreActivity.class);
                            intent.putExtra("albums", albums);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    holder.tv_more.setOnClickListener(null);
                }

            } else if (commentCount < 6) {
                holder.divider.setVisibility(View.GONE);
                holder.tv_more.setVisibility(View.GONE);
            }

        } else {
            holder.divider.setVisibility(View.GONE);
            holder.tv_more.setVisibility(View.GONE);
            holder.replay_bg.setVisibility(View.GONE);
        }

        final int mMessageType = messageType;
        // A long press on a comment opens the delete popup only when the item is a Comment owned
        // by the cached user. It records the post, index and messageType in the shared fields,
        // replacing any earlier choice. context must be an Activity, or the cast throws.
        holder.listView_replay.setOnItemLongClickListener(new LinearlayoutListview.OnItemLongClickListener() {
            @Override
            public void onItemLongClicked(View view, int index, Object data) {
                if (data instanceof Comment && ((Comment) data).getUserId() == user.getUserId()) {
                    mMT = mMessageType;
                    mDeleteReplyBbs = bbs;
                    mDeletePosition = index;
                    popupWindow = new DeletePopupWindow((Activity) context, mDeleteClickListener, view);
                }

            }
        });

        // New TextIsSelectableUtils instances are attached to tv_content and tv_title on every
        // bind, each given this row's position.
        new TextIsSelectableUtils(holder.tv_content, context, position, "example_user");
        new TextIsSelectableUtils(holder.tv_title, context, position, "example_user");
        return view;
    }

    // Optional callback. The owner assigns it through the public isFresh field, and image-grid
    // taps call set(false) before opening an image screen. A null value means the taps notify
    // nobody.
    public interface IsFresh {
        public void set(boolean isFresh);
    }

    public IsFresh isFresh;

    // Sets the ListView's height to the sum of its items' measured heights plus one divider
    // between each adjacent pair, so a scroll container holding the list sees its full height.
    // measure(0, 0) passes UNSPECIFIED for both dimensions. For example, 3 items of 40px with a
    // 2px divider give 120 + 4 = 124px.
    public void setListHeight(ListView listView) {
        Adapter adapter = listView.getAdapter();
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            height += listItem.getMeasuredHeight();
        }
        height += listView.getDividerHeight() * (adapter.getCount() - 1);
        LayoutParams params = listView.getLayoutParams();
        params.height = height;
        listView.setLayoutParams(params);
    }

    // Dismisses the popup only when it exists and is showing. The field is kept, so later calls on
    // a dismissed popup do nothing. The owner can call this as well as DeleteClickListener.
    public void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
