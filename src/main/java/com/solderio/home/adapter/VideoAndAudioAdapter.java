/*
 * Fills a grid with media items, showing each one as a video tile or an audio row by file type,
 * and routes taps either to a player activity or to a bound music service. The three-argument
 * constructor binds MusicService. When the connection arrives, the service reference is stored, a
 * 500 ms polling runnable starts, and the grid redraws so that each audio row's play or pause icon
 * matches the service's current path and pause flag. Audio taps start, pause, resume or switch
 * tracks on the service, then post a delayed message to the caller's handler.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.api.Debug;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.URLs;
import com.solderio.home.ijkplayerm.PlayerActivity;
import com.solderio.home.service.MusicService;
import com.solderio.home.tools.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class VideoAndAudioAdapter extends BaseAdapter{
	/**
	 * getCount treats a null list as empty.
	 */
	private List<AudioEntity> videoList;
	private Context context;
	private boolean isTotal;
	private ArrayList<Integer> data;
	private AppContext mAppContext;
	/**
	 * Null until onServiceConnected and again after a disconnect, so getView and the audio click
	 * listener test it before use.
	 */
	private MusicService musicService;
	/**
	 * Optional; when set, it receives a message with what 28673 half a second after each handled
	 * audio tap on an uploaded path.
	 */
	private Handler handler;

	/**
	 * Keeps the adapter position captured when the row was bound and reads that item again at tap
	 * time.
	 */
	private class OnPlayMp4Click implements View.OnClickListener{
		private int position;
		public OnPlayMp4Click(int position) {
			this.position = position;
		}
		@Override
		public void onClick(View view) {
			// Audio fields win and file fields are the fallback, the same rule getView uses.
			String filePath = getItem(position).getAudioPath() == null ? getItem(position).getFilePath() : getItem(position).getAudioPath();
			String fileName = getItem(position).getAudioName() == null ? getItem(position).getFileName() : getItem(position).getAudioName();
			if(!filePath.startsWith("http")) {
				if(!filePath.startsWith("/Upload")) {
					filePath= ImageDownloader.Scheme.FILE.wrap(filePath);
				} else {
					filePath= URLs.IMAGE_HTTP_PREFIX + filePath;
				}
			}
				ToastUitl.showLong("视频播放稍等");
			Debug.e("视频播放地址：", filePath);
			Intent intent = new Intent(context, PlayerActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("videoUrl", filePath);
			// Concatenating with "" turns a null name into the text "null" rather than a null
			// extra.
			bundle.putString("videoName", fileName+"");
			intent.putExtras(bundle);
			((Activity)context).startActivity(intent);
			VideoAndAudioAdapter.this.notifyDataSetChanged();

		}
	}
    /**
     * Leaves the list null, so the grid is empty, and binds no service.
     */
    public VideoAndAudioAdapter(Context context){
    	this.context=context;
    }
	public VideoAndAudioAdapter(Context context, List<AudioEntity> videoList,Handler handler){
		this.context=context;
		this.handler = handler;
		this.videoList=videoList;
		mAppContext=(AppContext) context.getApplicationContext();
		// sc is a field initializer and is assigned before this constructor body runs, so it is
		// already non-null here; BIND_AUTO_CREATE starts the service if it is not running.
		context.bindService(new Intent(context, MusicService.class), sc, Context.BIND_AUTO_CREATE);
	}

	@Override
	public int getCount() {
		return videoList==null? 0 : videoList.size();
	}

	@Override
	public AudioEntity getItem(int position) {
		// No bounds or null check, so callers pass only positions below getCount.
		return videoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(null==convertView) {
			convertView=LayoutInflater.from(this.context).inflate(R.layout.gridview_video_and_audio_layout, null);
			viewHolder=new ViewHolder(convertView);
			// The holder is stored in the tag so that recycled views skip the ButterKnife lookups.
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder=(ViewHolder) convertView.getTag();
		}
		AudioEntity audioEntity = getItem(position);
		
		int fileType = audioEntity.getFileType();
		String filePath =  audioEntity.getAudioPath() == null ? audioEntity.getFilePath() : audioEntity.getAudioPath();
		String fileName =  audioEntity.getAudioName() == null ? audioEntity.getFileName() : audioEntity.getAudioName();
		// A zero audio length falls back to the play-second field; the value is in seconds and is
		// formatted by TimeUtils.
		int time = audioEntity.getAudioLength() == 0 ? audioEntity.getPlaySecond() : audioEntity.getAudioLength();
        // Only "/Upload" paths are prefixed here, so "/Upload/x.mp3" becomes the server prefix
        // plus "/Upload/x.mp3"; this keeps the icon comparison and the click listener on the same
        // URL the service receives.
        if (!filePath.startsWith("http")){
            if(filePath.startsWith("/Upload")) {
                filePath = URLs.IMAGE_HTTP_PREFIX + filePath;
            }
        }
		// A recycled view may still carry an audio row's listener, so it is cleared before the
		// type decides whether a new one is set.
		convertView.setOnClickListener(null);
		if(fileType == 6){
			viewHolder.audio_item_rl.setVisibility(View.GONE);
			viewHolder.video_item_rl.setVisibility(View.GONE);
		}else if(fileType == 4){//视频
			viewHolder.audio_item_rl.setVisibility(View.GONE);
			viewHolder.video_item_rl.setVisibility(View.VISIBLE); 
			// Glide's frameOf takes microseconds, so 1000 asks for the frame about 1 ms into the
			// video.
			loadVideoScreenshot(context, filePath, viewHolder.iv_video, 1000);
			viewHolder.iv_play.setOnClickListener(new OnPlayMp4Click(position));
		}else {//音频
			viewHolder.audio_item_rl.setVisibility(View.VISIBLE);
			viewHolder.video_item_rl.setVisibility(View.GONE); 
			viewHolder.tv_audio_name.setText(fileName);
			viewHolder.tv_audio_duration.setText(TimeUtils.secondToMinuteAndSecond(time));
			// Shows the pause icon only when the service is bound, its current path equals this
			// row's path, and it is not paused; otherwise it shows play.
			viewHolder.iv_audio_play.setImageResource((musicService != null&& musicService.getAudioPath().equals(filePath) && !musicService.isPause())? R.drawable.ic_media_pause_new : R.drawable.ic_media_play_new);
			// A final copy is needed for the anonymous listener to capture the prefixed path.
			final String audioPath = filePath;
			View.OnClickListener onClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Paths without "Upload" only show a toast and never reach the service or the
					// handler.
					if (!audioPath.contains("Upload")) {
						ToastUitl.showLong("音频格式已损坏");
					} else {
						if(musicService == null){
							return;
						}
						// No player exists yet, so this is the first playback: load the track and
						// start polling for its end.
						if(musicService.getMediaPlayer()==null){
							viewHolder.iv_audio_play.setImageResource(R.drawable.ic_media_pause_new);
							Debug.e("audioPath",""+audioPath);
							musicService.setData(fileName, audioPath);
							musicHandler.postDelayed(musicRunnable, 500);
						}else{
							// Tapping the current track toggles it, and the pause flag is kept in
							// step with the player state.
							if(musicService.getAudioPath().equals(audioPath)){
								if(musicService.isPlaying()){
									viewHolder.iv_audio_play.setImageResource(R.drawable.ic_media_play_new);
									musicService.pause();
									musicService.setPause(true);
								}else{
									viewHolder.iv_audio_play.setImageResource(R.drawable.ic_media_pause_new);
									musicService.setPause(false);
									musicService.play();
								}
							}else{
								// A different track: mark it paused, load the new one, restart
								// polling, and redraw so that every row's icon is recomputed from
								// the service.
								musicService.setPause(true);
								viewHolder.iv_audio_play.setImageResource(R.drawable.ic_media_play_new);
								musicService.setData(fileName, audioPath);
								musicHandler.postDelayed(musicRunnable, 500);
								notifyDataSetChanged();
							}
						}
						if(handler != null){
							Message message = handler.obtainMessage();
							message.what = 28673;
							handler.sendMessageDelayed(message, 500);
						}

					}
				}
			};
			convertView.setOnClickListener(onClickListener);
		}
		return convertView;
	}
	 /**
	  * Fields are public so the generated injector in this package can assign them.
	  */
	 static class ViewHolder
	  {
		public RelativeLayout audio_item_rl;
		public RelativeLayout video_item_rl;
		public TextView tv_audio_name;
		public TextView tv_audio_duration;
		public ImageView iv_audio_play;
		public ImageView iv_video;
		public ImageView iv_play;
		  
		public ViewHolder(View view)
		{
			ButterKnife.inject(this, view);
		}
	  }


	/**
	 * 该方法获取网络视频的画面作为缩略图回调方法中返回的是该｛@Bitmap｝对象
	 * @param url
	 * @param imageView
	 * @param frameAt
	 */
	public static void loadVideoScreenshot(final Context context, String url, ImageView imageView, long frameAt) {
		//请求选项
		RequestOptions requestOptions = RequestOptions.frameOf(frameAt);
		// OPTION_CLOSEST picks the frame nearest the requested time rather than only a nearby sync
		// frame.
		requestOptions.set(VideoBitmapDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
		// The transformation returns the bitmap unchanged; only its cache key contribution has an
		// effect.
		requestOptions.transform(new BitmapTransformation(){
			//在这里对bitmap进行处理，比如一些圆角处理的自定义
			@Override
			protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
				return toTransform;
			}
			//整个的MessageDigest对象的api比较复杂，这里可以直接做一个简单的缓存更新处理即可
			public void updateDiskCacheKey(MessageDigest messageDigest) {
				try {
					// getBytes with a charset name declares a checked exception, which is why the
					// call sits in a try block.
					messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
				} catch (Exception unused) {
					unused.printStackTrace();
				}
			}
		});
		//请求管理器
		Glide.with(context).load(url).apply(requestOptions).into(imageView);
	}

	  private ServiceConnection sc = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				// Clearing the reference makes getView fall back to play icons and makes taps
				// return early.
				musicService = null;
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder iBinder) {
				// The binder must be MusicService.MyBinder, or the cast fails.
				musicService = ((MusicService.MyBinder)iBinder).getService();
				// Starts polling and redraws so the icons reflect whatever the service is already
				// playing.
				musicHandler.postDelayed(musicRunnable, 500);
				notifyDataSetChanged();
			}
		};
		/**
		 * Created with the no-argument Handler, so it uses the looper of the thread that builds
		 * the adapter, which must have one.
		 */
		private Handler musicHandler = new Handler();
	
	/**
	 * While a player exists, an empty service path means playback ended: mark it paused, drop
	 * every pending copy of this runnable and redraw. Otherwise it checks again in 500 ms. With no
	 * player, it stops without rescheduling. Each postDelayed call from a connection or a tap adds
	 * another pending run.
	 */
	private Runnable musicRunnable = new Runnable() {
		@Override
		public void run() {
			if(null != musicService.getMediaPlayer()){
				if(musicService.getAudioPath().isEmpty()){
					musicService.setPause(true);
					musicHandler.removeCallbacks(musicRunnable);
					VideoAndAudioAdapter.this.notifyDataSetChanged();
				}else{
					musicHandler.postDelayed(musicRunnable, 500);
				}
			}
		}
	};
}
