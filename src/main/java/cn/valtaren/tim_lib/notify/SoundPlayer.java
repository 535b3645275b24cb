/*
 * Holds a context and creates a SoundPool of up to ten streams on first use. At that moment it
 * also captures the audio manager and the current ringer mode.
 */
package cn.valtaren.tim_lib.notify;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundPlayer {
    private AudioManager audioManager;
    /**
     * 当前铃音模式
     */
    private int ringerMode;

    /**
     * 音效管理器
     */
    private SoundPool soundPool;

    private Context context;

    private SoundPool.OnLoadCompleteListener loadListener = new SoundPool.OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        }
    };

    public SoundPlayer(Context context) {
        this.context = context;
    }

    private void initSoundPool() {
        // The guard means the pool, audio manager and ringer mode are set only once; ringerMode is
        // not refreshed after that.
        if (soundPool == null) {
            // API 21 and later use the builder; older versions use the constructor with the music
            // stream and a quality value of 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                soundPool = new SoundPool.Builder().setMaxStreams(10).build();
            } else {
                soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
            }
            soundPool.setOnLoadCompleteListener(loadListener);

            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            ringerMode = audioManager.getRingerMode();
        }
    }
}
