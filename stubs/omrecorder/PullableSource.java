// Stand-in for OmRecorder's PullableSource (the library is not served here): opens an android.media.AudioRecord
// with the given config, ready to be read. Written from its callers; only what they and this package use.
package omrecorder;

import android.media.AudioRecord;

public interface PullableSource {
    AudioRecordConfig config();

    /** Bytes read per pull: AudioRecord's minimum buffer size for the config. */
    int pullSizeInBytes();

    /** A started AudioRecord. */
    AudioRecord preparedToBePulled();

    class Default implements PullableSource {
        private final AudioRecordConfig config;
        private final int pullSizeInBytes;

        public Default(AudioRecordConfig config) {
            this.config = config;
            this.pullSizeInBytes = AudioRecord.getMinBufferSize(config.frequency(), config.channelConfig(),
                    config.audioEncoding());
        }

        @Override public AudioRecordConfig config() { return config; }

        @Override public int pullSizeInBytes() { return pullSizeInBytes; }

        @Override public AudioRecord preparedToBePulled() {
            AudioRecord audioRecord = new AudioRecord(config.source(), config.frequency(), config.channelConfig(),
                    config.audioEncoding(), pullSizeInBytes);
            audioRecord.startRecording();
            return audioRecord;
        }
    }
}
