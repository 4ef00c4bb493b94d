/*
 * Shows a list of nursery sharing posts, one row per GrowthNursery. Each row has text, an image
 * grid, separate audio and video lists, praise and reply counts, and an optional delete icon.
 * getView binds a recycled or freshly inflated row through ViewHolder, builds child adapters for
 * the media and wires the click listeners. Praise and delete clicks call ApiClient with the
 * Handler built in initHandler, whose cases show a toast and refresh the list. Reply clicks are
 * forwarded to the activity's Handler instead. Text longer than the line limit is collapsed after
 * layout, and tv_all is shown.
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
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.User;
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.TextViewStringUtils;
import com.solderio.home.tools.textcopyutils.TextIsSelectableUtils;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BabyAtNurseryShareAdapter extends BaseAdapter {

    private Context context;
    private AppContext mAppContext;
    /**
     * Receives the results of the delete and praise calls made from the rows. It is built once in
     * initHandler, so every row shares it.
     */
    private Handler handler;
    private List<GrowthNursery> list;
    /**
     * Label texts for tv_all, loaded once from string resources.
     */
    private String contentAll;
    private String contentNotAll;
    private User mUser;
    private ImageLoader mImageLoader;
    /**
     * Owned by the hosting screen; reply clicks are forwarded to it instead of being handled here.
     */
    private Handler mActivityHandler;


    /**
     * Collapsed line limit for tv_content, taken from the first entry of an integer array
     * resource.
     */
    protected int mMaxLines;

    /**
     * Icons for the start side of tv_zan, chosen for each row by its praised flag.
     */
    private Drawable zanDrawable;
    private Drawable noZanDrawable;

    public BabyAtNurseryShareAdapter(Context context, List<GrowthNursery> list, Handler mActivityHandler,
                                     User user, ImageLoader mImageLoader) {
        this.context = context;
        this.mImageLoader = mImageLoader;
        mAppContext = (AppContext) context.getApplicationContext();
        // initHandler reads the context field, so that field must be set before this call.
        initHandler();
        this.list = list;
        Resources resources = context.getResources();
        contentAll = resources.getString(R.string.notice_all);
        contentNotAll = resources.getString(R.string.notice_notall);
        this.mUser = user;
        this.mActivityHandler = mActivityHandler;
        mMaxLines = context.getResources().getIntArray(R.array.message_content_maxlines_3)[0];

        zanDrawable = resources.getDrawable(R.drawable.zan_pr);
        noZanDrawable = resources.getDrawable(R.drawable.zan_no);
    }

    private void initHandler() {
        handler = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                // Each case only shows a toast and, on success, refreshes the rows. The text in
                // msg.obj is shown unless it is blank, and a fixed fallback is shown otherwise.
                switch (msg.what) {
                    // delete succeeded
                    case 269484304:
                        ToastUtils.show(context, StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                        // list is handed to ApiClient.DeletePost in OnDeleteClick.yes, and this
                        // refresh re-reads it.
                        notifyDataSetChanged();
                        break;
                    // delete failed
                    case 269484305:
                        ToastUtils.show(context, StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
                        break;
                    // praise added or cancelled
                    case 269484288:
                        // For praise results, msg.obj carries a HandlerBean that wraps the
                        // affected GrowthNursery, so the toast can depend on that post's praised
                        // flag.
                        HandlerBean handlerBean = (HandlerBean) msg.obj;
                        String message = handlerBean.getMsg();
                        GrowthNursery growthNurseryTemp = (GrowthNursery) handlerBean.getObject();
                        growthNurseryTemp.getPraiseCount();
                        if (growthNurseryTemp.isPraised()) {
                            ToastUtils.show(context, StringUtils.isBlank(message) ? "取消赞成功" : message);
                        } else {
                            ToastUtils.show(context, StringUtils.isBlank(message) ? "点赞成功" : message);

                        }
                        // Redraws the rows so the count, icon and color of tv_zan are rebound from
                        // the bean's current values.
                        notifyDataSetChanged();
                        break;
                    // praise failed
                    case 269484289:
                        ToastUtils.show(context, msg.obj == null ? "点赞失败" : (String) msg.obj);
                        break;
                    default:
                        break;

                }
                // The base AppHandler still receives every message, after the adapter's own
                // handling.
                super.dispatchMessage(msg);
            }
        };
    }

    @Override
    public int getCount() {
        // list is held by reference, so changes the owner makes show up after
        // notifyDataSetChanged.
        return list.size();
    }

    @Override
    public GrowthNursery getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        final ViewHolder mHolder;
        // Rows are recycled. A fresh row is inflated and given a ViewHolder as its tag; otherwise
        // the holder is taken from the tag of convertView. So every visible property below must be
        // set on each bind to clear the previous post's state.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_nursery_share_patriarch, null);
            mHolder = new ViewHolder(view);
            view.setTag(mHolder);
        } else {
            view = convertView;
            mHolder = (ViewHolder) view.getTag();
        }
        final GrowthNursery bean = getItem(position);

        // Exactly four images get a 181dp two-column grid, laid out 2 by 2. Any other count,
        // including zero, uses a 272dp three-column grid, so 5 images fill one row of three and
        // one row of two. getImageUrlList must not return null here.
        ViewGroup.LayoutParams params = mHolder.gridView_img.getLayoutParams();
        if (bean.getImageUrlList().size() == 4) {
            params.width = (int) ScreenUtils.dpToPx(mAppContext, 181);
            mHolder.gridView_img.setLayoutParams(params);
            mHolder.gridView_img.setNumColumns(2);
        } else {
            params.width = (int) ScreenUtils.dpToPx(mAppContext, 272);
            mHolder.gridView_img.setLayoutParams(params);
            mHolder.gridView_img.setNumColumns(3);
        }

        // The audio list and video grid are hidden or shown together, based only on whether
        // getAudioList is non-empty.
        if (bean.getAudioList() == null || bean.getAudioList().size() <= 0) {
            mHolder.lv_audio.setVisibility(View.GONE);
            mHolder.gridView_video.setVisibility(View.GONE);
        } else {
            mHolder.lv_audio.setVisibility(View.VISIBLE);
            mHolder.gridView_video.setVisibility(View.VISIBLE);
        }


        List<AudioEntity> audioList = bean.getAudioList();
        List<AudioEntity> audioLists = new ArrayList<>();
        List<AudioEntity> videoLists = new ArrayList<>();

        // Entries of file type 4 go to the video grid and every other type goes to the audio list,
        // keeping the original order within each.
        if (audioList != null && audioList.size() > 0) {
            for (int i = 0; i < audioList.size(); i++) {
                AudioEntity entity = audioList.get(i);
                if (entity.getFileType() == 4) {//视频
                    videoLists.add(entity);
                } else {
                    audioLists.add(entity);
                }
            }
        }


        // The video grid keeps its current layout params and always shows one column, and a new
        // VideoAdapter is built on each bind.
        ViewGroup.LayoutParams videoParams = mHolder.gridView_video.getLayoutParams();
        mHolder.gridView_video.setLayoutParams(videoParams);
        mHolder.gridView_video.setNumColumns(1);
        VideoAdapter videoAdapter = new VideoAdapter(context, videoLists, false, false, 1);
        mHolder.gridView_video.setAdapter(videoAdapter);


        // AudioAdapter gets this adapter and the shared handler along with its entries.
        mHolder.lv_audio.setAdapter(new AudioAdapter(context, audioLists, this, handler));


        ImageAdapter img_adapter = new ImageAdapter(context, bean.getImageUrlList(), mImageLoader);
        mHolder.gridView_img.setAdapter(img_adapter);
        // The click position is the image's index within this post. It is passed with the post id
        // to CheckImgActivity.start, and the listener is replaced on each bind so it always refers
        // to the current post.
        mHolder.gridView_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 启动CheckImgActivity
                CheckImgActivity.start(context, position, 5, bean.getId(), 0, "");
            }
        });

        mHolder.tv_name.setText("" + bean.getShowTitle());
        mHolder.tv_evaluate.setVisibility(bean.isEvaluate() ? View.VISIBLE : View.GONE);
        mHolder.tv_time.setText(StringUtilsExt.parseJsonDate3(bean.getCreateTime()));

        if (bean.getTips() == null || bean.getTips().equals("")) {
            mHolder.tv_content.setVisibility(View.GONE);
        } else {
            mHolder.tv_content.setVisibility(View.VISIBLE);
        }
        // The line limit is reset to unlimited before the text is set. This way the posted check
        // below measures the full text, not a limit left over from a recycled row.
        mHolder.tv_content.setMaxLines(Integer.MAX_VALUE);
        mHolder.tv_content.setText(bean.getTips());

        // With a class name, the kind name and class name are joined by three spaces and passed to
        // subStrByLen with 30. Without one, only the kind name is shown.
        String className = bean.getClassName();
        if (StringUtils.isBlank(className)) {
            mHolder.tv_share_name.setText(bean.getShareUserKindName());
        } else {
            String s = TextViewStringUtils.subStrByLen(bean.getShareUserKindName() + "   " + className, 30);
            mHolder.tv_share_name.setText(s);
        }

        mHolder.tv_zan.setText("" + bean.getPraiseCount());

        // Praised posts get the zanDrawable icon and #FF7124 text; other posts get noZanDrawable
        // and #999999.
        if (bean.isPraised()) {
            mHolder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
        } else {
            mHolder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
        }

        mHolder.tv_zan.setTextColor(Color.parseColor(bean.isPraised() ? "#FF7124" : "#999999"));

        mHolder.tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the post to ApiClient.AddOrCanclePraise with 8 and the shared handler. The
                // outcome arrives in the praise cases of initHandler.
                ApiClient.AddOrCanclePraise(mAppContext, bean, 8, handler);
            }
        });
        mHolder.tv_replay.setText("" + bean.getReplyCount());
        mHolder.tv_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = mActivityHandler.obtainMessage();
                // The row position is stored on the bean before the bean is sent, so whoever
                // handles message code 269549824 gets the position with the post.
                bean.setPositionInList(position);
                message.obj = bean;
                message.what = 269549824;
                mActivityHandler.sendMessage(message);

            }
        });

        // tv_all starts hidden and is shown only by the posted check, once the line count is
        // known.
        mHolder.tv_all.setVisibility(View.GONE);

        // Posting defers the check until after layout, when getLineCount is valid. The count is
        // measured once and cached on the bean; a value of 0 or less means not yet measured. If
        // mMaxLines were 3, a 5-line post would be clamped to 3 lines with tv_all showing
        // contentAll, while a 2-line post would keep its full text with tv_all hidden.
        mHolder.tv_content.post(new Runnable() {
            @Override
            public void run() {
                if (bean.getContentLine() <= 0) {
                    bean.setContentLine(mHolder.tv_content.getLineCount());
                }
                // A non-null tag on tv_all stops the check after the count is cached, leaving the
                // current collapse state as it is.
                if (mHolder.tv_all.getTag() != null) {
                    return;
                }
                if (bean.getContentLine() > mMaxLines) {
                    mHolder.tv_content.setMaxLines(mMaxLines);
                    mHolder.tv_all.setVisibility(View.VISIBLE);
                    mHolder.tv_all.setText(contentAll);
                } else {
                    mHolder.tv_all.setText(contentNotAll);
                    mHolder.tv_all.setVisibility(View.GONE);
                }
            }
        });


        // The delete icon shows for the post's author, or for users whose role id is 4, 5, 6 or 7.
        // Other rows only hide it.
        if (mUser.getUserId() == bean.getUserId() || mUser.getRoleId() == 4 || mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7) {
            mHolder.iv_del.setVisibility(View.VISIBLE);
            mHolder.iv_del.setOnClickListener(new OnDeleteClick(position));
        } else {
            mHolder.iv_del.setVisibility(View.GONE);
        }

        // 是否可选文字
        new TextIsSelectableUtils(mHolder.tv_name, context, position, "baobaozaiyuanfenxiang");
        // These instances are not kept; any effect comes from constructing them with the view, the
        // position and the fixed key string.
        new TextIsSelectableUtils(mHolder.tv_content, context, position, "baobaozaiyuanfenxiang");
        new TextIsSelectableUtils(mHolder.tv_share_name, context, position, "baobaozaiyuanfenxiang");
        return view;
    }

    /**
     * Holds one row's views, filled through BabyAtNurseryShareAdapter$ViewHolder$$ViewInjector
     * when the constructor calls ButterKnife.inject.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_evaluate)
        TextView tv_evaluate;
        @InjectView(R.id.tv_time)
        TextView tv_time;
        @InjectView(R.id.tv_content)
        TextView tv_content;
        @InjectView(R.id.tv_all)
        TextView tv_all;
        @InjectView(R.id.tv_share_name)
        TextView tv_share_name;
        @InjectView(R.id.tv_zan)
        public TextView tv_zan;
        @InjectView(R.id.tv_replay)
        TextView tv_replay;
        @InjectView(R.id.iv_del)
        ImageView iv_del;
        @InjectView(R.id.lv_audio)
        public ListViewForScrollView lv_audio;
        @InjectView(R.id.gridView_img)
        public GridViewForScrollView gridView_img;

        @InjectView(R.id.gridView_video)
        public GridViewForScrollView gridView_video;


        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Asks for confirmation before deleting the post at the position captured when the row was
     * bound. It serves as both the icon's click listener and the dialog's callback.
     */
    private class OnDeleteClick implements View.OnClickListener, DSLVDeleteDialogFragment.OnDialogClick {
        private int position;

        public OnDeleteClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            DSLVDeleteDialogFragment dialogFragment = new DSLVDeleteDialogFragment();
            dialogFragment.setOnDiaLogClick(this);
            // Casts context to Activity, so the adapter must be built with an Activity context for
            // the delete dialog to open.
            dialogFragment.show(((Activity) context).getFragmentManager(), "");

        }

        @Override
        public void yes() {
            // Looks the post up again by the captured position, so the list must not shift between
            // binding and confirmation. The outcome arrives in the delete cases of initHandler.
            ApiClient.DeletePost(mAppContext, getItem(position), list, handler);
        }

        /**
         * Declining the dialog takes no action.
         */
        @Override
        public void no() {

        }
    }

}
