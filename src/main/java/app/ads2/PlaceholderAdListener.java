package app.ads2;

import c.h.b.b.a.o_2;

/**
 * Empty override: the callback is accepted and does nothing.
 */
public final class PlaceholderAdListener extends o_2.a {
    @Override
    public void a() {
    }
}
