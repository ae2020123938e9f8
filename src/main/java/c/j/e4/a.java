package c.j.e4;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface a {
    /**
     * This is a checked exception, so every caller must catch or declare b.
     */
    void b(Context context, ComponentName componentName, int badgeCount) throws b;

    List<String> a();
}
