package com.garretra.fakecall.activity;

import c.i.g.c_2;

public class DiscountActivity extends c.i.f.a {

    public DiscountActivity() {
    }

    @Override
    public String F() {
        return null;
    }

    @Override
    public String G() {

        // Throws NullPointerException when c_2.a_5 is unset, before the fixed product id is
        // returned.
        c.k.a.b.a loader = (c.k.a.b.a) c_2.a_5;
        if (loader == null) {
            throw null;
        }
        return "com.solletra.fakecall.remove_ad";
    }

    @Override
    public Class E() {
        return null;
    }

    @Override
    public int D() {
        return 0;
    }
}
