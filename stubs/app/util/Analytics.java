// Stand-in for the push SDK's user-tag call: no network; the tags are kept in memory only.
package app.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Analytics {
    private static final Map<String, String> TAGS = new HashMap<>();

    private Analytics() {
    }

    public static synchronized void sendTag(String key, String value) {
        TAGS.put(key, value);
    }

    /** The tags sent so far. */
    public static synchronized Map<String, String> getTags() {
        return Collections.unmodifiableMap(new HashMap<>(TAGS));
    }
}
