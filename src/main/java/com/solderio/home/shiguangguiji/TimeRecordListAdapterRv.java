/*
 * Fills one list row per time record: a header icon chosen by column type, the module title,
 * title, summary, month and year of creation, and the record's images, audio and video. convert
 * splits the record's audio list into video entries (file type 4) and audio entries and gives each
 * its own nested adapter. It sizes the image grid by image count and wires image taps to open a
 * viewer. For column type 2 a tap first fetches the album from the server and opens
 * BigImgActivity; every other type is mapped to a source type for CheckImgActivity. The adapter's
 * single handler is shared by the AudioAdapter of each row.
 */
package com.solderio.home.shiguangguiji;

import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.R;
import com.solderio.home.activity.BigImgActivity;
import com.solderio.home.activity.CheckImgActivity;
import com.solderio.home.activity.PhotoCollection;
import com.solderio.home.adapter.AudioAdapter;
import com.solderio.home.adapter.ImageAdapter;
import com.solderio.home.adapter.VideoAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.TimeRecord;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.ScreenUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class TimeRecordListAdapterRv extends BaseQuickAdapter<TimeRecord, BaseViewHolder> {
    private Context context;
    private AppContext mAppContext;
    private List<TimeRecord> list;
    public ImageLoader mImageLoader;
    /**
     * Line limit for the summary, read from the first entry of a resource int array; the same
     * value clips the text and decides whether the hint appears.
     */
    private int mMaxLines;
    private String contentAll;
    private String contentNotAll;
    /**
     * Shared by every row's AudioAdapter.
     */
    public AppHandler handler;

    public TimeRecordListAdapterRv(int layoutResId, List<TimeRecord> datas, ImageLoader loader, Context context) {
        super(layoutResId, datas);
        this.context = context;
        this.list = datas;
        this.mImageLoader = loader;
        this.mAppContext = AppContext.appContext;
        // The context must already have resources, since the limit and strings are read here in
        // the constructor.
        this.mMaxLines = context.getResources().getIntArray(R.array.message_content_maxlines)[0];
        Resources resources = context.getResources();
        this.contentAll = resources.getString(R.string.notice_all);
        this.contentNotAll = resources.getString(R.string.notice_notall);
        initHandler();
    }

    private void initHandler() {
        handler = new AppHandler(context) {

            @Override
            public void dispatchMessage(Message msg) {
                // No message code gets special handling here; every message goes on to the base
                // class.
                switch (msg.what) {

                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }

        };
    }

    @Override
    public TimeRecord getItem(int position) {
        return super.getItem(position);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TimeRecord item) {
        // Rows are recycled, so the award badge is hidden first; only column type 5 with an award
        // flag of 1 shows it again further down.
        helper.setVisible(R.id.iv_aware_bg, false);
        final GridViewForScrollView gridview_img = helper.getView(R.id.gridView_img);
        final GridViewForScrollView gridView_video = helper.getView(R.id.gridView_video);
        ListViewForScrollView lv_audio = helper.getView(R.id.lv_audio);
        //解决动态行控问题
        ViewGroup.LayoutParams layoutParams = gridview_img.getLayoutParams();
        // Exactly four images lay out as a two-column grid 181dp wide; any other count uses three
        // columns in 272dp. getImageList must not return null here, or size() throws.
        if (item.getImageList().size() == 4) {
            float dpToPx2 = ScreenUtils.dpToPx(mAppContext, 181);
            int intValue2 = (int) dpToPx2;
            layoutParams.width = intValue2;
            gridview_img.setLayoutParams(layoutParams);
            gridview_img.setNumColumns(2);
        } else {
            float dpToPx = ScreenUtils.dpToPx(mAppContext, 272);
            int intValue = (int) dpToPx;
            layoutParams.width = intValue;
            gridview_img.setLayoutParams(layoutParams);
            gridview_img.setNumColumns(3);
        }
        List<AudioEntity> audioEntities = item.getAudioList();
        final ArrayList<AudioEntity> audioList = new ArrayList<AudioEntity>();
        final ArrayList<AudioEntity> videoList = new ArrayList<AudioEntity>();
        // A null or empty audio list leaves both lists empty, so the nested adapters get nothing
        // to show.
        if (audioEntities != null && audioEntities.size() > 0) {
            for (int i = 0; i < audioEntities.size(); i++) {
                AudioEntity audioEntity = audioEntities.get(i);
                // File type 4 marks a video; every other file type is treated as audio.
                if (audioEntity.getFileType() == 4) {
                    videoList.add(audioEntity);
                } else {
                    audioList.add(audioEntity);
                }
            }
        }
        lv_audio.setAdapter(new AudioAdapter(context, audioList, null, handler));
        gridView_video.setLayoutParams(gridView_video.getLayoutParams());
        // Videos are shown one per row.
        gridView_video.setNumColumns(1);
        gridView_video.setAdapter(new VideoAdapter(context, videoList, false, false, 1));
        gridview_img.setAdapter(new ImageAdapter(context, item.getImageList(), mImageLoader));
        gridview_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int img_position, long id) {
                // Column type 2 fetches the album first, because BigImgActivity is started with an
                // Albums object rather than an id.
                if (item.getColumnType() == 2) {
                    HttpClientUtil client = new HttpClientUtil(mContext);
                    RequestParams params = new RequestParams();
                    // Sends the record's column id and the access token; only the Data object of
                    // the response is parsed into Albums.
                    params.put("id", item.getCloumnId());
                    params.put("AccessToken", ApiClient.getToken(AppContext.appContext));
                    client.get(URLs.GET_ALBUMS_HTTP, params, new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            Debug.e("api/Albums/GetAlbums", "" + response);
                            String jsondata = response.optJSONObject("Data") + "";
                            Albums album = JsonUtil.json2Bean(jsondata, Albums.class);
                            // If parsing yields no album, the tap opens nothing.
                            if (album != null) {
                                // The row position is read when the reply arrives, so it reflects
                                // the row's current adapter position.
                                BigImgActivity.start(mContext, album, null, img_position, helper.getAdapterPosition(), PhotoCollection.class.getName(), 1020);
                            }
                        }
                    });
                } else {
                    // Map the column type to the viewer's source type
                    int fromType = item.getColumnType();
                    // For example, column type 3 becomes 5. A type with no case here, such as 7,
                    // is passed through unchanged.
                    switch (item.getColumnType()) {
                        case 1:
                            fromType = 2;
                            break;
                        case 3:
                            fromType = 5;
                            break;
                        case 4:
                            fromType = 6;
                            break;
                        case 5:
                            fromType = 7;
                            break;
                        case 6:
                            fromType = 10;
                            break;
                    }
                    // Only fromType 10, which comes from column type 6 or an unmapped type 10,
                    // sends a year-month string built from createTime; all other types send an
                    // empty string.
                    if (fromType == 10) {
                        CheckImgActivity.start(context, img_position, fromType, item.getCloumnId(), 0, StringUtilsExt.getYearMonthNew(context, item.getCreateTime()));
                    } else {
                        CheckImgActivity.start(context, img_position, fromType, item.getCloumnId(), 0, "");
                    }
                }
            }
        });

        // The concatenation turns a null summary into the text "null" instead of passing null to
        // setText.
        helper.setText(R.id.tv_content, "" + item.getSummary());
        final TextView tv_content = helper.getView(R.id.tv_content);
        final ImageView ivAwareBg = helper.getView(R.id.iv_aware_bg);
        final CircularImage civHeadpic = helper.getView(R.id.img_headpic);
        tv_content.setMaxLines(mMaxLines);
        // Posted so the line check runs after layout, when the line count is known. Only a
        // summary cut at the line limit shows the 全文 hint.
        tv_content.post(new Runnable() {
            @Override
            public void run() {
                // The summary is checked against the same mMaxLines that was applied just above.
                boolean textMoreThenLines = Helper.textMoreThenLines(tv_content, mMaxLines);
                helper.setVisible(R.id.tv_all, textMoreThenLines);
            }
        });
        String moduleTitle = item.getModuleTitle();
        switch (item.getColumnType()) {
            case 1:
                civHeadpic.setImageResource(R.drawable.icon_time_bbs);
                break;
            case 2://相册
                civHeadpic.setImageResource(R.drawable.icon_time_photo);
                break;
            case 3:
                civHeadpic.setImageResource(R.drawable.icon_time_nursery);
                break;
            case 4:
                civHeadpic.setImageResource(R.drawable.icon_time_home);
                break;
            case 5:
                civHeadpic.setImageResource(R.drawable.icon_time_treasure);
                // Only column type 5 can show the award badge, and only when its award flag is 1.
                if (item.getIsAward() == 1) {
                    ivAwareBg.setVisibility(View.VISIBLE);
                } else {
                    ivAwareBg.setVisibility(View.GONE);
                }
                break;
            case 6:
                civHeadpic.setImageResource(R.drawable.icon_time_collection);
                break;
            default://默认
                civHeadpic.setImageResource(R.drawable.default_headpic);
                break;
        }
        // The module title is wrapped in square brackets; a null title shows as "[null]".
        helper.setText(R.id.tv_title_ModuleTitle, "[" + moduleTitle + "]");
        helper.setText(R.id.tv_title, "" + item.getTitle());
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTitleModule = helper.getView(R.id.tv_title_ModuleTitle);
        TextView tvTimeYear = helper.getView(R.id.tv_time_year);
        // The raw creation time is kept as the tag; the visible text shows only the month part of
        // it.
        tvTime.setTag(item.getCreateTime());
        tvTime.setText(StringUtilsExt.getMonthNew(context, item.getCreateTime()));
        // The year comes from the same creation time, with the year character appended.
        tvTimeYear.setText(StringUtilsExt.getYearNew(context, item.getCreateTime()) + "年");
    }
}
