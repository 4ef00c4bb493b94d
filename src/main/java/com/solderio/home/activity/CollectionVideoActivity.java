/*
 * Opens the Boxing media picker in video mode as soon as the screen is created and shows the
 * picked items in a three-column grid. The picker's result arrives in onActivityResult under
 * request code 1024 and replaces the adapter's list. Each cell loads a 150 by 150 thumbnail.
 * Tapping a cell turns its media path into a URL and starts PlayerActivity with it.
 */
package com.solderio.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.ijkplayerm.PlayerActivity;
import com.solderio.home.tools.ToastUtils;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bilibili.boxing_impl.view.SpacesItemDecoration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

public class CollectionVideoActivity extends BaseActivity {

    /**
     * Only results returned with this code reach the adapter; results under any other code are
     * ignored.
     */
    private static final int REQUEST_CODE = 1024;

    RecyclerView media_recycle_view;

    private MediaResultAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.inject(this);

        mAdapter = new MediaResultAdapter();
        //内部设置进入加载界面，Action由Boxing内部控制，外部只需接收返回值即可
        //初始化时，在onActivityResult中接收返回值
        BoxingConfig videoConfig = new BoxingConfig(BoxingConfig.Mode.VIDEO).withVideoDurationRes(R.drawable.ic_boxing_play);// 视频模式, 并设置按钮资源
        // The picker starts before the recycler view is set up, but its result arrives later
        // through onActivityResult, after the adapter is attached.
        Boxing.of(videoConfig)//配置视频参数
                .withIntent(this, BoxingActivity.class)//设置进入加载的Activity
                .start(this, REQUEST_CODE);
        media_recycle_view.setLayoutManager(new GridLayoutManager(this, 3));
        media_recycle_view.setAdapter(mAdapter);
        media_recycle_view.addItemDecoration(new SpacesItemDecoration(8));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the grid as it was, and the null checks skip the update if the
        // view or adapter is not set.
        if (resultCode == RESULT_OK && media_recycle_view != null && mAdapter != null) {
            //获取返回值
            media_recycle_view.setVisibility(View.VISIBLE);
            // Boxing.getResult reads the picked media from the returned intent; setList ignores a
            // null list, so in that case the grid is made visible but keeps its old items.
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            switch (requestCode) {
                case REQUEST_CODE:
                    mAdapter.setList(medias);
                    break;
                default:
                    break;
            }
        }
    }

    private class MediaResultAdapter extends RecyclerView.Adapter {

        private ArrayList<BaseMedia> mList = new ArrayList<>();

        /**
         * Copies into the adapter's own list instead of keeping the caller's list, then redraws
         * every item.
         */
        void setList(List<BaseMedia> list) {
            if (list == null) {
                return;
            }
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Returns the list only when its first item is an ImageMedia; an empty list, or one that
         * starts with a video, gives null.
         */
        List<BaseMedia> getMedias() {
            if (mList != null && mList.size() > 0 && mList.get(0) instanceof ImageMedia) {
                return mList;
            }
            return null;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_boxing_simple_media_item, parent, false);
            // Each cell is at least a quarter of the parent's measured height, which is 0 if the
            // parent has not been measured yet.
            view.setMinimumHeight(parent.getMeasuredHeight() / 4);
            return new MediaViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MediaViewHolder) {

                final MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
                final BaseMedia media = mList.get(position);
                // Images show their thumbnail path; any other media, such as a video, uses its own
                // path.
                final String path = media instanceof ImageMedia ? ((ImageMedia) media).getThumbnailPath() : media.getPath();
                BoxingMediaLoader.getInstance().displayRaw(mediaViewHolder.mImageView, path, 150, 150, new IBoxingCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    // A failed thumbnail load does nothing.
                    @Override
                    public void onFail(Throwable t) {

                    }
                });
                // The player is started when the item is tapped, not during binding.
                mediaViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show("点击视频的路径是：" + path + "播放成功");
                        String url = path;
                        if (!path.startsWith("http")) {
                            if (path.startsWith("/Upload")) {
                                url = "";
                                url += URLs.IMAGE_HTTP_PREFIX + path;
                            } else {
                                url = ImageDownloader.Scheme.FILE.wrap(path);
                            }
                        }
                        // The address goes to the player under the "videoUrl" key of the extras
                        // bundle.
                        Intent intent = new Intent(CollectionVideoActivity.this, PlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("videoUrl",url);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Counts zero when the list is null, though mList is created with the adapter and is
            // only cleared and refilled.
            return mList == null ? 0 : mList.size();
        }
    }

    /**
     * Holds the thumbnail ImageView found by id media_item, so binding does not look it up again.
     */
    private class MediaViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageView;

        MediaViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.media_item);
        }

    }
}
