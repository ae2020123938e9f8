package app.core;

import c.d.a.o.b;
import c.d.a.o.n.k_2;
import c.d.a.o.p.c.l_2;
import c.d.a.s.a;

/**
 * Each override only narrows the return to ImageRequestOptions so chained calls keep this type.
 * The casts assume the superclass returns this instance or an instance of this class; otherwise
 * they throw ClassCastException.
 */
public final class ImageRequestOptions extends c.d.a.s.e implements Cloneable {

    @androidx.annotation.NonNull
    @Override
    public a d_5() {
        return (ImageRequestOptions) super.d_5();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to the superclass d_5, the same call the d_5 override makes, so clone() and
        // d_5() give the same result.
        return (ImageRequestOptions) super.d_5();
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions b(@androidx.annotation.NonNull a<?> other) {
        return (ImageRequestOptions) super.b(other);
    }

    @androidx.annotation.NonNull
    @Override
    public a c() {
        return (ImageRequestOptions) super.c();
    }

    @androidx.annotation.NonNull
    @Override
    public a f() {
        return (ImageRequestOptions) super.f();
    }

    @androidx.annotation.NonNull
    @Override
    public a g(@androidx.annotation.NonNull k_2 strategy) {
        return (ImageRequestOptions) super.g(strategy);
    }

    @androidx.annotation.NonNull
    @Override
    public a h(@androidx.annotation.NonNull l_2 transformation) {
        return (ImageRequestOptions) super.h(transformation);
    }

    @androidx.annotation.NonNull
    @Override
    public a j(@androidx.annotation.NonNull b format) {
        return (ImageRequestOptions) super.j(format);
    }

    /**
     * Unlike the other overrides, l() makes no superclass call. Anything super.l() would do beyond
     * setting x is skipped.
     */
    @androidx.annotation.NonNull
    @Override
    public a l() {
        // sets the flag directly instead of going through super
        x = true;
        return this;
    }

    @androidx.annotation.NonNull
    @Override
    public a m() {
        return (ImageRequestOptions) super.m();
    }

    @androidx.annotation.NonNull
    @Override
    public a n() {
        return (ImageRequestOptions) super.n();
    }

    @androidx.annotation.NonNull
    @Override
    public a o() {
        return (ImageRequestOptions) super.o();
    }

    @androidx.annotation.NonNull
    @Override
    public a q(int overrideWidth, int overrideHeight) {
        return (ImageRequestOptions) super.q(overrideWidth, overrideHeight);
    }

    @androidx.annotation.NonNull
    @Override
    public a r( int placeholderResId) {
        return (ImageRequestOptions) super.r(placeholderResId);
    }

    @androidx.annotation.NonNull
    @Override
    public a s( c.d.a.g_2 priority) {
        return (ImageRequestOptions) super.s(priority);
    }

    @androidx.annotation.NonNull
    @Override
    public a u(@androidx.annotation.NonNull c.d.a.o.g_2 option, @androidx.annotation.NonNull Object value) {
        return (ImageRequestOptions) super.u(option, value);
    }

    @androidx.annotation.NonNull
    @Override
    public a v(@androidx.annotation.NonNull c.d.a.o.f signature) {
        return (ImageRequestOptions) super.v(signature);
    }

    @androidx.annotation.NonNull
    @Override
    public a w(boolean skipMemoryCache) {
        return (ImageRequestOptions) super.w(skipMemoryCache);
    }

    @androidx.annotation.NonNull
    @Override
    public a x(@androidx.annotation.NonNull c.d.a.o.l_2 transformation) {
        // Calls y with true directly instead of going through super.x.
        return (ImageRequestOptions) y(transformation, true);
    }

    @androidx.annotation.NonNull
    @Override
    public a A(boolean isTransformationRequired) {
        return (ImageRequestOptions) super.A(isTransformationRequired);
    }

    @androidx.annotation.NonNull
    @Override
    public a e(@androidx.annotation.NonNull Class clazz) {
        return (ImageRequestOptions) super.e(clazz);
    }


    @androidx.annotation.NonNull
    @Override
    public a i(int plachderResId) {
        return (ImageRequestOptions) super.i(plachderResId);
    }
}
