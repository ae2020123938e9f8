// Stand-in for OmRecorder's AudioChunk (the library is not served here): one block of recorded PCM bytes
// handed to the recording screen. Written from its callers; only what they use.
package omrecorder;

/**
 * Lacks the library's maxAmplitude and toShorts; chunks carry bytes only.
 */
public interface AudioChunk {
    byte[] toBytes();

    class Bytes implements AudioChunk {
        private final byte[] bytes;

        public Bytes(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override public byte[] toBytes() { return bytes; }
    }
}
