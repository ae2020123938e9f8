package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.d.a.c_2;
import c.d.a.k_2;
import c.d.a.o.b;
import c.d.a.o.p.c.l_2;
import c.d.a.s.a;

/**
 * Every override narrows the return to ImageRequestBuilder so chains keep the type. The casts rely
 * on the superclass returning this builder or another instance of this class.
 */
public class ImageRequestBuilder<TranscodeType> extends c.d.a.j_2<TranscodeType> implements Cloneable{


    public ImageRequestBuilder(@NonNull c_2 glide, k_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager,  transcodeClass, context);
    }


    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }


    @NonNull
    @CheckResult
    @Override
    public c.d.a.j_2 C_2(@NonNull a requestOptions) {
        return (ImageRequestBuilder) super.C_2(requestOptions);
    }

    @Override
    public c.d.a.j_2 L(@Nullable Integer resourceId) {
        return (ImageRequestBuilder) super.L(resourceId);
    }

    @Override
    public c.d.a.j_2 B(@Nullable c.d.a.s.d<TranscodeType> requestListener) {
        super.B(requestListener);
        return this;
    }


    @Override
    public c.d.a.j_2 I(@Nullable c.d.a.s.d<TranscodeType> requestListener) {
        // Differs from B only in clearing K first. The listener is then applied through super.B.
        this.K = null;
        super.B(requestListener);
        return this;
    }


    @Override
    public c.d.a.j_2 J(@Nullable Drawable drawable) {
        // Stores the model in J and sets M directly. Only this Drawable variant also applies
        // options built from k_2.a_5 through C_2, and it returns that result instead of this.
        this.J = drawable;
        this.M = true;
        return (ImageRequestBuilder) C_2(c.d.a.s.e.B(c.d.a.o.n.k_2.a_5));
    }

    @Override
    public c.d.a.j_2 K( @Nullable Uri uri) {
        // The Uri, String and Object variants store the model as given and apply no extra options.
        this.J = uri;
        this.M = true;
        return this;
    }

    @Override
    public c.d.a.j_2 N( @Nullable String string) {
        this.J = string;
        this.M = true;
        return this;
    }

    @Override
    public c.d.a.j_2 M( @Nullable Object model) {
        J = model;
        M = true;
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> i(int options) {
        return (ImageRequestBuilder<TranscodeType>) super.i(options);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> r(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.r(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public a b(@NonNull a<?> other) {
        // Routes through C_2 instead of super.b, so merging options here takes the same path as
        // C_2.
        return (ImageRequestBuilder) super.C_2(other);
    }

    @NonNull
    @CheckResult
    @Override
    public a d_5() {
        // Returns clone() instead of this, so later changes to the result are made on the copy.
        return clone();
    }

    @NonNull
    @Override
    public a e(@NonNull Class clazz) {
        return (ImageRequestBuilder) super.e(clazz);
    }

    @NonNull
    @Override
    public a f() {
        return (ImageRequestBuilder) super.f();
    }

    @NonNull
    @Override
    public a g(@NonNull c.d.a.o.n.k_2 strategy) {
        return (ImageRequestBuilder) super.g(strategy);
    }

    @NonNull
    @Override
    public a h(@NonNull l_2 transformation) {
        return (ImageRequestBuilder) super.h(transformation);
    }

    @NonNull
    @Override
    public a j(@NonNull b format) {
        return (ImageRequestBuilder) super.j(format);
    }

    @NonNull
    @Override
    public a m() {
        return (ImageRequestBuilder) super.m();
    }

    @NonNull
    @Override
    public a n() {
        return (ImageRequestBuilder) super.n();
    }

    @NonNull
    @Override
    public a o() {
        return (ImageRequestBuilder) super.o();
    }

    @NonNull
    @Override
    public a q(int overrideWidth, int overrideHeight) {
        return (ImageRequestBuilder) super.q(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    public a s(@NonNull c.d.a.g_2 priority) {
        return (ImageRequestBuilder) super.s(priority);
    }

    @NonNull
    @Override
    public a u(@NonNull c.d.a.o.g_2 option, @NonNull  Object value) {
        return (ImageRequestBuilder) super.u(option, value);
    }

    @NonNull
    @Override
    public a v(@NonNull c.d.a.o.f signature) {
        return (ImageRequestBuilder) super.v(signature);
    }

    @NonNull
    @Override
    public a w(boolean skipMemoryCache) {
        return (ImageRequestBuilder) super.w(skipMemoryCache);
    }

    @NonNull
    @Override
    public a x(@NonNull c.d.a.o.l_2 transformation) {
        // Same as in ImageRequestOptions: calls y with true instead of super.x.
        return (ImageRequestBuilder) y(transformation, true);
    }

    @NonNull
    @Override
    public a A(boolean isTransformationRequired) {
        return (ImageRequestBuilder) super.A(isTransformationRequired);
    }
}
