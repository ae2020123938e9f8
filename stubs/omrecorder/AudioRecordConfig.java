// Stand-in for OmRecorder's AudioRecordConfig (the library is not served here): the AudioRecord settings
// RecordActivity passes in. Written from its callers; only what they and this package use.
package omrecorder;

import android.media.AudioFormat;

public interface AudioRecordConfig {
    int source();

    int audioEncoding();

    int channelConfig();

    int frequency();

    class Default implements AudioRecordConfig {
        private final int source;
        private final int audioEncoding;
        private final int channelConfig;
        private final int frequency;

        public Default(int source, int audioEncoding, int channelConfig, int frequency) {
            this.source = source;
            this.audioEncoding = audioEncoding;
            this.channelConfig = channelConfig;
            this.frequency = frequency;
        }

        @Override public int source() { return source; }

        @Override public int audioEncoding() { return audioEncoding; }

        @Override public int channelConfig() { return channelConfig; }

        @Override public int frequency() { return frequency; }
    }

    /** Channel count and sample size for the WAV header. */
    static int channels(AudioRecordConfig config) {
        return config.channelConfig() == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    static int bitsPerSample(AudioRecordConfig config) {
        return config.audioEncoding() == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }
}
