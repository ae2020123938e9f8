package app.call;

import android.net.Uri;

public class PromoData {
    public String title;
    public Uri imageUri;
    public long startTime;
    /**
     * Mutable holder; nothing here checks that endTime follows startTime.
     */
    public long endTime;
    public long createdTime;
}
