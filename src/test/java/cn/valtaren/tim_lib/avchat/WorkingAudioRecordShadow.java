package cn.valtaren.tim_lib.avchat;

import android.media.AudioRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's AudioRecord reports a minimum buffer that is no whole number of stereo frames, so
 * the microphone check before a call could never pass; this one reports a usable size and leaves
 * the rest of the recorder to Robolectric's defaults.
 */
@Implements(AudioRecord.class)
public class WorkingAudioRecordShadow {
    @Implementation
    protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
        // 4096 bytes divides evenly into 2- and 4-byte frames, so it fits 16-bit mono and stereo
        // alike. The arguments are ignored, and every format gets the same size.
        return 4096;
    }
}
