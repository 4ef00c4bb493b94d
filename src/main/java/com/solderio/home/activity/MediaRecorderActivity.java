/*
 * Small screen with two buttons: one opens RecordAudioActivity to make a recording, and the other
 * plays back the last one. Playback reads the file path and length from the sp_name_audio
 * preferences, packs them into a RecordingItem and shows a PlaybackDialogFragment.
 */
package com.solderio.home.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.solderio.home.R;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.RecordingItem;
import com.solderio.home.fragment.PlaybackDialogFragment;

public class MediaRecorderActivity extends BaseFragmentActivity {

    private Button mBtnRecordAudio;
    private Button mBtnPlayAudio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_recorder);
        // Must run before the listeners are set, since it fills both button fields.
        initView();
        mBtnRecordAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RecordAudioActivity.class);
                startActivity(intent);
            }
        });
        mBtnPlayAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecordingItem item = new RecordingItem();
                SharedPreferences preferences = getSharedPreferences("sp_name_audio", MODE_PRIVATE);
                // With nothing saved, the path is empty and the length 0, and the dialog still
                // opens with those values.
                String path = preferences.getString("audio_path", "");
                long elapsed = preferences.getLong("elpased", 0);
                item.setFilePath(path);
                // The stored long is narrowed to int for the item's length.
                item.setLength((int) elapsed);
                PlaybackDialogFragment fragment = PlaybackDialogFragment.newInstance(item);
                // Tagged in the support fragment manager with the fragment's simple class name.
                fragment.show(getSupportFragmentManager(), PlaybackDialogFragment.class.getSimpleName());
            }
        });
    }

    private void initView() {
        // These ids come from activity_media_recorder, which onCreate sets just before calling
        // this.
        mBtnRecordAudio = (Button) findViewById(R.id.main_btn_record_sound);
        mBtnPlayAudio = (Button) findViewById(R.id.main_btn_play_sound);
    }
}
