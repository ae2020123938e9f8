package c.j.e4.d;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import c.j.e4.a;

public class b extends AsyncQueryHandler {

    /**
     * The badger argument is not kept. Only the resolver is passed to the superclass.
     */
    public b(a badger, ContentResolver contentResolver) {
        super(contentResolver);
    }

}
