/*
 * An AsyncQueryHandler on the given resolver that overrides none of the completion callbacks, so
 * the results of queries started through it are dropped.
 */
package c.j.e4.d;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import c.j.e4.Badger;

public class BadgeQueryHandler extends AsyncQueryHandler {

    /**
     * The badger argument is not kept. Only the resolver is passed to the superclass.
     */
    public BadgeQueryHandler(Badger badger, ContentResolver contentResolver) {
        super(contentResolver);
    }

}
