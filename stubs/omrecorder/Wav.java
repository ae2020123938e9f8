// Stand-in for OmRecorder's Wav recorder (the library is not served here): records PCM into the file and, on stop,
// writes the 44-byte RIFF/WAVE header at its start. Written from its callers.
package omrecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Wav extends AbstractRecorder {
    private static final int HEADER_SIZE = 44;

    public Wav(PullTransport pullTransport, File file) {
        super(pullTransport, file);
    }

    @Override protected int headerSize() {
        return HEADER_SIZE;
    }

    @Override public void stopRecording() {
        super.stopRecording();
        try (RandomAccessFile wav = new RandomAccessFile(file, "rw")) {
            wav.seek(0);
            wav.write(header(wav.length() - HEADER_SIZE));
        } catch (IOException e) {
            // A failed header write surfaces here as an unchecked RuntimeException, while
            // OmRecorder's stopRecording throws IOException to its caller.
            throw new RuntimeException(e);
        }
    }

    private byte[] header(long dataSize) {
        AudioRecordConfig config = pullTransport.pullableSource().config();
        int channels = AudioRecordConfig.channels(config);
        int bits = AudioRecordConfig.bitsPerSample(config);
        int sampleRate = config.frequency();
        ByteBuffer b = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[]{'R', 'I', 'F', 'F'}).putInt((int) (36 + dataSize)).put(new byte[]{'W', 'A', 'V', 'E'});
        b.put(new byte[]{'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(sampleRate).putInt(sampleRate * channels * bits / 8).putShort((short) (channels * bits / 8))
                .putShort((short) bits);
        b.put(new byte[]{'d', 'a', 't', 'a'}).putInt((int) dataSize);
        return b.array();
    }
}
