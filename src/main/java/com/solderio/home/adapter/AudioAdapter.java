/*
 * Lists audio entries and plays them through a bound MusicService, with a pause icon on the entry
 * being played and a play icon on the rest. Each constructor binds the service. Once it connects,
 * the service is stored, a runnable on musicHandler polls it, and the list is redrawn. Row clicks
 * start, pause, resume or switch tracks and repost the poll. The owner must call
 * onDestroyAudioAdapter to stop polling and unbind.
 */
package com.solderio.home.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.api.Debug;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.URLs;
import com.solderio.home.service.MusicService;
import com.solderio.home.tools.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AudioAdapter extends BaseAdapter {
    private Context context;
    private List<AudioEntity> audioList;
    private Handler musicHandler = new Handler();
    private BaseAdapter parentAdapter;
    private Handler handler;
    private MusicService musicService;
    /**
     * Does nothing, and so stops polling, while the service has no media player. An empty audio
     * path is taken as playback having ended: the service is marked paused, every pending post of
     * this runnable is dropped and the rows are redrawn with play icons. Otherwise it checks again
     * after 1000 ms.
     */
    private Runnable musicRunnable = new Runnable() {
        @Override
        public void run() {
            if (musicService.getMediaPlayer() != null) {
                Debug.e("musicServiceaudioPath", musicService.getAudioPath() + "");
                if (musicService.getAudioPath().isEmpty()) {
                    musicService.setPause(true);
                    musicHandler.removeCallbacks(musicRunnable);
                    notifyDataSetChanged();
                } else {
                    musicHandler.postDelayed(musicRunnable, 1000);
                }
            }
        }
    };

    /**
     * Delegates without a handler, so a track switch refreshes the parent adapter directly.
     */
    public AudioAdapter(Context context, List<AudioEntity> audioList, BaseAdapter adapter) {
        this(context, audioList, adapter, null);
    }

    public AudioAdapter(Context context, List<AudioEntity> audioList) {
        this(context, audioList, null, null);
    }

    /**
     * A null list becomes an empty one. sc is already set here because field initialisers run
     * before the constructor body. BIND_AUTO_CREATE starts the service if needed.
     */
    public AudioAdapter(Context context, List<AudioEntity> audioList, BaseAdapter adapter, Handler handler) {
        this.handler = handler;
        this.context = context;
        this.parentAdapter = adapter;
        if (audioList == null) {
            audioList = new ArrayList<>();
        }
        Debug.e("音频数量", audioList.size() + "");
        this.audioList = audioList;
        //绑定服务
        Intent intent = new Intent(context, MusicService.class);
        context.bindService(intent, sc, Context.BIND_AUTO_CREATE);
    }

    /**
     * With filter true, entries of file type 4 are left out and the rest are kept in order, so
     * types 1, 4, 2 keep the first and third. A null or empty input gives an empty list. This form
     * leaves parentAdapter and handler null.
     */
    public AudioAdapter(Context context, List<AudioEntity> audioList, boolean filter) {
        this.context = context;
        if (filter) {
            List<AudioEntity> list = new ArrayList<AudioEntity>();
            List<AudioEntity> flashList = new ArrayList<AudioEntity>();
            if (audioList != null && audioList.size() > 0) {
                for (int i = 0; i < audioList.size(); i++) {
                    AudioEntity audio = audioList.get(i);
                    if (audio.getFileType() == 4) {
                        flashList.add(audio);
                    } else {
                        list.add(audio);
                    }
                }
            }
            this.audioList = list;
        } else {
            if (audioList == null) {
                audioList = new ArrayList<>();
            }
            this.audioList = audioList;
        }
        //绑定服务
        Intent intent = new Intent(context, MusicService.class);
        context.bindService(intent, sc, Context.BIND_AUTO_CREATE);
    }

    /**
     * The binder is cast to MusicService.MyBinder, so the service must be local. Redrawing after
     * connecting shows the pause icon on a track that is already playing.
     */
    private ServiceConnection sc = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            musicService = ((MusicService.MyBinder) iBinder).getService();
            musicHandler.postDelayed(musicRunnable, 1000);
            notifyDataSetChanged();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            musicService = null;
        }
    };

    /**
     * Queued polls are dropped before the binding is released.
     */
    public void onDestroyAudioAdapter() {
        musicHandler.removeCallbacks(musicRunnable);
        if (context != null && sc != null) {
            context.unbindService(sc);
        }
    }

    @Override
    public int getCount() {
        return audioList.size();
    }

    @Override
    public Object getItem(int i) {
        return audioList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_audio, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Name and path fall back to the file name and file path when the audio fields are null.
        // Length falls back to play seconds when audio length is 0: a length of 0 with 95 play
        // seconds shows 95 seconds.
        final String audioName = (audioList.get(position).getAudioName() == null) ? audioList.get(position).getFileName() : audioList.get(position).getAudioName();
        final String audioPath = URLs.IMAGE_HTTP_PREFIX + ((audioList.get(position).getAudioPath() == null) ? audioList.get(position).getFilePath() : audioList.get(position).getAudioPath());
        int audioLength = (audioList.get(position).getAudioLength() == 0) ? audioList.get(position).getPlaySecond() : audioList.get(position).getAudioLength();
        holder.tv_audio_name.setText(audioName);
        holder.tv_audio_duration.setText(TimeUtils.secondToMinuteAndSecond(audioLength));
        // 设置图标
        holder.iv_audio_play.setImageResource((musicService != null && musicService.getAudioPath().equals(audioPath) && !musicService.isPause()) ? R.drawable.ic_media_pause_new : R.drawable.ic_media_play_new);
        final ViewHolder finalHolder = holder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Paths without Upload are rejected with a toast; clicks before the service
                // connects do nothing.
                if (!audioPath.contains("Upload")) {
                    ToastUitl.showLong("音频格式已损坏");
                    return;
                }
                if (musicService == null) {
                    return;
                }
                // Without a player, this row's track goes to setData and is shown as playing. The
                // same track toggles between pause and play, and a different track replaces the
                // current one.
                if (musicService.getMediaPlayer() == null) {
                    //播放
                    finalHolder.iv_audio_play.setImageResource(R.drawable.ic_media_pause_new);
                    Debug.e("audioPath", audioPath);
                    musicService.setData(audioName, audioPath);
                    musicHandler.postDelayed(musicRunnable, 500);
                } else if (musicService.getAudioPath().equals(audioPath)) {
                    if (musicService.isPlaying()) {
                        finalHolder.iv_audio_play.setImageResource(R.drawable.ic_media_play_new);
                        musicService.pause();
                        musicService.setPause(true);
                        musicHandler.postDelayed(musicRunnable, 500);
                    } else {
                        finalHolder.iv_audio_play.setImageResource(R.drawable.ic_media_pause_new);
                        musicService.setPause(false);
                        musicService.play();
                        musicHandler.postDelayed(musicRunnable, 500);
                    }
                } else {
                    // Switching redraws the whole list so the previous row returns to play; that
                    // redraw sets this row's icon again from service state. The parent adapter is
                    // refreshed only when no handler was supplied.
                    musicService.setPause(true);
                    finalHolder.iv_audio_play.setImageResource(R.drawable.ic_media_play_new);
                    musicService.setData(audioName, audioPath);
                    musicService.setPause(false);
                    musicHandler.postDelayed(musicRunnable, 500);
                    notifyDataSetChanged();
                    if (parentAdapter != null) {
                        if(handler==null){
                            parentAdapter.notifyDataSetChanged();
                        }
                    }
                }

                // When the owner supplied a handler, it receives message 0x7001 500 ms after every
                // click that passes the path check while the service is connected.
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = 0x7001;
                    handler.sendMessageDelayed(message, 500);
                }
            }
        });
        return convertView;
    }

    /**
     * Public fields are written by the matching ViewInjector through ButterKnife.inject.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_audio_name)
        public TextView tv_audio_name;
        @InjectView(R.id.tv_audio_duration)
        public TextView tv_audio_duration;
        @InjectView(R.id.iv_audio_play)
        public ImageView iv_audio_play;

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
