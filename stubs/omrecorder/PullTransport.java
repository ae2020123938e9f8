// Stand-in for OmRecorder's PullTransport (the library is not served here): reads the source's AudioRecord in a
// loop on the calling (background) thread, writes the bytes to the output and hands each chunk to the listener on
// the main thread. Written from its callers; only what they and this package use.
package omrecorder;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public interface PullTransport {
    PullableSource pullableSource();

    /** Blocks until stop() is called. */
    void start(OutputStream outputStream) throws IOException;

    void stop();

    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk audioChunk);
    }

    class Default implements PullTransport {
        private final PullableSource pullableSource;
        private final OnAudioChunkPulledListener listener;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private volatile boolean pull;

        public Default(PullableSource pullableSource, OnAudioChunkPulledListener listener) {
            this.pullableSource = pullableSource;
            this.listener = listener;
        }

        @Override public PullableSource pullableSource() { return pullableSource; }

        @Override public void start(OutputStream outputStream) throws IOException {
            pull = true;
            AudioRecord audioRecord = pullableSource.preparedToBePulled();
            byte[] buffer = new byte[pullableSource.pullSizeInBytes()];
            try {
                while (pull) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read < 0) break;
                    if (read == 0) continue;
                    outputStream.write(buffer, 0, read);
                    if (listener != null) {
                        AudioChunk chunk = new AudioChunk.Bytes(Arrays.copyOf(buffer, read));
                        handler.post(() -> listener.onAudioChunkPulled(chunk));
                    }
                }
            } finally {
                audioRecord.stop();
                audioRecord.release();
            }
        }

        @Override public void stop() {
            pull = false;
        }
    }
}
