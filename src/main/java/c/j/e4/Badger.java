/*
 * Declares an action that takes a context, a component name and a count and can fail with
 * ShortcutBadgeException, plus a list of launcher names.
 */
package c.j.e4;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface Badger {
    /**
     * This is a checked exception, so every caller must catch or declare ShortcutBadgeException.
     */
    void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;

    List<String> getSupportLaunchers();
}
