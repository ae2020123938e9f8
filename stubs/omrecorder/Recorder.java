// Stand-in for OmRecorder's Recorder (the library is not served here). Written from its callers.
package omrecorder;

/**
 * Unlike OmRecorder's Recorder, stopRecording here declares no IOException.
 */
public interface Recorder {
    void startRecording();

    void stopRecording();
}
