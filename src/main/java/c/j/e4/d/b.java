package c.j.e4.d;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class b extends AsyncQueryHandler {

    /**
     * The badger argument is not kept. Only the resolver is passed to the superclass.
     */
    public b(SonyHomeBadger badger, ContentResolver contentResolver) {
        super(contentResolver);
    }

}
