/*
 * A static pass-through to Timber, so nothing is logged until a tree is planted.
 */
package debug.logging;

import timber.log.Timber;

/**
 * The app's one debug log, at Timber's debug level.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String message) {
        Timber.d(message);
    }
}
