/*
 * Grid adapter that shows a still frame from each AudioEntity video and opens PlayerActivity when
 * the play icon is tapped. The constructors and refresh decide which entries are shown, and
 * several cap the list at a count. Some caps take the first N with subList, which keeps a view of
 * the caller's list rather than a copy. Each item's address comes from its audio path or, when
 * that is null, its file path. Paths starting with "/Upload" get URLs.IMAGE_HTTP_PREFIX.
 * loadVideoScreenshot asks Glide for one frame of the video and shows it as the thumbnail.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.api.Debug;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.URLs;
import com.solderio.home.ijkplayerm.PlayerActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频截图加载
 *
 */
public class VideoAdapter extends BaseAdapter {

    private Context context;

    private List<AudioEntity> videoList;

    private ArrayList<Integer> data;

    private boolean hasAddIcon;
    //应用程序Context
    private AppContext mAppContext;
    private boolean isTotal;

    public VideoAdapter(Context context) {
        this.context = context;
    }

    public VideoAdapter(Context context,List<AudioEntity> videoList) {
        this.context = context;
        this.hasAddIcon = false;
        // The number of shown entries is capped at 9; with 12 items only indices 0 to 8 appear.
        if (videoList.size()>9){
            this.videoList = videoList.subList(0, 9);
        }else{
            this.videoList = videoList;
        }
        mAppContext= (AppContext) context.getApplicationContext();
    }

    //detail
    public VideoAdapter(Context context,List<AudioEntity> videoList,boolean isTotal,boolean needAll,int size) {
        this.context = context;
        this.hasAddIcon = false;
        this.isTotal=isTotal;
        // In this mode only entries whose file type is 4 are kept; all others are collected into
        // videoEntityList and not shown. A null or empty input gives an empty list.
        if (isTotal){
            List<AudioEntity> videoEntityList = new ArrayList<AudioEntity>();
            List<AudioEntity> videoEntityListTotal = new ArrayList<AudioEntity>();
            if(videoList!=null&&videoList.size()>0) {
                for (int i = 0; i < videoList.size(); i++) {
                    AudioEntity fileEntity = videoList.get(i);
                    if (fileEntity.getFileType() == 4) {
                        videoEntityListTotal.add(fileEntity);
                    }else{
                        videoEntityList.add(fileEntity);
                    }
                }
            }
            if (needAll){
                this.videoList = videoEntityListTotal;
            }else{
                // Without needAll, the list is cut to the first size entries; with 7 matches and
                // size 5, entries 0 to 4 are shown. The non-isTotal branch below applies the same
                // rule to the whole input, but needs a non-null list.
                if (videoEntityListTotal.size()>size){
                    this.videoList = videoEntityListTotal.subList(0,size);
                }else {
                    this.videoList = videoEntityListTotal;
                }
            }
        }else{
            if (needAll){
                this.videoList = videoList;
            }else{
                if (videoList.size()>size){
                    this.videoList = videoList.subList(0,size);
                }else {
                    this.videoList = videoList;
                }
            }

        }

        mAppContext= (AppContext) context.getApplicationContext();
    }


    //detail
    public VideoAdapter(Context context,List<AudioEntity> videoList,int size) {
        this.context = context;
        this.hasAddIcon = false;
        if (videoList.size()>size){
            this.videoList = videoList.subList(0, size);
        }else{
            this.videoList = videoList;
        }
        mAppContext= (AppContext) context.getApplicationContext();
    }

    //refresh
    public void refresh(List<AudioEntity> videoList){
        // Refresh keeps at most 30 entries, no matter which constructor and cap were used before.
        if (videoList.size()>30){
            this.videoList = videoList.subList(0, 30);
        }else{
            this.videoList = videoList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return videoList.size();
    }

    @Override
    public AudioEntity getItem(int i) {
        return videoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_video_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = ((ViewHolder) convertView.getTag());
        }
        String path;
        // The audio path wins, with the file path as fallback; the same null-based choice picks
        // the title.
        if (getItem(i).getAudioPath()==null){
            path=getItem(i).getFilePath();
        }else{
            path=getItem(i).getAudioPath();
        }
        String title;
        if (getItem(i).getAudioName()==null){
            title=getItem(i).getFileName();
        }else{
            title=getItem(i).getAudioName();
        }

        String finalPath=null;
        // Only relative "/Upload" paths get the prefix, so "/Upload/a.mp4" becomes
        // URLs.IMAGE_HTTP_PREFIX + "/Upload/a.mp4". Full "http" addresses, other local paths,
        // empty strings and null are passed through unchanged.
        if (path!=null&&!path.equals("")&&!path.startsWith("http")&&path.startsWith("/Upload")){
            finalPath=URLs.IMAGE_HTTP_PREFIX+path;
        }else{
            finalPath=path;

        }
        // The thumbnail is the frame at 1000 microseconds, taken through loadVideoScreenshot.
        loadVideoScreenshot(this.context, finalPath, holder.iv_video, 1000);
        // A new listener holding this row's position is set on each bind, so a reused view plays
        // its current item.
        holder.iv_play.setOnClickListener(new OnPlayMp4Click(i));

        return convertView;
    }


    private class OnPlayMp4Click implements View.OnClickListener {

        private int position;

        public OnPlayMp4Click( int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            String path = null;
            String title = null;
            if (getItem(position).getAudioPath()==null){
                path=getItem(position).getFilePath();
            }else{
                path=getItem(position).getAudioPath();
            }
            if (getItem(position).getAudioName()==null){
                title=getItem(position).getFileName();
            }else{
                title=getItem(position).getAudioName();
            }
            String finalPath=null;
            // Paths that are neither "http" nor "/Upload" are treated as local files and wrapped
            // in the file scheme; "/Upload" paths get the server prefix; "http" addresses are used
            // as they are.
            if (!path.startsWith("http")&&!path.startsWith("/Upload")){
                finalPath=ImageDownloader.Scheme.FILE.wrap(path);
            }else if (!path.startsWith("http")&&path.startsWith("/Upload")){
                finalPath= URLs.IMAGE_HTTP_PREFIX+path;
            } else {
                finalPath=path;
            }
            ToastUitl.showLong("视频播放稍等");
            Debug.e("视频播放地址：",finalPath);
            // The context given to the constructor must be an Activity, because it is cast to one
            // to start the player.
            Intent intent = new Intent(context, PlayerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", finalPath);
            bundle.putString("videoName", ""+title);
            intent.putExtras(bundle);
            ((Activity)context).startActivity(intent);
            // The list is not changed here; this only asks the grid to redraw its rows.
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        @InjectView(R.id.iv_video)
        public ImageView iv_video;

        @InjectView(R.id.iv_play)
        public ImageView iv_play;


        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
    /**
     * 加载网络视频截图
     *
     * @param context   上下文
     * @param url       视频地址
     * @param target    显示的IV
     * @param frameTime 视频截图的时间点
     */
    public static void loadVideoScreenshot(final Context context, String url, ImageView target, long frameTime) {
        // Glide's frameOf takes the frame time in microseconds, so it needs video decoding to
        // produce a still image.
        RequestOptions requestOptions = RequestOptions.frameOf(frameTime);
        requestOptions.set(VideoBitmapDecoder.FRAME_OPTION, 3);
        // The transformation returns the bitmap unchanged. Its role is to add a fixed key made
        // from the package name plus "RotateTransform" to the disk cache key.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // If encoding fails, the stack trace is printed and the key gets no extra
                    // bytes.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Glide is bound to the given context's lifecycle, and the loaded frame goes into the
        // target ImageView.
        Glide.with(context).load(url).apply(requestOptions).into(target);
    }



}
