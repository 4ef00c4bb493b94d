package com.solderio.home.fragment;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solderio.home.R;
import com.solderio.home.bean.RecordingItem;

import java.util.concurrent.TimeUnit;

/**
 * Plays back one voice recording (MediaRecorderActivity's last recording): its name, a play/pause
 * button, a seek bar and the time played out of the recording's length. Playback stops when the
 * dialog closes.
 */
public class PlaybackDialogFragment extends DialogFragment {

    private static final String ARG_ITEM = "recording_item";

    private RecordingItem item;
    private MediaPlayer mMediaPlayer;
    private SeekBar mSeekBar;
    private ImageView mPlayButton;
    private TextView mCurrentProgressTextView;
    private TextView mFileLengthTextView;
    private final Handler mHandler = new Handler();
    private boolean isPlaying = false;
    private long mFileLength = 0;

    public static PlaybackDialogFragment newInstance(RecordingItem item) {
        PlaybackDialogFragment f = new PlaybackDialogFragment();
        Bundle b = new Bundle();
        b.putSerializable(ARG_ITEM, item);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = (RecordingItem) getArguments().getSerializable(ARG_ITEM);
        mFileLength = item == null ? 0 : item.getLength();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screens_fragment_playback, container, false);
        TextView name = (TextView) view.findViewById(R.id.playback_name);
        mCurrentProgressTextView = (TextView) view.findViewById(R.id.playback_current);
        mFileLengthTextView = (TextView) view.findViewById(R.id.playback_length);
        mSeekBar = (SeekBar) view.findViewById(R.id.playback_seekbar);
        mPlayButton = (ImageView) view.findViewById(R.id.playback_play);

        name.setText(item == null || item.getName() == null ? "录音" : item.getName());
        mFileLengthTextView.setText(format(mFileLength));
        mCurrentProgressTextView.setText(format(0));
        mPlayButton.setImageResource(R.drawable.ic_media_play);
        mPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlay();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mMediaPlayer != null) {
                    mMediaPlayer.seekTo(progress);
                    mCurrentProgressTextView.setText(format(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return view;
    }

    private static String format(long millis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes);
        return String.format("%02d:%02d", minutes, seconds);
    }

    private void onPlay() {
        if (!isPlaying) {
            if (mMediaPlayer == null) {
                startPlaying();
            } else {
                resumePlaying();
            }
        } else {
            pausePlaying();
        }
    }

    private void startPlaying() {
        if (item == null || item.getFilePath() == null) {
            Toast.makeText(getActivity(), "没有录音", Toast.LENGTH_SHORT).show();
            return;
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(item.getFilePath());
            mMediaPlayer.prepare();
        } catch (Exception e) {
            Toast.makeText(getActivity(), "录音无法播放", Toast.LENGTH_SHORT).show();
            mMediaPlayer.release();
            mMediaPlayer = null;
            return;
        }
        mSeekBar.setMax(mMediaPlayer.getDuration());
        mFileLengthTextView.setText(format(mMediaPlayer.getDuration()));
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlaying();
            }
        });
        mMediaPlayer.start();
        isPlaying = true;
        mPlayButton.setImageResource(R.drawable.ic_media_pause);
        updateSeekBar();
    }

    private void pausePlaying() {
        mHandler.removeCallbacks(mRunnable);
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        isPlaying = false;
        mPlayButton.setImageResource(R.drawable.ic_media_play);
    }

    private void resumePlaying() {
        mMediaPlayer.start();
        isPlaying = true;
        mPlayButton.setImageResource(R.drawable.ic_media_pause);
        updateSeekBar();
    }

    private void stopPlaying() {
        mHandler.removeCallbacks(mRunnable);
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPlaying = false;
        if (mPlayButton != null) {
            mPlayButton.setImageResource(R.drawable.ic_media_play);
            mSeekBar.setProgress(mSeekBar.getMax());
            mCurrentProgressTextView.setText(mFileLengthTextView.getText());
        }
    }

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null) {
                int position = mMediaPlayer.getCurrentPosition();
                mSeekBar.setProgress(position);
                mCurrentProgressTextView.setText(format(position));
                updateSeekBar();
            }
        }
    };

    private void updateSeekBar() {
        mHandler.postDelayed(mRunnable, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isPlaying) {
            pausePlaying();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlaying();
    }
}
