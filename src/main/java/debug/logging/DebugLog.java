package debug.logging;

import timber.log.Timber;

/**
 * The app's debug log (also imported as debug.log, logger.core, logging and tools.log DebugLog):
 * one line to Timber.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String message) {
        Timber.d(message);
    }
}
