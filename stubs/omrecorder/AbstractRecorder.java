// Stand-in for OmRecorder's AbstractRecorder (the library is not served here): records through a PullTransport
// into a file on a background thread; stopRecording() waits for the last bytes. Written from its callers.
package omrecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class AbstractRecorder implements Recorder {
    protected final PullTransport pullTransport;
    protected final File file;
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private OutputStream outputStream;
    private Future<?> recordingTask;

    protected AbstractRecorder(PullTransport pullTransport, File file) {
        this.pullTransport = pullTransport;
        this.file = file;
    }

    /** Bytes kept free at the start of the file for a header written on stop. */
    protected int headerSize() {
        return 0;
    }

    @Override public void startRecording() {
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(new byte[headerSize()]);
        } catch (IOException e) {
            throw new RuntimeException("could not build OutputStream from this file " + file.getName(), e);
        }
        final OutputStream out = outputStream;
        recordingTask = executorService.submit(() -> {
            pullTransport.start(out);
            return null;
        });
    }

    @Override public void stopRecording() {
        pullTransport.stop();
        try {
            if (recordingTask != null) recordingTask.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                if (outputStream != null) outputStream.close();
            } catch (IOException ignored) {
            }
            outputStream = null;
            recordingTask = null;
        }
    }
}
