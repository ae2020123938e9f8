// Stand-in for OmRecorder's PullTransport (the library is not served here): reads the source's AudioRecord in a
// loop on a background thread, writes the bytes to the output and hands each chunk to the listener on the main
// thread. Written from its callers; only what they and this package use.
package omrecorder;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public interface PullTransport {
    PullableSource pullableSource();

    /** Starts pulling into the stream on a background thread. */
    void start(OutputStream outputStream);

    /** Stops pulling and returns once the last bytes are written. */
    void stop();

    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk audioChunk);
    }

    class Default implements PullTransport {
        private final PullableSource pullableSource;
        private final OnAudioChunkPulledListener listener;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final ExecutorService executorService = Executors.newSingleThreadExecutor();
        private volatile boolean pull;
        private Future<?> pulling;

        public Default(PullableSource pullableSource, OnAudioChunkPulledListener listener) {
            this.pullableSource = pullableSource;
            this.listener = listener;
        }

        @Override public PullableSource pullableSource() { return pullableSource; }

        @Override public void start(OutputStream outputStream) {
            pull = true;
            pulling = executorService.submit(() -> {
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
                return null;
            });
        }

        @Override public void stop() {
            pull = false;
            try {
                if (pulling != null) pulling.get();
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                pulling = null;
            }
        }
    }
}
