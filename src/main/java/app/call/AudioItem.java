/*
 * Plain holder of one audio entry's title, Uri, length, size and id, with no logic.
 */
package app.call;

import android.net.Uri;

public class AudioItem {
    public String title;
    public Uri uri;
    public long duration;
    /**
     * In bytes; duration is in milliseconds.
     */
    public long size;
    public long id;
}
