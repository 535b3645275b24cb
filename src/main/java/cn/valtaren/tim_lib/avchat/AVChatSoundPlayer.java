package cn.valtaren.tim_lib.avchat;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.pingan.baselibs.AppContext;

/**
 * Plays the short alert sounds of calls and invites, one at a time, with the system's default
 * sounds.
 */
public class AVChatSoundPlayer {

    /**
     * Only one type exists, and every type plays the default notification sound.
     */
    public enum RingerTypeEnum {
        /** A new message or invite: the default notification sound. */
        NEW_MSG
    }

    private static AVChatSoundPlayer instance;

    private Ringtone ringtone;

    /**
     * One player is shared, so a new sound always stops the one before it.
     */
    public static synchronized AVChatSoundPlayer instance() {
        if (instance == null) {
            instance = new AVChatSoundPlayer();
        }
        return instance;
    }

    /** Stops what is playing and plays the sound of the given type. */
    public synchronized void play(RingerTypeEnum type) {
        // Stopping first keeps two sounds from overlapping.
        stop();
        Uri uri;
        switch (type) {
            case NEW_MSG:
            default:
                uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                break;
        }
        ringtone = RingtoneManager.getRingtone(AppContext.getContext(), uri);
        // getRingtone gives null when no sound can be resolved; then nothing plays.
        if (ringtone != null) {
            ringtone.play();
        }
    }

    private void stop() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }
}
