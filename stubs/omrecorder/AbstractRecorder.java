// Stand-in for OmRecorder's AbstractRecorder (the library is not served here): records through a PullTransport
// into a file; stopRecording() returns once the last bytes are in the file. Written from its callers.
package omrecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class AbstractRecorder implements Recorder {
    protected final PullTransport pullTransport;
    protected final File file;
    private OutputStream outputStream;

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
        pullTransport.start(outputStream);
    }

    @Override public void stopRecording() {
        try {
            pullTransport.stop();
        } finally {
            try {
                if (outputStream != null) outputStream.close();
            } catch (IOException ignored) {
            }
            outputStream = null;
        }
    }
}
